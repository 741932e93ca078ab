/*
 * Reports whether the device supports multiple SIMs, as the integer from
 * TelephonyManager.isMultiSimSupported(), wrapped in a DeviceParameterResult. collect checks the
 * platform level first, then the inherited permission checks, then gets the manager and reads
 * through readMultiSimSupported in the companion. Only results from 0 to 2 become an IntValue. Any
 * other number, like a missing manager, ends as NULL_OR_BLANK. The companion's counters belong to
 * the class and are shared by every instance. Its init fills keyTable once when the class loads,
 * and RandomHolder keeps its own counter and cached random number.
 */
package sdk.telephony

import android.annotation.SuppressLint
import android.app.Application
import android.media.AudioTrack
import android.os.Build
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import java.util.Random

class MultiSimSupported private constructor(
    application: Application,
    data: com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
) : TelephonyParameter(application, data) {

    constructor(application: Application) : this(
        application,
        com.adyen.threeds2.internal.deviceinfo.parameter.getSDKAppID(application)
    )

    override fun collect(): DeviceParameterResult {
        val entry = flowIndex + 97
        flowState = entry % 128
        val unsupported = if (entry % 2 != 0) {
            Build.VERSION.SDK_INT < 88
        } else {
            // isMultiSimSupported exists only from API 29 (Q), so older releases get
            // UNSUPPORTED_OR_DEPRECATED before any permission is checked.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
        }
        if (unsupported) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
        }
        // MISSING_PERMISSION is returned only when both checks fail; if either one passes, collect
        // continues.
        if (!hasPermission() && !hasAlternativePermission()) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }
        val telephonyManager = getTelephonyManager()
        if (telephonyManager != null) {
            val next = flowIndex + 109
            flowState = next % 128
            var supported: Int? = null
            if (next % 2 != 0) {
                readMultiSimSupported(telephonyManager)
                throw NullPointerException()
            }
            val support = readMultiSimSupported(telephonyManager)
            // The accepted range is 0 to 2 inclusive. A result of 1 gives IntValue(1), while 3 or
            // -1 leaves supported null, so the call falls through to NULL_OR_BLANK.
            if (support >= 0) {
                if (support < 3) {
                    supported = support
                }
            } else {
                flowIndex = (flowState + 7) % 128
            }
            if (supported != null) {
                return DeviceParameterResult.Success.IntValue(supported)
            }
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    class RandomHolder private constructor() {

        constructor(marker: Byte) : this()

        companion object {
            @JvmField
            var cachedRandom = 0

            @JvmField
            var counter = 0

            /** Returns the cached random number, drawing a new one on every 7069691st call. */
            @JvmStatic
            fun nextRandom(): Int {
                // Counting starts at 0. The first call draws a number, the next 7069690 calls
                // return it unchanged, and the call made at counter 7069691 draws a new one.
                val current = counter
                val remainder = current % 7069691
                counter = current + 1
                if (remainder != 0) {
                    return cachedRandom
                }
                // nextInt(1437725027) returns a value from 0 to 1437725026 inclusive.
                cachedRandom = Random().nextInt(1437725027)
                return cachedRandom
            }
        }
    }

    companion object {
        private var flowState = 0
        private var initIndex = 1
        private var flowIndex = 1
        private lateinit var keyTable: IntArray
        private var initState = 0

        init {
            initKeyTable()
            AudioTrack.getMinVolume()
            RandomHolder(0)
            val next = initIndex + 123
            initState = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        private fun initKeyTable() {
            keyTable = intArrayOf(
                -552028128,
                -1081846618,
                -524874728,
                -531519669,
                -1008702278,
                -432027717,
                -198099486,
                -58684581,
                510250503,
                -133291872,
                391667065,
                -904724301,
                -839016993,
                -233151668,
                -2136421,
                1711768540,
                1907359423,
                443611881
            )
        }

        /**
         * RequiresApi marks the Q minimum, and collect's SDK_INT check means this runs only on Q
         * or later. The permission warning is suppressed because collect's permission check also
         * comes first.
         */
        @SuppressLint("MissingPermission")
        @RequiresApi(Build.VERSION_CODES.Q)
        private fun readMultiSimSupported(manager: TelephonyManager): Int {
            val next = flowIndex + 27
            flowState = next % 128
            if (next % 2 != 0) {
                manager.isMultiSimSupported()
                throw NullPointerException()
            }
            return manager.isMultiSimSupported()
        }
    }
}

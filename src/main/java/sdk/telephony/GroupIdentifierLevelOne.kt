/*
 * Reads the SIM's group identifier level 1 from TelephonyManager and reports it as a
 * DeviceParameterResult. collect first requires one of the two permission checks inherited from
 * TelephonyParameter to pass. It then reads the value through the companion helper
 * readGroupIdLevel1. A missing manager or a null value becomes NULL_OR_BLANK. The companion's
 * flowIndex and flowState belong to the class, not to an instance, and both collect and the helper
 * update them. TidHolder keeps its own call counter and a cached thread id.
 */
package sdk.telephony

import android.annotation.SuppressLint
import android.app.Application
import android.os.Process
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

class GroupIdentifierLevelOne private constructor(
    application: Application,
    data: com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
) : TelephonyParameter(application, data) {

    /**
     * The public constructor builds the second argument from getSDKAppID(application), so callers
     * pass only the Application.
     */
    constructor(application: Application) : this(
        application,
        com.adyen.threeds2.internal.deviceinfo.parameter.getSDKAppID(application)
    )

    override fun collect(): DeviceParameterResult {
        val entry = flowIndex + 63
        flowState = entry % 128
        if (entry % 2 != 0) {
            hasPermission()
            throw NullPointerException()
        }
        // MISSING_PERMISSION is returned only when both checks fail; if either one passes, the
        // read goes ahead.
        if (!hasPermission() && !hasAlternativePermission()) {
            val failure = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
            flowState = (flowIndex + 125) % 128
            return failure
        }
        val telephonyManager = getTelephonyManager()
        if (telephonyManager != null) {
            val groupIdLevel1 = readGroupIdLevel1(telephonyManager)
            // Only null is rejected here, so an empty string still comes back as a StringValue
            // success.
            if (groupIdLevel1 != null) {
                return DeviceParameterResult.Success.StringValue(groupIdLevel1)
            }
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    class TidHolder private constructor() {

        constructor(marker: Byte) : this()

        companion object {
            @JvmField
            var cachedTid = 0

            @JvmField
            var counter = 0

            /** Returns the cached thread id, refreshing it on every 6546341st call. */
            @JvmStatic
            fun currentTid(): Int {
                // The remainder is taken before the increment. So the first call (counter 0) reads
                // Process.myTid(), calls with counter 1 to 6546340 return that cached id, and the
                // call at counter 6546341 reads it again.
                val current = counter
                val remainder = current % 6546341
                counter = current + 1
                if (remainder != 0) {
                    return cachedTid
                }
                cachedTid = Process.myTid()
                return cachedTid
            }
        }
    }

    companion object {
        private var tableReady = false
        private var flowState = 0
        private var seedReady = false
        private var flowIndex = 1
        private var seedValue = 0
        private var initIndex = 0
        private lateinit var charKeys: CharArray
        private var initState = 1

        init {
            initCharKeys()
            TextUtils.indexOf("", "", 0, 0)
            TidHolder(0)
            initState = (initIndex + 49) % 128
        }

        private fun initCharKeys() {
            charKeys = charArrayOf(
                18502.toChar(), 18513.toChar(), 18517.toChar()
            )
            seedValue = 21383297
            tableReady = true
            seedReady = true
        }

        /**
         * The permission warning is suppressed because the only caller, collect, reaches this line
         * only after its permission check has passed.
         */
        @SuppressLint("MissingPermission")
        private fun readGroupIdLevel1(manager: TelephonyManager): String? {
            flowState = (flowIndex + 91) % 128
            val groupIdLevel1 = manager.groupIdLevel1
            flowIndex = (flowState + 105) % 128
            return groupIdLevel1
        }
    }
}

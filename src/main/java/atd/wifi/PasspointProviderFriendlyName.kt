/*
 * Reports a second string parameter from a PasspointValueSource, by default a
 * PasspointFriendlyNameSource. It runs the same three checks in the same order as its Passpoint
 * counterpart: platform below Q, missing permission, then a null value. Unlike that class, the
 * success path writes callState, so the companion counters, shared by every instance, change from
 * call to call.
 */
package atd.wifi

import android.app.Application
import android.os.Build
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Failure
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Success
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKAppID

class PasspointProviderFriendlyName private constructor(
    application: Application,
    deviceData: getDeviceData,
    private val details: PasspointValueSource,
) : WifiParameter(application, deviceData) {

    constructor(application: Application) : this(
        application,
        getSDKAppID(application),
        PasspointFriendlyNameSource(application),
    )

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // resultState is updated before any check, so it changes even when the call returns a
        // failure.
        resultState = (callState + 55) % 128
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return Failure(Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
        }
        if (!isPermissionGranted()) {
            return Failure(Failure.Reason.MISSING_PERMISSION)
        }

        details.readValue()?.let {
            // Example: on a first call resultState is (1 + 55) % 128 = 56, so callState becomes
            // 141 % 128 = 13, and the next call's resultState is 68.
            callState = (resultState + 85) % 128
            return Success.StringValue(it)
        }
        val failure = Failure(Failure.Reason.NULL_OR_BLANK)
        resultState = (callState + 57) % 128
        return failure
    }

    companion object {
        private var seedLong: Long = 0L

        // Opaque branch counters.
        private var initState = 1
        private var callState = 1

        private var seedChar: Char = '\u0000'
        private var resultState = 0
        private var seedInt: Int = 0
        private var initResult = 0

        /**
         * initState is 1, so step is 120, which is even, and no exception is thrown. The results
         * of the View and KeyEvent calls are discarded.
         */
        init {
            loadSeeds()
            View.getDefaultSize(0, 0)
            KeyEvent.getModifierMetaStateMask()
            UptimeHolder(0)
            val step = initState + 119
            initResult = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        internal fun loadSeeds() {
            // These seeds are set once from the companion init and are not read anywhere else in
            // this class.
            seedLong = 1639195743809173847L
            seedInt = 454293847
            seedChar = '\u83cb'
        }
    }

    class UptimeHolder private constructor() {
        constructor(marker: Byte) : this()

        companion object {
            @JvmField
            var counter = 0
            @JvmField
            var uptime = 0

            @JvmStatic
            fun nextUptime(): Int {
                // The uptime is refreshed only when counter was a multiple of 8923571, the first
                // call included. toInt keeps the low 32 bits, so uptimes past Int.MAX_VALUE
                // milliseconds (about 24.8 days) wrap negative.
                if (counter++ % 8923571 == 0) uptime = SystemClock.uptimeMillis().toInt()
                return uptime
            }
        }
    }
}

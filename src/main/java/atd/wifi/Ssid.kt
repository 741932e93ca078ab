/*
 * Reports the SSID of the current Wi-Fi connection as a string parameter, using the permission
 * check and the WifiManager lookup inherited from WifiParameter. Unlike the Passpoint parameters,
 * it has no platform-level check. A missing permission, a null manager, null connection info or a
 * null SSID each ends in a Failure, and only a non-null SSID gives Success. The companion counters
 * are static and persist between calls.
 */
package atd.wifi

import android.app.Application
import android.os.SystemClock
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Failure
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Success
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKAppID

class Ssid private constructor(
    application: Application,
    deviceData: getDeviceData,
) : WifiParameter(application, deviceData) {

    constructor(application: Application) : this(application, getSDKAppID(application))

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        if (!isPermissionGranted()) {
            val failure = Failure(Failure.Reason.MISSING_PERMISSION)
            val step = callState + 1
            resultState = step % 128
            // The failure is returned only when step is even. The first call has callState 1 and
            // so step 2, and after a successful lookup callState is 93, giving step 94.
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return failure
        }
        wifiManager()?.connectionInfo?.let { info ->
            callState = (resultState + 93) % 128
            info.ssid?.let {
                resultState = (callState + 97) % 128
                return Success.StringValue(it)
            }
        }
        return Failure(Failure.Reason.NULL_OR_BLANK)
    }

    companion object {
        private var cryptoKeyC: Char = '\u0000'
        private var cryptoKeyD: Char = '\u0000'

        // Opaque branch counters.
        private var initState = 0
        private var callState = 1
        private var resultState = 0

        private var cryptoKeyA: Char = '\u0000'
        private var cryptoKeyB: Char = '\u0000'
        private var initResult = 0

        /**
         * initState is 0, so step is 15. It is odd, so the exception is not thrown.
         */
        init {
            initResult = 1
            initKeyChars()
            SystemClock.elapsedRealtimeNanos()
            CounterHolder(0)
            val step = initState + 15
            initResult = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        internal fun initKeyChars() {
            // These chars are assigned only here and are not read elsewhere in this class.
            cryptoKeyA = '\u585f'
            cryptoKeyB = '\ub8ad'
            cryptoKeyC = '\u9b30'
            cryptoKeyD = '\u291e'
        }
    }

    class CounterHolder private constructor() {
        constructor(marker: Byte) : this()

        companion object {
            @JvmField
            var counter = 0
            @JvmField
            var timestamp = 0

            @JvmStatic
            fun nextTimestamp(): Int {
                // elapsedRealtime is sampled only when counter was a multiple of 6330386, so most
                // calls return the stored, truncated Int value.
                if (counter++ % 6330386 == 0) timestamp = SystemClock.elapsedRealtime().toInt()
                return timestamp
            }
        }
    }
}

/*
 * Reports whether the device is a world phone, as a boolean device parameter. The inherited
 * permission check runs before anything else. The telephony manager is then checked for null, and
 * only after that is isWorldPhone read. Construction goes through a public constructor that
 * derives a second argument from the application and forwards both values to TelephonyParameter.
 */
package atd.u

import android.app.Application
import android.graphics.Color

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

import java.util.Random

class WorldPhoneCheck : TelephonyParameter {
    override fun collect(): DeviceParameterResult {
        // With callState 1, lastState becomes 2.
        lastState = (callState + 1) % 128
        val result = hasPermission()
        // The permission is tested before the manager, so MISSING_PERMISSION is reported even when
        // telephonyManager would also be null.
        if (!result) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }
        else {
            val s = telephonyManager
            if (s == null) {
                // With callState 1, this sets lastState to 8 on the null-manager path only.
                lastState = (callState + 7) % 128

                return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
            }
            return DeviceParameterResult.Success.BooleanValue(s.isWorldPhone)
        }
    }

    /**
     * Callers supply only the application. The second argument for the superclass is built from it
     * here.
     */
    constructor(
        application: Application
    ) : this(
        application,
        com.adyen.threeds2.internal.deviceinfo.parameter.getSDKAppID(application),
    )


    /**
     * Private, so every instance is created through the single-argument constructor above.
     */
    private constructor(
        application: Application,
        data: com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData,
    ) : super(
        application,
        data,
    )

    class NextIntHolder {
        companion object {
            @JvmField
            var counter = 0
            @JvmField
            var cachedInt = 0

            // Refreshes the cached value only once every 7829283 calls.
            @JvmStatic
            fun nextInt(): Int {
                // Post-increment makes the first call test 0, so cachedInt is always filled before
                // it is first returned.
                if (this.counter++ % 7829283 != 0) {
                    return cachedInt
                }
                // nextInt with a bound returns a value from 0 up to one less than the bound, so
                // the result is never negative.
                cachedInt = Random().nextInt(1689958613)
                return cachedInt
            }
        }
    }

    companion object {
        private var seedValue = 0L
        private var nextState = 0
        private var callState = 1
        private var lastState = 0
        private var initState = 1
        fun initSeed() {
            seedValue = -5372737439033403921L
        }

        init {
            initState = 1
            callState = 1
            initSeed()
            Color.alpha(0)
            NextIntHolder()
            // With nextState 0, initState is 113, which is odd, so the class initializes without
            // throwing.
            initState = (nextState + 113) % 128
            if (initState % 2 == 0) {
                throw NullPointerException()
            }
        }
    }
}

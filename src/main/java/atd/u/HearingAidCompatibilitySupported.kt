/*
 * Reports whether the telephony service supports hearing aid compatibility, as a boolean device
 * parameter. When the inherited telephonyManager is null, it reports a NULL_OR_BLANK failure
 * instead. At class load, the companion sets a seed, makes a platform call and creates a
 * NextRandomHolder. The holder serves a random integer that is renewed only on a counted schedule.
 */
package atd.u

import android.app.Application
import android.graphics.drawable.Drawable

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

import java.util.Random

class HearingAidCompatibilitySupported(application: Application) : TelephonyParameter(application) {
    override fun collect(): DeviceParameterResult {
        val s = telephonyManager
        if (s == null) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        } else {
            val s1 =
                DeviceParameterResult.Success.BooleanValue(s.isHearingAidCompatibilitySupported)
            // With callState 1, next is 108 and lastState becomes 108. That is even, so the branch
            // is skipped and the boolean result is returned.
            val next = callState + 107
            lastState = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return s1
        }
    }

    class NextRandomHolder {
        companion object {
            @JvmField
            var counter = 0
            @JvmField
            var cachedValue = 0

            // Refreshes the cached value only once every 8277232 calls.
            @JvmStatic
            fun nextRandom(): Int {
                // counter is post-incremented, so the first call tests 0 and always fills
                // cachedValue.
                if (this.counter++ % 8277232 != 0) {
                    return cachedValue
                }
                cachedValue = Random().nextInt()
                return cachedValue
            }
        }
    }


    companion object {
        private var callState = 1
        private var nextState = 0
        private var lastState = 0
        private var seedValue = 0L
        private var ephemeralState = 0
        fun initSeed() {
            seedValue = 2868685756757425692L
        }

        init {
            ephemeralState = 1
            initSeed()
            Drawable.resolveOpacity(0,0)
            NextRandomHolder()
            // With nextState 0, ephemeralState ends as 11.
            ephemeralState = (nextState + 11) % 128
        }
    }
}

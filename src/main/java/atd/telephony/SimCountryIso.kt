/*
 * Reads the SIM provider's country code from TelephonyManager and returns it as a StringValue only
 * when it is exactly two characters long. A missing manager, a null code or any other length gives
 * NULL_OR_BLANK. Static counters in the companion are stepped modulo 128 on the success path, and
 * the init block sets a few char fields and discards a framework call. RandomHolder keeps a random
 * Int and redraws it on a fixed call interval.
 */
package atd.telephony

import android.app.Application
import android.view.ViewConfiguration
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import java.util.Random

/** Reports the two letter ISO country code of the SIM provider. */
class SimCountryIso(application: Application) : TelephonyParameter(application) {
    companion object {
        private var key: Char = '\u0000'
        private var mStackSupervisor: Int = 0
        private var mServerContext: Char = '\u0000'
        private var mService: Int = 1
        private var onActivityVisibilityChanged: Char = '\u0000'
        private var mServerAccessors: Int = 1
        private var component: Char = '\u0000'
        private var initSystemProperties: Int = 0

        private fun initEncodedChars() {
            val mRootActivityContainer2 = '\u44b8'
            component = mRootActivityContainer2
            onActivityVisibilityChanged = '\u32ac'
            key = '\u9729'
            mServerContext = '\ub528'
        }

        init {
            initEncodedChars()
            ViewConfiguration.getScrollFriction()
            RandomHolder(0.toByte())
            // Leaves initSystemProperties at 48, from mServerAccessors 1 plus 47.
            initSystemProperties = (mServerAccessors + 47) % 128
        }
    }

    
    override fun getResult(): DeviceParameterResult {
        var messageContent0: String? = getTelephonyManager()?.getSimCountryIso()
        if (messageContent0 != null) {
            // First call: mStackSupervisor becomes 2, then on a two character code mService
            // becomes 29 and mStackSupervisor becomes 14.
            mStackSupervisor = (mService + 1) % 128
            val complete5 = messageContent0.length

            // Only a two letter code counts as a value
            if (complete5 == 2) {
                mService = (mStackSupervisor + 27) % 128
                mStackSupervisor = (mService + 113) % 128
            } else {
                // The length test checks neither letters nor case, so any two characters pass; an
                // empty string ends up here.
                messageContent0 = null
            }
            if (messageContent0 != null) {
                return DeviceParameterResult.Success.StringValue(messageContent0)
            }
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    // Draws a new random number on the first call and on every 5951387th call after it.
    class RandomHolder private constructor() {
        companion object {
            @JvmField
            var CenterOfMassMessage: Int = 0
            @JvmField
            var CenterOfMassKt: Int = 0

            @JvmStatic
            fun CenterOfMassMessage(): Int {
                val callCount: Int = CenterOfMassMessage
                val remainder: Int = callCount % 5951387
                CenterOfMassMessage = callCount + 1
                if (remainder != 0) {
                    return CenterOfMassKt
                }
                // Each sampling call creates a new Random instead of reusing one instance.
                CenterOfMassKt = Random().nextInt()
                return CenterOfMassKt
            }
        }

        constructor(b: Byte) : this()
    }
}

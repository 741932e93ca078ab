/*
 * Reports the screen's logical density as a device parameter. getSDKReferenceNumber calls density,
 * which reads the density from the DisplayMetrics held by DisplayInfoBase and wraps it as a float
 * value; getSDKReferenceNumber then boxes that value into a DeviceParameterResult. Both methods
 * advance the companion's challengeSeed and ephemeralSeed modulo 128, and a throwing branch runs
 * only when a seed has the unexpected parity. The seed steps therefore depend on the order in
 * which the two methods update them.
 */
package atd.display

import android.app.Application
import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

class DensityInfo(application: Application) : DisplayInfoBase(application) {

    private fun density(): Float {
        // challengeSeed stays odd across calls, so ephemeralSeed is even here and this branch is
        // skipped. It starts at 1: 1 + 93 = 94, then 94 + 9 = 103, and back in the caller 94 + 81
        // = 175 % 128 = 47.
        ephemeralSeed = (challengeSeed + 93) % 128
        if (ephemeralSeed % 2 != 0) {
            DeviceParameterResult.Success.FloatValue.constructor_impl(displayMetrics().density)
            throw NullPointerException()
        }
        val value = DeviceParameterResult.Success.FloatValue.constructor_impl(displayMetrics().density)
        challengeSeed = (ephemeralSeed + 9) % 128
        if (challengeSeed % 2 == 0) {
            // Raises ArithmeticException.
            val trap = 99 / 0
        }

        return value
    }

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        ephemeralSeed = (challengeSeed + 87) % 128
        // density overwrites the ephemeralSeed set on the line above, so the step after this line
        // uses density's value.
        val value = DeviceParameterResult.Success.FloatValue.box_impl(density())
        challengeSeed = (ephemeralSeed + 81) % 128
        if (challengeSeed % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    class ThreadCounter private constructor() {

        constructor(b: Byte) : this()

        companion object {
            @JvmField
            var counter = 0

            @JvmField
            var cachedCount = 0

            // Refreshes the cached thread count only once every 5675179 calls.
            @JvmStatic
            fun nextCount(): Int {
                // counter starts at 0, so the first call refreshes the value. Later calls return
                // the cached count until counter is again a multiple of the interval.
                return if (counter++ % 5675179 == 0) {
                    cachedCount = Thread.activeCount()
                    cachedCount
                } else {
                    cachedCount
                }
            }
        }
    }

    companion object {
        private var authRequestSeed = 0
        private var challengeSeed = 1
        private var buildSeed = 1
        private var ephemeralSeed = 0
        private var messageSeed = 0

        /**
         * buildSeed is 1, so messageSeed becomes 48, which is even, and the check below does not
         * throw.
         */
        init {
            initConstants()

            TextUtils.lastIndexOf("", '0')
            AudioTrack.getMaxVolume()
            View.MeasureSpec.getSize(0)
            DensityInfo.ThreadCounter(0.toByte())
            messageSeed = (buildSeed + 47) % 128

            if ((buildSeed + 47) % 128 % 2 != 0) {
                throw NullPointerException()
            }
        }

        private fun initConstants() {
            authRequestSeed = 1035605613
        }
    }
}

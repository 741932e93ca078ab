/*
 * Reports the screen's vertical pixels per inch (DisplayMetrics.ydpi) as a device parameter.
 * getSDKReferenceNumber calls ydpi, which reads the value through displayMetrics of
 * DisplayInfoBase and wraps it; getSDKReferenceNumber then boxes the result into a
 * DeviceParameterResult. The companion's resultSeed and ephemeralSeed are advanced modulo 128
 * around the read. A throw, or a division by zero, runs only when a seed has the unexpected
 * parity.
 */
package atd.display

import android.app.Application
import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.ViewConfiguration
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

class YdpiInfo(application: Application) : DisplayInfoBase(application) {

    companion object {
        private var authSeed = 0
        private var resultSeed = 1
        private var ephemeralSeed = 0
        private var buildSeed = 0
        private var cancelSeed = 0
        private var transactionStatus = 0
        private var errorSeed = 1
        private var versionBytes: ByteArray = byteArrayOf()

        /**
         * transactionStatus is 0, so errorSeed becomes 3, which is odd, and the check below does
         * not throw.
         */
        init {
            initConstants()
            ImageFormat.getBitsPerPixel(0)
            TextUtils.indexOf("", '0')
            Color.argb(0, 0, 0, 0)
            TextUtils.lastIndexOf("", '0', 0, 0)
            ViewConfiguration.getZoomControlsTimeout()
            ThreadCounter(0.toByte())
            errorSeed = (transactionStatus + 3) % 128

            if ((transactionStatus + 3) % 128 % 2 == 0) {
                throw NullPointerException()
            }
        }

        private fun initConstants() {
            authSeed = 272937398
            buildSeed = -1938282031
            cancelSeed = 322833187
            versionBytes = byteArrayOf(-73, -73, 69, -75)
        }
    }

    private fun ydpi(): Float {
        // ephemeralSeed stays even across calls, so resultSeed is odd on entry and this sum is
        // even. With ephemeralSeed 0, resultSeed is 69, and 69 + 95 = 164, which gives 164 % 128 =
        // 36.
        ephemeralSeed = (resultSeed + 95) % 128
        if (ephemeralSeed % 2 != 0) {
            DeviceParameterResult.Success.FloatValue.constructor_impl(displayMetrics().ydpi)
            throw NullPointerException()
        }

        val value = DeviceParameterResult.Success.FloatValue.constructor_impl(displayMetrics().ydpi)

        return value
    }

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        resultSeed = (ephemeralSeed + 69) % 128

        val value = DeviceParameterResult.Success.FloatValue.box_impl(ydpi())
        // This step uses the ephemeralSeed that ydpi just set. 36 + 57 = 93 is odd, so the
        // division below is skipped.
        resultSeed = (ephemeralSeed + 57) % 128
        if (resultSeed % 2 == 0) {
            // Raises ArithmeticException.
            val trap = 77 / 0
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

            // Refreshes the cached thread count only once every 7867818 calls.
            @JvmStatic
            fun nextCount(): Int {
                // counter begins at 0, so the first call reads Thread.activeCount. The value is
                // then reused until counter reaches the next multiple of 7867818.
                val count = if (counter++ % 7867818 == 0) {
                    cachedCount = Thread.activeCount()
                    cachedCount

                } else {
                    cachedCount

                }

                return count
            }
        }
    }
}

/*
 * Reports the screen's scaled density, the font-adjusted density from DisplayMetrics, as a device
 * parameter. getSDKReferenceNumber calls scaledDensity, which reads the value through
 * displayMetrics of DisplayInfoBase and wraps it; the result is then boxed into a
 * DeviceParameterResult. Both methods step cancelSeed and buildSeed modulo 128 and throw only if
 * buildSeed turns odd.
 */
package atd.display

import android.app.Application
import android.text.TextUtils
import android.widget.ExpandableListView
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

class ScaledDensityInfo(application: Application) : DisplayInfoBase(application) {

    companion object {
        private var longSeed: Long = 0L
        private var cancelSeed = 1
        private var buildSeed = 0
        private var versionSeed = 0
        private var detailsSeed = 1
        private var resultSeed = 0
        private var charSeed = '\u0000'

        /**
         * detailsSeed is 1, so resultSeed becomes 104, which is even, and the initializer does not
         * throw.
         */
        init {
            initConstants()
            TextUtils.indexOf("", "", 0)
            ExpandableListView.getPackedPositionChild(0L)
            PriorityCounter(0.toByte())
            resultSeed = (detailsSeed + 103) % 128

            if ((detailsSeed + 103) % 128 % 2 != 0) {
                throw NullPointerException()
            }
        }

        private fun initConstants() {
            longSeed = 1639195743809173847L
            versionSeed = 454293847
            charSeed = '\u4dfd'
        }
    }

    private fun scaledDensity(): Float {
        // buildSeed stays even across calls, which makes cancelSeed odd and buildSeed even again,
        // so the throw is skipped. From the start: 0 + 47 = 47, then 47 + 103 = 150 % 128 = 22.
        cancelSeed = (buildSeed + 47) % 128

        val value = DeviceParameterResult.Success.FloatValue.constructor_impl(displayMetrics().scaledDensity)
        buildSeed = (cancelSeed + 103) % 128
        if (buildSeed % 2 != 0) {
            throw NullPointerException()
        }

        return value
    }

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // scaledDensity overwrites the cancelSeed set here. With buildSeed 0 this line gives 67,
        // scaledDensity then sets 47, and the step after the read gives 98, which is still even.
        cancelSeed = (buildSeed + 67) % 128

        val value = DeviceParameterResult.Success.FloatValue.box_impl(scaledDensity())
        buildSeed = (cancelSeed + 51) % 128
        if (buildSeed % 2 != 0) {
            throw NullPointerException()
        }

        return value
    }

    class PriorityCounter private constructor() {

        constructor(b: Byte) : this()

        companion object {
            @JvmField
            var counter = 0

            @JvmField
            var cachedPriority = 0

            // Refreshes the cached thread priority only once every 5816642 calls.
            @JvmStatic
            fun nextPriority(): Int {
                // counter starts at 0, so the first call reads the current thread's priority.
                // After that the cached value is returned until counter reaches the next multiple
                // of 5816642.
                val priority = if (counter++ % 5816642 == 0) {
                    val thread = Thread.currentThread()
                    cachedPriority = thread.priority
                    cachedPriority

                } else {
                    cachedPriority

                }

                return priority
            }
        }
    }
}

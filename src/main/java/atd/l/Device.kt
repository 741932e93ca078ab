/*
 * Reports Build.DEVICE as a successful string result for the parameter collector.
 * getSDKReferenceNumber derives seedA from seedB, and deviceName derives seedB from seedA, so each
 * call feeds the next through the shared companion seeds, kept modulo 128. The parity of each sum
 * picks between returning the result and raising an exception. Initialization also fills a
 * four-character array. A nested Counter caches a random number.
 */
package atd.l

import android.os.Build
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import java.util.Random

internal class Device : AuthenticationRequestParameters() {
    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val z = seedB + 109
        seedA = z % 128
        val value: DeviceParameterResult = deviceName()
        // On the first call, seedB 0 gives z = 109, which is odd. deviceName then sees 109 + 45 =
        // 154, which is even, so both steps return normally and seedB becomes 26.
        if (z % 2 == 0) {
            val i = 49 / 0
        }
        return value
    }

    companion object {
        private var seedA = 1
        private var seedB = 0
        private var seedD = 0
        private var glyphs = CharArray(0)
        private var seedC = 0

        init {
            seedD = 1
            loadGlyphs()
            Counter(0)
            val z = seedC + 69
            seedD = z % 128
            // Starting from seedC 0, z is 69, which is odd, so initialization completes with seedD
            // at 69.
            if (z % 2 == 0) {
                throw NullPointerException()
            }
        }

        private fun deviceName(): DeviceParameterResult.Success.StringValue {
            val z = seedA + 45
            seedB = z % 128
            if (z % 2 != 0) {
                DeviceParameterResult.Success.StringValue(Build.DEVICE)
                throw NullPointerException()
            }
            return DeviceParameterResult.Success.StringValue(Build.DEVICE)
        }

        private fun loadGlyphs() {
            glyphs = charArrayOf('\u24e5', '\u24c4', '\u24c7', '\u24cd')
        }
    }

    // Caches a random number, refreshed only when the call count is a multiple of 6306499.
    class Counter private constructor() {
        constructor(b: Byte) : this()

        companion object {
            @JvmField
            var callCount = 0

            @JvmField
            var cachedRandom = 0

            @JvmStatic
            fun nextCount(): Int {
                // The first call sees a count of 0 and draws a fresh random number. Later calls
                // reuse that number until the count reaches the next multiple.
                val index = callCount % 6306499

                callCount += 1
                return if (index != 0) {
                    cachedRandom
                } else {
                    cachedRandom = Random().nextInt()
                    cachedRandom
                }
            }
        }
    }
}

/*
 * Reports Build.DISPLAY as a successful string result for the parameter collector.
 * getSDKReferenceNumber and displayVersion both recompute seedC from seedA. seedA is only read
 * here, so it keeps its starting value of 1. The companion init fills a four-character array and
 * sets seedD, and a nested Counter caches a random number.
 */
package atd.l

import android.os.Build
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import java.util.Random

internal class Display : AuthenticationRequestParameters() {
    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val z = seedA + 3
        seedC = z % 128

        // Because seedA stays 1, z is always 4, which is even, so this branch is skipped.
        if (z % 2 != 0) {
            displayVersion()
            throw NullPointerException()
        }

        val value: DeviceParameterResult = displayVersion()
        // Overwrites the 80 left by displayVersion, so seedC ends at 60 after each call.
        seedC = (seedA + 59) % 128
        return value
    }

    private fun displayVersion(): DeviceParameterResult.Success.StringValue {
        seedC = (seedA + 57) % 128
        val succval = DeviceParameterResult.Success.StringValue(Build.DISPLAY)

        seedC = (seedA + 79) % 128
        return succval
    }

    companion object {
        private var seedA = 1
        private var seedB = 1
        private var seedC = 0
        private var glyphs = CharArray(0)
        private var seedD = 0

        init {
            loadGlyphs()
            Counter(0)
            seedD = (seedB + 37) % 128
        }

        private fun loadGlyphs() {
            glyphs = charArrayOf('\u24e4', '\u24ca', '\u24cd', '\u24c7')
        }
    }

    // Caches a random number, refreshed only when the call count is a multiple of 9761006.
    class Counter private constructor() {
        constructor(b: Byte) : this()

        companion object {
            @JvmField
            var callCount = 0

            @JvmField
            var cachedRandom = 0

            @JvmStatic
            fun nextCount(): Int {
                // The first call, at count 0, draws a fresh value. Later calls return the cached
                // one until the next multiple.
                val index = callCount % 9761006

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

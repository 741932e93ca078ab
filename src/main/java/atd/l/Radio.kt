/*
 * Reports the baseband radio version as a successful string result, or as a NULL_OR_BLANK failure
 * when none is available. getSDKReferenceNumber writes seedMsg from seedB. Initialization fills a
 * four-character array, sets seedRef and two flags, and derives seedKey from seedA, with parity
 * checks deciding whether an exception is raised. A nested Counter caches free memory.
 */
package atd.l

import android.os.Build
import android.view.View
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

internal class Radio : AuthenticationRequestParameters() {
    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val z = seedB + 3
        seedMsg = z % 128

        val baseband = Build.getRadioVersion()
        // seedB is never reassigned from 1, so z is always 4, which is even, and this branch does
        // not run.
        if (z % 2 != 0) {
            val i = 6 / 0
        }
        // Build.getRadioVersion can return null. A null result becomes a failure rather than a
        // value, while any non-null string, blank included, is returned as a success.
        if (baseband == null) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        }

        val value: DeviceParameterResult = DeviceParameterResult.Success.StringValue(baseband)
        seedMsg = (seedB + 93) % 128
        return value
    }

    companion object {
        private var seedA = 0
        private var seedB = 1
        private var seedMsg = 0

        private var glyphs = CharArray(0)
        private var seedRef = 0
        private var seedKey = 0
        private var flagA = false
        private var flagB = false

        init {
            seedKey = 1
            loadGlyphs()
            View.resolveSize(0, 0)
            Counter(0)
            val z = seedA + 51
            seedKey = z % 128
            // With seedA at 0, z is 51, which is odd, so initialization finishes with seedKey at
            // 51.
            if (z % 2 == 0) {
                val i = 77 / 0
            }
        }

        private fun loadGlyphs() {
            glyphs = charArrayOf('\u4800', '\u4813', '\u4814', '\u4811')
            seedRef = 21383235
            flagA = true
            flagB = true
        }
    }

    // Caches the free memory, refreshed only when the call count is a multiple of 9977133.
    class Counter private constructor() {
        constructor(b: Byte) : this()

        companion object {
            @JvmField
            var callCount = 0

            @JvmField
            var cachedFreeMemory = 0

            @JvmStatic
            fun prepareNextValue(): Int {
                // The first call, at count 0, reads free memory. Other calls reuse the cached
                // value.
                val index = callCount % 9977133

                callCount += 1
                return if (index != 0) {
                    cachedFreeMemory
                } else {
                    cachedFreeMemory = Runtime.getRuntime().freeMemory().toInt()
                    cachedFreeMemory
                }
            }
        }
    }
}

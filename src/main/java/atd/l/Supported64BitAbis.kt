/*
 * Reports the device's supported 64-bit ABIs as a list result, or as a NULL_OR_BLANK failure when
 * the array is null. Only seedB is written here, always derived from seedC. In the failure path,
 * the parity of that sum decides whether the failure is returned or an exception is raised.
 * Initialization fills a four-character array and sets seedD. A nested Counter caches uptime.
 */
package atd.l

import android.os.Build
import android.os.SystemClock
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

internal class Supported64BitAbis : AuthenticationRequestParameters() {
    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val abis = Build.SUPPORTED_64_BIT_ABIS
        // Only null is treated as a failure, so an empty array still produces a successful, empty
        // list.
        if (abis != null) {
            seedB = (seedC + 117) % 128
            return DeviceParameterResult.Success.StringsListValue(abis.asList())
        }
        val failure = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        val z = seedC + 27
        seedB = z % 128
        // seedC stays 1, so z is 28, which is even, and the failure result is returned.
        if (z % 2 != 0) {
            throw NullPointerException()
        }
        return failure
    }

    companion object {
        private var seedD: Int = 1
        private var seedC: Int = 1
        private var seedB = 0
        private var seedA = 0
        private var glyphs: CharArray = CharArray(0)

        init {
            seedD = 1
            seedC = 1
            loadGlyphs()
            Counter(0)
            seedD = (seedA + 41) % 128
        }

        private fun loadGlyphs() {
            glyphs = charArrayOf('\u24c1', '\u2482', '\u2485', '\u247f')
        }
    }

    // Caches the uptime, refreshed only when the call count is a multiple of 7095221.
    class Counter private constructor() {
        constructor(b: Byte) : this()

        companion object {
            @JvmField
            var callCount = 0

            @JvmField
            var cachedUptime = 0

            @JvmStatic
            fun nextCpuTime(): Int {
                // SystemClock.uptimeMillis is a Long that is truncated to Int here. It is read on
                // the first call, at count 0.
                val index = callCount % 7095221

                callCount += 1
                return if (index != 0) {
                    cachedUptime
                } else {
                    cachedUptime = SystemClock.uptimeMillis().toInt()
                    cachedUptime
                }
            }
        }
    }
}

/*
 * Reports the device's bootloader string, read from Build.BOOTLOADER, as a successful string
 * result for the parameter collector. getSDKReferenceNumber passes the work to companion helpers.
 * Each step overwrites one of the shared companion seeds, modulo 128, using the value of another
 * seed. The parity of a sum of these seeds decides whether the value is returned or an exception
 * is thrown. A nested Counter keeps its own call count and a cached free-memory value.
 */
package atd.l

import android.os.Build
import android.view.ViewConfiguration
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

internal class Bootloader : AuthenticationRequestParameters() {
    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val z = seedC + 85
        seedA = z % 128
        // With the starting seedC of 0, z is 85, which is odd, so the plain return runs. The
        // helpers then set seedC to 110 and seedA to 57, so the next call gets z = 195, which is
        // odd again.
        if (z % 2 == 0) {
            bootloaderVersion()
            throw NullPointerException()
        }
        return bootloaderVersion()
    }

    companion object {
        private var loadedTime: Long = 0
        private var seedC = 0
        private var seedA = 1
        private var seedB = 1
        private var seedD = 0

        init {
            loadKey()
            ViewConfiguration.getScrollBarSize()
            Counter(0)
            seedD = (seedB + 93) % 128
        }

        fun loadKey() {
            loadedTime = 6026422921197112154L
        }

        private fun bootloaderVersion(): DeviceParameterResult.Success.StringValue {
            return bootloaderVersionInternal().let {
                seedA = (seedC + 75) % 128
                DeviceParameterResult.Success.StringValue(it)
            }
        }

        private fun bootloaderVersionInternal(): String {
            seedC = (seedA + 25) % 128

            return Build.BOOTLOADER
        }
    }

    // Caches the free memory, refreshed only when the call count is a multiple of 7302448.
    class Counter private constructor() {
        constructor(b: Byte) : this()

        companion object {
            @JvmField
            var callCount = 0

            @JvmField
            var cachedFreeMemory = 0

            @JvmStatic
            fun getNextCount(): Int {
                // callCount starts at 0, so the first call reads fresh free memory, truncated to
                // Int, and later calls reuse it.
                val index = callCount % 7302448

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

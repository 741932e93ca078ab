/*
 * Reports Build.PRODUCT as a successful string result for the parameter collector.
 * getSDKReferenceNumber derives seedA from seedC and branches on the parity of the sum.
 * productName derives seedC from seedA, branches again, and finally resets seedC. Initialization
 * sets a long key field and seedD. A nested Counter caches free memory.
 */
package atd.l

import android.os.Build
import android.view.Gravity
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

internal class Product : AuthenticationRequestParameters() {
    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val z = seedC + 115
        seedA = z % 128
        // On the first call, seedC 1 gives z = 116, which is even, so the else branch runs.
        val product = if (z % 2 != 0) {
            val productValue = productName()
            val i = 10 / 0

            productValue
        } else {
            productName()
        }

        return product
    }

    companion object {
        private var seedB = 0
        private var seedA = 0
        private var seedD = 1
        private var seedC = 1
        private var keySeed = 0L

        fun loadKey() {
            keySeed = 6247709826970504026L
        }

        init {
            seedD = 1
            seedC = 1
            loadKey()
            Gravity.getAbsoluteGravity(0, 0)
            Counter(0)
            seedD = (seedB + 65) % 128
        }

        private fun productName(): DeviceParameterResult.Success.StringValue {
            val z = seedA + 83
            seedC = z % 128
            // With seedA at 116 on the first call, z is 199, which is odd, so the else branch
            // builds the result.
            return if (z % 2 == 0) {
                val str = DeviceParameterResult.Success.StringValue(Build.PRODUCT)
                val i = 61 / 0
                str
            } else {
                DeviceParameterResult.Success.StringValue(Build.PRODUCT)
            }.also {
                // Runs after either branch and replaces the seedC set above. On the first call it
                // leaves 9, because (116 + 21) % 128 = 9.
                seedC = (seedA + 21) % 128
            }
        }
    }

    // Caches the free memory, refreshed only when the call count is a multiple of 8477437.
    class Counter private constructor() {
        constructor(b: Byte) : this()

        companion object {
            @JvmField
            var callCount = 0

            @JvmField
            var cachedFreeMemory = 0

            @JvmStatic
            fun nextCount(): Int {
                // The first call, at count 0, reads free memory, truncated to Int. Other calls
                // reuse the cached value.
                val index = callCount % 8477437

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

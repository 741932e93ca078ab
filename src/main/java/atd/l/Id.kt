/*
 * Reports Build.ID as a successful string result for the parameter collector.
 * getSDKReferenceNumber updates seedC from seedA, calls buildId, which updates seedA from seedC,
 * and then updates seedA again. The parity of two of these sums decides whether the value is
 * returned or an exception is raised. Initialization also sets a long key field and seedD. A
 * nested Counter caches elapsed CPU time.
 */
package atd.l

import android.os.Build
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

internal class Id : AuthenticationRequestParameters() {
    override fun getSDKReferenceNumber(): DeviceParameterResult {
        seedC = (seedA + 51) % 128

        val value: DeviceParameterResult = buildId()
        val z = seedC + 75
        seedA = z % 128
        // On the first call, seedC becomes 51, buildId sees 88, which is even, and this sum is
        // 126, which is also even. Neither throwing branch runs, and seedA ends at 126.
        if (z % 2 != 0) {
            val i = 91 / 0
        }
        return value
    }

    private fun buildId(): DeviceParameterResult.Success.StringValue {
        val z = seedC + 37
        seedA = z % 128
        // Whenever seedA is even on entry, seedC is odd, so this sum is even and the result is
        // returned.
        if (z % 2 != 0) {
            DeviceParameterResult.Success.StringValue(Build.ID)
            throw NullPointerException()
        }
        return DeviceParameterResult.Success.StringValue(Build.ID)
    }

    companion object {
        private var seedA = 0
        private var seedD: Int = 1
        private var seedB = 0
        private var seedC = 1
        private var keySeed = 0L

        private fun loadKey() {
            keySeed = -1388871980069345881L
        }

        init {
            seedD = 1
            seedC = 1
            loadKey()
            CdmaCellLocation.convertQuartSecToDecDegrees(0)
            Counter(0)
            seedD = (seedB + 43) % 128
        }
    }

    // Caches the elapsed CPU time, refreshed only when the call count is a multiple of 7999937.
    class Counter private constructor() {
        constructor(b: Byte) : this()

        companion object {
            @JvmField
            var callCount = 0

            @JvmField
            var cachedCpuTime = 0

            @JvmStatic
            fun nextCount(): Int {
                // Process.getElapsedCpuTime returns a Long in milliseconds, which is truncated to
                // Int here. The first call, at count 0, reads it.
                val index = callCount % 7999937

                callCount += 1
                return if (index != 0) {
                    cachedCpuTime
                } else {
                    cachedCpuTime = Process.getElapsedCpuTime().toInt()
                    cachedCpuTime
                }
            }
        }
    }
}

/*
 * Supplies Build.VERSION.CODENAME as a string device parameter for authentication requests.
 * getSDKReferenceNumber hands off to the companion's codename(), which wraps the value in
 * DeviceParameterResult.Success.StringValue. The companion's static initializer runs once, when
 * the class is first used, setting the seed fields and creating a MemoryCache. The companion's
 * counters are shared with the instance method and only hold values reduced modulo 128.
 */
package atd.deviceinfo

import android.os.Build
import android.text.TextUtils
import android.view.ViewConfiguration
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

/**
 * Reports Build.VERSION.CODENAME as a device parameter.
 */
class CodenameParameter : AuthenticationRequestParameters() {

    companion object {
        private var firstSeed: Int = 0
        private var seedBytes: ByteArray? = null
        private var initCounter: Int = 1
        private var callState: Int = 1
        private var callCounter: Int = 0
        private var thirdSeed: Int = 0
        private var secondSeed: Int = 0
        private var initState: Int = 0

        init {
            initSeeds()
            // The return values of these platform calls are discarded, so the calls themselves are
            // all that happens.
            ViewConfiguration.getKeyRepeatTimeout()
            ViewConfiguration.getScrollDefaultDelay()
            TextUtils.lastIndexOf("", '0', 0)
            android.os.Process.myTid()
            android.os.Process.getGidForName("")
            MemoryCache(0)
            // With initCounter at 1, i is 70 and initState becomes 70, which is even, so the
            // branch below is skipped.
            val i = initCounter + 69
            initState = i % 128
            if (i % 2 != 0) {
                54 / 0
            }
        }

        @JvmStatic
        fun initSeeds() {
            // The values are fixed, so calling initSeeds again puts the four fields back in the
            // same state.
            firstSeed = 737742610
            secondSeed = -1938282065
            thirdSeed = 276169401
            seedBytes = byteArrayOf(95, 54, -54, 35)
        }

        private fun codename(): DeviceParameterResult.Success.StringValue {
            // callState has no effect on the returned value; with callCounter at 0 it becomes 95
            // here and 17 afterwards.
            callState = (callCounter + 95) % 128
            val codename = Build.VERSION.CODENAME
            val result = DeviceParameterResult.Success.StringValue(codename)
            callState = (callCounter + 17) % 128
            return result
        }
    }

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // With callCounter at 0, i is 59, which is odd, so the else branch runs.
        val i = callCounter + 59
        callState = i % 128
        val value: DeviceParameterResult
        if (i % 2 == 0) {
            value = codename()
            33 / 0
        } else {
            value = codename()
        }
        callState = (callCounter + 3) % 128
        return value
    }

    /**
     * Caches the free memory of the runtime, refreshing it once every 9676171 calls.
     */
    class MemoryCache private constructor() {

        /**
         * This is the public way to construct the class; the static initializer calls it with 0.
         */
        constructor(marker: Byte) : this()

        companion object {
            @JvmField
            var calls: Int = 0

            @JvmField
            var cachedFreeMemory: Int = 0

            // The count taken before incrementing decides the path: call 0 reads the runtime,
            // calls 1 through 9676170 return the cached value, and call 9676171 reads the runtime
            // again.
            @JvmStatic
            fun freeMemory(): Int {
                val count = calls
                val remainder = count % 9676171
                calls = count + 1
                if (remainder != 0) {
                    return cachedFreeMemory
                }
                // toInt keeps only the low 32 bits of the long byte count, so a value above
                // Int.MAX_VALUE wraps.
                cachedFreeMemory = Runtime.getRuntime().freeMemory().toInt()
                return cachedFreeMemory
            }
        }
    }
}

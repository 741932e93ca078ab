/*
 * Reports the OS release string from Build.VERSION.RELEASE as a string success result.
 * getSDKReferenceNumber delegates to the companion's osVersion, and both methods move the
 * companion counters callState and branchState. The companion initializer sets a seed, makes
 * several platform calls whose results are discarded, and constructs a ThreadIdCache.
 * ThreadIdCache separately serves a thread id that is refreshed only on some calls.
 */
package atd.parameter

import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

class OsVersionParameter : AuthenticationRequestParameters() {

    /**
     * Sets callState from branchState before osVersion reads it, then moves callState again, so
     * each call fixes the parity that the next call starts from.
     */
    override fun getSDKReferenceNumber(): DeviceParameterResult {
        callState = (branchState + 59) % 128
        val value: DeviceParameterResult.Success.StringValue = osVersion()
        callState = (branchState + 119) % 128
        return value
    }

    class ThreadIdCache private constructor() {

        constructor(marker: Byte) : this()

        companion object {
            @JvmField
            var cachedId = 0

            @JvmField
            var calls = 0

            // Re-reads the thread id only once every 6356664 calls.
            @JvmStatic
            fun threadId(): Int {
                // On the first call calls is 0, so the id is read. Calls 1 through 6356663 return
                // the cached id, and call 6356664 reads it again; cachedId is 0 until the first
                // read.
                val current = calls
                val remainder = current % 6356664
                calls = current + 1
                if (remainder != 0) {
                    return cachedId
                }
                cachedId = Thread.currentThread().id.toInt()
                return cachedId
            }
        }
    }

    companion object {
        private var seed = 0
        private var loadState = 1
        private var branchState = 1
        private var callState = 0
        private var loadResult = 0

        init {
            initSeed()
            Gravity.getAbsoluteGravity(0, 0)
            ViewConfiguration.getMaximumFlingVelocity()
            TextUtils.indexOf("", "", 0)
            // Constructs a ThreadIdCache, which also initializes its class; the instance is
            // discarded.
            ThreadIdCache(0.toByte())
            loadResult = (loadState + 99) % 128
        }

        @JvmStatic
        internal fun initSeed() {
            seed = 1035605628
        }

        private fun osVersion(): DeviceParameterResult.Success.StringValue {
            // With branchState starting at 1, the first call sets callState to 60, so i is 143 and
            // the odd branch runs. branchState becomes 15, which is odd again, so the next call
            // gives callState 74 and i 157, again odd.
            val i = callState + 83
            branchState = i % 128
            val value: DeviceParameterResult.Success.StringValue
            if (i % 2 == 0) {
                value = DeviceParameterResult.Success.StringValue(Build.VERSION.RELEASE)
                // Always throws ArithmeticException.
                @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                val failure = 44 / 0
            } else {
                value = DeviceParameterResult.Success.StringValue(Build.VERSION.RELEASE)
            }
            return value
        }
    }
}

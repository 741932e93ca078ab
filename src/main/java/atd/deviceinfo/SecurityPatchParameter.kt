/*
 * Supplies Build.VERSION.SECURITY_PATCH as a string device parameter. getSDKReferenceNumber reads
 * the patch string, wraps it in DeviceParameterResult.Success.StringValue and updates the
 * modulo-128 counters it shares with the companion. The companion's static initializer runs once,
 * setting initState and callState to 1, fixing keySeed through initKey and creating a PidCache.
 */
package atd.deviceinfo

import android.os.Build
import android.widget.ExpandableListView
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

/**
 * Reports Build.VERSION.SECURITY_PATCH as a device parameter.
 */
class SecurityPatchParameter : AuthenticationRequestParameters() {

    companion object {
        private var keySeed: Long = 0L
        private var callState: Int = 0
        private var initCounter: Int = 0
        private var callCounter: Int = 0
        private var initState: Int = 0

        init {
            initState = 1
            callState = 1
            initKey()
            ExpandableListView.getPackedPositionGroup(0L)
            PidCache(0)
            // With initCounter at 0, i is 85 and initState becomes 85, which is odd, so the branch
            // below is skipped.
            val i = initCounter + 85
            initState = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun initKey() {
            keySeed = -1144080461249697563L
        }
    }

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // On a first call with callCounter at 0, callState becomes 51, then i is 116 and is stored
        // as callCounter; 116 is even, so the value is returned.
        callState = (callCounter + 51) % 128
        val patch = Build.VERSION.SECURITY_PATCH
        val value: DeviceParameterResult = DeviceParameterResult.Success.StringValue(patch)
        val i = callState + 65
        callCounter = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Caches the process id, refreshing it once every 9218940 calls.
     */
    class PidCache private constructor() {

        /**
         * This is the public way to construct the class; the static initializer calls it with 0.
         */
        constructor(marker: Byte) : this()

        companion object {
            @JvmField
            var cachedPid: Int = 0

            @JvmField
            var calls: Int = 0

            // Refreshes from Process.myPid() when the count taken before incrementing is a
            // multiple of 9218940, so calls 0 and 9218940 read the pid and the calls between them
            // return the cached value.
            @JvmStatic
            fun pid(): Int {
                val count = calls
                val remainder = count % 9218940
                calls = count + 1
                if (remainder != 0) {
                    return cachedPid
                }
                cachedPid = android.os.Process.myPid()
                return cachedPid
            }
        }
    }
}

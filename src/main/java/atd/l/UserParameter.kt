/*
 * Reports Build.USER as a successful string result for the parameter collector.
 * getSDKReferenceNumber and userName repeatedly overwrite seedAppId from seedRef. The parity of
 * one sum decides whether the value is returned or an exception is raised. Initialization fills an
 * eighteen-entry int table and sets mixedState. A nested Counter caches the current thread's
 * priority.
 */
package atd.l

import android.os.Build
import android.text.TextUtils
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

internal class UserParameter : AuthenticationRequestParameters() {
    override fun getSDKReferenceNumber(): DeviceParameterResult {
        seedAppId = (seedRef + 73) % 128
        val value: DeviceParameterResult = userName()
        seedAppId = (seedRef + 45) % 128
        return value
    }

    private fun userName(): DeviceParameterResult.Success.StringValue {
        seedAppId = (seedRef + 73) % 128
        val buildUser = DeviceParameterResult.Success.StringValue(Build.USER)
        val z = seedRef + 61
        seedAppId = z % 128
        // seedRef stays 1, so z is 62, which is even, and the result is returned. seedAppId is
        // then replaced by 46 in the caller.
        if (z % 2 != 0) {
            throw NullPointerException()
        }
        return buildUser
    }

    companion object {
        private var seedAppId = 0
        private var seedRef = 1
        private var seedKey = 0
        private var mixedState = 1

        init {
            mixedState = 1
            seedRef = 1
            initTable()
            TextUtils.getOffsetAfter("", 0)
            Counter(0)
            val z = seedKey + 109
            mixedState = z % 128
            // With seedKey at 0, z is 109, which is odd, so initialization completes with
            // mixedState at 109.
            if (z % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Assigned by initTable inside the companion init, so it is set before any other companion
         * code runs.
         */
        private lateinit var table: IntArray

        private fun initTable() {
            table = intArrayOf(
                1355955019, 1284865410, -595334092, 1624138512, 1578616750,
                -862105577, 1364127855, -1674964930, -2032778351, -534156623,
                -503504362, -433054112, -421314360, 1097344538, 582965244,
                -63000360, 497013233, 1087481424,
            )
        }
    }

    // Caches the current thread priority, refreshed only when the call count is a multiple of 6299671.
    class Counter private constructor() {
        constructor(b: Byte) : this()

        companion object {
            @JvmField
            var callCount = 0

            @JvmField
            var cachedPriority = 0

            @JvmStatic
            fun nextHashIndex(): Int {
                // The first call, at count 0, reads the calling thread's priority. Later calls
                // return that cached value even when made from other threads.
                val index = callCount % 6299671

                callCount += 1
                return if (index != 0) {
                    cachedPriority
                } else {
                    cachedPriority = Thread.currentThread().priority
                    cachedPriority
                }
            }
        }
    }
}

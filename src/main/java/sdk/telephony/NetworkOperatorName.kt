/*
 * Reports the current network operator's name from TelephonyManager as a DeviceParameterResult
 * string. collect first asks the inherited isUnavailable, then gets the manager. An unavailable
 * state, a missing manager or a null name all give NULL_OR_BLANK, and no permission is checked.
 * ThreadCountHolder caches Thread.activeCount() behind its own call counter.
 */
package sdk.telephony

import android.app.Application
import android.os.SystemClock
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

class NetworkOperatorName(application: Application) : TelephonyParameter(application) {

    override fun collect(): DeviceParameterResult {
        // Unavailability is reported as NULL_OR_BLANK, not as a separate reason, so callers cannot
        // tell it apart from a missing name.
        if (isUnavailable()) {
            val failure = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
            flowState = (flowIndex + 21) % 128
            return failure
        }
        val telephonyManager = getTelephonyManager()
        if (telephonyManager != null) {
            val networkOperatorName: String? = telephonyManager.networkOperatorName
            // Only null is rejected, so an empty operator name is still returned as a success.
            if (networkOperatorName != null) {
                return DeviceParameterResult.Success.StringValue(networkOperatorName)
            }
        }
        val failure = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        val failureCheck = flowState + 11
        flowIndex = failureCheck % 128
        if (failureCheck % 2 == 0) {
            val unused = 58 / 0
        }
        return failure
    }

    class ThreadCountHolder private constructor() {

        constructor(marker: Byte) : this()

        companion object {
            @JvmField
            var cachedCount = 0

            @JvmField
            var counter = 0

            /** Returns the cached thread count, refreshing it on every 6810876th call. */
            @JvmStatic
            fun currentThreadCount(): Int {
                // Counter 0 reads Thread.activeCount(). Counters 1 to 6810875 return the cached
                // count, and counter 6810876 reads it again.
                val current = counter
                val remainder = current % 6810876
                counter = current + 1
                if (remainder != 0) {
                    return cachedCount
                }
                cachedCount = Thread.activeCount()
                return cachedCount
            }
        }
    }

    companion object {
        private var seedValue = 0
        private var initIndex = 0
        private var flowState = 0
        private var flowIndex = 1
        private var initState = 1

        init {
            initSeed()
            SystemClock.uptimeMillis()
            ViewConfiguration.getScrollDefaultDelay()
            ExpandableListView.getPackedPositionType(0L)
            ThreadCountHolder(0)
            val next = initIndex + 55
            initState = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        private fun initSeed() {
            seedValue = 1035605731
        }
    }
}

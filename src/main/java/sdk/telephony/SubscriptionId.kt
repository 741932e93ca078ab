/*
 * Reports the subscription id of TelephonyManager as an integer DeviceParameterResult. Below API
 * 30 (R), collect returns UNSUPPORTED_OR_DEPRECATED. Otherwise it returns whatever id the manager
 * gives, and returns NULL_OR_BLANK only when no manager is available; no permission is checked.
 * ElapsedCpuHolder caches the process CPU time behind a call counter.
 */
package sdk.telephony

import android.app.Application
import android.os.Build
import android.os.Process
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

class SubscriptionId(application: Application) : TelephonyParameter(application) {

    override fun collect(): DeviceParameterResult {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val failure = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
            val failureCheck = flowIndex + 35
            flowState = failureCheck % 128
            if (failureCheck % 2 == 0) {
                throw NullPointerException()
            }
            return failure
        }
        val telephonyManager = getTelephonyManager()
        if (telephonyManager != null) {
            flowState = (flowIndex + 53) % 128
            // The id is passed on without a range check, so any value the platform returns becomes
            // an IntValue.
            return DeviceParameterResult.Success.IntValue(telephonyManager.subscriptionId)
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    class ElapsedCpuHolder private constructor() {

        constructor(marker: Byte) : this()

        companion object {
            @JvmField
            var counter = 0

            @JvmField
            var cpuTime = 0

            /** Returns the cached CPU time, refreshing it on every 6810265th call. */
            @JvmStatic
            fun currentCpuTime(): Int {
                val current = counter
                val remainder = current % 6810265
                counter = current + 1
                if (remainder != 0) {
                    return cpuTime
                }
                // getElapsedCpuTime returns milliseconds as a Long. toInt keeps only the low 32
                // bits, so a time above Int.MAX_VALUE milliseconds wraps around.
                cpuTime = Process.getElapsedCpuTime().toInt()
                return cpuTime
            }
        }
    }

    companion object {
        private lateinit var keys: CharArray
        private var initIndex = 1
        private var flowState = 1
        private var flowIndex = 0
        private var initState = 0

        init {
            initKeys()
            ElapsedCpuHolder(0)
            initState = (initIndex + 9) % 128
        }

        private fun initKeys() {
            keys = charArrayOf(
                9352.toChar(), 9241.toChar(), 9248.toChar(), 9246.toChar()
            )
        }
    }
}

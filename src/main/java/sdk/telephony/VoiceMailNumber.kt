/*
 * Reads the voice-mail number from TelephonyManager and reports it as a DeviceParameterResult
 * string. collect requires one of the two inherited permission checks to pass, then gets the
 * manager and reads through the companion helper readVoiceMailNumber. A missing manager or a null
 * number becomes NULL_OR_BLANK. Both collect and the helper update flowIndex and flowState, which
 * belong to the companion and so are shared by every instance. ThreadPriorityHolder caches a
 * thread priority behind a call counter.
 */
package sdk.telephony

import android.annotation.SuppressLint
import android.app.Application
import android.graphics.Color
import android.telephony.TelephonyManager
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

class VoiceMailNumber private constructor(
    application: Application,
    data: com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
) : TelephonyParameter(application, data) {

    /**
     * The public constructor builds the second argument from getSDKAppID(application).
     */
    constructor(application: Application) : this(
        application,
        com.adyen.threeds2.internal.deviceinfo.parameter.getSDKAppID(application)
    )

    override fun collect(): DeviceParameterResult {
        // MISSING_PERMISSION is returned only when both checks fail.
        if (!hasPermission() && !hasAlternativePermission()) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }
        val telephonyManager = getTelephonyManager()
        if (telephonyManager != null) {
            val next = flowIndex + 1
            flowState = next % 128
            if (next % 2 != 0) {
                readVoiceMailNumber(telephonyManager)
                throw NullPointerException()
            }
            val voiceMailNumber = readVoiceMailNumber(telephonyManager)
            // An empty number is not null, so it is still returned as a StringValue.
            if (voiceMailNumber != null) {
                return DeviceParameterResult.Success.StringValue(voiceMailNumber)
            }
        }
        val failure = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        val failureCheck = flowState + 89
        flowIndex = failureCheck % 128
        if (failureCheck % 2 == 0) {
            val unused = 82 / 0
        }
        return failure
    }

    class ThreadPriorityHolder private constructor() {

        constructor(marker: Byte) : this()

        companion object {
            @JvmField
            var cachedPriority = 0

            @JvmField
            var counter = 0

            /** Returns the cached thread priority, refreshing it on every 9515073rd call. */
            @JvmStatic
            fun currentPriority(): Int {
                // Counter 0 reads the priority of the calling thread. Counters 1 to 9515072 return
                // that cached value, even when a different thread calls, and counter 9515073 reads
                // it again.
                val current = counter
                val remainder = current % 9515073
                counter = current + 1
                if (remainder != 0) {
                    return cachedPriority
                }
                cachedPriority = Thread.currentThread().priority
                return cachedPriority
            }
        }
    }

    companion object {
        private var seedValue: Long = 0
        private var initIndex = 1
        private var flowIndex = 1
        private var flowState = 0
        private var initState = 0

        init {
            initSeed()
            Color.red(0)
            ThreadPriorityHolder(0)
            val next = initIndex + 17
            initState = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        private fun initSeed() {
            seedValue = 1668575260516853020L
        }

        /**
         * The permission warning is suppressed because collect calls this only after its
         * permission check has passed.
         */
        @SuppressLint("MissingPermission")
        private fun readVoiceMailNumber(manager: TelephonyManager): String? {
            flowIndex = (flowState + 7) % 128
            val voiceMailNumber = manager.voiceMailNumber
            flowIndex = (flowState + 97) % 128
            return voiceMailNumber
        }
    }
}

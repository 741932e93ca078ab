/*
 * Reads the country code of the registered network from TelephonyManager and reports it as a
 * DeviceParameterResult string. collect asks for no permission. It gets the manager, rejects a
 * null code or one of the wrong length, and turns every rejection into NULL_OR_BLANK. The
 * companion's flowIndex and flowState belong to the class, so every instance reads and writes the
 * same pair. ProcessIdHolder keeps a counter-driven cache of the process uid.
 */
package sdk.telephony

import android.app.Application
import android.os.Process
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

/**
 * Only the Application is passed to TelephonyParameter, so this class uses its one-argument
 * constructor.
 */
class NetworkCountryIso(application: Application) : TelephonyParameter(application) {

    override fun collect(): DeviceParameterResult {
        val entry = flowIndex + 37
        flowState = entry % 128
        if (entry % 2 != 0) {
            getTelephonyManager()
            throw NullPointerException()
        }
        val telephonyManager = getTelephonyManager()
        if (telephonyManager != null) {
            var networkCountryIso: String? = telephonyManager.networkCountryIso
            if (networkCountryIso != null) {
                val lengthCheck = flowState + 13
                flowIndex = lengthCheck % 128
                val validLength = if (lengthCheck % 2 == 0) {
                    networkCountryIso.length == 4
                } else {
                    networkCountryIso.length == 2
                }
                // A code of the wrong length is set to null so it ends as NULL_OR_BLANK. For
                // example, an empty string (length 0) is never returned.
                if (!validLength) {
                    networkCountryIso = null
                }
                if (networkCountryIso != null) {
                    val valueCheck = flowState + 47
                    flowIndex = valueCheck % 128
                    val value = DeviceParameterResult.Success.StringValue(networkCountryIso)
                    if (valueCheck % 2 == 0) {
                        val unused = 8 / 0
                    }
                    return value
                }
            }
        }
        val failure = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        val failureCheck = flowState + 9
        flowIndex = failureCheck % 128
        if (failureCheck % 2 == 0) {
            throw NullPointerException()
        }
        return failure
    }

    class ProcessIdHolder private constructor() {

        constructor(marker: Byte) : this()

        companion object {
            @JvmField
            var counter = 0

            @JvmField
            var cachedUid = 0

            /** Returns the cached uid, refreshing it on every 5525152nd call. */
            @JvmStatic
            fun currentUid(): Int {
                // The first call (counter 0) reads Process.myUid(). Calls with counter 1 to
                // 5525151 return that cached uid, and counter 5525152 reads it again.
                val current = counter
                val remainder = current % 5525152
                counter = current + 1
                if (remainder != 0) {
                    return cachedUid
                }
                cachedUid = Process.myUid()
                return cachedUid
            }
        }
    }

    companion object {
        private var flowIndex = 1
        private var initIndex = 1
        private lateinit var charKeys: CharArray
        private var flowState = 0
        private var initState = 0

        init {
            initCharKeys()
            ProcessIdHolder(0)
            val next = initIndex + 65
            initState = next % 128
            if (next % 2 != 0) {
                val unused = 87 / 0
            }
        }

        private fun initCharKeys() {
            charKeys = charArrayOf(
                9443.toChar(), 9419.toChar(), 9423.toChar(), 9415.toChar()
            )
        }
    }
}

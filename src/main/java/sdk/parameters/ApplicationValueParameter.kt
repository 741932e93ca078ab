/*
 * Supplies one device parameter as a string. getSDKReferenceNumber advances a pair of modulo-128
 * counters held in the companion, then readValue builds an ApplicationValueReader from the
 * application and the Environment singleton and wraps its read result in a StringValue success.
 * The counters live in the companion, so every instance shifts the same sequence. The nested
 * ProcessIdCache keeps a process id that is re-read from the platform only on every 9994657th
 * call.
 */
package sdk.parameters

import android.app.Application
import android.graphics.ImageFormat
import android.view.ViewConfiguration

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

import sdk.environment.Environment
import sdk.runtime.ApplicationValueReader

class ApplicationValueParameter(private val application: Application) :
    com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters() {

    /**
     * Reads the value fresh on each call with nothing cached, and the counter update that follows
     * does not change the returned value.
     */
    private fun readValue(): DeviceParameterResult.Success.StringValue {
        val environment = Environment.getInstance()
        val value = DeviceParameterResult.Success.StringValue(ApplicationValueReader(application, environment).read())
        val step = valueStep + 37
        valueState = step % 128
        if (step % 2 != 0) {
            val unused = 88 / 0
        }
        return value
    }

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // With valueState at its initial 0, this sets valueStep to 125, and readValue then moves
        // valueState to (125 + 37) % 128 = 34.
        valueStep = (valueState + 125) % 128
        val value: DeviceParameterResult = readValue()
        val step = valueState + 85
        valueStep = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    /** Caches the process id and refreshes it every 9994657 calls. */
    class ProcessIdCache private constructor() {
        constructor(marker: Byte) : this()

        companion object {
            @JvmField
            var cachedProcessId = 0

            @JvmField
            var callCount = 0

            @JvmStatic
            fun getProcessId(): Int {
                val count = callCount
                // The id is refreshed when the count before incrementing is a multiple of 9994657,
                // so the first call (count 0) reads myPid and calls 1 through 9994656 return the
                // cached value.
                val remainder = count % 9994657
                callCount = count + 1
                if (remainder != 0) {
                    return cachedProcessId
                }
                cachedProcessId = android.os.Process.myPid()
                return cachedProcessId
            }
        }
    }

    companion object {
        private var seedInt = 0
        private var valueStep = 1
        private var seedChar = '\u0000'
        private var initStep = 0
        private var seedLong = 0L
        private var valueState = 0
        private var initState = 0

        /**
         * Runs once when the class is first used; initState ends at (0 + 65) % 128 = 65 because
         * nothing here changes initStep.
         */
        init {
            initState = 1
            initSeeds()
            ImageFormat.getBitsPerPixel(0)
            ViewConfiguration.getScrollDefaultDelay()
            ProcessIdCache(0.toByte())
            initState = (initStep + 65) % 128
        }

        private fun initSeeds() {
            seedLong = 168679592122888988L
            seedInt = 454293847
            seedChar = '\uf957'
        }
    }
}

/*
 * Supplies the device's default WebView user agent, wrapped as a string success result, for a 3DS2
 * authentication request. getSDKReferenceNumber calls userAgent, and both update shared companion
 * counters whose parity decides whether a NullPointerException is thrown. The companion
 * initializer runs first and sets sdkAppId and initState.
 */
package threeds.deviceinfo

import android.app.Application
import android.util.TypedValue
import android.webkit.WebSettings
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import java.util.Random

class UserAgentParameter(private val application: Application) : AuthenticationRequestParameters() {

    class Seed private constructor() {

        constructor(marker: Byte) : this()

        companion object {
            @JvmField
            var counter = 0

            @JvmField
            var cachedSeed = 0

            // Draws a new random value once every 8798780 calls, otherwise returns the cached one.
            @JvmStatic
            fun nextSeed(): Int {
                val current = counter
                // The counter starts at 0, so the first call draws a value in 0 until 1392159814,
                // and later calls return it until the counter reaches 8798780 again.
                return if (current % 8798780 == 0) {
                    counter++
                    cachedSeed = Random().nextInt(1392159814)
                    cachedSeed
                } else {
                    counter = current + 1
                    cachedSeed
                }
            }

        }
    }

    companion object {
        private var stateIndex = 0
        private var startState = 1
        private var cancelledState = 1
        private var sdkAppId = 0L
        private var initState = 0

        init {
            initSdkAppId()
            TypedValue.complexToFloat(0)
            Seed(0.toByte())
            // With startState 1, j is 122, which is even, so nothing is thrown and initState
            // becomes 122.
            val j = startState + 121
            initState = j % 128
            if (j % 2 != 0) {
                throw NullPointerException()
            }
        }

        private fun initSdkAppId() {
            sdkAppId = -8511915415774258324
        }

    }

    private fun userAgent(): DeviceParameterResult.Success.StringValue {
        val j = cancelledState + 47
        stateIndex = j % 128
        if (j % 2 != 0) {
            val defaultUserAgent: String = WebSettings.getDefaultUserAgent(application)
            DeviceParameterResult.Success.StringValue(defaultUserAgent)
            throw NullPointerException()
        }
        val defaultUserAgent: String = WebSettings.getDefaultUserAgent(application)
        val value = DeviceParameterResult.Success.StringValue(defaultUserAgent)
        // This value is overwritten by the caller right after it returns.
        stateIndex = (cancelledState + 119) % 128
        return value
    }

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // With stateIndex 0, cancelledState becomes 105. userAgent then gets j = 152, which is
        // even. Back here, j = 144 is also even, and stateIndex becomes 16.
        cancelledState = (stateIndex + 105) % 128
        val value: DeviceParameterResult = userAgent()
        val j = cancelledState + 39
        stateIndex = j % 128
        if (j % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }


}

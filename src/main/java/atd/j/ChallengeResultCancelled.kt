/*
 * Builds device-parameter objects for authentication requests, each one from an Application or
 * from nothing. The class holds a collection of restricted parameter names and hands a map, a name
 * and a supplier on to computeValue. Its companion keeps two shared counters, flowCounter and
 * flowState, with no locking. Each direct factory reads one counter, adds a fixed step, reduces
 * the sum modulo 128 and writes the result into the other counter, so the two pass a value back
 * and forth. The two indirect factories build nothing themselves and leave the counters untouched.
 * They pass the Application to computeValue and cast what it returns.
 */
package atd.j

import android.app.Application
import atd.keys.DeviceParameterResultFailure
import atd.keys.DeviceParameterResultSuccessLongValue
import atd.keys.constructorimpl
import atd.keys.onOptionsItemSelected
import atd.keys.registerForContextMenu
import atd.keys.requireNonNull
import atd.keys.unregisterForContextMenu
import atd.n.ChallengeResultKt
import atd.n.ChallengeStatusHandler
import atd.basicparams.runtimeError
import atd.results.ChallengeResult
import atd.q.ChallengeResultError
import atd.u.BuildConfig
import atd.u.ChallengeResultTimeout
import atd.u.ChallengeStatusReceiver
import atd.u.ErrorMessage
import atd.u.InitializeResultFailure
import atd.u.InitializeResultSuccess
import atd.appparams.getAdditionalDetails
import atd.appparams.getMessageVersion
import atd.appparams.getTransactionID
import atd.appparams.onCompletion
import atd.x.ChallengeResultCompleted
import atd.x.CompletionEvent
import annotations.Marker

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import java.nio.ByteBuffer
import functions.ParameterSupplier

/**
 * Everything except the constructor and collectParameter sits in the companion, so the factories
 * share one set of counters across all instances.
 */
class ChallengeResultCancelled(
    @Marker private val restrictedParameters: Collection<String>,
) {

    /**
     * The result of computeValue is discarded, so this method returns nothing. The args array
     * holds the receiver, map, name and supplier in that order.
     */
    private fun collectParameter(
        map: MutableMap<String, DeviceParameterResult>,
        name: String,
        supplier: ParameterSupplier<out com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters>,
    ) {
        val args: Array<Any?> = arrayOf(this, map, name, supplier)
        val deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        // getSDKReferenceNumber is called here and again as the first argument below. The two
        // reads therefore happen at different moments, with this one coming first.
        val sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        computeValue(
            unregisterForContextMenu.getSDKReferenceNumber(),
            DeviceParameterResultFailure.AuthenticationRequestParameters(),
            1295781295,
            args,
            deviceData,
            sdkReferenceNumber,
            -1295781264,
        )
    }

    companion object {
        private var decodeTable: ByteArray? = null
        private const val decodeTableOffset = 0

        // Opaque counters that every factory below advances.
        private var outerFlowCounter = 0
        private var outerFlowState = 0
        /**
         * Each step constant is at most 125 and each stored value is below 128, so every sum stays
         * under 253. Starting from the non-negative values set in init, both counters stay in the
         * range 0 to 127.
         */
        private var flowCounter = 0
        private var flowState = 0

        private var encodedChars: CharArray? = null
        private var charKey: Long = 0

        /**
         * This runs once, when the companion is first initialized, so every factory sees counters
         * that have already been set.
         */
        init {
            // initStatics runs before the four assignments below, so those assignments decide the
            // starting counters whatever it sets.
            initStatics()
            outerFlowCounter = 0
            outerFlowState = 1
            flowCounter = 0
            flowState = 1
            // The array holds 684 chars, and exactly that many are copied into it from the buffer.
            val chars = CharArray(684)
            // The encoded text is stored as ISO-8859-1 bytes and read back as UTF-16 chars.
            ByteBuffer.wrap("".toByteArray(charset("ISO-8859-1"))).asCharBuffer().get(chars, 0, 684)
            encodedChars = chars
            charKey = 6879311061816599649L
        }

        /**
         * Traced from the starting values, the first call gives i = 0 + 75 = 75, so flowState
         * becomes 75. Because 75 is odd, the branch is skipped.
         */
        private fun createStatusHandler(): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val handler = ChallengeStatusHandler()
            val i = flowCounter + 75
            flowState = i % 128
            if (i % 2 == 0) {
                val i1 = 40 / 0
            }
            return handler
        }

        /**
         * This factory reads flowState and writes flowCounter, the reverse of createStatusHandler.
         * Starting from flowState = 1, it gives i = 126, so flowCounter becomes 126.
         */
        private fun createCancelledParameter(
            application: Application
        ): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val cancelled = atd.j.ChallengeResultCancelled(application)
            val i = flowState + 125
            flowCounter = i % 128
            if (i % 2 != 0) {
                val i1 = 97 / 0
            }
            return cancelled
        }

        private fun createResultKtParameter(
            application: Application
        ): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val kt = ChallengeResultKt(application)
            // This factory has no branch, so it always returns the object it built. With
            // flowCounter at 0, flowState becomes 43.
            flowState = (flowCounter + 43) % 128
            return kt
        }

        /**
         * This is one of two factories that take no Application. The object comes from a call that
         * takes no arguments.
         */
        private fun createRuntimeErrorParameter(): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val error = runtimeError()
            val i = flowState + 125
            flowCounter = i % 128
            if (i % 2 != 0) {
                val i1 = 6 / 0
            }
            return error
        }

        private fun createTimeoutParameter(
            application: Application
        ): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val timeout = ChallengeResultTimeout(application)
            // With flowState at 75, this gives (75 + 101) % 128 = 48.
            flowCounter = (flowState + 101) % 128
            return timeout
        }

        private fun createSdkTransactionIdParameter(
            application: Application
        ): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            // The package name is written out in full, which picks the atd.appparams function
            // rather than an imported one.
            val id = atd.appparams.getSDKTransactionID(application)
            val i = flowCounter + 33
            flowState = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            return id
        }

        private fun createCompletionParameter(
            application: Application
        ): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val completion = onCompletion(application)
            flowCounter = (flowState + 31) % 128
            return completion
        }

        /**
         * The return type is Any rather than the parameters type. The object is built from the
         * single byte 0.
         */
        private fun createDefaultParameters(args: Array<Any?>): Any {
            val parameters = atd.basicparams.AuthenticationRequestParameters(0.toByte())
            val i = flowCounter + 7
            flowState = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            return parameters
        }

        /**
         * This constructs the same ChallengeResultKt type as createResultKtParameter. The step is
         * 61, and it reads flowState, while that one reads flowCounter.
         */
        private fun createAppResultKtParameter(
            application: Application
        ): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val kt = atd.n.ChallengeResultKt(application)
            val i = flowState + 61
            flowCounter = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            return kt
        }

        private fun createStatusReceiverParameter(
            application: Application
        ): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val receiver = ChallengeStatusReceiver(application)
            // With flowState at 3, this gives (3 + 115) % 128 = 118.
            flowCounter = (flowState + 115) % 128
            return receiver
        }

        private fun createAppRuntimeErrorParameter(
            application: Application
        ): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val error = atd.appparams.runtimeError(application)
            flowState = (flowCounter + 103) % 128
            return error
        }

        /**
         * A null from computeValue comes back as null. A non-null result of any other type makes
         * the cast throw ClassCastException.
         */
        private fun createIndirectParameter(
            application: Application
        ): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters? {
            val args: Array<Any?> = arrayOf(application)
            // Kotlin evaluates arguments left to right, so the call on this line and the next one
            // run before the two getDeviceData calls in the argument list.
            val i = registerForContextMenu.AuthenticationRequestParameters()
            val sdkReferenceNumber = requireNonNull.getSDKReferenceNumber()
            return computeValue(
                DeviceParameterResultSuccessLongValue.getDeviceData(),
                DeviceParameterResultSuccessLongValue.getDeviceData(),
                -1737046902,
                args,
                i,
                sdkReferenceNumber,
                1737046925,
            ) as com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters?
        }

        /**
         * This reads flowCounter and writes flowState, with a step of 13.
         */
        private fun createAppParameters(
            application: Application
        ): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val parameters = atd.appparams.AuthenticationRequestParameters(application)
            val i = flowCounter + 13
            flowState = i % 128
            if (i % 2 == 0) {
                val i1 = 50 / 0
            }
            return parameters
        }

        /**
         * This works like createIndirectParameter, but the reference number is read before i and
         * is also passed before it.
         */
        private fun createIndirectSecondaryParameter(
            application: Application
        ): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters? {
            val args: Array<Any?> = arrayOf(application)
            val sdkReferenceNumber = constructorimpl.getSDKReferenceNumber()
            val i = onOptionsItemSelected.AuthenticationRequestParameters()
            return computeValue(
                DeviceParameterResultFailure.AuthenticationRequestParameters(),
                onOptionsItemSelected.AuthenticationRequestParameters(),
                1613043314,
                args,
                sdkReferenceNumber,
                i,
                -1613043312,
            ) as com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters?
        }

        /**
         * This builds the same type as createCancelledParameter. The only difference is the step
         * of 55 and the missing branch.
         */
        private fun createAppCancelledParameter(
            application: Application
        ): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val cancelled = atd.j.ChallengeResultCancelled(application)
            flowCounter = (flowState + 55) % 128
            return cancelled
        }

        /**
         * The message version object comes from getMessageVersion. flowCounter receives (flowState
         * + 77) % 128.
         */
        private fun createMessageVersionParameter(
            application: Application
        ): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val version = getMessageVersion(application)
            val i = flowState + 77
            flowCounter = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            return version
        }

        private fun createTransactionIdParameter(
            application: Application
        ): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            // The object comes from getTransactionID. Its name differs from the SDK transaction ID
            // factory, which calls getSDKTransactionID.
            val id = getTransactionID(application)
            flowState = (flowCounter + 73) % 128
            return id
        }

        private fun createBuildConfigParameter(
            application: Application
        ): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val config = BuildConfig(application)
            // With flowCounter at 100, this gives (100 + 41) % 128 = 13.
            flowState = (flowCounter + 41) % 128
            return config
        }

        /**
         * A step of 1 means flowState ends up one more than flowCounter, wrapping from 127 to 0.
         */
        private fun createExtraParameters(
            application: Application
        ): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val parameters = atd.extraparams.AuthenticationRequestParameters(application)
            val i = flowCounter + 1
            flowState = i % 128
            if (i % 2 == 0) {
                val i1 = 19 / 0
            }
            return parameters
        }

        /**
         * This builds the same handler type as createStatusHandler but reads flowState and writes
         * flowCounter. For example, 10 becomes 83.
         */
        private fun createAuxStatusHandler(): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val handler = atd.n.ChallengeStatusHandler()
            flowCounter = (flowState + 73) % 128
            return handler
        }

        private fun createReferenceNumberParameter(
            application: Application
        ): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            // The package name is written out in full to pick the getSDKReferenceNumber from
            // atd.refparams, which takes the Application.
            val number = atd.refparams.getSDKReferenceNumber(application)
            flowState = (flowCounter + 109) % 128
            return number
        }

        private fun createAdditionalDetailsParameter(
            application: Application
        ): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            // Here flowState receives (flowCounter + 113) % 128. For example, 20 becomes 5.
            val details = getAdditionalDetails(application)
            flowState = (flowCounter + 113) % 128
            return details
        }

        /**
         * This builds a ChallengeResultCompleted from the Application. flowCounter receives
         * (flowState + 109) % 128, so 19 becomes 0.
         */
        private fun createCompletedParameter(
            application: Application
        ): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val completed = ChallengeResultCompleted(application)
            flowCounter = (flowState + 109) % 128
            return completed
        }
    }

}

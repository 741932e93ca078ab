/*
 * Builds AuthenticationRequestParameters objects for an Application, with one private companion
 * factory per concrete type. A few factories instead hand the Application to dispatch and cast
 * what comes back. The direct factories build their object first, then step one of two shared
 * counters, sdkState or deviceState. Each new value is the other counter plus an odd constant,
 * modulo 128. Some of them then test the new counter's parity and throw NullPointerException or
 * ArithmeticException instead of returning, so whether a call succeeds depends on which calls came
 * before it; the dispatch-based factories leave both counters untouched.
 */
package atd.j

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters

import atd.bb.DeviceParameterResultSuccessLongValue
import atd.bb.boximpl
import atd.bb.constructorimpl
import atd.bb.equalsimpl
import atd.bb.equalsimpl0
import atd.bb.onOptionsItemSelected
import atd.bb.requireNonLessThan
import atd.bb.requireNonNull
import atd.bb.setAccessibilityDataSensitive
import atd.bb.setAccessibilityLiveRegion
import atd.bb.unboximpl
import atd.bb.unregisterForContextMenu

/**
 * The class body declares nothing outside the companion, so all the behaviour below belongs to the
 * class rather than to instances.
 */
@Suppress("unchecked_cast", "UNUSED_EXPRESSION", "UNUSED_VARIABLE", "UNUSED", "FoldInitializerAndIfToElvis", "ControlFlowWithEmptyBody", "IfThenToSafeAccess", "CascadeIf", "RemoveRedundantCallsOfConversionMethods")
class ChallengeResultCancelled {



    /**
     * The companion holds a single pair of counters for the whole class, so factories called from
     * different places advance the same values and each call sees whatever the previous call left.
     */
    companion object {
        // Counters stepped by every factory below; their parity picks the guard branches.
        private var sdkState = 0
        /**
         * Both counters start at 0, and each update adds a non-negative odd constant and reduces
         * modulo 128. They therefore stay within 0..127, and the counter written always has the
         * opposite parity of the one it was computed from.
         */
        private var deviceState = 0

        /**
         * No parity guard follows, so this always returns the constructed object; from deviceState
         * 0 it sets sdkState to 57.
         */
        private fun createAbChallengeResultCompleted(application: Application): AuthenticationRequestParameters {
            val abChallengeResultCompleted = atd.ab.ChallengeResultCompleted(application)
            sdkState = (deviceState + 57) % 128
            return abChallengeResultCompleted
        }

        /**
         * The object is built before the counter step, so its constructor runs even on the failing
         * path. With deviceState 0, sdkState becomes 107, which is odd, and the integer division
         * by zero raises ArithmeticException. With deviceState 21, the sum 128 wraps to 0 and the
         * object is returned.
         */
        private fun createXChallengeResultTimeout(application: Application): AuthenticationRequestParameters {
            val xChallengeResultTimeout = atd.x.ChallengeResultTimeout(application)
            sdkState = (deviceState + 107) % 128
            if (sdkState % 2 != 0) {
                val x = 87
                val y = x / 0
            }
            return xChallengeResultTimeout
        }

        /**
         * Takes no Application and passes none to the constructor; it writes deviceState from
         * sdkState, so sdkState 57 makes deviceState 116.
         */
        private fun createLBuildConfig(): AuthenticationRequestParameters {
            val lBuildConfig = atd.l.BuildConfig()
            deviceState = (sdkState + 59) % 128
            return lBuildConfig
        }

        /**
         * Because 21 is odd, deviceState comes out even exactly when sdkState was odd, and that
         * case throws NullPointerException. So sdkState 0 gives 21 and returns, while sdkState 57
         * gives 78 and throws.
         */
        private fun createAbGetSDKTransactionID(application: Application): AuthenticationRequestParameters {
            val abGetSDKTransactionID = atd.ab.getSDKTransactionID(application)
            deviceState = (sdkState + 21) % 128
            if (deviceState % 2 == 0) {
                throw NullPointerException()
            }
            return abGetSDKTransactionID
        }

        /**
         * Unguarded; sdkState 10 gives deviceState 87.
         */
        private fun createNCompleted(application: Application): AuthenticationRequestParameters {
            val nCompleted = atd.n.completed(application)
            deviceState = (sdkState + 77) % 128
            return nCompleted
        }

        /**
         * Reads one value from boximpl and one from unboximpl, then passes them to dispatch along
         * with two further lookups, a pair of int literals and the Application wrapped in a
         * one-element array. The result is cast to AuthenticationRequestParameters, so any other
         * return type surfaces here as ClassCastException. Neither counter is read or written.
         */
        private fun createTransactionResultSuccess(application: Application): AuthenticationRequestParameters {
            val deviceData = boximpl.getDeviceData()
            val sdkReferenceNumber = unboximpl.getSDKReferenceNumber()
            return dispatch(setAccessibilityDataSensitive.getSDKReferenceNumber(), constructorimpl.getSDKReferenceNumber(), 1484741961, arrayOf<Any>(application), deviceData, sdkReferenceNumber, -1484741932) as AuthenticationRequestParameters
        }

        /**
         * Same shape as the timeout factory but with step 123: deviceState 4 gives 127, which is
         * odd, so ArithmeticException follows; deviceState 5 gives 0 and the object is returned.
         */
        private fun createQChallengeResult(application: Application): AuthenticationRequestParameters {
            val qChallengeResult = atd.q.ChallengeResult(application)
            sdkState = (deviceState + 123) % 128
            if (sdkState % 2 != 0) {
                val x = 88
                val y = x / 0
            }
            return qChallengeResult
        }

        /**
         * Unguarded; from deviceState 25 the sum 128 wraps sdkState to 0.
         */
        private fun createUChallengeResultCompleted(application: Application): AuthenticationRequestParameters {
            val uChallengeResultCompleted = atd.u.ChallengeResultCompleted(application)
            sdkState = (deviceState + 103) % 128
            return uChallengeResultCompleted
        }

        /**
         * The two looked-up values come from unboximpl and equalsimpl and are passed in that order
         * after the argument array. The literals differ per dispatch factory and are forwarded as
         * written.
         */
        private fun createTransactionResult(application: Application): AuthenticationRequestParameters {
            val sdkReferenceNumber = unboximpl.getSDKReferenceNumber()
            val deviceData = equalsimpl.getDeviceData()
            return dispatch(constructorimpl.getSDKReferenceNumber(), unregisterForContextMenu.getSDKReferenceNumber(), 1005559720, arrayOf<Any>(application), sdkReferenceNumber, deviceData, -1005559700) as AuthenticationRequestParameters
        }

        /**
         * Unguarded; it overwrites sdkState from deviceState, so the previous sdkState has no
         * effect on this call.
         */
        private fun createKGetDeviceData(application: Application): AuthenticationRequestParameters {
            val kGetDeviceData = atd.k.getDeviceData(application)
            sdkState = (deviceState + 47) % 128
            return kGetDeviceData
        }

        /**
         * Uses the same step 123 as createQChallengeResult but has no guard, so it returns
         * whatever the parity.
         */
        private fun createUGetErrorCode(application: Application): AuthenticationRequestParameters {
            val uGetErrorCode = atd.u.getErrorCode(application)
            sdkState = (deviceState + 123) % 128
            return uGetErrorCode
        }

        /**
         * Unguarded; deviceState 111 gives 128, which is stored as 0.
         */
        private fun createUGetSDKReferenceNumber(application: Application): AuthenticationRequestParameters {
            val uGetSDKReferenceNumber = atd.u.getSDKReferenceNumber(application)
            sdkState = (deviceState + 17) % 128
            return uGetSDKReferenceNumber
        }

        /**
         * Throws NullPointerException when the new sdkState is odd, which with an odd step means
         * deviceState was even. From the initial deviceState 0 it sets 45 and throws.
         */
        private fun createAbChallengeResultCancelled(application: Application): AuthenticationRequestParameters {
            val abChallengeResultCancelled = atd.ab.ChallengeResultCancelled(application)
            sdkState = (deviceState + 45) % 128
            if (sdkState % 2 != 0) {
                throw NullPointerException()
            }
            return abChallengeResultCancelled
        }

        /**
         * Constructs without the Application; deviceState 13 gives 128, which wraps sdkState to 0.
         */
        private fun createNGetMessageVersion(): AuthenticationRequestParameters {
            val nGetMessageVersion = atd.n.getMessageVersion()
            sdkState = (deviceState + 115) % 128
            return nGetMessageVersion
        }

        /**
         * Passes two AuthenticationRequestParameters() lookups as the leading arguments instead of
         * getSDKReferenceNumber or getDeviceData results. These are followed by the unboximpl and
         * DeviceParameterResultSuccessLongValue values.
         */
        private fun createTransactionId(application: Application): AuthenticationRequestParameters {
            val sdkReferenceNumber = unboximpl.getSDKReferenceNumber()
            val deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
            return dispatch(equalsimpl0.AuthenticationRequestParameters(), onOptionsItemSelected.AuthenticationRequestParameters(), 1963733786, arrayOf<Any>(application), sdkReferenceNumber, deviceData, -1963733751) as AuthenticationRequestParameters
        }

        /**
         * Unguarded write of deviceState; sdkState 101 gives 128, which wraps to 0.
         */
        private fun createXChallengeResultKt(application: Application): AuthenticationRequestParameters {
            val xChallengeResultKt = atd.x.ChallengeResultKt(application)
            deviceState = (sdkState + 27) % 128
            return xChallengeResultKt
        }

        /**
         * Passes the DeviceParameterResultSuccessLongValue value before the
         * setAccessibilityDataSensitive value; swapping the two locals would change what dispatch
         * receives.
         */
        private fun createTransactionColor(application: Application): AuthenticationRequestParameters {
            val deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
            val sdkReferenceNumber = setAccessibilityDataSensitive.getSDKReferenceNumber()
            return dispatch(boximpl.getDeviceData(), requireNonNull.getSDKReferenceNumber(), 2119426207, arrayOf<Any>(application), deviceData, sdkReferenceNumber, -2119426177) as AuthenticationRequestParameters
        }

        /**
         * Since 125 is odd, this throws whenever deviceState was even; deviceState 3 gives 128,
         * which wraps to 0, an even value, so the object is returned.
         */
        private fun createWGetDeviceData(application: Application): AuthenticationRequestParameters {
            val wGetDeviceData = atd.w.getDeviceData(application)
            sdkState = (deviceState + 125) % 128
            if (sdkState % 2 != 0) {
                throw NullPointerException()
            }
            return wGetDeviceData
        }

        /**
         * deviceState 0 gives sdkState 29 and throws NullPointerException; deviceState 1 gives 30
         * and returns.
         */
        private fun createKGetSDKAppID(application: Application): AuthenticationRequestParameters {
            val kGetSDKAppID = atd.k.getSDKAppID(application)
            sdkState = (deviceState + 29) % 128
            if (sdkState % 2 != 0) {
                throw NullPointerException()
            }
            return kGetSDKAppID
        }

        /**
         * Division guard: deviceState 0 gives 69, which is odd, so ArithmeticException follows;
         * deviceState 59 gives 128, which wraps to 0, and the object is returned.
         */
        private fun createQChallengeStatusHandler(application: Application): AuthenticationRequestParameters {
            val qChallengeStatusHandler = atd.q.ChallengeStatusHandler(application)
            sdkState = (deviceState + 69) % 128
            if (sdkState % 2 != 0) {
                val x = 85
                val y = x / 0
            }
            return qChallengeStatusHandler
        }

        /**
         * Guards on the deviceState it just wrote: sdkState 37 gives 128, which wraps to 0, so
         * NullPointerException follows; sdkState 0 gives 91 and returns.
         */
        private fun createUCancelled(application: Application): AuthenticationRequestParameters {
            val uCancelled = atd.u.cancelled(application)
            deviceState = (sdkState + 91) % 128
            if (deviceState % 2 == 0) {
                throw NullPointerException()
            }
            return uCancelled
        }

        /**
         * sdkState 1 gives deviceState 68, which is even, so the division throws; sdkState 0 gives
         * 67 and returns.
         */
        private fun createQChallengeResultError(application: Application): AuthenticationRequestParameters {
            val qChallengeResultError = atd.q.ChallengeResultError(application)
            deviceState = (sdkState + 67) % 128
            if (deviceState % 2 == 0) {
                val x = 95
                val y = x / 0
            }
            return qChallengeResultError
        }

        /**
         * Step of 7: sdkState 121 gives 128, which wraps to 0, and throws; sdkState 120 gives 127
         * and returns.
         */
        private fun createUToString(application: Application): AuthenticationRequestParameters {
            val uToString = atd.u.toString(application)
            deviceState = (sdkState + 7) % 128
            if (deviceState % 2 == 0) {
                throw NullPointerException()
            }
            return uToString
        }

        /**
         * Unguarded; deviceState 50 gives 135, which leaves sdkState 7.
         */
        private fun createQGetSDKEphemeralPublicKey(application: Application): AuthenticationRequestParameters {
            val qGetSDKEphemeralPublicKey = atd.q.getSDKEphemeralPublicKey(application)
            sdkState = (deviceState + 85) % 128
            return qGetSDKEphemeralPublicKey
        }

        /**
         * Unguarded; sdkState 47 gives 128, which wraps deviceState to 0.
         */
        private fun createXRuntimeError(application: Application): AuthenticationRequestParameters {
            val xRuntimeError = atd.x.runtimeError(application)
            deviceState = (sdkState + 81) % 128
            return xRuntimeError
        }

        /**
         * Same step and guard as createUCancelled, so the two fail for exactly the same sdkState
         * values.
         */
        private fun createXOnCompletion(application: Application): AuthenticationRequestParameters {
            val xOnCompletion = atd.x.onCompletion(application)
            deviceState = (sdkState + 91) % 128
            if (deviceState % 2 == 0) {
                throw NullPointerException()
            }
            return xOnCompletion
        }

        /**
         * The first looked-up value comes from requireNonLessThan.getSDKTransactionID rather than
         * getSDKReferenceNumber. After the array it passes that transaction value, then the
         * boximpl value.
         */
        private fun createButtonCustomization(application: Application): AuthenticationRequestParameters {
            val sdkTransactionID = requireNonLessThan.getSDKTransactionID()
            val deviceData = boximpl.getDeviceData()
            return dispatch(unboximpl.getSDKReferenceNumber(), unregisterForContextMenu.getSDKReferenceNumber(), 1942536532, arrayOf<Any>(application), sdkTransactionID, deviceData, -1942536504) as AuthenticationRequestParameters
        }

        /**
         * deviceState 0 gives 17 and throws; deviceState 111 gives 128, which wraps to 0, and
         * returns.
         */
        private fun createQChallengeStatusReceiver(application: Application): AuthenticationRequestParameters {
            val qChallengeStatusReceiver = atd.q.ChallengeStatusReceiver(application)
            sdkState = (deviceState + 17) % 128
            if (sdkState % 2 != 0) {
                throw NullPointerException()
            }
            return qChallengeStatusReceiver
        }

        /**
         * The literal ahead of the array is negative and the trailing one positive, the reverse of
         * most dispatch factories here; both are forwarded unchanged after the unboximpl and
         * equalsimpl0 values.
         */
        private fun createTransactionResultWidth(application: Application): AuthenticationRequestParameters {
            val sdkReferenceNumber = unboximpl.getSDKReferenceNumber()
            val requestParameters = equalsimpl0.AuthenticationRequestParameters()
            return dispatch(setAccessibilityLiveRegion.AuthenticationRequestParameters(), requireNonNull.getSDKReferenceNumber(), -1259735520, arrayOf<Any>(application), sdkReferenceNumber, requestParameters, 1259735523) as AuthenticationRequestParameters
        }

        /**
         * Unguarded; sdkState 71 gives 128, which wraps deviceState to 0.
         */
        private fun createUChallengeStatusHandler(application: Application): AuthenticationRequestParameters {
            val uChallengeStatusHandler = atd.u.ChallengeStatusHandler(application)
            deviceState = (sdkState + 57) % 128
            return uChallengeStatusHandler
        }

        /**
         * Same step 67 as createQChallengeResultError but without its guard, so the counter check
         * never makes it throw.
         */
        private fun createXChallengeResultCancelled(application: Application): AuthenticationRequestParameters {
            val xChallengeResultCancelled = atd.x.ChallengeResultCancelled(application)
            deviceState = (sdkState + 67) % 128
            return xChallengeResultCancelled
        }

        /**
         * Unguarded; sdkState 117 gives 128, which wraps deviceState to 0.
         */
        private fun createUHashCode(application: Application): AuthenticationRequestParameters {
            val uHashCode = atd.u.hashCode(application)
            deviceState = (sdkState + 11) % 128
            return uHashCode
        }

        /**
         * Unguarded; sdkState 0 gives deviceState 71.
         */
        private fun createXCancelled(application: Application): AuthenticationRequestParameters {
            val xCancelled = atd.x.cancelled(application)
            deviceState = (sdkState + 71) % 128
            return xCancelled
        }

        /**
         * Smallest step here: deviceState 0 gives 5, which is odd, so NullPointerException
         * follows; deviceState 123 gives 128, which wraps to 0, and returns.
         */
        private fun createAbChallengeStatusHandler(application: Application): AuthenticationRequestParameters {
            val abChallengeStatusHandler = atd.ab.ChallengeStatusHandler(application)
            sdkState = (deviceState + 5) % 128
            if (sdkState % 2 != 0) {
                throw NullPointerException()
            }
            return abChallengeStatusHandler
        }

        /**
         * deviceState 15 gives 128, which wraps to 0, and returns; deviceState 16 gives 129, which
         * becomes 1, and throws.
         */
        private fun createXGetSDKReferenceNumber(application: Application): AuthenticationRequestParameters {
            val xGetSDKReferenceNumber = atd.x.getSDKReferenceNumber(application)
            sdkState = (deviceState + 113) % 128
            if (sdkState % 2 != 0) {
                throw NullPointerException()
            }
            return xGetSDKReferenceNumber
        }

        /**
         * Same step 17 and guard as createQChallengeStatusReceiver, so both throw for the same
         * deviceState values.
         */
        private fun createWChallengeResultCompleted(application: Application): AuthenticationRequestParameters {
            val wChallengeResultCompleted = atd.w.ChallengeResultCompleted(application)
            sdkState = (deviceState + 17) % 128
            if (sdkState % 2 != 0) {
                throw NullPointerException()
            }
            return wChallengeResultCompleted
        }

        /**
         * sdkState 41 gives 128, which wraps deviceState to 0, an even value, so
         * ArithmeticException follows; sdkState 0 gives 87 and returns.
         */
        private fun createXTimedout(application: Application): AuthenticationRequestParameters {
            val xTimedout = atd.x.timedout(application)
            deviceState = (sdkState + 87) % 128
            if (deviceState % 2 == 0) {
                val x = 90
                val y = x / 0
            }
            return xTimedout
        }

        /**
         * Unguarded; sdkState 13 gives 128, which wraps deviceState to 0.
         */
        private fun createXCompleted(application: Application): AuthenticationRequestParameters {
            val xCompleted = atd.x.completed(application)
            deviceState = (sdkState + 115) % 128
            return xCompleted
        }

        /**
         * Unguarded; deviceState 31 gives 128, which wraps sdkState to 0.
         */
        private fun createUInitializeResultSuccess(application: Application): AuthenticationRequestParameters {
            val uInitializeResultSuccess = atd.u.InitializeResultSuccess(application)
            sdkState = (deviceState + 97) % 128
            return uInitializeResultSuccess
        }

        /**
         * Unguarded; its step 27 matches createXChallengeResultKt, so both leave deviceState at
         * the same value for a given sdkState.
         */
        private fun createOGetMessageVersion(application: Application): AuthenticationRequestParameters {
            val oGetMessageVersion = atd.o.getMessageVersion(application)
            deviceState = (sdkState + 27) % 128
            return oGetMessageVersion
        }

        /**
         * Unguarded; deviceState 51 gives 128, which wraps sdkState to 0.
         */
        private fun createWAuthenticationRequestParameters(application: Application): AuthenticationRequestParameters {
            val wAuthenticationRequestParameters = atd.w.AuthenticationRequestParameters(application)
            sdkState = (deviceState + 77) % 128
            return wAuthenticationRequestParameters
        }

        /**
         * Reads requireNonLessThan.getSDKTransactionID twice and passes both reads in order; the
         * two literals here are exact negatives of each other.
         */
        private fun createWarningSeverity(application: Application): AuthenticationRequestParameters {
            val firstTransactionID = requireNonLessThan.getSDKTransactionID()
            val secondTransactionID = requireNonLessThan.getSDKTransactionID()
            return dispatch(requireNonNull.getSDKReferenceNumber(), constructorimpl.getSDKReferenceNumber(), -655913570, arrayOf<Any>(application), firstTransactionID, secondTransactionID, 655913570) as AuthenticationRequestParameters
        }

        /**
         * Unguarded; deviceState 81 gives 128, which wraps sdkState to 0.
         */
        private fun createAbChallengeResultTimeout(application: Application): AuthenticationRequestParameters {
            val abChallengeResultTimeout = atd.ab.ChallengeResultTimeout(application)
            sdkState = (deviceState + 47) % 128
            return abChallengeResultTimeout
        }

        /**
         * Unguarded; same step 97 as createUInitializeResultSuccess.
         */
        private fun createXChallengeResult(application: Application): AuthenticationRequestParameters {
            val xChallengeResult = atd.x.ChallengeResult(application)
            sdkState = (deviceState + 97) % 128
            return xChallengeResult
        }

        /**
         * Unguarded; sdkState 27 gives 128, which wraps deviceState to 0.
         */
        private fun createAbGetSDKAppID(application: Application): AuthenticationRequestParameters {
            val abGetSDKAppID = atd.ab.getSDKAppID(application)
            deviceState = (sdkState + 101) % 128
            return abGetSDKAppID
        }

        /**
         * sdkState 95 gives 128, which wraps to 0, an even value, so NullPointerException follows;
         * sdkState 0 gives 33 and returns.
         */
        private fun createAbGetSDKEphemeralPublicKey(application: Application): AuthenticationRequestParameters {
            val abGetSDKEphemeralPublicKey = atd.ab.getSDKEphemeralPublicKey(application)
            deviceState = (sdkState + 33) % 128
            if (deviceState % 2 == 0) {
                throw NullPointerException()
            }
            return abGetSDKEphemeralPublicKey
        }

        /**
         * sdkState 17 gives 128, which wraps to 0, and the division raises ArithmeticException;
         * sdkState 16 gives 127 and returns.
         */
        private fun createAbGetTransactionStatus(application: Application): AuthenticationRequestParameters {
            val abGetTransactionStatus = atd.ab.getTransactionStatus(application)
            deviceState = (sdkState + 111) % 128
            if (deviceState % 2 == 0) {
                val x = 72
                val y = x / 0
            }
            return abGetTransactionStatus
        }

        /**
         * Unguarded; sdkState 81 gives 128, which wraps deviceState to 0.
         */
        private fun createWBuildConfig(application: Application): AuthenticationRequestParameters {
            val wBuildConfig = atd.w.BuildConfig(application)
            deviceState = (sdkState + 47) % 128
            return wBuildConfig
        }
    }
}

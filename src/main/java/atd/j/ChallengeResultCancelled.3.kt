/*
 * Builds AuthenticationRequestParameters objects, almost all from an Application, through private
 * factories in the companion. Each factory either constructs the object with a class from another
 * atd package or asks the getSDKReferenceNumber dispatcher for it. Every direct factory also moves
 * one of two shared counters: it reads branchState or branchShadow, adds an odd constant, and
 * stores the sum modulo 128 in the other counter. Some of them then throw, depending on the parity
 * of that sum. Whether such a factory returns therefore depends on which factories ran before it
 * and in what order. The dispatcher-backed factories leave both counters untouched.
 */
package atd.j

import android.app.Application

import atd.bb.DeviceParameterResultFailure
import atd.bb.DeviceParameterResultSuccessLongValue
import atd.bb.constructorimpl
import atd.bb.equalsimpl
import atd.bb.equalsimpl0
import atd.bb.onOptionsItemSelected
import atd.bb.registerForContextMenu
import atd.bb.requireNonLessThan
import atd.bb.requireNonNull
import atd.bb.setAccessibilityDataSensitive
import atd.bb.setAccessibilityLiveRegion
import atd.bb.unboximpl
import atd.bb.unregisterForContextMenu
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters

/**
 * Has no instance members, so creating an instance gives nothing; all behaviour and state sit in
 * the companion.
 */
class ChallengeResultCancelled {

    /**
     * Both counters live in the companion, so every caller in the process sees the same values.
     * Each update is a plain unsynchronized read, add and store.
     */
    companion object {
        // Rolling state shared by the factories below; its parity picks the failing branch.
        private var branchState: Int = 0
        /**
         * Partner of branchState: factories that read branchState write here, and those that read
         * branchShadow write branchState. Every write is reduced modulo 128, so both stay in
         * 0..127. Because 128 is even, the stored value keeps the parity of the unreduced sum.
         * Every constant added is odd, so a factory that reads branchShadow and checks for an odd
         * sum fails exactly when branchShadow is even. One that reads branchState and checks for
         * an even sum fails exactly when branchState is odd.
         */
        private var branchShadow: Int = 0
        private var charTable: CharArray? = null

        /**
         * Takes no Application. From branchState 0 it sets branchShadow to 3, which is odd, so a
         * later getSDKVersion sees 3 + 81 = 84 and returns normally.
         */
        @JvmStatic
        private fun getSDKTransactionID(): AuthenticationRequestParameters {
            // The object is built before the counter moves, so any side effects of construction
            // happen even if a later call fails.
            val parameters = atd.n.ChallengeResultCompleted()
            branchShadow = (branchState + 3) % 128
            return parameters
        }

        /**
         * Throws when branchShadow is even. At start-up branchShadow is 0, and 0 + 81 = 81 is odd,
         * so this throws unless a branchShadow-writing factory has run first.
         */
        @JvmStatic
        private fun getSDKVersion(application: Application): AuthenticationRequestParameters {
            val parameters = atd.ab.BuildConfig(application)
            val nextState = branchShadow + 81
            // branchState is written before the parity test, so the counter advances even on the
            // throwing path, and the object built above is then dropped.
            branchState = nextState % 128
            if (nextState % 2 != 0) {
                throw NullPointerException()
            }
            return parameters
        }

        // Resolved through the shared dispatcher with opaque keys.
        @JvmStatic
        private fun getScreenCustomization(application: Application): AuthenticationRequestParameters? {
            // The Application is the only element of the argument array handed to the dispatcher.
            val arguments = arrayOf<Any>(application)
            val firstKey = setAccessibilityDataSensitive.getSDKReferenceNumber()
            val secondKey = equalsimpl0.AuthenticationRequestParameters()
            // The cast to a nullable type passes a null result straight through. A non-null result
            // of any other type raises ClassCastException here.
            return getSDKReferenceNumber(requireNonLessThan.getSDKTransactionID(),
                    DeviceParameterResultFailure.AuthenticationRequestParameters(), -1344704251, arguments, firstKey, secondKey,
                    1344704276) as AuthenticationRequestParameters?
        }

        /**
         * Throws when branchState is odd. For example, branchState 84 gives 84 + 65 = 149, which
         * is odd, so it returns and branchShadow becomes 149 % 128 = 21.
         */
        @JvmStatic
        private fun getSelectionIndicatorTintColor(application: Application): AuthenticationRequestParameters {
            val parameters = atd.x.ChallengeResultError(application)
            val nextState = branchState + 65
            branchShadow = nextState % 128
            if (nextState % 2 == 0) {
                throw NullPointerException()
            }
            return parameters
        }

        /**
         * Never throws. Continuing the trace, branchState 21 stores (21 + 91) % 128 = 112 into
         * branchShadow.
         */
        @JvmStatic
        private fun getSeverity(application: Application): AuthenticationRequestParameters {
            val parameters = atd.w.getSDKTransactionID(application)
            branchShadow = (branchState + 91) % 128
            return parameters
        }

        /**
         * Never throws. From branchShadow 112 the sum is 165, which is stored as 37 in
         * branchState.
         */
        @JvmStatic
        private fun getStatusBarColor(application: Application): AuthenticationRequestParameters {
            val parameters = atd.x.getTransactionStatus(application)
            branchState = (branchShadow + 53) % 128
            return parameters
        }

        /**
         * Throws when branchState is odd, since an odd value plus 17 is even.
         */
        @JvmStatic
        private fun getTextBoxCustomization(application: Application): AuthenticationRequestParameters {
            val parameters = atd.o.getSDKTransactionID(application)
            val nextState = branchState + 17
            branchShadow = nextState % 128
            if (nextState % 2 == 0) {
                throw NullPointerException()
            }
            return parameters
        }

        /**
         * Same dispatcher path as getScreenCustomization, with a different second key and
         * dispatcher arguments. The same cast rules apply.
         */
        @JvmStatic
        private fun getTextColor(application: Application): AuthenticationRequestParameters? {
            val arguments = arrayOf<Any>(application)
            val firstKey = setAccessibilityDataSensitive.getSDKReferenceNumber()
            val secondKey = equalsimpl.getDeviceData()
            return getSDKReferenceNumber(requireNonLessThan.getSDKTransactionID(),
                    requireNonNull.getSDKReferenceNumber(), -1451071240, arguments, firstKey, secondKey, 1451071276) as AuthenticationRequestParameters?
        }

        /**
         * A sum above 127 wraps: branchShadow 120 gives 147, stored as 19.
         */
        @JvmStatic
        private fun getTextFontName(application: Application): AuthenticationRequestParameters {
            val parameters = atd.w.getAdditionalDetails(application)
            branchState = (branchShadow + 27) % 128
            return parameters
        }

        /**
         * Adds 1, the smallest constant in this file, yet it still flips parity like every other
         * step, so branchState ends with the opposite parity to branchShadow.
         */
        @JvmStatic
        private fun getTextFontSize(application: Application): AuthenticationRequestParameters {
            val parameters = atd.w.ChallengeResultTimeout(application)
            branchState = (branchShadow + 1) % 128
            return parameters
        }

        /**
         * Never throws. It writes branchShadow from branchState plus 93, which turns an even
         * branchState into an odd branchShadow.
         */
        @JvmStatic
        private fun getToolbarCustomization(application: Application): AuthenticationRequestParameters {
            val parameters = atd.r.AuthenticationRequestParameters(application)
            branchShadow = (branchState + 93) % 128
            return parameters
        }

        @JvmStatic
        private fun getTransaction(application: Application): AuthenticationRequestParameters {
            val parameters = atd.k.getSDKReferenceNumber(application)
            branchState = (branchShadow + 53) % 128
            return parameters
        }

        /**
         * Throws when branchState is odd. For example, 3 + 59 = 62 fails, while 4 + 59 = 63
         * returns.
         */
        @JvmStatic
        private fun getTransactionID(application: Application): AuthenticationRequestParameters {
            val parameters = atd.u.InitializeResultFailure(application)
            val nextState = branchState + 59
            branchShadow = nextState % 128
            if (nextState % 2 == 0) {
                throw NullPointerException()
            }
            return parameters
        }

        /**
         * Follows the same rule as getTransactionID with 43 as the step, so the same branchState
         * values pass and fail.
         */
        @JvmStatic
        private fun getTransactionStatus(application: Application): AuthenticationRequestParameters {
            val parameters = atd.u.getTransactionStatus(application)
            val nextState = branchState + 43
            branchShadow = nextState % 128
            if (nextState % 2 == 0) {
                throw NullPointerException()
            }
            return parameters
        }

        /**
         * Never throws. branchShadow 60 gives (60 + 75) % 128 = 7.
         */
        @JvmStatic
        private fun getWarnings(application: Application): AuthenticationRequestParameters {
            val parameters = atd.ab.getMessageVersion(application)
            branchState = (branchShadow + 75) % 128
            return parameters
        }

        /**
         * Takes an Application, so it is an overload beside the inherited no-argument hashCode,
         * not an override. It goes through the dispatcher like the other nullable factories.
         */
        @JvmStatic
        private fun hashCode(application: Application): AuthenticationRequestParameters? {
            val arguments = arrayOf<Any>(application)
            val firstKey = onOptionsItemSelected.AuthenticationRequestParameters()
            val secondKey = unboximpl.getSDKReferenceNumber()
            return getSDKReferenceNumber(setAccessibilityDataSensitive.getSDKReferenceNumber(),
                    requireNonNull.getSDKReferenceNumber(), 347377589, arguments, firstKey, secondKey, -347377579) as AuthenticationRequestParameters?
        }

        /**
         * Throws when branchShadow is even. For example, 10 + 39 = 49 is odd and fails.
         */
        @JvmStatic
        private fun hide(application: Application): AuthenticationRequestParameters {
            val parameters = atd.u.ErrorMessage(application)
            val nextState = branchShadow + 39
            branchState = nextState % 128
            if (nextState % 2 != 0) {
                throw NullPointerException()
            }
            return parameters
        }

        /**
         * Never throws. It uses step 53, the same as getStatusBarColor and getTransaction, so all
         * three leave branchState with the same value.
         */
        @JvmStatic
        private fun initialize(application: Application): AuthenticationRequestParameters {
            val parameters = atd.ab.ChallengeResultKt(application)
            branchState = (branchShadow + 53) % 128
            return parameters
        }

        /**
         * The failing branch divides an Int by zero, which on the JVM raises ArithmeticException
         * rather than NullPointerException. It fires when branchState is odd, for example 1 + 9 =
         * 10.
         */
        @JvmStatic
        private fun onCompletion(application: Application): AuthenticationRequestParameters {
            val parameters = atd.u.completed(application)
            val nextState = branchState + 9
            branchShadow = nextState % 128
            if (nextState % 2 == 0) {
                val divisionTrap = 57 / 0
            }
            return parameters
        }

        /**
         * Raises ArithmeticException when branchShadow is even. At start-up 0 + 9 = 9 is odd, so
         * it fails.
         */
        @JvmStatic
        private fun parseHexColorCode(application: Application): AuthenticationRequestParameters {
            val parameters = atd.w.ChallengeStatusReceiver(application)
            val nextState = branchShadow + 9
            branchState = nextState % 128
            if (nextState % 2 != 0) {
                val divisionTrap = 61 / 0
            }
            return parameters
        }

        /**
         * Never throws. It stores branchState plus 9 into branchShadow.
         */
        @JvmStatic
        private fun parseTypeface(application: Application): AuthenticationRequestParameters {
            val parameters = atd.w.ChallengeResultKt(application)
            branchShadow = (branchState + 9) % 128
            return parameters
        }

        /**
         * Never throws. branchShadow 100 gives 143, stored as 15.
         */
        @JvmStatic
        private fun protocolError(application: Application): AuthenticationRequestParameters {
            val parameters = atd.u.getErrorDescription(application)
            branchState = (branchShadow + 43) % 128
            return parameters
        }

        /**
         * Throws NullPointerException when branchShadow is even. branchShadow 5 gives 26, so it
         * returns and branchState becomes 26.
         */
        @JvmStatic
        private fun requireHexColorCode(application: Application): AuthenticationRequestParameters {
            val parameters = atd.q.ChallengeResultCancelled(application)
            val nextState = branchShadow + 21
            branchState = nextState % 128
            if (nextState % 2 != 0) {
                throw NullPointerException()
            }
            return parameters
        }

        /**
         * Never throws. It writes branchState from branchShadow plus 39.
         */
        @JvmStatic
        private fun requireNonEmpty(application: Application): AuthenticationRequestParameters {
            val parameters = atd.q.getMessageVersion(application)
            branchState = (branchShadow + 39) % 128
            return parameters
        }

        /**
         * Never throws. It writes branchState from branchShadow plus 23.
         */
        @JvmStatic
        private fun requireNonNegative(application: Application): AuthenticationRequestParameters {
            val parameters = atd.q.BuildConfig(application)
            branchState = (branchShadow + 23) % 128
            return parameters
        }

        /**
         * Takes no Application, like getSDKTransactionID. It throws when branchShadow is even,
         * including the initial 0, since 0 + 19 = 19 is odd.
         */
        @JvmStatic
        private fun runtimeError(): AuthenticationRequestParameters {
            val parameters = atd.l.ChallengeResultTimeout()
            val nextState = branchShadow + 19
            branchState = nextState % 128
            if (nextState % 2 != 0) {
                throw NullPointerException()
            }
            return parameters
        }

        /**
         * Throws when branchState is odd. branchState 61 gives 128, which is even, so it throws
         * and branchShadow is left at 0.
         */
        @JvmStatic
        private fun setBackgroundColor(application: Application): AuthenticationRequestParameters {
            val parameters = atd.w.getSDKEphemeralPublicKey(application)
            val nextState = branchState + 67
            branchShadow = nextState % 128
            if (nextState % 2 == 0) {
                throw NullPointerException()
            }
            return parameters
        }

        /**
         * Raises ArithmeticException when branchShadow is even. branchShadow 29 gives 128, which
         * is even, so it returns and branchState wraps to 0.
         */
        @JvmStatic
        private fun setBorderColor(application: Application): AuthenticationRequestParameters {
            val parameters = atd.q.completed(application)
            val nextState = branchShadow + 99
            branchState = nextState % 128
            if (nextState % 2 != 0) {
                val divisionTrap = 11 / 0
            }
            return parameters
        }

        /**
         * Calls onOptionsItemSelected.AuthenticationRequestParameters() once for each key, so both
         * keys come from the same source.
         */
        @JvmStatic
        private fun setBorderWidth(application: Application): AuthenticationRequestParameters? {
            val arguments = arrayOf<Any>(application)
            val firstKey = onOptionsItemSelected.AuthenticationRequestParameters()
            val secondKey = onOptionsItemSelected.AuthenticationRequestParameters()
            return getSDKReferenceNumber(setAccessibilityDataSensitive.getSDKReferenceNumber(),
                    equalsimpl.getDeviceData(), -1782665862, arguments, firstKey, secondKey, 1782665881) as AuthenticationRequestParameters?
        }

        /**
         * Never throws. branchState 100 gives 137, stored as 9 in branchShadow.
         */
        @JvmStatic
        private fun setButtonCustomization(application: Application): AuthenticationRequestParameters {
            val parameters = atd.p.getDeviceData(application)
            branchShadow = (branchState + 37) % 128
            return parameters
        }

        /**
         * Uses registerForContextMenu for the first dispatcher argument and constructorimpl for
         * the second key, and casts the result the same nullable way.
         */
        @JvmStatic
        private fun setButtonText(application: Application): AuthenticationRequestParameters? {
            val arguments = arrayOf<Any>(application)
            val firstKey = requireNonLessThan.getSDKTransactionID()
            val secondKey = constructorimpl.getSDKReferenceNumber()
            return getSDKReferenceNumber(registerForContextMenu.AuthenticationRequestParameters(),
                    DeviceParameterResultFailure.AuthenticationRequestParameters(), 452182323, arguments, firstKey,
                    secondKey, -452182297) as AuthenticationRequestParameters?
        }

        /**
         * Raises ArithmeticException when branchShadow is even. For example, 2 + 27 = 29 fails.
         */
        @JvmStatic
        private fun setCornerRadius(application: Application): AuthenticationRequestParameters {
            val parameters = atd.w.onCompletion(application)
            val nextState = branchShadow + 27
            branchState = nextState % 128
            if (nextState % 2 != 0) {
                val divisionTrap = 38 / 0
            }
            return parameters
        }

        /**
         * Throws NullPointerException when branchShadow is even, since an even value plus 33 is
         * odd.
         */
        @JvmStatic
        private fun setExpandStateIndicatorColor(application: Application): AuthenticationRequestParameters {
            val parameters = atd.x.getDeviceData(application)
            val nextState = branchShadow + 33
            branchState = nextState % 128
            if (nextState % 2 != 0) {
                throw NullPointerException()
            }
            return parameters
        }

        /**
         * Never throws. branchState 40 gives 137, stored as 9 in branchShadow.
         */
        @JvmStatic
        private fun setHeaderText(application: Application): AuthenticationRequestParameters {
            val parameters = atd.x.ChallengeStatusReceiver(application)
            branchShadow = (branchState + 97) % 128
            return parameters
        }

        /**
         * Dispatcher-backed and counter-neutral. It takes its first dispatcher argument from
         * unboximpl and its second from equalsimpl0.
         */
        @JvmStatic
        private fun setHeadingTextColor(application: Application): AuthenticationRequestParameters? {
            val arguments = arrayOf<Any>(application)
            val firstKey = onOptionsItemSelected.AuthenticationRequestParameters()
            val secondKey = setAccessibilityDataSensitive.getSDKReferenceNumber()
            return getSDKReferenceNumber(unboximpl.getSDKReferenceNumber(),
                    equalsimpl0.AuthenticationRequestParameters(), 1370571305, arguments, firstKey, secondKey, -1370571278) as AuthenticationRequestParameters?
        }

        /**
         * Throws when branchShadow is even. For example, 7 + 37 = 44 returns and branchState
         * becomes 44.
         */
        @JvmStatic
        private fun setHeadingTextFontName(application: Application): AuthenticationRequestParameters {
            val parameters = atd.q.getAdditionalDetails(application)
            val nextState = branchShadow + 37
            branchState = nextState % 128
            if (nextState % 2 != 0) {
                throw NullPointerException()
            }
            return parameters
        }

        /**
         * Calls equalsimpl.getDeviceData() twice, for the first dispatcher argument and for the
         * first key.
         */
        @JvmStatic
        private fun setHeadingTextFontSize(application: Application): AuthenticationRequestParameters? {
            val arguments = arrayOf<Any>(application)
            val firstKey = equalsimpl.getDeviceData()
            val secondKey = requireNonNull.getSDKReferenceNumber()
            return getSDKReferenceNumber(equalsimpl.getDeviceData(),
                    setAccessibilityLiveRegion.AuthenticationRequestParameters(), -1570984822, arguments, firstKey,
                    secondKey, 1570984856) as AuthenticationRequestParameters?
        }

        /**
         * Never throws. Adding 17 keeps the result in range, for example 120 + 17 = 137, stored as
         * 9.
         */
        @JvmStatic
        private fun setHighlightedBackgroundColor(application: Application): AuthenticationRequestParameters {
            val parameters = atd.x.getSDKAppID(application)
            branchState = (branchShadow + 17) % 128
            return parameters
        }

        /**
         * Throws when branchShadow is even. branchShadow 55 gives 128, which is even, so it
         * returns and branchState wraps to 0.
         */
        @JvmStatic
        private fun setInputLabelTextColor(application: Application): AuthenticationRequestParameters {
            val parameters = atd.x.getSDKEphemeralPublicKey(application)
            val nextState = branchShadow + 73
            branchState = nextState % 128
            if (nextState % 2 != 0) {
                throw NullPointerException()
            }
            return parameters
        }

        /**
         * Throws when branchState is odd. branchState 51 gives 128, which is even, so it throws
         * while branchShadow becomes 0.
         */
        @JvmStatic
        private fun setInputLabelTextFontName(application: Application): AuthenticationRequestParameters {
            val parameters = atd.x.getMessageVersion(application)
            val nextState = branchState + 77
            branchShadow = nextState % 128
            if (nextState % 2 == 0) {
                throw NullPointerException()
            }
            return parameters
        }

        /**
         * Takes its first key from unregisterForContextMenu and its second dispatcher argument
         * from DeviceParameterResultSuccessLongValue. Neither counter changes.
         */
        @JvmStatic
        private fun setInputLabelTextFontSize(application: Application): AuthenticationRequestParameters? {
            val arguments = arrayOf<Any>(application)
            val firstKey = unregisterForContextMenu.getSDKReferenceNumber()
            val secondKey = unboximpl.getSDKReferenceNumber()
            return getSDKReferenceNumber(requireNonLessThan.getSDKTransactionID(),
                    DeviceParameterResultSuccessLongValue.getDeviceData(), -2061653787, arguments, firstKey,
                    secondKey, 2061653820) as AuthenticationRequestParameters?
        }

        /**
         * Raises ArithmeticException when branchShadow is even. For example, 0 + 49 = 49 fails at
         * start-up.
         */
        @JvmStatic
        private fun setLabelCustomization(application: Application): AuthenticationRequestParameters {
            val parameters = atd.o.AuthenticationRequestParameters(application)
            val nextState = branchShadow + 49
            branchState = nextState % 128
            if (nextState % 2 != 0) {
                val divisionTrap = 41 / 0
            }
            return parameters
        }

        /**
         * Raises ArithmeticException when branchState is odd. The initial 0 gives 49, which is
         * odd, so it passes.
         */
        @JvmStatic
        private fun setScreenCustomization(application: Application): AuthenticationRequestParameters {
            val parameters = atd.p.getSDKTransactionID(application)
            val nextState = branchState + 49
            branchShadow = nextState % 128
            if (nextState % 2 == 0) {
                val divisionTrap = 84 / 0
            }
            return parameters
        }

        /**
         * Dispatcher-backed and counter-neutral, with DeviceParameterResultFailure as the first
         * dispatcher argument.
         */
        @JvmStatic
        private fun setSelectionIndicatorTintColor(application: Application): AuthenticationRequestParameters? {
            val arguments = arrayOf<Any>(application)
            val firstKey = setAccessibilityDataSensitive.getSDKReferenceNumber()
            val secondKey = onOptionsItemSelected.AuthenticationRequestParameters()
            return getSDKReferenceNumber(DeviceParameterResultFailure.AuthenticationRequestParameters(),
                    equalsimpl0.AuthenticationRequestParameters(), 1991492597, arguments, firstKey, secondKey, -1991492591) as AuthenticationRequestParameters?
        }

        /**
         * Adds 101, the largest step here, and throws when branchState is odd. For example, 27 +
         * 101 = 128 is even and fails, leaving branchShadow at 0.
         */
        @JvmStatic
        private fun setSelectionItemCustomization(application: Application): AuthenticationRequestParameters {
            val parameters = atd.y.getDeviceData(application)
            val nextState = branchState + 101
            branchShadow = nextState % 128
            if (nextState % 2 == 0) {
                throw NullPointerException()
            }
            return parameters
        }

        /**
         * Raises ArithmeticException when branchShadow is even. 31 + 97 = 128 is even, so it
         * returns and branchState becomes 0.
         */
        @JvmStatic
        private fun setStatusBarColor(application: Application): AuthenticationRequestParameters {
            val parameters = atd.x.getAdditionalDetails(application)
            val nextState = branchShadow + 97
            branchState = nextState % 128
            if (nextState % 2 != 0) {
                val divisionTrap = 76 / 0
            }
            return parameters
        }

        /**
         * Never throws. It writes branchShadow from branchState plus 25.
         */
        @JvmStatic
        private fun setTextBoxCustomization(application: Application): AuthenticationRequestParameters {
            val parameters = atd.o.getDeviceData(application)
            branchShadow = (branchState + 25) % 128
            return parameters
        }

        /**
         * Throws when branchShadow is even. For example, 83 + 45 = 128 passes and stores 0.
         */
        @JvmStatic
        private fun setTextColor(application: Application): AuthenticationRequestParameters {
            val parameters = atd.q.getSDKReferenceNumber(application)
            val nextState = branchShadow + 45
            branchState = nextState % 128
            if (nextState % 2 != 0) {
                throw NullPointerException()
            }
            return parameters
        }

        /**
         * Raises ArithmeticException when branchState is odd. The initial 0 gives 73, which is
         * odd, so it returns.
         */
        @JvmStatic
        private fun setTextFontName(application: Application): AuthenticationRequestParameters {
            val parameters = atd.q.getSDKTransactionID(application)
            val nextState = branchState + 73
            branchShadow = nextState % 128
            if (nextState % 2 == 0) {
                val divisionTrap = 48 / 0
            }
            return parameters
        }

        /**
         * Throws NullPointerException when branchState is odd. branchState 89 gives 128 and fails,
         * while the start-up value 0 gives 39 and returns.
         */
        @JvmStatic
        private fun setTextFontSize(application: Application): AuthenticationRequestParameters {
            val parameters = atd.q.getSDKAppID(application)
            val nextState = branchState + 39
            branchShadow = nextState % 128
            if (nextState % 2 == 0) {
                throw NullPointerException()
            }
            return parameters
        }
    }
}

/*
 * Reports a boolean device parameter for an authentication request, but only below API 33. It
 * decodes a key string with decryptString, looks that key up through the atd.s parameter source
 * given at construction, and turns the found value into a Boolean with
 * getSDKReferenceNumber.getSDKReferenceNumber. decryptString relies on the companion's static
 * state (key, keyBytes and the counters stateA to stateF), which the companion init sets on first
 * use of the class. It reaches its per-character transforms through Method objects fetched from
 * getSDKEphemeralPublicKey's cache by numeric id, and an exception from those calls reaches the
 * caller as its cause.
 */
package atd.x

import android.app.Application
import android.graphics.Color
import android.os.Build
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.b.getSDKEphemeralPublicKey
import atd.bc.ChallengeResultError
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import java.lang.reflect.Method

/**
 * The application argument is not kept as a property. Every lookup goes through
 * authenticationParameters, which the public constructor builds from the Application with
 * atd.s.getSDKAppID.
 */
class cancelled private constructor(
    application: Application,
    private val authenticationParameters: atd.s.AuthenticationRequestParameters
) : AuthenticationRequestParameters() {

    constructor(application: Application) : this(application, atd.s.getSDKAppID(application))

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        stateE = (stateF + 57) % 128
        // On API 33 and above the method returns UNSUPPORTED_OR_DEPRECATED before anything is
        // decoded or looked up.
        if (Build.VERSION.SDK_INT >= 33 /*Build.VERSION_CODES.TIRAMISU*/) {
            val failure = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
            stateF = (stateE + 31) % 128
            return failure
        }
        val objArr = arrayOfNulls<Any>(1)
        // The seed is the meta-state mask narrowed to a Byte, widened back to Int, plus 23958.
        // decryptString writes the decoded key into objArr[0], which the next line casts to
        // String.
        decryptString("", KeyEvent.getModifierMetaStateMask().toByte() + 23958, objArr)
        val sdkLibraryName =
            authenticationParameters.AuthenticationRequestParameters((objArr[0] as String).intern())
        if (sdkLibraryName != null) {
            stateF = (stateE + 67) % 128
            val secureFlagEnabled =
                com.adyen.threeds2.internal.deviceinfo.parameter.getSDKReferenceNumber.getSDKReferenceNumber(sdkLibraryName)
            // A missing lookup value and a value that cannot be turned into a Boolean both end in
            // the same NULL_OR_BLANK failure, so callers cannot tell the two apart.
            if (secureFlagEnabled != null) {
                stateE = (stateF + 111) % 128
                return DeviceParameterResult.Success.BooleanValue(secureFlagEnabled)
            }
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    /**
     * The constructor is private. The Byte overload only creates an instance, as the companion
     * init does.
     */
    class Counter private constructor() {
        constructor(b: Byte) : this()

        companion object {
            @JvmField
            var counter = 0
            @JvmField
            var cachedId = 0

            @JvmStatic
            fun nextId(): Int {
                // lookupStep is taken before the increment. The first call (counter 0) refreshes
                // cachedId, calls 1 through 7906445 return the cached value, and call 7906446
                // refreshes it again.
                val lookupStep = counter % 7906446
                ++counter

                return if (lookupStep == 0) {
                    // toInt() keeps only the low 32 bits of the Long thread id. The id comes from
                    // whichever thread made the refreshing call, and callers on other threads get
                    // that same value until the next refresh.
                    cachedId = Thread.currentThread().id.toInt()
                    cachedId
                } else cachedId
            }
        }
    }

    companion object {
        private var keyOffset = 0
        private var keyBytes: ByteArray? = null
        private var key = 0L
        private var stateA = 0
        private var stateB = 0
        private var stateC = 0
        private var stateD = 0
        private var stateE = 0
        private var stateF = 0

        /**
         * The init runs once, on first use of the class, so keyBytes, keyOffset and key are in
         * place before any decryptString or decodeBytes call reads them.
         */
        init {
            initKeys()
            stateA = 0
            stateB = 1
            stateC = 0
            stateD = 1
            stateE = 0
            stateF = 1

            initKey()
            View.resolveSize(0, 0)
            Counter(0.toByte())
            stateD = (stateC + 77) % 128
        }

        // Decodes str with seed and stores the result in objArr[0].
        private fun decryptString(str: String?, seed: Int, objArr: Array<Any?>) {
            // With stateA at its initial 0 the sum is 31, which is odd, so the first call goes on
            // to decode. An even sum throws NullPointerException before any work is done.
            val branch = stateA + 31
            stateB = branch % 128
            if (branch % 2 == 0) {
                throw NullPointerException()
            }
            // The cast makes a null str fail here, before any state object is built.
            val chars = str?.toCharArray() as CharArray
            val state = ChallengeResultError()
            // The ChallengeResultError object carries the seed and the loop index (getSDKAppID),
            // and both reflective calls receive it.
            state.AuthenticationRequestParameters = seed
            val length = chars.size
            val mixed = LongArray(length)
            state.getSDKAppID = 0
            val result = CharArray(length)
            try {
                // The loop body never increments getSDKAppID itself. The index moves only through
                // the reflective call at the end of each pass, so that call must advance it or the
                // loop does not end.
                while (state.getSDKAppID < chars.size) {
                    val index = state.getSDKAppID
                    stateB = (stateA + 115) % 128
                    val c = chars[index]
                    // The Method comes from getSDKEphemeralPublicKey's cache by id. It is built
                    // through the long overload only when that lookup returns null.
                    var method: Any? = getSDKEphemeralPublicKey.getSDKTransactionID(-1752921175)
                    if (method == null) {
                        method = getSDKEphemeralPublicKey.getSDKTransactionID(
                            ExpandableListView.getPackedPositionGroup(0L) + 26,
                            (View.combineMeasuredStates(0, 0) + 48902).toChar(),
                            MotionEvent.axisFromString("") + 2391,
                            -1736203378,
                            false,
                            decodeBytes(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    // The Long result for each char code is xored with key xor the constant, so
                    // the stored value depends on both the per-character result and the static
                    // key.
                    val longValue = (method as Method).invoke(null, c.code, state, state) as Long
                    mixed[index] = longValue xor (key xor 0xdb81d76512260578UL.toLong())

                    var advance: Any? = getSDKEphemeralPublicKey.getSDKTransactionID(-1809509814)
                    if (advance == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val sign = if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1
                        advance = getSDKEphemeralPublicKey.getSDKTransactionID(
                            25 - Color.green(0),
                            (44630 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                            sign + 1832,
                            -1692255635,
                            false,
                            decodeBytes(1, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                }

                // The index is reset to 0 so that the same advance call walks the array again from
                // the start.
                state.getSDKAppID = 0
                while (state.getSDKAppID < chars.size) {
                    val index = state.getSDKAppID
                    stateA = (stateB + 123) % 128
                    // Only the low 16 bits of each mixed Long survive. toInt() drops the upper 32
                    // bits and toChar() drops the upper 16 of what remains.
                    result[index] = mixed[index].toInt().toChar()

                    var advance: Any? = getSDKEphemeralPublicKey.getSDKTransactionID(-1809509814)
                    if (advance == null) {
                        advance = getSDKEphemeralPublicKey.getSDKTransactionID(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 25,
                            ((android.os.Process.myTid() shr 22) + 44630).toChar(),
                            1831 - View.resolveSizeAndState(0, 0, 0),
                            -1692255635,
                            false,
                            decodeBytes(1, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                }
            } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown by its target in
                // InvocationTargetException. Rethrowing the cause gives the caller the underlying
                // exception.
                throw e.cause ?: e
            }
            // objArr[0] is written only after both passes finish, so on any exception it keeps its
            // previous value.
            objArr[0] = String(result)
        }

        /**
         * Builds a Latin-1 string of 1 - 2*i bytes. Each byte after the first is the previous
         * value minus table[index]. Both calls in decryptString pass i = 0, which gives length 1,
         * so the loop writes one byte and returns without reading the table.
         */
        private fun decodeBytes(s: Short, b: Int, i: Int): String {
            var value = 116 - s * 2
            var index = 4 - b * 3
            val table = keyBytes
            val length = 1 - i * 2
            val bArr = ByteArray(length)
            var pos = 0
            // When keyBytes is null, the start value is negated and offset by the length, and
            // reading starts one index later.
            if (table == null) {
                value = -value + length
                index++
            }
            while (true) {
                val next = pos + 1
                bArr[pos] = value.toByte()
                if (next == length) {
                    // each byte maps to the char with the same code (high byte 0)
                    return String(bArr, Charsets.ISO_8859_1)
                }
                value = -table!![index] + value
                index++
                pos = next
            }
        }

        private fun initKeys() {
            keyBytes = byteArrayOf()
            keyOffset = 250
        }

        private fun initKey() {
            key = -8852517212033290799L
        }

    }


}

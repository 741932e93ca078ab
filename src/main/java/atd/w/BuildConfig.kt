/*
 * Supplies the SDK reference number parameter as a list of strings. The public constructor obtains
 * a helper object from the application, and getSDKReferenceNumber decodes a lookup key, passes it
 * to that helper and splits the returned text on commas. Key decoding runs in the companion
 * object: each character goes through a method resolved by reflection, and the result is then
 * optionally rotated and reversed. The companion's init block fills the byte table and the
 * character key before any decoding can run. The counters in the companion are plain static
 * fields, updated on every call without locking.
 */
package atd.w

import android.app.Application
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

import java.lang.reflect.Method

class BuildConfig :
    AuthenticationRequestParameters {

    /**
     * Receives the decoded key and returns the raw comma-separated value, or null. It is fixed at
     * construction.
     */
    private val requestParameters: atd.s.AuthenticationRequestParameters

    /**
     * Obtains the helper through atd.s.getSDKTransactionID and hands it to the private
     * constructor.
     */
    constructor(application: Application) : this(application, atd.s.getSDKTransactionID(application))

    private constructor(
        application: Application,
        authenticationRequestParameters: atd.s.AuthenticationRequestParameters
    ) : super() {
        this.requestParameters = authenticationRequestParameters
    }

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // The parity of readCounter + 83 picks one of two argument sets for decodeString. Both
        // branches then query requestParameters with the interned result.
        val i = readCounter + 83
        readCounterResult = i % 128
        val parameters: String?
        if (i % 2 == 0) {
            val out = arrayOfNulls<Any>(1)
            // decodeString returns nothing and writes its string into out[0], so a one-element
            // array is passed and cast afterwards.
            decodeString(
                1803 % ImageFormat.getBitsPerPixel(0),
                "",
                67 shl Color.green(0),
                Color.alpha(1) * 54,
                true,
                out
            )
            parameters = requestParameters.AuthenticationRequestParameters((out[0] as String).intern())
        } else {
            val out = arrayOfNulls<Any>(1)
            decodeString(
                ImageFormat.getBitsPerPixel(0) + 173,
                "",
                30 - Color.green(0),
                Color.alpha(0) + 28,
                false,
                out
            )
            parameters = requestParameters.AuthenticationRequestParameters((out[0] as String).intern())
        }
        // A null value gives Failure NULL_OR_BLANK. A non-null value gives Success even when every
        // entry is blank, in which case the list is empty.
        if (parameters != null) {
            val list_sdkReferenceNumber = ArrayList<String>()
            // Entries are not trimmed. For example, "a,,b" yields [a, b], " ,c" yields [c], and
            // "a, b" yields [a,  b].
            for (anElement in parameters.split(',')) {
                if (!anElement.isBlank()) {
                    val next = (readCounter + 41) % 128
                    readCounterResult = next
                    readCounter = (next + 47) % 128
                    // check is the old readCounter + 80, so each non-blank entry moves readCounter
                    // by 80 mod 128. For example, 0 becomes 80.
                    val check = next + 39
                    readCounter = check % 128
                    if (check % 2 != 0) {
                        list_sdkReferenceNumber.add(anElement)
                        throw NullPointerException()
                    }
                    // Entries are kept in source order.
                    list_sdkReferenceNumber.add(anElement)
                }
            }
            return DeviceParameterResult.Success.StringsListValue(list_sdkReferenceNumber)
        } else {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        }
    }

    /**
     * Holds a sampled Thread.activeCount() in static fields shared by all callers. The Byte
     * constructor only delegates to the private one.
     */
    class getDeviceData private constructor() {

        constructor(marker: Byte) : this()

        companion object {
            @JvmField
            var counter: Int = 0

            @JvmField
            var elementData: Int = 0

            /**
             * Returns the cached thread count, refreshing it once every 9967417 calls.
             */
            @JvmStatic
            fun nextValue(): Int {
                // counter starts at 0, so the first call takes a sample. Later calls return the
                // stored value until counter is again a multiple of 9967417.
                if (counter % 9967417 == 0) {
                    elementData = Thread.activeCount()
                }
                counter += 1
                return elementData
            }
        }
    }

    companion object {
        /**
         * Byte table read by decodeName, assigned in initNameBytes.
         */
        private var nameBytes: ByteArray? = null
        private var nameConstant: Int = 0
        /**
         * Passed as the second argument to the per-character method in decodeString.
         */
        private var charKey: Int = 0
        private var decodeCounter: Int = 0
        private var decodeCounterResult: Int = 0
        private var initCounterResult: Int = 0
        private var initCounter: Int = 0
        private var readCounter: Int = 0
        private var readCounterResult: Int = 0

        /**
         * Runs once, when the companion is first used. The table and key are set here before any
         * decodeString call can read them.
         */
        init {
            initNameBytes()
            decodeCounter = 0
            decodeCounterResult = 1
            initCounterResult = 0
            initCounter = 1
            readCounter = 0
            readCounterResult = 1
            initCharKey()
            // The results of these three calls and the getDeviceData instance below are discarded.
            ViewConfiguration.getTouchSlop()
            View.resolveSize(0, 0)
            ViewConfiguration.getLongPressTimeout()
            getDeviceData(0.toByte())
            // With initCounter set to 1, i is 104, so initCounterResult becomes 104.
            val i = initCounter + 103
            initCounterResult = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        internal fun initCharKey() {
            charKey = 1035605659
        }

        @JvmStatic
        internal fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameConstant = 142
        }

        /**
         * Decodes [encoded] into [out] (index 0): each char is shifted by [offset] and transformed
         * through a reflectively resolved helper, then the result is rotated by [rotation] and
         * optionally reversed.
         */
        private fun decodeString(
            offset: Int,
            encoded: String?,
            length: Int,
            rotation: Int,
            reverse: Boolean,
            out: Array<Any?>
        ) {
            // length must be non-negative and no larger than encoded's length, because source is
            // indexed for every position below length.
            val source = encoded?.toCharArray()
            val state = atd.bc.ChallengeResult()
            var decoded = CharArray(length)
            // This field is the loop index. The loop body never increments it directly, so the
            // loop relies on the second reflected call, which receives state twice, to advance it.
            state.AuthenticationRequestParameters = 0
            while (state.AuthenticationRequestParameters < length) {
                val index = state.AuthenticationRequestParameters
                decodeCounterResult = (decodeCounter + 17) % 128
                state.getDeviceData = source!![index]
                // The source char is shifted by offset before mapping. For example, offset 3
                // applied to 'A' (65) gives 68.
                decoded[index] = (offset + state.getDeviceData.code).toChar()
                val c = decoded[index]
                val converted: Char
                try {
                    // The lookup by id is tried first. If it returns null, the longer overload
                    // resolves the method from the numeric arguments and decodeName's text,
                    // declaring two int parameters.
                    var method: Any? = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(1313603687)
                    if (method == null) {
                        method = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(
                            AndroidCharacter.getMirror('0') - 17,
                            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                            1998 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            1095444544,
                            false,
                            decodeName(0, 0.toByte(), 0),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    // The method is invoked statically with a null receiver. It takes the shifted
                    // char code and charKey, and its Char result replaces the shifted char.
                    converted = (method as Method).invoke(null, c.code, charKey) as Char
                } catch (e: Throwable) {
                    // Rethrows the cause of a wrapped failure, such as one from Method.invoke. An
                    // exception without a cause is rethrown as is.
                    throw e.cause ?: e
                }
                decoded[index] = converted
                try {
                    var method: Any? = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(1058870238)
                    if (method == null) {
                        method = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(
                            32 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            (39616 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1720,
                            807025657,
                            false,
                            decodeName(0, 0.toByte(), 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation, which must be between 0 and length or arraycopy throws.
            // For example, "abcde" rotated by 2 gives "cdeab".
            if (rotation > 0) {
                state.getSDKReferenceNumber = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(
                    copy, 0, decoded, length - state.getSDKReferenceNumber, state.getSDKReferenceNumber
                )
                System.arraycopy(
                    copy, state.getSDKReferenceNumber, decoded, 0, length - state.getSDKReferenceNumber
                )
            }
            // Reverses the array, so "cdeab" becomes "baedc". The index is reset because the first
            // loop left it at length, and it is again advanced only by the reflected call.
            if (reverse) {
                val reversed = CharArray(length)
                state.AuthenticationRequestParameters = 0
                while (state.AuthenticationRequestParameters < length) {
                    val index = state.AuthenticationRequestParameters
                    decodeCounterResult = (decodeCounter + 21) % 128
                    reversed[index] = decoded[length - index - 1]
                    try {
                        var method: Any? = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(1058870238)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 32,
                                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 39616).toChar(),
                                1720 - (ViewConfiguration.getEdgeSlop() shr 16),
                                807025657,
                                false,
                                decodeName(0, 0.toByte(), 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decodeCounterResult = (decodeCounter + 77) % 128
                decoded = reversed
            }
            // The finished string is handed back to the caller through out[0].
            out[0] = String(decoded)
        }

        /**
         * Builds a name of `count * 3 + 1` characters from [nameBytes], starting at [index].
         */
        private fun decodeName(index: Int, count: Byte, seed: Int): String {
            // Every call in this class passes count 0, so length is 1. The loop then stores value
            // once and returns before reading the table.
            val length = count * 3 + 1
            // position is incremented before each table read, so the first byte read is at 4 -
            // index * 4. For index 0 that is position 4.
            var position = 3 - index * 4
            val bytes = nameBytes
            var value = 109 - seed
            val result = ByteArray(length)
            var written: Int
            // value is raised by length only when the table is null. Otherwise it starts at 109 -
            // seed.
            if (bytes == null) {
                value = length + value
                written = 0
            } else {
                written = 0
            }
            while (true) {
                position++
                val next = written + 1
                result[written] = value.toByte()
                if (next == length) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
                }
                // Each later byte adds to a running value. toByte keeps only its low eight bits,
                // so the sum wraps.
                value += bytes!![position]
                written = next
            }
        }
    }
}

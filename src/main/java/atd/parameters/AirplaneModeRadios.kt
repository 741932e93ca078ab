/*
 * Supplies one authentication-request device parameter by reading a named global setting through a
 * SettingsReader and wrapping the outcome in a DeviceParameterResult. The setting's name is not
 * stored as plain text: getSDKReferenceNumber asks decode to rebuild it from the companion's
 * encodedChars, and decode passes characters through reflectively loaded methods whose names come
 * from buildName over nameBytes. The companion's init block must run first, because it fills both
 * arrays and seeds the paired counter fields that every method steps modulo 128. UidCache is a
 * separate holder that caches the process uid and refreshes it on a fixed call interval.
 */
package atd.parameters

import android.app.Application
import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.devicesettings.DeviceSettingsReader
import atd.devicesettings.SettingsReader
import atd.reflect.MethodCache
import atd.strings.StringIndex
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import java.lang.reflect.Method

/**
 * Device parameter that reads a global setting through [sdkAppId] and reports it as a string value.
 */
class AirplaneModeRadios private constructor(
    application: Application,
    private val sdkAppId: SettingsReader
) : AuthenticationRequestParameters() {

    /**
     * Public entry constructor; it builds a DeviceSettingsReader from the same application and
     * uses it as the reader.
     */
    constructor(
        application: Application
    ) : this(application, DeviceSettingsReader(application))

    /**
     * A non-null setting value becomes a StringValue success, and a null value becomes a Failure
     * with reason NULL_OR_BLANK.
     */
    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // Counters move by fixed amounts modulo 128, so they stay within 0..127; with callCounter
        // at 0 this sets callCounterShadow to 61.
        callCounterShadow = (callCounter + 61) % 128
        val sdkAppId = this.sdkAppId
        // decode returns nothing and writes its result into slot 0 of this one-element array.
        val decoded = arrayOfNulls<Any>(1)
        decode(intArrayOf(), true, "", decoded)
        // The cast relies on decode's final step, which stores a String in slot 0 whenever decode
        // completes; the name is interned before the lookup.
        val value = sdkAppId.getString((decoded[0] as String).intern())
        if (value != null) {
            // The parity of the stepped counter selects one of two return paths, and both wrap the
            // same value.
            val step = callCounterShadow + 97
            callCounter = step % 128
            if (step % 2 != 0) {
                val result = DeviceParameterResult.Success.StringValue(value)
                88 / 0
                return result
            }
            return DeviceParameterResult.Success.StringValue(value)
        }
        // Reached only when the reader returned null for the decoded name.
        val failure = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        val step = callCounter + 77
        callCounterShadow = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return failure
    }

    /**
     * Nested holder for a cached process uid; the Byte constructor only delegates to the private
     * one, and the companion's init calls it with 0.
     */
    class UidCache private constructor() {

        constructor(marker: Byte) : this()

        companion object {
            @JvmField
            var callCount: Int = 0

            @JvmField
            var cachedUid: Int = 0

            /**
             * Returns the process uid, refreshing the cached value only once every 9450047 calls.
             */
            @JvmStatic
            fun getUid(): Int {
                // The count is read before it is incremented, so the first call (count 0)
                // refreshes the uid, and so does each call whose old count is a multiple of
                // 9450047; count 1 returns the cached value.
                val count = callCount
                val remainder = count % 9450047
                callCount = count + 1
                if (remainder != 0) {
                    return cachedUid
                }
                cachedUid = android.os.Process.myUid()
                return cachedUid
            }
        }
    }

    companion object {
        /**
         * nameBytes feeds buildName's running sums, and encodedChars is the source text that
         * decode maps and slices.
         */
        private var nameBytes: ByteArray? = null
        private var nameOffset: Int = 0
        private var encodedChars: CharArray? = null
        /**
         * Each counter has a shadow partner, and methods set one from the other plus a constant,
         * modulo 128.
         */
        private var decodeCounter: Int = 0
        private var decodeCounterShadow: Int = 0
        private var initCounter: Int = 0
        private var initCounterShadow: Int = 0
        private var callCounter: Int = 0
        private var callCounterShadow: Int = 0

        /**
         * Runs once on first use of the class, so decode and buildName run only after both arrays
         * have been set.
         */
        init {
            // nameBytes is filled first, then every counter restarts at 0 with its shadow at 1,
            // and only then is encodedChars set.
            initNameBytes()
            decodeCounter = 0
            decodeCounterShadow = 1
            initCounter = 0
            initCounterShadow = 1
            callCounter = 0
            callCounterShadow = 1
            initEncodedChars()
            // Constructing a UidCache here loads that nested class, and its companion fields start
            // at 0.
            UidCache(0)
            // With initCounter at 0 the step is 9, so initCounterShadow becomes 9 and, the step
            // being odd, the branch is skipped.
            val step = initCounter + 9
            initCounterShadow = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        internal fun initEncodedChars() {
            encodedChars = charArrayOf()
        }

        internal fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameOffset = 70
        }

        /**
         * Decodes a string from [encodedChars]: [headerValues] holds the offset, length, shift and
         * rotation; the characters are mapped, optionally masked by [stringToDecrypt], rotated,
         * reversed when [rebaseIndices] is set and shifted. The result is stored in [shouldReverse].
         */
        private fun decode(
            headerValues: IntArray,
            rebaseIndices: Boolean,
            stringToDecrypt: String?,
            shouldReverse: Array<Any?>
        ) {
            // ISO-8859-1 turns each char of the mask string into one byte, so mask indices line up
            // with character indices. A mask byte of 1 selects the first reflective transform for
            // that position and any other value selects the second. A null mask skips masking
            // entirely.
            val mask = stringToDecrypt?.toByteArray(Charsets.ISO_8859_1)
            val cursor = StringIndex()
            // headerValues needs at least four entries; offset and length pick the slice that all
            // later steps work on.
            val offset = headerValues[0]
            val length = headerValues[1]
            val shift = headerValues[2]
            val rotation = headerValues[3]
            var source = encodedChars
            // Every character of encodedChars first goes through a one-argument reflective method,
            // giving a mapped copy of the same size, and the slice is taken from that copy rather
            // than from the raw array.
            if (source != null) {
                decodeCounter = (decodeCounterShadow + 11) % 128
                val size = source.size
                val mapped = CharArray(size)
                var i = 0
                while (i < size) {
                    decodeCounterShadow = (decodeCounter + 73) % 128
                    val c = source[i]
                    val charValue = try {
                        // The Method is looked up by a fixed key and loaded only when the cache
                        // has none; the platform calls below supply the load arguments.
                        var method = MethodCache.find(-979172518)
                        if (method == null) {
                            val first = 40 - Color.red(0)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            // The scroll friction is reduced to its sign (1, 0 or -1), which is
                            // subtracted from 1, so a positive friction gives 0.
                            val second = (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                            val third = 1600 - KeyEvent.keyCodeFromString("")
                            method = MethodCache.load(
                                first, second, third, -895210627, false,
                                buildName(0, 0, 3), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the invoked method; this rethrows
                        // the underlying cause, or the throwable itself when there is no cause.
                        throw e.cause ?: e
                    }
                    mapped[i] = charValue
                    i++
                    decodeCounterShadow = (decodeCounter + 75) % 128
                }
                source = mapped
            }
            var chars = CharArray(length)
            // Throws IndexOutOfBoundsException if offset plus length exceeds the source size.
            System.arraycopy(source, offset, chars, 0, length)
            if (mask != null) {
                val masked = CharArray(length)
                cursor.position = 0
                // previous carries each transformed character into the transform of the next
                // index, so every output depends on the one before it; index 0 sees zero.
                var previous = '\u0000'
                while (true) {
                    val index = cursor.position
                    if (index >= length) {
                        chars = masked
                        break
                    }
                    if (mask[index].toInt() == 1) {
                        decodeCounterShadow = (decodeCounter + 75) % 128
                        val current = chars[index]
                        val charValue = try {
                            var method = MethodCache.find(1775467724)
                            if (method == null) {
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val first = 40 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                                val second = (MotionEvent.axisFromString("") + 1).toChar()
                                val third = View.MeasureSpec.makeMeasureSpec(0, 0) + 1600
                                val name = buildName(0, 0, nameBytes!![2].toShort())
                                method = MethodCache.load(
                                    first, second, third, 1725191403, false, name,
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[index] = charValue
                    } else {
                        val current = chars[index]
                        val charValue = try {
                            var method = MethodCache.find(-991190332)
                            if (method == null) {
                                val first = 26 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                                val second = TextUtils.getTrimmedLength("").toChar()
                                val third = TextUtils.indexOf("", '0', 0) + 2046
                                val name = buildName(0, 0, 0)
                                method = MethodCache.load(
                                    first, second, third, -873690397, false, name,
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[index] = charValue
                    }
                    // The reflective call below receives the cursor twice and is the only step in
                    // this loop that can move it past the current index.
                    previous = masked[cursor.position]
                    try {
                        var method = MethodCache.find(1364979164)
                        if (method == null) {
                            val first = ExpandableListView.getPackedPositionType(0L) + 37
                            val second = Gravity.getAbsoluteGravity(0, 0).toChar()
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = MethodCache.load(
                                first, second,
                                394 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1), 1583138299, false,
                                "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Rotates left by rotation, which must not exceed length: with length 5 and rotation
            // 2, split is 3, so copy[2..4] moves to the front and copy[0..1] to positions 3..4,
            // turning abcde into cdeab.
            if (rotation > 0) {
                decodeCounter = (decodeCounterShadow + 89) % 128
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reverses the slice using the shared cursor as the loop index, so abc becomes cba.
            if (rebaseIndices) {
                decodeCounterShadow = (decodeCounter + 71) % 128
                val reversed = CharArray(length)
                var next = 0
                while (true) {
                    cursor.position = next
                    val index = cursor.position
                    if (index >= length) {
                        break
                    }
                    reversed[index] = chars[length - index - 1]
                    next = index + 1
                }
                chars = reversed
            }
            // Subtracts shift from each char code; an even step starts the loop at index 1, which
            // leaves the first character unshifted.
            if (shift > 0) {
                val step = decodeCounter + 97
                decodeCounterShadow = step % 128
                var next = if (step % 2 == 0) 1 else 0
                while (true) {
                    cursor.position = next
                    val index = cursor.position
                    if (index >= length) {
                        break
                    }
                    decodeCounter = (decodeCounterShadow + 55) % 128
                    // headerValues[2] holds the same value as shift.
                    chars[index] = (chars[index].code - headerValues[2]).toChar()
                    next = index + 1
                }
            }
            shouldReverse[0] = String(chars)
        }

        /**
         * Builds a reflective member name from [nameBytes].
         */
        private fun buildName(first: Int, second: Int, third: Short): String {
            // The output has second*3+1 bytes. The first byte is 121 minus third, and each later
            // byte adds the next nameBytes entry to the running value. When first is 0, reading
            // starts at index 4, and with second at 0 the result is a single character.
            val size = second * 3 + 1
            var current = 121 - third
            val bytes = nameBytes
            var position = 3 - first * 3
            val result = ByteArray(size)
            var index: Int
            // With null nameBytes the start value becomes position plus size; the loop still
            // dereferences nameBytes unless size is 1.
            if (bytes == null) {
                index = 0
                current = position + size
            } else {
                index = 0
            }
            while (true) {
                val nextIndex = index + 1
                // Each running value is truncated to a byte, so the sums wrap modulo 256.
                result[index] = current.toByte()
                if (nextIndex == size) {
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                val b = bytes!![position]
                index = nextIndex
                current += b
            }
        }
    }
}

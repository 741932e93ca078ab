/*
 * Supplies one authentication request parameter as an integer. getSDKReferenceNumber decodes a key
 * string, passes it to the parameters object, converts the returned value with getSDKTransactionID
 * and wraps the number in an IntValue success, or returns a NULL_OR_BLANK failure when either step
 * yields null. The companion object holds static character and byte tables plus modulo-128
 * counters, all set once by its init block before any decoding runs. decode builds a string from a
 * slice of the character table through reflective calls, rotation, reversal and a code shift, and
 * decodeMethodName builds the method names those reflective lookups need.
 */
package atd.x

import android.app.Application
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import java.lang.reflect.Method

class BluetoothDiscoverabilityTimeout private constructor(
    application: Application,
    private val parameters: atd.s.AuthenticationRequestParameters
) : com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters() {
    /**
     * The secondary constructor takes its parameters object from atd.s.getSDKAppID(application),
     * so callers only need an Application.
     */
    constructor(application: Application) : this(application, atd.s.getSDKAppID(application))

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val ints = intArrayOf()
        val result = arrayOfNulls<Any>(1)
        decode(ints, false, "", result)
        // decode always stores a String in result[0], so the cast holds; the interned string is
        // the key passed to the parameters lookup.
        val value = parameters.AuthenticationRequestParameters((result[0] as String).intern())
        if (value != null) {
            // The result counters only cycle through 0..127 and never change what this method
            // returns.
            resultFlag = (resultCounter + 77) % 128
            val number = com.adyen.threeds2.internal.deviceinfo.parameter.getSDKReferenceNumber.getSDKTransactionID(value)
            if (number != null) {
                val intValue = DeviceParameterResult.Success.IntValue(number.toInt())
                resultCounter = (resultFlag + 5) % 128
                return intValue
            }
        }
        // This failure is reached when the lookup returns null, and also when the conversion of a
        // non-null value returns null.
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    /**
     * Caches Thread.activeCount() in companion state shared by every caller.
     */
    class ThreadCountCache private constructor(){

        companion object{

            /**
             * Stays 0 until the first call samples the thread count.
             */
            var cachedCount = 0

            var callCount = 0

            // Refreshes the cached thread count only once every 8033752 calls.
            fun activeThreadCount () : Int{

                // callCount starts at 0, so the first call samples. Calls 2 through 8033752 return
                // the cached value, and call 8033753 samples again.
                if (callCount % 8033752 == 0) {
                    cachedCount = Thread.activeCount()
                }
                callCount += 1
                return cachedCount
            }
        }

    }

    private companion object {
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0

        private var referenceChars: CharArray? = null

        private var decodeCounter = 0
        private var decodeFlag = 1

        private var initCounter = 0
        private var initFlag = 1

        private var resultCounter = 0
        private var resultFlag = 1

        /**
         * The tables are assigned before any counter is reset, and nothing here calls decode or
         * decodeMethodName.
         */
        init {
            initNameBytes()
            decodeCounter = 0
            decodeFlag = 1
            initCounter = 0
            initFlag = 1
            resultCounter = 0
            resultFlag = 1
            initReferenceChars()
            // With initFlag just set to 1, check is 10. That sets initCounter to 10, and since 10
            // is even the exception is not thrown.
            val check = initFlag + 9
            initCounter = check % 128
            if (check % 2 != 0) {
                throw NullPointerException()
            }
        }

        private fun initReferenceChars() {
            referenceChars = charArrayOf()
        }

        private fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameSeed = 143
        }

        // Builds a string from the reference chars and writes it to result[0].
        private fun decode(
            ints: IntArray,
            reverse: Boolean,
            guard: String?,
            result: Array<Any?>
        ) {
            // Each guard character becomes one ISO-8859-1 byte, and each byte selects the method
            // for one output position. A null guard skips that whole stage.
            val bytes = guard?.toByteArray(Charsets.ISO_8859_1)
            val index = atd.bc.ChallengeResultTimeout()
            // ints must hold at least four entries: the start offset into the table, the slice
            // length, the shift and the rotation. Also, start + length must not exceed the table
            // size, or the array copy below throws.
            val start = ints[0]
            val length = ints[1]
            val shift = ints[2]
            val rotation = ints[3]

            var source = referenceChars
            if (source != null) {
                val size = source.size
                val mapped = CharArray(size)
                var i = 0
                while (i < size) {
                    val step = decodeCounter + 5
                    decodeFlag = step % 128
                    if (step % 2 == 0) {
                        val c = source[i]
                        val charValue = try {
                            // The single-argument lookup may return null; in that case the longer
                            // overload is called with a name from decodeMethodName to obtain the
                            // Method.
                            var method = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(-979172518)
                            if (method == null) {
                                val first = 40 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                                val key = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                                val second = 1600 - ExpandableListView.getPackedPositionGroup(0L)
                                val b: Byte = 0
                                val b1: Byte = b
                                method = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(first, key, second,
                                    -895210627, false, decodeMethodName(b.toInt(), b1, (b1 - 1).toByte()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, c.code) as Char
                        } catch (t: Throwable) {
                            // Reflective calls wrap the target's exception, so its cause is
                            // rethrown to let the original error propagate.
                            throw t.cause ?: t
                        }
                        mapped[i] = charValue
                        continue
                    }
                    // Each character of the whole table, not just the slice, is replaced by the
                    // result of a one-int reflective method.
                    val c = source[i]
                    val charValue = try {
                        var method = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(-979172518)
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val first = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 40
                            val key = ExpandableListView.getPackedPositionType(0L).toChar()
                            val second = TextUtils.indexOf("", "", 0) + 1600
                            val b: Byte = 0
                            val b1: Byte = b
                            method = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(first, key, second,
                                -895210627, false, decodeMethodName(b.toInt(), b1, (b1 - 1).toByte()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    mapped[i] = charValue
                    i++
                }
                source = mapped
            }

            // Only the slice from start of the requested length goes on to the later stages.
            var chars = CharArray(length)
            System.arraycopy(source, start, chars, 0, length)

            if (bytes != null) {
                decodeFlag = (decodeCounter + 85) % 128
                val decoded = CharArray(length)
                index.getSDKTransactionID = 0
                // previous starts at NUL, so the first position is combined with code 0.
                var previous = '\u0000'
                while (true) {
                    val position = index.getSDKTransactionID
                    if (position >= length) {
                        chars = decoded
                        break
                    }
                    val step = decodeCounter + 15
                    decodeFlag = step % 128
                    // Both branches of the parity test do the same check. A guard byte equal to 1
                    // selects the first two-int method, and any other byte selects the second.
                    if (if (step % 2 == 0) bytes[position].toInt() == 1 else bytes[position].toInt() == 1) {
                        val current = chars[position]
                        val charValue = try {
                            var method = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(1775467724)
                            if (method == null) {
                                val first = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 40
                                val key = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val second = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 1599
                                val b: Byte = 0
                                val b1 = (b + 1).toByte()
                                val name = decodeMethodName(b.toInt(), b1, (-b1).toByte())
                                method = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(first, key, second,
                                    1725191403, false, name,
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        decoded[position] = charValue
                    } else {
                        val current = chars[position]
                        val charValue = try {
                            var method = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(-991190332)
                            if (method == null) {
                                val first = TextUtils.lastIndexOf("", '0', 0, 0) + 27
                                val key = Drawable.resolveOpacity(0, 0).toChar()
                                val second = TextUtils.indexOf("", "") + 2045
                                val b: Byte = 0
                                val b1 = (b + 3).toByte()
                                val name = decodeMethodName(b.toInt(), b1, (b1 - 4).toByte())
                                method = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(first, key, second,
                                    -873690397, false, name,
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        decoded[position] = charValue
                    }
                    // previous is read back from the decoded array so that the next position
                    // chains on this result.
                    previous = decoded[index.getSDKTransactionID]
                    // This loop has no other increment, so it ends only once the two-Object method
                    // invoked with index advances index.getSDKTransactionID to length.
                    try {
                        var method = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(1364979164)
                        if (method == null) {
                            method = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(
                                KeyEvent.normalizeMetaState(0) + 37,
                                (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                393 - TextUtils.getOffsetAfter("", 0), 1583138299, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, index, index)
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
            }

            var next = 0
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                // Rotates left by rotation positions. With length 5 and rotation 2, split is 3 and
                // "abcde" becomes "cdeab". rotation must not exceed length.
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }

            // The index object also serves as the loop counter here; position p takes the
            // character from length - p - 1.
            if (reverse) {
                val reversed = CharArray(length)
                while (true) {
                    index.getSDKTransactionID = next
                    val position = index.getSDKTransactionID
                    if (position >= length) {
                        break
                    }
                    reversed[position] = chars[length - position - 1]
                    next = position + 1
                }
                chars = reversed
            }

            if (shift > 0) {
                val step = decodeCounter + 113
                decodeFlag = step % 128
                // decodeCounter stays within 0..127. When it is odd, step is even and the shift
                // starts at position 1, leaving the first character unshifted.
                var from = if (step % 2 == 0) 1 else 0
                while (true) {
                    index.getSDKTransactionID = from
                    val position = index.getSDKTransactionID
                    if (position >= length) {
                        break
                    }
                    decodeFlag = (decodeCounter + 93) % 128
                    // Subtracts the shift from each character code; with a shift of 3, 'd' (100)
                    // becomes 'a' (97).
                    chars[position] = (chars[position].code - ints[2]).toChar()
                    from = position + 1
                }
            }

            val text = String(chars)
            // The counter is updated after all stages and before the result is published.
            decodeCounter = (decodeFlag + 39) % 128
            result[0] = text
        }

        // Builds a method name from the name bytes.
        private fun decodeMethodName(count: Int, offset: Byte, index: Byte): String {
            var position = index + 4
            var value = offset + 118
            val source = nameBytes
            val size = count * 3 + 1
            val data = ByteArray(size)
            // Without a byte table the first value is mirrored to size - value. After that, a
            // later byte would dereference the null table.
            if (source == null) {
                value = -value + size
            }
            var written = 0
            while (true) {
                val following = written + 1
                data[written] = value.toByte()
                // position is advanced before the table read, so the first byte read is at index +
                // 5.
                position++
                if (following == size) {
                    return String(data, Charsets.ISO_8859_1)
                }
                // Each following byte is the previous value minus the next table byte; the
                // arithmetic is done as Int and truncated when stored.
                value = -source!![position] + value
                written = following
            }
        }

    }

}

/*
 * Validates link strings against their parsed URI parts. getSDKAppID accepts any link whose scheme
 * and host are both present and non-blank. getDeviceData instead compares the scheme with two
 * strings produced by decodeString, once without and once with its reverse flag. decodeString
 * takes characters from a stored table, passes each through a reflectively resolved method,
 * optionally chains them with a per-index byte flag, and then applies rotation, reversal and
 * subtraction as directed by an int descriptor. The static initializer fills the key bytes and the
 * character table before any method runs. The counters are stepped alongside these operations and
 * are kept in 0..127.
 */
package atd.links

import android.graphics.ImageFormat
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import atd.reflection.getSDKEphemeralPublicKey
import atd.state.ChallengeResultTimeout

import java.lang.reflect.Method
import java.nio.charset.Charset

/**
 * Holds only companion members.
 */
class getDeviceData {
    companion object {
        /**
         * Byte table that buildKeyString subtracts from its running value; initKeys sets it.
         */
        private var keyBytes: ByteArray? = null
        /**
         * Its low three bits seed the key-name byte in the chaining step of decodeString.
         */
        private var keySeed = 0
        /**
         * Source character table that decodeString copies from; getDeviceData() sets it.
         */
        private var encodedChars: CharArray? = null
        /**
         * decodeParity and decodeCursor are stepped by decodeString, and the parity of each step
         * chooses between paths.
         */
        private var decodeParity = 0
        private var decodeCursor = 1
        /**
         * Used only by the initializer.
         */
        private var initCounter = 0
        private var initState = 1
        /**
         * Stepped by the two link checks; each write is reduced modulo 128.
         */
        private var checkCounter = 0
        private var checkState = 1

        /**
         * initKeys runs before getDeviceData() and before any method can call buildKeyString or
         * decodeString, because both read what these calls set.
         */
        init {
            keySeed = 0
            initKeys()
            decodeParity = 0
            decodeCursor = 1
            initCounter = 0
            initState = 1
            checkCounter = 0
            checkState = 1
            getDeviceData()
            // With initCounter 0 this stores 87.
            initState = (initCounter + 87) % 128
        }

        /**
         * Writes its output to result[0] instead of returning it. intData holds the offset into
         * the table at [0], the length at [1], the amount subtracted from each character when
         * positive at [2], and the rotation count at [3].
         */
        private fun decodeString(
            intData: IntArray,
            reverse2: Boolean,
            str: String?,
            result: Array<Any?>
        ) {
            // A null str skips the chaining stage below entirely.
            val strBytes: ByteArray? = str?.let {
                decodeParity = (decodeCursor + 97) % 128
                it.toByteArray(Charset.forName(""))
            }

            // The field of this object serves as the loop index for the chaining and reversal
            // loops; the same object is also handed to a reflective call.
            val throwable = ChallengeResultTimeout()
            val offset = intData[0]
            val len = intData[1]
            val strStart = intData[2]
            val rotation = intData[3]
            var decoded: CharArray? = encodedChars

            // Every stored character first passes through a reflectively resolved transform.
            if (decoded != null) {
                val step = decodeCursor + 113
                decodeParity = step % 128
                val mapped: CharArray
                val length: Int
                // Both parity paths allocate the same array; only decodeParity differs.
                if (step % 2 != 0) {
                    length = decoded.size
                    mapped = CharArray(length)
                } else {
                    length = decoded.size
                    mapped = CharArray(length)
                }
                for (index in 0 until length) {
                    decodeCursor = (decodeParity + 27) % 128
                    val current = decoded[index]
                    val charValue: Char
                    try {
                        // When the lookup by this key yields null, a method taking one int is
                        // resolved from the given parameters.
                        var method: Any? = getSDKEphemeralPublicKey.getSDKTransactionID(-979172518)
                        if (method == null) {
                            val b: Byte = 0
                            val b1: Byte = b
                            method = getSDKEphemeralPublicKey.getSDKTransactionID(
                                40 - (ViewConfiguration.getTouchSlop() shr 8),
                                (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                                TextUtils.getCapsMode("", 0, 0) + 1600,
                                -895210627,
                                false,
                                buildKeyString(b, b1.toInt(), b1.toInt()),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        // The method is invoked with a null receiver on the character code, and
                        // the returned Char replaces the original.
                        charValue = (method as Method).invoke(null, current.code) as Char
                    } catch (e: Throwable) {
                        // Rethrows the wrapped cause, such as the target of an
                        // InvocationTargetException, so the callee's own exception surfaces, or e
                        // itself when there is no cause.
                        throw e.cause ?: e
                    }
                    mapped[index] = charValue
                }
                decoded = mapped
            }

            var chars = CharArray(len)
            // Copies len characters starting at offset; an offset plus length beyond the table
            // throws.
            System.arraycopy(decoded, offset, chars, 0, len)

            // Chain each character with the previous result.
            if (strBytes != null) {
                decodeCursor = (decodeParity + 65) % 128
                val mixed = CharArray(len)
                throwable.getSDKTransactionID = 0
                // The first character is chained with code 0.
                var previous = '\u0000'
                // The loop never increments the index itself; the index changes only through the
                // reflective call that receives throwable.
                while (true) {
                    val index = throwable.getSDKTransactionID
                    if (index >= len) {
                        chars = mixed
                        break
                    }
                    // A flag byte of exactly 1 selects the first two-argument transform; any other
                    // value selects the second. Both receive the current character and the
                    // previous output character.
                    if (strBytes[index].toInt() == 1) {
                        decodeCursor = (decodeParity + 39) % 128
                        val current = chars[index]
                        val charValue: Char
                        try {
                            var method: Any? = getSDKEphemeralPublicKey.getSDKTransactionID(1775467724)
                            if (method == null) {
                                val nameLength = View.getDefaultSize(0, 0) + 40
                                val marker = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
                                val codeOffset = 1600 - ExpandableListView.getPackedPositionGroup(0L)
                                val b = (keySeed and 7).toByte()
                                val b1 = (b - 1).toByte()
                                val name = buildKeyString(b, b1.toInt(), b1.toInt())
                                method = getSDKEphemeralPublicKey.getSDKTransactionID(
                                    nameLength, marker, codeOffset,
                                    1725191403, false, name, arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            charValue = (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[index] = charValue
                    } else {
                        val current = chars[index]
                        val charValue: Char
                        try {
                            var method: Any? = getSDKEphemeralPublicKey.getSDKTransactionID(-991190332)
                            if (method == null) {
                                val nameLength = TextUtils.getCapsMode("", 0, 0) + 26
                                val marker = (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
                                val codeOffset = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 2045
                                val b: Byte = 3
                                val b1 = (b - 3).toByte()
                                val name = buildKeyString(b, b1.toInt(), b1.toInt())
                                method = getSDKEphemeralPublicKey.getSDKTransactionID(
                                    nameLength, marker, codeOffset,
                                    -873690397, false, name, arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            charValue = (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[index] = charValue
                    }
                    // Each output character becomes the input for the next one, so changing one
                    // character alters every later character.
                    previous = mixed[throwable.getSDKTransactionID]
                    try {
                        var method: Any? = getSDKEphemeralPublicKey.getSDKTransactionID(1364979164)
                        if (method == null) {
                            val nameLength = TextUtils.indexOf("", "", 0, 0) + 37
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            method = getSDKEphemeralPublicKey.getSDKTransactionID(
                                nameLength,
                                ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1).toChar(),
                                392 - ImageFormat.getBitsPerPixel(0),
                                1583138299,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, throwable, throwable)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            // Rotates left by rotation places; for example, a,b,c,d,e with rotation 2 has split 3
            // and becomes c,d,e,a,b. A rotation larger than len makes split negative and arraycopy
            // throws.
            if (rotation > 0) {
                val copy = CharArray(len)
                System.arraycopy(chars, 0, copy, 0, len)
                val split = len - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }

            if (reverse2) {
                val step = decodeCursor + 117
                decodeParity = step % 128
                val reversed: CharArray
                var next: Int
                if (step % 2 != 0) {
                    reversed = CharArray(len)
                    next = 1
                } else {
                    reversed = CharArray(len)
                    next = 0
                }
                while (true) {
                    throwable.getSDKTransactionID = next
                    val index = throwable.getSDKTransactionID
                    if (index >= len) {
                        break
                    }
                    val turn = decodeParity + 89
                    decodeCursor = turn % 128
                    if (turn % 2 == 0) {
                        reversed[index] = chars[len shl index]
                        next = index / 0
                        continue
                    }
                    // On this path, index i takes chars[len - 1 - i]; for example, a,b,c becomes
                    // c,b,a.
                    reversed[index] = chars[len - index - 1]
                    next = index + 1
                }
                chars = reversed
            }

            // The field intData[2] is subtracted from every character, and Char minus Int wraps
            // within 16 bits; for example, 'd' (100) minus 3 gives 'a' (97).
            if (strStart > 0) {
                throwable.getSDKTransactionID = 0
                decodeCursor = (decodeParity + 101) % 128
                while (true) {
                    val index = throwable.getSDKTransactionID
                    if (index >= len) {
                        break
                    }
                    chars[index] = chars[index] - intData[2]
                    throwable.getSDKTransactionID = index + 1
                }
            }
            result[0] = String(chars)
        }

        /**
         * Returns false for null. Otherwise it returns true when the URI scheme equals either
         * decoded string, and false when neither matches.
         */
        @JvmStatic
        fun getDeviceData(link: String?): Boolean {
            if (link == null) {
                checkState = (checkCounter + 119) % 128
                return false
            }
            // The scheme is null for a link without one, and null never equals a decoded String,
            // so such links fail both comparisons.
            val scheme = Uri.parse(link).scheme
            val first = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), false, "", first)
            val matchesFirst = (first[0] as String).intern() == scheme
            val second = arrayOfNulls<Any>(1)
            // The second candidate differs from the first only by the reverse flag.
            decodeString(intArrayOf(), true, "", second)
            val matchesSecond = (second[0] as String).intern() == scheme
            if (!matchesFirst) {
                val step = checkCounter + 51
                checkState = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                if (!matchesSecond) {
                    return false
                }
            }
            val step = checkCounter + 89
            checkState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return true
        }

        /**
         * Returns true only when the scheme and host are both non-null and non-blank; relative or
         * scheme-only strings have a null host and return false.
         */
        @JvmStatic
        fun getSDKAppID(link: String?): Boolean {
            checkState = (checkCounter + 7) % 128
            if (link == null) {
                return false
            }
            val parsedUri = Uri.parse(link)
            val scheme = parsedUri.scheme
            val host = parsedUri.host
            if (scheme != null && !scheme.isBlank()) {
                // The counter updates in this block do not affect the returned value.
                var step = (checkState + 55) % 128
                checkCounter = step
                checkState = (step + 95) % 128
                if (host != null) {
                    step += 39
                    checkState = step % 128
                    if (!host.isBlank()) {
                        return true
                    }
                }
                checkCounter = (checkState + 21) % 128
            }
            return false
        }

        /**
         * This private no-argument overload fills the character table; the public
         * getDeviceData(String?) is a different function.
         */
        private fun getDeviceData() {
            encodedChars = charArrayOf()
        }

        /**
         * Returns i1*4+1 bytes read as ISO-8859-1. The first byte is b+118 when the table is
         * present, and each later byte is the running value minus the next table byte, starting at
         * position 4-i*4. With i1 0, one byte is written and the function returns before reading
         * keyBytes.
         */
        private fun buildKeyString(b: Byte, i: Int, i1: Int): String {
            val bytes = keyBytes
            var value = b + 118
            var position = 4 - i * 4
            val last = i1 * 4
            val out = ByteArray(last + 1)
            var index: Int
            if (bytes == null) {
                var nextPosition = position
                index = 0
                nextPosition++
                value = position + -last
                position = nextPosition
            } else {
                index = 0
            }
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                val current = bytes!![position]
                position++
                value += -current
            }
        }

        /**
         * Must run before buildKeyString, which reads keyBytes, and before decodeString uses
         * keySeed.
         */
        private fun initKeys() {
            keyBytes = byteArrayOf()
            keySeed = 25
        }
    }
}

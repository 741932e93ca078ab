/*
 * Writes messages to Android's logcat under a tag built from a decoded prefix plus the caller's
 * tag, and splits long messages into several entries. logMessage and logError choose a priority
 * and hand off to printLong, which asks decodeString for the prefix and then prints chunks through
 * Log.println. decodeString maps charTable through reflectively loaded methods, decodes the input
 * in character pairs against a grid whose width comes from charKey, and then XORs the result. The
 * private counters are shared mutable state that each call rewrites. The init block must run
 * initCipher and initCharTables before the first decode, so that decryptString and decodeString
 * see their key and tables.
 */
package atd.util

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.cipher.CipherState
import atd.reflection.MethodCache
import java.lang.reflect.Method

public object PublicLogger {
    /**
     * stateOne and stateTwo are rewritten modulo 128 at many steps of decodeString, each computed
     * from the other; stateOne also picks the XOR branch in the final pass.
     */
    private  var stateOne: Int = 0
    private  var stateTwo: Int = 1
    private  var flagA: Int = 0
    private  var flagB: Int = 1
    /**
     * counterC and flagC drive the parity checks in printLong, logMessage and logError; printLong
     * advances counterC once per emitted chunk.
     */
    private  var counterC: Int = 0
    private  var flagC: Int = 1
    /**
     * The length of charTable sets the size of stage1 in decodeString, which the pair step indexes
     * by row * keyCode + column.
     */
    private var charTable: CharArray = CharArray(0)
    private var charKey: Char = 0.toChar()
    /**
     * decryptString reads cipherKey; when it is null, the accumulator starts from keyIndex +
     * length instead of 120 - c.
     */
    private var cipherKey: ByteArray? = null
    private var cipherOffset: Int = 0

    init {
        initCipher()
        stateOne = 0
        stateTwo = 1
        flagA = 0
        flagB = 1
        counterC = 0
        flagC = 1
        initCharTables()
        TextUtils.getTrimmedLength("")
        TextUtils.getOffsetBefore("", 0)
        // With flagA reset to 0, f is 63, so flagB becomes 63 and the odd f means a normal
        // construction does not throw.
        val f = flagA + 63
        flagB = f % 128
        if (f % 2 == 0) {
            throw NullPointerException()
        }
    }

    private fun initCipher() {
        cipherKey = ByteArray(0)
        cipherOffset = 73
    }

    // Builds a short name from the key bytes; each byte becomes one char with a zero high byte.
    private fun decryptString(a: Byte, b: Byte, c: Byte): String {
        // With a = 0, length is 1 - 0 = 1, so one byte is stored and the method returns before the
        // key array is ever indexed.
        val length = 1 - a * 3
        var acc = 120 - c
        var keyIndex = 3 - b * 3
        val key = cipherKey
        val arr = ByteArray(length)
        var pos = 0
        if (key == null) {
            acc = keyIndex + length
        }
        while (true) {
            val next = pos + 1
            arr[pos] = acc.toByte()
            if (next == length) {
                // Masking with 0xff turns each signed byte into a code from 0 to 255, so negative
                // bytes do not sign-extend into high char values.
                return String(CharArray(length) { (arr[it].toInt() and 0xff).toChar() })
            }
            // Each further character adds the next key byte to the running accumulator; keyIndex
            // starts at 3 - 3b and is incremented before each read.
            keyIndex++
            acc += key!![keyIndex]
            pos = next
        }
    }

    private fun initCharTables() {
        charTable = CharArray(0)
        charKey = '\u523d'
    }

    // Decodes an obfuscated string of the given length and stores the result in out[0].
    private fun decodeString(input: String?, shift: Byte, length: Int, out: Array<Any?>) {
        // src is later dereferenced with !!, so a null input works only with length 0, which skips
        // every read of src.
        val src = if (input != null) {
            stateOne = (stateTwo + 93) % 128
            input.toCharArray()
        } else {
            null
        }
        var h0 = CipherState()
        val table = charTable
        stateTwo = (stateOne + 73) % 128
        val stage1 = CharArray(table.size)
        // Each table character goes through a method that takes one Int and returns a Char;
        // MethodCache.cached is tried first and MethodCache.load is used only on a miss.
        for (i in table.indices) {
            stateTwo = (stateOne + 13) % 128
            val code = table[i].code
            try {
                val r0 = (MethodCache.cached(-1841418173)
                    ?: MethodCache.load(
                        28 - View.MeasureSpec.getMode(0),
                        (KeyEvent.keyCodeFromString("") + 28266).toChar(),
                        2107 - AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                        -1657202588,
                        false,
                        decryptString(0, 0, 7),
                        arrayOf(Int::class.javaPrimitiveType!!)
                    )) as Method
                stage1[i] = r0.invoke(null, code) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so the cause is rethrown to surface the original
                // exception.
                throw e.cause ?: e
            }
        }
        // charKey is passed through the same single-Int method, and the resulting code, keyCode,
        // is the grid width for every row * keyCode + column index below.
        val stage2Code = charKey.code
        val stage2 = try {
            val r1 = (MethodCache.cached(-1841418173)
                ?: MethodCache.load(
                    TypedValue.complexToFraction(0, 0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 28,
                    (28266 - View.MeasureSpec.getSize(0)).toChar(),
                    ExpandableListView.getPackedPositionGroup(0L) + 2106,
                    -1657202588,
                    false,
                    decryptString(0, 0, 7),
                    arrayOf(Int::class.javaPrimitiveType!!)
                )) as Method
            r1.invoke(null, stage2Code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val keyCode = stage2.code

        val stage3 = CharArray(length)
        var n = length
        var i = 0
        // With an odd length, the last character has no partner, so it is only shifted down by
        // shift and left out of pairing; for length 5, stage3[4] is set here and pairs (0,1) and
        // (2,3) follow.
        if (n % 2 != 0) {
            val last = n - 1
            stage3[last] = (src!![last].code - shift).toChar()
            stateOne = (stateTwo + 103) % 128
            n = last
        }
        // The pair loop keeps its cursor in h0.position, which advances by 2 at the end of each
        // pass, so n must be even by this point.
        if (n > 1) {
            h0.position = 0
            stateTwo = (stateOne + 51) % 128
            while (true) {
                i = h0.position
                if (i >= n) break
                var v0 = src!![i]
                h0.first = v0
                var v1 = src[i + 1]
                h0.second = v1
                // A pair of identical characters is not looked up in the grid; both are just
                // shifted down by shift.
                if (v0 == v1) {
                    stateTwo = (stateOne + 35) % 128
                    stage3[i] = (v0.code - shift).toChar()
                    stage3[i + 1] = (v1.code - shift).toChar()
                } else {
                    // For differing characters, a 13-argument reflective method receives h0 and
                    // keyCode, and its Int result is compared with h0.secondColumn; the branches
                    // after it read h0's row and column fields.
                    val eq = try {
                        val r2 = (MethodCache.cached(-903131477)
                            ?: MethodCache.load(
                                (36 - Color.alpha(0)),
                                ((Color.green(0) + 62928).toChar()),
                                945 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                -986945908,
                                false,
                                decryptString(0, 0, (0 + 3).toByte()),
                                arrayOf(
                                    *arrayOfNulls<Class<*>>(13).also {
                                        it[0] = Any::class.java; it[1] = Any::class.java; it[2] = Int::class.javaPrimitiveType!!
                                        it[3] = Any::class.java; it[4] = Any::class.java; it[5] = Int::class.javaPrimitiveType!!
                                        it[6] = Any::class.java; it[7] = Any::class.java; it[8] = Int::class.javaPrimitiveType!!
                                        it[9] = Any::class.java; it[10] = Any::class.java; it[11] = Int::class.javaPrimitiveType!!
                                        it[12] = Any::class.java
                                    }
                                )
                            )) as Method
                        r2.invoke(
                            null,
                            h0, h0, keyCode, h0, h0, keyCode, h0, h0, keyCode, h0, h0, keyCode, h0
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // On a match, idx1 comes from a further 11-argument reflective method, while
                    // idx2 is computed directly as secondRow * keyCode + secondColumn.
                    if (eq == h0.secondColumn) {
                        val idx1 = try {
                            val r3 = (MethodCache.cached(1719803062)
                                ?: MethodCache.load(
                                    ExpandableListView.getPackedPositionChild(0L) + 21,
                                    ((ViewConfiguration.getFadingEdgeLength() shr 16).toChar()),
                                    1877 - ((ViewConfiguration.getScrollBarFadeDuration() shr 16)),
                                    1770337425,
                                    false,
                                    decryptString(0, 0, 0),
                                    arrayOf(
                                        *arrayOfNulls<Class<*>>(11).also {
                                            it[0] = Any::class.java; it[1] = Any::class.java; it[2] = Int::class.javaPrimitiveType!!
                                            it[3] = Int::class.javaPrimitiveType!!; it[4] = Any::class.java; it[5] = Any::class.java
                                            it[6] = Int::class.javaPrimitiveType!!; it[7] = Int::class.javaPrimitiveType!!; it[8] = Any::class.java
                                            it[9] = Int::class.javaPrimitiveType!!; it[10] = Any::class.java
                                        }
                                    )
                                )) as Method
                            r3.invoke(
                                null,
                                h0, h0, keyCode, keyCode, h0, h0, keyCode, keyCode, h0, keyCode, h0
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val idx2 = h0.secondColumn + (h0.secondRow * keyCode)
                        stage3[h0.position] = stage1[idx1]
                        stage3[h0.position + 1] = stage1[idx2]
                    } else {
                        // In the same row, both columns move one place left with wraparound;
                        // adding keyCode - 1 before % keeps the result non-negative, so with
                        // keyCode 5 column 0 becomes 4.
                        if (h0.firstRow == h0.secondRow) {
                            h0.firstColumn = (h0.firstColumn + keyCode - 1) % keyCode
                            h0.secondColumn = (h0.secondColumn + keyCode - 1) % keyCode
                            val idx1 = h0.firstRow * keyCode + h0.firstColumn
                            val idx2 = h0.secondRow * keyCode + h0.secondColumn
                            stage3[h0.position] = stage1[idx1]
                            stage3[h0.position + 1] = stage1[idx2]
                        } else {
                            val idx1 = h0.firstRow * keyCode + h0.secondColumn
                            val idx2 = h0.secondRow * keyCode + h0.firstColumn
                            stage3[h0.position] = stage1[idx1]
                            stage3[h0.position + 1] = stage1[idx2]
                        }
                    }
                }
                h0.position += 2
            }
        }

        // stateOne does not change in this loop, so tmp is the same on every pass and only one
        // branch runs: an even tmp XORs every 19th character with 23097, and an odd tmp XORs each
        // character with 13722.
        var idx = 0
        while (idx < length) {
            val tmp = stateOne + 13
            stateTwo = tmp % 128
            if (tmp % 2 == 0) {
                var old = idx
                stage3[old] = stage3[old].code.xor(23097).toChar()
                idx += 19
            } else {
                var old = idx
                stage3[old] = stage3[old].code.xor(13722).toChar()
                idx++
            }
        }
        // The result is returned through out[0] because the method itself returns Unit.
        out[0] = String(stage3)
    }

    // Logs in chunks of at most maxLen characters; each remainder is trimmed of surrounding whitespace.
    private fun printLong(level: Int, tag: String, message: String) {

        val sb = StringBuilder()
        val params = arrayOfNulls<Any>(1)
        decodeString("", (
                (ExpandableListView.getPackedPositionType(0L) + 37).toByte()),
            (6 - TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }),
            params)
        // The decoded prefix arrives in params[0] and is interned before the caller's tag is
        // appended to it.
        val fullTag = sb.append((params[0] as String).intern()).append(tag).toString()

        var remaining = message
        // 3950 keeps each Log.println entry under logcat's per-entry limit of about 4 KB.
        val maxLen = 3950

        // For a 9000-character message, characters 0 to 3949 print first, the rest is trimmed and
        // split again, and whatever is left after the loop prints last.
        while (remaining.length > maxLen) {
            counterC = (flagC + 109) % 128
            val chunk = remaining.substring(0, maxLen)
            Log.println(level, fullTag, chunk)
            remaining = remaining.substring(maxLen)

            // This two-pointer trim works like String.trim: it advances start past codes <= 32,
            // then sets skip and moves end back to the last non-whitespace character; an
            // all-whitespace remainder ends with start = end + 1 and becomes empty.
            var start = 0
            var end = remaining.length - 1
            var skip = false
            while (start <= end) {
                val idx = if (!skip) { flagC = (counterC + 61) % 128; if (flagC % 2 == 0) throw NullPointerException(); start } else end
                val isWs = remaining[idx].code <= 32
                if (!skip) {
                    val next = counterC + 41
                    flagC = next % 128
                    if (next % 2 == 0) throw NullPointerException()
                    if (isWs) { start++ } else { flagC = (counterC + 125) % 128; skip = true }
                } else {
                    if (!isWs) break
                    end--
                }
            }
            remaining = remaining.subSequence(start, end + 1).toString()
        }

        // The final remainder, at most maxLen characters and possibly empty, is printed as its own
        // entry.
        Log.println(level, fullTag, remaining)
    }

    fun logMessage(tag: String, message: String) {
        val m1 = (counterC + 61) % 128
        flagC = m1
        // 4 is Log.INFO and 5 is Log.WARN; the priority depends only on the parity of (counterC +
        // 61) % 128.
        val level = if (m1 % 2 == 0) {
            4
        } else {
            5
        }
        printLong(level, tag, message)
    }

    fun logError(tag: String, message: String) {
        flagC = (counterC + 87) % 128
        // 6 is Log.ERROR; the parity check after it runs only once the whole message has been
        // logged.
        printLong(6, tag, message)
        val c = (counterC + 95) % 128
        flagC = c
        if (c % 2 == 0) throw NullPointerException()
    }
}

/*
 * Supplies a single MEDIUM-severity Warning whose ID and message are produced at call time by
 * decodeString and then interned. The getters pass an empty string and a shift to decodeString. It
 * prepares a buffer with CipherState and rewrites each char after the first four through a
 * reflectively cached Method; a second cached Method then moves state forward. Shared companion
 * counters, updated modulo 128 by each getter, choose which branch computes the shift. The
 * companion init sets the name table and cipherKey before INSTANCE, the only object the private
 * constructor allows, is created. cipherKey differs from the one in MediumSecurityWarning, while
 * the mask and MethodCache lookups are the same.
 */
package atd.warnings

import android.graphics.Color
import android.os.SystemClock
import android.view.View
import android.view.ViewConfiguration
import annotations.NonNull2
import atd.cipher.CipherState
import atd.reflection.MethodCache
import com.adyen.threeds2.Warning
import java.lang.reflect.Method

class MediumWarning private constructor() : Warning {

    @NonNull2
    override fun getID(): String {
        // From the initial counter 0 the step is 59, which is odd, so the else branch runs;
        // getKeyRepeatTimeout() shr 16 is 0 for timeouts under 65536 ms, giving shift 1, while the
        // even branch passes 0.
        val step: Int = accessCounter + 59
        accessCursor = step % 128
        val decoded: Any?
        if (step % 2 == 0) {
            ViewConfiguration.getKeyRepeatTimeout()
            val out = arrayOfNulls<Any>(1)
            decodeString("", 0, out)
            decoded = out[0]
        } else {
            val shift: Int = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1
            val out = arrayOfNulls<Any>(1)
            decodeString("", shift, out)
            decoded = out[0]
        }
        val id: String = (decoded as String).intern()
        // This second step updates accessCounter from the new cursor, so the next getter starts
        // from a different step.
        val nextStep: Int = accessCursor + 63
        accessCounter = nextStep % 128
        if (nextStep % 2 != 0) {
            val failure: Int = 47 / 0
        }
        return id
    }

    @NonNull2
    override fun getMessage(): String {
        val step: Int = accessCounter + 61
        accessCursor = step % 128
        val decoded: Any?
        if (step % 2 == 0) {
            android.os.Process.myTid()
            val out = arrayOfNulls<Any>(1)
            decodeString("",
                0, out)
            decoded = out[0]
        } else {
            // myTid() shr 22 is 0 for any thread id below 4194304, so this branch passes shift 1
            // and the even branch passes 0.
            val shift: Int = 1 - (android.os.Process.myTid() shr 22)
            val out = arrayOfNulls<Any>(1)
            decodeString("",
                shift, out)
            decoded = out[0]
        }
        // getMessage writes only accessCursor, so consecutive getMessage calls compute the same
        // step and take the same branch.
        return (decoded as String).intern()
    }

    @NonNull2
    override fun getSeverity(): Warning.Severity {
        // The result never depends on the counters; the method only advances them, the cursor
        // first and then the counter from the new cursor.
        accessCursor = (accessCounter + 31) % 128
        val severity: Warning.Severity = Warning.Severity.MEDIUM
        accessCounter = (accessCursor + 61) % 128
        return severity
    }

    companion object {
        private var nameTable: ByteArray? = null
        private var nameSeed: Int = 0
        private var cipherKey: Long = 0
        /**
         * These are plain static ints shared by all calls with no synchronization; each update
         * keeps them in 0..127.
         */
        private var decodeCounter: Int = 0
        private var decodeCursor: Int = 0
        private var initCounter: Int = 0
        private var initCursor: Int = 0
        private var accessCounter: Int = 0
        private var accessCursor: Int = 0

        @JvmField
        @NonNull2
        val INSTANCE: MediumWarning

        /**
         * cipherKey and nameTable are assigned before INSTANCE because decodeString, reachable
         * only through INSTANCE, reads cipherKey on every call.
         */
        init {
            initNameTable()
            decodeCounter = 0
            decodeCursor = 1
            initCounter = 0
            initCursor = 1
            accessCounter = 0
            accessCursor = 1
            initCipherKey()
            INSTANCE = MediumWarning()
            initCounter = (initCursor + 101) % 128
        }

        internal fun initCipherKey() {
            cipherKey = 3608852756237937872L
        }

        // Decodes an obfuscated string; the result is placed in out[0].
        private fun decodeString(encoded: String?, shift: Int, out: Array<Any?>) {
            // Every call site passes an empty string, so the text comes from what
            // CipherState.prepare builds from that input, the masked key and the shift.
            val source: Any?
            if (encoded != null) {
                val step: Int = decodeCursor + 27
                decodeCounter = step % 128
                if (step % 2 != 0) {
                    source = encoded.toCharArray()
                    val failure: Int = 34 / 0
                } else {
                    source = encoded.toCharArray()
                }
            } else {
                source = encoded
            }
            val chars = source as CharArray?
            val state = CipherState()
            // The fixed mask matches MediumSecurityWarning's, but cipherKey differs, so prepare
            // receives a different key here.
            val decoded: CharArray = CipherState.prepare(cipherKey xor 0x63cf462226a8c421L, chars, shift)
            state.index = 4
            // The loop reads state.index on every pass but never increments it; the second
            // reflective call, which receives state, has to advance it.
            while (true) {
                val index: Int = state.index
                if (index >= decoded.size) {
                    break
                }
                val offset: Int = index - 4
                state.offset = offset
                // index % 4 picks one of the four leading chars; at index 5 it XORs with index 1
                // and sends offset 1 plus cipherKey to the long,long,long method, whose Char
                // result overwrites slot 5.
                val mixed: Long = (decoded[index].code xor decoded[index % 4].code).toLong()
                val position: Long = offset.toLong()
                val key: Long = cipherKey
                val charValue: Char = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = position
                    args[0] = mixed
                    var method: Any? = MethodCache.find(516199464)
                    if (method == null) {
                        // The sign of elapsedRealtimeNanos maps to -1, 0 or 1, so tableIndex is 20
                        // for a positive clock; View.MeasureSpec.getMode(0) is 0, so tableChar is
                        // 26833.
                        val elapsedRealtimeNanos: Long = SystemClock.elapsedRealtimeNanos()
                        val tableIndex: Int = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 19
                        val tableChar: Char = (26833 - View.MeasureSpec.getMode(0)).toChar()
                        val tableOffset: Int = 2244 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        val zero: Byte = 0
                        val nameByte: Byte = zero
                        val name: String = decodeName(zero.toShort(), nameByte.toShort(), nameByte.toShort())
                        val types = arrayOfNulls<Class<*>>(3)
                        val longType: Class<Long>? = Long::class.javaPrimitiveType
                        types[0] = longType
                        types[1] = longType
                        types[2] = longType
                        method = MethodCache.load(tableIndex, tableChar, tableOffset, 298040335,
                            false, name, types)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Unwraps the InvocationTargetException produced by Method.invoke so that the
                    // target's own error propagates.
                    throw e.cause ?: e
                }
                decoded[index] = charValue
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MethodCache.find(1955050239)
                    if (method == null) {
                        // myTid() shr 22 is 0 for thread ids below 4194304 and Color.blue(0) is 0,
                        // giving 20 and 26833. tableOffset is 2243 + 1 = 2244 for any thread time
                        // above -1, the same coordinates as the first lookup.
                        val tableIndex: Int = (android.os.Process.myTid() shr 22) + 20
                        val tableChar: Char = (26833 - Color.blue(0)).toChar()
                        val currentThreadTimeMillis: Long = SystemClock.currentThreadTimeMillis()
                        val tableOffset: Int = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) +
                            2243
                        val zero: Byte = 0
                        val nameByte: Byte = zero
                        method = MethodCache.load(tableIndex, tableChar, tableOffset, 2072025816,
                            false, decodeName(zero.toShort(), nameByte.toShort(), (nameByte + 1).toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodeCursor = (decodeCounter + 111) % 128
            }
            // Returns everything after the four leading chars; exactly four chars give an empty
            // string.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        // Builds a short name from the name table.
        private fun decodeName(length: Short, start: Short, seed: Short): String {
            // The parameter order is (length, start, seed), unlike MediumSecurityWarning. With
            // zeros passed except seed, size is 1 and value is 97 + 3 * seed, so the first lookup
            // gets 97 and the second 100, the same pairing as the other class.
            var tableIndex: Int = start * 3 + 4
            val size: Int = length * 2 + 1
            val table: ByteArray? = nameTable
            var value: Int = seed * 3 + 97
            val bytes = ByteArray(size)
            var pos: Int
            // With no table, the first byte is raised by size and reading would begin one slot
            // later.
            if (table == null) {
                pos = 0
                tableIndex++
                value = size + value
            } else {
                pos = 0
            }
            while (true) {
                bytes[pos] = value.toByte()
                // pos is incremented before the comparison, so a size of 1 returns after a single
                // byte without indexing the table.
                if (++pos == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val next: Byte = table!![tableIndex]
                tableIndex++
                value += next
            }
        }

        /**
         * An empty table is enough because every decodeName call here has size 1 and never reads
         * from it.
         */
        internal fun initNameTable() {
            nameTable = byteArrayOf()
            nameSeed = 245
        }
    }
}

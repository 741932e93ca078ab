/*
 * Supplies a single MEDIUM-severity SecurityWarning whose ID and message are produced at call time
 * by decodeString instead of being held as literals. Each getter passes an empty string and a
 * shift to decodeString. That method builds a char buffer through CipherState.prepare, rewrites
 * every char after the first four through a Method fetched from MethodCache, and returns the tail
 * as a String, which the getter interns. The companion holds shared state: counter and cursor
 * pairs that every getter updates modulo 128 to pick a branch, plus cipherKey and nameTable. The
 * companion init sets both of these before it creates INSTANCE.
 */
package atd.warnings

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import annotations.NonNull2
import atd.cipher.CipherState
import atd.reflection.MethodCache
import com.adyen.threeds2.Warning
import java.lang.reflect.Method

/**
 * The private constructor leaves INSTANCE, built once in the companion init, as the only object,
 * so every getter call shares the same companion counters.
 */
class MediumSecurityWarning private constructor() : SecurityWarning {

    @NonNull2
    override fun getID(): String {
        // accessCounter + 71 reduced mod 128 becomes accessCursor, and the parity of the unreduced
        // step picks the branch; from the initial counter 0 the step is 71, so the else branch
        // runs.
        val step: Int = accessCounter + 71
        accessCursor = step % 128
        val decoded: Any?
        if (step % 2 == 0) {
            // getPackedPositionChild returns -1 for any packed position whose type bit marks a
            // group, which holds for both 0L and 1L, so shift is 1 in either branch.
            val shift: Int = -ExpandableListView.getPackedPositionChild(1L)
            val out = arrayOfNulls<Any>(1)
            decodeString("", shift, out)
            decoded = out[0]
        } else {
            val shift: Int = -ExpandableListView.getPackedPositionChild(0L)
            val out = arrayOfNulls<Any>(1)
            decodeString("", shift, out)
            decoded = out[0]
        }
        // intern() makes repeated calls hand back the same String instance for equal decoded text.
        val id: String = (decoded as String).intern()
        // Advancing accessCounter from the new cursor changes the step that the next getter starts
        // from; both values stay in 0..127.
        accessCounter = (accessCursor + 75) % 128
        return id
    }

    @NonNull2
    override fun getMessage(): String {
        val step: Int = accessCounter + 25
        accessCursor = step % 128
        val decoded: Any?
        if (step % 2 == 0) {
            // getMirror returns the character itself when it has no mirrored form, so this is 26 /
            // 53 = 0, while the else branch gives 48 - 47 = 1; the two branches pass different
            // shifts.
            val shift: Int = 26 / AndroidCharacter.getMirror('5').code
            val out = arrayOfNulls<Any>(1)
            decodeString("",
                shift, out)
            decoded = out[0]
        } else {
            val shift: Int = AndroidCharacter.getMirror('0').code - 47
            val out = arrayOfNulls<Any>(1)
            decodeString("",
                shift, out)
            decoded = out[0]
        }
        // getMessage writes only accessCursor, so two consecutive getMessage calls compute the
        // same step and take the same branch.
        return (decoded as String).intern()
    }

    @NonNull2
    override fun getSeverity(): Warning.Severity {
        // Reads accessCursor and writes accessCounter, the reverse of the other two getters.
        val step: Int = accessCursor + 39
        accessCounter = step % 128
        if (step % 2 != 0) {
            val severity: Warning.Severity = Warning.Severity.MEDIUM
            throw NullPointerException()
        }
        return Warning.Severity.MEDIUM
    }

    companion object {
        /**
         * decodeName reads nameTable; it is set to an empty array in initNameTable, which works
         * because decodeName, as called here, returns before indexing it.
         */
        private var nameTable: ByteArray? = null
        private var nameSeed: Int = 0
        private var cipherKey: Long = 0
        /**
         * These counter/cursor pairs are plain static ints with no synchronization; every update
         * keeps them in 0..127, and they only steer which branch runs.
         */
        private var decodeCounter: Int = 0
        private var decodeCursor: Int = 0
        private var initCounter: Int = 0
        private var initCursor: Int = 0
        private var accessCounter: Int = 0
        private var accessCursor: Int = 0

        @JvmField
        @NonNull2
        val INSTANCE: MediumSecurityWarning

        /**
         * Order matters: decodeString reads cipherKey on every call and can only be reached
         * through INSTANCE, so initCipherKey must run before INSTANCE is assigned.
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
            INSTANCE = MediumSecurityWarning()
            val step: Int = initCounter + 43
            initCursor = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Decodes an obfuscated string; the result is placed in out[0].
        private fun decodeString(encoded: String?, shift: Int, out: Array<Any?>) {
            // A non-null input is split into chars, and a null input reaches CipherState.prepare
            // as a null array; every call site in this class passes an empty string.
            val source: Any?
            if (encoded != null) {
                val step: Int = decodeCursor + 117
                decodeCounter = step % 128
                if (step % 2 != 0) {
                    encoded.toCharArray()
                    throw NullPointerException()
                }
                source = encoded.toCharArray()
            } else {
                source = encoded
            }
            val chars = source as CharArray?
            val state = CipherState()
            // prepare receives cipherKey XORed with a fixed mask, while the per-char method gets
            // the unmasked key; the first four chars of the prepared array feed the mixing and are
            // excluded from the result.
            val decoded: CharArray = CipherState.prepare(cipherKey xor 0x63cf462226a8c421L, chars, shift)
            state.index = 4
            // Nothing in this loop increments state.index; it depends on the second reflective
            // call, which receives state, to move the index forward so the loop can end.
            while (true) {
                val index: Int = state.index
                if (index >= decoded.size) {
                    break
                }
                decodeCursor = (decodeCounter + 113) % 128
                val offset: Int = index - 4
                state.offset = offset
                // Each char from index 4 on is XORed with one of the first four, chosen by index %
                // 4. For example, index 6 pairs with index 2 and is sent with output position 2
                // and cipherKey; the returned Char replaces slot 6.
                val mixed: Long = (decoded[index].code xor decoded[index % 4].code).toLong()
                val position: Long = offset.toLong()
                val key: Long = cipherKey
                val charValue: Char = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = position
                    args[0] = mixed
                    // The cache is tried first, and only on a miss is the Method loaded, with
                    // three primitive long parameter types matching the three Long arguments built
                    // above.
                    var method: Any? = MethodCache.find(516199464)
                    if (method == null) {
                        val tableIndex: Int = android.os.Process.getGidForName("") + 21
                        val tableChar: Char = (TextUtils.getTrimmedLength("") + 26833).toChar()
                        // Color.argb(0, 0, 0, 0) is 0 and getTrimmedLength("") is 0, so
                        // tableOffset is 2244 and tableChar is 26833.
                        val tableOffset: Int = 2244 - Color.argb(0, 0, 0, 0)
                        val zero: Byte = 0
                        val nameByte: Byte = zero
                        val name: String = decodeName(zero.toInt(), nameByte.toShort(), (nameByte + 1).toShort())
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
                    // Method.invoke wraps an exception thrown by its target in
                    // InvocationTargetException, so rethrowing the cause surfaces the original
                    // error; the caught one is rethrown when no cause exists.
                    throw e.cause ?: e
                }
                decoded[index] = charValue
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MethodCache.find(1955050239)
                    if (method == null) {
                        val tableIndex: Int = 19 - TextUtils.lastIndexOf("", '0', 0, 0)
                        val tableChar: Char = (TextUtils.indexOf("", '0', 0, 0) + 26834).toChar()
                        // getDoubleTapTimeout() shifted right by 16 is 0 for any timeout under
                        // 65536 ms, giving tableOffset 2244 as in the first lookup.
                        val tableOffset: Int = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 2244
                        val zero: Byte = 0
                        val nameByte: Byte = zero
                        method = MethodCache.load(tableIndex, tableChar, tableOffset, 2072025816,
                            false, decodeName(zero.toInt(), nameByte.toShort(), nameByte.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodeCounter = (decodeCursor + 111) % 128
            }
            // Skips the four leading chars; a prepared array of exactly four chars yields an empty
            // string, and a shorter array makes this constructor throw.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        internal fun initCipherKey() {
            cipherKey = 7031887544824117458L
        }

        // Builds a short name from the name table.
        private fun decodeName(start: Int, length: Short, seed: Short): String {
            // Every call passes start 0 and length 0, so tableIndex is 4, last is 0 and value is
            // 100 - 3 * seed. One byte is written (97 for the first lookup, 100 for the second),
            // and the method returns before the table is read.
            var tableIndex: Int = 4 - start * 3
            val last: Int = length * 2
            var value: Int = 100 - seed * 3
            val table: ByteArray? = nameTable
            val bytes = ByteArray(last + 1)
            var pos: Int
            // With no table present, the first byte becomes tableIndex minus the computed value,
            // and reading would start one slot later.
            if (table == null) {
                pos = 0
                value = tableIndex + -value
                tableIndex++
            } else {
                pos = 0
            }
            while (true) {
                bytes[pos] = value.toByte()
                if (pos == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name length equals
                    // last + 1.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                pos++
                value += -table!![tableIndex]
                tableIndex++
            }
        }

        internal fun initNameTable() {
            nameTable = byteArrayOf()
            nameSeed = 145
        }
    }
}

/*
 * Checks a string against a regular expression that is built at runtime instead of being stored as
 * a literal. isMacAddress asks decryptString for the pattern, which runs a per-character loop
 * driven by a CipherState and by methods looked up through MethodCache by numeric id, while
 * buildString produces some of the names passed to that lookup from keyBytes. All fields are
 * process-wide mutable state: loopCounter and loopState change inside the loop, and key, keyExtra
 * and keyExtra2 feed every output character.
 */
package sdk.bluetooth

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import sdk.cipher.CipherState
import sdk.reflect.MethodCache
import java.lang.reflect.Method

internal object MacAddressValidator {

    private var keyBytes: ByteArray? = ByteArray(0)
    private var keyOffset: Int = 170
    private var loopCounter: Int = 0
    private var loopState: Int = 1
    private var checkCounter: Int = 0
    private var checkState: Int = 1

    private var key: Long = 1639195743809173847L
    private var keyExtra: Int = 454293847
    private var keyExtra2: Char = '\u5d56'

    /** Matches [hexString] against a pattern decoded at runtime. */
    fun isMacAddress(hexString: String): Boolean {
        // The results of these two framework calls become the c and i arguments of decryptString,
        // so the pattern depends on what they return.
        val c = Drawable.resolveOpacity(0, 0).toChar()
        val spec = View.MeasureSpec.makeMeasureSpec(0, 0)
        val os = arrayOfNulls<Any>(1)
        decryptString("", "", c, spec, "\u0000\u0000\u0000\u0000", os)
        // Reads the pattern from the one-element output array; Regex.matches requires the whole
        // input to match, not just a substring.
        val pattern = (os[0] as String).intern()
        val matches = Regex(pattern).matches(hexString)
        // checkCounter starts at 0 and is never assigned in this object, so i is always 21, which
        // is odd, and the match result is returned.
        val i = checkCounter + 21
        checkState = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return matches
    }

    /**
     * A NaN argument fails both comparisons and yields -1.
     */
    private fun sign(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

    private fun sign(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

    /**
     * Writes a string with one char per char of s1 into os[0]; s and s2 are copied into cs3 and
     * cs4 and adjusted at cs3[0] and cs4[2], so s needs at least one char and s2 at least three,
     * and s needs four once the loop reads cs3[index % 4].
     */
    private fun decryptString(s: String, s1: String, c: Char, i: Int, s2: String, os: Array<Any?>) {
        val cs = s2.toCharArray()
        loopState = (loopCounter + 91) % 128
        loopState = (loopCounter + 75) % 128
        val cs1 = s1.toCharArray()
        val cs2 = s.toCharArray()
        val state = CipherState()
        val length = cs2.size
        val cs3 = CharArray(length)
        val length1 = cs.size
        val cs4 = CharArray(length1)
        System.arraycopy(cs2, 0, cs3, 0, length)
        System.arraycopy(cs, 0, cs4, 0, length1)
        cs3[0] = (cs3[0].code xor c.code).toChar()
        cs4[2] = (cs4[2].code + i.toChar().code).toChar()

        val length2 = cs1.size
        val cs5 = CharArray(length2)
        state.index = 0

        while (state.index < length2) {
            loopCounter = (loopState + 25) % 128
            var first = 0
            var second = 0
            try {
                // Each reflective method comes from MethodCache.getCached by its id, and the
                // arguments for MethodCache.resolve are computed only when the cache returns null.
                var method = MethodCache.getCached(1399087287)
                if (method == null) {
                    val nameLength = (ViewConfiguration.getTapTimeout() shr 16) + 33
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    method = MethodCache.resolve(
                        nameLength,
                        sign(fraction).toChar(),
                        559 - sign(timeout),
                        1550010512,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java),
                    )
                }
                // first and second come from these two calls on the shared state and are later
                // used as indices into cs4 and cs3, so they must fall inside those arrays.
                first = (method as Method).invoke(null, state) as Int
                var method1 = MethodCache.getCached(-2012229314)
                if (method1 == null) {
                    val nameLength = 36 - (ViewConfiguration.getLongPressTimeout() shr 16)
                    val seed = (Color.alpha(0) + 20848).toChar()
                    val offset = 1962 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                    val b: Byte = 0
                    val b1: Byte = b
                    method1 = MethodCache.resolve(
                        nameLength,
                        seed,
                        offset,
                        -2029455079,
                        false,
                        buildString(b.toShort(), b1.toInt(), (b1 - 1).toByte().toInt()),
                        arrayOf<Class<*>>(Any::class.java),
                    )
                }
                second = (method1 as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                // Reflection wraps exceptions in InvocationTargetException, so the cause is
                // rethrown when present; failures while resolving the method are caught here too.
                throw e.cause ?: e
            }

            val product = cs3[state.index % 4].code * 32718
            val c1 = cs4[first]
            try {
                // This three-argument method is invoked with the state, product and c1, and its
                // return value is discarded.
                var method = MethodCache.getCached(795377040)
                if (method == null) {
                    val nameLength = ExpandableListView.getPackedPositionGroup(0L) + 28
                    val seed = (TextUtils.indexOf("", "") + 2469).toChar()
                    val offset = 917 - KeyEvent.getDeadChar(0, 0)
                    val b: Byte = 0
                    val b1 = (b + 1).toByte()
                    val name = buildString(b.toShort(), b1.toInt(), (-b1).toByte().toInt())
                    method = MethodCache.resolve(
                        nameLength,
                        seed,
                        offset,
                        544167351,
                        false,
                        name,
                        arrayOf<Class<*>>(
                            Any::class.java,
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!,
                        ),
                    )
                }
                (method as Method).invoke(null, state, product, c1.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val product1 = cs3[second].code * 32718
            val c2 = cs4[first]
            val charValue: Char
            try {
                var method = MethodCache.getCached(1587322507)
                if (method == null) {
                    val nameLength = 37 - Color.alpha(0)
                    val seed = TextUtils.indexOf("", "").toChar()
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val offset = sign(complexToFloat) + 393
                    method = MethodCache.resolve(
                        nameLength,
                        seed,
                        offset,
                        1369159340,
                        false,
                        "",
                        arrayOf<Class<*>>(
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!,
                        ),
                    )
                }
                charValue = (method as Method).invoke(null, product1, c2.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Both working arrays are rewritten at index second in every round, so later rounds
            // read the updated chars: cs4 gets the reflective result and cs3 gets state.value.
            cs4[second] = charValue
            val c3 = state.value
            cs3[second] = c3
            val index = state.index
            // Each output char is state.value xor the matching s1 char xor terms built from key,
            // keyExtra and keyExtra2 with a fixed long constant; the keyExtra term keeps only its
            // low 32 bits, the keyExtra2 term only its low 16, and the final toChar keeps the low
            // 16 bits of the whole xor.
            cs5[index] = (c3.code.toLong() xor
                    cs1[index].code.toLong() xor
                    (key xor 0x16bf97d81b13f957L) xor
                    (keyExtra.toLong() xor 0x16bf97d81b13f957L).toInt().toLong() xor
                    (keyExtra2.code.toLong() xor 0x16bf97d81b13f957L).toInt().toChar().code.toLong()).toInt().toChar()
            state.index = index + 1
        }

        os[0] = String(cs5)
    }

    /**
     * Returns s * 3 + 1 bytes read as ISO-8859-1: the first is i + 102, and each later one adds
     * keyBytes[position], where position starts at i1 + 4 and is incremented before every read.
     * With s = 0, as at both call sites, only the first byte is written and keyBytes is not read.
     */
    private fun buildString(s: Short, i: Int, i1: Int): String {
        var position = i1 + 4
        val last = s * 3
        val bytes = keyBytes
        var current = i + 102
        val out = ByteArray(last + 1)
        var index = 0
        if (bytes == null) {
            current += position
        }
        while (true) {
            out[index] = current.toByte()
            position++
            if (index == last) {
                // Each byte maps to the char with the same low eight bits.
                return String(out, Charsets.ISO_8859_1)
            }
            index++
            current += bytes!![position]
        }
    }
}

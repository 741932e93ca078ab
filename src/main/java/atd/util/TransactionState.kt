/*
 * Holds a nullable string and routes every accessor through the static dispatch function.
 * getValue, clear and valueFor each pack the instance, plus the property for valueFor, into an
 * array, then pass six ints from which dispatch computes a selector that picks one of four private
 * companion functions. Those functions share stateIndex and stateCounter. clearValue sets the
 * value to null, and after that getValueOrThrow raises ValueClearedException. valueString and
 * valueForProperty dispatch again with the same constants as getValueInternal. nextCallId is
 * separate: it counts calls and reads a fresh thread id only at fixed intervals.
 */
package atd.util

import android.os.Process
import atd.seed.BorderSeed
import atd.seed.HeadingColorSeed
import atd.seed.HeadingColorSetterSeed
import atd.seed.HeadingFontSeed
import atd.seed.HeadingFontSetterSeed
import atd.seed.HeadingSizeSeed
import atd.seed.HeadingSizeSetterSeed
import atd.seed.NonNegativeSeed
import atd.seed.TextFontSeed
import atd.seed.TextSizeSeed
import kotlin.reflect.o_2

class TransactionState(value: String) {
    /**
     * The field is nullable so that clearValue can drop the value; the constructor always sets it
     * to a non-null string.
     */
    private var value: String? = value

    fun getValue(): String {
        return dispatch(arrayOf<Any?>(this), HeadingFontSeed.nextSeed(), BorderSeed.nextSeed(), -626495152,
            HeadingSizeSetterSeed.nextSeed(), BorderSeed.nextSeed(), 626495154) as String
    }

    private fun getValueInternal(): String {
        return dispatch(arrayOf<Any?>(this), TextSizeSeed.nextSeed(), TextFontSeed.nextSeed(), 1530551908,
            HeadingColorSeed.nextSeed(), HeadingFontSeed.nextSeed(), -1530551905) as String
    }

    fun clear() {
        dispatch(arrayOf<Any?>(this), NonNegativeSeed.nextSeed(), HeadingFontSetterSeed.nextSeed(), -1480348707,
            HeadingSizeSetterSeed.nextSeed(), HeadingSizeSeed.nextSeed(), 1480348707)
    }

    fun valueFor(prop: o_2<*>): String {
        return dispatch(arrayOf<Any?>(this, prop), HeadingColorSetterSeed.nextSeed(), HeadingSizeSetterSeed.nextSeed(),
            1673967550, HeadingSizeSetterSeed.nextSeed(), HeadingSizeSeed.nextSeed(), -1673967549) as String
    }

    companion object {
        @JvmField
        var callCounter: Int = 0
        @JvmField
        var threadId: Int = 0
        private var stateIndex: Int = 1
        private var stateCounter: Int = 0

        private fun getValueOrThrow(args: Array<Any?>): Any? {
            val state = args[0] as TransactionState
            val counter = stateCounter
            val next = counter + 39
            stateIndex = next % 128
            val parity = next % 2
            val current = state.value
            if (parity == 0) {
                throw NullPointerException()
            }
            if (current == null) {
                // This is the only place that checks for a cleared value, so reads after clear
                // fail here.
                throw ValueClearedException()
            }
            // The expression is (counter xor 19) + 2 * (counter and 19), which equals counter +
            // 19, so a counter of 5 gives stateIndex 24.
            stateIndex = (((counter and 0x13.inv()) or (counter.inv() and 0x13)) + ((counter and 0x13) shl 1)) % 128
            return current
        }

        private fun clearValue(args: Array<Any?>): Any? {
            val state = args[0] as TransactionState
            val counter = stateCounter
            val low = counter and 0x39
            // -(-x) is x, so merged is counter or 0x39, and next reduces to (counter + 57) % 128,
            // because (a or b) * 2 - (a xor b) equals a + b.
            val merged = -(-((counter xor 0x39) or low))
            val next = (((low or merged) shl 1) - (merged xor low)) % 128
            stateIndex = next
            state.value = null
            // flipped and carry are the XOR and shifted AND of next with 0x6f, so sum is next +
            // 111; a counter of 0 gives next 57, sum 168 and stateCounter 40.
            val flipped = (next and 0x6f.inv()) or (next.inv() and 0x6f)
            val carry = -(-((next and 0x6f) shl 1))
            val sum = ((flipped or carry) shl 1) - (flipped xor carry)
            stateCounter = sum % 128
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }

        private fun valueString(args: Array<Any?>): Any? {
            val state = args[0] as TransactionState
            val next = stateCounter + 23
            stateIndex = next % 128
            if (next % 2 == 0) {
                // Both branches dispatch with getValueInternal's constants; only the odd case
                // returns the result.
                dispatch(arrayOf<Any?>(state), TextSizeSeed.nextSeed(), TextFontSeed.nextSeed(), 1530551908,
                    HeadingColorSeed.nextSeed(), HeadingFontSeed.nextSeed(), -1530551905) as String
                throw NullPointerException()
            }
            return dispatch(arrayOf<Any?>(state), TextSizeSeed.nextSeed(), TextFontSeed.nextSeed(), 1530551908,
                HeadingColorSeed.nextSeed(), HeadingFontSeed.nextSeed(), -1530551905) as String
        }

        private fun valueForProperty(args: Array<Any?>): Any? {
            val state = args[0] as TransactionState
            args[1] as o_2<*>
            val index = stateIndex
            val low = index and 0x4b
            // rest is index xor 0x4b and carry is (index and 0x4b) shifted left, so stateCounter
            // becomes (stateIndex + 75) % 128.
            val rest = (index or 0x4b) and low.inv()
            val carry = -(-(low shl 1))
            stateCounter = ((rest and carry) + (rest or carry)) % 128
            val result = dispatch(arrayOf<Any?>(state), TextSizeSeed.nextSeed(), TextFontSeed.nextSeed(), 1530551908,
                HeadingColorSeed.nextSeed(), HeadingFontSeed.nextSeed(), -1530551905) as String
            // stateCounter is read again after the nested dispatch, which may have changed it;
            // next equals counter + 33, so a counter of 0 gives 33 and the result is returned.
            val counter = stateCounter
            val next = (counter and 0x21) + (counter or 0x21)
            stateIndex = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

        // Mixes the key arguments into a selector that picks one of the implementations above.
        @JvmStatic
        fun dispatch(args: Array<Any?>, p1: Int, p2: Int, p3: Int, p4: Int, p5: Int, p6: Int): Any? {
            val notP6 = p6.inv()
            val clearP3 = (notP6 or p3).inv()
            val nandP3 = notP6 or p3.inv()
            val norMix = (p3 or p6).inv() or (nandP3 or p1).inv()
            val orNotP1 = p1.inv() or nandP3
            // All arithmetic is on 32-bit Int and wraps on overflow, so the selector depends on
            // the exact wrapped products and squares.
            val sum = p3 + p6 + p2 + 1134938392 * p4 + -1730424158 * p5
            val squared = sum * sum
            val mix = p3 * 1914917686 + 639827133 + p6 * 1914918628 + clearP3 * -942 + norMix * -471 +
                    orNotP1 * 471 + p2 * 1914918157 + p4 * -1451741640 + p5 * -1338016710 + squared * -1605042176
            val selector = 1345404558 * p3 + 1061748736 + -382549644 * p6 + 1727954202 * clearP3 +
                    -1283506547 * norMix + 1283506547 * orNotP1 + -1666056192 * p2 + 1924136960 * p4 +
                    748945408 * p5 + 912850944 * squared + mix * mix * -230752256

            // Only selector values 1, 2 and 3 reach the first three functions; any other value,
            // including a negative one, calls clearValue.
            return when (selector) {
                1 -> valueForProperty(args)
                2 -> valueString(args)
                3 -> getValueOrThrow(args)
                else -> clearValue(args)
            }
        }

        @JvmStatic
        fun nextCallId(): Int {
            // Returns the cached threadId, refreshing it from Process.myTid only when the count
            // before the increment is a multiple of 6640610, as on call 0 and call 6640610.
            var tid = threadId
            var count = callCounter
            callCounter = count + 1
            val mod = count % 6640610
            if (mod != 0) {
                return tid
            }
            val newTid = Process.myTid()
            threadId = newTid
            return newTid
        }
    }
}

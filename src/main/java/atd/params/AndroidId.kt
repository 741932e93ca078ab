/*
 * Supplies the device ID parameter: getSDKReferenceNumber reads a settings entry under a key
 * produced by decode, keeps it only if it fully matches a pattern (also from decode) and is 16
 * characters long, and otherwise reports a NULL_OR_BLANK failure. The companion object holds
 * shared mutable state: key constants set by initKeys, a byte table set by initNameTable, and
 * counter pairs that each method updates. Its init block must run initNameTable before anything
 * calls decodeName, and initKeys before decode, because both read that state. MemoryProbe caches
 * the runtime's free memory and refreshes it only periodically.
 */
package atd.params

import android.app.Application
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.cipher.CipherState
import atd.reflection.MethodCache
import atd.settings.SecureSettingsReader
import atd.settings.SettingsReader
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import java.lang.reflect.Method
import kotlin.math.sign

/*
 * Device information parameter implementation for the device ID.
 */
class AndroidId private constructor(
    application: Application,
    private val settings: SettingsReader
) : AuthenticationRequestParameters() {

    /**
     * Public entry point; wraps the same Application in a SecureSettingsReader so that every ID
     * lookup goes through that reader.
     */
    constructor(application: Application) : this(application, SecureSettingsReader(application))

    companion object {
        // Indexed by decodeName; null until initNameTable runs in the init block.
        private var nameTable: ByteArray? = null
        private var nameSeed: Int = 0
        // These three keys are XORed into every character decode produces, so decode must not run
        // before initKeys.
        private var keyChar: Char = '\u0000'
        private var keyInt: Int = 0
        private var keyLong: Long = 0L
        // Each counter pair feeds the parity checks in one method: the sum decides whether that
        // method returns or throws.
        private var decodeCounterA: Int = 0
        private var decodeCounterB: Int = 0
        private var initCounterA: Int = 0
        private var initCounterB: Int = 0
        private var counterA: Int = 0
        private var counterB: Int = 0

        // Sets all counters, then the keys; the counters must be reset before the parity check at
        // the end of this block reads them.
        init {
            initNameTable()
            decodeCounterA = 0
            decodeCounterB = 1
            initCounterA = 0
            initCounterB = 1
            counterA = 0
            counterB = 1
            initKeys()
            TextUtils.lastIndexOf("", '0')
            Color.rgb(0, 0, 0)
            MemoryProbe(0)
            // initCounterB was just set to 1, so counter is 10, initCounterA becomes 10, and
            // because 10 is even no exception is thrown.
            val counter = initCounterB + 9
            initCounterA = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Decodes an obfuscated string and stores it in result[0].
        private fun decode(key: String, data: String, mask: Char, shift: Int, table: String, result: Array<Any?>) {
            // Builds the result one character per index: four reflective helpers update a shared
            // CipherState and the working key and table copies, and each output character is
            // state.value XORed with the matching data character and the three key values.
            val tableChars = table.toCharArray()
            // On the first call decodeCounterA is 0, so counter is 81; it is odd and decoding goes
            // on, while an even sum throws ArithmeticException.
            val counter = decodeCounterA + 81
            decodeCounterB = counter % 128
            if (counter % 2 == 0) {
                data.toCharArray()
                throw ArithmeticException("/ by zero")
            }
            val dataChars = data.toCharArray()
            val keyChars = key.toCharArray()
            val state = CipherState()
            val length = keyChars.size
            // Working copies let mask and shift change the key and table, and the loop write into
            // them, without touching the caller's arrays.
            val keyCopy = CharArray(length)
            val tableLength = tableChars.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, length)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            // Requires the table to have at least three characters; both callers pass four.
            tableCopy[2] = (tableCopy[2].code + shift).toChar()
            val dataLength = dataChars.size
            val output = CharArray(dataLength)
            // state.index is both the loop index and input to the reflective helpers, so it
            // advances only once, at the end of each pass.
            state.index = 0
            while (state.index < dataLength) {
                decodeCounterA = (decodeCounterB + 109) % 128
                val first = try {
                    // Reuses a cached Method by its id if one exists, else loads it with the
                    // computed arguments; it is invoked statically with the state object.
                    val method = MethodCache.cached(1399087287) ?: MethodCache.load(
                        33 - (ViewConfiguration.getScrollBarSize() shr 8),
                        (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                        558 - ExpandableListView.getPackedPositionGroup(0L),
                        1550010512, false, "",
                        arrayOf<Class<*>>(Any::class.java)
                    )
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Rethrows the cause so the helper's own exception surfaces rather than the
                    // reflection wrapper.
                    throw e.cause ?: e
                }
                val second = try {
                    val method = MethodCache.cached(-2012229314) ?: MethodCache.load(
                        ExpandableListView.getPackedPositionForGroup(0).sign + 36,
                        ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 20848).toChar(),
                        ExpandableListView.getPackedPositionChild(0L) + 1963,
                        -2029455079, false, decodeName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java)
                    )
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key is read cyclically over its first four slots, so the key copy needs at
                // least four characters.
                val mixed = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[first]
                try {
                    val method = MethodCache.cached(795377040) ?: MethodCache.load(
                        ImageFormat.getBitsPerPixel(0) + 29,
                        (MotionEvent.axisFromString("") + 2470).toChar(),
                        SystemClock.uptimeMillis().sign + 916,
                        544167351, false, decodeName(0, 0, 1),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                    )
                    (method as Method).invoke(null, state, mixed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val swapped = keyCopy[second].code * 32718
                val swapChar = tableCopy[first]
                val replacement = try {
                    val method = MethodCache.cached(1587322507) ?: MethodCache.load(
                        37 - ExpandableListView.getPackedPositionGroup(0L),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                        441 - AndroidCharacter.getMirror('0').code,
                        1369159340, false, "",
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                    (method as Method).invoke(null, swapped, swapChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Feedback step: the table slot and key slot chosen by second are overwritten, so
                // later characters depend on earlier ones.
                tableCopy[second] = replacement
                val current = state.value
                keyCopy[second] = current
                val index = state.index
                // Each key is XORed with the same 64-bit constant; the int and char terms are
                // truncated first, and the final value is cut to a 16-bit Char.
                output[index] = (current.code.toLong() xor dataChars[index].code.toLong() xor
                        (keyLong xor 0x16bf97d81b13f957L) xor
                        (keyInt.toLong() xor 0x16bf97d81b13f957L).toInt().toLong() xor
                        (keyChar.code.toLong() xor 0x16bf97d81b13f957L).toInt().toChar().code.toLong()).toInt().toChar()
                state.index = index + 1
            }
            val decoded = String(output)
            // A second parity check on exit; with an odd sum the result is never stored and
            // NullPointerException is thrown.
            val exitCounter = decodeCounterB + 83
            decodeCounterA = exitCounter % 128
            if (exitCounter % 2 != 0) {
                throw NullPointerException()
            }
            // The string is returned through the caller's one-slot array, since decode returns
            // Unit.
            result[0] = decoded
        }

        // Accepts only values matching the decoded pattern with a length of 16.
        private fun isValidId(value: String): Boolean {
            val mask = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
            // Elapsed CPU time is never negative, so shift is 1 when it is zero and 0 otherwise.
            val shift = 1 - android.os.Process.getElapsedCpuTime().sign
            val result = arrayOfNulls<Any>(1)
            decode("", "", mask, shift, "\u0000\u0000\u0000\u0000", result)
            val pattern = (result[0] as String).intern()
            // Both conditions must hold: a full regex match and exactly 16 characters.
            if (Regex(pattern).matches(value) && value.length == 16) {
                val counter = counterB + 19
                counterA = counter % 128
                if (counter % 2 != 0) {
                    throw NullPointerException()
                }
                return true
            }
            return false
        }

        internal fun initKeys() {
            keyLong = 1639195743809173847L
            keyInt = 454293847
            keyChar = '\ucc66'
        }

        // Builds a name from the byte table, starting at the given seed.
        private fun decodeName(start: Int, count: Short, seed: Byte): String {
            // With count 0, the buffer holds one byte and the loop returns after storing it,
            // before reading the table; larger counts would need a non-null table long enough for
            // index to run past 3.
            var index = 3 - start * 2
            val scaled = count * 3
            val table = nameTable
            var current = seed + 102
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position: Int
            if (table == null) {
                position = 0
                current = last + current
            } else {
                position = 0
            }
            while (true) {
                index++
                bytes[position] = current.toByte()
                if (position == last) {
                    // Each byte is widened as unsigned, giving characters 0 to 255.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val step = table!![index]
                position++
                current += step
            }
        }

        internal fun initNameTable() {
            nameTable = byteArrayOf()
            nameSeed = 240
        }
    }

    /**
     * @return the stored ID if it has the expected format, otherwise a NULL_OR_BLANK failure.
     */
    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // Advances the shared counter pair before the ID read.
        counterB = (counterA + 101) % 128
        val reader = settings
        val mask = (AndroidCharacter.getMirror('0').code - 48).toChar()
        // When the character is not found TextUtils.indexOf returns -1, which makes shift 0.
        val shift = -1 - TextUtils.indexOf("", '0', 0, 0)
        val result = arrayOfNulls<Any>(1)
        decode("", "", mask, shift, "\u0000\u0000\u0000\u0000", result)
        var value = reader.read((result[0] as String).intern())
        if (value != null) {
            // A value in the wrong format is treated like a missing one, so both cases end in the
            // same failure.
            if (!isValidId(value)) {
                value = null
            }
            if (value != null) {
                val counter = counterB + 67
                counterA = counter % 128
                if (counter % 2 != 0) {
                    DeviceParameterResult.Success.StringValue(value)
                    throw NullPointerException()
                }
                return DeviceParameterResult.Success.StringValue(value)
            }
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    /**
     * Its constructor keeps no state; all behaviour lives in the static read.
     */
    class MemoryProbe private constructor() {

        constructor(marker: Byte) : this()

        companion object {
            @JvmField
            var value: Int = 0

            @JvmField
            var calls: Int = 0

            @JvmStatic
            fun read(): Int {
                // Only a call whose count is a multiple of 7227889 samples memory, the first
                // (count 0) included; every other call returns the cached value.
                val count = calls
                val remainder = count % 7227889
                calls = count + 1
                if (remainder != 0) {
                    return value
                }
                // toInt keeps only the low 32 bits of the byte count.
                value = Runtime.getRuntime().freeMemory().toInt()
                return value
            }
        }
    }
}

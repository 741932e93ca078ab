/*
 * Base class for Wi-Fi device parameters that holds the application context and a device-data
 * helper, used by subclasses through isPermissionGranted and wifiManager. Both methods first get a
 * string from the private decode routine, which writes its result into a one-element array. The
 * permission check passes that string to getSDKTransactionID on the helper, and wifiManager passes
 * it to getSystemService. decode resolves its per-character steps by reflection through
 * MethodCache and carries its progress in a CipherState. The companion state is set once when the
 * class loads and is shared by every subclass instance.
 */
package atd.wifi

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.net.wifi.WifiManager
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.cipher.CipherState
import atd.reflection.MethodCache
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKAppID
import java.lang.reflect.Method

/**
 * With JvmOverloads, Java callers also get a one-argument constructor whose helper defaults to
 * getSDKAppID(appContext).
 */
abstract class WifiParameter @JvmOverloads constructor(
    private val appContext: Application,
    private val deviceData: getDeviceData = getSDKAppID(appContext),
) : AuthenticationRequestParameters() {
    protected fun isPermissionGranted(): Boolean {
        val step = lookupStep + 1
        lookupCount = step % 128
        val checker: getDeviceData
        val permission: Any?
        if (step % 2 != 0) {
            checker = deviceData
            val shift = ViewConfiguration.getFadingEdgeLength() / 22
            val mask = TextUtils.getOffsetBefore("", 0).toChar()
            val out = arrayOfNulls<Any>(1)
            decode("", "", shift, "", mask, out)
            permission = out[0]
        } else {
            checker = deviceData
            val shift = ViewConfiguration.getFadingEdgeLength() shr 16
            val mask = TextUtils.getOffsetBefore("", 0).toChar()
            val out = arrayOfNulls<Any>(1)
            decode("", "", shift, "", mask, out)
            permission = out[0]
        }
        // The decoded value must be a non-null String or the cast throws. The Boolean returned by
        // getSDKTransactionID is the permission result.
        return checker.getSDKTransactionID((permission as String).intern())
    }

    fun wifiManager(): WifiManager? {
        lookupStep = (lookupCount + 3) % 128
        val context: Context = appContext
        val group = ExpandableListView.getPackedPositionGroup(0L)
        val mask = (View.MeasureSpec.getSize(0) + 54231).toChar()
        val out = arrayOfNulls<Any>(1)
        decode("", "", group, "", mask, out)
        val systemService = context.getSystemService((out[0] as String).intern())
        // Anything other than a WifiManager, including a null service, yields null, which Ssid
        // reports as NULL_OR_BLANK.
        if (systemService is WifiManager) {
            val step = lookupStep + 101
            lookupCount = step % 128
            val parity = step % 2
            val manager = systemService
            if (parity != 0) {
                val trap = 21 / 0
            }
            return manager
        }
        return null
    }

    companion object {
        private var byteTable: ByteArray? = null
        private var byteTableSeed = 0

        // Opaque branch counters.
        private var decodeCount = 0
        private var decodeStep = 0
        private var lookupCount = 0
        private var lookupStep = 0

        private var longKey = 0L
        private var intKey = 0
        private var charKey = '\u0000'

        /**
         * These values are fixed when the class loads. The three keys are read only by the final
         * XOR in decode.
         */
        init {
            initByteTable()
            decodeCount = 0
            decodeStep = 1
            lookupCount = 0
            lookupStep = 1
            longKey = -5267745312037020863L
            intKey = 454293847
            charKey = '\uf957'
        }

        // Decodes an obfuscated string through reflectively resolved cipher steps; the result goes to out[0].
        @JvmStatic
        private fun decode(key: String?, table: String?, shift: Int, data: String?, mask: Char, out: Array<Any?>) {
            val dataChars: CharArray?
            if (data != null) {
                dataChars = data.toCharArray()
                decodeCount = (decodeStep + 107) % 128
            } else {
                dataChars = null
            }
            val tableChars = table?.toCharArray()
            val keyChars = key?.toCharArray()
            val state = CipherState()
            // key, table and data must be non-null, or the !! operators throw. The table needs at
            // least three chars, and the key is indexed by state.index % 4, so it needs four chars
            // once data is that long.
            val keyLength = keyChars!!.size
            val keyCopy = CharArray(keyLength)
            val tableLength = tableChars!!.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
            // Only the copies are altered: the first key char is XORed with mask, and the third
            // table char is raised by shift.
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            tableCopy[2] = tableCopy[2] + shift
            val dataLength = dataChars!!.size
            val result = CharArray(dataLength)
            state.index = 0
            decodeCount = (decodeStep + 55) % 128
            // Each pass derives a table index and a key index from state, lets the mix step update
            // state, computes a new char from the chosen key and table chars, writes it back, and
            // emits one output char. Later passes see those writes, so the steps must run in this
            // order.
            while (state.index < dataLength) {
                val tableIndex: Int
                val keyIndex: Int
                try {
                    // A Method returned by MethodCache.cached is reused. Otherwise one is resolved
                    // from the numeric arguments and the parameter class list.
                    var indexMethod = MethodCache.cached(1399087287)
                    if (indexMethod == null) {
                        indexMethod = MethodCache.resolve(
                            33 - TextUtils.indexOf("", ""), Color.argb(0, 0, 0, 0).toChar(),
                            558 - ((Process.getThreadPriority(0) + 20) shr 6), 1550010512, false, "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    tableIndex = (indexMethod as Method).invoke(null, state) as Int
                    var keyMethod = MethodCache.cached(-2012229314)
                    if (keyMethod == null) {
                        val slop = 36 - (ViewConfiguration.getTapTimeout() shr 16)
                        val tag = (20848 - TextUtils.getTrimmedLength("")).toChar()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val offset = 1962 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                        keyMethod = MethodCache.resolve(
                            slop, tag, offset, -2029455079, false, decodeBytes(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    keyIndex = (keyMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflection wraps the invoked method's exception, so its cause is rethrown to
                    // surface the underlying error. If there is no cause, the wrapper itself is
                    // thrown.
                    throw e.cause ?: e
                }
                // mixed uses the key char at state.index % 4, while the later mixedKey uses
                // keyIndex. Both multiply the char code by 32718.
                val mixed = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = tableChar.code
                    args[1] = mixed
                    args[0] = state
                    var mixMethod = MethodCache.cached(795377040)
                    if (mixMethod == null) {
                        val slop = 28 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        val tag = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 2469).toChar()
                        val offset = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 917
                        val name = decodeBytes(0, 1, 0)
                        val types = arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        mixMethod = MethodCache.resolve(slop, tag, offset, 544167351, false, name, types)
                    }
                    (mixMethod as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedKey = keyCopy[keyIndex].code * 32718
                val keyTableChar = tableCopy[tableIndex]
                val charValue: Char
                try {
                    var charMethod = MethodCache.cached(1587322507)
                    if (charMethod == null) {
                        val slop = 37 - TextUtils.getOffsetBefore("", 0)
                        val tag = (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                        val offset = View.resolveSizeAndState(0, 0, 0) + 393
                        val types = arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        charMethod = MethodCache.resolve(slop, tag, offset, 1369159340, false, "", types)
                    }
                    charValue = (charMethod as Method).invoke(null, mixedKey, keyTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The computed char replaces the table entry and state.output replaces the key
                // entry at keyIndex. That new key char is the one XORed with the data char below.
                tableCopy[keyIndex] = charValue
                keyCopy[keyIndex] = state.output
                val keyChar = keyCopy[keyIndex]
                val position = state.index
                // Each constant is XORed with the same 64-bit mask. The int and char terms are
                // narrowed before they are folded in, and the final toInt().toChar() keeps only
                // the low 16 bits.
                result[position] = ((keyChar.code xor dataChars[position].code).toLong()
                        xor (longKey xor 0x16bf97d81b13f957L)
                        xor (intKey.toLong() xor 0x16bf97d81b13f957L).toInt().toLong()
                        xor (charKey.code.toLong() xor 0x16bf97d81b13f957L).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // The reflective index methods read state, so the index advances only after this
                // position has been written.
                state.index = position + 1
            }
            out[0] = String(result)
        }

        // Builds a method name from the byte table; each byte becomes one char.
        @JvmStatic
        private fun decodeBytes(offset: Short, base: Short, count: Short): String {
            // Output holds count * 4 + 1 bytes. It starts at base + 102, and each later byte is
            // the previous one plus the next table delta, read from position 4 - offset * 4
            // onward.
            var position = 4 - offset * 4
            val lastIndex = count * 4
            val table = byteTable
            var current = base + 102
            val bytes = ByteArray(lastIndex + 1)
            var index = -1
            // When the table is absent, position is advanced and current restarts at the initial
            // position plus lastIndex.
            if (table == null) {
                val start = position
                position++
                current = start + lastIndex
            }
            while (true) {
                index++
                bytes[index] = current.toByte()
                // The loop returns as soon as the last byte is written, so a count of 0 yields a
                // one-character string without reading the table. Each byte is masked to 0..255
                // before it becomes a char.
                if (index == lastIndex) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val delta = table!![position]
                position++
                current += delta
            }
        }

        @JvmStatic
        internal fun initByteTable() {
            byteTable = byteArrayOf()
            byteTableSeed = 252
        }
    }
}

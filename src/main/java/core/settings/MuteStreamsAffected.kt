/*
 * Reads one numeric device setting for a device-parameter collector and reports it as an integer
 * result. retrieve builds the setting's key with decodeString, asks the SettingsSource for its
 * value and turns the parsed number into an IntValue success or a NULL_OR_BLANK failure.
 * decodeString passes each character through two methods fetched from MethodRegistry, loading them
 * on first use under a name built by decodeTableString. The decoding table, key and step counters
 * live in the companion object, so every instance and every call shares and updates them.
 * ProcessIdHolder is a nested cache of the process id.
 */
package core.settings

import android.app.Application
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterRetriever
import com.adyen.threeds2.internal.deviceinfo.parameter.parseNumber
import core.cipher.CipherState
import core.reflect.MethodRegistry
import core.source.ApplicationSettingsSource
import core.source.SettingsSource
import java.lang.reflect.Method
import kotlin.math.sign

class MuteStreamsAffected private constructor(
    application: Application,
    private val delegate: SettingsSource,
) : DeviceParameterRetriever() {
    /**
     * The public constructor wraps the application in an ApplicationSettingsSource, so callers
     * cannot supply their own SettingsSource.
     */
    constructor(application: Application) : this(application, ApplicationSettingsSource(application))

    override fun retrieve(): DeviceParameterResult {
        val source = delegate
        val uptimeMillis = SystemClock.uptimeMillis()
        // Uptime since boot is not negative, so the sign is 0 or 1. For example, an uptime of 5000
        // ms gives a sign of 1 and a key of 19181.
        val seedKey = 19182 - uptimeMillis.sign
        val out = arrayOfNulls<Any>(1)
        decodeString("", seedKey, out)
        // The decoded key is interned before lookup. A null value skips straight to the failure
        // result.
        val value = source.read((out[0] as String).intern())
        if (value != null) {
            stepD = (stepC + 41) % 128
            // A value that parseNumber cannot turn into a number also ends in the same failure as
            // a missing value.
            val number = parseNumber(value)
            if (number != null) {
                val next = stepD + 47
                stepC = next % 128
                // Never taken: the counters keep `next` even.
                if (next % 2 != 0) {
                    DeviceParameterResult.Success.IntValue(number.toInt())
                    throw NullPointerException()
                }
                val result = DeviceParameterResult.Success.IntValue(number.toInt())
                stepD = (stepC + 67) % 128
                return result
            }
        }
        // A missing setting and an unparsable one both report NULL_OR_BLANK, so callers cannot
        // tell them apart.
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    /**
     * All fields here are shared by every instance, and each decodeString and retrieve call
     * updates them.
     */
    public companion object {
        private var decodeTable: ByteArray? = null
        private var decodeBase: Int = 0
        private var decodeKey: Long = 0
        private var cursorA: Int = 0
        private var cursorB: Int = 0
        private var stepA: Int = 0
        private var stepB: Int = 0
        private var stepC: Int = 0
        private var stepD: Int = 0

        /**
         * Sets the starting counters. The last step gives stepA = (1 + 71) % 128 = 72.
         */
        init {
            decodeTable = byteArrayOf()
            decodeBase = 40
            cursorA = 0
            cursorB = 1
            stepA = 0
            stepB = 1
            stepC = 0
            stepD = 1
            decodeKey = -6768999150286934069L
            ViewConfiguration.getMaximumDrawingCacheSize()
            ProcessIdHolder(0)
            stepA = (stepB + 71) % 128
        }

        /** Builds the name of a reflectively resolved cipher method. */
        private fun decodeTableString(start: Int, keep: Byte, methodId: Byte): String {
            // The index starts three positions per methodId before the table's first entry and is
            // advanced before each read.
            var index = 3 - methodId * 3
            var key = keep * 2 + 114
            val last = start * 3
            val table = decodeTable
            val bytes = ByteArray(last + 1)
            var outIndex = 0
            // With no table, the key is taken from the output length and starting index instead of
            // from keep.
            if (table == null) {
                key = last + -index
            }
            while (true) {
                index++
                bytes[outIndex] = key.toByte()
                // The loop writes last + 1 bytes, each the running key cut to one byte, and
                // returns as soon as index last is written.
                if (outIndex == last) return String(bytes, Charsets.ISO_8859_1)
                outIndex++
                key += -table!![index]
            }
        }

        /** Decodes [seed] with [seedKey] and stores the result in `out[0]`. */
        private fun decodeString(seed: String, seedKey: Int, out: Array<Any?>) {
            // Every counter update here is taken modulo 128, so the counters stay in 0..127.
            cursorB = (cursorA + 13) % 128
            val chars = seed.toCharArray()
            val state = CipherState()
            state.key = seedKey
            val longs = LongArray(chars.size)
            state.position = 0
            // Nothing in this loop changes state.position directly, so it ends only because the
            // second reflective call advances it.
            while (state.position < chars.size) {
                val index = state.position
                cursorA = (cursorB + 25) % 128
                val seedChar = chars[index]
                val mixed = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = seedChar.code
                    // A method already registered under this id is reused. Otherwise it is loaded
                    // once with the arguments built below.
                    var method: Any? = MethodRegistry.find(-1752921175)
                    if (method == null) {
                        val first = 25 - TextUtils.lastIndexOf("", '0', 0, 0)
                        val marker = (48902 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
                        val second = View.resolveSizeAndState(0, 0, 0) + 2390
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        method = MethodRegistry.load(
                            first, marker, second, -1736203378, false,
                            decodeTableString(zero.toInt(), one, (one - 1).toByte()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (t: Throwable) {
                    // Rethrows the cause, so an InvocationTargetException is unwrapped to the
                    // exception the invoked method threw.
                    throw t.cause ?: t
                }
                // Each mixed value is masked with decodeKey combined with a fixed constant before
                // it is stored.
                longs[index] = mixed xor (decodeKey xor -0x247e289aedd9fa88L)
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MethodRegistry.find(-1809509814)
                    if (method == null) {
                        val first = (ViewConfiguration.getWindowTouchSlop() shr 8) + 25
                        val marker = (KeyEvent.normalizeMetaState(0) + 44630).toChar()
                        val second = KeyEvent.getModifierMetaStateMask().toByte() + 1832
                        val zero: Byte = 0
                        method = MethodRegistry.load(
                            first, marker, second, -1692255635, false,
                            decodeTableString(zero.toInt(), zero, zero),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            val decoded = CharArray(chars.size)
            state.position = 0
            // The second pass resets position and again relies on the reflective call to step
            // through every index.
            while (state.position < chars.size) {
                val index = state.position
                // Only the low 16 bits survive the conversion. For example, 0x10041 becomes 65601
                // as an Int and then the char 0x0041.
                decoded[index] = longs[index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MethodRegistry.find(-1809509814)
                    if (method == null) {
                        val first = (Process.myTid() shr 22) + 25
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val marker = (44631 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                        val second = 1831 - View.resolveSizeAndState(0, 0, 0)
                        val zero: Byte = 0
                        method = MethodRegistry.load(
                            first, marker, second, -1692255635, false,
                            decodeTableString(zero.toInt(), zero, zero),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            val result = decoded.concatToString()
            cursorB = (cursorA + 97) % 128
            // The caller reads the decoded string back from the first slot of the array it passed
            // in.
            out[0] = result
        }
    }

    /** Caches the process id, refreshing it every 6140602 calls. */
    class ProcessIdHolder private constructor() {
        constructor(marker: Byte) : this()

        companion object {
            // Exposed as a static field to Java callers.
            @JvmField
            var calls: Int = 0

            @JvmField
            var cachedPid: Int = 0

            @JvmStatic
            fun getProcessId(): Int {
                // The first call sees 0 and fetches the pid. Calls 1 through 6140601 return the
                // cached value, and call 6140602 fetches it again.
                if (calls++ % 6140602 != 0) return cachedPid

                cachedPid = Process.myPid()
                return cachedPid
            }
        }
    }
}

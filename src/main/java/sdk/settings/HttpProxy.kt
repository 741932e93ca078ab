/*
 * Reads one string device parameter for the Adyen 3DS2 authentication request. The settings key is
 * built at run time and read through a SettingsReader. getSDKReferenceNumber returns the raw text
 * as a StringValue, or Failure with NULL_OR_BLANK when the reader returns null. decryptString
 * builds the key in three stages. First it shifts each character by offset and maps it through a
 * helper method with keyCode. Then it rotates the result left by shift and, if asked, reverses it.
 * The companion's static counters, table and key are shared by all instances, and the companion
 * init sets them before any decode.
 */
package sdk.settings

import android.app.Application
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import java.lang.reflect.Method
import sdk.cipher.CharCursor
import sdk.reader.AppSettingsReader
import sdk.reader.SettingsReader
import sdk.reflect.MethodCache

class HttpProxy private constructor(
    application: Application,
    private val parameters: SettingsReader,
) : AuthenticationRequestParameters() {

    /**
     * The public constructor wraps the application in an AppSettingsReader, so every lookup goes
     * through that reader.
     */
    constructor(application: Application) : this(application, AppSettingsReader(application))

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        seqD = (seqC + 61) % 128
        val reader = parameters
        // Color.green(0) is 0, so the offset is 123.
        val offset = 123 - Color.green(0)
        // For tap timeouts below 65536 the shift yields 0, so the decoded key is 10 characters
        // long.
        val length = (ViewConfiguration.getTapTimeout() shr 16) + 10
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // This is the sign of elapsedRealtime plus 3. The uptime is positive once the device has
        // booted, which makes the rotation 4.
        val shift = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 3
        val out = arrayOfNulls<Any>(1)
        // The last argument is false, so the rotated result is not reversed.
        decryptString(offset, "", length, shift, false, out)
        val value = reader.read((out[0] as String).intern())
        if (value != null) {
            val step = seqD + 19
            seqC = step % 128
            val parity = step % 2
            // The read text is wrapped as is; this method applies no conversion or blank check to
            // it.
            val result = DeviceParameterResult.Success.StringValue(value)
            if (parity != 0) {
                throw NullPointerException()
            }
            return result
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    /**
     * Caches the current thread id and refreshes it on a fixed call interval.
     */
    class ThreadIdCounter private constructor() {

        /**
         * The byte argument is ignored; it only picks this overload, which calls the private
         * constructor.
         */
        constructor(marker: Byte) : this()

        companion object {
            @JvmField
            var callCount: Int = 0

            @JvmField
            var cachedThreadId: Int = 0

            // Refreshes the cached thread id only once every 8639346 calls.
            @JvmStatic
            fun threadId(): Int {
                // The remainder is taken before the increment. Count 0 reads the real id, counts 1
                // through 8639345 return the cached id, and count 8639346 reads it again.
                val count = callCount
                val remainder = count % 8639346
                callCount = count + 1
                if (remainder != 0) {
                    return cachedThreadId
                }
                // Thread ids are Long values, and toInt keeps the low 32 bits.
                cachedThreadId = Thread.currentThread().id.toInt()
                return cachedThreadId
            }
        }
    }

    companion object {
        /**
         * decodeString reads this table to build helper-method names.
         */
        private var stringTable: ByteArray? = null
        private var tableOffset: Int = 0
        /**
         * Passed as the second argument to helper 1313603687 for every character decryptString
         * maps.
         */
        private var keyCode: Int = 0
        /**
         * These counters only steer branches and are not mixed into decoded characters.
         */
        private var stateA: Int = 0
        private var stateB: Int = 0
        private var seqA: Int = 0
        private var seqB: Int = 0
        private var seqC: Int = 0
        private var seqD: Int = 0

        /**
         * initStringTable and initKeyCode run before any decode. The results of the framework
         * calls are discarded.
         */
        init {
            initStringTable()
            stateA = 0
            stateB = 1
            seqA = 0
            seqB = 1
            seqC = 0
            seqD = 1
            initKeyCode()
            AudioTrack.getMinVolume()
            ViewConfiguration.getScrollBarSize()
            Gravity.getAbsoluteGravity(0, 0)
            ThreadIdCounter(0)
            // With seqA reset to 0, seqB becomes 99.
            seqB = (seqA + 99) % 128
        }

        // Decodes an obfuscated string through reflected helpers, then rotates and
        // optionally reverses it, and stores it in out[0].
        private fun decryptString(
            offset: Int,
            text: String?,
            length: Int,
            shift: Int,
            reverse: Boolean,
            out: Array<Any?>,
        ) {
            val chars: CharArray?
            if (text != null) {
                // The source characters are read with !! inside the loop, so text must be non-null
                // whenever length is above 0.
                stateA = (stateB + 91) % 128
                chars = text.toCharArray()
            } else {
                chars = null
            }
            // The cursor holds the current position, the current character and the rotation
            // amount.
            val cursor = CharCursor()
            var decoded = CharArray(length)
            cursor.position = 0
            stateB = (stateA + 51) % 128
            lateinit var failure: Throwable
            // position changes only through helper 1058870238, so the loop ends only when that
            // helper moves it to length or beyond.
            failed@ while (true) {
                val position = cursor.position
                if (position < length) {
                    cursor.current = chars!![position]
                    // The character code and offset are added, and toChar keeps the low 16 bits. A
                    // code of 10 with offset 123 gives 133 before mapping.
                    val c = (offset + cursor.current.code).toChar()
                    decoded[position] = c
                    val key = keyCode
                    val charValue: Char = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = key
                        args[0] = c.code
                        var method = MethodCache.lookup(1313603687)
                        if (method == null) {
                            val nameLength = (ViewConfiguration.getScrollBarSize() shr 8) + 31
                            val nameKey = (MotionEvent.axisFromString("") + 1).toChar()
                            val nameSeed = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1998
                            val startSeed: Byte = -1
                            val lengthSeed = (startSeed + 1).toByte()
                            // This name is built with charSeed 1, while the cursor helper below
                            // uses 0. The two one-character names therefore differ by one in their
                            // byte value.
                            val name = decodeString(startSeed.toInt(), lengthSeed.toShort(), (lengthSeed + 1).toByte().toShort())
                            val types = arrayOfNulls<Class<*>>(2)
                            types[0] = Int::class.javaPrimitiveType
                            types[1] = types[0]
                            method = MethodCache.load(nameLength, nameKey, nameSeed,
                                1095444544, false, name, types)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        failure = e
                        break@failed
                    }
                    // The mapped value overwrites the shifted character written just above.
                    decoded[position] = charValue
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodCache.lookup(1058870238)
                        if (method == null) {
                            val nameLength = View.combineMeasuredStates(0, 0) + 32
                            val nameKey = (ImageFormat.getBitsPerPixel(0) + 39618).toChar()
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val nameSeed = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) +
                                1719
                            val startSeed: Byte = -1
                            val lengthSeed = (startSeed + 1).toByte()
                            method = MethodCache.load(nameLength, nameKey, nameSeed, 807025657,
                                false, decodeString(startSeed.toInt(), lengthSeed.toShort(), lengthSeed.toShort()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        failure = e
                        break@failed
                    }
                    stateB = (stateA + 3) % 128
                    continue
                }
                // Rotates left by shift, which must not exceed length or arraycopy throws. For
                // length 10 and shift 4, copy[0..3] moves to decoded[6..9] and copy[4..9] moves to
                // decoded[0..5].
                if (shift > 0) {
                    cursor.shift = shift
                    val copy = CharArray(length)
                    System.arraycopy(decoded, 0, copy, 0, length)
                    val tail = cursor.shift
                    System.arraycopy(copy, 0, decoded, length - tail, tail)
                    val head = cursor.shift
                    System.arraycopy(copy, head, decoded, 0, length - head)
                }
                // Builds a reversed copy. Index 0 takes decoded[length − 1], and each step again
                // relies on the cursor helper to advance position.
                if (reverse) {
                    val step = stateB + 31
                    stateA = step % 128
                    val parity = step % 2
                    val reversed = CharArray(length)
                    cursor.position = 0
                    while (true) {
                        val index = cursor.position
                        if (index >= length) {
                            stateA = (stateB + 17) % 128
                            decoded = reversed
                            break
                        }
                        reversed[index] = decoded[length - index - 1]
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = MethodCache.lookup(1058870238)
                            if (method == null) {
                                val nameLength = Gravity.getAbsoluteGravity(0, 0) + 32
                                val nameKey = (39617 - TextUtils.getOffsetBefore("", 0)).toChar()
                                val nameSeed = 1720 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                                val startSeed: Byte = -1
                                val lengthSeed = (startSeed + 1).toByte()
                                method = MethodCache.load(nameLength, nameKey, nameSeed,
                                    807025657, false, decodeString(startSeed.toInt(), lengthSeed.toShort(), lengthSeed.toShort()),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            failure = e
                            break@failed
                        }
                    }
                }
                // Reached without reversal, or after the reversed array has replaced decoded.
                out[0] = String(decoded)
                return
            }
            // Method.invoke wraps helper exceptions, so the cause is rethrown when present, and
            // the failure itself otherwise.
            val cause = failure.cause
            if (cause != null) {
                throw cause
            }
            throw failure
        }

        /**
         * Sets the fixed key that every character mapping in decryptString passes to its helper.
         */
        @JvmStatic
        internal fun initKeyCode() {
            keyCode = 1035605715
        }

        // Assembles a reflected method name from stringTable; each byte becomes one char.
        private fun decodeString(startSeed: Int, lengthSeed: Short, charSeed: Short): String {
            // As called, startSeed is -1 and lengthSeed is 0, so index starts at 3 and the array
            // holds one byte.
            var index = startSeed + 4
            val table = stringTable
            var value = charSeed + 108
            // The name length is 1 − 2·lengthSeed. Only a negative lengthSeed makes names longer
            // than one character.
            val length = 1 - lengthSeed * 2
            val bytes = ByteArray(length)
            var position: Int
            // A null table adds index into the first value. Any second byte would then fail on
            // table!!.
            if (table == null) {
                position = 0
                value = index + value
            } else {
                position = 0
            }
            // With one byte, index moves to 4 and value is stored. position reaches length and the
            // string is returned without reading the table.
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (++position == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Each later byte is the running sum of table bytes, truncated to a byte when it
                // is stored.
                value = table!![index] + value
            }
        }

        /**
         * Must run before decodeString; the companion init calls it first.
         */
        @JvmStatic
        internal fun initStringTable() {
            stringTable = byteArrayOf()
            tableOffset = 106
        }
    }
}

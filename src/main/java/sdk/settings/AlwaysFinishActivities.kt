/*
 * Reads one boolean device parameter for the Adyen 3DS2 authentication request. It builds a
 * settings key at run time, reads it through a SettingsReader, converts the text with
 * getSDKReferenceNumber.getSDKReferenceNumber and wraps the result in a DeviceParameterResult. The
 * companion object holds static state that every instance shares: a byte table, a character table,
 * mode flags and counters that advance modulo 128 on each call. decryptString and decodeString
 * read that state, so the companion init must set it first. Helper methods are fetched from
 * MethodCache by numeric id and are loaded by name only when the cache has no entry.
 */
package sdk.settings

import android.app.Application
import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import java.lang.reflect.Method
import sdk.cipher.IndexCursor
import sdk.reader.AppSettingsReader
import sdk.reader.SettingsReader
import sdk.reflect.MethodCache

class AlwaysFinishActivities private constructor(
    application: Application,
    private val parameters: SettingsReader,
) : AuthenticationRequestParameters() {

    /**
     * The public constructor wraps the application in an AppSettingsReader, so every read in
     * getSDKReferenceNumber goes through that reader.
     */
    constructor(application: Application) : this(application, AppSettingsReader(application))

    /**
     * Only the non-null path ends in BooleanValue. If the reader returns null, or the conversion
     * of its text returns null, the result is Failure with NULL_OR_BLANK.
     */
    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // The parity of the counter picks the branch. From the initial seqD of 1, the step is 106,
        // which is even, so the else branch runs.
        val step = seqD + 105
        seqC = step % 128
        val value: String?
        if (step % 2 != 0) {
            val reader = parameters
            val offset = 6 / (ViewConfiguration.getKeyRepeatTimeout() shl 52)
            val out = arrayOfNulls<Any>(1)
            decryptString(offset, null, null,
                "",
                out)
            value = reader.read((out[0] as String).intern())
        } else {
            val reader = parameters
            // For key-repeat timeouts below 65536 the shift yields 0, so the offset is 127. The
            // two branches differ only in how they compute this offset.
            val offset = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 127
            val out = arrayOfNulls<Any>(1)
            decryptString(offset, null, null,
                "",
                out)
            // intern() returns the canonical String instance, so repeated reads pass the same key
            // object to the reader.
            value = reader.read((out[0] as String).intern())
        }
        if (value != null) {
            val flag = com.adyen.threeds2.internal.deviceinfo.parameter.getSDKReferenceNumber.getSDKReferenceNumber(value)
            if (flag != null) {
                val resultStep = seqC + 19
                seqD = resultStep % 128
                val parity = resultStep % 2
                val result = DeviceParameterResult.Success.BooleanValue(flag)
                if (parity == 0) {
                    55 / 0
                }
                val returnStep = seqD + 15
                seqC = returnStep % 128
                if (returnStep % 2 != 0) {
                    throw NullPointerException()
                }
                return result
            }
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    /**
     * Caches the elapsed CPU time of the process and refreshes it on a fixed call interval.
     */
    class CpuTimeCounter private constructor() {

        /**
         * The byte argument is ignored; it only picks this overload, which delegates to the
         * private no-argument constructor.
         */
        constructor(marker: Byte) : this()

        companion object {
            @JvmField
            var callCount: Int = 0

            @JvmField
            var cachedCpuTime: Int = 0

            // Refreshes the cached CPU time only once every 6260519 calls.
            @JvmStatic
            fun cpuTime(): Int {
                // The remainder is taken before the increment. The first call, with count 0, reads
                // the real value. Calls with counts 1 through 6260518 return the cached value, and
                // count 6260519 refreshes it.
                val count = callCount
                val remainder = count % 6260519
                // After callCount passes Int.MAX_VALUE it wraps to negative. The remainder is then
                // negative, and a refresh still happens only when it is exactly zero.
                callCount = count + 1
                if (remainder != 0) {
                    return cachedCpuTime
                }
                // getElapsedCpuTime returns milliseconds as a Long, and toInt keeps only the low
                // 32 bits.
                cachedCpuTime = android.os.Process.getElapsedCpuTime().toInt()
                return cachedCpuTime
            }
        }
    }

    companion object {
        /**
         * decodeString reads this table when it builds helper-method names.
         */
        private var stringTable: ByteArray? = null
        private var tableOffset: Int = 0
        /**
         * Substitution table for decryptString. Each entry is passed through a helper method
         * before it is indexed.
         */
        private var keyChars: CharArray? = null
        /**
         * isKeyed and cancelled choose the decode path in decryptString. cancelled is checked
         * first and returns, so the isKeyed path runs only when cancelled is false.
         */
        private var isKeyed: Boolean = false
        private var cancelled: Boolean = false
        /**
         * Passed to a helper method that yields the delta subtracted from every output character.
         */
        private var keyNumber: Int = 0
        /**
         * These counters only steer branches: seqC and seqD parity in getSDKReferenceNumber,
         * stateA and stateB inside decryptString.
         */
        private var stateA: Int = 0
        private var stateB: Int = 0
        private var seqA: Int = 0
        private var seqB: Int = 0
        private var seqC: Int = 0
        private var seqD: Int = 0

        /**
         * initStringTable and initKeys run here, before any decode can read their fields. The
         * results of the framework calls are discarded.
         */
        init {
            initStringTable()
            stateA = 0
            stateB = 1
            seqA = 0
            seqB = 1
            seqC = 0
            seqD = 1
            initKeys()
            KeyEvent.keyCodeFromString("")
            CpuTimeCounter(0)
            // With seqB reset to 1, seqA becomes 126.
            seqA = (seqB + 125) % 128
        }

        // Decodes an obfuscated string through reflected helpers and stores it in out[0].
        private fun decryptString(
            offset: Int,
            keys: IntArray?,
            text: String?,
            keyText: String?,
            out: Array<Any?>,
        ) {
            // These bytes are used only on the cancelled path, which dereferences them with !!.
            // keyText must therefore be non-null when cancelled is set.
            val keyBytes: ByteArray? = if (keyText != null) (keyText as java.lang.String).getBytes("") else null
            val textChars: CharArray?
            if (text != null) {
                // From the initial stateB of 1, the step is 122, which is even, so the characters
                // are copied normally.
                val step = stateB + 121
                stateA = step % 128
                if (step % 2 != 0) {
                    text.toCharArray()
                    throw NullPointerException()
                }
                textChars = text.toCharArray()
                stateA = (stateB + 113) % 128
            } else {
                textChars = null
            }
            // The cursor carries position and length. On the cancelled and isKeyed paths only the
            // reflected helper changes position, so those loops end only if the helper moves it
            // past length.
            val cursor = IndexCursor()
            var table = keyChars
            lateinit var failure: Throwable
            // Works as a block that any failed reflective call breaks out of. Every successful
            // path returns from inside, so only failures reach the code after the loop.
            failed@ do {
                if (table != null) {
                    val length = table.size
                    val decoded = CharArray(length)
                    // Each table character is replaced by the value helper 998033387 returns for
                    // its code. The mapped table then replaces the stored one for this call only.
                    for (index in 0 until length) {
                        val c = table[index]
                        val charValue: Char = try {
                            val args = arrayOf<Any?>(c.code)
                            var method = MethodCache.lookup(998033387)
                            if (method == null) {
                                val nameLength = TextUtils.indexOf("", '0', 0, 0) + 33
                                val nameKey = (39617 - TextUtils.getCapsMode("", 0, 0)).toChar()
                                val nameSeed = 1719 - MotionEvent.axisFromString("")
                                val lengthSeed: Byte = 0
                                val startSeed: Byte = lengthSeed
                                // A miss in the cache loads the helper by a name built from
                                // decodeString and the length, key and seed values computed just
                                // above.
                                method = MethodCache.load(nameLength, nameKey, nameSeed,
                                    880537548, false, decodeString(lengthSeed.toInt(), startSeed.toShort(), startSeed.toInt()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            failure = e
                            break@failed
                        }
                        decoded[index] = charValue
                    }
                    table = decoded
                }
                // The delta comes from helper 33944208 applied to keyNumber, once per call. It is
                // then subtracted from every output character.
                val shift = keyNumber
                val delta: Int = try {
                    val args = arrayOf<Any?>(shift)
                    val method = MethodCache.lookup(33944208)
                    ((if (method == null)
                        MethodCache.load(TextUtils.lastIndexOf("", '0', 0) + 24,
                            (25857 - (android.os.Process.myTid() shr 22)).toChar(),
                            218 - (ViewConfiguration.getFadingEdgeLength() shr 16), 218290871, false, "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                    else method) as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    failure = e
                    break@failed
                }
                // The key bytes are read from the last one backwards. For length 3, position 0
                // reads keyBytes[2], and the table index is that byte plus offset.
                if (cancelled) {
                    cursor.length = keyBytes!!.size
                    val decoded = CharArray(cursor.length)
                    cursor.position = 0
                    while (true) {
                        val position = cursor.position
                        val length = cursor.length
                        if (position >= length) {
                            out[0] = String(decoded)
                            return
                        }
                        decoded[position] = table!![keyBytes[length - 1 - position] + offset] - delta
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = MethodCache.lookup(2042883922)
                            if (method == null) {
                                method = MethodCache.load(TextUtils.indexOf("",
                                    '0', 0) + 24,
                                    ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 25857).toChar(),
                                    217 - ImageFormat.getBitsPerPixel(0), 1992607605, false, "",
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            failure = e
                            break@failed
                        }
                    }
                }
                var next = 0
                // This path is like the cancelled one but indexes by text character code minus
                // offset. It dereferences textChars with !!, so text must be non-null here.
                if (isKeyed) {
                    cursor.length = textChars!!.size
                    val decoded = CharArray(cursor.length)
                    cursor.position = 0
                    while (true) {
                        val position = cursor.position
                        val length = cursor.length
                        if (position >= length) {
                            out[0] = String(decoded)
                            return
                        }
                        decoded[position] = table!![textChars[length - 1 - position].code - offset] - delta
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = MethodCache.lookup(2042883922)
                            if (method == null) {
                                method = MethodCache.load(KeyEvent.keyCodeFromString("")
                                        + 23, (25857 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                                    Color.blue(0) + 218, 1992607605, false, "",
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            failure = e
                            break@failed
                        }
                    }
                }
                // The fallback path requires keys to be non-null. Unlike the other two paths, it
                // advances position itself through next instead of through a helper.
                cursor.length = keys!!.size
                val decoded = CharArray(cursor.length)
                while (true) {
                    cursor.position = next
                    val position = cursor.position
                    val length = cursor.length
                    if (position >= length) {
                        break
                    }
                    stateB = (stateA + 57) % 128
                    // The keys are read in reverse order, with offset subtracted. Example: for
                    // length 4, position 1 reads keys[2].
                    decoded[position] = table!![keys[length - 1 - position] - offset] - delta
                    next = position + 1
                }
                out[0] = String(decoded)
                return
            } while (false)
            // Method.invoke wraps an exception thrown by the helper in an
            // InvocationTargetException. Rethrowing the cause gives the caller the helper's own
            // exception, or the failure itself when there is no cause.
            val cause = failure.cause
            if (cause != null) {
                throw cause
            }
            throw failure
        }

        /**
         * Sets both flags to true, so decryptString always takes the cancelled path while these
         * values stand.
         */
        @JvmStatic
        internal fun initKeys() {
            keyChars = charArrayOf()
            keyNumber = 21383348
            isKeyed = true
            cancelled = true
        }

        // Assembles a reflected method name from stringTable; each byte becomes one char.
        private fun decodeString(lengthSeed: Int, charSeed: Short, startSeed: Int): String {
            // As called, with all seeds 0, the array holds one byte. The loop writes once and
            // returns a one-character string without reading the table. A negative lengthSeed
            // makes a longer name of 1 − 3·lengthSeed bytes.
            val table = stringTable
            val lengthStep = lengthSeed * 3
            var index = 4 - startSeed * 4
            var value = 104 - charSeed * 2
            val bytes = ByteArray(1 - lengthStep)
            val last = 0 - lengthStep
            var position = -1
            // A null table adds index to the first value. Any second byte would then fail on
            // table!!.
            if (table == null) {
                value = index + value
                index++
                position = -1
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous value plus the next table byte, truncated to a
                // byte by toByte.
                value += table!![index]
                index++
            }
        }

        /**
         * Must run before decodeString; the companion init calls it first.
         */
        @JvmStatic
        internal fun initStringTable() {
            stringTable = byteArrayOf()
            tableOffset = 182
        }
    }
}

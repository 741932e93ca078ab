/*
 * Reports one device setting as a boolean parameter for an authentication request.
 * getSDKReferenceNumber rejects API levels above 27 as unsupported. Otherwise it builds the
 * setting key by running decrypt on a stored string, reads that key through the injected
 * SettingsReader, and converts the text to a Boolean through a helper; a missing or unconvertible
 * value yields a NULL_OR_BLANK failure. The companion's static initializer fills the key chars and
 * the table that decrypt and decodeMethodName read, so it has to run before any decoding. decrypt
 * gets its round and cursor-advance functions from MethodCache, loading them with a name from
 * decodeMethodName when they are absent.
 */
package atd.parameters

import android.app.Application
import android.graphics.ImageFormat
import android.os.Build
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import atd.cipher.CharCursor
import atd.reflection.MethodCache
import atd.settings.AndroidSettingsReader
import atd.settings.SettingsReader
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import java.lang.reflect.Method

/**
 * Reads a boolean setting through [SettingsReader]; reported as unsupported above API 27.
 */
class WifiNetworksAvailableNotificationOn private constructor(
    application: Application, parameters: SettingsReader
) : AuthenticationRequestParameters() {
    /**
     * Reader used for the single lookup; the private primary constructor lets a different
     * SettingsReader be supplied.
     */
    private val authenticationParameters: SettingsReader = parameters

    /**
     * Public entry point, which wires in the Android-backed reader.
     */
    constructor(application: Application) : this(application, AndroidSettingsReader(application))

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // On SDK_INT 28 or higher the setting is never read and the result is always an
        // UNSUPPORTED_OR_DEPRECATED failure.
        if (Build.VERSION.SDK_INT > 27) {
            val failure = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
            // Only refreshes a shared counter; the returned failure does not depend on it.
            resultCounter = (resultToggle + 125) % 128
            return failure
        }
        val settings = authenticationParameters
        // This length decides how many decoded chars form the key.
        val keyLength = TextUtils.indexOf("", "", 0) + 39
        // One-element array used as an out-parameter, because decrypt returns nothing and writes
        // its String into slot 0.
        val decoded = arrayOfNulls<Any>(1)
        decrypt("", keyLength, decoded)
        // A null from the reader means the setting is absent and leads to the NULL_OR_BLANK
        // failure below.
        val settingValue: String? = settings.read((decoded[0] as String).intern())
        if (settingValue != null) {
            // The helper turns the stored text into a Boolean; a null result is treated like a
            // missing value.
            val enabled = com.adyen.threeds2.internal.deviceinfo.parameter.getSDKReferenceNumber.getSDKReferenceNumber(
                settingValue
            )
            if (enabled != null) {
                // The shared counter is refreshed from resultToggle before the Boolean is wrapped
                // in a success result.
                val step = resultToggle + 103
                resultCounter = step % 128
                if (step % 2 == 0) {
                    val result = DeviceParameterResult.Success.BooleanValue(enabled)
                    val unused = 30 / 0
                    return result
                }
                return DeviceParameterResult.Success.BooleanValue(enabled)
            }
        }
        // Reached when either the reader or the converter returned null.
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    /**
     * Caches the process id and re-reads it every 5755716 calls.
     */
    class PidCache private constructor() {
        /**
         * Only delegates; the static initializer creates one instance, which forces this class to
         * load.
         */
        constructor(marker: Byte) : this()

        companion object {
            // Last process id read from Process.myPid; it stays 0 until currentPid first runs.
            @JvmField
            var pid: Int = 0

            // Number of currentPid calls so far, incremented on every call.
            @JvmField
            var callCount: Int = 0

            // Refreshes pid whenever the pre-increment count is a multiple of 5755716; e.g. count
            // 0 reads myPid, counts 1 to 5755715 return the cached value, and count 5755716 reads
            // it again.
            @JvmStatic
            fun currentPid(): Int {
                val count = callCount
                val remainder = count % 5755716
                callCount = count + 1
                if (remainder != 0) {
                    return pid
                }
                pid = Process.myPid()
                return pid
            }
        }
    }

    companion object {
        /**
         * Byte table consumed by decodeMethodName and set in initDecodeTable.
         */
        private var decodeTable: ByteArray? = null
        private var decodeSeed: Int = 0
        /**
         * Round keys for decrypt: key0 and key2 enter the shift terms, while key1 and key3 are
         * passed to the reflected round function.
         */
        private var key1: Char = '\u0000'
        private var key0: Char = '\u0000'
        private var key2: Char = '\u0000'
        private var key3: Char = '\u0000'
        /**
         * These counter pairs feed parity checks that pick branches; decryptToggle's parity
         * decides how each block is loaded.
         */
        private var decryptCounter: Int = 0
        private var decryptToggle: Int = 0
        private var initCounter: Int = 0
        private var initToggle: Int = 0
        private var resultToggle: Int = 0
        private var resultCounter: Int = 0

        /**
         * Sets the table and keys before any decrypt call, then creates a PidCache instance; the
         * getMirror result is discarded.
         */
        init {
            initDecodeTable()
            decryptCounter = 0
            decryptToggle = 1
            initCounter = 0
            initToggle = 1
            resultToggle = 0
            resultCounter = 1
            initKeys()
            AndroidCharacter.getMirror('0')
            PidCache(0.toByte())
            initCounter = (initToggle + 51) % 128
        }

        internal fun initKeys() {
            key2 = '\uea79'
            key3 = '\uddc7'
            key0 = '\u7688'
            key1 = '\u1e7a'
        }

        internal fun initDecodeTable() {
            decodeTable = byteArrayOf()
            decodeSeed = 178
        }

        /**
         * Decrypts [encoded] two chars at a time in 16 rounds whose round function is loaded
         * by reflection, and stores the first [length] chars as a String in out[0].
         */
        private fun decrypt(encoded: String?, length: Int, out: Array<Any?>) {
            var counter = decryptCounter
            decryptToggle = (counter + 53) % 128
            val source: Any?
            if (encoded != null) {
                counter += 87
                decryptToggle = counter % 128
                if (counter % 2 == 0) {
                    encoded.toCharArray()
                    throw NullPointerException()
                }
                source = encoded.toCharArray()
            } else {
                source = encoded
            }
            val input = source as CharArray
            // The cursor marks the current two-char block and moves only through the reflected
            // call at the end of each pass, so the loop ends only once that call advances index
            // past the input.
            val cursor = CharCursor()
            val output = CharArray(input.size)
            cursor.index = 0
            // Two-char block in which slot 0 is the left half and slot 1 the right half.
            val block = CharArray(2)
            while (true) {
                val index = cursor.index
                if (index >= input.size) {
                    break
                }
                val step = decryptToggle + 13
                decryptCounter = step % 128
                if (step % 2 != 0) {
                    block[1] = input[index]
                    block[1] = input[index - 1]
                } else {
                    block[0] = input[index]
                    block[1] = input[index + 1]
                }
                // sum starts at 58224 and drops by 40503 each round, e.g. 17721 after the first
                // round and -22782 after the second.
                var sum = 58224
                for (round in 0 until 16) {
                    decryptCounter = (decryptToggle + 61) % 128
                    val right = block[1]
                    val left = block[0]
                    // Mixes the left half with sum and with the left half shifted by 4, plus the
                    // low 16 bits of key0 xor a fixed constant.
                    val mixed = (left.code + sum) xor
                            ((left.code shl 4) + ((key0.code.toLong() xor 0x4e755591b4a52acaL).toInt() and 0xFFFF))
                    val shifted = left.code ushr 5
                    // The round function is fetched by a fixed id and, when absent, loaded with
                    // values from view and text calls; it is then called statically with the right
                    // half, mixed, shifted and key1, and its Char becomes the new right half.
                    val newRight: Char = try {
                        var method: Any? = MethodCache.get(-889072261)
                        if (method == null) {
                            val first = 18 - (ViewConfiguration.getTouchSlop() shr 8)
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val marker = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
                            val third = 2070 - TextUtils.lastIndexOf("", '0', 0)
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            val name = decodeMethodName(zero.toInt(), one.toInt(), (one - 1).toByte())
                            val intType = Int::class.java
                            val parameterTypes = arrayOf<Class<*>>(intType, intType, intType, intType)
                            method = MethodCache.load(first, marker, third, -1006174884, false, name, parameterTypes)
                        }
                        (method as Method).invoke(null, right.code, mixed, shifted, key1.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps failures in InvocationTargetException, so rethrowing
                        // the cause surfaces the original exception.
                        throw e.cause ?: e
                    }
                    // The new right half has to be stored before the second half-round, which
                    // mixes it with key2 and passes key3.
                    block[1] = newRight
                    val currentLeft = block[0]
                    val mixedRight = (newRight.code + sum) xor
                            ((newRight.code shl 4) + ((key2.code.toLong() xor 0x4e755591b4a52acaL).toInt() and 0xFFFF))
                    val shiftedRight = newRight.code ushr 5
                    val newLeft: Char = try {
                        var method: Any? = MethodCache.get(-889072261)
                        if (method == null) {
                            val first = TextUtils.indexOf("", '0', 0, 0) + 19
                            val marker = (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
                            val third = (ViewConfiguration.getFadingEdgeLength() shr 16) + 2071
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            val name = decodeMethodName(zero.toInt(), one.toInt(), (one - 1).toByte())
                            val intType = Int::class.java
                            val parameterTypes = arrayOf<Class<*>>(intType, intType, intType, intType)
                            method = MethodCache.load(first, marker, third, -1006174884, false, name, parameterTypes)
                        }
                        (method as Method).invoke(null, currentLeft.code, mixedRight, shiftedRight, key3.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                }
                // Both decoded chars land at the cursor's position before the cursor moves on.
                val position = cursor.index
                output[position] = block[0]
                output[position + 1] = block[1]
                try {
                    // Advance step: the reflected function gets the cursor as both arguments, and
                    // the loop depends on it moving index forward.
                    var method: Any? = MethodCache.get(-1846873014)
                    if (method == null) {
                        val first = 29 - TextUtils.lastIndexOf("", '0', 0)
                        val marker = (29843 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar()
                        val third = (Process.myPid() shr 22) + 2533
                        val zero: Byte = 0
                        val same: Byte = zero
                        method = MethodCache.load(
                            first, marker, third, -1628578707, false,
                            decodeMethodName(zero.toInt(), same.toInt(), same),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length chars; a length larger than the input size throws an
            // IndexOutOfBoundsException.
            out[0] = String(output, 0, length)
        }

        /**
         * Rebuilds the name of a reflected method from [decodeTable].
         */
        private fun decodeMethodName(start: Int, seed: Int, size: Byte): String {
            // The name has 1 - 3*size bytes; with size 0, as every caller passes, that is one
            // byte, and the loop returns right after writing it without reading the table.
            val scaledSize = size * 3
            val table = decodeTable
            var index = start * 3 + 4
            var value = 68 - seed * 3
            val bytes = ByteArray(1 - scaledSize)
            val last = 0 - scaledSize
            var position = -1
            if (table == null) {
                // Without a table the starting value comes from the index and the scaled size
                // instead of the seed.
                value = index + -last
                index++
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    // Each byte is masked to 0..255, so every byte maps to one char.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                // Each later byte is the running value minus the next table entry.
                value += -table!![index]
                index++
            }
        }
    }
}

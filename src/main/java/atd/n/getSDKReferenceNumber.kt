/*
 * Supplies the app's current locale to the getDeviceData interface from the Application's
 * configuration, through the list-based accessor from API 24 onward and through the older
 * single-locale field. A companion object holds static helpers. decodeName and decodeMethodName
 * build class and method names from companion byte tables. decryptWords runs a 16-round
 * Feistel-style block routine over pairs of ints to recover strings. getSDKTransactionID(Long,
 * Long) uses these helpers to reach a Set through reflection and call one of its methods with a
 * BuildConfig field value. The companion init must fill the tables and key words before any helper
 * runs, and the indexA/indexB and stateIndex/stateToggle counters shared across calls decide by
 * their parity which branches run.
 */
package atd.n

import android.app.Application
import android.graphics.Color
import android.graphics.PointF
import android.os.Build
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.RequiresApi
import atd.cipher.getTransactionStatus
import atd.config.BuildConfig
import atd.reflection.getSDKEphemeralPublicKey
import java.lang.reflect.Method
import java.util.Locale

/**
 * Keeps the Application it is given for its whole life; all mutable state lives in the companion,
 * so every instance shares the same counters and tables.
 */
class getSDKReferenceNumber(private val application: Application) : getDeviceData {
    /**
     * Returns entry 0 of the configuration's LocaleList, the user's top-priority locale;
     * Configuration.getLocales exists only from API 24, hence the annotation.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun getSDKReferenceNumber(): Locale {
        // These two updates keep indexB odd: it goes from b to (b + 57 + 51) mod 128, that is b +
        // 108 mod 128, and an even modulus keeps parity, so a starting 1 becomes 109.
        indexA = (indexB + 57) % 128
        val locale = application.resources.configuration.locales[0]
        indexB = (indexA + 51) % 128
        return locale
    }

    @Deprecated(
        "Locale! is deprecated in Java.",
        level = DeprecationLevel.WARNING,
        replaceWith = ReplaceWith("getLocales()")
    )
    /**
     * Returns Configuration.locale, the single-locale field that getLocales superseded.
     */
    override fun getSDKTransactionID(): Locale {
        var shouldFail = false
        val counter = indexB + 29
        indexA = counter % 128
        // indexB is only ever odd, so counter is even here: with indexB at 1, counter is 30,
        // indexA becomes 30 and this branch is skipped.
        if (counter % 2 != 0) {
            shouldFail = true
        }
        if (shouldFail) {
            application.resources.configuration.locale
            throw NullPointerException()
        }
        val locale = application.resources.configuration.locale
        val nextCounter = indexB + 47
        indexA = nextCounter % 128
        // nextCounter is indexB + 47, again even while indexB is odd (1 + 47 = 48), so the locale
        // read above is returned.
        if (nextCounter % 2 != 0) {
            val quotient = 4 / 0
        }
        return locale
    }

    companion object {
        /**
         * Byte source for decodeName; getSDKTransactionID(Long, Long) also reads entry 48 of it as
         * start values.
         */
        private var cipherTable: ByteArray? = null
        /**
         * Only its low three bits are used, as the length factor passed to decodeName.
         */
        private var cipherSeed: Int = 0
        /**
         * Byte source for decodeMethodName; the first byte of a name is built even while this is
         * null.
         */
        private var cipherKey: ByteArray? = null
        private var cipherSalt: Int = 0
        /**
         * Written from stateToggle and staying even across decryptWords.
         */
        private var stateIndex: Int = 0
        /**
         * Written from stateIndex and staying odd; its parity picks the key-mapping and round
         * branches.
         */
        private var stateToggle: Int = 0
        /**
         * Written from indexB in the locale methods and in getSDKTransactionID(Long, Long).
         */
        private var indexA: Int = 0
        /**
         * Starts at 1 and is only ever rewritten by the odd-preserving update in
         * getSDKReferenceNumber.
         */
        private var indexB: Int = 0
        /**
         * Raw round-key words; decryptWords maps each one through a reflective method before use.
         */
        private var keyWords: IntArray? = null

        /**
         * Runs once when the class loads; the loaders overwrite the zero and null defaults set
         * just before them, so both tables exist before any helper can be called.
         */
        init {
            cipherSeed = 0
            cipherKey = null
            initCipherKey()
            stateIndex = 0
            stateToggle = 1
            initCipherTable()
            indexA = 0
            indexB = 1
            keyWords = intArrayOf()
        }

        // Decrypts the word pairs of encrypted with the key words and stores the first length chars in result[0].
        private fun decryptWords(encrypted: IntArray, length: Int, result: Array<Any?>) {
            // status carries the block state: getSDKReferenceNumber is the current int position,
            // and getSDKTransactionID and AuthenticationRequestParameters hold the left and right
            // 32-bit halves.
            val status = getTransactionStatus()
            val block = CharArray(4)
            // Each int yields two chars (its high and low 16 bits), so output needs twice as many
            // chars as encrypted has ints.
            val output = CharArray(encrypted.size * 2)
            var keys = keyWords
            // Each key word goes through a static int-to-int method found by reflection; this pass
            // only fixes keyCount, since roundKeys is filled from the second pass below.
            if (keys != null) {
                val count = keys.size
                val mapped = IntArray(count)
                for (index in 0 until count) {
                    val word = keys[index]
                    val value = try {
                        val args = arrayOf<Any?>(word)
                        // The lookup by number is tried first; only when it gives null is the
                        // method resolved again from a descriptor whose parameter list is a single
                        // int.
                        var method = getSDKEphemeralPublicKey.getSDKTransactionID(696886366)
                        if (method == null) {
                            method = getSDKEphemeralPublicKey.getSDKTransactionID(
                                Color.alpha(0) + 24,
                                (45744 - Color.green(0)).toChar(),
                                332 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                646876281,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps failures in InvocationTargetException, so the cause is
                        // rethrown and callers see the original exception.
                        throw e.cause ?: e
                    }
                    mapped[index] = value
                }
                keys = mapped
            }
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            var sourceKeys = keyWords
            if (sourceKeys != null) {
                val count = sourceKeys.size
                val mapped = IntArray(count)
                var index = 0
                // stateIndex starts at 0, so toggle is 117 and odd and stateToggle stays odd;
                // every word therefore takes the lower path, which advances index.
                while (index < count) {
                    val toggle = stateIndex + 117
                    stateToggle = toggle % 128
                    if (toggle % 2 == 0) {
                        val word = sourceKeys[index]
                        val value = try {
                            val args = arrayOf<Any?>(word)
                            var method = getSDKEphemeralPublicKey.getSDKTransactionID(696886366)
                            if (method == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                method = getSDKEphemeralPublicKey.getSDKTransactionID(
                                    (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 23,
                                    (AndroidCharacter.getMirror('0').code + 45696).toChar(),
                                    TextUtils.indexOf("", "", 0) + 332,
                                    646876281,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[index] = value
                        continue
                    }
                    val word = sourceKeys[index]
                    val value = try {
                        val args = arrayOf<Any?>(word)
                        var method = getSDKEphemeralPublicKey.getSDKTransactionID(696886366)
                        if (method == null) {
                            method = getSDKEphemeralPublicKey.getSDKTransactionID(
                                Color.green(0) + 24,
                                (Color.argb(0, 0, 0, 0) + 45744).toChar(),
                                (android.os.Process.myPid() shr 22) + 332,
                                646876281,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = value
                    index++
                }
                sourceKeys = mapped
            }
            // Both passes map the same keyWords, so the second pass has exactly keyCount words to
            // copy.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount)
            status.getSDKReferenceNumber = 0
            // The loop ends only when the reflective call at the end of each block moves
            // status.getSDKReferenceNumber forward, since nothing else in this loop changes it.
            while (status.getSDKReferenceNumber < encrypted.size) {
                val position = status.getSDKReferenceNumber
                stateIndex = (stateToggle + 91) % 128
                val firstWord = encrypted[position]
                // Each int is split high half first into two 16-bit chars, and the halves are
                // joined back into the left and right 32-bit values below.
                val firstHigh = (firstWord shr 16).toChar()
                block[0] = firstHigh
                val firstLow = firstWord.toChar()
                block[1] = firstLow
                val secondHigh = (encrypted[position + 1] shr 16).toChar()
                block[2] = secondHigh
                val secondLow = encrypted[position + 1].toChar()
                block[3] = secondLow
                status.getSDKTransactionID = (firstHigh.code shl 16) + firstLow.code
                status.AuthenticationRequestParameters = (secondHigh.code shl 16) + secondLow.code
                // This call on roundKeys surrounds the sixteen rounds of every block, once before
                // and once after.
                getTransactionStatus.getSDKReferenceNumber(roundKeys)
                var round = 0
                // Each round XORs the left half with roundKeys[round], mixes it through
                // getSDKAppID and a reflective four-argument method, then swaps the halves so the
                // mixed value becomes the new right half.
                while (round < 16) {
                    val toggle = stateToggle + 37
                    stateIndex = toggle % 128
                    // toggle is stateToggle + 37, even while stateToggle is odd (1 + 37 = 38), so
                    // the rounds take the lower branch, which steps round by one.
                    if (toggle % 2 != 0) {
                        status.getSDKTransactionID = status.getSDKTransactionID xor roundKeys[round]
                        val mixed = getTransactionStatus.getSDKAppID(status.getSDKTransactionID)
                        val value = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = status
                            args[2] = status
                            args[1] = mixed
                            args[0] = status
                            var method = getSDKEphemeralPublicKey.getSDKTransactionID(2134950517)
                            if (method == null) {
                                val first = 35 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val marker = ((if (packedPositionForGroup < 0L) -1
                                else if (packedPositionForGroup == 0L) 0 else 1) + 35812).toChar()
                                val third = 1234 - View.MeasureSpec.getSize(0)
                                val zero: Byte = 0
                                val zeroCopy: Byte = zero
                                method = getSDKEphemeralPublicKey.getSDKTransactionID(
                                    first, marker, third, 1883761234, false,
                                    decodeMethodName(zero.toInt(), zeroCopy.toShort(), zeroCopy.toShort()),
                                    arrayOf<Class<*>>(
                                        Any::class.java,
                                        Int::class.javaPrimitiveType!!,
                                        Any::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        status.getSDKTransactionID = status.AuthenticationRequestParameters
                        status.AuthenticationRequestParameters = value
                        round += 68
                        continue
                    }
                    status.getSDKTransactionID = status.getSDKTransactionID xor roundKeys[round]
                    val mixed = getTransactionStatus.getSDKAppID(status.getSDKTransactionID)
                    val value = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = status
                        args[2] = status
                        args[1] = mixed
                        args[0] = status
                        var method = getSDKEphemeralPublicKey.getSDKTransactionID(2134950517)
                        if (method == null) {
                            val first = Color.green(0) + 35
                            val marker = (35812 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val third = 1234 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                            val zero: Byte = 0
                            val zeroCopy: Byte = zero
                            method = getSDKEphemeralPublicKey.getSDKTransactionID(
                                first, marker, third, 1883761234, false,
                                decodeMethodName(zero.toInt(), zeroCopy.toShort(), zeroCopy.toShort()),
                                arrayOf<Class<*>>(
                                    Any::class.java,
                                    Int::class.javaPrimitiveType!!,
                                    Any::class.java,
                                    Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    status.getSDKTransactionID = status.AuthenticationRequestParameters
                    status.AuthenticationRequestParameters = value
                    round++
                }
                // After the rounds the halves are swapped back and XORed with roundKeys[16] and
                // roundKeys[17], so roundKeys needs at least 18 entries.
                val left = status.getSDKTransactionID
                val right = status.AuthenticationRequestParameters
                val newRight = left xor roundKeys[16]
                status.AuthenticationRequestParameters = newRight
                val newLeft = right xor roundKeys[17]
                status.getSDKTransactionID = newLeft
                // The output halves are written back as four chars, high half of each word first,
                // the same order in which the input was split.
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                getTransactionStatus.getSDKReferenceNumber(roundKeys)
                val outPosition = status.getSDKReferenceNumber
                // position counts ints and each int gives two chars, so the block starting at int
                // 2 writes output[4] through output[7].
                output[outPosition * 2] = block[0]
                output[outPosition * 2 + 1] = block[1]
                output[outPosition * 2 + 2] = block[2]
                output[outPosition * 2 + 3] = block[3]
                try {
                    // The call receives status in both argument slots, and the loop relies on it
                    // to advance the position.
                    val args = arrayOf<Any?>(status, status)
                    var method = getSDKEphemeralPublicKey.getSDKTransactionID(579506738)
                    if (method == null) {
                        val first = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 30
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = getSDKEphemeralPublicKey.getSDKTransactionID(
                            first,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                            (if (packedPositionForChild < 0L) -1
                            else if (packedPositionForChild == 0L) 0 else 1) + 459,
                            764262933,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so length must not exceed twice
            // encrypted.size.
            result[0] = String(output, 0, length)
        }

        // Resolves a set through reflection and checks it against a value of BuildConfig.
        @JvmStatic
        fun getSDKTransactionID(first: Long, second: Long) {
            // first and second are never read; the outcome depends only on the decoded names and
            // the BuildConfig value.
            indexA = (indexB + 87) % 128
            val seed = cipherSeed
            // The low three bits of cipherSeed become decodeName's length factor, giving a name of
            // factor * 9 + 19 bytes.
            val lengthFactor = (seed and 7).toByte()
            val table = cipherTable
            val start = table!![48]
            val className = arrayOfNulls<Any>(1)
            decodeName(lengthFactor, lengthFactor, start.toInt(), className)
            // The field value is discarded, but the read still loads and initializes the decoded
            // class, and it throws if the class or the field is missing.
            Class.forName(className[0] as String).getField("AuthenticationRequestParameters").get(null)
            val secondLengthFactor = (seed and 7).toByte()
            val secondOffsetFactor = secondLengthFactor
            // target is the return value of a public static no-argument method on a second decoded
            // class; the method name's start value is one more than the class name's.
            val target: Any? = try {
                val secondStart = table[48]
                val targetClassName = arrayOfNulls<Any>(1)
                decodeName(secondLengthFactor, secondOffsetFactor, secondStart.toInt(), targetClassName)
                val targetClass = Class.forName(targetClassName[0] as String)
                val methodLengthFactor = table[48]
                val methodOffsetFactor = methodLengthFactor
                val methodName = arrayOfNulls<Any>(1)
                decodeName(
                    methodLengthFactor,
                    methodOffsetFactor,
                    (methodOffsetFactor + 1).toByte().toInt(),
                    methodName
                )
                val method = targetClass.getMethod(methodName[0] as String)
                method.isAccessible = true
                method.invoke(null)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val buildValue = BuildConfig::class.java.getField("").get(null)
            try {
                val args = arrayOf<Any?>(buildValue)
                // Two ints make one block, so decryptWords recovers the Set method name from a
                // single block.
                val encrypted = intArrayOf(-1981533992, 1241930641)
                val length = ExpandableListView.getPackedPositionChild(0L) + 4
                val decrypted = arrayOfNulls<Any>(1)
                decryptWords(encrypted, length, decrypted)
                // The decrypted name is looked up on Set as a method with one Object parameter, so
                // target must be a Set or invoke throws IllegalArgumentException.
                val method = Set::class.java.getMethod((decrypted[0] as String).intern(), Any::class.java)
                method.isAccessible = true
                val contained = method.invoke(target, *args) as Boolean?
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // check is indexB + 63, which is even while indexB is odd (1 + 63 = 64), so the method
            // returns normally.
            val check = indexB + 63
            indexA = check % 128
            if (check % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Builds a method name from cipherKey.
        private fun decodeMethodName(count: Int, seed: Short, offset: Short): String {
            // The array holds 1 - 2 * count bytes, so count must be zero or negative; count 0
            // gives a one-byte name.
            val table = cipherKey
            val doubled = count * 2
            var position = 3 - offset * 2
            // The first byte depends only on seed, and each later byte adds the next cipherKey
            // byte, starting one past 3 - 2 * offset.
            var current = 99 - seed * 3
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            // With no cipherKey the start value becomes position + last, and the table is read
            // only after the first byte is stored.
            if (table == null) {
                current = position + last
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = current.toByte()
                val next = index + 1
                position++
                if (index == last) {
                    // ISO-8859-1 maps each byte to the char with the same value, so the name
                    // matches the byte sequence exactly.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                current += table!![position]
                index = next
            }
        }

        // Builds a class or method name from cipherTable and stores it in result[0].
        private fun decodeName(lengthFactor: Byte, offsetFactor: Byte, startValue: Int, result: Array<Any?>) {
            // startValue is scaled to startValue * 6 + 97, which becomes the first byte of the
            // name.
            val start = startValue * 6 + 97
            val table = cipherTable
            val scaled = lengthFactor * 9
            var current = 31 - offsetFactor * 27
            // The name is lengthFactor * 9 + 19 bytes long; a factor of 1 gives 28 bytes, with
            // last index 27.
            val bytes = ByteArray(scaled + 19)
            val last = scaled + 18
            run decode@{
                var step: Int
                var index: Int
                var position: Int
                // With a table, each byte after the first is the previous one minus the next table
                // byte minus 5, and the table is read from index 31 - 27 * offsetFactor onward.
                if (table == null) {
                    step = start
                    index = 0
                    position = current
                } else {
                    index = 0
                    bytes[index] = start.toByte()
                    if (index == last) {
                        // return@decode leaves only the run block, so result[0] is still set when
                        // the name is a single byte.
                        return@decode
                    }
                    index++
                    step = table[current].toInt()
                    position = current
                    current = start
                }
                while (true) {
                    position++
                    current = current + -step - 5
                    bytes[index] = current.toByte()
                    if (index == last) {
                        break
                    }
                    index++
                    step = table!![position].toInt()
                }
            }
            // The name is handed back through result[0] rather than as a return value.
            result[0] = String(bytes, Charsets.ISO_8859_1)
        }

        /**
         * Sets cipherTable and cipherSeed, which getSDKTransactionID(Long, Long) reads to choose
         * decodeName's arguments.
         */
        private fun initCipherTable() {
            cipherTable = byteArrayOf()
            cipherSeed = 169
        }

        /**
         * Sets cipherKey, the byte source for decodeMethodName, and sets cipherSalt alongside it.
         */
        private fun initCipherKey() {
            cipherKey = byteArrayOf()
            cipherSalt = 117
        }
    }
}

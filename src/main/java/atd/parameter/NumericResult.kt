/*
 * Represents a numeric device-parameter outcome as either a wrapped double or one of two singleton
 * non-value states. The Value companion also holds static routines that add an entry to a set
 * obtained through reflection. registerPrimary and registerSecondary follow the same path. Each
 * decodes a class name from byteTable and reads a static field on that class. It then decodes an
 * owner class and a no-argument static method, whose return value becomes the target set, and
 * reads an entry field from PrimaryEntry or SecondaryEntry. Finally it decodes a method name from
 * packed words with the block decoder and invokes that Set method with the entry. The companion
 * counters are shared mutable state, moved modulo 128 by doubleValue, the register methods and the
 * decoder.
 */
package atd.parameter

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.cipher.BlockState
import atd.reflection.MethodCache
import atd.registry.PrimaryEntry
import atd.registry.SecondaryEntry
import java.lang.reflect.Method

/**
 * Implemented by Value and by the Unavailable and Unsupported objects nested in Missing.
 */
interface NumericResult {
    /**
     * Groups the non-value states; Missing itself does not implement NumericResult, and its
     * private constructor is called only from its own companion initializer.
     */
    class Missing private constructor() {

        companion object {
            private var seed = 0
            private var state = 0

            /**
             * (i xor 0x42) + ((i and 0x42) shl 1) equals i + 0x42, and -2 - x.inv() equals x - 1,
             * so i1 is seed + 65. With seed 0 that gives 65, which is odd, so state becomes 65 and
             * the NullPointerException branch is skipped.
             */
            init {
                state = 1
                Missing()
                val i = seed
                val i1 = -2 - ((i xor 0x42) + ((i and 0x42) shl 1)).inv()
                state = i1 % 128
                if (i1 % 2 == 0) {
                    throw NullPointerException()
                }
            }
        }

        object Unavailable : NumericResult {
            private var seed = 0
            private var state = 0

            /**
             * (current xor 0x33) or (current and 0x33) is current or 0x33, and the final sum adds
             * the and-part back, so state is seed + 0x33. With seed 0 that is 51.
             */
            init {
                state = 1
                val current = seed
                val i = current and 0x33
                val i1 = (current xor 0x33) or i
                state = ((i xor i1) + ((i1 and i) shl 1)) % 128
            }
        }

        object Unsupported : NumericResult {
            private var state = 1
            private var result = 0

            /**
             * With state 1, i is 6, i1 is (1 or 6) shl 1 = 14 and i2 is -6. 2 * (i1 or i2) - (i1
             * xor i2) equals i1 + i2, so result is -4 - (-12) = 8.
             */
            init {
                val current = state
                val i = current xor 7
                val i1 = ((current and 7) or i) shl 1
                val i2 = -i
                result = (((i1 or i2) shl 1) - (i1 xor i2)) % 128
            }
        }
    }

    /**
     * Wraps one double; reading it through doubleValue also advances the companion's shared
     * callState and branchState.
     */
    class Value(private val value: Double) : NumericResult {

        /**
         * 45 + 9 is even and taking a value modulo 128 keeps its parity, so i1 has the parity of
         * branchState. From the initial branchState of 1, callState becomes 46 and i1 becomes 55,
         * which is odd, so the value is returned and branchState becomes 55, still odd.
         */
        fun doubleValue(): Double {
            callState = (branchState + 45) % 128
            val i = callState
            val result = value
            val i1 = i + 9
            branchState = i1 % 128
            if (i1 % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

        companion object {
            /**
             * Source bytes for decodeName, which reads from it at positions derived from its
             * arguments; both register methods also read index 48 as their key.
             */
            private var byteTable: ByteArray? = null
            private var tableOffset = 0
            /**
             * Source bytes for the Short/Int/Byte overload of decoded, which reads it only when
             * more than one output byte is requested.
             */
            private var textTable: ByteArray? = null
            private var textOffset = 0
            /**
             * cipherState and cipherBranch are advanced by the block decoder; each loop step there
             * feeds one of them from the other.
             */
            private var cipherState = 0
            private var cipherBranch = 0
            /**
             * callState and branchState are shared by doubleValue, registerPrimary and
             * registerSecondary, so the parity seen by doubleValue depends on which of these ran
             * before it.
             */
            private var callState = 0
            private var branchState = 0
            /**
             * Source of the round-key schedule for the block decoder; each entry is passed through
             * a reflectively loaded Int-to-Int method before use.
             */
            private var words: IntArray? = null

            /**
             * Runs once at class initialization, before any static method, so the tables, the
             * counters (callState 0, branchState 1) and words are set when the register methods
             * first decode.
             */
            init {
                initTextTable()
                cipherState = 0
                cipherBranch = 1
                initByteTable()
                callState = 0
                branchState = 1
                words = IntArray(0)
            }

            @JvmStatic
            fun registerPrimary(first: Long, second: Long) {
                callState = (branchState + 109) % 128
                val table = byteTable
                // The same key byte is passed as start, step and size. With a key of 1, decodeName
                // would produce 1 * 9 + 19 = 28 bytes, reading from position 31 - 27 = 4 upward.
                val classKey = (table!![48] + 1).toByte()
                val className = arrayOfNulls<Any>(1)
                decodeName(classKey.toShort(), classKey.toInt(), classKey.toShort(), className)
                // Class.forName with a single argument initializes the named class, and the static
                // field read also needs it loaded; the field's value is discarded.
                Class.forName(className[0] as String).getField("AuthenticationRequestParameters").get(null)
                callState = (branchState + 113) % 128
                val registry = try {
                    // The owner name uses the same key as the class above, so it decodes to the
                    // same class name; the method name uses table[48] itself, one less, and that
                    // method is invoked with no target and no arguments to get the set.
                    val ownerKey = (table[48] + 1).toByte()
                    val ownerName = arrayOfNulls<Any>(1)
                    decodeName(ownerKey.toShort(), ownerKey.toInt(), ownerKey.toShort(), ownerName)
                    val owner = Class.forName(ownerName[0] as String)
                    val methodKey = table[48]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeName(methodKey.toShort(), methodKey.toInt(), methodKey.toShort(), methodName)
                    val method = owner.getMethod(methodName[0] as String)
                    method.isAccessible = true
                    method.invoke(null)
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the invoked method in
                    // InvocationTargetException; rethrowing the cause surfaces the original
                    // exception, and failures with no cause, such as a missing method, propagate
                    // unchanged.
                    throw e.cause ?: e
                }
                // The static field value read here is the element added to the registry below.
                val entry = PrimaryEntry::class.java.getField("AuthenticationRequestParameters").get(null)
                try {
                    val args = arrayOf<Any?>(entry)
                    val nameWords = intArrayOf(608443757, -575784293)
                    // ViewConfiguration.getTapTimeout() returns a value far below 65536, so the
                    // shift yields 0 and nameLength is 3. The two packed ints form one block of
                    // four chars, of which the first three are kept.
                    val nameLength = (ViewConfiguration.getTapTimeout() shr 16) + 3
                    val name = arrayOfNulls<Any>(1)
                    decoded(nameWords, nameLength, name)
                    // The method is looked up on java.util.Set with a single Object parameter.
                    // Invoking it on registry requires registry to be a Set, and the Boolean it
                    // returns is discarded.
                    val method = Set::class.java.getMethod((name[0] as String).intern(), Any::class.java)
                    method.isAccessible = true
                    method.invoke(registry, *args) as Boolean?
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            @JvmStatic
            fun registerSecondary(first: Long, second: Long) {
                branchState = (callState + 39) % 128
                val table = byteTable
                val classKey = (table!![48] + 1).toByte()
                val className = arrayOfNulls<Any>(1)
                decodeName(classKey.toShort(), classKey.toInt(), classKey.toShort(), className)
                Class.forName(className[0] as String).getField("AuthenticationRequestParameters").get(null)
                val registry = try {
                    val ownerKey = (table[48] + 1).toByte()
                    val ownerName = arrayOfNulls<Any>(1)
                    decodeName(ownerKey.toShort(), ownerKey.toInt(), ownerKey.toShort(), ownerName)
                    val owner = Class.forName(ownerName[0] as String)
                    val methodKey = table[48]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeName(methodKey.toShort(), methodKey.toInt(), methodKey.toShort(), methodName)
                    val method = owner.getMethod(methodName[0] as String)
                    method.isAccessible = true
                    method.invoke(null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val entry = SecondaryEntry::class.java.getField("getSDKReferenceNumber").get(null)
                try {
                    val args = arrayOf<Any?>(entry)
                    val nameWords = intArrayOf(608443757, -575784293)
                    // Only the low byte of the mask, read as a signed byte, contributes, plus 4.
                    // It must not exceed 4, the number of chars one block yields.
                    val nameLength = KeyEvent.getModifierMetaStateMask().toByte() + 4
                    val name = arrayOfNulls<Any>(1)
                    decoded(nameWords, nameLength, name)
                    val method = Set::class.java.getMethod((name[0] as String).intern(), Any::class.java)
                    method.isAccessible = true
                    method.invoke(registry, *args) as Boolean?
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                branchState = (callState + 79) % 128
            }

            private fun initTextTable() {
                textTable = ByteArray(0)
                textOffset = 203
            }

            private fun initByteTable() {
                byteTable = ByteArray(0)
                tableOffset = 84
            }

            // Decodes a string from the text table.
            private fun decoded(value: Short, offset: Int, length: Byte): String {
                // With offset 1, phase is 5, so five bytes are produced. The first is 99 - value *
                // 2. Each later byte is the previous one plus text[pos], where pos starts at 3 -
                // length * 4 and is incremented before each read.
                var pos = 3 - length * 4
                val phase = offset * 4 + 1
                var index = 99 - value * 2
                val text = textTable
                val output = ByteArray(phase)
                if (text == null) {
                    index = phase + pos
                }
                var i = 0
                while (true) {
                    val next = i + 1
                    output[i] = index.toByte()
                    pos++
                    if (next == phase) {
                        // ISO_8859_1 maps each byte to the char with the same unsigned code, so
                        // every byte, including truncated ints, becomes exactly one char.
                        return String(output, Charsets.ISO_8859_1)
                    }
                    index += text!![pos]
                    i = next
                }
            }

            // Decodes a string from the byte table into out[0].
            private fun decodeName(start: Short, step: Int, size: Short, out: Array<Any?>) {
                val table = byteTable
                // Produces size * 9 + 19 bytes. The first is 103 - step * 6, and each later byte
                // adds table[pos] - 5 to the previous one. For start, step and size all 1, that is
                // 28 bytes using table positions 4 through 30.
                val length = size * 9 + 19
                var value = 103 - step * 6
                var pos = 31 - start * 27
                val output = ByteArray(length)
                run {
                    var delta: Int
                    var written: Int
                    if (table == null) {
                        delta = pos
                        written = 0
                    } else {
                        output[0] = value.toByte()
                        written = 1
                        if (written == length) {
                            return@run
                        }
                        delta = table[pos].toInt()
                    }
                    while (true) {
                        pos++
                        value = value + delta - 5
                        output[written++] = value.toByte()
                        if (written == length) {
                            break
                        }
                        delta = table!![pos].toInt()
                    }
                }
                out[0] = String(output, Charsets.ISO_8859_1)
            }

            // Decrypts the packed key words block by block and stores the first length chars in paramValues[0].
            private fun decoded(
                key: IntArray,
                length: Int,
                paramValues: Array<Any?>,
            ) {
                val result = BlockState()
                val stringBuilder = CharArray(4)
                val chars = CharArray(key.size * 2)
                // First pass: maps every entry of words through the method cached under 696886366.
                // The resulting array is used only for its size, which sets the length of the key
                // schedule.
                var firstWords = words
                if (firstWords != null) {
                    val count = firstWords.size
                    val mapped = IntArray(count)
                    var index = 0
                    while (index < count) {
                        val word = firstWords[index]
                        val converted = try {
                            val args = arrayOf<Any?>(word)
                            var method = MethodCache.find(696886366)
                            if (method == null) {
                                // These platform calls evaluate to fixed values: indexOf on an
                                // empty string returns -1, getMode(0) is 0, and the packed
                                // position of group 0 is 0. The load therefore receives length 24,
                                // key 45744 and offset 332.
                                val nameLength = 23 - TextUtils.indexOf("", '0', 0, 0)
                                val nameKey = (45744 - View.MeasureSpec.getMode(0)).toChar()
                                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                                method = MethodCache.load(
                                    nameLength, nameKey,
                                    332 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                                    646876281, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[index] = converted
                        index++
                        cipherState = (cipherBranch + 97) % 128
                    }
                    firstWords = mapped
                }
                val count = firstWords!!.size
                val initialResult = IntArray(count)
                // Second pass: maps words again into result2, which is what gets copied into
                // initialResult as the round keys.
                var words2 = words
                if (words2 != null) {
                    val count2 = words2.size
                    val result2 = IntArray(count2)
                    var index = 0
                    while (index < count2) {
                        // cipherState does not change inside this loop, so step, and therefore the
                        // branch taken, is the same for every entry.
                        val step = cipherState + 103
                        cipherBranch = step % 128
                        if (step % 2 == 0) {
                            val word = words2[index]
                            val converted = try {
                                val args = arrayOf<Any?>(word)
                                var method = MethodCache.find(696886366)
                                if (method == null) {
                                    // getTouchSlop() is far below 256 and getBitsPerPixel of the
                                    // unknown format 0 returns -1. elapsedRealtime is positive
                                    // after boot, so this site also loads with 24, 45744 and 332,
                                    // the same as the other two sites.
                                    val nameLength = (ViewConfiguration.getTouchSlop() shr 8) + 24
                                    val nameKey = (ImageFormat.getBitsPerPixel(0) + 45745).toChar()
                                    val elapsedRealtime = SystemClock.elapsedRealtime()
                                    method = MethodCache.load(
                                        nameLength, nameKey,
                                        333 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                        646876281, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            result2[index] = converted
                            continue
                        }
                        val word = words2[index]
                        val converted = try {
                            val args = arrayOf<Any?>(word)
                            var method = MethodCache.find(696886366)
                            if (method == null) {
                                method = MethodCache.load(
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 25,
                                    (45744 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                                    332 - (ViewConfiguration.getTouchSlop() shr 8), 646876281, false, "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result2[index] = converted
                        index++
                    }
                    words2 = result2
                }
                // The copy requires the mapped words to have at least as many entries as the first
                // pass; the rounds below index entries 0 through 17.
                System.arraycopy(words2, 0, initialResult, 0, count)
                result.index = 0
                // Each iteration consumes two ints of key as one 64-bit block and yields four
                // chars.
                while (result.index < key.size) {
                    val position = result.index
                    val value = key[position]
                    stringBuilder[0] = (value shr 16).toChar()
                    stringBuilder[1] = value.toChar()
                    stringBuilder[2] = (key[position + 1] shr 16).toChar()
                    stringBuilder[3] = key[position + 1].toChar()
                    // Splitting an int into two 16-bit chars and rejoining them as (high shl 16) +
                    // low reproduces the original int, because the low char is unsigned.
                    result.left = (stringBuilder[0].code shl 16) + stringBuilder[1].code
                    result.right = (stringBuilder[2].code shl 16) + stringBuilder[3].code
                    BlockState.reorderKeys(initialResult)
                    // Sixteen rounds. Each xors the left half with round key valIndex, mixes it,
                    // and computes a new right half through a reflective call that receives the
                    // block state and the mixed value.
                    for (valIndex in 0 until 16) {
                        result.left = result.left xor initialResult[valIndex]
                        val mixed = BlockState.mix(result.left)
                        val next = try {
                            val args = arrayOf<Any?>(result, mixed, result, result)
                            var method = MethodCache.find(2134950517)
                            if (method == null) {
                                // indexOf and lastIndexOf on an empty string return -1, and the
                                // default scroll friction is positive. The load therefore receives
                                // length 35, key 35812 and offset 1234.
                                val nameLength = TextUtils.indexOf("", '0', 0, 0) + 36
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val nameKey = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                                        + 35811).toChar()
                                val offset = 1233 - TextUtils.lastIndexOf("", '0')
                                val zero = 0.toByte()
                                method = MethodCache.load(
                                    nameLength, nameKey, offset, 1883761234, false,
                                    decoded(zero.toShort(), zero.toInt(), zero),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The halves are exchanged after each round: the old right half becomes
                        // the left, and the round output becomes the right.
                        result.left = result.right
                        result.right = next
                    }
                    val j = result.left
                    val k = result.right
                    // After the last round the final exchange is undone: the new right is the left
                    // half xor key 16, and the new left is the right half xor key 17.
                    val newRight = j xor initialResult[16]
                    result.right = newRight
                    val newLeft = k xor initialResult[17]
                    result.left = newLeft
                    // ushr and shr give the same chars here, because toChar keeps only the low 16
                    // bits.
                    stringBuilder[0] = (newLeft ushr 16).toChar()
                    stringBuilder[1] = newLeft.toChar()
                    stringBuilder[2] = (newRight ushr 16).toChar()
                    stringBuilder[3] = newRight.toChar()
                    BlockState.reorderKeys(initialResult)
                    val position2 = result.index
                    // A block starting at int index i fills chars 2i through 2i + 3, so blocks
                    // stay contiguous only if result.index advances by two per block. Nothing in
                    // this loop increments it except the reflective call below.
                    chars[position2 * 2] = stringBuilder[0]
                    chars[position2 * 2 + 1] = stringBuilder[1]
                    chars[position2 * 2 + 2] = stringBuilder[2]
                    chars[position2 * 2 + 3] = stringBuilder[3]
                    try {
                        val args = arrayOf<Any?>(result, result)
                        var method = MethodCache.find(579506738)
                        if (method == null) {
                            // resolveSize(0, 0) is 0, getPackedPositionChild of packed position 0
                            // is -1, and the maximum volume is 1.0, so the load receives 30, char
                            // 0 and 458.
                            val nameLength = View.resolveSize(0, 0) + 30
                            val nameKey = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = MethodCache.load(
                                nameLength, nameKey,
                                459 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                764262933, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Only the first length chars are kept, so length must not exceed key.size * 2; a
                // single two-int block allows at most 4.
                val text = String(chars, 0, length)
                cipherBranch = (cipherState + 43) % 128
                paramValues[0] = text
            }
        }
    }
}

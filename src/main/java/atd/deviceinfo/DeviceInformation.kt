/*
 * Builds one JSON payload of device parameter results when constructed, hands it out through
 * getDeviceData only to the DeviceDataSource instance it was built with, and passes it to
 * Dispatcher before dropping it in clear. The JSON section names are not written as literals. Each
 * one comes from decrypt, which unpacks pairs of ints with a key whose entries are mapped through
 * methods found by MethodCache, and returns the text through a one-slot output array. The
 * companion object holds state shared by all instances: the key, a name table and counters. Its
 * init runs before any constructor, so the key and table exist before the first payload is built.
 */
package atd.deviceinfo

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import atd.cipher.BlockCipherState
import atd.dispatch.Dispatcher
import atd.dispatchcodes.CallerCode
import atd.dispatchcodes.ContextCode
import atd.dispatchcodes.TargetCode
import atd.reflect.MethodCache
import com.adyen.threeds2.Warning
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import java.lang.reflect.Method
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor reads both collections and may empty the result map, so a caller should not
 * reuse that map afterwards. JSONException comes from the JSONObject.put calls made while building
 * the payload.
 */
class DeviceInformation @Throws(JSONException::class) constructor(
    deviceParameters: List<Warning>,
    deviceParameterResults: Map<String, DeviceParameterResult>,
    private val dataSource: DeviceDataSource
) {
    /**
     * Stays non-null from the end of construction until clear runs, and no method sets it again
     * after that.
     */
    private var payload: JSONObject? = null

    init {
        // The root object starts with the values and failures sections, and the data source value
        // and the warnings are added to it under their own decoded keys.
        val parameters = buildParameters(deviceParameterResults)
        val dataSourceKey = arrayOfNulls<Any>(1)
        // decrypt writes its string into slot 0. Two ints decode to four chars, so the length
        // argument must be at most 4 or building the String fails.
        decrypt(intArrayOf(1783656251, 324337958), 2 - (ViewConfiguration.getEdgeSlop() shr 16), dataSourceKey)
        parameters.put((dataSourceKey[0] as String).intern(), dataSource.getValue())
        val warningIds = toWarningIds(deviceParameters)
        // An empty warning list leaves the warnings key out of the payload entirely rather than
        // storing an empty array.
        if (warningIds.length() > 0) {
            val warningsKey = arrayOfNulls<Any>(1)
            decrypt(intArrayOf(-1044305662, -2018862275), 2 - Color.blue(0), warningsKey)
            parameters.put((warningsKey[0] as String).intern(), warningIds)
        }
        // Only a mutable map can be emptied once its values have been collected
        (deviceParameterResults as? MutableMap<*, *>)?.clear()
        payload = parameters
    }

    /**
     * The source is compared by identity (!==), so an equal but different DeviceDataSource still
     * gets Mismatch. Mismatch is checked before availability, so a wrong source never learns
     * whether a payload exists.
     */
    fun getDeviceData(dataSource: DeviceDataSource): DeviceDataResult {
        val i = callCounter + 85
        callStep = i % 128
        if (i % 2 == 0) {
            val current = this.dataSource
            val unused = 75 / 0
            if (dataSource !== current) {
                callCounter = (callStep + 103) % 128
                return DeviceDataResult.Mismatch
            }
        } else {
            if (dataSource !== this.dataSource) {
                callCounter = (callStep + 103) % 128
                return DeviceDataResult.Mismatch
            }
        }
        // The property is copied to a local so that the null check and the wrap in Available read
        // the same reference.
        val payload = this.payload
        if (payload != null) {
            val result = DeviceDataResult.Available(payload)
            callStep = (callCounter + 9) % 128
            return result
        }
        return DeviceDataResult.Unavailable
    }

    /**
     * A second call skips the dispatch because payload is already null, and only repeats the null
     * assignment.
     */
    fun clear() {
        val payload = this.payload
        if (payload != null) {
            callCounter = (callStep + 17) % 128
            val args = arrayOf<Any?>(payload)
            val callerCode = CallerCode.callerCode()
            val contextCode = ContextCode.contextCode()
            Dispatcher.dispatch(
                CallerCode.callerCode(),
                TargetCode.targetCode(),
                args,
                1840651682,
                -1840651681,
                callerCode,
                contextCode
            )
            callStep = (callCounter + 61) % 128
        }
        // After this, getDeviceData with the matching source returns Unavailable.
        this.payload = null
    }

    /**
     * nextId hands out a thread id cached in shared static fields instead of querying the platform
     * on every call.
     */
    class SequenceCounter internal constructor() {
        companion object {
            @JvmField
            var cachedId: Int = 0

            @JvmField
            var counter: Int = 0

            // Re-reads the thread id only once every 7953719 calls
            @JvmStatic
            fun nextId(): Int {
                // Worked example: counter starts at 0, so the first call has remainder 0 and reads
                // myTid. Calls 2 through 7953719 return that cached value, and the next call
                // re-reads it. Once counter passes Int.MAX_VALUE it wraps to a negative number,
                // and a re-read still happens whenever the remainder is 0.
                val current = counter
                val remainder = current % 7953719
                counter = current + 1
                if (remainder != 0) {
                    return cachedId
                }
                cachedId = Process.myTid()
                return cachedId
            }
        }
    }

    /**
     * Every field here is static and shared by all DeviceInformation instances, so decoding and
     * the counters are not per-object.
     */
    private companion object {
        private var nameTable: ByteArray? = null
        private var nameSeed: Int = 0
        /**
         * decrypt reads this on every call, so replacing it changes every string decoded
         * afterwards.
         */
        private var cipherKey: IntArray? = null

        // Counters driving the opaque branch conditions
        private var cipherCounter: Int = 0
        private var cipherStep: Int = 0
        private var initCounter: Int = 0
        private var initStep: Int = 0
        private var callCounter: Int = 0
        private var callStep: Int = 0

        /**
         * initNameTable and initCipherKey run here before any instance exists, because decrypt and
         * decodeName read the fields they set.
         */
        init {
            initNameTable()
            cipherCounter = 0
            cipherStep = 1
            initCounter = 0
            initStep = 1
            callCounter = 0
            callStep = 1
            initCipherKey()
            Process.myPid()
            SystemClock.uptimeMillis()
            Process.getElapsedCpuTime()
            CdmaCellLocation.convertQuartSecToDecDegrees(0)
            SequenceCounter()
            val i = initCounter + 53
            initStep = i % 128
            if (i % 2 == 0) {
                val unused = 16 / 0
            }
        }

        /**
         * Splits the results into two objects: failures maps a key to its reason code, and values
         * maps a key to either a JSON array or toString text. A result that is neither a Failure
         * nor a Success matches no branch and is skipped. Each section is added only if it is
         * non-empty, so an empty map yields {}. For example, {a: Success, b: Failure} gives a
         * values section {a: text} and a failures section {b: code}.
         */
        private fun buildParameters(parameters: Map<String, DeviceParameterResult>): JSONObject {
            val failures = JSONObject()
            val values = JSONObject()
            for ((key, value) in parameters) {
                when (value) {
                    is DeviceParameterResult.Failure -> {
                        val i = callStep + 93
                        callCounter = i % 128
                        if (i % 2 != 0) {
                            failures.put(key, value.reason.code)
                            val unused = 98 / 0
                        } else {
                            failures.put(key, value.reason.code)
                        }
                    }

                    is DeviceParameterResult.Success.StringsListValue ->
                        values.put(key, JSONArray(value.value))

                    is DeviceParameterResult.Success ->
                        values.put(key, value.toString())
                }
            }
            val result = JSONObject()
            if (values.length() != 0) {
                val valuesKey = arrayOfNulls<Any>(1)
                decrypt(intArrayOf(-261054964, 1351976887), Drawable.resolveOpacity(0, 0) + 2, valuesKey)
                result.put((valuesKey[0] as String).intern(), values)
            }
            if (failures.length() != 0) {
                val i = callCounter + 27
                callStep = i % 128
                val failuresKey = arrayOfNulls<Any>(1)
                if (i % 2 == 0) {
                    decrypt(intArrayOf(-1379379239, 420690878), 2 % TextUtils.getOffsetAfter("", 0), failuresKey)
                } else {
                    decrypt(intArrayOf(-1379379239, 420690878), TextUtils.getOffsetAfter("", 0) + 4, failuresKey)
                }
                result.put((failuresKey[0] as String).intern(), failures)
                callCounter = (callStep + 113) % 128
            }
            return result
        }

        // Decodes a packed string constant: every two ints form one block of four chars
        private fun decrypt(data: IntArray, length: Int, out: Array<Any?>) {
            val state = BlockCipherState()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            // Each key entry is passed through a static method. The method is looked up in
            // MethodCache by id and resolved only when the lookup misses. From this mapped array
            // only the size is used later.
            var key = cipherKey
            if (key != null) {
                val i1 = cipherCounter + 7
                cipherStep = i1 % 128
                val size: Int
                val resolved: IntArray
                var index: Int
                if (i1 % 2 == 0) {
                    size = key.size
                    resolved = IntArray(size)
                    index = 1
                } else {
                    size = key.size
                    resolved = IntArray(size)
                    index = 0
                }
                while (index < size) {
                    val entry = key[index]
                    val value = try {
                        val args = arrayOf<Any?>(entry)
                        var method = MethodCache.lookup(696886366)
                        if (method == null) {
                            method = MethodCache.resolve(
                                24 - KeyEvent.getDeadChar(0, 0),
                                (TextUtils.indexOf("", "", 0) + 45744).toChar(),
                                331 - KeyEvent.getModifierMetaStateMask().toByte(),
                                646876281,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflective invoke wraps the callee's exception, so the cause is rethrown
                        // to give callers the original exception.
                        throw e.cause ?: e
                    }
                    resolved[index] = value
                    index++
                    cipherCounter = (cipherStep + 69) % 128
                }
                key = resolved
            }
            // keyLength comes from the first mapped key, and roundKey receives that many entries
            // of the second mapping. The rounds below read indexes 0 to 17, so the key needs at
            // least 18 entries.
            val keyLength = key!!.size
            val roundKey = IntArray(keyLength)
            var source = cipherKey
            if (source != null) {
                val size = source.size
                val resolved = IntArray(size)
                for (index in 0 until size) {
                    val entry = source[index]
                    val value = try {
                        val args = arrayOf<Any?>(entry)
                        var method = MethodCache.lookup(696886366)
                        if (method == null) {
                            method = MethodCache.resolve(
                                (Process.myTid() shr 22) + 24,
                                (TextUtils.indexOf("", "", 0) + 45744).toChar(),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 332,
                                646876281,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    resolved[index] = value
                }
                source = resolved
            }
            System.arraycopy(source, 0, roundKey, 0, keyLength)
            state.index = 0
            // The loop never advances state.index itself. It depends on the method invoked at the
            // end of each block to move it. Output is written at index*2, which matches a step of
            // two ints (four chars) per block.
            while (state.index < data.size) {
                val position = state.index
                val first = data[position]
                // Each int is split into its high and low 16-bit halves and then recombined, so
                // the value is unchanged. For example, 0x00010002 gives chars 0x0001 and 0x0002,
                // and left becomes 0x00010002 again.
                block[0] = (first shr 16).toChar()
                block[1] = first.toChar()
                block[2] = (data[position + 1] shr 16).toChar()
                block[3] = data[position + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // transformKey changes roundKey in place before and after each block, so every
                // block is processed with a different key state.
                BlockCipherState.transformKey(roundKey)
                // Each round XORs left with that round's key entry. The reflected method turns the
                // mixed value and the state into a new right half, and the old right becomes the
                // new left.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKey[round]
                    val mixed = BlockCipherState.mix(state.left)
                    val result = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method = MethodCache.lookup(2134950517)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val first = 36 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                            val second = (35812 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar()
                            val third = TextUtils.lastIndexOf("", '0') + 1235
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MethodCache.resolve(
                                first,
                                second,
                                third,
                                1883761234,
                                false,
                                decodeName(zero.toInt(), minusOne.toInt(), (minusOne + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                }
                // After 16 rounds, the last swap is undone and entries 16 and 17 are XORed into
                // the halves before the block is unpacked into chars.
                val left = state.left
                val right = state.right
                val newRight = left xor roundKey[16]
                state.right = newRight
                val newLeft = right xor roundKey[17]
                state.left = newLeft
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                BlockCipherState.transformKey(roundKey)
                val offset = state.index
                chars[offset * 2] = block[0]
                chars[offset * 2 + 1] = block[1]
                chars[offset * 2 + 2] = block[2]
                chars[offset * 2 + 3] = block[3]
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodCache.lookup(579506738)
                    if (method == null) {
                        val first = 30 - View.MeasureSpec.getMode(0)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = MethodCache.resolve(
                            first,
                            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
                            TextUtils.indexOf("", '0') + 459,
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
            // Only the first length chars are kept. For two input ints there are four chars, so a
            // length of 2 keeps the first two and drops the rest.
            out[0] = String(chars, 0, length)
        }

        /**
         * Ids are added in list order and duplicates are kept. An empty list returns an empty
         * array, and the constructor then omits the section.
         */
        private fun toWarningIds(warnings: List<Warning>): JSONArray {
            val array = JSONArray()
            val iterator = warnings.iterator()
            while (iterator.hasNext()) {
                val i = callCounter + 91
                callStep = i % 128
                if (i % 2 == 0) {
                    array.put(iterator.next().getID())
                    throw NullPointerException()
                }
                array.put(iterator.next().getID())
                callCounter = (callStep + 89) % 128
            }
            return array
        }

        /**
         * Replaces the shared key for all instances. decrypt maps and reads whatever array is
         * stored here at the time it is called.
         */
        fun initCipherKey() {
            cipherKey = intArrayOf()
        }

        // Builds a name from running byte offsets in the name table
        private fun decodeName(offset: Int, start: Int, lengthCode: Int): String {
            val table = nameTable
            val size = 1 - lengthCode * 4
            var index = start + 4
            var value = 99 - offset * 3
            val bytes = ByteArray(size)
            var position: Int
            if (table == null) {
                value += index
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                index++
                bytes[position] = value.toByte()
                if (next == size) {
                    return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += table!![index]
                position = next
            }
        }

        /**
         * An empty table only supports decodeName calls that produce a single byte, because any
         * longer result needs to read the table.
         */
        fun initNameTable() {
            nameTable = byteArrayOf()
            nameSeed = 91
        }
    }
}

/*
 * Reports the display size as a formatted string parameter. getSDKReferenceNumber reads the
 * application's DisplayMetrics, range-checks height and width, and formats both with a pattern
 * that decode produces at run time. decode transforms each encoded character through a Method that
 * MethodCache resolves and caches under an id, steps a shared DecodeState through a second
 * resolved Method, then optionally rotates and reverses the result. buildName supplies the member
 * names for those lookups from keyBytes. The companion's static init must run first because decode
 * reads decodeKey and buildName reads keyBytes, and all counters are shared across instances.
 */
package sdk.parameters

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

import java.lang.reflect.Method

import sdk.decoding.DecodeState
import sdk.runtime.MethodCache

class ScreenResolutionParameter(private val application: Application) :
    com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters() {

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val displayMetrics: DisplayMetrics = application.resources.displayMetrics
        val heightPixels = displayMetrics.heightPixels
        // Only heights in [0, 1_000_000) can lead to the formatted value; a negative height takes
        // the else branch, and a height that is too large falls through to the failure result.
        if (heightPixels >= 0) {
            if (heightPixels < 1_000_000) {
                val counter = valueStep
                // The format path is taken only when valueStep + 119 is even; starting from
                // valueStep 1 that sum is 120, so valueState becomes 120 and the width check
                // follows.
                val next = counter + 119
                valueState = next % 128
                if (next % 2 == 0) {
                    val widthPixels = displayMetrics.widthPixels
                    if (widthPixels >= 0 && widthPixels < 1_000_000) {
                        valueState = (counter + 31) % 128
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        // Maps the sign of the packed position to -1, 0 or 1 and adds 231, giving
                        // the amount decode adds to every encoded character code.
                        val offset = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 231
                        val length = 4 - TextUtils.lastIndexOf("", '0')
                        // Shifting the edge slop right by 16 gives 0 for any slop below 65536, so
                        // the rotation is 2 for ordinary values.
                        val rotation = (ViewConfiguration.getEdgeSlop() shr 16) + 2
                        val out = arrayOfNulls<Any>(1)
                        decode(offset, "", length, rotation, true, out)
                        // The decoded pattern is interned and receives the width first, then the
                        // height, as its two format arguments.
                        val value = String.format(
                            (out[0] as String).intern(),
                            displayMetrics.widthPixels,
                            displayMetrics.heightPixels
                        )
                        return DeviceParameterResult.Success.StringValue(value)
                    }
                }
            }
        } else {
            valueStep = (valueState + 49) % 128
        }
        // Reached when either dimension is out of range or the counter sum is odd; the result
        // reports the value as null or blank.
        val failure = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        val step = valueStep + 89
        valueState = step % 128
        if (step % 2 != 0) {
            val unused = 86 / 0
        }
        return failure
    }

    /** Caches the thread id and refreshes it every 7656160 calls. */
    class ThreadIdCache private constructor() {
        constructor(marker: Byte) : this()

        companion object {
            @JvmField
            var cachedThreadId = 0

            @JvmField
            var callCount = 0

            @JvmStatic
            fun getThreadId(): Int {
                // As with the process id cache, the read happens when the count before
                // incrementing is a multiple of 7656160: call 0 and call 7656160 query myTid, and
                // the calls between return cachedThreadId.
                val count = callCount
                val remainder = count % 7656160
                callCount = count + 1
                if (remainder != 0) {
                    return cachedThreadId
                }
                cachedThreadId = android.os.Process.myTid()
                return cachedThreadId
            }
        }
    }

    companion object {
        private var keyBytes: ByteArray? = null
        private var keySeed = 0
        private var decodeKey = 0
        private var decodeStep = 0
        private var decodeState = 0
        private var initStep = 0
        private var initState = 0
        private var valueState = 0
        private var valueStep = 0

        init {
            // The key bytes and decodeKey are set here, before anything can call decode or
            // buildName, which read them.
            initKeyBytes()
            decodeStep = 0
            decodeState = 1
            initStep = 0
            initState = 1
            valueState = 0
            valueStep = 1
            initDecodeKey()
            Drawable.resolveOpacity(0, 0)
            KeyEvent.getDeadChar(0, 0)
            ViewConfiguration.getTouchSlop()
            ThreadIdCache(0.toByte())
            // initStep is 0 at this point, so initState ends at 55.
            val step = initStep + 55
            initState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        private fun initDecodeKey() {
            decodeKey = 1035605569
        }

        private fun initKeyBytes() {
            keyBytes = byteArrayOf()
            keySeed = 202
        }

        /** Decodes [encoded] through reflectively resolved helpers and stores the text in out[0]. */
        private fun decode(offset: Int, encoded: String?, length: Int, rotation: Int, reverse: Boolean, out: Array<Any?>) {
            val step = decodeStep + 21
            decodeState = step % 128
            val encodedChars: CharArray?
            if (step % 2 == 0) {
                val unused = 33 / 0
                encodedChars = encoded?.toCharArray()
            } else {
                encodedChars = encoded?.toCharArray()
            }
            val state = DecodeState()
            // Each pass reads encodedChars[state.index], so encoded must hold at least length
            // characters or the loop throws.
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                state.current = encodedChars!![index]
                // As a worked step, with offset 231 and an encoded char of code 10, the
                // intermediate char code is 241 before the transform replaces it.
                chars[index] = (offset + state.current.code).toChar()
                val key = decodeKey
                try {
                    val arguments = arrayOf<Any?>(chars[index].code, key)
                    // The transform is looked up by id first and resolved through
                    // MethodCache.resolve only when it is absent; it takes the char code and
                    // decodeKey and returns the final Char.
                    var transform = MethodCache.getCached(1313603687)
                    if (transform == null) {
                        val parameterTypes = arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        transform = MethodCache.resolve(
                            ExpandableListView.getPackedPositionType(0L) + 31,
                            (Color.rgb(0, 0, 0) + 16777216).toChar(),
                            1998 - KeyEvent.normalizeMetaState(0),
                            1095444544,
                            false,
                            buildName(0, 0, 0),
                            parameterTypes
                        )
                    }
                    chars[index] = (transform as Method).invoke(null, *arguments) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the invoked method, so the underlying
                    // cause is rethrown when one is present.
                    throw e.cause ?: e
                }
                // Nothing in this loop increments state.index directly; the loop ends only because
                // this advance call, given the state twice, moves the index forward.
                try {
                    val arguments = arrayOf<Any?>(state, state)
                    var advance = MethodCache.getCached(1058870238)
                    if (advance == null) {
                        advance = MethodCache.resolve(
                            32 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            ((ViewConfiguration.getTapTimeout() shr 16) + 39617).toChar(),
                            TextUtils.getCapsMode("", 0, 0) + 1720,
                            807025657,
                            false,
                            buildName(1, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, *arguments)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by state.rotation using a copy: with length 5, rotation 2 and chars
            // abcde, the tail receives ab and the head receives cde, giving cdeab. A rotation
            // larger than length makes arraycopy throw.
            if (rotation > 0) {
                decodeState = (decodeStep + 31) % 128
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            // Reverses into a fresh array, again relying on the advance method to move
            // state.index, then replaces chars with it.
            if (reverse) {
                decodeStep = (decodeState + 75) % 128
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val index = state.index
                    reversed[index] = chars[length - index - 1]
                    try {
                        val arguments = arrayOf<Any?>(state, state)
                        var advance = MethodCache.getCached(1058870238)
                        if (advance == null) {
                            advance = MethodCache.resolve(
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 32,
                                (39617 - View.combineMeasuredStates(0, 0)).toChar(),
                                1720 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                807025657,
                                false,
                                buildName(1, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, *arguments)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            // The result is handed back through out[0] rather than a return value, and the caller
            // casts it to String.
            out[0] = String(chars)
        }

        /** Builds a member name for reflective lookup from [keyBytes]. */
        private fun buildName(offset: Byte, start: Short, count: Short): String {
            // Builds size = count * 3 + 1 chars, starting from 109 - offset and subtracting
            // successive keyBytes entries from index 4 - start * 2 onward. With count 0, as in
            // both calls here, the loop returns after one char whose code is 109 - offset, so the
            // two lookups get codes 109 and 108.
            var keyIndex = 3 - start * 2
            val key = keyBytes
            val size = count * 3 + 1
            var value = 109 - offset
            val bytes = ByteArray(size)
            var position = 0
            if (key == null) {
                value = size - keyIndex
            }
            while (true) {
                bytes[position] = value.toByte()
                if (++position == size) {
                    // Each byte is masked to 0..255 before it becomes a char, so values that
                    // wrapped negative as bytes map back to their unsigned codes.
                    return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                keyIndex++
                value -= key!![keyIndex]
            }
        }
    }
}

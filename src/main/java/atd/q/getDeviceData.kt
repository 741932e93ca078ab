/*
 * Answers a device-parameter query about the ramping ringer, picking a source by API level. Below
 * 29 it returns an unsupported failure, from 29 through 32 it reads a global setting through the
 * injected device-info reader, and above 32 it asks the AudioManager system service. Both lookup
 * paths first get their key from the companion's decode, which runs each character through methods
 * fetched by reflection and mixes the results with sdkAppId. A missing service, setting or
 * converted value becomes a NULL_OR_BLANK failure. The companion's init block sets up the shared
 * static state before any decode call can read it.
 */
package atd.q

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioManager
import android.media.AudioTrack
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import java.lang.reflect.Method

/**
 * Reports whether the ramping ringer setting is enabled on the device.
 */
class getDeviceData : AuthenticationRequestParameters {
    /**
     * Kept as the Context used for getSystemService in the API 33+ branch.
     */
    private val application: Application
    /**
     * Reader for the setting value in the API 29 to 32 branch, built from the same application by
     * the public constructor.
     */
    private val deviceInfo: atd.s.AuthenticationRequestParameters

    /**
     * Creates the parameter with the [Application] used to look up system services and settings.
     *
     * @param application the application
     */
    constructor(application: Application) : this(application, atd.s.getDeviceData(application))

    /**
     * The public constructor delegates here with a device-info reader built from the application,
     * so both fields are always set together.
     */
    private constructor(application: Application, deviceInfo: atd.s.AuthenticationRequestParameters) : super() {
        this.application = application
        this.deviceInfo = deviceInfo
    }

    /**
     * Returns Success.BooleanValue with the setting, or a Failure whose reason tells an
     * unsupported API level apart from a missing value.
     */
    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // Keeps resultB within 0..127 by taking the sum modulo 128.
        resultB = (resultA + 109) % 128
        // For example, SDK_INT 28 returns UNSUPPORTED_OR_DEPRECATED, 30 takes the settings branch
        // and 33 takes the AudioManager branch.
        return if (Build.VERSION.SDK_INT < 29) {
            DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
        } else if (Build.VERSION.SDK_INT > 32) {
            // From API 33 the value is read from the AudioManager
            val context: Context = application
            val out = arrayOfNulls<Any>(1)
            // decode writes its result into out[0], which is then cast to String and interned as
            // the system service name.
            decode("", 38860 - ImageFormat.getBitsPerPixel(0), out)
            // The safe cast turns a null or non-AudioManager service into null, which reaches the
            // elvis below and yields NULL_OR_BLANK.
            val manager = (context.getSystemService((out[0] as String).intern()) as? AudioManager)?.also {
                val step = resultA + 49
                resultB = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
            }
            manager?.let {
                val step = resultA + 27
                resultB = step % 128
                if (step % 2 == 0) {
                    DeviceParameterResult.Success.BooleanValue(it.isRampingRingerEnabled)
                    throw NullPointerException()
                }
                DeviceParameterResult.Success.BooleanValue(it.isRampingRingerEnabled)
            } ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        } else {
            // Before API 33 the value is read from the global settings
            val out = arrayOfNulls<Any>(1)
            decode("", 22921 - (ViewConfiguration.getScrollDefaultDelay() shr 16), out)
            // Looks up the setting by the decoded key, and a null lookup falls through to the
            // NULL_OR_BLANK failure.
            deviceInfo.AuthenticationRequestParameters(
                    (out[0] as String).intern()
            )?.let {
                // Converts the setting text to a Boolean. If this helper returns null, the inner
                // let yields null and the elvis below reports NULL_OR_BLANK.
                com.adyen.threeds2.internal.deviceinfo.parameter.getSDKReferenceNumber.getSDKReferenceNumber(it)?.let { value ->
                    resultA = (resultB + 113) % 128
                    DeviceParameterResult.Success.BooleanValue(value)
                }
            } ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        }
    }

    /**
     * Created once from the companion init through the Byte constructor, while its real work is in
     * the static members.
     */
    class Counter private constructor() {

        @Suppress("UNUSED_PARAMETER")
        constructor(b: Byte) : this()

        companion object {
            @JvmField
            var cachedMemory = 0

            @JvmField
            var calls = 0

            /**
             * Returns the free memory, refreshed only once every 9215907 calls.
             */
            @JvmStatic
            fun next(): Int {
                // Reads and bumps the shared call count. For example, call 0 has remainder 0 and
                // refreshes the value, calls 1 through 9215906 return the cached value, and call
                // 9215907 refreshes again.
                val count = calls
                val remainder = count % 9215907
                calls = count + 1
                if (remainder != 0) {
                    return cachedMemory
                }
                // The Long from freeMemory is narrowed to Int, so values above Int.MAX_VALUE wrap.
                cachedMemory = Runtime.getRuntime().freeMemory().toInt()
                return cachedMemory
            }
        }
    }

    companion object {
        /**
         * Read by methodName; the init block sets it before any decode call.
         */
        private var byteTable: ByteArray? = null
        private var keyOffset = 0
        /**
         * Mixed into every per-character value in decode, so it must be assigned in init before
         * decode first runs.
         */
        private var sdkAppId: Long = 0
        /**
         * stateA and stateB are updated on each decode pass, and the parity of stateA + 83 picks
         * which of the two combining branches handles a character.
         */
        private var stateA = 0
        private var stateB = 0
        private var versionA = 0
        private var versionB = 0
        /**
         * resultA and resultB are the counters stepped modulo 128 inside getSDKReferenceNumber.
         */
        private var resultA = 0
        private var resultB = 0

        /**
         * The order matters: the table and constant are assigned before anything in this class can
         * call methodName or decode.
         */
        init {
            initByteTable()
            stateA = 0
            stateB = 1
            versionA = 0
            versionB = 1
            resultA = 0
            resultB = 1
            initializeConstant()
            ViewConfiguration.getMinimumFlingVelocity()
            Counter(0.toByte())
            val step = versionA + 119
            versionB = step % 128
            if (step % 2 == 0) {
                val unused = 78 / 0
            }
        }

        private fun initializeConstant() {
            sdkAppId = -6685320988824463235L
        }

        private fun initByteTable() {
            byteTable = byteArrayOf()
            keyOffset = 248
        }

        /**
         * Builds a reflective method name from [byteTable].
         */
        private fun methodName(s: Short, i: Int, b: Byte): String {
            // With s = 0, last is 0, so bytes has one slot. The loop writes value into it and
            // returns before it ever reads from the table, which gives a one-character string
            // whose code is 116 - 2 * b.
            var value = 116 - b * 2
            val last = s * 3
            var index = 4 - i * 4
            val table = byteTable
            val bytes = ByteArray(last + 1)
            val position: Int
            // The init block makes the table non-null, so the else branch is the one normally
            // taken.
            if (table == null) {
                position = 0
                value = last + value
                index++
            } else {
                position = 0
            }
            var pos = position
            // Each later byte is the previous value plus the next table entry, starting at index 4
            // - 4 * i.
            while (true) {
                bytes[pos] = value.toByte()
                if (pos == last) {
                    // Each byte becomes the low byte of a char, the high byte is 0
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                pos++
                value += table!![index]
                index++
            }
        }

        /**
         * Decodes an obfuscated string with the given seed and stores the result in out[0].
         * Each character is transformed and the position advanced through reflective helpers.
         */
        private fun decode(encoded: String, seed: Int, out: Array<Any?>) {
            val chars = encoded.toCharArray()
            stateA = (stateB + 111) % 128
            // The state object carries the seed and, in getSDKAppID, the current character index
            // shared with the reflective helpers.
            val state = atd.bc.ChallengeResultError()
            state.AuthenticationRequestParameters = seed
            val length = chars.size
            val values = LongArray(length)
            state.getSDKAppID = 0
            // Nothing in this loop body changes getSDKAppID itself, so the loop ends only when the
            // second helper call moves the index forward.
            while (state.getSDKAppID < chars.size) {
                val index = state.getSDKAppID
                val step = stateA + 83
                stateB = step % 128
                if (step % 2 == 0) {
                    val c = chars[index]
                    val value = try {
                        val args = arrayOf<Any?>(c.code, state, state)
                        // Looks up a cached Method by id and builds it only on a miss. The
                        // platform calls on zero or empty inputs give matching arguments in both
                        // branches: PointF.length(0, 0) is 0, so first is 26, and
                        // TextUtils.indexOf("", '0') is -1, which also gives 26.
                        var method: Any? = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(-1752921175)
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val first = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 26
                            val second = ((KeyEvent.getMaxKeyCode() shr 16) + 48902).toChar()
                            val third = 2390 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            method = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(first, second, third,
                                    -1736203378, false, methodName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (error: Throwable) {
                        // Reflection wraps exceptions thrown by the invoked method, so rethrowing
                        // the cause surfaces the original error to the caller.
                        throw error.cause ?: error
                    }
                    // In this branch the helper's Long is divided by sdkAppId OR'ed with the
                    // constant. The other branch XORs it instead.
                    values[index] = value / (sdkAppId or 0xdb81d76512260578uL.toLong())
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(-1809509814)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val first = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 24
                            val second = (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 44630).toChar()
                            val third = Color.red(0) + 1831
                            method = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(first, second, third,
                                    -1692255635, false, methodName(0, 0, 1),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                } else {
                    val c = chars[index]
                    val value = try {
                        val args = arrayOf<Any?>(c.code, state, state)
                        var method: Any? = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(-1752921175)
                        if (method == null) {
                            val first = TextUtils.indexOf("", '0') + 27
                            val second = (Gravity.getAbsoluteGravity(0, 0) + 48902).toChar()
                            val third = 2390 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            method = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(first, second, third,
                                    -1736203378, false, methodName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                    // XOR-based combination, used when stateA + 83 is odd.
                    values[index] = value xor (sdkAppId xor 0xdb81d76512260578uL.toLong())
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(-1809509814)
                        if (method == null) {
                            val first = Color.red(0) + 25
                            val second = (44630 - Color.argb(0, 0, 0, 0)).toChar()
                            val third = 1831 - TextUtils.getCapsMode("", 0, 0)
                            method = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(first, second, third,
                                    -1692255635, false, methodName(0, 0, 1),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                }
            }
            // The second pass walks the same indices again and relies on the same helper to step
            // getSDKAppID forward.
            val decoded = CharArray(length)
            state.getSDKAppID = 0
            // The index is reset to 0 just before this loop, because the first pass left it at the
            // end.
            while (state.getSDKAppID < chars.size) {
                val index = state.getSDKAppID
                stateA = (stateB + 81) % 128
                // Only the low 16 bits of each Long survive the conversion through toInt and
                // toChar.
                decoded[index] = values[index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(-1809509814)
                    if (method == null) {
                        val first = Color.blue(0) + 25
                        val second = (44630 - KeyEvent.normalizeMetaState(0)).toChar()
                        val third = Color.argb(0, 0, 0, 0) + 1831
                        method = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(first, second, third,
                                -1692255635, false, methodName(0, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
            }
            // The result goes out through the array argument, so callers read out[0] after the
            // call returns.
            out[0] = String(decoded)
        }
    }
}

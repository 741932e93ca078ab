/*
 * Reports whether the device supports TTY mode as a DeviceParameterResult, choosing the path by
 * API level. Below Android P it reads the deprecated TelephonyManager flag from the base class. On
 * P and later it first requires a phone-state permission, then reads TelecomManager.isTtySupported
 * from a system service whose name comes from decode. decode steps a shared DecoderState through
 * the characters in two passes, using helper methods that MethodCache resolves with names built by
 * methodName. A null result on either path becomes a NULL_OR_BLANK failure.
 */
package atd.telephony

import android.annotation.SuppressLint
import android.app.Application
import android.media.AudioTrack
import android.os.Build
import android.telecom.TelecomManager
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.annotation.RequiresApi

import atd.decoding.DecoderState
import atd.reflection.MethodCache

import com.adyen.threeds2.internal.deviceinfo.parameter.DefaultPermissionChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Failure
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Failure.Reason.MISSING_PERMISSION
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Failure.Reason.NULL_OR_BLANK
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Success
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionChecker

import java.lang.reflect.Method

internal class IsTtyModeSupported private constructor(
    private val appContext: Application,
    checkDoesPermissionExist: PermissionChecker
) : TelephonyDeviceParameter(appContext, checkDoesPermissionExist) {

    /**
     * MissingPermission lint is suppressed because getResult reads this only after hasPermission
     * passed, and only in the branch where SDK_INT is at least P, matching RequiresApi.
     */
    private val TelecomManager.isTtySupportedCompat
        @SuppressLint("MissingPermission")
        @RequiresApi(Build.VERSION_CODES.P)
        get() = isTtySupported

    /**
     * Either the regular or the privileged phone-state permission is enough; both flags come from
     * TelephonyDeviceParameter.
     */
    private val hasPermission: Boolean
        get() = hasPhoneStatePermission || hasPrivilegedPhoneStatePermission

    /**
     * Supplies a DefaultPermissionChecker for the application; the private primary constructor
     * accepts any PermissionChecker instead.
     */
    constructor(application: Application) : this(application, DefaultPermissionChecker(application))

    override fun getResult(): DeviceParameterResult {
        val tty = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            @Suppress("DEPRECATION")
            telephonyManager?.isTtyModeSupported
        } else {
            // A missing permission returns MISSING_PERMISSION before any service lookup, so it is
            // never reported as NULL_OR_BLANK.
            if (!hasPermission) return Failure(MISSING_PERMISSION)
            @Suppress("DEPRECATION")
            val serviceName = decode("", (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 10243).intern()
            // The safe cast turns a null service, or one of another type, into null, which reaches
            // the NULL_OR_BLANK failure instead of throwing.
            val telecomManager = appContext.getSystemService(serviceName) as? TelecomManager
            telecomManager?.isTtySupportedCompat
        } ?: return Failure(NULL_OR_BLANK)

        return Success.BooleanValue(tty)
    }

    private companion object {
        /**
         * decode XORs this with a second constant to form the mask applied to every transformed
         * character value.
         */
        private const val DECODE_SEED = -2822403099831850747L

        /**
         * Because this is non-null, methodName takes its else branch.
         */
        private val nameBytes: ByteArray? = byteArrayOf()

        /**
         * Returns 1, 0 or -1; NaN fails both comparisons, so signOf(NaN) is -1.
         */
        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        // Builds the name of a reflectively resolved decoder helper.
        private fun methodName(start: Int, half: Int, seed: Int): String {
            // Both callers pass half = 0, so length is 1; with nameBytes non-null the method
            // writes first into result[0] and returns at the written == length check without
            // reading source.
            val length = half * 2 + 1
            val first = 116 - seed * 2
            var current = start * 3 + 4
            val source = nameBytes
            val result = ByteArray(length)
            var position: Int
            var step: Int
            var written: Int
            if (source == null) {
                position = current
                step = length
                written = 0
            } else {
                result[0] = first.toByte()
                written = 1
                if (written == length) return String(result, Charsets.ISO_8859_1)
                step = source[current].toInt()
                position = current
                current = first
            }
            // Each pass advances position, subtracts the last step from the running value, stores
            // its low byte, and reads the next step from source until length bytes are written.
            while (true) {
                position++
                current -= step
                result[written++] = current.toByte()
                if (written == length) break
                step = source!![position].toInt()
            }
            return String(result, Charsets.ISO_8859_1)
        }

        // Decodes an obfuscated string through reflectively resolved helpers.
        @Suppress("DEPRECATION")
        private fun decode(encoded: String, key: Int): String {
            val chars = encoded.toCharArray()
            val state = DecoderState()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            // The loop body never changes state.index itself, so termination depends on the
            // advance helper updating it.
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                val transformed = try {
                    // The helper is looked up by id; on a miss, load gets values built from
                    // platform calls and constants plus a name from methodName, and the method is
                    // invoked statically with the char code and the shared state.
                    var transform = MethodCache.find(-1752921175)
                    if (transform == null) {
                        transform = MethodCache.load(
                            26 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)),
                            (48902 - TextUtils.getTrimmedLength("")).toChar(),
                            2390 - signOf(AudioTrack.getMinVolume().toDouble()),
                            -1736203378,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (transform as Method).invoke(null, chars[index].code, state, state) as Long
                } catch (e: Throwable) {
                    // Reflection wraps the helper's exceptions, so the cause is rethrown when
                    // present, otherwise the caught throwable itself.
                    throw e.cause ?: e
                }
                values[index] = transformed xor (DECODE_SEED xor 0xdb81d76512260578UL.toLong())
                try {
                    var advance = MethodCache.find(-1809509814)
                    if (advance == null) {
                        advance = MethodCache.load(
                            24 - TextUtils.indexOf("", '0', 0),
                            AndroidCharacter.getMirror('0') + 44582,
                            TextUtils.lastIndexOf("", '0', 0, 0) + 1832,
                            -1692255635,
                            false,
                            methodName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass resets state.index and reuses the same advance helper to walk the
            // stored values.
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                // Narrowing keeps the low 16 bits, so 0x10041L becomes the char 0x0041.
                decoded[index] = values[index].toInt().toChar()
                try {
                    var advance = MethodCache.find(-1809509814)
                    if (advance == null) {
                        advance = MethodCache.load(
                            25 - (ViewConfiguration.getTouchSlop() shr 8),
                            (TextUtils.indexOf("", "") + 44630).toChar(),
                            1831 - ExpandableListView.getPackedPositionGroup(0L),
                            -1692255635,
                            false,
                            methodName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(decoded)
        }
    }
}

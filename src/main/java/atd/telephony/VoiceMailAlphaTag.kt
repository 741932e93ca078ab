/*
 * Reads the voice mail alpha tag from TelephonyManager and wraps it in a DeviceParameterResult.
 * getResult asks hasPermission() and, if that fails, hasFallbackPermission(); it returns
 * MISSING_PERMISSION only when both are false. It then fetches the manager and reads the tag
 * through readVoiceMailAlphaTag, turning a missing manager or a null tag into NULL_OR_BLANK. The
 * static counters mVisibleMla and mSecondaryServer are stepped modulo 128 across both methods, so
 * their values depend on the order and outcome of every earlier call. FreeMemoryHolder caches free
 * runtime memory on a fixed call interval.
 */
package atd.telephony

import android.annotation.SuppressLint
import android.app.Application
import android.telephony.TelephonyManager
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKAppID

/** Reports the voice mail alpha tag. */
class VoiceMailAlphaTag private constructor(application: Application, map: getDeviceData) : TelephonyParameter(application, map) {
    companion object {
        private lateinit var TypedArrayElement: CharArray
        private var mFmmFa: Int = 0
        private var mVisibleMla: Int = 1

        private var mSecondaryServer: Int = 0

        private var complete: Int = 0

        init {
            complete = 1
            initEncodedChars()
            FreeMemoryHolder(0.toByte())
            // mFmmFa is never written, so complete ends at 39.
            complete = (mFmmFa + 39) % 128
        }

        private fun initEncodedChars() {

            val elements = charArrayOf('\u24c2', '\u24c3', '\u24b2', '\u24ba')


            TypedArrayElement = elements


        }
    }

    constructor(application: Application) : this(
        application,
        getSDKAppID(application)
    )

    /**
     * Lint's missing permission check is silenced here; getResult, the only caller, reaches this
     * method only after one of its two permission checks returns true.
     */
    @SuppressLint("MissingPermission")

    private fun readVoiceMailAlphaTag(telephonyManager: TelephonyManager): String? {
        val positionOfZeroth: Int = mSecondaryServer
        mVisibleMla = (positionOfZeroth + 1) % 128
        val InsettingsModule: String? =
            telephonyManager.getVoiceMailAlphaTag()
        mSecondaryServer = (mVisibleMla + 113) % 128
        return InsettingsModule

    }

    
    override fun getResult(): DeviceParameterResult {
        // First call: mVisibleMla 1 gives 66, so mSecondaryServer is 66. The read then sets
        // mVisibleMla to 67 and mSecondaryServer to 52, and a non-null tag leaves mVisibleMla at
        // 117.
        val ActivityTest: Int = mVisibleMla + 65
        mSecondaryServer = ActivityTest % 128
        val Intrinsics: Boolean
        if (ActivityTest % 2 != 0) {
            Intrinsics = hasPermission()
            val ActivityTest4: Int = 61 / 0
        } else {
            Intrinsics = hasPermission()
        }
        // Either permission is enough to read the tag
        if (!Intrinsics) {
            if (!hasFallbackPermission()) return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }
        val ActivityTest2: TelephonyManager? = getTelephonyManager()
        val IntrinsicsB: String? =
            ActivityTest2?.let { readVoiceMailAlphaTag(it) }
        // Stays null when the tag is null or there is no manager, so the elvis below supplies
        // NULL_OR_BLANK; an empty tag still counts as a success.
        val ActivityProcess: DeviceParameterResult?
        if (IntrinsicsB != null) {
            ActivityProcess = DeviceParameterResult.Success.StringValue(
                IntrinsicsB
            )
            val ActivityTest3: Int = mSecondaryServer + 65
            mVisibleMla = ActivityTest3 % 128
            if (ActivityTest3 % 2 == 0) {

                throw NullPointerException()
            }
        } else {
            ActivityProcess = null
        }
        return ActivityProcess
            ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK).also {
                val complete2: Int = mSecondaryServer + 57
                mVisibleMla = complete2 % 128
            }
    }

    // Samples the free runtime memory on the first call and on every 6283016th call after it.
    class FreeMemoryHolder private constructor() {
        companion object {
            @JvmField
            var Application: Int = 0
            @JvmField
            var ComponentActivity: Int = 0

            @JvmStatic
            fun sampleFreeMemory(): Int {
                // The counter is read before it is incremented, so call 0 samples immediately.
                val Application2: Int = ComponentActivity
                val Application3: Int = Application2 % 6283016
                ComponentActivity = Application2 + 1
                if (Application3 != 0) {
                    return Application
                }
                // freeMemory is a Long, and toInt keeps only its low 32 bits.
                Application = Runtime.getRuntime().freeMemory().toInt()
                return Application
            }
        }

        constructor(b: Byte) : this()
    }
}

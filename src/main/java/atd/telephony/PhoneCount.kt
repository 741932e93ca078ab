/*
 * Reports the number of phones or modems that TelephonyManager gives as an IntValue, or
 * NULL_OR_BLANK otherwise. From API 30 it reads getActiveModemCount and below that getPhoneCount,
 * and either read yields null when no manager is available. Before it is returned, the count must
 * be non-negative and below a bound. Two static counters, mFmmFa and mVisibleMla, are stepped
 * modulo 128 throughout and also pick that bound. ThreadIdHolder caches the calling thread's id on
 * a fixed call interval.
 */
package atd.telephony

import android.app.Application
import android.os.Build
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKAppID

/** Reports the number of active modems, or the phone count before API 30. */
class PhoneCount private constructor(application: Application, map: getDeviceData) : TelephonyParameter(application, map) {
    companion object {
        private var app: Char = '\u0000'
        private var mVisibleMla: Int = 0
        private var mFmmFa: Int = 1
        private var SetupActivity: Long = 0L
        private var complete: Int = 0
        private var mSecondaryServer: Int = 0
        private var persistentDecryptState: Int = 0

        private fun initEncodedValues() {
            val complete7001 = 1639195743809173847L
            SetupActivity = complete7001
            val mSecondaryServer7372 = 454293847
            mSecondaryServer = mSecondaryServer7372
            val i = '\u493c'
            app = i
        }

        init {
            persistentDecryptState = 1
            initEncodedValues()
            ViewConfiguration.getJumpTapTimeout()
            ExpandableListView.getPackedPositionType(0L)
            ThreadIdHolder(0.toByte())
            // complete is never changed from 0, so this leaves persistentDecryptState at 67.
            persistentDecryptState = (complete + 67) % 128
        }
    }

    constructor(application: Application) : this(
        application,
        getSDKAppID(application)
    )

    
    override fun getResult(): DeviceParameterResult {
        mFmmFa = (mVisibleMla + 57) % 128
        // Declared as a nullable Number so the range checks below can clear it to null and share
        // the single failure return.
        var app2: Number? = if (Build.VERSION.SDK_INT >= 30) {
            getTelephonyManager()?.getActiveModemCount()
        } else {
            getTelephonyManager()?.let {
                val Snippet: Int = mFmmFa + 117
                mVisibleMla = Snippet % 128
                if (Snippet % 2 != 0) {
                    it.getPhoneCount()
                    throw NullPointerException()
                }
                it.getPhoneCount()
            }
        }
        if (app2 != null) {
            mVisibleMla = (mFmmFa + 5) % 128
            val intValue: Int = app2.toInt()
            if (intValue >= 0) {
                var settings: Int = mFmmFa
                // Every update keeps mFmmFa odd and mVisibleMla even, so settings3 is even and the
                // bound applied is 6. On the first call mFmmFa is 57 and settings3 is 88, so
                // counts 0 through 5 pass while 6 or more become NULL_OR_BLANK.
                val settings3: Int = settings + 31
                mVisibleMla = settings3 % 128
                // The upper bound depends on the counter's parity
                val settings4 = if (settings3 % 2 != 0) intValue < 14 else intValue < 6
                if (settings4) {
                    settings += 121
                    mVisibleMla = settings % 128
                } else {
                    // An out of range count is turned into null so the shared failure return at
                    // the end handles it.
                    app2 = null
                }
            } else {
                app2 = null
            }
            // Only a count that passed the range check gets here, and the IntValue carries it
            // unchanged.
            if (app2 != null) {
                val Snippet2: Int = mFmmFa + 89
                mVisibleMla = Snippet2 % 128
                val scale = Snippet2 % 2
                val ServerSkin: Int = app2.toInt()
                if (scale != 0) {
                    DeviceParameterResult.Success.IntValue(
                        ServerSkin
                    )
                    throw NullPointerException()
                }
                val settings2: DeviceParameterResult = DeviceParameterResult.Success.IntValue(
                    ServerSkin
                )
                val Snippet3: Int = mVisibleMla + 69
                mFmmFa = Snippet3 % 128
                return settings2
            }
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    // Samples the current thread id on the first call and on every 7618021th call after it.
    class ThreadIdHolder private constructor() {
        companion object {
            @JvmField
            var SetVisibilityInterface: Int = 0
            @JvmField
            var SingleLineTransformationMethod: Int = 0

            @JvmStatic
            fun SingleLineTransformationMethod(): Int {
                val Snippet2: Int = SingleLineTransformationMethod

                val Snippet3: Int = Snippet2 % 7618021
                SingleLineTransformationMethod = Snippet2 + 1
                if (Snippet3 != 0) {
                    return SetVisibilityInterface
                }

                // Thread ids are Long and toInt keeps the low 32 bits; the cached id belongs to
                // whichever thread made the sampling call.
                SetVisibilityInterface = Thread.currentThread().id.toInt()
                return SetVisibilityInterface
            }
        }

        constructor(b: Byte) : this()
    }
}

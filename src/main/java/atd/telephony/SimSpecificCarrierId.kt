/*
 * Reports the SIM specific carrier id from TelephonyManager as an IntValue. Below API 29 it
 * returns UNSUPPORTED_OR_DEPRECATED without touching the manager, and from API 29 only a missing
 * manager gives NULL_OR_BLANK. Companion counters are static and are stepped modulo 128, and the
 * init block fills a char array and a Long and discards several framework calls.
 * ElapsedRealtimeHolder caches the elapsed realtime on a fixed call interval.
 */
package atd.telephony

import android.app.Application
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

/** Reports the SIM specific carrier id, available from API 29. */
class SimSpecificCarrierId(application: Application) : TelephonyParameter(application) {
    companion object {
        private var encodedNumber: Long = 0L

        private var GetInstance: Int = 0

        private var mStartTime: Int = 0

        private var stepCounter: Int = 0

        private lateinit var TypeCapabilities2: CharArray

        private var Format: Int = 1

        private fun initEncodedChars() {

            val TypeCapabilities10 = charArrayOf(
                '\u70ac',
                '\uecfe',
                '\u489d',
                '\ua4ba'
            )

            TypeCapabilities2 = TypeCapabilities10

            encodedNumber = 7863767538349070970L
        }

        init {
            Format = 1
            mStartTime = 1
            initEncodedChars()
            TextUtils.lastIndexOf("", '0', 0, 0)

            ExpandableListView.getPackedPositionChild(0L)

            ViewConfiguration.getDoubleTapTimeout()
            ElapsedRealtimeHolder(0.toByte())
            // GetInstance is 0 here, so Format3 is 109 and Format becomes 109; 109 is odd, so the
            // even branch is skipped.
            val Format2: Int = GetInstance
            val Format3: Int = Format2 + 109
            Format = Format3 % 128
            if (Format3 % 2 == 0) {

                val Format4: Int = 53 / 0
            }
        }
    }

    
    override fun getResult(): DeviceParameterResult {
        // stepCounter is never written, so mStartTime becomes 55 here, and 17 on the path below
        // API 29.
        mStartTime = (stepCounter + 55) % 128
        return if (Build.VERSION.SDK_INT < 29) {
            val IntrinsicsB: DeviceParameterResult =
                DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
            mStartTime = (stepCounter + 17) % 128
            IntrinsicsB
        } else {
            // Any Int the platform returns, TelephonyManager.UNKNOWN_CARRIER_ID included, becomes
            // an IntValue. The cast gives the let block and the failure the same
            // DeviceParameterResult type.
            getTelephonyManager()?.getSimSpecificCarrierId()
                ?.let {
                    DeviceParameterResult.Success.IntValue(it) as DeviceParameterResult
            } ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        }
    }

    // Samples the elapsed realtime on the first call and on every 7612036th call after it.
    class ElapsedRealtimeHolder private constructor() {
        companion object {
            @JvmField
            var CenterOfMassInfo: Int = 0
            @JvmField
            var FragmentManager: Int = 0

            @JvmStatic
            fun CenterOfMassInfo(): Int {
                val FragmentManager2: Int = FragmentManager
                val FragmentManager3: Int = FragmentManager2 % 7612036
                FragmentManager = FragmentManager2 + 1
                if (FragmentManager3 != 0) {
                    return CenterOfMassInfo
                }
                // elapsedRealtime is milliseconds since boot as a Long, and toInt keeps the low 32
                // bits, so the cached value wraps after about 24.8 days of uptime.
                CenterOfMassInfo = SystemClock.elapsedRealtime().toInt()
                return CenterOfMassInfo
            }
        }

        constructor(b: Byte) : this()
    }
}

/*
 * Reads the MMS user agent profile URL from TelephonyManager and returns it as a StringValue, or
 * NULL_OR_BLANK when the manager or the URL is null. No permission check runs before the read. The
 * companion's counters are static and are stepped modulo 128, and its init block makes framework
 * calls whose results are discarded. MemoryHolder caches total runtime memory and refreshes it on
 * a fixed call interval.
 */
package atd.telephony

import android.app.Application
import android.os.Process
import android.view.ViewConfiguration
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

/** Reports the MMS user agent profile URL. */
class MmsUaProfUrl(application: Application) : TelephonyParameter(application) {
    companion object {
        private var ComponentActivity: Int = 0
        private var Format: Int = 1
        private var mLifecycleRegistry: Int = 1
        private var mStartTime: Int = 0
        private var mStartedActivityCount: Int = 0

        /**
         * Leaves mStartedActivityCount at 18, from Format 1 plus 17.
         */
        init {
            initEncodedValue()
            ViewConfiguration.getPressedStateDuration()
            Process.getGidForName("")

            ViewConfiguration.getMaximumDrawingCacheSize()
            MemoryHolder(0.toByte())
            mStartedActivityCount = (Format + 17) % 128
        }

        private fun initEncodedValue() {
            val hours = 1035605616

            mStartTime = hours
        }
    }

    
    override fun getResult(): DeviceParameterResult {
        return getTelephonyManager()?.let {
            // mLifecycleRegistry alternates between two values: 1 + 107 = 108 on the first call,
            // then success sets it to (108 + 85) % 128 = 65, which gives 172 % 128 = 44 next time
            // and then back to 1.
            val FragmentManager: Int = mLifecycleRegistry + 107
            ComponentActivity = FragmentManager % 128
            if (FragmentManager % 2 != 0) {
                it.getMmsUAProfUrl()
                throw NullPointerException()
            }
            it.getMmsUAProfUrl()
        }?.let { seconds ->
            mLifecycleRegistry = (ComponentActivity + 85) % 128
            DeviceParameterResult.Success.StringValue(seconds)
        } ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    // Samples the total runtime memory on the first call and on every 8456759th call after it.
    class MemoryHolder private constructor() {
        companion object {
            @JvmField
            var ArraySetKt: Int = 0
            @JvmField
            var ArrayMap: Int = 0

            @JvmStatic
            fun ArraySetKt(): Int {
                val ArrayMap2: Int = ArraySetKt
                val ArrayMap3: Int = ArrayMap2 % 8456759
                ArraySetKt = ArrayMap2 + 1
                if (ArrayMap3 != 0) {
                    return ArrayMap
                }
                // totalMemory is a Long, and toInt keeps only its low 32 bits.
                ArrayMap = Runtime.getRuntime().totalMemory().toInt()
                return ArrayMap
            }
        }

        constructor(b: Byte) : this()
    }
}

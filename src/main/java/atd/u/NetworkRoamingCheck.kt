/*
 * Reports whether the device is on a roaming network, as a boolean device parameter. It falls back
 * to a NULL_OR_BLANK failure when the inherited telephonyManager is null. The companion counters
 * carry over between calls. A nested holder caches system uptime and refreshes it on a counted
 * schedule.
 */
package atd.u

import android.app.Application
import android.graphics.Color
import android.os.SystemClock
import android.view.KeyEvent

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

class NetworkRoamingCheck(application: Application) : TelephonyParameter(application) {
    override fun collect(): DeviceParameterResult {
        // With callState 1, lastState becomes 68. This runs even when the manager turns out to be
        // null.
        lastState = (callState + 67) % 128
        val s = telephonyManager
        if (s == null) {
            return DeviceParameterResult.Failure(
                DeviceParameterResult.Failure.Reason.NULL_OR_BLANK,
            )
        } else {
            // callState changes only on the success path, for example from 68 to 79. So later
            // calls start from a different value.
            callState = (lastState + 11) % 128
            return DeviceParameterResult.Success.BooleanValue(
                s.isNetworkRoaming,
            )
        }
    }

    class NextTimeHolder {
        companion object {
            @JvmField
            var counter = 0
            @JvmField
            var cachedTime = 0

            // Refreshes the cached value only once every 8075529 calls.
            @JvmStatic
            fun nextTime(): Int {
                // Post-increment means the first call tests 0 and fills cachedTime before any
                // cached value is returned.
                if (this.counter++ % 8075529 != 0) {
                    return cachedTime
                }
                // Uptime in milliseconds is cut to 32 bits. It wraps to negative values after 2^31
                // ms, about 24.8 days of uptime.
                cachedTime = SystemClock.uptimeMillis().toInt()
                return cachedTime
            }
        }
    }

    companion object {
        private var marker = 0.toChar()
        private var callState = 1
        private var nextState = 0
        private var lastState = 0
        private var charTable = charArrayOf()
        private var initState = 1
        fun initTables() {
            charTable =
                charArrayOf('\u67e5', '\u6797', '\u6794', '\u6796')
            marker = '\u523c'
        }

        init {
            initState = 1
            initTables()
            Color.alpha(0)
            KeyEvent.getDeadChar(0, 0)
            NextTimeHolder()
            // With nextState 0, initState is 87, which is odd, so class loading completes without
            // the throw.
            initState = (nextState + 87) % 128
            if (initState % 2 == 0) {
                throw NullPointerException()
            }
        }
    }
}

/*
 * Base class for the display parameters. It captures the application's DisplayMetrics at
 * construction and hands them to subclasses through displayMetrics, advancing a shared companion
 * seed on each call. cachedUptime keeps a copy of the system uptime that is only occasionally
 * refreshed.
 */
package atd.display

import android.app.Application
import android.os.SystemClock
import android.util.DisplayMetrics
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters

abstract class DisplayInfoBase(application: Application) : AuthenticationRequestParameters() {

    companion object {
        private var scratch = 1

        @JvmField
        var callCounter = 0

        private var seed = 0

        @JvmField
        var cachedUptimeMillis = 0

        // Refreshes the cached uptime only once every 9276591 calls.
        @JvmStatic
        fun cachedUptime(): Int {
            return if (callCounter++ % 9276591 == 0) {
                cachedUptimeMillis = SystemClock.uptimeMillis().toInt()
                cachedUptimeMillis
            } else {
                cachedUptimeMillis
            }
        }
    }

    private val metrics: DisplayMetrics = application.resources.displayMetrics

    fun displayMetrics(): DisplayMetrics {
        // Arithmetically equal to seed + 0x7d.
        val i = (seed xor 125 or (seed and 125) shl 1) - (-(seed.inv() and 125 or (seed and 125.inv()))).inv() - 1
        // seed is always even, so i is always odd and neither check below throws. seed is 0 at
        // first and is afterwards (odd % 128 + 89) % 128. With seed 0, i = 125, next becomes 214
        // and seed becomes 86.
        var next = i % 128
        scratch = next
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        val result = metrics
        next += 89
        seed = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }
}

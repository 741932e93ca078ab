/*
 * Reads one named value from the device's system settings through the application's content
 * resolver. A companion counter decides which of two branches runs, and a second counter is
 * updated afterwards. The companion also caches the calling thread's id, renewed on a counted
 * schedule.
 */
package atd.s

import android.app.Application
import android.os.Process
import android.provider.Settings

class SystemSettingReader(private val application: Application) : SettingReader {
    override fun readSetting(name: String): String? {
        val current = state
        // The xor/and form equals current + 70, and the next line reduces to sum - 1. With state
        // 1, mixed is 70, which is even, so the lookup at 111 runs.
        val sum = (current xor 70) + ((current and 70) shl 1)
        val mixed = sum.inv() + (sum shl 1)
        scratch = mixed % 128
        if (mixed % 2 != 0) {
            Settings.System.getString(application.contentResolver, name)
            throw NullPointerException()
        }
        val v0 = Settings.System.getString(application.contentResolver, name)
        val last = scratch
        // This equals last + 60 - 1. With scratch 70 that is 129 % 128 = 1, so state returns to 1
        // and the next call takes the same branch.
        state = (((last or 60) shl 1) - (last xor 60) - 1) % 128
        return v0
    }

    companion object {
        private var scratch: Int = 0
        private var state: Int = 1
        @JvmField
        var cachedThreadId: Int = 0
        @JvmField
        var callCount: Int = 0

        // Refreshes the cached value only once every 8494376 calls.
        @JvmStatic
        val threadId: Int
            get() {
                val count = callCount
                val remainder = count % 8494376
                callCount = count + 1
                if (remainder != 0) {
                    return cachedThreadId
                }
                // myTid gives the id of whichever thread triggers the refresh. Later callers on
                // other threads still get that cached id.
                cachedThreadId = Process.myTid()
                return cachedThreadId
            }
    }

}

/*
 * Reports whether the application may request package installs by asking its PackageManager, which
 * needs API level 26 (O). The companion's currentThreadId caches the calling thread's id and
 * refreshes it only periodically.
 */
package atd.params

import android.app.Application
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Reports whether the application may request package installs.
 *
 * @property application the [Application] to extract info from
 */
class PackageInstallPermission(
    private val application: Application
) : BooleanCheck {

    companion object {
        @JvmField
        var callCount: Int = 0
        private var stateA: Int = 1
        @JvmField
        var threadId: Int = 0
        private var stateB: Int = 0

        @JvmStatic
        fun currentThreadId(): Int {
            // Samples the thread id on the first call and then once every 8619170 calls, otherwise
            // returning the cached id.
            val count = callCount
            val remainder = count % 8619170
            callCount = count + 1
            if (remainder != 0) {
                return threadId
            }
            threadId = Thread.currentThread().id.toInt()
            return threadId
        }
    }

    @RequiresApi(
        Build.VERSION_CODES.O
    )
    override fun check(): Boolean {
        // stateB is 0 here, so counter is 111; being odd, it skips the throwing branch.
        val counter = stateB + 111
        stateA = counter % 128
        val packageManager = application.packageManager
        if (counter % 2 == 0) {
            packageManager.canRequestPackageInstalls()
            throw NullPointerException()
        }
        return packageManager.canRequestPackageInstalls()
    }
}

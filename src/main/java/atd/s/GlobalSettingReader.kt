/*
 * Reads one named value from the device's global settings through the application's content
 * resolver and updates two companion counters around the lookup. The companion also caches the
 * runtime's maximum heap size. The maxMemory getter refreshes that cache only on some calls.
 */
package atd.s

import android.app.Application
import android.provider.Settings

class GlobalSettingReader(private val application: Application) : SettingReader {
    override fun readSetting(name: String): String? {
        val current = seed
        // The or/xor expression equals current + 20, and the next line reduces to sum - 1. With
        // seed 0, state becomes 19.
        val sum = ((current or 20) shl 1) - (current xor 20)
        state = (sum.inv() + (sum shl 1)) % 128
        val value = Settings.Global.getString(application.contentResolver, name)
        val next = seed
        // This equals next + 110 - 1. With seed 0, mixed is 109, which is odd, so the throw below
        // is skipped.
        val mixed = ((next or 110) shl 1) - (next xor 110) - 1
        state = mixed % 128
        if (mixed % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    companion object {
        private var state: Int = 1
        private var seed: Int = 0
        @JvmField
        var cachedMaxMemory: Int = 0
        @JvmField
        var callCount: Int = 0

        // Refreshes the cached value only once every 7868715 calls.
        @JvmStatic
        val maxMemory: Int
            get() {
                val count = callCount
                val remainder = count % 7868715
                callCount = count + 1
                if (remainder != 0) return cachedMaxMemory
                // toInt keeps only the low 32 bits of the Long that maxMemory returns.
                cachedMaxMemory = Runtime.getRuntime().maxMemory().toInt()
                return cachedMaxMemory
            }
    }

}

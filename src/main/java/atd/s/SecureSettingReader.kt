/*
 * Reads one named value from the device's secure settings through the application's content
 * resolver, with companion counters updated before and after the lookup. The companion also hands
 * out a cached random integer through randomValue.
 */
package atd.s

import android.app.Application
import android.provider.Settings

import java.util.Random

class SecureSettingReader(private val application: Application) : SettingReader {
    override fun readSetting(name: String): String? {
        state = (seed + 11) % 128
        val contentResolver = application.contentResolver
        var s = Settings.Secure.getString(contentResolver, name)
        // This adds 4 to seed. With seed 1, v2 is 5 and the next line gives 4, so state % 2 is 0
        // and the value is returned.
        val v2 = (seed xor 4) + ((seed and 4) shl 1)
        state = (v2.inv() + (v2 shl 1)) % 128
        if (state % 2 != 0) {
            throw NullPointerException()
        }
        return s
    }

    companion object {
        private var state: Int = 0
        private var seed: Int = 1
        @JvmField
        var callCount: Int = 0
        @JvmField
        var cachedRandom: Int = 0

        // Refreshes the cached value only once every 6608206 calls.
        @JvmStatic
        val randomValue: Int
            get() {
                val count = callCount
                // The first call sees count 0, so it always fills the cache before any cached
                // value is returned.
                val remainder = count % 6608206
                callCount = count + 1
                if (remainder != 0) {
                    return cachedRandom
                }
                // A new Random is created on each refresh, and the value can be anywhere in the
                // Int range.
                cachedRandom = Random().nextInt()
                return cachedRandom
            }
    }
}

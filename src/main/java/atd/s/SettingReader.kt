/*
 * Common contract for looking up a device setting by name, returning null when the lookup yields
 * nothing.
 */
package atd.s

interface SettingReader {
    fun readSetting(name: String): String?
}

/*
 * Declares a Receiver that also accepts a string key with a nullable string value.
 */
package atd.receiver

interface KeyValueReceiver : Receiver {
    fun receive(key: String, value: String?)
}

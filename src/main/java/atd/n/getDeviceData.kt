/*
 * Declares two accessors, each returning a Locale.
 */
package atd.n

import java.util.Locale

interface getDeviceData {
    fun getSDKReferenceNumber(): Locale

    fun getSDKTransactionID(): Locale
}

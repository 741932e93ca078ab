/*
 * Contract for objects that serialize themselves to a JSONObject and may throw JSONException while
 * doing so.
 */
package atd.json

import org.json.JSONException
import org.json.JSONObject

interface getDeviceData {
    @Throws(JSONException::class)
    fun getSDKReferenceNumber(): JSONObject
}

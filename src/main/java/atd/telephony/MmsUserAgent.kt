/*
 * Reports the MMS user agent string from TelephonyManager as a device parameter.
 */
package atd.telephony

import android.app.Application
import android.telephony.TelephonyManager

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Failure
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Failure.Reason.NULL_OR_BLANK
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Success

/**
 * We can get MMS user agent of phone using [TelephonyManager.getMmsUserAgent]
 */
internal class MmsUserAgent(application: Application) : TelephonyDeviceParameter(application) {

    /**
     * A missing TelephonyManager or a null user agent becomes NULL_OR_BLANK; any non-null string,
     * even an empty one, is returned as success.
     */
    override fun getResult(): DeviceParameterResult =
        telephonyManager?.mmsUserAgent?.let { Success.StringValue(it) } ?: Failure(NULL_OR_BLANK)
}

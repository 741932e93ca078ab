/*
 * Reports the telephony manufacturer code as a string parameter, or a failure when the platform or
 * the value does not provide one.
 */
package atd.telephony

import android.app.Application
import android.os.Build
import android.telephony.TelephonyManager

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Failure
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Failure.Reason.NULL_OR_BLANK
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Success

/**
 * We can get the manufacturer code using [TelephonyManager.getManufacturerCode]
 */
internal class ManufacturerCode(application: Application) : TelephonyDeviceParameter(application) {

    /**
     * getManufacturerCode exists only from Android Q, so older releases report
     * UNSUPPORTED_OR_DEPRECATED without touching telephonyManager.
     */
    override fun getResult(): DeviceParameterResult = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        Failure(UNSUPPORTED_OR_DEPRECATED)
    } else {
        // A missing TelephonyManager and a null code both yield NULL_OR_BLANK.
        telephonyManager?.manufacturerCode?.let { Success.StringValue(it) } ?: Failure(NULL_OR_BLANK)
    }
}

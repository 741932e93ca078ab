/*
 * Reports the network operator string from TelephonyManager, failing early when the base class
 * marks telephony unavailable.
 */
package atd.telephony

import android.app.Application
import android.telephony.TelephonyManager

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Failure
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Failure.Reason.NULL_OR_BLANK
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Success

/**
 * We can get the network operator using [TelephonyManager.getNetworkOperator]
 */
internal class NetworkOperator(application: Application) : TelephonyDeviceParameter(application) {

    override fun getResult(): DeviceParameterResult {
        // isUnavailable from TelephonyDeviceParameter short-circuits to NULL_OR_BLANK before the
        // manager is read.
        if (isUnavailable) return Failure(NULL_OR_BLANK)

        // A null manager or a null operator also yields NULL_OR_BLANK; any other string passes
        // through unchanged.
        return telephonyManager?.networkOperator?.let { Success.StringValue(it) } ?: Failure(NULL_OR_BLANK)
    }
}

/*
 * Reports the Bluetooth adapter's hardware address as a device parameter: when either permission
 * check passes and an adapter exists, the address is read, checked with
 * MacAddressValidator.isMacAddress and returned as a string success, and otherwise a Failure
 * carries MISSING_PERMISSION or NULL_OR_BLANK. The companion's counters are shared by every
 * instance, stepped modulo 128 on each read, and a parity test on them decides whether a
 * NullPointerException is thrown in place of the address.
 */
package sdk.bluetooth

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.view.View
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKAppID

internal class Address private constructor(
    application: Application,
    data: getDeviceData,
) : BluetoothParameter(application, data) {

    /**
     * Public entry point; passes getSDKAppID(application) as the data argument of the private
     * constructor.
     */
    constructor(application: Application) : this(application, getSDKAppID(application))

    @SuppressLint("HardwareIds")
    private fun adapterAddress(adapter: BluetoothAdapter): String? {
        primaryState = (secondaryState + 55) % 128
        val address: String? = adapter.address
        val i = secondaryState + 103
        primaryState = i % 128
        // Throws when secondaryState + 103 is even; with secondaryState at its initial 0 the sum
        // is 103, which is odd, so the read address is returned.
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return address
    }

    override val result: DeviceParameterResult
        get() {
            // Either permission check is enough; when both fail, the adapter is never touched.
            if (hasPermission() || hasAlternativePermission()) {
                val bluetoothAdapter = adapter
                if (bluetoothAdapter != null) {
                    var address = adapterAddress(bluetoothAdapter)
                    if (address != null) {
                        primaryState = (secondaryState + 121) % 128
                        // An address the validator rejects is dropped, so it ends in the
                        // NULL_OR_BLANK failure below, the same result as a missing adapter or a
                        // null address.
                        if (!MacAddressValidator.isMacAddress(address)) {
                            secondaryState = (primaryState + 19) % 128
                            address = null
                        }
                        if (address != null) {
                            secondaryState = (primaryState + 47) % 128
                            return DeviceParameterResult.Success.StringValue(address)
                        }
                    }
                }
                return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
            }
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }

    /** Caches the elapsed CPU time and refreshes it once every 8468109 calls. */
    class CpuTimeSampler private constructor() {

        constructor(marker: Byte) : this()

        companion object {
            @JvmField
            var sample: Int = 0

            @JvmField
            var calls: Int = 0

            @JvmStatic
            fun next(): Int {
                val current = calls
                // Refreshes from Process.getElapsedCpuTime, truncated to Int, when the count
                // before incrementing is a multiple of 8468109, which includes the very first
                // call; every other call returns the cached sample.
                val remainder = current % 8468109
                calls = current + 1
                if (remainder != 0) {
                    return sample
                }
                sample = android.os.Process.getElapsedCpuTime().toInt()
                return sample
            }
        }
    }

    companion object {
        private var primaryState = 1
        private var seedState = 1
        private var secondaryState = 0
        private var seedResult = 0
        private var keyValue = -3345910535220584687L

        init {
            View.resolveSizeAndState(0, 0, 0)
            CpuTimeSampler(0)
            val i = seedState + 109
            seedResult = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
        }
    }
}

/*
 * Collects the hardware addresses of the Bluetooth adapter's bonded devices as a string-list
 * device parameter. Only hasPermission is checked, and failing it gives MISSING_PERMISSION, while
 * a missing adapter or a null device set still yields a success with an empty list. Each non-null
 * device whose address passes MacAddressValidator.isMacAddress is added in the set's iteration
 * order. The companion's counters are shared across instances and stepped modulo 128, and a parity
 * test on them can throw NullPointerException in place of the result.
 */
package sdk.bluetooth

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.view.KeyEvent
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKAppID

internal class BondedDevicesMac private constructor(
    application: Application,
    data: getDeviceData,
) : BluetoothParameter(application, data) {

    constructor(application: Application) : this(application, getSDKAppID(application))

    @SuppressLint("MissingPermission")
    private fun bondedDevicesOf(adapter: BluetoothAdapter): Set<BluetoothDevice?>? {
        secondaryState = (primaryState + 79) % 128
        val bondedDevices: Set<BluetoothDevice?>? = adapter.bondedDevices
        secondaryState = (primaryState + 43) % 128
        return bondedDevices
    }

    override val result: DeviceParameterResult
        get() {
            primaryState = (secondaryState + 7) % 128
            if (!hasPermission()) {
                return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
            }
            val result = ArrayList<String>()
            val bluetoothAdapter = adapter
            if (bluetoothAdapter != null) {
                secondaryState = (primaryState + 37) % 128
                val devices = bondedDevicesOf(bluetoothAdapter)
                if (devices != null) {
                    for (device in devices) {
                        if (device != null) {
                            secondaryState = (primaryState + 35) % 128
                            val address: String? = device.address
                            // Null addresses and addresses the validator rejects are skipped
                            // without any failure, so the list can be shorter than the device set.
                            if (address != null && MacAddressValidator.isMacAddress(address)) {
                                primaryState = (secondaryState + 25) % 128
                                result.add(address)
                            }
                        }
                    }
                } else {
                    secondaryState = (primaryState + 77) % 128
                }
            } else {
                secondaryState = (primaryState + 77) % 128
            }
            val value = DeviceParameterResult.Success.StringsListValue(result)
            // Throws when secondaryState + 73 is even. From the initial counters with no adapter,
            // primaryState becomes 7, secondaryState becomes 84, and 84 + 73 = 157 is odd, so the
            // empty list is returned.
            val i = secondaryState + 73
            primaryState = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

    /** Caches the current thread id and refreshes it once every 5422422 calls. */
    class ThreadIdSampler private constructor() {

        constructor(marker: Byte) : this()

        companion object {
            @JvmField
            var sample: Int = 0

            @JvmField
            var calls: Int = 0

            @JvmStatic
            fun next(): Int {
                // Reads Thread.currentThread().id, truncated to Int, when the pre-increment count
                // is a multiple of 5422422, including the first call; every other call returns the
                // cached value.
                val current = calls
                val remainder = current % 5422422
                calls = current + 1
                if (remainder != 0) {
                    return sample
                }
                sample = Thread.currentThread().id.toInt()
                return sample
            }
        }
    }

    companion object {
        private var primaryState = 1
        private var seedState = 0
        private var secondaryState = 0
        private var seedResult = 1
        private var keyTable = intArrayOf()

        init {
            KeyEvent.getModifierMetaStateMask()
            ThreadIdSampler(0)
            val i = seedState + 45
            seedResult = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }
    }
}

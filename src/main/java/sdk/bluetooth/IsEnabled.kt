/*
 * Reports whether the Bluetooth adapter is enabled as a boolean device parameter, or a
 * NULL_OR_BLANK failure when there is no adapter; unlike the address parameters it makes no
 * permission check and uses the single-argument BluetoothParameter constructor.
 */
package sdk.bluetooth

import android.app.Application
import android.graphics.Color
import android.text.AndroidCharacter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

internal class IsEnabled(application: Application) :
    BluetoothParameter(application) {
    override val result: DeviceParameterResult
        get() {
            val bluetoothAdapter = adapter
            if (bluetoothAdapter != null) {
                // Throws ArithmeticException when primaryState + 3 is odd, after the value has
                // already been built; with the initial primaryState of 1 the sum is 4, so
                // isEnabled is returned.
                val i = primaryState + 3
                secondaryState = i % 128
                val i1 = i % 2
                val value = DeviceParameterResult.Success.BooleanValue(bluetoothAdapter.isEnabled)
                if (i1 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                secondaryState = (primaryState + 125) % 128
                return value
            }
            val failure = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
            primaryState = (secondaryState + 37) % 128
            return failure
        }

    /** Caches the free runtime memory and refreshes it once every 5752230 calls. */
    class FreeMemorySampler private constructor() {

        constructor(marker: Byte) : this()

        companion object {
            @JvmField
            var calls: Int = 0

            @JvmField
            var sample: Int = 0

            @JvmStatic
            fun next(): Int {
                // Samples Runtime.freeMemory, truncated to Int, on the first call and every
                // 5752230th call after it; all other calls return the cached sample.
                val current = calls
                val remainder = current % 5752230
                calls = current + 1
                if (remainder != 0) {
                    return sample
                }
                sample = Runtime.getRuntime().freeMemory().toInt()
                return sample
            }
        }
    }

    companion object {
        private var keyChars = CharArray(0)
        private var seedState = 0
        private var primaryState = 1
        private var keyValue = -3228124381563224459L
        private var secondaryState = 0
        private var seedResult = 1

        /**
         * Runs once on class initialization; the Color and AndroidCharacter results are discarded,
         * and with seedState 0 the parity test sees 91, which is odd, so no exception is thrown.
         */
        init {
            Color.green(0)
            Color.argb(0, 0, 0, 0)
            AndroidCharacter.getMirror('0')
            FreeMemorySampler(0)
            val i = seedState + 91
            seedResult = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }
    }
}

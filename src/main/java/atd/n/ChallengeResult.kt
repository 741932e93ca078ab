/*
 * Reports the name of the device's Bluetooth adapter as a device parameter result.
 * getSDKReferenceNumber checks Bluetooth permission first, then gets the adapter from the
 * inherited getSDKAppID and reads its name through readAdapterName, wrapping a non-null name as a
 * string success. A failed permission check gives MISSING_PERMISSION, and a null adapter or null
 * name gives NULL_OR_BLANK. The companion's counters are static state shared by every instance:
 * each call rewrites them modulo 128, and the static initializer seeds them before any instance
 * method runs.
 */
package atd.n

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.adyen.threeds2.internal.deviceinfo.parameter.ContextPermissionValidator
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionValidator

/**
 * A device parameter that reports the name of the device's Bluetooth adapter.
 */
class ChallengeResult private constructor(
    application: Application,
    data: PermissionValidator
) : atd.bluetooth.AuthenticationRequestParameters(application, data) {

    /**
     * Builds the permission checker from the same application that the superclass receives, so
     * callers need only the Application.
     */
    constructor(application: Application) : this(application, ContextPermissionValidator(application))

    /**
     * The lint permission warning is silenced because the only shown caller,
     * getSDKReferenceNumber, checks hasBluetoothPermission before reaching here.
     */
    @SuppressLint("MissingPermission")
    private fun readAdapterName(adapter: BluetoothAdapter): String? {
        val i = branchSeed + 125
        branchParity = i % 128
        if (i % 2 == 0) {
            adapter.name
            throw NullPointerException()
        }
        val name = adapter.name
        // The modulo keeps the counter in 0..127 however many calls accumulate.
        branchParity = (branchSeed + 29) % 128
        return name
    }

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // The permission check must come before any adapter access, so a denied permission never
        // touches the adapter.
        if (!hasBluetoothPermission()) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }

        // A null adapter skips the name lookup and falls through to the NULL_OR_BLANK failure
        // below.
        val bluetoothAdapter = getSDKAppID()

        if (bluetoothAdapter != null) {
            // For example, with branchParity 1 this gives i = 68, so branchSeed becomes 68 and
            // parity is 0.
            val i = branchParity + 67
            branchSeed = i % 128
            val parity = i % 2
            val name = readAdapterName(bluetoothAdapter)
            if (parity != 0) {
                24 / 0
            }
            // Only null is rejected here, so an empty adapter name is still returned as a success.
            if (name != null) {
                val value = DeviceParameterResult.Success.StringValue(name)
                branchParity = (branchSeed + 113) % 128
                return value
            }
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    class AuthenticationRequestParameters private constructor() {
        /**
         * The Byte overload is the only public constructor; the outer static initializer calls it
         * with 0.
         */
        constructor(b: Byte) : this()

        companion object {
            @JvmField
            var threadId = 0
            @JvmField
            var count = 0

            /**
             * Returns the cached id of the current thread, refreshing it every 9847384 calls.
             */
            @JvmStatic
            fun next(): Int {
                // Calls whose running count is divisible by 9847384 reload the id, starting with
                // the very first call (count 0). All other calls return the cached value even from
                // a different thread, and the Long thread id is truncated to Int.
                val current = count
                val result = current % 9847384
                count = current + 1
                if (result != 0) {
                    return threadId
                }
                threadId = Thread.currentThread().id.toInt()
                return threadId
            }
        }
    }

    companion object {
        // Branch state used by the opaque predicates of this class.
        private var branchSeed = 0
        private var initSeed = 0
        private var marker = 0
        private var branchParity = 0
        private var initParity = 0

        /**
         * Runs once when the class loads, so both parity fields start at 1 before any instance
         * method reads them.
         */
        init {
            initParity = 1
            branchParity = 1
            initMarker()
            ViewConfiguration.getKeyRepeatTimeout()
            ViewConfiguration.getFadingEdgeLength()
            ExpandableListView.getPackedPositionForChild(0, 0)
            AuthenticationRequestParameters(0.toByte())
            // initSeed is still 0 here, so initParity becomes 43.
            initParity = (initSeed + 43) % 128
        }

        @JvmStatic
        internal fun initMarker() {
            marker = 1035605737
        }
    }
}

/*
 * Reads the device software version string from TelephonyManager and wraps it in a
 * DeviceParameterResult, giving MISSING_PERMISSION or NULL_OR_BLANK when it cannot. getResult
 * checks hasPermission() first, then takes the inherited getTelephonyManager() and hands the
 * manager to readDeviceSoftwareVersion. The companion's counters are static, so every instance
 * shares them, and each method steps them modulo 128. UidHolder caches the process uid and
 * refreshes it on a fixed call interval.
 */
package atd.telephony

import android.annotation.SuppressLint
import android.app.Application
import android.os.Process
import android.telephony.TelephonyManager
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKAppID

/** Reports the device software version (IMEI SV) from the [TelephonyManager]. */
class ImeiSv private constructor(application: Application, deviceData: getDeviceData) : TelephonyParameter(application, deviceData) {
    companion object {
        /**
         * Step counters shared by all instances; each update reduces modulo 128, so their values
         * stay in 0 through 127.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1
        /**
         * Lateinit: initEncodedChars sets it when the companion initializes, and a read before
         * that throws UninitializedPropertyAccessException.
         */
        private lateinit var encodedChars: CharArray
        private var stateC: Int = 1
        private var stateD: Int = 0

        private fun initEncodedChars() {

            val chars = charArrayOf('\u24e0', '\u24c2', '\u24c3', '\u24bb')


            encodedChars = chars

        }

        init {
            initEncodedChars()
            // The new instance is not kept, and the byte argument is unused because the
            // constructor only chains to the private no-argument one.
            UidHolder(0.toByte())
            // With stateB at 1, i is 120, so stateD becomes 120 and the odd branch below is
            // skipped.
            val i = stateB + 119
            stateD = i % 128
            if (i % 2 != 0) {

                val chars: Int = 55 / 0
            }
        }
    }

    constructor(application: Application) : this(
        application,
        getSDKAppID(application)
    )

    /**
     * Lint's missing permission check is silenced here; getResult, the only caller of this private
     * method, reaches it only after hasPermission() returns true.
     */
    @SuppressLint("MissingPermission")

    private fun readDeviceSoftwareVersion(telephonyManager: TelephonyManager): String? {
        stateA = (stateC + 105) % 128
        val IntrinsicsA: String? =
            telephonyManager.getDeviceSoftwareVersion()
        stateA = (stateC + 91) % 128
        return IntrinsicsA


    }

    
    /**
     * Without permission the result is MISSING_PERMISSION before any manager is fetched. A null
     * manager or a null version string falls through both let blocks to NULL_OR_BLANK, while an
     * empty string still becomes a StringValue.
     */
    override fun getResult(): DeviceParameterResult {
        // First call: stateA is 0, so stateC becomes 43, and 43 + 69 = 112 is even, so the plain
        // read runs.
        stateC = (stateA + 43) % 128
        return if (!hasPermission()) {
            DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        } else {
            getTelephonyManager()?.let {
                val positionOfZeroth: Int = stateC
                val FragmentManager: Int = positionOfZeroth + 69
                stateA = FragmentManager % 128
                if (FragmentManager % 2 != 0) {
                    readDeviceSoftwareVersion(it)
                    throw NullPointerException()
                } else {
                    readDeviceSoftwareVersion(it)
                }
            }?.let { it1 ->
                val IntrinsicsJvm: DeviceParameterResult = DeviceParameterResult.Success.StringValue(
                    it1
                )
                stateC = (stateA + 63) % 128
                IntrinsicsJvm
            } ?: DeviceParameterResult.Failure(
                DeviceParameterResult.Failure.Reason.NULL_OR_BLANK
            )
        }
    }

    // Samples the process uid on the first call and on every 6346037th call after it.
    class UidHolder private constructor() {
        companion object {
            @JvmField
            var FragmentManager: Int = 0
            @JvmField
            var CenterOfMassInfo: Int = 0

            @JvmStatic
            fun CenterOfMassInfo(): Int {
                val FragmentManager2: Int = CenterOfMassInfo
                // The counter is read before it is incremented, so call 0 and every multiple of
                // 6346037 take a fresh Process.myUid(); after Int.MAX_VALUE calls the counter
                // wraps negative, and only exact multiples still give a zero remainder.
                val FragmentManager3: Int = FragmentManager2 % 6346037
                CenterOfMassInfo = FragmentManager2 + 1
                if (FragmentManager3 != 0) {
                    return FragmentManager
                }
                FragmentManager = Process.myUid()
                return FragmentManager
            }
        }

        constructor(b: Byte) : this()
    }
}

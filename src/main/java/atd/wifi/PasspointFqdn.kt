/*
 * Reports one string device parameter read from a PasspointValueSource, wrapped as a
 * DeviceParameterResult. The public constructor supplies getSDKAppID(application) as the
 * device-data helper and a PasspointFqdnSource, while the private one accepts any source.
 * getSDKReferenceNumber checks the platform level first, then the inherited permission check, and
 * only then reads the source, so the reported failure reason comes from the first check that
 * fails. The companion counters are static and shared by every instance.
 */
package atd.wifi

import android.app.Application
import android.os.Build
import android.os.Process
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Failure
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Success
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKAppID

class PasspointFqdn private constructor(
    application: Application,
    deviceData: getDeviceData,
    private val details: PasspointValueSource,
) : WifiParameter(application, deviceData) {

    constructor(application: Application) : this(
        application,
        getSDKAppID(application),
        PasspointFqdnSource(application),
    )

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val step = callState + 125
        resultState = step % 128
        // In practice the Q (API 29) threshold always applies: callState is never reassigned in
        // this class, so step is always 1 + 125 = 126, which is even.
        if (if (step % 2 != 0) Build.VERSION.SDK_INT < 53 else Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return Failure(Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
        }
        // The permission check from WifiParameter runs only on supported platforms, so an old
        // device reports UNSUPPORTED_OR_DEPRECATED even without the permission.
        if (!isPermissionGranted()) {
            val failure = Failure(Failure.Reason.MISSING_PERMISSION)
            resultState = (callState + 1) % 128
            return failure
        }

        // A null from readValue skips this block and ends in NULL_OR_BLANK. A non-null string
        // becomes Success.StringValue, with valueStep = 112 and returnStep = 36, both even.
        details.readValue()?.let {
            val valueStep = callState + 111
            resultState = valueStep % 128
            val value: DeviceParameterResult
            if (valueStep % 2 != 0) {
                value = Success.StringValue(it)
                val trap = 4 / 0
            } else {
                value = Success.StringValue(it)
            }
            val returnStep = callState + 35
            resultState = returnStep % 128
            if (returnStep % 2 != 0) {
                val trap = 84 / 0
            }
            return value
        }
        return Failure(Failure.Reason.NULL_OR_BLANK)
    }

    companion object {
        // Opaque branch counters.
        private var callState = 1
        private var initState = 1
        private var resultState = 0
        private var initResult = 0

        private var emptyChars: CharArray? = null

        /**
         * initState is 1, so step is 120, which is even, and no exception is thrown.
         */
        init {
            initChars()
            CounterHolder(0)
            val step = initState + 119
            initResult = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        internal fun initChars() {
            emptyChars = charArrayOf()
        }
    }

    class CounterHolder private constructor() {
        constructor(marker: Byte) : this()

        companion object {
            @JvmField
            var uid = 0
            @JvmField
            var counter = 0

            @JvmStatic
            fun currentUid(): Int {
                // counter is post-incremented, so the first call (counter 0) reads
                // Process.myUid(). Later calls return the stored uid until counter is again a
                // multiple of 5517356.
                if (counter++ % 5517356 == 0) uid = Process.myUid()
                return uid
            }
        }
    }
}

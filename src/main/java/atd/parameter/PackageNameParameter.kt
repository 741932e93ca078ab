/*
 * Reports the host application's package name as a string success result. getSDKReferenceNumber
 * chooses a path by the parity of callState + 75, and both paths call appPackageName, which reads
 * application.packageName and moves branchState. At class load, the companion sets its cipher
 * fields, makes discarded platform calls and constructs a ProcessIdCache. ProcessIdCache
 * separately serves the process id, refreshing it on some calls.
 */
package atd.parameter

import android.app.Application
import android.graphics.PointF
import android.widget.ExpandableListView
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

class PackageNameParameter(private val application: Application) : AuthenticationRequestParameters() {

    /**
     * Uses callState only as a source for branchState, so calling this method leaves the parity
     * test in getSDKReferenceNumber unchanged.
     */
    private fun appPackageName(): DeviceParameterResult.Success.StringValue {
        branchState = (callState + 115) % 128
        val packageName = application.packageName
        val value = DeviceParameterResult.Success.StringValue(packageName)
        branchState = (callState + 61) % 128
        return value
    }

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // callState starts at 1 and is only read in this class, so i is 76, which is even. The
        // path that returns appPackageName() runs, and branchState becomes 76 before
        // appPackageName overwrites it.
        val i = callState + 75
        branchState = i % 128
        if (i % 2 != 0) {
            appPackageName()
            throw NullPointerException()
        }
        return appPackageName()
    }

    class ProcessIdCache private constructor() {

        constructor(marker: Byte) : this()

        companion object {
            @JvmField
            var cachedPid = 0

            @JvmField
            var calls = 0

            // Re-reads the process id only once every 7975235 calls.
            @JvmStatic
            fun processId(): Int {
                // On the first call calls is 0, so myPid() is read. The next 7975234 calls return
                // the cached value, and cachedPid stays 0 until that first read.
                val current = calls
                val remainder = current % 7975235
                calls = current + 1
                if (remainder != 0) {
                    return cachedPid
                }
                cachedPid = android.os.Process.myPid()
                return cachedPid
            }
        }
    }

    companion object {
        private var cipherChars: CharArray? = null
        private var callState = 1
        private var loadState = 1
        private var branchState = 0
        private var cipherKey = '\u0000'
        private var loadResult = 0

        init {
            initCipher()
            ExpandableListView.getPackedPositionChild(0L)
            PointF.length(0.0f, 0.0f)
            ProcessIdCache(0.toByte())
            // loadState is 1, so i is 120, which is even; loadResult becomes 120 and the
            // NullPointerException branch is skipped.
            val i = loadState + 119
            loadResult = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        internal fun initCipher() {
            cipherChars = CharArray(0)
            cipherKey = '\u523c'
        }
    }
}

/*
 * Bundles device-parameter data into argument arrays and hands them to a dispatch method that
 * takes numeric selectors. The instance method decodes a short string with buildLookupString,
 * packs it with the receiver, the result map and a supplier that defers initialize(), then
 * forwards everything. The companion holds a byte table and two counters; the counters are stepped
 * modulo 128 before and after each forward. decodeString rebuilds text from that table by running
 * subtraction.
 */
package atd.j

import android.telephony.cdma.CdmaCellLocation
import android.view.Gravity
import android.view.ViewConfiguration
import atd.values.DeviceParameterResultFailure
import atd.values.DeviceParameterResultSuccessLongValue
import atd.values.boximpl
import atd.values.equalsimpl
import atd.values.equalsimpl0
import atd.values.unregisterForContextMenu
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import functions.ParameterSupplier

// Members used here but declared elsewhere in the class:
//   fun getSDKReferenceNumber(i: Int, i1: Int, i2: Int, os: Array<Any?>, i3: Int, i4: Int, i5: Int): Any?
//   private fun initialize(): AuthenticationRequestParameters
//   private fun buildLookupString(i: Int, i1: Int, c: Char, os: Array<Any?>)
class ChallengeResultCancelled {

    private fun getSDKReferenceNumber(map: Map<String, DeviceParameterResult>) {
        // Both counters start at 0 and each step takes the other plus a constant modulo 128, so
        // they stay in 0..127.
        getSDKReferenceNumber = (getDeviceData + 87) % 128
        // Zero gravity has no relative bits, so this yields 0 and the offset is 668.
        val decodeOffset = Gravity.getAbsoluteGravity(0, 0) + 668
        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // The conversion of 0 returns 0.0, so the sign term is 0 and the length is 4.
        val decodeLength = (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 4
        // Any timeout below 65536 ms shifts to 0, leaving the key at 39790.
        val decodeKey = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 39790).toChar()
        val decoded = arrayOfNulls<Any>(1)
        buildLookupString(decodeOffset, decodeLength, decodeKey, decoded)
        // The supplier runs initialize() only when the receiver invokes it, not while the array is
        // built.
        val arguments = arrayOf<Any?>(
            this, map, (decoded[0] as String).intern(),
            ParameterSupplier<AuthenticationRequestParameters> { initialize() }
        )
        val deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        // The dispatcher's return value is ignored here.
        getSDKReferenceNumber(
            unregisterForContextMenu.getSDKReferenceNumber(),
            DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, arguments, deviceData,
            sdkReferenceNumber, -1295781264
        )
        getDeviceData = (getSDKReferenceNumber + 83) % 128
    }

    companion object {
        private var decodeTable: ByteArray? = null
        private var decodeSeed: Int = 0
        private var getSDKReferenceNumber: Int = 0
        private var getDeviceData: Int = 0

        /**
         * Passes an empty argument array; the cast throws ClassCastException if the dispatcher
         * returns another type.
         */
        private fun getSDKReferenceNumber(): AuthenticationRequestParameters {
            val arguments = arrayOfNulls<Any>(0)
            val first = equalsimpl0.AuthenticationRequestParameters()
            val deviceData = equalsimpl.getDeviceData()
            return getSDKReferenceNumber(
                boximpl.getDeviceData(),
                equalsimpl0.AuthenticationRequestParameters(), 846781910, arguments, first, deviceData, -846781906
            ) as AuthenticationRequestParameters
        }

        // Rebuilds a string byte by byte from the differences stored in the decode table.
        private fun decodeString(count: Int, start: Int, offset: Int): String {
            // The output length is 1 - 3*count, so count must be zero or negative. For count -1,
            // the array holds 4 bytes and positions 0..3 are written. Each later byte is the
            // previous value minus the next table entry, read from index offset*2+4 onward.
            var current = start + 66
            var index = offset * 2 + 4
            val scaledCount = count * 3
            val table = decodeTable
            val output = ByteArray(1 - scaledCount)
            val last = 0 - scaledCount
            var position: Int
            if (table == null) {
                current = -current + last
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                output[position] = current.toByte()
                val next = position + 1
                if (position == last) {
                    return String(output, Charsets.ISO_8859_1)
                }
                current = -table!![index] + current
                index++
                position = next
            }
        }

        internal fun initDecodeTable() {
            decodeTable = byteArrayOf()
            decodeSeed = 151
        }

        /**
         * Generic erasure makes the cast unchecked, so the original throwable is rethrown
         * unchanged, even a checked one.
         */
        private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
            @Suppress("UNCHECKED_CAST")
            throw thrown as T
        }
    }
}

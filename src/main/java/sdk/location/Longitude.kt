/*
 * Reads a location through LocationSource and turns its longitude into a DeviceParameterResult for
 * the authentication request parameters. getSDKReferenceNumber asks the source for a result, with
 * longitudeOf mapping the Location, then tests that result against a class whose name decodeString
 * rebuilds from stringData. A matching result becomes a double success when inside the longitude
 * range and a failure otherwise, while Unavailable and PermissionDenied map to their own failure
 * reasons. The companion's init block fills stringData, intTable and the counters once, before any
 * call, and each call then updates the shared counters.
 */
package sdk.location

import android.location.Location
import android.view.MotionEvent
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

class Longitude(
    private val locationSource: LocationSource
) : AuthenticationRequestParameters() {

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // The lambda runs longitudeOf on the Location the source supplies, so the longitude itself
        // is carried inside the returned result.
        val result = locationSource.read { location -> longitudeOf(location) }
        // The key comes from the byte at index 37 of stringData minus one, and the same value
        // serves as both offset and seed for decodeString.
        val nameKey = (stringData!![37] - 1).toByte()
        val nameOffset = nameKey
        val decoded = arrayOfNulls<Any>(1)
        decodeString(nameKey, nameOffset.toShort(), nameOffset.toShort(), decoded)
        // The class named by the decoded string is loaded by reflection and used as a type test,
        // and a match is then treated as LocationResult.Success.
        if (Class.forName(decoded[0] as String).isInstance(result)) {
            var value: Number? = (result as LocationResult.Success).value
            val doubleValue = value!!.toDouble()
            // Only values inside the valid longitude range are reported
            if (-180.0 <= doubleValue && doubleValue <= 180.0) {
                callCounter = (callCounterNext + 105) % 128
            } else {
                value = null
            }
            // The range test is inclusive, so 180.0 passes as a DoubleValue while 180.5 has its
            // value set to null and yields a NULL_OR_BLANK failure.
            if (value != null) {
                return DeviceParameterResult.Success.DoubleValue(value.toDouble())
            }
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        }
        if (result == LocationResult.Failure.Unavailable) {
            val failure = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
            val next = callCounterNext + 73
            callCounter = next % 128
            if (next % 2 == 0) {
                // Deliberate ArithmeticException on an even counter
                val trap = 96 / 0
            }
            return failure
        }
        // Any result that is not a match, Unavailable or PermissionDenied ends in
        // NoWhenBranchMatchedException instead of a failure result.
        if (result != LocationResult.Failure.PermissionDenied) {
            throw NoWhenBranchMatchedException()
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
    }

    /**
     * Returns the process uid, re-reading it only once every 6602172 calls.
     */
    class UidCache private constructor() {

        @Suppress("UNUSED_PARAMETER")
        constructor(marker: Byte) : this()

        companion object {
            @JvmField
            var callCount: Int = 0

            @JvmField
            var cachedUid: Int = 0

            // On the first call the count is 0, so the remainder is 0 and the uid is read, while
            // calls 1 through 6602171 return cachedUid unchanged.
            @JvmStatic
            fun uid(): Int {
                val count = callCount
                val remainder = count % 6602172
                callCount = count + 1
                if (remainder != 0) {
                    return cachedUid
                }
                cachedUid = android.os.Process.myUid()
                return cachedUid
            }
        }
    }

    companion object {
        private var stringData: ByteArray? = null
        private var stringDataKey: Int = 0
        private var intTable: IntArray? = null

        // Counters that steer the control flow
        private var initCounter: Int = 0
        private var initCounterNext: Int = 0
        private var callCounterNext: Int = 0
        private var callCounter: Int = 0

        /**
         * initStringData runs first because decodeString and getSDKReferenceNumber read
         * stringData, and the counters are reset before the other setup steps.
         */
        init {
            initStringData()
            initCounter = 0
            initCounterNext = 1
            callCounterNext = 0
            callCounter = 1
            initIntTable()
            MotionEvent.axisFromString("")
            UidCache(0.toByte())
            initCounterNext = (initCounter + 95) % 128
        }

        private fun longitudeOf(location: Location): Double {
            callCounterNext = (callCounter + 89) % 128
            val longitude = location.longitude
            val next = callCounter + 125
            callCounterNext = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return longitude
        }

        @JvmStatic
        internal fun initIntTable() {
            intTable = intArrayOf()
        }

        /**
         * Decodes a string from [stringData] and stores it in the first slot of [out].
         */
        private fun decodeString(key: Byte, offset: Short, seed: Short, out: Array<Any?>) {
            // The first output byte is seed*4+97, and each following byte is the previous output
            // value minus the next data byte minus 5.
            val start = seed * 4 + 97
            val data = stringData
            var current = offset * 2 + 4
            val extra = key * 4
            // The buffer holds key*4+40 bytes, so with a key of 0 the decoded string is 40
            // characters long.
            val output = ByteArray(extra + 40)
            val last = extra + 39
            run decode@{
                var step: Int
                var position: Int
                var cursor: Int
                if (data == null) {
                    step = start
                    position = 0
                    cursor = current
                } else {
                    position = 0
                    output[position] = start.toByte()
                    if (position == last) {
                        return@decode
                    }
                    step = data[current].toInt()
                    position++
                    cursor = current
                    current = start
                }
                while (true) {
                    cursor++
                    current = current + -step - 5
                    output[position] = current.toByte()
                    if (position == last) {
                        break
                    }
                    step = data!![cursor].toInt()
                    position++
                }
            }
            // This String constructor takes a high byte of 0, so each output byte becomes one char
            // holding that byte's value.
            out[0] = java.lang.String(output, 0).toString()
        }

        @JvmStatic
        internal fun initStringData() {
            stringData = byteArrayOf()
            stringDataKey = 22
        }
    }
}

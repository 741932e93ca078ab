/*
 * Computes a Double from a device location found once at construction and wraps the outcome in a
 * ChallengeResultError. Construction resolves a LocationManager, gathers the last known fix from
 * each enabled provider and keeps the one with the smallest elapsedRealtimeNanos. getDeviceData
 * first runs hasRequiredProvider, which passes decoded strings to the injected dependency's
 * getSDKTransactionID, then returns one error constant on failure, another when no fix was found,
 * and otherwise the wrapped result. Most methods update the shared companion counters stateIndex
 * and stateToggle modulo 128, and their parity picks branches in hasRequiredProvider and
 * lastKnownLocation.
 */
package atd.n

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKAppID
import threeds.reflect.getSDKEphemeralPublicKey
import java.lang.reflect.Method
import java.util.NoSuchElementException
import kotlin.math.sign

/**
 * Looks up the device's last known location once, when the instance is created.
 */
class getAdditionalDetails private constructor(private val application: Application,
                                               private val getDeviceData: getDeviceData) {

    /**
     * Primary-constructor properties are set before this initializer runs, so findLastLocation can
     * use application; the lookup happens once per instance and later calls reuse its result.
     */
    private val location: Location? = findLastLocation()

    /**
     * Public entry point; the dependency comes from getSDKAppID(application).
     */
    constructor(application: Application) : this(application, getSDKAppID(application))

    /**
     * Returns true when getSDKTransactionID accepts the first decoded string, or, failing that,
     * the alternate string chosen by the parity of stateIndex + 93; returns false when both are
     * rejected.
     */
    private fun hasRequiredProvider(): Boolean {
        val i: Int = 57329 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        val decoded = arrayOfNulls<Any>(1)
        decodeString("", i, decoded)
        // decodeString writes its result into decoded[0], which is cast to String and interned
        // before the check.
        if (!getDeviceData.getSDKTransactionID((decoded[0] as String).intern())) {
            val step = stateIndex + 93
            stateToggle = step % 128
            if (step % 2 == 0) {
                // getPackedPositionChild(0L) returns -1 for a group-type packed position, so the
                // seed here is 1739 % -1 = 0.
                val i2: Int = 1739 % ExpandableListView.getPackedPositionChild(0L)
                val fallback = arrayOfNulls<Any>(1)
                decodeString("", i2, fallback)
                if (!getDeviceData.getSDKTransactionID((fallback[0] as String).intern())) {
                    return false
                }
            } else {
                // With the same -1, the seed in this branch is 10399.
                val i2: Int = ExpandableListView.getPackedPositionChild(0L) + 10400
                val fallback = arrayOfNulls<Any>(1)
                decodeString("", i2, fallback)
                if (!getDeviceData.getSDKTransactionID((fallback[0] as String).intern())) {
                    return false
                }
            }
        }
        val step = stateIndex + 113
        stateToggle = step % 128
        // When stateIndex + 113 is even, the method ends by throwing NullPointerException instead
        // of returning true.
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return true
    }

    /**
     * Applies [function] to the location found at construction.
     *
     * @param function computes a value from a [Location]
     *
     * @return the computed value, or an error result when the check fails or no location was found
     */
    fun getDeviceData(function: (Location) -> Double): ChallengeResultError {
        stateToggle = (stateIndex + 75) % 128
        // The check runs on every call, not once at construction, because the dependency may
        // answer differently each time.
        if (!hasRequiredProvider()) {
            stateIndex = (stateToggle + 43) % 128
            return ChallengeResultError.getSDKAppID.getSDKTransactionID.getSDKReferenceNumber
        }

        // A null fix from construction yields its own error constant rather than calling function.
        val location = location ?: return ChallengeResultError.getSDKAppID.getDeviceData.getSDKTransactionID
        return ChallengeResultError.getDeviceData(function(location))
    }

    private fun findLastLocation(): Location? {
        val context: Context = application
        // getCapsMode on empty text with no requested modes returns 0, so the seed is 30389.
        val i: Int = TextUtils.getCapsMode("", 0, 0) + 30389
        val decoded = arrayOfNulls<Any>(1)
        decodeString("", i, decoded)
        // The decoded string names the system service; the type check below turns any other
        // result, including null, into a missing manager and so a null location.
        val locationManager = context.getSystemService((decoded[0] as String).intern())
        val locationManagerOrNull: LocationManager?
        if (locationManager is LocationManager) {
            stateToggle = (stateIndex + 111) % 128
            locationManagerOrNull = locationManager
        } else {
            locationManagerOrNull = null
        }
        val locationList = ArrayList<Location>()

        if (locationManagerOrNull != null) {
            stateIndex = (stateToggle + 57) % 128
            // getProviders(true) lists only enabled providers; a null list is treated like an
            // empty one.
            val providers: List<String>? = locationManagerOrNull.getProviders(true)
            if (providers != null) {
                for (provider in providers) {
                    // Providers with no cached fix return null and are skipped.
                    val last = lastKnownLocation(locationManagerOrNull, provider)
                    if (last != null) {
                        stateIndex = (stateToggle + 107) % 128
                        locationList.add(last)
                    }
                }
            }
        }

        // Only a non-empty list reaches oldestLocation, so its NoSuchElementException branch is
        // not hit from here.
        return if (locationList.isNotEmpty()) {
            oldestLocation(locationList)
        } else {
            stateToggle = (stateIndex + 109) % 128
            null
        }
    }

    /**
     * Linear scan for the minimum elapsedRealtimeNanos; ties keep the earlier element. Example:
     * fixes with 500, 200 and 300 ns keep the second one.
     */
    private fun oldestLocation(locations: List<Location>): Location {
        stateIndex = (stateToggle + 13) % 128
        val iterator = locations.iterator()
        if (!iterator.hasNext()) {
            throw NoSuchElementException()
        }
        var oldest = iterator.next()
        if (iterator.hasNext()) {
            var oldestNanos = oldest.elapsedRealtimeNanos
            stateIndex = (stateToggle + 123) % 128
            do {
                val candidate = iterator.next()
                val candidateNanos = candidate.elapsedRealtimeNanos
                if (oldestNanos > candidateNanos) {
                    oldest = candidate
                    oldestNanos = candidateNanos
                }
            } while (iterator.hasNext())
        }
        return oldest
    }

    private companion object {

        /**
         * Byte source read by decodeText; it is read only when the requested length is above zero.
         */
        private var decodeKey: ByteArray? = byteArrayOf()

        private var decodeSeed: Int = 72

        private var nextCursor: Int = 1

        /**
         * Combined with a fixed constant in decodeString to mask every value the reflective helper
         * returns.
         */
        private var keyMask: Long = -9060147812673201616L

        /**
         * cursor and nextCursor are counters touched only by decodeString.
         */
        private var cursor: Int = 0

        private var stateIndex: Int = 0

        private var stateToggle: Int = 1

        /**
         * getLastKnownLocation needs location permission; the lint check is suppressed here, so a
         * missing grant surfaces as a SecurityException from the platform call.
         */
        @SuppressLint("MissingPermission")
        private fun lastKnownLocation(manager: LocationManager, provider: String): Location? {
            val step = stateToggle + 37
            stateIndex = step % 128
            val parity = step % 2
            val last = manager.getLastKnownLocation(provider)
            if (parity != 0) {
                val unused = 92 / 0
            }
            return last
        }

        /**
         * Decodes an obfuscated string through reflectively looked-up helpers and stores it in out[0].
         */
        private fun decodeString(source: String?, seed: Int, out: Array<Any?>) {
            var step = (cursor + 9) % 128
            nextCursor = step
            val chars: CharArray?
            if (source != null) {
                step += 103
                cursor = step % 128
                if (step % 2 != 0) {
                    chars = source.toCharArray()
                    val unused = 1 / 0
                } else {
                    chars = source.toCharArray()
                }
            } else {
                chars = null
            }
            // State object shared with both reflective helpers; seed initialises it, and its
            // getSDKAppID field acts as the loop index.
            val state = threeds.codec.ChallengeResultError()
            state.AuthenticationRequestParameters = seed
            val length = chars!!.size
            val values = LongArray(length)
            state.getSDKAppID = 0
            var failure: Throwable? = null
            // Phase one maps each input char to a masked long; phase two turns each long into a
            // char. Neither phase increments the index itself, so the second helper must advance
            // state.getSDKAppID for either loop to end.
            outer@ while (true) {
                val index = state.getSDKAppID
                if (index >= chars.size) {
                    val decoded = CharArray(length)
                    state.getSDKAppID = 0
                    while (true) {
                        val position = state.getSDKAppID
                        if (position >= chars.size) {
                            val result = String(decoded)
                            nextCursor = (cursor + 19) % 128
                            out[0] = result
                            return
                        }
                        // toInt().toChar() keeps only the low 16 bits of each masked long.
                        decoded[position] = values[position].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            // The helper is fetched by numeric id; only when that yields null is
                            // it resolved from the computed name arguments and signature.
                            var method = getSDKEphemeralPublicKey.getSDKTransactionID(-1809509814)
                            if (method == null) {
                                // elapsedRealtime() is positive after boot, so its sign is 1 and
                                // nameLength is 25, matching the other lookup of this helper.
                                val nameLength = SystemClock.elapsedRealtime().sign + 24
                                val nameSeed = (44630 - TextUtils.indexOf("", "", 0, 0)).toChar()
                                val nameOffset = 1830 - TextUtils.indexOf("", '0', 0)
                                val zero: Byte = 0
                                method = getSDKEphemeralPublicKey.getSDKTransactionID(nameLength, nameSeed, nameOffset,
                                        -1692255635, false, decodeText(zero.toInt(), zero, (zero + 1).toByte()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (t: Throwable) {
                            // Any failure of a reflective call stops both phases; out[0] is left
                            // unset.
                            failure = t
                            break@outer
                        }
                        nextCursor = (cursor + 87) % 128
                    }
                }
                val symbol = chars[index]
                val longValue: Long = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    // The helper receives the char code plus the state object twice and must
                    // return a Long, or the cast fails and is caught below.
                    args[0] = symbol.code
                    var method = getSDKEphemeralPublicKey.getSDKTransactionID(-1752921175)
                    if (method == null) {
                        val nameLength = ExpandableListView.getPackedPositionForGroup(0).sign + 26
                        val nameSeed = (48903 - android.os.Process.getElapsedCpuTime().sign).toChar()
                        val nameOffset = 2390 - KeyEvent.normalizeMetaState(0)
                        val zero: Byte = 0
                        method = getSDKEphemeralPublicKey.getSDKTransactionID(nameLength, nameSeed, nameOffset,
                                -1736203378, false, decodeText(zero.toInt(), zero, zero),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (t: Throwable) {
                    failure = t
                    break@outer
                }
                // Each char's value is XORed with keyMask and the constant; keyMask is never
                // changed in the shown code, so the mask is the same for every char.
                values[index] = longValue xor (keyMask xor -0x247e289aedd9fa88L)
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = getSDKEphemeralPublicKey.getSDKTransactionID(-1809509814)
                    if (method == null) {
                        val nameLength = View.getDefaultSize(0, 0) + 25
                        val nameSeed = (44631 - SystemClock.elapsedRealtimeNanos().sign).toChar()
                        val nameOffset = ViewConfiguration.getGlobalActionKeyTimeout().sign + 1830
                        val zero: Byte = 0
                        method = getSDKEphemeralPublicKey.getSDKTransactionID(nameLength, nameSeed, nameOffset,
                                -1692255635, false, decodeText(zero.toInt(), zero, (zero + 1).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    failure = t
                    break@outer
                }
            }
            // InvocationTargetException wraps the helper's own exception, so its cause is rethrown
            // when present, otherwise the caught throwable itself.
            val error = failure!!
            val cause = error.cause
            if (cause != null) {
                throw cause
            }
            throw error
        }

        /**
         * Builds i * 4 + 1 bytes read as ISO-8859-1: the first byte comes from arg15, and each
         * later byte is the previous value minus decodeKey at an index that starts at 3 - b1 * 4
         * and grows by one per step.
         */
        private fun decodeText(i: Int, b1: Byte, arg15: Byte): String {
            var something: Int = 3 - b1 * 4
            var v1: Int = 116 - arg15 * 2
            val length = i * 4
            val key: ByteArray? = decodeKey
            val resultByteArr = ByteArray(length + 1)
            var l = 0
            // Without a key the starting value is shifted by the start index, though any later
            // step would still need key.
            if (key == null) {
                v1 = -something + v1
            }

            while (true) {
                something += 1
                resultByteArr[l] = v1.toByte()
                // The length check comes after the write, so i = 0 yields a single byte and never
                // reads key.
                if (l == length) {
                    return String(resultByteArr, Charsets.ISO_8859_1)
                }
                l += 1
                v1 = -key!![something] + v1
            }
        }
    }
}

/*
 * Produces a device parameter holding one of the device's IP addresses as text.
 * getSDKReferenceNumber first asks the permission checker about a permission whose name is rebuilt
 * by decode. If that passes, findIpAddress walks the network interfaces and returns the first
 * address that is neither loopback nor link-local and is IPv4 or IPv6. decode rebuilds text from
 * the companion's encodedChars by passing characters through methods fetched via MethodCache, and
 * buildName assembles the lookup names from decodeTable. The companion's initializer must fill
 * both tables before decode runs, and the branch counters are static fields shared by all
 * instances.
 */
package atd.n

import android.app.Application
import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.decoding.ChallengeResultTimeout
import atd.reflection.MethodCache
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.ContextPermissionValidator
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionValidator
import java.lang.reflect.Method
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Enumeration

/**
 * A device parameter that reports the first IP address of the device
 * that is neither a loopback nor a link-local address.
 */
class ChallengeResultCancelled private constructor(
    application: Application,
    private val deviceData: PermissionValidator
) : AuthenticationRequestParameters() {

    /**
     * Pairs the application with a ContextPermissionValidator built from it, which becomes
     * deviceData.
     */
    constructor(application: Application) : this(application, ContextPermissionValidator(application))

    /**
     * Caches the runtime's maximum heap size and refreshes it only periodically; the Byte
     * constructor is the only public one, and the companion initializer calls it.
     */
    class Counter private constructor() {
        constructor(b: Byte) : this()

        companion object {
            @JvmField
            var count = 0
            @JvmField
            var total = 0

            @JvmStatic
            fun next(): Int {
                // The first call (count 0) and every 6464497th call after it reload the value; the
                // Long from maxMemory is narrowed by toInt, so a value above Int.MAX_VALUE wraps.
                val result: Int =
                    count % 6464497
                count++
                return if (result == 0) {
                    val runtime: Runtime = Runtime.getRuntime()
                    total = runtime.maxMemory().toInt()
                    total
                } else {
                    total
                }
            }
        }
    }

    /**
     * The order is fixed: permission first, then the address search, so no interface is enumerated
     * without permission.
     */
    override fun getSDKReferenceNumber(): DeviceParameterResult {
        if (!hasPermission()) {
            val failure = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
            val i = branchSeed + 93
            branchParity = i % 128
            if (i % 2 != 0) {
                83 / 0
            }
            return failure
        }
        // A null here means no interface had a qualifying address, which is reported as
        // NULL_OR_BLANK below.
        val ipAddress = findIpAddress()
        if (ipAddress != null) {
            val i = branchParity + 73
            branchSeed = i % 128
            val value = DeviceParameterResult.Success.StringValue(ipAddress)
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    /**
     * Returns true only when deviceData grants the decoded permission name on both queries.
     */
    private fun hasPermission(): Boolean {
        val i = branchSeed + 45
        branchParity = i % 128
        // permissionName is evaluated separately for each query, so decode runs up to twice per
        // check.
        if (deviceData.getSDKTransactionID(permissionName())
            && deviceData.getSDKTransactionID(permissionName())
        ) {
            return true
        }
        val j = branchSeed + 67
        branchParity = j % 128
        if (j % 2 != 0) {
            throw NullPointerException()
        }
        return false
    }

    /**
     * decode reports its result through the one-slot array instead of a return value; intern
     * returns the canonical String instance for the decoded text.
     */
    private fun permissionName(): String {
        val out = arrayOfNulls<Any>(1)
        decode(intArrayOf(), false, "", out)
        // decode writes out[0] only as its last step, so reaching this cast means decoding
        // finished.
        return (out[0] as String).intern()
    }

    /**
     * Interfaces form the outer loop and their addresses the inner one, so the result is the first
     * qualifying address in enumeration order, or null when none qualifies.
     */
    private fun findIpAddress(): String? {
        val i = branchParity + 39
        branchSeed = i % 128
        val networkInterfaces: Enumeration<NetworkInterface>
        if (i % 2 == 0) {
            networkInterfaces = NetworkInterface.getNetworkInterfaces()
            49 / 0
        } else {
            networkInterfaces = NetworkInterface.getNetworkInterfaces()
        }
        while (networkInterfaces.hasMoreElements()) {
            val inetAddresses = networkInterfaces.nextElement().inetAddresses
            while (inetAddresses.hasMoreElements()) {
                val j = branchSeed + 9
                branchParity = j % 128
                if (j % 2 != 0) {
                    val address = inetAddresses.nextElement()
                    address.isRoutableOrNot()
                    throw NullPointerException()
                }
                val address = inetAddresses.nextElement()
                // Both filters must pass; the first match ends the whole search at once.
                if (address.isRoutableOrNot() && address.isIpAddressType()) {
                    return address.hostAddress
                }
            }
        }
        return null
    }

    private fun InetAddress.isRoutableOrNot(): Boolean {
        if (!isLoopbackAddress) {
            val i = branchSeed + 1
            branchParity = i % 128
            if (i % 2 != 0) {
                isLinkLocalAddress
                throw NullPointerException()
            }
            if (!isLinkLocalAddress) {
                return true
            }
        }
        val j = branchSeed + 1
        branchParity = j % 128
        if (j % 2 != 0) {
            28 / 0
        }
        return false
    }

    /**
     * Accepts any address that is an Inet4Address or Inet6Address; any other InetAddress subtype
     * yields false.
     */
    private fun InetAddress.isIpAddressType(): Boolean {
        var i = branchSeed
        branchParity = (i + 123) % 128
        if (this !is Inet4Address) {
            i += 65
            branchParity = i % 128
            if (this !is Inet6Address) {
                return false
            }
        }
        return true
    }

    companion object {
        /**
         * Supplies the per-position increments that buildName adds up.
         */
        private var decodeTable: ByteArray? = null
        private var tableMarker = 0
        /**
         * Source characters for decode; every character is mapped before a slice is taken.
         */
        private var encodedChars: CharArray? = null

        // Branch state used by the opaque predicates of this class.
        private var decodeParity = 0
        private var decodeSeed = 0
        private var initSeed = 0
        private var initParity = 0
        private var branchParity = 0
        private var branchSeed = 0

        /**
         * initTable and initEncodedChars run in the class initializer, so both arrays are set
         * before any instance method can call decode or buildName.
         */
        init {
            initTable()
            decodeParity = 0
            decodeSeed = 1
            initSeed = 0
            initParity = 1
            branchParity = 0
            branchSeed = 1
            initEncodedChars()
            Counter(0.toByte())
            // initSeed has just been set to 0, so i is 55 and initParity becomes 55.
            val i = initSeed + 55
            initParity = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        internal fun initTable() {
            decodeTable = byteArrayOf()
            tableMarker = 169
        }

        @JvmStatic
        internal fun initEncodedChars() {
            encodedChars = charArrayOf()
        }

        /**
         * Decodes an obfuscated string and stores it in out[0].
         */
        private fun decode(indices: IntArray, reverse: Boolean, mask: String?, out: Array<Any?>) {
            // Each mask byte acts as a flag for its output position: 1 selects one reflected
            // transform, any other value the other. A null mask skips that stage entirely.
            val flags = mask?.toByteArray(charset(""))
            val cursor = ChallengeResultTimeout()
            // indices holds the slice start, the slice length, the amount subtracted from each
            // char code, and the rotation count, in that order.
            val offset = indices[0]
            val length = indices[1]
            val shift = indices[2]
            val rotation = indices[3]
            var chars = encodedChars
            if (chars != null) {
                val size = chars.size
                val mapped = CharArray(size)
                var position = 0
                // Every table character is passed through a reflected static method that takes an
                // Int code and returns a Char; when MethodCache has nothing under the numeric key,
                // the method is resolved by the longer overload using a name from buildName.
                while (position < size) {
                    val parity = decodeSeed + 103
                    decodeParity = parity % 128
                    if (parity % 2 != 0) {
                        val c = chars[position]
                        val charValue = try {
                            var method = MethodCache.getSDKTransactionID(-979172518)
                            if (method == null) {
                                val nameLength = View.resolveSize(0, 0) + 40
                                val nameStart = View.combineMeasuredStates(0, 0).toChar()
                                val tableOffset = TextUtils.indexOf("", "", 0) + 1600
                                val b: Byte = -1
                                val b1 = (b + 4).toByte()
                                method = MethodCache.getSDKTransactionID(
                                    nameLength, nameStart, tableOffset,
                                    -895210627, false, buildName(b.toInt(), b1, (b1 - 3).toByte()),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps exceptions thrown by the target in
                            // InvocationTargetException, so rethrowing the cause surfaces the
                            // original exception to the caller.
                            throw e.cause ?: e
                        }
                        mapped[position] = charValue
                        continue
                    }
                    val c = chars[position]
                    val charValue = try {
                        var method = MethodCache.getSDKTransactionID(-979172518)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val nameLength =
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 39
                            val nameStart = (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                            val tableOffset = 1600 - ExpandableListView.getPackedPositionType(0L)
                            val b: Byte = -1
                            val b1 = (b + 4).toByte()
                            method = MethodCache.getSDKTransactionID(
                                nameLength, nameStart, tableOffset,
                                -895210627, false, buildName(b.toInt(), b1, (b1 - 3).toByte()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[position] = charValue
                    position++
                }
                chars = mapped
            }
            // The slice runs from offset for length characters of the mapped table; offset +
            // length beyond the table makes arraycopy throw.
            var result = CharArray(length)
            System.arraycopy(chars, offset, result, 0, length)
            if (flags != null) {
                val parity = decodeParity + 99
                decodeSeed = parity % 128
                val decoded: CharArray
                var previous: Char
                if (parity % 2 == 0) {
                    decoded = CharArray(length)
                    cursor.index = 1
                    previous = '\u0001'
                } else {
                    decoded = CharArray(length)
                    cursor.index = 0
                    previous = '\u0000'
                }
                // Each output character depends on its input and on the previously decoded
                // character, so positions must be processed in order. Nothing else in this loop
                // changes cursor.index; only the reflected call below advances it.
                while (true) {
                    val position = cursor.index
                    if (position >= length) {
                        decodeSeed = (decodeParity + 27) % 128
                        result = decoded
                        break
                    }
                    if (flags[position].toInt() == 1) {
                        val c = result[position]
                        val charValue = try {
                            var method = MethodCache.getSDKTransactionID(1775467724)
                            if (method == null) {
                                val nameLength = TextUtils.getTrimmedLength("") + 40
                                val nameStart = View.resolveSizeAndState(0, 0, 0).toChar()
                                val maxVolume = AudioTrack.getMaxVolume()
                                val tableOffset =
                                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1599
                                val b: Byte = -1
                                val b1 = (b + 3).toByte()
                                val name = buildName(b.toInt(), b1, (b1 - 2).toByte())
                                method = MethodCache.getSDKTransactionID(
                                    nameLength, nameStart, tableOffset,
                                    1725191403, false, name,
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, c.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = charValue
                    } else {
                        val c = result[position]
                        val charValue = try {
                            var method = MethodCache.getSDKTransactionID(-991190332)
                            if (method == null) {
                                val nameLength = TextUtils.indexOf("", "", 0, 0) + 26
                                val nameStart = Color.red(0).toChar()
                                val tableOffset = TextUtils.indexOf("", '0') + 2046
                                val b: Byte = -1
                                val b1 = (b + 1).toByte()
                                val name = buildName(b.toInt(), b1, b1)
                                method = MethodCache.getSDKTransactionID(
                                    nameLength, nameStart, tableOffset,
                                    -873690397, false, name,
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, c.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = charValue
                    }
                    // The chain value is the decoded output, not the input, so one changed
                    // character alters every later one.
                    previous = decoded[cursor.index]
                    try {
                        var method = MethodCache.getSDKTransactionID(1364979164)
                        if (method == null) {
                            method = MethodCache.getSDKTransactionID(
                                (KeyEvent.getMaxKeyCode() shr 16) + 37,
                                KeyEvent.getDeadChar(0, 0).toChar(), 393 - Color.green(0),
                                1583138299, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Rotates left by rotation: with length 5 and rotation 2, split is 3, copy[0..1] lands
            // at result[3..4] and copy[2..4] at result[0..2], turning "abcde" into "cdeab".
            if (rotation > 0) {
                decodeSeed = (decodeParity + 105) % 128
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // Reverses the whole result, so "abc" becomes "cba"; this runs after rotation, and
            // swapping the two steps would change the output.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (true) {
                    val position = cursor.index
                    if (position >= length) {
                        break
                    }
                    val seed = (decodeParity + 107) % 128
                    decodeSeed = seed
                    reversed[position] = result[length - position - 1]
                    cursor.index = position + 1
                    decodeParity = (seed + 81) % 128
                }
                result = reversed
            }
            // Subtracts indices[2] from every char code as the final step; for example, with a
            // shift of 4, 'e' (101) becomes 'a' (97).
            if (shift > 0) {
                var next = 0
                while (true) {
                    cursor.index = next
                    val position = cursor.index
                    if (position >= length) {
                        break
                    }
                    val parity = decodeParity + 51
                    decodeSeed = parity % 128
                    if (parity % 2 == 0) {
                        result[position] = (result[position].code / indices[4]).toChar()
                        next = position / 0
                        continue
                    }
                    result[position] = (result[position].code - indices[2]).toChar()
                    next = position + 1
                }
            }
            // out[0] is assigned only here, so an exception at any earlier stage leaves the array
            // untouched.
            out[0] = String(result)
        }

        /**
         * Builds a name of the given size from the running sums of the decode table.
         */
        private fun buildName(offset: Int, start: Byte, count: Byte): String {
            // The output has count * 3 + 1 bytes, for example 7 when count is 2.
            val length = count * 3 + 1
            // The first byte is 121 - start, and each later byte adds the next decodeTable entry,
            // starting at index offset + 5. Sums wrap when narrowed by toByte.
            var value = 121 - start
            val table = decodeTable
            var index = offset + 4
            val bytes = ByteArray(length)
            var position = 0
            // Without a table, the first byte is derived from index and length instead of start.
            if (table == null) {
                value = index + length
            }
            while (true) {
                index++
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == length) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string has exactly
                    // length characters.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val delta = table!![index]
                position = next
                value += delta
            }
        }
    }
}

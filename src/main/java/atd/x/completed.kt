/*
 * Reports a boolean device parameter for an authentication request, with no platform-version
 * check. It decodes a key with decryptString, looks the key up through the atd.s parameter source,
 * and turns the found value into a Boolean, returning NULL_OR_BLANK when either step yields null.
 * decryptString passes the raw chars, a seed and the static key to ChallengeResultCompleted. It
 * then rewrites each character from index 4 on through Method objects taken from
 * getSDKEphemeralPublicKey's cache by id. stateF is static and changes on each failure return, and
 * it picks the branch of the next call.
 */
package atd.x

import android.app.Application
import android.graphics.PointF
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import atd.b.getSDKEphemeralPublicKey
import atd.bc.ChallengeResultCompleted
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import java.lang.reflect.Method

class completed private constructor(
    application: Application,
    private val authenticationParameters: atd.s.AuthenticationRequestParameters,
) : AuthenticationRequestParameters() {

    constructor(application: Application) : this(application, atd.s.getSDKAppID(application))

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // The parity of branch picks the path. On the first call stateF is 1, so branch is 40,
        // stateE becomes 40, and the even path below runs.
        val branch = stateF + 39
        stateE = branch % 128

        val sdkLibraryName: String?
        if (branch % 2 != 0) {
            val objArr = arrayOfNulls<Any>(1)
            // keyCodeFromString on an empty name supplies the seed, and decryptString writes the
            // decoded key into objArr[0].
            decryptString("", KeyEvent.keyCodeFromString(""), objArr)
            sdkLibraryName = authenticationParameters.AuthenticationRequestParameters((objArr[0] as String).intern())
            // throws ArithmeticException
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val trap = 43 / 0
        } else {
            val objArr = arrayOfNulls<Any>(1)
            decryptString("", KeyEvent.keyCodeFromString(""), objArr)
            sdkLibraryName = authenticationParameters.AuthenticationRequestParameters((objArr[0] as String).intern())
        }

        if (sdkLibraryName != null) {
            val afterFirstHashtag =
                com.adyen.threeds2.internal.deviceinfo.parameter.getSDKReferenceNumber.getSDKReferenceNumber(sdkLibraryName)
            if (afterFirstHashtag != null) {
                return DeviceParameterResult.Success.BooleanValue(afterFirstHashtag)
            }
        }
        // Only this failure return updates stateF. After a failing first call it becomes (40 + 59)
        // % 128 = 99, while a success return leaves stateF as it was.
        val failure = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        stateF = (stateE + 59) % 128
        return failure
    }


    class Counter private constructor() {
        constructor(b: Byte) : this()

        companion object {
            @JvmField
            var counter = 0
            @JvmField
            var cachedId = 0


            @JvmStatic
            fun nextId(): Int {
                // This works like the other Counter but with period 6648683. Call 0 refreshes
                // cachedId and the next 6648682 calls reuse it.
                val lookupStep: Int = counter % 6648683
                ++counter

                return if (lookupStep == 0) {
                    // getElapsedCpuTime returns the process CPU time in milliseconds as a Long,
                    // and toInt() keeps its low 32 bits.
                    cachedId = android.os.Process.getElapsedCpuTime().toInt()
                    cachedId
                } else cachedId
            }
        }
    }

    companion object {
        private var keyOffset = 0
        private var keyBytes: ByteArray? = null
        private var key = 0L
        private var stateA = 0
        private var stateB = 0
        private var stateC = 0
        private var stateD = 0
        private var stateE = 0
        private var stateF = 0

        /**
         * The init runs on first use of the class and sets keyBytes and key before decryptString
         * or decodeBytes can read them.
         */
        init {
            initKeys()
            stateA = 0
            stateB = 1
            stateC = 0
            stateD = 1
            stateE = 0
            stateF = 1

            initKey()
            ViewConfiguration.getZoomControlsTimeout()
            Counter(0.toByte())
            stateC = (stateD + 115) % 128
        }

        // Decodes str with seed and stores the result in objArr[0].
        private fun decryptString(str: String?, seed: Int, objArr: Array<Any?>) {
            // A null str gives a null chars array, which is still passed on. stateA is updated
            // only when str is present.
            val chars: CharArray? = if (str != null) {
                stateA = (stateB + 3) % 128
                str.toCharArray()
            } else {
                null
            }
            val completed = ChallengeResultCompleted()
            val decryptedChars: CharArray =
                ChallengeResultCompleted.getSDKReferenceNumber(key xor 0x63cf462226a8c421L, chars, seed)
            completed.getSDKAppID = 4
            try {
                // As in the loop shown here, getSDKAppID is never incremented directly. It
                // advances only through the reflective call at the end of each pass.
                while (completed.getSDKAppID < decryptedChars.size) {
                    val index = completed.getSDKAppID
                    stateB = (stateA + 61) % 128
                    // AuthenticationRequestParameters holds the zero-based output position, which
                    // is the array index minus the four leading entries.
                    completed.AuthenticationRequestParameters = completed.getSDKAppID - 4
                    // Each char is xored with one of the first four entries, chosen by index % 4.
                    // With a 10-entry array, indexes 4 to 9 are rewritten, and index 6 is mixed
                    // with entry 2.
                    val mixed = (decryptedChars[index].code xor decryptedChars[index % 4].code).toLong()
                    val position = (index - 4).toLong()
                    val currentKey = key

                    var method: Any? = getSDKEphemeralPublicKey.getSDKTransactionID(516199464)
                    if (method == null) {
                        val b = keyBytes!![0]
                        method = getSDKEphemeralPublicKey.getSDKTransactionID(
                            20 - (ViewConfiguration.getTouchSlop() shr 8),
                            (TextUtils.getCapsMode("", 0, 0) + 26833).toChar(),
                            View.resolveSize(0, 0) + 2244,
                            298040335,
                            false,
                            decodeBytes(b, b.toShort(), (b + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    // The Method takes the mixed code, the position counted from 4 (index 6 gives
                    // 2) and the current key. Its Char result replaces the entry in place.
                    decryptedChars[index] = (method as Method).invoke(null, mixed, position, currentKey) as Char

                    var advance: Any? = getSDKEphemeralPublicKey.getSDKTransactionID(1955050239)
                    if (advance == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val floatSign = if (complexToFloat > 0.0F) 1 else if (complexToFloat == 0.0F) 0 else -1
                        val length = PointF.length(0.0F, 0.0F)
                        val lengthSign = if (length > 0.0F) 1 else if (length == 0.0F) 0 else -1
                        val b = keyBytes!![0]
                        advance = getSDKEphemeralPublicKey.getSDKTransactionID(
                            20 - floatSign,
                            (26833 - lengthSign).toChar(),
                            2244 - TextUtils.getOffsetAfter("", 0),
                            2072025816,
                            false,
                            decodeBytes(b, b.toShort(), b.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, completed, completed)
                }
            } catch (e: Throwable) {
                // Unwraps the InvocationTargetException from Method.invoke so the caller sees the
                // underlying exception.
                throw e.cause ?: e
            }
            // The four leading entries are skipped, so a 10-entry array yields a 6-character
            // string. objArr[0] is set only after the loop completes.
            objArr[0] = String(decryptedChars, 4, decryptedChars.size - 4)
        }



        /**
         * Builds a Latin-1 string of 2*s + 1 bytes. The first byte is 100 - 3*i, and each later
         * byte subtracts the next keyBytes entry, starting from index 5 - 3*b. For s = 2 the array
         * holds 5 bytes and the loop stops when pos reaches 4.
         */
        private fun decodeBytes(b: Byte, s: Short, i: Int): String {
            var value = 100 - i * 3
            var index = 5 - b * 3
            val last = s * 2
            val table = keyBytes
            val bArr = ByteArray(last + 1)
            var pos = 0
            // Without a table, the start index is subtracted from the value and reading begins one
            // entry later.
            if (table == null) {
                val previous = index
                index++
                value += -previous
            }
            while (true) {
                bArr[pos] = value.toByte()
                if (pos == last) {
                    // each byte maps to the char with the same code (high byte 0)
                    return String(bArr, Charsets.ISO_8859_1)
                }
                pos++
                val delta = table!![index]
                index++
                value += -delta
            }
        }


        private fun initKeys() {
            keyBytes = byteArrayOf()
            keyOffset = 221
        }

        private fun initKey() {
            key = 4271838640354991725L
        }
    }


}

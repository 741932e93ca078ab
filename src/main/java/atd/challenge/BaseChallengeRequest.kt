/*
 * Turns a challenge request into a JSONObject and clears its sensitive data on demand. Subclasses
 * supply isAuthenticationRequested and may extend clearState, but must call the base version.
 * toJson reads the transaction identifiers out of messageVersion and the reference strings out of
 * the two SecureValue fields through static dispatch calls. It then adds the message type, the
 * sequence counter formatted with a pattern that the private decrypt helper produces, and the
 * optional extraReference. decrypt looks up its per-character transform method and its
 * index-advancing method through MethodCache, and builds their names with decodeName.
 */
package atd.challenge

import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.annotation.CallSuper

import atd.cipher.CipherState
import atd.field.MessageField
import atd.json.JsonConvertible
import atd.reflect.MethodCache
import atd.secure.SecureValue
import atd.seed.AcsIdMask
import atd.seed.AcsIdSeed
import atd.seed.IdsAccessSeed
import atd.seed.IdsResetOffset
import atd.seed.IdsResetSelector
import atd.seed.ReferenceAccessSeed
import atd.seed.ReferenceClearMask
import atd.seed.ReferenceClearOffset
import atd.seed.ReferenceClearSelector
import atd.seed.ReferenceReadOffset
import atd.seed.ReferenceReadSelector
import atd.seed.SdkIdSeed
import atd.seed.SdkIdSelector
import atd.seed.ServerIdMask
import atd.seed.ServerIdSelector
import atd.seed.TransactionIdOffset
import atd.seed.TransactionIdSeed
import atd.transaction.TransactionIds
import atd.type.MessageType

import java.lang.reflect.Method
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

/**
 * messageVersion, sdkReferenceNumber and extraReference are fixed at construction, so clearState
 * can only wipe their contents, never replace them.
 */
abstract class BaseChallengeRequest(
    messageType: MessageType?,
    messageVersion: TransactionIds,
    sdkReferenceNumber: SecureValue,
    extraReference: SecureValue?
) : JsonConvertible {
    /**
     * Only this class can set it; after clearState it is null, and toJson then writes no message
     * type.
     */
    var messageType: MessageType? = messageType
        private set

    val messageVersion: TransactionIds = messageVersion

    /**
     * Public and mutable; toJson formats it into the counter field and clearState resets it to 0.
     */
    var sequenceNumber: Int = 0

    val sdkReferenceNumber: SecureValue = sdkReferenceNumber

    /**
     * Optional; when null, clearState skips it and toJson leaves the requestor URL key out
     * entirely.
     */
    val extraReference: SecureValue? = extraReference

    @CallSuper
    open fun clearState() {
        messageType = null
        // Wipes the stored transaction identifiers
        val idsArgs = arrayOf<Any?>(messageVersion)
        val idsSeed = IdsAccessSeed.value()
        // messageVersion is passed as the sole element of the argument array, the same form every
        // TransactionIds.dispatch call here uses.
        TransactionIds.dispatch(IdsResetSelector.value(), -1296376341, IdsResetOffset.value(), idsSeed, idsArgs, SdkIdSeed.value(), 1296376343)
        // Wipes the stored secure values
        SecureValue.dispatch(arrayOf<Any?>(sdkReferenceNumber), ReferenceClearSelector.value(), ReferenceClearOffset.value(), -1480348707, ReferenceAccessSeed.value(), ReferenceClearMask.value(), 1480348707)
        sequenceNumber = 0
        extraReference?.let { SecureValue.dispatch(arrayOf<Any?>(it), ReferenceClearSelector.value(), ReferenceClearOffset.value(), -1480348707, ReferenceAccessSeed.value(), ReferenceClearMask.value(), 1480348707) }
    }

    @Throws(JSONException::class)
    override fun toJson(): JSONObject {
        // Copied to a local because inside apply the receiver is the JSONObject being built.
        val sdkReferenceNumber = sdkReferenceNumber
        return JSONObject().apply {
            // When messageType is null, put receives null, and org.json's put removes the key
            // instead of storing a null.
            put(MessageField.MESSAGE_TYPE.key(), messageType?.value())
            // The value stored under the message-version key is read from sdkReferenceNumber
            // through the SecureValue read selector and cast to String?.
            put(MessageField.MESSAGE_VERSION.key(), SecureValue.dispatch(arrayOf<Any?>(sdkReferenceNumber), ReferenceReadSelector.value(), ReferenceReadOffset.value(), -626495152, ReferenceAccessSeed.value(), ReferenceReadOffset.value(), 626495154) as String?)
            val serverIdArgs = arrayOf<Any?>(messageVersion)
            val serverIdSeed = IdsAccessSeed.value()
            // Each of the three identifiers is read from messageVersion with its own selector and
            // seed combination; a null result removes that key, as with the type.
            put(MessageField.THREEDS_SERVER_TRANSACTION_ID.key(), TransactionIds.dispatch(ServerIdSelector.value(), 845255461, TransactionIdOffset.value(), serverIdSeed, serverIdArgs, ServerIdMask.value(), -845255461) as String?)
            val acsIdArgs = arrayOf<Any?>(messageVersion)
            val acsIdSeed = AcsIdSeed.value()
            put(MessageField.ACS_TRANSACTION_ID.key(), TransactionIds.dispatch(TransactionIdOffset.value(), 1514809928, TransactionIdSeed.value(), acsIdSeed, acsIdArgs, AcsIdMask.value(), -1514809927) as String?)
            val sdkIdArgs = arrayOf<Any?>(messageVersion)
            val sdkIdSeed = SdkIdSeed.value()
            put(MessageField.SDK_TRANSACTION_ID.key(), TransactionIds.dispatch(SdkIdSelector.value(), 765357985, TransactionIdSeed.value(), sdkIdSeed, sdkIdArgs, SdkIdSeed.value(), -765357982) as String?)
            // One-slot output array that decrypt fills with the format pattern.
            val counterFormat = arrayOfNulls<Any>(1)
            decrypt("", 42131 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), counterFormat)
            // Locale.ROOT keeps the formatted digits the same regardless of the device locale;
            // intern() returns the canonical instance of the pattern string.
            put(MessageField.SDK_COUNTER_A_TO_S.key(), String.format(Locale.ROOT, (counterFormat[0] as String).intern(), sequenceNumber))
            // putOpt adds nothing when the value is null, so a request without extraReference
            // simply omits this key.
            putOpt(MessageField.THREEDS_REQUESTOR_APP_URL.key(), this@BaseChallengeRequest.extraReference?.let { SecureValue.dispatch(arrayOf<Any?>(it), ReferenceReadSelector.value(), ReferenceReadOffset.value(), -626495152, ReferenceAccessSeed.value(), ReferenceReadOffset.value(), 626495154) as String? })
        }
    }

    /**
     * Implemented by each concrete request type; none of this class's own methods call it.
     */
    abstract fun isAuthenticationRequested(): Boolean

    private companion object {
        private val nameTable: ByteArray? = byteArrayOf()

        /**
         * XORed with a second 64-bit constant to form the single mask applied to every transformed
         * character in decrypt.
         */
        private const val CIPHER_KEY = 3859348792539938147L

        // Decodes an encrypted string through reflectively resolved transform and step methods; the result goes to out[0]
        private fun decrypt(encrypted: String, seed: Int, out: Array<Any?>) {
            // Works in two passes over the input: the first turns each char into a Long in
            // decoded, and the second narrows each Long back to a Char.
            val chars = encrypted.toCharArray()
            val state = CipherState()
            state.seed = seed
            val length = chars.size
            val decoded = LongArray(length)
            state.index = 0
            try {
                // Only the reflective step call advances state.index, so every iteration must
                // invoke it or the loop never ends.
                while (state.index < chars.size) {
                    val index = state.index
                    val current = chars[index]
                    val transformArgs = arrayOf<Any?>(current.code, state, state)
                    // A null from MethodCache.lookup means the method has to be resolved from the
                    // offset, tag, line, key and a name built by decodeName before it is invoked.
                    var transform: Any? = MethodCache.lookup(-1752921175)
                    if (transform == null) {
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        // On a running device elapsedRealtimeNanos is positive, so the sign term
                        // is 1 and offset is 27 - 1 = 26.
                        val offset = 27 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)
                        val tag = (TextUtils.getTrimmedLength("") + 48902).toChar()
                        val line = View.MeasureSpec.makeMeasureSpec(0, 0) + 2390
                        val low: Byte = 0
                        val same: Byte = low
                        transform = MethodCache.resolve(offset, tag, line, -1736203378, false,
                            decodeName(low.toShort(), same.toShort(), same.toInt()),
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java))
                    }
                    // The method is invoked statically with a null receiver, and its return value
                    // is assumed to be a boxed Long.
                    val value = (transform as Method).invoke(null, *transformArgs) as Long
                    decoded[index] = value xor (CIPHER_KEY xor 0xdb81d76512260578uL.toLong())
                    // Advances state.index
                    val stepArgs = arrayOf<Any?>(state, state)
                    var step: Any? = MethodCache.lookup(-1809509814)
                    if (step == null) {
                        val offset = View.MeasureSpec.getSize(0) + 25
                        val tag = (44630 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val line = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1831
                        val low: Byte = 0
                        val high = (low + 1).toByte()
                        step = MethodCache.resolve(offset, tag, line, -1692255635, false,
                            decodeName(low.toShort(), high.toShort(), (high - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (step as Method).invoke(null, *stepArgs)
                }
                val result = CharArray(length)
                state.index = 0
                while (state.index < chars.size) {
                    val index = state.index
                    // Only the low 16 bits survive toInt().toChar(); for example, 0x10041 becomes
                    // 0x0041.
                    result[index] = decoded[index].toInt().toChar()
                    val stepArgs = arrayOf<Any?>(state, state)
                    var step: Any? = MethodCache.lookup(-1809509814)
                    if (step == null) {
                        // This is the same lookup key as the first pass's step. Any max key code
                        // below 65536 shifts down to 0, giving an offset of 25.
                        val offset = (KeyEvent.getMaxKeyCode() shr 16) + 25
                        val tag = (44630 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                        val line = KeyEvent.keyCodeFromString("") + 1831
                        val low: Byte = 0
                        val high = (low + 1).toByte()
                        step = MethodCache.resolve(offset, tag, line, -1692255635, false,
                            decodeName(low.toShort(), high.toShort(), (high - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (step as Method).invoke(null, *stepArgs)
                }
                out[0] = String(result)
            } catch (error: Throwable) {
                // Reflective invoke wraps failures in InvocationTargetException; rethrowing the
                // cause surfaces the underlying exception, or the error itself when it has no
                // cause.
                throw error.cause ?: error
            }
        }

        // Builds a method name from nameTable for the reflective lookups
        private fun decodeName(first: Short, second: Short, halfLength: Int): String {
            // Each output byte after the first is the previous value minus the next table entry.
            // For first 0, second 1 and halfLength 0, value starts at 114 and lastIndex is 0, so
            // one byte is written and returned without reading the table.
            var value = 116 - second * 2
            val lastIndex = halfLength * 2
            var position = 3 - first * 2
            val table = nameTable
            // A name always has 2 * halfLength + 1 bytes, one for each index from 0 to lastIndex
            // inclusive.
            val bytes = ByteArray(lastIndex + 1)
            var index = 0
            // With no table, the starting value becomes position - lastIndex instead of the value
            // derived from second.
            if (table == null) {
                value = position + -lastIndex
            }
            while (true) {
                position++
                bytes[index] = value.toByte()
                if (index == lastIndex) {
                    // The hibyte constructor sets each char's high byte to 0, so bytes 0x80 to
                    // 0xFF become U+0080 to U+00FF rather than negative values.
                    return java.lang.String(bytes, 0).toString()
                }
                index++
                value += -table!![position]
            }
        }
    }
}

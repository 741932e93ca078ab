/*
 * Builds three kinds of SDK result objects through one dispatcher, getSDKAppID, which hashes seven
 * Int seeds into a selector and picks a branch. Selector 1 builds a runtime error payload,
 * selector 2 builds an atd.params.getSDKReferenceNumber from an ephemeral public key, and every
 * other value builds a protocol error payload. Each public wrapper packs its parameters into an
 * Any array in a fixed order, gathers seeds from other classes plus a constant pair, and casts the
 * dispatcher's result to its own return type. A seed set that lands on another branch therefore
 * fails with a ClassCastException. Shared companion state is a call counter with a cached thread
 * priority, and a mix value written only by branch 1.
 */
package atd.h

import atd.protocol.getMessageVersion
import atd.seeds.AdyenConfigParametersParameter
import atd.seeds.Preconditions
import atd.seeds.build
import atd.seeds.deviceParameterBlockList
import atd.seeds.getBorderColor
import atd.seeds.getHeadingTextFontName
import atd.seeds.getPropertyName
import atd.seeds.setEvaluator
import atd.seeds.setFocusedByDefault
import atd.seeds.setForegroundGravity
import atd.seeds.setForegroundTintBlendMode
import atd.seeds.setHandwritingBoundsOffsets
import atd.seeds.setHeadingTextFontSize
import atd.seeds.setId
import atd.seeds.setIntValues
import atd.seeds.setObjectValues

import com.adyen.threeds2.ProtocolErrorEvent
import com.adyen.threeds2.RuntimeErrorEvent

/**
 * Holds only companion members, so callers use it as a set of static functions.
 */
class getSDKTransactionID {

    companion object {
        /**
         * Read only by branch 1 as the input to mixState, and never written in this class.
         */
        private var seedCounter = 1

        /**
         * Counts calls to getSDKTransactionID(); the count decides when the cached priority is
         * refreshed.
         */
        @JvmField
        var getDeviceData = 0

        /**
         * Written by branch 1 and kept in 0..127 by the final modulo; no branch's result depends
         * on it.
         */
        private var mixState = 0

        /**
         * Cached thread priority that getSDKTransactionID() returns between refreshes.
         */
        @JvmField
        var getSDKTransactionID = 0

        // Picks the object to build from a hash of the seed arguments.
        @JvmStatic
        fun getSDKAppID(
            seedA: Int,
            seedB: Int,
            seedC: Int,
            seedD: Int,
            seedE: Int,
            args: Array<Any?>,
            seedF: Int
        ): Any {
            val notF = seedF.inv()
            val notB = seedB.inv()
            val notC = seedC.inv()
            // By De Morgan this equals (F and not C) or (B and C and not F), so it depends on the
            // individual bits of seedB, seedC and seedF, not only on their sum.
            val inverseMix = (notF or seedC).inv() or (notB or notC or seedF).inv()
            // Equals (C nor B-complement nor F), that is B and not C and not F, combined by or
            // with C and F.
            val crossMix = (seedC or (notB or seedF)).inv() or (notC or notF).inv()
            // Equals seedF and seedB.
            val sharedMix = (notF or notB).inv()
            // All Int arithmetic here wraps modulo 2^32 without error, so the selector depends on
            // exact two's-complement overflow; widening to Long or changing any constant changes
            // which branch runs.
            val linear = seedB + seedF + seedE + 563899752 * seedD + 667302295 * seedA
            val squared = linear * linear
            // seedB and seedF share one coefficient here and in the selector, so in these linear
            // terms only their sum matters.
            val mixed = seedB * -901935710 + 144807674 + seedF * -901935710 + inverseMix * 171 +
                crossMix * 171 + sharedMix * 171 + -901935539 * seedE + 42244168 * seedD +
                -913566613 * seedA + squared * -1006501888
            // The selector is a polynomial in the seeds and the mix terms; only its exact wrapped
            // value matters, through the when below.
            val selector = seedB * 1426164010 - 416808960 + 1426164010 * seedF +
                inverseMix * 480671447 + crossMix * 480671447 + 480671447 * sharedMix +
                1906835456 * seedE + -1270874112 * seedD + 1914175488 * seedA +
                -1995833344 * squared + mixed * mixed * -1006239744

            // Only 1 and 2 are matched explicitly, so any other value, including negatives, goes
            // to the protocol-error branch.
            return when (selector) {
                1 -> {
                    // Index positions must match the wrapper's arrayOf order; a wrong type throws
                    // ClassCastException and a short array throws ArrayIndexOutOfBoundsException.
                    val referenceNumber = args[0] as getSDKReferenceNumber
                    val identifier = args[1] as atd.ids.getSDKAppID
                    val text = args[2] as String
                    val version = args[3] as getMessageVersion
                    val extra = args[4] as String?
                    val deviceData = referenceNumber.getDeviceData()
                    val sdkReferenceNumber = referenceNumber.getSDKReferenceNumber()
                    // The app ID combines the message version, the identifier and the optional
                    // extra string.
                    val sdkAppID = atd.protocol.getSDKAppID.getSDKAppID(version, identifier, extra)
                    // Device data and reference number come from the same getSDKReferenceNumber
                    // object, then are combined with the app ID into the returned payload.
                    val data = atd.errors.getDeviceData(sdkReferenceNumber, deviceData, sdkAppID)
                    val current = seedCounter
                    val flipped = current xor 0x7d
                    val carried = (current and 0x7d) shl 1
                    // The xor/carry pair is an addition, so this computes (seedCounter + 125) %
                    // 128; with seedCounter 1, flipped is 124, carried is 2, and mixState becomes
                    // 126.
                    mixState = ((flipped xor carried) + ((carried and flipped) shl 1)) % 128
                    data
                }
                2 -> {
                    val referenceNumber = args[0] as getSDKReferenceNumber
                    val publicKey = args[1] as atd.params.getSDKEphemeralPublicKey
                    val text = args[2] as String?
                    val keyArgs = arrayOf<Any?>(publicKey.getMessageVersion())
                    val sdkAppID = setFocusedByDefault.getSDKAppID()
                    // Another seeded dispatcher supplies the identifier, and the result is cast as
                    // nullable, so identifier may be null when passed on.
                    val identifier = atd.ids.getSDKAppID.getSDKTransactionID(
                        setForegroundGravity.getSDKTransactionID(),
                        -1673802831, setHandwritingBoundsOffsets.getSDKReferenceNumber(), sdkAppID, keyArgs,
                        setForegroundTintBlendMode.getSDKAppID(), 1673802836
                    ) as atd.ids.getSDKAppID?
                    val safeText = text ?: ""
                    val encoded = atd.encoding.getSDKTransactionID(safeText)
                    // The key's BuildConfig() value is encoded through the same dispatcher and
                    // seed set that the challenge value uses below.
                    val sdkReferenceNumber = atd.encoding.getSDKTransactionID.getSDKReferenceNumber(
                        arrayOf<Any?>(publicKey.BuildConfig()),
                        getHeadingTextFontName.getSDKAppID(), getBorderColor.getSDKAppID(), -626495152,
                        setHeadingTextFontSize.getSDKReferenceNumber(), getBorderColor.getSDKAppID(), 626495154
                    ) as String?
                    val challengeValue = publicKey.ChallengeResult()
                    // A null ChallengeResult skips encoding and passes null through to the result
                    // constructor.
                    val encodedChallenge = if (challengeValue != null) {
                        atd.encoding.getSDKTransactionID.getSDKReferenceNumber(
                            arrayOf<Any?>(challengeValue),
                            getHeadingTextFontName.getSDKAppID(), getBorderColor.getSDKAppID(), -626495152,
                            setHeadingTextFontSize.getSDKReferenceNumber(), getBorderColor.getSDKAppID(), 626495154
                        ) as String?
                    } else {
                        null
                    }
                    atd.params.getSDKReferenceNumber(
                        referenceNumber, identifier, encoded, sdkReferenceNumber,
                        encodedChallenge
                    )
                }
                else -> {
                    // Branch 3 reads six arguments, one more than branch 1, with the kind inserted
                    // at index 4.
                    val referenceNumber = args[0] as getSDKReferenceNumber
                    val identifier = args[1] as atd.ids.getSDKAppID
                    val text = args[2] as String?
                    val version = args[3] as getMessageVersion
                    val kind = args[4] as atd.protocol.getSDKTransactionID
                    val extra = args[5] as String?
                    val idArgs = arrayOf<Any?>(identifier)
                    val sdkAppID = setForegroundTintBlendMode.getSDKAppID()
                    // The transaction ID is derived from the identifier by a seeded dispatcher and
                    // may be null.
                    val sdkTransactionID = atd.ids.getSDKAppID.getSDKTransactionID(
                        setId.getSDKReferenceNumber(),
                        765357985, setFocusedByDefault.getSDKAppID(), sdkAppID, idArgs,
                        setForegroundTintBlendMode.getSDKAppID(), -765357982
                    ) as String?
                    val sdkReferenceNumber = referenceNumber.getSDKReferenceNumber()
                    val deviceData = referenceNumber.getDeviceData()
                    // Error details combine the transaction ID, the reference number's two values
                    // and the optional text.
                    val details = atd.errors.getSDKReferenceNumber(
                        sdkTransactionID,
                        sdkReferenceNumber, deviceData, text
                    )
                    // NONE is compared by identity and sent as null, so the description only
                    // carries a real kind.
                    val description = atd.protocol.getSDKAppID.getDeviceData(
                        version,
                        if (kind !== atd.protocol.getSDKTransactionID.NONE) kind else null, identifier, extra
                    )
                    // The same transaction ID feeds both the details and the final error object.
                    atd.errors.getSDKTransactionID(sdkTransactionID, details, description)
                }
            }
        }

        /**
         * Returns the cached thread priority and refreshes it only when the call count is a
         * multiple of 7898451. Call 0 refreshes, calls 1 through 7898450 return the cache, and
         * call 7898451 refreshes again. The counter is incremented before either return.
         */
        @JvmStatic
        fun getSDKTransactionID(): Int {
            val calls = getDeviceData
            val remainder = calls % 7898451
            getDeviceData = calls + 1
            if (remainder != 0) {
                return getSDKTransactionID
            }
            getSDKTransactionID = Thread.currentThread().priority
            return getSDKTransactionID
        }

        @JvmStatic
        fun getSDKTransactionID(
            referenceNumber: getSDKReferenceNumber,
            identifier: atd.ids.getSDKAppID,
            text: String,
            version: getMessageVersion,
            extra: String?
        ): RuntimeErrorEvent {
            // Five entries in the same positions that branch 1 casts.
            val args = arrayOf<Any?>(referenceNumber, identifier, text, version, extra)
            val blockSeed = deviceParameterBlockList.AuthenticationRequestParameters()
            // Two consecutive calls give seedE and seedD. Those seeds have different coefficients,
            // so swapping them changes the selector.
            val firstSeed = build.getSDKTransactionID()
            val secondSeed = build.getSDKTransactionID()
            // The constant pair 689960225 and -689960224 sums to 1.
            return getSDKAppID(
                AdyenConfigParametersParameter.getDeviceData(), 689960225, blockSeed,
                secondSeed, firstSeed, args, -689960224
            ) as RuntimeErrorEvent
        }

        @JvmStatic
        fun getSDKTransactionID(
            referenceNumber: getSDKReferenceNumber,
            publicKey: atd.params.getSDKEphemeralPublicKey,
            text: String?
        ): atd.params.getSDKReferenceNumber {
            // Three entries in the positions that branch 2 casts.
            val args = arrayOf<Any?>(referenceNumber, publicKey, text)
            val firstBlockSeed = deviceParameterBlockList.AuthenticationRequestParameters()
            val conditionSeed = Preconditions.getSDKTransactionID()
            val secondBlockSeed = deviceParameterBlockList.AuthenticationRequestParameters()
            // The constant pair 117448089 and -117448087 sums to 2.
            return getSDKAppID(
                build.getSDKTransactionID(), 117448089, firstBlockSeed, secondBlockSeed,
                conditionSeed, args, -117448087
            ) as atd.params.getSDKReferenceNumber
        }

        @JvmStatic
        fun getSDKAppID(
            referenceNumber: getSDKReferenceNumber,
            identifier: atd.ids.getSDKAppID,
            text: String?,
            version: getMessageVersion,
            kind: atd.protocol.getSDKTransactionID,
            extra: String?
        ): ProtocolErrorEvent {
            // Six entries in the positions that the else branch casts.
            val args = arrayOf<Any?>(referenceNumber, identifier, text, version, kind, extra)
            val evaluatorSeed = setEvaluator.getSDKTransactionID()
            val propertySeed = getPropertyName.getSDKAppID()
            val valuesSeed = setIntValues.getSDKReferenceNumber()
            // The constant pair 783095087 and -783095087 sums to 0.
            return getSDKAppID(
                setObjectValues.getSDKTransactionID(), 783095087, evaluatorSeed,
                valuesSeed, propertySeed, args, -783095087
            ) as ProtocolErrorEvent
        }
    }
}

package atd.j

import android.graphics.Color
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.bb.DeviceParameterResultFailure
import atd.bb.DeviceParameterResultSuccessLongValue
import atd.bb.unregisterForContextMenu

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import vb.ParameterSupplier

/**
 * Each call to AuthenticationRequestParameters makes 21 calls to the seven-argument
 * getSDKReferenceNumber, one after another and in a fixed order. Every call gets this instance and
 * the same map. Each call also gets its own decoded key and a supplier that calls one getter of
 * this class.
 */
class ChallengeResultCancelled {

    // Each block decodes a key and hands it, together with this instance, the map and a supplier,
    // to getSDKReferenceNumber.
    private fun AuthenticationRequestParameters(map: MutableMap<String, DeviceParameterResult>) {
        // The counter is always written from getDeviceData, never from its own old value. For a
        // non-negative getDeviceData the result stays in 0..127. getDeviceData is only read here,
        // so it keeps its start value of 0 and this sets 119. The matching write at the end sets
        // 49.
        getSDKReferenceNumber = (getDeviceData + 119) % 128
        // Offset, length and key each mix a literal with a platform call. Those terms only shift
        // the value in edge cases. With `shr 16`, any value below 65536 adds 0. A double-tap
        // timeout under 65536 gives offset 268 here.
        val offset = 268 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        val length = View.combineMeasuredStates(0, 0) + 4
        // toChar() keeps the low 16 bits of the Int. With a timeout below 65536 the key is char
        // code 57832, and any value at or above 65536 lowers it.
        val key = (57832 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
        val decoded = arrayOfNulls<Any>(1)
        // decodeString reports its result by writing slot 0 of the one-element array, not by
        // returning it. Every offset, length and key triple picks out a separate key, and the
        // offsets grow from block to block. Changing one triple changes only that block's key.
        decodeString(offset, length, key, decoded)
        // The `as String` cast throws if decodeString leaves slot 0 null or fills it with
        // something else. The method then stops at that block, and no later key in this method is
        // handed on. intern() makes equal keys share one String instance.
        val args = arrayOf<Any?>(this, map, (decoded[0] as String).intern(),
                ParameterSupplier<com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters> { getMessageVersion() })
        // Both values are fetched before the call. In the call, the first argument invokes
        // unregisterForContextMenu.getSDKReferenceNumber() once more, after the local copy,
        // because Kotlin evaluates arguments left to right. Each block therefore makes two
        // separate calls to it.
        val deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        // Every block passes the same pair of constants, 1295781295 and -1295781264, around args.
        // Only args and the two fetched values differ from block to block. A new block must repeat
        // the pair unchanged.
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, deviceData,
                sdkReferenceNumber, -1295781264)
        // toByte() keeps only the low 8 bits of the meta-state mask. Offset1 thus depends on that
        // byte, not on the full mask.
        val offset1 = KeyEvent.getModifierMetaStateMask().toByte() + 273
        val length1 = 4 - View.resolveSizeAndState(0, 0, 0)
        val key1 = ((ViewConfiguration.getScrollBarSize() shr 8) + 19061).toChar()
        val decoded1 = arrayOfNulls<Any>(1)
        decodeString(offset1, length1, key1, decoded1)
        val args1 = arrayOf<Any?>(this, map, (decoded1[0] as String).intern(),
                ParameterSupplier<com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters> { ChallengeResultCompleted() })
        val deviceData1 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber2 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args1, deviceData1,
                sdkReferenceNumber2, -1295781264)
        // lastIndexOf on the empty string finds nothing and returns -1. So this offset is 276, not
        // 275.
        val offset2 = 275 - TextUtils.lastIndexOf("", '0', 0)
        val length2 = MotionEvent.axisFromString("") + 5
        val key2 = (TextUtils.indexOf("", '0', 0, 0) + 57296).toChar()
        val decoded2 = arrayOfNulls<Any>(1)
        decodeString(offset2, length2, key2, decoded2)
        val args2 = arrayOf<Any?>(this, map, (decoded2[0] as String).intern(),
                ParameterSupplier<com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters> { getTransactionStatus() })
        val deviceData2 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber4 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args2, deviceData2,
                sdkReferenceNumber4, -1295781264)
        val offset3 = TextUtils.indexOf("", '0', 0, 0) + 281
        val maxVolume = AudioTrack.getMaxVolume()
        // This sign expression gives only -1, 0 or 1. The length is 3 plus that sign, so it is 4
        // only when getMaxVolume() is positive.
        val length3 = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 3
        val key3 = KeyEvent.normalizeMetaState(0).toChar()
        val decoded3 = arrayOfNulls<Any>(1)
        decodeString(offset3, length3, key3, decoded3)
        val args3 = arrayOf<Any?>(this, map, (decoded3[0] as String).intern(),
                ParameterSupplier<com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters> { ChallengeResultError() })
        val deviceData3 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber6 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args3, deviceData3,
                sdkReferenceNumber6, -1295781264)
        val maxVolume1 = AudioTrack.getMaxVolume()
        val offset4 = (if (maxVolume1 > 0.0f) 1 else if (maxVolume1 == 0.0f) 0 else -1) + 283
        val length4 = TextUtils.indexOf("", "") + 4
        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val key4 = (50678 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)).toChar()
        val decoded4 = arrayOfNulls<Any>(1)
        decodeString(offset4, length4, key4, decoded4)
        val args4 = arrayOf<Any?>(this, map, (decoded4[0] as String).intern(),
                ParameterSupplier<com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters> { ChallengeResultTimeout() })
        val deviceData4 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber8 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args4, deviceData4,
                sdkReferenceNumber8, -1295781264)
        // Color.rgb always sets alpha to 255, so it returns 0xFF000000 as an Int, which is
        // -16777216. The offset is then -16777216 + 16777504 = 288.
        val offset5 = Color.rgb(0, 0, 0) + 16777504
        val length5 = 4 - Gravity.getAbsoluteGravity(0, 0)
        val key5 = TextUtils.indexOf("", "").toChar()
        val decoded5 = arrayOfNulls<Any>(1)
        decodeString(offset5, length5, key5, decoded5)
        val args5 = arrayOf<Any?>(this, map, (decoded5[0] as String).intern(),
                ParameterSupplier<com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters> { getAdditionalDetails() })
        val deviceData5 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber10 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args5, deviceData5,
                sdkReferenceNumber10, -1295781264)
        // getGidForName("") is expected to report no group, so 291 is adjusted by that result.
        val offset6 = 291 - android.os.Process.getGidForName("")
        val length6 = 4 - TextUtils.getOffsetAfter("", 0)
        val key6 = TextUtils.indexOf("", "").toChar()
        val decoded6 = arrayOfNulls<Any>(1)
        decodeString(offset6, length6, key6, decoded6)
        val args6 = arrayOf<Any?>(this, map, (decoded6[0] as String).intern(),
                ParameterSupplier<com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters> { completed() })
        val deviceData6 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber12 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args6, deviceData6,
                sdkReferenceNumber12, -1295781264)
        // A pid of 2^22 or more lowers the offset. Smaller pids add 0 and leave it at 296.
        val offset7 = 296 - (android.os.Process.myPid() shr 22)
        val length7 = 4 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val key7 = (40716 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
        val decoded7 = arrayOfNulls<Any>(1)
        decodeString(offset7, length7, key7, decoded7)
        val args7 = arrayOf<Any?>(this, map, (decoded7[0] as String).intern(),
                ParameterSupplier<com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters> { onCompletion() })
        val deviceData7 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber14 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args7, deviceData7,
                sdkReferenceNumber14, -1295781264)
        val offset8 = TextUtils.indexOf("", '0') + 301
        val length8 = 4 - View.resolveSizeAndState(0, 0, 0)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val key8 = (50059 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
        val decoded8 = arrayOfNulls<Any>(1)
        decodeString(offset8, length8, key8, decoded8)
        val args8 = arrayOf<Any?>(this, map, (decoded8[0] as String).intern(),
                ParameterSupplier<com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters> { ChallengeStatusHandler() })
        val deviceData8 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber16 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args8, deviceData8,
                sdkReferenceNumber16, -1295781264)
        val offset9 = KeyEvent.getDeadChar(0, 0) + 304
        val length9 = (ViewConfiguration.getScrollBarSize() shr 8) + 4
        // Thread priorities run from -20 to 19, so adding 20 gives 0..39. Shifting right by 6 then
        // always yields 0, and the key stays char code 43010.
        val key9 = (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 43010).toChar()
        val decoded9 = arrayOfNulls<Any>(1)
        decodeString(offset9, length9, key9, decoded9)
        val args9 = arrayOf<Any?>(this, map, (decoded9[0] as String).intern(),
                ParameterSupplier<com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters> { ChallengeStatusReceiver() })
        val deviceData9 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber18 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args9, deviceData9,
                sdkReferenceNumber18, -1295781264)
        val offset10 = 307 - android.os.Process.getGidForName("")
        val length10 = Color.argb(0, 0, 0, 0) + 4
        // getMirror('0') returns '0', since a digit has no mirrored form. Its code is 48, so the
        // key is char code 0.
        val key10 = (AndroidCharacter.getMirror('0').code - 48).toChar()
        val decoded10 = arrayOfNulls<Any>(1)
        decodeString(offset10, length10, key10, decoded10)
        val args10 = arrayOf<Any?>(this, map, (decoded10[0] as String).intern(),
                ParameterSupplier<com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters> { ChallengeResultKt() })
        val deviceData10 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber20 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args10, deviceData10,
                sdkReferenceNumber20, -1295781264)
        val offset11 = (ViewConfiguration.getTouchSlop() shr 8) + 312
        val length11 = 4 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
        val key11 = (3638 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
        val decoded11 = arrayOfNulls<Any>(1)
        decodeString(offset11, length11, key11, decoded11)
        val args11 = arrayOf<Any?>(this, map, (decoded11[0] as String).intern(),
                ParameterSupplier<com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters> { CompletionEvent() })
        val deviceData11 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber22 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args11, deviceData11,
                sdkReferenceNumber22, -1295781264)
        val offset12 = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 316
        val length12 = TextUtils.indexOf("", '0', 0) + 5
        val key12 = (View.resolveSizeAndState(0, 0, 0) + 42398).toChar()
        val decoded12 = arrayOfNulls<Any>(1)
        decodeString(offset12, length12, key12, decoded12)
        val args12 = arrayOf<Any?>(this, map, (decoded12[0] as String).intern(),
                ParameterSupplier<com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters> { runtimeError() })
        val deviceData12 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber24 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args12, deviceData12,
                sdkReferenceNumber24, -1295781264)
        val convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val offset13 = 320 - (if (convertQuartSecToDecDegrees1 > 0.0) 1 else if (convertQuartSecToDecDegrees1 == 0.0) 0 else -1)
        val length13 = KeyEvent.getModifierMetaStateMask().toByte() + 5
        val key13 = KeyEvent.normalizeMetaState(0).toChar()
        val decoded13 = arrayOfNulls<Any>(1)
        decodeString(offset13, length13, key13, decoded13)
        val args13 = arrayOf<Any?>(this, map, (decoded13[0] as String).intern(),
                ParameterSupplier<com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters> { cancelled() })
        val deviceData13 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber26 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args13, deviceData13,
                sdkReferenceNumber26, -1295781264)
        val offset14 = 324 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
        val length14 = 4 - View.combineMeasuredStates(0, 0)
        val key14 = (KeyEvent.keyCodeFromString("") + 35253).toChar()
        val decoded14 = arrayOfNulls<Any>(1)
        decodeString(offset14, length14, key14, decoded14)
        val args14 = arrayOf<Any?>(this, map, (decoded14[0] as String).intern(),
                ParameterSupplier<com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters> { protocolError() })
        val deviceData14 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber28 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args14, deviceData14,
                sdkReferenceNumber28, -1295781264)
        val offset15 = 328 - KeyEvent.normalizeMetaState(0)
        val length15 = MotionEvent.axisFromString("") + 5
        val complexToFloat = TypedValue.complexToFloat(0)
        // The key is only 0, 1 or -1 cast to a char. A -1 wraps to char code 65535, since toChar()
        // keeps the low 16 bits.
        val key15 = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
        val decoded15 = arrayOfNulls<Any>(1)
        decodeString(offset15, length15, key15, decoded15)
        val args15 = arrayOf<Any?>(this, map, (decoded15[0] as String).intern(),
                ParameterSupplier<com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters> { timedout() })
        val deviceData15 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber30 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args15, deviceData15,
                sdkReferenceNumber30, -1295781264)
        val offset16 = 332 - (ViewConfiguration.getPressedStateDuration() shr 16)
        val length16 = 4 - Color.blue(0)
        val convertQuartSecToDecDegrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val key16 = (10327
                - (if (convertQuartSecToDecDegrees2 > 0.0) 1 else if (convertQuartSecToDecDegrees2 == 0.0) 0 else -1)).toChar()
        val decoded16 = arrayOfNulls<Any>(1)
        decodeString(offset16, length16, key16, decoded16)
        val args16 = arrayOf<Any?>(this, map, (decoded16[0] as String).intern(),
                ParameterSupplier<com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters> { getErrorCode() })
        val deviceData16 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber32 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args16, deviceData16,
                sdkReferenceNumber32, -1295781264)
        // TextUtils.indexOf returns -1 when the char is absent, and the empty string contains
        // nothing. This gives offset 336.
        val offset17 = TextUtils.indexOf("", '0', 0) + 337
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        // getZoomControlsTimeout() is a Long, hence the Long comparisons. A positive timeout makes
        // the length 4.
        val length17 = 5 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
        val key17 = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
        val decoded17 = arrayOfNulls<Any>(1)
        decodeString(offset17, length17, key17, decoded17)
        val args17 = arrayOf<Any?>(this, map, (decoded17[0] as String).intern(),
                ParameterSupplier<com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters> { getErrorDetails() })
        val deviceData17 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber34 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args17, deviceData17,
                sdkReferenceNumber34, -1295781264)
        val offset18 = 340 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val length18 = (ViewConfiguration.getJumpTapTimeout() shr 16) + 4
        val key18 = Gravity.getAbsoluteGravity(0, 0).toChar()
        val decoded18 = arrayOfNulls<Any>(1)
        decodeString(offset18, length18, key18, decoded18)
        val args18 = arrayOf<Any?>(this, map, (decoded18[0] as String).intern(),
                ParameterSupplier<com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters> { getErrorDescription() })
        val deviceData18 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber36 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args18, deviceData18,
                sdkReferenceNumber36, -1295781264)
        val offset19 = 344 - (ViewConfiguration.getPressedStateDuration() shr 16)
        val length19 = 3 - MotionEvent.axisFromString("")
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val key19 = ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 53516).toChar()
        val decoded19 = arrayOfNulls<Any>(1)
        decodeString(offset19, length19, key19, decoded19)
        val args19 = arrayOf<Any?>(this, map, (decoded19[0] as String).intern(),
                ParameterSupplier<com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters> { ErrorMessage() })
        val deviceData19 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber38 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args19, deviceData19,
                sdkReferenceNumber38, -1295781264)
        val offset20 = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 348
        val maxVolume2 = AudioTrack.getMaxVolume()
        val length20 = 5 - (if (maxVolume2 > 0.0f) 1 else if (maxVolume2 == 0.0f) 0 else -1)
        val key20 = (1559 - TextUtils.indexOf("", "", 0, 0)).toChar()
        val decoded20 = arrayOfNulls<Any>(1)
        decodeString(offset20, length20, key20, decoded20)
        val args20 = arrayOf<Any?>(this, map, (decoded20[0] as String).intern(),
                ParameterSupplier<com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters> { getTransactionID() })
        val deviceData20 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber40 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args20, deviceData20,
                sdkReferenceNumber40, -1295781264)
        // This closing write is also based on getDeviceData, not on the opening write. Code that
        // reads the counter after this method sees 49, provided getDeviceData is still 0.
        getSDKReferenceNumber = (getDeviceData + 49) % 128
    }

    /**
     * These counters belong to the class, not to each instance. Every ChallengeResultCancelled
     * shares them, and both start at 0.
     */
    companion object {
        /**
         * This property has the same name as the seven-argument function called in each block. A
         * plain assignment refers to this Int, and a call with arguments refers to the function.
         */
        private var getSDKReferenceNumber: Int = 0
        private var getDeviceData: Int = 0
    }
}

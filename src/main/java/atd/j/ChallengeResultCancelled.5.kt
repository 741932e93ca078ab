/*
 * Registers device-parameter suppliers under string keys, one block of steps per parameter. Each
 * block computes three arguments from Android framework calls that return fixed results for the
 * empty or zero inputs given. The other inputs are a clock sign and system constants far below the
 * shift thresholds used. The block passes these arguments to decodeString to get the key and
 * interns it. It then hands an array of this instance, the map, the key and a ParameterSupplier
 * lambda, plus two constant integers and two freshly read values, to getSDKReferenceNumber. Two
 * companion counters are updated modulo 128 when the method starts and ends, and the value at the
 * end decides whether the method throws.
 */
package atd.j

import android.app.Application
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.bb.DeviceParameterResultFailure
import atd.bb.DeviceParameterResultSuccessLongValue
import atd.bb.unregisterForContextMenu
import cg.GuardedBy
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import vb.ParameterSupplier

/**
 * Keeps the sdkAppIds collection given at construction. Parameter registration is done by
 * collectDeviceParameters, which uses this instance, its two arguments and the companion counters.
 */
class ChallengeResultCancelled(
    @GuardedBy private val sdkAppIds: Collection<String>,
)
{
    companion object
    {
        // Counter kept in 0..127 by its % 128 update. getSDKAppID sets it from getDeviceData, and
        // the end of collectDeviceParameters reads it to produce the next getDeviceData.
        private var getSDKReferenceNumber = 0
        // Partner counter, also in 0..127. collectDeviceParameters sets it to
        // getSDKReferenceNumber + 71 on entry and to getSDKReferenceNumber + 85 at the end.
        private var getDeviceData = 0
        private var _lookupChars: CharArray? = null

        // Returns the result of atd.n.getTransactionStatus() unchanged. The counter is updated
        // only after that call returns, so an exception from the call leaves getSDKReferenceNumber
        // untouched.
        private fun getSDKAppID(): AuthenticationRequestParameters
        {
            val status = atd.n.getTransactionStatus()
            // Worked value: with getDeviceData at 110, this gives 135 % 128 = 7.
            getSDKReferenceNumber = (getDeviceData + 25) % 128
            return status
        }
    }

    /**
     * Registers a supplier for each device parameter under its decoded key.
     */
    private fun collectDeviceParameters(map: Map<String, DeviceParameterResult>, application: Application)
    {
        // Entry step of the counter pair: with getSDKReferenceNumber at 60, getDeviceData becomes
        // 131 % 128 = 3.
        getDeviceData = (getSDKReferenceNumber + 71) % 128
        // The shift turns any double-tap timeout below 65536 ms into 0, so the first argument is
        // 372. Later blocks raise it in steps of four: 376, 380, 384 and so on up to 444.
        val i = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 372
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // The sign of the uptime clock plus 3. elapsedRealtime is positive once the device has
        // booted, which gives 4, the second argument each block works out to.
        val i1 = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 3
        val elapsedRealtime1 = SystemClock.elapsedRealtime()
        // The same sign step with an offset of 58051, so the char argument is 58052.
        val c = ((if (elapsedRealtime1 < 0L) -1 else if (elapsedRealtime1 == 0L) 0 else 1) + 58051).toChar()
        // decodeString writes its result into slot 0 of this one-element array instead of
        // returning it. The cast to String below throws if the slot is left null or holds a
        // non-String.
        val os = arrayOfNulls<Any>(1)
        decodeString(i, i1, c, os)
        // intern() returns the canonical String for the key, so equal keys share one object. The
        // array order is receiver, target map, key, supplier, and every block follows it.
        val os1 = arrayOf<Any?>(this, map, (os[0] as String).intern(),
            ParameterSupplier<AuthenticationRequestParameters> { TransactionResultKt(application) })
        // Both values are read again in every block, not once before the first block.
        val deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        // unregisterForContextMenu.getSDKReferenceNumber() is called a second time inline for the
        // first argument, separately from the value stored just above. The constants 1295781295
        // and -1295781264 are identical in all nineteen calls.
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
            DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, os1, deviceData,
            sdkReferenceNumber, -1295781264)

        val elapsedRealtime2 = SystemClock.elapsedRealtime()
        // Second block: 377 minus the positive uptime sign gives 376.
        val i2 = 377 - (if (elapsedRealtime2 < 0L) -1 else if (elapsedRealtime2 == 0L) 0 else 1)
        // getPackedPositionChild(0L) returns -1 because a packed value of 0 is a group position,
        // so 3 - (-1) = 4.
        val i3 = 3 - ExpandableListView.getPackedPositionChild(0L)
        // resolveSize(0, 0) with an unspecified measure spec returns the requested size 0, so the
        // char argument is 0.
        val c1 = View.resolveSize(0, 0).toChar()
        val os2 = arrayOfNulls<Any>(1)
        decodeString(i2, i3, c1, os2)
        // The lambda only captures application. getSeverity(application) runs each time the
        // supplier is invoked, not during registration.
        val os3 = arrayOf<Any?>(this, map, (os2[0] as String).intern(),
            ParameterSupplier<AuthenticationRequestParameters> { getSeverity(application) })
        val deviceData1 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber2 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
            DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, os3, deviceData1,
            sdkReferenceNumber2, -1295781264)

        // Third block: getSize(0) is 0, which gives 380. A key-repeat timeout under 65536 ms
        // shifts to 0, which gives 4.
        val i4 = 380 - View.MeasureSpec.getSize(0)
        val i5 = 4 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
        // lastIndexOf on an empty string finds nothing and returns -1, so the char is 0.
        val c2 = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
        val os4 = arrayOfNulls<Any>(1)
        decodeString(i4, i5, c2, os4)
        val os5 = arrayOf<Any?>(this, map, (os4[0] as String).intern(),
            ParameterSupplier<AuthenticationRequestParameters> { WarningSeverity(application) })
        val deviceData2 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber4 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
            DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, os5, deviceData2,
            sdkReferenceNumber4, -1295781264)

        // Fourth block: fling velocities below 65536 shift to 0, which gives 384.
        val i6 = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 384
        // indexOf on an empty string returns -1, so the second argument is 4.
        val i7 = TextUtils.indexOf("", '0', 0, 0) + 5
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        // getPackedPositionForChild puts the child-type flag in the sign bit, so the packed value
        // is negative and the char is 43611 - 1 = 43610.
        val c3 = ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 43611).toChar()
        val os6 = arrayOfNulls<Any>(1)
        decodeString(i6, i7, c3, os6)
        val os7 = arrayOf<Any?>(this, map, (os6[0] as String).intern(),
            ParameterSupplier<AuthenticationRequestParameters> { getID(application) })
        val deviceData3 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber6 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
            DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, os7, deviceData3,
            sdkReferenceNumber6, -1295781264)

        // Fifth block: the fade duration shifts to 0, giving 388. A touch slop below 256 gives a
        // second argument of 4 and a char of 48688.
        val i8 = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 388
        val i9 = (ViewConfiguration.getTouchSlop() shr 8) + 4
        val c4 = (48688 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
        val os8 = arrayOfNulls<Any>(1)
        decodeString(i8, i9, c4, os8)
        val os9 = arrayOf<Any?>(this, map, (os8[0] as String).intern(),
            ParameterSupplier<AuthenticationRequestParameters> { getMessage(application) })
        val deviceData4 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber8 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
            DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, os9, deviceData4,
            sdkReferenceNumber8, -1295781264)

        // Sixth block: the trimmed length of an empty string is 0, giving 392. getDefaultSize(0,
        // 0) is 0, giving 4.
        val i10 = TextUtils.getTrimmedLength("") + 392
        val i11 = 4 - View.getDefaultSize(0, 0)
        val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
        // The fraction of the zero complex value is 0.0, so the comparison yields 0 and the char
        // is 0.
        val c5 = (if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1).toChar()
        val os10 = arrayOfNulls<Any>(1)
        decodeString(i10, i11, c5, os10)
        val os11 = arrayOf<Any?>(this, map, (os10[0] as String).intern(),
            ParameterSupplier<AuthenticationRequestParameters> { values(application) })
        val deviceData5 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber10 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
            DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, os11, deviceData5,
            sdkReferenceNumber10, -1295781264)

        // Seventh block: 396, and complexToFloat(0) is 0.0, so the second argument is 4.
        val i12 = 396 - View.getDefaultSize(0, 0)
        val complexToFloat = TypedValue.complexToFloat(0)
        val i13 = (if (complexToFloat > 0.0F) 1 else if (complexToFloat == 0.0F) 0 else -1) + 4
        // getDefaultSize(0, 0) returns the size 0, so the char is 0.
        val c6 = View.getDefaultSize(0, 0).toChar()
        val os12 = arrayOfNulls<Any>(1)
        decodeString(i12, i13, c6, os12)
        val os13 = arrayOf<Any?>(this, map, (os12[0] as String).intern(),
            ParameterSupplier<AuthenticationRequestParameters> { getBackgroundColor(application) })
        val deviceData6 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber12 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
            DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, os13, deviceData6,
            sdkReferenceNumber12, -1295781264)

        // Eighth block: scroll bar sizes below 256 shift to 0, giving 400 and 4.
        val i14 = 400 - (ViewConfiguration.getScrollBarSize() shr 8)
        val i15 = View.getDefaultSize(0, 0) + 4
        // getMirror('0') returns '0' unchanged because a digit has no mirrored form, so the char
        // is 48 + 62902 = 62950.
        val c7 = (AndroidCharacter.getMirror('0').code + 62902).toChar()
        val os14 = arrayOfNulls<Any>(1)
        decodeString(i14, i15, c7, os14)
        val os15 = arrayOf<Any?>(this, map, (os14[0] as String).intern(),
            ParameterSupplier<AuthenticationRequestParameters> { ButtonCustomization(application) })
        val deviceData7 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber14 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
            DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, os15, deviceData7,
            sdkReferenceNumber14, -1295781264)

        // Ninth block: the zero measure inputs give 404 and 4, and indexOf of an empty string in
        // an empty string is 0, so the char is 0.
        val i16 = View.resolveSizeAndState(0, 0, 0) + 404
        val i17 = View.MeasureSpec.getSize(0) + 4
        val c8 = TextUtils.indexOf("", "", 0, 0).toChar()
        val os16 = arrayOfNulls<Any>(1)
        decodeString(i16, i17, c8, os16)
        val os17 = arrayOf<Any?>(this, map, (os16[0] as String).intern(),
            ParameterSupplier<AuthenticationRequestParameters> { setBackgroundColor(application) })
        val deviceData8 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber16 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
            DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, os17, deviceData8,
            sdkReferenceNumber16, -1295781264)

        // Tenth block: a window touch slop below 256 gives 408, and getOffsetAfter("", 0) is 0,
        // giving 4.
        val i18 = 408 - (ViewConfiguration.getWindowTouchSlop() shr 8)
        val i19 = TextUtils.getOffsetAfter("", 0) + 4
        val packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0)
        // This uses the same negative packed child position as the fourth block, so the char is -1
        // + 1 = 0.
        val c9 = ((if (packedPositionForChild1 < 0L) -1 else if (packedPositionForChild1 == 0L) 0 else 1) + 1).toChar()
        val os18 = arrayOfNulls<Any>(1)
        decodeString(i18, i19, c9, os18)
        val os19 = arrayOf<Any?>(this, map, (os18[0] as String).intern(),
            ParameterSupplier<AuthenticationRequestParameters> { getCornerRadius(application) })
        val deviceData9 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber18 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
            DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, os19, deviceData9,
            sdkReferenceNumber18, -1295781264)

        // Eleventh block: the first argument depends on the group id returned for an empty name.
        // AudioTrack.getMinVolume() is 0.0, so the second argument is 4.
        val i20 = 411 - android.os.Process.getGidForName("")
        val minVolume = AudioTrack.getMinVolume()
        val i21 = (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1) + 4
        // indexOf finds no '0' in an empty string and returns -1, so the char is 0.
        val c10 = (TextUtils.indexOf("", '0') + 1).toChar()
        val os20 = arrayOfNulls<Any>(1)
        decodeString(i20, i21, c10, os20)
        val os21 = arrayOf<Any?>(this, map, (os20[0] as String).intern(),
            ParameterSupplier<AuthenticationRequestParameters> { valueOf(application) })
        val deviceData10 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber20 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
            DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, os21, deviceData10,
            sdkReferenceNumber20, -1295781264)

        // Twelfth block: indexOf of an empty string at 0 is 0, giving 416, and the zero minimum
        // volume gives 4.
        val i22 = TextUtils.indexOf("", "", 0) + 416
        val minVolume1 = AudioTrack.getMinVolume()
        val i23 = 4 - (if (minVolume1 > 0.0F) 1 else if (minVolume1 == 0.0F) 0 else -1)
        // getPackedPositionType(0L) is the group type 0, so the char is 33304.
        val c11 = (ExpandableListView.getPackedPositionType(0L) + 33304).toChar()
        val os22 = arrayOfNulls<Any>(1)
        decodeString(i22, i23, c11, os22)
        val os23 = arrayOf<Any?>(this, map, (os22[0] as String).intern(),
            ParameterSupplier<AuthenticationRequestParameters> { setCornerRadius(application) })
        val deviceData11 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber22 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
            DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, os23, deviceData11,
            sdkReferenceNumber22, -1295781264)

        // Thirteenth block: lastIndexOf returns -1, giving 420. axisFromString returns -1 for an
        // unrecognised name, giving 4.
        val i24 = TextUtils.lastIndexOf("", '0', 0, 0) + 421
        val i25 = 3 - MotionEvent.axisFromString("")
        val packedPositionForChild2 = ExpandableListView.getPackedPositionForChild(0, 0)
        // As in the fourth block, the negative packed position makes the char 40483 - 1 = 40482.
        val c12 = ((if (packedPositionForChild2 < 0L) -1 else if (packedPositionForChild2 == 0L) 0 else 1) + 40483).toChar()
        val os24 = arrayOfNulls<Any>(1)
        decodeString(i24, i25, c12, os24)
        // Unlike the other blocks, this supplier builds its value without the application
        // argument.
        val os25 = arrayOf<Any?>(this, map, (os24[0] as String).intern(),
            ParameterSupplier<AuthenticationRequestParameters> { ProgressDialog() })
        val deviceData12 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber24 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
            DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, os25, deviceData12,
            sdkReferenceNumber24, -1295781264)

        // Fourteenth block: argb of all zeros is 0, giving 424 and, with getDefaultSize(0, 0), 4.
        val i26 = 424 - Color.argb(0, 0, 0, 0)
        val i27 = 4 - View.getDefaultSize(0, 0)
        // Thread priorities lie between -20 and 19, so the shifted sum is 0 and the char is 8041.
        val c13 = (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 8041).toChar()
        val os26 = arrayOfNulls<Any>(1)
        decodeString(i26, i27, c13, os26)
        val os27 = arrayOf<Any?>(this, map, (os26[0] as String).intern(),
            ParameterSupplier<AuthenticationRequestParameters> { parseTypeface(application) })
        val deviceData13 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber26 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
            DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, os27, deviceData13,
            sdkReferenceNumber26, -1295781264)

        // Fifteenth block: fling velocity, scroll delay and pressed-state duration below 65536 all
        // shift to 0, giving 428, 4 and char 0.
        val i28 = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 428
        val i29 = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 4
        val c14 = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
        val os28 = arrayOfNulls<Any>(1)
        decodeString(i28, i29, c14, os28)
        val os29 = arrayOf<Any?>(this, map, (os28[0] as String).intern(),
            ParameterSupplier<AuthenticationRequestParameters> { Customization(application) })
        val deviceData14 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber28 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
            DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, os29, deviceData14,
            sdkReferenceNumber28, -1295781264)

        // Sixteenth block: indexOf returns -1, so the first argument is 431 - (-1) = 432.
        // getCapsMode with no requested modes is 0, so the char is 65079.
        val i30 = 431 - TextUtils.indexOf("", '0')
        val i31 = (ViewConfiguration.getFadingEdgeLength() shr 16) + 4
        val c15 = (TextUtils.getCapsMode("", 0, 0) + 65079).toChar()
        val os30 = arrayOfNulls<Any>(1)
        decodeString(i30, i31, c15, os30)
        val os31 = arrayOf<Any?>(this, map, (os30[0] as String).intern(),
            ParameterSupplier<AuthenticationRequestParameters> { parseHexColorCode(application) })
        val deviceData15 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber30 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
            DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, os31, deviceData15,
            sdkReferenceNumber30, -1295781264)

        // Seventeenth block: makeMeasureSpec(0, 0) is 0, giving 436 and 4.
        val i32 = 436 - View.MeasureSpec.makeMeasureSpec(0, 0)
        val i33 = View.MeasureSpec.makeMeasureSpec(0, 0) + 4
        // getBitsPerPixel returns -1 for the unknown format 0, so the char is -1 - (-1) = 0.
        val c16 = (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
        val os32 = arrayOfNulls<Any>(1)
        decodeString(i32, i33, c16, os32)
        val os33 = arrayOf<Any?>(this, map, (os32[0] as String).intern(),
            ParameterSupplier<AuthenticationRequestParameters> { getTextColor(application) })
        val deviceData16 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber32 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
            DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, os33, deviceData16,
            sdkReferenceNumber32, -1295781264)

        // Eighteenth block: a drawing-cache limit below 16777216 shifted by 24 is 0, giving 440. A
        // thread id below 4194304 shifted by 22 is 0, giving 4.
        val i34 = 440 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
        val i35 = 4 - (android.os.Process.myTid() shr 22)
        val c17 = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
        val os34 = arrayOfNulls<Any>(1)
        decodeString(i34, i35, c17, os34)
        val os35 = arrayOf<Any?>(this, map, (os34[0] as String).intern(),
            ParameterSupplier<AuthenticationRequestParameters> { getTextFontName(application) })
        val deviceData17 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber34 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
            DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, os35, deviceData17,
            sdkReferenceNumber34, -1295781264)

        // Nineteenth and last block: getMode(0) is 0, giving 444, with a second argument of 4 and
        // a char of 0.
        val i36 = View.MeasureSpec.getMode(0) + 444
        val i37 = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 4
        val c18 = View.resolveSizeAndState(0, 0, 0).toChar()
        val os36 = arrayOfNulls<Any>(1)
        decodeString(i36, i37, c18, os36)
        val os37 = arrayOf<Any?>(this, map, (os36[0] as String).intern(),
            ParameterSupplier<AuthenticationRequestParameters> { getTextFontSize(application) })
        val deviceData18 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sdkReferenceNumber36 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
            DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, os37, deviceData18,
            sdkReferenceNumber36, -1295781264)

        // Exit step of the counter pair: getDeviceData becomes (getSDKReferenceNumber + 85) % 128.
        // For example, a counter of 25 gives 110.
        val i38 = getSDKReferenceNumber + 85
        getDeviceData = i38 % 128
        // The parity of the unreduced sum decides the outcome. An even sum such as 110 makes the
        // method throw NullPointerException after all nineteen suppliers have been handed over,
        // while an odd sum returns normally.
        if (i38 % 2 == 0)
        {
            throw NullPointerException()
        }
    }
}

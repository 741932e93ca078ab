/*
 * Builds 34 entries in a fixed order and passes each one to a seven-argument getSDKReferenceNumber
 * overload. Each entry starts as a key string that buildLookupString writes into a one-slot
 * buffer; the key is then interned. The key is bundled with this object, the caller's result map
 * and a supplier bound to the application. Each dispatch also gets values fetched just before it
 * from DeviceParameterResultSuccessLongValue.getDeviceData and
 * unregisterForContextMenu.getSDKReferenceNumber, plus two constant ints. The companion counters
 * length and sequence are shared by all instances: sequence is set from length on entry and on
 * exit. A NullPointerException follows the last dispatch when length is odd.
 */
package atd.j

import android.app.Application
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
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
 * The only shown state is the companion pair, and the work happens in the private method that
 * takes the map. The class has no constructor parameters, so an instance can be created without an
 * application.
 */
class ChallengeResultCancelled {

    /**
     * These companion fields act as class-wide counters: every instance reads and writes the same
     * two Ints, so calls on different instances affect one another through them.
     */
    companion object {
        /**
         * The code here reads this value but never assigns it. It starts at 0, so unless other
         * code changes it, sequence becomes 19 on entry and 15 on exit, and the final check
         * returns normally.
         */
        private var length : Int = 0
        /**
         * The map-taking method writes this twice per call, and this file never reads it. Its
         * value after a call depends only on length: for example, length 3 gives (3 + 19) % 128 =
         * 22 on entry and (3 + 15) % 128 = 18 on exit.
         */
        private var sequence : Int = 0

    }

    // Each step decodes a parameter key and passes it, with the map and a supplier for its value, to the dispatcher.
    private fun getSDKReferenceNumber(map: Map<String, DeviceParameterResult>, application: Application) {
        // Taking the sum modulo 128 keeps sequence in 0..127 for any non-negative length; length
        // 120 gives 139 % 128 = 11. A negative length gives a result that is negative or zero,
        // because Kotlin's % keeps the sign of the dividend.
        sequence = (length + 19) % 128


        // This one-slot buffer is reused by every buildLookupString call below. The code reads
        // slot 0 back as a String, so each call must leave a non-null String there or the cast
        // throws. Reuse across steps works only because each key is copied into a new parameters
        // array before the next call overwrites the slot.
        val lookupBytes: Array<Any?> = arrayOfNulls<Any?>(1)
        // A new four-element array is created for every step instead of filling one array in
        // place, so whatever a receiver keeps from one step is not changed by the next.
        var parameters: Array<Any?>
        // This value and sdkReferenceNumber are refreshed just before each dispatch rather than
        // once up front, so each of the 34 calls sees what those functions return at that moment.
        var deviceData: Int
        var sdkReferenceNumber: Int

        // This is the first step. The first two arguments are integer literals shifted by results
        // of framework calls, and the third is a char built from another call. The values these
        // expressions produce are what the lookup receives, so changing any inner call changes the
        // key even when the literal stays the same.
        buildLookupString(61 + TextUtils.lastIndexOf("", '0', 0, 0) , 5 + ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), ExpandableListView.getPackedPositionGroup(0L).toChar(), lookupBytes)

        // The bundle is positional: this object, the caller's map, the interned key and a
        // supplier. intern() returns the canonical instance of the string, so equal keys from
        // different steps or calls are the same object. The lambda captures application and does
        // not run here; its result is produced only if a receiver later invokes it.
        parameters = arrayOf<Any?>(this, map, (lookupBytes[0] as String).intern(), ParameterSupplier { ChallengeResultCancelled(application) })
        // This value is fetched fresh for this step and passed as the fifth argument.
        deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        // The stored value goes in as the sixth argument. The first argument is a second, separate
        // call to the same function, so the two agree only if that function returns the same value
        // on consecutive calls.
        sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        // The seven positional arguments are: a fresh call result, the result of
        // AuthenticationRequestParameters(), the constant 1295781295, the bundle, the two stored
        // values and the constant -1295781264. Both constants are the same in all 34 steps, so
        // only the bundle and the freshly fetched values differ between dispatches.
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, parameters, deviceData, sdkReferenceNumber, -1295781264)
        // Every later step repeats the same five lines and differs only in the arguments to
        // buildLookupString and the function the supplier calls. To add an entry, copy a whole
        // block and keep its lines in this order, because the key must be read out of the buffer
        // before the next lookup overwrites it.
        buildLookupString(63 + SystemClock.uptimeMillis().compareTo(0L), 4 - (ViewConfiguration.getEdgeSlop() shr 16), 22337.minus(View.getDefaultSize(0, 0)).toChar(), lookupBytes)
        // This supplier defers a call to getMessageVersion with the application. The array order
        // is the same as in the first step, and the receiver depends on it.
        parameters = arrayOf<Any?>(this, map, (lookupBytes[0] as String).intern(), ParameterSupplier { getMessageVersion(application) })
        deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, parameters, deviceData, sdkReferenceNumber, -1295781264)
        buildLookupString(68 + Drawable.resolveOpacity(0, 0), 4 - (KeyEvent.getMaxKeyCode() shr 16), TextUtils.getOffsetAfter("", 0).toChar(), lookupBytes)
        parameters = arrayOf<Any?>(this, map, (lookupBytes[0] as String).intern(), ParameterSupplier { ChallengeResultError(application) })
        deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, parameters, deviceData, sdkReferenceNumber, -1295781264)
        // A right shift by 16 turns any non-negative value below 65536 into 0, so these two terms
        // add nothing unless the framework value reaches that size.
        buildLookupString(72 + (ViewConfiguration.getKeyRepeatTimeout() shr 16), 4 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), TextUtils.indexOf("", '0', 0).plus(1).toChar(), lookupBytes)
        parameters = arrayOf<Any?>(this, map, (lookupBytes[0] as String).intern(), ParameterSupplier { getAdditionalDetails(application) })
        deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, parameters, deviceData, sdkReferenceNumber, -1295781264)
        // As in each step, the supplier is created here but not invoked. Creating the
        // ChallengeResultCompleted result therefore waits until a receiver asks for it, and a
        // failure there does not surface in this method.
        buildLookupString(76 + ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), 4 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), Drawable.resolveOpacity(0, 0).plus(40121).toChar(), lookupBytes)
        parameters = arrayOf<Any?>(this, map, (lookupBytes[0] as String).intern(), ParameterSupplier { ChallengeResultCompleted(application) })
        deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, parameters, deviceData, sdkReferenceNumber, -1295781264)
        buildLookupString(80 + (ViewConfiguration.getMinimumFlingVelocity() shr 16), 4 + Color.red(0), 45761.minus(TextUtils.getCapsMode("", 0, 0)).toChar(), lookupBytes)
        parameters = arrayOf<Any?>(this, map, (lookupBytes[0] as String).intern(), ParameterSupplier { getTransactionStatus(application) })
        deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, parameters, deviceData, sdkReferenceNumber, -1295781264)
        // Here the lookup's second argument subtracts TextUtils.indexOf on two empty strings. The
        // first argument uses lastIndexOf with a char, which is a different overload from the
        // string form used in the second.
        buildLookupString(85 + TextUtils.lastIndexOf("", '0'), 4 - TextUtils.indexOf("", "", 0), CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0).toChar(), lookupBytes)
        parameters = arrayOf<Any?>(this, map, (lookupBytes[0] as String).intern(), ParameterSupplier { ChallengeResultTimeout(application) })
        deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, parameters, deviceData, sdkReferenceNumber, -1295781264)
        buildLookupString(88 + View.MeasureSpec.makeMeasureSpec(0, 0), 4 + Color.argb(0, 0, 0, 0), 1.minus(AudioTrack.getMaxVolume().compareTo(0.0F)).toChar(), lookupBytes)
        parameters = arrayOf<Any?>(this, map, (lookupBytes[0] as String).intern(), ParameterSupplier { ChallengeStatusReceiver(application) })
        deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, parameters, deviceData, sdkReferenceNumber, -1295781264)
        buildLookupString(92 + (ViewConfiguration.getKeyRepeatDelay() shr 16), 4 + TextUtils.indexOf("", "", 0, 0), MotionEvent.axisFromString("").plus(62913).toChar(), lookupBytes)
        parameters = arrayOf<Any?>(this, map, (lookupBytes[0] as String).intern(), ParameterSupplier { ChallengeStatusHandler(application) })
        deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, parameters, deviceData, sdkReferenceNumber, -1295781264)
        // This step's supplier calls onCompletion with the application. Like all suppliers here,
        // it receives only the application, not the map or the key.
        buildLookupString(96 + View.MeasureSpec.getMode(0), 4 - TextUtils.indexOf("", ""), Color.green(0).toChar() , lookupBytes)
        parameters = arrayOf<Any?>(this, map, (lookupBytes[0] as String).intern(), ParameterSupplier { onCompletion(application) })
        deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, parameters, deviceData, sdkReferenceNumber, -1295781264)
        buildLookupString(100.minus(View.MeasureSpec.getSize(0)), 3 - ImageFormat.getBitsPerPixel(0), 664.minus(ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(), lookupBytes)
        parameters = arrayOf<Any?>(this, map, (lookupBytes[0] as String).intern(), ParameterSupplier { completed(application) })
        deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, parameters, deviceData, sdkReferenceNumber, -1295781264)
        buildLookupString(104.minus(AudioTrack.getMinVolume().compareTo(0.0F)), 4 - (ViewConfiguration.getKeyRepeatDelay() shr 16), 41617.minus(android.os.Process.getElapsedCpuTime().compareTo(0L)).toChar(), lookupBytes)
        parameters = arrayOf<Any?>(this, map, (lookupBytes[0] as String).intern(), ParameterSupplier { ChallengeResultKt(application) })
        deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, parameters, deviceData, sdkReferenceNumber, -1295781264)
        // Color.rgb(0, 0, 0) sets the alpha byte to 0xFF, which gives the int -16777216. The
        // second argument is therefore 16777220 - 16777216 = 4, the same size used in most other
        // steps.
        buildLookupString(108.minus(ViewConfiguration.getScrollBarSize() shr 8), 16777220 + Color.rgb(0, 0, 0), TextUtils.getOffsetBefore("", 0).toChar(), lookupBytes)
        parameters = arrayOf<Any?>(this, map, (lookupBytes[0] as String).intern(), ParameterSupplier { cancelled(application) })
        deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, parameters, deviceData, sdkReferenceNumber, -1295781264)
        buildLookupString(112 + TextUtils.indexOf("", ""), 5 + TextUtils.lastIndexOf("", '0', 0, 0) , ExpandableListView.getPackedPositionType(0L).toChar(), lookupBytes)
        parameters = arrayOf<Any?>(this, map, (lookupBytes[0] as String).intern(), ParameterSupplier { CompletionEvent(application) })
        deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, parameters, deviceData, sdkReferenceNumber, -1295781264)
        // The clock reading matters only through the sign of compareTo, which returns -1, 0 or 1.
        // The thread's CPU time is never below 0, so comparing it with -1 gives 1 and the first
        // argument is 117 - 1 = 116.
        buildLookupString(117.minus(SystemClock.currentThreadTimeMillis().compareTo(-1L)), 4 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), TextUtils.indexOf("", "").toChar(), lookupBytes)
        parameters = arrayOf<Any?>(this, map, (lookupBytes[0] as String).intern(), ParameterSupplier { timedout(application) })
        deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, parameters, deviceData, sdkReferenceNumber, -1295781264)
        // Each supplier target differs from step to step, but the dispatch that follows is the
        // same in every step. A new entry changes behaviour only through its key and the function
        // its supplier calls.
        buildLookupString(120 + (ViewConfiguration.getTapTimeout() shr 16), 4 + (ViewConfiguration.getMinimumFlingVelocity() shr 16), 26571.minus(android.os.Process.getGidForName("")).toChar(), lookupBytes)
        parameters = arrayOf<Any?>(this, map, (lookupBytes[0] as String).intern(), ParameterSupplier { runtimeError(application) })
        deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, parameters, deviceData, sdkReferenceNumber, -1295781264)
        buildLookupString(123 + ViewConfiguration.getScrollFriction().compareTo(0.0F), 4 + (android.os.Process.myPid() shr 22), Color.rgb(0, 0, 0).plus(16840578).toChar(), lookupBytes)
        parameters = arrayOf<Any?>(this, map, (lookupBytes[0] as String).intern(), ParameterSupplier { protocolError(application) })
        deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, parameters, deviceData, sdkReferenceNumber, -1295781264)
        buildLookupString(128 + (ViewConfiguration.getScrollBarSize() shr 8), 4 + (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toChar(), lookupBytes)
        parameters = arrayOf<Any?>(this, map, (lookupBytes[0] as String).intern(), ParameterSupplier { getErrorDescription(application) })
        deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, parameters, deviceData, sdkReferenceNumber, -1295781264)
        buildLookupString(132.minus(Color.blue(0)), 4 + Drawable.resolveOpacity(0, 0), (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(), lookupBytes)
        parameters = arrayOf<Any?>(this, map, (lookupBytes[0] as String).intern(), ParameterSupplier { getErrorCode(application) })
        deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, parameters, deviceData, sdkReferenceNumber, -1295781264)
        // This first argument is derived the same way as in the step before last: -16777080 -
        // (-16777216) = 136. That continues the 132, 136, 140 run of the neighbouring steps.
        buildLookupString((-16777080 - Color.rgb(0, 0, 0)), 4.minus(View.getDefaultSize(0, 0)), (ViewConfiguration.getKeyRepeatDelay() shr 16).plus(64373).toChar(), lookupBytes)
        parameters = arrayOf<Any?>(this, map, (lookupBytes[0] as String).intern(), ParameterSupplier { getTransactionID(application) })
        deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, parameters, deviceData, sdkReferenceNumber, -1295781264)
        buildLookupString(140 + ExpandableListView.getPackedPositionGroup(0L), 4 + (ViewConfiguration.getFadingEdgeLength() shr 16), 46052.minus(KeyEvent.getDeadChar(0, 0)).toChar(), lookupBytes)
        parameters = arrayOf<Any?>(this, map, (lookupBytes[0] as String).intern(), ParameterSupplier { getErrorDetails(application) })
        deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, parameters, deviceData, sdkReferenceNumber, -1295781264)
        buildLookupString(144 - View.MeasureSpec.getMode(0), 3 - ExpandableListView.getPackedPositionChild(0L), (-1 - TextUtils.indexOf("", '0', 0)).toChar(), lookupBytes)
        parameters = arrayOf<Any?>(this, map, (lookupBytes[0] as String).intern(), ParameterSupplier { ErrorMessage(application) })
        deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, parameters, deviceData, sdkReferenceNumber, -1295781264)
        buildLookupString(148 - TextUtils.getOffsetAfter("", 0), 4 - TextUtils.indexOf("", ""), Color.green(0).toChar(), lookupBytes)
        // hashCode(application) passes an argument, so it cannot bind to the no-argument member
        // hashCode() inherited from Any. Name resolution therefore moves on to a function that
        // takes an Application. The toString(application) call in the next step resolves the same
        // way.
        parameters = arrayOf<Any?>(this, map, (lookupBytes[0] as String).intern(), ParameterSupplier { hashCode(application) })
        deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, parameters, deviceData, sdkReferenceNumber, -1295781264)
        buildLookupString(151 - MotionEvent.axisFromString(""), 4 - TextUtils.indexOf("", "", 0, 0), TypedValue.complexToFraction(0, 0F, 0F).compareTo(0.0F).toChar(), lookupBytes)
        parameters = arrayOf<Any?>(this, map, (lookupBytes[0] as String).intern(), ParameterSupplier { toString(application) })
        deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, parameters, deviceData, sdkReferenceNumber, -1295781264)
        buildLookupString(156 - (ViewConfiguration.getPressedStateDuration() shr 16), 4 - View.MeasureSpec.getMode(0), 1.minus(SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(), lookupBytes)
        parameters = arrayOf<Any?>(this, map, (lookupBytes[0] as String).intern(), ParameterSupplier { InitializeResult(application) })
        deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, parameters, deviceData, sdkReferenceNumber, -1295781264)
        buildLookupString(160 + (ViewConfiguration.getEdgeSlop() shr 16), 4 + (ViewConfiguration.getScrollDefaultDelay() shr 16), ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L).plus(25262).toChar(), lookupBytes)
        parameters = arrayOf<Any?>(this, map, (lookupBytes[0] as String).intern(), ParameterSupplier { InitializeResultFailure(application) })
        deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, parameters, deviceData, sdkReferenceNumber, -1295781264)
        buildLookupString(164 + AudioTrack.getMinVolume().compareTo(0.0F), 5 + TextUtils.indexOf("", '0'), AudioTrack.getMinVolume().compareTo(0.0F).plus(34858).toChar(), lookupBytes)
        parameters = arrayOf<Any?>(this, map, (lookupBytes[0] as String).intern(), ParameterSupplier { InitializeResultSuccess(application) })
        deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, parameters, deviceData, sdkReferenceNumber, -1295781264)
        buildLookupString(169.minus(SystemClock.elapsedRealtimeNanos().compareTo(0L)), 5 + TextUtils.lastIndexOf("", '0', 0), View.MeasureSpec.makeMeasureSpec(0, 0).plus(39212).toChar(), lookupBytes)
        parameters = arrayOf<Any?>(this, map, (lookupBytes[0] as String).intern(), ParameterSupplier { ProgressDialog(application) })
        deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, parameters, deviceData, sdkReferenceNumber, -1295781264)
        buildLookupString(173.minus(SystemClock.currentThreadTimeMillis().compareTo(-1L)), 4 + CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0), TextUtils.indexOf("", "", 0).plus(1136).toChar(), lookupBytes)
        // This supplier calls show with the application only when it is invoked. Building the
        // entry has no side effect on the display, whatever show does.
        parameters = arrayOf<Any?>(this, map, (lookupBytes[0] as String).intern(), ParameterSupplier { show(application) })
        deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, parameters, deviceData, sdkReferenceNumber, -1295781264)
        buildLookupString(176.minus(Color.blue(0)), 4 - (ViewConfiguration.getJumpTapTimeout() shr 16), 1.minus(SystemClock.elapsedRealtime().compareTo(0L)).toChar(), lookupBytes)
        // Here the call is qualified with the package because an unqualified equals(application)
        // would bind to this class's member equals(Any?). That member accepts an Application and
        // returns a Boolean, so the supplier would compare this object with the application
        // instead of calling the package-level function.
        parameters = arrayOf<Any?>(this, map, (lookupBytes[0] as String).intern(), ParameterSupplier { atd.j.equals(application) })
        deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, parameters, deviceData, sdkReferenceNumber, -1295781264)
        buildLookupString(180 + View.MeasureSpec.makeMeasureSpec(0, 0), 4 - (ViewConfiguration.getKeyRepeatDelay() shr 16), 26448.minus(ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(), lookupBytes)
        parameters = arrayOf<Any?>(this, map, (lookupBytes[0] as String).intern(), ParameterSupplier { InitializeResultKt(application) })
        deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, parameters, deviceData, sdkReferenceNumber, -1295781264)
        buildLookupString(184.minus(ExpandableListView.getPackedPositionType(0L)), 3 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), 6688.minus(TextUtils.indexOf("", "", 0)).toChar(), lookupBytes)
        parameters = arrayOf<Any?>(this, map, (lookupBytes[0] as String).intern(), ParameterSupplier { hide(application) })
        deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, parameters, deviceData, sdkReferenceNumber, -1295781264)
        // The third argument here is a char built from a framework call shifted right by 16, and
        // the second subtracts View.resolveSize(0, 0). As elsewhere, only the values these produce
        // reach the lookup.
        buildLookupString(188.minus(ViewConfiguration.getKeyRepeatDelay() shr 16), 4 - View.resolveSize(0, 0), (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(), lookupBytes)
        parameters = arrayOf<Any?>(this, map, (lookupBytes[0] as String).intern(), ParameterSupplier { RuntimeErrorEvent(application) })
        deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, parameters, deviceData, sdkReferenceNumber, -1295781264)
        // This is the last of the 34 steps. Its dispatch finishes before the exit update of
        // sequence below, so any step added after it should also go above that update.
        buildLookupString(191.minus(TextUtils.lastIndexOf("", '0', 0)), 4 - (ViewConfiguration.getPressedStateDuration() shr 16), KeyEvent.getDeadChar(0, 0).toChar(), lookupBytes)
        parameters = arrayOf<Any?>(this, map, (lookupBytes[0] as String).intern(), ParameterSupplier { getErrorMessage(application) })
        deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, parameters, deviceData, sdkReferenceNumber, -1295781264)
        // The exit value is derived from the same length and overwrites the entry value: length 0
        // gives 15, and length 120 gives 135 % 128 = 7.
        sequence = (length + 15) % 128

        // (length + 15) is even exactly when length is odd, including negative values. For
        // example, length 1 gives 16 and throws, while length 0 gives 15 and returns normally. The
        // throw comes after all 34 dispatches and after sequence is updated, so nothing done by
        // those calls is undone.
        if ((length + 15) % 2 == 0) {
            throw NullPointerException()
        }
    }

}

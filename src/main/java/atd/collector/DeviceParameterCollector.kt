/*
 * Fills a map from string keys to device parameter results. Most entries go through dispatch,
 * which receives this collector, the map and either the application or a key paired with a
 * ParameterSupplier, along with key values read from the atd.dispatch holders. Every key string is
 * made at run time: decodeString gets an offset, a length and a mask built from platform calls
 * with fixed arguments, writes a String into a one-element array, and the caller casts it and
 * interns it. Only collectDetailParameters writes into the map directly. It reuses stored results
 * where it can and builds the missing ones from ApplicationDetails. The companion counters
 * sequence and slot are shared by all instances and stepped modulo 128 by several methods; only
 * registerBranchedParameter reads one of them to choose a path.
 */
package atd.collector

import android.app.Application
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import atd.details.ApplicationDetails
import atd.details.PrimaryDetailParameter
import atd.details.SecondaryDetailParameter
import atd.dispatch.CommonDispatchKey
import atd.dispatch.DelegatedDispatchKey
import atd.dispatch.DelegatedDispatchSeed
import atd.dispatch.DetailDispatchCode
import atd.dispatch.DetailDispatchKey
import atd.dispatch.DetailDispatchSeed
import atd.dispatch.DetailDispatchTag
import atd.dispatch.ForwardedDispatchKey
import atd.dispatch.ForwardedDispatchSeed
import atd.dispatch.RegisterDispatchKey
import atd.dispatch.RegisterDispatchSeed
import atd.dispatch.RoutedDispatchKey
import atd.dispatch.RoutedDispatchSeed

import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

import supplier.ParameterSupplier

/**
 * Holds no instance state, so every call path works on the map it is given plus the shared
 * companion counters.
 */
class DeviceParameterCollector {

    companion object {
        /**
         * Step counter kept in the range 0 to 127 by the mod 128 updates below;
         * registerBranchedParameter reads it to pick its branch, and other methods overwrite it
         * from slot.
         */
        private var sequence: Int = 0
        /**
         * Partner counter to sequence, also kept in 0 to 127; each update of one counter is
         * computed from the current value of the other.
         */
        private var slot: Int = 0
        private var keyChars: CharArray? = null
    }

    /**
     * Sends this collector, the target map and the application to dispatch under the routed key
     * and seed; this file never reads what comes back.
     */
    private fun collectRoutedParameters(
        map: MutableMap<String, DeviceParameterResult?>,
        application: Application
    ) {
        // The array order (collector, map, application) is the same in the routed, delegated and
        // forwarded methods, so any code reading it by position relies on that layout.
        val args = arrayOf<Any?>(this, map, application)
        val commonKey = CommonDispatchKey.value()
        val forwardedKey = ForwardedDispatchKey.value()
        dispatch(
            RoutedDispatchKey.value(), RoutedDispatchSeed.value(), -2117835027, args, commonKey,
            forwardedKey, 2117835045
        )
    }

    /**
     * Registers one lazily built parameter whose key is decoded on one of two paths chosen by the
     * parity of sequence + 65.
     */
    private fun registerBranchedParameter(
        map: MutableMap<String, DeviceParameterResult?>,
        application: Application
    ) {
        // Worked example: with sequence at 70, next is 135, slot becomes 7, and the odd value
        // selects the else branch.
        val next = sequence + 65
        slot = next % 128
        // Both branches build the same argument layout and make the same dispatch call; they
        // differ only in the offset, length and mask handed to decodeString.
        if (next % 2 == 0) {
            val offset = ViewConfiguration.getPressedStateDuration() % 42 * 20764
            val length = KeyEvent.keyCodeFromString("") * 4
            val mask = Color.argb(1, 0, 0, 1).toChar()
            // decodeString returns its result through this one-element array rather than as a
            // return value, so slot 0 must hold a String before the cast below.
            val decoded = arrayOfNulls<Any>(1)
            decodeString(offset, length, mask, decoded)
            // The lambda is handed over without being called, so buildBranchedParameter runs only
            // if and when the receiver of the supplier invokes it, and it captures the application
            // for that later call.
            val args = arrayOf<Any?>(
                this, map, (decoded[0] as String).intern(),
                ParameterSupplier<AuthenticationRequestParameters> { buildBranchedParameter(application) }
            )
            val commonKey = CommonDispatchKey.value()
            val registerKey = RegisterDispatchKey.value()
            dispatch(
                RegisterDispatchKey.value(),
                RegisterDispatchSeed.value(), 1295781295, args, commonKey,
                registerKey, -1295781264
            )
        } else {
            // The right shift and the +672 base give an offset near the one in the even branch,
            // and the length comes from a sum here instead of the product used there.
            val offset = (ViewConfiguration.getPressedStateDuration() shr 16) + 672
            val length = KeyEvent.keyCodeFromString("") + 4
            val mask = Color.argb(0, 0, 0, 0).toChar()
            val decoded = arrayOfNulls<Any>(1)
            decodeString(offset, length, mask, decoded)
            val args = arrayOf<Any?>(
                this, map, (decoded[0] as String).intern(),
                ParameterSupplier<AuthenticationRequestParameters> { buildBranchedParameter(application) }
            )
            val commonKey = CommonDispatchKey.value()
            val registerKey = RegisterDispatchKey.value()
            dispatch(
                RegisterDispatchKey.value(),
                RegisterDispatchSeed.value(), 1295781295, args, commonKey,
                registerKey, -1295781264
            )
        }
    }

    /**
     * Puts two parameters into the map: the already known results when both exist, otherwise
     * results built from the application's details for whichever of them is missing.
     */
    private fun collectDetailParameters(
        map: MutableMap<String, DeviceParameterResult?>,
        application: Application
    ) {
        // convertQuartSecToDecDegrees(0) gives 0.0, so the sign expression below adds 0 and
        // firstOffset is 676.
        val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val firstOffset = (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 676
        val firstLength = 3 - ExpandableListView.getPackedPositionChild(0L)
        val firstMask = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
        val firstDecoded = arrayOfNulls<Any>(1)
        decodeString(firstOffset, firstLength, firstMask, firstDecoded)
        // lookupParameter may return null; a null here is what sends the method down the build
        // path further on.
        var firstParameter: DeviceParameterResult? = lookupParameter((firstDecoded[0] as String).intern())
        val secondOffset = (ViewConfiguration.getLongPressTimeout() shr 16) + 680
        val secondLength = 4 - KeyEvent.keyCodeFromString("")
        val secondMask = (45036 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
        val secondDecoded = arrayOfNulls<Any>(1)
        decodeString(secondOffset, secondLength, secondMask, secondDecoded)
        var secondParameter: DeviceParameterResult? = lookupParameter((secondDecoded[0] as String).intern())
        // The early exit needs both stored results; when only the first exists, sequence is still
        // updated here and control falls through to the build path.
        if (firstParameter != null) {
            var counter = (slot + 89) % 128
            sequence = counter
            // Worked example: with slot at 10, counter becomes 99 and goes into sequence, then 110
            // goes into slot before the two puts.
            if (secondParameter != null) {
                counter += 11
                slot = counter % 128
                val cachedFirstOffset = 676 - KeyEvent.keyCodeFromString("")
                val cachedFirstLength = View.MeasureSpec.getSize(0) + 4
                val cachedFirstMask = KeyEvent.keyCodeFromString("").toChar()
                val cachedFirstDecoded = arrayOfNulls<Any>(1)
                decodeString(cachedFirstOffset, cachedFirstLength, cachedFirstMask, cachedFirstDecoded)
                // The key is decoded again with the same base offset used for the lookup (676, and
                // 680 below), so the stored result is written back under the key it was found by.
                map.put((cachedFirstDecoded[0] as String).intern(), firstParameter)
                val cachedSecondOffset = 680 - Color.red(0)
                val cachedSecondLength = 4 - (ViewConfiguration.getScrollBarSize() shr 8)
                val cachedSecondMask = ((ViewConfiguration.getPressedStateDuration() shr 16) + 45036).toChar()
                val cachedSecondDecoded = arrayOfNulls<Any>(1)
                decodeString(cachedSecondOffset, cachedSecondLength, cachedSecondMask, cachedSecondDecoded)
                map.put((cachedSecondDecoded[0] as String).intern(), secondParameter)
                // Returns here so that no ApplicationDetails is built and nothing already stored
                // is replaced when both results were found.
                return
            }
        }
        // Built once and shared by both parameter builders below, whichever of the two results is
        // missing.
        val details = ApplicationDetails(application)
        val firstKeyOffset = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 676
        val firstKeyLength = KeyEvent.getDeadChar(0, 0) + 4
        val firstKeyMask = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
        val firstKeyDecoded = arrayOfNulls<Any>(1)
        decodeString(firstKeyOffset, firstKeyLength, firstKeyMask, firstKeyDecoded)
        val firstKey = (firstKeyDecoded[0] as String).intern()
        // A result that was already found is kept; only a null one is derived from the details.
        if (firstParameter == null) {
            val sourceArgs = arrayOf<Any?>(PrimaryDetailParameter(details))
            val detailSeed = DetailDispatchSeed.value()
            val detailCode = DetailDispatchCode.value()
            // PrimaryDetailParameter wraps the details, and its result is cast to a nullable
            // DeviceParameterResult, so a null return still reaches the put below.
            firstParameter = AuthenticationRequestParameters.getSDKReferenceNumber(
                DetailDispatchKey.value(),
                -872634081, sourceArgs, detailSeed, DetailDispatchTag.value(),
                detailCode, 872634082
            ) as DeviceParameterResult?
        }
        // Runs even when firstParameter is still null, so the map can end up holding the key with
        // a null value.
        map.put(firstKey, firstParameter)
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val secondKeyOffset = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 679
        val secondKeyLength = 3 - TextUtils.lastIndexOf("", '0', 0)
        val pointLength = PointF.length(0.0f, 0.0f)
        val secondKeyMask = ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 45036).toChar()
        val secondKeyDecoded = arrayOfNulls<Any>(1)
        decodeString(secondKeyOffset, secondKeyLength, secondKeyMask, secondKeyDecoded)
        val secondKey = (secondKeyDecoded[0] as String).intern()
        // Same rule as for the first parameter: build only when the lookup found nothing, this
        // time with SecondaryDetailParameter over the same details.
        if (secondParameter == null) {
            val sourceArgs = arrayOf<Any?>(SecondaryDetailParameter(details))
            val detailSeed = DetailDispatchSeed.value()
            val detailCode = DetailDispatchCode.value()
            secondParameter = AuthenticationRequestParameters.getSDKReferenceNumber(
                DetailDispatchKey.value(),
                -872634081, sourceArgs, detailSeed, DetailDispatchTag.value(),
                detailCode, 872634082
            ) as DeviceParameterResult?
        }
        // As with the first key, a null result is stored rather than skipped, because the map
        // allows null values.
        map.put(secondKey, secondParameter)
    }

    /**
     * Same argument layout as collectRoutedParameters, sent under the delegated key. The routed
     * key fills the seed position and the delegated seed fills a later key position.
     */
    private fun collectDelegatedParameters(
        map: MutableMap<String, DeviceParameterResult?>,
        application: Application
    ) {
        val args = arrayOf<Any?>(this, map, application)
        val commonKey = CommonDispatchKey.value()
        val delegatedSeed = DelegatedDispatchSeed.value()
        dispatch(
            DelegatedDispatchKey.value(), RoutedDispatchKey.value(),
            -1960381996, args, commonKey, delegatedSeed, 1960382001
        )
    }

    /**
     * Registers one parameter built from the application, with the counters stepped before and
     * after the dispatch.
     */
    private fun registerSingleParameter(
        map: MutableMap<String, DeviceParameterResult?>,
        application: Application
    ) {
        // Updates sequence before the call and again afterwards from slot, so anything reading
        // sequence during dispatch sees the first value.
        sequence = (slot + 1) % 128
        val offset = 644 - (KeyEvent.getMaxKeyCode() shr 16)
        val length = Drawable.resolveOpacity(0, 0) + 4
        val mask = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decodeString(offset, length, mask, decoded)
        // Same key, map and supplier layout as the other registrations; buildSingleParameter is
        // deferred in the same way and captures the application.
        val args = arrayOf<Any?>(
            this, map, (decoded[0] as String).intern(),
            ParameterSupplier<AuthenticationRequestParameters> { buildSingleParameter(application) }
        )
        val commonKey = CommonDispatchKey.value()
        val registerKey = RegisterDispatchKey.value()
        dispatch(
            RegisterDispatchKey.value(),
            RegisterDispatchSeed.value(), 1295781295, args, commonKey,
            registerKey, -1295781264
        )
        // Worked example: with slot at 100, sequence first becomes 101 and is then reset to 5
        // after the dispatch.
        sequence = (slot + 33) % 128
    }

    /**
     * Same argument layout again, sent under the forwarded key and seed. CommonDispatchKey.value()
     * is read twice to fill two key positions.
     */
    private fun collectForwardedParameters(
        map: MutableMap<String, DeviceParameterResult?>,
        application: Application
    ) {
        val args = arrayOf<Any?>(this, map, application)
        val commonKey = CommonDispatchKey.value()
        val secondCommonKey = CommonDispatchKey.value()
        dispatch(
            ForwardedDispatchKey.value(),
            ForwardedDispatchSeed.value(), -1315555270, args, commonKey, secondCommonKey, 1315555279
        )
    }

    /** Registers the five parameters that need no application. */
    private fun registerStaticParameters(map: MutableMap<String, DeviceParameterResult?>) {
        // Moves slot forward from sequence before the five registrations; sequence is set from it
        // again at the end.
        slot = (sequence + 9) % 128
        // With this value at 0.0 the sign term is 0, so firstOffset is 352. The later offsets
        // (357, 361, 364, 369) are built on nearby bases the same way.
        val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val firstOffset = 352 - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1)
        val firstLength = 4 - View.getDefaultSize(0, 0)
        val firstMask = ((ViewConfiguration.getScrollBarSize() shr 8) + 63298).toChar()
        val firstDecoded = arrayOfNulls<Any>(1)
        decodeString(firstOffset, firstLength, firstMask, firstDecoded)
        // Each of the five blocks pairs a separately decoded key with a supplier whose builder
        // takes no application, and each supplier is passed over without being called.
        val firstArgs = arrayOf<Any?>(
            this, map, (firstDecoded[0] as String).intern(),
            ParameterSupplier<AuthenticationRequestParameters> { buildFirstStaticParameter() }
        )
        val firstCommonKey = CommonDispatchKey.value()
        val firstRegisterKey = RegisterDispatchKey.value()
        dispatch(
            RegisterDispatchKey.value(),
            RegisterDispatchSeed.value(), 1295781295, firstArgs, firstCommonKey,
            firstRegisterKey, -1295781264
        )
        // Worked example: a positive scroll friction makes the sign term 1, so secondOffset is
        // 356.
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val secondOffset = 357 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
        val secondLength = (ViewConfiguration.getTouchSlop() shr 8) + 4
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val secondMask = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar()
        val secondDecoded = arrayOfNulls<Any>(1)
        decodeString(secondOffset, secondLength, secondMask, secondDecoded)
        val secondArgs = arrayOf<Any?>(
            this, map, (secondDecoded[0] as String).intern(),
            ParameterSupplier<AuthenticationRequestParameters> { buildSecondStaticParameter() }
        )
        val secondCommonKey = CommonDispatchKey.value()
        val secondRegisterKey = RegisterDispatchKey.value()
        dispatch(
            RegisterDispatchKey.value(),
            RegisterDispatchSeed.value(), 1295781295, secondArgs, secondCommonKey,
            secondRegisterKey, -1295781264
        )
        val thirdOffset = ExpandableListView.getPackedPositionChild(0L) + 361
        val thirdLength = (KeyEvent.getMaxKeyCode() shr 16) + 4
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val thirdMask = ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 56732).toChar()
        val thirdDecoded = arrayOfNulls<Any>(1)
        decodeString(thirdOffset, thirdLength, thirdMask, thirdDecoded)
        val thirdArgs = arrayOf<Any?>(
            this, map, (thirdDecoded[0] as String).intern(),
            ParameterSupplier<AuthenticationRequestParameters> { buildThirdStaticParameter() }
        )
        val thirdCommonKey = CommonDispatchKey.value()
        val thirdRegisterKey = RegisterDispatchKey.value()
        dispatch(
            RegisterDispatchKey.value(),
            RegisterDispatchSeed.value(), 1295781295, thirdArgs, thirdCommonKey,
            thirdRegisterKey, -1295781264
        )
        val fourthOffset = 364 - (ViewConfiguration.getWindowTouchSlop() shr 8)
        val uptimeMillis = SystemClock.uptimeMillis()
        val fourthLength = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 3
        val fourthMask = (Color.rgb(0, 0, 0) + 16790298).toChar()
        val fourthDecoded = arrayOfNulls<Any>(1)
        decodeString(fourthOffset, fourthLength, fourthMask, fourthDecoded)
        val fourthArgs = arrayOf<Any?>(
            this, map, (fourthDecoded[0] as String).intern(),
            ParameterSupplier<AuthenticationRequestParameters> { buildFourthStaticParameter() }
        )
        val fourthCommonKey = CommonDispatchKey.value()
        val fourthRegisterKey = RegisterDispatchKey.value()
        dispatch(
            RegisterDispatchKey.value(),
            RegisterDispatchSeed.value(), 1295781295, fourthArgs, fourthCommonKey,
            fourthRegisterKey, -1295781264
        )
        // Last of the five registrations; its mask starts from a base of 9581 and adds the sign of
        // the global action key timeout.
        val fifthOffset = ImageFormat.getBitsPerPixel(0) + 369
        val fifthLength = 4 - KeyEvent.getDeadChar(0, 0)
        val secondGlobalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val fifthMask = ((if (secondGlobalActionKeyTimeout < 0L) -1 else if (secondGlobalActionKeyTimeout == 0L) 0 else 1) + 9581).toChar()
        val fifthDecoded = arrayOfNulls<Any>(1)
        decodeString(fifthOffset, fifthLength, fifthMask, fifthDecoded)
        val fifthArgs = arrayOf<Any?>(
            this, map, (fifthDecoded[0] as String).intern(),
            ParameterSupplier<AuthenticationRequestParameters> { buildFifthStaticParameter() }
        )
        val fifthCommonKey = CommonDispatchKey.value()
        val fifthRegisterKey = RegisterDispatchKey.value()
        dispatch(
            RegisterDispatchKey.value(),
            RegisterDispatchSeed.value(), 1295781295, fifthArgs, fifthCommonKey,
            fifthRegisterKey, -1295781264
        )
        // Worked example: with slot at 120, sequence becomes 9 after all five registrations.
        sequence = (slot + 17) % 128
    }
}

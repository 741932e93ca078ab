/*
 * Builds a map of device parameter results for an Application by running a fixed sequence of
 * collector calls that all write into one shared LinkedHashMap. Some collectors are called
 * directly; others go through the dispatcher getSDKReferenceNumber, which takes two selector
 * values, two integer constants, a packed argument array and two more values. The companion's
 * helpers each fetch one AuthenticationRequestParameters from another package and step the two
 * shared counters getSDKReferenceNumber and getDeviceData modulo 128. decodeString turns a span of
 * the packed char table into a String through three methods it resolves by reflection.
 */
package atd.j

import android.app.Application
import android.graphics.Color
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.bb.DeviceParameterResultFailure
import atd.bb.DeviceParameterResultSuccessLongValue
import atd.bb.boximpl
import atd.bb.constructorimpl
import atd.bb.equalsimpl
import atd.bb.equalsimpl0
import atd.bb.onOptionsItemSelected
import atd.bb.registerForContextMenu
import atd.bb.requireNonLessThan
import atd.bb.requireNonNull
import atd.bb.setAccessibilityDataSensitive
import atd.bb.setAccessibilityLiveRegion
import atd.bb.unboximpl
import atd.bb.unregisterForContextMenu
import atd.u.protocolError
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import java.lang.reflect.Method

/**
 * The constructor keeps the nullable string collection as a private property that has the same
 * name as the public method below. Kotlin allows this because one is a property and the other is a
 * function.
 */
class ChallengeResultCancelled(
    private val getSDKAppID: Collection<String>?
) {

    /**
     * Collects all device parameters for [application].
     */
    fun getSDKAppID(application: Application): Map<String, DeviceParameterResult> {
        // LinkedHashMap keeps insertion order, so the returned map lists parameters in the order
        // the collectors below first wrote them. A later write to an existing key replaces the
        // value but keeps the key's first position.
        val map = LinkedHashMap<String, DeviceParameterResult>()
        // The order this, map, application fixes the positions that the dispatcher's target reads.
        // Keep that order if a collector is added or moved.
        val args = arrayOf<Any?>(this, map, application)
        // Both extra values are fetched fresh before every dispatcher call rather than once for
        // the whole method, so each call gets values read at that moment.
        val deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        val deviceData1 = equalsimpl.getDeviceData()
        getSDKReferenceNumber(
            setAccessibilityDataSensitive.getSDKReferenceNumber(), unboximpl.getSDKReferenceNumber(),
            -1960381996, args, deviceData, deviceData1, 1960382001
        )
        // These direct calls go to overloads of the same names, told apart by their parameter
        // lists. Each overload receives the same map, and some also receive the application.
        getSDKReferenceNumber(map, application)
        getSDKAppID(map, application)
        AuthenticationRequestParameters(map, application)
        // This overload receives only the map, so whatever it adds cannot depend on the
        // application.
        AuthenticationRequestParameters(map)
        getSDKTransactionID(map)
        getSDKTransactionID(map, application)
        // A new argument array is built for each dispatcher call instead of one being reused, so
        // nothing one target does to its array reaches the next call.
        val args1 = arrayOf<Any?>(this, map, application)
        val deviceData2 = onOptionsItemSelected.AuthenticationRequestParameters()
        val deviceData3 = registerForContextMenu.AuthenticationRequestParameters()
        getSDKReferenceNumber(
            requireNonNull.getSDKReferenceNumber(), unregisterForContextMenu.getSDKReferenceNumber(),
            154932523, args1, deviceData2, deviceData3, -154932522
        )
        val args2 = arrayOf<Any?>(this, map, application)
        val deviceData4 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val deviceData5 = DeviceParameterResultSuccessLongValue.getDeviceData()
        getSDKReferenceNumber(
            setAccessibilityLiveRegion.AuthenticationRequestParameters(),
            requireNonLessThan.getSDKTransactionID(), -1315555270, args2, deviceData4, deviceData5, 1315555279
        )
        val args3 = arrayOf<Any?>(this, map, application)
        val deviceData6 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val deviceData7 = setAccessibilityLiveRegion.AuthenticationRequestParameters()
        getSDKReferenceNumber(
            unboximpl.getSDKReferenceNumber(), boximpl.getDeviceData(), -2117835027, args3, deviceData6,
            deviceData7, 2117835045
        )
        // This array holds only this and the map. The target chosen here must not read an
        // application from index 2.
        val args4 = arrayOf<Any?>(this, map)
        val deviceData8 = equalsimpl0.AuthenticationRequestParameters()
        val deviceData9 = registerForContextMenu.AuthenticationRequestParameters()
        getSDKReferenceNumber(
            requireNonNull.getSDKReferenceNumber(),
            DeviceParameterResultFailure.AuthenticationRequestParameters(), 69954022, args4, deviceData8, deviceData9,
            -69954000
        )
        getMessageVersion(map, application)
        ChallengeResult(map, application)
        getSDKReferenceNumber(map)
        ChallengeResultError(map, application)
        // toMap returns a new map, so the caller does not see later changes to the working
        // LinkedHashMap, and the result is typed as read-only.
        val result = map.toMap()
        // This advances the shared counter. For example, if getSDKReferenceNumber is 100, next is
        // 157 and getDeviceData becomes 157 % 128 = 29.
        val next = getSDKReferenceNumber + 57
        getDeviceData = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        /**
         * decodeCounter and copyCounter are written only by decodeString, one from the other, as
         * the decode loops run.
         */
        private var decodeCounter = 0
        private var copyCounter = 0
        /**
         * getSDKReferenceNumber and getDeviceData are updated by nearly every helper. Each value
         * is derived from the other, so the order in which helpers run decides both values.
         */
        private var getSDKReferenceNumber = 0
        private var getDeviceData = 0
        /**
         * This packed source table is indexed by decodeString. It must be set before any decode
         * runs, or the !! there throws a NullPointerException.
         */
        private var getSDKTransactionID: CharArray? = null
        /**
         * This key goes to the second reflected method for every character, together with each
         * call's own key argument.
         */
        private var decodeKey = 0L

        /**
         * This helper delegates to atd.o.getSDKAppID and steps getDeviceData from
         * getSDKReferenceNumber. With getSDKReferenceNumber at 0, next is 19 and getDeviceData
         * becomes 19.
         */
        private fun setToolbarCustomization(application: Application): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val id = atd.o.getSDKAppID(application)
            val next = getSDKReferenceNumber + 19
            getDeviceData = next % 128
            if (next % 2 == 0) {
                87 / 0
            }
            return id
        }

        private fun show(application: Application): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val event = atd.u.CompletionEvent(application)
            // Here the step runs the other way, from getDeviceData into getSDKReferenceNumber. For
            // example, getDeviceData at 100 gives 151 % 128 = 23.
            getSDKReferenceNumber = (getDeviceData + 51) % 128
            return event
        }

        private fun timedout(application: Application): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val error = protocolError(application)
            // getDeviceData is set from getSDKReferenceNumber; with the latter at 110, 137 % 128 =
            // 9.
            getDeviceData = (getSDKReferenceNumber + 27) % 128
            return error
        }

        private fun toString(application: Application): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val key = atd.u.getSDKEphemeralPublicKey(application)
            val next = getSDKReferenceNumber + 65
            getDeviceData = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return key
        }

        private fun valueOf(application: Application): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val error = atd.w.ChallengeResultError(application)
            val next = getSDKReferenceNumber + 125
            getDeviceData = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return error
        }

        private fun values(application: Application): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val result = atd.w.ChallengeResult(application)
            // This helper reads getDeviceData and writes getSDKReferenceNumber, the reverse
            // direction from toString and valueOf above.
            val next = getDeviceData + 41
            getSDKReferenceNumber = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }

        /**
         * Only the application is packed, at index 0. The dispatcher's result is cast, so a target
         * returning any other type ends in ClassCastException.
         */
        private fun writeToParcel(application: Application): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val args = arrayOf<Any?>(application)
            val deviceData = boximpl.getDeviceData()
            val sdkReferenceNumber = setAccessibilityDataSensitive.getSDKReferenceNumber()
            return getSDKReferenceNumber(
                equalsimpl0.AuthenticationRequestParameters(),
                equalsimpl0.AuthenticationRequestParameters(), -263607563, args, deviceData, sdkReferenceNumber,
                263607587
            ) as com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
        }

        /**
         * Its input arrives packed as an array, the shape the dispatcher calls build. Index 0 must
         * hold an Application: an empty array throws an index exception and another type throws
         * ClassCastException.
         */
        private fun BuildConfig(args: Array<Any?>): Any {
            val application = args[0] as Application
            val data = atd.q.getDeviceData(application)
            val next = getSDKReferenceNumber + 125
            getDeviceData = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return data
        }

        /**
         * Helpers with no Application parameter call atd.ab and atd.l functions that take no
         * arguments, so what they return cannot depend on the application.
         */
        private fun ChallengeResult(): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val timedout = atd.ab.timedout()
            getDeviceData = (getSDKReferenceNumber + 89) % 128
            return timedout
        }

        /**
         * It follows the same array convention as BuildConfig, reading the Application from index
         * 0 and delegating to atd.u.getDeviceData.
         */
        private fun ChallengeResultCancelled(args: Array<Any?>): Any {
            val application = args[0] as Application
            val data = atd.u.getDeviceData(application)
            val next = getSDKReferenceNumber + 93
            getDeviceData = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return data
        }

        /**
         * This array form writes getSDKReferenceNumber from getDeviceData. With getDeviceData at
         * 30, next is 137 and getSDKReferenceNumber becomes 9.
         */
        private fun ChallengeResultCompleted(args: Array<Any?>): Any {
            val application = args[0] as Application
            val parameters = atd.p.AuthenticationRequestParameters(application)
            val next = getDeviceData + 107
            getSDKReferenceNumber = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return parameters
        }

        private fun ChallengeResultError(): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val data = atd.l.getDeviceData()
            getDeviceData = (getSDKReferenceNumber + 85) % 128
            return data
        }

        private fun ChallengeResultKt(): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val details = atd.l.getAdditionalDetails()
            getSDKReferenceNumber = (getDeviceData + 31) % 128
            return details
        }

        private fun ChallengeResultTimeout(application: Application): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val error = atd.u.ChallengeResultError(application)
            val next = getSDKReferenceNumber + 101
            getDeviceData = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return error
        }

        private fun ChallengeStatusHandler(): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val result = atd.l.ChallengeResult()
            getDeviceData = (getSDKReferenceNumber + 25) % 128
            return result
        }

        /**
         * An empty argument array is passed, so the selected target must read nothing from it. The
         * result is cast to AuthenticationRequestParameters.
         */
        private fun ChallengeStatusReceiver(): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val args = arrayOfNulls<Any>(0)
            val sdkReferenceNumber = setAccessibilityDataSensitive.getSDKReferenceNumber()
            val sdkReferenceNumber1 = unboximpl.getSDKReferenceNumber()
            return getSDKReferenceNumber(
                requireNonNull.getSDKReferenceNumber(),
                requireNonNull.getSDKReferenceNumber(), -92249261, args, sdkReferenceNumber, sdkReferenceNumber1,
                92249274
            ) as com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
        }

        private fun CompletionEvent(): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val status = atd.l.getTransactionStatus()
            val next = getSDKReferenceNumber + 45
            getDeviceData = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return status
        }

        private fun ErrorMessage(): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val completion = atd.l.onCompletion()
            val next = getDeviceData + 47
            getSDKReferenceNumber = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return completion
        }

        /**
         * Its value comes from atd.m.getSDKReferenceNumber, and the counter step here uses an
         * offset of 93.
         */
        private fun InitializeResult(): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val number = atd.m.getSDKReferenceNumber()
            val next = getDeviceData + 93
            getSDKReferenceNumber = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return number
        }

        private fun InitializeResultFailure(): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val parameters = atd.m.AuthenticationRequestParameters()
            val next = getDeviceData + 23
            getSDKReferenceNumber = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return parameters
        }

        private fun InitializeResultKt(): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val id = atd.p.getSDKAppID()
            getSDKReferenceNumber = (getDeviceData + 67) % 128
            return id
        }

        private fun InitializeResultSuccess(): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val id = atd.m.getSDKAppID()
            val next = getDeviceData + 25
            getSDKReferenceNumber = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return id
        }

        /**
         * Only the application is packed. The selectors here come from equalsimpl and
         * onOptionsItemSelected, and the extra values from constructorimpl and requireNonLessThan.
         */
        private fun ProgressDialog(application: Application): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val args = arrayOf<Any?>(application)
            val sdkReferenceNumber = constructorimpl.getSDKReferenceNumber()
            val sdkTransactionID = requireNonLessThan.getSDKTransactionID()
            return getSDKReferenceNumber(
                equalsimpl.getDeviceData(),
                onOptionsItemSelected.AuthenticationRequestParameters(), 650881400, args, sdkReferenceNumber,
                sdkTransactionID, -650881383
            ) as com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
        }

        /**
         * Decodes [length] characters of the packed table starting at [offset] with [key]
         * and stores the resulting string in `result[0]`.
         */
        private fun decodeString(offset: Int, length: Int, key: Char, result: Array<Any?>) {
            // The cursor's AuthenticationRequestParameters field is the loop index for both
            // passes. Nothing in either loop body changes it except the reflected call at the end
            // of each pass, so the loops rely on that call to move it forward.
            val cursor = atd.bc.getMessageVersion()
            // The first pass fills this with one Long per output character. The second pass
            // narrows those values into chars.
            val decoded = LongArray(length)
            cursor.AuthenticationRequestParameters = 0
            while (true) {
                val index = cursor.AuthenticationRequestParameters
                if (index >= length) {
                    break
                }
                decodeCounter = (copyCounter + 41) % 128
                // The read is at offset + index. offset + length must not exceed the table's size,
                // or the read throws an index exception.
                val encoded = getSDKTransactionID!![offset + index]
                val mixed: Long
                try {
                    // The method is first looked up by its integer id. If that returns null, a
                    // second lookup runs with an extended descriptor whose arguments are computed
                    // from framework calls, ending with the parameter types.
                    var method = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(453679039)
                    if (method == null) {
                        method = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 37,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                            2563 - (ViewConfiguration.getTouchSlop() shr 8),
                            336445336, false, reflectionName(0, 1, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    // The first reflected method turns the character's code into a Long, called
                    // statically with a null receiver.
                    mixed = (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Reflection wraps anything the invoked method throws. Rethrowing the cause
                    // lets the caller see that original exception, and the throwable itself is
                    // rethrown when it has no cause.
                    throw e.cause ?: e
                }
                val value: Long
                try {
                    var method = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(-1137748113)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(
                            17 - zoomControlsTimeout.compareTo(0L),
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                            KeyEvent.keyCodeFromString("") + 2029,
                            -1289191608, false, reflectionName(0, 0, 0),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    // The second method receives four inputs: the mixed value, the character's
                    // position, the companion's decodeKey and this call's key.
                    value = (method as Method).invoke(null, mixed, index.toLong(), decodeKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[index] = value
                try {
                    // The same id and descriptor are used in both loops. This call receives the
                    // cursor twice and is the only step that advances the index.
                    var method = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(-1493382743)
                    if (method == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        method = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(
                            25 - android.os.Process.getGidForName(""),
                            Color.green(0).toChar(),
                            currentThreadTimeMillis.compareTo(-1L) + 2133,
                            -1443110514, false, reflectionName(0, 7, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass starts again from index 0 on the same cursor, because the first pass
            // left the field at length.
            val chars = CharArray(length)
            cursor.AuthenticationRequestParameters = 0
            while (true) {
                val index = cursor.AuthenticationRequestParameters
                if (index >= length) {
                    // The result is returned through the caller's array, so result must have at
                    // least one slot. Only slot 0 is written.
                    result[0] = String(chars)
                    return
                }
                // copyCounter is derived from decodeCounter, mirroring the first loop. For
                // example, decodeCounter at 120 gives copyCounter 141 % 128 = 13.
                copyCounter = (decodeCounter + 21) % 128
                // toInt then toChar keeps only the low 16 bits of each decoded Long. For example,
                // 0x10041 becomes 0x41, the character 'A'.
                chars[index] = decoded[index].toInt().toChar()
                try {
                    // This fallback lookup builds its arguments from other framework calls than
                    // the first loop does, but passes the same id and reflectionName(0, 7, 0).
                    var method = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(-1493382743)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        method = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(
                            27 - elapsedRealtime.compareTo(0L),
                            packedPositionForGroup.compareTo(0L).toChar(),
                            Color.red(0) + 2134,
                            -1443110514, false, reflectionName(0, 7, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        /**
         * It delegates to atd.l.ChallengeResultCompleted and steps getDeviceData from
         * getSDKReferenceNumber by 71.
         */
        private fun cancelled(): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val completed = atd.l.ChallengeResultCompleted()
            val next = getSDKReferenceNumber + 71
            getDeviceData = next % 128
            if (next % 2 == 0) {
                81 / 0
            }
            return completed
        }

        /**
         * Despite the names, completed returns atd.l.ChallengeResultCancelled and cancelled
         * returns atd.l.ChallengeResultCompleted.
         */
        private fun completed(): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val cancelled = atd.l.ChallengeResultCancelled()
            val next = getSDKReferenceNumber + 107
            getDeviceData = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return cancelled
        }

        private fun equals(): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val data = atd.m.getDeviceData()
            val next = getSDKReferenceNumber + 119
            getDeviceData = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return data
        }

        /**
         * It reads the Application from index 0, gets atd.x.getSDKTransactionID for it, and steps
         * getSDKReferenceNumber from getDeviceData by 37.
         */
        private fun getAdditionalDetails(args: Array<Any?>): Any {
            val application = args[0] as Application
            val id = atd.x.getSDKTransactionID(application)
            val next = getDeviceData + 37
            getSDKReferenceNumber = next % 128
            if (next % 2 != 0) {
                58 / 0
            }
            return id
        }

        /**
         * This function shares its name with the counter property. Kotlin resolves the name by
         * use, so assignments below write the property and do not call this function.
         */
        private fun getDeviceData(application: Application): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val receiver = atd.n.ChallengeStatusReceiver(application)
            getDeviceData = (getSDKReferenceNumber + 11) % 128
            return receiver
        }

        /**
         * It delegates to atd.l.completed and sets getDeviceData to (getSDKReferenceNumber + 45) %
         * 128. For example, 90 gives 135 % 128 = 7.
         */
        private fun getErrorCode(): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            val completed = atd.l.completed()
            getDeviceData = (getSDKReferenceNumber + 45) % 128
            return completed
        }
    }
}

/*
 * Holds one message extension, made of a name, an identifier kept in value, a criticality flag and
 * a data object, and converts it to and from JSON. The static getDeviceData walks a list of raw
 * elements and keeps those whose converted result is an instance of a class whose name is rebuilt
 * at run time. It hands each kept element to the private constructor, which enforces length limits
 * and rejects critical extensions by throwing atd.ac.getSDKReferenceNumber.
 * AuthenticationRequestParameters writes the four fields back out, and ChallengeResult clears
 * them. Most methods also advance static counters modulo 128, and the parity of each sum picks a
 * branch.
 */
package atd.a;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import atd.q.ChallengeStatusHandler;
import atd.x.ChallengeStatusReceiver;

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.d_2;
import kotlinx.serialization.json.j0_2;

import org.json.JSONException;
import org.json.JSONObject;

final class getMessageVersion {

    /**
     * The four counters start at 0 or 1 and are only ever assigned a sum taken modulo 128, so each
     * stays in 0 to 127. Their parity decides which branch a method takes.
     */
    private static int stateA;
    private static int stateB;
    private static int stateC;
    private static int stateD;

    private String name;

    private String value;

    /**
     * This flag is false for every instance that is still alive, because the public constructor
     * sets it to false and the parsing constructor throws whenever the parsed flag is true.
     */
    private boolean criticality;

    private j0_2 data;

    static {
        // The byte tables, the rotators, the counters and the key are set here before any method
        // can decode a string or read a counter.
        initStringsB();
        rotatorA = 0;
        rotatorB = 1;
        initStringsA();
        stateA = 0;
        stateB = 1;
        stateC = 0;
        stateD = 1;
        initKey();
        ViewConfiguration.getMaximumDrawingCacheSize();
        ViewConfiguration.getScrollBarSize();
        View.combineMeasuredStates(0, 0);
        // Worked example: stateB is 1 at this point, so i is 10 and stateA becomes 10. Because 10
        // is even, the static block completes normally.
        int i = stateB + 9;
        stateA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * This constructor is for building an extension directly. It skips every length check and
     * always stores a non-critical flag.
     */
    public getMessageVersion(String name, String value, j0_2 data) {
        this.name = name;
        this.value = value;
        this.criticality = false;
        this.data = data;
    }

    /**
     * Parses one extension object, checking its fields in a fixed order: name, then identifier,
     * then criticality, then data. The first check that fails throws and names the field that was
     * too long, so the later fields are never read.
     */
    private getMessageVersion(j0_2 messageExtension) throws atd.ac.getSDKReferenceNumber {
        atd.al.getSDKTransactionID nameField = atd.al.getSDKTransactionID.MESSAGE_EXTENSION_NAME;
        this.name = atd.e.BuildConfig.getDeviceData(messageExtension, nameField).AuthenticationRequestParameters();
        
        // The limit is inclusive. A 64-character name passes, but a 65-character one falls through
        // to the throw at the end of the constructor with nameField attached.
        if (name.length() <= 64) {
            atd.al.getSDKTransactionID idField = atd.al.getSDKTransactionID.MESSAGE_EXTENSION_ID;
            this.value = atd.e.BuildConfig.getDeviceData(messageExtension, idField).AuthenticationRequestParameters();
            
            if (value.length() <= 64) {
                this.criticality = atd.e.BuildConfig.getSDKReferenceNumber(messageExtension, atd.al.getSDKTransactionID.MESSAGE_EXTENSION_CRITICALITY_INDICATOR).AuthenticationRequestParameters();
                
                // A critical extension is rejected with MESSAGE_EXTENSION_IS_CRITICAL, so only
                // non-critical extensions are ever built by this path.
                if (!criticality) {
                    atd.al.getSDKTransactionID dataField = atd.al.getSDKTransactionID.MESSAGE_EXTENSION_DATA;
                    Object[] args = {messageExtension, dataField};
                    int selectorCheck = atd.ar.getSDKReferenceNumber.AuthenticationRequestParameters.AuthenticationRequestParameters();
                    int selector = ChallengeStatusHandler.getSDKAppID.getSDKTransactionID();
                    int selectorSeed = atd.q.BuildConfig.getDeviceData.getSDKReferenceNumber();
                    // The data object comes from a dispatcher call given the extension and the
                    // field, and its wrapped result is then unwrapped.
                    this.data = (j0_2) ((atd.al.getSDKReferenceNumber) atd.e.BuildConfig.getSDKTransactionID(1234503368,
                            -1234503368, selector, args,
                            DeviceParameterResult.Success.StringValue.AuthenticationRequestParameters(), selectorCheck,
                            selectorSeed)).AuthenticationRequestParameters();
                    
                    // The size check uses the length of the object's string form. A string of 8059
                    // characters is accepted, and one of 8060 characters throws with dataField
                    // attached.
                    if (data.toString().length() <= 8059) {
                        return;
                    }
                    // TextUtils.indexOf on an empty string finds nothing and returns -1, so this
                    // key is 4801.
                    int dataKey = TextUtils.indexOf("", '0') + 4802;
                    Object[] dataMessage = new Object[1];
                    decodeStringB("", dataKey, dataMessage);
                    throw new atd.ac.getSDKReferenceNumber(((String) dataMessage[0]).intern(), atd.h.getSDKReferenceNumber.DATA_ELEMENT_INVALID_FORMAT, atd.al.getMessageVersion.MESSAGE_FIELD_TOO_LONG, dataField);
                }
                // The fling velocity shifted right by 16 is added to the key. Any velocity below
                // 65536 adds nothing, which leaves the key at 45817.
                int criticalKey = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 45817;
                Object[] criticalMessage = new Object[1];
                decodeStringB("", criticalKey, criticalMessage);
                throw new atd.ac.getSDKReferenceNumber(((String) criticalMessage[0]).intern(), atd.h.getSDKReferenceNumber.MESSAGE_EXTENSION_MISSING, atd.al.getMessageVersion.MESSAGE_EXTENSION_IS_CRITICAL);
            }
            int idKey = 4801 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            Object[] idMessage = new Object[1];
            decodeStringB("", idKey, idMessage);
            throw new atd.ac.getSDKReferenceNumber(((String) idMessage[0]).intern(), atd.h.getSDKReferenceNumber.DATA_ELEMENT_INVALID_FORMAT, atd.al.getMessageVersion.MESSAGE_FIELD_TOO_LONG, idField);
        }
        // The sign of the elapsed CPU time is subtracted from 4802. A positive time therefore
        // gives 4801, and a time of zero gives 4802.
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int nameKey = 4802 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        Object[] nameMessage = new Object[1];
        decodeStringB("", nameKey, nameMessage);
        throw new atd.ac.getSDKReferenceNumber(((String) nameMessage[0]).intern(), atd.h.getSDKReferenceNumber.DATA_ELEMENT_INVALID_FORMAT, atd.al.getMessageVersion.MESSAGE_FIELD_TOO_LONG, nameField);
    }

    /**
     * Returns name, and moves both counters as it does so.
     */
    public final String getSDKTransactionID() {
        stateC = (stateD + 65) % 128;
        String str = name;
        stateD = (stateC + 13) % 128;
        return str;
    }

    /**
     * Returns value. Which branch runs depends on the parity of stateC when the call starts.
     */
    public final String getSDKAppID() {
        int i = stateC;
        stateD = (i + 29) % 128;
        if (i % 2 != 0) {
            throw null;
        }
        String str = value;
        int i2 = i + 107;
        stateD = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return str;
    }

    /**
     * Reads the version field out of the data object. It returns null when there is no data
     * object, or when the looked-up result is not an instance of the class whose name is decoded
     * at run time. Otherwise the string is produced by a dispatcher call.
     */
    public final String getSDKReferenceNumber() {
        try {
            j0_2 data = this.data;
            if (data == null) {
                int i = stateC + 105;
                stateD = i % 128;
                if (i % 2 == 0) {
                    int i2 = 0 / 0;
                }
                return null;
            }
            atd.al.getSDKReferenceNumber<String> version = atd.e.BuildConfig.getDeviceData(data, atd.al.getSDKTransactionID.MESSAGE_EXTENSION_VERSION);
            // The decoding seed is derived from one entry of the byte table and passed as all
            // three arguments. The same class name is therefore rebuilt here and in the static
            // getDeviceData.
            byte seed = (byte) (stringDataA[23] + 1);
            Object[] className = new Object[1];
            decodeStringA(seed, seed, seed, className);
            // Only results of the decoded class carry a value
            if (!Class.forName((String) className[0]).isInstance(version)) {
                int i = stateD + 53;
                stateC = i % 128;
                if (i % 2 != 0) {
                    throw null;
                }
                return null;
            }
            // The parity of the updated counter picks the path. The even path returns the string
            // produced by the dispatcher.
            int i = stateD + 31;
            stateC = i % 128;
            if (i % 2 == 0) {
                Object[] args = {(atd.al.getSDKReferenceNumber.AuthenticationRequestParameters) version};
                int selectorCheck = atd.l.getSDKTransactionID.getSDKReferenceNumber.getSDKAppID();
                int selectorSeed = ChallengeStatusReceiver.getDeviceData.getDeviceData();
                return (String) atd.al.getSDKReferenceNumber.AuthenticationRequestParameters.getSDKTransactionID(-1303854503,
                        atd.w.ChallengeStatusReceiver.getSDKAppID.getSDKReferenceNumber(), selectorSeed,
                        atd.aw.AuthenticationRequestParameters.getSDKTransactionID.getSDKTransactionID(), selectorCheck, args,
                        1303854504);
            }
            Object[] args = {(atd.al.getSDKReferenceNumber.AuthenticationRequestParameters) version};
            int selectorCheck = atd.l.getSDKTransactionID.getSDKReferenceNumber.getSDKAppID();
            int selectorSeed = ChallengeStatusReceiver.getDeviceData.getDeviceData();
            String str = (String) atd.al.getSDKReferenceNumber.AuthenticationRequestParameters.getSDKTransactionID(-1303854503,
                    atd.w.ChallengeStatusReceiver.getSDKAppID.getSDKReferenceNumber(), selectorSeed,
                    atd.aw.AuthenticationRequestParameters.getSDKTransactionID.getSDKTransactionID(), selectorCheck, args,
                    1303854504);
            throw null;
        } catch (Throwable t) {
            // rethrow lets any throwable, including checked ones, leave this method without a
            // throws clause.
            throw rethrow(t);
        }
    }

    /**
     * Returns the data object, which can be null once ChallengeResult has run.
     */
    public final j0_2 getDeviceData() {
        int i = stateC = (stateD + 9) % 128;
        j0_2 result = data;
        int i2 = i + 69;
        stateD = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Clears all four fields. After this call the getters return null, and getSDKReferenceNumber
     * returns null because the data object is gone.
     */
    public final void ChallengeResult() {
        int i = stateD;
        name = null;
        value = null;
        criticality = false;
        data = null;
        int i2 = i + 119;
        stateC = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Builds a JSON object with the four fields under the keys that each field enum reports. The
     * data object is converted through a dispatcher before it is stored.
     */
    public final JSONObject AuthenticationRequestParameters() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(atd.al.getSDKTransactionID.MESSAGE_EXTENSION_NAME.getSDKReferenceNumber(), name);
        json.put(atd.al.getSDKTransactionID.MESSAGE_EXTENSION_ID.getSDKReferenceNumber(), value);
        json.put(atd.al.getSDKTransactionID.MESSAGE_EXTENSION_CRITICALITY_INDICATOR.getSDKReferenceNumber(), criticality);
        String dataKey = atd.al.getSDKTransactionID.MESSAGE_EXTENSION_DATA.getSDKReferenceNumber();
        Object[] args = {data};
        int selector = atd.w.getSDKAppID.getSDKReferenceNumber.getSDKTransactionID();
        int selectorSeed = atd.u.ChallengeStatusReceiver.AuthenticationRequestParameters.getDeviceData();
        int selectorCheck = atd.ab.getMessageVersion.AuthenticationRequestParameters.getSDKAppID();
        // JSONObject.put stores the cast result under dataKey. A null result removes the key
        // instead.
        json.put(dataKey, (JSONObject) atd.e.getSDKEphemeralPublicKey.AuthenticationRequestParameters(atd.ba.getSDKTransactionID.AuthenticationRequestParameters(), -2002257112, selector, 2002257113, args, selectorCheck, selectorSeed));
        stateC = (stateD + 21) % 128;
        return json;
    }

    /**
     * Builds one instance for each element in the list. An element whose converted result is not
     * an instance of the decoded class is skipped without error, and an empty list yields an empty
     * list. A limit failure inside the private constructor propagates out of this method.
     */
    static List<getMessageVersion> getDeviceData(d_2 extensions) throws atd.ac.getSDKReferenceNumber {
        try {
            List<getMessageVersion> arrayList = new ArrayList<>();
            int i = 0;
            // The index only moves forward inside the branch taken on an odd counter sum, which
            // also updates stateC before the next test.
            while (i < extensions.l()) {
                int i2 = stateC + 109;
                stateD = i2 % 128;
                if (i2 % 2 != 0) {
                    // Each element is converted with the NONE field before the instance check.
                    atd.al.getSDKReferenceNumber<j0_2> action = atd.e.BuildConfig.AuthenticationRequestParameters(extensions.get(i), atd.al.getSDKTransactionID.NONE);
                    byte seed = (byte) (stringDataA[23] + 1);
                    Object[] className = new Object[1];
                    decodeStringA(seed, seed, seed, className);
                    if (Class.forName((String) className[0]).isInstance(action)) {
                        Object[] args = {(atd.al.getSDKReferenceNumber.AuthenticationRequestParameters) action};
                        int selectorCheck = atd.l.getSDKTransactionID.getSDKReferenceNumber.getSDKAppID();
                        int selectorSeed = ChallengeStatusReceiver.getDeviceData.getDeviceData();
                        // The element passes through the dispatcher before the private constructor
                        // receives it, so every length and criticality check runs for each kept
                        // element.
                        arrayList.add(new getMessageVersion((j0_2) atd.al.getSDKReferenceNumber.AuthenticationRequestParameters.getSDKTransactionID(-1303854503,
                                atd.w.ChallengeStatusReceiver.getSDKAppID.getSDKReferenceNumber(), selectorSeed,
                                atd.aw.AuthenticationRequestParameters.getSDKTransactionID.getSDKTransactionID(),
                                selectorCheck, args, 1303854504)));
                    }
                    i++;
                    stateC = (stateD + 73) % 128;
                    continue;
                }
                atd.al.getSDKReferenceNumber<j0_2> action = atd.e.BuildConfig.AuthenticationRequestParameters(extensions.get(i), atd.al.getSDKTransactionID.NONE);
                byte seed = (byte) (stringDataA[23] + 1);
                Object[] className = new Object[1];
                decodeStringA(seed, seed, seed, className);
                Class.forName((String) className[0]).isInstance(action);
                throw null;
            }
            // Once the loop has finished, the counters move one more time and then the list that
            // was built is returned.
            int i6 = stateC + 119;
            stateD = i6 % 128;
            if (i6 % 2 == 0) {
                int i7 = 37 / 0;
            }
            return arrayList;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Rebuilds a byte string from stringDataB. The output length is 1 minus twice s, and the first
     * byte comes from b. Each later byte subtracts the next table entry, starting just past index
     * 3 minus twice s2.
     */
    private static String decodeStringC(short s, short s2, byte b) {
        int i = 116 - (b * 2);
        int i2 = 3 - (s2 * 2);
        int i3 = 0 - (s * 2);
        byte[] bArr = stringDataB;
        // When s is 0 the output holds a single byte, and the loop returns on its first pass
        // before it reads the table.
        byte[] bArr2 = new byte[1 - (s * 2)];

        int i4;
        int i5 = 0;
        if (bArr == null) {
            i = i - i3;
            i4 = i5;
        } else {
            i4 = i5;
        }

        do {
            i2++;
            bArr2[i4] = (byte) i;
            if (i4 != i3) {
                i4++;
                i += -bArr[i2];
            } else {
                // The two-argument String constructor takes a high byte, and 0 is passed here, so
                // each char is just the unsigned value of its byte.
                return new String(bArr2, i5);
            }
        } while (true);
    }

    /**
     * Rebuilds a byte string from stringDataA and stores it in objArr[0]. The output length is 60
     * minus three times s2, and the first byte comes from s. Each later byte adds the next table
     * entry minus 10, reading from index 4 minus twice b.
     */
    private static void decodeStringA(byte b, short s, short s2, Object[] objArr) {
        int i = 4 - (b * 2);
        int i2 = 0;
        int i3 = 97 - (s * 2);
        int i4 = 60 - (s2 * 3);
        byte[] bArr = stringDataA;
        byte[] bArr2 = new byte[i4];

        if (bArr == null) {
            i3 = i3 + i - 10;
            i++;
        }

        do {
            int i5 = i2 + 1;
            bArr2[i2] = (byte) i3;
            // The loop writes the byte first and only then tests the count, so the output always
            // has at least one byte, as long as i4 is positive.
            if (i5 == i4) {
                objArr[0] = new String(bArr2, 0);
                return;
            }
            i2 = i5;
            byte b2 = bArr[i];
            i++;
            i3 = i3 + b2 - 10;
        } while (true);
    }

    /**
     * This key is XORed with a second constant in decodeStringB. Changing it changes every string
     * that method decodes.
     */
    private static long keyMask;

    private static byte[] stringDataA;
    private static final int stringBaseA = 98;
    private static byte[] stringDataB;
    private static final int stringBaseB = 104;

    private static int rotatorA;
    private static int rotatorB;

    /**
     * These initializers run from the static block before any decoding takes place.
     */
    static void initStringsA() {
        stringDataA = new byte[]{};
    }

    static void initStringsB() {
        stringDataB = new byte[]{};
    }

    static void initKey() {
        keyMask = 621449122028376209L;
    }

    // Decodes an obfuscated string through reflectively resolved helper methods
    private static void decodeStringB(String input, int length, Object[] result) {
        try {
            // The rotators are advanced modulo 128. An odd sum takes the branch that divides by
            // zero.
            int i1 = rotatorB + 41;
            rotatorA = i1 % 128;
            char[] encoded;
            if (i1 % 2 != 0) {
                int i2 = 0 / 0;
                encoded = (input == null) ? null : input.toCharArray();
            } else {
                encoded = (input == null) ? null : input.toCharArray();
            }
            atd.bc.ChallengeResultError helper = new atd.bc.ChallengeResultError();

            helper.AuthenticationRequestParameters = length;

            // One long is kept for each input char. An empty input gives empty arrays, and both
            // loops are then skipped.
            long[] decodedValues = new long[encoded.length];
            helper.getSDKAppID = 0;

            rotatorB = (rotatorA + 47) % 128;
            // The loop relies on the step method advancing helper.getSDKAppID. Nothing else inside
            // the loop changes the index, so the loop cannot end unless that call moves it.
            while (helper.getSDKAppID < encoded.length) {
                int index = helper.getSDKAppID;
                char currentChar = encoded[index];

                try {
                    Object[] decodeArgs = new Object[3];
                    decodeArgs[2] = helper;
                    decodeArgs[1] = helper;
                    decodeArgs[0] = (int) currentChar;
                    // A cached method is looked up by id first. Only when that lookup returns null
                    // is the longer resolution, with explicit parameter types, performed.
                    Object decodeMethod = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(-1752921175);
                    if (decodeMethod == null) {
                        int i2 = 26 - (android.os.Process.myPid() >> 22);
                        char c1 = (char) (48901 - ExpandableListView.getPackedPositionChild(0L));
                        int i3 = TextUtils.indexOf("", "") + 2390;
                        byte b = (byte) 0;
                        decodeMethod = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(i2, c1, i3, -1736203378,
                                false, decodeStringC(b, b, b), new Class[]{int.class, Object.class, Object.class});
                    }
                    long decodedValue = (Long) ((Method) decodeMethod).invoke(null, decodeArgs);
                    // Each decoded value is masked with keyMask XOR a fixed constant before it is
                    // stored.
                    decodedValues[index] = decodedValue ^ (keyMask ^ 0xdb81d76512260578L);

                    Object stepMethod = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(-1809509814);
                    if (stepMethod == null) {
                        int i2 = 25 - Color.blue(0);
                        char c1 = (char) (44630 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                        int i3 = 1831 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        byte b = (byte) 0;
                        stepMethod = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(i2, c1, i3, -1692255635,
                                false, decodeStringC(b, b, (byte) (b + 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) stepMethod).invoke(null, new Object[]{helper, helper});
                } catch (Throwable e) {
                    // Method.invoke wraps the callee's exception, so the cause is thrown when one
                    // exists. That way callers see the original failure rather than the reflection
                    // wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            // The second pass narrows each stored long to a char, which keeps only its low 16
            // bits. It moves the index with the same step method as the first pass.
            char[] resultChars = new char[decodedValues.length];
            helper.getSDKAppID = 0;

            rotatorA = (rotatorB + 17) % 128;
            while (helper.getSDKAppID < encoded.length) {
                int index = helper.getSDKAppID;
                resultChars[index] = (char) decodedValues[index];

                try {
                    Object stepMethod = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(-1809509814);
                    if (stepMethod == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int i2 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 24;
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        char c = (char) (44630 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
                        int i3 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1831;
                        byte b = (byte) 0;
                        stepMethod = atd.b.getSDKEphemeralPublicKey.getSDKTransactionID(i2, c, i3,
                                -1692255635, false, decodeStringC(b, b, (byte) (b + 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) stepMethod).invoke(null, new Object[]{helper, helper});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            // The decoded text is returned through result[0], because the method itself returns
            // nothing.
            result[0] = new String(resultChars);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The unchecked cast to T is erased at run time, so the throwable is thrown unchanged even
     * when it is checked. The RuntimeException return type lets callers write "throw rethrow(t)"
     * so that the compiler accepts the path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

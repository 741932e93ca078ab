/*
 * Turns text into Base64 text and back using a stored Charset and a set of android.util.Base64
 * flags, and can parse Base64 text as a JSONObject. The instance methods convert between String
 * and bytes with the stored charset. Each Base64 step, and instance creation, goes through the
 * static getDeviceData dispatcher, which picks encodeBase64, decodeBase64 or the constructor from
 * integer key arithmetic. Most methods advance the shared static counters refIndex and refIndexAlt
 * modulo 128, and the parity of those counters picks between branches. The static initializer
 * fills the seed, the string table and defaultCharset before any of this runs.
 */
package atd.ba;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import atd.keys.ButtonCustomization;
import atd.keys.DeviceParameterResultSuccessBooleanValue;
import atd.keys.DeviceParameterResultSuccessStringsListValue;
import atd.keys.getBackgroundColor;
import atd.keys.hashCodeimpl;
import atd.keys.setCornerRadius;
import atd.keys.toStringimpl;
import atd.keys.valueOf;
import atd.state.ChallengeResultError;

import java.lang.reflect.Method;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public final class getDeviceData {
    private static int tableOffset;
    /**
     * Byte table that decodeString reads as a run of signed deltas; initStringTable fills it in
     * the static initializer.
     */
    private static byte[] stringTable;

    /**
     * Shared counter kept in 0..127; it is stepped together with refIndex by nearly every method.
     */
    private static int refIndexAlt;

    private static int refIndex;

    /**
     * Mask that decodeToArray XORs, together with a fixed constant, into every value it produces.
     */
    private static long seed;

    /**
     * Charset used for every String-to-byte and byte-to-String conversion this instance makes.
     */
    private final Charset charset;
    /**
     * Flag bits handed straight to Base64.encode by encodeBase64.
     */
    private final int flags;
    /**
     * Counters stepped only by decodeToArray, each kept in 0..127.
     */
    private static int stateA;
    private static int stateB;
    private static int indexA;
    private static int indexB;

    /**
     * Charset for the no-argument factory, read from another class during static initialization.
     */
    private static final Charset defaultCharset;

    /**
     * Reached only through the dispatcher's fallback branch, which supplies the first element of
     * the caller's flag array.
     */
    private getDeviceData(Charset charset, int flags) {
        this.charset = charset;
        this.flags = flags;
    }

    // Decodes an encoded string literal into results[0].
    private static void decodeToArray(String str, int index, Object[] results) {
        // Works in two passes: the first pass turns each char into an unmasked long through
        // reflected calls, and the second pass narrows each long to a char and builds the String.
        try {
            int counter = stateA;
            stateB = (counter + 41) % 128;
            Object source;
            // A null str leaves chars null, so chars.length throws, and the outer catch rethrows
            // that exception.
            if (str != null) {
                counter += 11;
                stateB = counter % 128;
                if (counter % 2 == 0) {
                    str.toCharArray();
                    throw null;
                }
                source = str.toCharArray();
            } else {
                source = str;
            }
            char[] chars = (char[]) source;
            // The state object carries the key in one field and the running position in another,
            // and it is passed to every reflected call; each loop only moves forward if those
            // calls advance the position.
            ChallengeResultError state = new ChallengeResultError();
            state.AuthenticationRequestParameters = index;
            int length = chars.length;
            long[] decodedValues = new long[length];
            state.getSDKAppID = 0;
            Throwable failure;
            while (true) {
                int position = state.getSDKAppID;
                if (position >= chars.length) {
                    char[] decodedChars = new char[length];
                    state.getSDKAppID = 0;
                    stateB = (stateA + 51) % 128;
                    while (true) {
                        int charIndex = state.getSDKAppID;
                        if (charIndex >= chars.length) {
                            String decodedString = new String(decodedChars);
                            stateA = (stateB + 61) % 128;
                            results[0] = decodedString;
                            return;
                        }
                        decodedChars[charIndex] = (char) (int) decodedValues[charIndex];
                        try {
                            Object[] callArgs = {state, state};
                            // Looks up a cached Method by numeric id. When none is cached, the
                            // lookup is resolved from computed arguments and a name built by
                            // decodeString, and the Method is then invoked as a static call.
                            Object method = atd.runtime.getSDKEphemeralPublicKey.getSDKTransactionID(-1809509814);
                            if (method == null) {
                                int lookupA = 25 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                char lookupB = (char) (MotionEvent.axisFromString("") + 44631);
                                int lookupC = TextUtils.lastIndexOf("", '0', 0) + 1832;
                                byte nameOffset = (byte) 0;
                                byte nameLength = (byte) nameOffset;
                                method = atd.runtime.getSDKEphemeralPublicKey.getSDKTransactionID(lookupA, lookupB,
                                        lookupC, -1692255635, false,
                                        decodeString(nameOffset, nameLength, (byte) nameLength),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    break;
                }
                char current = chars[position];
                long mixed;
                try {
                    Object[] callArgs = new Object[3];
                    callArgs[2] = state;
                    callArgs[1] = state;
                    callArgs[0] = (int) current;
                    Object method = atd.runtime.getSDKEphemeralPublicKey.getSDKTransactionID(-1752921175);
                    if (method == null) {
                        int lookupA = 26 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        char lookupB = (char) (48903 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int lookupC = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 2391;
                        byte nameOffset = (byte) 0;
                        byte nameLength = (byte) nameOffset;
                        method = atd.runtime.getSDKEphemeralPublicKey.getSDKTransactionID(lookupA, lookupB, lookupC,
                                -1736203378, false, decodeString(nameOffset, nameLength, (byte) (nameLength + 1)),
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    // The reflected method maps the char code, with the shared state, to a long.
                    mixed = (Long) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // Unmasks the value by XORing it with seed and a fixed constant; only the low 16
                // bits survive the later char cast.
                decodedValues[position] = mixed ^ (seed ^ 0xDB81D76512260578L);
                try {
                    Object[] callArgs = {state, state};
                    Object method = atd.runtime.getSDKEphemeralPublicKey.getSDKTransactionID(-1809509814);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int lookupA = 25 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        char lookupB = (char) (44630 - View.combineMeasuredStates(0, 0));
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int lookupC = 1831 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                        byte nameOffset = (byte) 0;
                        byte nameLength = (byte) nameOffset;
                        method = atd.runtime.getSDKEphemeralPublicKey.getSDKTransactionID(lookupA, lookupB, lookupC,
                                -1692255635, false, decodeString(nameOffset, nameLength, (byte) nameLength),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, callArgs);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Method.invoke wraps exceptions in InvocationTargetException, so the cause is
            // rethrown when one exists, and otherwise the caught throwable itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Picks the Base64 encoder, the Base64 decoder or the factory from the key arithmetic.
    public static Object getDeviceData(Object[] args, int mask, int keyA, int keyB, int keyC, int keyD, int keyE) {
        // All terms wrap in 32-bit int arithmetic, so only the final selector value chooses the
        // branch; the key values come from the calling methods.
        int notMask = ~mask;
        int termA = ~(~keyD | notMask);
        int termB = ~keyE | ~(notMask | keyD);
        int termC = keyD | keyE | notMask;
        int sum = keyE + mask + keyA + 1635157569 * keyC + -1141649966 * keyB;
        int sumSquared = sum * sum;
        int hash = keyE * 1521345644 + 2088555610 + mask * 1521346098 + termA * -227 + termB * -227 + termC * 227
                + keyA * 1521345871 + keyC * -1382509809 + keyB * 37969358 + sumSquared * -671350784;
        int selector = -1186836012 * keyE - 711983104 + 488484398 * mask + termA * 1309823443 + 1309823443 * termB
                + -1309823443 * termC + 1798307840 * keyA + 1462763520 * keyC + 1566572544 * keyB
                + 1631846400 * sumSquared + hash * hash * -1069809664;
        Object obj;
        // Selector 1 goes to encodeBase64, 2 to decodeBase64, and any other value builds an
        // instance. Each target casts args to its own shape, {instance, byte[]}, {byte[]} or
        // {Charset, int[]}, so a mismatched array fails with ClassCastException.
        if (selector != 1) {
            if (selector != 2) {
                Charset charset = (Charset) args[0];
                int[] flagValues = (int[]) args[1];
                int count = flagValues.length;
                int step = 0;
                int flagValue = 0;
                // The body runs exactly once and reads only flagValues[0], so an empty array
                // throws ArrayIndexOutOfBoundsException.
                while (step <= 0) {
                    int next = refIndex = (refIndexAlt + 89) % 128;
                    flagValue = flagValues[0];
                    step++;
                    refIndexAlt = (next + 5) % 128;
                }
                obj = new getDeviceData(charset, flagValue);
            } else {
                obj = decodeBase64(args);
            }
        } else {
            obj = encodeBase64(args);
        }
        return obj;
    }

    /**
     * Encodes the plaintext with the instance charset and passes the bytes to
     * AuthenticationRequestParameters(byte[]), which returns them as Base64 text.
     */
    public final String getSDKAppID(String plaintext) {
        refIndexAlt = (refIndex + 3) % 128;
        String encoded = AuthenticationRequestParameters(plaintext.getBytes(charset));
        int counter = refIndex + 101;
        refIndexAlt = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return encoded;
    }

    /**
     * The {this, bytes} array fits only encodeBase64's casts. The Base64 output bytes are then
     * read back as a String through toStr.
     */
    public final String AuthenticationRequestParameters(byte[] bytes) {
        refIndexAlt = (refIndex + 49) % 128;
        Object[] args = {this, bytes};
        int valueKey = valueOf.getSDKTransactionID();
        int textKey = toStringimpl.AuthenticationRequestParameters();
        int backgroundKey = getBackgroundColor.getSDKTransactionID();
        String str = toStr((byte[]) getDeviceData(args, -952227111, textKey,
                ButtonCustomization.getSDKReferenceNumber(), backgroundKey, valueKey, 952227112));
        int counter = refIndex + 1;
        refIndexAlt = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return str;
    }

    /**
     * Converts str to bytes in the instance charset; a null str throws NullPointerException.
     */
    private byte[] getMessageVersion(String str) {
        int counter = refIndexAlt + 63;
        refIndex = counter % 128;
        if (counter % 2 == 0) {
            str.getBytes(charset);
            throw null;
        }
        return str.getBytes(charset);
    }

    /**
     * Packs {Charset, int[]}, the shape only the constructor branch accepts. The varargs let
     * callers pass a single flag such as 11.
     */
    private static getDeviceData AuthenticationRequestParameters(Charset charset2, int... flagValues) {
        Object[] args = {charset2, flagValues};
        int valueKey = valueOf.getSDKTransactionID();
        int backgroundKey = getBackgroundColor.getSDKTransactionID();
        int listKey = DeviceParameterResultSuccessStringsListValue.getSDKReferenceNumber();
        return (getDeviceData) getDeviceData(args, 1346156716, backgroundKey,
                DeviceParameterResultSuccessBooleanValue.getSDKTransactionID(), listKey, valueKey, -1346156716);
    }

    /**
     * Reads bytes as text in the instance charset.
     */
    private String getDeviceData(byte[] bytes) {
        String str = new String(bytes, charset);
        int counter = refIndexAlt + 117;
        refIndex = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return str;
    }

    /**
     * A lone byte array fits only decodeBase64's casts, so the result is the decoded byte array.
     */
    private static byte[] decodeBytes(byte[] bytes) {
        Object[] args = {bytes};
        int hashKey = hashCodeimpl.getSDKReferenceNumber();
        int cornerKey = setCornerRadius.getDeviceData();
        int cornerKey2 = setCornerRadius.getDeviceData();
        return (byte[]) getDeviceData(args, -2018573342, cornerKey, toStringimpl.AuthenticationRequestParameters(),
                cornerKey2, hashKey, 2018573344);
    }

    /**
     * Encodes str with the instance charset, then Base64-decodes those bytes through decodeBytes.
     */
    public final byte[] getDeviceData(String str) {
        int counter = refIndexAlt + 111;
        refIndex = counter % 128;
        int parity = counter % 2;
        byte[] raw = getMessageVersion(str);
        if (parity != 0) {
            byte[] decoded = decodeBytes(raw);
            int next = refIndex + 89;
            refIndexAlt = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return decoded;
        }
        decodeBytes(raw);
        throw null;
    }

    /**
     * Builds the text with the instance charset and then steps refIndexAlt.
     */
    private String toStr(byte[] b) {
        String stringValue = new String(b, charset);

        refIndexAlt = (refIndex + 59) % 128;

        return stringValue;
    }

    /**
     * A null input returns true without any check. Otherwise the whole input must match the
     * pattern that decodeToArray builds from key 2711 (makeMeasureSpec(0, 0) yields 0), following
     * String.matches semantics.
     */
    public static boolean getSDKTransactionID(String input) {
        if (input != null) {
            refIndex = (refIndexAlt + 59) % 128;
            int index = 2711 - View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] results = new Object[1];
            decodeToArray("", index, results);
            if (!input.matches(((String) results[0]).intern())) {
                return false;
            }
        }
        refIndex = (refIndexAlt + 95) % 128;
        return true;
    }

    /**
     * Base64 text becomes decoded bytes through getDeviceData(String), and those bytes become a
     * String in the instance charset.
     */
    public final String AuthenticationRequestParameters(String str) {
        int counter = refIndex + 101;
        refIndexAlt = counter % 128;
        int parity = counter % 2;
        byte[] decoded = getDeviceData(str);
        if (parity != 0) {
            getDeviceData(decoded);
            throw null;
        }
        String deviceData = getDeviceData(decoded);
        refIndexAlt = (refIndex + 35) % 128;
        return deviceData;
    }

    /**
     * Encodes with the instance's own flags. For example, the factories pass 11, which is URL_SAFE
     * (8), NO_WRAP (2) and NO_PADDING (1), so the output uses '-' and '_', has no line breaks and
     * has no trailing '='.
     */
    private static Object encodeBase64(Object[] args) {
        getDeviceData dataVar = (getDeviceData) args[0];
        byte[] bytes = (byte[]) args[1];
        int counter = refIndexAlt + 19;
        refIndex = counter % 128;
        int parity = counter % 2;
        int encodeFlags = dataVar.flags;
        if (parity == 0) {
            Base64.encode(bytes, encodeFlags);
            throw null;
        }
        byte[] encode = Base64.encode(bytes, encodeFlags);
        int next = refIndexAlt + 107;
        refIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return encode;
    }

    /**
     * The parity of the counter picks the flag word for the first decode, either 8 (URL_SAFE) or
     * 94.
     */
    private static Object decodeBase64(Object[] args) {
        byte[] bytes = (byte[]) args[0];
        int counter = refIndex + 97;
        refIndexAlt = counter % 128;
        int parity = counter % 2;
        try {
            if (parity != 0) {
                bytes = Base64.decode(bytes, 94);
            } else {
                bytes = Base64.decode(bytes, 8);
            }
        } catch (IllegalArgumentException e) {
            return Base64.decode(bytes, 0);
        }
        refIndex = (refIndexAlt + 123) % 128;
        return bytes;
    }

    /**
     * The unchecked cast to the type parameter lets a checked Throwable escape without a throws
     * clause. The RuntimeException return type lets callers write "throw rethrow(...)" so the
     * compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Builds an instance with the given charset and Base64 flags 11.
     */
    public static getDeviceData getSDKReferenceNumber(Charset charset2) {
        int counter = refIndexAlt + 17;
        refIndex = counter % 128;
        if (counter % 2 != 0) {
            getDeviceData data = AuthenticationRequestParameters(charset2, 11);
            refIndex = (refIndexAlt + 83) % 128;
            return data;
        }
        getDeviceData data = AuthenticationRequestParameters(charset2, 11);
        throw null;
    }

    /**
     * Builds an instance the same way, using defaultCharset instead of a caller-supplied charset.
     */
    public static getDeviceData getSDKTransactionID() {
        int counter = refIndexAlt + 5;
        refIndex = counter % 128;
        if (counter % 2 != 0) {
            getDeviceData data = AuthenticationRequestParameters(defaultCharset, 11);
            refIndexAlt = (refIndex + 17) % 128;
            return data;
        }
        getDeviceData data = AuthenticationRequestParameters(defaultCharset, 11);
        throw null;
    }

    /**
     * Base64-decodes str into text and parses it. JSONException is thrown when the decoded text is
     * not a JSON object.
     */
    public final JSONObject getSDKReferenceNumber(String str) throws JSONException {
        JSONObject jSONObject = new JSONObject(AuthenticationRequestParameters(str));
        refIndexAlt = (refIndex + 93) % 128;
        return jSONObject;
    }

    /**
     * Returns the charset fixed at construction.
     */
    public final Charset getDeviceData() {
        int counter = refIndexAlt;
        int next = counter + 79;
        refIndex = next % 128;
        Charset result;
        if (next % 2 == 0) {
            result = this.charset;
            int trap = 94 / 0;
        } else {
            result = this.charset;
        }
        counter += 31;
        refIndex = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Takes the same dispatch path as AuthenticationRequestParameters(byte[]), but returns the
     * Base64 bytes without converting them to a String.
     */
    public final byte[] getSDKAppID(byte[] bytes) {
        Object[] args = {this, bytes};
        int valueKey = valueOf.getSDKTransactionID();
        int textKey = toStringimpl.AuthenticationRequestParameters();
        int backgroundKey = getBackgroundColor.getSDKTransactionID();
        return (byte[]) getDeviceData(args, -952227111, textKey, ButtonCustomization.getSDKReferenceNumber(),
                backgroundKey, valueKey, 952227112);
    }

    static {
        // initStringTable must run before anything calls decodeString. The counters start at 0 and
        // 1, and seed is set here before any decode.
        initStringTable();
        stateA = 0;
        stateB = 1;
        indexA = 0;
        indexB = 1;
        refIndexAlt = 0;
        refIndex = 1;
        getSDKAppID();
        Color.green(0);
        // defaultCharset is read from a static field of another class, so that class initializes
        // at this point.
        defaultCharset = atd.runtime.getSDKAppID.getSDKReferenceNumber;
        indexA = (indexB + 117) % 128;
    }

    static void getSDKAppID() {
        // Sets the mask used by decodeToArray; the static initializer calls this before any
        // decode.
        seed = 5600896728804834197L;
    }

    static void initStringTable() {
        // Fills the table that decodeString reads its deltas from.
        stringTable = new byte[]{};
        tableOffset = 90;
    }

    // Builds a short string from the string table.
    private static String decodeString(short offset, short length, short mode) {
        // The first output byte starts from mode*2 + 114, and position starts at 3 - offset*2, one
        // slot before the first table entry that is read.
        int value = mode * 2 + 114;
        byte[] table = stringTable;
        int position = 3 - offset * 2;
        int scaled = length * 3;
        // The output holds 1 - 3*length bytes, so length must be zero or negative; a length of 0
        // gives one byte, and the loop returns before touching the table.
        byte[] decoded = new byte[1 - scaled];
        int last = 0 - scaled;
        int decodedIndex;
        // When the table is null, the start value is replaced by position + last.
        if (table == null) {
            decodedIndex = 0;
            value = position + last;
        } else {
            decodedIndex = 0;
        }
        while (true) {
            position++;
            decoded[decodedIndex] = (byte) value;
            int nextIndex = decodedIndex + 1;
            if (decodedIndex == last) {
                // The deprecated hibyte constructor with hibyte 0 turns each byte into a char with
                // a zero high byte, so each char equals the byte's unsigned value.
                return new String(decoded, 0);
            }
            byte entry = table[position];
            decodedIndex = nextIndex;
            // Every later byte is the previous byte plus the next table entry, so the table holds
            // deltas and the bytes wrap modulo 256.
            value = entry + value;
        }
    }

}

/*
 * Decodes a charset name when the class loads and exposes the resulting Charset as a shared
 * constant. The static initializer fills the key bytes and key table, resets the counters, and
 * then calls decode. decode runs each key entry through a reflectively loaded method, then
 * deciphers the int input two words at a time with sixteen Feistel-style rounds, and hands the
 * text back through a one-slot array. decodeString builds the name argument for one reflective
 * lookup from keyBytes. rethrow lets checked failures leave the initializer without a throws
 * clause.
 */
package atd.common;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import atd.cipher.CipherState;

import java.lang.reflect.Method;
import java.nio.charset.Charset;

public final class TextEncoding {


    /**
     * Resolved once in the static initializer from the decoded name; if Charset.forName rejects
     * the name, class initialization fails.
     */
    public static final Charset charset;

    /**
     * Key words that decode passes through a reflective transform before it uses them as round
     * keys; set by initKeyTable.
     */
    private static int[] keyTable = null;

    /**
     * decode rewrites these counters on each pass; they steer which of two equivalent branches
     * runs but never reach the decoded text.
     */
    private static int opIndex = 0;
    private static int opIndexAlt = 1;

    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Byte deltas read by decodeString; set by initKeys.
     */
    private static byte[] keyBytes = null;
    private static int keySeed;

    static {
        // Must run before decode, because the round loop calls decodeString, which reads keyBytes.
        initKeys();

        opIndex = 0;
        opIndexAlt = 1;
        stateA = 0;
        stateB = 1;
        // Must run before decode, which reads keyTable for both of its key copies.
        initKeyTable();

        int[] data = {};
        int outLength = TextUtils.indexOf("", "") + 5;
        Object[] outer_temp = new Object[1];
        // decode writes its result into outer_temp[0] instead of returning it.
        decode(data, outLength, outer_temp);
        // intern() returns the shared String instance for the name before the charset lookup.
        charset = Charset.forName(((String) outer_temp[0]).intern());

        // With stateB just reset to 1, check is 116, so stateA becomes 116 and the even value
        // skips the throw.
        int check = stateB + 115;
        stateA = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
    }

    /**
     * Decrypts the packed cipher text through reflectively resolved round functions
     * and stores the resulting string in {@code tmpStrBuff[0]}.
     */
    private static void decode(int[] inDex, int outLen, Object[] tmpStrBuff) {
        try {
            // Carries the two 32-bit halves and the block index; the reflective round and step
            // methods receive this same object.
            CipherState loopIndex = new CipherState();
            char[] chars = new char[4];
            // Each input int holds two chars, so the buffer has room for inDex.length * 2 chars.
            char[] outChars = new char[inDex.length * 2];
            int[] baseTable = keyTable;
            Throwable failure;
            failed:
            {
                if (baseTable != null) {
                    int curScore = baseTable.length;
                    int[] tmpBuf = new int[curScore];
                    int i = 0;
                    while (i < curScore) {
                        // Both branches pass baseTable[i] to the method cached under 696886366 and
                        // store the int it returns. They differ only in the platform calls that
                        // form the lookup arguments, and those calls are all made on zero or empty
                        // inputs.
                        int seed = opIndex + 113;
                        opIndexAlt = seed % 128;
                        if (seed % 2 == 0) {
                            int baseTabVal = baseTable[i];
                            int plus;
                            try {
                                Object[] args = {baseTabVal};
                                // MethodCache.load runs only on a cache miss; later entries reuse
                                // the cached handle.
                                Object method = MethodCache.get(696886366);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    method = MethodCache.load((complexToFloat
                                                    > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 24,
                                            (char) (45744 - Color.blue(0)), TextUtils.indexOf("", "", 0, 0) + 332,
                                            646876281, false, "", new Class[]{int.class});
                                }
                                plus = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // The failure is kept in failure, and the labeled break jumps to
                                // the unwrapping code after the block.
                                failure = thrown;
                                break failed;
                            }
                            tmpBuf[i] = plus;
                            continue;
                        }
                        int baseTabVal = baseTable[i];
                        int plus;
                        try {
                            Object[] args = {baseTabVal};
                            Object method = MethodCache.get(696886366);
                            if (method == null) {
                                int size = View.MeasureSpec.getMode(0) + 24;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = MethodCache.load(size,
                                        (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 45744),
                                        332 - TextUtils.indexOf("", "", 0, 0), 646876281, false, "",
                                        new Class[]{int.class});
                            }
                            plus = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        tmpBuf[i] = plus;
                        i++;
                    }
                    // Only the length of this transformed copy is used below.
                    baseTable = tmpBuf;
                }
                int nextScore = baseTable.length;
                int[] tempScore = new int[nextScore];
                // A second transformed copy of keyTable supplies the round keys: arraycopy takes
                // nextScore entries from this copy, not from baseTable.
                int[] tmpScore = keyTable;
                if (tmpScore != null) {
                    int tmqLen = tmpScore.length;
                    int[] cleanList = new int[tmqLen];
                    for (int i = 0; i < tmqLen; i++) {
                        int average = tmpScore[i];
                        int plus;
                        try {
                            Object[] args = {average};
                            Object method = MethodCache.get(696886366);
                            if (method == null) {
                                int size = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 24;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                float length = PointF.length(0.0F, 0.0F);
                                method = MethodCache.load(size,
                                        (char) (45744
                                                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 332, 646876281, false, "",
                                        new Class[]{int.class});
                            }
                            plus = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        cleanList[i] = plus;
                    }
                    tmpScore = cleanList;
                }
                System.arraycopy(tmpScore, 0, tempScore, 0, nextScore);
                // index counts input ints and starts at the first block.
                loopIndex.index = 0;
                int counter = opIndexAlt + 21;
                rounds:
                while (true) {
                    opIndex = counter % 128;
                    int offset = loopIndex.index;
                    // The loop ends here once index passes the input, and the string keeps only
                    // the first outLen chars.
                    if (offset >= inDex.length) {
                        tmpStrBuff[0] = new String(outChars, 0, outLen);
                        return;
                    }
                    // Each block is two ints, split into high and low chars and rejoined into the
                    // 32-bit halves left and right.
                    int tmpNum1 = inDex[offset];
                    char hi0 = chars[0] = (char) (tmpNum1 >> 16);
                    char lo0 = chars[1] = (char) tmpNum1;
                    char hi1 = chars[2] = (char) (inDex[offset + 1] >> 16);
                    char lo1 = chars[3] = (char) inDex[offset + 1];
                    loopIndex.left = (hi0 << 16) + lo0;
                    loopIndex.right = (hi1 << 16) + lo1;
                    // reverseKeys is applied to tempScore before the rounds and again after the
                    // output whitening, so the two calls bracket each block's use of the keys.
                    CipherState.reverseKeys(tempScore);
                    // Each of the sixteen rounds XORs left with the next key word and mixes it. It
                    // passes the result to the reflective round method, then moves right into left
                    // and the returned value into right.
                    for (int i = 0; i < 16; i++) {
                        int mixed = CipherState.mix(loopIndex.left ^= tempScore[i]);
                        int tempZ;
                        try {
                            Object[] args = new Object[4];
                            args[3] = loopIndex;
                            args[2] = loopIndex;
                            args[1] = mixed;
                            args[0] = loopIndex;
                            Object method = MethodCache.get(2134950517);
                            if (method == null) {
                                int size = 35 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                char seed = (char) (ExpandableListView.getPackedPositionGroup(0L) + 35812);
                                int start = View.getDefaultSize(0, 0) + 1234;
                                byte base = (byte) 0;
                                byte lengthSeed = (byte) base;
                                method = MethodCache.load(size, seed, start, 1883761234,
                                        false, decodeString(base, lengthSeed, (byte) lengthSeed),
                                        new Class[]{Object.class, int.class, Object.class, Object.class});
                            }
                            tempZ = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break rounds;
                        }
                        loopIndex.left = loopIndex.right;
                        loopIndex.right = tempZ;
                    }

                    // After the rounds the last swap is undone: the new right is left XOR key 16
                    // and the new left is right XOR key 17. tempScore therefore needs at least 18
                    // entries.
                    int k_v0 = loopIndex.left, k_v1 = loopIndex.right;
                    int temp_l0 = k_v0;
                    temp_l0 ^= tempScore[16];
                    loopIndex.right = temp_l0;
                    int temp_l1 = k_v1;
                    temp_l1 ^= tempScore[17];
                    loopIndex.left = temp_l1;
                    int temp_a1 = temp_l1;

                    // Output order is the new left half, then the new right half, each split high
                    // char first.
                    chars[0] = (char) (temp_a1 >>> 16);
                    chars[1] = (char) (temp_a1);
                    chars[2] = (char) (temp_l0 >>> 16);
                    chars[3] = (char) (temp_l0);
                    CipherState.reverseKeys(tempScore);

                    // Chars land at outIndex * 2, so a block read from ints 2 and 3 fills chars 4
                    // through 7.
                    int outIndex = loopIndex.index;
                    outChars[outIndex * 2] = chars[0];
                    outChars[outIndex * 2 + 1] = chars[1];
                    outChars[outIndex * 2 + 2] = chars[2];
                    outChars[outIndex * 2 + 3] = chars[3];

                    // After zeroing, index changes only inside the reflective calls that receive
                    // loopIndex, so the loop ends only if one of them advances it.
                    try {
                        Object[] args = {loopIndex, loopIndex};
                        Object method = MethodCache.get(579506738);
                        if (method == null) {
                            method = MethodCache.load(30
                                            - (android.os.Process.myPid() >> 22), (char) TextUtils.getOffsetBefore("", 0),
                                    458 - (ViewConfiguration.getFadingEdgeLength() >> 16), 764262933, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    counter = opIndexAlt + 39;
                }
            }
            // Control reaches here only through a break, because success returns inside the loop.
            // A reflective failure arrives wrapped, so its cause is thrown when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow passes checked throwables out of this method, and thus out of the static
            // initializer, without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * decode reads this table, so it must be set before decode runs.
     */
    static void initKeyTable() {
        keyTable = new int[]{};
    }

    /** Builds a method name from the key bytes. */
    private static String decodeString(short base, short lengthSeed, int offsetSeed) {
        // result holds 1 - lengthSeed * 4 bytes. With lengthSeed 0, as in decode, it holds one
        // byte: the loop stores pos once and returns at j == 0 without reading keyBytes.
        int scaledLength = lengthSeed * 4;
        int pos = 99 - base * 2;
        int keyIndex = 4 - offsetSeed * 2;
        byte[] arrTemp1 = keyBytes;
        byte[] result = new byte[1 - scaledLength];
        int scap = 0 - scaledLength;
        int j = -1;
        if (arrTemp1 == null) {
            keyIndex++;
            pos = -pos + scap;
            j = -1;
        }
        // Each later byte is the previous pos minus the next key byte, stored truncated to a byte.
        while (true) {
            j++;
            result[j] = (byte) pos;
            if (j == scap) {
                // The String(byte[], int) constructor uses the given int as the high byte of every
                // char.
                return new String(result, 0);
            }
            byte delta = arrTemp1[keyIndex];
            keyIndex++;
            pos = -delta + pos;
        }
    }

    /**
     * keyBytes must be set before decodeString reads it, so the static initializer calls this
     * first.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
        keySeed = 47;
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The unchecked cast lets the compiler treat t as T, so no checked exception is declared.
        // The method never returns normally, and its RuntimeException return type lets callers
        // write throw rethrow(t).
        throw (T) t;
    }
}

/*
 * Hex-encodes message digests of strings in lowercase. hash takes any algorithm name and falls
 * back to SHA-256, then encodes through bytesToHex. md5 and md5Hex both compute MD5, md5 through
 * encodeHex and encodeByte and md5Hex through toHexString. Each encoder writes two characters per
 * byte, so an MD5 result is 32 characters and a SHA-256 result is 64.
 */
package com.braredex.norbeza.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {

    /**
     * Sets the hexadecimal chars
     */
    private static final String[] HEX_CHARS = { "0", "1", "2", "3",
            "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e",
            "f" };

    /**
     * Calculates the hash for the given data
     *
     * @param data The input data
     * @param type The hash type, SHA-256 when null or empty
     * @return The hex representation of the calculated hash
     */
    public static String hash(String data, String type) {
        // Uses the platform default charset. A null data throws here, outside the try.
        byte[] buffer = data.getBytes();
        try {
            if (type == null || type.equals("")) {
                type = "SHA-256";
            }

            MessageDigest digest = MessageDigest.getInstance(type);
            digest.update(buffer);
            byte[] bytes = digest.digest();
            return bytesToHex(bytes);
        } catch (NoSuchAlgorithmException e) {
            // An unknown algorithm name gives null rather than an exception.
            return null;
        }
    }


    /**
     * 结合Md5加密
     */
    public static synchronized String md5(String s) {
        // Any failure is caught and printed and null is returned. This includes a null s, which
        // throws in the String copy.
        String answer = null;
        try {
            String tmp = new String(s);
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(tmp.getBytes());
            answer = encodeHex(bytes);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return answer;
    }
    private static synchronized String encodeHex(byte[] bytes) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++)
            buffer.append(encodeByte(bytes[i]));
        return buffer.toString();
    }
    private static synchronized String encodeByte(byte b) {
        int high, low;
        int temp = b;
        // Lifts a negative byte to its unsigned value; e.g. -86 becomes 170, which splits into 10
        // and 10 and gives "aa".
        if (temp < 0)
            temp += 256;
        high = temp / 16;
        low = temp % 16;
        return HEX_CHARS[high] + HEX_CHARS[low];
    }


    /**
     * 将加密后的数据转换为16进制数字
     */

    public static String bytesToHex(byte[] data) {
        String hexString = "";
        for (int i = 0; i < data.length; i++) {
            // Masking with 0xFF stops sign extension, so -1 gives "ff" rather than "ffffffff".
            // One-digit results are padded, e.g. 10 becomes "0a".
            String s = Integer.toHexString(data[i] & 0xFF);
            if (s.length() == 1) {
                hexString += "0";
            }

            hexString += s;
        }

        return hexString;
    }

    public static String toHexString(byte[] b) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            int v = b[i] & 0xFF;
            if (v < 0x10) {
                // Appends the int 0 as the character "0", padding values below 16 to two digits.
                sb.append(0);
            }
            sb.append(Integer.toHexString(v));
        }
        return sb.toString();
    }

    // Returns the input unchanged when MD5 is not available
    public static String md5Hex(String str) {
        MessageDigest md5;
        try {
            // Algorithm names are case-insensitive in the Java security API, so "md5" gets the
            // same digest as "MD5". For a non-null input the hex output equals md5's.
            md5 = MessageDigest.getInstance("md5");
            md5.update(str.getBytes());
            byte[] digest = md5.digest();
            md5.reset();
            return toHexString(digest);
        } catch (NoSuchAlgorithmException e) {
            return str;
        }

    }


}

/*
 * Builds a string of the given length, drawing each character independently from the CharType's
 * set with a shared SecureRandom.
 */
package com.braredex.norbeza.utils;

import java.security.SecureRandom;

/**
 * 随机字符串。
 */
public class RandomStringGenerator {

    public enum CharType {
        /** 数字 */
        NUMBER("0123456789"),
        /** 小写字母和数字 */
        LETTER_NUMBER("abcdefghijklmnopqrstuvwxyz0123456789"),
        /** 大写字母和数字 */
        LETTER_CAPITAL_NUMBER("ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789");

        final String chars;

        CharType(String chars) {
            this.chars = chars;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    public static String generate(int length, CharType type) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // nextInt picks uniformly from 0..9 for NUMBER and from 0..35 for the two 36-character
            // sets; a length of 0 gives "".
            sb.append(type.chars.charAt(RANDOM.nextInt(type.chars.length())));
        }
        return sb.toString();
    }
}

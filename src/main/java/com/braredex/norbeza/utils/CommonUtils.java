/*
 * Small string checks built on isNullOrEmpty, which treats null, empty and whitespace-only text
 * alike; the other checks build on it. There are also helpers that open a text asset and append
 * URL parameters.
 */
package com.braredex.norbeza.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * 常用判断：空字符串、相等、整数；读 assets 里的文本；URL 拼参数。
 */
public class CommonUtils {

    /** null、"" 或只有空白。 */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** 空白字符串：null、"" 或只有空白，以及 "null" 字样。 */
    public static boolean isBlankString(String str) {
        // The value is trimmed before the comparison, so " NULL " also counts as blank.
        return isNullOrEmpty(str) || "null".equalsIgnoreCase(str.trim());
    }

    /** 两个都不为空且相等。 */
    public static boolean isEqualNonEmpty(String a, String b) {
        return !isNullOrEmpty(a) && !isNullOrEmpty(b) && a.equals(b);
    }

    /** 只由可选的负号和数字组成。 */
    public static boolean isInteger(String str) {
        if (isNullOrEmpty(str)) {
            return false;
        }
        String s = str.trim();
        // A single leading minus is allowed: "-" alone fails the length check below, "-12" passes,
        // and "1.5" or "+3" fail on a non-digit character.
        int start = s.startsWith("-") ? 1 : 0;
        if (start == s.length()) {
            return false;
        }
        for (int i = start; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** assets 里的 UTF-8 文本文件；读不到时返回 null。调用者负责关闭。 */
    public static Reader readAssetText(String fileName, Context context) {
        try {
            // Any IOException, such as a missing asset, is printed and turned into null, so
            // callers must check for null before reading.
            return new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 把参数串（a=1&b=2）接到 url 后：已有 '?' 用 '&'，否则用 '?'；'#' 之后的部分保留在最后。 */
    public static String appendUrlParam(String url, String params) {
        return StringUtils.editUrl(url, params);
    }
}

/*
 * Static string helpers whose only shared state is two precompiled patterns and two lookup arrays.
 * isKong is the broadest emptiness test and guards the number formatting, URL and first-letter
 * methods; the number and pattern checks trim their input first.
 */
package com.braredex.norbeza.utils;

import com.braredex.norbeza.ZZApplication;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 字符串工具：判空（isKong）、比较、数字转换、手机号和邮箱校验、千分位格式化、URL 拼参数。
 */
public class StringUtils {

    /**
     * "+86" and "13800138000" pass, while "1234" and "+8613800138000" fail, because a '+' may be
     * followed by at most four digits and the long form takes no sign, spaces or dashes.
     */
    private static final Pattern PHONE = Pattern.compile("^(\\+\\d{1,4}|\\d{5,15})$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,}$");

    /** 空（kong）：null、去掉空白后为 ""，或服务端返回的 "null" 字样。 */
    public static boolean isKong(String str) {
        if (str == null) {
            return true;
        }
        String s = str.trim();
        // " NULL " trims to "NULL" and counts as empty.
        return s.length() == 0 || "null".equalsIgnoreCase(s);
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** 两个都不为空且内容相同。 */
    public static boolean isEquals(String a, String b) {
        // Two nulls give false here, unlike ObjectUtils.equals.
        return a != null && b != null && a.equals(b);
    }

    public static int toInt(String str) {
        return toInt(str, 0);
    }

    public static int toInt(String str, int defValue) {
        if (str == null) {
            return defValue;
        }
        try {
            // Integer parsing is tried first, then a double truncated toward zero, so "12.9" gives
            // 12 and "-3.7" gives -3; anything else yields defValue.
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(str.trim());
            } catch (NumberFormatException e2) {
                return defValue;
            }
        }
    }

    /** 字符串里至少有一个数字。 */
    public static boolean hasDigit(String str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (Character.isDigit(str.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** 手机号：5 到 15 位数字，或区号：+ 加 1 到 4 位数字（如 +86、+44）；空字符串不通过。 */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    public static String getString(int resId) {
        return ZZApplication.getInstance().getString(resId);
    }

    /** 整数部分加千分位逗号，例如 "1234567.5" → "1,234,567.5"；不是数字时原样返回。 */
    public static String formatNumberJiaDian(String number) {
        if (isKong(number)) {
            return number;
        }
        try {
            String s = number.trim();
            int dot = s.indexOf('.');
            String intPart = dot >= 0 ? s.substring(0, dot) : s;
            String fraction = dot >= 0 ? s.substring(dot) : "";
            // An integer part outside long's range, or an empty one as in ".5", throws and returns
            // the input unchanged.
            long value = Long.parseLong(intPart);
            // "-0.5" parses its integer part to 0, which formats without a sign, so the '-' is put
            // back by hand.
            String sign = value == 0 && intPart.trim().startsWith("-") ? "-" : "";
            return sign + new DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.US)).format(value) + fraction;
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /** 把参数串 params（a=1&b=2）接到 url 后面：已有 '?' 时用 '&'，否则用 '?'。 */
    public static String editUrl(String url, String params) {
        if (url == null) {
            return null;
        }
        if (isKong(params)) {
            return url;
        }
        // One leading '&' or '?' is dropped from params. The fragment is split off first so the
        // parameters go before '#', e.g. "a?x=1#top" with "&y=2" gives "a?x=1&y=2#top".
        String p = params.startsWith("&") || params.startsWith("?") ? params.substring(1) : params;
        int hash = url.indexOf('#');
        String base = hash >= 0 ? url.substring(0, hash) : url;
        String fragment = hash >= 0 ? url.substring(hash) : "";
        if (base.contains("?")) {
            base = base.endsWith("?") || base.endsWith("&") ? base + p : base + "&" + p;
        } else {
            base = base + "?" + p;
        }
        return base + fragment;
    }

    // GB2312 一级汉字按拼音排序，各声母第一个字的区位码
    private static final int[] GB_BOUNDS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    /**
     * GB_BOUNDS holds one more entry than GB_LETTERS, so GB_BOUNDS[i + 1] stays in range and each
     * letter covers the half-open range from its own bound to the next.
     */
    private static final char[] GB_LETTERS = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm', 'n', 'o',
            'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};

    /** 首字母（小写）：英文字母直接返回，一级汉字按拼音声母，其他返回 "#"。 */
    public static String getFirstLetter(String str) {
        if (isKong(str)) {
            return "#";
        }
        char c = str.trim().charAt(0);
        if (c < 128) {
            return Character.isLetter(c) ? String.valueOf(Character.toLowerCase(c)) : "#";
        }
        try {
            byte[] bytes = String.valueOf(c).getBytes("GB2312");
            // A character GB2312 cannot encode comes out as a single replacement byte, so this
            // check sends it to "#".
            if (bytes.length < 2) {
                return "#";
            }
            // Each byte minus 160 gives a row and a cell, combined as row * 100 + cell. A code of
            // 1700 lies in [1637, 1833) and gives 'b', while codes below 1601 or from 5590 up fall
            // through to "#".
            int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
            for (int i = 0; i < GB_LETTERS.length; i++) {
                if (code >= GB_BOUNDS[i] && code < GB_BOUNDS[i + 1]) {
                    return String.valueOf(GB_LETTERS[i]);
                }
            }
        } catch (UnsupportedEncodingException e) {
            // 没有 GB2312 编码时按“其他”处理
        }
        return "#";
    }
}

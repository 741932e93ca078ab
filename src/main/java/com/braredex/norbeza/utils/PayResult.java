/*
 * Splits the raw result on ';' and stores the three known key={value} parts in fields; empty input
 * leaves all three null, and unknown parts are ignored.
 */
package com.braredex.norbeza.utils;

import android.text.TextUtils;

/**
 * 支付宝 SDK 返回的结果串，形如 resultStatus={9000};memo={...};result={...}。
 * resultStatus 为 "9000" 表示支付成功，其他值（或解析不出）都不是成功。
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus must be tested before result, because "resultStatus=..." also starts
            // with "result" and would otherwise be stored as result.
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    /** key={value} 中花括号里的部分。 */
    private static String valueOf(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        // Taking the last '}' keeps any inner braces. For "resultStatus={9000}" the start is 0,
        // the prefix length is 14 and the end is 18, so the value is "9000"; "memo={}" gives "".
        int end = content.lastIndexOf('}');
        if (start < 0 || end < start + prefix.length()) {
            return null;
        }
        return content.substring(start + prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}

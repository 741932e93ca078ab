/*
 * Copies the three known entries out of the raw result map; other keys are ignored, and any of the
 * three that is missing stays null.
 */
package com.braredex.norbeza.model;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝支付结果。Built from the map the Alipay client hands back after payTask.payV2; the
 * resultStatus "9000" means paid.
 */
public class AlipayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public AlipayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            // A null map leaves all three fields null.
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    @Override
    public String toString() {
        // For example, status 9000, no memo and result ok prints
        // resultStatus={9000};memo={null};result={ok}.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}

/*
 * Extracts three string fields from a map of payment result values. The constructor copies the
 * values under the keys resultStatus, result and memo and ignores other keys. toString prints all
 * three.
 */
package com.braredex.pickup.result;

import android.text.TextUtils;

import java.util.Map;

public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String,String> map) {
        // A null map leaves all three fields null, as does a map that lacks those keys.
        if (map == null)
            return;
        for (String key : map.keySet()) {
            if (TextUtils.equals(key,"resultStatus")){
                resultStatus = map.get(key);
            }
            else if (TextUtils.equals(key,"result")){
                result = map.get(key);
            }
            else if (TextUtils.equals(key,"memo")){
                memo = map.get(key);
            }
        }
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        // With resultStatus "1", memo null and result "ok", this gives
        // resultStatus={1};memo={null};result={ok}.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}

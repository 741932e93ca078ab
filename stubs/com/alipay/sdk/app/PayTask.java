// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask. Neither the Alipay app nor Alipay's
// servers are reachable from here, so a payment is never made: pay/payV2 answer resultStatus "4000"
// (payment failed). Only a test may set, through setNextResult, the answer of the next payment.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String RESULT_STATUS = "resultStatus";
    public static final String MEMO = "memo";
    public static final String RESULT = "result";

    private static Map<String, String> nextResult;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: the answer (resultStatus, memo, result) the next pay/payV2 gives, once. */
    public static synchronized void setNextResult(String resultStatus, String memo, String result) {
        Map<String, String> m = new HashMap<>();
        m.put(RESULT_STATUS, resultStatus);
        m.put(MEMO, memo);
        m.put(RESULT, result);
        nextResult = m;
    }

    private static synchronized Map<String, String> takeResult() {
        Map<String, String> m = nextResult;
        nextResult = null;
        if (m == null) {
            m = new HashMap<>();
            m.put(RESULT_STATUS, "4000");
            m.put(MEMO, "Alipay is not available on this device");
            m.put(RESULT, "");
        }
        return m;
    }

    /** Pays the order; answers "resultStatus={..};memo={..};result={..}". */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> m = takeResult();
        return RESULT_STATUS + "={" + m.get(RESULT_STATUS) + "};" + MEMO + "={" + m.get(MEMO) + "};"
                + RESULT + "={" + m.get(RESULT) + "}";
    }

    /** Pays the order; answers the result as a map of resultStatus, memo and result. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        return takeResult();
    }
}

// Stand-in for the UnionPay SDK's com.unionpay.UPPayAssistEx. The UnionPay payment plug-in is not
// installed here, so startPay opens nothing, answers PLUGIN_NOT_FOUND and no payment is made. (The
// plug-in's answer would reach the Activity's onActivityResult; a test can deliver one there.)
package com.unionpay;

import android.app.Activity;
import android.util.Log;

public class UPPayAssistEx {
    public static final int PLUGIN_NOT_FOUND = -1;

    public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo,
            String mode) {
        Log.w("UPPayAssistEx", "UnionPay plug-in not installed; order not paid");
        return PLUGIN_NOT_FOUND;
    }
}

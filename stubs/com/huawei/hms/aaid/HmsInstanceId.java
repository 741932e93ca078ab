// Stand-in for Huawei push's com.huawei.hms.aaid.HmsInstanceId. HMS Core is not on this machine, so
// no push token is ever issued: getToken answers "" (a token would otherwise come later through
// HmsMessageService.onNewToken, and none will).
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {
    private static HmsInstanceId instance;

    private HmsInstanceId() {
    }

    public static synchronized HmsInstanceId getInstance(Context context) {
        if (instance == null) {
            instance = new HmsInstanceId();
        }
        return instance;
    }

    public String getToken(String appId, String scope) throws Exception {
        return "";
    }
}

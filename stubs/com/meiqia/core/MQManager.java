// Stand-in for Meiqia's com.meiqia.core.MQManager: the customer-service chat client. There is no
// Meiqia service here: it keeps the device token it is given and reports the registration as
// failed, since nothing can register it.
package com.meiqia.core;

import android.content.Context;

import com.meiqia.core.callback.OnRegisterDeviceTokenCallback;

public class MQManager {
    public static final int ERROR_CODE_NO_SERVICE = 20001;

    private static MQManager instance;
    private final Context context;
    private String deviceToken;

    private MQManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized MQManager getInstance(Context context) {
        if (instance == null) {
            instance = new MQManager(context);
        }
        return instance;
    }

    public void registerDeviceToken(String token, OnRegisterDeviceTokenCallback callback) {
        this.deviceToken = token;
        if (callback != null) {
            callback.onFailure(ERROR_CODE_NO_SERVICE, "customer service is not available");
        }
    }

    public String getDeviceToken() {
        return deviceToken;
    }
}

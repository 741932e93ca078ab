/*
 * Holds the latest vendor push token for the process and forwards it to the Flutter side.
 * reportTokenToTIM sends the stored token only when it is non-empty and
 * ThirdPartySdkManager.isAllAgreed() is true; otherwise the token stays stored for a later call.
 */
package com.braredex.norbeza.utils.impush;

import android.text.TextUtils;
import android.util.Log;

import com.braredex.norbeza.flutter.FlutterBridge;
import com.braredex.norbeza.utils.ThirdPartySdkManager;

public class PushTokenManager {
    private static final String TAG = "c";

    //isDebug
    public static final boolean DEBUG = false;

    /**
     * The holder class defers creating the single instance until getInstance first runs, and class
     * initialization makes that thread-safe.
     */
    private static class SingletonHolder {
        private static final PushTokenManager INSTANCE = new PushTokenManager();
    }

    public static PushTokenManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private String token;

    public String getToken() {
        return token;
    }

    public void reportTokenToTIM() {
        String token = PushTokenManager.getInstance().getToken();

        if (TextUtils.isEmpty(token)) {
            Log.d("TXIMThirdPushUtils","setPushTokenToTIM third token is empty");
            return;
        }
        if (ThirdPartySdkManager.isAllAgreed()) {
            FlutterBridge.getInstance().setImPushToken(token);
        }
    }


    public void setToken(String token) {
        this.token = token;
    }
}

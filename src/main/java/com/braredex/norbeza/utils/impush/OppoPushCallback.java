/*
 * Receives Oppo (Heytap) push SDK results after PushInitializer passes an instance to
 * HeytapPushManager.register. Only onRegister has an effect, storing registerID as the token and
 * reporting it.
 */
package com.braredex.norbeza.utils.impush;

import android.util.Log;

import com.heytap.msp.push.callback.ICallBackResultService;

public class OppoPushCallback implements ICallBackResultService {
    private static final String TAG = "a";

    @Override
    public void onRegister(int responseCode, String registerID) {
        // responseCode is logged but not checked, so registerID is stored whatever the code; an
        // empty ID is then dropped by reportTokenToTIM.
        Log.d("TXIMThirdPushUtils","onRegister responseCode: " + responseCode + " registerID: " + registerID);
        PushTokenManager.getInstance().setToken(registerID);
        PushTokenManager.getInstance().reportTokenToTIM();
    }

    @Override
    public void onUnRegister(int responseCode) {
        Log.d("TXIMThirdPushUtils","onUnRegister responseCode: " + responseCode);
    }

    @Override
    public void onSetPushTime(int responseCode, String s) {
        Log.d("TXIMThirdPushUtils","onSetPushTime responseCode: " + responseCode + " s: " + s);
    }

    @Override
    public void onGetPushStatus(int responseCode, int status) {
        Log.d("TXIMThirdPushUtils","onGetPushStatus responseCode: " + responseCode + " status: " + status);

    }

    @Override
    public void onGetNotificationStatus(int responseCode, int status) {
        Log.d("TXIMThirdPushUtils","onGetNotificationStatus responseCode: " + responseCode + " status: " + status);

    }

    @Override
    public void onError(int i, String s) {
    }
}

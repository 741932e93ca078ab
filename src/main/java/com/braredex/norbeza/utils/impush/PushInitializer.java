/*
 * Starts the one vendor offline-push channel that matches the device, checked in the order Xiaomi,
 * Huawei, Vivo, then Oppo via HeytapPushManager.isSupportPush; when none matches it only logs.
 * Every channel ends by storing a token in PushTokenManager and calling reportTokenToTIM. Vivo
 * does this inside its turnOnPush listener and Oppo in OppoPushCallback.onRegister. Huawei does it
 * after a direct getToken here or in HUAWEIPushService.onNewToken, and XiaomiMsgReceiver does it
 * on its register result.
 */
package com.braredex.norbeza.utils.impush;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.msp.push.HeytapPushManager;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.push.HmsMessaging;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.util.VivoPushException;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.braredex.norbeza.AppConfig;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.utils.PushVendorChecker;
import app.config.EnvConfig;
import config.EnvironmentConfig;

public class PushInitializer {

    public static void initOfflinePush(Application application) {
        Log.d("TXIMThirdPushUtils","TXIMThirdPushUtils 初始化 离线推送相关的 ----------------------start ");
        // 小米离线推送
        if (PushVendorChecker.isXiaomi()) {
            // The app id and key are looked up from AppConfig.pushConfig for the current
            // environment switch each time they are used; the id is logged before registration.
            Log.d("TXIMThirdPushUtils","TXIMThirdPushUtils 初始化 小米离线  " + EnvConfig.getXiaomiAppId(AppConfig.pushConfig,EnvironmentConfig.getNetSwitchConfig(ZZApplication.getInstance())));
            MiPushClient.registerPush(application, EnvConfig.getXiaomiAppId(AppConfig.pushConfig,EnvironmentConfig.getNetSwitchConfig(ZZApplication.getInstance())), EnvConfig.getXiaomiAppKey(AppConfig.pushConfig,EnvironmentConfig.getNetSwitchConfig(ZZApplication.getInstance())));
        }

        // 华为离线推送设置
        else if(PushVendorChecker.isHuawei()){
            Log.d("TXIMThirdPushUtils","TXIMThirdPushUtils 初始化 华为离线");
            // turnOnPush completes asynchronously and its listener only logs; a failed task
            // reports its exception message.
            HmsMessaging.getInstance(application).turnOnPush().addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        Log.d("TXIMThirdPushUtils","huawei turnOnPush Complete");
                    } else {
                        Log.d("TXIMThirdPushUtils","huawei turnOnPush failed: ret=" + task.getException().getMessage());
                    }
                }
            });
            try {
                // The app id comes from the AGConnect config under client/app_id and the token
                // scope is HCM. An empty token is not stored, and an exception is only logged,
                // which leaves onNewToken as the other route.
                String appId = AGConnectServicesConfig.fromContext(application).getString("client/app_id");
                String token = HmsInstanceId.getInstance(application).getToken(appId, "HCM");
                Log.d("TXIMThirdPushUtils","huawei get token:" + token);
                if(!TextUtils.isEmpty(token)) {
                    PushTokenManager.getInstance().setToken(token);
                    PushTokenManager.getInstance().reportTokenToTIM();
                }
            } catch (Exception e){
                Log.d("TXIMThirdPushUtils","huawei get token failed, " + e);
            }
        }
        else if(PushVendorChecker.isVivo()) {
            // 初始化VIVO推送SDK
            try {
                // initialize runs before turnOnPush, and a VivoPushException ends the branch with
                // only a stack trace.
                PushClient.getInstance(application).initialize();
                PushClient.getInstance(application).turnOnPush(new IPushActionListener() {

                    @Override
                    public void onStateChanged(int state) {
                        // 0代表成功
                        if (state == 0 ) {
                            // 获取token则可
                            String regId = PushClient.getInstance(application).getRegId();
                            Log.d("TXIMThirdPushUtils","vivopush open vivo push success regId = " + regId);
                            // regId is read only after the success state, then stored and reported
                            // like the other vendors' tokens.
                            PushTokenManager.getInstance().setToken(regId);
                            PushTokenManager.getInstance().reportTokenToTIM();
                        } else {
                            Log.d("TXIMThirdPushUtils","vivopush open vivo push fail state = " + state);
                        }
                    }
                });
            } catch (VivoPushException e) {
                e.printStackTrace();
            }
        }
        else if (HeytapPushManager.isSupportPush(application)) {
            // 注册消息回调
            OppoPushCallback oppoPushCallback = new OppoPushCallback();
            // The Heytap SDK is initialised before register, which passes the environment's app
            // key and secret and delivers results to the callback; the notification permission
            // request comes last.
            HeytapPushManager.init(application,true);
            HeytapPushManager.register(application, EnvConfig.getOppoAppKey(AppConfig.pushConfig,EnvironmentConfig.getNetSwitchConfig(ZZApplication.getInstance())),
                    EnvConfig.getOppoAppSecret(AppConfig.pushConfig,EnvironmentConfig.getNetSwitchConfig(ZZApplication.getInstance())), oppoPushCallback);
            HeytapPushManager.requestNotificationPermission();
        }
        Log.d("TXIMThirdPushUtils","TXIMThirdPushUtils 初始化 离线推送相关的 ---------------------end ");
    }
}

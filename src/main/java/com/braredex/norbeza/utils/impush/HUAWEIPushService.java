/*
 * Receives Huawei HMS push callbacks and logs each one. Only a token refresh has an effect: it
 * stores the new token in the PushTokenManager singleton and then calls reportTokenToTIM. That
 * call reads the stored value, so setToken must come first.
 */
package com.braredex.norbeza.utils.impush;

import android.util.Log;

import com.google.gson.Gson;
import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

public class HUAWEIPushService extends HmsMessageService {
    private static final String TAG = "HUAWEIPushService";

    // 消息发送成功
    @Override
    public void onMessageSent(String msgId) {
        Log.d("TXIMThirdPushUtils","onMessageSent msgId=" + msgId);
    }
    // 消息发送失败
    @Override
    public void onSendError(String msgId, Exception exception) {
        Log.d("TXIMThirdPushUtils","onSendError msgId=" + msgId);
    }

    // token 发生更新时的回调
    @Override
    public void onNewToken(String token) {
        Log.d("TXIMThirdPushUtils","*************** 华为 token 得到了 onToken = " + token);
        PushTokenManager.getInstance().setToken(token);
        PushTokenManager.getInstance().reportTokenToTIM();
    }



    // 通知栏消息接收成功回调
    @Override
    public void onMessageDelivered(String msgId, Exception exception) {
        Log.d("TXIMThirdPushUtils","onMessageDelivered msgId=" + msgId);
    }

    // token 获取失败的回调
    @Override
    public void onTokenError(Exception exception) {
        Log.d("TXIMThirdPushUtils","onTokenError exception=" + exception);
    }

    // 接收透传消息回调
    @Override
    public void onMessageReceived(RemoteMessage message) {
        Gson gson = new Gson();
        // Gson serializes the RemoteMessage by reflection only for this log line; the message is
        // not otherwise handled.
        String huaweiMsgStr = gson.toJson(message);

        Log.d("TXIMThirdPushUtils","收到PUSH透传消息,消息内容为 : " +  huaweiMsgStr);
    }
}

/*
 * Receives Xiaomi push callbacks, and all of them except the register result only log or delegate.
 * A successful register command sets regId from its first argument. The current regId is then
 * stored in PushTokenManager and reported.
 */
package com.braredex.norbeza.utils.impush;

import android.content.Context;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class XiaomiMsgReceiver extends PushMessageReceiver {
    private static final String TAG = "XiaomiMsgReceiver";
    /**
     * Kept per receiver instance and starts null, so it holds only a value set on this same
     * instance.
     */
    private String regId;

    // 通知栏点击回调
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        Log.d("TXIMThirdPushUtils","小米push  XiaomiMsgReceiver onNotificationMessageClicked miPushMessage " + miPushMessage.toString());
        String extStr = miPushMessage.getExtra().get("ext");
    }

    // 透传消息回调
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        Log.d("TXIMThirdPushUtils","小米push  XiaomiMsgReceiver onReceivePassThroughMessage is called. ");
    }

    // 命令发送后的回调
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage commandMessage) {
        super.onCommandResult(context, commandMessage);
    }

    // 通知栏消息到达回调
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        Log.d("TXIMThirdPushUtils","小米push  XiaomiMsgReceiver onNotificationMessageArrived is called. ");
    }

    // 初始化回调，获取token回调
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        Log.d("TXIMThirdPushUtils","小米push  " + TAG + " onReceiveRegisterResult is called. " + miPushCommandMessage.toString());
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        // Takes the first command argument, or null when the list is missing or empty.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        Log.d("TXIMThirdPushUtils","小米push  " + TAG + "  cmd: " + command + " | arg: " + cmdArg1 + " | result: " + miPushCommandMessage.getResultCode() + " | reason: " + miPushCommandMessage.getReason());
        // Only a register command with result code 0 replaces regId; any other result leaves it
        // unchanged.
        if ("register".equals(command) && miPushCommandMessage.getResultCode() == 0L) {
            regId = cmdArg1;
        }

        Log.d("TXIMThirdPushUtils","小米push  " + TAG + " regId: " + regId);


        // setToken runs on every register result, so a failed one stores regId's current value,
        // which is null on a new instance; reportTokenToTIM then skips the empty token.
        PushTokenManager.getInstance().setToken(regId);
        PushTokenManager.getInstance().reportTokenToTIM();
    }

}

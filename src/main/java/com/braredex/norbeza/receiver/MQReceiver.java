/*
 * Dispatches chat broadcasts by action string. A new-message action passes msgId to AesCipher and
 * then posts a JSCallbackEvent, an agent-change action notifies AesCipher, and other actions do
 * nothing.
 */
package com.braredex.norbeza.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;

import de.greenrobot.event.EventBus;

import util.AesCipher;

import app.event.JSCallbackEvent;

public class MQReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Putting the constant first keeps a null action from throwing; it simply matches no
        // branch.
        if ("new_msg_received_action".equals(action)) {
            String msgId = intent.getStringExtra("msgId");
            AesCipher.getInstance(context).onNewMessage(msgId);
            LogUtils.v("获取到美洽新消息");
            EventBus.getDefault().post(new JSCallbackEvent());
        } else if ("agent_inputting_action".equals(action)) {

        } else if ("agent_change_action".equals(action)) {
            AesCipher.getInstance(context).onAgentChange();
        }
    }
}

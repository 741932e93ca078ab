// Stand-in for Aliyun mobile push's com.alibaba.sdk.android.push.MessageReceiver: the base of the
// app's receiver of pushed messages and notification events. No push server is reachable from here,
// so no push broadcast ever arrives and nothing is handed to the callbacks by this class.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the push SDK's own broadcasts would carry messages; none can be sent here.
    }

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotification(Context context, String title, String summary,
            Map<String, String> extraMap);

    protected abstract void onNotificationOpened(Context context, String title, String summary,
            String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title,
            String summary, String extraMap);

    protected abstract void onNotificationReceivedInApp(Context context, String title,
            String summary, Map<String, String> extraMap, int openType, String openActivity,
            String openUrl);

    protected abstract void onNotificationRemoved(Context context, String messageId);
}

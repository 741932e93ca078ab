// Stand-in for Xiaomi push's com.xiaomi.mipush.sdk.PushMessageReceiver: the base of the app's
// receiver of Xiaomi push events. No Xiaomi push server is reachable from here, so no push broadcast
// ever arrives and this class hands nothing to the callbacks by itself.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the Xiaomi push service's own broadcasts would carry events; none can be sent here.
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}

/*
 * Reports whether the system lets this app post notifications by asking the NotificationManager
 * service, and answers false when that service is unavailable.
 */
package com.braredex.norbeza.utils;

import android.app.NotificationManager;
import android.content.Context;

/**
 * 系统设置里是否允许本应用发通知。
 */
public class CheckSysetemNotificationUtil {

    public static boolean isNotificationEnabled(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return nm != null && nm.areNotificationsEnabled();
    }
}

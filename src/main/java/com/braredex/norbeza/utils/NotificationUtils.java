/*
 * Reports whether the app's notifications are enabled. On API 26 and above it first asks
 * NotificationManager's hidden service, found by reflection, with
 * areNotificationsEnabledForPackage using the package name and uid. If that fails, it falls back
 * to NotificationManagerCompat. Below API 26 it uses NotificationManagerCompat directly.
 */
package com.braredex.norbeza.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Method;

/**
 * 推送帮助类
 */

public class NotificationUtils {


    // 判断通知是否开启
    public static boolean areNotificationsEnabled(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        // The uid from ApplicationInfo identifies this app to the service call together with the
        // package name.
        int uid = applicationInfo.uid;

        try {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // getService is not public API, so it is reached by reflection and made accessible.
            Method m = manager.getClass().getDeclaredMethod("getService");
            m.setAccessible(true);
            Object iNotificationManager = m.invoke(manager);

            m = iNotificationManager.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", String.class, int.class);
            m.setAccessible(true);
            return (Boolean) m.invoke(iNotificationManager, pkg, uid);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any reflection failure falls back to the public compat check.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean isNotificationEnabled(Context context) {
        // Only API 26 and above take the reflection path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return areNotificationsEnabled(context);
        }else {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }

    }
}

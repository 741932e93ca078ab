/*
 * Posts two kinds of notification: one-off alerts, each under a fresh id from a counter, and a
 * single download notification whose id is the app icon's resource id. The download builder sits
 * in a static field, so later calls change its text or progress and re-post it under the same id.
 * Cancelling that id clears the builder, so the next progress call starts a new one. On Android O
 * and later each kind posts on its own channel, created on first use.
 */
package com.braredex.norbeza.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

/**
 * 系统通知：推送提醒，以及应用更新下载的进度通知。
 * <p>
 * 下载通知用应用图标作小图标，并以这个图标的资源 id 作通知 id，
 * 所以 cancelNotification(context, 图标 id) 会关掉它。
 */
public class NotificationHelper {

    private static final String CHANNEL_ALERT = "alert";
    private static final String CHANNEL_UPDATE = "update";

    /**
     * Shared by the show, update and progress calls; null before the first show or progress call
     * and after the download notification is cancelled.
     */
    private static Notification.Builder sUpdateBuilder;
    /**
     * Each alert takes this value and increments it, so successive alerts get distinct ids and
     * stack instead of replacing each other.
     */
    private static int sAlertId = 1000;

    private static NotificationManager manager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static Notification.Builder builder(Context context, String channel, int importance) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = manager(context);
            // The channel is created only when absent, and the channel id also serves as its
            // user-visible name.
            if (nm != null && nm.getNotificationChannel(channel) == null) {
                nm.createNotificationChannel(new NotificationChannel(channel, channel, importance));
            }
            return new Notification.Builder(context, channel);
        }
        return new Notification.Builder(context);
    }

    private static int appIcon(Context context) {
        return context.getApplicationInfo().icon;
    }

    private static PendingIntent pending(Context context, Intent intent, int requestCode) {
        if (intent == null) {
            return null;
        }
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // request code. Distinct request codes therefore keep one notification's intent from
        // overwriting another's.
        return PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** 提醒通知，点击打开 intent；ticker、largeIcon 可为空。 */
    public static void showAlertNotification(Context context, String title, String content, String ticker,
                                             Intent intent, Bitmap largeIcon) {
        NotificationManager nm = manager(context);
        if (nm == null) {
            return;
        }
        // The id is also the PendingIntent request code, so each alert keeps its own intent
        // extras.
        int id = sAlertId++;
        Notification.Builder b = builder(context, CHANNEL_ALERT, NotificationManager.IMPORTANCE_HIGH)
                .setSmallIcon(appIcon(context))
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
        if (ticker != null) b.setTicker(ticker);
        if (largeIcon != null) b.setLargeIcon(largeIcon);
        PendingIntent pi = pending(context, intent, id);
        if (pi != null) b.setContentIntent(pi);
        nm.notify(id, b.build());
    }

    /** 可更新的下载通知；之后用 updateNotification 改文字，用 showProgressNotification 改进度。 */
    public static void showUpdatableNotification(Context context, String title, String content, String ticker,
                                                 Intent intent, Bitmap largeIcon) {
        NotificationManager nm = manager(context);
        if (nm == null) {
            return;
        }
        // Rebuilding here drops any earlier progress. setOnlyAlertOnce keeps the repeated re-posts
        // silent, and setOngoing stops the user from swiping the notification away.
        sUpdateBuilder = builder(context, CHANNEL_UPDATE, NotificationManager.IMPORTANCE_LOW)
                .setSmallIcon(appIcon(context))
                .setContentTitle(title)
                .setContentText(content)
                .setOnlyAlertOnce(true)
                .setOngoing(true);
        if (ticker != null && ticker.length() > 0) sUpdateBuilder.setTicker(ticker);
        if (largeIcon != null) sUpdateBuilder.setLargeIcon(largeIcon);
        PendingIntent pi = pending(context, intent, appIcon(context));
        if (pi != null) sUpdateBuilder.setContentIntent(pi);
        nm.notify(appIcon(context), sUpdateBuilder.build());
    }

    public static void updateNotification(Context context, String content, Bitmap largeIcon) {
        NotificationManager nm = manager(context);
        // With no download notification shown, there is nothing to update, so the call does
        // nothing rather than post a notification carrying only text.
        if (nm == null || sUpdateBuilder == null) {
            return;
        }
        sUpdateBuilder.setContentText(content);
        if (largeIcon != null) sUpdateBuilder.setLargeIcon(largeIcon);
        nm.notify(appIcon(context), sUpdateBuilder.build());
    }

    public static void showProgressNotification(Context context, int progress) {
        NotificationManager nm = manager(context);
        if (nm == null) {
            return;
        }
        // A progress call that comes before showUpdatableNotification builds a bare builder with
        // no title, so the progress still shows.
        if (sUpdateBuilder == null) {
            sUpdateBuilder = builder(context, CHANNEL_UPDATE, NotificationManager.IMPORTANCE_LOW)
                    .setSmallIcon(appIcon(context))
                    .setOnlyAlertOnce(true)
                    .setOngoing(true);
        }
        // Clamps to 0..100, so 150 becomes 100 and -5 becomes 0. The text then reads "100%" and
        // replaces any text set by updateNotification.
        int p = Math.max(0, Math.min(100, progress));
        sUpdateBuilder.setProgress(100, p, false).setContentText(p + "%");
        nm.notify(appIcon(context), sUpdateBuilder.build());
    }

    /** 关闭 id 为 notificationId 的通知（下载通知的 id 是应用图标的资源 id）。 */
    public static void cancelNotification(Context context, int notificationId) {
        NotificationManager nm = manager(context);
        if (nm != null) {
            nm.cancel(notificationId);
        }
        // Clearing the builder only for the download id makes the next progress call build a fresh
        // notification; cancelling an alert id leaves the builder alone.
        if (notificationId == appIcon(context)) {
            sUpdateBuilder = null;
        }
    }
}

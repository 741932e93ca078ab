/*
 * Builds and posts Android notifications, including the download-progress notification that the
 * update service shows and later cancels. buildNotification registers a channel on Android 8.0+
 * with no sound, then returns an auto-cancelling builder for that channel. The show methods add an
 * ongoing determinate progress bar and post the notification. The manager is looked up once and
 * cached in a static field. showProgressNotification posts under the launcher icon's resource id,
 * which is the same id ZAppUpdateService computes to cancel it.
 */
package com.braredex.norbeza.appupdate;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.graphics.Color;

import androidx.core.app.NotificationCompat;

import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;

/**
 * Notification-related utility class
 * <p>
 * <p>
 * 说明：8.0需要设置渠道id,否则收不到消息。
 */
public class NotificationHelper {
    /**
     * Cached on first use from whatever context is passed; contexts passed later are ignored.
     */
    private static android.app.NotificationManager notificationManager;

    public static void cancelNotification(Context context, int notify_id) {
        getNotificationManager(context).cancel(notify_id);
    }

    private static android.app.NotificationManager getNotificationManager(Context context) {
        if (notificationManager == null) {
            notificationManager = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    private static NotificationCompat.Builder buildNotification(Context context, String title, String message, String channelId) {
        boolean enableVibrate = true;
        // Channels exist only from API 26; on older versions the channel id given to the builder
        // is ignored.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = null;
            channel = new NotificationChannel(channelId, context.getPackageName(), android.app.NotificationManager.IMPORTANCE_DEFAULT);
            channel.canBypassDnd();//可否绕过，请勿打扰模式
            channel.enableLights(true);//闪光
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);//锁屏不显示通知
            channel.setLightColor(Color.RED);//闪关灯的灯光颜色
            channel.canShowBadge();//桌面launcher消息角标
            if (enableVibrate) {
                channel.enableVibration(true);
            }
            channel.setSound(null, null);//不设置铃声
            channel.getGroup();
            channel.setBypassDnd(true);
            channel.setVibrationPattern(new long[]{100, 100, 200});//震动的模式
            channel.shouldShowLights();//是否会闪光
            // Creating a channel whose id already exists does not reset its importance or sound,
            // so the settings here take effect only the first time the id is used.
            getNotificationManager(context).createNotificationChannel(channel);
        }


        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, channelId)
                .setAutoCancel(true)
                .setContentTitle(title)//标题
                .setContentText(message)//内容
                .setSmallIcon(R.drawable.icon_launcher);

        return notification;
    }

    public static void showNotification(Context context, String title, String message, int notify_id, String channelId, int progress, int max) {
        NotificationCompat.Builder notification = buildNotification(context, title, message, channelId);
        // Ongoing keeps the user from swiping the notification away while the download runs.
        notification.setOngoing(true);
        notification.setDefaults(8);
        // Determinate bar: for example, progress 40 with max 100 shows 40 percent.
        notification.setProgress(max, progress, false);
        notification.setWhen(System.currentTimeMillis());
        getNotificationManager(context).notify(notify_id, notification.build());
    }

    public static void showProgressNotification(Context context, int progress) {
        String title = "正在下载";
        String message = AppConfig2.isDistApp ? ZZApplication.getInstance().getString(R.string.app_name_dis) : ZZApplication.getInstance().getString(R.string.app_name);
        String channelId = "yunjia";
        int max = 100;
        NotificationCompat.Builder notification = buildNotification(context, title, message, channelId);
        notification.setOngoing(true);
        notification.setDefaults(8);
        notification.setProgress(max, progress, false);
        notification.setWhen(System.currentTimeMillis());
        int small_icon = com.braredex.norbeza.AppConfig2.isDistApp ? R.drawable.icon_launcher_dis : R.drawable.icon_launcher;
        // The icon resource id doubles as the notification id, so each update replaces the same
        // notification.
        getNotificationManager(context).notify(small_icon, notification.build());
    }
}

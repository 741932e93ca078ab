/*
 * Posts and cancels one app notification under a fixed id, so each new notification replaces the
 * previous one. A static tag list lets callers mark tags for which isShowNotification returns
 * false; showNotification itself does not consult that list. A static timestamp limits the default
 * sound, vibration and lights to one notification every two seconds.
 */
package com.jalnenor.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.braredex.norbeza.R;

import java.util.LinkedList;
import java.util.List;

public class NotificationUtils {
	private static final int REPLY_NOTIFY_ID = 1;
	public static final String PRIMARY_CHANNEL = "default";
	/**
	 * addTag keeps each tag at most once, so a single removeTag clears it completely.
	 */
	private static final List<String> notificationTagList = new LinkedList<String>();
	/**
	 * Time at which a notification last received the default alerts; it is zero until the first
	 * post.
	 */
	private static long timeStamp;
	
	public static void addTag(String tag) {
		if (!notificationTagList.contains(tag)) {
			notificationTagList.add(tag);
		}
	}
	
	public static void removeTag(String tag) {
		notificationTagList.remove(tag);
	}
	
	public static boolean isShowNotification(String tag) {
		return !notificationTagList.contains(tag);
	}
	
	public static void showNotification(Context context, String title, CharSequence content, Intent targetIntent) {
		showNotification(context, title, content, null, targetIntent, null);
	}
	
	public static void showNotification(Context context, String title, CharSequence content, String ringtoneUri, Intent targetIntent,
			Bitmap bitmap) {
		// Clearing the flags drops any flags the caller set on the intent before it is wrapped.
		targetIntent.setFlags(0);
		// Because the request code is fixed and FLAG_UPDATE_CURRENT is used, the same pending
		// intent is reused each time and its extras are replaced by those of the latest target
		// intent.
		PendingIntent contentIntent = PendingIntent.getActivity(context, REPLY_NOTIFY_ID, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder builder;
		// From Android O a notification needs a channel; the platform accepts creating the same
		// channel id again on every call.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel notificationChannel = new NotificationChannel(PRIMARY_CHANNEL, "Primary Channel",
				NotificationManager.IMPORTANCE_DEFAULT);
			notificationChannel.setLightColor(Color.GREEN);
			notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
			notificationManager.createNotificationChannel(notificationChannel);
			
			builder = new NotificationCompat.Builder(context, PRIMARY_CHANNEL);
			
		} else {
			builder = new NotificationCompat.Builder(context);
		}
		builder.setSmallIcon(R.drawable.icon_white)
			.setLargeIcon(bitmap)
			.setContentTitle(title)
			.setAutoCancel(true)
			.setContentIntent(contentIntent)
			.setContentText(content);
		// play sound/vibration at most once every two seconds
		if (System.currentTimeMillis() - timeStamp > 2 * 1000) {
			builder.setDefaults(Notification.DEFAULT_ALL);
			timeStamp = System.currentTimeMillis();
		}
		Notification notification = builder.build();
		// A non-blank ringtoneUri becomes an android.resource URI. It is set after build(), so it
		// overrides the sound that setDefaults would otherwise use.
		if (ringtoneUri != null && ringtoneUri.trim().length() > 0) {
			Uri uri = Uri.parse("android.resource://" + ringtoneUri);
			notification.sound = uri;
		}
		notificationManager.notify(REPLY_NOTIFY_ID, notification);
		if (timeStamp == 0) {
			timeStamp = System.currentTimeMillis();
		}
		
	}
	
	public static void cancelNotification(Context context) {
		NotificationManager notifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notifyMgr.cancel(REPLY_NOTIFY_ID);
	}
}

/*
 * Receives push broadcasts. For the push action it posts a message refresh event, parses the JSON
 * extra into a PushResult and, when a schema is present, records an analytics event and hands the
 * fields to onPushMessage. Static id lists let the two cancel methods clear shown notifications in
 * bulk. showAdNotification builds an intent to ADDetailActivity and delegates display to
 * NotificationHelper.
 */
package com.braredex.norbeza.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.activitys.ADDetailActivity;
import com.braredex.norbeza.model.bean.PushResult;
import com.braredex.norbeza.utils.AnalyticsUtils;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.utils.NotificationHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

import app.event.MessageRefreshEvent;

import org.json.JSONObject;

public class CustomReceiver extends BroadcastReceiver {

    public static final String ACTION_UPDATE_STATUS = "com.norbeza.UPDATE_STATUS";
    public static final String ACTION_PUSH = "com.norbeza.action";
    public static final String EXTRA_DATA = "com.avos.avoscloud.Data";

    public static final String ACTIVITY_MAIN = "com.braredex.norbeza.activitys.MainActivity";
    public static final String ACTIVITY_FAVOURABLE = "com.braredex.norbeza.activitys.FavourabeActivity";
    public static final String ACTIVITY_ME_MESSAGE = "com.braredex.norbeza.activitys.MeMessageActivity";

    public static final String ACTIVITY_MOMENTS_MESSAGE = "com.braredex.norbeza.activitys.MomentsMessageListActivity";

    private static int notificationId = 10086;
    private static long lastTime;
    /**
     * Static and shared across all receiver instances for the life of the process. Nothing here
     * adds ids, so code that shows notifications must append them for the cancel method to reach
     * them.
     */
    public static ArrayList<Integer> adNotificationIds = new ArrayList<>();
    public static ArrayList<Integer> messageNotificationIds = new ArrayList<>();
    private Intent intent;

    /**
     * Cancels each recorded ad notification id, then clears the list so a later call does not
     * cancel the same ids again. An empty list makes the loop a no-op.
     */
    public static void cancelAdNotifications(Context context) {
        NotificationManager notifyMgr = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        for (int i = 0; i < adNotificationIds.size(); i++) {
            notifyMgr.cancel(adNotificationIds.get(i));
        }
        adNotificationIds.clear();
    }

    /**
     * Same pattern as cancelAdNotifications, but for the message id list. The two lists are
     * independent.
     */
    public static void cancelMessageNotifications(Context context) {
        NotificationManager notifyMgr = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        for (int i = 0; i < messageNotificationIds.size(); i++) {
            notifyMgr.cancel(messageNotificationIds.get(i));
        }
        messageNotificationIds.clear();
    }

    public void onPushMessage(String action, String alert, String ext) {

    }

    int badgeCount;

    public void onStatusUpdate(String status) {

    }

    /**
     * Puts the link and title into the adlink and title extras, then passes title, data and the
     * intent to NotificationHelper. Any failure is printed and swallowed.
     */
    public void showAdNotification(Context context, String title, String link, String data) {
        try {
            Intent adDetailIntent = new Intent(context, ADDetailActivity.class);
            adDetailIntent.putExtra("adlink", link);
            adDetailIntent.putExtra("title", title);

            NotificationHelper.showAlertNotification(context, title, data, null, adDetailIntent, null);



        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            LogUtils.v("接受到推送：" + intent.getAction());
            // A null action throws here and ends in the catch below. Any other action is ignored.
            if (intent.getAction().equals(ACTION_PUSH)) {
                // Posted before parsing, so listeners refresh even when the payload later fails to
                // parse or has no schema.
                EventBus.getDefault().post(new MessageRefreshEvent());

                // Expects the EXTRA_DATA extra to be a JSON object string. Malformed text throws
                // JSONException, which ends handling in the catch.
                JSONObject jsonNotification = new JSONObject(intent.getExtras().getString(EXTRA_DATA));
                LogUtils.v(jsonNotification.toString());

                // Gson maps the re-serialized JSON onto PushResult and ignores keys that have no
                // matching field.
                PushResult pushResult = new Gson().fromJson(jsonNotification.toString(), PushResult.class);
                // Messages without a schema stop here, with no analytics event and no
                // onPushMessage call.
                if (pushResult != null && !CommonUtils.isNullOrEmpty(pushResult.schema)) {
                    LogUtils.v("接受到推送schema：" + pushResult.schema);

                    HashMap<String, Object> params = new HashMap<>();
                    params.put("title",pushResult.title);

                    AnalyticsUtils.onEventWithData(context, "UH_01257", params);

                    // Mind the argument order: title goes into the parameter named action, and
                    // schema goes into ext.
                    onPushMessage(pushResult.title, pushResult.alert, pushResult.schema);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

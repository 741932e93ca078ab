/*
 * Handles push SDK callbacks. Every callback only logs, except onNotificationOpened, which parses
 * the extra JSON into AliPushBean, records an analytics event with title and schema, and launches
 * MainActivity. When a schema is present, the launch intent also carries it along with web_schema
 * and a from-push flag. Otherwise the intent has no extras.
 */
package com.braredex.norbeza.receiver;

import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.activitys.MainActivity;
import com.braredex.norbeza.model.bean.AliPushBean;
import com.braredex.norbeza.utils.AnalyticsUtils;
import com.braredex.norbeza.utils.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public class MyMessageReceiver extends MessageReceiver {
    // 消息接收部分的LOG_TAG
    public static final String TAG = "receiver";

    @Override
    public void onMessage(Context context, CPushMessage message) {
        LogUtils.v( "收到一条推送消息 ： " + message.getTitle() + ", content:" + message.getContent());
    }

    /**
     * 处理推送通知
     * @param context 上下文
     * @param title  推送的通知的标题
     * @param summary 推送的消息的内容
     * @param extraMap 推送通知的扩展的属性
     */
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // extraMap may be null, so it is checked before iterating.
        if (extraMap != null) {
            for (Map.Entry<String, String> entry : extraMap.entrySet()) {
                LogUtils.v("@Get diy param : Key=" + entry.getKey() + " , Value=" + entry.getValue());
            }
        } else {
            LogUtils.v("@收到通知 && 自定义消息为空");
        }
        LogUtils.v("自由通道收到一条推送通知 ： " + title + ", summary:" + summary);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        LogUtils.v("receiver", "onNotificationClickedWithNoAction ：  : " + title + " : " + summary + " : " + extraMap);
    }

    @Override
    public void onNotificationOpened(Context context, String title, String body, String extra) {
        LogUtils.v("onNotificationOpened ：  : " + title + " : " + body + " : " + extra);

        try {
            // Gson returns null for a null or empty string, which the checks below handle.
            // Malformed JSON throws JsonSyntaxException and skips both the analytics event and the
            // launch.
            AliPushBean schemaBean = new Gson().fromJson(extra, AliPushBean.class);

            HashMap<String, Object> params = new HashMap<>();
            params.put("title", title);
            // The analytics event is still recorded without a bean, with a null schema value.
            params.put("schema", schemaBean == null ? null : schemaBean.schema);
            AnalyticsUtils.onEventWithData(context, "UH_00325", params);

            Intent jumpIntent = new Intent(context, MainActivity.class);
            // NEW_TASK is required because this context is not an activity.
            jumpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Example: the extra {"schema":""} yields an empty schema, fails this test, and
            // MainActivity opens without routing extras.
            if (schemaBean != null && !CommonUtils.isNullOrEmpty(schemaBean.schema)) {
                jumpIntent.putExtra("weexUri", schemaBean.schema);
                jumpIntent.putExtra("web_schema", schemaBean.web_schema);
                jumpIntent.putExtra(AppConfig2.KEY_FROM_PUSH, true);
            }
            // Only JsonSyntaxException is caught; other exceptions from startActivity propagate.
            context.startActivity(jumpIntent);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        LogUtils.v("onNotificationReceivedInApp ：  : " + title + " : " + summary + "  " + extraMap + " : " + openType + " : " + openActivity + " : " + openUrl);
    }

    @Override
    public void onNotificationRemoved(Context context, String messageId) {
        LogUtils.v("onNotificationRemoved ： " + messageId);
    }
}

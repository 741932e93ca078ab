/*
 * Stores an install referrer in a private SharedPreferences file and builds tracking parameters
 * from it and from the push service's device id. saveReferrer writes the referrer together with a
 * fetched flag. getReferrer falls back to the application's channel when no referrer is stored.
 * buildTrackingParams reads through the application instance, and a failing read also falls back
 * to the channel.
 */
package com.braredex.norbeza.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.LogUtils;
import com.braredex.norbeza.ZZApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Description : 归因统计工具类
 */
public final class UtmUtils {
    private static final String PREFS_NAME = "install_referrer_sp";
    /**
     * True only after a non-empty referrer has been saved.
     */
    private static final String KEY_FETCHED = "fetched";
    private static final String KEY_REFERRER = "referrer";

    private UtmUtils() {
    }

    /**
     * 构建 AppsFlyer 上报用的 utm / push 参数
     */
    public static Map<String, String> buildTrackingParams() {
        // The map holds at most two entries: utm_tracker always, push_device_id sometimes.
        Map<String, String> map = new HashMap<>(10);

        // UTM 参数：从 SharedPreferences 读，如果读失败就用默认 channel
        try {
            map.put("utm_tracker", getReferrer(ZZApplication.getInstance()));
        } catch (Exception e) {
            // Reached only when reading preferences throws; an absent key already yields the
            // channel inside getReferrer.
            map.put("utm_tracker", ZZApplication.getInstance().channel);
        }

        // 推送 device_id：简单判空即可
        try {
            String deviceId = PushServiceFactory.getCloudPushService().getDeviceId();

            // A null or empty device id is left out, so callers must handle a map without
            // push_device_id.
            if (!CommonUtils.isNullOrEmpty(deviceId)) {
                map.put("push_device_id", deviceId);
            }
        } catch (Exception e) {
            LogUtils.w("AppsFlyerUtmUtil", "get push_device_id error", e);
        }

        return map;
    }

    public static String getReferrer(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sp.getString(KEY_REFERRER, ZZApplication.getInstance().channel);
    }

    public static boolean isReferrerFetched(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(KEY_FETCHED, false);
    }

    public static void saveReferrer(Context context, String referrer) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A null referrer makes putString remove the key, so getReferrer returns the channel
        // again. An empty string is stored as is and returned, while fetched stays false.
        boolean fetched = !TextUtils.isEmpty(referrer);
        sp.edit()
                .putBoolean(KEY_FETCHED, fetched)
                .putString(KEY_REFERRER, referrer)
                .apply();
    }
}

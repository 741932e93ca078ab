/*
 * Forwards events to AnalyticsUtils, picking its plain, label or data method according to which
 * overload is called.
 */
package com.braredex.norbeza.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 埋点统计入口，交给 AnalyticsUtils 上报和本地记录。
 */
public class StatisticsManager {

    public static void onEvent(Context context, String eventName) {
        AnalyticsUtils.onEvent(context, eventName);
    }

    public static void onEvent(Context context, String eventName, String label) {
        AnalyticsUtils.onEventWithLabel(context, eventName, label);
    }

    /** 带附加属性的事件。 */
    public static void onEvent(Context context, String eventName, Map<String, ?> attrs) {
        // The attributes are copied into a new HashMap, and null becomes an empty map.
        AnalyticsUtils.onEventWithData(context, eventName, attrs == null ? new HashMap<String, Object>() : new HashMap<>(attrs));
    }

    /** 广告事件：带广告 id 和广告类型。 */
    public static void onEvent(Context context, String eventName, String label, String adId, String adsType) {
        HashMap<String, String> map = new HashMap<>();
        // The label key is left out when CommonUtils.isNullOrEmpty reports it, while ad_id and
        // ads_type are always sent, as "" when null.
        if (!CommonUtils.isNullOrEmpty(label)) {
            map.put("label", label);
        }
        map.put("ad_id", adId == null ? "" : adId);
        map.put("ads_type", adsType == null ? "" : adsType);
        AnalyticsUtils.onEventWithData(context, eventName, map);
    }
}

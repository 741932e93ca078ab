/*
 * Turns an effect point's extras into a string map and records it through AnalyticsUtils against
 * the application instance.
 */
package com.braredex.norbeza.utils;

import com.braredex.norbeza.ZZApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 转化效果点（例如 "af_consult"）的上报：带附加数据记入应用的统计（AnalyticsUtils）。
 */
public class OpenInstallReporter {

    public static void reportEffectPointWithExtras(String pointId, Map<String, ?> extras) {
        HashMap<String, String> data = new HashMap<>();
        if (extras != null) {
            for (Map.Entry<String, ?> e : extras.entrySet()) {
                // Values go through String.valueOf and null becomes "", so no null value is
                // recorded; null extras send an empty map.
                data.put(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
        }
        AnalyticsUtils.onEventWithData(ZZApplication.getInstance(), pointId, data);
    }
}

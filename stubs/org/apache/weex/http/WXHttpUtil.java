// Stand-in for Apache Weex's org.apache.weex.http.WXHttpUtil: the User-Agent built from the environment config.
package org.apache.weex.http;

import android.content.Context;

import java.util.Map;

public class WXHttpUtil {
    public static String assembleUserAgent(Context ctx, Map<String, String> config) {
        if (config == null) {
            return "";
        }
        StringBuilder ua = new StringBuilder();
        ua.append(value(config, "deviceModel"))
                .append("(Android/").append(value(config, "osVersion")).append(")")
                .append(" ").append(value(config, "appName")).append("/").append(value(config, "appVersion"))
                .append(" Weex/").append(value(config, "weexVersion"));
        if (config.containsKey("deviceWidth")) {
            ua.append(" ").append(value(config, "deviceWidth")).append("x").append(value(config, "deviceHeight"));
        }
        return ua.toString();
    }

    private static String value(Map<String, String> config, String key) {
        String v = config.get(key);
        return v == null ? "" : v;
    }
}

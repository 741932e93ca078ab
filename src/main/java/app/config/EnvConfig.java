/*
 * Reads vendor push ids and keys from a flat string map. It tries the environment-specific key
 * first and falls back to the plain key; the four public getters differ only in the key prefix
 * they pass to get.
 */
package app.config;

import java.util.Map;

/**
 * 按环境（dev / pre / release）取厂商推送的 app id 和 key。
 * <p>
 * 配置表的键为 "厂商.项.环境"，例如 "xiaomi.appId.release"；该环境没有时取 "厂商.项"。
 * 没有配置时返回 ""。
 */
public class EnvConfig {

    private static String get(Map<String, String> config, String key, String env) {
        if (config == null) {
            return "";
        }
        // For key "xiaomi.appId" and env "release" this looks up "xiaomi.appId.release" before
        // "xiaomi.appId"; a null env is concatenated as the text "null".
        String value = config.get(key + "." + env);
        if (value == null) {
            value = config.get(key);
        }
        return value == null ? "" : value;
    }

    public static String getXiaomiAppId(Map<String, String> config, String env) {
        return get(config, "xiaomi.appId", env);
    }

    public static String getXiaomiAppKey(Map<String, String> config, String env) {
        return get(config, "xiaomi.appKey", env);
    }

    public static String getOppoAppKey(Map<String, String> config, String env) {
        return get(config, "oppo.appKey", env);
    }

    public static String getOppoAppSecret(Map<String, String> config, String env) {
        return get(config, "oppo.appSecret", env);
    }
}

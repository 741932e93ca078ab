/*
 * Gates every log call on the shared Settings: only LogLevel.FULL prints, through android.util.Log
 * with the configured tag. init and getSettings return the same Settings object, so a change to it
 * at any time affects all later calls.
 */
package com.braredex.norbeza.log;

import android.util.Log;

/**
 * 应用的日志入口：按 Settings 的标签打印，LogLevel.NONE 时什么都不打印。
 */
public final class MMLog {

    private static final Settings SETTINGS = new Settings();

    private MMLog() {
    }

    public static Settings init(String tag) {
        return SETTINGS.setTag(tag);
    }

    public static Settings getSettings() {
        return SETTINGS;
    }

    private static boolean enabled() {
        return SETTINGS.getLogLevel() == LogLevel.FULL;
    }

    public static void v(String message) {
        // String.valueOf turns a null message into the text null instead of failing.
        if (enabled()) Log.v(SETTINGS.getTag(), String.valueOf(message));
    }

    public static void d(String message) {
        if (enabled()) Log.d(SETTINGS.getTag(), String.valueOf(message));
    }

    public static void i(String message) {
        if (enabled()) Log.i(SETTINGS.getTag(), String.valueOf(message));
    }

    public static void w(String message) {
        if (enabled()) Log.w(SETTINGS.getTag(), String.valueOf(message));
    }

    public static void e(String message) {
        if (enabled()) Log.e(SETTINGS.getTag(), String.valueOf(message));
    }
}

/*
 * One timestamp is shared by all callers, and a rejected click leaves it unchanged, so the 500 ms
 * window always runs from the last accepted click.
 */
package com.evnora.utils;

/**
 * 防止连续点击：距上次有效点击不到 500ms 的点击视为快速点击。
 */
public class FastClickUtil {

    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}

/*
 * Throttles repeated actions with one timestamp that every caller shares.
 */
package com.braredex.norbeza.utils;

/**
 * 防止重复触发：距上次通过的调用不到 intervalMs 毫秒时返回 true。
 */
public class FastClickUtils {

    private static long lastTime;

    public static synchronized boolean isFastClick(long intervalMs) {
        long now = System.currentTimeMillis();
        if (now - lastTime < intervalMs) {
            return true;
        }
        // Only accepted calls move the timestamp, so rapid rejected taps do not extend the wait.
        lastTime = now;
        return false;
    }
}

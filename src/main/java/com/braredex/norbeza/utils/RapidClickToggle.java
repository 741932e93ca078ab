/*
 * Flips AppConfig.statsEnabled when handleRapidClicks is called four times within two seconds, and
 * shows a toast with the new state.
 */
package com.braredex.norbeza.utils;

import android.os.SystemClock;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.braredex.norbeza.AppConfig;

/**
 * 快速点击状态切换
 */

public class RapidClickToggle {

    public static final int CLICK_COUNT = 4;
    public static final long CLICK_WINDOW_MS = 2000;

    /**
     * Uptimes of the last four clicks, oldest first; the array length, not CLICK_COUNT, sets how
     * many clicks are needed.
     */
    private static final long[] mHits = new long[4];

    public static void handleRapidClicks() {

        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        //实现左移，然后最后一个位置更新距离开机的时间，如果最后一个时间和最开始时间小于某个值，即连续四次点击屏幕
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        LogUtils.v("点击");
        // With clicks at 1000, 1400, 1800 and 2200 ms, 1000 >= 200, so the flag flips. The history
        // is not cleared, so a fifth click at 2600 (1400 >= 600) flips it again.
        if (mHits[0] >= (SystemClock.uptimeMillis() - CLICK_WINDOW_MS)) {
            AppConfig.statsEnabled = !AppConfig.statsEnabled;
            ToastUtils.showShort(AppConfig.statsEnabled ? "打开埋点统计" : "关闭埋点统计");
        }

    }

}

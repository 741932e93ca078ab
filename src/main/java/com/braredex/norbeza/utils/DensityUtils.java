/*
 * Converts dp sizes to pixels using the display density, and scales text sizes by the user's font
 * setting.
 */
package com.braredex.norbeza.utils;

import android.content.Context;

/**
 * dp 与 px 的换算，文字大小按字体缩放。
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.625 is
        // 26.25, which becomes 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    /** 文字大小（px）乘以系统的字体缩放比例。 */
    public static float scaleText(Context context, float textSizePx) {
        return textSizePx * context.getResources().getConfiguration().fontScale;
    }
}

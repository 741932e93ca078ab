/*
 * Converts dp to whole pixels by passing the value to ScreenUtils.dpToPxInt.
 */
package com.braredex.norbeza.utils;

import android.content.Context;

/**
 * dp 转 px（取整）。
 */
public class DimenUtils {

    public static int dpToPx(Context context, float dp) {
        return ScreenUtils.dpToPxInt(context, dp);
    }
}

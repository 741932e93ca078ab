/*
 * Same float dp-to-px conversion as ScreenUtils.dpToPx.
 */
package com.braredex.norbeza.utils;

import android.content.Context;

/**
 * dp 转 px（浮点）。
 */
public class ScreenUtils2 {

    public static float dpToPx(Context context, float dp) {
        return ScreenUtils.dpToPx(context, dp);
    }
}

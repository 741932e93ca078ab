/*
 * Reads the window size in pixels from the context's display metrics. Both methods are static, and
 * the private constructor keeps the class from being instantiated.
 */
package com.braredex.norbeza.weexbase;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Size a weex page is rendered at: the window's width and height in pixels.
 */
final class WeexRenderCallbacks {

    private WeexRenderCallbacks() {
    }

    static int screenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    static int screenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}

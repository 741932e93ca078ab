/*
 * Both methods only pass the alpha on to ViewUtils.bgLight, so they behave exactly like it.
 */
package com.braredex.norbeza.utils;

import android.app.Activity;

/**
 * 弹窗显示时调暗页面（0.5），关闭时恢复（1.0），由 ViewUtils.bgLight 完成。
 */
public class WindowAlphaUtil {

    public static void setBackgroundAlpha(Activity activity, float alpha) {
        ViewUtils.bgLight(activity, alpha);
    }

    public static void setAlpha(Activity activity, float alpha) {
        ViewUtils.bgLight(activity, alpha);
    }
}

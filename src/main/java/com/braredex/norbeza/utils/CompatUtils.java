/*
 * Applies a transition animation only when the activity exists and is not finishing; otherwise the
 * call does nothing.
 */
package com.braredex.norbeza.utils;

import android.app.Activity;

/**
 * 兼容处理：页面不存在或已关闭时不做事。
 */
public class CompatUtils {

    public static void overridePendingTransition(Activity activity, int enterAnim, int exitAnim) {
        if (activity != null && !activity.isFinishing()) {
            activity.overridePendingTransition(enterAnim, exitAnim);
        }
    }
}

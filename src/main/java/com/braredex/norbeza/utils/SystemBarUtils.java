/*
 * Gives the navigation bar height by delegating to NavigationBarUtils, 0 when it is unknown.
 */
package com.braredex.norbeza.utils;

import android.app.Activity;

/**
 * 系统栏尺寸。
 */
public class SystemBarUtils {

    public static int getNavigationBarHeight(Activity activity) {
        return NavigationBarUtils.getNavigationBarHeight(activity);
    }
}

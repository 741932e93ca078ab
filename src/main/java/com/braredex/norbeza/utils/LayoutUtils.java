/*
 * Returns the navigation bar height when the context is an Activity, and 0 for any other context.
 */
package com.braredex.norbeza.utils;

import android.app.Activity;
import android.content.Context;

/**
 * 布局尺寸。
 */
public class LayoutUtils {

    /** 底部系统栏（导航栏）高度，px。 */
    public static int getBottomBarHeight(Context context) {
        return context instanceof Activity ? NavigationBarUtils.getNavigationBarHeight((Activity) context) : 0;
    }
}

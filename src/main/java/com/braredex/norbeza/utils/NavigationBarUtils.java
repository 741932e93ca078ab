/*
 * Reads the bottom navigation-bar inset from the decor view's window insets, and returns 0 when
 * the window or its insets are not available.
 */
package com.braredex.norbeza.utils;

import android.app.Activity;
import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

/**
 * 底部导航栏的高度（px）；没有导航栏或还没有布局时为 0。
 */
public class NavigationBarUtils {

    public static int getNavigationBarHeight(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return 0;
        }
        View decor = activity.getWindow().getDecorView();
        // getRootWindowInsets stays null until the decor view is attached, as in onCreate before
        // the first layout.
        WindowInsets insets = decor.getRootWindowInsets();
        if (insets == null) {
            return 0;
        }
        Insets bars = insets.getInsets(WindowInsets.Type.navigationBars());
        // Only the bottom edge counts, so a bar docked at the side gives 0.
        return bars.bottom;
    }
}

/*
 * Converts dp to px with the given context's display metrics. Screen sizes come from one of two
 * sources: the application's resources, which give the app area, or the default display's real
 * metrics, which give the whole screen.
 */
package com.braredex.norbeza.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import com.braredex.norbeza.ZZApplication;

/**
 * 屏幕尺寸和 dp/px 换算。
 */
public class ScreenUtils {

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dpToPxInt(Context context, float dp) {
        // Adds 0.5 before truncating in order to round, so 1dp at density 2.75 gives 2.75 + 0.5 =
        // 3.25, which becomes 3.
        return (int) (dpToPx(context, dp) + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPxInt(context, dp);
    }

    /** 应用可用区域的宽度（不含系统栏）。 */
    public static int getAppScreenWidth() {
        return appMetrics().widthPixels;
    }

    public static int getAppScreenHeight() {
        return appMetrics().heightPixels;
    }

    /** 整个屏幕的宽度。 */
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) ZZApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            // Without a WindowManager the app-area width is used instead.
            return getAppScreenWidth();
        }
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics includes the system bars, unlike the resources metrics behind
        // getAppScreenWidth.
        wm.getDefaultDisplay().getRealMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenW(Context context) {
        // An activity is measured through its own window manager's display; any other context uses
        // its resources' metrics.
        if (context instanceof Activity) {
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            return dm.widthPixels;
        }
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    private static DisplayMetrics appMetrics() {
        return ZZApplication.getInstance().getResources().getDisplayMetrics();
    }
}

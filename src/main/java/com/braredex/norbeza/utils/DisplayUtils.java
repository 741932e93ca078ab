/*
 * Converts between dp and px, reads the screen size, and rounds a BigDecimal division. dp2px and
 * px2dp use the density cached by getDensity. The Float and Rounded variants read the Context's
 * current metrics on every call and treat a null Context as -1. getScreenRealWidth and
 * getScreenRealHeight ask the default Display for getRealMetrics. getScreenWidth and
 * getScreenHeight read the resources' DisplayMetrics instead, and also refresh the cached fields.
 */
package com.braredex.norbeza.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.math.BigDecimal;

public class DisplayUtils {

    /**
     * 0 means not loaded yet; getDensity keeps reloading until a nonzero value is stored.
     */
    private static float density = 0f;

    private DisplayUtils() {
        // Throws even when reached through reflection, so the class is never instantiated.
        throw new AssertionError();
    }

    /**
     * Overwritten by every initDisplayMetrics call, which also rewrites density.
     */
    private static int screenWidth;
    private static int screenHeight;


    /**
     * 提供精确的除法运算方法div
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 精确范围
     * @return 两个参数的商
     */
    public static double divide2(double v1, double v2, int scale) {
        // A scale of 0 is allowed and gives a whole-number quotient.
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }

        // Double.toString gives the shortest decimal form, so 0.1 becomes exactly 0.1 and not its
        // binary expansion. Example: divide2(2, 3, 2) gives 0.67 with HALF_UP. A zero divisor
        // makes BigDecimal.divide throw ArithmeticException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));

        BigDecimal b3 = b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP);
        return b3.doubleValue();

    }

    /**
     * dp转px
     *
     * @param context Context
     * @param dpValue float
     * @return int
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = getDensity(context);
        // Adding 0.5 before the int cast rounds half up for positive results, for example 10dp at
        // density 2.75 gives 27.5 + 0.5, which is 28. Negative results truncate toward zero: -10dp
        // at 1.5 gives -14.5, which is -14.
        return (int) (dpValue * scale + 0.5f);
    }

    public static float dpToPxFloat(Context context, float dp) {
        if (context == null)
            return -1.0f;
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPxRounded(Context context, float dp) {
        return (int) (dpToPxFloat(context, dp) + 0.5f);
    }

    public static int getScreenRealHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics reports the full size of the default display.
        display.getRealMetrics(dm);
        return dm.heightPixels;
    }

    public static int getScreenRealWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取屏幕密度
     *
     * @param context Context
     * @return float
     */
    public static float getDensity(Context context) {
        // The first Context passed in sets the cached density for every later caller;
        // getScreenWidth and getScreenHeight read the metrics again on each call.
        if (density == 0) {
            initDisplayMetrics(context);
        }

        return density;
    }

    /**
     * Besides refreshing the cached width and height, this call also replaces the cached density
     * used by dp2px.
     */
    public static int getScreenHeight(Context context) {
        initDisplayMetrics(context);
        return screenHeight;
    }

    /**
     * 获取屏幕宽度
     *
     * @param context Context
     * @return int
     */
    public static int getScreenWidth(Context context) {
        initDisplayMetrics(context);
        return screenWidth;
    }

    private static void initDisplayMetrics(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;
    }


    /**
     * px转dp
     *
     * @param context Context
     * @param pxValue float
     * @return int
     */
    public static int px2dp(Context context, float pxValue) {
        final float scale = getDensity(context);
        // Example: 45px at density 3.0 gives 15 + 0.5, which truncates to 15.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * PX转精确DP
     */
    public static float px2dpFloat(Context context, float px) {
        if (context == null)
            return -1.0f;
        return px / context.getResources().getDisplayMetrics().density;
    }

    /**
     * 四舍五入PX转换成DP
     */
    public static float px2dpRounded(Context context, float px) {
        // The int cast makes the result a whole number stored in a float. A null Context gives -1
        // + 0.5 = -0.5, which truncates to 0, not -1.
        return (int) (px2dpFloat(context, px) + 0.5f);
    }
}

/*
 * Every colouring path first clears FLAG_TRANSLUCENT_STATUS and adds
 * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, so the window paints the status bar colour it is given. It
 * then sets icon contrast through the system UI visibility flags on the decor view. The many
 * public names reduce to setColor with white, setStatusBarTransparent, setStatusBarStyle and the
 * full-screen window flag.
 */
package com.braredex.norbeza.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏样式。页面在 super.onCreate 之前调用。
 * <ul>
 * <li>init / initStatusBar / setupStatusBar / applyStatusBar / setStatusBar：白色状态栏、深色图标；</li>
 * <li>setTransparent / setTransparentStatusBar / setImmersive：透明状态栏，内容延伸到状态栏下面，深色图标；</li>
 * <li>setStatusBarTransparent(activity, dark)：透明状态栏，dark 决定图标颜色；</li>
 * <li>setStatusBarStyle(activity, dark)：只改图标颜色；</li>
 * <li>setFullScreen：隐藏状态栏。</li>
 * </ul>
 */
public class StatusBarUtils {

    public static void init(Activity activity) {
        setColor(activity, Color.WHITE, true);
    }

    public static void initStatusBar(Activity activity) {
        init(activity);
    }

    public static void setupStatusBar(Activity activity) {
        init(activity);
    }

    public static void applyStatusBar(Activity activity) {
        init(activity);
    }

    public static void setStatusBar(Activity activity) {
        init(activity);
    }

    public static void setTransparent(Activity activity) {
        setStatusBarTransparent(activity, true);
    }

    public static void setTransparentStatusBar(Activity activity) {
        setStatusBarTransparent(activity, true);
    }

    public static void setImmersive(Activity activity) {
        setStatusBarTransparent(activity, true);
    }

    public static void setStatusBarTransparent(Activity activity, boolean darkIcons) {
        Window window = activity.getWindow();
        // While the translucent flag is set or the draw flag is missing, setStatusBarColor has no
        // effect, so both flags change before the colour.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE keeps the
        // insets it receives from changing when the bars show or hide.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // This replaces every system UI flag on the decor view, so flags set earlier are dropped,
        // unlike in setStatusBarStyle.
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public static void setStatusBarStyle(Activity activity, boolean darkIcons) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Read-modify-write keeps every other flag; LIGHT_STATUS_BAR gives dark icons for a light
        // bar.
        flags = darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    public static void setFullScreen(Activity activity) {
        // Passing FLAG_FULLSCREEN as both value and mask turns on that flag alone.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private static void setColor(Activity activity, int color, boolean darkIcons) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // The icon style is applied after the colour and keeps whatever other system UI flags the
        // decor view already has.
        setStatusBarStyle(activity, darkIcons);
    }
}

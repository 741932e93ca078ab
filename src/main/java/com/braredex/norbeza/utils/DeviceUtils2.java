/*
 * Reads device, locale, display and time-zone facts from Android system APIs and keeps one
 * process-wide session id. Every method is static and independent of the others. The only shared
 * state is sessionId, which refreshSessionId writes and getSessionId or the public field reads.
 * Most getters catch exceptions and return an empty string instead of throwing; getScreenSize
 * returns null.
 */
package com.braredex.norbeza.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

public class DeviceUtils2 {

    /**
     * Stays empty until refreshSessionId runs, so getSessionId returns "" before that first call.
     */
    public static String sessionId = "";

    /**
     * Each call overwrites the previous id, and values already handed out are not updated.
     */
    public static void refreshSessionId() {
        // 当前时间戳拼接16位随机字符
        sessionId = System.currentTimeMillis() + RandomStringGenerator.generate(16, RandomStringGenerator.CharType.LETTER_CAPITAL_NUMBER);
    }

    public static String getAndroidId(Context context) {
        return Settings.System.getString(context.getContentResolver(), Settings.System.ANDROID_ID);
    }

    /**
     * Returns the language code of the resources' configured locale, such as "zh" for Chinese or
     * "en" for English, and "" if reading the configuration throws.
     */
    public static String getLanguage(Context context) {
        try {
            Locale currentLocale = context.getResources().getConfiguration().locale;
            String language = currentLocale.getLanguage();
            if (language == null) {
                language = Locale.getDefault().getDisplayLanguage();
            }
            return language;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getSystemVersion(Context context) {
        try {
            // Joins the release name and the API level with an underscore, so release "13" on API
            // level 33 yields "13_33".
            return Build.VERSION.RELEASE + "_" + Build.VERSION.SDK_INT;

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getBrand() {
        try {
            return Build.BRAND;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getModel() {
        try {
            return Build.MODEL;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * Returns the font scaling factor from the current display metrics, which includes the user's
     * font-size setting.
     */
    @SuppressLint("NewApi")
    public static float getScaledDensity(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.scaledDensity;
    }

    /**
     * Returns {width, height} in pixels as reported by the default display, or null if the window
     * service call throws, so callers must check for null.
     */
    @SuppressLint("NewApi")
    public static int[] getScreenSize(Context context) {
        try {
            // 获取手机屏幕的宽高，像素为单位
            int[] widthSize = new int[2];
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Point point = new Point();
            wm.getDefaultDisplay().getSize(point);
            widthSize[0] = point.x;
            widthSize[1] = point.y;
            return widthSize;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getTimeZoneName(Context context) {
        Calendar calendar = Calendar.getInstance(context.getResources().getConfiguration().locale);
        TimeZone zone = calendar.getTimeZone();
        if (zone == null)
            zone = TimeZone.getDefault();
        // Joins the id and the long name with "/", giving something like "Asia/Shanghai/China
        // Standard Time"; the name part uses the default display locale, not the context's locale.
        return zone.getID() + "/" + zone.getDisplayName();
    }

    public static int getTimeZoneOffset(Context context) {
        int timeZoneOffset;
        Calendar calendar = Calendar.getInstance(context.getResources().getConfiguration().locale);
        TimeZone zone = calendar.getTimeZone();
        if (zone == null) {
            zone = TimeZone.getDefault();

        }
        // The raw offset ignores daylight saving, and integer division truncates toward zero:
        // +5:30 is 19,800,000 ms, which becomes 19,800 s and then 5 hours.
        timeZoneOffset = zone.getRawOffset() / 1000 / 3600;
        String timeZoneName = zone.getID();

        return timeZoneOffset;
    }

    public static String getSessionId() {
        return sessionId;
    }
}

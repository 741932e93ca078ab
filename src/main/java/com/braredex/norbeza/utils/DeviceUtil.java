/*
 * Reads device facts: screen size in pixels, an identifier made once per install, the UI language
 * and the app version name.
 */
package com.braredex.norbeza.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import java.util.UUID;

/**
 * 设备信息：屏幕尺寸、设备唯一标识、语言、版本名。
 */
public class DeviceUtil {

    private static final String PREFS_FILE = "device_id.xml";
    private static final String PREFS_DEVICE_ID = "device_id";

    /** {宽, 高}，单位像素。 */
    public static int[] getScreensize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /** 本机生成并保存的 UUID，卸载前不变。 */
    public static synchronized String getDeviceUuid(Context context) {
        // The application context keeps the preferences independent of the caller's lifetime, and
        // synchronized stops two simultaneous first calls from creating and storing different ids.
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        String id = prefs.getString(PREFS_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply writes to disk in the background, but the in-memory preferences already hold
            // the id for later calls.
            prefs.edit().putString(PREFS_DEVICE_ID, id).apply();
        }
        return id;
    }

    public static String getLanguage(Context context) {
        return DeviceUtils2.getLanguage(context);
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package gives an empty version name instead of an exception.
            return "";
        }
    }
}

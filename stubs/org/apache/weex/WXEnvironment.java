// Stand-in for Apache Weex's org.apache.weex.WXEnvironment: the application the SDK was initialised
// with, and the environment values describing this device and app.
package org.apache.weex;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class WXEnvironment {
    public static final String OS = "android";
    public static final String WXSDK_VERSION = "0.0.0-standin";

    static volatile Application sApplication;

    /** The application given to WXSDKEngine.initialize, or the running process's application. */
    public static Application getApplication() {
        // Unlike Weex, whose getApplication returns only the application passed to initialize,
        // this falls back to the running process's current application, found through reflection,
        // when initialize was never called.
        if (sApplication == null) {
            try {
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                Object app = activityThread.getMethod("currentApplication").invoke(null);
                if (app instanceof Application) {
                    sApplication = (Application) app;
                }
            } catch (ReflectiveOperationException | RuntimeException ignore) {
            }
        }
        return sApplication;
    }

    public static String getFilesDir(Context context) {
        if (context == null) {
            return "";
        }
        return context.getFilesDir().getPath();
    }

    /**
     * Weex's config carries more entries than the OS, device, SDK and app values put here.
     */
    public static Map<String, String> getConfig() {
        Map<String, String> config = new HashMap<>();
        config.put("os", OS);
        config.put("osVersion", Build.VERSION.RELEASE);
        config.put("deviceModel", Build.MODEL);
        config.put("weexVersion", WXSDK_VERSION);
        Application app = getApplication();
        if (app != null) {
            config.put("appName", app.getPackageName());
            String version = "";
            try {
                PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
                if (info.versionName != null) {
                    version = info.versionName;
                }
            } catch (Exception ignore) {
            }
            config.put("appVersion", version);
            config.put("deviceWidth", String.valueOf(app.getResources().getDisplayMetrics().widthPixels));
            config.put("deviceHeight", String.valueOf(app.getResources().getDisplayMetrics().heightPixels));
        }
        return config;
    }
}

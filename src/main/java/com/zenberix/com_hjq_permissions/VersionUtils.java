/*
 * Checks the running Android version against API levels 29, 30, 31 and 33. Each check is also true
 * on every later version.
 */
package com.zenberix.com_hjq_permissions;

import android.content.Context;
import android.os.Build;

/**
 * 系统版本和应用 targetSdkVersion 的判断。
 */
final class VersionUtils {

    private VersionUtils() {
    }

    static boolean isAndroid10() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    static boolean isAndroid11() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    static boolean isAndroid12() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    static boolean isAndroid13() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    static int getTargetSdkVersion(Context context) {
        // This is the app's declared target level, not the device's version. The two can differ in
        // either direction.
        return context.getApplicationInfo().targetSdkVersion;
    }
}

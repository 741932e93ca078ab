/*
 * Static helpers for checking a single permission against the context or activity.
 */
package com.zenberix.com_hjq_permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 单个运行时权限的判断。
 */
final class PermissionUtils {

    private PermissionUtils() {
    }

    static boolean isGranted(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    static boolean isSamePermission(String a, String b) {
        // A null first argument gives false. A null second argument also gives false, because
        // equalsIgnoreCase(null) returns false.
        return a != null && a.equalsIgnoreCase(b);
    }

    /** 系统是否建议先向用户解释（用户拒绝过但没有选择“不再询问”）。 */
    static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}

/*
 * Static wrappers over the platform permission calls. Checks answer at once, while a request only
 * starts the system dialog; its result arrives later in the activity's or fragment's callback with
 * the given request code.
 */
package com.evnora.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

/**
 * 一组运行时权限的检查和申请。
 */
public class PermissionUtils {

    public static boolean checkPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** 这一组权限是否都已授予。 */
    public static boolean checkPermissionsGroup(Context context, String[] permissions) {
        // Stops at the first permission that is not granted, and an empty array yields true.
        for (String p : permissions) {
            if (!checkPermission(context, p)) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    /** 由 Fragment 申请，结果回到它的 onRequestPermissionsResult。 */
    public static void requestPermissions(Fragment fragment, String[] permissions, int requestCode) {
        fragment.requestPermissions(permissions, requestCode);
    }
}

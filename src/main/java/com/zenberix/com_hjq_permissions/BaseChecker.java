/*
 * Decides whether a permission is granted or permanently denied. All-files access is checked
 * through Environment, and every other permission goes through PermissionUtils.
 */
package com.zenberix.com_hjq_permissions;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.NonNull;

/**
 * 权限状态的基本判断；特殊权限（所有文件访问）单独处理，其余按运行时权限判断。
 */
class BaseChecker {

    public boolean isGranted(@NonNull Context context, @NonNull String permission) {
        if (PermissionUtils.isSamePermission(permission, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            // Before Android 11 this permission does not exist, so it always reads as not granted.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager();
        }
        return PermissionUtils.isGranted(context, permission);
    }

    /** 被拒绝且系统不再弹出申请（用户选了“不再询问”）。 */
    public boolean isPermanentlyDenied(@NonNull Activity activity, @NonNull String permission) {
        if (PermissionUtils.isSamePermission(permission, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            // All-files access has no rationale state, so any permission that is not granted
            // counts as permanently denied.
            return !isGranted(activity, permission);
        }
        // shouldShowRequestPermissionRationale also returns false for a permission that was never
        // requested. Called before any request, this therefore reports true for a permission that
        // is simply not granted yet.
        return !PermissionUtils.isGranted(activity, permission)
                && !PermissionUtils.shouldShowRationale(activity, permission);
    }
}

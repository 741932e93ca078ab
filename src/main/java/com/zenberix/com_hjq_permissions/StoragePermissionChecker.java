/*
 * Decides whether media-location, background-location and activity-recognition permissions count
 * as granted or permanently denied, depending on the OS version and, for storage, the target SDK.
 * Each check first matches the permission name; any other permission goes to BaseChecker. On
 * Android 10 and 11, media and background location are judged by READ_EXTERNAL_STORAGE and
 * ACCESS_FINE_LOCATION. From Android 12, media location also needs storage read access, which
 * checkStorage works out.
 */
package com.zenberix.com_hjq_permissions;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * 检查媒体位置、后台定位和活动识别权限的状态
 */
class StoragePermissionChecker extends BaseChecker {
    /**
     * Storage read access depends on both device version and target SDK. For example, an Android
     * 13 device with targetSdk 33 takes the first branch (READ_MEDIA_IMAGES or
     * MANAGE_EXTERNAL_STORAGE), while targetSdk 30 on that device takes the second
     * (READ_EXTERNAL_STORAGE or MANAGE_EXTERNAL_STORAGE).
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean checkStorage(@NonNull Context context) {
        if (VersionUtils.isAndroid13() && VersionUtils.getTargetSdkVersion(context) >= Build.VERSION_CODES.TIRAMISU) {
            // The MANAGE_EXTERNAL_STORAGE check calls this class's isGranted, which matches no
            // special case and falls through to super.isGranted.
            return PermissionUtils.isGranted(context, android.Manifest.permission.READ_MEDIA_IMAGES) ||
                    isGranted(context, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        } else if (VersionUtils.isAndroid11() && VersionUtils.getTargetSdkVersion(context) >= Build.VERSION_CODES.R) {
            return PermissionUtils.isGranted(context, android.Manifest.permission.READ_EXTERNAL_STORAGE) ||
                    isGranted(context, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        } else {
            return PermissionUtils.isGranted(context, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    public boolean isGranted(@NonNull Context context, @NonNull String permission) {
        if (PermissionUtils.isSamePermission(permission, android.Manifest.permission.ACCESS_MEDIA_LOCATION)) {
            // Below Android 10 media location is counted as granted; on 10 and 11 only
            // READ_EXTERNAL_STORAGE decides.
            if (!VersionUtils.isAndroid10()) {
                return true;
            }
            if (!VersionUtils.isAndroid12()) {
                return PermissionUtils.isGranted(context, android.Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            // From Android 12 both storage read access and the media-location grant itself are
            // required.
            return checkStorage(context) && PermissionUtils.isGranted(context, android.Manifest.permission.ACCESS_MEDIA_LOCATION);
        }

        if (PermissionUtils.isSamePermission(permission, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            if (!VersionUtils.isAndroid10()) {
                // 代表不需要申请这个权限，直接放行
                return true;
            }
            // On Android 10 and 11 the background permission is judged by ACCESS_FINE_LOCATION
            // alone.
            if (!VersionUtils.isAndroid12()) {
                return PermissionUtils.isGranted(context, android.Manifest.permission.ACCESS_FINE_LOCATION);
            }
            return PermissionUtils.isGranted(context, permission);
        }

        if (PermissionUtils.isSamePermission(permission, android.Manifest.permission.ACTIVITY_RECOGNITION)) {
            // Below Android 12 activity recognition is treated as granted without a request.
            if (!VersionUtils.isAndroid12()) {
                return true;
            }
            return PermissionUtils.isGranted(context, permission);
        }

        return super.isGranted(context, permission);
    }

    /**
     * Permanently denied means not granted and no rationale to show. Versions where isGranted
     * returns true for the permission return false here.
     */
    @Override
    public boolean isPermanentlyDenied(@NonNull Activity activity, @NonNull String permission) {
        if (PermissionUtils.isSamePermission(permission, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            if (!VersionUtils.isAndroid10()) {
                return false;
            }
            if (!VersionUtils.isAndroid12()) {
                return !PermissionUtils.isGranted(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) &&
                        !PermissionUtils.shouldShowRationale(activity, android.Manifest.permission.ACCESS_FINE_LOCATION);
            }
            // On Android 12+, a missing fine-location grant decides the answer from fine
            // location's rationale, before the background permission is looked at.
            if (!PermissionUtils.isGranted(activity, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                return !PermissionUtils.shouldShowRationale(activity, android.Manifest.permission.ACCESS_FINE_LOCATION);
            }
            return !PermissionUtils.isGranted(activity, permission) &&
                    !PermissionUtils.shouldShowRationale(activity, permission);
        }

        if (PermissionUtils.isSamePermission(permission, android.Manifest.permission.ACCESS_MEDIA_LOCATION)) {
            if (!VersionUtils.isAndroid10()) {
                return false;
            }
            if (!VersionUtils.isAndroid12()) {
                return !PermissionUtils.isGranted(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE) &&
                        !PermissionUtils.shouldShowRationale(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            // If storage is not readable this returns false even when media location is denied.
            return checkStorage(activity) && !PermissionUtils.isGranted(activity, permission) &&
                    !PermissionUtils.shouldShowRationale(activity, permission);
        }

        if (PermissionUtils.isSamePermission(permission, android.Manifest.permission.ACTIVITY_RECOGNITION)) {
            if (!VersionUtils.isAndroid12()) {
                return false;
            }
            return !PermissionUtils.isGranted(activity, permission) &&
                    !PermissionUtils.shouldShowRationale(activity, permission);
        }

        return super.isPermanentlyDenied(activity, permission);
    }
}

/*
 * Callback for XXPermissions.request. Either method, or both, may be called after a single
 * request.
 */
package com.zenberix.com_hjq_permissions;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 权限申请的结果。allGranted 为 false 时 permissions 只是其中已授予的部分。
 */
public interface OnPermissionCallback {

    /**
     * allGranted is true only when none of the requested permissions were left denied.
     */
    void onGranted(@NonNull List<String> permissions, boolean allGranted);

    /** doNotAskAgain 为 true 表示其中有被永久拒绝（不再询问）的权限。 */
    default void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
    }
}

// Stand-in for yewei02538's HiPermission com.hipermission.PermissionCallback: told each permission
// granted or denied, onFinish when all are granted, onClose when the user gives up.
package com.hipermission;

public interface PermissionCallback {
    void onClose();

    void onFinish();

    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);
}

// Stand-in for yewei02538's HiPermission com.hipermission.PermissionItem: one permission to ask for,
// with the name and icon shown to the user.
package com.hipermission;

public class PermissionItem {

    public final String Permission;
    public final String PermissionName;
    public final int PermissionIconRes;

    public PermissionItem(String permission, String permissionName, int permissionIconRes) {
        this.Permission = permission;
        this.PermissionName = permissionName;
        this.PermissionIconRes = permissionIconRes;
    }
}

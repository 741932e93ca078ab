/*
 * Builder for runtime permission requests. permission() collects a list without duplicates.
 * request() checks each permission through BaseChecker and, if all are already granted, calls
 * onGranted right away. Otherwise it starts PermissionRequestFragment for only the missing ones.
 * When the result comes back, every permission is checked again, and the granted and denied parts
 * are reported separately.
 */
package com.zenberix.com_hjq_permissions;

import android.app.Activity;
import android.content.Context;

import com.zenberix.view.PermissionRequestFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 运行时权限申请：XXPermissions.with(activity).permission(...).request(callback)。
 * 已全部授予时直接回调；否则通过 PermissionRequestFragment 向系统申请，再按结果回调
 * onGranted（已授予的部分）和 onDenied（被拒绝的部分）。
 */
public final class XXPermissions {

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        for (String p : permissions) {
            // Nulls and repeats are skipped, and the order of first appearance is kept.
            if (p != null && !this.permissions.contains(p)) {
                this.permissions.add(p);
            }
        }
        return this;
    }

    /**
     * Every listed permission must pass. An empty argument list returns true.
     */
    public static boolean isGranted(Context context, String... permissions) {
        BaseChecker checker = new BaseChecker();
        for (String p : permissions) {
            if (!checker.isGranted(context, p)) {
                return false;
            }
        }
        return true;
    }

    public void request(final OnPermissionCallback callback) {
        // In these cases the method returns without ever calling the callback.
        if (activity == null || activity.isFinishing() || permissions.isEmpty()) {
            return;
        }
        final BaseChecker checker = new BaseChecker();
        ArrayList<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (!checker.isGranted(activity, p)) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                // The callback gets a copy, so it cannot change the builder's list.
                callback.onGranted(new ArrayList<>(permissions), true);
            }
            return;
        }
        PermissionRequestFragment.startRequest(activity, missing, new PermissionRequestFragment.PermissionResultCallback() {
            @Override
            public void onResult(String[] requested, int[] grantResults) {
                List<String> granted = new ArrayList<>();
                List<String> denied = new ArrayList<>();
                // The arrays passed to onResult are ignored. Each permission, including ones
                // granted before the request, is checked again, so the granted list holds
                // everything currently granted.
                for (String p : permissions) {
                    if (checker.isGranted(activity, p)) {
                        granted.add(p);
                    } else {
                        denied.add(p);
                    }
                }
                if (callback == null) {
                    return;
                }
                if (!granted.isEmpty()) {
                    // onGranted runs before onDenied, and both are called on a partial result. For
                    // example, with CAMERA granted earlier and RECORD_AUDIO refused with "don't
                    // ask again", the callback gets onGranted([CAMERA], false) and then
                    // onDenied([RECORD_AUDIO], true).
                    callback.onGranted(granted, denied.isEmpty());
                }
                if (!denied.isEmpty()) {
                    boolean never = false;
                    for (String p : denied) {
                        // doNotAskAgain becomes true as soon as any single denied permission is
                        // permanently denied.
                        never |= checker.isPermanentlyDenied(activity, p);
                    }
                    callback.onDenied(Collections.unmodifiableList(denied), never);
                }
            }
        });
    }
}

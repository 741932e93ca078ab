/*
 * Grants the draw-over-other-apps permission by sending the user to the system overlay settings
 * page for this app and reporting back when they return.
 */
package com.zenberix.handle;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.zenberix.PermissionRequest;
import com.zenberix.view.SettingsJumpFragment;

/**
 * 悬浮窗权限处理
 */
public class OverlayPermissionHandler extends PermissionHandler {

    @Override
    public Result checkPermission(PermissionRequest request, String permission) {
        // A missing grant is reported as FinalReject, not Reject, because only the settings page
        // can change it.
        if (Settings.canDrawOverlays(request.getContext())) {
            return Result.Resolve;
        } else {
            return Result.FinalReject;
        }
    }

    @Override
    public void requestPermission(final PermissionRequest request, String permission, final CompletionCallback callback) {

        // The package URI opens this app's own entry rather than the general list.
        final Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + request.getActivity().getPackageName()));

        // The callback runs when the settings fragment finishes, whatever the user chose, so the
        // caller has to call checkPermission again to learn the outcome.
        SettingsJumpFragment.start(request.getActivity(), intent, new SettingsJumpFragment.SettingsCompletionCallback() {
            @Override
            public void onFinished() {
                callback.onComplete();
            }
        });
    }
}

/*
 * Handles permission to install packages from unknown sources. From Android 8 it checks
 * PackageManager.canRequestPackageInstalls and sends the user to this app's unknown-sources
 * settings page. Below Android 8 it treats the permission as granted.
 */
package com.zenberix.handle;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.zenberix.PermissionRequest;
import com.zenberix.view.SettingsJumpFragment;

public class UnknownSourcesPermissionHandler extends PermissionHandler {
    @Override
    public Result checkPermission(PermissionRequest request, String permission) {
        // canRequestPackageInstalls exists only from Android 8, so older versions skip the check
        // and resolve.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (request.getContext().getPackageManager().canRequestPackageInstalls()) {
                return Result.Resolve;
            } else {
                // As with the overlay handler, a missing grant is FinalReject because only the
                // settings screen can change it.
                return Result.FinalReject;
            }
        }
        return Result.Resolve;
    }

    @Override
    public void requestPermission(PermissionRequest request, String permission, CompletionCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + request.getActivity().getPackageName()));
            // The callback fires once the settings fragment finishes; the new state must be read
            // again through checkPermission.
            SettingsJumpFragment.start(request.getActivity(), intent, new SettingsJumpFragment.SettingsCompletionCallback() {
                @Override
                public void onFinished() {
                    callback.onComplete();
                }
            });
        } else {
            //低于android8系统不用授权
            callback.onComplete();
        }
    }
}

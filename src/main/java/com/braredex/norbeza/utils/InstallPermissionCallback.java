/*
 * Last step of the install-permission retry. When the user comes back from the permission settings
 * screen, a grant installs the APK. It uses the context and path reached through the listener,
 * handler and download callback chain. A denial does nothing.
 */
package com.braredex.norbeza.utils;

import com.maning.updatelibrary.InstallUtils;

class InstallPermissionCallback implements InstallUtils.InstallPermissionCallBack {
    final OpenSettingsClickListener listener;

    InstallPermissionCallback(OpenSettingsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGranted() {
        AppUpdateUtils.installApk(listener.handler.callback.context, listener.handler.apkPath);
    }

    @Override
    public void onDenied() {

    }
}

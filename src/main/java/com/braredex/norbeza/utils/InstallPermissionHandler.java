/*
 * Receives the install-permission result for a finished download on API 26 and above. A grant
 * installs the APK at apkPath. A denial shows an alert whose settings button hands off to
 * OpenSettingsClickListener; its cancel button only closes the alert.
 */
package com.braredex.norbeza.utils;

import android.app.AlertDialog;

import com.maning.updatelibrary.InstallUtils;

class InstallPermissionHandler implements InstallUtils.InstallPermissionCallBack {
    final ApkDownloadCallback callback;
    final String apkPath;

    InstallPermissionHandler(ApkDownloadCallback callback, String apkPath) {
        this.callback = callback;
        this.apkPath = apkPath;
    }

    @Override
    public void onGranted() {
        AppUpdateUtils.installApk(callback.context, apkPath);
    }

    @Override
    public void onDenied() {
        new AlertDialog
                .Builder(callback.context)
                .setTitle("温馨提示")
                .setMessage("必须授权才能安装APK，请设置允许安装")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new OpenSettingsClickListener(this)).create().show();
    }
}

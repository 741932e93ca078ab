/*
 * Handles the settings button of the denial alert. It opens the install-permission settings screen
 * for the download's context, which must be an Activity, and passes the result to
 * InstallPermissionCallback.
 */
package com.braredex.norbeza.utils;

import android.app.Activity;
import android.content.DialogInterface;

import com.maning.updatelibrary.InstallUtils;

class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    final InstallPermissionHandler handler;

    OpenSettingsClickListener(InstallPermissionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        InstallUtils.openInstallPermissionSetting((Activity) handler.callback.context, new InstallPermissionCallback(this));
    }
}

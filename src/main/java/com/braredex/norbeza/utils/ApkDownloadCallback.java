/*
 * Receives the download events of an update APK started by AppUpdateUtils.downloadApk. It keeps
 * ZZApplication's apkDownloading flag in step with the download and mirrors progress into the
 * update notification. On completion it saves the APK path and hands it on for installation. On
 * API 26 and above, installation goes through InstallPermissionHandler, which checks install
 * permission first; below that the APK installs directly.
 */
package com.braredex.norbeza.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.maning.updatelibrary.InstallUtils;
import com.braredex.norbeza.ZZApplication;

import java.text.NumberFormat;

class ApkDownloadCallback implements InstallUtils.DownloadCallBack {
    /**
     * Must be an Activity by the time onComplete runs, since both install paths cast it.
     */
    final Context context;

    ApkDownloadCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onFail(Exception e) {
        // Reset on failure and on completion, so checkAppVersion can prompt again. A cancel
        // (cancle) leaves it unchanged.
        ZZApplication.getInstance().apkDownloading = false;
        LogUtils.v("下载失败:" + e.toString());
    }

    @Override
    public void cancle() {
        LogUtils.v("下载取消");
    }

    @Override
    public void onLoading(long total, long current) {
        NumberFormat numberFormat = NumberFormat.getInstance();
        // 设置精确到小数点后0位
        numberFormat.setMaximumFractionDigits(0);
        // Gives the percentage rounded to a whole number: 512 of 2048 bytes gives 25.0, shown as
        // "25%".
        String result = numberFormat.format((float) current / (float) total * 100);
        NotificationHelper.updateNotification(context, result + "%", null);
        LogUtils.v("下载中");
    }

    @Override
    public void onComplete(String apkPath) {
        LogUtils.v("下载完成");
        ZZApplication.getInstance().apkDownloading = false;
        // Saved before installation starts; AppUpdateUtils.installApk sets it back to an empty
        // string once installation begins.
        SPUtils.getInstance().put("update_apk_path", apkPath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            InstallUtils.checkInstallPermission((Activity) context, new InstallPermissionHandler(this, apkPath));
        } else {
            AppUpdateUtils.installApk(context, apkPath);
        }
    }

    @Override
    public void onStart() {
        LogUtils.v("下载开始");
        ZZApplication.getInstance().apkDownloading = true;
    }
}

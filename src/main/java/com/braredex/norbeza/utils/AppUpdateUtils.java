/*
 * Drives the in-app update and privacy-policy flows. checkAppVersion asks the server whether an
 * update exists and reports a statistic. It then tells a script callback, shows UpdateDialog, or
 * moves on to checkPrivacyUpdate. Confirming UpdateDialog posts a progress notification and starts
 * downloadApk, whose ApkDownloadCallback later leads to installApk. Other helpers send the user to
 * a device vendor's app store, or to the download URL in a browser, instead. State shared across
 * calls lives in static fields: the current dialogs, the last dialog time, and flags on AppConfig
 * and ZZApplication.
 */
package com.braredex.norbeza.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.maning.updatelibrary.InstallUtils;
import com.braredex.norbeza.AppConfig;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.MainActivity;
import com.braredex.norbeza.dialog.UpdateDialog;
import com.braredex.norbeza.dialog.UpdatePrivacyTipsDialog;
import com.braredex.norbeza.model.AppVersionResult;
import com.braredex.norbeza.model.PrivacyVersionResult;
import com.braredex.norbeza.retrofit.ResponseErrorListener;
import com.braredex.norbeza.retrofit.ServiceRegistry;
import com.braredex.norbeza.views.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.apache.weex.bridge.JSCallback;

public class AppUpdateUtils {
    /**
     * Dialog most recently built by showUpdateDialog; its confirm handler reads this field when
     * clicked to close it.
     */
    public static UpdateDialog updateDialog;
    /**
     * Wall-clock time of the last accepted showUpdateDialog call, compared against
     * DIALOG_INTERVAL_MS.
     */
    private static long lastDialogShowTime;
    private static final long DIALOG_INTERVAL_MS = 2000;
    /**
     * Goes into the market details URI built by openMarket.
     */
    public static String APP_PACKAGE_NAME = "com.braredex.norbeza";
    /**
     * Store listing id used when AppConfig.isVelneniaBuild is true. APP_PACKAGE_NAME is used
     * otherwise.
     */
    public static String APP_PACKAGE_NAME_DIS = "com.braredex.uhouzzdis";

    /**
     * Store package names checked against the installed packages; the ordered device checks in
     * openAppMarket and showUpgradeDialog pick at most one of them.
     */
    public static final String HUAWEI_MARKET_PACKAGE = "com.huawei.appmarket";
    public static final String XIAOMI_MARKET_PACKAGE = "com.xiaomi.market";
    public static final String OPPO_MARKET_PACKAGE = "com.oppo.market";
    public static final String BBK_MARKET_PACKAGE = "com.bbk.appstore";

    public static boolean updateInProgress = false;

    // 检查更新
    public static void checkAppVersion(boolean showDialog, Context context, JSCallback callback) {
        // A call that FastClickUtils reports as coming within 2000 ms of the previous one returns
        // without sending any request.
        if (FastClickUtils.isFastClick(2000)) return;
        // The version check sends an empty parameter map.
        Map<String, String> objectMap = new HashMap<>(10);
        // Failures go to the error handler built from ResponseErrorListener; only onNext is
        // handled here, and it runs on the main thread.
        RxErrorHandler rxErrorHandler = RxErrorHandler.builder()
                .with(context)
                .responseErrorListener(new ResponseErrorListener())
                .build();
        ServiceRegistry serviceRegistry = new ServiceRegistry();
        serviceRegistry.buserApi.checkAppVersion(objectMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<AppVersionResult>(rxErrorHandler) {
                    @Override
                    public void onNext(AppVersionResult o) {
                        LogUtils.v("版本结果：" + o.toString());
                        // The statistic is reported for every response, before data is checked, so
                        // it is sent even when no update exists.
                        uploadUpdateResult(context);
                        // With no data, neither the callback nor the privacy check runs.
                        if (o.data == null) return;
                        // Values 1 and 2 both mean an update exists, and 2 is the forced case; any
                        // other value is treated as no update.
                        if (o.data.is_update == 2 || o.data.is_update == 1) {
                            if (callback != null) {
                                Map<String, Boolean> map = new HashMap<>();
                                map.put("isUpdate", true);
                                callback.invoke(map);
                            }
                            // A forced dialog (2) always shows. A non-forced one (1) shows only
                            // while apkDownloading is false. ApkDownloadCallback sets
                            // apkDownloading true at download start and false on completion or
                            // failure, so no second prompt appears mid-download.
                            if (showDialog && o.data.is_update == 2) {
                                showUpdateDialog(context, true, o.data.remark);
                            } else if (showDialog && !ZZApplication.getInstance().apkDownloading) {
                                showUpdateDialog(context, false, o.data.remark);
                            }
                        } else {
                            if (callback != null) {
                                Map<String, Boolean> map = new HashMap<>();
                                map.put("isUpdate", false);
                                callback.invoke(map);
                            } else {
                                // The privacy check runs only when no update exists and no script
                                // callback was passed.
                                checkPrivacyUpdate(context);//检查更新 隐私政策更新
                            }
                        }
                    }
                });
    }

    // 检查隐私政策更新
    public static void checkPrivacyUpdate(Context context) {
        LogUtils.v("请求隐私政策");
        Map<String, Object> objectMap = new HashMap<>(10);
        // A value of 0 only queries the policy version; the confirm button in
        // showPrivacyUpdateDialog sends 1 to the same endpoint to record consent.
        objectMap.put("is_agree", 0);
        RxErrorHandler rxErrorHandler = RxErrorHandler.builder()
                .with(context)
                .responseErrorListener(new ResponseErrorListener())
                .build();
        ServiceRegistry serviceRegistry = new ServiceRegistry();
        serviceRegistry.buserApi.checkPrivacyPolicyVersion(objectMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<PrivacyVersionResult>(rxErrorHandler) {
                    @Override
                    public void onNext(PrivacyVersionResult result) {
                        LogUtils.v("隐私政策版本结果：" + new Gson().toJson(result));
                        // A null result or null data is skipped; only is_update 1 sets the pending
                        // flag and shows the dialog, whose buttons both clear the flag again.
                        if (result != null && result.data != null && result.data.is_update == 1) {
                            AppConfig.privacyUpdatePending = true;
                            showPrivacyUpdateDialog(context);
                        }
                    }
                });
    }

    /**
     * Starts the APK download through InstallUtils, with the URL chosen by the build flag. Start,
     * progress, completion and failure arrive in ApkDownloadCallback, which also leads to
     * installation.
     */
    public static void downloadApk(Context context) {
        String downloadUrl;
        if (AppConfig.isVelneniaBuild) {
            downloadUrl = "https://app-download.example/static/app/apk/intl-release.apk";
        } else {
            downloadUrl = "https://app-download.example/static/app/apk/cn-release.apk";
        }
        InstallUtils.with(context)
                .setApkUrl(downloadUrl)
                .setCallBack(new ApkDownloadCallback(context))
                .startDownload();
    }

    /**
     * Picks a vendor store from ordered device checks, so the first match wins. It opens the store
     * only when that package is installed; with no match or a missing store nothing happens.
     */
    public static void openAppMarket(Context context) {
        String marketPackage = "";
        if (RomUtils.isHuawei()) {
            marketPackage = HUAWEI_MARKET_PACKAGE;
        } else if (MarketChecker.isXiaomi()) {
            marketPackage = XIAOMI_MARKET_PACKAGE;
        } else if (MarketChecker.isOppo()) {
            marketPackage = OPPO_MARKET_PACKAGE;
        } else if (MarketChecker.isVivo()) {
            marketPackage = BBK_MARKET_PACKAGE;
        }

        if (!CommonUtils.isNullOrEmpty(marketPackage) && isAppInstalled(context, marketPackage)) {
            openMarket(context, marketPackage);
        }
    }

    /**
     * Unlike openAppMarket, falls back to openDownloadUrl when the package is empty or not
     * installed.
     */
    public static void openMarketOrDownload(Context context, String marketPackage) {
        if (!CommonUtils.isNullOrEmpty(marketPackage) && isAppInstalled(context, marketPackage)) {
            openMarket(context, marketPackage);
        } else {
            openDownloadUrl(context);
        }
    }

    /**
     * Hands the APK URL to whichever app handles ACTION_VIEW, instead of downloading it in-app.
     */
    public static void openDownloadUrl(Context context) {
        String downloadUrl;
        if (AppConfig.isVelneniaBuild) {
            downloadUrl = "https://app-download.example/static/app/apk/intl-release.apk";
        } else {
            downloadUrl = "https://app-download.example/static/app/apk/cn-release.apk";
        }
        Uri uri = Uri.parse(downloadUrl);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(it);
    }

    public static void installApk(Context context, String path) {
        // context is cast to Activity, so callers must pass one.
        InstallUtils.installAPK((Activity) context, path, new InstallUtils.InstallCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(context, "正在安装程序", Toast.LENGTH_SHORT).show();
                // Clears the path stored by ApkDownloadCallback.onComplete.
                SPUtils.getInstance().put("update_apk_path", "");
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    /**
     * 判断app 是否安装应用市场
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        // Collects every installed package name, then checks membership; a null list from the
        // package manager yields false.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);
    }

    /**
     * 打开应用市场
     *
     * @param marketPkg 应用市场包名
     */
    public static void openMarket(Context context, String marketPkg) {
        try {
            // The listing id follows the build flag, not marketPkg.
            Uri uri = Uri.parse("market://details?id=" + (AppConfig.isVelneniaBuild ? APP_PACKAGE_NAME_DIS : APP_PACKAGE_NAME));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!CommonUtils.isNullOrEmpty(marketPkg)) {
                // Pinning the package opens that store directly; with an empty marketPkg the
                // system chooses among the apps that handle market URIs.
                intent.setPackage(marketPkg);
            }
            // NEW_TASK lets a non-Activity context start the store.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaced on each showMaybeUpdateDialog call.
     */
    public static CustomDialog maybeUpdateDialog;

    // 检查更新提示框
    public static void showMaybeUpdateDialog(Context context, View.OnClickListener clickListener) {
        // Both buttons share clickListener, which has to tell them apart by view id (btn_cancle or
        // btn_conform).
        maybeUpdateDialog = new CustomDialog.Builder(context)
                .setCancelable(false)
                .setContentView2(R.layout.dialog_maybe_update)
                .setWidthDp(305)
                .setHeightDp(366)
                .setStyle(R.style.CustomDialog)
                .setClickListener(R.id.btn_cancle, clickListener)
                .setClickListener(R.id.btn_conform, clickListener)
                .create();
        maybeUpdateDialog.show();
    }

    // 更新弹窗
    public static void showUpdateDialog(Context context, boolean forceUpdate, String description) {
        try {

            long nowTimeMillis = System.currentTimeMillis();
            // Calls within DIALOG_INTERVAL_MS of the last accepted one are dropped: after one at
            // 10000 ms, a call at 11500 is ignored and one at 12000 goes ahead.
            if (nowTimeMillis - lastDialogShowTime < DIALOG_INTERVAL_MS) return;

            // The time is recorded before the null check, so a call with a null context still
            // blocks the next 2000 ms.
            lastDialogShowTime = nowTimeMillis;
            if (context == null)
                return;

            updateDialog = null;

            updateDialog = new UpdateDialog(context, new UpdateDialog.UpdateActionListener() {
                @Override
                public void cancel() {
                    // The dialog's cancel action stops any download that InstallUtils is running.
                    InstallUtils.cancleDownload();
                }

                @Override
                public void confirm() {
                    updateDialog.cancel();
                    Intent intent = new Intent(context, MainActivity.class);
                    // A notification at 0%, carrying an intent for MainActivity, is posted before
                    // the download starts; ApkDownloadCallback.onLoading then updates its text
                    // with each percentage.
                    NotificationHelper.showUpdatableNotification(context, AppConfig.isVelneniaBuild ? "应用国际版正在下载最新版本" : "应用正在下载最新版本", "0%", "", intent, null);
                    downloadApk(context);
                }
            });

            updateDialog.show();

            Window window = updateDialog.getWindow();
            // Transparent background, so only the dialog layout's own drawing shows.
            if (window != null)
                window.setBackgroundDrawableResource(android.R.color.transparent);

            updateDialog.setForceUpdate(forceUpdate);
            // The description is applied only when CommonUtils.isNullOrEmpty returns false.
            if (!CommonUtils.isNullOrEmpty(description)) {
                updateDialog.setDescription(description);
            }
        } catch (Exception e) {
            // Any exception while building or showing the dialog is printed and swallowed.
            e.printStackTrace();
        }
    }

    /**
     * Confirm dialog that sends the user to the vendor store, or to the download URL when none is
     * installed; setCancelable(false) on the shown dialog stops a back press from closing it.
     */
    public static void showUpgradeDialog(Context context) {
        new MaterialDialog.Builder(context)
                .content("有些好东西给你，快去升级看看吧~")
                .contentColor(context.getResources().getColor(R.color.uz_text_unselect))
                .title("发现新版本")
                .titleColor(context.getResources().getColor(R.color.uz_text_select))
                .positiveText("升级")
                .positiveColor(context.getResources().getColor(R.color.uz_text_select))
                .negativeText("取消")
                .negativeColor(context.getResources().getColor(R.color.uz_text_unselect))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Same ordered store choice as openAppMarket; with no match the empty
                        // string stays, and openMarketOrDownload then opens the download URL.
                        String marketPackage = "";
                        if (RomUtils.isHuawei()) {
                            marketPackage = HUAWEI_MARKET_PACKAGE;
                        } else if (MarketChecker.isXiaomi()) {
                            marketPackage = XIAOMI_MARKET_PACKAGE;
                        } else if (MarketChecker.isOppo()) {
                            marketPackage = OPPO_MARKET_PACKAGE;
                        } else if (MarketChecker.isVivo()) {
                            marketPackage = BBK_MARKET_PACKAGE;
                        }

                        openMarketOrDownload(context, marketPackage);
                    }
                })
                .show()
                .setCancelable(false);
    }

    public static void showPrivacyUpdateDialog(Context context) {
        ActivityStackManager.getInstance().finishAllActivities();
        UpdatePrivacyTipsDialog dialog = new UpdatePrivacyTipsDialog(context, new UpdatePrivacyTipsDialog.PrivacyActionListener() {
            @Override
            public void cancel() {
                // Declining clears the pending flag and finishes all activities through
                // ActivityStack.
                AppConfig.privacyUpdatePending = false;
                ActivityStack.peekInstance().finishAllActivities();
            }

            @Override
            public void confirm() {
                // Accepting clears the flag and sends is_agree 1; the response is only logged, and
                // a failure goes to ResponseErrorListener without reopening the dialog.
                AppConfig.privacyUpdatePending = false;
                Map<String, Object> objectMap = new HashMap<>(10);
                objectMap.put("is_agree", 1);
                RxErrorHandler rxErrorHandler = RxErrorHandler.builder()
                        .with(context)
                        .responseErrorListener(new ResponseErrorListener())
                        .build();
                ServiceRegistry serviceRegistry = new ServiceRegistry();
                serviceRegistry.buserApi.checkPrivacyPolicyVersion(objectMap).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ErrorHandleSubscriber<PrivacyVersionResult>(rxErrorHandler) {
                            @Override
                            public void onNext(PrivacyVersionResult o) {
                                LogUtils.v("同意隐私政策更新：" + o.toString());
                            }
                        });
            }
        });
        dialog.show();
        // Set after show(), with the app name picked by the build flag formatted into the
        // privacy-update string.
        dialog.setLinkedContent(context.getString(R.string.str_privacy_update_content, context.getString(AppConfig.isVelneniaBuild ? R.string.app_name_dis : R.string.app_name)));
    }

    /**
     * Reports a type 1 version-update statistic; checkAppVersion calls it for every version
     * response, and the result is only logged.
     */
    public static void uploadUpdateResult(Context context) {
        Map<String, Object> objectMap = new HashMap<>(10);
        objectMap.put("type", 1);
        RxErrorHandler rxErrorHandler = RxErrorHandler.builder()
                .with(context)
                .responseErrorListener(new ResponseErrorListener())
                .build();
        ServiceRegistry serviceRegistry = new ServiceRegistry();
        serviceRegistry.buserApi.recordVersionUpdateStat(objectMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<Object>(rxErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        LogUtils.v("uploadUpdateResult结果：" + new Gson().toJson(o));
                    }
                });
    }
}

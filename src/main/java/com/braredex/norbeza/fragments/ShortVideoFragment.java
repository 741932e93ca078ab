/*
 * Abstract base for Weex fragments that, while shown, fetch floating live stream info for the
 * user's city and decide whether to ask for the overlay window permission. loadFloatLive runs from
 * setUserVisibleHint(true), and from onResume once setVisible(true) has been called. It needs
 * every third-party SDK consent and a logged-in user. When the response has a non-"0" live_id and
 * an flv_url, it stores the live details and calls showFloatWindow. showFloatWindow weighs the
 * system overlay check against a stored status (0 not chosen, 1 allowed, 2 refused) and a 48-hour
 * dialog throttle before showing a dialog or starting the permission request.
 */
package com.braredex.norbeza.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import annotations.NonNull;
import annotations.Nullable;

import app.event.EventSubscriber;

import com.blankj.utilcode.util.LogUtils;
import com.zenberix.PermissionRequest;
import com.evnora.data.GetArticleFloatLiveBean;
import com.tencent.rtmp.TXLivePlayer;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.retrofit.BaseResponseErrorListener;
import com.braredex.norbeza.retrofit.ServiceRegistry;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.utils.DensityUtils;
import com.braredex.norbeza.utils.ThirdPartySdkManager;

import config.PermissionPrefs;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.apache.weex.IWXRenderListener;

public abstract class ShortVideoFragment extends WeexFragment implements IWXRenderListener, EventSubscriber {


    public static String sTag = "";
    /**
     * Stays true until the first delayed repeat of loadFloatLive runs and clears it.
     */
    public boolean firstShow = true;
    private WindowManager.LayoutParams layoutParams;
    private boolean autoRetry = false;
    private WindowManager windowManager;
    private TXLivePlayer livePlayer;
    /**
     * Replaced by live_type from each accepted float live response.
     */
    private int liveType = 1;
    private String pendingUrl = "";
    private String liveId = "";
    private String cityKey = "";
    private String liveName = "";
    /**
     * Written by setVisible and cleared in onPause. It gates the fetch in onResume and discards
     * responses that arrive while the page is not shown.
     */
    private boolean visible = false;//当前页面处于展示状态


    private void requestFloatPermission(final String url) {
        // Only one permission request may be in flight. The flag is cleared again by whichever
        // result callback runs.
        if (permissionRequesting) {
            LogUtils.v("短视频首页：对话框展示了 已经返回吧 ");
            return;
        }
        permissionRequesting = true;
        new PermissionRequest(getActivity(), Manifest.permission.SYSTEM_ALERT_WINDOW) {

            @Override
            protected void onComplete(@NonNull ArrayList<String> granted, @NonNull ArrayList<String> denied, @NonNull ArrayList<String> permanentlyDenied, @NonNull ArrayList<String> rationale, @NonNull ArrayList<String> others) {
                permissionRequesting = false;
                LogUtils.v("短视频首页：checkFloatWindowsPermission 完成回调，可能全部已授权、全部未授权、或者部分已授权 ");
            }

            @Override
            protected void onGranted(@NonNull ArrayList<String> granted) {
                // Status 1 lets showFloatWindow later treat a lost permission as one the user
                // switched off by hand.
                PermissionPrefs.setPermissionStatus(1);
                permissionRequesting = false;
                LogUtils.v("短视频首页：checkFloatWindowsPermission 权限检查 ");
                onPermissionGranted(url);
            }

            @Override
            protected void onNotAllGranted(@NonNull ArrayList<String> granted, @NonNull ArrayList<String> denied, @NonNull ArrayList<String> permanentlyDenied) {
                permissionRequesting = false;
                LogUtils.v("短视频首页：checkFloatWindowsPermission 未全部授权时执行此函数 ");
            }
        };
    }

    /**
     * Set at the start of requestFloatPermission and cleared in each of its three callbacks.
     */
    boolean permissionRequesting = false;

    /**
     * Calls AppOpsManager.checkOp(int, int, String), found by reflection, with the calling uid and
     * this package. Returns true only when the mode is MODE_ALLOWED. Any reflection or cast
     * failure is logged and counts as no permission.
     */
    public static boolean canDrawOverlays(Context context, String op) {
        int result = -1;
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            Class<?> spClazz = AppOpsManager.class;
            Method method = spClazz.getDeclaredMethod("checkOp", int.class, int.class, String.class);
            result = (Integer) method.invoke(manager, 24, //AppOpsManager.OP_SYSTEM_ALERT_WINDOW 源码 需要 android.permission.SYSTEM_ALERT_WINDOW
                    Binder.getCallingUid(), context.getPackageName());
        } catch (Exception e) {
            LogUtils.v(Log.getStackTraceString(e));
            return false;
        }
        return (result == AppOpsManager.MODE_ALLOWED);
    }

    private void enterRoom(String url) {
        LogUtils.v("短视频首页 " + "enterRoom " + "第三不 加入直播间");
    }


    private void onFloatDismissed() {
    }

    private void onPermissionGranted(String url) {
    }

    /**
     * 拉取悬浮直播信息
     */
    private void loadFloatLive() {
        // Without every consent nothing is fetched, and no delayed repeat is scheduled either,
        // because this return comes before the scheduling.
        if (!ThirdPartySdkManager.isAllAgreed()) {
            return;
        }
        if (firstShow) {
            // 首次展示时 延时后再拉取一次
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    firstShow = false;
                    loadFloatLive();
                }
            }, 2000);
        }
        // The login check comes after the scheduling, so the delayed repeat is queued even when
        // logged out and may succeed if the user logs in within those 2 seconds.
        if (!ZZApplication.getInstance().isLoggedIn()) {
            LogUtils.v("短视频首页 " + "getArticleFloatLive " + "但是没登陆 返回 ");
            return;
        }
        // A fresh error handler is built on each call, and response errors go to
        // BaseResponseErrorListener.
        RxErrorHandler errorHandler = RxErrorHandler
                .builder()
                .with(ZZApplication.getInstance())
                .responseErrorListener(new BaseResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                        super.handleResponseError(context, t);
                    }
                })
                .build();
        Map<String, Object> params = new HashMap<>();

        // A city_id of 0 is left out, so the request then has no city parameter at all.
        if (MyConstants.myAddress.city_id != 0) {
            params.put("city_id", MyConstants.myAddress.city_id);
        }
        LogUtils.v("短视频首页 " + "getArticleFloatLive " +
                "MyConstants.myAddress.city_id " + MyConstants.myAddress.city_id);

        new ServiceRegistry();
        // The request runs on the io scheduler and results come back on the main thread, because
        // onNext reads fragment state and may show dialogs.
        ServiceRegistry.baseApi.getLiveFloat(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<GetArticleFloatLiveBean>(errorHandler) {

                    @Override
                    public void onNext(final GetArticleFloatLiveBean res) {

                        // Visibility is checked when the response arrives, so a fetch started
                        // before onPause is dropped.
                        if (!visible) {
                            LogUtils.v("短视频首页 " + "GetArticleFloatLiveBean" + "：当面页面不展示 返回");
                            return;
                        }

                        LogUtils.v("短视频首页 " + "GetArticleFloatLiveBean" + "：" + res);

                        if (res == null || res.data == null || res.data.pull_url == null) {
                            return;
                        }



                        // A plain string comparison, so a null live_id passes this check.
                        if ("0".equals(res.data.live_id)) {
                            LogUtils.v("短视频首页 " + "live_id=0 就是不显示直播小窗口");
                            return;
                        }

                        // Only the flv stream is used. A null or empty flv_url leaves the earlier
                        // liveType, liveId and liveName as they were.
                        if (!CommonUtils.isNullOrEmpty(res.data.pull_url.flv_url)) {
                            liveType = res.data.live_type;
                            liveId = res.data.live_id;
                            liveName = res.data.live_name;
                            showFloatWindow(res.data.pull_url.flv_url);
                        }
                    }
                });

    }



    /**
     * Rules without overlay permission: status 2 stops; a dialog shown in the last 48 hours stops;
     * status 0 shows the dialog; status 1 is reset to 0 and then shows it. With the permission,
     * status 2 stops. Every other case falls through to requestFloatPermission.
     */
    private void showFloatWindow(String url) {
        if (getActivity() == null || getActivity().isFinishing()
                ) {
            return;
        }

        if (!canDrawOverlays(getActivity(), Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            //没有权限
            LogUtils.v("111没有 弹出对话框  权限");
            if (PermissionPrefs.getPermissionStatus() == 2) {
                //如果用户拒绝过 就不再弹
                // 前提是 没权限 并且 用户现在是拒绝了 因此不弹窗了  返回了
                LogUtils.v("没有 弹出对话框  权限  并且用户现在是拒绝的 返回");
                return;
            }

            // 48*60*60*1000 is 172,800,000 ms, which fits in an int. For example, a dialog shown
            // 30 hours ago gives 108,000,000 ms, which is under the limit, so no dialog appears.
            // This check comes before the status-0 case, so the throttle also applies to the first
            // prompt.
            if ((System.currentTimeMillis() - PermissionPrefs.getLastShowTime()) < 48 * 60 * 60 * 1000) {
                //当前时间  减去上次 小于48小时 不弹出
                LogUtils.v("当前时间  减去上次 小于48小时 不弹出");
                return;
            }

            if (PermissionPrefs.getPermissionStatus() == 0) {
                //当没有权限 并且用户过去没有选择过 询问一下
                LogUtils.v("没有 弹出对话框  权限  并且用户现没有选择过 问一下");
                showPermissionDialog(url);
                return;
            }

            if (PermissionPrefs.getPermissionStatus() == 1) {
                //当没有权限 但是之前 却给了允许 估计是手动关了 因此状态更新
                LogUtils.v("没有 弹出对话框  权限  但是之前 却给了允许 估计是手动关了 因此状态更新");
                // Resetting to 0 first means the dialog's refuse button writes 2, and a later
                // grant writes 1 again.
                PermissionPrefs.setPermissionStatus(0);
                showPermissionDialog(url);
                return;
            }
        } else {
            //有权限
            if (PermissionPrefs.getPermissionStatus() == 2) {
                //虽然现在有权限 但是用户自己 关掉了
                LogUtils.v("有权限 但是用户关了 开关返回");
                return;
            }
        }
        LogUtils.v(" 有有有有有有有 开始直播 弹出对话框  权限");
        // Reached when the permission is present and the status is not 2, or when it is absent and
        // the status is not 0, 1 or 2.
        requestFloatPermission(url);
    }

    public String getSavedUserInfo() {
        // Reads "saveUserinfo" from the private "TXGetMsgUtils" preferences and returns "" when
        // the key is absent.
        SharedPreferences sp = ZZApplication.getInstance().getSharedPreferences("TXGetMsgUtils", Context.MODE_PRIVATE);
        String userInfo = sp.getString("saveUserinfo", "");
        return userInfo;
    }

    public void resetPendingUrl() {

        // pendingUrl is cleared only once every consent is given; this runs on pause and when the
        // page is hidden.
        if (!ThirdPartySdkManager.isAllAgreed()) {
            return;
        }

        pendingUrl = "";
    }

    /**
     * A host must pass true before onResume will fetch; onPause sets it back to false.
     */
    public void setVisible(boolean v) {
        visible = v;
    }


    /**
     * 显示弹层询问是否开启悬浮窗口权限
     */
    protected void showPermissionDialog(final String url) {
        // The time is stored when the dialog is shown, not when the user chooses, so the 48-hour
        // throttle counts from display. Closing the dialog without a button leaves the status
        // unchanged.
        PermissionPrefs.setLastShowTime(System.currentTimeMillis());
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.alert_window_comntent);
        builder.setTitle(R.string.alert_window_title);
        builder.setPositiveButton(R.string.alert_window_allow, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LogUtils.v("用户点击了申请权限  ");
                // Allow does not write a status itself; status 1 is written only if the permission
                // request reports a grant.
                requestFloatPermission(url);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.refuse, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LogUtils.v("用户点击了关闭申请 取消权限  ");
                // Status 2 blocks later dialogs, and also blocks the overlay path even if the
                // system permission is granted later.
                PermissionPrefs.setPermissionStatus(2);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        return v;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_weex_video;
    }

    @Override
    public void onPause() {
        // Cleared before super.onPause so that responses still in flight are discarded in onNext.
        visible = false;
        super.onPause();
        resetPendingUrl();
    }

    @Override
    public void onResume() {
        super.onResume();

        LogUtils.v("短视频首页：" + "onResume");

        // setUserVisibleHint does not touch this flag, so resuming fetches only after
        // setVisible(true).
        if (!visible) {
            return;
        }

        loadFloatLive();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        layoutParams = new WindowManager.LayoutParams();
        // From API 26 app overlays must use TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= 26) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // FLAG_NOT_FOCUSABLE sends key input to the window underneath instead of the overlay.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.x = 0;
        layoutParams.y = 0;
        // With START|TOP gravity, x and y are offsets from the top-left corner, so 0,0 places the
        // window in that corner.
        layoutParams.gravity = Gravity.START | Gravity.TOP;

        // 93 by 165 dp converted to pixels; at density 3.0 that is about 279 by 495 px.
        layoutParams.width = DensityUtils.dip2px(ZZApplication.getInstance(), 93.0F);
        layoutParams.height = DensityUtils.dip2px(ZZApplication.getInstance(), 165.0F);
        // Taken from the application context rather than the fragment's activity.
        windowManager = (WindowManager) ZZApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.v("短视频首页：" + isVisibleToUser);

        // Becoming visible, for example in a pager, starts a fetch; hiding clears pendingUrl. The
        // visible flag still decides whether the response is used.
        if (isVisibleToUser) {
            loadFloatLive();
        } else {
            resetPendingUrl();
        }
    }
}

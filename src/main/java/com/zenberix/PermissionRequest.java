/*
 * Runs one permission request from start to finish and reports through overridable hooks. The
 * request begins on the main looper after construction. It sorts the permissions into undeclared,
 * special (overlay and install-unknown-apps), already granted, and runtime. Special permissions
 * are handled one at a time through their PermissionHandler. After that, the remaining runtime
 * permissions are requested together through PermissionRequestFragment. The five result lists fill
 * up along the way, and finish reports them once at the end.
 */
package com.zenberix;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.zenberix.handle.OverlayPermissionHandler;
import com.zenberix.handle.PermissionHandler;
import com.zenberix.handle.UnknownSourcesPermissionHandler;
import com.zenberix.view.PermissionRequestFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 一次权限申请：创建后（在主线程的下一轮）开始。
 * <p>
 * 悬浮窗、安装未知来源应用这两个特殊权限由对应的 PermissionHandler 去系统设置页处理；
 * 其余运行时权限一起向系统申请。全部结束后先回调 onComplete，再按结果回调
 * onGranted（全部授予）或 onNotAllGranted。
 * <ul>
 * <li>granted：已授予；</li>
 * <li>denied：被拒绝（含永久拒绝）；</li>
 * <li>permanentlyDenied：被拒绝且系统不会再弹出申请；</li>
 * <li>rationale：被拒绝但可以再次申请，宜先向用户说明；</li>
 * <li>others：清单里没有声明、无法申请的权限。</li>
 * </ul>
 */
public abstract class PermissionRequest {

    private final Activity activity;
    private final List<String> permissions;

    private final ArrayList<String> granted = new ArrayList<>();
    private final ArrayList<String> denied = new ArrayList<>();
    private final ArrayList<String> permanentlyDenied = new ArrayList<>();
    private final ArrayList<String> rationale = new ArrayList<>();
    private final ArrayList<String> others = new ArrayList<>();

    /**
     * start is posted instead of called directly, so it runs after the subclass constructor has
     * returned and its fields are set before any hook can fire.
     */
    public PermissionRequest(@NonNull Activity activity, String... permissions) {
        this.activity = activity;
        this.permissions = new ArrayList<>(Arrays.asList(permissions));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                start();
            }
        });
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    protected void onComplete(@NonNull ArrayList<String> granted, @NonNull ArrayList<String> denied,
                              @NonNull ArrayList<String> permanentlyDenied, @NonNull ArrayList<String> rationale,
                              @NonNull ArrayList<String> others) {
    }

    protected void onGranted(@NonNull ArrayList<String> granted) {
    }

    protected void onNotAllGranted(@NonNull ArrayList<String> granted, @NonNull ArrayList<String> denied,
                                   @NonNull ArrayList<String> permanentlyDenied) {
    }

    /**
     * Returns a new handler on every call, or null for ordinary runtime permissions. The non-null
     * check in start is what marks a permission as special.
     */
    private static PermissionHandler specialHandler(String permission) {
        if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
            return new OverlayPermissionHandler();
        }
        if (Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permission)) {
            return new UnknownSourcesPermissionHandler();
        }
        return null;
    }

    private void start() {
        // If the activity is gone or finishing, the request ends silently and no hook is ever
        // called.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        List<String> declared = declaredPermissions();
        ArrayList<String> runtime = new ArrayList<>();
        List<String> special = new ArrayList<>();
        for (String p : permissions) {
            // The manifest check comes first, so an undeclared special permission goes to others
            // and is never requested. When declared is null, this check is skipped for every
            // permission. For example, with a declared but ungranted CAMERA plus
            // SYSTEM_ALERT_WINDOW, special holds the overlay permission and runtime holds CAMERA.
            if (declared != null && !declared.contains(p)) {
                others.add(p);
            } else if (specialHandler(p) != null) {
                special.add(p);
            } else if (activity.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED) {
                granted.add(p);
            } else {
                runtime.add(p);
            }
        }
        // Every special permission is handled before the runtime request starts. The runtime list
        // waits and is passed along to the end of the chain.
        handleSpecial(special.iterator(), runtime);
    }

    /** 特殊权限逐个处理，处理完再申请运行时权限。 */
    private void handleSpecial(final Iterator<String> it, final ArrayList<String> runtime) {
        if (!it.hasNext()) {
            requestRuntime(runtime);
            return;
        }
        final String permission = it.next();
        final PermissionHandler handler = specialHandler(permission);
        // A permission that is already resolved is counted as granted without opening settings,
        // and the chain moves on to the next one.
        if (handler.checkPermission(this, permission).IsResolve) {
            granted.add(permission);
            handleSpecial(it, runtime);
            return;
        }
        // The same handler instance is used both to request and to re-check the permission. The
        // chain continues only from the completion callback, so special permissions never overlap.
        handler.requestPermission(this, permission, new PermissionHandler.CompletionCallback() {
            @Override
            public void onComplete() {
                PermissionHandler.Result result = handler.checkPermission(PermissionRequest.this, permission);
                if (result.IsResolve) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    // A refused special permission is always added to denied, plus exactly one of
                    // permanentlyDenied or rationale, chosen by IsFinalReject.
                    if (result.IsFinalReject) {
                        permanentlyDenied.add(permission);
                    } else {
                        rationale.add(permission);
                    }
                }
                handleSpecial(it, runtime);
            }
        });
    }

    private void requestRuntime(ArrayList<String> runtime) {
        // If nothing needs the system dialog, the request finishes right away, so finish still
        // runs exactly once.
        if (runtime.isEmpty()) {
            finish();
            return;
        }
        PermissionRequestFragment.startRequest(activity, runtime, new PermissionRequestFragment.PermissionResultCallback() {
            @Override
            public void onResult(String[] requested, int[] grantResults) {
                for (int i = 0; i < requested.length; i++) {
                    String p = requested[i];
                    // If grantResults is shorter than requested, for example empty when the
                    // request was interrupted, the unmatched permissions count as denied.
                    if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        granted.add(p);
                    } else {
                        denied.add(p);
                        // This is asked after the refusal. True means the system would show the
                        // dialog again, so the permission goes to rationale. False means
                        // permanentlyDenied.
                        if (activity.shouldShowRequestPermissionRationale(p)) {
                            rationale.add(p);
                        } else {
                            permanentlyDenied.add(p);
                        }
                    }
                }
                finish();
            }
        });
    }

    /** 清单里声明的权限；读不到时返回 null（不做检查）。 */
    private List<String> declaredPermissions() {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            // A package with no uses-permission entries gives an empty list. In that case every
            // requested permission goes to others.
            return info.requestedPermissions == null ? new ArrayList<String>() : Arrays.asList(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private void finish() {
        onComplete(granted, denied, permanentlyDenied, rationale, others);
        // onComplete always runs first. Everything counts as granted only when both denied and
        // others are empty, so one undeclared permission is enough to route the result to
        // onNotAllGranted.
        if (denied.isEmpty() && others.isEmpty()) {
            onGranted(granted);
        } else {
            onNotAllGranted(granted, denied, permanentlyDenied);
        }
    }
}

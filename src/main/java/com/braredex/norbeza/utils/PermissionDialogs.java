/*
 * Shows MaterialDialog prompts that explain why a permission or action is needed, then passes the
 * user's choice to small success/fail callbacks or to a Weex JSCallback. Refusals of the storage,
 * location and live-calendar prompts are saved in SPUtils as millisecond timestamps under the keys
 * refuceExternal, refuceLocation and refuceLiveCalendar. Only the calendar timestamp is used here
 * to decide whether to prompt again: a new prompt waits 48 hours after a refusal. Within that
 * wait, the user is offered the app settings page through showPermissionSettingsDialog instead.
 * Two further dialogs open the phone dialer with a number, and a generic confirm dialog reuses the
 * permission labels.
 */
package com.braredex.norbeza.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evnora.utils.PermissionUtils;
import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.R;
import com.braredex.norbeza.model.bean.CalendarBean;

import java.util.HashMap;

import org.apache.weex.bridge.JSCallback;

/**
 * 权限操作对话框工具类
 */
public class PermissionDialogs {

    /**
     * 显示媒体存储权限提示对话框（按应用区分提示文案）
     */
    public static void showStoragePermissionDialog(Activity activity, StorageCallback callback) {
        // Message text depends on AppConfig2.isMainApp. callback may be null.
        new MaterialDialog.Builder(activity)
                .title(R.string.str_permission_desc_title)
                .content(AppConfig2.isMainApp ? R.string.str_permission_velnenia_storage_desc : R.string.str_permission_ulife_storage_desc)
                .positiveText(R.string.str_permission_agree)
                .negativeText(R.string.str_permission_disagree)
                .cancelable(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Records only the first refusal. The key is written only while it reads 0
                        // or less, so later refusals keep the original timestamp.
                        if (SPUtils.getInstance().getLong("refuceExternal", 0) <= 0) {
                            SPUtils.getInstance().put("refuceExternal", System.currentTimeMillis());
                        }
                        if (callback != null) callback.fail();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Agreeing only reports success. Any system permission request is left to
                        // the callback.
                        if (callback != null) callback.success();
                    }
                })
                .show();
    }

    /**
     * 直播日历权限申请：拒绝后超过48小时再重新申请
     */
    public static void requestCalendarPermission(final Activity activity,
                                                 final boolean informFlutter,
                                                 final CalendarBean calendarBean,
                                                 final JSCallback callback) {
        // Read and write calendar access are checked and requested together as one group.
        final String[] permissions = new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};

        // When checkPermissionsGroup says the group is not held, the prompt path runs. Otherwise
        // the calendar event is changed directly.
        if (!PermissionUtils.checkPermissionsGroup(activity, permissions)) {
            // A value of 0 means no refusal has been recorded yet.
            long refusedTime = SPUtils.getInstance().getLong("refuceLiveCalendar", 0);
            if (refusedTime <= 0) {
                // 第一次申请，显示提示对话框
                new MaterialDialog.Builder(activity)
                        .title(R.string.str_permission_desc_title)
                        .content(R.string.str_permission_livecalendar_storage_desc)
                        .positiveText(R.string.str_permission_agree)
                        .negativeText(R.string.str_permission_disagree)
                        .cancelable(false)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Stores the refusal time that starts the 48-hour wait checked in
                                // the else branch below.
                                SPUtils.getInstance().put("refuceLiveCalendar", System.currentTimeMillis());
                                if (callback != null) {
                                    HashMap<String, Object> params = new HashMap<>();
                                    // The JS side gets the same empty map whether the user agrees
                                    // or refuses, so this call does not tell it which button was
                                    // pressed.
                                    callback.invoke(params);
                                }
                            }
                        })
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Request code 3 tags this request for the activity's permission
                                // result. The callback below fires right after requestPermissions
                                // returns, without waiting for the user's answer.
                                PermissionUtils.requestPermissions(activity, permissions, 3);
                                if (callback != null) {
                                    HashMap<String, Object> params = new HashMap<>();
                                    callback.invoke(params);
                                }
                            }
                        })
                        .show();
            } else {
                // 已拒绝过，判断过期后再申请（48h）
                long delta = System.currentTimeMillis() - refusedTime;
                // Elapsed milliseconds are turned into seconds and compared with 172800, which is
                // two days. Example: a refusal 49 hours ago gives 176400 seconds, so the prompt
                // shows again. A refusal 10 hours ago gives 36000 seconds and falls through to the
                // settings dialog.
                if (delta / 1000 >= (2 * 24 * 3600)) {
                    // This is the same prompt as the first request, shown again once the two-day
                    // wait has passed.
                    new MaterialDialog.Builder(activity)
                            .title(R.string.str_permission_desc_title)
                            .content(R.string.str_permission_livecalendar_storage_desc)
                            .positiveText(R.string.str_permission_agree)
                            .negativeText(R.string.str_permission_disagree)
                            .cancelable(false)
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Each later refusal overwrites the stored time, so the
                                    // 48-hour wait restarts from the most recent refusal.
                                    SPUtils.getInstance().put("refuceLiveCalendar", System.currentTimeMillis());
                                    if (callback != null) {
                                        HashMap<String, Object> params = new HashMap<>();
                                        callback.invoke(params);
                                    }
                                }
                            })
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    PermissionUtils.requestPermissions(activity, permissions, 3);
                                    if (callback != null) {
                                        HashMap<String, Object> params = new HashMap<>();
                                        callback.invoke(params);
                                    }
                                }
                            })
                            .show();
                } else {
                    // Inside the wait, no system request is made and the user is only offered the
                    // app settings page. The callback is passed through so the JS side still
                    // receives an empty map from either button.
                    showPermissionSettingsDialog(activity,
                            activity.getResources().getString(R.string.str_livecalender_permission_apply),
                            callback);
                }
            }
        } else {
            // 已拥有权限（直接添加或删除日历事件）
            if (informFlutter && callback != null) {
                // Runs only when informFlutter is true and callback is non-null. If informFlutter
                // is true but callback is null, the delete branch below runs instead.
                CalendarUtils.addCalendarEvent(activity, calendarBean, callback);
                // The callback is handed to addCalendarEvent and is also invoked here with an
                // empty map once that call returns.
                callback.invoke(new HashMap<String, Object>());
            } else {
                // calendarBean must be non-null on this path, because its startDate selects the
                // events to delete.
                CalendarUtils.deleteEventsByStartTime(activity, calendarBean.startDate);
            }
        }
    }

    /**
     * Chooses the explanation text from pageType, then shows a prompt that the user can dismiss.
     * callback must be non-null, because every outcome calls it without a check.
     */
    public static void showLocationPermissionDialog(Activity mActivity, String pageType, LocationCallback callback) {
        int strId;
        // Switching on a String throws NullPointerException when pageType is null.
        switch (pageType) {
            case "uhHouseLocation":
                strId = R.string.str_permission_desc_location_publish;
                break;
            case "uvHome":
            case "studyIndex":
                strId = R.string.str_permission_desc_location_home;
                break;
            // rentHome has no statements of its own and falls through into default, so it gets the
            // search text, as do searchBox and any page type not listed.
            case "rentHome":
                // 与默认分支合并处理
            default:
                // Although default sits in the middle of the switch, the later cases are still
                // matched by their values. Its presence also makes strId definitely assigned
                // before it is used.
                strId = R.string.str_permission_desc_location_search;
                break;
            case "gbHome":
                strId = R.string.str_permission_desc_location_choice;
                break;
            case "surroundingMap":
                strId = R.string.str_permission_desc_location_surrounding;
                break;
            case "comboMerchant":
                strId = R.string.str_permission_desc_location_comboMerchant;
                break;
            case "findPerson":
                strId = R.string.str_permission_desc_location_find_person;
                break;
            case "searchBox":
                strId = R.string.str_permission_desc_location_search;
                break;
            case "gbCityChoice":
            case "gbStoreGoods":
                strId = R.string.str_permission_desc_location_city;
                break;
            case "searchHouseList":
                strId = R.string.str_permission_desc_location_search_list;
                break;
            case "mapSearchHouse":
                strId = R.string.str_permission_desc_location_map;
                break;
            case "AI":
                strId = R.string.str_permission_desc_location_AI;
                break;
        }

        // Unlike most dialogs here, this one is not set to cancelable(false). Back or an outside
        // tap therefore reaches the cancel listener below.
        new MaterialDialog.Builder(mActivity)
                .title(R.string.str_permission_desc_title)
                .content(strId)
                .positiveText(R.string.str_permission_agree)
                .negativeText(R.string.str_permission_disagree)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // As with the storage prompt, only the first refusal time is kept.
                        if (SPUtils.getInstance().getLong("refuceLocation", 0) <= 0) {
                            SPUtils.getInstance().put("refuceLocation", System.currentTimeMillis());
                        }
                        callback.fail();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        callback.success();
                    }
                })
                .show()
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Cancelling counts as a refusal: it records the first refusal time if
                        // none exists and reports fail, like the negative button does.
                        if (SPUtils.getInstance().getLong("refuceLocation", 0) <= 0) {
                            SPUtils.getInstance().put("refuceLocation", System.currentTimeMillis());
                        }
                        callback.fail();
                    }
                });
    }

    /**
     * 直播权限提示对话框
     */
    public static void showLivePermissionDialog(Activity activity, LiveCallback callback) {
        // Both buttons only report to the callback. No refusal time is stored for this prompt.
        new MaterialDialog.Builder(activity)
                .title(R.string.str_permission_desc_title)
                .content(R.string.str_permission_live_permission_desc)
                .positiveText(R.string.str_permission_agree)
                .negativeText(R.string.str_permission_disagree)
                .cancelable(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (callback != null) callback.fail();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (callback != null) callback.success();
                    }
                })
                .show();
    }

    /**
     * 简化版权限提示对话框
     */
    public static void showPermissionDialog(Activity activity, String message) {
        // With a null callback, the buttons only close the dialog, and confirm also opens the
        // settings page.
        showPermissionSettingsDialog(activity, message, null);
    }

    /**
     * 权限提示对话框，并跳转到应用设置页
     */
    public static void showPermissionSettingsDialog(final Activity activity, String message, final JSCallback callback) {
        // Both buttons send an empty map to callback, so the caller learns that the dialog closed
        // but not which button was pressed.
        new MaterialDialog.Builder(activity)
                .title(R.string.str_permission_apply_title)
                .content(message)
                .positiveText(R.string.str_permission_apply_confirm)
                .negativeText(R.string.str_permission_apply_cancel)
                .cancelable(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (callback != null) {
                            HashMap<String, Object> params = new HashMap<>();
                            callback.invoke(params);
                        }
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The callback runs before the settings page is launched.
                        if (callback != null) {
                            HashMap<String, Object> params = new HashMap<>();
                            callback.invoke(params);
                        }
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        // The package: URI points at this app's own details page in system
                        // settings.
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        // NEW_TASK starts settings in its own task. NO_HISTORY and
                        // EXCLUDE_FROM_RECENTS keep that page out of the back stack and the
                        // recents list once the user leaves it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        activity.startActivity(intent);
                    }
                })
                .show();
    }

    /**
     * 拨打客服电话提示对话框（统一拨号流程）
     */
    public static void showHelpPhoneCallDialog(final Activity activity) {
        // The number comes from the HELP_PHONE preference, with a fixed fallback when none is
        // stored.
        final String phone = SPUtils.getInstance().getString("HELP_PHONE", "400-000-0000");
        new MaterialDialog.Builder(activity)
                .content(phone)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        try {
                            TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                            // Without a ready SIM, a short toast is shown instead of opening the
                            // dialer.
                            if (tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
                                ToastUtils.showShort("sim error");
                            } else {
                                // ACTION_DIAL opens the dialer with the number filled in; the user
                                // still places the call.
                                Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
                                phoneIntent.setData(Uri.parse("tel:" + phone));
                                activity.startActivity(phoneIntent);
                            }
                        } catch (Exception ignored) {
                        }
                        // The analytics event is sent even when the SIM check failed or starting
                        // the dialer threw, because those exceptions are swallowed above.
                        AnalyticsUtils.onEventWithLabel(activity, "consultation", "call");
                    }
                })
                .show();
    }

    /**
     * Follows the same flow as showHelpPhoneCallDialog, but the caller supplies the number and a
     * plain Context.
     */
    public static void showPhoneCallDialog(Context context, String phone) {
        new MaterialDialog.Builder(context)
                .content(phone)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        try {
                            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                            if (tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
                                ToastUtils.showShort("sim error");
                            } else {
                                Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
                                phoneIntent.setData(Uri.parse("tel:" + phone));
                                context.startActivity(phoneIntent);
                            }
                        } catch (Exception ignored) {
                        }
                        AnalyticsUtils.onEventWithLabel(context, "consultation", "call");
                    }
                })
                .show();
    }

    /**
     * 发帖存储权限提示对话框
     */
    public static void showPostingStoragePermissionDialog(Activity activity, PostingCallback callback) {
        new MaterialDialog.Builder(activity)
                .title(R.string.str_permission_desc_title)
                .content(R.string.str_permission_postlisting_storage_desc)
                .positiveText(R.string.str_permission_agree)
                .negativeText(R.string.str_permission_disagree)
                .cancelable(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // callback is used without a null check here and below, so callers must
                        // pass one.
                        callback.fail();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        callback.success();
                    }
                })
                .show();
    }

    /**
     * 通用确认对话框
     */
    public static void showConfirmDialog(Activity activity, String message, ConfirmCallback callback) {
        // Shows any message under the permission title with agree and disagree labels. callback
        // must be non-null.
        new MaterialDialog.Builder(activity)
                .title(R.string.str_permission_desc_title)
                .content(message)
                .positiveText(R.string.str_permission_agree)
                .negativeText(R.string.str_permission_disagree)
                .cancelable(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        callback.fail();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        callback.success();
                    }
                })
                .show();
    }

    // 各类回调接口
    public interface ActionCallback {
        void success();

        void fail();
    }

    /**
     * In showStoragePermissionDialog, success follows the agree button and fail follows the
     * disagree button.
     */
    public interface StorageCallback {
        void success();

        void fail();
    }

    /**
     * In showLocationPermissionDialog, fail is also called when the dialog is cancelled, not only
     * on disagree.
     */
    public interface LocationCallback {
        void success();

        void fail();
    }

    /**
     * Used by showLivePermissionDialog, which stores no refusal time before calling fail.
     */
    public interface LiveCallback {
        void success();

        void fail();
    }

    /**
     * Used by showPostingStoragePermissionDialog, which requires a non-null instance.
     */
    public interface PostingCallback {
        void success();

        void fail();
    }

    /**
     * Used by showConfirmDialog: success on agree, fail on disagree.
     */
    public interface ConfirmCallback {
        void success();

        void fail();
    }
}

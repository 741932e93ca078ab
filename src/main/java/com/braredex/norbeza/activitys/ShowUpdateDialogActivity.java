/*
 * Shows an app-update prompt chosen by the version result in the static versionInfo, which the
 * launcher must set before starting this activity. onCreate reads data.is_update: 1 shows a
 * cancellable MaterialDialog, 2 shows a non-cancellable custom dialog, and any other value, or a
 * missing result, clears versionInfo and closes the activity. Both prompts lead to downloadUpdate,
 * which hands the download URL to ZAppUpdateService. The optional prompt finishes the activity on
 * every outcome, while the forced prompt's button only starts the download.
 */
package com.braredex.norbeza.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.braredex.norbeza.R;
import com.braredex.norbeza.appupdate.ZAppUpdateService;
import com.braredex.norbeza.model.AppVersionResult;
import com.braredex.norbeza.views.CustomDialog;

public class ShowUpdateDialogActivity extends Activity {

    /**
     * Shared static input set by whoever launches this activity; it is cleared here only on the
     * two early-exit paths, so it keeps its value after a dialog has been shown.
     */
    public static AppVersionResult versionInfo;
    /**
     * Fixed id passed to the update service as download_id, so every download started here carries
     * the same id.
     */
    private static final int DOWNLOAD_ID = 10;

    /**
     * Builds the forced-update dialog at 305x356 dp from dialog_must_update and attaches
     * btnConfirmClick to btn_conform; cancelable is turned off on the builder and again after
     * show, so back presses and outside touches cannot dismiss it.
     */
    private void showMustUpdateDialog(Context context, View.OnClickListener btnConfirmClick) {
        Dialog dialog = new CustomDialog.Builder(context)
                .setCancelable(false)
                .setContentView2(R.layout.dialog_must_update)
                .setWidthDp(305)
                .setHeightDp(356)
                .setStyle(R.style.CustomDialog)
                .setClickListener(R.id.btn_conform, btnConfirmClick)
                .create();
        dialog.show();
        dialog.setCancelable(false);
    }

    private void downloadUpdate() {
        // versionInfo and its data are non-null here, because onCreate finishes early when either
        // is missing and no dialog is shown.
        String download_url = versionInfo.data.download_url;
        // A null or empty URL starts nothing and leaves the dialog as it is.
        if(TextUtils.isEmpty(download_url)) {
            return;
        }
        Intent serviceIntent = new Intent(this, ZAppUpdateService.class);
        Bundle bundle = new Bundle();
        bundle.putString("download_url", download_url);
        bundle.putInt("download_id", DOWNLOAD_ID);
        // The file name is the text after the last '/', e.g. "a/b/v2.apk" gives "v2.apk"; with no
        // slash lastIndexOf returns -1 and the whole URL is used.
        bundle.putString("download_file", download_url.substring(download_url.lastIndexOf('/') + 1));
        serviceIntent.putExtras(bundle);
        startService(serviceIntent);
    }

    /**
     * Every exit from this prompt finishes the activity: cancel, the negative button, or the
     * positive button after the download is started.
     */
    public void showUpdateDialog(final Context context) {
        new MaterialDialog.Builder(context)
                .content("有些好东西给你，快去升级看看吧~")
                .contentColor(context.getResources().getColor(R.color.uz_text_unselect))
                .title("发现新版本")
                .titleColor(context.getResources().getColor(R.color.uz_text_select))
                .positiveText("升级")
                .positiveColor(context.getResources().getColor(R.color.uz_text_select))
                .negativeText("取消")
                .negativeColor(context.getResources().getColor(R.color.uz_text_unselect))
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override public void onCancel(DialogInterface dialog) {
                        ShowUpdateDialogActivity.this.finish();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        ShowUpdateDialogActivity.this.finish();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        downloadUpdate();
                        ShowUpdateDialogActivity.this.finish();
                    }
                }).show();
    }

    /**
     * Since super is not called, back never finishes the activity, so while the forced dialog is
     * up there is no way out through back.
     */
    @Override
    public void onBackPressed() {
        // Back on the activity is only logged; the normal prompt also closes it when cancelled.
        System.out.println("按下了back键 onBackPressed()");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, otherwise it
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_velnenia_transparent);
        // With no result there is nothing to show: clear the shared field and close.
        if(versionInfo == null || versionInfo.data == null) {
            versionInfo = null;
            finish();
            return;
        }

        int isUpdate = versionInfo.data.is_update;

        if(isUpdate == 1 || isUpdate == 2) {
            // 升级对话框：1 普通更新，2 强制更新
            if(isUpdate == 1) {
                showUpdateDialog(this);
            } else if(isUpdate == 2) {
                showMustUpdateDialog(this, new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        downloadUpdate();
                    }
                });
            }
        } else {
            // Any other is_update value, e.g. 0, means no prompt; the field is cleared so this
            // result is not reused by a later launch.
            versionInfo = null;
            finish();
        }
    }
}

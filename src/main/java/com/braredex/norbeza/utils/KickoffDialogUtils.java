/*
 * Shows a non-cancelable two-button dialog on an activity and routes each button press to a
 * callback the caller supplies. One static MaterialDialog reference tracks the dialog currently on
 * screen. Each new call dismisses that dialog first. The button handlers and the dismiss listener
 * reset the reference to null, so the next call starts clean.
 */
package com.braredex.norbeza.utils;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.braredex.norbeza.R;

public class KickoffDialogUtils {

    /**
     * Shared across all callers and activities, so only the most recently shown dialog is tracked.
     */
    private static MaterialDialog dialog;

    /**
     * Any exception while building or showing the dialog is swallowed, so a failed call shows
     * nothing and never invokes the callback.
     */
    public static void showKickoffDialog(final Activity activity, final KickoffCallback callback) {
        // The earlier dialog is dismissed before the activity check, so it closes even when the
        // new activity is already finishing and nothing new is shown.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // Returns quietly, so no dialog is created for an activity that is finishing or
            // destroyed.
            if (activity == null || activity.isFinishing()
                    || activity.isDestroyed()) {
                return;
            }
            // Cancelable false blocks the back button and outside touches, so the user must pick
            // one of the two buttons to close it.
            dialog = new MaterialDialog.Builder(activity).title(R.string.im_kickoff_title)
                    .positiveText(R.string.im_kickoff_relogin)
                    .negativeText(R.string.im_kickoff_logout)
                    .cancelable(false)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog,
                                            @NonNull DialogAction action) {
                            if (callback != null) {
                                callback.onPrimaryAction();
                            }
                            dialog = null;
                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog,
                                            @NonNull DialogAction action) {
                            if (callback != null) {
                                callback.onSecondaryAction();
                            }
                            dialog = null;
                        }
                    }).dismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            // Clears the static reference when this dialog is dismissed, so the
                            // next call does not try to dismiss a dead dialog.
                            if (dialog == dialogInterface) {
                                dialog = null;
                            }
                        }
                    }).show();
        } catch (Exception e) {

        }
    }

    /**
     * onPrimaryAction runs for the positive button and onSecondaryAction for the negative one;
     * each runs before the static reference is cleared.
     */
    public interface KickoffCallback {
        void onPrimaryAction();

        void onSecondaryAction();
    }
}

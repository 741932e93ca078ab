/*
 * Shows a centered loading spinner dialog in the shared dialog style. The constructor that takes a
 * message builds the same dialog and ignores the text.
 */
package com.braredex.norbeza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.braredex.norbeza.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.loading_dialog);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
    }

    /** The layout shows only the spinner, so the message is not displayed. */
    public LoadingDialog(Context context, String message) {
        this(context);
    }

}

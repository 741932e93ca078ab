/*
 * Shows a one-button message dialog. The constructors store the message, an optional button label,
 * a confirm callback and a dismiss listener; fields that are not given stay null. onCreate shows
 * the message, replaces the layout's button label only when one was given, and attaches the
 * dismiss listener. A button tap dismisses the dialog first and then calls the callback, if there
 * is one. The dialog also dismisses itself whenever its window loses focus.
 */
package com.braredex.norbeza.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.braredex.norbeza.R;

public class WarnDialog extends Dialog implements View.OnClickListener{

    private String message;

    private TextView messageView;

    private TextView confirmButton;

    public interface OnConfirmListener {
        public void onConfirm();
    }

    /** The same confirm callback under the name the screens implement. */
    public interface OnClickListener extends OnConfirmListener {
        public void OnClick();

        default void onConfirm() {
            OnClick();
        }
    }

    private Activity activity;

    private String buttonText;

    private OnConfirmListener callback;

    private DialogInterface.OnDismissListener dismissListener;
    /**
     * The overloads differ only in which fields they set; a null buttonText keeps the layout's
     * label and a null callback makes a tap only dismiss.
     */
    public WarnDialog(Activity context, String message, String buttonText, OnConfirmListener callback, DialogInterface.OnDismissListener listener) {
        super(context, R.style.dialog );
        this.activity = context;
        this.message = message;
        this.buttonText = buttonText;
        this.callback = callback;
        this.dismissListener = listener;
    }
    public WarnDialog(Activity context, String message) {
        super(context, R.style.dialog );
        this.activity = context;
        this.message = message;

    }
    public WarnDialog(Activity context, String message, String buttonText, OnConfirmListener callback) {
        super(context, R.style.dialog );
        this.activity = context;
        this.message = message;
        this.buttonText = buttonText;
        this.callback = callback;

    }
    public WarnDialog(Activity context, String message,  OnConfirmListener callback) {
        super(context, R.style.dialog);
        this.activity = context;
        this.message = message;
        this.callback = callback;

    }

    /**
     * This is the only constructor that makes the dialog non-cancelable, so back presses do not
     * close it.
     */
    public WarnDialog(Activity context, String message,  OnConfirmListener callback, DialogInterface.OnDismissListener listener) {
        super(context, R.style.dialog);
        this.activity = context;
        this.message = message;
        this.callback = callback;
        this.dismissListener = listener;
        this.setCancelable(false);
    }
    @Override
    public void onClick(View v) {
        // dismiss() runs before the callback, so the dismiss listener fires before onConfirm.
        if(v == confirmButton) {
            dismiss();
            if(callback!=null) {
                callback.onConfirm();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.warn_dialog);
        confirmButton = findViewById(R.id.queding);
        messageView = findViewById(R.id.txt);
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
        if (buttonText != null) {
            confirmButton.setText(buttonText);
        }
        confirmButton.setOnClickListener(this);

        // The listener is attached here rather than in the constructor, so it takes effect once
        // the dialog is created.
        if(dismissListener!=null) {
            this.setOnDismissListener(dismissListener);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Losing focus, for example to another window, dismisses the dialog without calling the
        // confirm callback; the dismiss listener still runs.
        if(!hasFocus) {
            dismiss();
        }
    }
}

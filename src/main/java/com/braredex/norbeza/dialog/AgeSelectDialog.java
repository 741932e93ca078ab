/*
 * Shows a centered dialog with two text fields and confirm and cancel buttons. Confirm passes both
 * fields' raw text, neither trimmed nor checked, to the listener, and cancel calls cancel. Each
 * button then dismisses the dialog. Losing window focus dismisses it without calling either
 * listener method.
 */
package com.braredex.norbeza.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.braredex.norbeza.R;

public class AgeSelectDialog extends Dialog implements View.OnClickListener {

    public interface OnClickListener {
        void queding(String age1, String age2);

        void cancel();
    }

    private Button quxiao;
    private Button queding;
    private Activity mActivity;
    private OnClickListener listener;

    private final EditText smallAge;
    private final EditText bigAge;

    /**
     * The layout is set before any findViewById call, so the buttons and fields exist when the
     * click handlers are attached.
     */
    public AgeSelectDialog(Activity mActivity, OnClickListener listener) {
        super(mActivity, R.style.dialog);
        setContentView(R.layout.age_select_dialog);
        getWindow().getAttributes().gravity = Gravity.CENTER;

        this.mActivity = mActivity;
        this.listener = listener;
        quxiao = (Button) findViewById(R.id.quxiao);
        queding = (Button) findViewById(R.id.queding);
        smallAge = (EditText) findViewById(R.id.smallAge);
        bigAge = (EditText) findViewById(R.id.bigAge);
        quxiao.setOnClickListener(this);
        queding.setOnClickListener(this);
    }

    /**
     * Any loss of focus closes the dialog, for example when the user touches outside it or another
     * window takes over.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (!hasFocus)
            dismiss();
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity with the two buttons, so clicks from any other view are
        // ignored.
        if (v == queding) {
            listener.queding(smallAge.getText().toString(), bigAge.getText().toString());
            dismiss();
        } else if (v == quxiao) {
            listener.cancel();
            dismiss();
        }
    }
}

/*
 * Shows a dialog for entering a password in a grid, with a quxiao button and a queding button. The
 * queding button stays disabled until the GridPasswordView reports that input is complete.
 * Pressing queding then passes the entered string to the caller's listener and closes the dialog.
 * onCreate wires the views and listeners, then schedules a simulated click on the grid for 500 ms
 * later. The dialog also closes whenever its window loses focus, and in that case it calls neither
 * listener method.
 */
package com.braredex.norbeza.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.jungly.gridpasswordview.GridPasswordView;
import com.braredex.norbeza.R;

public class PasswordDialog extends Dialog implements View.OnClickListener {

    private Activity mActivity;
    private Button quxiao, queding;
    private GridPasswordView gridPasswordView;
    private Handler mHandler;
    private PasswordDialog.OnClickListener listener;

    /**
     * Callbacks for the caller: queding receives the entered password, and cancel runs when quxiao
     * is pressed.
     */
    public interface OnClickListener {
        void queding(String pass);

        void cancel();
    }

    public PasswordDialog(Activity activity, PasswordDialog.OnClickListener onClickListener) {
        super(activity, R.style.dialog);
        mActivity = activity;
        this.listener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passwrod_dialog);
        gridPasswordView = (GridPasswordView) findViewById(R.id.pswView);
        quxiao = (Button) findViewById(R.id.quxiao);
        queding = (Button) findViewById(R.id.queding);
        quxiao.setOnClickListener(this);
        queding.setOnClickListener(this);
        // Starts disabled so that partial input can't be submitted. Only onInputFinish enables it,
        // and nothing in this class disables it again.
        queding.setEnabled(false);
        mHandler = new Handler();
        gridPasswordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            public void onTextChanged(String psw) {

            }

            public void onInputFinish(String psw) {
                queding.setEnabled(true);
            }
        });

        // Posted through a Handler created on the thread that runs onCreate, so the click happens
        // 500 ms after the views are wired.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                gridPasswordView.performClick();
            }
        }, 500);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity. The listener runs before dismiss, so the callback
        // executes while the dialog is still showing.
        if (v == queding) {
            String pass = gridPasswordView.getPassWord();
            listener.queding(pass);
            this.dismiss();
        } else if (v == quxiao) {
            listener.cancel();
            this.dismiss();
        }
    }

    /**
     * Any loss of focus dismisses the dialog without calling listener.cancel, so cancel doesn't
     * cover every way the dialog closes.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            this.dismiss();
        }
    }
}

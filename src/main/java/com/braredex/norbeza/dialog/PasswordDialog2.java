/*
 * Shows a password grid under an amount label and submits as soon as the grid reports complete
 * input; there is no confirm button. The finished password goes to listener.queding and the dialog
 * dismisses itself. The rl_close view calls listener.cancel and dismisses. As in onCreate's
 * scheduling, the grid receives a simulated click 500 ms after setup. Losing window focus
 * dismisses the dialog without calling any listener method.
 */
package com.braredex.norbeza.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;
import com.braredex.norbeza.R;

public class PasswordDialog2 extends Dialog implements View.OnClickListener {

    private Activity mActivity;
    private GridPasswordView gridPasswordView;
    private RelativeLayout rl_close;
    private TextView tv_amount;
    private Handler mHandler;
    private PasswordDialog2.OnClickListener listener;
    private String amount;

    public interface OnClickListener {
        void queding(String pass);

        void cancel();
    }

    /**
     * amount is only concatenated into the label, so a null value shows as "¥ null".
     */
    public PasswordDialog2(Activity activity, PasswordDialog2.OnClickListener onClickListener, String amount) {
        super(activity, R.style.dialog);
        mActivity = activity;
        this.listener = onClickListener;
        this.amount = amount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passwrod_dialog2);
        gridPasswordView = (GridPasswordView) findViewById(R.id.pswView);
        rl_close = (RelativeLayout) findViewById(R.id.rl_close);
        tv_amount = (TextView) findViewById(R.id.tv_amount);
        rl_close.setOnClickListener(this);
        // Set here rather than in the constructor because tv_amount exists only after
        // setContentView and findViewById.
        tv_amount.setText("¥ "+amount);

        mHandler = new Handler();
        gridPasswordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            public void onTextChanged(String psw) {

            }

            // Completing the last cell submits at once. Reading getPassWord() gives the same
            // string that this callback receives as psw.
            public void onInputFinish(String psw) {
                String pass = gridPasswordView.getPassWord();
                listener.queding(pass);
                PasswordDialog2.this.dismiss();
            }
        });

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                gridPasswordView.performClick();
            }
        }, 500);
    }

    @Override
    public void onClick(View v) {
        // rl_close is the only view registered with this listener, so other clicks are ignored.
        if (v == rl_close) {
            listener.cancel();
            this.dismiss();
        }
    }

    /**
     * Closes on any focus loss, skipping listener.cancel.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            this.dismiss();
        }
    }
}

/*
 * Shows a centered dialog with a phone number and cancel and call buttons. Call opens the system
 * dialer with the displayed number filled in, which does not place the call by itself. Every click
 * on either button ends by dismissing the dialog, and losing focus also dismisses it.
 */
package com.braredex.norbeza.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.braredex.norbeza.R;
import com.braredex.norbeza.utils.ToastFactory;

public class PhoneDialog extends Dialog implements View.OnClickListener {

    private Button quxiao;
    private Button hujiao;
    private Activity mActivity;
    private String title;
    private TextView txtView;

    private TextView number;

    /**
     * The number is read back from the TextView at call time, so whatever text is set here becomes
     * the dial target.
     */
    public PhoneDialog(Activity mActivity,  String phoneNumber) {
        super(mActivity, R.style.dialog);
        setContentView(R.layout.phone_dialog);
        getWindow().getAttributes().gravity = Gravity.CENTER;

        this.mActivity = mActivity;
        quxiao = (Button) findViewById(R.id.quxiao);
        hujiao = (Button) findViewById(R.id.hujiao);
        number = (TextView) findViewById(R.id.number);
        number.setText(phoneNumber);
        quxiao.setOnClickListener(this);
        hujiao.setOnClickListener(this);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (!hasFocus)
            dismiss();
    }

    @Override
    public void onClick(View v) {
        // Cancel needs no action of its own, because the dismiss at the end of the method covers
        // it.
        if (quxiao==v) {

        } else if (hujiao==v) {
            try {
                TelephonyManager mTelephonyManager;
                mTelephonyManager = (TelephonyManager) this.mActivity.getSystemService(Context.TELEPHONY_SERVICE);
                // Dialing is attempted only when the SIM reports SIM_STATE_READY. Any other state
                // shows a toast instead of opening the dialer.
                if (mTelephonyManager.getSimState() != TelephonyManager.SIM_STATE_READY) {
                    ToastFactory.showToast(mActivity, "sim error");
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // Builds a tel: URI from the shown text, so "12345" becomes tel:12345.
                    intent.setData(Uri.parse("tel:"+number.getText().toString()));
                    this.mActivity.startActivity(intent);
                }
            } catch (Exception e) {
            }
        }
        // This runs for both buttons and also after a caught exception, so the dialog closes on
        // every click.
        dismiss();
    }
}

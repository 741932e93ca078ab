/*
 * Offers three selectable items in a dialog and reports the chosen index, 0 to 2, to an optional
 * listener. The views are found in onCreate, and a tap dismisses the dialog before calling the
 * listener. Losing focus dismisses the dialog with no callback.
 */
package com.braredex.norbeza.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.braredex.norbeza.R;

public class PriceZhouqiSignSelectDialog extends Dialog implements View.OnClickListener {

    public interface OnClickListener {
        void OnClick(int position);
    }

    private Activity mActivity;
    private OnClickListener lister;

    /**
     * A null listener is allowed. Selections then just close the dialog.
     */
    public PriceZhouqiSignSelectDialog(Activity mActivity, OnClickListener listener) {
        super(mActivity, R.style.dialog);
        this.mActivity = mActivity;
        this.lister = listener;
    }

    TextView item0;
    TextView item1;
    TextView item2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The price_zhouqi_sign_select_dialog layout must contain item0, item1 and item2, or the
        // click wiring below fails.
        setContentView(R.layout.price_zhouqi_sign_select_dialog);
        item0 = (TextView) findViewById(R.id.item0);
        item1 = (TextView) findViewById(R.id.item1);
        item2 = (TextView) findViewById(R.id.item2);

        item0.setOnClickListener(this);
        item1.setOnClickListener(this);
        item2.setOnClickListener(this);


    }

    /**
     * Clicks are matched by identity, so item2 reports index 2, and any other view does nothing.
     * The dialog is always dismissed before the listener runs.
     */
    @Override
    public void onClick(View v) {

        if (v == item0) {
            dismiss();
            if (lister != null) {
                lister.OnClick(0);
            }
        } else if (v == item1) {
            dismiss();
            if (lister != null) {
                lister.OnClick(1);
            }
        } else if (v == item2) {
            dismiss();
            if (lister != null) {
                lister.OnClick(2);
            }
        }
    }

    /**
     * Losing focus only dismisses the dialog, so the caller receives no index in that case.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            dismiss();
        }
    }
}

/*
 * Offers five selectable text items in a dialog and reports the chosen index, 0 to 4, to an
 * optional listener. The views are looked up in onCreate, so they exist only once the dialog has
 * been created. A selection first dismisses the dialog and then calls the listener. Losing focus
 * dismisses the dialog without a selection.
 */
package com.braredex.norbeza.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.braredex.norbeza.R;

public class PriceSignSelectDialog extends Dialog implements View.OnClickListener {

    public interface OnClickListener {
        void OnClick(int position);
    }

    private Activity mActivity;
    private OnClickListener lister;

    /**
     * The listener may be null. onClick then only dismisses the dialog.
     */
    public PriceSignSelectDialog(Activity mActivity, OnClickListener listener) {
        super(mActivity, R.style.dialog);
        this.mActivity = mActivity;
        this.lister = listener;
    }


    TextView item0;
    TextView item1;
    TextView item2;
    TextView item3;
    TextView item4;

    /**
     * The layout must provide item0 to item4, and each one is routed to this dialog's onClick.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.price_sign_select_dialog);
        item0 = (TextView) findViewById(R.id.item0);
        item1 = (TextView) findViewById(R.id.item1);
        item2 = (TextView) findViewById(R.id.item2);
        item3 = (TextView) findViewById(R.id.item3);
        item4 = (TextView) findViewById(R.id.item4);

        item0.setOnClickListener(this);
        item1.setOnClickListener(this);
        item2.setOnClickListener(this);
        item3.setOnClickListener(this);
        item4.setOnClickListener(this);


    }

    /**
     * Each item maps to its fixed index, so tapping item3 reports 3. The dialog is dismissed
     * before the callback, so the listener can open another dialog without this one still showing.
     */
    @Override
    public void onClick(View v) {

        if (v == item0) {
            dismiss();
            if(lister!=null){
                lister.OnClick(0);
            }
        } else if (v == item1) {
            dismiss();
            if(lister!=null){
                lister.OnClick(1);
            }
        } else if (v == item2) {
            dismiss();
            if(lister!=null){
                lister.OnClick(2);
            }
        } else if (v == item3) {
            dismiss();
            if(lister!=null){
                lister.OnClick(3);
            }
        } else if (v == item4) {
            dismiss();
            if(lister!=null){
                lister.OnClick(4);
            }
        }
    }

    /**
     * Any loss of focus, such as a tap outside the dialog, closes it without calling the listener.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            dismiss();
        }
    }
}

/*
 * Builds a dialog that adds one inflated phone_item row to phone_layout for each entry in the
 * given phone list. The rows are created when the dialog is first created. Each row gets a click
 * listener with an empty body, and no entry's text is written into its row. Focus changes are
 * ignored, so this dialog stays open when it loses focus.
 */
package com.braredex.norbeza.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.braredex.norbeza.R;

import java.util.ArrayList;
import java.util.List;

public class KeyHelpDialog extends Dialog {

    public interface OnClickListener {
        void test1();
        void test2();
    }

    private Activity mActivity;
    private OnClickListener listener;
    private View[] items;
    private LinearLayout mPhoneLayout;
    private List<String> phones = new ArrayList<>();

    /**
     * The list reference itself is kept and read in onCreate, so it must be non-null and hold its
     * final size by the time the dialog is first shown.
     */
    public KeyHelpDialog(Activity mContext, OnClickListener listener, List<String> phones) {
        super(mContext, R.style.dialog);
        this.mActivity = mContext;
        this.listener = listener;
        this.phones = phones;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.key_help_dialog);
        mPhoneLayout = (LinearLayout) findViewById(R.id.phone_layout);
        LayoutInflater inflater = getLayoutInflater();
        int len = phones.size();
        // items has one slot per phone entry, so an empty list gives an empty layout with no rows.
        items = new View[len];
        for (int i = 0; i < len; i++) {
            View mView = inflater.inflate(R.layout.phone_item, null);
            items[i] = mView;
            items[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            mPhoneLayout.addView(items[i]);
        }
    }

    /**
     * The overriding body is empty, so losing focus does not dismiss this dialog.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }


}

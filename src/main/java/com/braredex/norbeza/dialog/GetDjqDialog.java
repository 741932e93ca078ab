/*
 * Collects one line of text in a centered dialog and returns it trimmed to the listener on
 * confirm. Both constructors end in init, which attaches a watcher that enables the confirm button
 * only while the field holds text. The second constructor also relabels the two buttons. Losing
 * focus dismisses the dialog without a callback.
 */
package com.braredex.norbeza.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.braredex.norbeza.R;

public class GetDjqDialog extends Dialog implements View.OnClickListener {

    public interface OnClickListener {
        void queding(String text);

        void cancel();
    }

    private Button quxiao;
    private Button queding;
    private Activity mActivity;
    private OnClickListener listener;
    private String title;
    private TextView txtView;

    private EditText edit;

    /**
     * init must run after the views are found, because the watcher reads edit and queding.
     */
    public GetDjqDialog(Activity mActivity, OnClickListener listener) {
        super(mActivity, R.style.dialog);
        setContentView(R.layout.get_djq_dialog);
        getWindow().getAttributes().gravity = Gravity.CENTER;

        this.mActivity = mActivity;
        this.listener = listener;
        quxiao = (Button) findViewById(R.id.quxiao);
        queding = (Button) findViewById(R.id.queding);
        edit = (EditText) findViewById(R.id.edit);
        quxiao.setOnClickListener(this);
        queding.setOnClickListener(this);

        init();
    }
    public GetDjqDialog(Activity mActivity, String quedingTxt,String quxiaoTxt, OnClickListener listener) {
        super(mActivity, R.style.dialog);
        setContentView(R.layout.get_djq_dialog);
        getWindow().getAttributes().gravity = Gravity.CENTER;

        this.mActivity = mActivity;
        this.listener = listener;
        quxiao = (Button) findViewById(R.id.quxiao);
        queding = (Button) findViewById(R.id.queding);
        edit = (EditText) findViewById(R.id.edit);
        quxiao.setOnClickListener(this);
        queding.setOnClickListener(this);
        quxiao.setText(quxiaoTxt);
        queding.setText(quedingTxt);

        init();
    }

    /**
     * The button state is recomputed only after an edit. Before the first edit it keeps whatever
     * enabled state the layout gives it.
     */
    public void init(){

        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The check uses the untrimmed length, so input of only spaces enables confirm.
                // That input then arrives at the listener as an empty string.
                if(edit.getText().toString().length()==0){
                    queding.setEnabled(false);
                }else {
                    queding.setEnabled(true);
                }
            }
        });

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (!hasFocus)
            dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v == queding) {
            // Leading and trailing whitespace is removed, so "  abc " is delivered as "abc".
            listener.queding(edit.getText().toString().trim());
            dismiss();
        } else if (v == quxiao) {
            listener.cancel();
            dismiss();
        }
    }
}

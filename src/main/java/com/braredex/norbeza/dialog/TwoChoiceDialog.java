/*
 * Shows a dialog with two text buttons. Each button calls its own listener method, test1 or test2,
 * and then dismisses. The optional labels replace the layout's button texts only when both are
 * non-empty. Unlike the password dialogs, this one overrides onWindowFocusChanged with an empty
 * body, so losing focus doesn't close it.
 */
package com.braredex.norbeza.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class TwoChoiceDialog extends Dialog implements View.OnClickListener {

    private Activity mActivity;
    TwoChoiceDialog.OnClickListener listener;
    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.btn2)
    TextView btn2;

    public interface OnClickListener {
        void test1();

        void test2();
    }

    /**
     * The empty defaults make the two-argument constructor keep the layout's own labels.
     */
    String str1 = "";
    String str2 = "";

    public TwoChoiceDialog(Activity activity, TwoChoiceDialog.OnClickListener onClickListener) {
        super(activity, R.style.dialog);
        mActivity = activity;
        this.listener = onClickListener;
    }

    public TwoChoiceDialog(Activity activity, TwoChoiceDialog.OnClickListener onClickListener, String str1, String str2) {
        super(activity, R.style.dialog);
        mActivity = activity;
        this.listener = onClickListener;
        this.str1 = str1;
        this.str2 = str2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.two_select_dialog);
        // Must follow setContentView so that btn1 and btn2 are found before listeners are
        // attached.
        ButterKnife.bind(this);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        // The labels apply as a pair: if only one of them is non-empty, both buttons keep their
        // layout texts.
        if (!TextUtils.isEmpty(str1) && !TextUtils.isEmpty(str2)) {
            btn1.setText(str1);
            btn2.setText(str2);
        }
    }

    @Override
    public void onClick(View v) {
        // The listener is called before dismiss, and neither button's path calls the other
        // listener method.
        if (v == btn1) {
            listener.test1();
            this.dismiss();
        } else if (v == btn2) {
            listener.test2();
            this.dismiss();
        }
    }

    /**
     * The empty body keeps the dialog open when another window takes focus.
     */
    public void onWindowFocusChanged(boolean hasFocus) {

    }
}

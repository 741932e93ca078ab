/*
 * Shows a dialog with three text buttons whose labels are passed to the constructor and applied in
 * onCreate, after ButterKnife binds btn1 to btn3. Each tap calls the matching test1, test2 or
 * test3 on the listener and then dismisses.
 */
package com.braredex.norbeza.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class ThreeChoiceDialog extends Dialog implements View.OnClickListener {
    OnClickListener listener;
    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.btn2)
    TextView btn2;
    @BindView(R.id.btn3)
    TextView btn3;


    private Activity mActivity;

    /**
     * Only stores the labels, because the views do not exist until onCreate and would still be
     * null here.
     */
    public ThreeChoiceDialog(Activity context,OnClickListener onClickListener, String b1,String b2,String b3) {
        super(context, R.style.dialog);
        mActivity=context;
        listener=onClickListener;
        str1=b1;
        str2=b2;
        str3=b3;

    }

    /**
     * Field initializers run before the constructor body despite sitting below it, so the
     * constructor's values, null included, replace these empty defaults.
     */
    String str1="";
    String str2="";
    String str3="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.three_choice_dialog);
        // Binding must come before the listener and text calls below, since they use btn1 to btn3.
        ButterKnife.bind(this);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        btn1.setText(str1);
        btn2.setText(str2);
        btn3.setText(str3);
    }
   
    /**
     * Empty override, so unlike the one-button dialogs this one stays open when focus is lost.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    @Override
    public void onClick(View v) {
        if (v == btn1) {
            listener.test1();
            dismiss();
        } else if (v == btn2) {
            listener.test2();
            dismiss();
        } else if (v == btn3) {
            listener.test3();
            dismiss();
        }
    }


    public interface OnClickListener {
        void test1();
        void test2();
        void test3();

    }
}

/*
 * Shows a centered confirm dialog with a caller-supplied title and message. Both buttons notify
 * the listener first and then dismiss the dialog. One constructor keeps the layout's default
 * button labels, and the other sets custom confirm and cancel labels. Focus loss dismisses the
 * dialog silently.
 */
package com.braredex.norbeza.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.braredex.norbeza.R;

public class CommitOrderDialog extends Dialog implements View.OnClickListener {

    public interface OnClickListener {
        void queding();

        void cancel();
    }

    private Button quxiao;
    private Button queding;
    private Activity mActivity;
    private OnClickListener listener;
    private TextView txtView;
    private TextView text;
    private TextView title;

    /**
     * Sets only the message and title. The buttons keep the text defined in the commitorder_dialog
     * layout.
     */
    public CommitOrderDialog(Activity mActivity, String textString,
                             String titleString,
                             OnClickListener listener) {
        super(mActivity, R.style.dialog);
        setContentView(R.layout.commitorder_dialog);
        getWindow().getAttributes().gravity = Gravity.CENTER;

        this.mActivity = mActivity;
        this.listener = listener;
        quxiao = (Button) findViewById(R.id.quxiao);
        queding = (Button) findViewById(R.id.queding);
        text = (TextView) findViewById(R.id.text);
        text.setText(textString);
        title = (TextView) findViewById(R.id.title);
        title.setText(titleString);
        quxiao.setOnClickListener(this);
        queding.setOnClickListener(this);
    }
    /**
     * Same setup as the shorter constructor, plus custom labels. quedingTxt goes to the confirm
     * button and quxiaoTxt to the cancel button.
     */
    public CommitOrderDialog(Activity mActivity, String textString,
                             String quedingTxt,
                             String quxiaoTxt,
                             String titleString,
                             OnClickListener listener) {
        super(mActivity, R.style.dialog);
        setContentView(R.layout.commitorder_dialog);
        getWindow().getAttributes().gravity = Gravity.CENTER;

        this.mActivity = mActivity;
        this.listener = listener;
        quxiao = (Button) findViewById(R.id.quxiao);
        queding = (Button) findViewById(R.id.queding);
        text = (TextView) findViewById(R.id.text);
        text.setText(textString);
        title = (TextView) findViewById(R.id.title);
        title.setText(titleString);
        quxiao.setOnClickListener(this);
        queding.setOnClickListener(this);
        quxiao.setText(quxiaoTxt);
        queding.setText(quedingTxt);
    }

    /**
     * Dismissal on focus loss skips both listener callbacks, so callers cannot tell it apart from
     * a dialog that was never answered.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (!hasFocus)
            dismiss();
    }

    /**
     * The listener is called before dismiss in both branches, so a callback that reads dialog
     * state still sees it showing.
     */
    @Override
    public void onClick(View v) {
        if (v == queding) {
            listener.queding();
            dismiss();
        } else if (v == quxiao) {
            listener.cancel();
            dismiss();
        }
    }
}

/*
 * Shows a two-button dialog and passes the choice to the NotificationDialogListener given at
 * construction; either button reports to the listener and then dismisses. Views are bound in
 * onCreate, which runs when the dialog is first shown.
 */
package com.braredex.norbeza.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class SetNotificationDialog extends Dialog implements View.OnClickListener{
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private Activity activity;


    NotificationDialogListener listener;

    public SetNotificationDialog(Activity activity,NotificationDialogListener listener){
        super(activity,R.style.dialog);

        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The listener is called before dismiss and must not be null.
        if(v == tvCancle){
            listener.onCancel();
            dismiss();
        }else if(v== tvConfirm){
            listener.onConfirm();
            dismiss();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_system_notification);

        ButterKnife.bind(this);

        tvCancle.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        // A transparent window background hides the default dialog backdrop, so only the layout's
        // own drawing shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    public interface NotificationDialogListener{
        public void onCancel();
        public void onConfirm();
    }
}

/*
 * Shows an update prompt. Confirm is reported to UpdateActionListener and leaves the dialog open,
 * while Cancel reports and then dismisses. Views are bound in onCreate, so setDescription,
 * setForceUpdate and setPercent need the dialog to have been shown first. The back key and outside
 * taps cannot close it.
 */
package com.braredex.norbeza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class UpdateDialog extends Dialog implements View.OnClickListener{
    @BindView(R.id.btn_cancle)
    TextView tvCancel;

    @BindView(R.id.btn_conform)
    public TextView tvConfirm;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.tv_update_desc)
    TextView tvDesc;

    private Context context;
    UpdateActionListener callback;
    private boolean forceUpdate = false;//是否强制更新

    public UpdateDialog(Context context, UpdateActionListener callback) {
        super(context, R.style.dialog);
        this.callback = callback;
        this.context = context;
    }

    public void setDescription(String desc){
        tvDesc.setText(desc);
    }

    /**
     * Only hides Cancel; passing false later does not show it again.
     */
    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        if(forceUpdate){
            tvCancel.setVisibility(View.GONE);
        }
    }

    /**
     * The percent line becomes visible on the first call. Example: setPercent("42") shows 42%.
     */
    public void setPercent(String percent){
        tvPercent.setVisibility(View.VISIBLE);
        tvPercent.setText(percent+"%");
    }

    @Override
    public void onClick(View v) {
        // Confirm does not dismiss; closing the dialog is left to the caller.
        if(v==tvConfirm){
            callback.confirm();
        }else if(v==tvCancel){
            callback.cancel();
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);

        ButterKnife.bind(this);


        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);


        // With the back key and outside taps blocked, the user must press a button.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

    }



    public interface UpdateActionListener{
        public void cancel();
        public void confirm();
    }
}

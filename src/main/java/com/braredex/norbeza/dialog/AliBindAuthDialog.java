/*
 * A confirmation dialog styled with R.style.dialog. Its one bound view, tvBind, calls the caller's
 * ConfirmListener when tapped and then dismisses the dialog.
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

public class AliBindAuthDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.tv_bind)
    TextView tvBind;

    ConfirmListener listener;

    public AliBindAuthDialog(Context context, ConfirmListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The dialog is the click listener only for tvBind, so comparing by identity is enough.
        // The listener must be non-null or the tap throws.
        if (v == tvBind) {
            listener.confirm();
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind_aliauth);
        ButterKnife.bind(this);

        tvBind.setOnClickListener(this);
    }

    public interface ConfirmListener {
        void confirm();
    }
}

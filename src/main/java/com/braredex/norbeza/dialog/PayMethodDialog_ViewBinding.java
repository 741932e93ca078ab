/*
 * Binds PayMethodDialog's ivClose, llPayMethod and tvPayMethodName fields by looking up their ids
 * under a root view, and nulls them again on unbind. The one-argument constructor uses the dialog
 * window's decor view as that root, so the content view must already be set. Each lookup passes
 * the field's name as a description, which appears in the error when a view is missing or has the
 * wrong type.
 */
package com.braredex.norbeza.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class PayMethodDialog_ViewBinding implements Unbinder {
    private PayMethodDialog target;

    @UiThread
    public PayMethodDialog_ViewBinding(PayMethodDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayMethodDialog_ViewBinding(PayMethodDialog target, View source) {
        this.target = target;

        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.llPayMethod = Utils.findRequiredViewAsType(source, R.id.ll_pay_method, "field 'llPayMethod'", LinearLayout.class);
        target.tvPayMethodName = Utils.findRequiredViewAsType(source, R.id.tv_pay_method_name, "field 'tvPayMethodName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayMethodDialog target = this.target;
        // A second unbind throws. Clearing target first leaves the binding with no reference to
        // the dialog afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.llPayMethod = null;
        target.tvPayMethodName = null;
    }
}

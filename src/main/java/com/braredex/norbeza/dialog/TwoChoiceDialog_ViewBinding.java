/*
 * Binds TwoChoiceDialog's btn1 and btn2 fields by id under a root view, and nulls them on unbind.
 * The one-argument constructor uses the window's decor view, so setContentView must come first.
 * Each lookup names its field for the error raised when a view is missing or has the wrong type.
 */
package com.braredex.norbeza.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class TwoChoiceDialog_ViewBinding implements Unbinder {
    private TwoChoiceDialog target;

    @UiThread
    public TwoChoiceDialog_ViewBinding(TwoChoiceDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TwoChoiceDialog_ViewBinding(TwoChoiceDialog target, View source) {
        this.target = target;

        target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", TextView.class);
        target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TwoChoiceDialog target = this.target;
        // Guards against a second unbind. target is nulled before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn1 = null;
        target.btn2 = null;
    }
}

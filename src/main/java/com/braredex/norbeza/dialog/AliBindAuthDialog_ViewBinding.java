/*
 * Butter Knife binding for AliBindAuthDialog. It finds tv_bind under a source view and stores it
 * in the dialog's tvBind field. By default that source is the dialog window's decor view, which
 * ButterKnife.bind(dialog) uses.
 */
package com.braredex.norbeza.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class AliBindAuthDialog_ViewBinding implements Unbinder {
  private AliBindAuthDialog target;

  @UiThread
  public AliBindAuthDialog_ViewBinding(AliBindAuthDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliBindAuthDialog_ViewBinding(AliBindAuthDialog target, View source) {
    this.target = target;

    // The lookup throws if the layout has no tv_bind or if that view is not a TextView.
    target.tvBind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tvBind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AliBindAuthDialog target = this.target;
    // A second unbind throws. The target is cleared first, so the binding no longer holds the
    // dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBind = null;
  }
}

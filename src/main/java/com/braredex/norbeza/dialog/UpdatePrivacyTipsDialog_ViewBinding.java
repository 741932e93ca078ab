/*
 * Fills the dialog's three text view fields from the views found under a source view, and clears
 * them again in unbind. The one-argument constructor searches the dialog window's decor view, so
 * the content view must already be set. A missing id or a view of the wrong type makes the lookup
 * throw IllegalStateException.
 */
package com.braredex.norbeza.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class UpdatePrivacyTipsDialog_ViewBinding implements Unbinder {
  private UpdatePrivacyTipsDialog target;

  @UiThread
  public UpdatePrivacyTipsDialog_ViewBinding(UpdatePrivacyTipsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePrivacyTipsDialog_ViewBinding(UpdatePrivacyTipsDialog target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePrivacyTipsDialog target = this.target;
    // unbind works once; a second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvCancel = null;
    target.tvConfirm = null;
  }
}

/*
 * Looks up the two outcome panels, their buttons and the reason text of
 * MeIdentityAuthenticationResultActivity by resource id, and stores them in its fields. unbind
 * nulls them again. The one-argument constructor searches the activity's decor view, and unbind
 * clears its stored activity before the fields so it succeeds only once.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class MeIdentityAuthenticationResultActivity_ViewBinding implements Unbinder {
  private MeIdentityAuthenticationResultActivity target;

  @UiThread
  public MeIdentityAuthenticationResultActivity_ViewBinding(
      MeIdentityAuthenticationResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeIdentityAuthenticationResultActivity_ViewBinding(
      MeIdentityAuthenticationResultActivity target, View source) {
    this.target = target;

    // The two buttons are bound as TextView, so any TextView subclass at these ids passes the type
    // check.
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", TextView.class);
    target.containerCheckSucceed = Utils.findRequiredViewAsType(source, R.id.container_check_succeed, "field 'containerCheckSucceed'", LinearLayout.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", TextView.class);
    target.containerCheckFailed = Utils.findRequiredViewAsType(source, R.id.container_check_failed, "field 'containerCheckFailed'", LinearLayout.class);
    // The layout id reason_check_failed fills the field named reason. A missing id makes the
    // lookup throw.
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason_check_failed, "field 'reason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeIdentityAuthenticationResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws instead of repeating the nulling.
    this.target = null;

    target.btn1 = null;
    target.containerCheckSucceed = null;
    target.btn2 = null;
    target.containerCheckFailed = null;
    target.reason = null;
  }
}

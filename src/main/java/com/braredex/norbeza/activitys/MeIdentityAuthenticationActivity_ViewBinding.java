/*
 * Looks up the five category buttons of MeIdentityAuthenticationActivity by resource id, stores
 * them in its fields, and nulls them again on unbind. The one-argument constructor searches the
 * window's decor view, while the two-argument one accepts any root. unbind clears its stored
 * activity before the fields, so a second call throws IllegalStateException.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class MeIdentityAuthenticationActivity_ViewBinding implements Unbinder {
  private MeIdentityAuthenticationActivity target;

  @UiThread
  public MeIdentityAuthenticationActivity_ViewBinding(MeIdentityAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeIdentityAuthenticationActivity_ViewBinding(MeIdentityAuthenticationActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not a Button.
    target.btnCheckOverseaStudent = Utils.findRequiredViewAsType(source, R.id.btn_check_oversea_student, "field 'btnCheckOverseaStudent'", Button.class);
    target.btnCheckTourist = Utils.findRequiredViewAsType(source, R.id.btn_check_tourist, "field 'btnCheckTourist'", Button.class);
    target.btnCheckNorbeza = Utils.findRequiredViewAsType(source, R.id.btn_check_norbeza, "field 'btnCheckNorbeza'", Button.class);
    target.btnCheckLandlord = Utils.findRequiredViewAsType(source, R.id.btn_check_landlord, "field 'btnCheckLandlord'", Button.class);
    target.btnCheckScholar = Utils.findRequiredViewAsType(source, R.id.btn_check_scholar, "field 'btnCheckScholar'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeIdentityAuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the null check above catches any repeated unbind.
    this.target = null;

    target.btnCheckOverseaStudent = null;
    target.btnCheckTourist = null;
    target.btnCheckNorbeza = null;
    target.btnCheckLandlord = null;
    target.btnCheckScholar = null;
  }
}

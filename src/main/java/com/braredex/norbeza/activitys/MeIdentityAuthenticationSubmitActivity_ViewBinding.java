/*
 * Binds the fourteen view fields of the identity-submission screen to views in its layout, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as the
 * root; the two-argument one finds each id under source and casts it to the field's type. Butter
 * Knife's findRequiredViewAsType throws when a view is missing or has the wrong type, so a layout
 * without one of these ids fails at bind time rather than on first use.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MySimpleDraweeView;

public class MeIdentityAuthenticationSubmitActivity_ViewBinding implements Unbinder {
  private MeIdentityAuthenticationSubmitActivity target;

  @UiThread
  public MeIdentityAuthenticationSubmitActivity_ViewBinding(MeIdentityAuthenticationSubmitActivity target) {
    // The root is the whole window, so the layout must already be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeIdentityAuthenticationSubmitActivity_ViewBinding(MeIdentityAuthenticationSubmitActivity target, View source) {
    // The target is kept so unbind can later clear the same activity's fields.
    this.target = target;

    target.languange1 = Utils.findRequiredViewAsType(source, R.id.languange1, "field 'languange1'", CheckBox.class);
    target.languange2 = Utils.findRequiredViewAsType(source, R.id.languange2, "field 'languange2'", CheckBox.class);
    target.languange3 = Utils.findRequiredViewAsType(source, R.id.languange3, "field 'languange3'", CheckBox.class);
    target.inputLanguage = Utils.findRequiredViewAsType(source, R.id.input_language, "field 'inputLanguage'", EditText.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.landlordInfoLayout = Utils.findRequiredViewAsType(source, R.id.landlord_info_layout, "field 'landlordInfoLayout'", LinearLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'btnBack'", ImageButton.class);
    target.tipIdentityAuthentication = Utils.findRequiredViewAsType(source, R.id.tip_identity_authentication, "field 'tipIdentityAuthentication'", TextView.class);
    target.containerAddPic = Utils.findRequiredViewAsType(source, R.id.container_add_pic, "field 'containerAddPic'", RelativeLayout.class);
    target.iconCamera = Utils.findRequiredViewAsType(source, R.id.icon_camera, "field 'iconCamera'", ImageView.class);
    target.centerTipIdentityAuthentication = Utils.findRequiredViewAsType(source, R.id.center_tip_identity_authentication, "field 'centerTipIdentityAuthentication'", TextView.class);
    target.pic1 = Utils.findRequiredViewAsType(source, R.id.pic1, "field 'pic1'", MySimpleDraweeView.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.goSubmit = Utils.findRequiredViewAsType(source, R.id.go_submit, "field 'goSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeIdentityAuthenticationSubmitActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    // Every field set in the constructor is nulled, so after unbind any use of these views in the
    // activity throws NullPointerException.
    target.languange1 = null;
    target.languange2 = null;
    target.languange3 = null;
    target.inputLanguage = null;
    target.remark = null;
    target.landlordInfoLayout = null;
    target.btnBack = null;
    target.tipIdentityAuthentication = null;
    target.containerAddPic = null;
    target.iconCamera = null;
    target.centerTipIdentityAuthentication = null;
    target.pic1 = null;
    target.inputName = null;
    target.goSubmit = null;
  }
}

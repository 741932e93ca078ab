/*
 * Copies each view in the follow-page item into the matching field of its ViewHolder by looking up
 * the child of the inflated item by id. unbind sets those fields back to null. unbind works once
 * per binding; a second call throws.
 */
package com.braredex.norbeza.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MySimpleDraweeView;

public class HomeFollowPageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeFollowPageAdapter.ViewHolder target;

  @UiThread
  public HomeFollowPageAdapter$ViewHolder_ViewBinding(
      HomeFollowPageAdapter.ViewHolder target, View source) {
    this.target = target;

    // If no view has this id, or the view is not a MySimpleDraweeView, findRequiredViewAsType
    // throws. The quoted field description appears in that error, and the same applies to the five
    // lookups below.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", MySimpleDraweeView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageButton.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.school = Utils.findRequiredViewAsType(source, R.id.school, "field 'school'", TextView.class);
    target.guanzhu = Utils.findRequiredViewAsType(source, R.id.guanzhu, "field 'guanzhu'", Button.class);
    target.llGroupUser = Utils.findRequiredViewAsType(source, R.id.ll_group_user, "field 'llGroupUser'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFollowPageAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails here and touches no fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call reaches the check
    // above.
    this.target = null;

    target.pic = null;
    target.sex = null;
    target.name = null;
    target.school = null;
    target.guanzhu = null;
    target.llGroupUser = null;
  }
}

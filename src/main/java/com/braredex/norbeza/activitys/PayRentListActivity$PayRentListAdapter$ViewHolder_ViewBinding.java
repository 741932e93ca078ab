/*
 * Butter Knife binder for the order-row holder of PayRentListActivity. The constructor looks up
 * the row's three views in source by id and stores them in the holder, and unbind releases them
 * again.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class PayRentListActivity$PayRentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayRentListActivity.PayRentListAdapter.ViewHolder target;

  @UiThread
  public PayRentListActivity$PayRentListAdapter$ViewHolder_ViewBinding(PayRentListActivity.PayRentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // field name only feeds that error message.
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
    target.rlPayBtn = Utils.findRequiredViewAsType(source, R.id.rl_pay_btn, "field 'rlPayBtn'", RelativeLayout.class);
    target.llItemAll = Utils.findRequiredViewAsType(source, R.id.ll_item_all, "field 'llItemAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayRentListActivity.PayRentListAdapter.ViewHolder target = this.target;
    // Because target is cleared before the fields, a second call to unbind fails here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHouseName = null;
    target.rlPayBtn = null;
    target.llItemAll = null;
  }
}

/*
 * Butter Knife binder for the search-result row holder. It fills the icon, title and row container
 * from source by id, and unbind drops them so the holder keeps no views.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class PayRentListActivity$SearchApartmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayRentListActivity.SearchApartmentAdapter.ViewHolder target;

  @UiThread
  public PayRentListActivity$SearchApartmentAdapter$ViewHolder_ViewBinding(PayRentListActivity.SearchApartmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the layout lacks the id or holds
    // another view type there.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llItemResult = Utils.findRequiredViewAsType(source, R.id.ll_item_result, "field 'llItemResult'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayRentListActivity.SearchApartmentAdapter.ViewHolder target = this.target;
    // Once unbind has run, target is null, so calling unbind a second time throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.llItemResult = null;
  }
}

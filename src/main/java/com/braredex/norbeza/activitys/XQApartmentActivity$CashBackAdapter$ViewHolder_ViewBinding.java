/*
 * Binds the four text views of one CashBackAdapter row into its ViewHolder and clears them on
 * unbind. The ViewHolder's fields are assigned directly, so their names and types must match what
 * the binding expects. If any id is missing from the row view passed in as source, construction
 * fails.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class XQApartmentActivity$CashBackAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XQApartmentActivity.CashBackAdapter.ViewHolder target;

  @UiThread
  public XQApartmentActivity$CashBackAdapter$ViewHolder_ViewBinding(XQApartmentActivity.CashBackAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // source is the row's own view, so the ids are looked up only within that row.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XQApartmentActivity.CashBackAdapter.ViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException, because target is already null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvJoin = null;
    target.tvTitle = null;
    target.tvDesc = null;
  }
}

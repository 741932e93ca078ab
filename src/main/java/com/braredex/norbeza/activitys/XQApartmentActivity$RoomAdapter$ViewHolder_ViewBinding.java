/*
 * Binds the views of one RoomAdapter row into its ViewHolder: name, measure, rent time, price and
 * original price text views, an icon, a "yuding" button and an outer container. unbind nulls the
 * same fields. Each lookup is required, so a row view that lacks one of these ids makes the
 * constructor fail instead of leaving a null field for the adapter to hit later.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class XQApartmentActivity$RoomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XQApartmentActivity.RoomAdapter.ViewHolder target;

  @UiThread
  public XQApartmentActivity$RoomAdapter$ViewHolder_ViewBinding(XQApartmentActivity.RoomAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.measure = Utils.findRequiredViewAsType(source, R.id.measure, "field 'measure'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.rentTime = Utils.findRequiredViewAsType(source, R.id.rent_time, "field 'rentTime'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.originPrice = Utils.findRequiredViewAsType(source, R.id.origin_price, "field 'originPrice'", TextView.class);
    target.yuding = Utils.findRequiredViewAsType(source, R.id.yuding, "field 'yuding'", Button.class);
    // rlAll is looked up as a plain View without a type cast, so any view type with this id is
    // accepted.
    target.rlAll = Utils.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
  }

  @Override
  @CallSuper
  public void unbind() {
    XQApartmentActivity.RoomAdapter.ViewHolder target = this.target;
    // Clearing is allowed once; after the first call target is null, so a repeated unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.measure = null;
    target.icon = null;
    target.rentTime = null;
    target.price = null;
    target.originPrice = null;
    target.yuding = null;
    target.rlAll = null;
  }
}

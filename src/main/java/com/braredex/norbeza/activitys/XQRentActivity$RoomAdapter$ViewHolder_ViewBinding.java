/*
 * Binds the views of a room list row to the fields of XQRentActivity.RoomAdapter.ViewHolder and
 * clears them on unbind. The constructor looks up each view by id in the row's source view and
 * casts it to the field's type. Only one unbind works: a second call finds target already null and
 * throws.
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

public class XQRentActivity$RoomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XQRentActivity.RoomAdapter.ViewHolder target;

  @UiThread
  public XQRentActivity$RoomAdapter$ViewHolder_ViewBinding(XQRentActivity.RoomAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from source or has
    // another view type, so the row layout must hold all eight ids.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.measure = Utils.findRequiredViewAsType(source, R.id.measure, "field 'measure'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.rentTime = Utils.findRequiredViewAsType(source, R.id.rent_time, "field 'rentTime'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.originPrice = Utils.findRequiredViewAsType(source, R.id.origin_price, "field 'originPrice'", TextView.class);
    target.yuding = Utils.findRequiredViewAsType(source, R.id.yuding, "field 'yuding'", Button.class);
    target.rlAll = Utils.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
  }

  @Override
  @CallSuper
  public void unbind() {
    XQRentActivity.RoomAdapter.ViewHolder target = this.target;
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

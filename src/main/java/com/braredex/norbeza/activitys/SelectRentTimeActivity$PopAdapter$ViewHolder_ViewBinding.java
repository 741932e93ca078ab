/*
 * Binds the four views of one lease-period row in the popup list to a
 * SelectRentTimeActivity.PopAdapter.ViewHolder, then clears them on unbind. The constructor fills
 * the holder's fields from the row view, and unbind nulls them. A binding can be unbound only
 * once, because the target reference is what marks it as live.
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

public class SelectRentTimeActivity$PopAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder while bound; unbind sets it to null, so null means the bindings were already
   * cleared.
   */
  private SelectRentTimeActivity.PopAdapter.ViewHolder target;

  @UiThread
  public SelectRentTimeActivity$PopAdapter$ViewHolder_ViewBinding(SelectRentTimeActivity.PopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookups fail with an exception naming the field if the row layout lacks the id or
    // the view has another type, so the layout ids and the field types must stay in step.
    target.tvRentTime = Utils.findRequiredViewAsType(source, R.id.tv_rent_time, "field 'tvRentTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivIsSelect = Utils.findRequiredViewAsType(source, R.id.iv_is_select, "field 'ivIsSelect'", ImageView.class);
    target.llLeasePeriod = Utils.findRequiredViewAsType(source, R.id.ll_lease_period, "field 'llLeasePeriod'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRentTimeActivity.PopAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so later calls see the cleared
    // state.
    this.target = null;

    target.tvRentTime = null;
    target.tvPrice = null;
    target.ivIsSelect = null;
    target.llLeasePeriod = null;
  }
}

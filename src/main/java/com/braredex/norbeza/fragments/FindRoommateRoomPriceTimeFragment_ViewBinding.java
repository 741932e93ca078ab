/*
 * Links the nine view fields of FindRoommateRoomPriceTimeFragment to the views with matching ids
 * in its inflated layout, and each view must exist with the given type. unbind clears the fields
 * again. The fragment gets this object from ButterKnife.bind in onCreateView and calls unbind from
 * onDestroyView, so the fields are set only between those two calls. Reading a field outside that
 * window gives null.
 */
package com.braredex.norbeza.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class FindRoommateRoomPriceTimeFragment_ViewBinding implements Unbinder {
  private FindRoommateRoomPriceTimeFragment target;

  @UiThread
  public FindRoommateRoomPriceTimeFragment_ViewBinding(FindRoommateRoomPriceTimeFragment target,
      View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the id is missing or the
    // view has another type.
    target.tvNextStep = Utils.findRequiredViewAsType(source, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    target.tvCurrencyUnit1 = Utils.findRequiredViewAsType(source, R.id.tv_currency_unit1, "field 'tvCurrencyUnit1'", TextView.class);
    target.tvCurrencyUnit2 = Utils.findRequiredViewAsType(source, R.id.tv_currency_unit2, "field 'tvCurrencyUnit2'", TextView.class);
    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    target.etMonthlyRent = Utils.findRequiredViewAsType(source, R.id.et_monthly_rent, "field 'etMonthlyRent'", EditText.class);
    target.etDeposite = Utils.findRequiredViewAsType(source, R.id.et_deposite, "field 'etDeposite'", EditText.class);
    target.tvSelectRentTime = Utils.findRequiredViewAsType(source, R.id.tv_select_rent_time, "field 'tvSelectRentTime'", TextView.class);
    target.tvRentLeasePeriod = Utils.findRequiredViewAsType(source, R.id.tv_rent_lease_period, "field 'tvRentLeasePeriod'", TextView.class);
    target.tvRentUnit = Utils.findRequiredViewAsType(source, R.id.tv_rent_unit, "field 'tvRentUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindRoommateRoomPriceTimeFragment target = this.target;
    // Stops a second unbind. target is copied to a local and nulled before the fields are cleared,
    // so this object drops its fragment reference even as it clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNextStep = null;
    target.tvCurrencyUnit1 = null;
    target.tvCurrencyUnit2 = null;
    target.tvSelectTime = null;
    target.etMonthlyRent = null;
    target.etDeposite = null;
    target.tvSelectRentTime = null;
    target.tvRentLeasePeriod = null;
    target.tvRentUnit = null;
  }
}

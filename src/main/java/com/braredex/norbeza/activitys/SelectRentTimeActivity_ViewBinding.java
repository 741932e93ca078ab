/*
 * Connects the rent-time screen's views to the fields of SelectRentTimeActivity by resource id and
 * releases them in unbind. These are the address, price and fee lines, date labels, coupon rows,
 * scroll container and an empty view. Construction must happen after the activity's layout is in
 * place, since every lookup is required. unbind then drops the references and can be called only
 * once per binding.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class SelectRentTimeActivity_ViewBinding implements Unbinder {
  /**
   * Set between construction and unbind; null afterwards marks the binding as released.
   */
  private SelectRentTimeActivity target;

  @UiThread
  public SelectRentTimeActivity_ViewBinding(SelectRentTimeActivity target) {
    // Delegates to the two-argument form with the window's decor view as root, so ids are searched
    // across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRentTimeActivity_ViewBinding(SelectRentTimeActivity target, View source) {
    // Each lookup below throws if its id is absent from source or the view is not of the requested
    // class. A layout that drops any one of these 26 views therefore fails here rather than later
    // with a null field.
    this.target = target;

    target.tvHouseAddr = Utils.findRequiredViewAsType(source, R.id.tv_house_addr, "field 'tvHouseAddr'", TextView.class);
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'tvHouseType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSelectResult = Utils.findRequiredViewAsType(source, R.id.tv_select_result, "field 'tvSelectResult'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvNextStep = Utils.findRequiredViewAsType(source, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.myScrollview = Utils.findRequiredViewAsType(source, R.id.myScrollview, "field 'myScrollview'", ScrollView.class);
    target.tvRentFee = Utils.findRequiredViewAsType(source, R.id.tv_rent_fee, "field 'tvRentFee'", TextView.class);
    target.tvCrossBorderFees = Utils.findRequiredViewAsType(source, R.id.tv_cross_border_fees, "field 'tvCrossBorderFees'", TextView.class);
    target.llMoneyDetail = Utils.findRequiredViewAsType(source, R.id.ll_money_detail, "field 'llMoneyDetail'", LinearLayout.class);
    target.ivOpenPrice = Utils.findRequiredViewAsType(source, R.id.iv_open_price, "field 'ivOpenPrice'", ImageView.class);
    target.rlOpenPrice = Utils.findRequiredViewAsType(source, R.id.rl_open_price, "field 'rlOpenPrice'", RelativeLayout.class);
    target.tvSelectRentTime = Utils.findRequiredViewAsType(source, R.id.tv_select_rent_time, "field 'tvSelectRentTime'", TextView.class);
    target.tvReceiverFullName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_full_name, "field 'tvReceiverFullName'", TextView.class);
    target.tvApartName = Utils.findRequiredViewAsType(source, R.id.tv_apart_name, "field 'tvApartName'", TextView.class);
    target.tvMoveInDate = Utils.findRequiredViewAsType(source, R.id.tv_move_in_date, "field 'tvMoveInDate'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvRentMoney = Utils.findRequiredViewAsType(source, R.id.tv_rent_money, "field 'tvRentMoney'", TextView.class);
    // recciverFullName is used as declared on the activity; it is a separate view from
    // tvReceiverFullName above.
    target.recciverFullName = Utils.findRequiredViewAsType(source, R.id.recciver_full_name, "field 'recciverFullName'", TextView.class);
    target.rlRoomType = Utils.findRequiredViewAsType(source, R.id.rl_room_type, "field 'rlRoomType'", RelativeLayout.class);
    // empty is bound without a class argument, so any view type under R.id.empty is accepted.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.tvFullFee = Utils.findRequiredViewAsType(source, R.id.tv_full_fee, "field 'tvFullFee'", TextView.class);
    target.tvCouponFees = Utils.findRequiredViewAsType(source, R.id.tv_coupon_fees, "field 'tvCouponFees'", TextView.class);
    target.tvCouponCurrencyFees = Utils.findRequiredViewAsType(source, R.id.tv_coupon_currency_fees, "field 'tvCouponCurrencyFees'", TextView.class);
    target.rlCouponFees = Utils.findRequiredViewAsType(source, R.id.rl_coupon_fees, "field 'rlCouponFees'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRentTimeActivity target = this.target;
    // Throws IllegalStateException when unbind runs a second time, because the first call already
    // set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here in the same order, so the activity no
    // longer holds its views once the binding is released. A field added above must also be
    // cleared here.
    target.tvHouseAddr = null;
    target.tvHouseType = null;
    target.tvPrice = null;
    target.tvSelectResult = null;
    target.tvTotalMoney = null;
    target.tvNextStep = null;
    target.llInfo = null;
    target.myScrollview = null;
    target.tvRentFee = null;
    target.tvCrossBorderFees = null;
    target.llMoneyDetail = null;
    target.ivOpenPrice = null;
    target.rlOpenPrice = null;
    target.tvSelectRentTime = null;
    target.tvReceiverFullName = null;
    target.tvApartName = null;
    target.tvMoveInDate = null;
    target.tvDate = null;
    target.tvRentMoney = null;
    target.recciverFullName = null;
    target.rlRoomType = null;
    target.empty = null;
    target.tvFullFee = null;
    target.tvCouponFees = null;
    target.tvCouponCurrencyFees = null;
    target.rlCouponFees = null;
  }
}

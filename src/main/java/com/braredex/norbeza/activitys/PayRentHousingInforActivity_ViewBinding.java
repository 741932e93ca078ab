/*
 * Looks up 38 views of PayRentHousingInforActivity and stores them in its fields. These include
 * image grids for contract, offer, passport and identity pictures, lease date rows, address and
 * zip inputs, fee labels, tip panels and the protocol agreement row. Unbind sets the same 38
 * fields to null. The binding holds the activity from construction until unbind, and a repeated
 * unbind throws.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MyGridView;

/**
 * Implements Unbinder, so the activity releases every bound view through one call to unbind.
 */
public class PayRentHousingInforActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private PayRentHousingInforActivity target;

  @UiThread
  public PayRentHousingInforActivity_ViewBinding(PayRentHousingInforActivity target) {
    // Searches from the decor view, so the activity's layout must already be in the window.
    // Otherwise the first lookup, tv_total_money, fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayRentHousingInforActivity_ViewBinding(PayRentHousingInforActivity target, View source) {
    // The target is stored before any lookup. A lookup that throws still leaves earlier fields
    // assigned on the activity while the constructor fails.
    this.target = target;

    // Each lookup resolves the id under source and casts it. A missing id or a view of another
    // class makes the call throw, and the quoted field name appears in the message.
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // The four image-grid fields use the project's MyGridView. The layout must declare that class
    // for these ids, because a plain GridView would fail the cast.
    target.contractImageGridView = Utils.findRequiredViewAsType(source, R.id.contract_image_grid_view, "field 'contractImageGridView'", MyGridView.class);
    target.offerImageGridView = Utils.findRequiredViewAsType(source, R.id.offer_image_grid_view, "field 'offerImageGridView'", MyGridView.class);
    target.rlTips1 = Utils.findRequiredViewAsType(source, R.id.rl_tips1, "field 'rlTips1'", RelativeLayout.class);
    target.tvRentFee = Utils.findRequiredViewAsType(source, R.id.tv_rent_fee, "field 'tvRentFee'", TextView.class);
    target.tvCrossBorderFees = Utils.findRequiredViewAsType(source, R.id.tv_cross_border_fees, "field 'tvCrossBorderFees'", TextView.class);
    target.llMoneyDetail = Utils.findRequiredViewAsType(source, R.id.ll_money_detail, "field 'llMoneyDetail'", LinearLayout.class);
    target.ivOpenPrice = Utils.findRequiredViewAsType(source, R.id.iv_open_price, "field 'ivOpenPrice'", ImageView.class);
    target.rlOpenPrice = Utils.findRequiredViewAsType(source, R.id.rl_open_price, "field 'rlOpenPrice'", RelativeLayout.class);
    target.ivAgreeProtocol = Utils.findRequiredViewAsType(source, R.id.iv_agree_protocol, "field 'ivAgreeProtocol'", ImageView.class);
    target.llAgreeProtocol = Utils.findRequiredViewAsType(source, R.id.ll_agree_protocol, "field 'llAgreeProtocol'", LinearLayout.class);
    target.tvUserProtocol = Utils.findRequiredViewAsType(source, R.id.tv_user_protocol, "field 'tvUserProtocol'", TextView.class);
    target.tvHouseingInforDescrib = Utils.findRequiredViewAsType(source, R.id.tv_houseing_infor_describ, "field 'tvHouseingInforDescrib'", TextView.class);
    target.passportImageGridView = Utils.findRequiredViewAsType(source, R.id.passport_image_grid_view, "field 'passportImageGridView'", MyGridView.class);
    target.identityImageGridView = Utils.findRequiredViewAsType(source, R.id.identity_image_grid_view, "field 'identityImageGridView'", MyGridView.class);
    target.llRentTime = Utils.findRequiredViewAsType(source, R.id.ll_rent_time, "field 'llRentTime'", LinearLayout.class);
    target.etDetailRentAddr = Utils.findRequiredViewAsType(source, R.id.et_detail_rent_addr, "field 'etDetailRentAddr'", EditText.class);
    target.etRoomNum = Utils.findRequiredViewAsType(source, R.id.et_room_num, "field 'etRoomNum'", EditText.class);
    target.tvLeaseStartTime = Utils.findRequiredViewAsType(source, R.id.tv_lease_start_time, "field 'tvLeaseStartTime'", TextView.class);
    target.llLeaseStartTime = Utils.findRequiredViewAsType(source, R.id.ll_lease_start_time, "field 'llLeaseStartTime'", LinearLayout.class);
    target.tvLeaseEndTime = Utils.findRequiredViewAsType(source, R.id.tv_lease_end_time, "field 'tvLeaseEndTime'", TextView.class);
    target.llLeaseEndTime = Utils.findRequiredViewAsType(source, R.id.ll_lease_end_time, "field 'llLeaseEndTime'", LinearLayout.class);
    // myscrollview is cast to ScrollView, so the layout element for this id must be a ScrollView
    // or one of its subclasses.
    target.myscrollview = Utils.findRequiredViewAsType(source, R.id.myscrollview, "field 'myscrollview'", ScrollView.class);
    target.tvRentTimeUnit = Utils.findRequiredViewAsType(source, R.id.tv_rent_time_unit, "field 'tvRentTimeUnit'", TextView.class);
    target.tvRentTime = Utils.findRequiredViewAsType(source, R.id.tv_rent_time, "field 'tvRentTime'", TextView.class);
    target.rlTips2 = Utils.findRequiredViewAsType(source, R.id.rl_tips2, "field 'rlTips2'", RelativeLayout.class);
    target.rlTips3 = Utils.findRequiredViewAsType(source, R.id.rl_tips3, "field 'rlTips3'", RelativeLayout.class);
    target.rlTips4 = Utils.findRequiredViewAsType(source, R.id.rl_tips4, "field 'rlTips4'", RelativeLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    target.etZipCode = Utils.findRequiredViewAsType(source, R.id.et_zip_code, "field 'etZipCode'", EditText.class);
    // empty is bound without a type, so the field accepts any View carrying this id.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.tvFullFee = Utils.findRequiredViewAsType(source, R.id.tv_full_fee, "field 'tvFullFee'", TextView.class);
    target.tvRefundDesc = Utils.findRequiredViewAsType(source, R.id.tv_refund_desc, "field 'tvRefundDesc'", TextView.class);
    target.llRefundDesc = Utils.findRequiredViewAsType(source, R.id.ll_refund_desc, "field 'llRefundDesc'", LinearLayout.class);
    target.tvCouponFees = Utils.findRequiredViewAsType(source, R.id.tv_coupon_fees, "field 'tvCouponFees'", TextView.class);
    target.tvCouponCurrencyFees = Utils.findRequiredViewAsType(source, R.id.tv_coupon_currency_fees, "field 'tvCouponCurrencyFees'", TextView.class);
    target.rlCouponFees = Utils.findRequiredViewAsType(source, R.id.rl_coupon_fees, "field 'rlCouponFees'", RelativeLayout.class);
  }

  /**
   * Subclasses that override unbind must call this version so these fields get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    PayRentHousingInforActivity target = this.target;
    // Reaching this line with null means unbind already ran once, so the call stops with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set to null so the activity no longer references its views. Any later use,
    // such as etZipCode.getText, throws NullPointerException.
    target.tvTotalMoney = null;
    target.tvSubmit = null;
    target.contractImageGridView = null;
    target.offerImageGridView = null;
    target.rlTips1 = null;
    target.tvRentFee = null;
    target.tvCrossBorderFees = null;
    target.llMoneyDetail = null;
    target.ivOpenPrice = null;
    target.rlOpenPrice = null;
    target.ivAgreeProtocol = null;
    target.llAgreeProtocol = null;
    target.tvUserProtocol = null;
    target.tvHouseingInforDescrib = null;
    target.passportImageGridView = null;
    target.identityImageGridView = null;
    target.llRentTime = null;
    target.etDetailRentAddr = null;
    target.etRoomNum = null;
    target.tvLeaseStartTime = null;
    target.llLeaseStartTime = null;
    target.tvLeaseEndTime = null;
    target.llLeaseEndTime = null;
    target.myscrollview = null;
    target.tvRentTimeUnit = null;
    target.tvRentTime = null;
    target.rlTips2 = null;
    target.rlTips3 = null;
    target.rlTips4 = null;
    target.backBtn = null;
    target.etZipCode = null;
    target.empty = null;
    target.tvFullFee = null;
    target.tvRefundDesc = null;
    target.llRefundDesc = null;
    target.tvCouponFees = null;
    target.tvCouponCurrencyFees = null;
    // Every field set in the constructor is cleared here. A new binding needs a matching line in
    // both places.
    target.rlCouponFees = null;
  }
}

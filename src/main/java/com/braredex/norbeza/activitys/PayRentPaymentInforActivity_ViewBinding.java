/*
 * Binds the views of the rent payment information screen onto the fields of a
 * PayRentPaymentInforActivity, and clears them again later. A constructor looks up each view by
 * its resource id inside a source view and assigns it straight to the activity's field. unbind
 * later sets all those fields back to null and drops its reference to the activity. unbind may run
 * only once per binding; a second call throws.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class PayRentPaymentInforActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind uses its null value to detect a repeated
   * call.
   */
  private PayRentPaymentInforActivity target;

  /**
   * Uses the window's decor view as the search root, so a view anywhere in the activity's window
   * can be found. The window must already hold its layout, or the required lookups below fail.
   */
  @UiThread
  public PayRentPaymentInforActivity_ViewBinding(PayRentPaymentInforActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view under source and writes it into the target. All lookups are required, so a
   * missing id or a view of another class stops construction with an exception whose message names
   * the field. The layout and these fields therefore have to change together.
   */
  @UiThread
  public PayRentPaymentInforActivity_ViewBinding(PayRentPaymentInforActivity target, View source) {
    this.target = target;

    target.tvNextStep = Utils.findRequiredViewAsType(source, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.tvCounrySign = Utils.findRequiredViewAsType(source, R.id.tv_counry_sign, "field 'tvCounrySign'", TextView.class);
    target.rlSelectCountry = Utils.findRequiredViewAsType(source, R.id.rl_select_country, "field 'rlSelectCountry'", RelativeLayout.class);
    target.llReceiverFullName = Utils.findRequiredViewAsType(source, R.id.ll_receiver_full_name, "field 'llReceiverFullName'", LinearLayout.class);
    target.llNoPartner = Utils.findRequiredViewAsType(source, R.id.ll_no_partner, "field 'llNoPartner'", LinearLayout.class);
    target.tvReceiverFullName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_full_name, "field 'tvReceiverFullName'", TextView.class);
    target.etInputMoney = Utils.findRequiredViewAsType(source, R.id.et_input_money, "field 'etInputMoney'", EditText.class);
    target.tvCurrencyUnit = Utils.findRequiredViewAsType(source, R.id.tv_currency_unit, "field 'tvCurrencyUnit'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.etLandlordName = Utils.findRequiredViewAsType(source, R.id.et_landlord_name, "field 'etLandlordName'", EditText.class);
    target.tvRentFee = Utils.findRequiredViewAsType(source, R.id.tv_rent_fee, "field 'tvRentFee'", TextView.class);
    target.tvCrossBorderFees = Utils.findRequiredViewAsType(source, R.id.tv_cross_border_fees, "field 'tvCrossBorderFees'", TextView.class);
    target.llMoneyDetail = Utils.findRequiredViewAsType(source, R.id.ll_money_detail, "field 'llMoneyDetail'", LinearLayout.class);
    target.ivOpenPrice = Utils.findRequiredViewAsType(source, R.id.iv_open_price, "field 'ivOpenPrice'", ImageView.class);
    target.rlOpenPrice = Utils.findRequiredViewAsType(source, R.id.rl_open_price, "field 'rlOpenPrice'", RelativeLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    target.tvApartment = Utils.findRequiredViewAsType(source, R.id.tv_apartment, "field 'tvApartment'", TextView.class);
    target.ivCheckMore = Utils.findRequiredViewAsType(source, R.id.iv_check_more, "field 'ivCheckMore'", ImageView.class);
    target.llSelectApartment = Utils.findRequiredViewAsType(source, R.id.ll_select_apartment, "field 'llSelectApartment'", LinearLayout.class);
    // The only lookup without a type check: the field takes a plain View, so any widget with this
    // id fits.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", ImageButton.class);
    target.rlGuide = Utils.findRequiredViewAsType(source, R.id.rl_guide, "field 'rlGuide'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llFullMoneyDescribe = Utils.findRequiredViewAsType(source, R.id.ll_full_money_describe, "field 'llFullMoneyDescribe'", LinearLayout.class);
    target.rlClose = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
    target.tvFullFee = Utils.findRequiredViewAsType(source, R.id.tv_full_fee, "field 'tvFullFee'", TextView.class);
    target.tvCouponFees = Utils.findRequiredViewAsType(source, R.id.tv_coupon_fees, "field 'tvCouponFees'", TextView.class);
    target.tvCouponCurrencyFees = Utils.findRequiredViewAsType(source, R.id.tv_coupon_currency_fees, "field 'tvCouponCurrencyFees'", TextView.class);
    target.rlCouponFees = Utils.findRequiredViewAsType(source, R.id.rl_coupon_fees, "field 'rlCouponFees'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local first so it can be set to null before the views are released;
    // a second unbind then finds null and throws.
    PayRentPaymentInforActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every view reference lets the views be collected even if the activity object
    // outlives its layout. After this, any use of these fields in the activity sees null.
    target.tvNextStep = null;
    target.tvCountry = null;
    target.tvCounrySign = null;
    target.rlSelectCountry = null;
    target.llReceiverFullName = null;
    target.llNoPartner = null;
    target.tvReceiverFullName = null;
    target.etInputMoney = null;
    target.tvCurrencyUnit = null;
    target.tvTotalMoney = null;
    target.etLandlordName = null;
    target.tvRentFee = null;
    target.tvCrossBorderFees = null;
    target.llMoneyDetail = null;
    target.ivOpenPrice = null;
    target.rlOpenPrice = null;
    target.backBtn = null;
    target.tvApartment = null;
    target.ivCheckMore = null;
    target.llSelectApartment = null;
    target.empty = null;
    target.rightBtn = null;
    target.rlGuide = null;
    target.llContent = null;
    target.llFullMoneyDescribe = null;
    target.rlClose = null;
    target.tvFullFee = null;
    target.tvCouponFees = null;
    target.tvCouponCurrencyFees = null;
    target.rlCouponFees = null;
  }
}

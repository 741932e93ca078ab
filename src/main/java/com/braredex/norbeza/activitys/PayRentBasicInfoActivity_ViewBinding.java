/*
 * Fills 43 view fields of PayRentBasicInfoActivity from its layout and clears the same 43 fields
 * in unbind. The fields cover fee and total labels, collapsible account, payee and payer sections,
 * and text inputs for user, payer and payee details. The binding holds the activity as target from
 * construction until unbind, and unbind uses that reference to allow exactly one release. Fields
 * are assigned directly, so each one must stay visible to classes in this package.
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

/**
 * Implements Butter Knife's Unbinder, so the activity can keep this object and release all its
 * bound views with a single unbind call.
 */
public class PayRentBasicInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. Unbind treats null as proof that it already
   * ran.
   */
  private PayRentBasicInfoActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view must be set before this
   * runs. Otherwise the first lookup, tv_total_money, throws.
   */
  @UiThread
  public PayRentBasicInfoActivity_ViewBinding(PayRentBasicInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root works as source as long as every id below lies in its subtree. A root narrower than
   * the decor view fails on the first id outside it.
   */
  @UiThread
  public PayRentBasicInfoActivity_ViewBinding(PayRentBasicInfoActivity target, View source) {
    this.target = target;

    // Each call finds the id under source and casts it to the given class. The quoted text names
    // the field in the exception thrown when the id is absent or the view has a different type.
    // Changing a widget's class in the layout therefore also means changing the class argument
    // here and the field's declared type.
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvNextStep = Utils.findRequiredViewAsType(source, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvAccountBank = Utils.findRequiredViewAsType(source, R.id.tv_account_bank, "field 'tvAccountBank'", TextView.class);
    target.tvAccountBankCode = Utils.findRequiredViewAsType(source, R.id.tv_account_bank_code, "field 'tvAccountBankCode'", TextView.class);
    target.rlOpenDetial = Utils.findRequiredViewAsType(source, R.id.rl_open_detial, "field 'rlOpenDetial'", RelativeLayout.class);
    target.llAccountInfor = Utils.findRequiredViewAsType(source, R.id.ll_account_infor, "field 'llAccountInfor'", LinearLayout.class);
    target.llPayeeInfor = Utils.findRequiredViewAsType(source, R.id.ll_payee_infor, "field 'llPayeeInfor'", LinearLayout.class);
    target.llPayerInfor = Utils.findRequiredViewAsType(source, R.id.ll_payer_infor, "field 'llPayerInfor'", LinearLayout.class);
    target.llPayeeUserInfor = Utils.findRequiredViewAsType(source, R.id.ll_payee_user_infor, "field 'llPayeeUserInfor'", LinearLayout.class);
    target.etUserChName = Utils.findRequiredViewAsType(source, R.id.et_user_ch_name, "field 'etUserChName'", EditText.class);
    target.etUserEnName = Utils.findRequiredViewAsType(source, R.id.et_user_en_name, "field 'etUserEnName'", EditText.class);
    target.etUserCardNum = Utils.findRequiredViewAsType(source, R.id.et_user_card_num, "field 'etUserCardNum'", EditText.class);
    target.etUserPassportNum = Utils.findRequiredViewAsType(source, R.id.et_user_passport_num, "field 'etUserPassportNum'", EditText.class);
    target.etUserSchool = Utils.findRequiredViewAsType(source, R.id.et_user_school, "field 'etUserSchool'", EditText.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
    // The three phone-code labels, tvPayerPhoneCode, tvUserPhoneCode and tvPayeeUserPhoneCode, use
    // separate ids, so each section's code label can be set on its own.
    target.tvPayerPhoneCode = Utils.findRequiredViewAsType(source, R.id.tv_payer_phone_code, "field 'tvPayerPhoneCode'", TextView.class);
    target.etUserEmail = Utils.findRequiredViewAsType(source, R.id.et_user_email, "field 'etUserEmail'", EditText.class);
    target.etPayerName = Utils.findRequiredViewAsType(source, R.id.et_payer_name, "field 'etPayerName'", EditText.class);
    target.etPayerPhone = Utils.findRequiredViewAsType(source, R.id.et_payer_phone, "field 'etPayerPhone'", EditText.class);
    target.etPayerEmail = Utils.findRequiredViewAsType(source, R.id.et_payer_email, "field 'etPayerEmail'", EditText.class);
    target.tvUserPhoneCode = Utils.findRequiredViewAsType(source, R.id.tv_user_phone_code, "field 'tvUserPhoneCode'", TextView.class);
    target.tvPayeeUserPhoneCode = Utils.findRequiredViewAsType(source, R.id.tv_payee_user_phone_code, "field 'tvPayeeUserPhoneCode'", TextView.class);
    target.llCodeList = Utils.findRequiredViewAsType(source, R.id.ll_code_list, "field 'llCodeList'", LinearLayout.class);
    target.etPayeeName = Utils.findRequiredViewAsType(source, R.id.et_payee_name, "field 'etPayeeName'", EditText.class);
    target.etPayeeBankAccount = Utils.findRequiredViewAsType(source, R.id.et_payee_bank_account, "field 'etPayeeBankAccount'", EditText.class);
    target.etPayeeBankName = Utils.findRequiredViewAsType(source, R.id.et_payee_bank_name, "field 'etPayeeBankName'", EditText.class);
    target.etPayeeBankAddr = Utils.findRequiredViewAsType(source, R.id.et_payee_bank_addr, "field 'etPayeeBankAddr'", EditText.class);
    target.etPayeeAddr = Utils.findRequiredViewAsType(source, R.id.et_payee_addr, "field 'etPayeeAddr'", EditText.class);
    target.etPayeeUserName = Utils.findRequiredViewAsType(source, R.id.et_payee_user_name, "field 'etPayeeUserName'", EditText.class);
    target.etPayeeUserPhone = Utils.findRequiredViewAsType(source, R.id.et_payee_user_phone, "field 'etPayeeUserPhone'", EditText.class);
    target.etPayeeUserEmail = Utils.findRequiredViewAsType(source, R.id.et_payee_user_email, "field 'etPayeeUserEmail'", EditText.class);
    // backBtn uses the shared id backBtn. Other activities bind that same id, but each lookup
    // searches only its own source view.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    target.tvRentFee = Utils.findRequiredViewAsType(source, R.id.tv_rent_fee, "field 'tvRentFee'", TextView.class);
    target.tvCrossBorderFees = Utils.findRequiredViewAsType(source, R.id.tv_cross_border_fees, "field 'tvCrossBorderFees'", TextView.class);
    target.llMoneyDetail = Utils.findRequiredViewAsType(source, R.id.ll_money_detail, "field 'llMoneyDetail'", LinearLayout.class);
    target.ivOpenPrice = Utils.findRequiredViewAsType(source, R.id.iv_open_price, "field 'ivOpenPrice'", ImageView.class);
    target.rlOpenPrice = Utils.findRequiredViewAsType(source, R.id.rl_open_price, "field 'rlOpenPrice'", RelativeLayout.class);
    // empty is found without a cast, so any widget type may carry this id, and the field only
    // needs to accept a View.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.tvFullFee = Utils.findRequiredViewAsType(source, R.id.tv_full_fee, "field 'tvFullFee'", TextView.class);
    target.tvCouponFees = Utils.findRequiredViewAsType(source, R.id.tv_coupon_fees, "field 'tvCouponFees'", TextView.class);
    target.tvCouponCurrencyFees = Utils.findRequiredViewAsType(source, R.id.tv_coupon_currency_fees, "field 'tvCouponCurrencyFees'", TextView.class);
    target.rlCouponFees = Utils.findRequiredViewAsType(source, R.id.rl_coupon_fees, "field 'rlCouponFees'", RelativeLayout.class);
  }

  /**
   * A subclass that overrides unbind must call this version, or the 43 fields here stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    PayRentBasicInfoActivity target = this.target;
    // A second call throws IllegalStateException, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views. After this, activity code
    // such as tvTotalMoney.setText throws NullPointerException, so unbind should come after the
    // last use of these views.
    target.tvTotalMoney = null;
    target.tvNextStep = null;
    target.tvAccountName = null;
    target.tvAccountBank = null;
    target.tvAccountBankCode = null;
    target.rlOpenDetial = null;
    target.llAccountInfor = null;
    target.llPayeeInfor = null;
    target.llPayerInfor = null;
    target.llPayeeUserInfor = null;
    target.etUserChName = null;
    target.etUserEnName = null;
    target.etUserCardNum = null;
    target.etUserPassportNum = null;
    target.etUserSchool = null;
    target.etUserPhone = null;
    target.tvPayerPhoneCode = null;
    target.etUserEmail = null;
    target.etPayerName = null;
    target.etPayerPhone = null;
    target.etPayerEmail = null;
    target.tvUserPhoneCode = null;
    target.tvPayeeUserPhoneCode = null;
    target.llCodeList = null;
    target.etPayeeName = null;
    target.etPayeeBankAccount = null;
    target.etPayeeBankName = null;
    target.etPayeeBankAddr = null;
    target.etPayeeAddr = null;
    target.etPayeeUserName = null;
    target.etPayeeUserPhone = null;
    target.etPayeeUserEmail = null;
    target.backBtn = null;
    target.tvRentFee = null;
    target.tvCrossBorderFees = null;
    target.llMoneyDetail = null;
    target.ivOpenPrice = null;
    target.rlOpenPrice = null;
    target.empty = null;
    target.tvFullFee = null;
    target.tvCouponFees = null;
    target.tvCouponCurrencyFees = null;
    // This list must match the constructor's list one for one. A field added there but not here
    // keeps its view after unbind.
    target.rlCouponFees = null;
  }
}

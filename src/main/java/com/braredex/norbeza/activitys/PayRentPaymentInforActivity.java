/*
 * Collects the details for a rent payment: where the money goes, an amount, and a
 * server-calculated fee breakdown shown to the user. The destination is either a partner
 * landlord's house (taken straight from the intent's partner bean, or picked from a fetched house
 * list) or, for any other type, a country picked from a dialog plus a typed landlord name.
 * initData reads the intent extras, and initView lays out the screen by type and starts the house
 * and fee-description requests. Whichever of the partner bean, house dialog or country dialog
 * fires last sets the shared sign, countryId and hid. The amount is captured when the keyboard
 * hides or next step is tapped, and getMoneyDetail fills payrentInforBean from it. Next step then
 * either forwards that bean to PayRentBasicInfoActivity or, when modifying an order, resubmits it
 * through makeUpRent.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.dialog.ApartmentSelectDialog;
import com.braredex.norbeza.dialog.CountrySelectDialog;
import com.braredex.norbeza.events.FinishActivityEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.CommitPayRentResult;
import com.braredex.norbeza.model.PayRentCountMoneyResult;
import com.braredex.norbeza.model.PayRentGetApartmentResult;
import com.braredex.norbeza.model.PayRentSearchApartmentResult;
import com.braredex.norbeza.model.PayrentFullMoneyDescribeResult;
import com.braredex.norbeza.model.bean.Country;
import com.braredex.norbeza.model.bean.PayrentInforBean;
import com.braredex.norbeza.utils.SoftKeyBoardListener;
import com.braredex.norbeza.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PayRentPaymentInforActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.rightBtn)
    ImageButton rightBtn;
    @BindView(R.id.tv_counry_sign)
    TextView tvCounrySign;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.rl_select_country)
    RelativeLayout rlSelectCountry;
    @BindView(R.id.tv_receiver_full_name)
    TextView tvReceiverFullName;
    @BindView(R.id.ll_receiver_full_name)
    LinearLayout llReceiverFullName;
    @BindView(R.id.ll_select_apartment)
    LinearLayout llSelectApartment;
    @BindView(R.id.tv_apartment)
    TextView tvApartment;
    @BindView(R.id.et_landlord_name)
    EditText etLandlordName;
    @BindView(R.id.ll_no_partner)
    LinearLayout llNoPartner;
    @BindView(R.id.et_input_money)
    EditText etInputMoney;
    @BindView(R.id.tv_currency_unit)
    TextView tvCurrencyUnit;
    @BindView(R.id.tv_rent_fee)
    TextView tvRentFee;
    @BindView(R.id.tv_cross_border_fees)
    TextView tvCrossBorderFees;
    @BindView(R.id.tv_full_fee)
    TextView tvFullFee;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.iv_open_price)
    ImageView ivOpenPrice;
    @BindView(R.id.rl_open_price)
    RelativeLayout rlOpenPrice;
    @BindView(R.id.ll_money_detail)
    LinearLayout llMoneyDetail;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.ll_full_money_describe)
    LinearLayout llFullMoneyDescribe;
    @BindView(R.id.rl_guide)
    RelativeLayout rlGuide;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_check_more)
    ImageView ivCheckMore;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.tv_coupon_fees)
    TextView tvCouponFees;
    @BindView(R.id.tv_coupon_currency_fees)
    TextView tvCouponCurrencyFees;
    @BindView(R.id.rl_coupon_fees)
    RelativeLayout rlCouponFees;

    /**
     * True while the fee detail panel is expanded; rlOpenPrice toggles it, and tapping the empty
     * overlay resets it to false.
     */
    private boolean isOpenPrice = false;
    private CountrySelectDialog countrySelectDialog;
    private ApartmentSelectDialog apartmentSelectDialog;

    /**
     * Stays 0 when the extra is absent, and initView treats 0 like any other non-1 value, giving
     * the country-selection layout.
     */
    private int payRent_type;  // 付租金的类型， 1 :直接找房东  2: 找不到房东
    /**
     * Partner chosen on the previous screen; a hid of "0" means its house list must be fetched
     * before a house is known.
     */
    private PayRentSearchApartmentResult.DataBean dataBean;
    private String inputLessorName;
    /**
     * Used only by makeUpRent, to identify the order being resubmitted.
     */
    private String orderId;
    /**
     * May first come from the intent, then be overwritten by the partner bean or a dialog
     * selection; it is sent with the fee calculation only when non-empty.
     */
    private String countryId;

    /**
     * True when the last successful fee calculation returned a non-zero split_order_flag;
     * forwarded as PAYRENT_IS_SEPERATE_ORDER.
     */
    private boolean is_show_tips = false;

    /**
     * Landlord name from the intent, shown only by initModify.
     */
    private String landlord_name;
    /**
     * Holds the amount text as last captured from the field, when the soft keyboard hid or next
     * step was tapped; both the fee calculation and makeUpRent send this value.
     */
    private String amount;

    /**
     * The amount sent with the fee calculation whose results are held in payrentInforBean.
     */
    private String calculatedAmount;

    /**
     * Currency sign of the current destination, copied into payrentInforBean at next step.
     */
    private String sign;
    /**
     * Last parsed fee response, replaced on each calculation request that gets a response.
     */
    public PayRentCountMoneyResult countMoneyResult;

    /**
     * House id; it is only assigned on the partner paths (bean or house list), so it stays null
     * when the country dialog is used.
     */
    private String hid;
    /**
     * This field and the next three come from the intent and are read only by initModify and the
     * modify branch of next step.
     */
    private String modifySign;
    private String modifyCountryName;
    private boolean modify_data = false;
    private int modifyType;

    /**
     * Read from preferences with a default of true, so the guide overlay shows until the user
     * dismisses it once.
     */
    private boolean is_show_guide = false;

    /**
     * Accumulates the fee fields from getMoneyDetail and, at next step, the type, money, hid and
     * sign before being put into the next screen's intent.
     */
    public PayrentInforBean payrentInforBean = new PayrentInforBean();

    @Override
    protected int getLayoudId() {
        return R.layout.activity_payrent_payment_infor;
    }

    @Override
    public void initData() {
        // Each extra is read only when present, so absent ones leave the field defaults (null, 0
        // or false) in place.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("payrent_type")) {
                payRent_type = intent.getIntExtra("payrent_type", 1);
            }
            if (intent.hasExtra("payrent_search_partner_bean")) {
                dataBean = intent.getParcelableExtra("payrent_search_partner_bean");
            }
            if (intent.hasExtra("inputLessorName")) {
                inputLessorName = intent.getStringExtra("inputLessorName");
            }
            if (intent.hasExtra("orderId")) {
                orderId = intent.getStringExtra("orderId");
            }
            if (intent.hasExtra("landlord_name")) {
                landlord_name = intent.getStringExtra("landlord_name");
            }
            if (intent.hasExtra("countryId")) {
                countryId = intent.getStringExtra("countryId");
            }

            if (intent.hasExtra("modify_data")) {
                modify_data = intent.getBooleanExtra("modify_data", false);
            }
            if (intent.hasExtra("modifySign")) {
                modifySign = intent.getStringExtra("modifySign");
            }
            if (intent.hasExtra("modifyCountryName")) {
                modifyCountryName = intent.getStringExtra("modifyCountryName");
            }
            if (intent.hasExtra("modifyType")) {
                modifyType = intent.getIntExtra("modifyType", 0);
            }
        }
    }

    @Override
    public void initView() {
        // The guide flag is written false in onClick when the guide is tapped, so later visits
        // skip it.
        is_show_guide = SPUtils.getInstance().getBoolean("isShowFullFeeGuide", true);
        if (is_show_guide) {
            rlGuide.setVisibility(View.VISIBLE);
        } else {
            rlGuide.setVisibility(View.GONE);
        }
        // The fee description is requested for every payment type; its response fills llContent
        // behind the right button.
        getFullMoneyDesctrib();
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageDrawable(getResources().getDrawable(R.drawable.icon_payrent_full_fee_warning));
        backBtn.setOnClickListener(this);
        rlOpenPrice.setOnClickListener(this);
        rlGuide.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        rlClose.setOnClickListener(this);
        etLandlordName.setText(inputLessorName);
        tvCurrencyUnit.getPaint().setFakeBoldText(true);
        tvNextStep.setOnClickListener(this);
        empty.setOnClickListener(this);

        // 初始化页面布局
        if (payRent_type == 1) {
            llReceiverFullName.setVisibility(View.VISIBLE);
            llNoPartner.setVisibility(View.GONE);

            // With no partner bean, the receiver row is shown but left empty and sign, countryId
            // and hid keep their intent values.
            if (dataBean != null) {
                tvReceiverFullName.setText(dataBean.title);
                // A hid of "0" hides nothing and triggers getApartment; any other hid lets the
                // partner's own sign, country and house be used directly without a list.
                if ("0".equals(dataBean.hid)) {
                    llSelectApartment.setVisibility(View.VISIBLE);
                    getApartment(dataBean.bid);
                } else {
                    tvCounrySign.setText(dataBean.sign);
                    tvCurrencyUnit.setText(dataBean.sign + " ");
                    sign = dataBean.sign;
                    countryId = dataBean.country_id;
                    hid = dataBean.hid;
                    llSelectApartment.setVisibility(View.GONE);
                }
            }
        } else {
            // The country branch builds the country dialog first so that the rlSelectCountry click
            // listener always has a dialog to show.
            invokeInitMoneyUnitPopupWindow();
            rlSelectCountry.setOnClickListener(this);
            llReceiverFullName.setVisibility(View.GONE);
            llNoPartner.setVisibility(View.VISIBLE);

            if (!modify_data) {
                // Locks the amount field with a hint toast until a country is chosen; skipped in
                // modify mode because the country is already fixed.
                eidtTextFocus(getString(R.string.payrent_select_country_str));
            }
        }

        // 判断是否是修改订单数据
        if (modify_data) {
            // Runs after the type layout so its visibility and clickability settings override the
            // ones set above.
            initModify();
        }

        // 监听键盘弹起或隐藏
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                // Re-reads the field on every keyboard hide; getMoneyDetail returns without a
                // request when the text is empty.
                amount = etInputMoney.getText().toString().trim();
                getMoneyDetail();
            }
        });
    }

    @Override
    public String getTitleString() {
        return getString(R.string.payment_infor_str);
    }

    @Override
    public void firstRequest(int requestCode) {

    }

    /*
    获取房型信息
     */
    public PayRentGetApartmentResult getApartmentResult;

    /**
     * Posts the partner's bid and, on a successful non-empty list, either auto-selects the single
     * house or builds a picker for several.
     */
    public void getApartment(String bid) {
        Map<String, String> map = new HashMap<>(10);
        map.put("bid", bid);

        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.rentpay.example/app6.5/index.php/wechatapp/payrent/selectHouse", map
                , new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    LogUtils.v(response.toString());
                    getApartmentResult = new Gson().fromJson(response.toString(), PayRentGetApartmentResult.class);
                    // A non-zero code or an empty list leaves the house row and amount field
                    // unchanged.
                    if (getApartmentResult.code == 0 && getApartmentResult.data != null && getApartmentResult.data.size() != 0) {
                        List<PayRentGetApartmentResult.DataBean> data = getApartmentResult.data;

                        if (data.size() == 1) {
                            // With exactly one house the amount field is never locked, so the user
                            // can type straight away.
                            ivCheckMore.setVisibility(View.GONE);
                            tvCurrencyUnit.setText(data.get(0).sign + " ");
                            tvApartment.setText(data.get(0).title);
                            sign = data.get(0).sign;
                            countryId = data.get(0).country_id;
                            hid = data.get(0).hid;
                        } else {
                            // With several houses the amount field is locked and the house row
                            // becomes clickable until a house is picked in the dialog.
                            ivCheckMore.setVisibility(View.VISIBLE);
                            invokeInitApartmentPopupWindow(data);
                            llSelectApartment.setOnClickListener(PayRentPaymentInforActivity.this);
                            if (!modify_data) {
                                eidtTextFocus(getString(R.string.payrent_select_apart_str));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }));
    }

    @Override
    public void onClick(View v) {
        // Next step validates in order (country, landlord name, amount), and each failure shows a
        // toast and returns.
        if (v == tvNextStep) {
            // 点击下一步
            if (!modify_data) {
                Intent intent = new Intent(this, PayRentBasicInfoActivity.class);
                if (payRent_type == 2) {
                    // Only type 2 checks the country and landlord name; type 1 goes straight to
                    // the amount check.
                    if (StringUtils.isKong(tvCountry.getText().toString())) {
                        ToastUtils.showShort(getString(R.string.payrent_select_country_str));
                        return;
                    }
                    String landlordName = etLandlordName.getText().toString().trim();
                    if (StringUtils.isKong(landlordName)) {
                        ToastUtils.showShort(getString(R.string.payrent_input_house_renter_str));
                        return;
                    }
                    intent.putExtra("landlordName", landlordName);
                }
                String money = etInputMoney.getText().toString().trim();
                if (StringUtils.isKong(money)) {
                    ToastUtils.showShort(getString(R.string.payrent_input_amount_money_str));
                    return;
                }
                // If the field differs from the amount of the last successful calculation (or none
                // has succeeded, leaving calculatedAmount null), the fees are recalculated and the
                // tap ends here. For example, after calculating "1000", editing to "1200" without
                // hiding the keyboard makes the first tap recalculate and a second tap proceed.
                if (!money.equals(calculatedAmount)) {
                    amount = money;
                    getMoneyDetail();
                    return;
                }
                // The bean is completed only here, after its fee fields are known to match the
                // current amount.
                payrentInforBean.payRentType = payRent_type;
                payrentInforBean.money = money;
                payrentInforBean.hid = hid;
                payrentInforBean.sign = sign;
                intent.putExtra("payrentInforBean", payrentInforBean);
                intent.putExtra("PAYRENT_IS_SEPERATE_ORDER", is_show_tips);
                intent.putExtra("countryId", countryId);
                startActivity(intent);
            } else {
                // 改建订单
                amount = etInputMoney.getText().toString().trim();
                makeUpRent();
            }
        } else if (v == rlSelectCountry) {
            // 选择付租的国家
            countrySelectDialog.show();
        } else if (v == rlOpenPrice) {
            // 点击明细
            if (isOpenPrice) {
                llMoneyDetail.setVisibility(View.GONE);
                isOpenPrice = false;
                ivOpenPrice.setImageResource(R.drawable.icon_arrow_close);
                empty.setVisibility(View.GONE);
            } else {
                llMoneyDetail.setVisibility(View.VISIBLE);
                isOpenPrice = true;
                ivOpenPrice.setImageResource(R.drawable.jiantou_xia);
                empty.setVisibility(View.VISIBLE);
            }
        } else if (v == backBtn) {
            finishPage();
        } else if (v == llSelectApartment) {
            // 选择房型
            if (apartmentSelectDialog != null) apartmentSelectDialog.show();
        } else if (v == empty) {
            llMoneyDetail.setVisibility(View.GONE);
            isOpenPrice = false;
            ivOpenPrice.setImageResource(R.drawable.icon_arrow_close);
            empty.setVisibility(View.GONE);
        } else if (v == rlGuide) {
            rlGuide.setVisibility(View.GONE);
            // Persisted so initView hides the guide on later launches.
            SPUtils.getInstance().put("isShowFullFeeGuide", false);
        } else if (v == rightBtn) {
            llFullMoneyDescribe.setVisibility(View.VISIBLE);
        } else if (v == rlClose) {
            llFullMoneyDescribe.setVisibility(View.GONE);
        }
    }

    /*
    初始化国家选择popupwindow
     */
    private void invokeInitMoneyUnitPopupWindow() {
        // Builds the country picker; a selection sets the display name by language flag, the sign
        // and countryId, then recalculates fees with the new country.
        countrySelectDialog = new CountrySelectDialog(this, new CountrySelectDialog.OnClickListener() {
            @Override
            public void OnClick(Country country) {
                if (MyConstants.isZh) {
                    tvCountry.setText(country.chineseCountry);
                } else {
                    tvCountry.setText(country.englishCountry);
                }
                tvCounrySign.setText(country.payrent_sign);
                tvCurrencyUnit.setText(country.payrent_sign + " ");
                // Converts the country id to the String form used in the request map.
                countryId = country.countryid + "";
                sign = country.payrent_sign;

                // Only type 2 unlocks the amount field here, matching the lock applied by initView
                // for that type.
                if (payRent_type == 2) {
                    etInputMoney.setFocusable(true);
                    etInputMoney.setCursorVisible(true);
                    etInputMoney.setFocusableInTouchMode(true);
                    etInputMoney.setOnClickListener(null);
                }
                // Recalculates with the existing amount; nothing is sent if no amount has been
                // captured yet.
                getMoneyDetail();
            }
        });
    }

    /*
    初始化房间选择popupwindow
     */
    private void invokeInitApartmentPopupWindow(List<PayRentGetApartmentResult.DataBean> list) {
        // Builds the house picker from the fetched list; a pick sets sign, countryId and hid,
        // unlocks the amount field for type 1 and recalculates fees.
        apartmentSelectDialog = new ApartmentSelectDialog(this, new ApartmentSelectDialog.OnClickListener() {
            @Override
            public void OnClick(PayRentGetApartmentResult.DataBean dataBean) {
                tvCounrySign.setText(dataBean.sign);
                tvCurrencyUnit.setText(dataBean.sign + " ");
                tvApartment.setText(dataBean.title);
                countryId = dataBean.country_id;
                sign = dataBean.sign;
                hid = dataBean.hid;

                if (payRent_type == 1) {
                    etInputMoney.setFocusable(true);
                    etInputMoney.setCursorVisible(true);
                    etInputMoney.setFocusableInTouchMode(true);
                    etInputMoney.setOnClickListener(null);
                }
                getMoneyDetail();
            }
        }, list);
    }

    /*
    获取付租金明细信息
     */
    private void getMoneyDetail() {
        // Sends no request at all when the amount is empty; countryId is added only when known.
        Map<String, String> map = new HashMap<>(10);
        if (!StringUtils.isKong(amount)) {
            map.put("amount", amount);
        } else {
            return;
        }
        if (!StringUtils.isKong(countryId)) {
            map.put("countryId", countryId);
        }

        // Captured so the response records the amount it was computed for, even if amount changes
        // meanwhile. E.g. a request for "500" is in flight, the user types "600"; when it returns
        // calculatedAmount is "500", so next step with "600" triggers another calculation.
        final String requestAmount = amount;
        showDialog();
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.rentpay.example/app6.5/index.php/wechatapp/order/payRentCountMoney", map
                , new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                cancelDialog();
                try {
                    LogUtils.v(response.toString());
                    countMoneyResult = new Gson().fromJson(response.toString(), PayRentCountMoneyResult.class);
                    // A non-zero code leaves the displayed fees, the bean and calculatedAmount as
                    // they were, so next step will request again.
                    if (countMoneyResult.code == 0) {
                        rlOpenPrice.setVisibility(View.VISIBLE);
                        tvRentFee.setText(countMoneyResult.data.amount);
                        tvCrossBorderFees.setText(countMoneyResult.data.fee);
                        tvFullFee.setText(countMoneyResult.data.full_account_fee);
                        tvTotalMoney.setText(countMoneyResult.data.total_amount);
                        tvTotalMoney.getPaint().setFakeBoldText(true);
                        // The coupon row shows only when coupon_price is non-empty, and is shown
                        // negated, so 20 is displayed as -20. The bean's coupon fields are cleared
                        // when there is no coupon.
                        if (!StringUtils.isKong(countMoneyResult.data.coupon_price)) {
                            rlCouponFees.setVisibility(View.VISIBLE);
                            tvCouponFees.setText("-" + countMoneyResult.data.coupon_price);
                            tvCouponCurrencyFees.setText(getString(R.string.str_reduce_voucher_amount, countMoneyResult.data.coupon_currency_price));
                            payrentInforBean.couponFee = countMoneyResult.data.coupon_price;
                            payrentInforBean.couponCurrencyFee = countMoneyResult.data.coupon_currency_price;
                        } else {
                            rlCouponFees.setVisibility(View.GONE);
                            payrentInforBean.couponFee = null;
                            payrentInforBean.couponCurrencyFee = null;
                        }
                        // Every successful response overwrites all fee fields of the bean, so the
                        // bean always reflects the latest calculation.
                        payrentInforBean.rentFee = countMoneyResult.data.amount;
                        payrentInforBean.crossBorderFee = countMoneyResult.data.fee;
                        payrentInforBean.fullFee = countMoneyResult.data.full_account_fee;
                        payrentInforBean.totalMoney = countMoneyResult.data.total_amount;
                        payrentInforBean.refundDesc = countMoneyResult.data.refund_desc;
                        payrentInforBean.refundAmount = countMoneyResult.data.refund_amount;

                        // 分单配置信息
                        is_show_tips = countMoneyResult.data.split_order_flag == 0 ? false : true;
                        // Set last, so a response that throws while being copied does not mark the
                        // amount as calculated.
                        calculatedAmount = requestAmount;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error only the progress dialog is closed; calculatedAmount stays as
                // it was.
                cancelDialog();
            }
        }));
    }

    /**
     * Makes the amount field unfocusable and turns taps on it into the given hint toast; the
     * dialog selection listeners undo this.
     */
    private void eidtTextFocus(final String toast) {
        etInputMoney.setCursorVisible(false);
        etInputMoney.setFocusable(false);
        etInputMoney.setFocusableInTouchMode(false);
        etInputMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort(toast);
            }
        });
    }

    @Override
    public void onEventMainThread(IEvent event) {
        super.onEventMainThread(event);
        // Lets a later screen close this one by posting a FinishActivityEvent.
        if (event instanceof FinishActivityEvent) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the same confirmation as the back button, and returning false skips
        // the default back handling, so the screen stays until the user confirms.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishPage();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishPage() {
        // Only the positive button finishes the screen; cancelling the dialog keeps the entered
        // data.
        new MaterialDialog.Builder(mActivity)
                .content(R.string.edit_page_prompt)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                })
                .show();
    }


    /*
    数据回显
     */
    private void initModify() {
        // A modifyType of 1 shows the partner layout with the landlord name and sign; any other
        // value shows the country layout with its country and landlord fixed.
        if (modifyType == 1) {
            llReceiverFullName.setVisibility(View.VISIBLE);
            llSelectApartment.setVisibility(View.GONE);
            llNoPartner.setVisibility(View.GONE);
            tvReceiverFullName.setText(landlord_name);
            tvCurrencyUnit.setText(modifySign);
        } else {
            llReceiverFullName.setVisibility(View.GONE);
            llSelectApartment.setVisibility(View.VISIBLE);
            llNoPartner.setVisibility(View.VISIBLE);
            tvCountry.setText(modifyCountryName);
            tvCounrySign.setText(modifySign);
            etLandlordName.setText(landlord_name);
            // Called after initView gave this row a click listener; turning clickability off here
            // stops the country from being changed while modifying.
            rlSelectCountry.setClickable(false);
            etLandlordName.setClickable(false);
            tvCurrencyUnit.setText(modifySign + " ");
        }
    }

    /*
    改建付租
     */
    private void makeUpRent() {
        // Next step is disabled to block a second submission while the request is pending; every
        // failure path below re-enables it.
        tvNextStep.setClickable(false);
        showDialog();
        Map<String, String> map = new HashMap<>(10);
        if (!StringUtils.isKong(amount)) {
            map.put("amount", amount);
        } else {
            cancelDialog();
            tvNextStep.setClickable(true);
            ToastUtils.showShort(getString(R.string.payrent_input_amount_money_str));
            return;
        }
        // Resubmits the existing order identified by orderId with the new amount.
        map.put("repayRentFlag", "1");
        map.put("orderId", orderId);
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.rentpay.example/app6.5/index.php/wechatapp/order/createPayRentOrder", map
                , new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                cancelDialog();
                try {
                    LogUtils.v(response.toString());
                    CommitPayRentResult commitResult = new Gson().fromJson(response.toString(), CommitPayRentResult.class);
                    if (commitResult.code == 0) {
                        // This local orderId is the order id returned by the server, passed to
                        // FinalPayActivity before this screen closes.
                        String orderId = commitResult.data.orderid;
                        Intent intent = new Intent(PayRentPaymentInforActivity.this, FinalPayActivity.class);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtils.showShort(commitResult.message);
                        tvNextStep.setClickable(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    tvNextStep.setClickable(true);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelDialog();
                tvNextStep.setClickable(true);
            }
        }));
    }

    /*
    获取全额总款说明接口
     */
    private void getFullMoneyDesctrib() {
        // Requested with no parameters; each returned entry becomes one inflated item view in
        // llContent.
        HashMap<String, String> params = new HashMap<>(10);
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.rentpay.example/app6.5/index.php/wechatapp/payrent/feeDescription", params
                , new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    LogUtils.v(response.toString());
                    PayrentFullMoneyDescribeResult moneyDescribeResult = new Gson().fromJson(response.toString(), PayrentFullMoneyDescribeResult.class);
                    if (moneyDescribeResult.code == 0) {
                        if (moneyDescribeResult.data != null && moneyDescribeResult.data.size() != 0) {
                            List<PayrentFullMoneyDescribeResult.DataBean> data = moneyDescribeResult.data;
                            // Existing items are cleared first so that a repeated response does
                            // not duplicate entries.
                            llContent.removeAllViews();
                            for (int i = 0; i < data.size(); i++) {
                                llContent.addView(getContentView(data.get(i)));
                            }
                        }
                    } else {
                        // A non-zero code hides the description panel; an empty list with code 0
                        // leaves it as it was.
                        llFullMoneyDescribe.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }));
    }

    /**
     * Inflates one description row and fills its title, in bold, and its text from the entry.
     */
    private View getContentView(PayrentFullMoneyDescribeResult.DataBean bean) {
        LinearLayout layout = (LinearLayout) View.inflate(mActivity, R.layout.item_payrent_full_moeny_describe, null);
        TextView tvTitle = (TextView) layout.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) layout.findViewById(R.id.tv_content);
        tvContent.setText(bean.desc);
        tvTitle.setText(bean.title);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        return layout;
    }
}

/*
 * Collects the check-in person's, payer's and, for some payment types, payee and bank-code
 * details, checks them, and passes them as extras to PayRentHousingInforActivity. The form is
 * filled in layers, each later layer overwriting the earlier one: the logged-in user, check-in
 * details saved in SharedPreferences, the JSON passed in for editing, and, for type 3 orders, the
 * order detail fetched from the server. payRentType in payrentInforBean decides which sections are
 * shown and which fields are required. Phone-code pickers report back through QuHaoEvent. Check-in
 * details are saved again on "next step" and on a confirmed exit.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.events.FinishActivityEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.QuHaoEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.PayRentCountryBankCodeResult;
import com.braredex.norbeza.model.PayRentOrderDetailResult;
import com.braredex.norbeza.model.QuHaoData;
import com.braredex.norbeza.model.bean.PayrentCheckInPeopelInfo;
import com.braredex.norbeza.model.bean.PayrentInforBean;
import com.braredex.norbeza.model.bean.PayrentModifyDataBean;
import com.braredex.norbeza.model.bean.UserInfo;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ViewUtils;
import com.braredex.norbeza.views.PopupMenu;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PayRentBasicInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.iv_open_price)
    ImageView ivOpenPrice;
    @BindView(R.id.ll_payer_infor)
    LinearLayout llPayerInfor;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_rent_fee)
    TextView tvRentFee;
    @BindView(R.id.tv_full_fee)
    TextView tvFullFee;
    @BindView(R.id.tv_cross_border_fees)
    TextView tvCrossBorderFees;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.ll_money_detail)
    LinearLayout llMoneyDetail;
    @BindView(R.id.rl_open_detial)
    RelativeLayout rlOpenDetial;
    @BindView(R.id.rl_open_price)
    RelativeLayout rlOpenPrice;
    @BindView(R.id.et_payer_name)
    EditText etPayerName;
    @BindView(R.id.tv_payer_phone_code)
    TextView tvPayerPhoneCode;
    @BindView(R.id.et_payer_phone)
    EditText etPayerPhone;
    @BindView(R.id.et_payer_email)
    EditText etPayerEmail;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R.id.et_payee_name)
    EditText etPayeeName;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_account_bank)
    TextView tvAccountBank;
    @BindView(R.id.tv_account_bank_code)
    TextView tvAccountBankCode;
    @BindView(R.id.ll_account_infor)
    LinearLayout llAccountInfor;
    @BindView(R.id.et_payee_bank_account)
    EditText etPayeeBankAccount;
    @BindView(R.id.et_payee_bank_name)
    EditText etPayeeBankName;
    @BindView(R.id.et_payee_bank_addr)
    EditText etPayeeBankAddr;
    @BindView(R.id.et_payee_addr)
    EditText etPayeeAddr;
    @BindView(R.id.ll_payee_infor)
    LinearLayout llPayeeInfor;
    /**
     * Rebuilt on every showPop call to show the landlord's full bank details next to rlOpenDetial.
     */
    private PopupMenu mPopupMenu;
    /**
     * Whole parsed order-detail response, set only when getDetailByOrder succeeds. Its payees
     * section is also kept in payeesBean.
     */
    public PayRentOrderDetailResult mResult;

    private String chineseUsername;
    private String englishUsername;
    private String cardNumber;
    private String passportNumber;
    private String phoneNumber;
    private String email;
    public String rentTime;
    public String orderId;
    private String countrycode;
    private String payCountrycode;
    private String payEmail;
    private String payPhonenumber;
    private String payUsername;
    private String countryId;
    private String landlordName;

    private String payeeName;
    private String payeeBankAccount;
    private String payeeBankName;
    private String payeeAddress;
    private String payeeBankAddress;
    /**
     * Landlord bank account from the order detail. It stays null until getDetailByOrder succeeds,
     * and while it is null showPop shows empty labels.
     */
    public PayRentOrderDetailResult.DataBean.PayeesBean payeesBean;
    @BindView(R.id.tv_payee_user_phone_code)
    TextView tvPayeeUserPhoneCode;
    @BindView(R.id.ll_payee_user_infor)
    LinearLayout llPayeeUserInfor;
    @BindView(R.id.et_user_ch_name)
    EditText etUserChName;
    @BindView(R.id.et_user_en_name)
    EditText etUserEnName;
    @BindView(R.id.et_user_passport_num)
    EditText etUserPassportNum;
    @BindView(R.id.et_user_card_num)
    EditText etUserCardNum;
    @BindView(R.id.et_user_school)
    EditText etUserSchool;
    @BindView(R.id.tv_user_phone_code)
    TextView tvUserPhoneCode;
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;
    @BindView(R.id.et_user_email)
    EditText etUserEmail;
    @BindView(R.id.et_payee_user_name)
    EditText etPayeeUserName;
    @BindView(R.id.et_payee_user_phone)
    EditText etPayeeUserPhone;
    @BindView(R.id.et_payee_user_email)
    EditText etPayeeUserEmail;
    private PayrentInforBean payrentInforBean;
    @BindView(R.id.tv_coupon_currency_fees)
    TextView tvCouponCurrencyFees;
    @BindView(R.id.tv_coupon_fees)
    TextView tvCouponFees;
    @BindView(R.id.rl_coupon_fees)
    RelativeLayout rlCouponFees;

    /**
     * Links each bank-code spec returned by getCountryCode to the input row built for it. onClick
     * walks this map to check the required codes and forward the filled ones.
     */
    private HashMap<PayRentCountryBankCodeResult.DataBean, EditText> codeMap = new HashMap<>(10);
    @BindView(R.id.ll_code_list)
    LinearLayout llCodeList;
    /**
     * Last parsed bank-code response. Its rows are added to llCodeList only when code is 0 and the
     * list is not empty.
     */
    public PayRentCountryBankCodeResult payRentCountryBankCodeResult;
    /**
     * True while the fee breakdown (llMoneyDetail) and its tap-to-close overlay are shown.
     */
    private boolean isOpenPrice = false;
    /**
     * Read from the PAYRENT_IS_SEPERATE_ORDER extra and passed on to the next screen under the
     * same key. Nothing in this screen reads it otherwise.
     */
    private boolean is_show_tips = false;
    /**
     * True when an earlier submission is being edited. In that case modifyJson refills the form
     * and the bank-code rows.
     */
    private boolean modify_data = false;
    /**
     * Stays "" unless the modifyJson extra is given. initModifyData does nothing while it is
     * empty.
     */
    private String modifyJson = "";
    /**
     * bicCode and the four code fields after it start as "". initModifyData fills them for type 2
     * before the bank-code rows exist, and getKeyWordView copies them into the matching rows when
     * the server response arrives.
     */
    private String bicCode = "";
    private String ibanCode = "";
    private String swiftCode = "";
    private String abaCode = "";
    private String bsbCode = "";
    private String payeePhonenumber;
    private String payeeEmail;
    private String payeeUsername;
    private String payeeCountrycode;
    private String schoolName;
    /**
     * Raw JSON last read from SharedPreferences by initSaveData.
     */
    private String saveStr = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_pay_rent_confirm;
    }

    @Override
    public String getTitleString() {
        return getString(R.string.payrent_basic_infor_str);
    }

    /**
     * Each field changes only when its extra is present. A missing extra leaves orderId, rentTime,
     * countryId and landlordName null, the two flags false and modifyJson "".
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("object")) {
            orderId = intent.getStringExtra("object");
        }
        if (intent.hasExtra("rentTime")) {
            rentTime = intent.getStringExtra("rentTime");
        }
        if(intent.hasExtra("countryId")) {
            countryId = intent.getStringExtra("countryId");
        }
        if(intent.hasExtra("landlordName")) {
            landlordName = intent.getStringExtra("landlordName");
        }
        if (intent.hasExtra("PAYRENT_IS_SEPERATE_ORDER")){
            is_show_tips = intent.getBooleanExtra("PAYRENT_IS_SEPERATE_ORDER",false);
        }
        if (intent.hasExtra("payrentInforBean")) {
            payrentInforBean = intent.getParcelableExtra("payrentInforBean");
        }
        if (intent.hasExtra("modify_data")) {
            modify_data = intent.getBooleanExtra("modify_data",false);
        }
        if (intent.hasExtra("modifyJson")) {
            modifyJson = intent.getStringExtra("modifyJson");
        }
    }

    @Override
    public void initView() {
        backBtn.setOnClickListener(this);
        rlOpenDetial.setOnClickListener(this);
        rlOpenPrice.setOnClickListener(this);
        // Fee summary comes from the bean passed in. The coupon row appears only for a non-empty
        // couponFee, shown negated: couponFee "50" displays "-50".
        if (payrentInforBean != null) {
            tvTotalMoney.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvTotalMoney.setText(payrentInforBean.totalMoney);
            tvRentFee.setText(payrentInforBean.rentFee);
            tvCrossBorderFees.setText(payrentInforBean.crossBorderFee);
            tvFullFee.setText(payrentInforBean.fullFee);
            if(!StringUtils.isKong(payrentInforBean.couponFee)) {
                rlCouponFees.setVisibility(View.VISIBLE);
                tvCouponFees.setText("-" + payrentInforBean.couponFee);
                tvCouponCurrencyFees.setText(getString(R.string.str_reduce_voucher_amount,payrentInforBean.couponCurrencyFee));
            } else {
                rlCouponFees.setVisibility(View.GONE);
            }
        }
        tvPayerPhoneCode.setOnClickListener(this);
        tvUserPhoneCode.setOnClickListener(this);
        tvPayeeUserPhoneCode.setOnClickListener(this);
        tvNextStep.setOnClickListener(this);
        empty.setOnClickListener(this);
        // Account details prefill the form first. Phone and email go into the check-in and payer
        // fields only for a new payment (no orderId), and the later prefill steps overwrite them.
        UserInfo mUserInfo = ZZApplication.getInstance().mUserInfo;
        if (mUserInfo != null) {
            etUserSchool.setText(mUserInfo.school);
            if(StringUtils.isKong(orderId)){
                etUserPhone.setText(mUserInfo.phone);
                etUserEmail.setText(mUserInfo.email);
                etPayerName.setText(mUserInfo.name);
                etPayerPhone.setText(mUserInfo.phone);
                etPayerEmail.setText(mUserInfo.email);
            }
        }
        // Saved check-in details override the account values above, and initModifyData (called
        // below) overrides both.
        initSaveData();
        // Type 1 asks only for check-in and payer details. The landlord account and both payee
        // sections stay hidden.
        if (payrentInforBean.payRentType == 1) {
            //类型1不显示账户和收款人信息
            llAccountInfor.setVisibility(View.GONE);
            llPayeeInfor.setVisibility(View.GONE);
            llPayeeUserInfor.setVisibility(View.GONE);
            if(modify_data) {
                initModifyData();
            }
        } else if (payrentInforBean.payRentType == 2) {
            //类型2需要填写收款人和受益人信息
            llAccountInfor.setVisibility(View.GONE);
            // Type 2 shows the payee bank and beneficiary sections. initModifyData must run before
            // getCountryCode so the edited bank codes are already in fields when the code rows are
            // built from the response.
            llPayeeInfor.setVisibility(View.VISIBLE);
            llPayeeUserInfor.setVisibility(View.VISIBLE);
            if(modify_data){
                initModifyData();
            }
            getCountryCode();
            // With this countryId the payee sections are hidden, and onClick skips both their
            // checks and the bank-code checks for the same value.
            if("49".equals(countryId)) { //countryId为49时不用填写受益人的信息
                llPayeeInfor.setVisibility(View.GONE);
                llPayeeUserInfor.setVisibility(View.GONE);
            }
        } else if (payrentInforBean.payRentType == 3) { //类型3，获取订单详情中的房东银行账户信息用于展示
            // Type 3 shows the landlord account fetched by order, and the user does not enter
            // payee details. With no orderId nothing is fetched and the account section keeps its
            // layout default.
            llPayeeInfor.setVisibility(View.GONE);
            llPayeeUserInfor.setVisibility(View.GONE);
            if(!StringUtils.isKong(orderId)){
                getDetailByOrder();
            }
        }
    }

    /**
     * Fetches the order by orderId. It shows the landlord account when present and overwrites
     * check-in and payer fields with any non-empty server values. Parse errors are caught and
     * printed, and request errors are ignored, so in both cases the form keeps its earlier
     * prefill.
     */
    private void getDetailByOrder() {
        Map<String, String> map = new HashMap<>(10);
        map.put("orderId", orderId);
        MyJsonObjectRequest request = new MyJsonObjectRequest("https://api.rentpay.example/v6.5/index.php/wechatapp/order/payRentDetail", map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    LogUtils.v(response.toString());
                    mResult = new Gson().fromJson(response.toString(), PayRentOrderDetailResult.class);
                    if (mResult.data != null) {
                        PayRentOrderDetailResult.DataBean dataBean = mResult.data;
                        if (dataBean != null) {
                            payeesBean = dataBean.payees;
                            if (payeesBean != null) {

                                // The account section is hidden only when name, bank name and
                                // account number are all empty. If any one of them is set, the
                                // section and its details popup are shown.
                                if(StringUtils.isKong(payeesBean.payee_name)&&
                                            StringUtils.isKong(payeesBean.payee_bank_name)&&
                                                StringUtils.isKong(payeesBean.payee_bank_account)){
                                    llAccountInfor.setVisibility(View.GONE);
                                } else {
                                    llAccountInfor.setVisibility(View.VISIBLE);
                                    tvAccountName.setText(payeesBean.payee_name);
                                    tvAccountBank.setText(payeesBean.payee_bank_name);
                                    tvAccountBankCode.setText(payeesBean.payee_bank_account);
                                    rlOpenDetial.setOnClickListener(PayRentBasicInfoActivity.this);
                                }
                            } else {
                                llAccountInfor.setVisibility(View.GONE);
                            }
                            // username, phonenumber and email fill both the check-in and payer
                            // fields. The pay_* values below are applied afterwards, so they win
                            // when non-empty: username "A" with an empty pay_username leaves the
                            // payer name as "A".
                            if (!StringUtils.isKong(dataBean.username)) {
                                etUserChName.setText(dataBean.username);
                                etPayerName.setText(dataBean.username);
                            }

                            if (!StringUtils.isKong(dataBean.countrycode)) {
                                tvUserPhoneCode.setText(dataBean.countrycode);
                            }
                            if (!StringUtils.isKong(dataBean.phonenumber)) {
                                etUserPhone.setText(dataBean.phonenumber);
                                etPayerPhone.setText(dataBean.phonenumber);
                            }
                            if (!StringUtils.isKong(dataBean.email)) {
                                etUserEmail.setText(dataBean.email);
                                etPayerEmail.setText(dataBean.email);
                            }
                            if (!StringUtils.isKong(dataBean.pay_countrycode)) {
                                tvPayerPhoneCode.setText(dataBean.pay_countrycode);
                            }
                            if (!StringUtils.isKong(dataBean.pay_username)) {
                                etPayerName.setText(dataBean.pay_username);
                            }
                            if (!StringUtils.isKong(dataBean.pay_phone)) {
                                etPayerPhone.setText(dataBean.pay_phone);
                            }
                            if (!StringUtils.isKong(dataBean.pay_email)) {
                                etPayerEmail.setText(dataBean.pay_email);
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
        });
        mApp.addToRequestQueue(request);
    }


    /**
     * One handler for every clickable view on the page. Each phone-code picker is opened with a
     * type number (1 check-in, 2 payer, 3 beneficiary) that onEventMainThread uses to route the
     * chosen code back to the right field.
     */
    @Override
    public void onClick(View v) {
        if (v == tvPayerPhoneCode) {
            Intent i = new Intent(PayRentBasicInfoActivity.this, PhoneQuhaoActivity.class);
            i.putExtra("type", 2);
            startActivity(i);
        } else if (v == tvUserPhoneCode) {
            Intent i = new Intent(PayRentBasicInfoActivity.this, PhoneQuhaoActivity.class);
            i.putExtra("type", 1);
            startActivity(i);
        } else if (v == tvPayeeUserPhoneCode) {
            Intent i = new Intent(PayRentBasicInfoActivity.this, PhoneQuhaoActivity.class);
            i.putExtra("type", 3);
            startActivity(i);
        } else if (v == tvNextStep) {
            Intent intent = new Intent(PayRentBasicInfoActivity.this, PayRentHousingInforActivity.class);
            // Payee bank details are required only for type 2 outside the special countryId. Each
            // one is forwarded under its own extra key.
            if (payrentInforBean.payRentType == 2&&!"49".equals(countryId)) {
                payeeName = etPayeeName.getText().toString().trim();
                if (StringUtils.isKong(payeeName)) {
                    ToastUtils.showShort(getString(R.string.input_payment_aount_name_str));
                    return;
                } else {
                    intent.putExtra("payeeName", payeeName);
                }
                payeeBankAccount = etPayeeBankAccount.getText().toString().trim();

                if (StringUtils.isKong(payeeBankAccount)) {
                    ToastUtils.showShort(R.string.input_account_num_str);
                    return;
                } else {
                    intent.putExtra("payeeBankAccount", payeeBankAccount);
                }

                payeeAddress = etPayeeAddr.getText().toString().trim();
                if (StringUtils.isKong(payeeAddress)) {
                    ToastUtils.showShort(R.string.input_payee_addr_str);
                    return;
                } else {
                    intent.putExtra("payeeAddress", payeeAddress);
                }

                payeeBankName = etPayeeBankName.getText().toString().trim();
                if (StringUtils.isKong(payeeBankName)) {
                    ToastUtils.showShort(R.string.intput_bank_name_str);
                    return;
                } else {
                    intent.putExtra("payeeBankName", payeeBankName);
                }

                payeeBankAddress = etPayeeBankAddr.getText().toString().trim();
                if (StringUtils.isKong(payeeBankAddress)) {
                    ToastUtils.showShort(R.string.input_bank_addr_str);
                    return;
                } else {
                    intent.putExtra("payeeBankAddress", payeeBankAddress);
                }
                // A bank code that is empty and has optional other than 1 stops with that spec's
                // description in the app language. An empty optional code is skipped without an
                // extra. A filled code is forwarded under the extra key named by its field. Checks
                // follow the map's iteration order, not the row order on screen.
                for (HashMap.Entry<PayRentCountryBankCodeResult.DataBean, EditText> entry : codeMap.entrySet()) {
                    PayRentCountryBankCodeResult.DataBean dataBean = entry.getKey();
                    EditText et = entry.getValue();
                    if (StringUtils.isKong(et.getText().toString().trim())) {
                        if (dataBean.optional != 1) {
                            if(MyConstants.isZh) {
                                ToastUtils.showShort(dataBean.desc);
                            } else {
                                ToastUtils.showShort(dataBean.desc_en);
                            }
                            return;
                        }
                    } else {
                        intent.putExtra(dataBean.field, et.getText().toString().trim());
                    }
                }
            }
            // Every check-in and payer field is required for all payment types. The phone codes
            // read further down come straight from their labels and are not checked.
            chineseUsername = etUserChName.getText().toString().trim();
            if (StringUtils.isKong(chineseUsername)) {
                ToastUtils.showShort(R.string.input_chinese_name_str);
                return;
            }
            englishUsername = etUserEnName.getText().toString().trim();
            if (StringUtils.isKong(englishUsername)) {
                ToastUtils.showShort(R.string.input_english_name_str);
                return;
            }
            cardNumber = etUserCardNum.getText().toString().trim();
            if (StringUtils.isKong(cardNumber)) {
                ToastUtils.showShort(R.string.input_idcard_str);
                return;
            }
            passportNumber = etUserPassportNum.getText().toString().trim();
            if (StringUtils.isKong(passportNumber)) {
                ToastUtils.showShort(R.string.input_passport_str);
                return;
            }
            schoolName = etUserSchool.getText().toString().trim();

            if (StringUtils.isKong(schoolName)) {
                ToastUtils.showShort(R.string.input_school_name_str);
                return;
            }

            phoneNumber = etUserPhone.getText().toString().trim();
            if (StringUtils.isKong(phoneNumber)) {
                ToastUtils.showShort(getString(R.string.input_staying_people_phone));
                return;
            }
            email = etUserEmail.getText().toString().trim();
            if (StringUtils.isKong(email)) {
                ToastUtils.showShort(R.string.input_email_addr_str);
                return;
            }
            payUsername = etPayerName.getText().toString().trim();
            if (StringUtils.isKong(payUsername)) {
                ToastUtils.showShort(getString(R.string.intput_payer_name_str));
                return;
            }
            payPhonenumber = etPayerPhone.getText().toString().trim();
            if (StringUtils.isKong(payPhonenumber)) {
                ToastUtils.showShort(getString(R.string.input_payer_phone_str));
                return;
            }
            payEmail = etPayerEmail.getText().toString().trim();
            if (StringUtils.isKong(payEmail)) {
                ToastUtils.showShort(getString(R.string.input_payer_email_addr_str));
                return;
            }
            // Beneficiary fields are optional and forwarded only when non-empty. The beneficiary
            // phone code is sent only with a name. landlordName goes out for every type 2 order,
            // including the special countryId.
            if(payrentInforBean.payRentType == 2) {
                if(!"49".equals(countryId)) {
                    payeeUsername = etPayeeUserName.getText().toString().trim();
                    if (!StringUtils.isKong(payeeUsername)) {
                        intent.putExtra("payeeUsername", payeeUsername);
                    }
                    payeePhonenumber = etPayeeUserPhone.getText().toString().trim();
                    if (!StringUtils.isKong(payeePhonenumber)) {
                        intent.putExtra("payeePhonenumber", payeePhonenumber);
                    }
                    payeeEmail = etPayeeUserEmail.getText().toString().trim();
                    if (!StringUtils.isKong(payeeEmail)) {
                        intent.putExtra("payeeEmail", payeeEmail);
                    }
                    if(!StringUtils.isKong(payeeUsername)) {
                        payeeCountrycode = tvPayeeUserPhoneCode.getText().toString().trim();
                        intent.putExtra("payeeCountrycode", payeeCountrycode);
                    }
                }
                intent.putExtra("landlordName", landlordName);
            }
            payCountrycode = tvPayerPhoneCode.getText().toString().trim();
            countrycode = tvUserPhoneCode.getText().toString().trim();
            intent.putExtra("chineseUsername", chineseUsername);
            intent.putExtra("englishUsername", englishUsername);
            intent.putExtra("cardNumber", cardNumber);
            intent.putExtra("passportNumber", passportNumber);
            intent.putExtra("schoolName", schoolName);
            intent.putExtra("phoneNumber", phoneNumber);
            intent.putExtra("email", email);
            intent.putExtra("payCountrycode", payCountrycode);
            intent.putExtra("payEmail", payEmail);
            intent.putExtra("payPhonenumber", payPhonenumber);
            intent.putExtra("payUsername", payUsername);
            intent.putExtra("countrycode", countrycode);
            intent.putExtra("rentTime", rentTime);
            intent.putExtra("object", orderId);
            intent.putExtra("PAYRENT_IS_SEPERATE_ORDER",is_show_tips);
            intent.putExtra("countryId", countryId);
            intent.putExtra("modifyJson",modifyJson);
            intent.putExtra("modify_data",modify_data);
            // The bean is forwarded too, so the next screen gets any totals initModifyData
            // rewrote.
            intent.putExtra("payrentInforBean",payrentInforBean);
            // Check-in details are saved before leaving. This activity stays open and closes later
            // on a FinishActivityEvent.
            saveCheckInPeopleInfor();
            startActivity(intent);
        } else if (v == rlOpenDetial) {
            showPop();
            // Dims the window behind the popup. showPop's dismiss listener restores full
            // brightness.
            ViewUtils.bgLight(this, 0.3f);
        } else if (v == backBtn) {
            finishPage();
        } else if (v == rlOpenPrice) {
            // The detail panel and the full-screen empty overlay are shown and hidden together.
            // Tapping the overlay (next branch) closes the panel the same way this toggle does.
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
        } else if (v == empty) {
            llMoneyDetail.setVisibility(View.GONE);
            isOpenPrice = false;
            ivOpenPrice.setImageResource(R.drawable.icon_arrow_close);
            empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void firstRequest(int page) {

    }


    /**
     * A picked phone code goes to the field matching the type that onClick sent to the picker.
     * Other types are ignored.
     */
    @Override
    public void onEventMainThread(IEvent event) {
        super.onEventMainThread(event);
        if (event instanceof QuHaoEvent) {
            QuHaoEvent quHaoEvent = (QuHaoEvent) event;
            QuHaoData.ListEntity listEntity = quHaoEvent.listEntity;
            if (quHaoEvent.type == 1) {
                tvUserPhoneCode.setText(listEntity.country_code);
            } else if (quHaoEvent.type == 2) {
                tvPayerPhoneCode.setText(listEntity.country_code);
            } else if (quHaoEvent.type == 3) {
                tvPayeeUserPhoneCode.setText(listEntity.country_code);
            }
        } else if(event instanceof FinishActivityEvent) {
            finish();
        }
    }

    /**
     * Popup shows all six payee fields from payeesBean. Without a loaded order the labels stay
     * blank.
     */
    public void showPop() {
        View convertView = getLayoutInflater().inflate(R.layout.pop_payee_infor_deatil, null);
        mPopupMenu = new PopupMenu((ViewGroup) convertView);
        mPopupMenu.show(rlOpenDetial, 0, 0);
        TextView tvPayeeName = (TextView) convertView.findViewById(R.id.tv_payee_name);
        TextView tvPayeeBankAccount = (TextView) convertView.findViewById(R.id.tv_payee_bank_account);
        TextView tvPayeeAddress = (TextView) convertView.findViewById(R.id.tv_payee_address);
        TextView tvBankAddress = (TextView) convertView.findViewById(R.id.tv_bank_address);
        TextView tvBankCode = (TextView) convertView.findViewById(R.id.tv_bank_code);
        TextView tvBankName = (TextView) convertView.findViewById(R.id.tv_bank_name);
        if (payeesBean != null) {
            tvPayeeName.setText(payeesBean.payee_name);
            tvPayeeBankAccount.setText(payeesBean.payee_bank_account);
            tvPayeeAddress.setText(payeesBean.payee_address);
            tvBankAddress.setText(payeesBean.payee_bank_address);
            tvBankCode.setText(payeesBean.payee_bank_code);
            tvBankName.setText(payeesBean.payee_bank_name);
        }

        mPopupMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.bgLight(PayRentBasicInfoActivity.this, 1.0f);
            }
        });
    }

    /**
     * Requests the bank codes required for countryId. On code 0 with a non-empty list, codeMap is
     * cleared and one input row per spec is added through getKeyWordView. On any other code the
     * server message is shown. Parse errors are printed, request errors are ignored, and an empty
     * list adds no rows.
     */
    private void getCountryCode() {
        Map<String, String> map = new HashMap<>(10);
        map.put("countryId", countryId);
        MyJsonObjectRequest request = new MyJsonObjectRequest("https://api.rentpay.example/v6.5/index.php/wechatapp/payrent/getCountryBankCode", map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    LogUtils.v(response.toString());
                    payRentCountryBankCodeResult = new Gson().fromJson(response.toString(), PayRentCountryBankCodeResult.class);
                    if(payRentCountryBankCodeResult.code == 0) {
                        List<PayRentCountryBankCodeResult.DataBean> dataBeanList = payRentCountryBankCodeResult.data;
                        if(dataBeanList != null&&dataBeanList.size() != 0) {
                            codeMap.clear();
                            for(PayRentCountryBankCodeResult.DataBean dataBean : dataBeanList) {
                                llCodeList.addView(getKeyWordView(dataBean));
                            }
                        }
                    } else {
                        ToastUtils.showShort(payRentCountryBankCodeResult.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        mApp.addToRequestQueue(request);
    }

    /**
     * Builds one bank-code row and registers its input in codeMap, which is what makes onClick
     * check it. The hint always uses desc, even though onClick's error toast switches to desc_en
     * outside Chinese.
     */
    private View getKeyWordView(PayRentCountryBankCodeResult.DataBean dataBean) {
        LinearLayout item = (LinearLayout) View.inflate(mActivity, R.layout.item_pay_rent_country_bank_code, null);
        TextView tv_code_name = (TextView) item.findViewById(R.id.tv_code_name);
        EditText et_code_name = (EditText)item.findViewById(R.id.et_code_name);
        tv_code_name.setText(dataBean.name);
        et_code_name.setHint(dataBean.desc);
        codeMap.put(dataBean,et_code_name);
        // When editing, a row is prefilled only if its display name matches one of these five
        // names exactly. Any other code starts empty.
        if(modify_data) {
            if("BIC码".equals(dataBean.name)) {
                et_code_name.setText(bicCode);
            } else if("IBAN码".equals(dataBean.name)) {
                et_code_name.setText(ibanCode);
            } else if("SWIFT码".equals(dataBean.name)){
                et_code_name.setText(swiftCode);
            }else if("ABA码".equals(dataBean.name)) {
                et_code_name.setText(abaCode);
            } else if("BSB码".equals(dataBean.name)) {
                et_code_name.setText(bsbCode);
            }
        }
        return item;
    }

    /**
     * The back key goes through the same confirm dialog as the back button. super is not called
     * for it, so the page closes only when the dialog is confirmed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finishPage();
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Confirming saves the check-in details and closes the page. Cancelling just dismisses the
     * dialog and leaves the form as it is.
     */
    private void finishPage() {
        new MaterialDialog.Builder(mActivity)
                .content(R.string.edit_page_prompt)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        saveCheckInPeopleInfor();
                        finish();
                    }
                }).show();
    }

    /**
     * Refills the form from modifyJson. The check-in, payer, currency and bank sections are each
     * skipped when absent.
     */
    private void initModifyData() {
        if(!StringUtils.isKong(modifyJson)) {
            PayrentModifyDataBean payrentModifyDataBean = new Gson().fromJson(modifyJson,PayrentModifyDataBean.class);

            //入住人信息
            PayrentModifyDataBean.ChekchInPeopleInfo chekchInPeopleInfo = payrentModifyDataBean.chekchInPeopleInfo;
            if (chekchInPeopleInfo != null) {
                etUserChName.setText(chekchInPeopleInfo.ch_name);
                etUserEnName.setText(chekchInPeopleInfo.en_name);
                etUserCardNum.setText(chekchInPeopleInfo.id_no);
                etUserPassportNum.setText(chekchInPeopleInfo.passport_no);
                etUserSchool.setText(chekchInPeopleInfo.school);
                tvUserPhoneCode.setText(chekchInPeopleInfo.phone_code);
                etUserPhone.setText(chekchInPeopleInfo.phone);
                etUserEmail.setText(chekchInPeopleInfo.email);
            }

            //付款人信息
            PayrentModifyDataBean.PayerInfor payerInfor = payrentModifyDataBean.payerInfor;
            if (payerInfor != null) {
                etPayerName.setText(payerInfor.name);
                tvPayerPhoneCode.setText(payerInfor.phone_code);
                etPayerPhone.setText(payerInfor.phone);
                etPayerEmail.setText(payerInfor.email);
            }

            //修改总体的数据
            PayrentModifyDataBean.CurrencyInfor currencyInfor = payrentModifyDataBean.currencyInfor;
            // Each amount is rebuilt as sign, space, number: sign "£" and currency_amount "1200"
            // give "£ 1200". Coupon values are copied without a sign. Because payrentInforBean
            // itself is changed, the next screen receives these totals.
            if (currencyInfor != null) {
                payrentInforBean.totalMoney = currencyInfor.sign + " " + currencyInfor.currency_amount;
                payrentInforBean.rentFee = currencyInfor.sign + " " + currencyInfor.house_price;
                payrentInforBean.crossBorderFee = currencyInfor.sign + " " + currencyInfor.currency_fee;
                payrentInforBean.fullFee = currencyInfor.sign + " " + currencyInfor.full_account_currency_fee;
                payrentInforBean.couponFee = currencyInfor.coupon_price;
                payrentInforBean.couponCurrencyFee = currencyInfor.coupon_currency_price;
                tvTotalMoney.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvTotalMoney.setText(payrentInforBean.totalMoney);
                tvRentFee.setText(payrentInforBean.rentFee);
                tvFullFee.setText(payrentInforBean.fullFee);
                tvCrossBorderFees.setText(payrentInforBean.crossBorderFee);

                if(!StringUtils.isKong(payrentInforBean.couponFee)) {
                    rlCouponFees.setVisibility(View.VISIBLE);
                    tvCouponFees.setText("-" + payrentInforBean.couponFee);
                    tvCouponCurrencyFees.setText(getString(R.string.str_reduce_voucher_amount,payrentInforBean.couponCurrencyFee));
                } else {
                    rlCouponFees.setVisibility(View.GONE);
                }
            }
            //类型2时回填收款银行信息
            if (payrentInforBean.payRentType == 2 && payrentModifyDataBean.bankInfor != null) {
                // Bank details are refilled only for type 2. The five codes are kept in fields
                // because their input rows appear only after getCountryCode's response.
                PayrentModifyDataBean.PayrentBankInfor payrentBankInfor = payrentModifyDataBean.bankInfor;
                etPayeeName.setText(payrentBankInfor.payee_name);
                etPayeeBankAccount.setText(payrentBankInfor.payee_bank_account);
                etPayeeAddr.setText(payrentBankInfor.payee_address);
                etPayeeBankName.setText(payrentBankInfor.payee_bank_name);
                etPayeeBankAddr.setText(payrentBankInfor.payee_bank_address);

                //受益人信息
                 etPayeeUserName.setText(payrentBankInfor.payee_username);
                 tvPayeeUserPhoneCode.setText(payrentBankInfor.payee_countrycode);
                 etPayeeUserPhone.setText(payrentBankInfor.payee_phonenumber);
                 etPayeeUserEmail.setText(payrentBankInfor.payee_email);

                 bicCode = payrentBankInfor.payee_bank_bic_code;
                 ibanCode = payrentBankInfor.payee_bank_iban_code;
                 swiftCode = payrentBankInfor.payee_bank_swift_code;
                 abaCode = payrentBankInfor.payee_bank_aba_code;
                 bsbCode = payrentBankInfor.payee_bank_bsb_code;
            }
        }
    }

    /**
     * Reads the check-in details that saveCheckInPeopleInfor stores under the same key. Only the
     * check-in fields are refilled, and with nothing stored the form keeps its values.
     */
    private void initSaveData() {
        saveStr = SPUtils.getInstance().getString("PayrentCheckInPeopelInfo", "");
        if(!StringUtils.isKong(saveStr)) {
            PayrentCheckInPeopelInfo checkInPeopelInfo = new Gson().fromJson(saveStr,PayrentCheckInPeopelInfo.class);
            if(checkInPeopelInfo != null) {
                etUserChName.setText(checkInPeopelInfo.ch_name);
                etUserEnName.setText(checkInPeopelInfo.en_name);
                etUserCardNum.setText(checkInPeopelInfo.id_no);
                etUserPassportNum.setText(checkInPeopelInfo.passport_no);
                etUserSchool.setText(checkInPeopelInfo.school);
                tvUserPhoneCode.setText(checkInPeopelInfo.phone_code);
                etUserPhone.setText(checkInPeopelInfo.phone);
                etUserEmail.setText(checkInPeopelInfo.email);
            }
        }
    }

    /**
     * Stores the eight check-in fields as JSON under the key initSaveData reads, so the next visit
     * is prefilled. Each save replaces the previous one, even if the fields are empty.
     */
    private void saveCheckInPeopleInfor() {
        PayrentCheckInPeopelInfo payrentCheckInPeopelInfo = new PayrentCheckInPeopelInfo();
        payrentCheckInPeopelInfo.ch_name = etUserChName.getText().toString().trim();
        payrentCheckInPeopelInfo.en_name = etUserEnName.getText().toString().trim();
        payrentCheckInPeopelInfo.id_no = etUserCardNum.getText().toString().trim();
        payrentCheckInPeopelInfo.passport_no = etUserPassportNum.getText().toString().trim();
        payrentCheckInPeopelInfo.school = etUserSchool.getText().toString().trim();
        payrentCheckInPeopelInfo.phone_code = tvUserPhoneCode.getText().toString().trim();
        payrentCheckInPeopelInfo.phone = etUserPhone.getText().toString().trim();
        payrentCheckInPeopelInfo.email = etUserEmail.getText().toString().trim();
        SPUtils.getInstance().put("PayrentCheckInPeopelInfo",new Gson().toJson(payrentCheckInPeopelInfo));
    }
}

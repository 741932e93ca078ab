/*
 * Collects the housing details for a pay-rent order, checks them and sends them to the server,
 * either to create a new order or to edit an existing one. The form is prefilled from an
 * order-detail request (pay-rent type 3) or from a JSON snapshot passed in for editing. Four image
 * grids are kept in step through `index_count`: a photo event sets it, then the picker dialog and
 * `upImageSuccess` use it to pick the grid that receives new images. Submission validates the
 * form, builds a parameter map from intent extras and form input, and may ask the user to confirm
 * first. A successful create opens the payment screen and posts a finish event that closes the
 * screens subscribed to it.
 */
package com.braredex.norbeza.activitys;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hipermission.HiPermission;
import com.hipermission.PermissionCallback;
import com.hipermission.PermissionItem;
import com.pickerview.TimePopupWindow;
import com.braredex.norbeza.R;
import com.braredex.norbeza.UpImageBaseActivity;
import com.braredex.norbeza.adapters.UpImageAdapter;
import com.braredex.norbeza.events.FinishActivityEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.PhotoDeleteEvent;
import com.braredex.norbeza.events.PhotoDialogEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.CommitPayRentResult;
import com.braredex.norbeza.model.NoDataResult;
import com.braredex.norbeza.model.PayRentOrderDetailResult;
import com.braredex.norbeza.model.bean.PayrentInforBean;
import com.braredex.norbeza.model.bean.PayrentModifyDataBean;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ViewUtils;
import com.braredex.norbeza.views.MyGridView;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * The `onClick` in this class handles every click listener set in `initView`; it tells the clicked
 * view apart by comparing references.
 */
public class PayRentHousingInforActivity extends UpImageBaseActivity implements View.OnClickListener {
    @BindView(R.id.identity_image_grid_view)
    MyGridView identityImageGridView;
    @BindView(R.id.offer_image_grid_view)
    MyGridView offerImageGridView;
    @BindView(R.id.passport_image_grid_view)
    MyGridView passportImageGridView;
    @BindView(R.id.contract_image_grid_view)
    MyGridView contractImageGridView;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_rent_fee)
    TextView tvRentFee;
    @BindView(R.id.tv_cross_border_fees)
    TextView tvCrossBorderFees;
    @BindView(R.id.tv_full_fee)
    TextView tvFullFee;
    @BindView(R.id.tv_coupon_fees)
    TextView tvCouponFees;
    @BindView(R.id.tv_coupon_currency_fees)
    TextView tvCouponCurrencyFees;
    @BindView(R.id.tv_refund_desc)
    TextView tvRefundDesc;
    @BindView(R.id.tv_houseing_infor_describ)
    TextView tvHouseingInforDescrib;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.et_detail_rent_addr)
    EditText etDetailRentAddr;
    @BindView(R.id.et_room_num)
    EditText etRoomNum;

    @BindView(R.id.iv_open_price)
    ImageView ivOpenPrice;

    @BindView(R.id.rl_open_price)
    RelativeLayout rlOpenPrice;

    @BindView(R.id.ll_money_detail)
    LinearLayout llMoneyDetail;

    @BindView(R.id.rl_coupon_fees)
    RelativeLayout rlCouponFees;

    @BindView(R.id.ll_refund_desc)
    LinearLayout llRefundDesc;
    @BindView(R.id.rl_tips1)
    RelativeLayout rlTips1;
    @BindView(R.id.rl_tips2)
    RelativeLayout rlTips2;
    @BindView(R.id.rl_tips3)
    RelativeLayout rlTips3;
    @BindView(R.id.rl_tips4)
    RelativeLayout rlTips4;

    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.ll_lease_end_time)
    LinearLayout llLeaseEndTime;
    @BindView(R.id.ll_lease_start_time)
    LinearLayout llLeaseStartTime;
    @BindView(R.id.tv_lease_start_time)
    TextView tvLeaseStartTime;
    @BindView(R.id.tv_lease_end_time)
    TextView tvLeaseEndTime;
    @BindView(R.id.et_zip_code)
    EditText etZipCode;
    @BindView(R.id.ll_agree_protocol)
    LinearLayout llAgreeProtocol;
    @BindView(R.id.iv_agree_protocol)
    ImageView ivAgreeProtocol;
    @BindView(R.id.tv_user_protocol)
    TextView tvUserProtocol;
    @BindView(R.id.myscrollview)
    ScrollView myscrollview;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.ll_rent_time)
    LinearLayout llRentTime;
    @BindView(R.id.tv_rent_time_unit)
    TextView tvRentTimeUnit;
    @BindView(R.id.tv_rent_time)
    TextView tvRentTime;
    /**
     * Parcelable passed in under "payrentInforBean"; `initView` and `submitPayRentOrder` read it
     * without a null check, so starting this screen without that extra fails.
     */
    private PayrentInforBean payrentInforBean;
    /**
     * Parsed reply of the order-detail request; it is set only when `getDetailByOrder` ran and its
     * response parsed.
     */
    public PayRentOrderDetailResult mResult;
    /**
     * Payee block of `mResult`; when present it overwrites the payee bank fields first taken from
     * the intent.
     */
    public PayRentOrderDetailResult.DataBean.PayeesBean payeesBean;
    /**
     * Parsed reply of the create request; read in `createOrder` for the new order id or the error
     * message.
     */
    public CommitPayRentResult commitPayRentResult;

    /**
     * Empty lists handed to the four adapters at start; images shown later reach the adapters
     * through `mList`, `initData` or `upImageSuccess`.
     */
    private LinkedList<String> mImgList1 = new LinkedList<>();
    private LinkedList<String> mImgList2 = new LinkedList<>();
    private LinkedList<String> mImgList3 = new LinkedList<>();
    private LinkedList<String> mImgList4 = new LinkedList<>();

    /**
     * Adapters 1 to 4 back the contract, offer, passport and identity grids, and `onClick`
     * serialises their data at submit time.
     */
    private UpImageAdapter upImageAdapter1;
    private UpImageAdapter upImageAdapter2;
    private UpImageAdapter upImageAdapter3;
    private UpImageAdapter upImageAdapter4;

    /**
     * Grid number from 1 to 4 that the last photo event chose; `showPhotoDialog` and
     * `upImageSuccess` branch on it, and 0 matches none of their branches.
     */
    public int index_count = 0;
    /**
     * Tracks whether the price breakdown panel is open, so `rl_open_price` toggles it and the
     * `empty` overlay can close it.
     */
    private boolean isOpenPrice = false;
    /**
     * Starts true, so the agreement is accepted until the user taps it off; a false value blocks
     * submission.
     */
    public boolean is_agree_protocol = true;

    /**
     * Values posted by `submitPayRentOrder`; most come from intent extras, while the address, zip
     * code, lease dates and image JSON are filled at submit time.
     */
    private String address;
    private String amount;
    private String cardImg;
    private String cardNumber;
    private String chineseUsername;
    private String countryId;
    private String countrycode;
    private String email;
    private String englishUsername;
    private String landlordName;
    private String leaseContract;
    private String leaseEndtime;
    private String leaseStarttime;
    private String offerImg;
    public String orderId;
    private String passportImg;
    private String passportNumber;
    private String payCountrycode;
    private String payEmail;
    private String payPhonenumber;
    private String payUsername;

    /**
     * Payee bank codes taken from the intent; `getDetailByOrder` may replace them with server
     * values.
     */
    private String payeeBankABACode;
    private String payeeBankBICCode;
    private String payeeBankBSBCode;
    private String payeeBankIBANCode;
    private String payeeBankSWIFTCode;
    private String payeeAddress;
    private String payeeBankAccount;
    private String payeeBankAddress;
    private String payeeBankName;
    private String payeeCountrycode;
    private String payeeEmail;
    private String payeeName;
    private String payeePhonenumber;
    private String payeeUsername;

    private String phoneNumber;
    private String roomNumber;
    private String schoolName;
    private String zipcode;
    private String rentTime;
    /**
     * Date pickers created in `initView`; each writes its result into its own lease date text
     * view.
     */
    private TimePopupWindow leaseStartTimePop;
    private TimePopupWindow leaseEndTimePop;
    /**
     * True when an existing order is being edited: it changes the button label, drops four
     * create-only parameters, switches the endpoint and changes how the reply is parsed.
     */
    private boolean modify_data = false;
    /**
     * JSON of the order being edited; `initModifyData` only parses it when it is not empty, so the
     * default leaves the form blank.
     */
    private String modifyJson = "";
    /**
     * Taken from the "PAYRENT_IS_SEPERATE_ORDER" extra; when true, submission first shows a limit
     * notice that the user must confirm.
     */
    private boolean is_show_tips = false;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_payrentorder_detail;
    }

    @Override
    public void firstRequest(int what) {
    }

    @Override
    public void setProgress(int id, long speed, long progress) {
    }

    @Override
    public void selectConfirm() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Copies each optional extra into its field; a missing extra leaves that field at its default,
     * and `submitPayRentOrder` later sends only the values that are not empty.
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

        if (intent.hasExtra("chineseUsername")) {
            chineseUsername = intent.getStringExtra("chineseUsername");
        }
        if (intent.hasExtra("englishUsername")) {
            englishUsername = intent.getStringExtra("englishUsername");
        }
        if (intent.hasExtra("cardNumber")) {
            cardNumber = intent.getStringExtra("cardNumber");
        }
        if (intent.hasExtra("passportNumber")) {
            passportNumber = intent.getStringExtra("passportNumber");
        }
        if (intent.hasExtra("schoolName")) {
            schoolName = intent.getStringExtra("schoolName");
        }
        if (intent.hasExtra("phoneNumber")) {
            phoneNumber = intent.getStringExtra("phoneNumber");
        }
        if (intent.hasExtra("email")) {
            email = intent.getStringExtra("email");
        }

        if (intent.hasExtra("payCountrycode")) {
            payCountrycode = intent.getStringExtra("payCountrycode");
        }
        if (intent.hasExtra("payEmail")) {
            payEmail = intent.getStringExtra("payEmail");
        }
        if (intent.hasExtra("payPhonenumber")) {
            payPhonenumber = intent.getStringExtra("payPhonenumber");
        }
        if (intent.hasExtra("payUsername")) {
            payUsername = intent.getStringExtra("payUsername");
        }
        if (intent.hasExtra("countrycode")) {
            countrycode = intent.getStringExtra("countrycode");
        }

        if (intent.hasExtra("payeeName")) {
            payeeName = intent.getStringExtra("payeeName");
        }
        if (intent.hasExtra("payeeBankAccount")) {
            payeeBankAccount = intent.getStringExtra("payeeBankAccount");
        }
        if (intent.hasExtra("payeeBankName")) {
            payeeBankName = intent.getStringExtra("payeeBankName");
        }
        if (intent.hasExtra("payeeBankAddress")) {
            payeeBankAddress = intent.getStringExtra("payeeBankAddress");
        }
        if (intent.hasExtra("payeeAddress")) {
            payeeAddress = intent.getStringExtra("payeeAddress");
        }
        if (intent.hasExtra("payeeUsername")) {
            payeeUsername = intent.getStringExtra("payeeUsername");
        }
        if (intent.hasExtra("payeePhonenumber")) {
            payeePhonenumber = intent.getStringExtra("payeePhonenumber");
        }
        if (intent.hasExtra("payeeEmail")) {
            payeeEmail = intent.getStringExtra("payeeEmail");
        }
        if (intent.hasExtra("countryId")) {
            countryId = intent.getStringExtra("countryId");
        }
        if (intent.hasExtra("landlordName")) {
            landlordName = intent.getStringExtra("landlordName");
        }

        if (intent.hasExtra("payeeCountrycode")) {
            payeeCountrycode = intent.getStringExtra("payeeCountrycode");
        }
        if (intent.hasExtra("payeeBankABACode")) {
            payeeBankABACode = intent.getStringExtra("payeeBankABACode");
        }
        if (intent.hasExtra("payeeBankBICCode")) {
            payeeBankBICCode = intent.getStringExtra("payeeBankBICCode");
        }
        if (intent.hasExtra("payeeBankBSBCode")) {
            payeeBankBSBCode = intent.getStringExtra("payeeBankBSBCode");
        }
        if (intent.hasExtra("payeeBankIBANCode")) {
            payeeBankIBANCode = intent.getStringExtra("payeeBankIBANCode");
        }
        if (intent.hasExtra("payeeBankSWIFTCode")) {
            payeeBankSWIFTCode = intent.getStringExtra("payeeBankSWIFTCode");
        }
        // Boolean extras are read with false as the fallback, so a missing key and an explicit
        // false act the same.
        if (intent.hasExtra("PAYRENT_IS_SEPERATE_ORDER")) {
            is_show_tips = intent.getBooleanExtra("PAYRENT_IS_SEPERATE_ORDER", false);
        }
        if (intent.hasExtra("payrentInforBean")) {
            payrentInforBean = intent.getParcelableExtra("payrentInforBean");
        }
        if (intent.hasExtra("modify_data")) {
            modify_data = intent.getBooleanExtra("modify_data", false);
        }
        if (intent.hasExtra("modifyJson")) {
            modifyJson = intent.getStringExtra("modifyJson");
        }
    }

    @Override
    public String getTitleString() {
        return getString(R.string.rent_infor_str);
    }

    /**
     * Fills the price summary from `payrentInforBean`, wires the click listeners, sets up the four
     * image grids and the two date pickers, then prefills the form from the server or from the
     * edit snapshot.
     */
    @Override
    public void initView() {
        rlOpenPrice.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        // Base-class limit that `showPhotoDialog` compares each grid's image count against before
        // it opens the picker.
        MaxImages = 18;
        tvTotalMoney.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTotalMoney.setText(payrentInforBean.totalMoney);
        tvRentFee.setText(payrentInforBean.rentFee);
        tvCrossBorderFees.setText(payrentInforBean.crossBorderFee);
        tvFullFee.setText(payrentInforBean.fullFee);
        // The coupon row appears only when a coupon amount exists; it shows the amount with a
        // leading minus and the currency figure inserted into a formatted string.
        if (!StringUtils.isKong(payrentInforBean.couponFee)) {
            rlCouponFees.setVisibility(View.VISIBLE);
            tvCouponFees.setText("-" + payrentInforBean.couponFee);
            tvCouponCurrencyFees.setText(getString(R.string.str_reduce_voucher_amount, payrentInforBean.couponCurrencyFee));
        } else {
            rlCouponFees.setVisibility(View.GONE);
        }
        // The refund note is the fixed prefix followed by the server text, and `matcherSearchText`
        // colours each part of it that matches `refundAmount` in the red resource colour.
        if (!StringUtils.isKong(payrentInforBean.refundDesc)) {
            llRefundDesc.setVisibility(View.VISIBLE);
            String content = getString(R.string.payrent_refund_desc) + payrentInforBean.refundDesc;
            tvRefundDesc.setText(matcherSearchText(mActivity.getResources().getColor(R.color.uz_txt_red), content, payrentInforBean.refundAmount));
        } else {
            llRefundDesc.setVisibility(View.GONE);
        }
        tvHouseingInforDescrib.setText(Html.fromHtml(getString(R.string.houseing_infor_input_describ_str)));
        // In edit mode the submit button carries the re-submit label; its handler is the same in
        // both modes.
        if (modify_data) {
            tvSubmit.setText(R.string.payrent_re_submit_data_str);
        }
        tvSubmit.setOnClickListener(this);
        rlTips1.setOnClickListener(this);
        rlTips2.setOnClickListener(this);
        rlTips3.setOnClickListener(this);
        rlTips4.setOnClickListener(this);
        llAgreeProtocol.setOnClickListener(this);
        tvUserProtocol.setOnClickListener(this);

        llLeaseStartTime.setOnClickListener(this);
        llLeaseEndTime.setOnClickListener(this);
        empty.setOnClickListener(this);


        // Second argument runs 1 to 4, the same numbering the `index_count` branches use for these
        // grids; the third is 18 for contracts and 6 for the other grids.
        upImageAdapter1 = new UpImageAdapter(mActivity, 1, 18);
        contractImageGridView.setAdapter(upImageAdapter1);
        upImageAdapter1.initData(mImgList1);

        upImageAdapter2 = new UpImageAdapter(mActivity, 2, 6);
        offerImageGridView.setAdapter(upImageAdapter2);
        upImageAdapter2.initData(mImgList2);

        upImageAdapter3 = new UpImageAdapter(mActivity, 3, 6);
        passportImageGridView.setAdapter(upImageAdapter3);
        upImageAdapter3.initData(mImgList3);

        upImageAdapter4 = new UpImageAdapter(mActivity, 4, 6);
        identityImageGridView.setAdapter(upImageAdapter4);
        upImageAdapter4.initData(mImgList4);

        // The lease period row is shown only for pay-rent type 3, with the period taken from the
        // "rentTime" extra.
        if (payrentInforBean.payRentType != 3) {
            llRentTime.setVisibility(View.GONE);
        } else {
            llRentTime.setVisibility(View.VISIBLE);
            tvRentTime.setText(rentTime);
        }

        // Selectable years run from the current year to a fixed upper year, so past years cannot
        // be picked.
        leaseStartTimePop = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        //设置可以选择的时间范围
        leaseStartTimePop.setRange(Calendar.getInstance().get(Calendar.YEAR), 2100);
        leaseStartTimePop.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                tvLeaseStartTime.setText(getTime(date));
                // Restores full window brightness after `onClick` dimmed it to 0.5 while opening
                // the picker.
                ViewUtils.bgLight(PayRentHousingInforActivity.this, 1f);
            }
        });

        leaseEndTimePop = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        //设置可以选择的时间范围
        leaseEndTimePop.setRange(Calendar.getInstance().get(Calendar.YEAR), 2100);
        leaseEndTimePop.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                tvLeaseEndTime.setText(getTime(date));
                ViewUtils.bgLight(PayRentHousingInforActivity.this, 1f);
            }
        });
        // Type 3 orders load their data from the server; every other type prefills from
        // `modifyJson`, which does nothing when that string is empty.
        if (payrentInforBean.payRentType == 3) {
            getDetailByOrder();
        } else {
            initModifyData();
        }
    }

    /**
     * Pattern gives a four-digit year and two-digit month and day joined by hyphens, so
     * single-digit months and days get a leading zero; this text is what is sent as the lease
     * dates.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    public String getTime(Date date) {
        return format.format(date);
    }

    /**
     * Requests the order detail by `orderId` and, on a parsable reply, sets the lease unit label,
     * replaces the payee bank fields and prefills the address.
     */
    private void getDetailByOrder() {
        String url = "https://api.rentapp.example/app6.5/index.php/wechatapp/order/payRentDetail";
        Map<String, String> requestParam = new HashMap<>(10);
        requestParam.put("orderId", orderId);
        MyJsonObjectRequest jsonObjectRequest = new MyJsonObjectRequest(url, requestParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {

                    LogUtils.v(response.toString());
                    Gson gson = new Gson();
                    mResult = gson.fromJson(response.toString(), PayRentOrderDetailResult.class);
                    // Parsing errors and a missing `data` are caught or skipped, so the form keeps
                    // what it already holds.
                    if (mResult.data != null) {
                        PayRentOrderDetailResult.DataBean dataBean = mResult.data;
                        if (dataBean != null) {
                            String leaseItem = "";
                            // Lease unit "1", "2" and "3" choose the day, week and month strings;
                            // any other value leaves the parentheses empty after the period label.
                            if ("1".equals(dataBean.lease_unit)) {
                                leaseItem = getString(R.string.day_str);
                            } else if ("2".equals(dataBean.lease_unit)) {
                                leaseItem = getString(R.string.week_str);
                            } else if ("3".equals(dataBean.lease_unit)) {
                                leaseItem = getString(R.string.moth_str);
                            }
                            tvRentTimeUnit.setText(getString(R.string.payrent_lease_period_str) + "（" + leaseItem + "）");
                            // Only these nine payee fields are replaced; payee email, phone,
                            // username and country code keep their intent values.
                            payeesBean = dataBean.payees;
                            if (payeesBean != null) {
                                payeeAddress = payeesBean.payee_address;
                                payeeBankABACode = payeesBean.payee_bank_aba_code;
                                payeeBankAccount = payeesBean.payee_bank_account;
                                payeeBankAddress = payeesBean.payee_bank_address;
                                payeeBankBICCode = payeesBean.payee_bank_bic_code;
                                payeeBankBSBCode = payeesBean.payee_bank_bsb_code;
                                payeeBankIBANCode = payeesBean.payee_bank_iban_code;
                                payeeBankName = payeesBean.payee_bank_name;
                                payeeBankSWIFTCode = payeesBean.payee_bank_swift_code;

                                payeeName = payeesBean.payee_name;
                            }
                            // A blank server address leaves the address field as the user or
                            // `initModifyData` left it.
                            if (!StringUtils.isKong(dataBean.address)) {
                                etDetailRentAddr.setText(dataBean.address);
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

        mApp.addToRequestQueue(jsonObjectRequest);
    }

    /**
     * One handler for every wired view; each branch compares the clicked view by reference.
     */
    @Override
    public void onClick(View v) {
        // Flips the agreement state and its checkbox icon; the submit branch reads the state.
        if (v == llAgreeProtocol) {
            if (is_agree_protocol) {
                ivAgreeProtocol.setImageResource(R.drawable.icon_protocol_uncheck);
                is_agree_protocol = false;
            } else {
                ivAgreeProtocol.setImageResource(R.drawable.icon_protocol_check);
                is_agree_protocol = true;
            }
        } else if (v == tvUserProtocol) {
            mApp.showWebView(PayRentHousingInforActivity.this, "https://m.rentapp.example/custom-service?postId=121820");
        } else if (v == tvSubmit) {
            // Checks run in a fixed order and stop at the first failure with its toast, so the
            // user fixes one field at a time; with all of them passing, `submitPayRentOrder` runs.
            address = etDetailRentAddr.getText().toString().trim();
            if (StringUtils.isKong(address)) {
                ToastUtils.showShort(getString(R.string.intput_payrent_detail_addr_str));
                return;
            }
            zipcode = etZipCode.getText().toString().trim();
            if (StringUtils.isKong(zipcode)) {
                ToastUtils.showShort(getString(R.string.input_zipcode_str));
                return;
            }

            // The dates are read from the text views the pickers fill, so an unpicked date stays
            // empty and fails here.
            leaseStarttime = tvLeaseStartTime.getText().toString().trim();
            if (StringUtils.isKong(leaseStarttime)) {
                ToastUtils.showShort(getString(R.string.input_contract_start_data_str));
                return;
            }
            leaseEndtime = tvLeaseEndTime.getText().toString().trim();
            if (StringUtils.isKong(leaseEndtime)) {
                ToastUtils.showShort(R.string.input_contract_end_date_str);
                return;
            }

            // Each grid's list becomes a JSON array string, two images giving for example
            // `["a","b"]`; the field is set before the size check, but an empty list returns
            // before anything is sent.
            List<String> list1 = upImageAdapter1.getData();
            leaseContract = new Gson().toJson(upImageAdapter1.getData());
            if (list1.size() == 0) {
                ToastUtils.showShort(getString(R.string.upload_contract_infor_str));
                return;
            }
            List<String> list2 = upImageAdapter2.getData();
            offerImg = new Gson().toJson(upImageAdapter2.getData());
            if (list2.size() == 0) {
                ToastUtils.showShort(getString(R.string.upload_school_offer_str));
                return;
            }
            List<String> list3 = upImageAdapter3.getData();
            passportImg = new Gson().toJson(upImageAdapter3.getData());
            if (list3.size() == 0) {
                ToastUtils.showShort(R.string.input_passport_image_str);
                return;
            }
            List<String> list4 = upImageAdapter4.getData();
            cardImg = new Gson().toJson(upImageAdapter4.getData());
            if (list4.size() == 0) {
                ToastUtils.showShort(getString(R.string.input_idcard_image_str));
                return;
            }
            // Comes last, so missing data is reported before a missing agreement.
            if (!is_agree_protocol) {
                ToastUtils.showShort(getString(R.string.payrent_agree_protocol_str));
                return;
            }
            submitPayRentOrder();
        } else if (v == rlTips1) {
            Intent intent1 = new Intent(this, PayRentScaleImageActivity.class);
            intent1.putExtra("title", getString(R.string.payrent_contract_template));
            intent1.putExtra("describe", getString(R.string.payrent_contract_template_describe));
            intent1.putExtra("url", "http://pic.rentapp.example/pay_rent_pic/201803/Retreat.png");
            startActivity(intent1);
        } else if (v == rlTips2) {
            Intent intent2 = new Intent(this, PayRentScaleImageActivity.class);
            intent2.putExtra("title", getString(R.string.school_office_template));
            intent2.putExtra("describe", getString(R.string.school_offer_template_descrip));
            intent2.putExtra("url", "https://pic.rentapp.example/pay_rent_pic/201803/CoECertific.png");
            startActivity(intent2);
        } else if (v == rlTips3) {
            Intent intent3 = new Intent(this, PayRentScaleImageActivity.class);
            intent3.putExtra("title", getString(R.string.passport_template_str));
            intent3.putExtra("describe", getString(R.string.passport_template_descrip_str));
            intent3.putExtra("url", "http://pic.rentapp.example/pay_rent_pic/201803/timg-2.png");
            startActivity(intent3);
        } else if (v == rlTips4) {
            Intent intent4 = new Intent(this, PayRentScaleImageActivity.class);
            intent4.putExtra("title", getString(R.string.idcard_template_str));
            intent4.putExtra("describe", getString(R.string.idcard_template_descrip_str));
            intent4.putExtra("url", "http://pic.rentapp.example/pay_rent_pic/201803/timg.png");
            startActivity(intent4);
        } else if (v == rlOpenPrice) {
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
        } else if (v == llLeaseStartTime) {
            // Both pickers open at the bottom of the scroll view with today preselected, and the
            // window is dimmed until a date is chosen.
            leaseStartTimePop.showAtLocation(myscrollview, Gravity.BOTTOM, 0, 0, new Date(System.currentTimeMillis()));
            ViewUtils.bgLight(this, 0.5f);
        } else if (v == llLeaseEndTime) {
            leaseEndTimePop.showAtLocation(myscrollview, Gravity.BOTTOM, 0, 0, new Date(System.currentTimeMillis()));
            ViewUtils.bgLight(this, 0.5f);
        } else if (v == backBtn) {
            finishPage();
        } else if (v == empty) {
            llMoneyDetail.setVisibility(View.GONE);
            isOpenPrice = false;
            ivOpenPrice.setImageResource(R.drawable.icon_arrow_close);
            empty.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the uploaded images to the grid chosen by the last photo event, reading `mImageMap` by
     * integer key from 0 up to its size; an `index_count` outside 1 to 4 drops them.
     */
    @Override
    public void upImageSuccess() {
        if (index_count == 1) {
            for (int i = 0; i < mImageMap.size(); i++) {
                upImageAdapter1.mList.add(mImageMap.get(i));
            }
            upImageAdapter1.notifyDataSetChanged();
        } else if (index_count == 2) {
            for (int i = 0; i < mImageMap.size(); i++) {
                upImageAdapter2.mList.add(mImageMap.get(i));
            }
            upImageAdapter2.notifyDataSetChanged();
        } else if (index_count == 3) {
            for (int i = 0; i < mImageMap.size(); i++) {
                upImageAdapter3.mList.add(mImageMap.get(i));
            }
            upImageAdapter3.notifyDataSetChanged();
        } else if (index_count == 4) {
            for (int i = 0; i < mImageMap.size(); i++) {
                upImageAdapter4.mList.add(mImageMap.get(i));
            }
            upImageAdapter4.notifyDataSetChanged();
        }
    }


    /**
     * Shows a choice between the album (item 0) and the camera (item 1) for the grid in
     * `index_count`.
     */
    private void showPhotoDialog() {
        final CharSequence[] items = {getString(R.string.photo_album), getString(R.string.phone_camera)};
        AlertDialog dialog = new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LogUtils.v("position:" + index_count);
                if (index_count == 1) {
                    // Every grid is checked against `MaxImages`, which `initView` sets to 18; a
                    // full grid shows a toast and opens nothing.
                    if (upImageAdapter1.getData().size() >= MaxImages) {
                        ToastUtils.showShort(getString(R.string.toast10_text_AddHousePicsActivity));
                        return;
                    }
                    // The album pick gets 18 for the contract grid and 6 for the others, plus the
                    // current count, so an offer grid holding 3 images calls `startImagePick(6,
                    // 3)`.
                    if (which == 0) {
                        startImagePick(18, upImageAdapter1.getData().size());
                    } else if (which == 1) {
                        // The camera path first asks for camera permission; `applyPermission`
                        // starts the photo in its `onFinish` callback.
                        applyPermission();
                    }
                } else if (index_count == 2) {
                    if (upImageAdapter2.getData().size() >= MaxImages) {
                        ToastUtils.showShort(getString(R.string.toast10_text_AddHousePicsActivity));
                        return;
                    }
                    if (which == 0) {
                        startImagePick(6, upImageAdapter2.getData().size());
                    } else if (which == 1) {
                        applyPermission();
                    }
                } else if (index_count == 3) {
                    if (upImageAdapter3.getData().size() >= MaxImages) {
                        ToastUtils.showShort(getString(R.string.toast10_text_AddHousePicsActivity));
                        return;
                    }
                    if (which == 0) {
                        startImagePick(6, upImageAdapter3.getData().size());
                    } else if (which == 1) {
                        applyPermission();
                    }
                } else if (index_count == 4) {
                    if (upImageAdapter4.getData().size() >= MaxImages) {
                        ToastUtils.showShort(getString(R.string.toast10_text_AddHousePicsActivity));
                        return;
                    }
                    if (which == 0) {
                        startImagePick(6, upImageAdapter4.getData().size());
                    } else if (which == 1) {
                        applyPermission();
                    }
                }
            }
        }).create();
        dialog.show();
    }

    /**
     * The base class handles the event first; then this class updates grids, opens the picker
     * dialog or closes the screen depending on the event type.
     */
    @Override
    public void onEventMainThread(IEvent iEvent) {
        super.onEventMainThread(iEvent);
        // A delete event replaces the whole list of the named grid with the event's list, and it
        // also updates `index_count`.
        if (iEvent instanceof PhotoDeleteEvent) {
            PhotoDeleteEvent photoDeleteEvent = (PhotoDeleteEvent) iEvent;
            index_count = photoDeleteEvent.index_count;
            if (index_count == 1) {
                upImageAdapter1.initData(photoDeleteEvent.photoList);
            } else if (index_count == 2) {
                upImageAdapter2.initData(photoDeleteEvent.photoList);
            } else if (index_count == 3) {
                upImageAdapter3.initData(photoDeleteEvent.photoList);
            } else if (index_count == 4) {
                upImageAdapter4.initData(photoDeleteEvent.photoList);
            }
        } else if (iEvent instanceof PhotoDialogEvent) {
            PhotoDialogEvent photoDialogEvent = (PhotoDialogEvent) iEvent;
            index_count = photoDialogEvent.index_count;
            showPhotoDialog();
        } else if (iEvent instanceof FinishActivityEvent) {
            finish();
        }
    }

    /**
     * 提交交租订单信息
     */
    private void submitPayRentOrder() {

        // Adds a key only when `StringUtils.isKong` returns false for its value, so blank values
        // are left out and never sent as empty strings.
        Map<String, String> params = new HashMap<>(10);
        if (!StringUtils.isKong(address)) {
            params.put("address", address);
        }
        // Amount, country id, rent time and `hid` are sent only when creating; edit mode leaves
        // them out.
        if (!modify_data) {
            if (!StringUtils.isKong(payrentInforBean.money)) {
                params.put("amount", payrentInforBean.money);
            }
        }
        if (!StringUtils.isKong(cardImg)) {
            params.put("cardImg", cardImg);
        }
        if (!StringUtils.isKong(cardNumber)) {
            params.put("cardNumber", cardNumber);
        }
        if (!StringUtils.isKong(chineseUsername)) {
            params.put("chineseUsername", chineseUsername);
        }
        if (!modify_data) {
            if (!StringUtils.isKong(countryId)) {
                params.put("countryId", countryId);
            }
        }
        if (!StringUtils.isKong(countrycode)) {
            params.put("countrycode", countrycode);
        }
        if (!StringUtils.isKong(email)) {
            params.put("email", email);
        }
        if (!StringUtils.isKong(englishUsername)) {
            params.put("englishUsername", englishUsername);
        }
        if (!StringUtils.isKong(landlordName)) {
            params.put("landlordName", landlordName);
        }
        if (!StringUtils.isKong(leaseContract)) {
            params.put("leaseContract", leaseContract);
        }
        if (!StringUtils.isKong(leaseEndtime)) {
            params.put("leaseEndtime", leaseEndtime);
        }
        if (!StringUtils.isKong(leaseStarttime)) {
            params.put("leaseStarttime", leaseStarttime);
        }
        if (!StringUtils.isKong(offerImg)) {
            params.put("offerImg", offerImg);
        }
        if (!StringUtils.isKong(orderId)) {
            params.put("orderId", orderId);
        }
        if (!StringUtils.isKong(passportImg)) {
            params.put("passportImg", passportImg);
        }
        if (!StringUtils.isKong(passportNumber)) {
            params.put("passportNumber", passportNumber);
        }
        if (!StringUtils.isKong(payCountrycode)) {
            params.put("payCountrycode", payCountrycode);
        }
        if (!StringUtils.isKong(payEmail)) {
            params.put("payEmail", payEmail);
        }
        if (!StringUtils.isKong(payPhonenumber)) {
            params.put("payPhonenumber", payPhonenumber);
        }
        if (!StringUtils.isKong(payUsername)) {
            params.put("payUsername", payUsername);
        }
        if (!StringUtils.isKong(payeeAddress)) {
            params.put("payeeAddress", payeeAddress);
        }
        if (!StringUtils.isKong(payeeBankABACode)) {
            params.put("payeeBankABACode", payeeBankABACode);
        }
        if (!StringUtils.isKong(payeeBankAccount)) {
            params.put("payeeBankAccount", payeeBankAccount);
        }
        if (!StringUtils.isKong(payeeBankAddress)) {
            params.put("payeeBankAddress", payeeBankAddress);
        }
        if (!StringUtils.isKong(payeeBankBICCode)) {
            params.put("payeeBankBICCode", payeeBankBICCode);
        }
        if (!StringUtils.isKong(payeeBankBSBCode)) {
            params.put("payeeBankBSBCode", payeeBankBSBCode);
        }
        if (!StringUtils.isKong(payeeBankIBANCode)) {
            params.put("payeeBankIBANCode", payeeBankIBANCode);
        }
        if (!StringUtils.isKong(payeeBankName)) {
            params.put("payeeBankName", payeeBankName);
        }
        if (!StringUtils.isKong(payeeBankSWIFTCode)) {
            params.put("payeeBankSWIFTCode", payeeBankSWIFTCode);
        }
        if (!StringUtils.isKong(payeeCountrycode)) {
            params.put("payeeCountrycode", payeeCountrycode);
        }
        if (!StringUtils.isKong(payeeEmail)) {
            params.put("payeeEmail", payeeEmail);
        }
        if (!StringUtils.isKong(payeeName)) {
            params.put("payeeName", payeeName);
        }
        if (!StringUtils.isKong(payeePhonenumber)) {
            params.put("payeePhonenumber", payeePhonenumber);
        }
        if (!StringUtils.isKong(payeeUsername)) {
            params.put("payeeUsername", payeeUsername);
        }
        if (!StringUtils.isKong(phoneNumber)) {
            params.put("phoneNumber", phoneNumber);
        }
        if (!modify_data) {
            if (!StringUtils.isKong(rentTime)) {
                params.put("rentTime", rentTime);
            }
        }
        // Room number is read here instead of in the checks, so it is optional and sent only when
        // entered.
        roomNumber = etRoomNum.getText().toString().trim();
        if (!StringUtils.isKong(roomNumber)) {
            params.put("roomNumber", roomNumber);
        }
        if (!StringUtils.isKong(schoolName)) {
            params.put("schoolName", schoolName);
        }
        if (!modify_data) {
            if (!StringUtils.isKong(payrentInforBean.hid)) {
                params.put("hid", payrentInforBean.hid);
            }
        }
        if (!StringUtils.isKong(zipcode)) {
            params.put("zipcode", zipcode);
        }

        // With the separate-order flag the order is sent only after the user confirms the notice;
        // cancel keeps the form open with nothing sent.
        if (is_show_tips) {
            new MaterialDialog.Builder(mActivity)
                    .content(R.string.payrent_limit_tips_str)
                    .positiveText(R.string.confirm)
                    .negativeText(R.string.cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            createOrder(params);
                        }
                    })
                    .show();
        } else {
            createOrder(params);
        }
    }

    /**
     * Sends the parameters to the edit or create endpoint and handles the reply, with the submit
     * button disabled while the request runs.
     */
    private void createOrder(Map<String, String> params) {
        String url = "";
        if (modify_data) {
            url = "https://api.rentapp.example/app6.5/index.php/wechatapp/Payrent/edit";
        } else {
            url = "https://api.rentapp.example/app6.5/index.php/wechatapp/order/createPayRentOrder";
        }

        // Disabling the button blocks a second submission; failure codes, parse errors and network
        // errors turn it back on.
        showDialog();
        tvSubmit.setClickable(false);
        MyJsonObjectRequest jsonObjectRequest = new MyJsonObjectRequest(url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                cancelDialog();
                try {
                    LogUtils.v(response.toString());
                    // Create mode expects a `CommitPayRentResult` with the new order id, while
                    // edit mode only needs `code` and `message`.
                    if (!modify_data) {
                        Gson gson = new Gson();
                        commitPayRentResult = gson.fromJson(response.toString(), CommitPayRentResult.class);
                        // Code 0 means success; any other code shows the server message and allows
                        // another try.
                        if (commitPayRentResult.code == 0) {
                            String orderid = commitPayRentResult.data.orderid;
                            Intent intent = new Intent(PayRentHousingInforActivity.this, FinalPayActivity.class);
                            intent.putExtra("orderId", orderid);
                            startActivity(intent);
                            finish();
                            // Posted after `finish()` so the other subscribed screens close too,
                            // leaving the payment screen on top.
                            EventBus.getDefault().post(new FinishActivityEvent());
                        } else {
                            ToastUtils.showShort(commitPayRentResult.message);
                            tvSubmit.setClickable(true);
                        }
                    } else {
                        Gson gson = new Gson();
                        NoDataResult noDataResult = gson.fromJson(response.toString(), NoDataResult.class);
                        // A successful edit shows the server message and posts the finish event;
                        // the button stays disabled because the screen is about to close.
                        if (noDataResult.code == 0) {
                            ToastUtils.showShort(noDataResult.message);
                            EventBus.getDefault().post(new FinishActivityEvent());
                        } else {
                            ToastUtils.showShort(noDataResult.message);
                            tvSubmit.setClickable(true);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    tvSubmit.setClickable(true);
                }

            }
        }, new Response.ErrorListener() {
            // Network failure closes the progress dialog and allows a retry, with no message
            // shown.
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelDialog();
                tvSubmit.setClickable(true);
            }
        });

        mApp.addToRequestQueue(jsonObjectRequest);
    }

    /**
     * For the back key the superclass is not called and `finishPage` asks first; other keys keep
     * their default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishPage();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Closes the screen only when the user confirms the prompt; cancel leaves the entered data as
     * it is.
     */
    private void finishPage() {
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

    /**
     * 匹配字符串
     *
     * @param color              // 匹配内容的颜色
     * @param text               //需要匹配的内容
     * @param match_text_strings // 匹配符
     * @return
     */
    public SpannableString matcherSearchText(int color, String text, String match_text_strings) {
        // Text and pattern both pass into `Pattern`, so the amount is read as a regular
        // expression; each match gets its own colour span, and any exception, such as a null or
        // invalid pattern, returns the plain text instead. For example, text "refund 100" with
        // "100" colours characters 7 to 10.
        if (StringUtils.isKong(text)) {
            SpannableString spannableString = new SpannableString(text);
            return spannableString;
        } else {
            try {
                SpannableString spannableString = new SpannableString(text);
                Pattern p = Pattern.compile(match_text_strings);
                Matcher m = p.matcher(spannableString);
                while (m.find()) {
                    int start = m.start();
                    int end = m.end();
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                    spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return spannableString;
            } catch (Exception e) {
                e.printStackTrace();
                SpannableString spannableString = new SpannableString(text);
                return spannableString;
            }
        }
    }

    /**
     * Parses `modifyJson` and fills the text fields, date fields and the four image grids with the
     * values of the order being edited.
     */
    private void initModifyData() {
        if (!StringUtils.isKong(modifyJson)) {
            Gson gson = new Gson();
            PayrentModifyDataBean payrentModifyDataBean = gson.fromJson(modifyJson, PayrentModifyDataBean.class);

            PayrentModifyDataBean.RentalInfor rentalInfor = payrentModifyDataBean.rentalInfor;
            if (rentalInfor != null) {
                etDetailRentAddr.setText(rentalInfor.addr_detail);
                etRoomNum.setText(rentalInfor.room_num);
                etZipCode.setText(rentalInfor.zipcode);
                tvLeaseStartTime.setText(rentalInfor.contract_start);
                tvLeaseEndTime.setText(rentalInfor.contract_end);
            }
            PayrentModifyDataBean.ImageUrl imageUrl = payrentModifyDataBean.imageUrl;
            if (imageUrl != null) {
                // Each image field holds a JSON array string that is parsed into a list; a null
                // result adds nothing, but the grid is still refreshed.
                List<String> contractList = gson.fromJson(imageUrl.lease_contract, new TypeToken<List<String>>() {
                }.getType());
                if (contractList != null) upImageAdapter1.mList.addAll(contractList);
                upImageAdapter1.notifyDataSetChanged();
                List<String> offerList = gson.fromJson(imageUrl.offer_img, new TypeToken<List<String>>() {
                }.getType());
                if (offerList != null) upImageAdapter2.mList.addAll(offerList);
                upImageAdapter2.notifyDataSetChanged();
                List<String> passposrtList = gson.fromJson(imageUrl.passport_img, new TypeToken<List<String>>() {
                }.getType());
                if (passposrtList != null) upImageAdapter3.mList.addAll(passposrtList);
                upImageAdapter3.notifyDataSetChanged();

                List<String> cardList = gson.fromJson(imageUrl.card_img, new TypeToken<List<String>>() {
                }.getType());
                if (cardList != null) upImageAdapter4.mList.addAll(cardList);
                upImageAdapter4.notifyDataSetChanged();
            }
        }
    }


    /**
     * Asks for the camera permission through HiPermission and takes the photo in `onFinish`; a
     * denial or closing the request only logs or does nothing.
     */
    private void applyPermission() {
        List<PermissionItem> permissonItems = new ArrayList<>();
        permissonItems.add(new PermissionItem(Manifest.permission.CAMERA, "照相机", R.drawable.permission_ic_camera));
        HiPermission.create(PayRentHousingInforActivity.this)
                .title(getString(R.string.permission_setting_str))
                .permissions(permissonItems)
                .msg(getString(R.string.permission_explain_str))
                .animStyle(R.style.PermissionAnimModal)
                .style(R.style.PermissionDefaultGreenStyle)
                .checkMutiPermission(new PermissionCallback() {
                    @Override
                    public void onClose() {
                    }

                    @Override
                    public void onFinish() {
                        startTakePhoto();
                    }

                    @Override
                    public void onDeny(String permission, int position) {
                        Log.i(TAG, "onDeny");
                    }

                    @Override
                    public void onGuarantee(String permission, int position) {
                        Log.i(TAG, "onGuarantee");
                    }
                });
    }
}

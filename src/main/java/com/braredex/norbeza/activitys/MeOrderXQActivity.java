/*
 * Loads one order's detail from the server and redraws the whole screen from the response, both on
 * each resume and when a comment, evaluation or photo-share event arrives. initData and
 * onNewIntent read the order id, order type, button-group flag and finish flag from the intent.
 * initView wires the click listeners and starts a separate refund-rule request. firstRequest
 * parses the reply into xqResult and mData, then sets sections, prices and buttons by status,
 * ordertype and sub-orders, with help from invokeInitNeighborhoodMap, getKeyWordView and
 * initOrderStatus. The click handlers read mData to cancel, delete, pay, rate, edit or contact
 * support, either by posting requests and EventBus events or by opening other activities.
 */
package com.braredex.norbeza.activitys;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.Button;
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
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.dialog.TwoChoiceDialog;
import com.braredex.norbeza.events.AddAndDelEvent;
import com.braredex.norbeza.events.FinishActivityEvent;
import com.braredex.norbeza.events.HousingEvalutedEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.RefreshOrderListEvent;
import com.braredex.norbeza.events.RefreshOrderMsgListEvent;
import com.braredex.norbeza.events.ServiceCommentedEvent;
import com.braredex.norbeza.events.SharePhotoEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.BaseData;
import com.braredex.norbeza.model.DingDanXQResult;
import com.braredex.norbeza.model.RefundRule;
import com.braredex.norbeza.model.bean.PayrentInforBean;
import com.braredex.norbeza.model.bean.PayrentModifyDataBean;
import com.braredex.norbeza.model.bean.PointInfo;
import com.braredex.norbeza.utils.JumpDetatilUtil;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.ThirdServiceGridView;
import com.braredex.norbeza.views.ZZFrameLayout;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 留学订单详情
 */
public class MeOrderXQActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.dingdan_name)
    TextView dingdanName;
    @BindView(R.id.dingdan_state)
    TextView dingdanState;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.gridView)
    ThirdServiceGridView gridView;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.scrollView1)
    ScrollView scrollView1;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.dingdan_price)
    TextView dingdanPrice;
    @BindView(R.id.dingdan_type)
    TextView dingdanType;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.phone)
    TextView phone;

    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.dingdan_zuqi)
    TextView dingdanZuqi;
    @BindView(R.id.beizhu)
    TextView beizhu;

    @BindView(R.id.dingdan_num)
    TextView dingdanNum;
    @BindView(R.id.date_commit)
    TextView dateCommit;
    @BindView(R.id.dingjin)
    TextView dingjin;
    @BindView(R.id.yajin)
    TextView yajin;
    @BindView(R.id.daijinquan)
    TextView daijinquan;
    @BindView(R.id.gold)
    TextView gold;
    @BindView(R.id.tuikuan)
    TextView tuikuan;
    @BindView(R.id.previewBtn)
    TextView previewBtn;
    @BindView(R.id.mapBtn)
    TextView mapBtn;
    @BindView(R.id.navigationBtn)
    TextView navigationBtn;
    @BindView(R.id.btnGroup)
    LinearLayout btnGroup;
    @BindView(R.id.zhifu_btn)
    Button zhifuBtn;
    @BindView(R.id.comment_btn)
    Button commentBtn;
    @BindView(R.id.rightBtn)
    ImageButton rightBtn;
    @BindView(R.id.changePrice)
    TextView changePrice;
    @BindView(R.id.gai)
    TextView gai;
    @BindView(R.id.map_thunmbnails)
    BridgeWebView mapView;
    @BindView(R.id.placeholder_neighborhood_map)
    ImageView placeholderNeighborhoodMap;
    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.rl_rent_money)
    RelativeLayout rlRentMoney;
    @BindView(R.id.tv_rent_money)
    TextView tvRentMoney;
    @BindView(R.id.rl_cross_border_fees)
    RelativeLayout rlCrossBorderFees;
    @BindView(R.id.crossfee)
    TextView crossfee;
    @BindView(R.id.tv_cross_border_fees)
    TextView tvCrossBorderFees;
    @BindView(R.id.tv_house_deatil)
    TextView tvHouseDeatil;
    @BindView(R.id.iv_house_type)
    ImageView ivHouseType;
    @BindView(R.id.fuwufei)
    TextView fuwufei;
    @BindView(R.id.tv_check_in_time)
    TextView tvCheckInTime;
    @BindView(R.id.rl_dingjin)
    RelativeLayout rlDingjin;
    @BindView(R.id.rl_yajin)
    RelativeLayout rlYajin;
    @BindView(R.id.rl_daijinquan)
    RelativeLayout rlDaijinquan;
    @BindView(R.id.rl_gold)
    RelativeLayout rlGold;
    @BindView(R.id.rl_service)
    RelativeLayout rlService;
    @BindView(R.id.tv_order_caption)
    TextView tvOrderCaption;
    @BindView(R.id.card_order_info)
    CardView cardOrderInfo;
    @BindView(R.id.ll_need_air)
    LinearLayout llNeedAir;
    @BindView(R.id.need_air_ticket)
    TextView needAirTicket;
    @BindView(R.id.ll_help_service)
    LinearLayout llHelpService;
    @BindView(R.id.ll_advisor_infor)
    LinearLayout llAdvisorInfor;
    @BindView(R.id.rl_advisor_name)
    RelativeLayout rlAdvisorName;
    @BindView(R.id.rl_advisor_phone)
    RelativeLayout rlAdvisorPhone;
    @BindView(R.id.tv_advisor_name)
    TextView tvAdvisorName;
    @BindView(R.id.tv_advisor_phone)
    TextView tvAdvisorPhone;
    @BindView(R.id.rl_qq)
    RelativeLayout rlQq;
    @BindView(R.id.qq)
    TextView qq;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.wechat)
    TextView wechat;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_refund_desc)
    TextView tvRefundDesc;
    /**
     * Order id taken from the "object" extra. It is sent as orderId by the detail, delete, cancel
     * and refund-rule requests and handed on to the refund, edit and pay-rent screens.
     */
    private String orderId;
    /**
     * Last parsed detail response. It stays null until firstRequest's listener has parsed one, and
     * invokeInitNeighborhoodMap, initOrderStatus and the support dialog read its data field
     * directly.
     */
    private DingDanXQResult xqResult;
    /**
     * Number format built in initView. It is used for the rent amount and the total on
     * rent-payment orders, so those two values show thousands separators and exactly two decimals.
     */
    public DecimalFormat mDecimalFormat;
    /**
     * Controls btnGroup visibility. It is read from the "object2" extra with true as the default,
     * and applied both in initView and again after every successful detail response.
     */
    private boolean isShow = true;
    /**
     * Order type from the "object1" extra. It goes into the detail request and is compared as a
     * string literal in getRefoundDesc, in the status "6" button rule and in initOrderStatus,
     * separately from mData.ordertype.
     */
    private String orderType;

    /**
     * Refund rule text filled by getRefoundDesc. It stays null until that request succeeds for a
     * supported order type, and is forwarded to the refund screen as "payrent_refund_desc".
     */
    private String refoundDesc;
    @BindView(R.id.btn_pay_rent)
    Button btnPayRent;
    /**
     * The data part of xqResult, assigned only when the response code is 0. The click handlers,
     * the map helper and initOrderStatus all read it, so they assume a successful load has
     * happened.
     */
    private DingDanXQResult.DataEntity mData;
    @BindView(R.id.tv_pay_rent)
    TextView tvPayRent;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.ll_service_pay_rent)
    LinearLayout llServicePayRent;
    @BindView(R.id.ll_payrent_order)
    LinearLayout llPayrentOrder;
    @BindView(R.id.tv_payrent_amount)
    TextView tvPayrentAmount;
    @BindView(R.id.tv_payrent_fee)
    TextView tvPayrentFee;
    @BindView(R.id.tv_payrent_total_amount)
    TextView tvPayrentTotalAmount;
    @BindView(R.id.tv_payrent_order_creattime)
    TextView tvPayrentOrderCreattime;
    @BindView(R.id.ll_seperate)
    LinearLayout llSeperate;

    @BindView(R.id.ll_navigationBtn)
    LinearLayout llNavigationBtn;
    @BindView(R.id.ll_order_status)
    LinearLayout llOrderStatus;
    @BindView(R.id.ll_nomal_order)
    LinearLayout llNomalOrder;
    @BindView(R.id.ll_payrent_infor)
    LinearLayout llPayrentInfor;
    @BindView(R.id.tv_full_fee)
    TextView tvFullFee;
    @BindView(R.id.price_detail_layout)
    LinearLayout priceDetailLayout;
    @BindView(R.id.ll_payee_infor)
    LinearLayout llPayeeInfor;
    @BindView(R.id.ll_payee_user_name)
    LinearLayout llPayeeUserName;
    @BindView(R.id.tv_payee_username)
    TextView tvPayeeUsername;
    @BindView(R.id.ll_payee_user_phone)
    LinearLayout llPayeeUserPhone;
    @BindView(R.id.tv_payee_userphone)
    TextView tvPayeeUserphone;
    @BindView(R.id.ll_payee_user_email)
    LinearLayout llPayeeUserEmail;
    @BindView(R.id.tv_payee_useremail)
    TextView tvPayeeUseremail;
    @BindView(R.id.ll_payrent_supplement)
    LinearLayout llPayrentSupplement;
    @BindView(R.id.tv_payrent_supplement)
    TextView tvPayrentSupplement;
    @BindView(R.id.ll_payee_user_infor)
    LinearLayout llPayeeUserInfor;
    @BindView(R.id.tv_payee_name)
    TextView tvPayeeName;
    @BindView(R.id.ll_checkin_user_infor)
    LinearLayout llCheckinUserInfor;
    @BindView(R.id.tv_checkin_chinesename)
    TextView tvCheckinChinesename;
    @BindView(R.id.tv_checkin_englishname)
    TextView tvCheckinEnglishname;
    @BindView(R.id.tv_checkin_cardnum)
    TextView tvCheckinCardnum;
    @BindView(R.id.tv_checkin_passpornum)
    TextView tvCheckinPasspornum;
    @BindView(R.id.tv_checkin_schoolname)
    TextView tvCheckinSchoolname;
    @BindView(R.id.tv_checkin_phone)
    TextView tvCheckinPhone;
    @BindView(R.id.tv_checkin_email)
    TextView tvCheckinEmail;
    @BindView(R.id.ll_payer_infor)
    LinearLayout llPayerInfor;
    @BindView(R.id.tv_payer_name)
    TextView tvPayerName;
    @BindView(R.id.tv_payer_phone)
    TextView tvPayerPhone;
    @BindView(R.id.tv_payer_email)
    TextView tvPayerEmail;
    @BindView(R.id.rl_insurence)
    RelativeLayout rlInsurence;
    @BindView(R.id.tv_insured_name)
    TextView tvInsuredName;
    @BindView(R.id.tv_insured_num)
    TextView tvInsuredNum;
    @BindView(R.id.rl_order_id)
    RelativeLayout rlOrderId;
    @BindView(R.id.service_fee_currency)
    TextView serviceFeeCurrency;
    @BindView(R.id.ll_seperate_view)
    LinearLayout llSeperateView;
    @BindView(R.id.rl_cmbkb_pay)
    RelativeLayout rlCmbkbPay;
    @BindView(R.id.cmbkb_pay)
    TextView cmbkbPay;
    @BindView(R.id.rl_deposit_full_fee)
    RelativeLayout rlDepositFullFee;
    @BindView(R.id.tv_deposit_full_fee)
    TextView tvDepositFullFee;
    @BindView(R.id.ll_refund_desc)
    LinearLayout llRefundDesc;
    @BindView(R.id.coupon_currency_price)
    TextView couponCurrencyPrice;
    @BindView(R.id.tv_coupon_fees)
    TextView tvCouponFees;
    @BindView(R.id.rl_coupon_fees)
    RelativeLayout rlCouponFees;
    @BindView(R.id.tv_coupon_currency_fees)
    TextView tvCouponCurrencyFees;
    @BindView(R.id.tv_limits_tips)
    TextView tvLimitsTips;
    @BindView(R.id.tv_dingjin)
    TextView tvDingjin;
    @BindView(R.id.textView21)
    TextView textView21;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    /**
     * Changed only when the intent carries an "isFinish" extra. When true, leaving through the
     * back button or the back key posts FinishActivityEvent, and the back button also opens
     * MyOrderActivity.
     */
    private boolean isFinish = false;


    /**
     * Written by getKeyWordView for every sub-order of ordertype "10" and read by it for the other
     * sub-orders, so its value depends on the order in which rows are built. The status "1" button
     * choice in firstRequest reads whatever the last row left behind, and nothing resets it
     * between responses.
     */
    private boolean isPay = true; //订单详情中是否付过款
    /**
     * Layout resource handed to the base class for this screen; every bound view id above must
     * exist in it.
     */
    @Override
    protected int getLayoudId() {
        return R.layout.activity_liuxue_ddxq;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Title text shown for this screen, taken from the order_detail string resource.
     */
    @Override
    public String getTitleString(){
        return getString(R.string.order_detail);
    }



    /**
     * Reads the launch extras. "object2" falls back to true when missing, and isFinish keeps its
     * current value (false at construction) unless the "isFinish" extra is present.
     */
    @Override
    public void initData() {
        if(getIntent()!=null) {
            orderId = getIntent().getStringExtra("object");
            orderType = getIntent().getStringExtra("object1");
            isShow = getIntent().getBooleanExtra("object2", true);
            if (getIntent().hasExtra("isFinish")){
                isFinish = getIntent().getBooleanExtra("isFinish", false);
            }
        }
    }

    /**
     * Handles a new launch while this activity already exists. It stores the new intent and
     * reloads the same extras as initData; the detail is requested again on the resume that
     * follows.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this call getIntent would still return the first launch intent, and the old
        // order id and type would be read back below.
        setIntent(intent);
        if(getIntent()!=null) {
            orderId = getIntent().getStringExtra("object");
            orderType = getIntent().getStringExtra("object1");
            isShow = getIntent().getBooleanExtra("object2", true);
            if (getIntent().hasExtra("isFinish")){
                isFinish = getIntent().getBooleanExtra("isFinish", false);
            }

        }
    }

    /**
     * Posts orderId and orderType to the order-detail endpoint. On success it rebuilds every
     * section from the parsed result; mState is passed to showNetError both when parsing or
     * drawing throws and when the network call fails.
     */
    @Override
    public void firstRequest(int mState) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("orderType", orderType);
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.rentorder.example/v6.5/index.php/wechatapp/House/orderDetail", map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {
                LogUtils.v(json.toString());
                try {
                    // Gson maps the reply into DingDanXQResult. Any exception here or anywhere in
                    // the drawing below, such as a null nested object or a non-numeric price,
                    // falls to the catch, which shows the JSON-error toast and the network-error
                    // state.
                    xqResult = new Gson().fromJson(json.toString(), DingDanXQResult.class);
                    // Code 0 means success; any other code only shows the server's message in a
                    // toast and leaves the previous screen contents as they were.
                    if (xqResult.code == 0) {
                        mData = xqResult.data;
                        // The split-payment list is used only when there is at least one sub-order
                        // and the order status is not "3". Otherwise the single order-status block
                        // and the order-id row are shown instead.
                        if (mData.payrent_sub_orders != null && mData.payrent_sub_orders.size() != 0&& !mData.status.equals("3")){
                            llSeperate.setVisibility(View.VISIBLE);

                            llOrderStatus.setVisibility(View.GONE);
                            // The limits tip, which links to the payment introduction page, is
                            // shown only for ordertype "9".
                            if(mData.ordertype.equals("9")){
                                tvLimitsTips.setVisibility(View.VISIBLE);
                            } else {
                                tvLimitsTips.setVisibility(View.GONE);
                            }

                            // Old rows must be cleared because this handler runs again on every
                            // resume and every event-driven refresh; without this, each reload
                            // would append another full set of sub-order rows.
                            llSeperateView.removeAllViews();
                            // Rows are numbered from 1, because i is incremented before use: three
                            // sub-orders get the labels "1", "2" and "3".
                            int i = 0;
                            for (DingDanXQResult.DataEntity. SepereteData sepereteData : mData.payrent_sub_orders){

                                i++;
                                View view = getKeyWordView(sepereteData, i+"");
                                llSeperateView.addView(view);
                            }

                            // The refund-policy block appears only for an unpaid (status "1")
                            // order of ordertype "9" that also has sub-orders.
                            if (TextUtils.equals(mData.status,"1")&&mData.ordertype.equals("9")){
                                llRefundDesc.setVisibility(View.VISIBLE);
                            } else {
                                llRefundDesc.setVisibility(View.GONE);
                            }


                            // The order-id row is hidden here because each sub-order row shows its
                            // own order number.
                            rlOrderId.setVisibility(View.GONE);
                        } else {
                            llRefundDesc.setVisibility(View.GONE);
                            llSeperate.setVisibility(View.GONE);
                            llOrderStatus.setVisibility(View.VISIBLE);
                            rlOrderId.setVisibility(View.VISIBLE);
                        }

                        //付款人信息
                        tvPayerName.setText(mData.pay_username);
                        // Country code and number are joined with one space, so country code "86"
                        // and number "123456" show as "86 123456".
                        tvPayerPhone.setText(mData.pay_countrycode+" "+mData.pay_phone);
                        tvPayerEmail.setText(mData.pay_email);

                        //收款人信息
                        if (mData.payrent_bank_info!=null){
                            DingDanXQResult.DataEntity.PayrentBankInfor payrentBankInfor = mData.payrent_bank_info;
                            llPayeeInfor.setVisibility(View.VISIBLE);
                            tvPayeeName.setText(payrentBankInfor.landlord_name);
                            if (!StringUtils.isKong(payrentBankInfor.payee_username)){
                                llPayeeUserName.setVisibility(View.VISIBLE);
                                tvPayeeUsername.setText(payrentBankInfor.payee_username);
                            } else {
                                llPayeeUserName.setVisibility(View.GONE);
                            }

                            if (!StringUtils.isKong(payrentBankInfor.payee_phonenumber)){
                                llPayeeUserPhone.setVisibility(View.VISIBLE);
                                tvPayeeUserphone.setText(payrentBankInfor.payee_countrycode +" "+ payrentBankInfor.payee_phonenumber);

                            } else {
                                llPayeeUserPhone.setVisibility(View.GONE);
                            }

                            if (!StringUtils.isKong(payrentBankInfor.payee_email)){
                                llPayeeUserEmail.setVisibility(View.VISIBLE);
                                tvPayeeUseremail.setText(payrentBankInfor.payee_email);
                            } else {
                                llPayeeUserEmail.setVisibility(View.GONE);
                            }
                        } else {
                            llPayeeInfor.setVisibility(View.GONE);
                        }

                        //代租入住人信息
                        if (mData.payrent_info!=null){
                            DingDanXQResult.DataEntity.PayRentInfor payRentInfor = mData.payrent_info;
                            llCheckinUserInfor.setVisibility(View.VISIBLE);

                            tvCheckinChinesename.setText(payRentInfor.chinese_username);
                            tvCheckinEnglishname.setText(payRentInfor.english_username);
                            tvCheckinCardnum.setText(payRentInfor.card_number);
                            tvCheckinPasspornum.setText(payRentInfor.passport_number);
                            tvCheckinSchoolname.setText(payRentInfor.school_name);
                            tvCheckinPhone.setText(payRentInfor.country_code + " "+payRentInfor.phone_number);
                            tvCheckinEmail.setText(payRentInfor.email);
                        } else {
                            llCheckinUserInfor.setVisibility(View.GONE);
                        }

                        //租金相关数据
                        if (mData.currency_info!=null&&mData.ordertype.equals("9")){
                            DingDanXQResult.DataEntity.CurrencyInfoEntity currency_info = mData.currency_info;
                            llPayrentInfor.setVisibility(View.VISIBLE);
                            if (mData.house_price!=null) {
                                tvPayrentAmount.setText(currency_info.sign + mDecimalFormat.format(Double.valueOf(mData.house_price)));
                            }
                            tvPayrentFee.setText(currency_info.sign + currency_info.currency_fee);

                            tvFullFee.setText(currency_info.sign + currency_info.full_account_currency_fee);

                            // Fake bold makes the total stand out without changing the typeface;
                            // the amount is numeric, so it goes through the shared decimal format.
                            tvPayrentTotalAmount.getPaint().setFakeBoldText(true);
                            tvPayrentTotalAmount.setText(currency_info.sign + mDecimalFormat.format(currency_info.currency_amount));
                            // Both the RMB coupon amount and its foreign-currency equivalent are
                            // shown in this breakdown whenever coupon_price is not empty.
                            if (!StringUtils.isKong(mData.coupon_price)){
                                rlCouponFees.setVisibility(View.VISIBLE);
                                tvCouponFees.setText("-¥" + mData.coupon_price);
                                tvCouponCurrencyFees.setText(getString(R.string.str_reduce_voucher_amount, currency_info.sign + currency_info.coupon_currency_price));
                            } else {
                                rlCouponFees.setVisibility(View.GONE);
                            }
                        } else {
                            llPayrentInfor.setVisibility(View.GONE);
                        }

                        tvPayrentOrderCreattime.setText(getString(R.string.text1_activity_liuxue_ddxq) + "：" + mData.createtime);

                        // The insured row needs insData with both cardType and cardNum present.
                        // The name is shown only when both surname and given name exist, joined
                        // with no separator.
                        if (mData.insData!=null&&!StringUtils.isKong(mData.insData.cardType)&&!StringUtils.isKong(mData.insData.cardNum)){
                            rlInsurence.setVisibility(View.VISIBLE);
                            if (!StringUtils.isKong(mData.insData.surname) && !StringUtils.isKong(mData.insData.givenname)){
                                tvInsuredName.setText(mData.insData.surname + mData.insData.givenname);
                            }
                            // Card type "1" is labelled as an identity card and "2" as a passport;
                            // any other type shows both labels joined by a slash and no number.
                            if (StringUtils.isEquals(mData.insData.cardType,"1")){
                                tvInsuredNum.setText(getString(R.string.identity_card)+":" + mData.insData.cardNum);
                            } else if (StringUtils.isEquals(mData.insData.cardType,"2")){
                                tvInsuredNum.setText(getString(R.string.passport)+":" + mData.insData.cardNum);
                            } else {
                                tvInsuredNum.setText(getString(R.string.identity_card)+"/"+getString(R.string.passport));
                            }
                        } else {
                            rlInsurence.setVisibility(View.GONE);
                        }

                        // A hidden_address of 1 removes the navigation entry. The map helper can
                        // still set its listeners, but the button is not visible.
                        if (mData.hidden_address==1){
                            llNavigationBtn.setVisibility(View.GONE);
                        } else {
                            llNavigationBtn.setVisibility(View.VISIBLE);
                        }


                        // This must run after mData has been assigned, because the helper reads
                        // coordinates from both xqResult.data and mData.
                        invokeInitNeighborhoodMap();
                        btnGroup.setVisibility(isShow?View.VISIBLE:View.GONE);

                        // The status description is copied into a SpannableStringBuilder so that
                        // single characters can be styled.
                        if (!StringUtils.isKong(mData.status_desc)){
                            tvOrderCaption.setVisibility(View.VISIBLE);
                            ColorStateList textColor = ColorStateList.valueOf(getResources().getColor(R.color.uz_txt_red));
                            char[] chars = mData.status_desc.toCharArray();
                            SpannableStringBuilder textSpan = new SpannableStringBuilder(mData.status_desc);
                            // 状态描述中的数字加粗、放大并标红
                            for (int i=0;i<chars.length;i++){
                                if (isNum(String.valueOf(chars[i]))){
                                    TextAppearanceSpan AppearanceSpan;
                                    AppearanceSpan = new TextAppearanceSpan(null, Typeface.BOLD, 44, textColor, null);
                                    textSpan.setSpan(AppearanceSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                            tvOrderCaption.setText(textSpan);
                        } else {
                            tvOrderCaption.setVisibility(View.GONE);
                        }

                        // The third-party service grid is filled from service_menus. With no
                        // entries the whole help section is hidden; with entries its visibility is
                        // left to initOrderStatus.
                        if (mData.service_menus!=null&&mData.service_menus.size()!=0){
                            List<DingDanXQResult.DataEntity.ServiceMen> list = mData.service_menus;
                            gridView.setAdapter(new ThridServiceGridViewAdapter(list));
                        } else {
                            llHelpService.setVisibility(View.GONE);
                        }

                        // Ordertypes "2" and "4" swap in the rent-house icon; other types keep the
                        // layout's default image.
                        if (mData.ordertype.equals("2") ||mData.ordertype.equals("4")){
                            ivHouseType.setImageResource(R.drawable.icon_rent_house);
                        }

                        // The advisor block is hidden only when both name and phone are empty;
                        // after that, each of the two rows is shown or hidden on its own.
                        if (StringUtils.isKong(mData.sf_user_name)&&StringUtils.isKong(mData.sf_user_phone)){
                            llAdvisorInfor.setVisibility(View.GONE);
                        } else {
                            llAdvisorInfor.setVisibility(View.VISIBLE);
                        }

                        if (!StringUtils.isKong(mData.sf_user_name)){
                            rlAdvisorName.setVisibility(View.VISIBLE);
                            tvAdvisorName.setText(mData.sf_user_name);
                        } else {
                            rlAdvisorName.setVisibility(View.GONE);
                        }

                        if (!StringUtils.isKong(mData.sf_user_phone)){
                            rlAdvisorPhone.setVisibility(View.VISIBLE);
                            tvAdvisorPhone.setText(mData.sf_user_phone);
                        } else {
                            rlAdvisorPhone.setVisibility(View.GONE);
                        }

                        if (!StringUtils.isKong(mData.qq)){
                            rlQq.setVisibility(View.VISIBLE);
                            qq.setText(mData.qq);
                        } else {
                            rlQq.setVisibility(View.GONE);
                        }

                        if (!StringUtils.isKong(mData.wechat)){
                            rlWechat.setVisibility(View.VISIBLE);
                            wechat.setText(mData.wechat);
                        } else {
                            rlWechat.setVisibility(View.GONE);
                        }


                        // The title falls back from housename to title, and then to an empty
                        // string, so text from an earlier load is not left behind.
                        if (!StringUtils.isKong(mData.housename)) {
                            name.setText(mData.housename);
                        } else {
                            if (!StringUtils.isKong(mData.title)) {
                                name.setText(mData.title);
                            } else {
                                name.setText("");
                            }
                        }
                        name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        address.setText(mData.address);
                        // When show_foreign_currency is 1 the price uses currency_info.sign and
                        // currency_amount; otherwise it uses "¥" and amount. initOrderStatus and
                        // the price-change block further down can still overwrite this text.
                        dingdanPrice.setText((mData.show_foreign_currency == 1?mData.currency_info.sign : "¥") + (mData.show_foreign_currency == 1?mData.currency_info.currency_amount:mData.amount));
                        dingdanPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        // Only the exact value "1" counts as needing an air ticket. The text is
                        // still set when the row is hidden, so it is correct if the row is shown
                        // again.
                        if (TextUtils.equals("1",mData.need_airticket)){
                            llNeedAir.setVisibility(View.VISIBLE);
                            needAirTicket.setText(getString(R.string.need));

                        } else {
                            llNeedAir.setVisibility(View.GONE);
                            needAirTicket.setText(getString(R.string.not_need));
                        }

                        // payid wins over opp_sf_id. If both are empty the text from the previous
                        // load stays. The copy button applies the same order of preference.
                        if (!StringUtils.isKong(mData.payid)){
                            dingdanNum.setText(getString(R.string.order_number)+mData.payid);
                        } else if (!StringUtils.isKong(mData.opp_sf_id)){
                            dingdanNum.setText(getString(R.string.advisory_str8)+mData.opp_sf_id);
                        }

                        // 显示房型标题
                        if(!TextUtils.isEmpty(mData.roomtitle)){
                            dingdanType.setVisibility(View.VISIBLE);
                            dingdanType.setText(getString(R.string.text3_activity_liuxue_ddxq)+ mData.roomtitle);
                        }else{
                            dingdanType.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(mData.username)) {
                            username.setText(mData.username);
                        }
                        // The lease line reads "datefrom--dateto" followed by two spaces and the
                        // date field.
                        dingdanZuqi.setText(mData.datefrom + "--" + mData.dateto + "  " + mData.date);
                        tvCheckInTime.setVisibility(View.VISIBLE);
                        tvCheckInTime.setText(getString(R.string.orderlist_str4)+mData.datefrom + "--" + mData.dateto);
                        phone.setText(mData.countrycode + " " + mData.phonenumber);
                        if (!TextUtils.isEmpty(mData.email)) {
                            email.setText(mData.email);
                        } else {
                            // With no email the row shows a placeholder string rather than being
                            // hidden.
                            email.setText(getString(R.string.text4_activity_liuxue_ddxq));
                        }
                        if (!StringUtils.isKong(mData.notes)){
                            beizhu.setText(mData.notes);
                            beizhu.setVisibility(View.VISIBLE);
                        } else {
                            beizhu.setVisibility(View.GONE);
                        }

                        // This follows the same currency choice as the main price: a foreign sign
                        // with currency_deposit when show_foreign_currency is 1, otherwise "¥"
                        // with deposit.
                        dingjin.setText((mData.show_foreign_currency == 1? mData.currency_info.sign: "¥") + (mData.show_foreign_currency == 1? mData.currency_info.currency_deposit : mData.deposit));
                        // For statuses "11" to "15" the label changes to a different resource
                        // string, and the extra yajin row appears only when cash_pledge is
                        // non-empty and not exactly the text "0.00".
                        if (mData.status.equals("11") || mData.status.equals("12") ||  mData.status.equals("13")  ||  mData.status.equals("14") || mData.status.equals("15")){
                            tvDingjin.setText(getString(R.string.constant15_YulanFanyuanActivity));
                            if (!StringUtils.isKong(mData.cash_pledge)&&!mData.cash_pledge.equals("0.00")){
                                rlYajin.setVisibility(View.VISIBLE);
                                yajin.setText("¥"+mData.cash_pledge);
                            } else {
                                rlYajin.setVisibility(View.GONE);
                            }

                        } else {
                            tvDingjin.setText(getString(R.string.deposit));
                            rlYajin.setVisibility(View.GONE);
                        }

                        // 订单优惠券
                        if (!StringUtils.isKong(mData.coupon_price)&&!mData.coupon_price.equals("0.00")) {
                            rlDaijinquan.setVisibility(View.VISIBLE);
                            daijinquan.setText("-¥" + mData.coupon_price);
                        } else {
                            rlDaijinquan.setVisibility(View.GONE);
                        }

                        //服务费
                        if (!StringUtils.isKong(mData.service_amount)&&!mData.service_amount.equals("0.00")) {
                            rlService.setVisibility(View.VISIBLE);
                            fuwufei.setText("¥" + mData.service_amount);

                            if (mData.currency_info != null && mData.currency_info.currency_service_amount > 0) {
                                serviceFeeCurrency.setVisibility(View.VISIBLE);
                                //外币服务费
                                serviceFeeCurrency.setText(getString(R.string.currency_fee_describe, mData.currency_info.sign + " " + mData.currency_info.currency_service_amount));

                                if (!StringUtils.isKong(mData.currency_info.coupon_currency_price)) {
                                    couponCurrencyPrice.setVisibility(View.VISIBLE);
                                    couponCurrencyPrice.setText(getString(R.string.str_reduce_voucher_amount,mData.currency_info.sign + mData.currency_info.coupon_currency_price));
                                } else {
                                    couponCurrencyPrice.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            rlService.setVisibility(View.GONE);
                        }

                        // 订单中是否使用了金币抵扣
                        if (!StringUtils.isKong(mData.goldcoin_number)&&!mData.goldcoin_number.equals("0.00")&&!mData.goldcoin_number.equals("0")) {
                            rlGold.setVisibility(View.VISIBLE);
                            if (mData.status.equals("2")&&mData.paytype.equals("11")){
                                gold.setText("-" + mData.sign + mData.currency_goldcoin_fees);
                            } else {
                                gold.setText("-¥" + mData.goldcoin_number);
                            }
                        } else {
                            rlGold.setVisibility(View.GONE);
                        }
                        //非代付租金订单显示全款费用
                        if (!mData.ordertype.equals("9")) {
                            if (!StringUtils.isKong(mData.currency_info.full_account_currency_fee)) {
                                rlDepositFullFee.setVisibility(View.VISIBLE);
                                tvDepositFullFee.setText(mData.currency_info.sign + mData.currency_info.full_account_currency_fee);

                            } else {
                                rlDepositFullFee.setVisibility(View.GONE);
                            }
                        }

                        //招行金卡支付状况
                        if (StringUtils.isKong(mData.cmbdiscount)&&mData.cmb_discount_amount <= 0) {
                            rlCmbkbPay.setVisibility(View.GONE);
                        } else if (StringUtils.isEquals(mData.ispaied,"0")) {
                            rlCmbkbPay.setVisibility(View.GONE);
                        } else if (StringUtils.isEquals(mData.ispaied,"1")) {
                            rlCmbkbPay.setVisibility(View.VISIBLE);
                            cmbkbPay.setText("-¥"+mData.cmb_discount_amount);
                        }

                        dateCommit.setText(mData.createtime);
                        //房源标题下显示改价信息
                        if (mData.change_price != null && !TextUtils.isEmpty(mData.change_price.from_price) && !TextUtils.isEmpty(mData.change_price.to_price)) {
                            changePrice.setVisibility(View.VISIBLE);
                            changePrice.setText("¥" + mData.change_price.to_price);
                            changePrice.setTextColor(getResources().getColor(R.color.uz_txt_red));

                            // 当订单中价格发生变化，价格前多出一个改字，同时价格有删除线
                            dingdanPrice.setTextColor(getResources().getColor(R.color.uz_txt_title));
                            dingdanPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            dingdanPrice.setText("¥" + mData.change_price.from_price);
                            gai.setVisibility(View.VISIBLE);
                        }

                        // 先隐藏所有操作按钮，再按订单状态显示
                        zhifuBtn.setVisibility(View.GONE);
                        commentBtn.setVisibility(View.GONE);
                        tuikuan.setVisibility(View.GONE);
                        delete.setVisibility(View.GONE);
                        cancel.setVisibility(View.GONE);

                        // Only these status branches switch buttons back on. With status "1" and
                        // sub-orders, a non-"9" order shows refund when isPay is true and cancel
                        // when it is false; an order without sub-orders shows the pay button.
                        if (TextUtils.equals(mData.status, "1")) {
                            cancel.setVisibility(View.VISIBLE);
                            if (mData.payrent_sub_orders != null && mData.payrent_sub_orders.size() != 0){
                                if (!mData.ordertype.equals("9")) {
                                    if (isPay){
                                        tuikuan.setVisibility(View.VISIBLE);
                                        cancel.setVisibility(View.GONE);
                                    } else {
                                        tuikuan.setVisibility(View.GONE);
                                        cancel.setVisibility(View.VISIBLE);
                                    }
                                }
                                zhifuBtn.setVisibility(View.GONE);
                            } else {
                                zhifuBtn.setVisibility(View.VISIBLE);
                            }
                        } else if (TextUtils.equals(mData.status, "2")) {
                            tuikuan.setVisibility(View.VISIBLE);
                        } else if(TextUtils.equals(mData.status, "3")){
                            delete.setVisibility(View.VISIBLE);
                        } else if (TextUtils.equals(mData.status, "4")) {
                            delete.setVisibility(View.VISIBLE);
                        } else if (TextUtils.equals(mData.status, "5")) {
                            tuikuan.setVisibility(View.VISIBLE);
                        } else if (TextUtils.equals(mData.status, "6")) {
                            // This uses orderType from the intent, not mData.ordertype. A type "9"
                            // order with sub-orders is paid row by row, so the main pay button is
                            // hidden while cancel stays available.
                            if (orderType.equals("9")&&mData.payrent_sub_orders != null && mData.payrent_sub_orders.size() != 0){
                                zhifuBtn.setVisibility(View.GONE);
                            }else {
                                zhifuBtn.setVisibility(View.VISIBLE);
                            }
                            cancel.setVisibility(View.VISIBLE);
                        } else if (TextUtils.equals(mData.status, "7")) {
                            delete.setVisibility(View.VISIBLE);
                        } else if (TextUtils.equals(mData.status, "9")) {
                            delete.setVisibility(View.VISIBLE);
                        } else if (TextUtils.equals(mData.status, "10")) {
                        }
                        // The rating button appears only when is_comments is exactly "1".
                        if (!StringUtils.isKong(mData.is_comments)){
                            if (mData.is_comments.equals("1")){
                                commentBtn.setVisibility(View.VISIBLE);
                                commentBtn.setText(getString(R.string.advisory_str12));
                            } else {
                                commentBtn.setVisibility(View.GONE);
                            }
                        } else {
                            commentBtn.setVisibility(View.GONE);
                        }

                        // This runs after the button rules above, so its pay-rent branches can
                        // hide or show zhifuBtn, commentBtn and btnPayRent again and have the
                        // final word.
                        initOrderStatus(dingdanState,tvOrderCaption,llHelpService);
                        // Both statuses must be non-null for this check to run. Payment is
                        // disabled when house_status is set and is not "2", or when rent_status is
                        // "1". If either is null, zhifuBtn keeps its previous enabled state.
                        if (mData.house_status!=null&&mData.rent_status!=null){
                            if ((!StringUtils.isEmpty(mData.house_status)&&!mData.house_status.equals("2"))||mData.rent_status.equals("1")){
                                zhifuBtn.setEnabled(false);
                            } else {
                                zhifuBtn.setEnabled(true);
                            }
                        }

                        // The support button becomes visible and clickable only after a successful
                        // load, so its dialog can read xqResult.
                        rightBtn.setOnClickListener(MeOrderXQActivity.this);
                        rightBtn.setVisibility(View.VISIBLE);

                        // Scrolls to the top so a reload does not leave the view partway down the
                        // newly filled page.
                        scrollView1.scrollTo(0,0);

                        // For ordertype "9", hid "0" selects the rent-payment layout without the
                        // house card, and any other hid keeps the card. All other ordertypes use
                        // the normal layout.
                        if (mData.ordertype.equals("9")){
                            if (mData.hid.equals("0")){
                                llNomalOrder.setVisibility(View.GONE);
                                llPayrentOrder.setVisibility(View.VISIBLE);
                                cardOrderInfo.setVisibility(View.GONE);
                                int payRentType = 0;

                                // 来源为1时不显示收款人用户信息
                                if (mData.payrent_bank_info.source.equals("1")){
                                    llPayeeUserInfor.setVisibility(View.GONE);
                                    payRentType = 1;
                                } else {
                                    // 其他来源：
                                    // 1、国家id为49时不显示
                                    // 2、收款人用户名、手机号和邮箱都为空时不显示，否则显示收款人用户信息
                                    payRentType = 2;
                                    if(mData.country_id.equals("49")){
                                        llPayeeUserInfor.setVisibility(View.GONE);
                                    } else if (StringUtils.isKong(mData.payrent_bank_info.payee_username)
                                            && StringUtils.isKong(mData.payrent_bank_info.payee_phonenumber)
                                            && StringUtils.isKong(mData.payrent_bank_info.payee_email)){
                                        llPayeeUserInfor.setVisibility(View.GONE);
                                    } else {
                                        llPayeeUserInfor.setVisibility(View.VISIBLE);
                                    }
                                }

                                // The supplement link appears only when payrent_info.status is
                                // "2". check_fail_type "1" asks for corrected details and "2" asks
                                // for more money; any other type hides the link.
                                if (mData.payrent_info!=null){
                                    if (mData.payrent_info.status.equals("2")){
                                        if (mData.payrent_info.check_fail_type.equals("1")){
                                            llPayrentSupplement.setVisibility(View.VISIBLE);
                                            tvPayrentSupplement.setText(R.string.payrent_order_detail_edit_data_str);
                                        } else if (mData.payrent_info.check_fail_type.equals("2")){
                                            llPayrentSupplement.setVisibility(View.VISIBLE);
                                            tvPayrentSupplement.setText(R.string.payrent_order_detail_supple_money_str);
                                        } else {
                                            llPayrentSupplement.setVisibility(View.GONE);
                                        }

                                        // The anonymous listener below can only capture an
                                        // effectively final local, so payRentType is copied here.
                                        int finalPayRentType = payRentType;
                                        tvPayrentSupplement.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // check_fail_type is read again at click time, so
                                                // the branch taken follows the mData present when
                                                // the user taps, not when the listener was set.
                                                if (mData.payrent_info.check_fail_type.equals("1")){ //修改信息
                                                    // The edit screen receives every field of the
                                                    // current order as a prefilled
                                                    // PayrentModifyDataBean, which is serialised to JSON
                                                    // under "modifyJson".
                                                    PayrentModifyDataBean bean = new PayrentModifyDataBean();
                                                    PayrentModifyDataBean.ChekchInPeopleInfo chekchInPeopleInfo = bean.getChekchInPeopleInfo();
                                                    chekchInPeopleInfo.ch_name = mData.payrent_info.chinese_username;
                                                    chekchInPeopleInfo.en_name = mData.payrent_info.english_username;
                                                    chekchInPeopleInfo.id_no = mData.payrent_info.card_number;
                                                    chekchInPeopleInfo.passport_no = mData.payrent_info.passport_number;
                                                    chekchInPeopleInfo.school = mData.payrent_info.school_name;
                                                    chekchInPeopleInfo.phone_code = mData.payrent_info.country_code;
                                                    chekchInPeopleInfo.phone = mData.payrent_info.phone_number;
                                                    chekchInPeopleInfo.email = mData.payrent_info.email;

                                                    PayrentModifyDataBean.PayerInfor payerInfor = bean.getPayerInfor();;
                                                    payerInfor.name = mData.pay_username;
                                                    payerInfor.phone_code = mData.pay_countrycode;
                                                    payerInfor.phone = mData.pay_phone;
                                                    payerInfor.email = mData.pay_email;

                                                    PayrentModifyDataBean.RentalInfor rentalInfor = bean.getRentalInfor();
                                                    rentalInfor.addr_detail = mData.payrent_info.address;
                                                    rentalInfor.room_num = mData.payrent_info.room_number;
                                                    rentalInfor.zipcode = mData.payrent_info.zipcode;
                                                    rentalInfor.contract_start = mData.payrent_info.lease_starttime;
                                                    rentalInfor.contract_end = mData.payrent_info.lease_endtime;

                                                    PayrentModifyDataBean.ImageUrl imageUrl = bean.getImageUrl();
                                                    imageUrl.lease_contract = mData.payrent_info.lease_contract;
                                                    imageUrl.card_img = mData.payrent_info.card_img;
                                                    imageUrl.offer_img = mData.payrent_info.offer_img;
                                                    imageUrl.passport_img = mData.payrent_info.passport_img;

                                                    PayrentModifyDataBean.CurrencyInfor currencyInfor = bean.getCurrencyInfor();
                                                    // Numeric currency values are turned into strings by
                                                    // concatenating "" so they fit the bean's string
                                                    // fields.
                                                    currencyInfor.currency_amount = mData.currency_info.currency_amount+"";
                                                    currencyInfor.sign = mData.currency_info.sign;
                                                    currencyInfor.currency_fee = mData.currency_info.currency_fee + "";
                                                    currencyInfor.house_price = mData.house_price;
                                                    currencyInfor.full_account_currency_fee = mData.currency_info.full_account_currency_fee + "";
                                                    // The coupon fields are filled only when
                                                    // coupon_price is non-empty: the RMB value gets a
                                                    // "¥" prefix and the foreign value gets the order's
                                                    // sign.
                                                    if (!StringUtils.isKong(mData.coupon_price)) {
                                                        currencyInfor.coupon_price = "¥"+ mData.coupon_price;
                                                        currencyInfor.coupon_currency_price =  mData.currency_info.sign+ mData.currency_info.coupon_currency_price + "";
                                                    }

                                                    // Payee bank details are copied only for payRentType
                                                    // 2. For source "1" they are left unset, and
                                                    // countryId is not sent either.
                                                    if (finalPayRentType ==2){
                                                        PayrentModifyDataBean.PayrentBankInfor bankInfor = bean.getBankInfor();
                                                        bankInfor.payee_name = mData.payrent_bank_info.payee_name;
                                                        bankInfor.payee_username = mData.payrent_bank_info.payee_username;
                                                        bankInfor.payee_phonenumber = mData.payrent_bank_info.payee_phonenumber;
                                                        bankInfor.payee_countrycode = mData.payrent_bank_info.payee_countrycode;
                                                        bankInfor.payee_email = mData.payrent_bank_info.payee_email;
                                                        bankInfor.payee_bank_account = mData.payrent_bank_info.payee_bank_account;
                                                        bankInfor.payee_bank_name = mData.payrent_bank_info.payee_bank_name;
                                                        bankInfor.payee_bank_address = mData.payrent_bank_info.payee_bank_address;
                                                        bankInfor.payee_address = mData.payrent_bank_info.payee_address;
                                                        bankInfor.payee_bank_bic_code = mData.payrent_bank_info.payee_bank_bic_code;
                                                        bankInfor.payee_bank_iban_code = mData.payrent_bank_info.payee_bank_iban_code;
                                                        bankInfor.payee_bank_swift_code = mData.payrent_bank_info.payee_bank_swift_code;
                                                        bankInfor.payee_bank_aba_code = mData.payrent_bank_info.payee_bank_aba_code;
                                                        bankInfor.payee_bank_bsb_code = mData.payrent_bank_info.payee_bank_bsb_code;
                                                    }

                                                    Intent intent = new Intent(MeOrderXQActivity.this, PayRentBasicInfoActivity.class);
                                                    LogUtils.v("modifyJson="+new Gson().toJson(bean));
                                                    intent.putExtra("modifyJson",new Gson().toJson(bean));
                                                    if (finalPayRentType == 2){
                                                        intent.putExtra("countryId",mData.country_id);
                                                    }

                                                    intent.putExtra("modify_data",true);
                                                    // The edit screen also receives the payee type as a
                                                    // PayrentInforBean, together with the order id under
                                                    // "object" and a modify_data flag.
                                                    PayrentInforBean inforBean = new PayrentInforBean();
                                                    inforBean.payRentType = finalPayRentType;
                                                    intent.putExtra("payrentInforBean",inforBean);
                                                    intent.putExtra("object",orderId);
                                                    startActivity(intent);
                                                } else if (mData.payrent_info.check_fail_type.equals("2")){
                                                    // Extra money is collected on the payment-info
                                                    // screen. modifyType carries 1 for payee source "1"
                                                    // and 2 for any other source, mirroring payRentType.
                                                    Intent intent = new Intent(MeOrderXQActivity.this, PayRentPaymentInforActivity.class);
                                                    intent.putExtra("modify_data",true);
                                                    intent.putExtra("orderId",orderId);
                                                    intent.putExtra("landlord_name",mData.payrent_bank_info.landlord_name);
                                                    intent.putExtra("countryId",mData.country_id);
                                                    intent.putExtra("modifySign",mData.sign);
                                                    intent.putExtra("modifyCountryName",mData.country);
                                                    if (mData.payrent_bank_info.source.equals("1")){
                                                        intent.putExtra("modifyType",1);
                                                    } else {
                                                        intent.putExtra("modifyType",2);
                                                    }
                                                    startActivity(intent);
                                                }
                                            }
                                        });
                                    } else {
                                        llPayrentSupplement.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                llPayeeUserInfor.setVisibility(View.GONE);
                                llNomalOrder.setVisibility(View.GONE);
                                llPayrentOrder.setVisibility(View.VISIBLE);
                                cardOrderInfo.setVisibility(View.VISIBLE);
                            }
                        } else {
                            llNomalOrder.setVisibility(View.VISIBLE);
                            llPayrentOrder.setVisibility(View.GONE);
                            cardOrderInfo.setVisibility(View.VISIBLE);
                        }

                        // The sub-orders are checked a second time. If any has status "1" the
                        // split list is shown; otherwise the last iteration leaves the single
                        // status block. For example, statuses "2","1" switch to the list on the
                        // second row, while "2","2" end on the status block.
                        if (mData.payrent_sub_orders!=null && mData.payrent_sub_orders.size()!=0&& !mData.status.equals("3")){
                            if(mData.ordertype.equals("9")){
                                cancel.setVisibility(View.GONE);
                            }
                            List<DingDanXQResult.DataEntity. SepereteData> list = mData.payrent_sub_orders;
                            for (int i=0;i<list.size();i++){
                                if (list.get(i).status.equals("1")){
                                    llOrderStatus.setVisibility(View.GONE);
                                    llSeperate.setVisibility(View.VISIBLE);
                                    rlOrderId.setVisibility(View.GONE);
                                    break;
                                } else {
                                    llOrderStatus.setVisibility(View.VISIBLE);
                                    llSeperate.setVisibility(View.GONE);
                                    rlOrderId.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        // Called only after every section has been filled, so the content state is
                        // shown over a complete page.
                        showData(1);
                    } else {
                        // A server-side failure shows its message, and the screen keeps whatever
                        // it displayed before.
                        ToastUtils.showShort(xqResult.message);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ToastUtils.showShort(R.string.json_error);
                    LogUtils.v("e=" + ex.toString());
                    // A parse or drawing exception is treated like a network failure, so the same
                    // error state and retry path apply.
                    showNetError(mState);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showNetError(mState);
            }
        }));
    }

    /**
     * JavaScript object literals built from the coordinates for the map page, for example "{lat:
     * 51.5, lng: -0.12}" for the house.
     */
    private String rmPoint;
    private String scPoint;

    /**
     * 加载地图
     */
    private void invokeInitNeighborhoodMap() {
        if (StringUtils.isKong(xqResult.data.posx)
                || StringUtils.isKong(xqResult.data.posy)
                || StringUtils.isKong(mData.schoolposx)
                || StringUtils.isKong(mData.schoolposy)) {
            return;
        }
        placeholderNeighborhoodMap.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        mapBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, MapDetailActivity.class);
                PointInfo info = new PointInfo();
                if(!StringUtils.isKong(mData.posx)&& !StringUtils.isKong(mData.posy)){
                    // posx is read as latitude and posy as longitude; Double.parseDouble throws if
                    // either is not numeric.
                    info.lat = Double.parseDouble(mData.posx);
                    info.lng = Double.parseDouble(mData.posy);
                }
                info.title = mData.housename;
                intent.putExtra("object", info);
                intent.putExtra("hidden_address",mData.hidden_address);
                startActivity(intent);
            }
        });
        navigationBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The navigation target is sent as "posx,posy", for example "51.5,-0.12".
                mApp.googleNavigation(mActivity, xqResult.data.posx + "," + xqResult.data.posy);
            }
        });
        if (!StringUtils.isKong(xqResult.data.posx) && !StringUtils.isKong(xqResult.data.posy)) {
            rmPoint = "{lat: " + xqResult.data.posx + ", lng: " + xqResult.data.posy + "}";
        }
        if(!StringUtils.isKong(mData.schoolposx) && !StringUtils.isKong(mData.schoolposy)){
            scPoint = "{lat: " + mData.schoolposx + ", lng: " + mData.schoolposy + "}";
        }
        WebSettings webSettings = mapView.getSettings();
        // JavaScript must be enabled, because the page is driven through javascript: URLs that
        // call its initMap function.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mapView.loadUrl("file:///android_asset/xq-maps.html");
        mapView.setWebViewClient(new WebViewClient() {
            // initMap can only be called once the page has finished loading and defines it. Both
            // points are passed when both strings exist; only the house point is passed when the
            // school point is empty.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!StringUtils.isKong(rmPoint) && !StringUtils.isKong(scPoint) && null != mapView) {
                    mapView.loadUrl("javascript:initMap(" + rmPoint + "," + scPoint + ")");
                } else if (!StringUtils.isKong(rmPoint) && StringUtils.isKong(scPoint) && null != mapView) {
                    mapView.loadUrl("javascript:initMap(" + rmPoint + ")");
                }
            }
        });
    }

    /**
     * One listener is shared by every action view; each view is matched by identity against the
     * bound fields.
     */
    @Override
    public void onClick(View v) {
        if (tuikuan == v) {
            // The refund screen receives the order id, the order type and the refund rule text,
            // which may still be null if getRefoundDesc has not succeeded.
            Intent intent = new Intent(mActivity, AboutTuiKuanActivity.class);
            intent.putExtra("object", this.orderId);
            intent.putExtra("object1", orderType);
            intent.putExtra("payrent_refund_desc", refoundDesc);
            startActivity(intent);
        } else if (cancel == v) {
            cancelOrder(0);
        } else if (rightBtn == v) {
            // The first choice opens the phone dialog. The second sends a map of order facts to
            // online support, and adds a house link only for ordertype "4" or "2", each with its
            // own detail path.
            new TwoChoiceDialog(mActivity, new TwoChoiceDialog.OnClickListener() {
                @Override
                public void test1() {
                    mApp.showPhoneDialog(mActivity);
                }
                @Override
                public void test2() {
                    Map<String, String> map = new HashMap<>();
                    map.put("房源名称", xqResult==null? "" :xqResult.data.housename);
                    map.put("房源编号", xqResult==null?"":xqResult.data.sku);
                    if (TextUtils.equals("4",xqResult.data.ordertype)){
                        map.put("房源链接", "http://www.rentorder.example/houses/detail-house?hid=" + xqResult.data.hid);
                    } else if (TextUtils.equals("2",xqResult.data.ordertype)){
                        map.put("房源链接", "http://www.rentorder.example/houses/detail-apartment?hid=" + xqResult.data.hid);
                    }

                    map.put("订单号", xqResult.data.orderid);
                    map.put("房源类型", orderType);
                    map.put("来源", getString(R.string.order_detail));
                    mApp.onlineSupportURL(map, mActivity);
                }
            }, getString(R.string.phone_consult), getString(R.string.online_consult)).show();
        } else if (delete == v) {
            // Deletion needs a confirmation first; only the positive button sends the delete
            // request.
            new MaterialDialog.Builder(mActivity)
                    .content(R.string.delete_order_warning_str)
                    .positiveText(R.string.confirm)
                    .negativeText(R.string.cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {

                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            delOrder(0);
                        }
                    })
                    .show();


        } else if (zhifuBtn == v) {
            // The main pay button pays the whole order by its orderid; sub-order rows open the
            // same screen with their own ids.
            Intent intent = new Intent(mActivity, FinalPayActivity.class);
            intent.putExtra("orderId", mData.orderid);
            startActivity(intent);
        } else if (commentBtn == v|| tvService ==v) {
            Intent intent = new Intent(mActivity, ServiceRatingActivity.class);
            intent.putExtra("oppSfId", mData.opp_sf_id);
            intent.putExtra("orderid", mData.orderid);
            intent.putExtra("school", mData.school);
            intent.putExtra("img", mData.sf_user_profileimgurl);
            intent.putExtra("name", mData.sf_user_name);
            intent.putExtra("status", mData.status);

            startActivity(intent);
        } else if (tvHouseDeatil ==v){
            JumpDetatilUtil.toHouseDetail(mActivity,mData.typeid,mData.hid,null);
        } else if (tvCopy==v){
            if (!StringUtils.isKong(mData.payid)){
                copy(mData.payid, this);
            } else if (!StringUtils.isKong(mData.opp_sf_id)){
                copy(mData.opp_sf_id, this);
            }
        } else if (backBtn ==v){
            // When launched with isFinish, other screens are told to close and the order list is
            // opened. In every case a list refresh is posted before this screen closes.
            if (isFinish){
                EventBus.getDefault().post(new FinishActivityEvent());
                startActivity(new Intent(mActivity,MyOrderActivity.class));
            }
            EventBus.getDefault().post(new RefreshOrderListEvent());
            finish();
        } else if (tvLimitsTips ==v){
            // Opens the payment introduction page inside the app with sharing turned on and the
            // share title and text taken from string resources.
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", "https://m.rentorder.example/pay-introduction?from=app");
            intent.putExtra("share_title", getString(R.string.payrent_h5_share_title));
            intent.putExtra("share_content", getString(R.string.payrent_h5_share_content_str));
            intent.putExtra("is_show_share_webview", true);
            startActivity(intent);
        }
    }

    /**
     * FinishActivityEvent is posted only for the back key when isFinish is set, but
     * RefreshOrderListEvent is posted for every key that reaches this method before normal
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK  && isFinish){
            EventBus.getDefault().post(new FinishActivityEvent());
        }
        EventBus.getDefault().post(new RefreshOrderListEvent());
        return super.onKeyDown(keyCode,event);
    }

    /**
     * Sends the delete request for orderId. On code 0 it closes the screen and posts
     * AddAndDelEvent and RefreshOrderMsgListEvent; a non-zero code gives no feedback, and a
     * network error goes to showNetError(mState).
     */
    public void delOrder(int mState) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.rentorder.example/v6.5/index.php/wechatapp/House/delOrder", map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {
                LogUtils.v(json.toString());
                // Gson parsing happens before the try block, so the try only guards the code check
                // and the event posts.
                BaseData baseData = new Gson().fromJson(json.toString(), BaseData.class);
                try {
                    if (baseData.code == 0) {
                        finish();
                        EventBus.getDefault().post(new AddAndDelEvent());
                        EventBus.getDefault().post(new RefreshOrderMsgListEvent());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showNetError(mState);
            }
        }));
    }

    /**
     * Asks for confirmation before anything is sent. On confirm it posts orderId to the cancel
     * endpoint; code 0 closes the screen and posts AddAndDelEvent, and the server message is shown
     * as a toast either way.
     */
    public void cancelOrder(int mState) {
        new MaterialDialog.Builder(mActivity)
                .content(getString(R.string.cancel_order) + "?")
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {

                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Map<String, String> map = new HashMap<>();
                        map.put("orderId", orderId);
                        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.rentorder.example/v6.5/index.php/House/cancelOrder", map, new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject json) {
                                LogUtils.v(json.toString());
                                BaseData baseData = new Gson().fromJson(json.toString(), BaseData.class);
                                try {
                                    if (baseData.code == 0) {
                                        finish();
                                        EventBus.getDefault().post(new AddAndDelEvent());
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                // This toast runs for both success and failure codes, so the user
                                // sees the server's own wording in both cases.
                                ToastUtils.showShort(baseData.message);
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                showNetError(mState);
                            }
                        }));
                    }
                })
                .show();
    }

    /**
     * Sets up the views once. It fires getRefoundDesc with the orderId read by initData, so
     * initData must already have run; the detail itself is loaded later from onResume.
     */
    @Override
    public void initView() {
        // Pattern with grouping and two fixed decimals: 1234.5 formats as "1,234.50" and 0 as
        // "0.00".
        mDecimalFormat = new DecimalFormat("#,###,##0.00");
        getRefoundDesc(orderId);
        rightBtn.setImageResource(R.drawable.service_online_icon);
        zhifuBtn.setOnClickListener(this);
        commentBtn.setOnClickListener(this);
        cancel.setOnClickListener(this);
        delete.setOnClickListener(this);
        tuikuan.setOnClickListener(this);
        tvLimitsTips.setOnClickListener(this);
        btnGroup.setVisibility(isShow?View.VISIBLE:View.GONE);
        tvHouseDeatil.setOnClickListener(this);
        tvCopy.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        // The limits tip resource contains HTML markup, so it is parsed with Html.fromHtml instead
        // of being set as plain text.
        tvLimitsTips.setText(Html.fromHtml(getString(R.string.payrent_limit_tips_descrip_str)));
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Reloading on every resume is what brings back fresh status after returning from the pay,
     * refund, edit or rating screens started here.
     */
    @Override
    public void onResume() {
        super.onResume();
        CheckFirstRequest(0);
    }

    @Override
    public void onPause() {
        super.onPause();
    }



    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Only these three event types trigger a reload; any other IEvent delivered here is ignored.
     */
    @Override
    public void onEventMainThread(IEvent event) {
        if (event instanceof ServiceCommentedEvent) {
            CheckFirstRequest(0);
        } else if (event instanceof HousingEvalutedEvent) {
            CheckFirstRequest(0);
        } else if (event instanceof SharePhotoEvent) {
            CheckFirstRequest(0);
        }
    }

    /**
     * The copied text is used as both the ClipData label and its content; a success toast follows.
     */
    private void copy(String content, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(content, content);
        clipboard.setPrimaryClip(clip);
        ToastUtils.showShort(R.string.copy_success);
    }
    /**
     * Backs the third-party service grid with the service_menus list given at construction.
     * getView reuses recycled rows through a ViewHolder stored in the view tag.
     */
    class ThridServiceGridViewAdapter extends BaseAdapter {
        public List<DingDanXQResult.DataEntity.ServiceMen> list;

        public ThridServiceGridViewAdapter(List<DingDanXQResult.DataEntity.ServiceMen> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            if (convertView == null) {
                convertView = mInflater.inflate(
                        R.layout.item_thridpartservice, null);
                vh = new ViewHolder();
                vh.imageView = (ImageView) convertView.findViewById(R.id.image);
                vh.textView = (TextView) convertView.findViewById(R.id.grid_name);
                vh.ll_all = (LinearLayout) convertView.findViewById(R.id.ll_all);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            final DingDanXQResult.DataEntity.ServiceMen item = list.get(position);
            vh.textView.setText(item.title);
            // The icon is loaded only when a URL exists; an empty icon leaves the ImageView as it
            // was.
            if (!TextUtils.isEmpty(item.icon)) {
                ImageLoader.getInstance().displayImage(item.icon, vh.imageView);
            }

            // A new click listener is bound on every getView call, so a recycled row acts for its
            // current item. Items with an empty url do nothing.
            vh.ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isEmpty(item.url)) {
                        return;
                    }
                    // Items with need_login "0" work without a session, and the others require
                    // isLogin. In both cases type "1" does nothing, a description first asks for
                    // confirmation, and otherwise an http URL opens the in-app web view.
                    if (item.need_login.equals("0")) {
                        if (!item.type.equals("1")) {
                            if  (!StringUtils.isKong(item.description)) {
                                new MaterialDialog.Builder(mActivity)
                                        .content(item.description)
                                        .positiveText(R.string.confirm)
                                        .negativeText(R.string.cancel)
                                        .negativeColor(getResources().getColor(R.color.uz_txt_light))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {

                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                // The statistics event is logged with the menu id
                                                // just before the service page opens.
                                                StatisticsManager.onEvent(MeOrderXQActivity.this, "thirdPartyService", item.menuid);
                                                Intent intent = new Intent(mActivity, ThirdServiceWebViewActivity.class);
                                                intent.putExtra("url", item.url);
                                                startActivity(intent);
                                            }
                                        })
                                        .show();
                            } else {
                                // Only the no-login path checks for "easytransfer" and sends such
                                // URLs to the external browser; the logged-in path opens only http
                                // URLs, in the web view.
                                if (item.url.contains("easytransfer")) {
                                    ZZApplication.getInstance().openUrlByBrowser(MeOrderXQActivity.this, item.url);
                                } else if (item.url.startsWith("http")) {
                                    StatisticsManager.onEvent(MeOrderXQActivity.this, "thirdPartyService", item.menuid);
                                    Intent intent = new Intent(mActivity, ThirdServiceWebViewActivity.class);
                                    intent.putExtra("url", item.url);
                                    startActivity(intent);
                                }
                            }
                        }

                    } else if(ZZApplication.getInstance().isLogin()){
                        if (!item.type.equals("1")) {
                            if  (!StringUtils.isKong(item.description)) {
                                new MaterialDialog.Builder(mActivity)
                                        .content(item.description)
                                        .positiveText(R.string.confirm)
                                        .negativeText(R.string.cancel)
                                        .negativeColor(getResources().getColor(R.color.uz_txt_light))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {

                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                StatisticsManager.onEvent(MeOrderXQActivity.this, "thirdPartyService", item.menuid);
                                                Intent intent = new Intent(mActivity, ThirdServiceWebViewActivity.class);
                                                intent.putExtra("url", item.url);
                                                startActivity(intent);
                                            }
                                        })
                                        .show();
                            } else {
                                if (item.url.startsWith("http")) {
                                    StatisticsManager.onEvent(MeOrderXQActivity.this, "thirdPartyService", item.menuid);
                                    Intent intent = new Intent(mActivity, ThirdServiceWebViewActivity.class);
                                    intent.putExtra("url", item.url);
                                    startActivity(intent);
                                }
                            }
                        }

                    } else {
                        // Items that require login open the login screen when there is no session,
                        // and the item is not opened afterwards.
                        mApp.toLoginView(MeOrderXQActivity.this);
                    }
                }
            });
            return convertView;
        }
        /**
         * Caches the three child views of a grid cell so recycled cells skip findViewById.
         */
        class ViewHolder {
            private ImageView imageView;
            private TextView textView;
            private LinearLayout ll_all;
        }
    }

    /**
     * Sets the fee rows, the status text and colour, and the pay-rent buttons. textView is the
     * status label, orderCaption the status description and linearLayout the help-service section
     * passed in by firstRequest.
     */
    private void initOrderStatus(TextView textView, TextView orderCaption , LinearLayout linearLayout){
        // For transaction_type "1", the rent and cross-border fee rows replace the deposit row,
        // and the main price is rewritten as mData.sign plus currency_amount, overriding
        // firstRequest's price text.
        if (mData.transaction_type.equals("1")){
            rlDingjin.setVisibility(View.GONE);
            rlRentMoney.setVisibility(View.VISIBLE);
            rlCrossBorderFees.setVisibility(View.VISIBLE);

            tvRentMoney.setText(mData.currency_info.sign + mData.currency_info.currency_deposit);
            tvCrossBorderFees.setText(mData.currency_info.sign + mData.currency_info.currency_fee);
            dingdanPrice.setText(mData.sign + mData.currency_info.currency_amount);
        } else {
            if (mData.currency_info!=null){
                // The cross-border row is shown only for a positive fee with show_foreign_currency
                // 1. Its label changes only for ordertype "9" with support_citcon 1. A positive
                // fee without foreign display leaves the row's visibility unchanged.
                if (mData.currency_info.currency_fee>0){
                    if (mData.show_foreign_currency == 1) {
                        rlCrossBorderFees.setVisibility(View.VISIBLE);
                        if(mData.ordertype.equals("9")){
                            if (mData.support_citcon==1) {
                                crossfee.setText(R.string.custom_order_detail_fee);
                            }else {
                                crossfee.setText(R.string.custom_order_detail_cross_fee);
                            }
                        }else {
                            crossfee.setText(R.string.custom_order_detail_cross_fee);
                        }
                        tvCrossBorderFees.setText(mData.currency_info.sign + mData.currency_info.currency_fee);

                    }
                } else {
                    rlCrossBorderFees.setVisibility(View.GONE);
                }
                rlRentMoney.setVisibility(View.GONE);
            } else {
                rlCrossBorderFees.setVisibility(View.GONE);
                rlRentMoney.setVisibility(View.GONE);
            }
        }
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Ordertypes "2", "9" and "4" with both payrent_desc and payrent_status present take the
        // pay-rent status path and return early, so the generic status text further down is
        // skipped.
        if ((TextUtils.equals("2",xqResult.data.ordertype)||TextUtils.equals("9",xqResult.data.ordertype)||TextUtils.equals("4",xqResult.data.ordertype))&& !StringUtils.isKong(mData.payrent_desc)
                && !StringUtils.isKong(mData.payrent_status)){

            textView.setText(mData.payrent_desc);
            textView.setTextColor(getResources().getColor(R.color.uz_txt_red));
            llServicePayRent.setVisibility(View.GONE);
            if (!StringUtils.isKong(mData.payrent_time_desc)){
                orderCaption.setVisibility(View.VISIBLE);
                orderCaption.setText(mData.payrent_time_desc);
            } else {
                orderCaption.setVisibility(View.GONE);
            }

            // payrent_status "2", "4" and "5" hide both pay buttons, and "4" turns the status
            // green. "1" offers the rating link when is_comments is "1" and the pay-rent button
            // otherwise. "3" shows the pay button unless the order is type "9" with sub-orders.
            if (mData.payrent_status.equals("2")){
                zhifuBtn.setVisibility(View.GONE);
                btnPayRent.setVisibility(View.GONE);
            } else if (mData.payrent_status.equals("1")){
                zhifuBtn.setVisibility(View.GONE);
                if (mData.is_comments.equals("1")){
                    btnPayRent.setVisibility(View.GONE);
                    commentBtn.setVisibility(View.GONE);
                    llServicePayRent.setVisibility(View.VISIBLE);
                    tvService.setOnClickListener(this);
                } else {
                    btnPayRent.setVisibility(View.VISIBLE);
                    llServicePayRent.setVisibility(View.GONE);
                }

            } else if (mData.payrent_status.equals("5")){
                zhifuBtn.setVisibility(View.GONE);
                btnPayRent.setVisibility(View.GONE);
            } else if (mData.payrent_status.equals("4")){
                textView.setTextColor(getResources().getColor(R.color.uz_green_color));
                zhifuBtn.setVisibility(View.GONE);
                btnPayRent.setVisibility(View.GONE);
            } else if (mData.payrent_status.equals("3")){
                if (orderType.equals("9")&& mData.payrent_sub_orders!=null&& mData.payrent_sub_orders.size()!=0){
                    zhifuBtn.setVisibility(View.GONE);
                } else {
                    zhifuBtn.setVisibility(View.VISIBLE);
                }
                btnPayRent.setVisibility(View.GONE);
            }
            // btnPayRent and tvPayRent both open the rent period selection for this order id.
            btnPayRent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity,SelectRentTimeActivity.class);
                    intent.putExtra("object",mData.orderid);
                    startActivity(intent);

                }
            });
            tvPayRent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity,SelectRentTimeActivity.class);
                    intent.putExtra("object",mData.orderid);
                    startActivity(intent);
                }
            });
            // The help-service section is shown only for status "7"; the other two branches both
            // hide it.
            if (TextUtils.equals(mData.status, "7")) {
                linearLayout.setVisibility(View.VISIBLE);
            } else if (!TextUtils.equals(mData.status, "2") && !TextUtils.equals(mData.status, "10")) {
                linearLayout.setVisibility(View.GONE);
            } else {
                linearLayout.setVisibility(View.GONE);
            }
            return;
        }else{
            // On this path the pay-rent button and the service link are hidden, so nothing from a
            // previous pay-rent response stays on screen.
            btnPayRent.setVisibility(View.GONE);
            llServicePayRent.setVisibility(View.GONE);
        }
        // Maps the order status to a label, a colour and help-section visibility; only status "7"
        // shows the help section. Statuses not listed leave the text and colour from the layout or
        // from a previous load.
        if (TextUtils.equals(mData.status, "1")) {
            textView.setText(getString(R.string.constant_type1_house_pay_result));
            textView.setTextColor(getResources().getColor(R.color.uz_txt_red));
            linearLayout.setVisibility(View.GONE);
        } else if (TextUtils.equals(mData.status, "2")) {
            textView.setText(getString(R.string.constant_type2_house_pay_result));
            textView.setTextColor(getResources().getColor(R.color.uz_green_color));
            linearLayout.setVisibility(View.GONE);
        }else if(TextUtils.equals(mData.status, "3")){
            textView.setText(getString(R.string.constant_type3_house_pay_result));
            textView.setTextColor(getResources().getColor(R.color.uz_green_color));
            linearLayout.setVisibility(View.GONE);
        } else if (TextUtils.equals(mData.status, "4")) {
            textView.setText(getString(R.string.tuikuan_success));
            textView.setTextColor(getResources().getColor(R.color.uz_green_color));
            linearLayout.setVisibility(View.GONE);
        } else if (TextUtils.equals(mData.status, "5")) {
            textView.setText(getString(R.string.tuikuan_fail));
            textView.setTextColor(getResources().getColor(R.color.uz_txt_red));
            linearLayout.setVisibility(View.GONE);
        } else if (TextUtils.equals(mData.status, "6")) {
            textView.setText(getString(R.string.pay_failed));
            textView.setTextColor(getResources().getColor(R.color.uz_txt_red));
            linearLayout.setVisibility(View.GONE);
        } else if (TextUtils.equals(mData.status, "7")) {
            textView.setText(getString(R.string.constant_type7_house_pay_result));
            textView.setTextColor(getResources().getColor(R.color.uz_green_color));
            linearLayout.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(mData.status, "9")) {
            textView.setText(getString(R.string.visa_order_stat4));
            textView.setTextColor(getResources().getColor(R.color.uz_txt_light));
            linearLayout.setVisibility(View.GONE);
        } else if(TextUtils.equals(mData.status, "10")){
            textView.setText(R.string.to_evaluation);
            textView.setTextColor(getResources().getColor(R.color.uz_green_color));
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Tells whether the whole string parses as a BigDecimal. firstRequest passes one character at
     * a time, so "5" is accepted while "." and "-" are rejected.
     */
    private static boolean isNum(String data) {
        try {
            BigDecimal bd = new BigDecimal(data);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Builds one split-payment row with the 1-based number, order number, status text and amount.
     * For ordertype "10" an unpaid row clears isPay and gets an active pay link, while a paid row
     * sets isPay. Other rows read isPay: unpaid with isPay true gives an active link, and unpaid
     * with isPay false shows an unselected link with no click action.
     */
    private View getKeyWordView(DingDanXQResult.DataEntity.SepereteData data, String no){
        LinearLayout ll_all = (LinearLayout) View.inflate(mActivity, R.layout.item_payrent_seperate, null);
        TextView num = (TextView) ll_all.findViewById(R.id.tv_no);
        TextView price = (TextView) ll_all.findViewById(R.id.tv_price);
        TextView orderno = (TextView) ll_all.findViewById(R.id.tv_order_no);


        TextView orderstatus = (TextView) ll_all.findViewById(R.id.tv_order_status);
        final TextView payrentnow = (TextView) ll_all.findViewById(R.id.tv_pay);
        num.setText(no);
        orderno.setText(getString(R.string.order_num)+data.payid);
        orderstatus.setText(getorderStatus(data.status));
        orderstatus.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Ordertype "10" rows show sign plus amount; other rows show sign plus currency_amount.
        if (data.ordertype.equals("10")){
            price.setText(""+data.sign+data.amount);
            if (data.status.equals("1")){
                // This assignment influences the rows built after this one and the
                // refund-or-cancel choice in firstRequest; for example, an unpaid "10" row
                // followed by an unpaid other row leaves the second row's link unselected.
                isPay = false;
                orderstatus.setTextColor(getResources().getColor(R.color.uz_txt_red));

                payrentnow.setSelected(true);
                payrentnow.setVisibility(View.VISIBLE);

                payrentnow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity,FinalPayActivity.class);
                        intent.putExtra("orderId",data.orderid);
                        startActivity(intent);
                    }
                });
            } else {
                isPay = true;
                payrentnow.setVisibility(View.GONE);
            }
        } else {
            price.setText(""+data.sign+data.currency_amount);
            if (data.status.equals("1")&&isPay){

                orderstatus.setTextColor(getResources().getColor(R.color.uz_txt_red));
                payrentnow.setVisibility(View.VISIBLE);
                payrentnow.setSelected(true);
                payrentnow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity,FinalPayActivity.class);
                        intent.putExtra("orderId",data.orderid);
                        startActivity(intent);
                    }
                });
            } else if (data.status.equals("1")&&!isPay){

                orderstatus.setTextColor(getResources().getColor(R.color.uz_txt_red));
                payrentnow.setVisibility(View.VISIBLE);
                payrentnow.setSelected(false);
            } else {
                payrentnow.setVisibility(View.GONE);
            }
        }

        return ll_all;
    }

    /**
     * Maps a sub-order status "1" to "10" to its label; any other value, null included, gives an
     * empty string.
     */
    private String getorderStatus(String status){
        if (TextUtils.equals(status, "1")) {
            return getString(R.string.constant_type1_house_pay_result);
        } else if (TextUtils.equals(status, "2")) {
            return getString(R.string.constant_type2_house_pay_result);
        }else if(TextUtils.equals(status, "3")){
            return getString(R.string.constant_type3_house_pay_result);
        } else if (TextUtils.equals(status, "4")) {
            return getString(R.string.tuikuan_success);
        } else if (TextUtils.equals(status, "5")) {
            return getString(R.string.tuikuan_fail);
        } else if (TextUtils.equals(status, "6")) {
            return getString(R.string.pay_failed);
        } else if (TextUtils.equals(status, "7")) {
            return getString(R.string.constant_type7_house_pay_result);
        } else if(TextUtils.equals(status, "8")){
            return getString(R.string.order_status_describe_8_str);
        } else if (TextUtils.equals(status, "9")) {
            return getString(R.string.constant_type5_jipiao_pay_result);
        } else if(TextUtils.equals(status, "10")){
            return getString(R.string.order_status_describe_10_str);
        }
        return "";
    }

    //获取退款政策
    private void getRefoundDesc(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.rentorder.example/v6.5/index.php/wechatapp/region/refundRule", map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {
                LogUtils.v(json.toString());
                try {
                    RefundRule ruleDesc = new Gson().fromJson(json.toString(), RefundRule.class);
                    if (ruleDesc.code == 0 && !StringUtils.isKong(ruleDesc.data.rule) && (orderType.equals("2") || orderType.equals("3") ||orderType.equals("4") || orderType.equals("9"))) {
                        refoundDesc = ruleDesc.data.rule;
                        if (!StringUtils.isKong(refoundDesc)){
                            // The rule is prefixed with the refund-description string, and every
                            // occurrence of the returned amount is coloured red.
                            tvRefundDesc.setText(matcherSearchText(mActivity.getResources().getColor(R.color.uz_txt_red),getString(R.string.payrent_refund_desc)+refoundDesc,ruleDesc.data.amount));
                        } else {
                            llRefundDesc.setVisibility(View.GONE);
                        }

                    }
                    showData(1);
                } catch (Exception ex) {
                    showNetError(1);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showNetError(1);
            }
        }));
    }


    /**
     * Colours every match of keyword in text. The keyword is compiled as a regular expression, so
     * a value like "100.00" treats its dot as any character. If compiling or matching throws, for
     * example on a null or malformed keyword, it returns the text with no spans.
     */
    public SpannableString matcherSearchText(int color, String text, String keyword) {
        if (!StringUtils.isKong(text)) {
            try {
                SpannableString ss = new SpannableString(text);
                Pattern p = Pattern.compile(keyword);
                Matcher m = p.matcher(ss);
                // find continues after each match, so "200 of 200" with keyword "200" gets two
                // spans, at 0 to 3 and at 7 to 10.
                while (m.find()) {
                    int start = m.start();
                    int end = m.end();
                    ss.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置关键字前景色
                }
                return ss;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return new SpannableString(text);
        }
        return new SpannableString(text);
    }
}

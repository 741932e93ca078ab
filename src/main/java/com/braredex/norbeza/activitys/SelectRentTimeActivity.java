/*
 * Shows a rent payment order, lets the user pick a lease period, shows the fee breakdown for that
 * choice, and then continues to the next step. firstRequest loads the order detail, keeps the
 * payer and payee fields and the server's rentTime, and then asks for totals. initView separately
 * loads the lease periods that fill the popup. rentTime is the shared state: the order detail sets
 * it, a popup tap replaces it, and getMoneyDetail and creatPayRentOrder both send it. The
 * next-step button stays inert until the order detail has arrived. Transaction type "0" opens the
 * basic-info screen; type "1" fetches fresh totals and then creates the order.
 */
package com.braredex.norbeza.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.FinishActivityEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.CommitPayRentResult;
import com.braredex.norbeza.model.PayRentCountMoneyResult;
import com.braredex.norbeza.model.PayRentLeaseDiscountResult;
import com.braredex.norbeza.model.PayRentOrderDetailResult;
import com.braredex.norbeza.model.bean.PayrentInforBean;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ViewUtils;
import com.braredex.norbeza.views.ListViewForScrollView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 功能：选择租赁期
 */

public class SelectRentTimeActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.recciver_full_name)
    TextView recciverFullName;
    @BindView(R.id.tv_receiver_full_name)
    TextView tvReceiverFullName;
    @BindView(R.id.tv_house_addr)
    TextView tvHouseAddr;
    @BindView(R.id.tv_apart_name)
    TextView tvApartName;
    @BindView(R.id.tv_house_type)
    TextView tvHouseType;
    @BindView(R.id.tv_move_in_date)
    TextView tvMoveInDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_select_rent_time)
    TextView tvSelectRentTime;//选择租赁期
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;//下一步
    @BindView(R.id.iv_open_price)
    ImageView ivOpenPrice;//展开明细图标
    @BindView(R.id.tv_rent_fee)
    TextView tvRentFee;//租金
    @BindView(R.id.tv_cross_border_fees)
    TextView tvCrossBorderFees;//跨境费
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;//合计
    @BindView(R.id.rl_open_price)
    RelativeLayout rlOpenPrice;//展开明细布局
    @BindView(R.id.ll_money_detail)
    LinearLayout llMoneyDetail;//金额细节布局
    @BindView(R.id.myScrollview)
    ScrollView myScrollview;
    @BindView(R.id.rl_room_type)
    RelativeLayout rlRoomType;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.tv_select_result)
    TextView tvSelectResult;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.rl_coupon_fees)
    RelativeLayout rlCouponFees;
    @BindView(R.id.tv_coupon_currency_fees)
    TextView tvCouponCurrencyFees;
    @BindView(R.id.tv_full_fee)
    TextView tvFullFee;
    @BindView(R.id.tv_rent_money)
    TextView tvRentMoney;
    @BindView(R.id.tv_coupon_fees)
    TextView tvCouponFees;
    /**
     * Mirrors whether llMoneyDetail is shown; the rlOpenPrice tap toggles it and a tap on empty
     * resets it to false.
     */
    private boolean isOpenPrice = false;

    /**
     * Starts as data.rent_time from the order detail and is replaced when a popup row is tapped.
     * It is sent as "rentTime" to the count and create requests and passed to the basic-info
     * screen.
     */
    private String rentTime;

    /**
     * Read from the "object" extra in initData; every request in this class sends it as "orderId".
     */
    public String orderId;

    private String leaseStarttime;

    //请求回来的租赁期数据
    private PayRentLeaseDiscountResult discountResult;

    //创建订单所需参数
    private String payCountrycode,payEmail,payPhonenumber,payUsername,payeeAddress,payeeBankABACode,payeeBankAccount,payeeBankAddress,payeeBankBICCode,
    payeeBankBSBCode,payeeBankIBANCode,payeeBankName,payeeBankSWIFTCode,payeeName;

    /**
     * Stays null until a successful order-detail parse; onClick ignores the next-step tap while it
     * or its data is null.
     */
    public PayRentOrderDetailResult result;
    /**
     * Holds the latest totals response; each call to getMoneyDetail replaces it.
     */
    public PayRentCountMoneyResult countMoneyResult;
    public CommitPayRentResult commitPayRentResult;

    //租赁期弹窗列表
    private List<PayRentLeaseDiscountResult.DataBean> popList;

    //租赁期弹窗
    private PopupWindow popupWindow;
    //租赁期选中装载map
    private Map<Integer,Boolean> popRentMap = new HashMap<>(10);

    //租房信息Bean
    public PayrentInforBean payrentInforBean = new PayrentInforBean();

    //是否显示分单
    private boolean is_show_tips = false;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_select_rent_time;
    }

    @Override
    public String getTitleString() {
        return getString(R.string.payment_infor_str);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CheckFirstRequest(0);
    }

    @Override
    public void initData() {
        // The order id comes from the launching intent; without it the requests send a null
        // orderId.
        orderId = getIntent().getStringExtra("object");
    }

    @Override
    public void initView() {
        rlOpenPrice.setOnClickListener(this);
        tvNextStep.setOnClickListener(this);
        empty.setOnClickListener(this);
        // Runs alongside the order-detail request, so the two responses may arrive in either
        // order.
        getRentTime(orderId);
    }

    @Override
    public void firstRequest(int what) {
        Map<String,String> dataMap = new HashMap<>(10);
        dataMap.put("orderId",orderId);
        MyJsonObjectRequest request = new MyJsonObjectRequest("https://api.rental.example/app6.5/index.php/wechatapp/order/payRentDetail", dataMap, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                try{
                    // Any exception while parsing or updating views is caught and printed. Views
                    // updated before the failure keep their new values.
                    result = new Gson().fromJson(response.toString(),PayRentOrderDetailResult.class);
                    // Code 0 means success; any other code only shows the server's message.
                    if(result.code == 0){
                        if(result.data != null){
                            PayRentOrderDetailResult.DataBean data = result.data;
                            // The payee name row and its label are hidden both when payees is
                            // missing and when the name is empty.
                            if(data.payees != null){
                                if(!StringUtils.isKong(data.payees.payee_name)){
                                    recciverFullName.setVisibility(View.VISIBLE);
                                    tvReceiverFullName.setVisibility(View.VISIBLE);
                                    tvReceiverFullName.setText(data.payees.payee_name);
                                }else{
                                    recciverFullName.setVisibility(View.GONE);
                                    tvReceiverFullName.setVisibility(View.GONE);
                                }
                            }else{
                                recciverFullName.setVisibility(View.GONE);
                                tvReceiverFullName.setVisibility(View.GONE);
                            }
                            // Empty values leave whatever text the view already had, instead of
                            // blanking it.
                            if(!StringUtils.isKong(data.address)){
                                tvHouseAddr.setText(data.address);
                            }
                            if(!StringUtils.isKong(data.housename)){
                                tvApartName.setText(data.housename);
                            }
                            if(!StringUtils.isKong(data.roomtitle)){
                                rlRoomType.setVisibility(View.VISIBLE);
                                tvHouseType.setText(data.roomtitle);
                            }else{
                                rlRoomType.setVisibility(View.GONE);
                            }
                            if(!StringUtils.isKong(data.datefrom)){
                                tvMoveInDate.setText(data.datefrom);
                                leaseStarttime = data.datefrom;
                            }
                            // Type "0" gets the check-in label and the "next step" text; any other
                            // value gets the pay-date label and the submit text. onClick acts only
                            // on "0" and "1".
                            if("0".equals(data.transaction_type)){//sub_let
                                tvDate.setText(getString(R.string.payrent_order_checkin_str));
                                tvNextStep.setText(getString(R.string.next_step));
                            }else{
                                tvDate.setText(getString(R.string.payrent_order_pay_date_str));
                                tvNextStep.setText(getString(R.string.submit_payrent_order_str));
                            }
                            if(!StringUtils.isKong(data.price)){
                                // Sign and price are joined with no separator, so sign "$" and
                                // price "1200" show as "$1200".
                                tvPrice.setText(data.sign + data.price);
                            }
                            // The server's current lease length becomes the default selection for
                            // totals and order creation until a popup row is tapped.
                            rentTime = data.rent_time;

                            payUsername = data.pay_username;
                            payPhonenumber = data.pay_phone;
                            payEmail = data.pay_email;
                            payCountrycode = data.pay_countrycode;
                            // Payee fields are copied only when payees is present; otherwise they
                            // stay null and creatPayRentOrder leaves them out.
                            PayRentOrderDetailResult.DataBean.PayeesBean payees = data.payees;
                            if(payees != null){
                                payeeAddress = payees.payee_address;
                                payeeBankABACode = payees.payee_bank_aba_code;
                                payeeBankAccount = payees.payee_bank_account;
                                payeeBankAddress = payees.payee_bank_address;
                                payeeBankBICCode = payees.payee_bank_bic_code;
                                payeeBankBSBCode = payees.payee_bank_bsb_code;
                                payeeBankIBANCode = payees.payee_bank_iban_code;
                                payeeBankName = payees.payee_bank_name;
                                payeeBankSWIFTCode = payees.payee_bank_swift_code;
                                payeeName = payees.payee_name;
                            }

                            // false means the totals only fill the view and bean; no order is
                            // created from this path.
                            getMoneyDetail(false);
                        }
                        // Called on every success code, even when data was null.
                        showData(1);
                    }else{
                        ToastUtils.showShort(result.message);
                    }
                }catch (Exception e){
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
     * 获取明细
     * */
    private void getMoneyDetail(final boolean createorder) {
        // Empty orderId or rentTime are left out of the request entirely instead of being sent
        // empty.
        Map<String,String> dataMap = new HashMap<>(10);
        if(!StringUtils.isKong(orderId)){
            dataMap.put("orderId",orderId);
        }
        if(!StringUtils.isKong(rentTime)){
            dataMap.put("rentTime",rentTime);
        }
        MyJsonObjectRequest request = new MyJsonObjectRequest("https://api.rental.example/app6.5/index.php/wechatapp/order/payRentCountMoney", dataMap, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    LogUtils.v(response.toString());
                    countMoneyResult = new Gson().fromJson(response.toString(), PayRentCountMoneyResult.class);
                    if(countMoneyResult.code == 0){
                        // The breakdown header appears only after a successful count.
                        rlOpenPrice.setVisibility(View.VISIBLE);

                        tvRentFee.setText(countMoneyResult.data.amount);
                        tvCrossBorderFees.setText(countMoneyResult.data.fee);
                        tvTotalMoney.setText(countMoneyResult.data.total_amount);

                        tvRentMoney.setText(countMoneyResult.data.amount);
                        tvFullFee.setText(countMoneyResult.data.full_account_fee);
                        // A coupon_price of "50" shows as "-50". When the coupon is empty the row
                        // is hidden, but the bean keeps any coupon values from an earlier count.
                        if(!StringUtils.isKong(countMoneyResult.data.coupon_price)){
                            rlCouponFees.setVisibility(View.VISIBLE);
                            tvCouponFees.setText("-" + countMoneyResult.data.coupon_price);
                            tvCouponCurrencyFees.setText(getString(R.string.currency_fee_describe,countMoneyResult.data.coupon_currency_price));
                            payrentInforBean.couponFee = countMoneyResult.data.coupon_price;
                            payrentInforBean.couponCurrencyFee = countMoneyResult.data.coupon_currency_price;
                        }else{
                            rlCouponFees.setVisibility(View.GONE);
                        }
                        // These bean fields are overwritten on every count, so after a new period
                        // is chosen the bean holds that period's figures.
                        payrentInforBean.rentFee = countMoneyResult.data.amount;
                        payrentInforBean.crossBorderFee = countMoneyResult.data.fee;
                        payrentInforBean.fullFee = countMoneyResult.data.full_account_fee;
                        payrentInforBean.totalMoney = countMoneyResult.data.total_amount;
                        payrentInforBean.refundDesc = countMoneyResult.data.refund_desc;
                        payrentInforBean.refundAmount = countMoneyResult.data.refund_amount;

                        // createorder is true only for the "1" flow in onClick. That way the order
                        // is created from freshly fetched totals. With split_order_flag 1 the user
                        // must confirm, and cancel makes the button tappable again. Any other value
                        // creates the order directly.
                        if(createorder){
                            if(countMoneyResult.data.split_order_flag == 1){
                                new MaterialDialog.Builder(mActivity)
                                        .content(R.string.payrent_limit_tips_str)
                                        .positiveText(R.string.confirm)
                                        .negativeText(R.string.cancel)
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                creatPayRentOrder();
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                tvNextStep.setClickable(true);
                                            }
                                        })
                                        .cancelListener(new DialogInterface.OnCancelListener() {
                                            @Override
                                            public void onCancel(DialogInterface dialog) {
                                                tvNextStep.setClickable(true);
                                            }
                                        })
                                        .show();
                            }else{
                                creatPayRentOrder();
                            }
                        }

                        // Updated even when createorder is false, so the value sent to the next
                        // screen follows the last count.
                        is_show_tips = countMoneyResult.data.split_order_flag == 0 ? false : true;
                    }else if(createorder){
                        tvNextStep.setClickable(true);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    if(createorder){
                        tvNextStep.setClickable(true);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(createorder){
                    tvNextStep.setClickable(true);
                }
            }
        });
        mApp.addToRequestQueue(request);
    }

    /**
     * 获取租赁期
     * */
    private void getRentTime(String orderId) {
        Map<String,String> dataMap = new HashMap<>(10);
        dataMap.put("orderId",orderId);
        MyJsonObjectRequest request = new MyJsonObjectRequest("https://api.rental.example/app6.5/index.php/wechatapp/payrent/getLeaseDiscount", dataMap, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                try{
                    discountResult = new Gson().fromJson(response.toString(),PayRentLeaseDiscountResult.class);
                    if(discountResult.code == 0){
                        // The selector is shown and given its click listener only when at least
                        // one period came back; otherwise the selector and the breakdown header
                        // are hidden.
                        if(discountResult.data != null && discountResult.data.size() != 0){
                            popList = discountResult.data;
                            tvSelectRentTime.setVisibility(View.VISIBLE);
                            tvSelectRentTime.setOnClickListener(SelectRentTimeActivity.this);
                            for (int i = 0; i < popList.size(); i++) {
                                // Only the final period starts selected.
                                if(i == popList.size() - 1){
                                    popRentMap.put(i,true);
                                }else{
                                    popRentMap.put(i,false);
                                }
                            }
                        }else{
                            rlOpenPrice.setVisibility(View.GONE);
                            tvSelectRentTime.setVisibility(View.GONE);
                        }
                    }else{
                        tvSelectRentTime.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    tvSelectRentTime.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                tvSelectRentTime.setVisibility(View.GONE);
            }
        });
        mApp.addToRequestQueue(request);
    }

    @Override
    public void onClick(View v) {
        // The next-step button works only after the order detail is loaded.
        if(v == tvNextStep){ //下一步
            if(result == null || result.data == null){
                return;
            }
            if("0".equals(result.data.transaction_type)){
                //转租交易，跳转到完善租房信息页面
                payrentInforBean.payRentType = 3;
                // The amount comes from the on-screen total. That is the tapped row's price until
                // the following count response overwrites it with total_amount.
                payrentInforBean.money = tvTotalMoney.getText().toString();
                Intent intent = new Intent(SelectRentTimeActivity.this,PayRentBasicInfoActivity.class);
                intent.putExtra("object",orderId);
                intent.putExtra("rentTime",rentTime);
                intent.putExtra("payrentInforBean",payrentInforBean);
                intent.putExtra("PAYRENT_IS_SEPERATE_ORDER",is_show_tips);
                startActivity(intent);
            }else if("1".equals(result.data.transaction_type)){
                //代付交易
                tvNextStep.setClickable(false);
                getMoneyDetail(true);
            }
        }
        if(v == tvSelectRentTime){ //选择租赁期
            showRentTimePop();
            // Dims the window to 0.3 while the popup is open; the popup's dismiss listener
            // restores 1.0.
            ViewUtils.bgLight(this,0.3f);
        }
        if(v == rlOpenPrice){ //展开合计
            // Each tap flips the detail panel, the arrow icon and the empty overlay together.
            if(isOpenPrice){
                llMoneyDetail.setVisibility(View.GONE);
                isOpenPrice = false;
                ivOpenPrice.setImageResource(R.drawable.icon_arrow_close);
                empty.setVisibility(View.GONE);
            }else{
                llMoneyDetail.setVisibility(View.VISIBLE);
                isOpenPrice = true;
                ivOpenPrice.setImageResource(R.drawable.jiantou_xia);
                empty.setVisibility(View.VISIBLE);
            }
        }
        // The empty view is shown only while the detail is open and acts as a tap-outside area
        // that collapses it.
        if(v == empty){
            llMoneyDetail.setVisibility(View.GONE);
            isOpenPrice = false;
            ivOpenPrice.setImageResource(R.drawable.icon_arrow_close);
            empty.setVisibility(View.GONE);
        }
    }

    //展开租赁期弹窗
    private void showRentTimePop() {
        // A new popup and adapter are built on every open, and the field always points at the
        // newest one, which the row tap dismisses.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_payrent_rent_time, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // A focusable popup with outside touch enabled and a background set closes on back or on a
        // touch outside it, which fires the dismiss listener.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popwindow_anim_style);//设置popwindow的动画
        ListViewForScrollView listView = (ListViewForScrollView) view.findViewById(R.id.lv_pay_rent_time);//租赁期
        // The adapter is set only for a non-empty list; the selector that opens the popup is shown
        // only in that case anyway.
        if (popList != null && popList.size() != 0) {
            listView.setAdapter(new PopAdapter(popList));//给租赁期listview 设置适配器
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {//pop销毁的时候调用
            @Override
            public void onDismiss() {
                ViewUtils.bgLight(SelectRentTimeActivity.this,1.0f);
            }
        });
        // Anchored to the decor view and pinned to the bottom centre of the screen.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 创建租房订单
     * */
    private void creatPayRentOrder() {
        // Each parameter is added only when non-empty, so payee bank codes the server didn't
        // supply are omitted.
        Map<String,String> dataMap = new HashMap<>(10);
        if(!StringUtils.isKong(orderId)){
            dataMap.put("orderId",orderId);
        }
        if(!StringUtils.isKong(payeeAddress)){
            dataMap.put("payeeAddress",payeeAddress);
        }
        if(!StringUtils.isKong(payeeBankABACode)){
            dataMap.put("payeeBankABACode",payeeBankABACode);
        }
        if(!StringUtils.isKong(payeeBankAccount)){
            dataMap.put("payeeBankAccount",payeeBankAccount);
        }
        if(!StringUtils.isKong(payeeBankAddress)){
            dataMap.put("payeeBankAddress",payeeBankAddress);
        }
        if(!StringUtils.isKong(payeeBankBICCode)){
            dataMap.put("payeeBankBICCode",payeeBankBICCode);
        }
        if(!StringUtils.isKong(payeeBankBSBCode)){
            dataMap.put("payeeBankBSBCode",payeeBankBSBCode);
        }
        if(!StringUtils.isKong(payeeBankIBANCode)){
            dataMap.put("payeeBankIBANCode",payeeBankIBANCode);
        }
        if(!StringUtils.isKong(payeeBankName)){
            dataMap.put("payeeBankName",payeeBankName);
        }
        if(!StringUtils.isKong(payeeBankSWIFTCode)){
            dataMap.put("payeeBankSWIFTCode",payeeBankSWIFTCode);
        }
        if(!StringUtils.isKong(payeeName)){
            dataMap.put("payeeName",payeeName);
        }
        if(!StringUtils.isKong(rentTime)){
            dataMap.put("rentTime",rentTime);
        }
        if(!StringUtils.isKong(payCountrycode)){
            dataMap.put("payCountrycode",payCountrycode);
        }
        if(!StringUtils.isKong(payEmail)){
            dataMap.put("payEmail",payEmail);
        }
        if(!StringUtils.isKong(payPhonenumber)){
            dataMap.put("payPhonenumber",payPhonenumber);
        }
        if(!StringUtils.isKong(payUsername)){
            dataMap.put("payUsername",payUsername);
        }

        // The progress dialog and the disabled button both stay until a response or error arrives.
        showDialog();
        tvNextStep.setClickable(false);
        MyJsonObjectRequest request = new MyJsonObjectRequest("https://api.rental.example/app6.5/index.php/wechatapp/order/createPayRentOrder", dataMap, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    LogUtils.v(response.toString());
                    commitPayRentResult = new Gson().fromJson(response.toString(), CommitPayRentResult.class);
                    // On success it opens the final pay screen with the new order id, closes
                    // itself and posts FinishActivityEvent; onEventMainThread in this class also
                    // finishes on that event.
                    if(commitPayRentResult.code == 0){
                        String orderid = commitPayRentResult.data.orderid;
                        Intent intent = new Intent(SelectRentTimeActivity.this, FinalPayActivity.class);
                        intent.putExtra("orderId",orderid);
                        startActivity(intent);
                        cancelDialog();
                        finish();
                        EventBus.getDefault().post(new FinishActivityEvent());
                    }else{
                        ToastUtils.showShort(commitPayRentResult.message);
                        cancelDialog();
                        tvNextStep.setClickable(true);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    cancelDialog();
                    tvNextStep.setClickable(true);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelDialog();
                tvNextStep.setClickable(true);
            }
        });
        mApp.addToRequestQueue(request);
    }

    //租赁期适配器
    class PopAdapter extends BaseAdapter {
        /**
         * The constructor replaces the initial empty list with the caller's list, which here is
         * popList itself.
         */
        public List<PayRentLeaseDiscountResult.DataBean> list = new ArrayList<>();
        public PopAdapter(List<PayRentLeaseDiscountResult.DataBean> list) {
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
            // The position is the id; rows have no other stable key.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when none can be reused; its holder rides in the view tag
            // so a reused row skips the lookups.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_pop_payrent_rent_time,null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final PayRentLeaseDiscountResult.DataBean dataBean = list.get(position);
            holder.tvRentTime.setText(dataBean.name);
            // The bold typeface is set on every bind because a reused row may come from anywhere
            // in the list.
            holder.tvPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.tvPrice.setText(dataBean.sign + dataBean.price);

            // The selected state comes from popRentMap, so notifyDataSetChanged redraws every
            // row's indicator from the map.
            holder.ivIsSelect.setSelected(popRentMap.get(position));
            holder.llLeasePeriod.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The map is cleared and rebuilt with only the tapped position true, which
                    // keeps exactly one row selected.
                    popRentMap.clear();
                    for (int i = 0; i < list.size(); i++) {
                        if (i == position) {
                            popRentMap.put(i, true);
                        } else {
                            popRentMap.put(i, false);
                        }
                    }
                    notifyDataSetChanged();

                    // The chosen row's price shows at once as both total and rent; the count
                    // request then overwrites the total with the server's figure.
                    if(!StringUtils.isKong(dataBean.price)){
                        tvTotalMoney.setText(dataBean.sign + dataBean.price);
                        tvRentMoney.setText(dataBean.sign + dataBean.price);
                    }
                    // The new period is stored before the recount because getMoneyDetail reads
                    // rentTime when it builds its request.
                    rentTime = dataBean.rent_time;
                    popupWindow.dismiss();
                    getMoneyDetail(false);
                }
            });
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.tv_rent_time)
            TextView tvRentTime;//租赁期时间
            @BindView(R.id.tv_price)
            TextView tvPrice;//价格
            @BindView(R.id.iv_is_select)
            ImageView ivIsSelect;//是否选中
            @BindView(R.id.ll_lease_period)
            LinearLayout llLeasePeriod;//布局

            ViewHolder(View view) {
                // ButterKnife fills the four fields through the generated ViewHolder binding.
                ButterKnife.bind(this, view);
            }
        }
    }

    @Override
    public void onEventMainThread(IEvent event) {
        super.onEventMainThread(event);
        // Closes this screen whenever a FinishActivityEvent reaches it, including the one it posts
        // after creating an order.
        if(event instanceof FinishActivityEvent){
            finish();
        }
    }
}

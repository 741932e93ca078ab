/*
 * Shows the detail page for one air-ticket order. The order is loaded by the id passed in the
 * launching Intent, and the parsed result is kept in mResult. Each section of the page is filled
 * from that result: flight cards, prices, passengers, receipt, contact, transfer notices and
 * insurance. firstRequest drives each load; on success it sets the status tracker and action
 * buttons from orderStatus, then calls initJPinfo and initOtherInfo, which both assume mResult is
 * fully populated. onClick and applyRefundOnClickListenter open follow-up screens or send cancel
 * and refund requests, and a successful one posts a CancelOrderEvent that onEventMainThread
 * answers by reloading. A Runnable that reposts itself every second counts down the payment window
 * on the pay button.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.dialog.QueDingDialog;
import com.braredex.norbeza.events.CancelOrderEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.CancelOrderResult;
import com.braredex.norbeza.model.InsuranceDescEntity;
import com.braredex.norbeza.model.JiPiaoXQResult;
import com.braredex.norbeza.model.bean.FlightEntity;
import com.braredex.norbeza.model.bean.JPChengJiRenList;
import com.braredex.norbeza.model.bean.JiPiaoChengkeEntity;
import com.braredex.norbeza.utils.ListUtils;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The activity is its own click listener, so onClick tells buttons apart by comparing the clicked
 * View with the bound fields. Every registration made in initView, initOtherInfo and firstRequest
 * ends up there, except tuipiao while the order is in status 1, which gets
 * applyRefundOnClickListenter instead.
 */
public class JiPiaoOrderXQActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Order id read from the "object" extra in initData. It is sent as order_id to the detail and
     * cancel endpoints and as orderId to the refund endpoint, and handed to the baggage screen. It
     * starts empty, and getStringExtra returns null when the extra is absent.
     */
    String orderid = "";
    /**
     * Set by initJPinfo to "1" when the order has return segments and "0" otherwise. It is
     * forwarded as object1 to the flight detail screen, so it only holds a meaningful value after
     * a successful load.
     */
    public String jpType;

    /**
     * Parses the server's full timestamps in the yyyy-MM-dd HH:mm:ss pattern; df1 and df2 then
     * reformat the parsed Date into the clock time and the calendar day shown on the flight cards.
     */
    private SimpleDateFormat df;
    private SimpleDateFormat df1;
    private SimpleDateFormat df2;
    private SimpleDateFormat df3;
    /**
     * Replaced by every response body that Gson can parse, whatever its code. onClick, initJPinfo,
     * initOtherInfo and the countdown Runnable all read this same instance, and it is null until
     * the first response arrives.
     */
    private JiPiaoXQResult mResult;

    /**
     * The views below are injected by ButterKnife.bind in initView, so none of them can be used
     * before that call.
     */
    @Bind(R.id.pick_up_airport_button)
    View pickUpAirportButton;
    @Bind(R.id.luggage)
    View luggage;
    @Bind(R.id.insurance_button)
    View insuranceButton;

    @Bind(R.id.frameLayout1)
    FrameLayout frameLayout1;
    @Bind(R.id.start_time)
    TextView startTime;
    @Bind(R.id.zhuan1)
    ImageView zhuan1;
    @Bind(R.id.zhuan2)
    ImageView zhuan2;
    @Bind(R.id.zhuan3)
    ImageView zhuan3;
    @Bind(R.id.zhuan4)
    ImageView zhuan4;

    @Bind(R.id.end_time)
    TextView endTime;
    @Bind(R.id.start_time1)
    TextView startTime1;
    @Bind(R.id.end_time1)
    TextView endTime1;
    @Bind(R.id.start_jc)
    TextView startJc;
    @Bind(R.id.end_jc)
    TextView endJc;
    @Bind(R.id.start_jc1)
    TextView startJc1;

    @Bind(R.id.end_jc1)
    TextView endJc1;
    @Bind(R.id.fly_time)
    TextView flyTime;
    @Bind(R.id.day_flag)
    TextView dayFlag;
    @Bind(R.id.start_day)
    TextView startDay;
    @Bind(R.id.quTxt)
    TextView quTxt;
    @Bind(R.id.end_day)
    TextView endDay;
    @Bind(R.id.frameLayout21)
    FrameLayout frameLayout21;
    @Bind(R.id.fly_time1)
    TextView flyTime1;

    @Bind(R.id.day_flag1)
    TextView dayFlag1;
    @Bind(R.id.start_day1)
    TextView startDay1;
    @Bind(R.id.quTxt1)
    TextView quTxt1;
    @Bind(R.id.end_day1)
    TextView endDay1;
    @Bind(R.id.zhifuxingxi1)
    TextView zhifuxingxi1;
    @Bind(R.id.zhifuxingxi11)
    TextView zhifuxingxi11;
    @Bind(R.id.zhifuxingxi12)
    TextView zhifuxingxi12;
    @Bind(R.id.zhifuxingxi13)
    TextView zhifuxingxi13;
    @Bind(R.id.zhifuxingxi15)
    TextView zhifuxingxi15;
    @Bind(R.id.zhifuxingxi16)
    TextView zhifuxingxi16;
    @Bind(R.id.zhifuxingxi17)
    TextView zhifuxingxi17;
    @Bind(R.id.zhifuxingxi2)
    TextView zhifuxingxi2;
    @Bind(R.id.zhifuxingxi18)
    TextView zhifuxingxi18;
    @Bind(R.id.zhifuxingxi14)
    TextView zhifuxingxi14;
    @Bind(R.id.baoxiao1)
    TextView baoxiao1;
    @Bind(R.id.baoxiao2)
    TextView baoxiao2;
    @Bind(R.id.baoxiao3)
    TextView baoxiao3;
    @Bind(R.id.baoxiao4)
    TextView baoxiao4;
    @Bind(R.id.baoxiao5)
    TextView baoxiao5;
    @Bind(R.id.lianxiren1)
    TextView lianxiren1;
    @Bind(R.id.lianxiren2)
    TextView lianxiren2;
    @Bind(R.id.lianxiren3)
    TextView lianxiren3;
    @Bind(R.id.pay)
    Button pay;
    @Bind(R.id.cancel_order)
    Button cancelOrder;
    @Bind(R.id.chengjirens)
    LinearLayout chengjirens;
    @Bind(R.id.xingli)
    TextView xingli;
    @Bind(R.id.gaiqian)
    TextView gaiqian;
    @Bind(R.id.previewBtn)
    TextView previewBtn;
    @Bind(R.id.rightBtn)
    ImageButton rightBtn1;
    @Bind(R.id.title)
    TextView title;
    /**
     * Steps of the order-status tracker. firstRequest marks more of them with setSelected as
     * orderStatus advances, in the order 1, 2, 25, 3, 4. Nothing here clears a step once it has
     * been selected.
     */
    @Bind(R.id.zhifustate1_icon)
    ImageView zhifustate1Icon;
    @Bind(R.id.zhifustate1)
    TextView zhifustate1;
    @Bind(R.id.zhifustate2)
    TextView zhifustate2;
    @Bind(R.id.zhifustate2_icon)
    ImageView zhifustate2Icon;
    @Bind(R.id.zhifustate25)
    TextView zhifustate25;
    @Bind(R.id.zhifustate25_icon)
    ImageView zhifustate25Icon;
    @Bind(R.id.zhifustate3)
    TextView zhifustate3;
    @Bind(R.id.zhifustate3_icon)
    ImageView zhifustate3Icon;
    @Bind(R.id.zhifustate4)
    TextView zhifustate4;
    @Bind(R.id.zhifustate4_icon)
    ImageView zhifustate4Icon;
    @Bind(R.id.tuipiao)
    Button tuipiao;
    @Bind(R.id.jipiao_info_1)
    TextView jipiaoInfo1;
    @Bind(R.id.jipiao_info_2)
    TextView jipiaoInfo2;
    @Bind(R.id.jipiao_info_3)
    TextView jipiaoInfo3;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @Bind(R.id.zhuan_circle_layout)
    LinearLayout zhuanCircleLayout;
    @Bind(R.id.zhuan_circle_layout1)
    LinearLayout zhuanCircleLayout1;
    @Bind(R.id.zhuan_city)
    TextView zhuanCity;
    @Bind(R.id.zhuan_city1)
    TextView zhuanCity1;
    @Bind(R.id.airline_company)
    TextView airlineCompany;
    @Bind(R.id.airline_company1)
    TextView airlineCompany1;
    @Bind(R.id.huicheng_layout)
    RelativeLayout huichengLayout;
    @Bind(R.id.frameLayout2)
    FrameLayout frameLayout2;
    @Bind(R.id.qucheng_layout)
    RelativeLayout quchengLayout;
    /**
     * Holds the status tracker. It is hidden for statuses 5, 6 and 7, where the cancel reason or
     * refund text takes its place.
     */
    @Bind(R.id.order_state_layout)
    LinearLayout orderStateLayout;
    @Bind(R.id.xiangqing_layout)
    LinearLayout xiangqingLayout;
    @Bind(R.id.view_xiangqing_btn)
    TextView viewXiangqingBtn;
    @Bind(R.id.scrollView12)
    ScrollView scrollView12;
    @Bind(R.id.hangbang_layout)
    LinearLayout hangbangLayout;
    @Bind(R.id.btn_layout)
    FrameLayout btnLayout;
    @Bind(R.id.linearLayout7)
    LinearLayout linearLayout7;
    @Bind(R.id.textView75)
    TextView textView75;
    @Bind(R.id.baoxiao)
    LinearLayout baoxiao;
    @Bind(R.id.oversea_student_hint_layout)
    LinearLayout overseaStudentHintLayout;
    @Bind(R.id.transfer_hint_layout)
    LinearLayout transferHintLayout;
    @Bind(R.id.transfer_hint_linearLayout)
    LinearLayout transferHintLinearLayout;
    @Bind(R.id.insurance_hint_dec_layout)
    LinearLayout insuranceHintDecLayout;
    @Bind(R.id.life_insurance_hint_layout)
    LinearLayout lifeInsuranceHintLayout;
    @Bind(R.id.life_insurance_hint_dec_layout)
    LinearLayout lifeInsuranceHintDecLayout;
    @Bind(R.id.insurance_hint_layout)
    LinearLayout insuranceHintLayout;
    @Bind(R.id.air_bags_layout)
    LinearLayout airBagsLayout;
    /**
     * Heading for the block of cancel-reason or refund lines. firstRequest sets the heading to
     * either order_cancel_reason or tuikuan_info, depending on status.
     */
    @Bind(R.id.tuipiao_info)
    TextView tuipiaoInfo;
    /**
     * Receives the cancel-reason or refund TextViews built in firstRequest. It is emptied at the
     * start of every response so that a reload does not stack the same lines twice.
     */
    @Bind(R.id.tuipiao_info_text_layout)
    LinearLayout tuipiaoInfoTextLayout;
    @Bind(R.id.tuipiao_info_layout)
    LinearLayout tuipiaoInfoLayout;
    /**
     * Hidden when unPayInsPassId is blank and for statuses 5 to 8. Nothing in this class makes it
     * visible again once hidden.
     */
    @Bind(R.id.insurance_layout)
    LinearLayout insuranceLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jipiao_order_xq);
        CheckFirstRequest(FIRST);
    }


    @Override
    public void initData() {
        df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        df1 = new SimpleDateFormat("HH:mm");
        df2 = new SimpleDateFormat("yyyy-MM-dd");
        df3 = new SimpleDateFormat("MM-dd");
        orderid = getIntent().getStringExtra("object");
        isShowPayLayout = getIntent().getBooleanExtra("object1", true);
        // The countdown only starts when payment may be shown. The first tick runs one second
        // later and keeps reposting while destroy is true, even if no detail has loaded yet; until
        // then each tick just reposts.
        if (isShowPayLayout == true) {
            handler.postDelayed(runnable, 1000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroy = false;
    }

    @Override
    public void onRestart() {
        CheckFirstRequest(FIRST);
        super.onRestart();
    }

    @Override
    public String getTitleString() {
        return getString(R.string.order_detail);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        viewXiangqingBtn.setOnClickListener(this);
        gaiqian.setOnClickListener(this);
        xingli.setOnClickListener(this);
        xiangqingLayout.setOnClickListener(this);
        luggage.setOnClickListener(this);
        insuranceButton.setOnClickListener(this);
        pickUpAirportButton.setOnClickListener(this);
        cancelOrder.setOnClickListener(this);
        pay.setOnClickListener(this);

        // When object1 is false, the button bar and pay button are hidden from the start.
        // firstRequest only ever hides btnLayout and pay and never shows them, so this choice
        // holds for the page's lifetime.
        if (isShowPayLayout == false) {
            btnLayout.setVisibility(View.GONE);
            pay.setVisibility(View.GONE);
        }
    }

    /**
     * Refund flow used by tuipiao while orderStatus is 1. It asks for confirmation, then posts
     * orderId to the applyRefund endpoint. Every outcome (success, error code, unparsable body or
     * network failure) shows a toast and closes the progress dialog opened by showDialog, so the
     * page is never left blocked.
     */
    public View.OnClickListener applyRefundOnClickListenter = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            QueDingDialog queDingDialog = new QueDingDialog(mActivity, getString(R.string.jporder_hint6), new QueDingDialog.OnClickListener() {
                @Override
                public void queding() {
                    Map<String, String> params = new HashMap<>();
                    params.put("orderId", orderid);
                    showDialog();
                    mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.airticket-service.example/airticket3.4/AirTicket/order/applyRefund", params,
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    MMLog.v(response.toString());
                                    try {
                                        // This local CancelOrderResult shadows the mResult field,
                                        // so the loaded order detail that the other methods read
                                        // is left untouched.
                                        CancelOrderResult mResult = new Gson().fromJson(response.toString(), CancelOrderResult.class);
                                        // Only code 0 posts a CancelOrderEvent, which makes
                                        // onEventMainThread reload the detail so the page shows
                                        // the new status. Any other code just shows the server's
                                        // message and leaves the page as it was.
                                        if (mResult.code == 0) {
                                            CancelOrderEvent event = new CancelOrderEvent();
                                            ToastFactory.showToast(mContext, mResult.message);
                                            mEventBus.post(event);
                                            cancelDialog();
                                        } else {
                                            ToastFactory.showToast(mContext, mResult.message);
                                            cancelDialog();
                                        }
                                    } catch (Exception e) {
                                        ToastFactory.showToast(mContext, R.string.json_error);
                                        cancelDialog();
                                    }
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastFactory.showToast(mContext, R.string.network_error);
                            cancelDialog();
                        }
                    }));
                }

                @Override
                public void cancel() {
                }
            });
            queDingDialog.show();
        }
    };

    @Override
    public void firstRequest(final int mState) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderid);
        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.airticket-service.example/airticket3.4/AirTicket/order/orderDetail", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        try {
                            // The result is stored before the code is checked, so even a rejected
                            // response replaces the previous detail that onClick and the countdown
                            // read.
                            mResult = new Gson().fromJson(response.toString(), JiPiaoXQResult.class);
                            // Clears the cancel-reason and refund lines from an earlier load
                            // before any status branch adds new ones; without this, each reload
                            // after a cancel event or restart would append duplicates.
                            tuipiaoInfoTextLayout.removeAllViews();
                            // A blank unPayInsPassId means no passenger is left without insurance,
                            // so the add-insurance section is hidden. insuranceButton later
                            // matches passenger ids against this same value.
                            if (StringUtils.isKong(mResult.data.unPayInsPassId)) {
                                insuranceLayout.setVisibility(View.GONE);
                            }

                            // These two checks run before the code test. A response whose data or
                            // flight is null therefore throws here and falls into the catch, which
                            // shows the JSON error and the net-error state.
                            if (mResult.data.flight.priceType == 1) {
                                overseaStudentHintLayout.setVisibility(View.VISIBLE);
                            } else {
                                overseaStudentHintLayout.setVisibility(View.GONE);
                            }
                            if (mResult.code == 0) {
                                // Each orderStatus from 0 to 9 sets the tracker steps, the pay
                                // controls and tuipiao. Any other value matches no branch and
                                // leaves those views as the layout or an earlier load set them,
                                // though the flight and price sections below still render.
                                if (mResult.data.orderStatus == 0) {
                                    zhifustate1.setSelected(true);
                                    zhifustate1Icon.setSelected(true);
                                    tuipiao.setVisibility(View.GONE);
                                    // Status 0 is the only branch that makes payLayout visible;
                                    // the pay button itself keeps whatever visibility initView
                                    // gave it, and the countdown runs on its label.
                                    payLayout.setVisibility(View.VISIBLE);
                                    title.setText(getString(R.string.constant_type0_jipiao_pay_result));
                                } else if (mResult.data.orderStatus == 1) {
                                    zhifustate1.setSelected(true);
                                    zhifustate1Icon.setSelected(true);
                                    zhifustate2.setSelected(true);
                                    zhifustate2Icon.setSelected(true);
                                    zhifustate25.setSelected(true);
                                    zhifustate25Icon.setSelected(true);
                                    payLayout.setVisibility(View.GONE);
                                    pay.setVisibility(View.GONE);


                                    // In status 1 tuipiao becomes the refund button with its own
                                    // listener, so taps go to applyRefundOnClickListenter and not
                                    // to onClick.
                                    tuipiao.setVisibility(View.VISIBLE);
                                    tuipiao.setText(getString(R.string.tuikuan_btn_text_activity_about_tuikuan));
                                    tuipiao.setOnClickListener(applyRefundOnClickListenter);

                                    title.setText(getString(R.string.constant_type1_jipiao_pay_result));
                                } else if (mResult.data.orderStatus == 2) {
                                    zhifustate1.setSelected(true);
                                    zhifustate1Icon.setSelected(true);
                                    zhifustate2.setSelected(true);
                                    zhifustate2Icon.setSelected(true);
                                    zhifustate25.setSelected(true);
                                    zhifustate25Icon.setSelected(true);
                                    zhifustate3.setSelected(true);
                                    zhifustate3Icon.setSelected(true);
                                    payLayout.setVisibility(View.GONE);
                                    pay.setVisibility(View.GONE);
                                    // Status 2 selects four steps and offers no action button at
                                    // all.
                                    tuipiao.setVisibility(View.GONE);
                                    title.setText(getString(R.string.constant_type2_jipiao_pay_result));
                                } else if (mResult.data.orderStatus == 3) {
                                    zhifustate1.setSelected(true);
                                    zhifustate1Icon.setSelected(true);
                                    zhifustate2.setSelected(true);
                                    zhifustate2Icon.setSelected(true);
                                    zhifustate25.setSelected(true);
                                    zhifustate25Icon.setSelected(true);
                                    zhifustate3.setSelected(true);
                                    zhifustate3Icon.setSelected(true);
                                    zhifustate4.setSelected(true);
                                    zhifustate4Icon.setSelected(true);
                                    payLayout.setVisibility(View.GONE);
                                    pay.setVisibility(View.GONE);
                                    title.setText(getString(R.string.constant_type3_jipiao_pay_result));
                                    // In statuses 3 and 4 all five steps are selected and tuipiao
                                    // is routed to onClick, which offers a phone call instead of
                                    // sending a request.
                                    tuipiao.setVisibility(View.VISIBLE);
                                    tuipiao.setText(getString(R.string.jporder_keyword5));
                                    tuipiao.setOnClickListener(JiPiaoOrderXQActivity.this);
                                } else if (mResult.data.orderStatus == 4) {
                                    zhifustate1.setSelected(true);
                                    zhifustate1Icon.setSelected(true);
                                    zhifustate2.setSelected(true);
                                    zhifustate2Icon.setSelected(true);
                                    zhifustate25.setSelected(true);
                                    zhifustate25Icon.setSelected(true);
                                    zhifustate3.setSelected(true);
                                    zhifustate3Icon.setSelected(true);
                                    zhifustate4.setSelected(true);
                                    zhifustate4Icon.setSelected(true);
                                    payLayout.setVisibility(View.GONE);
                                    pay.setVisibility(View.GONE);
                                    title.setText(getString(R.string.constant_type4_jipiao_pay_result));
                                    tuipiao.setVisibility(View.VISIBLE);
                                    tuipiao.setText(getString(R.string.jporder_keyword5));
                                    tuipiao.setOnClickListener(JiPiaoOrderXQActivity.this);
                                } else if (mResult.data.orderStatus == 5) {
                                    // Status 5 swaps the tracker for a single white text block
                                    // holding cancelCause and hides every action, the button bar
                                    // and the insurance section.
                                    tuipiaoInfoLayout.setVisibility(View.VISIBLE);
                                    tuipiaoInfo.setText(getString(R.string.order_cancel_reason));
                                    TextView textView = new TextView(mActivity);
                                    textView.setText(mResult.data.cancelCause);
                                    textView.setBackgroundResource(R.color.white);
                                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                                    // p is 8dp in pixels, so the padding works out to 16dp left,
                                    // 8dp top, 8dp right and 16dp bottom. The same spacing is used
                                    // for the refund lines below.
                                    int p = ScreenUtils.dpToPxInt(mActivity, 8);
                                    textView.setPadding(p * 2, p, p, p * 2);
                                    textView.setTextColor(0xFF626262);
                                    tuipiaoInfoTextLayout.addView(textView);
                                    insuranceLayout.setVisibility(View.GONE);
                                    btnLayout.setVisibility(View.GONE);
                                    payLayout.setVisibility(View.GONE);
                                    pay.setVisibility(View.GONE);
                                    orderStateLayout.setVisibility(View.GONE);
                                    tuipiao.setVisibility(View.GONE);
                                    title.setText(getString(R.string.constant_type5_jipiao_pay_result));
                                } else if (mResult.data.orderStatus == 6) {

                                    // Statuses 6, 7 and 8 add one text block per refund entry. The
                                    // section only becomes visible when refundInfo is non-null and
                                    // non-empty; with no entries no lines are added and the
                                    // section is not made visible.
                                    if (mResult.data.refundInfo != null && mResult.data.refundInfo.size() > 0) {
                                        tuipiaoInfo.setText(getString(R.string.tuikuan_info));
                                        for (JiPiaoXQResult.DataEntity.RefundInfoEntity refundInfoEntity : mResult.data.refundInfo) {
                                            TextView textView = new TextView(mActivity);
                                            textView.setText(refundInfoEntity.refundContent);
                                            textView.setBackgroundResource(R.color.white);
                                            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                                            int p = ScreenUtils.dpToPxInt(mActivity, 8);
                                            textView.setPadding(p * 2, p, p, p * 2);
                                            textView.setTextColor(0xFF626262);
                                            tuipiaoInfoTextLayout.addView(textView);
                                        }
                                        tuipiaoInfoLayout.setVisibility(View.VISIBLE);
                                    }

                                    insuranceLayout.setVisibility(View.GONE);

                                    payLayout.setVisibility(View.GONE);
                                    pay.setVisibility(View.GONE);
                                    orderStateLayout.setVisibility(View.GONE);
                                    tuipiao.setVisibility(View.GONE);
                                    title.setText(getString(R.string.constant_type6_jipiao_pay_result));
                                } else if (mResult.data.orderStatus == 7) {

                                    if (mResult.data.refundInfo != null && mResult.data.refundInfo.size() > 0) {
                                        tuipiaoInfo.setText(getString(R.string.tuikuan_info));
                                        for (JiPiaoXQResult.DataEntity.RefundInfoEntity refundInfoEntity : mResult.data.refundInfo) {
                                            TextView textView = new TextView(mActivity);
                                            textView.setText(refundInfoEntity.refundContent);
                                            textView.setBackgroundResource(R.color.white);
                                            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                                            int p = ScreenUtils.dpToPxInt(mActivity, 8);
                                            textView.setPadding(p * 2, p, p, p * 2);
                                            textView.setTextColor(0xFF626262);
                                            tuipiaoInfoTextLayout.addView(textView);
                                        }
                                        tuipiaoInfoLayout.setVisibility(View.VISIBLE);
                                    }

                                    insuranceLayout.setVisibility(View.GONE);
                                    orderStateLayout.setVisibility(View.GONE);
                                    payLayout.setVisibility(View.GONE);
                                    pay.setVisibility(View.GONE);
                                    tuipiao.setVisibility(View.GONE);
                                    // Status 7 also turns off clicks on tuipiao, in addition to
                                    // hiding it like status 6.
                                    tuipiao.setClickable(false);
                                    title.setText(getString(R.string.constant_type7_jipiao_pay_result));
                                } else if (mResult.data.orderStatus == 8) {
                                    // Status 8 selects the same three steps as status 1 but lists
                                    // refund details instead of offering a refund button.
                                    zhifustate1.setSelected(true);
                                    zhifustate1Icon.setSelected(true);
                                    zhifustate2.setSelected(true);
                                    zhifustate2Icon.setSelected(true);
                                    zhifustate25.setSelected(true);
                                    zhifustate25Icon.setSelected(true);
                                    title.setText(getString(R.string.constant_type8_jipiao_pay_result));

                                    if (mResult.data.refundInfo != null && mResult.data.refundInfo.size() > 0) {
                                        tuipiaoInfo.setText(getString(R.string.tuikuan_info));
                                        for (JiPiaoXQResult.DataEntity.RefundInfoEntity refundInfoEntity : mResult.data.refundInfo) {
                                            TextView textView = new TextView(mActivity);
                                            textView.setText(refundInfoEntity.refundContent);
                                            textView.setBackgroundResource(R.color.white);
                                            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                                            int p = ScreenUtils.dpToPxInt(mActivity, 8);
                                            textView.setPadding(p * 2, p, p, p * 2);
                                            textView.setTextColor(0xFF626262);
                                            tuipiaoInfoTextLayout.addView(textView);
                                        }
                                        tuipiaoInfoLayout.setVisibility(View.VISIBLE);
                                    }

                                    insuranceLayout.setVisibility(View.GONE);
                                    payLayout.setVisibility(View.GONE);
                                    pay.setVisibility(View.GONE);
                                    tuipiao.setVisibility(View.GONE);
                                    tuipiao.setClickable(false);
                                } else if (mResult.data.orderStatus == 9) {
                                    // Status 9 selects all five steps like statuses 3 and 4 but
                                    // hides tuipiao, so no call option is offered.
                                    zhifustate1.setSelected(true);
                                    zhifustate1Icon.setSelected(true);
                                    zhifustate2.setSelected(true);
                                    zhifustate2Icon.setSelected(true);
                                    zhifustate25.setSelected(true);
                                    zhifustate25Icon.setSelected(true);
                                    zhifustate3.setSelected(true);
                                    zhifustate3Icon.setSelected(true);
                                    zhifustate4.setSelected(true);
                                    zhifustate4Icon.setSelected(true);
                                    payLayout.setVisibility(View.GONE);
                                    pay.setVisibility(View.GONE);
                                    title.setText(getString(R.string.constant_type9_jipiao_pay_result));
                                    tuipiao.setVisibility(View.GONE);
                                }
                                // Flight cards first, then the remaining sections. Both helpers
                                // dereference data.flight and its segments, so a missing piece
                                // throws into the catch below and the page shows the net-error
                                // state instead of half-filled data.
                                initJPinfo();
                                initOtherInfo();
                                showData(1);
                            } else {
                                showNetError(mState);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastFactory.showToast(mContext, R.string.json_error);
                            showNetError(mState);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a transport failure only a toast and the net-error state are shown; mResult
                // keeps any earlier detail.
                ToastFactory.showToast(mContext, R.string.network_error);
                showNetError(mState);
            }
        }));
    }

    @Override
    public void onClick(View v) {
        if (v == xiangqingLayout) {
            // Same destination as viewXiangqingBtn: the flight entity goes as "object" and jpType
            // as "object1", so the detail screen can tell whether a return leg exists.
            Intent intent = new Intent(mActivity, JiPiaoXiangQingActivity.class);
            intent.putExtra("object", mResult.data.flight);
            intent.putExtra("object1", jpType);
            startActivity(intent);
        } else if (v == tuipiao) {
            // Reached only while tuipiao's listener is this activity, which firstRequest sets for
            // statuses 3 and 4. It sends no request; confirming hands the service number, also
            // formatted into the jporder_hint7 message, to mApplication.showPhoneDialog.
            new QueDingDialog(mActivity, getString(R.string.jporder_hint7, "400-555-0100"), new QueDingDialog.OnClickListener() {
                @Override
                public void queding() {
                    mApplication.showPhoneDialog(mActivity, "400-555-0100");
                }

                @Override
                public void cancel() {

                }
            }).show();
        } else if (v == pay) {
            Intent intent = new Intent(mActivity, JiPiaoAllPayActivity.class);
            // Uses the orderId from the loaded result rather than the Intent's orderid, and fixes
            // orderType at "10" for the payment screen.
            intent.putExtra("orderId", mResult.data.orderId);
            intent.putExtra("orderType", "10");
            startActivity(intent);

        } else if (v == cancelOrder) {
            // Cancel flow: a confirmation dialog with custom confirm and keep labels, then a POST
            // of order_id to the cancel endpoint. It follows the same toast, dialog-close and
            // CancelOrderEvent rules as the refund flow, so a successful cancel reloads this page.
            QueDingDialog queDingDialog = new QueDingDialog(mActivity, getString(R.string.jporder_hint3), getString(R.string.confirm_cancel), getString(R.string.not_cancel), new QueDingDialog.OnClickListener() {
                @Override
                public void queding() {
                    Map<String, String> params = new HashMap<>();
                    params.put("order_id", orderid);
                    showDialog();
                    mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.airticket-service.example/airticket3.4/AirTicket/order/cancel", params,
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    MMLog.v(response.toString());
                                    try {
                                        // A local result object again, so the field mResult
                                        // holding the order detail is not overwritten by the
                                        // cancel reply.
                                        CancelOrderResult mResult = new Gson().fromJson(response.toString(), CancelOrderResult.class);
                                        if (mResult.code == 0) {
                                            CancelOrderEvent event = new CancelOrderEvent();
                                            ToastFactory.showToast(mContext, mResult.message);
                                            mEventBus.post(event);
                                            cancelDialog();
                                        } else {
                                            ToastFactory.showToast(mContext, mResult.message);
                                            cancelDialog();
                                        }
                                    } catch (Exception e) {
                                        ToastFactory.showToast(mContext, R.string.json_error);
                                        cancelDialog();
                                    }
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastFactory.showToast(mContext, R.string.network_error);
                            cancelDialog();
                        }
                    }));
                }

                @Override
                public void cancel() {
                }
            });
            queDingDialog.show();
        } else if (v == viewXiangqingBtn) {
            Intent intent = new Intent(mActivity, JiPiaoXiangQingActivity.class);
            intent.putExtra("object", mResult.data.flight);
            intent.putExtra("object1", jpType);
            startActivity(intent);
        } else if (v == gaiqian) {
            Intent intent = new Intent(mActivity, JiPiaoGaiQianActivity.class);
            intent.putExtra("object", mResult.data.flight);
            // gaiqian and xingli open the same screen with the same flight. Only object1 differs,
            // 0 here and 1 for xingli, and that value is how the target screen tells the two
            // apart.
            intent.putExtra("object1", 0);
            startActivity(intent);
        } else if (v == xingli) {
            Intent intent = new Intent(mActivity, JiPiaoGaiQianActivity.class);
            intent.putExtra("object", mResult.data.flight);
            intent.putExtra("object1", 1);
            startActivity(intent);
        } else if (v == rightBtn1) {

            // Context for the consultation request: the travel fields are sent as empty strings,
            // and the order id plus a fixed source label identify which order the question is
            // about. rightBtn1 passes itself as the anchor view.
            Map<String, String> userInfoExtra = new HashMap<>();
            userInfoExtra.put(getString(R.string.start_place), "");
            userInfoExtra.put(getString(R.string.start_date), "");
            userInfoExtra.put(getString(R.string.arrive_place), "");
            userInfoExtra.put(getString(R.string.return_date), "");
            userInfoExtra.put("flightFlag", "");
            userInfoExtra.put("订单号", mResult.data.orderId);
            userInfoExtra.put("来源", "机票订单详情");
            mApplication.flightOpenZiXun(mActivity, userInfoExtra, rightBtn1);
        } else if (v == luggage) {
            Intent intent = new Intent(mActivity, DragonSeaBaggageActivity.class);
            // The baggage screen gets the Intent's order id, not the one from the loaded result,
            // so this branch works even before a detail arrives.
            intent.putExtra("object", orderid);
            startActivity(intent);
        } else if (v == pickUpAirportButton) {
            startActivity(new Intent(mActivity, PickUpAirportActivity.class));
        } else if (v == insuranceButton) {
            Intent intent = new Intent(mActivity, JipiaoInsuranceSelectPersonActivity.class);
            // Builds the list of passengers still eligible for insurance. A passenger qualifies
            // when its passId is non-blank and found in unPayInsPassId, and its id is set to
            // passId so the next screen can address it by id. For example, with passengers whose
            // passIds are "11" and "", only the first can qualify.
            JPChengJiRenList jpChengJiRenList = new JPChengJiRenList();
            for (JiPiaoChengkeEntity jiPiaoChengkeEntity : mResult.data.passengers) {
                if (!StringUtils.isKong(jiPiaoChengkeEntity.passId) && mResult.data.unPayInsPassId.contains(jiPiaoChengkeEntity.passId)) {
                    jiPiaoChengkeEntity.id = jiPiaoChengkeEntity.passId;
                    jpChengJiRenList.entities.add(jiPiaoChengkeEntity);
                }
            }
            // The id list is built from the same filtered entities, so its order and size always
            // match the passenger list sent as object2.
            ArrayList<String> personIdInsurance = new ArrayList<>();
            for (JiPiaoChengkeEntity jiPiaoChengkeEntity : jpChengJiRenList.entities) {
                personIdInsurance.add(jiPiaoChengkeEntity.id);
            }
            intent.putExtra("object", personIdInsurance);
            intent.putExtra("object2", jpChengJiRenList);
            intent.putExtra("object3", mResult.data.insuranceUnitPrice);
            intent.putExtra("isBuy", true);
            intent.putExtra("orderId", mResult.data.orderId);
            intent.putParcelableArrayListExtra("insuranceDesc", mResult.data.insuranceDesc);
            startActivity(intent);
        }
    }

    /**
     * Fills everything below the flight cards from mResult: price lines, receipt block, passenger
     * cards, child fares, contact, transfer notices and both insurance sections. An optional price
     * line or section is dropped when its string is empty or exactly "0". It is called from
     * firstRequest after initJPinfo on each successful load.
     */
    private void initOtherInfo() {
        // The consultation button is wired and shown only here, so it responds only after a detail
        // has loaded successfully.
        rightBtn1.setOnClickListener(this);
        rightBtn1.setVisibility(View.VISIBLE);
        zhifuxingxi1.setText("¥" + mResult.data.totalPrice);
        zhifuxingxi2.setText(mResult.data.orderId);

        // Adult fare and tax are always shown. The child lines further down depend on the
        // passenger list, so they are decided after the passenger loop sets hasChild.
        zhifuxingxi11.setText(getString(R.string.person_adult) + getString(R.string.ticket_price) + " ¥ " + mResult.data.flight.finalPrice);
        zhifuxingxi12.setText(getString(R.string.person_adult) + getString(R.string.taxes) + " ¥ " + mResult.data.flight.adultTax);
        // An empty or "0" price hides its line, while any other text is shown as it is. For
        // example "30" gives the jpdingdan_hint17 label followed by " ¥30", and "0.00" would still
        // be shown because only the exact string "0" counts as zero.
        if (!TextUtils.isEmpty(mResult.data.insurancePrice) && !mResult.data.insurancePrice.equals("0")) {
            zhifuxingxi13.setText(getString(R.string.jpdingdan_hint17) + " ¥" + mResult.data.insurancePrice);
        } else {
            zhifuxingxi13.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mResult.data.lifeInsurancePrice) && !mResult.data.lifeInsurancePrice.equals("0")) {
            zhifuxingxi17.setText(getString(R.string.jpdingdan_hint19) + " ¥" + mResult.data.lifeInsurancePrice);
        } else {
            zhifuxingxi17.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mResult.data.couponPrice) && !mResult.data.couponPrice.equals("0")) {
            // Coupon and gold-coin amounts are deductions, so a minus sign is placed after the
            // currency mark, as in "¥ -20".
            zhifuxingxi14.setText(getString(R.string.coupon) + " ¥ -" + mResult.data.couponPrice);
        } else {
            zhifuxingxi14.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mResult.data.goldcoinNumber) && !mResult.data.goldcoinNumber.equals("0")) {
            zhifuxingxi18.setText(getString(R.string.gold) + " ¥ -" + mResult.data.goldcoinNumber);
        } else {
            zhifuxingxi18.setVisibility(View.GONE);
        }
        // The receipt block shows only when orderMail exists and rcptIsNeed is neither null nor
        // "0". Region and address are joined with one space.
        if (mResult.data.orderMail == null || mResult.data.orderMail.rcptIsNeed == null || mResult.data.orderMail.rcptIsNeed.equals("0")) {
            baoxiao.setVisibility(View.GONE);
        } else {
            baoxiao1.setText(mResult.data.orderMail.rcptContent);
            baoxiao2.setText(mResult.data.orderMail.rcptCompany);
            baoxiao3.setText(mResult.data.orderMail.rcptUserName);
            baoxiao4.setText(mResult.data.orderMail.rcptMobile);
            baoxiao5.setText(mResult.data.orderMail.rcptRegion + " " + mResult.data.orderMail.rcptAddress);
        }
        List<JiPiaoChengkeEntity> passengersEntity = mResult.data.passengers;
        // hasChild becomes true for any passenger whose ageType is not exactly "0", including a
        // null ageType. That flag later decides whether the child fare lines appear.
        boolean hasChild = false;
        if (passengersEntity != null) {
            // The container is emptied first so a reload redraws the passenger cards instead of
            // adding a second set.
            chengjirens.removeAllViews();
            for (int i = 0; i < passengersEntity.size(); i++) {
                JiPiaoChengkeEntity entity = passengersEntity.get(i);
                LinearLayout chengjiren = (LinearLayout) View.inflate(this, R.layout.chengjiren_item, null);
                TextView chengjirenText = (TextView) chengjiren.findViewById(R.id.chengjiren_text);
                TextView chengjiren1 = (TextView) chengjiren.findViewById(R.id.chengjiren1);
                TextView passengersType = (TextView) chengjiren.findViewById(R.id.passengers_type);
                TextView chengjiren2 = (TextView) chengjiren.findViewById(R.id.chengjiren2);
                TextView chengjiren3 = (TextView) chengjiren.findViewById(R.id.chengjiren3);
                TextView chengjiren4 = (TextView) chengjiren.findViewById(R.id.chengjiren4);
                TextView cardType = (TextView) chengjiren.findViewById(R.id.card_type);
                TextView chengjiren5 = (TextView) chengjiren.findViewById(R.id.chengjiren5);
                TextView chengjiren6 = (TextView) chengjiren.findViewById(R.id.chengjiren6);
                TextView chengjiren7 = (TextView) chengjiren.findViewById(R.id.chengjiren7);
                LinearLayout chengjiren7Layout = (LinearLayout) chengjiren.findViewById(R.id.chengjiren7_layout);
                // The inflated header keeps its layout text with the 1-based position appended, so
                // the third passenger's card ends in "3". The other labels below are extended the
                // same way with their value.
                chengjirenText.setText(chengjirenText.getText().toString() + (i + 1));
                // The ticket number row is shown only once the trimmed ticketNo is non-empty,
                // which is how issued tickets are told apart on the card.
                if (!TextUtils.isEmpty(entity.ticketNo.trim())) {
                    chengjiren7Layout.setVisibility(View.VISIBLE);
                    chengjiren7.setText(chengjiren7.getText() + entity.ticketNo.trim());
                } else {
                    chengjiren7Layout.setVisibility(View.GONE);
                }

                chengjiren1.setText(chengjiren1.getText().toString() + passengersEntity.get(i).surname + "/" + passengersEntity.get(i).givenname);
                passengersType.setText("0".equals(passengersEntity.get(i).ageType) ? getString(R.string.person_adult) : getString(R.string.person_child));
                if (!"0".equals(passengersEntity.get(i).ageType)) {
                    hasChild = true;
                }
                chengjiren2.setText(chengjiren2.getText().toString() + passengersEntity.get(i).birthday);
                chengjiren3.setText(chengjiren3.getText().toString() + passengersEntity.get(i).cardNum);
                // Only the exact value "M" reads as man; every other gender value is shown as
                // woman.
                if (passengersEntity.get(i).gender.equals("M")) {
                    chengjiren4.setText(chengjiren4.getText().toString() + getString(R.string.man));
                } else {
                    chengjiren4.setText(chengjiren4.getText().toString() + getString(R.string.woman));
                }

                chengjiren5.setText(chengjiren5.getText().toString() + passengersEntity.get(i).cardExpired);
                chengjiren6.setText(chengjiren6.getText().toString() + passengersEntity.get(i).nationality);
                cardType.setText(passengersEntity.get(i).cardType);
                chengjirens.addView(chengjiren);
            }
        }

        // Child fare and tax lines need a non-empty childPrice other than "0" and at least one
        // passenger counted as a child. An adult-only order with a child fare on file still hides
        // them.
        if (!TextUtils.isEmpty(mResult.data.flight.childPrice) && !mResult.data.flight.childPrice.equals("0") && hasChild == true) {
            zhifuxingxi15.setVisibility(View.VISIBLE);
            zhifuxingxi16.setVisibility(View.VISIBLE);
            zhifuxingxi15.setText(getString(R.string.person_child) + getString(R.string.ticket_price) + " ¥ " + mResult.data.flight.childPrice);
            zhifuxingxi16.setText(getString(R.string.person_child) + getString(R.string.taxes) + " ¥ " + mResult.data.flight.childTax);
        } else {
            zhifuxingxi15.setVisibility(View.GONE);
            zhifuxingxi16.setVisibility(View.GONE);
        }

        lianxiren1.setText(mResult.data.name);
        lianxiren2.setText(mResult.data.mobile);
        lianxiren3.setText(mResult.data.email);
        // The transfer section appears when at least one of the four hint lists has entries. Each
        // non-empty list then adds its own titled block, in the order outbound transit visa,
        // return transit visa, airport change, short stay.
        FlightEntity.TransferHintEntity transferHint = mResult.data.flight.transferHint;
        if (transferHint != null && (!ListUtils.isEmpty(transferHint.exchangeAirPort) || !ListUtils.isEmpty(transferHint.shortTimeStay) || !ListUtils.isEmpty(transferHint.fromTransitVisa) || !ListUtils.isEmpty(transferHint.retTransitVisa))) {
            transferHintLayout.setVisibility(View.VISIBLE);
            transferHintLinearLayout.removeAllViews();
            if (transferHint.fromTransitVisa != null && transferHint.fromTransitVisa.size() != 0) {
                LinearLayout hintLayout = (LinearLayout) View.inflate(mActivity, R.layout.item_activity_jipiao_order_xq_des, null);
                LinearLayout hintLayout1 = (LinearLayout) hintLayout.findViewById(R.id.hint_layout);
                // The block is added to its parent before reading its layout params: View.inflate
                // with a null root leaves them unset, and addView on a LinearLayout supplies
                // LinearLayout.LayoutParams, which the cast on the next line relies on.
                transferHintLinearLayout.addView(hintLayout);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) hintLayout.getLayoutParams();
                layoutParams.setMargins(0, ScreenUtils.dpToPxInt(mActivity, 8), 0, 0);
                hintLayout.setLayoutParams(layoutParams);
                for (String hintText : transferHint.fromTransitVisa) {
                    TextView hint1 = new TextView(mActivity);
                    hint1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    hint1.setTextColor(0xFF626262);
                    hint1.setText(hintText);
                    hintLayout1.addView(hint1);
                }

                TextView hintTitle = (TextView) hintLayout.findViewById(R.id.hint_title);
                // The outbound transit-visa block gets a different title on round trips than on
                // one-way trips. The return, airport-change and short-stay blocks each always use
                // their own fixed title.
                if (mResult.data.flight.retSegments != null && mResult.data.flight.retSegments.size() != 0) {
                    hintTitle.setText(R.string.jp_transfer_hint_title2);
                } else {
                    hintTitle.setText(R.string.jp_transfer_hint_title1);
                }
            }


            if (transferHint.retTransitVisa != null && transferHint.retTransitVisa.size() != 0) {
                LinearLayout hintLayout = (LinearLayout) View.inflate(mActivity, R.layout.item_activity_jipiao_order_xq_des, null);
                LinearLayout hintLayout1 = (LinearLayout) hintLayout.findViewById(R.id.hint_layout);
                transferHintLinearLayout.addView(hintLayout);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) hintLayout.getLayoutParams();
                layoutParams.setMargins(0, ScreenUtils.dpToPxInt(mActivity, 8), 0, 0);
                hintLayout.setLayoutParams(layoutParams);
                for (String hintText : transferHint.retTransitVisa) {
                    TextView hint1 = new TextView(mActivity);
                    hint1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    hint1.setTextColor(0xFF626262);
                    hint1.setText(hintText);
                    hintLayout1.addView(hint1);
                }
                TextView hintTitle = (TextView) hintLayout.findViewById(R.id.hint_title);
                hintTitle.setText(R.string.jp_transfer_hint_title3);
            }

            if (transferHint.exchangeAirPort != null && transferHint.exchangeAirPort.size() != 0) {
                LinearLayout hintLayout = (LinearLayout) View.inflate(mActivity, R.layout.item_activity_jipiao_order_xq_des, null);
                LinearLayout hintLayout1 = (LinearLayout) hintLayout.findViewById(R.id.hint_layout);
                transferHintLinearLayout.addView(hintLayout);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) hintLayout.getLayoutParams();
                layoutParams.setMargins(0, ScreenUtils.dpToPxInt(mActivity, 8), 0, 0);
                hintLayout.setLayoutParams(layoutParams);
                for (String hintText : transferHint.exchangeAirPort) {
                    TextView hint1 = new TextView(mActivity);
                    hint1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    hint1.setTextColor(0xFF626262);
                    hint1.setText(hintText);
                    hintLayout1.addView(hint1);
                }
                TextView hintTitle = (TextView) hintLayout.findViewById(R.id.hint_title);
                hintTitle.setText(R.string.jp_transfer_hint_title4);
            }


            if (transferHint.shortTimeStay != null && transferHint.shortTimeStay.size() != 0) {
                LinearLayout hintLayout = (LinearLayout) View.inflate(mActivity, R.layout.item_activity_jipiao_order_xq_des, null);
                LinearLayout hintLayout1 = (LinearLayout) hintLayout.findViewById(R.id.hint_layout);
                transferHintLinearLayout.addView(hintLayout);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) hintLayout.getLayoutParams();
                layoutParams.setMargins(0, ScreenUtils.dpToPxInt(mActivity, 8), 0, 0);
                hintLayout.setLayoutParams(layoutParams);
                for (String hintText : transferHint.shortTimeStay) {
                    TextView hint1 = new TextView(mActivity);
                    hint1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    hint1.setTextColor(0xFF626262);
                    hint1.setText(hintText);
                    hintLayout1.addView(hint1);
                }
                TextView hintTitle = (TextView) hintLayout.findViewById(R.id.hint_title);
                hintTitle.setText(R.string.jp_transfer_hint_title5);
            }


        }

        // The flight-insurance section needs a non-empty insurancePrice other than "0" and at
        // least one description entry. Otherwise the whole section is hidden.
        if (!TextUtils.isEmpty(mResult.data.insurancePrice) && !mResult.data.insurancePrice.equals("0") && !ListUtils.isEmpty(mResult.data.insuranceDesc)) {
            insuranceHintDecLayout.removeAllViews();
            if (passengersEntity != null) {
                // The insured-person block lists one name per insuranceNos entry. It is hidden
                // when no names were added, and is only built when the passenger list exists.
                LinearLayout inflate = (LinearLayout) View.inflate(mActivity, R.layout.item_activity_jipiao_order_xq_des, null);
                TextView title = (TextView) inflate.findViewById(R.id.hint_title);
                insuranceHintDecLayout.addView(inflate);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) inflate.getLayoutParams();
                layoutParams.setMargins(0, ScreenUtils.dpToPxInt(mActivity, 8), 0, 0);
                inflate.setLayoutParams(layoutParams);
                LinearLayout hintLayout = (LinearLayout) inflate.findViewById(R.id.hint_layout);
                title.setText(R.string.insured_person);
                if (!ListUtils.isEmpty(mResult.data.insuranceNos)) {
                    for (int i = 0; i < mResult.data.insuranceNos.size(); i++) {
                        JiPiaoXQResult.DataEntity.InsuranceNosEntity insuranceNosEntity = mResult.data.insuranceNos.get(i);
                        TextView textView = new TextView(mActivity);
                        textView.setText(insuranceNosEntity.passengerName);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                        textView.setTextColor(0xFF626262);
                        hintLayout.addView(textView);
                    }
                }
                if (hintLayout.getChildCount() == 0) {
                    inflate.setVisibility(View.GONE);
                }
            }

            // Description entries are added in order, and when the loop reaches index 1 the
            // policy-number blocks go in before that entry. With three entries the order is
            // insured persons, description 0, outbound numbers, return numbers, description 1,
            // description 2. With only one entry no policy numbers are shown.
            for (int i = 0; i < mResult.data.insuranceDesc.size(); i++) {
                if (i == 1) {
                    boolean showFromInsuranceNoLayout = false;
                    boolean showRetInsuranceNoLayout = false;
                    // A policy-number block is added only when at least one insured entry has that
                    // number. The outbound and return blocks are decided separately.
                    if (!ListUtils.isEmpty(mResult.data.insuranceNos)) {
                        for (int j = 0; j < mResult.data.insuranceNos.size(); j++) {
                            JiPiaoXQResult.DataEntity.InsuranceNosEntity insuranceNosEntity = mResult.data.insuranceNos.get(j);
                            if (!TextUtils.isEmpty(insuranceNosEntity.fromInsuranceNo)) {
                                showFromInsuranceNoLayout = true;
                            }
                            if (!TextUtils.isEmpty(insuranceNosEntity.retInsuranceNo)) {
                                showRetInsuranceNoLayout = true;
                            }
                        }
                    }
                    if (showFromInsuranceNoLayout == true) {
                        LinearLayout fromInsuranceNoLayout = (LinearLayout) View.inflate(mActivity, R.layout.item_activity_jipiao_order_xq_des, null);
                        TextView fromInsuranceNoTitle = (TextView) fromInsuranceNoLayout.findViewById(R.id.hint_title);
                        insuranceHintDecLayout.addView(fromInsuranceNoLayout);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fromInsuranceNoLayout.getLayoutParams();
                        layoutParams.setMargins(0, ScreenUtils.dpToPxInt(mActivity, 8), 0, 0);
                        fromInsuranceNoLayout.setLayoutParams(layoutParams);
                        LinearLayout hintLayout = (LinearLayout) fromInsuranceNoLayout.findViewById(R.id.hint_layout);
                        // Without return segments the block is titled as plain policy numbers; on
                        // a round trip it is the outbound block.
                        if (ListUtils.isEmpty(mResult.data.flight.retSegments)) {
                            fromInsuranceNoTitle.setText(R.string.policy_no);
                        } else {
                            fromInsuranceNoTitle.setText(R.string.from_policy_no);
                        }

                        for (int j = 0; j < mResult.data.insuranceNos.size(); j++) {
                            JiPiaoXQResult.DataEntity.InsuranceNosEntity insuranceNosEntity = mResult.data.insuranceNos.get(j);
                            // An entry with no number still gets an empty row, so each row stays
                            // level with the matching name in the insured-person block above.
                            String insuranceNo = TextUtils.isEmpty(insuranceNosEntity.fromInsuranceNo) ? "" : insuranceNosEntity.fromInsuranceNo;
                            TextView textView = new TextView(mActivity);
                            textView.setText(insuranceNo);
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                            textView.setTextColor(0xFF626262);
                            hintLayout.addView(textView);
                        }
                    }
                    if (showRetInsuranceNoLayout == true) {
                        LinearLayout retInsuranceNoLayout = (LinearLayout) View.inflate(mActivity, R.layout.item_activity_jipiao_order_xq_des, null);
                        TextView retInsuranceNoTitle = (TextView) retInsuranceNoLayout.findViewById(R.id.hint_title);
                        insuranceHintDecLayout.addView(retInsuranceNoLayout);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) retInsuranceNoLayout.getLayoutParams();
                        layoutParams.setMargins(0, ScreenUtils.dpToPxInt(mActivity, 8), 0, 0);
                        retInsuranceNoLayout.setLayoutParams(layoutParams);
                        LinearLayout hintLayout = (LinearLayout) retInsuranceNoLayout.findViewById(R.id.hint_layout);
                        retInsuranceNoTitle.setText(R.string.ret_policy_no);
                        for (int j = 0; j < mResult.data.insuranceNos.size(); j++) {
                            JiPiaoXQResult.DataEntity.InsuranceNosEntity insuranceNosEntity = mResult.data.insuranceNos.get(j);
                            String insuranceNo = TextUtils.isEmpty(insuranceNosEntity.retInsuranceNo) ? "" : insuranceNosEntity.retInsuranceNo;
                            TextView textView = new TextView(mActivity);
                            textView.setText(insuranceNo);
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                            textView.setTextColor(0xFF626262);
                            hintLayout.addView(textView);
                        }
                    }
                }

                InsuranceDescEntity data = mResult.data.insuranceDesc.get(i);
                LinearLayout inflate = (LinearLayout) View.inflate(mActivity, R.layout.item_activity_jipiao_order_xq_des, null);
                TextView title = (TextView) inflate.findViewById(R.id.hint_title);
                insuranceHintDecLayout.addView(inflate);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) inflate.getLayoutParams();
                layoutParams.setMargins(0, ScreenUtils.dpToPxInt(mActivity, 8), 0, 0);
                inflate.setLayoutParams(layoutParams);
                LinearLayout hintLayout = (LinearLayout) inflate.findViewById(R.id.hint_layout);
                title.setText(data.title);
                for (String content : data.content) {
                    TextView textView = new TextView(mActivity);
                    textView.setText(content);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    textView.setTextColor(0xFF626262);
                    hintLayout.addView(textView);
                }
            }
        } else {
            insuranceHintLayout.setVisibility(View.GONE);
        }

        // Life insurance follows the same rules as flight insurance, but with a single
        // policy-number block, inserted before description entry 1 and titled as plain policy
        // numbers.
        if (!TextUtils.isEmpty(mResult.data.lifeInsurancePrice) && !mResult.data.lifeInsurancePrice.equals("0") && !ListUtils.isEmpty(mResult.data.lifeInsuranceDesc)) {
            lifeInsuranceHintDecLayout.removeAllViews();
            if (passengersEntity != null) {
                LinearLayout inflate = (LinearLayout) View.inflate(mActivity, R.layout.item_activity_jipiao_order_xq_des, null);
                TextView title = (TextView) inflate.findViewById(R.id.hint_title);
                lifeInsuranceHintDecLayout.addView(inflate);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) inflate.getLayoutParams();
                layoutParams.setMargins(0, ScreenUtils.dpToPxInt(mActivity, 8), 0, 0);
                inflate.setLayoutParams(layoutParams);
                LinearLayout hintLayout = (LinearLayout) inflate.findViewById(R.id.hint_layout);
                title.setText(R.string.insured_person);
                if (!ListUtils.isEmpty(mResult.data.lifeInsuranceNos)) {
                    for (int i = 0; i < mResult.data.lifeInsuranceNos.size(); i++) {
                        JiPiaoXQResult.DataEntity.LifeInsuranceNosEntity lifeInsuranceNosEntity = mResult.data.lifeInsuranceNos.get(i);
                        TextView textView = new TextView(mActivity);
                        textView.setText(lifeInsuranceNosEntity.passengerName);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                        textView.setTextColor(0xFF626262);
                        hintLayout.addView(textView);
                    }
                }
                if (hintLayout.getChildCount() == 0) {
                    inflate.setVisibility(View.GONE);
                }
            }


            for (int i = 0; i < mResult.data.lifeInsuranceDesc.size(); i++) {
                InsuranceDescEntity data = mResult.data.lifeInsuranceDesc.get(i);

                if (i == 1) {
                    boolean showLifeInsuranceNoLayout = false;
                    if (!ListUtils.isEmpty(mResult.data.lifeInsuranceNos)) {
                        for (int j = 0; j < mResult.data.lifeInsuranceNos.size(); j++) {
                            JiPiaoXQResult.DataEntity.LifeInsuranceNosEntity lifeInsuranceNosEntity = mResult.data.lifeInsuranceNos.get(j);
                            if (!TextUtils.isEmpty(lifeInsuranceNosEntity.lifeInsuranceNo)) {
                                showLifeInsuranceNoLayout = true;
                            }
                        }
                    }
                    if (showLifeInsuranceNoLayout == true) {
                        LinearLayout lifeInsuranceNoLayout = (LinearLayout) View.inflate(mActivity, R.layout.item_activity_jipiao_order_xq_des, null);
                        TextView lifeInsuranceNoTitle = (TextView) lifeInsuranceNoLayout.findViewById(R.id.hint_title);
                        lifeInsuranceHintDecLayout.addView(lifeInsuranceNoLayout);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lifeInsuranceNoLayout.getLayoutParams();
                        layoutParams.setMargins(0, ScreenUtils.dpToPxInt(mActivity, 8), 0, 0);
                        lifeInsuranceNoLayout.setLayoutParams(layoutParams);
                        LinearLayout hintLayout = (LinearLayout) lifeInsuranceNoLayout.findViewById(R.id.hint_layout);
                        lifeInsuranceNoTitle.setText(R.string.policy_no);
                        for (int j = 0; j < mResult.data.lifeInsuranceNos.size(); j++) {
                            JiPiaoXQResult.DataEntity.LifeInsuranceNosEntity lifeInsuranceNosEntity = mResult.data.lifeInsuranceNos.get(j);
                            String insuranceNo = TextUtils.isEmpty(lifeInsuranceNosEntity.lifeInsuranceNo) ? "" : lifeInsuranceNosEntity.lifeInsuranceNo;
                            TextView textView = new TextView(mActivity);
                            textView.setText(insuranceNo);
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                            textView.setTextColor(0xFF626262);
                            hintLayout.addView(textView);
                        }
                    }
                }

                LinearLayout inflate = (LinearLayout) View.inflate(mActivity, R.layout.item_activity_jipiao_order_xq_des, null);
                TextView title = (TextView) inflate.findViewById(R.id.hint_title);
                lifeInsuranceHintDecLayout.addView(inflate);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) inflate.getLayoutParams();
                layoutParams.setMargins(0, ScreenUtils.dpToPxInt(mActivity, 8), 0, 0);
                inflate.setLayoutParams(layoutParams);
                LinearLayout hintLayout = (LinearLayout) inflate.findViewById(R.id.hint_layout);
                title.setText(data.title);
                for (String content : data.content) {
                    TextView textView = new TextView(mActivity);
                    textView.setText(content);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    textView.setTextColor(0xFF626262);
                    hintLayout.addView(textView);
                }
            }
        } else {
            lifeInsuranceHintLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Fills the outbound flight card and, for round trips, the return card, using the first and
     * last segment of each leg. It also sets jpType and the trip summary. It expects fromSegments
     * to hold at least one entry; an empty list throws, and firstRequest's catch turns that into
     * the error state.
     */
    private void initJPinfo() {
        if (mResult.data.flight.retSegments != null && mResult.data.flight.retSegments.size() > 0) {
            jpType = "1";
        } else {
            jpType = "0";
        }
        FlightEntity entity = mResult.data.flight;
        // The first segment supplies departure time, airport and carrier, and the last supplies
        // arrival. A one-segment trip uses the same entry for both.
        FlightEntity.FromSegmentsEntity fromSegments = entity.fromSegments.get(0);
        FlightEntity.FromSegmentsEntity toSegments = entity.fromSegments.get(mResult.data.flight.fromSegments.size() - 1);
        try {
            // A value like one ending in 08:05:00 is shown as 08:05. If parsing fails, the view
            // keeps its earlier text and the other fields still fill because each parse has its
            // own try.
            startTime.setText(df1.format(df.parse(fromSegments.depTime)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            endTime.setText(df1.format(df.parse(toSegments.arrTime)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Airport name and terminal are joined with no separator, so the terminal text has to
        // carry its own spacing if any is wanted.
        startJc.setText(fromSegments.depAirportZh + fromSegments.terminal);
        endJc.setText(toSegments.arrAirportZh + toSegments.arrTerminal);

        // More than one segment means at least one transfer: the transfer marker appears and the
        // card lists flight numbers instead of only the carrier.
        if (entity.fromSegments.size() > 1) {
            zhuanCircleLayout.setVisibility(View.VISIBLE);

            // With two or more transfers the extra marker image is shown and the city name hidden,
            // though its text is still set to the first transfer city. With exactly one transfer
            // that city is shown.
            if (entity.fromSegments.size() > 2) {
                zhuan2.setVisibility(View.VISIBLE);
                zhuanCity.setVisibility(View.GONE);
                zhuanCity.setText(fromSegments.arrCityZh);
            } else {
                zhuanCity.setVisibility(View.VISIBLE);
                zhuanCity.setText(fromSegments.arrCityZh);
            }

            // Carrier plus flight number of each segment is joined with "/", and a value already
            // present anywhere in the buffer is skipped. Segments X1, X2, X1 give "X1/X2".
            StringBuffer sbf = new StringBuffer();
            sbf.append(fromSegments.carrierZh + fromSegments.flightNumber);
            for (int i = 1; i < entity.fromSegments.size(); i++) {
                String str = entity.fromSegments.get(i).carrierZh + entity.fromSegments.get(i).flightNumber;
                if (sbf.indexOf(str) == -1) {
                    sbf.append("/" + str);
                }
            }
            airlineCompany.setText(sbf.toString());
        } else {
            // A direct flight shows only the carrier name, without a flight number.
            zhuanCity.setVisibility(View.GONE);
            airlineCompany.setText(fromSegments.carrierZh);
        }
        flyTime.setText(entity.fromFlightTime);
        // A positive day offset shows "+N" followed by the sky string when arrival falls N days
        // after departure. Otherwise the flag is INVISIBLE rather than GONE, so it keeps its space
        // in the layout.
        if (entity.fromFlightDay > 0) {
            dayFlag.setVisibility(View.VISIBLE);
            dayFlag.setText("+" + entity.fromFlightDay + getString(R.string.sky));
        } else {
            dayFlag.setVisibility(View.INVISIBLE);
        }
        try {
            // Both day labels share one try, so a departure that fails to parse also leaves the
            // arrival day unset.
            startDay.setText(df2.format(df.parse(fromSegments.depTime)));
            endDay.setText(df2.format(df.parse(toSegments.arrTime)));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The return card follows the outbound rules using retSegments. Its presence also decides
        // the round-trip summary, while the summary cities always come from the outbound leg.
        if (entity.retSegments != null && entity.retSegments.size() > 0) {
            huichengLayout.setVisibility(View.VISIBLE);
            FlightEntity.FromSegmentsEntity fromSegments1 = entity.retSegments.get(0);
            FlightEntity.FromSegmentsEntity toSegments1 = entity.retSegments.get(entity.retSegments.size() - 1);

            if (entity.retSegments.size() > 1) {
                zhuanCircleLayout1.setVisibility(View.VISIBLE);
                if (entity.retSegments.size() > 2) {
                    zhuan4.setVisibility(View.VISIBLE);
                    zhuanCity1.setVisibility(View.GONE);
                    zhuanCity1.setText(fromSegments1.arrCityZh);
                } else {
                    zhuanCity1.setVisibility(View.VISIBLE);
                    zhuanCity1.setText(fromSegments1.arrCityZh);
                }

                StringBuffer sbf = new StringBuffer();
                sbf.append(fromSegments1.carrierZh + fromSegments1.flightNumber);
                for (int i = 1; i < entity.retSegments.size(); i++) {
                    String str = entity.retSegments.get(i).carrierZh + entity.retSegments.get(i).flightNumber;
                    if (sbf.indexOf(str) == -1) {
                        sbf.append("/" + str);
                    }
                }
                airlineCompany1.setText(sbf.toString());
            } else {
                zhuanCity1.setVisibility(View.GONE);
                airlineCompany1.setText(fromSegments1.carrierZh);
            }

            try {
                startTime1.setText(df1.format(df.parse(fromSegments1.depTime)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                endTime1.setText(df1.format(df.parse(toSegments1.arrTime)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            startJc1.setText(fromSegments1.depAirportZh + fromSegments1.terminal);
            endJc1.setText(toSegments1.arrAirportZh + toSegments1.arrTerminal);
            flyTime1.setText(entity.retFlightTime);
            if (entity.retFlightDay > 0) {
                dayFlag1.setVisibility(View.VISIBLE);
                dayFlag1.setText("+" + entity.retFlightDay + getString(R.string.sky));
            } else {
                dayFlag1.setVisibility(View.INVISIBLE);
            }

            try {
                startDay1.setText(df2.format(df.parse(fromSegments1.depTime)));
                endDay1.setText(df2.format(df.parse(toSegments1.arrTime)));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            jipiaoInfo1.setText(R.string.double_trip);  //数据二：是否来回（机票基本信息处）
            // On round trips the summary joins the outbound origin and outbound destination cities
            // with a two-way arrow; one-way trips use a one-way arrow and hide the outbound leg
            // label.
            jipiaoInfo2.setText(fromSegments.depCityZh + "⇌" + toSegments.arrCityZh);//数据三：来回城市（基本信息处）
            quTxt.setVisibility(View.VISIBLE);
        } else {
            huichengLayout.setVisibility(View.GONE);//飞机票去程回程的布局
            jipiaoInfo1.setText(R.string.single_trip);  //数据二：是否来回（机票基本信息处）
            jipiaoInfo2.setText(fromSegments.depCityZh + "⇀" + toSegments.arrCityZh);//数据三：来回城市（基本信息处）
            quTxt.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onEventMainThread(IEvent mEvent) {
        super.onEventMainThread(mEvent);
        if (mEvent instanceof CancelOrderEvent) {
            CheckFirstRequest(FIRST);
        }
    }

    /**
     * Bound alongside the other views but declared here. Only status 0 shows it, and every other
     * status branch except 5's partners hides it.
     */
    @Bind(R.id.pay_layout)
    LinearLayout payLayout;


    /**
     * Set from object1 in initData. It decides both whether the countdown starts and whether
     * initView hides the button bar.
     */
    private boolean isShowPayLayout = true;
    /**
     * Keeps the countdown loop alive while true; onDestroy sets it false so the Runnable stops
     * reposting itself.
     */
    private boolean destroy = true;

    // Ticks the payment countdown once a second and closes the page when it runs out
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Does nothing but repost until a detail with data has loaded. A countdown that is
            // already 0 or negative is left alone, so the page stays open.
            if (mResult != null && mResult.data != null) {
                if (mResult.data.countdown > 0) {
                    --mResult.data.countdown;
                    int countdown = mResult.data.countdown;
                    // The remaining seconds are shown as minutes and seconds of the current hour.
                    // For example 61 decrements to 60 and shows "01:00", the next tick shows
                    // "00:59", and 3724 shows "02:04" because whole hours are not part of the
                    // label.
                    long minute = countdown % 3600 / 60;
                    long second = countdown % 60;
                    String fen = String.valueOf(minute);
                    String miao = String.valueOf(second);
                    if (minute < 10) {
                        fen = "0" + fen;
                    }
                    if (second < 10) {
                        miao = "0" + miao;
                    }
                    pay.setText(getString(R.string.pay) + " (" + fen + ":" + miao + ")");
                    // The tick that brings the countdown to 0 writes "00:00" and then closes the
                    // page.
                    if (mResult.data.countdown == 0) {
                        finish();
                    }
                }
            }
            // Reposted one second later after every tick, even once the countdown has reached 0.
            // Only onDestroy ends the loop.
            if (destroy) {
                handler.postDelayed(runnable, 1000);
            }
        }
    };
}

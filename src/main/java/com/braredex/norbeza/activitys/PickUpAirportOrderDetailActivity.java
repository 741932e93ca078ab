/*
 * Shows the details of a car transfer order tied to a flight and lets an unpaid order be cancelled
 * or sent to payment. The order id and a status string arrive as intent extras in initData.
 * initView uses the status to show or hide the cancel and pay controls, and getTitleString uses it
 * to pick the title. firstRequest posts the order id through Volley and parses the reply with Gson
 * into the shared pickUpOrderDetailResult field. Only when the reply's code is 0 and data is
 * present does invokeInitUI copy the order into the bound views. Clicks route through onClick to
 * the consult window, the confirm-then-cancel request, or the payment screen.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.dialog.QueDingDialog;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.PickUpOrderDetailResult;
import com.braredex.norbeza.utils.ToastFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接送机订单详情
 */
public class PickUpAirportOrderDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Each annotated field is filled by ButterKnife.bind in initView and set back to null by the
     * binder's unbind, so none of them may be touched before initView runs.
     */
    @Bind(R.id.backBtn)
    ImageButton btnBack;
    @Bind(R.id.rightBtn)
    ImageButton rightBtn;
    @Bind(R.id.text_date)
    TextView textDate;
    @Bind(R.id.text_week)
    TextView textWeek;
    @Bind(R.id.text_time)
    TextView textTime;
    @Bind(R.id.text_origin)
    TextView textOrigin;
    @Bind(R.id.text_origin_append)
    TextView textOriginAppend;
    @Bind(R.id.text_des)
    TextView textDes;
    @Bind(R.id.text_des_append)
    TextView textDesAppend;
    @Bind(R.id.text_flight_info)
    TextView textFlightInfo;
    @Bind(R.id.text_car_type)
    TextView textCarType;
    @Bind(R.id.text_contacts)
    TextView textContacts;
    @Bind(R.id.text_telephone)
    TextView textTelephone;
    @Bind(R.id.text_man)
    TextView textMan;
    @Bind(R.id.text_child)
    TextView textChild;
    @Bind(R.id.text_luggage)
    TextView textLuggage;
    @Bind(R.id.text_wexin_id)
    TextView textWexinId;
    @Bind(R.id.text_special_requirement)
    TextView textSpecialRequirement;
    @Bind(R.id.text_sign)
    TextView textSign;
    @Bind(R.id.text_price)
    TextView textPrice;
    @Bind(R.id.text_order_id)
    TextView textOrderId;
    @Bind(R.id.text_other_contacts)
    TextView textOtherContacts;
    @Bind(R.id.text_other_telephone)
    TextView textOtherTelephone;
    @Bind(R.id.container_cancel_order)
    RelativeLayout containerCancelOrder;
    @Bind(R.id.cancel_order)
    TextView cancelOrder;
    @Bind(R.id.container_bottom)
    RelativeLayout containerBottom;
    @Bind(R.id.sign)
    TextView tvSign;
    @Bind(R.id.price)
    TextView tvPrice;
    @Bind(R.id.pay)
    TextView tvPay;
    @Bind(R.id.expects_mileage)
    TextView expectsMileage;
    @Bind(R.id.expects_time)
    TextView expectsTime;
    @Bind(R.id.expects_info)
    LinearLayout expectsInfo;
    @Bind(R.id.driver_name)
    TextView driverName;
    @Bind(R.id.driver_mobile)
    TextView driverMobile;
    @Bind(R.id.driver_info)
    LinearLayout driverInfo;

    // 订单号
    private String orderId;
    // 订单状态，"0" 为未支付
    private String isPaid;
    // 订单信息封装
    private PickUpOrderDetailResult pickUpOrderDetailResult;
    /**
     * These three keys select a pattern in getNeedTypeTime. Being final fields initialised with
     * literals makes them compile-time constants, which is what allows them as case labels in that
     * switch.
     */
    private final String YEAR_MONTH_DAY = "Year_Month_Day";
    private final String WEEK = "Week";
    private final String HOUR_MINUTE = "Hour_Minute";
    /**
     * CONSTANT_SDF1 is the full form carTime must match to be parsed. Each of the other three
     * pulls one piece out of the parsed Date: the calendar date, the 24-hour time, or the weekday
     * name in the default locale.
     */
    private final String CONSTANT_SDF1 = "yyyy-MM-dd HH:mm:ss",
            CONSTANT_SDF2 = "yyyy-MM-dd",
            CONSTANT_SDF3 = "HH:mm",
            CONSTANT_SDF4 = "E";



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set first, because the bound views are looked up inside this
        // layout.
        setContentView(R.layout.activity_pick_up_airport_order_detail);
        CheckFirstRequest(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {
        // Both extras are read as strings, and an extra missing from the intent leaves its field
        // null.
        orderId = getIntent().getStringExtra("object");
        isPaid = getIntent().getStringExtra("object1");
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // rightBtn is shown for every order, but the cancel row and bottom pay bar below appear
        // only when isPaid is exactly "0". Writing the literal first means a null status hides
        // them instead of failing.
        rightBtn.setVisibility(View.VISIBLE);

        // 未支付时显示取消订单
        containerCancelOrder.setVisibility("0".equals(isPaid) ? View.VISIBLE : View.GONE);
        // 未支付时显示底部支付栏
        containerBottom.setVisibility("0".equals(isPaid) ? View.VISIBLE : View.GONE);

        // All four buttons share this activity as their listener, and onClick tells them apart by
        // view id.
        btnBack.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        cancelOrder.setOnClickListener(this);
        tvPay.setOnClickListener(this);
    }

    @Override
    public String getTitleString() {
        String titleStr = null;
        // Each of the status strings "0" to "4" picks one title resource, and any other value
        // leaves the title null.
        switch (isPaid) {
            case "0":   // 待支付
                titleStr = getString(R.string.constant_type0_jipiao_pay_result);
                break;
            case "1":
                titleStr = getString(R.string.constant_type1_jipiao_pay_result);
                break;
            case "2":
                titleStr = getString(R.string.constant_type5_jipiao_pay_result);
                break;
            case "3":
                titleStr = getString(R.string.constant_type3_jipiao_pay_result);
                break;
            case "4":
                titleStr = getString(R.string.constant_type9_jipiao_pay_result);
                break;
        }
        return titleStr;
    }

    @Override
    public void firstRequest(final int mState) {
        String detailUrl = "/AirTicket/car/orderDetail";
        Map<String, String> detailParams = new HashMap<String, String>();
        detailParams.put("orderId", orderId);
        // There are three outcomes here. A parsed reply with code 0 and data fills the screen; a
        // parsed reply with another code shows the server's message; an unparsable reply or a
        // network error shows a fixed error string. mState is passed to showNetError on every
        // failure path.
        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.travel-app.example/airticket3.4" + detailUrl, detailParams, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.d(response.toString());
                try {
                    // The JSON is turned back into a string so Gson can map it onto
                    // PickUpOrderDetailResult. The result is kept in the field because
                    // invokeInitUI reads it from there rather than taking a parameter.
                    pickUpOrderDetailResult = mGson.fromJson(response.toString(), PickUpOrderDetailResult.class);
                    if (pickUpOrderDetailResult.code == 0 && pickUpOrderDetailResult.data != null) {
                        showData(1);
                        invokeInitUI();
                    } else {
                        showNetError(mState);
                        ToastFactory.showToast(mContext, pickUpOrderDetailResult.message);
                    }
                } catch (Exception e) {
                    // The catch takes any Exception, not only Gson parse errors, so an exception
                    // thrown inside invokeInitUI also ends in the error state with the json_error
                    // toast.
                    showNetError(mState);
                    ToastFactory.showToast(mContext, R.string.json_error);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley calls this for transport and HTTP failures, and the user sees the generic
                // network_error text rather than anything from the server.
                showNetError(mState);
                ToastFactory.showToast(mContext, R.string.network_error);
            }
        }));
    }

    /**
     * 根据订单信息初始化控件显示
     */
    private void invokeInitUI() {
        // This needs pickUpOrderDetailResult and its data to be non-null, which firstRequest
        // checks before calling. It also reads data.carInfo, so that object must be present as
        // well.
        if (!TextUtils.isEmpty(pickUpOrderDetailResult.data.carTime)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(CONSTANT_SDF1);
            try {
                // carTime must match yyyy-MM-dd HH:mm:ss. For a time part of 08:30:00, the date
                // view gets the yyyy-MM-dd part, the week view the weekday name, and the time view
                // 08:30.
                Date date = simpleDateFormat.parse(pickUpOrderDetailResult.data.carTime);
                textDate.setText(getNeedTypeTime(YEAR_MONTH_DAY, date));
                textWeek.setText(getNeedTypeTime(WEEK, date));
                textTime.setText(getNeedTypeTime(HOUR_MINUTE, date));

                // Weekday and time are made visible only after a successful parse; otherwise they
                // keep whatever visibility the layout gives them.
                textWeek.setVisibility(View.VISIBLE);
                textTime.setVisibility(View.VISIBLE);
            } catch (ParseException e) {
                // An unparsable carTime is shown verbatim in the date view instead of being
                // dropped. An empty or null carTime leaves all three views untouched.
                textDate.setText(pickUpOrderDetailResult.data.carTime);
            }
        }

        textOrigin.setText(pickUpOrderDetailResult.data.depAddress);
        // The detail line is hidden when empty so it never shows a blank row, and the arrival side
        // below follows the same rule.
        if (!TextUtils.isEmpty(pickUpOrderDetailResult.data.depDetailAddress)) {
            textOriginAppend.setVisibility(View.VISIBLE);
            textOriginAppend.setText(pickUpOrderDetailResult.data.depDetailAddress);
        } else {
            textOriginAppend.setVisibility(View.GONE);
        }

        textDes.setText(pickUpOrderDetailResult.data.arrAddress);
        if (!TextUtils.isEmpty(pickUpOrderDetailResult.data.arrDetailAddress)) {
            textDesAppend.setVisibility(View.VISIBLE);
            textDesAppend.setText(pickUpOrderDetailResult.data.arrDetailAddress);
        } else {
            textDesAppend.setVisibility(View.GONE);
        }

        textFlightInfo.setText(pickUpOrderDetailResult.data.flightNumber);
        textCarType.setText(pickUpOrderDetailResult.data.carInfo.catTitle);

        textContacts.setText(pickUpOrderDetailResult.data.name);
        textTelephone.setText(pickUpOrderDetailResult.data.mobile);

        // Counts are appended after " x" exactly as they come from the data, so an adultNum of 2
        // reads as the adult label followed by " x2".
        String adultNumStr = getString(R.string.person_adult) + " x" + pickUpOrderDetailResult.data.adultNum;
        String childNumStr = getString(R.string.person_child) + " x" + pickUpOrderDetailResult.data.childNum;
        String baggageNumStr = getString(R.string.luggage) + " x" + pickUpOrderDetailResult.data.baggageNum;
        textMan.setText(adultNumStr);
        textChild.setText(childNumStr);
        textLuggage.setText(baggageNumStr);

        textWexinId.setText(pickUpOrderDetailResult.data.wxuin);
        textSpecialRequirement.setText(pickUpOrderDetailResult.data.remark);

        // The ¥ sign and the total price appear twice: once in the order body and once in the
        // bottom pay bar, which is visible only for unpaid orders.
        textSign.setText("\u00a5");
        textPrice.setText(pickUpOrderDetailResult.data.totalPrice);
        textOrderId.setText(pickUpOrderDetailResult.data.orderId);

        // The other-contacts row repeats the same name and mobile as the main contact row.
        textOtherContacts.setText(pickUpOrderDetailResult.data.name);
        textOtherTelephone.setText(pickUpOrderDetailResult.data.mobile);

        tvSign.setText("\u00a5");
        tvPrice.setText(pickUpOrderDetailResult.data.totalPrice);

        // The estimate group is hidden only when both distance and estTime are empty; if either
        // has a value, the group shows.
        if (TextUtils.isEmpty(pickUpOrderDetailResult.data.carInfo.distance)
                && TextUtils.isEmpty(pickUpOrderDetailResult.data.carInfo.estTime)) {
            expectsInfo.setVisibility(View.GONE);
        } else {
            expectsInfo.setVisibility(View.VISIBLE);
            // The distance is substituted into the kilometer string as a format argument, while
            // the time is followed by the minute string.
            expectsMileage.setText(String.format(getString(R.string.kilometer), pickUpOrderDetailResult.data.carInfo.distance));
            expectsTime.setText(pickUpOrderDetailResult.data.carInfo.estTime + getString(R.string.minute));
        }

        // Likewise, the driver block appears when either the driver's name or the mobile is
        // present.
        if (TextUtils.isEmpty(pickUpOrderDetailResult.data.driverMobile)
                && TextUtils.isEmpty(pickUpOrderDetailResult.data.driverName)) {
            driverInfo.setVisibility(View.GONE);
        } else {
            driverInfo.setVisibility(View.VISIBLE);
            driverName.setText(pickUpOrderDetailResult.data.driverName);
            driverMobile.setText(pickUpOrderDetailResult.data.driverMobile);
        }

    }


    /**
     * 获取Date
     *
     * @param TIME_TYPE 需要获得的类型
     * @param date      要转的Date对象
     */
    private String getNeedTypeTime(String TIME_TYPE, Date date) {
        // A new SimpleDateFormat is built on each call, so no formatter is shared between calls.
        SimpleDateFormat simpleDateFormat;
        switch (TIME_TYPE) {
            case YEAR_MONTH_DAY:
                simpleDateFormat = new SimpleDateFormat(CONSTANT_SDF2);
                break;
            case HOUR_MINUTE:
                simpleDateFormat = new SimpleDateFormat(CONSTANT_SDF3);
                break;
            case WEEK:
                simpleDateFormat = new SimpleDateFormat(CONSTANT_SDF4);
                break;
            // An unrecognised key falls back to the full yyyy-MM-dd HH:mm:ss form rather than
            // failing.
            default:
                simpleDateFormat = new SimpleDateFormat(CONSTANT_SDF1);
                break;
        }
        return simpleDateFormat.format(date);
    }

    @Override
    public void onClick(View view) {
        // Only the four ids given this listener in initView have cases, and any other id is
        // ignored.
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.rightBtn:
                showConsultDialog();
                break;
            case R.id.cancel_order:
                //取消订单
                invokeCancelOrder();
                break;
            case R.id.pay:
                //去支付
                invokeGoPay();
                break;
        }
    }

    /**
     * 显示咨询窗口
     */
    private void showConsultDialog() {
        // In the extra info for the consult window, the route and date entries are sent empty;
        // only the order id and a fixed source label carry data, and rightBtn is passed along with
        // them.
        Map<String, String> userInfoExtra = new HashMap<String, String>();
        userInfoExtra.put(getString(R.string.start_place), "");
        userInfoExtra.put(getString(R.string.start_date), "");
        userInfoExtra.put(getString(R.string.arrive_place), "");
        userInfoExtra.put(getString(R.string.return_date), "");
        userInfoExtra.put("flightFlag", "");
        userInfoExtra.put("订单号", orderId);
        userInfoExtra.put("来源", "接送机订单详情");
        mApplication.flightOpenZiXun(mActivity, userInfoExtra, rightBtn);
    }

    /**
     * 取消订单
     */
    private void invokeCancelOrder() {
        // The cancel request is sent only from the dialog's confirm callback, so nothing reaches
        // the server until the user confirms.
        new QueDingDialog(mActivity, getString(R.string.jporder_hint3), getString(R.string.confirm_cancel), getString(R.string.not_cancel), new QueDingDialog.OnClickListener() {
            @Override
            public void queding() {
                String url = "/AirTicket/car/cancel";
                Map<String, String> params = new HashMap<String, String>();
                params.put("orderId", orderId);
                // cancelDialog is called first in both the success and the error callback, so this
                // progress dialog is dismissed whatever the outcome.
                showDialog();
                mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.travel-app.example/airticket3.4" + url, params, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.d(response.toString());
                        cancelDialog();
                        try {
                            // This reply is read as raw JSON rather than through Gson, so a
                            // missing code or message field throws JSONException and shows
                            // json_error.
                            int code = response.getInt("code");
                            if (code == 0) {
                                ToastFactory.showToast(mContext, response.getString("message"));
                                // On code 0 the server's message is shown and the screen closes.
                                // On any other code the message is shown and the screen stays open
                                // with its current data.
                                finish();
                            } else {
                                ToastFactory.showToast(mContext, response.getString("message"));
                            }
                        } catch (JSONException e) {
                            ToastFactory.showToast(mContext, R.string.json_error);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        cancelDialog();
                        ToastFactory.showToast(mContext, R.string.network_error);
                    }
                }));
            }

            // The decline button sends no request.
            @Override
            public void cancel() {

            }
        }).show();
    }

    /**
     * 去支付
     */
    private void invokeGoPay() {
        // The payment screen gets the order id and a fixed orderType of "12". This screen then
        // finishes, so going back from payment does not return here.
        Intent intent = new Intent(mActivity, JiPiaoAllPayActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderType", "12");
        startActivity(intent);
        finish();
    }

}

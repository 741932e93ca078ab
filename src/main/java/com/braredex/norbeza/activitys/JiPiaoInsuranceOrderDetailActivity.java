/*
 * Fetches the insurance order named by "orderId" and fills the screen with its order id, title,
 * price with a yuan sign, paid state and one text row per insured passenger. The pay button starts
 * hidden. It appears only for an unpaid order when isShowPayLayout is true. mResult is set by the
 * request callback and read by the click handler, which passes the loaded order data to
 * JiPiaoInsurancePayActivity.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.InsuranceOrderDetail;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 保险订单详情 of "orderId": the insurance, its price and the insured passengers. An unpaid order
 * offers the pay button (JiPiaoInsurancePayActivity) unless "object1" is false, as when it is
 * opened from the payment page itself.
 */
public class JiPiaoInsuranceOrderDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_insurance_title)
    TextView tvInsuranceTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_pay_state)
    TextView tvPayState;
    @BindView(R.id.ll_passengers)
    LinearLayout llPassengers;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    private String orderId;
    /**
     * True unless the intent's "object1" is false, which JiPiaoPaySuccessActivity sends when it
     * opens this screen.
     */
    private boolean isShowPayLayout = true;
    /**
     * The last parsed reply; it stays null until the request answers, so a tap before then does
     * nothing.
     */
    private InsuranceOrderDetail mResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CheckFirstRequest(FIRST);
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_jipiao_insurance_order_detail;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getStringExtra("orderId");
            isShowPayLayout = intent.getBooleanExtra("object1", true);
        }
    }

    @Override
    public void initView() {
        tvPay.setOnClickListener(this);
        // Hidden until the order is loaded, so payment cannot start before the paid state is
        // known.
        tvPay.setVisibility(View.GONE);
    }

    @Override
    public void firstRequest(final int mState) {
        Map<String, String> params = new HashMap<>();
        // A missing id is sent as an empty string rather than left out.
        params.put("orderId", orderId == null ? "" : orderId);
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.travelpay.example/airticket3.4/AirTicket/insurance/orderDetail", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    // Assigned before the code check, so a failed reply also replaces mResult;
                    // onClick therefore checks data as well.
                    mResult = mGson.fromJson(response.toString(), InsuranceOrderDetail.class);
                    if (mResult.code == 0 && mResult.data != null) {
                        showData(1);
                        showOrder(mResult.data);
                    } else {
                        showNetError(mState);
                        ToastFactory.showToast(mContext, mResult.message);
                    }
                } catch (Exception e) {
                    showNetError(mState);
                    ToastFactory.showToast(mContext, R.string.json_error);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showNetError(mState);
            }
        }));
    }

    private void showOrder(InsuranceOrderDetail.DataEntity data) {
        tvOrderId.setText(data.orderId);
        tvInsuranceTitle.setText(data.title);
        tvPrice.setText("¥" + data.totalPrice);
        // Only the string "1" counts as paid; any other value, null included, shows as waiting for
        // payment and can show the pay button.
        boolean paid = "1".equals(data.isPaied);
        tvPayState.setText(paid ? getString(R.string.pay_success) : getString(R.string.wait_pay_str));
        tvPay.setVisibility(!paid && isShowPayLayout ? View.VISIBLE : View.GONE);
        // Old rows are removed first, so a repeated call does not add the passengers twice.
        llPassengers.removeAllViews();
        if (data.passengers != null) {
            for (InsuranceOrderDetail.DataEntity.PassengersEntity passenger : data.passengers) {
                TextView row = new TextView(mActivity);
                // The row is surname, a space, the given name, then the card number and the
                // insurance start date, each after two spaces.
                row.setText(passenger.surname + " " + passenger.givenname + "  " + passenger.cardNum
                        + "  " + passenger.insuranceStartDate);
                llPassengers.addView(row);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == tvPay && mResult != null && mResult.data != null) {
            Intent intent = new Intent(mActivity, JiPiaoInsurancePayActivity.class);
            intent.putExtra("data", mResult.data);
            startActivity(intent);
        }
    }

    @Override
    public String getTitleString() {
        return getString(R.string.order_detail);
    }
}

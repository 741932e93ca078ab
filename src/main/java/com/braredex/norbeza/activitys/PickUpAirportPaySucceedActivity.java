/*
 * Shows the result screen after an airport pick-up order is paid. It loads the order's details by
 * the id passed in and lets the user open the order, go home or ask for help. onCreate sets the
 * layout and then starts the first request with state 0. firstRequest sends orderId, which
 * initData reads from the "object" extra, and on a good reply invokeInitUI fills the price, order
 * id, contact name and phone. The back button and the system back key both lead to the pick-up
 * screen instead of the previous screen.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.PickUpOrderDetailResult;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PickUpAirportPaySucceedActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.backBtn)
    ImageButton btnBack;
    @Bind(R.id.rightBtn)
    ImageButton rightBtn;
    @Bind(R.id.sign)
    TextView sign;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.text_order_id)
    TextView textOrderId;
    @Bind(R.id.text_contacts)
    TextView textContacts;
    @Bind(R.id.text_telephone)
    TextView textTelephone;
    @Bind(R.id.look_order)
    Button btnLookOrder;
    @Bind(R.id.go_home)
    Button btnGoHome;
    /**
     * The order id is sent in the detail request, passed on to the order-detail screen and put
     * into the consult dialog's info map.
     */
    private String orderId;
    /**
     * Replaced by each parsed reply. invokeInitUI reads its data field, so it runs only after the
     * code and data checks pass.
     */
    private PickUpOrderDetailResult pickUpOrderDetailResult;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_up_airport_pay_succeed);
        // State 0 reaches firstRequest as mState, and only the failure paths use it, by passing it
        // to showNetError.
        CheckFirstRequest(0);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("object");
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // The right button is made visible here, and tapping it opens the consult dialog.
        rightBtn.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        btnLookOrder.setOnClickListener(this);
        btnGoHome.setOnClickListener(this);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.pay_finish);
    }


    @Override
    public void firstRequest(final int mState) {
        String detailUrl = "/AirTicket/car/orderDetail";
        Map<String, String> detailParams = new HashMap<>();
        detailParams.put("orderId", orderId);
        // The full URL is the fixed base plus detailUrl. The request is queued on the
        // application's queue, and the listeners below run when it finishes.
        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.travel.example/airticket3.4" + detailUrl, detailParams, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.d(response.toString());
                try {
                    pickUpOrderDetailResult = mGson.fromJson(response.toString(), PickUpOrderDetailResult.class);
                    // A reply counts as success only if code is 0 and data is present. Otherwise
                    // the error state is shown with the server's message as a toast.
                    if (pickUpOrderDetailResult.code == 0 && pickUpOrderDetailResult.data != null) {
                        showData(1);
                        invokeInitUI();
                    } else {
                        showNetError(mState);
                        ToastFactory.showToast(mContext, pickUpOrderDetailResult.message);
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
                ToastFactory.showToast(mContext, R.string.network_error);
            }
        }));
    }

    private void invokeInitUI() {
        // The currency sign is set as its own text next to the numeric totalPrice.
        sign.setText("¥");
        price.setText(pickUpOrderDetailResult.data.totalPrice);
        textOrderId.setText(pickUpOrderDetailResult.data.orderId);
        textContacts.setText(pickUpOrderDetailResult.data.name);
        textTelephone.setText(pickUpOrderDetailResult.data.mobile);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                invokeBack();
                break;
            case R.id.rightBtn:
                showConsultDialog();
                break;
            case R.id.look_order:
                invokeLookOrder();
                break;
            case R.id.go_home:
                invokeGoHome();
                break;

        }
    }

    /**
     * MainActivity is started on top, and this screen is not finished, so it stays on the back
     * stack.
     */
    private void invokeGoHome() {
        startActivity(new Intent(mContext, MainActivity.class));
    }

    private void invokeLookOrder() {
        Intent intent=new Intent(mContext, PickUpAirportOrderDetailActivity.class);
        intent.putExtra("object",orderId);
        // The order id travels under "object", the same key this screen reads. The screen then
        // finishes, so going back from the detail screen does not return here.
        intent.putExtra("object1","1");
        startActivity(intent);
        finish();
    }

    private void invokeBack() {
        // Back always goes to PickUpAirportActivity and closes this screen, whatever screen opened
        // it.
        startActivity(new Intent(mContext, PickUpAirportActivity.class));
        finish();
    }


    /**
     * The system back key takes the same route as the title bar's back button.
     */
    @Override
    public void onBackPressed() {
        invokeBack();
    }


    private void showConsultDialog() {
        //点击咨询按钮弹出咨询dialog
        Map<String, String> userInfoExtra = new HashMap<>();
        // The route and date keys are filled with empty strings. Only the order id and a fixed
        // source label carry values for this screen.
        userInfoExtra.put(getString(R.string.start_place), "");
        userInfoExtra.put(getString(R.string.start_date), "");
        userInfoExtra.put(getString(R.string.arrive_place), "");
        userInfoExtra.put(getString(R.string.return_date), "");
        userInfoExtra.put("flightFlag", "");
        userInfoExtra.put("订单号", orderId);
        userInfoExtra.put("来源", "接送机支付成功");
        // The map and rightBtn are handed to the application's flightOpenZiXun, which opens the
        // dialog.
        mApplication.flightOpenZiXun(mActivity, userInfoExtra, rightBtn);
    }
}

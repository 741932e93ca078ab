/*
 * Shows the details of one baggage shipping order. initData reads the order id from the launching
 * Intent, and firstRequest posts it to the order-detail endpoint. The response handler parses the
 * JSON with Gson into DragonSeaBAggageOrderDetailResult and writes it into the views that
 * ButterKnife bound in onCreate. The detail rows change with the ddlx value: sea orders ("hy")
 * show volume and two rows, any other value shows weight and a third row. A nonzero code, any
 * exception while parsing or filling the views, and a Volley error all end in showNetError with
 * the request's state and a toast.
 */
package com.braredex.norbeza.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.DragonSeaBAggageOrderDetailResult;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.utils.WeekUtil;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.HashMap;

import org.json.JSONObject;

public class DragonSeaBaggageOrderDetailActivity extends BaseActivity {


    @Bind(R.id.text_date)
    TextView textDate;
    @Bind(R.id.icon_origin)
    ImageView iconOrigin;
    @Bind(R.id.text_origin)
    TextView textOrigin;
    @Bind(R.id.icon_des)
    ImageView iconDes;
    @Bind(R.id.text_des)
    TextView textDes;
    @Bind(R.id.express_type)
    TextView expressType;
    @Bind(R.id.express_des_text1)
    TextView expressDesText1;
    @Bind(R.id.express_des1)
    TextView expressDes1;
    @Bind(R.id.express_des_text2)
    TextView expressDesText2;
    @Bind(R.id.express_des2)
    TextView expressDes2;
    @Bind(R.id.contacts)
    TextView contacts;
    @Bind(R.id.telephone)
    TextView telephone;
    @Bind(R.id.personal_email)
    TextView personalEmail;
    @Bind(R.id.pick_address)
    TextView pickAddress;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.previewBtn)
    TextView previewBtn;
    @Bind(R.id.rightBtn)
    ImageButton rightBtn;
    @Bind(R.id.express_des_text3)
    TextView expressDesText3;
    @Bind(R.id.express_des3)
    TextView expressDes3;
    /**
     * Set in initData from the "object" extra; it is an empty string rather than null when the
     * extra is missing, so the request map always gets a non-null value.
     */
    String orderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dragon_sea_baggage_order_detail);
        ButterKnife.bind(this);
        // Called only after ButterKnife.bind, so anything it triggers can use the bound fields.
        CheckFirstRequest(0);
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("object");
        // isEmpty is true for both null and "", so either case becomes "".
        if (TextUtils.isEmpty(orderId)) {
            orderId = "";
        }
    }

    @Override
    public void initView() {
        // Runs the generated binder again; it looks up the same ids and reassigns the same fields
        // that onCreate already bound.
        ButterKnife.bind(this);

    }

    @Override
    public String getTitleString() {
        // Empty on purpose here; the title view is filled from the order status once the response
        // arrives.
        return "";
    }

    @Override
    public void firstRequest(final int mState) {
        String url = "https://api.lodging.example/airticket3.4/AirTicket/baggage/orderDetail";
        final HashMap<String, String> param = new HashMap<>();
        // The endpoint receives only this orderId parameter.
        param.put("orderId", orderId);
        MyJsonObjectRequest myJsonObjectRequest = new MyJsonObjectRequest(url,
                param,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        try {
                            // Any exception thrown from here to the end of the success branch,
                            // including a Gson parse failure or a missing data object, goes to the
                            // catch below.
                            DragonSeaBAggageOrderDetailResult mResult = new Gson().fromJson(response.toString(), DragonSeaBAggageOrderDetailResult.class);
                            // A code of 0 means success; any other code shows the server's message
                            // text in a toast.
                            if (mResult.code == 0) {
                                // Builds "<fhrYjqjsj> <weekday> (<label>)", where WeekUtil derives
                                // the weekday from the same value and the label is
                                // goods_transport_time for "hy" orders and pickup_time otherwise.
                                textDate.setText(mResult.data.fhrYjqjsj + " " + WeekUtil.getWeekString(mResult.data.fhrYjqjsj) + " (" + getString(TextUtils.equals(mResult.data.ddlx, "hy") ? R.string.goods_transport_time : R.string.pickup_time) + ")");
                                textOrigin.setText(mResult.data.fhrSheng + "-" + mResult.data.fhrCity);
                                // gangkou is appended only when present: fhrJdgj "A" with gangkou
                                // "B" gives "A-B", and with an empty gangkou gives just "A".
                                textDes.setText(mResult.data.fhrJdgj + ((TextUtils.isEmpty(mResult.data.gangkou) ? "" : "-" + mResult.data.gangkou)));
                                contacts.setText(mResult.data.fhrXm);

                                // An empty phone hides the whole parent row instead of showing a
                                // blank value; the same is done for the email below.
                                if (TextUtils.isEmpty(mResult.data.fhrDh)) {
                                    ((ViewGroup) telephone.getParent()).setVisibility(View.GONE);
                                } else {
                                    telephone.setText(mResult.data.fhrDh);
                                }
                                if (TextUtils.isEmpty(mResult.data.fhrEamil)) {
                                    ((ViewGroup) personalEmail.getParent()).setVisibility(View.GONE);
                                } else {
                                    personalEmail.setText(mResult.data.fhrEamil);
                                }
                                // Status "2" selects the paid-result string; every other status
                                // shows order_booked.
                                if (title != null) {
                                    title.setText(getString(TextUtils.equals("2", mResult.data.status) ? R.string.constant_type2_house_pay_result : R.string.order_booked));
                                }
                                pickAddress.setText(mResult.data.fhrFhrAddress);
                                // "hy" marks a sea-freight order; anything else is shown as air transport
                                if (TextUtils.equals(mResult.data.ddlx, "hy")) {
                                    ((View)expressDes3.getParent()).setVisibility(View.GONE);
                                    // Sea orders hide the third row and show fhrYjzl followed by
                                    // the volume unit.
                                    expressType.setText(R.string.maritime_transport);
                                    expressDesText1.setText(R.string.goods_volume);
                                    expressDesText2.setText(R.string.service_type);
                                    expressDes1.setText(mResult.data.fhrYjzl + getString(R.string.goods_volume_unit));
                                    expressDes2.setText(mResult.data.fhrWplx);

                                } else {
                                    ((View)expressDes3.getParent()).setVisibility(View.VISIBLE);
                                    // The row is set to VISIBLE explicitly so the branch fully
                                    // sets the layout, and the third value is fhrHwxxPm.
                                    expressDes3.setText(mResult.data.fhrHwxxPm);

                                    expressType.setText(R.string.air_transport);
                                    expressDesText1.setText(R.string.goods_weight);
                                    expressDesText2.setText(R.string.service_type);
                                    // The same fhrYjzl value is shown here with the weight unit
                                    // instead of the volume unit.
                                    expressDes1.setText(mResult.data.fhrYjzl + getString(R.string.goods_weight_unit));
                                    expressDes2.setText(mResult.data.fhrWplx);

                                }

                                // Shows the content state only after every view has been filled.
                                showData(1);
                            } else {
                                showNetError(mState);
                                ToastFactory.showToast(mActivity, mResult.message);
                            }

                        } catch (Exception e) {
                            // Handled like a network failure, with the generic network toast
                            // rather than a server message.
                            showNetError(mState);
                            ToastFactory.showNetToast(mActivity);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley failures use the same state and toast as a parse failure.
                        showNetError(mState);
                        ToastFactory.showNetToast(mActivity);
                    }
                }
        );
        // The request is run through the application's shared Volley queue.
        mApplication.addToRequestQueue(myJsonObjectRequest);
    }

}

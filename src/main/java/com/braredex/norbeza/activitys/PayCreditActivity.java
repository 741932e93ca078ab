/*
 * Collects credit card details and submits them as a payment for an order handed over in the
 * launching Intent. initData reads the pay id, type, rid, ratio and amount from the extras
 * "object" through "object4". onClick checks each form field, picks a server endpoint from type,
 * and fills one form map of order and card values. The response is reported through mEventBus as a
 * PayResultEvent carrying the type, a status of "0" or "1", and the method name. The screen
 * finishes only when the server returns code 0.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.PayResultEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.PayCreditResult;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PayCreditActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.xing)
    EditText xing;
    @Bind(R.id.ming)
    EditText ming;
    @Bind(R.id.creditNum)
    EditText creditNum;
    @Bind(R.id.creditValidMonth)
    EditText creditValidMonth;
    @Bind(R.id.creditValidYear)
    EditText creditValidYear;
    @Bind(R.id.creditCode)
    EditText creditCode;
    @Bind(R.id.email)
    EditText email;
    @Bind(R.id.payBtn)
    Button payBtn;

    /**
     * Pay id from extra "object". If it is missing or fails the isKong check, onClick returns
     * silently without any toast.
     */
    private String payid;

    /**
     * Selects the endpoint in onClick and is echoed back in every PayResultEvent. It is compared
     * as a string, for example "10", against fixed values.
     */
    private String type;
    /**
     * Set only when the "object2" extra is present, so otherwise it keeps its default of null.
     */
    private String rid;
    private String ratio;//支付比例
    private String amount;

    public int MY_SCAN_REQUEST_CODE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_credit);
        // Binding happens before the listener is set, because payBtn is null until ButterKnife
        // fills it.
        ButterKnife.bind(this);
        payBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        payid = intent.getStringExtra("object");

        type = intent.getStringExtra("object1");
        // rid is optional here, while the other extras are read unconditionally and may come back
        // null.
        if (intent.hasExtra("object2")) {
            rid = intent.getStringExtra("object2");
        }
        ratio = intent.getStringExtra("object3");
        amount = intent.getStringExtra("object4");
    }

    @Override
    public void initView() {

    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.credit_card_to_pay);
    }

    @Override
    public void onClick(View v) {
        if (v == payBtn) {
            final String creditNumStr = creditNum.getText().toString();
            // The names are upper-cased and written back into the fields first. The strings read
            // on the next lines, and the values sent, are therefore the upper-cased ones.
            xing.setText(xing.getText().toString().toUpperCase());
            ming.setText(ming.getText().toString().toUpperCase());
            final String xingStr = xing.getText().toString();
            final String mingStr = ming.getText().toString();
            final String creditValidMonthStr = creditValidMonth.getText().toString();
            final String creditValidYearStr = creditValidYear.getText().toString();
            final String creditCodeStr = creditCode.getText().toString();
            final String emailStr = email.getText().toString();
            // The checks run in a fixed order and stop at the first field that StringUtils.isKong
            // matches. Each field, except payid, has its own toast.
            if (StringUtils.isKong(payid)) {
                return;
            }
            if (StringUtils.isKong(creditNumStr)) {
                ToastFactory.showToast(getString(R.string.enter_effective_credit_card));
                return;
            }
            if (StringUtils.isKong(xingStr)) {
                ToastFactory.showToast(getString(R.string.last_name_not_empty));
                return;
            }
            if (StringUtils.isKong(mingStr)) {
                ToastFactory.showToast(getString(R.string.first_name_not_empty));
                return;
            }
            if (StringUtils.isKong(creditValidMonthStr)) {
                ToastFactory.showToast(getString(R.string.credit_card_effective_january_not_empty));
                return;
            }
            if (StringUtils.isKong(creditValidYearStr)) {
                ToastFactory.showToast(getString(R.string.credit_card_effective_year_not_empty));
                return;
            }
            if (StringUtils.isKong(creditCodeStr)) {
                ToastFactory.showToast(getString(R.string.enter_credit_card_last_three_codes));
                return;
            }
            if (StringUtils.isKong(emailStr)) {
                ToastFactory.showToast(getString(R.string.jpdingdan_hint9));
                return;
            }

            String urlStr;
            Map<String, String> map = new HashMap<>();

            // Types "10", "11" and "12" each have their own airticket endpoint. They add rid and
            // ratio only when isKong does not match them.
            if (type.equals("10")) {
                urlStr = "https://api.homestay.example/airticket3.4/AirTicket/pay/pay";
                if (!StringUtils.isKong(rid)) {
                    map.put("rid", rid);
                }
                if (!StringUtils.isKong(ratio)) {
                    map.put("ratio", ratio);
                }
            } else if (type.equals("11")) {
                urlStr = "https://api.homestay.example/airticket3.4/AirTicket/insurancePay/pay";
                if (!StringUtils.isKong(rid)) {
                    map.put("rid", rid);
                }
                if (!StringUtils.isKong(ratio)) {
                    map.put("ratio", ratio);
                }
            } else if (type.equals("12")) {
                urlStr = "https://api.homestay.example/airticket3.4/AirTicket/carPay/pay";
                if (!StringUtils.isKong(rid)) {
                    map.put("rid", rid);
                }
                if (!StringUtils.isKong(ratio)) {
                    map.put("ratio", ratio);
                }
            } else if (type.equalsIgnoreCase("13")) {
                // Type "13" puts rid and ratio in unconditionally, even if they are null. Its
                // "method" entry is replaced at the shared put below, because HashMap.put
                // overwrites an existing key.
                urlStr = "https://api.homestay.example/airticket3.4/AirTicket/visaPay/pay";
                map.put("method", "wechat");
                map.put("rid", rid);
                map.put("ratio", ratio);
            }else if (type.equalsIgnoreCase("4") || type.equalsIgnoreCase("2") ||
                    type.equalsIgnoreCase("1") || type.equalsIgnoreCase("3") || type.equalsIgnoreCase("5")
                    || type.equalsIgnoreCase("7") || type.equalsIgnoreCase("6") || type.equalsIgnoreCase("8")) {
                // Types "1" to "8" all share one pay endpoint and send ratio only; rid is never
                // added for them.
                urlStr = "https://api.homestay.example/app3.7/index.php/wechatapp/Pay/pay";
                if (!StringUtils.isKong(ratio)) {
                    map.put("ratio", ratio);
                }
            }else {
                // Any other type sends nothing and only calls showNetError(0).
                showNetError(0);
                return;
            }
            // These entries are common to every type. The card fields map ming to
            // cardHolderFirstName and xing to cardHolderLastName.
            map.put("payId", payid);
            map.put("method", "ipaylinks");
            map.put("cardHolderNumber", creditNumStr);
            map.put("cardHolderFirstName", mingStr);
            map.put("cardHolderLastName", xingStr);
            map.put("cardExpirationMonth", creditValidMonthStr);
            map.put("cardExpirationYear", creditValidYearStr);
            map.put("securityCode", creditCodeStr);
            map.put("cardHolderEmail", emailStr);

            showDialog();
            MyJsonObjectRequest mJsonObjectRequest = new MyJsonObjectRequest(
                    urlStr, map,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            MMLog.v(response.toString());
                            Gson gson = new Gson();
                            try {
                                PayCreditResult mResult = gson.fromJson(response.toString(), PayCreditResult.class);
                                // On code 0, a PayResultEvent with status "0" is posted, the
                                // server's message is shown, and the activity finishes. Any other
                                // code posts status "1" with the server's message and leaves the
                                // form open.
                                if (mResult.code == 0) {
                                    mEventBus.post(new PayResultEvent(type, "0", "ipaylinks"));
                                    ToastFactory.showToast(mResult.message);
                                    cancelDialog();
                                    finish();
                                } else {
                                    cancelDialog();
                                    mEventBus.post(new PayResultEvent(type, "1", "ipaylinks", mResult.message));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                cancelDialog();
                                ToastFactory.showToast(mActivity, R.string.json_error);
                                mEventBus.post(new PayResultEvent(type, "1", "ipaylinks"));
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    MMLog.v("" + error.getMessage());
                    cancelDialog();
                }
            });
            mApplication.addToRequestQueue(mJsonObjectRequest);
        }
    }
}

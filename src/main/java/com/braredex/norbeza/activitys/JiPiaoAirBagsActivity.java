/*
 * Collects a baggage delivery order: departure and arrival cities, a delivery date and contact
 * details, then posts them to the order-generation endpoint. initView fills in defaults: the
 * Beijing label, whose code BJS is set in initData, a date one month ahead, and contact fields
 * from the logged-in user. Taps on the date row or a city label open selection screens. Those
 * screens report back through events handled in onEventMainThread, which update the labels and the
 * city codes that commitOrder sends.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.JiPiaoAirBagsEvent;
import com.braredex.norbeza.events.JpAirBagsSelectCityEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.BaseData;
import com.braredex.norbeza.model.bean.TiaoJian;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.utils.WeekUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * description：机票托运
 */
public class JiPiaoAirBagsActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.jiaohuan)
    ImageButton jiaohuan;
    @Bind(R.id.textView11)
    TextView textView11;
    @Bind(R.id.start_city)
    TextView startCity;
    @Bind(R.id.textView15)
    TextView textView15;
    @Bind(R.id.end_city)
    TextView endCity;
    @Bind(R.id.textView12)
    TextView textView12;
    @Bind(R.id.qu_time)
    TextView quTime;
    @Bind(R.id.qu_xingqi)
    TextView quXingqi;
    @Bind(R.id.qu_layout)
    RelativeLayout quLayout;
    @Bind(R.id.contact_name)
    EditText contactName;
    @Bind(R.id.contact_email)
    EditText contactEmail;
    @Bind(R.id.contact_phone)
    EditText contactPhone;
    @Bind(R.id.commit_order)
    Button commitOrder;
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.previewBtn)
    TextView previewBtn;
    @Bind(R.id.rightBtn)
    ImageButton rightBtn;

    /** 起飞城市代码 */
    public String startCityCode;
    /** 到达城市代码 */
    public String endCityCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airbags);
        CheckFirstRequest(FIRST);
    }

    @Override
    public void initData() {
        // Matches the Beijing label that initView sets, so the default departure already has a
        // code. endCityCode stays null until an arrival city is chosen.
        startCityCode = "BJS";
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        quLayout.setOnClickListener(this);
        startCity.setOnClickListener(this);
        endCity.setOnClickListener(this);
        commitOrder.setOnClickListener(this);
        // The default date is today plus one calendar month; Calendar.add clamps the day, so the
        // 31st becomes the 30th when the next month has only 30 days. The yyyy-MM-dd format
        // matters because commitOrder strips the dashes.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, 1);
        quTime.setText(new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime()));
        quXingqi.setText(WeekUtil.getWeekString(cal));
        startCity.setText(getString(R.string.beijing));
        // A placeholder with no code behind it; commitOrder refuses to submit until an
        // arrival-city event sets endCityCode.
        endCity.setText("---");
        if (mApplication.isLogin()) {
            // Each contact field is prefilled only when StringUtils.isKong returns false for the
            // stored value; the user can still edit it.
            if (!StringUtils.isKong(mApplication.mUserInfo.phone)) {
                contactPhone.setText(mApplication.mUserInfo.phone);
            }
            if (!StringUtils.isKong(mApplication.mUserInfo.email)) {
                contactEmail.setText(mApplication.mUserInfo.email);
            }
            if (!StringUtils.isKong(mApplication.mUserInfo.username)) {
                contactName.setText(mApplication.mUserInfo.username);
            }
        }
    }

    @Override
    public void firstRequest(int mState) {
    }

    @Override
    public String getTitleString() {
        return getString(R.string.text14_activity_airbags);
    }

    @Override
    public void onClick(View v) {
        if (v == quLayout) {
            Intent intent = new Intent(mActivity, JiPiaoTimeSelectActivity.class);
            TiaoJian tiaoJian = new TiaoJian();
            // The picker receives a TiaoJian with jpType "0" and one-space from and return texts.
            // The chosen date comes back as a JiPiaoAirBagsEvent, not through an activity result.
            tiaoJian.jpType = "0";
            tiaoJian.fromText = " ";
            tiaoJian.returnText = " ";
            intent.putExtra("object", tiaoJian);
            startActivity(intent);
        } else if (v == startCity) {
            Intent intent = new Intent(mActivity, JiPiaoAirBagsCitySelectActivity.class);
            // The "object" extra tells the city screen which side it is choosing: "0" here for
            // departure, "1" below for arrival, matching the mCityType check in onEventMainThread.
            intent.putExtra("object", "0");
            intent.putExtra("object1", startCity.getText().toString());
            startActivity(intent);
        } else if (v == endCity) {
            Intent intent = new Intent(mActivity, JiPiaoAirBagsCitySelectActivity.class);
            intent.putExtra("object", "1");
            intent.putExtra("object1", startCity.getText().toString());
            startActivity(intent);
        } else if (v == commitOrder) {
            commitOrder();
        }
    }

    /** 提交订单 */
    private void commitOrder() {
        // Checks run in order and stop at the first failure: login, arrival code, name, phone,
        // then email format, each with its own toast.
        if (!mApplication.isLogin()) {
            mApplication.toLoginView(mActivity);
        } else if (StringUtils.isKong(endCityCode)) {
            ToastFactory.showToast(mActivity, R.string.arrive_palce_cant_be_empty);
        } else if (StringUtils.isKong(contactName.getText().toString())) {
            ToastFactory.showToast(mActivity, R.string.jpdingdan_hint7);
        } else if (StringUtils.isKong(contactPhone.getText().toString())) {
            ToastFactory.showToast(mActivity, R.string.jpdingdan_hint8);
        } else if (!StringUtils.isEmail(contactEmail.getText().toString())) {
            ToastFactory.showToast(mActivity, R.string.error_email);
        } else {
            String urlString = "https://api.housing-app.example/airticket3.1/AirTicket/baggage/generateOrder";
            Map<String, String> param = new HashMap<>();
            param.put("fromCity", startCityCode);
            param.put("toCity", endCityCode);
            // Removing the dashes turns the yyyy-MM-dd label into an eight-digit yyyyMMdd value.
            param.put("deliveryDate", quTime.getText().toString().replace("-", ""));
            param.put("contactName", contactName.getText().toString());
            param.put("contactMobile", contactPhone.getText().toString());
            param.put("contactEmail", contactEmail.getText().toString());
            // The dialog is cancelled first thing in both the success and error listeners, so it
            // closes however the request ends.
            showDialog();
            mApplication.addToRequestQueue(new MyJsonObjectRequest(urlString, param, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    cancelDialog();
                    MMLog.v(response.toString());
                    try {
                        BaseData baseData = new Gson().fromJson(response.toString(), BaseData.class);
                        // Code 0 is the only success value. The server message is shown, the
                        // success screen opens, and this form finishes so that back does not
                        // return to it; any other code only shows the message.
                        if (baseData.code == 0) {
                            ToastFactory.showToast(mActivity, baseData.message);
                            startActivity(new Intent(mActivity, JiPiaoAirBagsGenerateOrderSuccessActivity.class));
                            finish();
                        } else {
                            ToastFactory.showToast(mActivity, baseData.message);
                        }
                    } catch (Exception e) {
                        ToastFactory.showToast(mActivity, R.string.json_error);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    cancelDialog();
                    // Request failures show the generic network toast; the form stays filled so
                    // the user can submit again.
                    ToastFactory.showNetToast(mActivity);
                }
            }));
        }
    }

    @Override
    public void onEventMainThread(IEvent mEvent) {
        super.onEventMainThread(mEvent);
        // The date event carries preformatted date and weekday texts, which replace the defaults
        // set in initView.
        if (mEvent instanceof JiPiaoAirBagsEvent) {//选中日期
            quTime.setText(((JiPiaoAirBagsEvent) mEvent).time);
            quXingqi.setText(((JiPiaoAirBagsEvent) mEvent).week);
        } else if (mEvent instanceof JpAirBagsSelectCityEvent) {//选中城市
            JpAirBagsSelectCityEvent event = (JpAirBagsSelectCityEvent) mEvent;
            // mCityType "0" updates the departure label and code; any other value updates the
            // arrival pair, which is what lets commitOrder pass its arrival check.
            if (event.mCityType.equals("0")) {
                startCity.setText(event.mCity);
                startCityCode = event.mCityCode;
            } else {
                endCity.setText(event.mCity);
                endCityCode = event.mCityCode;
            }
        }
    }
}

/*
 * Lets the user reset a payment password with two requests: one asks the server to send a code for
 * a phone number and country code, and the other submits that code, the phone number and the new
 * password. The area-code view keeps the chosen country code in its tag. The tag starts as "+86"
 * and is replaced when a QuHaoEvent arrives; tapping the view opens PhoneQuhaoActivity. The time
 * field is started when a code is requested and stopped on every failure. The submit flow shows a
 * waiting dialog that every outcome closes.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.QuHaoEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.NoDataResult;
import com.braredex.norbeza.model.QuHaoData;
import com.braredex.norbeza.utils.MD5;
import com.braredex.norbeza.utils.TimeCount;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 修改支付密码
 */
public class ForgetPayPasswordActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.phone_quhao)
    TextView mPhoneQuhao;
    @Bind(R.id.phone)
    EditText mPhone;
    @Bind(R.id.getyzm)
    TextView mGetyzm;
    @Bind(R.id.yanzhengma)
    EditText mYanzhengma;
    @Bind(R.id.payword)
    EditText mPayword;
    @Bind(R.id.rePayword)
    EditText mRePayword;
    @Bind(R.id.queding)
    Button mQueding;
    /**
     * Started on each code request and stopped only on the failure paths, so a successful send
     * leaves it running.
     */
    TimeCount time;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resetpaypassword);
        // Built from 60000, 1000 and the mGetyzm view, and it must exist before the first tap on
        // mGetyzm, because that tap calls start on it.
        time = new TimeCount(60000, 1000, mGetyzm);
    }

    @Override
    public void initData() {

    }


    @Override
    public String getTitleString() {
        return getString(R.string.title_PasswordFindActivity);
    }

    @Override
    public void initView() {
        // Binding comes first because the listener and text calls below read the bound fields.
        ButterKnife.bind(this);
        mGetyzm.setOnClickListener(this);
        mQueding.setOnClickListener(this);
        mPhoneQuhao.setOnClickListener(this);
        mPhoneQuhao.setText(getString(R.string.area_code_default));
        // onClick sends the tag as countryCode, not the shown text, so the label can differ from
        // the bare code kept in the tag.
        mPhoneQuhao.setTag("+86");
    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public void onClick(View view) {
        // Read on every click, even in branches that never send it, so the tag must be set before
        // any click; initView sets it.
        String countryCode = mPhoneQuhao.getTag().toString().trim();
        if (mGetyzm == view) {
            String phoneString = mPhone.getText().toString();
            if (TextUtils.isEmpty(phoneString)) {
                ToastFactory.showToast(mActivity, getString(R.string.toast7_text_HomestayActivity));
                return;
            }
            Map<String, String> params = new HashMap<String, String>();
            params.put("username", phoneString);
            params.put("countryCode", countryCode);
            // The timer starts before any response arrives. Each failure path below stops it
            // again, while a server code of 0 leaves it running.
            time.start();
            mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.rental.example/app3.7/index.php/wechatapp/Manage/sendResetPayPassword",
                    params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    MMLog.v(response.toString());
                    try {
                        NoDataResult mResult = new Gson().fromJson(response.toString(), NoDataResult.class);
                        // Any non-zero code counts as a failure: the server's message is shown and
                        // the timer is stopped. A code of 0 shows nothing.
                        if (mResult.code != 0) {
                            time.stop();
                            ToastFactory.showToast(mContext, mResult.message);
                        }
                    } catch (Exception e) {
                        // A response that Gson cannot map onto NoDataResult is handled like a
                        // server failure, but with a generic message.
                        time.stop();
                        ToastFactory.showToast(mContext, getString(R.string.json_error));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    time.stop();
                    ToastFactory.showToast(mContext, getString(R.string.network_error));
                }
            }));

        } else if (view == mPhoneQuhao) {
            Intent intent = new Intent(this, PhoneQuhaoActivity.class);
            startActivity(intent);

        } else if (view == mQueding) {
            String payString = mPayword.getText().toString();
            String rePayString = mRePayword.getText().toString();
            String code = mYanzhengma.getText().toString();
            String phoneString = mPhone.getText().toString();

            // The checks run in a fixed order and only the first failing one shows a toast:
            // missing phone or code, then an empty password field, then a mismatch. For example,
            // an empty code with mismatched passwords reports only the missing code.
            if (TextUtils.isEmpty(phoneString) || TextUtils.isEmpty(code)) {
                ToastFactory.showToast(mActivity, getString(R.string.toast_PasswordFindActivity));
                return;
            } else if (TextUtils.isEmpty(payString) || TextUtils.isEmpty(rePayString)) {
                ToastFactory.showToast(mActivity, getString(R.string.toast_ChongZhiPasswordActivity));
            } else if (!payString.equals(rePayString)) {
                ToastFactory.showToast(mActivity, getString(R.string.toast1_ChongZhiPasswordActivity));
            } else {
                Map<String, String> params = new HashMap<String, String>();
                params.put("code", code);
                params.put("username", phoneString);
                // The password goes through MD5.MD5Encode before it is sent. rePayString is only
                // compared and never sent.
                params.put("password", MD5.MD5Encode(payString));
                // The dialog opened here is closed on each of the four outcomes below: success,
                // server error, parse error and network error.
                showDialog(getString(R.string.waiting));
                mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.rental.example/app3.7/index.php/wechatapp/Manage/resetPayPassword",
                        params, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        try {
                            NoDataResult mResult = new Gson().fromJson(response.toString(), NoDataResult.class);
                            // Only code 0 closes the activity. Any other code leaves the form and
                            // its input in place.
                            if (mResult.code == 0) {
                                ToastFactory.showToast(mContext, mResult.message);
                                cancelDialog();
                                finish();
                            } else {
                                ToastFactory.showToast(mContext, mResult.message);
                                cancelDialog();
                            }
                        } catch (Exception e) {
                            ToastFactory.showToast(mContext, getString(R.string.json_error));
                            cancelDialog();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastFactory.showToast(mContext, getString(R.string.network_error));
                        cancelDialog();
                    }
                }));
            }
        }

    }

    @Override
    public void onEventMainThread(IEvent mEvent) {
        super.onEventMainThread(mEvent);
        // Other event types are left to the base class. A QuHaoEvent updates both the label, shown
        // as the name followed by the code in parentheses, and the tag that onClick reads.
        if (mEvent instanceof QuHaoEvent) {
            QuHaoData.ListEntity listEntity = ((QuHaoEvent) mEvent).listEntity;
            mPhoneQuhao.setText(listEntity.country_name_cn + "(" + listEntity.country_code + ")");
            mPhoneQuhao.setTag(listEntity.country_code);
        }
    }
}

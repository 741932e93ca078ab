/*
 * First step of changing the account's phone: the user verifies the current number before a new
 * one is bound. The number arrives as the "object" intent extra and is placed in the phone field.
 * getyzm asks the server to send a change-phone code, and yanzheng submits the number, code and
 * country code for checking. On success the screen opens PhoneBangDingActivity and finishes,
 * handing over to binding the new number. Area-code choice, the TimeCount countdown and click
 * routing work as in that activity.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.TimeCount;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PhoneJieBangActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.phone_quhao)
    TextView phoneQuhao;
    /**
     * Only these two fields are filled by ButterKnife.bind; the other views below are looked up by
     * findViewById in initView.
     */
    @Bind(R.id.phone_quhao_layout)
    LinearLayout phoneQuhaoLayout;
    EditText phone;
    TextView getyzm;
    EditText yzm;
    Button yanzhengbtn;
    TextView lianxikefu;
    private TimeCount time;
    /**
     * The number passed in by the caller; it is null when the intent has no "object" extra.
     */
    private String mPhone;

    @Override
    public String getTitleString() {
        return getString(R.string.title_PhoneJieBangActivity);
    }

    @Override
    public void initData() {
        // The number is read here and shown in initView, so the prefilled number appears only when
        // initData runs before initView.
        mPhone = getIntent().getStringExtra("object");
    }

    @Override
    public void firstRequest(final int mState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genghuan_phone);
        // Built with 60000, 1000 and the current getyzm reference; the same instance is reused for
        // each code request.
        time = new TimeCount(60000, 1000, getyzm);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // These views have no binding annotation, so each is found by id here and stays null until
        // initView runs; onClick compares taps against these references.
        phone = (EditText) findViewById(R.id.phone);
        getyzm = (TextView) findViewById(R.id.getyzm);
        yzm = (EditText) findViewById(R.id.yzm);
        yanzhengbtn = (Button) findViewById(R.id.yanzheng_btn);
        lianxikefu = (TextView) findViewById(R.id.lianxi_kefu);
        phoneQuhao.setOnClickListener(this);
        phoneQuhao.setText(getString(R.string.area_code_default));
        // 默认为中国
        phoneQuhao.setTag("+86");
        getyzm.setOnClickListener(this);
        yanzhengbtn.setOnClickListener(this);
        lianxikefu.setOnClickListener(this);
        lianxikefu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线

        // The passed number is only a default; the user can still edit it before either request
        // reads the field.
        phone.setText(mPhone);
    }

    /**
     * Called when verification fails, so the code button shows the revalidation label and accepts
     * taps again.
     */
    private void chongXinYanZheng() {
        getyzm.setText(getString(R.string.revalidation));
        getyzm.setClickable(true);
    }

    @Override
    public void onClick(View view) {
        // Taps are matched by identity against the fields assigned in initView; views not listed
        // here do nothing.
        if (view == getyzm) {
            getyzm();
        } else if (view == yanzhengbtn) {
            yanzheng();
        } else if (view == lianxikefu) {
            mApplication.showPhoneDialog(mActivity,
                    getResources().getString(R.string.phone_number));
        } else if (view == phoneQuhao) {
            // 选择手机区号
            Intent intent = new Intent(PhoneJieBangActivity.this,
                    PhoneQuhaoActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 获取验证码
     */
    public void getyzm() {
        // This local mPhone shadows the field, so the number sent is whatever is in the edit box
        // now, not the intent extra.
        final String mPhone = phone.getText().toString();
        final String countryCode = phoneQuhao.getTag().toString().trim();
        // The format check comes first; an invalid number gets a toast, the timer stays idle and
        // no request is sent.
        if (!StringUtils.isPhone(mPhone)) {
            ToastFactory.showToast(mContext,
                    getString(R.string.toast_PhoneJieBangActivity));
        } else if (TextUtils.isEmpty(mPhone)) {
            ToastFactory.showToast(mContext,
                    getString(R.string.username_cant_be_empty));
        } else {
            Map<String, String> params = new HashMap<String, String>();
            params.put("phone", mPhone);
            params.put("countryCode", countryCode);
            // The countdown starts before the request is queued; the non-zero code, parse failure
            // and network error paths below each stop it.
            time.start();
            mApplication.addToRequestQueue(new MyJsonObjectRequest(
                    "https://api.rental.example/v3.7/index.php/wechatapp/Manage/sendChangePhoneCode", params,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            MMLog.v(response.toString());
                            try {
                                NoDataResult mData = new Gson().fromJson(
                                        response.toString(),
                                        NoDataResult.class);
                                // Code 0 is treated as success: only the message is shown and the
                                // countdown continues.
                                if (mData.code == 0) {
                                    ToastFactory.showToast(mContext,
                                            mData.message);
                                } else {
                                    ToastFactory.showToast(mContext,
                                            mData.message);
                                    time.stop();
                                }
                            } catch (Exception e) {
                                time.stop();
                                ToastFactory.showToast(mContext,
                                        getString(R.string.json_error));
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastFactory.showToast(mContext,
                            getString(R.string.network_error));
                    time.stop();
                }
            }));
        }
    }

    /**
     * 验证
     */
    public void yanzheng() {
        // Requires the number and code to be non-empty; the number's format is not rechecked here.
        String phoneString = phone.getText().toString();
        String yzmString = yzm.getText().toString();
        String countryCode = phoneQuhao.getTag().toString().trim();
        if (TextUtils.isEmpty(phoneString)) {
            ToastFactory.showToast(mContext,
                    getString(R.string.toast7_text_HomestayActivity));
        } else if (TextUtils.isEmpty(yzmString)) {
            ToastFactory.showToast(mContext,
                    getString(R.string.toast_PasswordFindActivity));
        } else {
            Map<String, String> params = new HashMap<String, String>();
            params.put("code", yzmString);
            params.put("phone", phoneString);
            params.put("countryCode", countryCode);
            mApplication.addToRequestQueue(new MyJsonObjectRequest(
                    "https://api.rental.example/v3.7/index.php/wechatapp/Manage/verifyChangePhoneCode", params,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            MMLog.v(response.toString());
                            try {
                                NoDataResult mData = new Gson().fromJson(
                                        response.toString(),
                                        NoDataResult.class);
                                // Success opens the binding screen before finishing this one, so
                                // the user moves straight on to entering the new number.
                                if (mData.code == 0) {
                                    startActivity(new Intent(mActivity, PhoneBangDingActivity.class));
                                    ToastFactory.showToast(mContext, mData.message);
                                    finish();
                                } else {
                                    // Any non-zero code resets the code button via
                                    // chongXinYanZheng and shows the server's message; the screen
                                    // stays open.
                                    chongXinYanZheng();
                                    ToastFactory.showToast(mContext, mData.message);
                                }
                            } catch (Exception e) {
                                ToastFactory.showToast(mContext,
                                        getString(R.string.json_error));
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastFactory.showToast(mContext,
                            getString(R.string.network_error));
                    // Network errors also reset the code button, so it can be tapped again.
                    chongXinYanZheng();
                }
            }));
        }
    }

    @Override
    public void onEventMainThread(IEvent mEvent) {
        super.onEventMainThread(mEvent);
        // 选择国家区号
        if (mEvent instanceof QuHaoEvent) {
            QuHaoData.ListEntity listEntity = ((QuHaoEvent) (mEvent)).listEntity;
            // The label gets the name and code; only country_code goes into the tag, which getyzm
            // and yanzheng send as countryCode.
            phoneQuhao.setText(listEntity.country_name_cn + "("
                    + listEntity.country_code + ")");
            phoneQuhao.setTag(listEntity.country_code);
        }
    }
}

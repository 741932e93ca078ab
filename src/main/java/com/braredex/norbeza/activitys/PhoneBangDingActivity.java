/*
 * Lets the user enter a phone number with a country code, request a verification code for it, and
 * submit the number and code to bind that number to the account. initView wires the clicks, and
 * onClick sends each tap to getyzm, yanzheng, a support phone dialog or the area-code picker. The
 * picker's choice returns as a QuHaoEvent. Its code is kept in phoneQuhao's tag, which both
 * requests read as countryCode. The shared TimeCount starts when a code is requested and stops
 * when that request fails; a successful bind refreshes user info and closes the screen.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

public class PhoneBangDingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are filled by ButterKnife.bind in initView and are null until then.
     */
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.phone_quhao)
    TextView phoneQuhao;
    @Bind(R.id.phone_quhao_layout)
    LinearLayout phoneQuhaoLayout;
    @Bind(R.id.imageView12)
    ImageView imageView12;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.getyzm)
    TextView getyzm;
    @Bind(R.id.yzm)
    EditText yzm;
    @Bind(R.id.yanzheng_btn)
    Button yanzhengBtn;
    @Bind(R.id.lianxi_kefu)
    TextView lianxiKefu;
    /**
     * A countdown helper shared by all code requests: getyzm() starts it, and the failure paths of
     * that request stop it.
     */
    private TimeCount time;

    @Override
    public String getTitleString() {
        return getString(R.string.constant_PhoneBangDingActivity);
    }

    @Override
    public void initData() {

    }

    @Override
    public void firstRequest(final int mState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genghuan_phone);
        // Built with 60000, 1000 and the current getyzm reference; the same instance is reused for
        // every code request.
        time = new TimeCount(60000, 1000, getyzm);
    }

    @Override
    public void initView() {
        // This must come before any use of the fields below, since they are null until bound.
        ButterKnife.bind(this);
        phone = (EditText) findViewById(R.id.phone);
        getyzm = (TextView) findViewById(R.id.getyzm);
        yzm = (EditText) findViewById(R.id.yzm);
        phoneQuhao.setOnClickListener(this);
        phoneQuhao.setText(getString(R.string.area_code_default));
        // 默认为中国
        phoneQuhao.setTag("+86");
        getyzm.setOnClickListener(this);
        yanzhengBtn.setOnClickListener(this);
        lianxiKefu.setText(getString(R.string.constant1_PhoneBangDingActivity));
        lianxiKefu.setOnClickListener(this);
        lianxiKefu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
    }

    private void chongXinYanZheng() {
        getyzm.setText(getString(R.string.revalidation));
        getyzm.setClickable(true);
    }

    @Override
    public void onClick(View view) {
        // Taps are matched by identity against the bound views, so only these four views reach a
        // branch and any other clicked view is ignored.
        if (view == getyzm) {
            getyzm();
        } else if (view == yanzhengBtn) {
            yanzheng();
        } else if (view == lianxiKefu) {
            mApplication.showPhoneDialog(mActivity,
                    getResources().getString(R.string.phone_number));
        } else if (view == phoneQuhao) {
            // 选择手机区号
            Intent intent = new Intent(PhoneBangDingActivity.this,
                    PhoneQuhaoActivity.class);
            // startActivity returns no result; this screen reads the choice only from a QuHaoEvent
            // in onEventMainThread.
            startActivity(intent);
        }
    }

    /**
     * Reads the number and the tagged country code, checks the number, then posts a send-code
     * request. For example, with an invalid number only the first toast shows, and neither the
     * timer nor a request starts.
     */
    public void getyzm() {
        String mPhone = phone.getText().toString();
        String countryCode = phoneQuhao.getTag().toString().trim();
        // The format check runs before the empty check, so an empty number is judged by
        // StringUtils.isPhone first.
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
            // The countdown starts before the request is queued, so it is already running while
            // the request is pending; each failure path below stops it.
            time.start();
            mApplication.addToRequestQueue(new MyJsonObjectRequest(
                    "https://api.rental.example/v3.7/index.php/wechatapp/Manage/setPhoneCode", params,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            MMLog.v(response.toString());
                            try {
                                NoDataResult mData = new Gson().fromJson(
                                        response.toString(),
                                        NoDataResult.class);
                                // A code of 0 counts as sent and the countdown keeps running; any
                                // other code shows the server message and stops the countdown.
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
                // Network or HTTP errors from Volley land here and also stop the countdown.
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
     * Checks that number and code are filled in, then posts phone, code and countryCode to the
     * bind endpoint. Unlike getyzm, it does not check the number's format or touch the countdown.
     */
    public void yanzheng() {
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
            params.put("phone", phoneString);
            params.put("code", yzmString);
            params.put("countryCode", countryCode);
            mApplication.addToRequestQueue(new MyJsonObjectRequest(
                    "https://api.rental.example/v3.7/index.php/wechatapp/Manage/setPhone", params,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            MMLog.v(response.toString());
                            try {
                                NoDataResult mData = new Gson().fromJson(
                                        response.toString(),
                                        NoDataResult.class);
                                // On code 0 it asks the application to refresh user info, shows
                                // the message and finishes; any other code keeps the screen open
                                // for another attempt.
                                if (mData.code == 0) {
                                    mApplication.refreshUserInfo();
                                    ToastFactory.showToast(mContext, mData.message);
                                    finish();
                                } else {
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
                    // This path only shows a toast, so the entered number and code stay in place
                    // for a retry.
                    ToastFactory.showToast(mContext,
                            getString(R.string.network_error));
                }
            }));
        }
    }

    @Override
    public void onEventMainThread(IEvent mEvent) {
        super.onEventMainThread(mEvent);
        // 选择国家区号
        if (mEvent instanceof QuHaoEvent) {
            // For a QuHaoEvent the label shows the name followed by the code in parentheses, while
            // the tag keeps only country_code for the requests.
            QuHaoData.ListEntity listEntity = ((QuHaoEvent) (mEvent)).listEntity;
            phoneQuhao.setText(listEntity.country_name_cn + "("
                    + listEntity.country_code + ")");
            phoneQuhao.setTag(listEntity.country_code);
        }
    }

}

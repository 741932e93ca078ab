/*
 * Runs a two-step password reset. The getyzm click asks the server to send a verification code to
 * the phone number, prefixed with the selected country code. The tijiao click checks the code the
 * user typed and, on success, opens ChongZhiPasswordActivity with that code. The country code is
 * kept in phoneQuhao's tag: initView sets a default, and a QuHaoEvent from PhoneQuhaoActivity
 * replaces it. A TimeCount tied to getyzm starts when a code is requested and is stopped on every
 * failure path of that request.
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
import com.braredex.norbeza.utils.TimeCount;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PasswordFindActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.getyzm)
    TextView getyzm;
    @Bind(R.id.yzm)
    EditText yzm;
    @Bind(R.id.tijiao)
    Button tijiao;
    @Bind(R.id.phone_quhao)
    TextView phoneQuhao;
    /**
     * Created once in onCreate and reused for every code request; start and stop are called on
     * this same instance.
     */
    TimeCount time;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        // Runs for 60000 ms with 1000 ms steps, which is 60 ticks, and is given getyzm as its
        // view.
        time = new TimeCount(60000L, 1000L, getyzm);
    }

    @Override
    public void onClick(View v) {
        // Read at the start of every click, including tijiao and phoneQuhao clicks, which do not
        // use it. This depends on the tag having been set in initView, so that getTag() is not
        // null.
        final String numberCode = phoneQuhao.getTag().toString().trim();
        if (v == tijiao) {
            final String codeString = yzm.getText().toString();
            // Only the code is checked and sent here. The verification request carries neither the
            // phone number nor the country code.
            if (TextUtils.isEmpty(codeString)) {
                ToastFactory.showToast(mActivity, getString(R.string.toast_PasswordFindActivity));
                return;
            }
            String urlStr = "https://api.homestay.example/app3.7/index.php/wechatapp/User/verifyForgotPasswordCode";
            Map<String, String> map = new HashMap<>();
            map.put("code", codeString);
            showDialog(this.getString(R.string.waiting));
            MyJsonObjectRequest mJsonObjectRequest = new MyJsonObjectRequest(urlStr,
                    map, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    MMLog.v(response.toString());
                    try {
                        Gson gson = new Gson();
                        NoDataResult mResult = gson.fromJson(response.toString(), NoDataResult.class);
                        if (mResult.code == 0) {
                            // Code 0 opens the reset screen and passes the verified code as the
                            // "object" extra. This activity is not finished, so it stays on the
                            // back stack.
                            Intent intent = new Intent(mActivity, ChongZhiPasswordActivity.class);
                            intent.putExtra("object", codeString);
                            startActivity(intent);
                            cancelDialog();
                            return;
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
            });
            mApplication.addToRequestQueue(mJsonObjectRequest);
        } else if (getyzm == v) {
            final String phoneString = phone.getText().toString();
            if (TextUtils.isEmpty(phoneString)) {
                ToastFactory.showToast(mActivity, getString(R.string.toast7_text_HomestayActivity));
                return;
            }
            String urlStr = "https://api.homestay.example/app3.7/index.php/wechatapp/User/sendForgotPasswordCode";
            Map<String, String> map = new HashMap<>();
            map.put("username", phoneString);
            map.put("countryCode", numberCode);
            // The countdown starts before the request is queued, so it is already running while
            // the server replies.
            time.start();
            MyJsonObjectRequest mJsonObjectRequest = new MyJsonObjectRequest(urlStr,
                    map, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    MMLog.v(response.toString());
                    try {
                        Gson gson = new Gson();
                        NoDataResult mResult = gson.fromJson(response.toString(), NoDataResult.class);
                        // On code 0 nothing is done, so the countdown runs to its end. Only the
                        // failure branches below stop it early.
                        if (mResult.code == 0) {
                        } else {
                            // A server-side rejection stops the countdown and shows the server's
                            // message.
                            time.stop();
                            ToastFactory.showToast(mContext, mResult.message);
                        }
                    } catch (Exception e) {
                        // A parse failure is handled like a rejection: the countdown stops and the
                        // json_error toast shows.
                        time.stop();
                        ToastFactory.showToast(mContext, getString(R.string.json_error));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network failure also stops the countdown. No waiting dialog was opened for
                    // this request, so none is closed.
                    time.stop();
                    ToastFactory.showToast(mContext, getString(R.string.network_error));
                }
            });
            mApplication.addToRequestQueue(mJsonObjectRequest);
        } else if (v == phoneQuhao) {
            // Opens the picker. The chosen country comes back as a QuHaoEvent in
            // onEventMainThread, not as an activity result.
            Intent intent = new Intent(this, PhoneQuhaoActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.title_PasswordFindActivity);
    }

    @Override
    public void initView() {
        // Fills the @Bind fields through the generated binder. It has to run before the listener
        // calls below, which use those fields.
        ButterKnife.bind(this);
        getyzm.setOnClickListener(this);
        tijiao.setOnClickListener(this);
        phoneQuhao.setOnClickListener(this);
        phoneQuhao.setOnClickListener(this);
        // The label shows the default text, while the tag holds the value that is actually sent as
        // countryCode.
        phoneQuhao.setText(getString(R.string.area_code_default));
        phoneQuhao.setTag("+86");
    }

    @Override
    public void onEventMainThread(IEvent mEvent) {
        super.onEventMainThread(mEvent);
        // Other events go only to the base class. A QuHaoEvent updates the label to "name(code)"
        // and the tag to the bare country_code, and the next getyzm click sends that code.
        if (mEvent instanceof QuHaoEvent) {
            QuHaoData.ListEntity listEntity = ((QuHaoEvent) mEvent).listEntity;
            phoneQuhao.setText(listEntity.country_name_cn + "(" + listEntity.country_code + ")");
            phoneQuhao.setTag(listEntity.country_code);
        }
    }
}

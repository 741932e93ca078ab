/*
 * Links a third-party login to a phone-number account. The user picks an area code, asks for a
 * verification code, then confirms with the phone number and code. Confirming chains three Volley
 * requests: register the account, fetch the user profile, then bind the third-party identity
 * passed in through the intent. A shared TimeCount throttles code requests, and a progress dialog
 * stays open across the confirm chain until it succeeds or any step fails. The chosen area code
 * arrives back from PhoneQuhaoActivity as a QuHaoEvent and is kept in the area-code view's tag.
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
import com.umeng.analytics.MobclickAgent;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.InitMeChatEvent;
import com.braredex.norbeza.events.LoginFailEvent;
import com.braredex.norbeza.events.LoginSuccessEvent;
import com.braredex.norbeza.events.QuHaoEvent;
import com.braredex.norbeza.events.RefreshUserInfoEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.BaseData;
import com.braredex.norbeza.model.LoginResult;
import com.braredex.norbeza.model.QuHaoData;
import com.braredex.norbeza.model.UserInfoResult;
import com.braredex.norbeza.model.bean.LoginUserInfo;
import com.braredex.norbeza.utils.TimeCount;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BangDingZhangHaoActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.get_yzm)
    TextView getYzm;
    @Bind(R.id.yzm)
    EditText yzm;
    @Bind(R.id.queding)
    Button queding;
    @Bind(R.id.phone_quhao)
    TextView phoneQuhao;

    /**
     * Third-party identity read from the "object" extra in initData; its provider picks the
     * analytics sign-in label, and its openid, token, url and nickname fill the bind request.
     */
    LoginUserInfo mLoginUserInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bangding_zhanghao);

        // Countdown of 60000 ms ticking every 1000 ms, tied to the get-code view; it is created
        // here, before any click can start it.
        time = new TimeCount(60000L, 1000L, getYzm);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.title_BangDingZhangHaoActivity);
    }

    @Override
    public void initData() {
        if (getIntent()!=null){
            // The extra is read only when an intent exists; otherwise mLoginUserInfo stays null.
            mLoginUserInfo = getIntent().getParcelableExtra("object");
        }
    }

    @Override
    public void firstRequest(int mState) {

    }

    /**
     * Shared by the request-code click and its callbacks, which call onFinish to end the countdown
     * early on any failure.
     */
    private TimeCount time;

    @Override
    public void onClick(View v) {
        // Clicks are dispatched by comparing the clicked view with the bound fields; views other
        // than these three are ignored.
        if (getYzm == v) {
            final String usernameString = phone.getText().toString();
            if (TextUtils.isEmpty(usernameString)) {
                ToastFactory.showToast(mContext, getString(R.string.username_cant_be_empty));
            } else {
                Map<String, String> params = new HashMap<String, String>();
                // The code sent to the server comes from the view's tag, not its text: "+86" by
                // default, or the country_code from the last QuHaoEvent.
                String countryCode = phoneQuhao.getTag().toString().trim();
                params.put("countryCode", countryCode);
                params.put("username", usernameString);
                // The countdown starts before the reply arrives, so repeated taps are held off
                // while the request is in flight.
                time.start();
                mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.housing.example/app3.7/index.php/wechatapp/User/sendThreePartRegisterVerifyCode", params,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                MMLog.v(response.toString());
                                try {
                                    BaseData mData = new BaseData().parserSelf(response);
                                    // A non-zero code means the server refused to send the code,
                                    // so the countdown is ended and the server message shown; on
                                    // code 0 the countdown keeps running.
                                    if (mData.code != 0) {
                                        time.onFinish();
                                        ToastFactory.showToast(mContext, mData.message);
                                    }
                                } catch (Exception e) {
                                    // A reply that BaseData cannot parse is handled like a
                                    // refusal: generic JSON error toast and countdown ended.
                                    ToastFactory.showToast(mContext, getString(R.string.json_error));
                                    time.onFinish();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastFactory.showToast(mContext, getString(R.string.network_error));
                        time.onFinish();
                    }
                })
                );

            }
        } else if (queding == v) {
            final String usernameString = phone.getText().toString();
            String yzmString = yzm.getText().toString();
            if (TextUtils.isEmpty(usernameString)) {
                ToastFactory.showToast(mContext, getString(R.string.username_cant_be_empty));
            } else if (TextUtils.isEmpty(yzmString)) {
                ToastFactory.showToast(mContext, getString(R.string.toast_PasswordFindActivity));
            } else {
                // Phone and code are both checked as non-empty above, so this request carries
                // country code, username and verification code.
                Map<String, String> params = new HashMap<String, String>();
                {
                    String countryCode = phoneQuhao.getTag().toString().trim();
                    params.put("countryCode", countryCode);
                    params.put("username", usernameString);
                    params.put("code", yzmString);
                }
                // The dialog opened here is closed in each failure branch of all three chained
                // requests, or after the bind reply.
                showDialog(getString(R.string.waiting));
                mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.housing.example/app3.7/index.php/wechatapp/User/threePartRegister", params,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                MMLog.v(response.toString());
                                try {
                                    // Gson maps the whole reply onto LoginResult; a parse failure
                                    // falls into the catch below, which also posts LoginFailEvent.
                                    LoginResult loginResult = new Gson().fromJson(response.toString(), LoginResult.class);
                                    if (loginResult.code == 0) {
                                        // The login is saved before the profile request, and
                                        // getLogin().im.userId is read from this saved login in
                                        // the analytics step.
                                        mApplication.saveLogin(loginResult.data);
                                        Map<String, String> params = new HashMap<String, String>();
                                        // The profile request sends an empty parameter map.
                                        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.housing.example/app3.7/index.php/wechatapp/Manage/userInfo", params, new Response.Listener<JSONObject>() {
                                            @Override
                                            public void onResponse(JSONObject response) {
                                                MMLog.v(response.toString());
                                                try {
                                                UserInfoResult mResult = new Gson().fromJson(response.toString(), UserInfoResult.class);
                                                if (mResult.code == 0) {
                                                    /**添加友盟统计*/
                                                    if (mLoginUserInfo.provider.equals("facebook")) {
                                                        MobclickAgent.onProfileSignIn("facebook", mApplication.getLogin().im.userId);
                                                    }else if (mLoginUserInfo.provider.equals("wbsession")){
                                                        MobclickAgent.onProfileSignIn("weibo", mApplication.getLogin().im.userId);
                                                    }else if (mLoginUserInfo.provider.equals("wxsession")){
                                                        MobclickAgent.onProfileSignIn("wechat", mApplication.getLogin().im.userId);
                                                    }
                                                    // User info is saved before the events are posted,
                                                    // so RefreshUserInfoEvent carries the freshly stored
                                                    // mApplication.mUserInfo.
                                                    mApplication.saveUserInfo(mResult.data);
                                                    mEventBus.post(new LoginSuccessEvent());
                                                    mEventBus.post(new RefreshUserInfoEvent(mApplication.mUserInfo));
                                                    mEventBus.post(new InitMeChatEvent());

                                                    // Binding runs only after registration and profile
                                                    // loading both succeed; the dialog stays open until
                                                    // the bind reply.
                                                    BangDingUser(mLoginUserInfo);

                                                } else {
                                                    cancelDialog();
                                                    ToastFactory.showToast(mApplication, mResult.message);
                                                }
                                                } catch (Exception e) {
                                                    cancelDialog();
                                                    ToastFactory.showToast(mContext, getString(R.string.json_error));
                                                }

                                            }
                                        }, new Response.ErrorListener() {

                                            @Override
                                            public void onErrorResponse(VolleyError error) {
                                                cancelDialog();
                                                ToastFactory.showNetToast(mApplication);
                                            }
                                        }));
                                    } else {
                                        // A non-zero registration code shows the server message
                                        // and posts LoginFailEvent; no profile or bind request is
                                        // made.
                                        cancelDialog();
                                        ToastFactory.showToast(mContext, loginResult.message);
                                        mEventBus.post(new LoginFailEvent());
                                    }
                                } catch (Exception e) {
                                    cancelDialog();
                                    ToastFactory.showToast(mContext, getString(R.string.json_error));
                                    mEventBus.post(new LoginFailEvent());
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastFactory.showToast(mContext, getString(R.string.network_error));
                        cancelDialog();
                        // Transport errors on registration post LoginFailEvent just as refusals
                        // and parse failures do.
                        mEventBus.post(new LoginFailEvent());
                    }
                })
                );
            }
        } else if (v == phoneQuhao) {
            // The picked area code comes back through onEventMainThread as a QuHaoEvent rather
            // than an activity result.
            Intent intent = new Intent(this, PhoneQuhaoActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Sends the third-party identity fields to the bind endpoint, and ends the confirm flow by
     * closing the dialog on every outcome.
     */
    private void BangDingUser(LoginUserInfo mLoginUserInfo) {
        Map<String, String> params = new HashMap<String, String>();
        {
            params.put("openid", mLoginUserInfo.openid);
            params.put("provider", mLoginUserInfo.provider);
            params.put("access_token", mLoginUserInfo.access_token);
            params.put("url", mLoginUserInfo.url);
            params.put("nickname", mLoginUserInfo.nickname);
        }
        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.housing.example/app3.7/index.php/wechatapp/Manage/bindThreePart", params,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                MMLog.v(response.toString());
                                try {
                                    BaseData mData = new BaseData().parserSelf(response);
                                    // On code 0 the server message is shown and the activity
                                    // finishes; on any other code the user stays here to retry.
                                    if (mData.code == 0) {
                                        ToastFactory.showToast(mContext, mData.message);
                                        finish();
                                        cancelDialog();
                                    } else {
                                        cancelDialog();
                                        ToastFactory.showToast(mContext, mData.message);
                                    }
                                } catch (Exception e) {
                                    cancelDialog();
                                    ToastFactory.showToast(mContext, getString(R.string.json_error));
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        cancelDialog();
                        ToastFactory.showToast(mContext, getString(R.string.network_error));
                    }
                })
        );
    }

    /**
     * Restores the get-code view to a clickable re-send label.
     */
    private void chongXinYanZheng() {
        getYzm.setText(getString(R.string.revalidation));
        getYzm.setClickable(true);
    }

    @Override
    public void initView() {
        // Binding fills the @Bind fields, so it must run before any listener is attached to them.
        ButterKnife.bind(this);
        queding.setOnClickListener(this);
        getYzm.setOnClickListener(this);
        phoneQuhao.setOnClickListener(this);

        // Display text and tag are set separately: the text is shown to the user, while the tag
        // holds the code sent in requests.
        phoneQuhao.setText(getString(R.string.area_code_default)); // 缺省86
        phoneQuhao.setTag("+86");
    }

    //注册国家代号
    @Override
    public void onEventMainThread(IEvent mEvent) {
        super.onEventMainThread(mEvent);
        // Display text joins country name and code, for example a code "+44" shows as the name
        // followed by "(+44)", while the tag keeps only "+44".
        if (mEvent instanceof QuHaoEvent) {
            QuHaoData.ListEntity listEntity = ((QuHaoEvent) mEvent).listEntity;
            phoneQuhao.setText(listEntity.country_name_cn + "(" + listEntity.country_code + ")");
            phoneQuhao.setTag(listEntity.country_code);
        }
    }
}

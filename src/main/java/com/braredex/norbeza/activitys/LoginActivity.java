/*
 * Runs the login screen, which offers an account and password form plus WeChat, Weibo and Facebook
 * sign-in. A form login posts the account, an MD5 hash of the password and, in phone mode, a
 * country code. Every third-party path instead builds a LoginUserInfo and hands it to
 * bangDingLogin. Either route saves the login, fetches user info with a second request and then
 * posts LoginSuccessEvent, RefreshUserInfoEvent and InitMeChatEvent. When InitMeChatEvent comes
 * back through onEventMainThread, the screen moves on and finishes. Preferences written after a
 * successful form login prefill the form and its mode on the next visit.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.SharedPreferencesUtils;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.InitMeChatEvent;
import com.braredex.norbeza.events.LoginFailEvent;
import com.braredex.norbeza.events.LoginSuccessEvent;
import com.braredex.norbeza.events.QuHaoEvent;
import com.braredex.norbeza.events.RefreshUserInfoEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.QuHaoData;
import com.braredex.norbeza.model.UserInfoResult;
import com.braredex.norbeza.model.bean.FacebookUser;
import com.braredex.norbeza.model.bean.LoginUserInfo;
import com.braredex.norbeza.utils.MD5;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 登陆
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.rightBtn1)
    Button rightBtn1;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.password)
    EditText password;
    @Bind(R.id.login)
    Button login;
    @Bind(R.id.forget_password)
    TextView forgetPassword;
    @Bind(R.id.weixin)
    ImageView weixin;
    @Bind(R.id.weibo)
    ImageView weibo;
    @Bind(R.id.facebook_login)
    ImageView facebookLogin;
    @Bind(R.id.linearLayout1)
    LinearLayout linearLayout1;
    @Bind(R.id.textView4)
    TextView textView4;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    /**
     * Created and registered in onCreate, and used in onClick to send the WeChat auth request. No
     * method of this activity receives the WeChat reply.
     */
    private IWXAPI mWeixinAPI;
    /**
     * Snapshots of the form taken when the login button is clicked, and what requestLogin sends.
     * The success path re-reads the form into local variables of the same names before saving
     * them.
     */
    private String mPhone;
    private String mPassword;
    /**
     * Intent to start after a successful login, read from the "trueIntent" extra. It is null when
     * the caller gave none, and then loginedFinishThis only finishes.
     */
    private Intent trueIntent;
    /**
     * Receives Facebook login results. onActivityResult must forward to it, or the callback
     * registered in initFacebook never fires.
     */
    private CallbackManager callbackManager;
    /**
     * Umeng social controller used for the Weibo OAuth flow and for routing SSO results in
     * onActivityResult.
     */
    private UMSocialService mController;

    private static final String FIELDS = "fields";
    private static final String PICTURE = "picture";
    private static final String NAME = "name";
    private static final String ID = "id";
    /**
     * Joins to "id,name,picture". These are the profile fields requested from the Graph /me call;
     * the success path reads name and picture.data.url from that reply.
     */
    private static final String REQUEST_FIELDS =
            TextUtils.join(",", new String[]{ID, NAME, PICTURE});
    /**
     * Bundle key under which userSkippedLogin is saved in onSaveInstanceState and restored in
     * onCreate.
     */
    private static final String USER_SKIPPED_LOGIN_KEY = "user_skipped_login";
    /**
     * Set true in onResume and false in onPause.
     */
    private boolean isResumed = false;
    private boolean userSkippedLogin = false;
    private String usernameString;
    private String passwordString;
    /**
     * Chooses phone mode (true) or email mode, which decides whether requestLogin sends
     * countrycode and whether the phoneQuhao values are saved. initView loads it from preferences,
     * and switchLoginType toggles it.
     */
    private boolean isPhoneLogin = true;
    @Bind(R.id.phone_quhao)
    TextView phoneQuhao;
    @Bind(R.id.phone_quhao_layout)
    LinearLayout phoneQuhaoLayout;
    @Bind(R.id.nameImage)
    ImageView nameImage;
    /**
     * Label text shown in phoneQuhao. The next field is kept as its tag, and the tag, not this
     * text, is what requestLogin sends as countrycode.
     */
    private String phoneQuhaoString;
    private String phoneQuhaoTagString;
    @Bind(R.id.password_show_switch)
    CheckBox passwordShowSwitch;
    @Bind(R.id.switch_login_type)
    Button switchLoginType;

    @Override
    public void initData() {
    }

    @Override
    public void firstRequest(int mState) {
    }

    @Override
    public String getTitleString() {
        // Title shown by the base activity for this screen.
        return getString(R.string.text4_fragment_3);
    }

    @Override
    public void initView() {
        // Must run before any bound field is touched below; every listener and setText call
        // depends on it.
        ButterKnife.bind(this);
        rightBtn1.setText(getString(R.string.register));
        rightBtn1.setOnClickListener(this);
        login.setOnClickListener(this);
        switchLoginType.setOnClickListener(this);
        forgetPassword.setOnClickListener(this);
        weixin.setOnClickListener(this);
        weibo.setOnClickListener(this);
        phoneQuhao.setOnClickListener(this);
        forgetPassword.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        forgetPassword.getPaint().setAntiAlias(true);//抗锯齿
        facebookLogin.setOnClickListener(this);
        // Prefills the form from what the last successful form login saved. The empty defaults
        // leave both fields blank on first run, and the true default starts a fresh install in
        // phone mode.
        usernameString = (String) SharedPreferencesUtils.getParam(mContext, "username", "");
        passwordString = (String) SharedPreferencesUtils.getParam(mContext, "password", "");
        isPhoneLogin = (Boolean) SharedPreferencesUtils.getParam(mContext, "isPhoneLogin", true);
        phoneQuhaoString = (String) SharedPreferencesUtils.getParam(mContext,
                "phoneQuhao", getString(R.string.area_code_default));
        // The tag defaults to "+86" when nothing has been saved, so requestLogin always finds a
        // tag to send in phone mode.
        phoneQuhaoTagString = (String) SharedPreferencesUtils.getParam(mContext,
                "phoneQuhaoTag", "+86");
        phone.setText(usernameString);
        password.setText(passwordString);
        phoneQuhao.setText(phoneQuhaoString);
        phoneQuhao.setTag(phoneQuhaoTagString);
        // Only the input type changes. Both branches keep TYPE_CLASS_TEXT and swap the password
        // variation between masked and visible, so the typed text is kept.
        passwordShowSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                            | InputType.TYPE_CLASS_TEXT);
                } else {
                    password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                            | InputType.TYPE_CLASS_TEXT);
                }
            }
        });
        // Only email mode needs setup here, since the phone-mode look is the one the layout
        // already gives. Unlike the switchLoginType click, this keeps the prefilled text.
        if (!isPhoneLogin) {
            switchLoginType.setText(getString(R.string.use_phone_login));
            phone.setHint(getString(R.string.email));
            phoneQuhaoLayout.setVisibility(View.GONE);
            phone.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    | InputType.TYPE_CLASS_TEXT);
            nameImage.setImageResource(R.drawable.free_email);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is null on a first launch, so the flag keeps its false default then.
        if (savedInstanceState != null) {
            userSkippedLogin = savedInstanceState.getBoolean(USER_SKIPPED_LOGIN_KEY);
        }
        setContentView(R.layout.activity_login);
        // Read before any login can complete, because loginedFinishThis starts it once login
        // succeeds.
        trueIntent = getIntent().getParcelableExtra("trueIntent");
        mController = UMServiceFactory.getUMSocialService("com.umeng.login");
        //微信
        mWeixinAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mWeixinAPI.registerApp("YOUR_WECHAT_APP_ID");
        // Must run in onCreate, before a Facebook click and before onActivityResult calls
        // callbackManager.
        initFacebook();
    }

    /**
     * Registers the Facebook login callback. On success it shows the dialog and requests the
     * user's id, name and picture with the new access token. The reply is turned into a
     * LoginUserInfo and passed to bangDingLogin. Cancel is only logged, and an error toasts its
     * message.
     */
    private void initFacebook() {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(final LoginResult loginResult) {
                        showDialog();
                        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(JSONObject object, GraphResponse response) {
                                        // Cancelling first hides the dialog shown in onSuccess on
                                        // every outcome, including the catch below.
                                        cancelDialog();
                                        try {
                                            FacebookRequestError error = response.getError();
                                            if (error != null) {
                                                ToastFactory.showToast(response.getError().getErrorMessage());
                                            } else {
                                                HttpURLConnection connection = response.getConnection();
                                                // The flow continues only on HTTP 200. Any other
                                                // code ends with no toast and no login.
                                                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                                    MMLog.v(object.toString());
                                                    FacebookUser facebookUser = new Gson().fromJson(object.toString(), FacebookUser.class);
                                                    LoginUserInfo mLoginUserInfo = new LoginUserInfo();
                                                    // The Facebook token and user id become access_token
                                                    // and openid for the server. nickname and url are
                                                    // carried along for BangDingZhangHaoActivity, which
                                                    // bangDingLogin opens on a nonzero server code.
                                                    mLoginUserInfo.access_token = loginResult.getAccessToken().getToken();
                                                    mLoginUserInfo.nickname = facebookUser.getName();
                                                    mLoginUserInfo.openid = loginResult.getAccessToken().getUserId();
                                                    mLoginUserInfo.url = facebookUser.picture.data.url;
                                                    mLoginUserInfo.provider = "facebook";
                                                    StatisticsManager.onEvent(mActivity, "login", "facebook");
                                                    bangDingLogin(mLoginUserInfo);
                                                }
                                            }
                                        } catch (Exception e) {
                                            // Any exception in parsing or in reading the nested
                                            // picture fields ends here with the generic user-info
                                            // error.
                                            ToastFactory.showToast(getString(R.string.get_user_info_error));
                                        }
                                    }
                                });
                        // Without the fields parameter, the Graph reply would not be limited to
                        // REQUEST_FIELDS.
                        Bundle parameters = new Bundle();
                        parameters.putString(FIELDS, REQUEST_FIELDS);
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        MMLog.v("onCancel");
                    }

                    @Override
                    public void onError(FacebookException error) {
                        ToastFactory.showToast(error.getMessage());
                    }
                });
    }

    /**
     * 绑定登录
     */
    private void bangDingLogin(final LoginUserInfo loginUserInfo) {
        showDialog(getString(R.string.waiting));
        final Map<String, String> params = new HashMap<>();
        params.put("access_token", loginUserInfo.access_token);
        params.put("openid", loginUserInfo.openid);
        params.put("provider", loginUserInfo.provider);
        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.service.example/app3.7/index.php/wechatapp/User/threePartLogin", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v("/wechatapp/User/threePartLogin");
                        MMLog.v(response.toString());
                        try {
                            com.braredex.norbeza.model.LoginResult mLoginResult = new Gson()
                                    .fromJson(response.toString(), com.braredex.norbeza.model.LoginResult.class);
                            if (mLoginResult.code == 0) {
                                // The login must be saved before the user-info request is queued,
                                // because the success handler below reads mApplication.mUserInfo
                                // and the later finish step reads getLogin().
                                mApplication.saveLogin(mLoginResult.data);
                                //获取用户信息
                                Map<String, String> params = new HashMap<>();
                                mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.service.example/app3.7/index.php/wechatapp/Manage/userInfo",
                                        params, new Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        MMLog.v(response.toString());
                                        UserInfoResult mResult = new Gson().fromJson(response.toString(),
                                                UserInfoResult.class);
                                        if (mResult.code == 0) {
                                            mApplication.saveUserInfo(mResult.data);
                                            // InitMeChatEvent is what makes onEventMainThread
                                            // finish this activity, so it is posted last, after
                                            // the user info is saved.
                                            mEventBus.post(new LoginSuccessEvent());
                                            mEventBus.post(new RefreshUserInfoEvent(mApplication.mUserInfo));
                                            mEventBus.post(new InitMeChatEvent());
                                            cancelDialog();
                                        } else {
                                            cancelDialog();
                                            ToastFactory.showToast(mApplication, mResult.message);
                                        }
                                    }
                                },
                                        new Response.ErrorListener() {
                                            @Override
                                            public void onErrorResponse(VolleyError error) {
                                                cancelDialog();
                                                ToastFactory.showNetToast(mApplication);
                                            }
                                        }));
                            } else {
                                // A nonzero code does not post LoginFailEvent. Control moves to
                                // BangDingZhangHaoActivity, and this screen stays open beneath it.
                                Intent intent = new Intent(mActivity, BangDingZhangHaoActivity.class);
                                intent.putExtra("object", loginUserInfo);
                                startActivity(intent);
                                cancelDialog();
                            }
                        } catch (Exception e) {
                            // A reply that Gson cannot parse posts LoginFailEvent like a network
                            // failure, but shows the JSON error toast.
                            mEventBus.post(new LoginFailEvent());
                            ToastFactory.showToast(mContext, getString(R.string.json_error));
                            cancelDialog();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mEventBus.post(new LoginFailEvent());
                        ToastFactory.showToast(mContext, getString(R.string.network_error));
                        cancelDialog();
                    }
                }));
    }

    @Override
    public void onClick(View view) {
        if (rightBtn1 == view) {
            startActivity(new Intent(this, RegisterActivity.class));
        }
        if (view == login) {
            mPhone = phone.getText().toString();
            mPassword = password.getText().toString();
            // The account is checked before the password, so only one toast appears. requestLogin
            // runs only when both are non-empty.
            if (TextUtils.isEmpty(mPhone)) {
                ToastFactory.showToast(mContext, getString(R.string.username_cant_be_empty));
            } else if (TextUtils.isEmpty(mPassword)) {
                ToastFactory.showToast(mContext, getString(R.string.toast_PasswordChangeActivity));
            } else {
                requestLogin();
            }
        } else if (view == forgetPassword) {
            startActivity(new Intent(this, PasswordFindActivity.class));
        } else if (view == weixin) {//微信
            if (mWeixinAPI.isWXAppInstalled()) {
                // The snsapi_userinfo scope requests profile access. The state string is returned
                // with WeChat's response, so a receiver can tell this request apart.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "bangDingSanFang";
                mWeixinAPI.sendReq(req);
            } else {
                ToastFactory.showToast(mActivity, getString(R.string.install_wechat));
            }
        } else if (view == weibo) {//微博
            bangdingWeibo();
        } else if (view == passwordShowSwitch) {
            // 由 OnCheckedChangeListener 处理
        } else if (view == facebookLogin) {
            // Logging out first drops any cached Facebook session, so every tap asks for a new
            // token. The result returns through onActivityResult to the callback registered in
            // initFacebook.
            LoginManager.getInstance().logOut();
            List<String> permissions = Arrays.asList("user_about_me", " public_profile");
            LoginManager.getInstance().logInWithReadPermissions(mActivity, permissions);
        } else if (view == phoneQuhao) {
            // The choice does not come back as an activity result. It is applied when a QuHaoEvent
            // reaches onEventMainThread.
            Intent intent = new Intent(this, PhoneQuhaoActivity.class);
            startActivity(intent);
        } else if (view == switchLoginType) {
            // Each switch clears both fields so a value typed for one mode is not sent in the
            // other. The new mode is saved only after the next successful form login.
            if (isPhoneLogin) {
                isPhoneLogin = false;
                switchLoginType.setText(getString(R.string.use_phone_login));
                phone.setHint(getString(R.string.email));
                phoneQuhaoLayout.setVisibility(View.GONE);
                phone.setText("");
                phone.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        | InputType.TYPE_CLASS_TEXT);
                password.setText("");
                nameImage.setImageResource(R.drawable.free_email);
            } else {
                isPhoneLogin = true;
                switchLoginType.setText(getString(R.string.use_email_login));
                phoneQuhaoLayout.setVisibility(View.VISIBLE);
                phone.setText("");
                // Phone mode uses TYPE_CLASS_PHONE alone, while email mode adds TYPE_CLASS_TEXT to
                // the email variation.
                phone.setInputType(InputType.TYPE_CLASS_PHONE);
                password.setText("");
                nameImage.setImageResource(R.drawable.free_phone);
            }
        }
    }

    /**
     * Runs Weibo OAuth through the Umeng controller with a Sina SSO handler. On a returned uid it
     * fetches the profile and builds a LoginUserInfo from access_token, screen_name, uid and
     * profile_image_url for bangDingLogin. The dialog shown in onStart is cancelled by the profile
     * callback, onError or onCancel.
     */
    private void bangdingWeibo() {
        mController.getConfig().setSsoHandler(new SinaSsoHandler());
        mController.doOauthVerify(mActivity, SHARE_MEDIA.SINA, new SocializeListeners.UMAuthListener() {
            @Override
            public void onComplete(Bundle value, SHARE_MEDIA platform) {
                // A null bundle or an empty uid counts as failure and skips the profile fetch.
                if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
                    mController.getPlatformInfo(mActivity, SHARE_MEDIA.SINA, new SocializeListeners.UMDataListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onComplete(int status, Map<String, Object> info) {
                            cancelDialog();
                            try {
                                // Only status 200 with a non-null map continues. Any other status
                                // toasts it, for example "error" + 500 gives "error500". A missing
                                // key makes toString throw, which the catch turns into the generic
                                // toast.
                                if (status == 200 && info != null) {
                                    LoginUserInfo mLoginUserInfo = new LoginUserInfo();
                                    mLoginUserInfo.access_token = info.get("access_token").toString();
                                    mLoginUserInfo.nickname = info.get("screen_name").toString();
                                    mLoginUserInfo.openid = info.get("uid").toString();
                                    mLoginUserInfo.url = info.get("profile_image_url").toString();
                                    mLoginUserInfo.provider = "wbsession";
                                    StatisticsManager.onEvent(mActivity, "login", "weibo");
                                    bangDingLogin(mLoginUserInfo);
                                } else {
                                    ToastFactory.showToast("error" + status);
                                }
                            } catch (Exception e) {
                                ToastFactory.showToast(getString(R.string.get_user_info_error));
                            }
                        }
                    });
                } else {
                    ToastFactory.showToast(getString(R.string.get_user_info_error));
                }
            }

            @Override
            public void onError(SocializeException e, SHARE_MEDIA share_media) {
                ToastFactory.showToast(e.getMessage());
                cancelDialog();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                cancelDialog();
            }

            @Override
            public void onStart(SHARE_MEDIA platform) {
                showDialog();
            }
        });
    }

    //请求登录
    private void requestLogin() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", mPhone);
        params.put("password", MD5.MD5Encode(mPassword));
        if (isPhoneLogin) {
            // initView always sets this tag, and QuHaoEvent replaces it, so getTag is non-null
            // here.
            String countryCode = phoneQuhao.getTag().toString().trim();
            params.put("countrycode", countryCode);
        }
        showDialog(getString(R.string.waiting));
        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.service.example/app3.7/index.php/wechatapp/User/Login", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        try {
                            com.braredex.norbeza.model.LoginResult mLoginResult = new Gson()
                                    .fromJson(response.toString(), com.braredex.norbeza.model.LoginResult.class);
                            if (mLoginResult.code == 0) {
                                mApplication.saveLogin(mLoginResult.data);
                                //获取用户信息
                                Map<String, String> params = new HashMap<String, String>();
                                mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.service.example/app3.7/index.php/wechatapp/Manage/userInfo",
                                        params, new Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        MMLog.v(response.toString());
                                        try {
                                            UserInfoResult mResult = new Gson()
                                                    .fromJson(response.toString(), UserInfoResult.class);
                                            // Everything saved from here on is what initView
                                            // prefills next time. Phone mode keeps both the label
                                            // and the tag of phoneQuhao so the chosen country
                                            // survives.
                                            if (mResult.code == 0) {
                                                //保存用户名与密码
                                                String mPhone = phone.getText().toString();
                                                String mPassword = password.getText().toString();
                                                SharedPreferencesUtils.setParam(mContext, "username", mPhone);
                                                SharedPreferencesUtils.setParam(mContext, "password", mPassword);
                                                SharedPreferencesUtils.setParam(mContext,
                                                        "isPhoneLogin", isPhoneLogin);
                                                if (isPhoneLogin) {
                                                    SharedPreferencesUtils.setParam(mContext,
                                                            "phoneQuhao", phoneQuhao.getText().toString());
                                                    SharedPreferencesUtils.setParam(mContext,
                                                            "phoneQuhaoTag", phoneQuhao.getTag().toString());
                                                }
                                                mApplication.saveUserInfo(mResult.data);
                                                StatisticsManager.onEvent(mActivity, "login", "norbeza");
                                                if (!StringUtils.isKong(mPhone) && mPhone.contains("@")) {
                                                    MobclickAgent.onProfileSignIn("email",
                                                            mApplication.getLogin().im.userId);
                                                } else {
                                                    MobclickAgent.onProfileSignIn("phone",
                                                            mApplication.getLogin().im.userId);
                                                }
                                                ToastFactory.showToast(mContext, mResult.message);
                                                // The dialog is closed before the events.
                                                // InitMeChatEvent then leads onEventMainThread to
                                                // finish the activity.
                                                cancelDialog();
                                                //通知登录成功
                                                mEventBus.post(new LoginSuccessEvent());
                                                //更新用户信息
                                                mEventBus.post(new RefreshUserInfoEvent(mApplication.mUserInfo));
                                                mEventBus.post(new InitMeChatEvent());
                                            } else {
                                                ToastFactory.showToast(mApplication, mResult.message);
                                                cancelDialog();
                                            }
                                        } catch (Exception e) {
                                            // An exception while handling user info posts
                                            // LoginFailEvent, even though the login itself was
                                            // already saved above.
                                            mEventBus.post(new LoginFailEvent());
                                            ToastFactory.showNetToast(mApplication);
                                            cancelDialog();
                                        }
                                    }
                                },
                                        new Response.ErrorListener() {
                                            @Override
                                            public void onErrorResponse(VolleyError error) {
                                                ToastFactory.showNetToast(mApplication);
                                                cancelDialog();
                                            }
                                        }));
                            } else {
                                // A nonzero code shows the server's own message and keeps the user
                                // on the form.
                                mEventBus.post(new LoginFailEvent());
                                ToastFactory.showToast(mContext, mLoginResult.message);
                                cancelDialog();
                            }
                        } catch (Exception e) {
                            mEventBus.post(new LoginFailEvent());
                            ToastFactory.showToast(mContext, getString(R.string.json_error));
                            cancelDialog();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mEventBus.post(new LoginFailEvent());
                        ToastFactory.showNetToast(mContext);
                        cancelDialog();
                    }
                }));
    }

    /**
     * activateApp here pairs with deactivateApp in onPause for Facebook's app-event logging.
     */
    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // Logs 'app activate' App Event.
        AppEventsLogger.activateApp(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        AppEventsLogger.deactivateApp(this);
    }

    /**
     * Forwards every result both to Facebook's callbackManager and, when a Umeng SSO handler
     * matches the request code, to that handler. Both the Facebook and the Weibo flows finish only
     * through this method.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(USER_SKIPPED_LOGIN_KEY, userSkippedLogin);
    }

    /**
     * InitMeChatEvent ends a successful login. QuHaoEvent shows "country_name_cn(country_code)"
     * and stores the bare country_code as the tag, so a code of "+86" leaves the tag as "+86" for
     * requestLogin.
     */
    @Override
    public void onEventMainThread(IEvent mEvent) {
        super.onEventMainThread(mEvent);
        if (mEvent instanceof InitMeChatEvent) {
            loginedFinishThis();
        } else if (mEvent instanceof QuHaoEvent) {
            QuHaoData.ListEntity listEntity = ((QuHaoEvent) mEvent).listEntity;
            phoneQuhao.setText(listEntity.country_name_cn + "(" + listEntity.country_code + ")");
            phoneQuhao.setTag(listEntity.country_code);
        }
    }

    /**
     * Starts the chat manager for the logged-in IM user. With no meChatType extra it opens
     * trueIntent when there is one; otherwise it hands the intent to loginToMeChat. finish runs in
     * every case, so the login screen never stays under the next one.
     */
    private void loginedFinishThis() {
        mApplication.initChatManager(mApplication.getLogin().im.userId);
        String meChatType = getIntent().getStringExtra("meChatType");
        if (StringUtils.isKong(meChatType)) {
            if (trueIntent != null) {
                // Limiting the package makes trueIntent resolve only to components of this app.
                trueIntent.setPackage(getPackageName());
                startActivity(trueIntent);
            }
        } else {
            loginToMeChat(getIntent());
        }
        finish();
    }

    /**
     * 登录后则登录美洽
     *
     * @param intent 跳转intent
     */
    @SuppressWarnings("unchecked")
    private void loginToMeChat(Intent intent) {
        // The raw Map cast accepts any map the caller stored under "onlineConfig". A value that is
        // not a Map throws ClassCastException here.
        mApplication.onlineSupportURL((Map) intent.getSerializableExtra("onlineConfig"), mActivity);
    }
}

/*
 * Shows the user's phone, email and password rows and three toggle buttons for linking WeChat,
 * Weibo and Facebook accounts, with each button's selected state serving as its linked flag. On
 * load, firstRequest asks the server which providers are linked and selects the matching buttons.
 * Tapping a selected button unlinks it through jieBang, while an unselected one starts that
 * provider's own sign-in. Weibo and Facebook sign-ins build a LoginUserInfo and pass it to
 * requestBangding when a session exists, or to requestLogin otherwise. requestBangding reports its
 * outcome as a BangDingEvent, which onEventMainThread turns back into the button's selected state.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.BangDingEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.RefreshUserInfoEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.BangDingResult;
import com.braredex.norbeza.model.NoDataResult;
import com.braredex.norbeza.model.bean.FacebookUser;
import com.braredex.norbeza.model.bean.LoginUserInfo;
import com.braredex.norbeza.model.bean.UserInfo;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The View.OnClickListener implementation serves only the phone, email and password rows; the
 * three provider buttons get their own anonymous listeners in initView.
 */
public class AccountSecurityActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.phone) RelativeLayout phone;
    @Bind(R.id.email) RelativeLayout email;
    @Bind(R.id.weixin) ImageButton weixin;
    @Bind(R.id.weibo) ImageButton weibo;
    @Bind(R.id.facebook) ImageButton facebook;
    @Bind(R.id.password) RelativeLayout password;
    @Bind(R.id.phoneTxt) TextView phoneTxt;
    @Bind(R.id.emailTxt) TextView emailTxt;
    /**
     * Handle used to send the WeChat authorization request; it is created and registered in
     * initData.
     */
    private IWXAPI mWeixinAPI;
    /**
     * Umeng social service used for Weibo sign-in, Weibo OAuth removal and SSO result routing;
     * onActivityResult also reads it, so it must be set before any result arrives.
     */
    private UMSocialService mController;
    /**
     * Receives the Facebook login result; onActivityResult forwards every result here, and that is
     * how the callback registered in bangdingFaceBook gets invoked.
     */
    private CallbackManager callbackManager;
    /**
     * User data whose phonenumber and email fill the two text rows; it is replaced when a
     * RefreshUserInfoEvent arrives.
     */
    private UserInfo mUserInfo;
    private static final String NAME ="name";
    private static final String PICTURE ="picture";
    private static final String FIELDS ="fields";
    private static final String ID ="id";
    /**
     * Evaluates to "id,name,picture", the fields asked of the Graph me request so the reply
     * carries the name and picture that FacebookUser is parsed from.
     */
    private static final String REQUEST_FIELDS =TextUtils.join(",", new String[]{ID, NAME, PICTURE});
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account_security);
        CheckFirstRequest(0);
    }

    @Override
    public void initData() {
        // The id string passed here is registered again on the next line, so change both together.
        mWeixinAPI= WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID",true);
        mWeixinAPI.registerApp("YOUR_WEIXIN_APP_ID");
        callbackManager = CallbackManager.Factory.create();
        // This descriptor selects the Umeng service instance; the same instance runs Weibo OAuth
        // and hands out its SSO handler in onActivityResult.
        mController= UMServiceFactory.getUMSocialService("com.umeng.login");
    }

    @Override
    public void initView() {
        // Binding must come first, because the listener setup and the text updates below
        // dereference the bound fields.
        ButterKnife.bind(this);
        phone.setOnClickListener(this);
        email.setOnClickListener(this);
        password.setOnClickListener(this);
        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selected means linked, so the tap unlinks with provider key wxsession; otherwise
                // it asks WeChat for authorization with the userinfo scope.
                if (weixin.isSelected()){
                    jieBang("wxsession",weixin);
                }else{
                    // This class reads no reply to this request; the button only becomes selected
                    // through firstRequest or through a BangDingEvent whose type is wxsession.
                    SendAuth.Req req=new SendAuth.Req();
                    req.scope="snsapi_userinfo";
                    req.state= "bangDingSanFang";
                    mWeixinAPI.sendReq(req);
                }
            }
        });
        weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (weibo.isSelected()){
                    // The local Weibo OAuth is removed with an empty listener, and the server
                    // unlink in jieBang is sent straight away without waiting for that removal to
                    // finish.
                    mController.deleteOauth(mContext, SHARE_MEDIA.SINA,
                            new SocializeListeners.SocializeClientListener() {
                                @Override
                                public void onStart() {
                                }
                                @Override
                                public void onComplete(int status, SocializeEntity entity) {
                                }
                            });
                    jieBang("wbsession", weibo);
                }else{
                    bangdingWeibo();
                }
            }
        });
        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (facebook.isSelected()){
                    // Logs out of the Facebook SDK session locally before asking the server to
                    // unlink.
                    LoginManager.getInstance().logOut();
                    jieBang("facebook", facebook);
                }else{
                    bangdingFaceBook();
                }
            }
        });
        // mApplication.mUserInfo must be non-null here, because its fields are read directly.
        mUserInfo=mApplication.mUserInfo;
        // A row's text is set only when isKong is false for the value; otherwise it keeps its
        // layout text. onClick relies on this text to choose between the bind and unbind screens.
        if (!StringUtils.isKong(mUserInfo.phonenumber)){
            phoneTxt.setText(mUserInfo.phonenumber);
        }
        if (!StringUtils.isKong(mUserInfo.email)){
            emailTxt.setText(mUserInfo.email);
        }
    }

    /**
     * Fetches the linked providers with no parameters. On code 0, each data entry's provider
     * string selects its button and showData(1) follows. For example, entries wxsession and
     * facebook select weixin and facebook and leave weibo as it was. Any other code calls
     * showData(0) and shows the server message.
     */
    @Override
    public void firstRequest(int mState) {
        Map<String, String> params = new HashMap<String, String>();
        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.service.example/v3.7/index.php/wechatapp/Manage/threePartInfo",
                params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    BangDingResult mResult = new Gson().fromJson(response.toString(), BangDingResult.class);
                    // Code 0 counts as success here, as it does in every server reply handled in
                    // this class.
                    if (mResult.code==0){
                   List<BangDingResult.DataEntity>entity= mResult.data;
                        // A null data list or a null provider throws inside the try, lands in the
                        // catch and is shown as a JSON error with showData(0). Unknown providers
                        // are ignored, and no button is ever cleared here.
                        for ( BangDingResult.DataEntity dataEntity:entity){
                            if (dataEntity.provider.equals("wxsession")){
                                weixin.setSelected(true);
                            }else if (dataEntity.provider.equals("facebook")){
                                facebook.setSelected(true);
                            }else if (dataEntity.provider.equals("wbsession")){
                                weibo.setSelected(true);
                            }
                        }
                        showData(1);
                    }else{
                        showData(0);
                        ToastFactory.showToast(mContext, mResult.message);
                    }

                } catch (Exception e) {
                    ToastFactory.showToast(mContext, getString(R.string.json_error));
                    showData(0);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastFactory.showToast(mContext, getString(R.string.network_error));
                showData(0);
            }
        }));
    }

    /**
     * 解除绑定
     * @param provider
     */
    private void jieBang(String provider,final ImageButton btn){
        // Asks the server to drop the link for provider. On code 0 it clears btn's selected state
        // and calls reLogin. Every outcome, including parse and network errors, cancels the
        // waiting dialog shown before the request.
        Map<String, String> params = new HashMap<String, String>();
        params.put("provider",provider);
        showDialog(getString(R.string.waiting));
        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.service.example/v3.7/index.php/wechatapp/Manage/unbindThreePart",
                params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    NoDataResult result=new Gson().fromJson(response.toString(),NoDataResult.class);
                    if (result.code==0){
                        btn.setSelected(false);
                        ToastFactory.showToast(mContext, result.message);
                        // reLogin runs only after a successful unlink, never on a failed one.
                        mApplication.reLogin(mActivity);
                        cancelDialog();
                    }else{
                        ToastFactory.showToast(mContext, result.message);
                        cancelDialog();
                    }
                }catch (Exception e){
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

    @Override
    public String getTitleString() {
        return getString(R.string.account_and_security);
    }

    @Override
    public void onClick(View view) {
        if (view==phone){
            // The choice rests on the trimmed row text. An empty phone row opens
            // PhoneBangDingActivity; otherwise PhoneJieBangActivity receives mUserInfo.phone under
            // key object.
            if(TextUtils.isEmpty(phoneTxt.getText().toString().trim())){
                Intent mIntent=new Intent(this,PhoneBangDingActivity.class);
                startActivity(mIntent);
            }else{
                Intent mIntent=new Intent(this,PhoneJieBangActivity.class);
                mIntent.putExtra("object",mUserInfo.phone);
                startActivity(mIntent);
            }
        }else if(view==email){
            // Unlike the phone row, the email text is not trimmed, so whitespace-only text counts
            // as present.
            if (TextUtils.isEmpty(emailTxt.getText().toString())){
                startActivity(new Intent(this,EmailYanZhengActivity.class));
            }else{
                Intent mIntent=new Intent(this, EmailJieBangActivity.class);
                mIntent.putExtra("object", mUserInfo.email);
                startActivity(mIntent);
            }
        }else if (view==password){
            startActivity(new Intent(this,PasswordChangeActivity.class));
        }
    }

    /********************************第三方登录*************************************/

    private void bangdingWeibo() {
        // The Sina SSO handler is installed before verification so that onActivityResult can look
        // it up by request code and pass the result back.
        mController.getConfig().setSsoHandler(new SinaSsoHandler());
        mController.doOauthVerify(mActivity, SHARE_MEDIA.SINA,
                new SocializeListeners.UMAuthListener() {
                    @Override
                    public void onError(SocializeException e, SHARE_MEDIA platform) {
                        ToastFactory.showToast(e.getMessage());
                        cancelDialog();
                    }
                    @Override
                    public void onComplete(Bundle value, SHARE_MEDIA platform) {
                        // A uid in the returned bundle is required before profile data is
                        // requested; without one, the dialog closes with an error toast.
                        if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
                            mController.getPlatformInfo(mActivity, SHARE_MEDIA.SINA,
                                    new SocializeListeners.UMDataListener() {
                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onComplete(int status, Map<String, Object> info) {
                                            // The dialog opened in onStart closes here before the
                                            // outcome is known. requestLogin opens its own dialog,
                                            // and requestBangding shows none.
                                            cancelDialog();
                                            try {
                                                if (status == 200 && info != null) {
                                                    LoginUserInfo mLoginUserInfo = new LoginUserInfo();
                                                    // Each of these keys must be present, because a
                                                    // missing one makes toString throw, and the catch
                                                    // below reports that as get_user_info_error.
                                                    mLoginUserInfo.access_token = info.get("access_token").toString();
                                                    mLoginUserInfo.nickname = info.get("screen_name").toString();
                                                    mLoginUserInfo.openid = info.get("uid").toString();
                                                    mLoginUserInfo.url = info.get("profile_image_url").toString();
                                                    mLoginUserInfo.provider = "wbsession";
                                                    // With a session, the provider account is linked to
                                                    // the current user; without one, the provider data
                                                    // is used to sign in.
                                                    if (mApplication.isLogin()) {
                                                        requestBangding(mLoginUserInfo);
                                                    } else {
                                                        requestLogin(mLoginUserInfo);
                                                    }
                                                } else {
                                                    // Any status other than 200, or a null map, shows
                                                    // the status appended to "error"; for example,
                                                    // status 500 shows error500.
                                                    ToastFactory.showToast("error" + status);
                                                }
                                            } catch (Exception e) {
                                                ToastFactory.showToast(getString(R.string.get_user_info_error));
                                            }
                                        }
                                    });
                        } else {
                            cancelDialog();
                            ToastFactory.showToast(getString(R.string.get_user_info_error));
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        cancelDialog();
                    }

                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        // The dialog opens when OAuth starts, and every listener path closes it:
                        // error, cancel, missing uid, or the profile reply.
                        showDialog();
                    }
                });
    }
    /**
     * 通过facebook登陆
     */
    private void bangdingFaceBook(){
        // Registers the result callback on the shared LoginManager each time, before login starts.
        // The callback only runs once callbackManager receives the login activity's result in
        // onActivityResult.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                showDialog();
                // The me request runs with the token from the login result; its fields parameter
                // is added below, before executeAsync.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        cancelDialog();
                            try {
                                // A Graph error shows its message. A reply with no error and a
                                // code other than 200 does nothing beyond closing the dialog.
                                if (response.getError() != null) {
                                    ToastFactory.showToast(response.getError().getErrorMessage());
                                } else if (response.getConnection().getResponseCode() == 200) {
                                    // The token and user id come from the login's access token,
                                    // while the name and picture url come from the parsed Graph
                                    // reply; a missing picture object throws and ends in the
                                    // catch.
                                    FacebookUser facebookUser=new Gson().fromJson(object.toString(),FacebookUser.class);
                                    LoginUserInfo mLoginUserInfo = new LoginUserInfo();
                                    mLoginUserInfo.access_token=loginResult.getAccessToken().getToken();
                                    mLoginUserInfo.nickname = facebookUser.getName();
                                    mLoginUserInfo.openid = loginResult.getAccessToken().getUserId();
                                    mLoginUserInfo.url = facebookUser.picture.data.url;
                                    mLoginUserInfo.provider = "facebook";
                                    if (mApplication.isLogin()) {
                                        requestBangding(mLoginUserInfo);
                                    }else{
                                        requestLogin(mLoginUserInfo);
                                    }
                                }
                            } catch (Exception e) {
                                ToastFactory.showToast(getString(R.string.get_user_info_error));
                            }
                    }
                });

                Bundle parameters = new Bundle();
                parameters.putString(FIELDS, REQUEST_FIELDS);
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                // Login errors only show a toast, and cancel does nothing, since the dialog opens
                // only in onSuccess.
                ToastFactory.showToast(error.getMessage());
            }
        });

        // These read permissions are requested with mActivity as the host of the login screen.
        List<String> permissions = Arrays.asList("user_about_me", " public_profile");
        LoginManager.getInstance().logInWithReadPermissions(mActivity, permissions);
    }

    /**
     * 请求登陆
     */
    private void requestLogin(final LoginUserInfo loginUserInfo) {
        // Signs in with the provider's token, openid and provider key. Code 0 stores the returned
        // data through saveLogin. Any other code opens BangDingZhangHaoActivity with loginUserInfo
        // under key object; for putExtra to accept it, LoginUserInfo must be Serializable or
        // Parcelable.
        showDialog(getString(R.string.waiting));
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", loginUserInfo.access_token);
        params.put("openid", loginUserInfo.openid);
        params.put("provider", loginUserInfo.provider);
        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.service.example/v3.7/index.php/wechatapp/User/threePartLogin", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v("/wechatapp/User/threePartLogin");
                        MMLog.v(response.toString());
                        try {
                            // The fully qualified name keeps this server model apart from the
                            // imported Facebook LoginResult.
                            com.braredex.norbeza.model.LoginResult mLoginResult = new Gson().fromJson(
                                    response.toString(), com.braredex.norbeza.model.LoginResult.class);
                            if(mLoginResult.code==0){
                                mApplication.saveLogin(mLoginResult.data);
                                cancelDialog();
                            } else {
                                Intent intent = new Intent(mActivity,BangDingZhangHaoActivity.class);
                                intent.putExtra("object", loginUserInfo);
                                startActivity(intent);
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
                MMLog.v(error.getMessage());
                cancelDialog();
            }
        }));
    }

    /**
     * Mirrors server outcomes onto the UI. A BangDingEvent selects the button named by its type
     * when code is 0 and clears it otherwise; a type matching none of the three keys changes
     * nothing. A RefreshUserInfoEvent replaces mUserInfo and refreshes the two text rows.
     */
    @Override
    public void onEventMainThread(IEvent mEvent) {
        super.onEventMainThread(mEvent);
        if (mEvent instanceof BangDingEvent){
            BangDingEvent event=(BangDingEvent)mEvent;
            if (event.type.equals("wxsession")){
                if (event.code==0){
                    weixin.setSelected(true);
                }else{
                    weixin.setSelected(false);
                }
            }else if (event.type.equals("facebook")){
                if (event.code==0){
                    facebook.setSelected(true);
                }else{
                    facebook.setSelected(false);
                }
            }else if (event.type.equals("wbsession")){
                if (event.code==0){
                    weibo.setSelected(true);
                }else{
                    weibo.setSelected(false);
                }
            }
        }else if (mEvent instanceof RefreshUserInfoEvent){
            RefreshUserInfoEvent event=(RefreshUserInfoEvent)mEvent;
            mUserInfo=event.mUserInfo;
            // Rows are only ever set, never cleared, so a value for which isKong is true leaves
            // the old text showing.
            if (!StringUtils.isKong(mUserInfo.phonenumber)){
                phoneTxt.setText(mUserInfo.phonenumber);
            }
            if (!StringUtils.isKong(mUserInfo.email)){
                emailTxt.setText(mUserInfo.email);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the Facebook callbackManager first; this is how bangdingFaceBook's
        // callback receives the login result.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        // 转换requestCode，制定特定的回调
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
                requestCode);
        // Only request codes that map to a registered Umeng SSO handler, such as the Sina one set
        // in bangdingWeibo, are passed on.
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * 请求绑定
     */
    private void requestBangding(final LoginUserInfo loginUserInfo) {
        // Links the provider account to the signed-in user, sending token, openid, provider, url
        // and nickname, and shows no dialog. Every outcome posts a BangDingEvent typed with the
        // provider: code 0 on success, and -1 on a server error code, a parse error or a network
        // error. onEventMainThread then selects or clears the matching button.
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", loginUserInfo.access_token);
        params.put("openid", loginUserInfo.openid);
        params.put("provider", loginUserInfo.provider);
        params.put("url", loginUserInfo.url);
        params.put("nickname", loginUserInfo.nickname);
        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.service.example/v3.7/index.php/wechatapp/Manage/bindThreePart", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        try {
                            NoDataResult mResult = new Gson().fromJson(
                                    response.toString(), NoDataResult.class);
                            if (mResult.code==0) {
                                ToastFactory.showToast(mContext, mResult.message);
                                BangDingEvent event=new BangDingEvent();
                                event.code=0;
                                event.type=loginUserInfo.provider;
                                mEventBus.post(event);
                            } else {
                                ToastFactory.showToast(mContext, mResult.message);
                                BangDingEvent event=new BangDingEvent();
                                event.code=-1;
                                event.type=loginUserInfo.provider;
                                mEventBus.post(event);
                            }

                        } catch (Exception e) {
                            ToastFactory.showToast(mContext, getString(R.string.json_error));
                            BangDingEvent event=new BangDingEvent();
                            event.code=-1;
                            event.type=loginUserInfo.provider;
                            mEventBus.post(event);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastFactory.showToast(mContext, getString(R.string.network_error));
                BangDingEvent event=new BangDingEvent();
                event.code=-1;
                event.type=loginUserInfo.provider;
                mEventBus.post(event);
            }
        }));
    }

    /**
     * activateApp here and deactivateApp in onPause are paired for Facebook app event logging.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppEventsLogger.activateApp(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        AppEventsLogger.deactivateApp(this);
    }

}

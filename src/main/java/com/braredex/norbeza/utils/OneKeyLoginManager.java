/*
 * Drives the carrier one-tap phone-number login SDK through PhoneNumberAuthHelper. initAuthHelper
 * must run first: it builds the token listener, registers the custom layout and UI config, records
 * whether one-tap login is available, and sets the application's isOverseas flag from the carrier
 * name. startLogin or startLoginForJs then stores a LoginCallback, resets the agreement flag and
 * asks the SDK for a token. Successes reach onTokenReceived, while failures and the page's own
 * buttons reach fail with a code. The agreed flag is shared: checkbox clicks on the page set it,
 * and the WeChat button reads it.
 */
package com.braredex.norbeza.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.braredex.norbeza.AppConfig;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;

import java.util.HashMap;

import org.apache.weex.bridge.JSCallback;

/**
 * A lazily created process-wide singleton. Its public fields are read directly by the nested view
 * delegate and its click listeners.
 */
public class OneKeyLoginManager {
    public static OneKeyLoginManager INSTANCE;
    public PhoneNumberAuthHelper authHelper;
    public Context context;
    public TokenResultListener tokenListener;
    public LoginCallback callback;
    public boolean supportsOneKey;
    /**
     * Reset to false whenever a login or support check starts, matching the checkbox that the UI
     * config shows unchecked at first.
     */
    public boolean agreed = false;

    private static final int LOGIN_MODE = 2;

    /**
     * Locks on the class for every call, not only the first one, so at most one instance is ever
     * created.
     */
    public static OneKeyLoginManager getInstance() {
        synchronized (OneKeyLoginManager.class) {
            if (INSTANCE == null) {
                INSTANCE = new OneKeyLoginManager();
            }
        }
        return INSTANCE;
    }

    public void closeLoginPage() {
        LogUtils.v("调用关闭一键登录");
        if (authHelper != null) {
            authHelper.quitLoginPage();
        } else {
            LogUtils.v("mAlicomAuthHelper为空");
        }
    }

    /**
     * Needs initAuthHelper to have run first, because authHelper and context come from it. When
     * one-tap login is unsupported nothing else happens and the callback is never called.
     */
    public void startLogin(LoginCallback loginCallback) {
        this.callback = loginCallback;
        this.agreed = false;
        if (supportsOneKey) {
            authHelper.getLoginToken(this.context, 5000);
        }
    }

    public void initAuthHelper(Context context) {
        this.context = context;
        tokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String data) {
                LogUtils.v("onTokenSuccess");
                TokenRet tokenRet = null;
                try {
                    // If parsing fails tokenRet stays null, and none of the code branches below
                    // fire.
                    tokenRet = JSON.parseObject(data, TokenRet.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                //终端自检成功后预取号
                if (tokenRet != null && "600024".equals(tokenRet.getCode())) {
                    LogUtils.v("终端自检成功");
                    authHelper.accelerateLoginPage(5000, new PreLoginResultListener() {
                        @Override
                        public void onTokenFailed(String vendor, String ret) {
                            LogUtils.v("预取号失败：, " + ret);
                        }

                        @Override
                        public void onTokenSuccess(String vendor) {
                            LogUtils.v("预取号成功: " + vendor);
                        }
                    });
                }
                // 600001 means the authorization page opened, which is only logged for analytics.
                if ((tokenRet != null) && ("600001".equals(tokenRet.getCode()))) {
                    LogUtils.v("唤起授权页成功");
                    AnalyticsUtils.onEvent(context, "UH_01082");
                }

                // 600000 carries the login token. callback must already have been set by a start
                // method, because it is called without a null check.
                if (tokenRet != null && "600000".equals(tokenRet.getCode())) {
                    String token = tokenRet.getToken();
                    LogUtils.v("获取token成功");
                    callback.onTokenReceived(token);
                    authHelper.quitLoginPage();
                }
            }

            @Override
            public void onTokenFailed(String data) {
                TokenRet tokenRet = null;
                try {
                    tokenRet = JSON.parseObject(data, TokenRet.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A null or empty code calls no callback at all.
                String failedCode = tokenRet != null ? tokenRet.getCode() : null;
                LogUtils.v("onTokenFailed:" + new Gson().toJson(tokenRet));

                // 700000 closes the page here and then also reaches fail through the general check
                // below. 600015 and 600012 call fail once, here. Any other non-empty code calls
                // fail once, below.
                if ("700000".equals(failedCode)) {
                    AnalyticsUtils.onEvent(context, "UH_01052");
                    closeLoginPage();
                } else if ("600015".equals(failedCode)) {
                    callback.fail(failedCode);
                } else if ("600012".equals(failedCode)) {
                    callback.fail(failedCode);
                }

                // Any other non-empty failure code reaches callback.fail here.
                if (!CommonUtils.isNullOrEmpty(failedCode) && !"600015".equals(failedCode) && !"600012".equals(failedCode)) {
                    callback.fail(failedCode);
                }
            }
        };

        // The same listener is passed here and registered again on the next line.
        authHelper = PhoneNumberAuthHelper.getInstance(context, tokenListener);

        authHelper.setAuthListener(tokenListener);

        // The page's extra controls come from view_onekey_login and are wired up by
        // OneKeyLoginViewDelegate.
        AuthRegisterXmlConfig authRegisterXmlConfig = new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.view_onekey_login, new OneKeyLoginViewDelegate(this, context))
                .build();
        authHelper.addAuthRegisterXmlConfig(authRegisterXmlConfig); //控件都需要自己写

        // setPrivacyState(false) starts the privacy checkbox unchecked. The privacy and agreement
        // links switch on AppConfig flavor flags.
        AuthUIConfig config = new AuthUIConfig.Builder()
            .setStatusBarColor(0)
            .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            .setNavHidden(true)
            .setPageBackgroundPath(AppConfig.isMainFlavor ? "one_key_login_top_bg" : "ulife_one_key_login_top_bg")
            .setSloganText("")
            .setSloganOffsetY(215)
            .setNumberColor(context.getResources().getColor(R.color.uz_text_select))
            .setNumberSizeDp(24)
            .setNumFieldOffsetY(245)
            .setLogBtnTextColor(context.getResources().getColor(R.color.uz_white_color))
            .setLogBtnTextSizeDp(16)
            .setLogBtnHeight(42)
            .setLogBtnMarginLeftAndRight(25)
            .setLogBtnBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_onekey_red_bg_corner))
            .setLogBtnOffsetY(380)
            .setProtocolAction("com.braredex.norbeza.protocolWeb")
            .setPackageName(context.getPackageName())
            .setSwitchAccHidden(true)
            .setPrivacyEnd("，允许示例平台统一管理本人账号信息")
            .setAppPrivacyOne("《隐私政策》", AppConfig.useFlavorPrivacy ? (AppConfig.isMainFlavor ? AppConfig.mainPrivacyUrl : AppConfig.altPrivacyUrl) : AppConfig.defaultPrivacyUrl)
            .setAppPrivacyTwo("《用户协议》", AppConfig.isMainFlavor ? AppConfig.mainAgreementUrl : AppConfig.altAgreementUrl)
            .setAppPrivacyColor(context.getResources().getColor(R.color.uz_txt_content), context.getResources().getColor(R.color.uz_blue_color))
            .setPrivacyOffsetY(320)
            .setPrivacyTextSize(12)
            .setProtocolGravity(Gravity.CENTER_VERTICAL)
            .setPrivacyState(false)
            .setUncheckedImgPath("icon_oneekey_un_select")
            .setCheckedImgPath("icon_onekey_select")
            .setLogBtnToastHidden(false)
            .setCheckBoxWidth(14) //设置checkbox显示尺寸;
            .setCheckBoxHeight(14)
            .setAuthPageActIn("in_activity", "out_activity")
            .setAuthPageActOut("in_activity", "out_activity")
            .create();
        authHelper.setAuthUIConfig(config);

        authHelper.setAuthSDKInfo(AppConfig.authSdkSecret); // 设置秘钥
        LogUtils.v("ONE_LOGIN");
        // 扩展参数设置
        authHelper.expandAuthPageCheckedScope(true); //是否扩大勾选区域。true表现为点击文字就可以勾选；false表现为不点文字不能勾选。

        // 700002 is only logged. 700003 carries the checkbox state: agreed becomes true when the
        // payload text contains "true" anywhere, and that value then decides whether the WeChat
        // button works.
        authHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                if ("700002".equals(code)) {
                    AnalyticsUtils.onEvent(context, "UH_01055");
                } else if ("700003".equals(code)) {
                    if (jsonObj.contains("true")) {
                        agreed = true;
                    } else {
                        agreed = false;
                    }
                    HashMap<String, Object> options = new HashMap<>();
                    options.put("agreement", agreed);
                    LogUtils.v(options.toString());
                    AnalyticsUtils.onEventWithData(context, "UH_00510", options);
                }
            }
        });

        // Computed once here and read later by startLogin, checkSupport and startLoginForJs.
        supportsOneKey = authHelper.checkEnvAvailable();

        String carrierName = authHelper.getCurrentCarrierName();
        LogUtils.v("当然网络运营商：" + carrierName);
        // A null name or one of the three listed carrier codes marks the user as not overseas. Any
        // other name marks them overseas.
        if (carrierName == null || "CMCC".equals(carrierName) || "CUCC".equals(carrierName) || "CTCC".equals(carrierName)) {
            ZZApplication.getInstance().isOverseas = false;
        } else {
            ZZApplication.getInstance().isOverseas = true;
        }
    }

    /**
     * Only reports the stored support flag to the JS side. It does not query the SDK again.
     */
    public void checkSupport(JSCallback jsCallback) {
        this.agreed = false;
        if (jsCallback != null) {
            LogUtils.v("是否支持：" + supportsOneKey);
            HashMap<String, Object> resultMap = new HashMap<>();
            resultMap.put("support", supportsOneKey);
            jsCallback.invoke(resultMap);
        }
    }

    /**
     * Reports support to JS before asking for a token, so the JS side gets an answer even when no
     * login page will appear.
     */
    public void startLoginForJs(JSCallback jsCallback, LoginCallback loginCallback) {
        this.callback = loginCallback;
        this.agreed = false;
        if (jsCallback != null) {
            HashMap<String, Object> resultMap = new HashMap<>();
            resultMap.put("support", supportsOneKey);
            jsCallback.invoke(resultMap);
        }
        if (supportsOneKey) {
            authHelper.getLoginToken(this.context, 5000);
        }
    }

    public interface LoginCallback {
        void onTokenReceived(String token);

        void fail(String code);
    }

    /**
     * An inner class, so each instance also holds the enclosing manager. It reaches callback and
     * authHelper through the manager field.
     */
    class OneKeyLoginViewDelegate extends AbstractPnsViewDelegate {
        OneKeyLoginManager manager;
        Context context;

        OneKeyLoginViewDelegate(OneKeyLoginManager manager, Context context) {
            this.manager = manager;
            this.context = context;
        }

        @Override
        public void onViewCreated(View view) {
            findViewById(R.id.wechat_login).setOnClickListener(new WeChatLoginClickListener(this));

            findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));

            ImageView facebookView = (ImageView) findViewById(R.id.facebook_login);
            // The Facebook icon is shown only for the alternate package. Its listener is attached
            // either way and only logs an analytics event.
            if (ThirdPartySdkManager.getInstance().isAltPackage(context)) {
                facebookView.setVisibility(View.VISIBLE);
            } else {
                facebookView.setVisibility(View.GONE);
            }
            facebookView.setOnClickListener(new FacebookLoginClickListener(this));

            RelativeLayout rlOther = (RelativeLayout) findViewById(R.id.rl_other);
            // The layout params object is changed in place, with dp values turned into pixels by
            // DimenUtils.
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) rlOther.getLayoutParams(); //取控件当前的布局参数
            linearParams.leftMargin = DimenUtils.dpToPx(context, 25);
            linearParams.rightMargin = DimenUtils.dpToPx(context, 25);
            linearParams.topMargin = DimenUtils.dpToPx(context, 497);
            linearParams.height = DimenUtils.dpToPx(context, 48);
            rlOther.setOnClickListener(new OtherLoginClickListener(this));
        }

        class OtherLoginClickListener implements View.OnClickListener {
            OneKeyLoginViewDelegate delegate;

            OtherLoginClickListener(OneKeyLoginViewDelegate delegate) {
                this.delegate = delegate;
            }

            @Override
            public void onClick(View v) {
                // Tapping the other-login area reports code 700001 through fail and leaves the
                // page open.
                delegate.manager.callback.fail("700001");
            }
        }

        class FacebookLoginClickListener implements View.OnClickListener {
            OneKeyLoginViewDelegate delegate;

            FacebookLoginClickListener(OneKeyLoginViewDelegate delegate) {
                this.delegate = delegate;
            }

            @Override
            public void onClick(View v) {
                HashMap<String, Object> options = new HashMap<>();
                options.put("type", "fb");
                AnalyticsUtils.onEventWithData(delegate.context, "UH_01054", options);
            }
        }

        class BackClickListener implements View.OnClickListener {
            OneKeyLoginViewDelegate delegate;
            BackClickListener(OneKeyLoginViewDelegate delegate) {
                this.delegate = delegate;
            }

            @Override
            public void onClick(View v) {
                // Back reports -10001 first and then closes the SDK page.
                delegate.manager.callback.fail("-10001");
                delegate.manager.authHelper.quitLoginPage();
            }
        }

        class WeChatLoginClickListener implements View.OnClickListener {
            OneKeyLoginViewDelegate delegate;

            WeChatLoginClickListener(OneKeyLoginViewDelegate delegate) {
                this.delegate = delegate;
            }

            @Override
            public void onClick(View view) {
                LogUtils.v("isSelectCheckBox=" + delegate.manager.agreed);
                // WeChat login goes ahead only after the checkbox was ticked. It reports -10000
                // through fail and closes the page; otherwise a toast asks the user to accept the
                // terms.
                if (delegate.manager.agreed) {
                    HashMap<String, Object> options = new HashMap<>();
                    options.put("type", "wx");
                    AnalyticsUtils.onEventWithData(delegate.context, "UH_01054", options);
                    delegate.manager.callback.fail("-10000");
                    delegate.manager.authHelper.quitLoginPage();
                } else {
                    Toast.makeText(delegate.context, "请同意服务条款", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}

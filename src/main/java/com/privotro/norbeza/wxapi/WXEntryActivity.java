/*
 * Receives WeChat SDK callbacks aimed at this app and passes login results to a Weex JS callback.
 * onCreate and onNewIntent both give the current intent to wxApi.handleIntent, which calls back
 * onReq or onResp. onResp reads the JS instance and callback ids from SPUtils, answers that
 * callback for an auth response and then closes the activity. A message shown from WeChat is
 * forwarded to SplashActivity instead.
 */
package com.privotro.norbeza.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.SplashActivity;

import java.util.HashMap;
import java.util.Map;

import org.apache.weex.bridge.SimpleJSCallback;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    /** Views of the layout, bound by WXEntryActivity_ViewBinding. */
    com.braredex.norbeza.views.ShimmerFrameLayout shimmerViewContainer;
    android.widget.LinearLayout qh360Shoufa;
    android.widget.ImageView xiaomiShoufa;
    android.widget.FrameLayout shoufaLayout;
    android.widget.FrameLayout sampleContentFragment;
    android.widget.FrameLayout welcomeLayout;
    android.widget.ImageView baiduShoufa;


    /**
     * Created and registered in onCreate; onNewIntent relies on it already being set.
     */
    private IWXAPI wxApi;
    private String instanceId;
    private String callbackId;
    private String pendingTag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The false argument turns off the SDK's signature check, and registerApp runs before
        // handleIntent so the api is set up before the intent is parsed.
        wxApi = WXAPIFactory.createWXAPI(this.getApplicationContext(), "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent in step with the response being handled, because
        // a reused instance receives later results here rather than in onCreate.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Only COMMAND_SHOWMESSAGE_FROM_WX is acted on; any other request type falls through and
        // leaves the activity open.
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                Intent intent = new Intent();
                intent.setClass(mActivity, SplashActivity.class);
                startActivity(intent);
                // Finishing after the start means Back from the splash screen does not return to
                // this empty entry screen.
                finish();
                break;
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Both ids are read again on each response; if nothing was saved under these keys they
        // fall back to "" and the callback is built with empty ids.
        instanceId = SPUtils.getInstance().getString("WXEntryActivityInstanceId", "");
        callbackId = SPUtils.getInstance().getString("WXEntryActivityCallbackId", "");
        switch (baseResp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH://授权
                // A granted login reaches JS with the code; a denied or cancelled one with its
                // errCode alone.
                if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                    //用户同意
                    SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                    LogUtils.v("微信登录成功:" + resp.code);
                    String code = resp.code;
                    Map<String, String> params = new HashMap<>();
                    params.put("errCode", String.valueOf(baseResp.errCode));
                    params.put("code", code);
                    // The callback is answered with errCode and code, so JS sees errCode "0"
                    // together with the auth code.
                    SimpleJSCallback simpleJSCallback = new SimpleJSCallback(instanceId, callbackId);
                    simpleJSCallback.invoke(params);

                } else {
                    Map<String, String> params = new HashMap<>();
                    params.put("errCode", String.valueOf(baseResp.errCode));
                    new SimpleJSCallback(instanceId, callbackId).invoke(params);
                }
                break;
            case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:
                // The cast is the only handling here, and control goes on to finish() like every
                // other type.
                WXLaunchMiniProgram.Resp resp = (WXLaunchMiniProgram.Resp) baseResp;

                break;

        }
        // Runs for every response type, so one response always closes the activity.
        finish();
    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initData() {

    }

    @Override
    public void firstRequest(int method) {


    }

    @Override
    public void initView() {

    }
}

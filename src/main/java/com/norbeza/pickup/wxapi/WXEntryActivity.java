/*
 * Receives WeChat SDK callbacks for the app and routes them onward. onCreate and onNewIntent hand
 * each incoming intent to api.handleIntent, which calls back onReq or onResp on this activity. A
 * show-message request opens MainActivity with the message's extInfo as "weexUri". A login
 * response goes to a JS callback whose instance and callback ids are read from SPUtils preferences
 * at that moment. A mini-program launch response posts a TypedMessageEvent labelled "qckj.wechat"
 * on EventBus. The activity finishes after every request and every response.
 */
package com.norbeza.pickup.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.activitys.MainActivity;

import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;
import app.event.TypedMessageEvent;

import org.apache.weex.bridge.SimpleJSCallback;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Created once in onCreate and reused by onNewIntent, so both entry paths dispatch through the
     * same handler.
     */
    private IWXAPI api;
    /**
     * Reloaded from preferences on every onResp, with an empty string when the key is missing, so
     * it always reflects the latest stored value rather than the value when the activity started.
     */
    private String instanceId;
    private String callbackId;

    @Override
    public void firstRequest(int bindingStatus) {
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_wx_entry;
    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Parses the launching intent and calls onReq or onResp synchronously on this activity.
        api.handleIntent(getIntent(),this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that a later getIntent() returns this new intent rather
        // than the one that first created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);// 必须调用此句话
    }

    @Override
    public void onReq(BaseReq req) {
        // 小程序分享内容回调
        if(req.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX){
            ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) req;
            handleShareMessage(showReq);
        }
        // Runs for every request type, including ones that are not show-message requests, so the
        // activity never stays open after a request.
        finish();
    }

    private void handleShareMessage(ShowMessageFromWX.Req showMsg){
        WXMediaMessage wxMsg = showMsg.message;
        // Precondition: the message's mediaObject must be a WXAppExtendObject, or this cast throws
        // ClassCastException.
        WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;

        StringBuilder msg = new StringBuilder();
        msg.append("description: ");
        msg.append(wxMsg.description);
        msg.append("\n");
        msg.append("extInfo: ");
        msg.append(obj.extInfo);
        msg.append("\n");
        msg.append("filePath: ");
        msg.append(obj.filePath);

        LogUtils.v("msg="+msg.toString());
        LogUtils.v("STitle="+wxMsg.title);

        String uri = obj.extInfo;
        // A null or empty extInfo skips the launch, so only messages that carry a value open
        // MainActivity.
        if (!TextUtils.isEmpty(uri)){
            Intent intent = new Intent(this,MainActivity.class);
            intent.putExtra("weexUri",uri);
            startActivity(intent);
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        // Both ids are read before the type check, so they are loaded even for responses that
        // never use them.
        instanceId = SPUtils.getInstance().getString("WXEntryActivityInstanceId","");
        callbackId = SPUtils.getInstance().getString("WXEntryActivityCallbackId","");
        LogUtils.v("回调结果："+resp.errCode);
        // 登录回调中含授权 code，不写入日志
        if (resp.getType() != ConstantsAPI.COMMAND_SENDAUTH) {
            LogUtils.v("回调结果："+new Gson().toJson(resp));
        }
        if(resp.getType()==ConstantsAPI.COMMAND_SENDAUTH)     //登录回调
        {
            // ERR_OK reaches the JS callback with the code; a refused or cancelled login with its
            // errCode alone.
            if(resp.errCode==BaseResp.ErrCode.ERR_OK) //ERR_OK = 0(用户同意)
            {
                SendAuth.Resp resps = (SendAuth.Resp) resp;
                LogUtils.v("微信登录成功");
                String code = resps.code;
                Map<String,String> map = new HashMap<>();
                map.put("errCode",String.valueOf(resp.errCode));
                map.put("code",code);
                // For example, an approved login produces {"errCode":"0","code":"<auth code>"},
                // while a cancelled one sends only errCode.
                new SimpleJSCallback(instanceId, callbackId).invoke(map);

            } else {
                Map<String,String> map = new HashMap<>();
                map.put("errCode",String.valueOf(resp.errCode));
                new SimpleJSCallback(instanceId, callbackId).invoke(map);
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {//小程序回调
            LogUtils.v("小程序回调");
            final WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
            // Only a user cancel shows a toast. The event below is posted whatever the errCode is,
            // so listeners must not treat it as success.
            if (resp.errCode==BaseResp.ErrCode.ERR_USER_CANCEL){
                ToastUtils.showShort(R.string.cancel);
            }
            TypedMessageEvent event=new TypedMessageEvent();
            event.label="qckj.wechat";
            EventBus.getDefault().post(event);
        }
            // Reached for every response type, including types that match neither branch, which
            // are otherwise ignored.
            finish();
    }
}

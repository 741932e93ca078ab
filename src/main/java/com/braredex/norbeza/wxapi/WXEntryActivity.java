/*
 * Receives WeChat login, show-message and mini-program callbacks for this app, forwards each
 * outcome and then closes itself. onCreate, and onNewIntent for a reused instance, build an IWXAPI
 * with the id from Crobd.getM() and pass it the launch intent, and the API then calls onReq or
 * onResp. Login results go to a Weex JS callback whose instance and callback ids are read from
 * shared preferences. Mini-program results go out as a TypedMessageEvent on the default EventBus,
 * and a show-message request can open MainActivity with a Weex URI. Both handlers end with
 * finish(), so the screen lives for a single callback.
 */
package com.braredex.norbeza.wxapi;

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
import com.braredex.norbeza.Crobd;
import com.braredex.norbeza.R;
import com.braredex.norbeza.activitys.MainActivity;

import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;
import app.event.TypedMessageEvent;

import org.apache.weex.bridge.SimpleJSCallback;

/**
 * 微信登录回调类
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    /**
     * Created in onCreate and reused by onNewIntent, so it is null until onCreate has run.
     */
    private IWXAPI api;
    /** Views of the layout, bound by WXEntryActivity_ViewBinding. */
    com.braredex.norbeza.views.ShimmerFrameLayout shimmerViewContainer;
    android.widget.LinearLayout qh360Shoufa;
    android.widget.ImageView xiaomiShoufa;
    android.widget.FrameLayout shoufaLayout;
    android.widget.FrameLayout sampleContentFragment;
    android.widget.FrameLayout welcomeLayout;
    android.widget.ImageView baiduShoufa;
    /**
     * Both ids are read again from shared preferences at the start of every onResp, so values from
     * an earlier response never carry over.
     */
    private String instanceId;
    private String callbackId;

    /**
     * Logs the message fields and, when extInfo is non-empty, opens MainActivity with extInfo as
     * the "weexUri" extra; a null or empty extInfo is only logged. The media object must be a
     * WXAppExtendObject, because the cast throws ClassCastException for any other kind.
     */
    private void handleShowMessage(ShowMessageFromWX.Req request) {
        final WXMediaMessage wxMsg = request.message;
        final WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;
        StringBuilder msg = new StringBuilder();
        msg.append("description: ").append(wxMsg.description).append("\n");
        msg.append("extInfo: ").append(obj.extInfo).append("\n");
        msg.append("filePath: ").append(obj.filePath);
        LogUtils.v("msg=" + msg.toString());
        LogUtils.v("STitle=" + wxMsg.title);
        if (!TextUtils.isEmpty(obj.extInfo)) {
            Intent intent = new Intent(WXEntryActivity.this, MainActivity.class);
            intent.putExtra("weexUri", obj.extInfo);
            startActivity(intent);
        }
    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void firstRequest(int position) {

    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_wx_entry;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //拿到APP ID，然后调用WXAPIFactory渠道一个IWXAPI的实例
        new Crobd();
        // The false argument turns off the SDK's app signature check.
        api = WXAPIFactory.createWXAPI(getApplicationContext(), Crobd.getM(), false);
        api.registerApp(Crobd.getM());
        //当你的应用还未注册到微信时,这行代码将你的应用注册到微信
        //自己接收到的Intent传递给api，注意传递，否则无法回调到onResp
        api.handleIntent(getIntent(), this);


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //自己接收到的Intent传递给api，注意传递，否则无法回调到onResp
        setIntent(intent);
        // setIntent above keeps getIntent() pointing at the newest intent when this instance is
        // reused, and the new intent is then dispatched the same way as the first one.
        api.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq req) {
        switch (req.getType()) {
            //微信发来的展示消息请求
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                handleShowMessage((ShowMessageFromWX.Req) req);
                break;
            default:
                break;
        }
        // Every request closes the activity once it has been dispatched, whether it was handled or
        // not; by this point handleShowMessage has already issued its startActivity call.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // If nothing is saved under these keys, the defaults of "" are used and the JS callback is
        // built with empty ids.
        instanceId = SPUtils.getInstance().getString("WXEntryActivityInstanceId", "");
        callbackId = SPUtils.getInstance().getString("WXEntryActivityCallbackId", "");


        LogUtils.v("回调结果：" + baseResp.errCode);
        LogUtils.v("回调结果：" + new Gson().toJson(baseResp));
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
//            回调为登录回调
            //返回码为0时即为成功
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                LogUtils.v("微信登录成功");
                String code = resp.code;

                // Success example: errCode 0 with auth code "abc" yields
                // {"errCode":"0","code":"abc"}; errCode is always sent as a string.
                Map<String, Object> result = new HashMap();
                result.put("errCode", String.valueOf(baseResp.errCode));
                result.put("code", code);
                SimpleJSCallback callback = new SimpleJSCallback(instanceId, callbackId);
                callback.invoke(result);
            } else {
                // A failure or cancel sends only the code, for example a user cancel (-2) gives
                // {"errCode":"-2"}, so the JS side has to check errCode before reading code.
                Map<String, Object> result = new HashMap();
                result.put("errCode", String.valueOf(baseResp.errCode));
                SimpleJSCallback callback = new SimpleJSCallback(instanceId, callbackId);
                callback.invoke(result);
            }
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
//            回调为小程序回调
            LogUtils.v("小程序回调");
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) baseResp;
            // Only a cancel shows a toast; the event below is posted for every mini-program
            // result, whether it succeeded or not.
            if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.showShort(R.string.cancel);
            }
            //通知
            TypedMessageEvent ev = new TypedMessageEvent();
            ev.label = "qckj.wechat";
            EventBus.getDefault().post(ev);
        }

        // Responses of any other type get no handling beyond this finish.
        finish();
    }
}

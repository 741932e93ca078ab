package com.braredex.norbeza.weexbase;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.model.bean.GotoChatBean;
import com.braredex.norbeza.utils.DeepLinkRouter;
import com.braredex.norbeza.utils.ToastFactory;
import com.google.gson.Gson;
import com.jalnenor.activity.AVChatActivity;
import com.jalnenor.model.ChatConstants;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.apache.weex.annotation.JSMethod;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.common.WXModule;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面里的通用事件：打开微信小程序、打开其他应用或 scheme、拨打电话、进入聊天。
 * 作为 weex 模块时用所在实例的 Context；网页容器等非 weex 页面先调用 bindContext。
 */
public class WeexEventModule extends WXModule {

    private Context boundContext;

    public void bindContext(Context context) {
        this.boundContext = context;
    }

    /** bindContext 给的 Context；没有绑定时为所在 weex 实例的 Context。 */
    public Context getBindContext() {
        if (boundContext != null) {
            return boundContext;
        }
        return mWXSDKInstance != null ? mWXSDKInstance.getContext() : null;
    }

    private Context context() {
        if (boundContext != null) {
            return boundContext;
        }
        if (mWXSDKInstance != null && mWXSDKInstance.getContext() != null) {
            return mWXSDKInstance.getContext();
        }
        return ZZApplication.getInstance();
    }

    private void start(Intent intent) {
        Context c = context();
        if (!(c instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        c.startActivity(intent);
    }

    /** 打开微信小程序：mini_app_id（原始 id）、path、mini_app_type（0 正式版，1 开发版，2 体验版）。 */
    @JSMethod
    public void jumpWeChatMiniProgramWithData(Map<String, Object> data) {
        if (data == null) {
            return;
        }
        IWXAPI wxApi = ZZApplication.getInstance().wxApi;
        if (wxApi == null || !wxApi.isWXAppInstalled()) {
            ToastFactory.showToast(context(), R.string.install_wechat);
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = String.valueOf(data.get("mini_app_id"));
        Object path = data.get("path");
        req.path = path == null ? "" : String.valueOf(path);
        Object type = data.get("mini_app_type");
        if (type instanceof Number) {
            req.miniprogramType = ((Number) type).intValue();
        } else if (type != null) {
            try {
                req.miniprogramType = Integer.parseInt(String.valueOf(type));
            } catch (NumberFormatException ignored) {
                req.miniprogramType = 0;
            }
        }
        wxApi.sendReq(req);
    }

    /** 用 scheme 打开其他应用（例如 whatsapp://...）。 */
    @JSMethod
    public void openApp(String scheme) {
        if (TextUtils.isEmpty(scheme)) {
            return;
        }
        try {
            start(new Intent(Intent.ACTION_VIEW, Uri.parse(scheme)));
        } catch (ActivityNotFoundException e) {
            // 没有能打开该 scheme 的应用
            android.util.Log.w("WeexEventModule", "no app for " + scheme);
        }
    }

    /** 打开拨号界面，号码已填好。 */
    @JSMethod
    public void call(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        start(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim())));
    }

    /** 应用内的 scheme 交给 DeepLinkRouter 路由。 */
    @JSMethod
    public void openSchema(String scheme) {
        if (!TextUtils.isEmpty(scheme)) {
            DeepLinkRouter.routeWithLoginCheck(context(), scheme);
        }
    }

    /**
     * 进入聊天（data 为 GotoChatBean 的 JSON）：有会话 id 时进入该会话，否则按用户 id 发起单聊。
     * 未登录时先去登录。结果 {"success": true/false} 回调给页面。
     */
    @JSMethod
    public void goToChat(String data, JSCallback callback) {
        boolean opened = false;
        ZZApplication app = ZZApplication.getInstance();
        if (!app.isLoggedIn()) {
            app.requestLogin(context());
        } else if (!TextUtils.isEmpty(data)) {
            GotoChatBean bean = new Gson().fromJson(data, GotoChatBean.class);
            if (bean != null && !TextUtils.isEmpty(bean.conv_id)) {
                Intent intent = new Intent(context(), AVChatActivity.class);
                intent.putExtra(ChatConstants.CONVERSATION_ID, bean.conv_id);
                start(intent);
                opened = true;
            } else if (bean != null && !TextUtils.isEmpty(bean.cust_id)) {
                Intent intent = new Intent(context(), AVChatActivity.class);
                intent.putExtra(ChatConstants.MEMBER_ID, bean.cust_id);
                start(intent);
                opened = true;
            }
        }
        if (callback != null) {
            Map<String, Object> result = new HashMap<>();
            result.put("success", opened);
            callback.invoke(result);
        }
    }
}

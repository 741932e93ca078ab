/*
 * Exposes page actions to Weex script through @JSMethod methods, each of which returns quietly on
 * empty or unusable input. Every intent goes through start, which uses context(): the bound
 * context first, then the Weex instance's, then the application. Android requires NEW_TASK when a
 * non-Activity context starts an activity, so start adds it in that case. Chat and web results go
 * back through the optional JSCallback as a map with a success flag. postGlobalEventListener sends
 * one event to every live Weex instance.
 */
package com.braredex.norbeza.weexbase;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.ADDetailActivity;
import com.braredex.norbeza.activitys.VRWebviewActivity;
import com.braredex.norbeza.activitys.ViewPicActivity;
import com.braredex.norbeza.model.ImageResult;
import com.braredex.norbeza.model.bean.GotoChatBean;
import com.braredex.norbeza.model.bean.GuangGao;
import com.braredex.norbeza.model.bean.PushToServiceChatBean;
import com.braredex.norbeza.utils.AppUtils;
import com.braredex.norbeza.utils.DeepLinkRouter;
import com.braredex.norbeza.utils.JumpDetatilUtil;
import com.braredex.norbeza.utils.ToastFactory;
import com.google.gson.Gson;
import com.jalnenor.activity.AVChatActivity;
import com.jalnenor.model.ChatConstants;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.WXSDKManager;
import org.apache.weex.annotation.JSMethod;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.common.WXModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 页面里的通用事件：打开微信小程序、其他应用、scheme、网页、广告页和看大图，拨打电话，进入聊天或在线客服，
 * 去下载支付客户端，以及向所有 weex 页面广播事件。
 * 作为 weex 模块时用所在实例的 Context；网页容器等非 weex 页面先调用 bindContext。
 */
public class WeexEventModule extends WXModule {

    /**
     * Set by bindContext for hosts that are not Weex pages. When set, it takes precedence over the
     * instance's context in both getBindContext and context().
     */
    private Context boundContext;

    public void bindContext(Context context) {
        this.boundContext = context;
    }

    /** bindContext 给的 Context；没有绑定时为所在 weex 实例的 Context。 */
    public Context getBindContext() {
        if (boundContext != null) {
            return boundContext;
        }
        // Unlike context(), this can return null and never falls back to the application.
        return mWXSDKInstance != null ? mWXSDKInstance.getContext() : null;
    }

    private Context context() {
        if (boundContext != null) {
            return boundContext;
        }
        if (mWXSDKInstance != null && mWXSDKInstance.getContext() != null) {
            return mWXSDKInstance.getContext();
        }
        // Last fallback, so calls still work without an instance context. Starting activities from
        // it depends on the NEW_TASK flag added in start.
        return ZZApplication.getInstance();
    }

    private void start(Intent intent) {
        Context c = context();
        if (!(c instanceof android.app.Activity)) {
            // Android requires this flag when an activity is started from a context that is not an
            // Activity.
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
        // Shows a toast and sends nothing when the API object is missing or the app is not
        // installed.
        if (wxApi == null || !wxApi.isWXAppInstalled()) {
            ToastFactory.showToast(context(), R.string.install_wechat);
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // String.valueOf turns a missing id into the text "null" instead of failing.
        req.userName = String.valueOf(data.get("mini_app_id"));
        Object path = data.get("path");
        req.path = path == null ? "" : String.valueOf(path);
        Object type = data.get("mini_app_type");
        // Script numbers can arrive as any Number type; 2.0, for example, becomes 2 through
        // intValue. Strings such as "1" are parsed, and text that does not parse becomes 0. When
        // the key is absent, the request keeps its own default.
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
        // start throws ActivityNotFoundException when nothing handles the scheme. It is caught
        // here and only logged.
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
        // The number is trimmed first. ACTION_DIAL only opens the dialler with the number filled
        // in and places no call.
        start(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim())));
    }

    /** 应用内的 scheme 交给 DeepLinkRouter 路由。 */
    @JSMethod
    public void openSchema(String scheme) {
        if (!TextUtils.isEmpty(scheme)) {
            // DeepLinkRouter handles both the login check and the routing; this method only drops
            // empty schemes.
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
        // When the user is not logged in, no chat opens and the callback reports false.
        if (!app.isLoggedIn()) {
            app.requestLogin(context());
        } else if (!TextUtils.isEmpty(data)) {
            // Gson throws on malformed JSON, which leaves this method before the callback runs.
            GotoChatBean bean = new Gson().fromJson(data, GotoChatBean.class);
            // A conversation id takes precedence over a customer id when both are present.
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
        // Reports whether a chat screen was started, not whether the chat itself succeeded.
        if (callback != null) {
            Map<String, Object> result = new HashMap<>();
            result.put("success", opened);
            callback.invoke(result);
        }
    }

    /** 在线客服：content 可为空；isSale 为 true 时进入售前客服。未登录时先去登录。 */
    @JSMethod
    public void pushToServiceChat(String content) {
        Context c = context();
        // The login view and the support screen are both given an Activity, so with any other
        // context this method does nothing.
        if (!(c instanceof android.app.Activity)) {
            return;
        }
        android.app.Activity activity = (android.app.Activity) c;
        ZZApplication app = ZZApplication.getInstance();
        if (!app.isLogin()) {
            app.toLoginView(activity);
            return;
        }
        HashMap<String, String> customInfo = new HashMap<>(10);
        // Content is parsed only when it is not empty, so empty content never reaches Gson.
        // customInfo is always passed empty.
        PushToServiceChatBean bean = TextUtils.isEmpty(content) ? null : new Gson().fromJson(content, PushToServiceChatBean.class);
        if (bean != null && bean.isSale) {
            app.onlineSupportURL(customInfo, activity, true);
        } else {
            app.onlineSupportURL(customInfo, activity);
        }
    }

    /** 向所有 weex 页面发出全局事件。 */
    @JSMethod
    public void postGlobalEventListener(String eventName, Map<String, Object> params) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        // Copies the instance map's values first, so instances created or destroyed by a listener
        // do not disturb the loop.
        for (WXSDKInstance instance : new ArrayList<>(WXSDKManager.getInstance().getAllInstanceMap().values())) {
            if (instance != null) {
                // A null params map is sent as an empty map.
                instance.fireGlobalEventCallback(eventName, params == null ? new HashMap<String, Object>() : params);
            }
        }
    }

    /** 打开广告页（json 为 GuangGao，adlink 是网页地址时才打开）。 */
    @JSMethod
    public void jumpToWebWithAdParams(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        GuangGao bean = new Gson().fromJson(json, GuangGao.class);
        // Only links that JumpDetatilUtil.IsUrl accepts open ADDetailActivity. Anything else is
        // dropped without feedback.
        if (bean != null && bean.adlink != null && JumpDetatilUtil.IsUrl(bean.adlink)) {
            Intent intent = new Intent(context(), ADDetailActivity.class);
            intent.putExtra("adlink", bean.adlink);
            intent.putExtra("title", bean.title);
            intent.putExtra("icon_pic", bean.icon_pic);
            intent.putExtra("remark", bean.remark);
            start(intent);
        }
    }

    /** 在网页容器里打开 json 里的 url（标题 title），打开后回调 {"success": true}。 */
    @JSMethod
    public void openWebBrowser(String json, JSCallback callback) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // Parses into a generic map, so url and title can be any JSON type and become text through
        // String.valueOf. A numeric value therefore shows in Gson's double form, such as 1.0.
        Map<?, ?> map = new Gson().fromJson(json, Map.class);
        Object url = map == null ? null : map.get("url");
        if (url == null) {
            return;
        }
        Intent intent = new Intent(context(), VRWebviewActivity.class);
        intent.putExtra("url", String.valueOf(url));
        Object title = map.get("title");
        // A missing title is passed as an empty string rather than left out.
        intent.putExtra("title", title == null ? "" : String.valueOf(title));
        start(intent);
        // Success is reported as soon as the intent is started, not when the page loads.
        if (callback != null) {
            Map<String, Object> result = new HashMap<>();
            result.put("success", true);
            callback.invoke(result);
        }
    }

    /** 看大图：json 为 ImageResult（images 与当前序号 index）。 */
    @JSMethod
    public void openImagesPhotoBrowser(String json) {
        // isFastClick drops repeated taps, so one quick double tap opens only one viewer.
        if (TextUtils.isEmpty(json) || AppUtils.isFastClick()) {
            return;
        }
        ImageResult result = new Gson().fromJson(json, ImageResult.class);
        if (result == null) {
            return;
        }
        ArrayList<String> images = new ArrayList<>();
        if (result.images != null) {
            for (Object image : result.images) {
                // Each entry is turned into text, so non-string entries are passed in their string
                // form.
                images.add(String.valueOf(image));
            }
        }
        Intent intent = new Intent(context(), ViewPicActivity.class);
        intent.putStringArrayListExtra("object", images);
        // index is passed on unchanged; it is not checked against the list size here.
        intent.putExtra("object1", result.index);
        start(intent);
    }

    /** 没有装支付客户端时打开它的下载页：alipay 为 true 时是支付宝，否则是微信。 */
    @JSMethod
    public void goToDownloadPayPlatform(boolean alipay) {
        // Opens the chosen site with ACTION_VIEW. When nothing can handle the link, the failure is
        // only logged.
        String url = alipay ? "https://d.alipay.com" : "https://weixin.qq.com";
        try {
            start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            android.util.Log.w("WeexEventModule", "no browser for " + url);
        }
    }
}

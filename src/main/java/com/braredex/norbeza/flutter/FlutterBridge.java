package com.braredex.norbeza.flutter;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.analytics.MobclickAgent;
import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.BottomSheetWeexActivity;
import com.braredex.norbeza.activitys.DisPayActivity;
import com.braredex.norbeza.activitys.DisPaypalActivity;
import com.braredex.norbeza.activitys.FlutterContainer;
import com.braredex.norbeza.activitys.GuessYouLikeActivity;
import com.braredex.norbeza.activitys.MainActivity;
import com.braredex.norbeza.activitys.OrderNotifyMessageActivity;
import com.braredex.norbeza.chatmsgv2.activity.UhomeTransparentActivity;
import com.braredex.norbeza.model.PayParamResult;
import com.braredex.norbeza.utils.AppInstallChecker;
import com.braredex.norbeza.utils.AnalyticsUtils;
import com.braredex.norbeza.utils.AppUpdateUtils;
import com.braredex.norbeza.utils.CompatUtils;
import com.braredex.norbeza.utils.DeepLinkRouter;
import com.braredex.norbeza.utils.DeviceUtils;
import com.braredex.norbeza.utils.KickoffDialogUtils;
import com.braredex.norbeza.utils.LogoutHelper;
import com.braredex.norbeza.utils.PayUtils;
import com.braredex.norbeza.utils.StringUtils2;
import com.braredex.norbeza.weexbase.WXPageActivity;
import com.braredex.norbeza.weexbase.WeexEventModule;

import annotations.OptionalArg;

import config.EnvironmentConfig;

import de.greenrobot.event.EventBus;

import events.BackToMainEvent;
import com.braredex.norbeza.events.LogoutEvent;
import app.event.StringEvent;

import io.flutter.FlutterInjector;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.FlutterEngineGroup;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Objects;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.weex.bridge.JSCallback;
import org.apache.weex.bridge.SimpleJSCallback;

public class FlutterBridge {

    /**
     * Eagerly created singleton. Because the constructor is private, every caller reaches the same
     * channel, engine, listeners and activity binding through getInstance.
     */
    private static final FlutterBridge INSTANCE = new FlutterBridge();
    /**
     * Key under which initFlutter stores the engine in FlutterEngineCache, so the engine can be
     * looked up by this name.
     */
    public static final String ENGINE_ID = "VelneniaFlutter";
    /**通道名称，和flutter端保持一致*/
    public static final String CHANNEL_NAME = "com.velnenia/bridge/main";
    /**
     * Prefix that openFlutterRoute puts in front of the route name.
     */
    public static final String APP_SCHEME = "velnenia://flutter.app";
    public static final String EVENT_SCHEME = "flutter://velnenia.event";
    /**
     * notifyDataListeners calls these in insertion order. A listener added twice is called twice,
     * and removeDataListener drops only its first occurrence.
     */
    private ArrayList<MapCallback> dataListeners = new ArrayList<>();
    /**
     * Set by bindActivity. While it is null, getActivity falls back to the application's current
     * activity.
     */
    private Activity activity;
    /**
     * Handles the Weex-side actions that several Flutter events and payment checks forward to.
     * bindActivity gives it the same activity as this bridge.
     */
    private WeexEventModule weexEventModule = new WeexEventModule();
    /**
     * Receives numberChanged totals and the uploadLiveLog finish signal. It stays null until
     * setCountListener runs, and both event paths skip it while it is null.
     */
    private NativeNavigator countListener;
    public FlutterEngineGroup engineGroup;

    /**
     * Assigned only in initFlutter. Every method here that invokes Dart dereferences it directly,
     * except initImPush, which catches the failure.
     */
    MethodChannel methodChannel;

    FlutterEngine engine;

    private FlutterBridge() {

    }

    private void openChatPage(String convId, Map<String, String> params, boolean push, String source) {
        JSONObject json = new JSONObject();
        json.put("convId", convId);
        String sendMessage = params.get("sendMessage");
        String orderId = params.get("orderId");
        json.put("source", source);
        if (sendMessage != null) {
            json.put("sendMessage", sendMessage);
        }
        if (orderId != null) {
            json.put("orderId", orderId);
        }
        if (push) {
            json.put("fromPush", true);
        }
        try {
            openFlutterUrl("flutter://velnenia.app/chat?json=" + URLEncoder.encode(json.toString(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this wrap only satisfies the
            // checked exception.
            throw new RuntimeException(e);
        }
    }

    public static Map<String, Object> parseQueryParams(String url) {
        try {
            // 提取 ? 后的参数部分
            String[] parts = url.split("\\?");

            String query = parts[1];
            String[] pairs = query.split("&");

            Map<String, Object> params = new HashMap<>();
            for (String pair : pairs) {
                String[] keyValue = pair.split("=", 2);
                if (keyValue.length == 2) {
                    params.put(
                            keyValue[0],
                            URLDecoder.decode(keyValue[1], "UTF-8")
                    );
                }
            }

            return params;
        } catch (Exception e) {
            e.printStackTrace();
            return new HashMap<>();
        }
    }

    /**
     * Opens the conversation whose ID UhomeTransparentActivity cached, then clears that cache so
     * the same ID is not opened on the next start. It runs from the onStart handler, once Dart
     * reports it is running. With no current activity it does nothing, and any failure is only
     * logged.
     */
    private void openCachedChat() {
        try {
            if (getActivity() == null) {
                return;
            }
            String cachedConvId = UhomeTransparentActivity.getCachedConversationId(getActivity());
            if (!TextUtils.isEmpty(cachedConvId)) {
                LogUtils.e("检测到缓存的会话ID，跳转到聊天页面: " + cachedConvId);
                openChatWithSource(cachedConvId, "push");
                UhomeTransparentActivity.clearCachedConversation(getActivity());
            }
        } catch (Exception e) {
            LogUtils.e("打开缓存的聊天页面失败", e);
        }
    }
    public static FlutterBridge getInstance() {
        return INSTANCE;
    }

    /**
     * Routes an event URL by its path. /imKicked and /pushToServiceChat return before the "json"
     * parameter is read; every other action takes its fields from the parsed json object. All
     * paths are distinct strings, so at most one branch acts, and an unknown path parses the json
     * and does nothing.
     */
    private void handleFlutterEvent(String url) {
        try {
            URI u = new URI(url);
            String path = u.getPath();
            Map<String, Object> params = parseQueryParams(url);
            if(Objects.equals(path, "/imKicked")){
                Log.e("FlutterChannel", "imKicked: ");
                onImKicked();
                return;
            }
            if(Objects.equals(path, "/pushToServiceChat")){
                weexEventModule.pushToServiceChat("");
                return;
            }
            String json = params.get("json").toString();
            JSONObject jsonObject = JSON.parseObject(json);
            if (Objects.equals(path, "/numberChanged")) {
                int total = jsonObject.getInteger("total");
                if(countListener != null){
                    countListener.onCountChanged(total);
                }

            }
            if(Objects.equals(path, "/broadcastToWeex")){
                String eventName = jsonObject.getString("eventName");
                // Forwards only the event name, with an empty payload, to the Weex global
                // listeners.
                weexEventModule.postGlobalEventListener(eventName, new HashMap<>());
            }
            if(Objects.equals(path, "/toMainActivity")){
                Integer index = jsonObject.getInteger("index");
                toMainActivity(index);
                return;
            }
            if(Objects.equals(path, "/logout")){
                LogoutHelper.logout(getActivity());
            }
            if(Objects.equals(path, "/toast")){
                String text = jsonObject.getString("text");
                Toast.makeText(getActivity(), text, Toast.LENGTH_LONG).show();
            }
            if(Objects.equals(path, "/startUpdateApp")){
                AppUpdateUtils.showUpdateDialog(getActivity(), false, getActivity().getString(R.string.str_update_version_tips));
            }
            // Precedence: with no name nothing is recorded, and a label wins over data. A
            // non-empty data object is copied into a plain map and sent with the event. If that
            // copy fails, or data is absent or empty, only the bare event name is recorded.
            if(Objects.equals(path, "/statistics")){
                String name = jsonObject.getString("name");
                String label = jsonObject.getString("label");
                if(name == null){
                    return;
                }
                if(label != null){
                    AnalyticsUtils.onEventWithLabel(activity, name, label);
                    return;
                }
                JSONObject data = jsonObject.getJSONObject("data");
                if(data != null && !data.isEmpty()) {
                    try {
                        Map<String, Object> value = new HashMap<>();
                        for (Map.Entry<String, Object> entry : data.entrySet()) {
                            value.put(entry.getKey(), entry.getValue());
                        }
                        AnalyticsUtils.onEventWithData(activity, name, value);
                    } catch (Exception e) {
                        AnalyticsUtils.onEvent(activity, name);
                    }
                }else{
                    AnalyticsUtils.onEvent(activity, name);
                }
            }
            // Only calls countListener's onFinish; no upload happens in this method.
            if (Objects.equals(path, "/uploadLiveLog")) {
                if(countListener != null){
                    countListener.onFinish();
                }
            }
            // This branch and the next two pass the raw json string, not the parsed object, to the
            // Weex module.
            if(Objects.equals(path, "/openImagesPhotoBrowser")){
                weexEventModule.openImagesPhotoBrowser(json);
            }
            if(Objects.equals(path, "/jumpToWebWithAdParams")){
                weexEventModule.jumpToWebWithAdParams(json);
            }
            if(Objects.equals(path, "/openWebBrowser")){
                weexEventModule.openWebBrowser(json, null);
            }
            if(Objects.equals(path, "/jumpWeChatMiniProgram")){
                HashMap<String, Object> data = new HashMap<>();
                data.put("mini_app_id", jsonObject.getString("mini_app_id"));
                data.put("path", jsonObject.getString("path"));
                // fastjson's getIntValue yields 0 when mini_app_type is missing, so the map always
                // carries an int here.
                data.put("mini_app_type", jsonObject.getIntValue("mini_app_type"));
                weexEventModule.jumpWeChatMiniProgramWithData(data);
            }
            if(Objects.equals(path, "/openApp")){
                String link = jsonObject.getString("link");
                if (link != null && !link.isEmpty()) {
                    weexEventModule.openApp(link);
                }
            }
            if(Objects.equals(path, "/payWithParamObj")){
                // The json is URL-encoded only because handlePay decodes its argument first, so
                // the payment JSON arrives there unchanged. The callback passed is the one already
                // stored on the application.
                handlePay(URLEncoder.encode(json, "UTF-8"), ZZApplication.instance.payCallback);
            }
            // A non-empty convId tells Dart the user entered that conversation. An empty or
            // missing one sends leaveImConversation with an empty ID.
            if(Objects.equals(path, "/conversationChanged")){
                String convId = jsonObject.getString("convId");
                if(convId != null && !convId.isEmpty()) {
                    enterImConversation(convId);
                }else{
                    leaveImConversation("");
                }
            }

        } catch (URISyntaxException | UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Handles calls from Dart. "emit" expects a map holding type and route and hands them to
     * dispatchMethod, which answers result. "onStart" sends initApp, marks Flutter as started,
     * opens any cached chat and schedules the push-token hand-off. Any other method name is
     * answered with notImplemented.
     */
    private void handleMethodCall(MethodCall call, MethodChannel.Result result) {
        // 处理 Flutter 调用
        Log.e("FlutterContainer", "initChannel: " + call.method + "," + call.arguments);
        switch (call.method) {
            case "emit": {
                if (call.arguments instanceof Map) {
                    String type = ((Map) call.arguments).get("type").toString();
                    String route = (String) ((Map) call.arguments).get("route");
                    dispatchMethod(type, route, result);
                }
                break;
            }
            case "onStart":
                initApp();
                Log.e("PushMessage", "onstart");
                ZZApplication.getInstance().flutterStarted = true;
                openCachedChat();
                // new Handler() binds to the calling thread's looper. Channel handlers run on the
                // main thread, so ImPushTokenTask runs there 5000 ms later.
                new Handler().postDelayed(new ImPushTokenTask(this), 5000);
                break;
            default:
                result.notImplemented();
        }
    }

    /**
     * Any exception from the channel, including one caused by a null methodChannel, is logged
     * rather than thrown.
     */
    private void initImPush(Map map) {
        try {
            this.methodChannel.invokeMethod("initImPush", map);
        } catch (Exception e) {
            Log.e("FlutterChannel", "Failed to invoke initImPush", e);
        }
    }


    public void openChat(String convId, Map<String, String> map, String source) {
        openChatPage(convId, map, false, source);
    }

    /**
     * A push opening always uses source "push", empty params and fromPush true.
     */
    public void openPushChat(String convId) {
        openChatPage(convId, new HashMap<>(), true, "push");
    }
    public void openFlutterRoute(String route, Map<String, Object> params) {
        StringBuilder url = new StringBuilder(APP_SCHEME + "/" + route);
        if(params != null){
            try {
                JSONObject jsonObject = new JSONObject(params);
                url.append("?json=")
                        .append(URLEncoder.encode(jsonObject.toString(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        }
        openFlutterUrl(url.toString());
    }


    /**
     * Reads mode, fromPush and source from the URL's json parameter, then starts FlutterContainer
     * with the full URL as the "route" extra. Without json the defaults hold: mode "push",
     * fromPush false and source "". If json is present but a key is missing, mode and source
     * become null and fromPush becomes false. Only mode "present" changes the transition, sliding
     * the page in from the bottom.
     */
    public void openFlutterUrl(String url) {
        String mode = "push";
        boolean fromPush = false;
        String source = "";
        try {
            Uri uri = Uri.parse(url);
            uri.getQuery();
            Map<String, Object> params = parseQueryParams(url);
            Object json = params.get("json");
            if(json != null){
                JSONObject jsonObject = JSON.parseObject(json.toString());
                mode = jsonObject.getString("mode");
                fromPush = jsonObject.getBooleanValue("fromPush");
                source = jsonObject.getString("source");

            }
        } catch (Exception e) {
            // Malformed JSON in the parameter surfaces as a RuntimeException before any activity
            // starts.
            throw new RuntimeException(e);
        }
        Intent intent = new Intent(getActivity(), FlutterContainer.class);
        intent.putExtra("from_push", fromPush);
        intent.putExtra("route", url);
        intent.putExtra("source", source);
        getActivity().startActivity(intent);
        if(Objects.equals(mode, "present")){
            CompatUtils.overridePendingTransition(getActivity(), R.anim.umeng_socialize_slide_in_from_bottom, R.anim.anim_no);
        }
    }

    /**
     * Decodes the argument once, stores callback on the application, then parses the JSON into
     * PayParamResult and picks a route. method_param "Paypal" or "Pacy.creditcard" opens
     * DisPaypalActivity with pay_param.key. pay_param.type "deposit" or "payrent_wechat" calls
     * PayUtils.pay directly and toasts any RuntimeException message. Anything else opens
     * DisPayActivity with the whole JSON. An empty decoded string stops right after the callback
     * is stored.
     */
    public void handlePay(String encodedParam, JSCallback callback) {
        try {
            String param = URLDecoder.decode(encodedParam, "UTF-8"); // 兼容%编码
            LogUtils.v("支付参数：" + param);
            // The callback must be null or a SimpleJSCallback; any other JSCallback type fails
            // this cast.
            ZZApplication.getInstance().payCallback = (SimpleJSCallback) callback;
            if (!StringUtils2.isNullOrEmpty(param)) {
                Gson mGson = new Gson();
                //把这个json字符串转换成java对象
                PayParamResult payParam = mGson.fromJson(param, PayParamResult.class);
                // paypal付款
                String payMethod = payParam.method_param;
                if ("Paypal".equals(payMethod) || "Pacy.creditcard".equals(payMethod)) {
                    Intent intentPP = new Intent(getActivity(), DisPaypalActivity.class);
                    intentPP.putExtra("url", payParam.pay_param.key);
                    intentPP.putExtra("payMethod", payMethod);
                    activity.startActivity(intentPP);
                } else if (!StringUtils2.isNullOrEmpty(payParam.pay_param.type) && "deposit".equals(payParam.pay_param.type)) {
                    StringEvent event = new StringEvent();
                    event.value = param;
                    try {
                        PayUtils.pay(param, getActivity());
                    } catch (RuntimeException e) {
                        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else if (!StringUtils2.isNullOrEmpty(payParam.pay_param.type) && "payrent_wechat".equals(payParam.pay_param.type)) {
                    try {
                        PayUtils.pay(param, activity);
                    } catch (RuntimeException e) {
                        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Intent intent = new Intent(getActivity(), DisPayActivity.class);
                    intent.putExtra("payJson", param);
                    activity.startActivity(intent);
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public void openFlutterPage(Context context, String encodedUrl) {
        // A page description ({"animated":…,"url":…}) names its page under "url".
        if (encodedUrl.startsWith("{")) {
            encodedUrl = JSON.parseObject(encodedUrl).getString("url");
        }
        openFlutterUrl(encodedUrl);
    }

    public Object handleNativeUrl(@OptionalArg String encodedUrl) throws URISyntaxException, UnsupportedEncodingException {
        Log.e("pushNative", encodedUrl);
        if(encodedUrl.startsWith("velnenia://") || encodedUrl.startsWith("http") || encodedUrl.startsWith("norbeza://")) {
            if(encodedUrl.contains("velnenia://openMask")){
                Uri uri = Uri.parse(encodedUrl);
                String jsName = uri.getQueryParameter("jsname");
                if (jsName == null || jsName.isEmpty()) {

                } else {
                    // 获取所有参数（除jsName外）
                    HashMap<String, String> params = new HashMap<>();
                    for (String key : uri.getQueryParameterNames()) {
                        if (!"jsname".equals(key)) {
                            params.put(key, uri.getQueryParameter(key));
                        }
                    }
                    String pageUrl = "http:/dist/js/" + jsName + ".js";

                    Intent intent = new Intent(getActivity(), BottomSheetWeexActivity.class);
                    intent.setData(Uri.parse(pageUrl));

                    // 传递参数（通过message字段）
                    intent.putExtra("message", params);

                    // 可选：传递其他配置 heightPercent
                    String heightPercent = uri.getQueryParameter("heightPercent");
                    if (heightPercent != null) {
                        intent.putExtra("heightPercent", Integer.parseInt(heightPercent));
                    }

                    getActivity().startActivity(intent);
                    // 禁用默认动画
                    getActivity().overridePendingTransition(0, 0);
                }
                return null;
            }else{
                // This is a plain substring test, so "mode=bottomSheet" anywhere in the URL, even
                // inside another value, selects the bottom sheet.
                if(encodedUrl.contains("mode=bottomSheet")){
                    DeepLinkRouter.openBottomSheet(getActivity(), encodedUrl);
                }else{
                    DeepLinkRouter.openUrl(getActivity(), encodedUrl);
                }
            }
        }else{
            // These are non-scheme routes, where the URI path names the action. Example:
            // "/notifyMessageDetail?type=3" gives path "/notifyMessageDetail" and params
            // {type="3"}. getQuery() has already decoded once, so an encoded '&' or '=' in a value
            // splits pairs here, and each value is decoded a second time.
            URI uri = new URI(encodedUrl);
            String path = uri.getPath();
            String query = uri.getQuery();
            Map<String, String> params = new HashMap<>();
            if(query != null) {
                String[] pairs = query.split("&");
                for (String pair : pairs) {
                    int idx = pair.indexOf("=");
                    String key = URLDecoder.decode(pair.substring(0, idx).trim(), "UTF-8");
                    String value = URLDecoder.decode(pair.substring(idx + 1).trim(), "UTF-8");
                    params.put(key, value);
                }
            }
            if(Objects.equals(path, "/AddWeiCom")){
                Log.e("FlutterChannel", "url:" + encodedUrl);
                // A missing assistantId or groupId arrives as null.
                openWeChatMiniProgram(params.get("assistantId"), params.get("groupId"));
            }
            if(Objects.equals(path, "/login")){
                ZZApplication.getInstance().requestLogin(activity);
            }
            if(Objects.equals(path, "/velneniaAI")){
                Log.e("FlutterChannel", "url:" + encodedUrl);
                // The page description goes through openFlutterPage, which extracts "url".
                // openFlutterUrl then finds a json parameter that has no mode, fromPush or source,
                // so the page is pushed with fromPush false and a null source.
                String data = "{\"animated\":\"true\",\"url\":\"dist/js/uhomes_ai.js?json={\\\"json\\\":true,\\\"engine\\\":\\\"flutter\\\"}\"}";
                openFlutterPage(getActivity(), data);
            }
            // type must parse as a number. Types 1 and 3 set a title for
            // OrderNotifyMessageActivity, and 6 switches to GuessYouLikeActivity with its own
            // title. Any other value opens OrderNotifyMessageActivity with an empty title.
            // Example: "?type=6" sends the property_message_str title and type 6.
            if (Objects.equals(path, "/notifyMessageDetail")) {
                int type = Integer.parseInt(params.get("type"));
                Log.e("FlutterChannel", "url:" + encodedUrl + ",type: " + type);
                Intent intent = new Intent(this.getActivity(),
                        OrderNotifyMessageActivity.class);
                String mTitle = "";
                if(type == 1){
                    mTitle = getActivity().getString(R.string.order_assistant_str);
                }
                if(type == 3){
                    mTitle = getActivity().getString(R.string.notification_msg_str);
                }
                if(type == 6){
                    mTitle = getActivity().getString(R.string.property_message_str);
                    intent = new Intent(getActivity(), GuessYouLikeActivity.class);
                }
                intent.putExtra("title", mTitle);
                intent.putExtra("type", type);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
            }
            // Returns {success=...} as the reply. The WeChat-type methods check whether WeChat is
            // installed and the Alipay-type methods check Alipay. A missing app also starts the
            // download prompt, with true for Alipay and false for WeChat. Any other method,
            // including a missing one, reports success true.
            if(Objects.equals(path, "/canPaymentWithPayClientWithMethod")){
                Map<String, Object> nativeData = new HashMap<>(10);
                String method = params.get("method");
                LogUtils.v("检查支付方法：" + method);
                if ("Wechat".equals(method) || "Citcon.wechatpay".equals(method) || "Transfereasy.wechat".equals(method)) {
                    boolean isWxInstalled = AppInstallChecker.isWeChatInstalled(activity);
                    LogUtils.v("是否安装微信：" + isWxInstalled);
                    nativeData.put("success", isWxInstalled);
                    if (!isWxInstalled) {
                        weexEventModule.goToDownloadPayPlatform(false);
                    }
                } else if ("depositAlipay".equals(method) || "Alipay".equals(method) || "Citcon.alipay".equals(method) || "Transfereasy.alipay".equals(method)) {
                    boolean isZfbInstalled = AppInstallChecker.isAlipayInstalled(activity);
                    nativeData.put("success", isZfbInstalled);
                    if (!isZfbInstalled) {
                        weexEventModule.goToDownloadPayPlatform(true);
                    }
                } else {
                    // 发送支付请求?
                    nativeData.put("success", true);
                }
                return nativeData;
            }
        }
        return null;
    }

    public void removeDataListener(MapCallback listener) {
        dataListeners.remove(listener);
    }

    /**
     * Blank tokens are ignored. The {isUlife, token} payload is posted to the main looper because
     * Flutter channel calls must run on the platform thread, so this method can be called from any
     * thread. isUlife is the inverse of AppConfig2.isDistApp.
     */
    public void setImPushToken(String token){
        if(StringUtils2.isBlankString(token)){
            return;
        }
        Log.e("FlutterChannle", "setImPush:" + token);
        Map<String, Object> map = new HashMap<>();
        boolean isUlife =  !AppConfig2.isDistApp;
        map.put("isUlife", isUlife);
        map.put("token", token);
        new Handler(Looper.getMainLooper()).post(()->{
            initImPush(map);
        });
    }
    /**
     * Requires initFlutter to have run first. After storing the listener it sends the refreshCount
     * event URL to Dart through callFlutter, so later numberChanged events have a receiver.
     */
    public void setCountListener(NativeNavigator countListener) {
        this.countListener = countListener;
        this.methodChannel.invokeMethod("callFlutter", "app://flutter.event/refreshCount");
    }

    /**
     * 处理IM被踢的情况
     */
    public void onImKicked() {
        // The dialog attaches to the application's current activity, not the bound one. The
        // primary action asks Dart to log in to IM again. The secondary action logs out only if
        // the user is still logged in, at most once per 5000 ms, then posts LogoutEvent.
        KickoffDialogUtils.showKickoffDialog(ZZApplication.getInstance().getCurrentActivity(), new KickoffDialogUtils.KickoffCallback() {
            @Override
            public void onPrimaryAction() {
                methodChannel.invokeMethod("callFlutter", "app://flutter.event/reLoginIm");
            }
            @Override
            public void onSecondaryAction() {
                long now = System.currentTimeMillis();
                if (now - lastReloginTime > 5000) {
                    lastReloginTime = now;
                    try {
                        if (ZZApplication.getInstance().isLoggedIn()) {
                            ZZApplication.getInstance().logout(getActivity());
                            EventBus.getDefault().post(new LogoutEvent());
                        }
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }
                }
            }
        });
    }
    /**
     * Time of the last secondary-action logout in onImKicked. It starts at 0, so the first attempt
     * passes the 5000 ms check.
     */
    private long lastReloginTime = 0;
    /**
     * Does nothing when DeviceUtils reports a double click. Otherwise it posts BackToMainEvent
     * before starting MainActivity and caps the "postion" extra at 3, so index 5 opens position 3
     * while 1 stays 1. Failures are reported to analytics, not thrown.
     */
    public void toMainActivity(int index){
        LogUtils.e("toMainActivity:" + index);
        if(DeviceUtils.isDoubleClick()) return;
        try {
            EventBus.getDefault().post(new BackToMainEvent());
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("postion", index >= 3 ? 3 : index);
            getActivity().startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
            MobclickAgent.reportError(getActivity(), e);
        }
    }
    /**
     * Passes the same map to each listener in the order they were added.
     */
    public void notifyDataListeners(Map<String, Object> params) {
        for (int i = 0; i < dataListeners.size(); i++) {
            MapCallback callback = dataListeners.get(i);
            callback.onResult(params);
        }
    }


    public void addDataListener(MapCallback listener) {
        this.dataListeners.add(listener);
    }

    /**
     * Also rebinds the Weex module, so both use this activity until it is replaced.
     */
    public void bindActivity(Activity activity) {
        this.activity = activity;
        this.weexEventModule.bindContext(activity);
    }
    /**
     * Sends the auth JSON together with route "/" to Dart as a single string. The auth data itself
     * is kept out of the log.
     */
    public void initApp() {
        String data = getAuthData();
        Log.e("FlutterChannel", "auth: [hidden]");
        JSONObject params = new JSONObject();
        params.put("authData", data);
        params.put("route", "/");
        methodChannel.invokeMethod("initApp", params.toString());
    }


    /**
     * Asks Dart to render a QR code for url at the given size. The answer arrives on callback, not
     * as a return value.
     */
    public void createQr(String url, int size, MethodChannel.Result callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("data", url);
        params.put("size", size);
        methodChannel.invokeMethod("createQr", params, callback);

    }


    /**
     * Native entry into the same dispatch that Flutter's "emit" uses. With no result, an
     * OpenNative parse failure is rethrown as a RuntimeException.
     */
    public void callNative(String type, String route) {
        dispatchMethod(type, route, null);
    }

    /**
     * type selects the handler. OpenFlutter opens route as a Flutter page, OpenNative returns
     * handleNativeUrl's value through result, and FlutterEvent runs an event URL. For OpenNative,
     * a URI or encoding error becomes result.error with code NATIVE_ERROR when a result is given.
     */
    public void dispatchMethod(String type, String route, @OptionalArg MethodChannel.Result result) {
        if (Objects.equals(type, "OpenFlutter")) {
            openFlutterUrl(route);
            if (result != null) result.success(null);
        }
        if (Objects.equals(type, "OpenNative")) {
            try {
                Object data = handleNativeUrl(route);
                if (result != null) result.success(data);
            } catch (URISyntaxException | UnsupportedEncodingException e) {
                if (result != null) {
                    result.error("NATIVE_ERROR", e.getMessage(), null);
                } else {
                    throw new RuntimeException(e);
                }
            }
        }
        if (Objects.equals(type, "FlutterEvent")) {
            handleFlutterEvent(route);
            if (result != null) result.success(null);
        }
    }


    /**
     * Both conversation calls require methodChannel to have been set by initFlutter.
     */
    public void enterImConversation(String convId){
        methodChannel.invokeMethod("enterImConversation", convId);
    }
    public void leaveImConversation(String convId){
        methodChannel.invokeMethod("leaveImConversation", convId);
    }
    public void logout() {
        methodChannel.invokeMethod("logout", "");
    }

    /**
     * Returns the bound activity first, otherwise the application's current activity; either one
     * may be null.
     */
    public Activity getActivity() {
        return this.activity == null ? ZZApplication.getInstance().getCurrentActivity() : this.activity;
    }

    /**
     * Collects login and app state into the JSON that initApp sends. Each field starts as an empty
     * string and is filled only from non-null values. domain and env ("release") are set only when
     * the application instance exists. It also sets the bound activity's task title to the app
     * name and ignores any failure there.
     */
    public String getAuthData() {
        try {
            String appName = AppConfig2.isDistApp ? ZZApplication.getInstance().getString(R.string.app_name_dis) : ZZApplication.getInstance().getString(R.string.app_name);
            if (activity != null) {
                ActivityManager.TaskDescription td = new ActivityManager.TaskDescription(appName);
                activity.setTaskDescription(td);
            }
        } catch (Exception ignored) {
        }
        ZZApplication instance = ZZApplication.getInstance();
        String userId = "";
        String token = "";
        String signature = "";
        String appId = "";
        String channel = "";
        String domain = "";
        String env = "";

        if(instance != null){
            if (instance.getUserInfo() != null) {
                userId = instance.getUserInfo().cust_id;
            }
            if (instance.getLoginData() != null) {
                token = instance.getLoginData().access_token;
            }
            if (instance.getSignatureKey() != null) {
                signature = instance.getSignatureKey();
            }
            if (instance.getClientType() != null) {
                appId = instance.getClientType();
            }
            if (instance.channel != null) {
                channel = instance.channel;
            }
            domain = EnvironmentConfig.getDomainConfig();
            env = "release";
        }
        String locale = AppConfig2.locale;
        Log.e("NetSwitchUtils", "env: " + env);
        JSONObject json = new JSONObject();
        try {

            json.put("userId", userId);
            json.put("token", token);
            json.put("signature", signature);
            json.put("appId", appId);
            json.put("locale", locale);
            json.put("env", env);
            json.put("isYiXiang", !AppConfig2.isDistApp);
            json.put("channelName", channel);
            json.put("domain", domain);
            json.put("appName", AppConfig2.isDistApp ? ZZApplication.getInstance().getString(R.string.app_name_dis) : ZZApplication.getInstance().getString(R.string.app_name));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return json.toString();
    }

    public void openLive(String liveId, int isDebug, String liveType) {
        openLiveRoom(liveId, isDebug, liveType, 0);
    }

    /**
     * currentTime 0 is left out of the JSON. Example: openLive("12", 0, "x") sends liveId "12",
     * isDebug 0, path "velnenia_live" and liveType "x", with no currentTime key.
     */
    public void openLiveRoom(String liveId, int isDebug, String liveType, @OptionalArg int currentTime) {
        JSONObject json = new JSONObject();
        json.put("liveId", liveId);
        json.put("isDebug", isDebug);
        json.put("path", "velnenia_live");
        json.put("liveType", liveType);
        if(currentTime != 0){
            json.put("currentTime", currentTime);
        }
        try {
            openFlutterUrl("flutter://velnenia.app/live?json=" + URLEncoder.encode(json.toString(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Must run before any method that uses methodChannel. It starts the "velneniaApp" Dart
     * entrypoint from the app bundle and caches the engine under ENGINE_ID. Calling it again
     * creates a new engine and replaces the channel.
     */
    public void initFlutter(Context context){
        engineGroup = new FlutterEngineGroup(context);
        String bundlePath = FlutterInjector.instance().flutterLoader().findAppBundlePath();
        DartExecutor.DartEntrypoint entrypoint = new DartExecutor.DartEntrypoint(
                bundlePath,           // Flutter项目的Bundle路径
                "velneniaApp"                    // Flutter中的main函数入口
        );
        engine = engineGroup.createAndRunEngine(context, entrypoint);
        methodChannel = new MethodChannel(engine.getDartExecutor().getBinaryMessenger(), CHANNEL_NAME);
        // Removes the checkout plugin from this engine's plugin registry and adds the photo picker
        // and face auth plugins directly.
        engine.getPlugins().remove(com.adyen.checkout.flutter.AdyenCheckoutPlugin.class);
        engine.getPlugins().add(new app.photopicker.PhotoPickerPlugin());
        engine.getPlugins().add(new com.velnenia.aliyun_face_auth.AliyunFaceAuthPlugin());
        FlutterEngineCache.getInstance().put(ENGINE_ID, engine);
        setupChannel();
    }

    /**
     * Replaces any earlier handler on this channel, so every later Dart call goes to
     * handleMethodCall.
     */
    void setupChannel() {
        MethodChannel.MethodCallHandler methodCallHandler =
                (call, result) -> {
                    this.handleMethodCall(call, result);
                };
        methodChannel.setMethodCallHandler(methodCallHandler);
    }

    /**
     * When the WeChat package is installed, it also checks through the SDK that the app is
     * installed and that the SDK API level is high enough, toasting and stopping if either check
     * fails. It then launches the mini program with the assistant and conversation IDs in the page
     * path. Otherwise it opens the consultantInfo Weex page with user_id and conv_id.
     */
    public void openWeChatMiniProgram(String assistantId, String groupId) {
        if(AppInstallChecker.isPackageInstalled(getActivity(), "com.tencent.mm")) {
            IWXAPI wxApi = ZZApplication.getInstance().wxApi;
            if (!wxApi.isWXAppInstalled()) {
                Toast.makeText(getActivity(), getActivity().getString(R.string.install_wechat), Toast.LENGTH_SHORT).show();
                return;
            }
            if (wxApi.getWXAppSupportAPI() < 0x25010500) {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.update_wechat), Toast.LENGTH_SHORT).show();
                return;
            }
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID";  // 填小程序原始id
            // Example: assistantId "a1" and groupId "g2" give
            // "orders/pages/profile/profile?user_id=a1&from=app&conv_id=g2&checkVchat=1".
            req.path = "orders/pages/profile/profile?user_id=" + assistantId + "&from=app&conv_id=" + groupId + "&checkVchat=1";        //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            LogUtils.v("path:" + req.path);
            req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
            wxApi.sendReq(req);
        }else {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", assistantId);
            params.put("conv_id", groupId);
            WXPageActivity.startWeexPage(getActivity(), "consultantInfo", params);
        }
    }

    public void openChatWithSource(String convId, String source) {
        openChat(convId, new HashMap<>(), source);
    }
}

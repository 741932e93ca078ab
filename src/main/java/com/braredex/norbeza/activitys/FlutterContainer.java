/*
 * Hosts one Flutter screen inside an activity and links it to native code through a channel that
 * belongs to that activity alone. provideFlutterEngine appends a random channel code (and an
 * optional source) to the route from the intent, starts an engine from FlutterBridge's engine
 * group with that route, and opens a MethodChannel whose name ends in the same code. The Dart side
 * calls "onStart" on that channel and gets back "initApp" with auth data and the route. It can
 * also send "emit" to FlutterBridge or "dismiss" to close the screen. Between onCreate and
 * onDestroy the activity is a FlutterBridge data listener, and onResult relays each bridge result
 * to Dart. A separate fixed-name channel accepts picture-in-picture requests, and
 * picture-in-picture changes go back through FlutterBridge after a 500 ms delay.
 */
package com.braredex.norbeza.activitys;

import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Rational;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.braredex.norbeza.flutter.FlutterBridge;
import com.braredex.norbeza.flutter.MapCallback;
import com.braredex.norbeza.utils.ActivityStack;
import com.velnenia.aliyun_face_auth.AliyunFaceAuthPlugin;

import app.photopicker.PhotoPickerPlugin;

import io.flutter.FlutterInjector;
import io.flutter.embedding.android.FlutterFragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class FlutterContainer extends FlutterFragmentActivity implements MapCallback {
    // 处理桥接相关代码
    String channelPrefix = "com.velnenia/bridge";
    MethodChannel methodChannel;
    FlutterEngine flutterEngine;
    private String route;
    // 处理PIP相关代码
    private String pipArg ;//画中画事件参数
    /**
     * Posting frontRunnable or backRunnable on this main-looper handler sends the isFront true or
     * false event through sendBackgroundEvent.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable frontRunnable = () -> notifyFront();
    private final Runnable backRunnable = () -> notifyBack();

    // 处理PipChannel
    private void onPipMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        // Only "pictureInPicture" is handled; its argument is cast to String, so any other
        // argument type throws ClassCastException.
        if (methodCall.method.equals("pictureInPicture")) {
            pipArg = (String) methodCall.arguments;
            enterPictureInPicture();
        } else {
            result.notImplemented();
        }
    }

    private void onChannelMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {
        final String method = methodCall.method;
        Log.e("FlutterContainer", "onEvent: "+method +","+methodCall.arguments );
        switch (method) {
            case "emit":
                // For a Map argument, the "type" value is stringified (a missing key throws
                // NullPointerException) and "route" is cast to String; result goes to
                // dispatchMethod instead of being answered here.
                if( methodCall.arguments instanceof Map ){
                    String type = (((Map)methodCall.arguments).get("type")).toString();
                    String route = (String) ((Map)methodCall.arguments).get("route");
                    FlutterBridge.getInstance().dispatchMethod(type, route, result);
                }
                break;
            case "dismiss":
                finish();
                result.success(null);
                break;
            case "onStart":
                // flutter 告诉我们已经注册了事件监听器
                String authData = FlutterBridge.getInstance().getAuthData();

                JSONObject data = new JSONObject();
                data.put("authData", authData);
                data.put("route", route);
                String initParams = data.toString();
                // 告诉他需要打开的页面
                methodChannel.invokeMethod("initApp", initParams);
                result.success(null);
                break;
            default:
                result.notImplemented();
                break;
        }
    }

    private void notifyFront() {
        sendBackgroundEvent(true);
    }

    private void notifyBack() {
        sendBackgroundEvent(false);
    }

    // 发往前后台事件
    private void sendBackgroundEvent(boolean isFront) {
        // The event shape is {type:"backgroudEvent", data:{isFront:true|false}}; the type string
        // is matched by receivers exactly as spelled.
        Map<String, Object> event = new HashMap<>();
        Map<String, Object> eventData = new HashMap<>();
        eventData.put("isFront", isFront);
        event.put("type", "backgroudEvent");
        event.put("data", eventData);
        FlutterBridge.getInstance().notifyDataListeners(event);
    }

    // 进入画中画
    private void enterPictureInPicture() {
        // PictureInPictureParams exists only from API 26, so on older devices a request does
        // nothing.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PictureInPictureParams.Builder mPictureInPictureParamsBuilder = PipUtils.createPipBuilder();
            mPictureInPictureParamsBuilder.setSourceRectHint(new Rect());
            // Width to height of the floating window is 93:165.
            Rational aspectRatio = new Rational(93, 165);
            mPictureInPictureParamsBuilder.setAspectRatio(aspectRatio);
            enterPictureInPictureMode(mPictureInPictureParamsBuilder.build());

        }
    }


    // 桥接能力
    @Override
    public void onResult(Map<String, Object> result) {
        // MapCallback hook: every map FlutterBridge delivers to this listener reaches Dart as
        // "weexCallback" on this activity's own channel.
        methodChannel.invokeMethod("weexCallback", result);
    }

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        // super runs first so default plugin registration happens before the two extra plugins and
        // the fixed "samples.flutter.dev" channel, whose name is the same for every container, are
        // added to this engine.
        super.configureFlutterEngine(flutterEngine);
        flutterEngine.getPlugins().add(new PhotoPickerPlugin());
        flutterEngine.getPlugins().add(new AliyunFaceAuthPlugin());
        //pip
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "samples.flutter.dev").setMethodCallHandler(
                (call, result) -> {
                    onPipMethodCall(call, result);
                }
        );
    }

    // PROVIDE FLUTTER ENGINE 为FlutterActivity提供引擎
    @Nullable
    @Override
    public FlutterEngine provideFlutterEngine(@NonNull Context context) {
        // route must be non-null because contains is called on it. For example "/detail?id=3"
        // becomes "/detail?id=3&channel=<uuid>" and "/home" becomes "/home?channel=<uuid>".
        route = getIntent().getStringExtra("route");
        String source = getIntent().getStringExtra("source");

        String channelCode = UUID.randomUUID().toString();

        // 拼接channel
        if (route.contains("?")) {
            route = route + "&channel=" + channelCode;
        } else {
            route = route + "?channel=" + channelCode;
        }
        // Any source other than "" is joined with "&", which works because the channel step has
        // always added a query by now.
        if (!Objects.equals(source, "")) {
            route = route + "&source=" + source;
        }

        // Each container gets its own engine from the group, started at the "velneniaApp" Dart
        // entrypoint with the finished route as its initial route.
        String appBundlePath = FlutterInjector.instance().flutterLoader().findAppBundlePath();
        DartExecutor.DartEntrypoint dartEntrypoint = new DartExecutor.DartEntrypoint(appBundlePath, "velneniaApp");
        this.flutterEngine = FlutterBridge.getInstance().engineGroup.createAndRunEngine(this, dartEntrypoint, route);
        // 初始化MethodChannel
        String methodCallChannel = channelPrefix + "/" + channelCode;
        methodChannel = new MethodChannel(this.flutterEngine.getDartExecutor().getBinaryMessenger(), methodCallChannel);

        initMethodChannel();

        Log.e("FlutterContainer", "initChannel: " + route);
        return this.flutterEngine;
    }

    void initMethodChannel() {
        methodChannel.setMethodCallHandler((call, result) -> {
            onChannelMethodCall(call, result);
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering as a data listener is what makes onResult receive bridge results; onDestroy
        // undoes both steps.
        ActivityStack.getInstance().push(this);
        FlutterBridge.getInstance().addDataListener(this);
    }

    @Override
    protected void onDestroy() {
        // The handler is cleared first so no Dart call arrives while teardown runs; methodChannel
        // is assigned only in provideFlutterEngine.
        methodChannel.setMethodCallHandler(null);
        FlutterBridge.getInstance().removeDataListener(this);
        ActivityStack.getInstance().finishActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }



    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        // Both branches send {type:"pipModeChanged", data:{type:"enter" or "out"}} after 500 ms on
        // a Handler bound to the calling thread's looper.
        if(  isInPictureInPictureMode) { //进入画中画的回调
            Map<String, Object> event = new HashMap<>();
            event.put("type", "pipModeChanged");
            Map<String, Object> eventData = new HashMap<>();
            eventData.put("type", "enter");
            event.put("data", eventData);
            //这里现在延迟
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    FlutterBridge.getInstance().notifyDataListeners(event);
                }
            }, 500);

        }else { //退出画中画的回调
            Map<String, Object> event = new HashMap<>();
            Map<String, Object> eventData = new HashMap<>();
            eventData.put("type", "out");
            event.put("type", "pipModeChanged");
            event.put("data", eventData);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    FlutterBridge.getInstance().notifyDataListeners(event);
                }
            }, 500);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}

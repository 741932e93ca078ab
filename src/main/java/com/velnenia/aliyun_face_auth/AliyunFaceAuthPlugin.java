/*
 * Exposes face verification to Flutter over the method channel "com.velnenia/aliyun_face_auth".
 * onAttachedToEngine opens the channel, keeps the application context and calls ZIMFacade.install
 * before any call can arrive. onMethodCall routes "getMetaInfo" to a string from
 * ZIMFacade.getMetaInfos and "verify" to ZIMFacadeBuilder's verify. The verify callback builds a
 * success/code/reason map and replies on the main thread. The activity attach and detach callbacks
 * keep the activity field current, and that field decides how the reply reaches the main thread.
 */
package com.velnenia.aliyun_face_auth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.alipay.face.api.ZIMResponse;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

import java.util.Objects;

import java.util.HashMap;
import java.util.Map;

/**
 * AliyunFaceAuthPlugin
 */
public class AliyunFaceAuthPlugin implements
        FlutterPlugin,
        MethodCallHandler,
        ActivityAware {
    /**
     * Set in onAttachedToEngine and nulled in onDetachedFromEngine.
     */
    private MethodChannel channel;

    /**
     * The application context, not an activity context. It is used for install, meta info and
     * verification.
     */
    private Context context;
    /**
     * Non-null only while an Activity is attached. It is null between a config-change detach and
     * the reattach, and the verify callback then posts its reply to the main looper.
     */
    private Activity activity;

    /**
     * Replies synchronously. Any exception becomes a "GET_META_INFO_ERROR" error carrying the
     * exception message.
     */
    private void sendMetaInfo(@NonNull Result result) {
        try {
            String metaInfos = ZIMFacade.getMetaInfos(context);
            result.success(metaInfos);
        } catch (Exception e) {
            result.error("GET_META_INFO_ERROR", e.getMessage(), null);
        }
    }

    private void verifyToken(String token, @NonNull Result result) {
        // A null or empty token is reported through success, not error, as
        // {"success":false,"code":-1,"reason":"token is empty"}, so the Dart side must check the
        // success key.
        if (TextUtils.isEmpty(token)) {
            Map<String, Object> resultMap = new HashMap<>();
            resultMap.put("success", false);
            resultMap.put("code", -1);
            resultMap.put("reason", "token is empty");

            result.success(resultMap);
            return;
        }
        try {
            ZIMFacadeBuilder
                    .create(context)
                    .verify(token, false, null, new ZIMCallback() {
                        @Override
                        public boolean response(ZIMResponse response) {
                            Map<String, Object> resultMap = new HashMap<>();

                            // Codes 1000 and 2006 count as success. For example, 2006 gives
                            // success true and also a reason, because only code 1000 skips the
                            // reason key. 1001 gives success false with the reason chosen below.
                            resultMap.put("success", response.code == 1000 || response.code == 2006);
                            resultMap.put("code", response.code);

                            // 在 1001 情况，特殊处理 subCode
                            if (response.code == 1001) {
                                // Objects.equals tolerates a null reason, which then simply
                                // compares unequal.
                                boolean isReasonEquals = Objects.equals(response.reason, "Z1019");

                                if (isReasonEquals) {
                                    resultMap.put("reason", response.retMessageSub);
                                } else {
                                    resultMap.put("reason", response.reason);
                                }
                            } else if (response.code != 1000) {
                                resultMap.put("reason", response.reason);
                            }

                            // 响应结果可能在非主线程中，调用 UI 层时需要切换到主线程
                            if (activity != null) {
                                // Both branches reply through the same helper. The choice only
                                // changes which main-thread mechanism queues it.
                                activity.runOnUiThread(() -> replyOnUiThread(result, resultMap));
                            } else {
                                new Handler(Looper.getMainLooper()).post(() -> replyOnUiThread(result, resultMap));
                            }
                            return true;
                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown while starting verification land here. Once the callback
            // runs, its reply always goes through success.
            result.error("VERIFY_ERROR", e.getMessage(), null);
        }
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "com.velnenia/aliyun_face_auth");
        channel.setMethodCallHandler(this);

        context = flutterPluginBinding.getApplicationContext();

        // Installed on each engine attachment, before any getMetaInfo or verify call can be
        // dispatched.
        ZIMFacade.install(context);
    }

    @Override
    public void onDetachedFromActivity() {
        activity = null;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        activity = null;
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        // After this, channel calls no longer reach this plugin. context and activity are left as
        // they are.
        channel.setMethodCallHandler(null);
        channel = null;
    }


    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull Result result) {
        switch (call.method) {
            case "getMetaInfo":
                sendMetaInfo(result);
                break;
            case "verify":
                // call.argument returns null when "token" is absent, and verifyToken treats that
                // like an empty token.
                verifyToken(call.argument("token"), result);
                break;
            default:
                // Any other method name gets notImplemented, so the Dart side sees a
                // MissingPluginException.
                result.notImplemented();
                break;
        }
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }

    /**
     * Only delivers the result. It is called through runOnUiThread, or a main-looper Handler when
     * no activity is attached, so the reply happens on the main thread.
     */
    private static void replyOnUiThread(Result result, Map<String, Object> resultMap) {
        result.success(resultMap);
    }
}

/*
 * Keeps the privacy consent flag in SPUtils and, through one shared instance, starts the SDKs that
 * wait for consent at most once per application context. Callers store consent with
 * setPolicyAgreed and then call initApp, which returns early until the flag is true. initApp also
 * starts the Flutter engine that invokeCallback later looks up in the engine cache, so requests
 * sent before it has run are dropped.
 */
package com.braredex.norbeza.utils;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.WeexComponentRingView;
import com.braredex.norbeza.flutter.FlutterBridge;
import com.braredex.norbeza.utils.impush.PushInitializer;
import com.braredex.norbeza.weexbase.MyMoudle;
import com.braredex.norbeza.weexcomponent.WeexCircleUploadView;
import com.braredex.norbeza.weexcomponent.WeexImageViewGif;
import com.braredex.norbeza.weexcomponent.WeexJzvdStd;
import com.braredex.norbeza.weexcomponent.WeexLinkText;
import com.braredex.norbeza.weexcomponent.WeexMapView;
import com.braredex.norbeza.weexcomponent.WeexMsgView;
import com.braredex.norbeza.weexcomponent.WeexPostListingMap;
import com.braredex.norbeza.weexcomponent.WeexPriceChartView;
import com.braredex.norbeza.weexcomponent.WeexPriceLineChartView;
import com.braredex.norbeza.weexcomponent.WeexRichText;
import com.braredex.norbeza.weexcomponent.WeexShortViewPoster;
import com.braredex.norbeza.weexcomponent.WeexUploadMediaView;
import com.braredex.norbeza.weexcomponent.WeexUploadView;
import com.braredex.norbeza.weexcomponent.WeexWebViewRichText;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodChannel;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.apache.weex.InitConfig;
import org.apache.weex.WXSDKEngine;
import org.apache.weex.common.WXException;

import java.util.Map;

/**
 * Holds the user's consent to the privacy policy and starts the third-party SDKs once it is
 * given: nothing here runs before consent. The package flags tell the build flavours apart by
 * application id.
 */
public class ThirdPartySdkManager {

    /**
     * Preference key for the consent flag; a key that was never written reads as false.
     */
    private static final String KEY_POLICY_AGREED = "privacy_policy_agreed";
    /**
     * Created eagerly with the class, so getInstance always returns the same object and every
     * caller shares initializedFor.
     */
    private static final ThirdPartySdkManager INSTANCE = new ThirdPartySdkManager();

    /** The application the SDKs were started for: once per process. */
    private Context initializedFor;

    /**
     * The user's answer to a consent screen: true agreed, false declined.
     */
    public interface BooleanResultCallback {
        void onResult(boolean result);
    }

    public static ThirdPartySdkManager getInstance() {
        return INSTANCE;
    }

    public static boolean isPolicyAgreed() {
        return SPUtils.getInstance().getBoolean(KEY_POLICY_AGREED, false);
    }

    public static void setPolicyAgreed(boolean agreed) {
        // Only stores the flag and starts nothing; initApp must be called afterwards to start the
        // SDKs.
        SPUtils.getInstance().put(KEY_POLICY_AGREED, agreed);
    }

    /**
     * The privacy policy is the one agreement the app asks for, so all are agreed once it is.
     */
    public static boolean isAllAgreed() {
        return isPolicyAgreed();
    }

    /** The Google Play build, published under the com.privotro ids. */
    public static boolean isAltPackage(Context context) {
        // A prefix test, while the two checks below match their text anywhere in the package name.
        return context.getPackageName().startsWith("com.privotro.");
    }

    /** The distribution build, published under the uhouzzdis ids. */
    public static boolean isDistPackage(Context context) {
        return context.getPackageName().contains(".uhouzzdis");
    }

    /** The airport pickup build. */
    public static boolean isPickupPackage(Context context) {
        return context.getPackageName().contains(".pickup");
    }

    /**
     * Starts what waits for consent: the activity tracker, device info, the country list, the
     * WeChat API, Weex with the app's module and components, the Flutter engine and push. Runs
     * once per process.
     */
    public void initApp(Context context) {
        // Comparing by reference with the application context makes repeat calls no-ops. A call
        // before consent returns without setting initializedFor, so a later call after consent
        // still runs.
        if (initializedFor == context.getApplicationContext() || !isAllAgreed()) {
            return;
        }
        // Set before any SDK starts, so if a later step throws, further calls still return early
        // and the remaining steps are not retried.
        initializedFor = context.getApplicationContext();
        ZZApplication app = ZZApplication.getInstance();
        app.registerActivityTracker();
        app.initDeviceInfo();
        app.loadCountries();
        // The WeChat app id is the same placeholder the login screens pass.
        app.wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WEIXIN_APP_ID", true);
        app.wxApi.registerApp("YOUR_WEIXIN_APP_ID");
        // The list screens show pictures through Universal Image Loader (ImageloaderUtil's options).
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        // The casts rely on getApplicationContext returning the Application object.
        initWeex((Application) context.getApplicationContext());
        FlutterBridge.getInstance().initFlutter(context.getApplicationContext());
        PushInitializer.initOfflinePush((Application) context.getApplicationContext());
    }

    private void initWeex(Application application) {
        // The engine is initialised before any module or component is registered.
        WXSDKEngine.initialize(application, new InitConfig.Builder().build());
        // All registrations share one try, so a WXException from one skips every registration
        // after it and is only printed.
        try {
            WXSDKEngine.registerModule("myModule", MyMoudle.class);
            WXSDKEngine.registerComponent("ring-view", WeexComponentRingView.class);
            WXSDKEngine.registerComponent("circle-upload-view", WeexCircleUploadView.class);
            WXSDKEngine.registerComponent("image-gif", WeexImageViewGif.class);
            WXSDKEngine.registerComponent("jzvd-std", WeexJzvdStd.class);
            WXSDKEngine.registerComponent("link-text", WeexLinkText.class);
            WXSDKEngine.registerComponent("map-view", WeexMapView.class);
            WXSDKEngine.registerComponent("msg-view", WeexMsgView.class);
            WXSDKEngine.registerComponent("post-listing-map", WeexPostListingMap.class);
            WXSDKEngine.registerComponent("price-chart-view", WeexPriceChartView.class);
            WXSDKEngine.registerComponent("price-line-chart-view", WeexPriceLineChartView.class);
            WXSDKEngine.registerComponent("rich-text", WeexRichText.class);
            WXSDKEngine.registerComponent("short-view-poster", WeexShortViewPoster.class);
            WXSDKEngine.registerComponent("upload-media-view", WeexUploadMediaView.class);
            WXSDKEngine.registerComponent("upload-view", WeexUploadView.class);
            WXSDKEngine.registerComponent("webview-rich-text", WeexWebViewRichText.class);
        } catch (WXException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands a named request (requestLogin, clearAllCache, backgroudEvent...) to the Flutter app,
     * which serves login and the session, on the main engine's channel. Before the engine runs
     * (no consent yet) there is nobody to hand it to.
     */
    public void invokeCallback(String name, Map<String, Object> params) {
        FlutterEngine engine = FlutterEngineCache.getInstance().get(FlutterBridge.ENGINE_ID);
        // Without a cached engine under ENGINE_ID the request is dropped without notice.
        if (engine != null) {
            // A new channel object is made on each call over the engine's messenger; no result
            // callback is passed, so any reply or error from Dart is ignored.
            new MethodChannel(engine.getDartExecutor().getBinaryMessenger(), FlutterBridge.CHANNEL_NAME).invokeMethod(name, params);
        }
    }
}

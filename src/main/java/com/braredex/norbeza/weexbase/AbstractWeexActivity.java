/*
 * Hosts a Weex page inside an Android activity: initWeexInstance creates a fresh WXSDKInstance
 * with this activity as its render listener, and the render methods then load bundle code or a URL
 * into it. A subclass must set container and call initWeexInstance before rendering, because the
 * render methods throw when container is null and use weexInstance directly. When the instance
 * reports its root view, onViewCreated puts it into container and then calls onInstanceReady. Each
 * activity lifecycle callback is forwarded to the instance when one exists.
 */
package com.braredex.norbeza.weexbase;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.ZZApplication;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.weex.IWXRenderListener;
import org.apache.weex.WXEnvironment;
import org.apache.weex.WXSDKEngine;
import org.apache.weex.WXSDKInstance;
import org.apache.weex.common.WXRenderStrategy;
import org.apache.weex.utils.WXUtils;

public abstract class AbstractWeexActivity extends BaseActivity implements IWXRenderListener {

    public static final String TAG = "AbstractWeexActivity";
    /**
     * Current Weex instance; null until initWeexInstance runs and again after destroyWeexInstance,
     * which is why every lifecycle forward checks it first.
     */
    public WXSDKInstance weexInstance;
    /**
     * View group that receives the rendered root view in onViewCreated; set through setContainer
     * and cleared in onDestroy.
     */
    public ViewGroup container;

    /**
     * Unregister the render listener and destroy {@link #weexInstance}.
     */
    public void destroyWeexInstance() {
        if (weexInstance != null) {
            // The listener is unregistered before destroy so the dying instance can no longer call
            // back into this activity.
            weexInstance.registerRenderListener(null);
            weexInstance.destroy();
            weexInstance = null;
        }
    }

    /**
     * Initialize {@link #weexInstance} and register render listener.
     * You can override this method if needed.
     */
    public void initWeexInstance() {
        // Destroying any previous instance first means calling this again replaces the page
        // instead of leaving two instances bound to the activity.
        destroyWeexInstance();
        Rect outRect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);

        // Custom navigator.
        WXSDKEngine.setActivityNavBarSetter(new EmptyNavBarSetter());

        // Create weex instance.
        weexInstance = new WXSDKInstance(this);

        // Register render listener, and do something on each step.
        weexInstance.registerRenderListener(this);
    }

    @CallSuper
    public void onInstanceReady(WXSDKInstance instance) {

    }

    public final ViewGroup getContainer() {
        return container;
    }

    /**
     * Page name passed to every render call; defaults to TAG and can be overridden per page.
     */
    public String getPageName() {
        return TAG;
    }

    /**
     * Add the common page parameters to the options and render the bundle.
     */
    public void renderWithCommonParams(String code, String url, Map<String, Object> options) {
        // The identity falls back to "1" when the preference key "original_identityStr" has never
        // been stored.
        String languageTag = AppConfig2.languageTag;
        String identity = SPUtils.getInstance().getString("original_identityStr", "1");
        Map<String, Object> options2;
        // A non-null options map is written into directly, so the caller's map gains these keys
        // and must be mutable; null gets a fresh HashMap.
        if (options == null) {
            options2 = new HashMap<>();
        } else {
            options2 = options;
        }
        options2.put("LANGUAGE", languageTag);
        options2.put("IDENTITY", identity);
        options2.put("CURRENTIDENTITY", AppConfig2.identityType);

        options2.put("COUNTRYCODE", ZZApplication.getInstance().countryCallingCode);
        // Both flags are negated: isOverseas false gives MAINLAND true, and mapEnabled false gives
        // DISABLEMAP true.
        options2.put("MAINLAND", !ZZApplication.getInstance().isOverseas);

        // SHOWAI is turned into a string by concatenation, e.g. "true", while MAINLAND and
        // DISABLEMAP stay Boolean values.
        options2.put("SHOWAI", ZZApplication.getInstance().showAi + "");
        options2.put("DISABLEMAP", !ZZApplication.getInstance().mapEnabled);

        renderBundle(code, url, options2, null);
    }

    /**
     * The caller picks the exception type; note the exception object is built at the call site
     * even when the value is not null.
     */
    public static <T extends Exception> void throwIfNull(Object object, T exception) throws T {
        if (object == null) {
            throw exception;
        }
    }

    /**
     * Render the given bundle code in {@link #weexInstance}.
     */
    public void renderBundle(String code, String url, Map<String, Object> options, String jsonInitData) {
        throwIfNull(container, new RuntimeException("Can't render page, container is null"));

        // Copying into a new map keeps the caller's options free of bundleUrl, bundleDigest and
        // codeCachePath added below.
        Map<String, Object> optionsMap = new HashMap<>();
        if (options != null && !options.isEmpty()) {
            optionsMap.putAll(options);
        }
        optionsMap.put("bundleUrl", url);
        try {
            // The digest comes from the bundle banner in the code; any parse error is swallowed,
            // so a bundle without a readable banner still renders, only without bundleDigest.
            JSONObject banner = JSON.parseObject(WXUtils.getBundleBanner(code));
            String digest = (banner != null) ? banner.getString("digest") : null;
            if (digest != null) optionsMap.put("bundleDigest", digest);
        } catch (Throwable ignore) {
        }
        // Cache path ends with a separator, e.g. filesDir + "/v8/".
        optionsMap.put("codeCachePath", WXEnvironment.getFilesDir(getApplicationContext()) + File.separator + "v8" + File.separator);
        weexInstance.setTrackComponent(true);
        LogUtils.v("页面source：" + optionsMap.toString());
        // APPEND_ASYNC returns at once; progress and failure arrive later through the
        // IWXRenderListener methods below.
        weexInstance.render(getPageName(), code, optionsMap, jsonInitData, WXRenderStrategy.APPEND_ASYNC);
    }

    /**
     * Render and reload {@link #weexInstance} by new url.
     */
    public void renderUrl(String url) {
        renderUrlWithOptions(url, null);
    }

    /**
     * Render and reload {@link #weexInstance} by new url.
     */
    public void renderUrlWithOptions(String url, String jsonInitData) {
        throwIfNull(container, new RuntimeException("Can't render page, container is null"));

        // Unlike renderBundle, only bundleUrl is set here; the common page parameters from
        // renderWithCommonParams are not added.
        Map<String, Object> options = new HashMap<>();
        options.put("bundleUrl", url);
        weexInstance.setTrackComponent(true);
        // The render viewport is the screen width and height reported by WeexRenderCallbacks for
        // this activity.
        weexInstance.renderByUrl(getPageName(), url, options, jsonInitData, WeexRenderCallbacks.screenWidth(this), WeexRenderCallbacks.screenHeight(this),
                WXRenderStrategy.APPEND_ASYNC);
    }

    public final void setContainer(ViewGroup container) {
        this.container = container;
    }

    /**
     * Override this method if you have your own layout to override this, set your view container
     * to {@link #container}.
     * Don't forget call super.onCreate(savedInstanceState).
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Only calls super; subclasses are expected to set container here before any render call.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // weexInstance is told about the destroy but not nulled or destroyed here;
        // destroyWeexInstance does that.
        container = null;
        if (null != weexInstance) {
            weexInstance.onActivityDestroy();
        }
    }

    @CallSuper
    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        LogUtils.v("errCode：" + errCode + " " + msg);
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {

    }

    @CallSuper
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (weexInstance != null) {
            weexInstance.onActivityPause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (weexInstance != null) {
            weexInstance.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (weexInstance != null) {
            weexInstance.onActivityResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (weexInstance != null) {
            weexInstance.onActivityStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (weexInstance != null) {
            weexInstance.onActivityStop();
        }
    }

    /**
     * Adds the rendered view to {@link #container}.
     */
    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        if (container != null) {
            // Clearing first makes a re-render replace the old root view instead of stacking a
            // second one.
            container.removeAllViews();
            container.addView(view);
        }
        // The instance is notified of activity creation only once its view exists, not in
        // onCreate.
        if (weexInstance != null)
            weexInstance.onActivityCreate();
        if (instance != null) {
            onInstanceReady(instance);
        }
    }

    @CallSuper
    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
    }





}

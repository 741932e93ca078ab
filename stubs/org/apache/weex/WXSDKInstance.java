// Stand-in for Apache Weex's org.apache.weex.WXSDKInstance. There is no JS engine here: rendering a
// bundle (by code or by URL) keeps the page's name, bundle URL, options and code, creates an empty
// root view and reports onViewCreated then onRenderSuccess to the registered IWXRenderListener,
// posted to the main thread. Global events and callbacks go to the page side kept by
// WXBridgeManager; modules are created per instance and get the host's lifecycle.
package org.apache.weex;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import org.apache.weex.bridge.WXBridgeManager;
import org.apache.weex.common.WXModule;
import org.apache.weex.common.WXRenderStrategy;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.view.WXFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class WXSDKInstance {
    private static final AtomicInteger sNextId = new AtomicInteger(1);

    private final Context mContext;
    private final String mInstanceId;
    private IWXRenderListener mRenderListener;
    private String mBundleUrl;
    private String mPageName;
    private String mTemplate;
    private final Map<String, Object> mOptions = new HashMap<>();
    private String mInitData;
    private boolean mTrackComponent;
    private int mWidth;
    private int mHeight;
    private WXFrameLayout mRootView;
    private WXComponent mRootComponent;
    private boolean mDestroyed;
    private final Map<String, WXModule> mModules = new LinkedHashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public WXSDKInstance(Context context) {
        this.mContext = context;
        this.mInstanceId = String.valueOf(sNextId.getAndIncrement());
        WXSDKManager.getInstance().getAllInstanceMap().put(mInstanceId, this);
    }

    public Context getContext() {
        return mContext;
    }

    public String getInstanceId() {
        return mInstanceId;
    }

    public String getBundleUrl() {
        return mBundleUrl;
    }

    public String getPageName() {
        return mPageName;
    }

    public String getTemplate() {
        return mTemplate;
    }

    public Map<String, Object> getOptions() {
        return mOptions;
    }

    public boolean isDestroy() {
        return mDestroyed;
    }

    public void registerRenderListener(IWXRenderListener listener) {
        this.mRenderListener = listener;
    }

    public void setTrackComponent(boolean trackComponent) {
        this.mTrackComponent = trackComponent;
    }

    public void setSize(int width, int height) {
        this.mWidth = width;
        this.mHeight = height;
    }

    /**
     * Always null here, because rendering creates no components; in Weex this is the page's root
     * component once the page has rendered.
     */
    public WXComponent getRootComponent() {
        return mRootComponent;
    }

    /**
     * The render strategy is ignored and no script runs; unlike Weex, which executes the bundle
     * and reports success after the page's layout, every successful render here yields an empty
     * root view.
     */
    public void render(String pageName, String template, Map<String, Object> options, String jsonInitData, WXRenderStrategy flag) {
        if (options != null && options.get("bundleUrl") != null) {
            mBundleUrl = String.valueOf(options.get("bundleUrl"));
        }
        // No JS engine runs bundles here, so a page whose bundle text is not on this machine still
        // renders (empty); only a render with neither bundle text nor bundle URL fails.
        startRender(pageName, template, options, jsonInitData,
                TextUtils.isEmpty(template) && TextUtils.isEmpty(mBundleUrl) ? "template is empty" : null);
    }

    public void renderByUrl(String pageName, String url, Map<String, Object> options, String jsonInitData, int width, int height, WXRenderStrategy flag) {
        mBundleUrl = url;
        mWidth = width;
        mHeight = height;
        // Nothing is downloaded: unlike Weex, which fetches the bundle through its HTTP adapter,
        // the URL is only kept and an empty page is reported.
        startRender(pageName, null, options, jsonInitData, TextUtils.isEmpty(url) ? "url is empty" : null);
    }

    private void startRender(String pageName, String template, Map<String, Object> options, String jsonInitData, final String error) {
        if (mDestroyed) {
            return;
        }
        mPageName = pageName;
        mTemplate = template;
        mInitData = jsonInitData;
        mOptions.clear();
        if (options != null) {
            mOptions.putAll(options);
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mDestroyed) {
                    return;
                }
                IWXRenderListener listener = mRenderListener;
                if (error != null) {
                    if (listener != null) {
                        listener.onException(WXSDKInstance.this, "wx_render_error", error);
                    }
                    return;
                }
                if (mRootView == null) {
                    mRootView = new WXFrameLayout(mContext);
                }
                if (listener != null) {
                    listener.onViewCreated(WXSDKInstance.this, mRootView);
                }
                listener = mRenderListener;
                if (listener != null) {
                    listener.onRenderSuccess(WXSDKInstance.this, mWidth, mHeight);
                }
            }
        });
    }

    public void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }

    /** Sends a global event to the page (the page's globalEvent listeners). */
    public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
        // Sent whether or not the page listens for this event; Weex sends it only to the callbacks
        // the page added for that event name.
        if (mDestroyed) {
            return;
        }
        WXBridgeManager.getInstance().fireGlobalEvent(mInstanceId, eventName, params);
    }

    /** Sends a component event (by component ref) to the page. */
    public void fireEvent(String elementRef, String type, Map<String, Object> data) {
        if (mDestroyed) {
            return;
        }
        WXBridgeManager.getInstance().fireEvent(mInstanceId, elementRef, type, data);
    }

    /** The module of this instance registered under the name, created on first use. */
    public WXModule getModule(String moduleName) {
        WXModule module = mModules.get(moduleName);
        if (module == null) {
            Class<? extends WXModule> type = WXSDKEngine.getModuleClass(moduleName);
            if (type == null) {
                return null;
            }
            try {
                module = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create module " + moduleName, e);
            }
            module.mWXSDKInstance = this;
            mModules.put(moduleName, module);
        }
        return module;
    }

    private List<WXModule> modules() {
        return new ArrayList<>(mModules.values());
    }

    private List<WXComponent> components() {
        return WXSDKManager.getInstance().getWXRenderManager().getComponents(mInstanceId);
    }

    public void onActivityCreate() {
        for (WXModule m : modules()) m.onActivityCreate();
        for (WXComponent c : components()) c.onActivityCreate();
    }

    public void onActivityStart() {
        for (WXModule m : modules()) m.onActivityStart();
        for (WXComponent c : components()) c.onActivityStart();
    }

    public void onActivityResume() {
        for (WXModule m : modules()) m.onActivityResume();
        for (WXComponent c : components()) c.onActivityResume();
    }

    public void onActivityPause() {
        for (WXModule m : modules()) m.onActivityPause();
        for (WXComponent c : components()) c.onActivityPause();
    }

    public void onActivityStop() {
        for (WXModule m : modules()) m.onActivityStop();
        for (WXComponent c : components()) c.onActivityStop();
    }

    public void onActivityDestroy() {
        for (WXModule m : modules()) m.onActivityDestroy();
        for (WXComponent c : components()) c.onActivityDestroy();
        destroy();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (WXModule m : modules()) m.onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (WXModule m : modules()) m.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /** The page became visible again: tells the page through a viewappear event on the root. */
    public void onViewAppear() {
        // Since no root component ever exists here, the event always goes with a null ref; Weex
        // fires it only when the root component exists.
        WXBridgeManager.getInstance().fireEvent(mInstanceId, mRootComponent != null ? mRootComponent.getRef() : null, "viewappear", new HashMap<String, Object>());
    }

    public void destroy() {
        if (mDestroyed) {
            return;
        }
        mDestroyed = true;
        mRenderListener = null;
        mModules.clear();
        mRootComponent = null;
        WXSDKManager.getInstance().getWXRenderManager().removeInstance(mInstanceId);
        WXSDKManager.getInstance().getAllInstanceMap().remove(mInstanceId);
    }
}

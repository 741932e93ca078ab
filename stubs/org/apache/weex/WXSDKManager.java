// Stand-in for Apache Weex's org.apache.weex.WXSDKManager: keeps the live instances, the render
// manager (components by ref) and posts work to the main thread.
package org.apache.weex;

import android.os.Handler;
import android.os.Looper;

import org.apache.weex.ui.WXRenderManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WXSDKManager {
    private static final WXSDKManager sInstance = new WXSDKManager();

    private final Map<String, WXSDKInstance> mAllInstances = new ConcurrentHashMap<>();
    private final WXRenderManager mRenderManager = new WXRenderManager();
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());

    public static WXSDKManager getInstance() {
        return sInstance;
    }

    public Map<String, WXSDKInstance> getAllInstanceMap() {
        return mAllInstances;
    }

    public WXSDKInstance getSDKInstance(String instanceId) {
        return instanceId == null ? null : mAllInstances.get(instanceId);
    }

    public WXRenderManager getWXRenderManager() {
        return mRenderManager;
    }

    public void postOnUiThread(Runnable runnable, long delayMillis) {
        mUiHandler.postDelayed(runnable, delayMillis);
    }
}

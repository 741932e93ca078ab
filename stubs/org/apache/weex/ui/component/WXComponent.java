// Stand-in for Apache Weex's org.apache.weex.ui.component.WXComponent: a native view a page places.
// It creates its host view through initComponentHostView, applies attributes through the
// @WXComponentProp setters, sends its events to the page through WXBridgeManager, and is found by
// its ref in the render manager.
package org.apache.weex.ui.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.WXSDKManager;
import org.apache.weex.bridge.MethodInvoker;
import org.apache.weex.bridge.WXBridgeManager;
import org.apache.weex.layout.ContentBoxMeasurement;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.basic.WXBasicComponent;
import org.apache.weex.utils.WXUtils;
import org.apache.weex.utils.WXViewUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class WXComponent<T extends View> extends WXBasicComponent<T> {
    private static final AtomicInteger sNextRef = new AtomicInteger(1);

    private final WXSDKInstance mInstance;
    private final WXVContainer mParent;
    private final boolean mLazy;
    private T mHost;
    private ContentBoxMeasurement mContentBoxMeasurement;

    public WXComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        this(instance, parent, false, basicComponentData);
    }

    public WXComponent(WXSDKInstance instance, WXVContainer parent, boolean isLazy, BasicComponentData basicComponentData) {
        super(basicComponentData != null ? basicComponentData
                : new BasicComponentData("native_" + sNextRef.getAndIncrement(), null, parent != null ? parent.getRef() : null));
        this.mInstance = instance;
        this.mParent = parent;
        this.mLazy = isLazy;
        if (getRef() == null) {
            getBasicComponentData().mRef = "native_" + sNextRef.getAndIncrement();
        }
        if (instance != null) {
            WXSDKManager.getInstance().getWXRenderManager().registerComponent(instance.getInstanceId(), getRef(), this);
        }
    }

    protected abstract T initComponentHostView(Context context);

    /** Creates the host view (once) and applies the declared attributes to it. */
    public void createView() {
        // Weex skips view creation for a lazy component; this stub ignores the isLazy flag and
        // always creates the host view on the first call.
        if (mHost == null) {
            mHost = initComponentHostView(getContext());
            bindData(this);
        }
    }

    public T getHostView() {
        return mHost;
    }

    public Context getContext() {
        return mInstance == null ? null : mInstance.getContext();
    }

    public WXSDKInstance getInstance() {
        return mInstance;
    }

    public String getInstanceId() {
        return mInstance == null ? null : mInstance.getInstanceId();
    }

    public WXVContainer getParent() {
        return mParent;
    }

    /** Applies the component's attributes (and styles) through its property setters. */
    public void bindData(WXComponent component) {
        if (component == null) {
            return;
        }
        Map<String, Object> props = new LinkedHashMap<>();
        props.putAll(component.getStyles());
        props.putAll(component.getAttrs());
        applyProperties(props);
    }

    /** The page changed attributes: keep them and call the matching @WXComponentProp setters. */
    public void updateAttrs(Map<String, Object> attrs) {
        if (attrs == null) {
            return;
        }
        getBasicComponentData().addAttr(attrs);
        applyProperties(attrs);
    }

    /** The component's content size changed: lay out the host view again with the measured content size. */
    public void updateAttrs(WXComponent component) {
        ContentBoxMeasurement box = component == null ? null : component.mContentBoxMeasurement;
        View host = component == null ? null : component.getHostView();
        if (host == null) {
            return;
        }
        if (box != null && box.getHeight() > 0) {
            ViewGroup.LayoutParams lp = host.getLayoutParams();
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) box.getHeight());
            } else {
                lp.height = (int) box.getHeight();
            }
            host.setLayoutParams(lp);
        }
        host.requestLayout();
    }

    private void applyProperties(Map<String, Object> props) {
        if (mHost == null) {
            return;
        }
        for (Map.Entry<String, Object> e : props.entrySet()) {
            Method setter = MethodInvoker.findPropSetter(getClass(), e.getKey());
            if (setter != null) {
                MethodInvoker.invoke(this, setter, getInstanceId(), e.getValue());
            }
        }
    }

    public void setContentBoxMeasurement(ContentBoxMeasurement contentBoxMeasurement) {
        this.mContentBoxMeasurement = contentBoxMeasurement;
    }

    public ContentBoxMeasurement getContentBoxMeasurement() {
        return mContentBoxMeasurement;
    }

    public float getLayoutWidth() {
        // Weex returns the width its layout engine computed; this stub uses the host view's width,
        // else the style width converted to pixels, else 0.
        if (mHost != null && mHost.getWidth() > 0) {
            return mHost.getWidth();
        }
        Object w = getStyles().get("width");
        return w == null ? 0 : WXViewUtils.getRealPxByWidth(WXUtils.getFloat(w));
    }

    public float getLayoutHeight() {
        if (mHost != null && mHost.getHeight() > 0) {
            return mHost.getHeight();
        }
        Object h = getStyles().get("height");
        return h == null ? 0 : WXViewUtils.getRealPxByWidth(WXUtils.getFloat(h));
    }

    /** Sends the event to the page's handler of this component. */
    public void fireEvent(String type, Map<String, Object> params) {
        WXBridgeManager.getInstance().fireEvent(getInstanceId(), getRef(), type, params != null ? params : new HashMap<String, Object>());
    }

    public void fireEvent(String type) {
        fireEvent(type, null);
    }

    /** Sends the event to the page and returns once it has been handed over. */
    public void fireEventWait(String type, Map<String, Object> params) {
        // Weex waits here for the page's handler to run and returns its result; this stub only
        // fires the event and returns at once with nothing.
        fireEvent(type, params);
    }

    public void onActivityCreate() {
    }

    public void onActivityStart() {
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityStop() {
    }

    public void onActivityDestroy() {
    }

    /** Whether the component consumed the back key. */
    public boolean onActivityBack() {
        return false;
    }

    /**
     * Weex's destroy also tears down the host view and marks the component destroyed; this stub
     * only drops it from the render manager.
     */
    public void destroy() {
        if (mInstance != null) {
            WXSDKManager.getInstance().getWXRenderManager().unregisterComponent(mInstance.getInstanceId(), getRef());
        }
    }
}

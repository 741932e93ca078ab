// Stand-in for Apache Weex's org.apache.weex.bridge.WXBridgeManager: the bridge between pages and
// native code. With no JS engine here, it records everything native code sends to a page (callback
// answers, global events, component events) and hands each to the page-side receiver if one is
// set; and it calls a registered module's or a component's @JSMethod by name as a page would.
package org.apache.weex.bridge;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.WXSDKManager;
import org.apache.weex.common.WXModule;
import org.apache.weex.ui.component.WXComponent;

import java.util.ArrayList;
import java.util.List;

public class WXBridgeManager {
    public static final String KIND_CALLBACK = "callback";
    public static final String KIND_GLOBAL_EVENT = "globalEvent";
    public static final String KIND_EVENT = "event";

    /** One message sent to a page. name is the callback id, the global event name or the event type. */
    public static final class JSMessage {
        public final String instanceId;
        public final String kind;
        public final String ref;
        public final String name;
        public final Object data;
        public final boolean keepAlive;

        JSMessage(String instanceId, String kind, String ref, String name, Object data, boolean keepAlive) {
            this.instanceId = instanceId;
            this.kind = kind;
            this.ref = ref;
            this.name = name;
            this.data = data;
            this.keepAlive = keepAlive;
        }

        @Override
        public String toString() {
            return kind + "[" + instanceId + (ref != null ? "/" + ref : "") + "] " + name + " " + data;
        }
    }

    /** The page side: receives what native code sends to pages. */
    public interface JSReceiver {
        void onMessage(JSMessage message);
    }

    private static final WXBridgeManager sInstance = new WXBridgeManager();

    private final List<JSMessage> mSent = new ArrayList<>();
    private JSReceiver mReceiver;

    public static WXBridgeManager getInstance() {
        return sInstance;
    }

    public synchronized void setJSReceiver(JSReceiver receiver) {
        mReceiver = receiver;
    }

    public synchronized List<JSMessage> getSentMessages() {
        return new ArrayList<>(mSent);
    }

    public synchronized void clearSentMessages() {
        mSent.clear();
    }

    public void callbackJavascript(String instanceId, String callbackId, Object data, boolean keepAlive) {
        send(new JSMessage(instanceId, KIND_CALLBACK, null, callbackId, data, keepAlive));
    }

    public void fireGlobalEvent(String instanceId, String eventName, Object params) {
        send(new JSMessage(instanceId, KIND_GLOBAL_EVENT, null, eventName, params, false));
    }

    public void fireEvent(String instanceId, String ref, String type, Object data) {
        send(new JSMessage(instanceId, KIND_EVENT, ref, type, data, false));
    }

    /**
     * Messages are recorded and handed to the receiver at once on the calling thread; Weex's
     * bridge instead posts them to its script thread to reach the page's script engine.
     */
    private void send(JSMessage message) {
        JSReceiver receiver;
        synchronized (this) {
            mSent.add(message);
            receiver = mReceiver;
        }
        if (receiver != null) {
            receiver.onMessage(message);
        }
    }

    /**
     * A page's call of a registered module method: module and method by name, arguments as the page
     * passes them (a String where a JSCallback is declared is the page's callback id).
     */
    public Object callModuleMethod(String instanceId, String moduleName, String methodName, Object... args) {
        WXSDKInstance instance = WXSDKManager.getInstance().getSDKInstance(instanceId);
        if (instance == null) {
            throw new IllegalArgumentException("no live instance " + instanceId);
        }
        WXModule module = instance.getModule(moduleName);
        if (module == null) {
            throw new IllegalArgumentException("module not registered: " + moduleName);
        }
        return MethodInvoker.invokeByName(module, methodName, instanceId, args);
    }

    /** A page's call of a component's @JSMethod, the component found by its ref. */
    public Object callComponentMethod(String instanceId, String ref, String methodName, Object... args) {
        WXComponent component = WXSDKManager.getInstance().getWXRenderManager().getWXComponent(instanceId, ref);
        if (component == null) {
            throw new IllegalArgumentException("no component " + ref + " in instance " + instanceId);
        }
        return MethodInvoker.invokeByName(component, methodName, instanceId, args);
    }
}

// Stand-in for Apache Weex's org.apache.weex.ui.WXRenderManager: the components of each instance,
// found by their ref.
package org.apache.weex.ui;

import org.apache.weex.ui.component.WXComponent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WXRenderManager {
    private final Map<String, Map<String, WXComponent>> mComponents = new LinkedHashMap<>();

    public synchronized WXComponent getWXComponent(String instanceId, String ref) {
        Map<String, WXComponent> byRef = mComponents.get(instanceId);
        return byRef == null || ref == null ? null : byRef.get(ref);
    }

    public synchronized void registerComponent(String instanceId, String ref, WXComponent component) {
        if (instanceId == null || ref == null) {
            return;
        }
        Map<String, WXComponent> byRef = mComponents.get(instanceId);
        if (byRef == null) {
            byRef = new LinkedHashMap<>();
            mComponents.put(instanceId, byRef);
        }
        byRef.put(ref, component);
    }

    public synchronized void unregisterComponent(String instanceId, String ref) {
        Map<String, WXComponent> byRef = mComponents.get(instanceId);
        if (byRef != null && ref != null) {
            byRef.remove(ref);
        }
    }

    public synchronized List<WXComponent> getComponents(String instanceId) {
        Map<String, WXComponent> byRef = mComponents.get(instanceId);
        return byRef == null ? new ArrayList<WXComponent>() : new ArrayList<>(byRef.values());
    }

    public synchronized void removeInstance(String instanceId) {
        mComponents.remove(instanceId);
    }
}

// Stand-in for Apache Weex's org.apache.weex.ui.action.BasicComponentData: a component's ref, type,
// parent ref, attributes, styles and events as the page declares them.
package org.apache.weex.ui.action;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BasicComponentData {
    public String mRef;
    public String mComponentType;
    public String mParentRef;
    /**
     * Weex keeps attributes, styles and events as WXAttr, WXStyle and WXEvent objects; this stub
     * uses plain HashMaps and a HashSet.
     */
    private final Map<String, Object> mAttributes = new HashMap<>();
    private final Map<String, Object> mStyles = new HashMap<>();
    private final Set<String> mEvents = new HashSet<>();

    public BasicComponentData(String ref, String componentType, String parentRef) {
        this.mRef = ref;
        this.mComponentType = componentType;
        this.mParentRef = parentRef;
    }

    public Map<String, Object> getAttrs() {
        return mAttributes;
    }

    public Map<String, Object> getStyles() {
        return mStyles;
    }

    public Set<String> getEvents() {
        return mEvents;
    }

    public void addAttr(Map<String, Object> attrs) {
        if (attrs != null) {
            mAttributes.putAll(attrs);
        }
    }

    public void addStyle(Map<String, Object> styles) {
        if (styles != null) {
            mStyles.putAll(styles);
        }
    }

    public void addEvent(Set<String> events) {
        if (events != null) {
            mEvents.addAll(events);
        }
    }
}

// Stand-in for Apache Weex's org.apache.weex.ui.component.basic.WXBasicComponent: a component's
// declared data (ref, type, attributes, styles).
package org.apache.weex.ui.component.basic;

import android.view.View;

import org.apache.weex.ui.action.BasicComponentData;

import java.util.Map;

public abstract class WXBasicComponent<T extends View> {
    private BasicComponentData mBasicComponentData;

    public WXBasicComponent(BasicComponentData basicComponentData) {
        this.mBasicComponentData = basicComponentData;
    }

    public BasicComponentData getBasicComponentData() {
        return mBasicComponentData;
    }

    public final String getRef() {
        return mBasicComponentData == null ? null : mBasicComponentData.mRef;
    }

    public String getComponentType() {
        return mBasicComponentData == null ? null : mBasicComponentData.mComponentType;
    }

    public Map<String, Object> getAttrs() {
        return mBasicComponentData.getAttrs();
    }

    public Map<String, Object> getStyles() {
        return mBasicComponentData.getStyles();
    }
}

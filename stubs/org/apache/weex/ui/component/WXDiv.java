// Stand-in for Apache Weex's org.apache.weex.ui.component.WXDiv: the plain container component.
package org.apache.weex.ui.component;

import android.content.Context;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.view.WXFrameLayout;

public class WXDiv extends WXVContainer<WXFrameLayout> {
    public WXDiv(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    protected WXFrameLayout initComponentHostView(Context context) {
        return new WXFrameLayout(context);
    }
}

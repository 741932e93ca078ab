// Stand-in for Apache Weex's org.apache.weex.ui.view.WXFrameLayout: the host view of a div and of a page's root.
package org.apache.weex.ui.view;

import android.content.Context;
import android.widget.FrameLayout;

public class WXFrameLayout extends FrameLayout {
    public WXFrameLayout(Context context) {
        super(context);
    }
}

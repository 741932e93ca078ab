// Stand-in for Apache Weex's org.apache.weex.ui.view.refresh.wrapper.BounceScrollerView: the host
// view of a scroller, wrapping the scroll view that holds the content.
package org.apache.weex.ui.view.refresh.wrapper;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ScrollView;

public class BounceScrollerView extends FrameLayout {
    private final ScrollView mInnerView;

    public BounceScrollerView(Context context) {
        super(context);
        mInnerView = new ScrollView(context);
        addView(mInnerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ScrollView getInnerView() {
        return mInnerView;
    }
}

// Stand-in for the PullToRefresh extra com.handmark.pulltorefresh.library.PullToRefreshJazzyListView:
// the pull-to-refresh layout hosting a JazzyListView (a ListView that animates rows coming in).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

import com.twotoasters.jazzylistview.JazzyListView;

public class PullToRefreshJazzyListView extends PullToRefreshAdapterViewBase<JazzyListView> {

    public PullToRefreshJazzyListView(Context context) {
        super(context);
    }

    public PullToRefreshJazzyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected JazzyListView createRefreshableView(Context context, AttributeSet attrs) {
        JazzyListView listView = new JazzyListView(context);
        listView.setId(android.R.id.list);
        return listView;
    }
}

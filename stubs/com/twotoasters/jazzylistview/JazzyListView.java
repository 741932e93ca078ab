// Stand-in for twotoasters' JazzyListView com.twotoasters.jazzylistview.JazzyListView:
// a ListView that plays its JazzyEffect on each row scrolling into view (optionally only on rows
// not shown before), and still passes scroll events to the listener the app sets.
package com.twotoasters.jazzylistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

public class JazzyListView extends ListView {

    private JazzyEffect effect;
    private boolean onlyAnimateNewItems;
    private OnScrollListener appScrollListener;
    private int firstVisible = -1;
    private int lastVisible = -1;
    private int maxAnimatedPosition = -1;

    public JazzyListView(Context context) {
        this(context, null);
    }

    public JazzyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (appScrollListener != null) {
                    appScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Rows are animated on every onScroll call after the first, whatever the scroll
                // state, so rows brought in by setSelection or a data change animate as well;
                // JazzyListView itself animates only while the user is touch-scrolling or
                // flinging.
                animateNewRows(firstVisibleItem, firstVisibleItem + visibleItemCount - 1);
                if (appScrollListener != null) {
                    appScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    public void setTransitionEffect(JazzyEffect effect) {
        this.effect = effect;
    }

    public void setShouldOnlyAnimateNewItems(boolean onlyNew) {
        this.onlyAnimateNewItems = onlyNew;
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        appScrollListener = listener;
    }

    private void animateNewRows(int first, int last) {
        boolean firstPass = firstVisible < 0;
        if (effect != null && !firstPass && getChildCount() > 0) {
            if (first < firstVisible) {
                for (int position = first; position < firstVisible; position++) {
                    animateRow(position, -1);
                }
            }
            if (last > lastVisible) {
                for (int position = lastVisible + 1; position <= last; position++) {
                    animateRow(position, 1);
                }
            }
        }
        firstVisible = first;
        lastVisible = last;
        if (firstPass) {
            maxAnimatedPosition = Math.max(maxAnimatedPosition, last);
        }
    }

    private void animateRow(int position, int direction) {
        if (onlyAnimateNewItems && position <= maxAnimatedPosition) {
            return;
        }
        android.view.View item = getChildAt(position - getFirstVisiblePosition());
        if (item != null) {
            effect.animateIn(item, direction);
        }
        maxAnimatedPosition = Math.max(maxAnimatedPosition, position);
    }
}

/*
 * Lets a list show every row inside a scrolling parent in two ways. onMeasure always measures at
 * full content height. setListViewHeightBasedOnChildren measures each adapter row itself and
 * writes the total into the layout params. Call the latter after the adapter is set or its data
 * changes; it does nothing without an adapter.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that lays out all its rows at once, for use inside a ScrollView: it measures itself
 * as tall as all its rows instead of scrolling them.
 */
public class MyFixedListView extends ListView {

    public MyFixedListView(Context context) {
        this(context, null);
    }

    public MyFixedListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyFixedListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size that fits beside a MeasureSpec's mode bits; AT_MOST lets ListView sum
        // all row heights up to it.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * Sets the list's height to the sum of its rows and dividers, for lists placed inside a
     * scrolling parent.
     */
    public void setListViewHeightBasedOnChildren() {
        ListAdapter adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        // Before the first layout getWidth() is 0, so the screen width serves as the bound.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Asks the adapter for a fresh row view at each position, passing no recycled view, so
            // each row is measured as new.
            View item = adapter.getView(i, null, this);
            if (item.getLayoutParams() == null) {
                // Rows returned without layout params get match-parent width and wrap-content
                // height, so they measure as they would in the list.
                item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // UNSPECIFIED height lets each row take its natural height.
            item.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        // Rows, plus one divider between each pair, plus padding: 3 rows of 100px, 2px dividers
        // and 10px top and bottom padding give 300 + 4 + 20 = 324.
        params.height = totalHeight + getDividerHeight() * Math.max(0, adapter.getCount() - 1)
                + getPaddingTop() + getPaddingBottom();
        setLayoutParams(params);
    }
}

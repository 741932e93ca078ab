/*
 * Every data change creates one child per adapter item, laid out in a row from the left padding
 * and shifted by the scroll offset in scrollXPos, with no use of View scrolling. A GestureDetector
 * fed from dispatchTouchEvent turns drags into direct offset changes and flings into a Scroller
 * animation that computeScroll steps each frame. Every change of offset lays out all children
 * again, and taps are hit-tested against their bounds and reported through performItemClick.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * 横向列表。Shows its adapter's rows side by side, scrolled by dragging or flinging; a tap on a row
 * goes to the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /**
     * Horizontal offset in pixels, held within 0..maxScroll() by scrollToX.
     */
    private int scrollXPos = 0;
    /**
     * The sum of child widths from the last layout; maxScroll reads it, so it is 0 until the first
     * layout.
     */
    private int contentWidth = 0;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    /**
     * Any adapter change, invalidation included, rebuilds every child from scratch.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops a running fling, so the finger takes over from the current
                // offset.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the last x minus the current x, so moving the finger left gives a
                // positive distance and raises the offset.
                scrollToX(scrollXPos + (int) distanceX);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated because content moves against the finger, and the
                // 0..maxScroll bounds keep the fling inside the content; e.g. a leftward fling at
                // -2000 px/s starts the scroller at +2000.
                scroller.fling(scrollXPos, 0, (int) -velocityX, 0, 0, maxScroll(), 0, 0);
                // Starts the frame loop that computeScroll keeps going.
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Children were added one per item in adapter order, so the child index is also
                // the adapter position.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()
                            && e.getY() >= child.getTop() && e.getY() < child.getBottom()) {
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            // The old adapter is unregistered so its later changes no longer rebuild this view.
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // A new adapter always starts at the left end.
        scrollXPos = 0;
        rebuild();
    }

    private void rebuild() {
        removeAllViewsInLayout();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                // No view is passed for reuse, so each rebuild asks the adapter for a fresh view
                // for every item.
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    // An item without layout params gets wrap_content width and match_parent
                    // height.
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                // Adding in layout avoids a layout request per child; the single requestLayout
                // below covers all of them.
                addViewInLayout(child, -1, params, true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
        if (position >= 0 && position < getChildCount()) {
            // The item's left plus the current offset, minus the padding, is its position in the
            // content; e.g. left 150, offset 100 and padding 10 give 240, which scrollToX then
            // clamps.
            scrollToX(getChildAt(position).getLeft() + scrollXPos - getPaddingLeft());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Children get this view's height less vertical padding, either exactly or as an upper
        // bound, or no limit when the parent sets none.
        int childHeightSpec = heightMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom(),
                heightMode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            // Only a fixed positive pixel width is enforced; wrap_content and match_parent are
            // negative constants, so those children take their natural width.
            int childWidthSpec = params != null && params.width > 0
                    ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, childHeightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // Unless the parent fixes it, the height is the tallest child plus padding, then capped by
        // any AT_MOST limit.
        int height = heightMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec)
                : maxHeight + getPaddingTop() + getPaddingBottom();
        if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Every child is laid out, including those off screen, starting at the left padding moved
        // left by the offset.
        int x = getPaddingLeft() - scrollXPos;
        contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            child.layout(x, getPaddingTop(), x + w, getPaddingTop() + child.getMeasuredHeight());
            x += w;
            contentWidth += w;
        }
    }

    private int maxScroll() {
        // e.g. five 200px items in a 600px view with 20px padding on each side give 1000 - 560 =
        // 440; content narrower than the view gives 0.
        return Math.max(0, contentWidth - (getWidth() - getPaddingLeft() - getPaddingRight()));
    }

    private void scrollToX(int x) {
        int clamped = Math.max(0, Math.min(x, maxScroll()));
        // When the clamped offset is unchanged there is no layout pass, e.g. while dragging
        // further past an edge.
        if (clamped != scrollXPos) {
            scrollXPos = clamped;
            requestLayout();
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Each frame applies the Scroller's position and asks for another frame until the
            // fling is over.
            scrollToX(scroller.getCurrX());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children see the event first; the detector also always sees it, so a drag that starts on
        // a clickable child still scrolls the row.
        boolean handled = super.dispatchTouchEvent(ev);
        // Returning true when either side handled the event keeps the gesture's later events
        // coming to this view.
        return gestureDetector.onTouchEvent(ev) || handled;
    }
}

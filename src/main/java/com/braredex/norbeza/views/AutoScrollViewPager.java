/*
 * Pages itself through a main-looper Handler that, on each SCROLL_WHAT message, moves one page and
 * schedules the next message after interval. sendScrollMessage always removes the pending message
 * first, so at most one is queued however often a start method is called. Touch events pause and
 * restart the paging through the same stop and start calls. Detaching from the window drops the
 * queued message but keeps isAutoScroll, so attaching again resumes the paging.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自动轮播的ViewPager。After startAutoScroll it moves to the next page every interval milliseconds
 * (wrapping to the first page at the end of a finite adapter) until stopAutoScroll. While the user
 * touches it the automatic paging pauses, and resumes when the finger is lifted.
 */
public class AutoScrollViewPager extends ViewPager {

    public static final int DEFAULT_INTERVAL = 1500;
    private static final int SCROLL_WHAT = 0;

    private long interval = DEFAULT_INTERVAL;
    private boolean isAutoScroll = false;
    /**
     * Set only when a touch paused the paging, so lifting the finger restarts it only if it was
     * running before the touch.
     */
    private boolean isStoppedByTouch = false;
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SCROLL_WHAT) {
                scrollOnce();
                // Rescheduling here keeps the loop going; it continues even when scrollOnce does
                // nothing.
                sendScrollMessage(interval);
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts paging every interval milliseconds. */
    public void startAutoScroll() {
        isAutoScroll = true;
        sendScrollMessage(interval);
    }

    /** Starts paging, the first move after delayTimeInMills. */
    public void startAutoScroll(int delayTimeInMills) {
        isAutoScroll = true;
        sendScrollMessage(delayTimeInMills);
    }

    public void stopAutoScroll() {
        isAutoScroll = false;
        // Removing the queued message is what stops the loop; clearing the flag alone would not.
        handler.removeMessages(SCROLL_WHAT);
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public boolean isAutoScroll() {
        return isAutoScroll;
    }

    private void sendScrollMessage(long delayTimeInMills) {
        handler.removeMessages(SCROLL_WHAT);
        handler.sendEmptyMessageDelayed(SCROLL_WHAT, delayTimeInMills);
    }

    /** Moves one page on, back to the first page after the last one. */
    public void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count;
        // With no adapter, or with only one page, there is nothing to move to.
        if (adapter == null || (count = adapter.getCount()) <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        if (next >= count) {
            // The jump back to page 0 is made without animation, so it does not slide backwards
            // through every page.
            setCurrentItem(0, false);
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && isAutoScroll) {
            isStoppedByTouch = true;
            stopAutoScroll();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && isStoppedByTouch) {
            isStoppedByTouch = false;
            // Restarting waits a full interval before the next move.
            startAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeMessages(SCROLL_WHAT);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isAutoScroll) {
            sendScrollMessage(interval);
        }
    }
}

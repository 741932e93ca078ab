/*
 * Detects the end of scrolling by debouncing. Every scroll change cancels and re-posts stopCheck,
 * so it runs only once the position has stayed the same for STOP_DELAY milliseconds. It then tells
 * the callback whether the content can still scroll further down.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its StopCall when scrolling has come to a stop, and whether it stopped at
 * the bottom of its content.
 */
public class MyScrollView extends ScrollView {

    /** Time without a scroll change after which the scroll counts as stopped. */
    private static final int STOP_DELAY = 100;

    private StopCall callback;
    private final Runnable stopCheck = new Runnable() {
        @Override
        public void run() {
            if (callback != null) {
                // canScrollVertically(1) is false when no more content lies below, that is, at the
                // bottom.
                callback.stopSlide(!canScrollVertically(1));
            }
        }
    };

    public MyScrollView(Context context) {
        this(context, null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(StopCall callback) {
        this.callback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Removing first keeps a single pending check and restarts the wait on every change.
        removeCallbacks(stopCheck);
        postDelayed(stopCheck, STOP_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a pending check so the callback never fires after the view has left the window.
        removeCallbacks(stopCheck);
        super.onDetachedFromWindow();
    }

    public interface StopCall {
        /**
         * @param isBottom true when the content is scrolled to its end
         */
        void stopSlide(boolean isBottom);
    }
}

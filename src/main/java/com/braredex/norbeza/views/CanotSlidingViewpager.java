/*
 * Blocks swiping by making both touch hooks return false while scrollble is false, so the pager
 * neither intercepts nor handles drags; it can be swiped by default.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能滑动的ViewPager。With setScrollble(false) the user cannot swipe between pages; pages change only through setCurrentItem.
 */
public class CanotSlidingViewpager extends ViewPager {

    private boolean scrollble = true;

    public CanotSlidingViewpager(Context context) {
        super(context);
    }

    public CanotSlidingViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollble(boolean scrollble) {
        this.scrollble = scrollble;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets the touch go on to the child pages, so taps on them still work.
        return scrollble && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollble && super.onTouchEvent(ev);
    }
}

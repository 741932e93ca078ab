/*
 * Blocks swiping by refusing touch handling while the flag is off.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be turned off with setPagingEnabled(false); pages then change only through setCurrentItem.
 */
public class MyViewPager extends ViewPager {

    /**
     * Starts true, so the pager swipes like a plain ViewPager until it is turned off.
     */
    private boolean pagingEnabled = true;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While paging is off, returning false leaves every touch with the child pages.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While paging is off, super never sees the drag, so no page scroll begins.
        return pagingEnabled && super.onTouchEvent(ev);
    }
}

/*
 * Both ViewPager touch entry points are wrapped in a catch for IllegalArgumentException, and any
 * event that throws it is reported as not handled.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager for zoomable pictures: a pinch inside a page can hand the pager a pointer index it no
 * longer tracks, which ViewPager reports with an IllegalArgumentException; such events are dropped
 * instead of crashing the viewer.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false means the pager does not take the gesture, so the page's own view
            // keeps getting the events.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // The event is reported as not consumed; exceptions of any other type still propagate.
            return false;
        }
    }
}

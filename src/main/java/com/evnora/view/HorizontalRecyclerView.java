/*
 * Keeps a parent, such as a pager, from taking gestures that move mostly sideways, so the list can
 * scroll horizontally inside it. On finger down, the parent is told not to intercept. On each
 * move, the horizontal and vertical distances from the previous raw screen position decide, with
 * ties counting as horizontal. Every event then goes on to normal RecyclerView dispatch.
 */
package com.evnora.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalRecyclerView extends RecyclerView {

    //上一次触摸的位置
    int lastX = 0;
    /**
     * These hold the raw screen coordinates of the previous move event and are updated only on
     * ACTION_MOVE.
     */
    int lastY = 0;

    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        switch (ev.getAction()) {
            //按下事件不允许Viewpage拦截
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            //移动时根据方向决定是否允许父控件拦截
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(x - lastX) >= Math.abs(y - lastY)) { //触摸横向移动时ViewPage不拦截
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                lastX = x;
                lastY = y;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}

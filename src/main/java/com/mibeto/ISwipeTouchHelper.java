/*
 * Touch-helper contract: child append and change callbacks, touch interception and handling, cover
 * idleness query, cover removal by reason.
 */
package com.mibeto;

import android.view.MotionEvent;

public interface ISwipeTouchHelper {
    void onChildAppend();
    void onChildChanged();
    boolean onInterceptTouchEvent(MotionEvent event);
    boolean onTouchEvent(MotionEvent event);
    boolean isCoverIdle();
    void removeCover(int reason);
}

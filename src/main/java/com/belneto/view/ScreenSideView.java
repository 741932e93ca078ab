/*
 * Drives the clear-screen gesture. onInterceptTouchEvent claims a drag once the finger passes the
 * touch slop along the clear axis, and onTouchEvent clamps the moving offset between 0 and the
 * full width or height, signed by the clear side. On release, settle animates the offset to one
 * end. setOffset is the only place the offset changes and forwards it on x or y to the
 * PositionCallback; the listener hears clear or restore only when the settled state flips.
 * Changing the clear side during a drag changes the axis and sign mid-gesture.
 */
package com.belneto.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.belneto.ClearEventListener;
import com.belneto.ClearScreenTypes;
import com.belneto.PositionCallback;
import com.belneto.ClearSideView;

/**
 * 清屏层。A full-size layer that lets the user swipe the managed views off the screen towards the
 * clear side and back: while dragging it reports the offset, and on release it finishes the move
 * (past a third of the way it clears, otherwise it springs back) and reports clear or restore.
 */
public class ScreenSideView extends FrameLayout implements ClearSideView {

    /**
     * Length in milliseconds of the animation that finishes each drag.
     */
    private static final long SETTLE_DURATION = 200;

    private ClearScreenTypes.ClearSide clearSide = ClearScreenTypes.ClearSide.RIGHT;
    private PositionCallback positionCallback;
    private ClearEventListener clearEvent;
    /**
     * Distance in pixels a finger must travel before a move counts as a drag, scaled for the
     * screen density.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;
    /**
     * Settled state after the last release; settle compares against it, so the listener fires only
     * on a change.
     */
    private boolean cleared;
    /** Current offset along the clear axis, 0 when shown. */
    private int offset;
    /**
     * Offset when the current drag began; move events add the finger's travel to it, so a drag
     * from the cleared state continues from the cleared position.
     */
    private int startOffset;
    private ValueAnimator animator;

    public ScreenSideView(Context context) {
        this(context, null);
    }

    public ScreenSideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScreenSideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setClearSide(ClearScreenTypes.ClearSide side) {
        this.clearSide = side;
    }

    @Override
    public void setIPositionCallBack(PositionCallback callBack) {
        this.positionCallback = callBack;
    }

    @Override
    public void setIClearEvent(ClearEventListener clearEvent) {
        this.clearEvent = clearEvent;
    }

    private boolean horizontal() {
        return clearSide == ClearScreenTypes.ClearSide.LEFT || clearSide == ClearScreenTypes.ClearSide.RIGHT;
    }

    /** +1 when clearing moves views to the right or down, -1 to the left or up. */
    private int direction() {
        // For example, LEFT gives -1, so a fully cleared offset is minus the width.
        return clearSide == ClearScreenTypes.ClearSide.RIGHT || clearSide == ClearScreenTypes.ClearSide.BOTTOM ? 1 : -1;
    }

    private int extent() {
        return horizontal() ? getWidth() : getHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Travel along the clear axis and across it; a drag is claimed only when the
                // along-axis travel exceeds both the slop and the cross travel, which leaves
                // perpendicular scrolls to children.
                float main = horizontal() ? ev.getX() - downX : ev.getY() - downY;
                float cross = horizontal() ? ev.getY() - downY : ev.getX() - downX;
                if (Math.abs(main) > touchSlop && Math.abs(main) > Math.abs(cross)) {
                    dragging = true;
                    // The start offset is recorded here because, for an intercepted gesture,
                    // onTouchEvent never sees the down event.
                    startOffset = offset;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // This branch is reached when no child took the down event, so this view records
                // the start point itself.
                startOffset = offset;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float delta = horizontal() ? event.getX() - downX : event.getY() - downY;
                int target = startOffset + (int) delta;
                // Offsets stay between shown (0) and fully cleared (extent towards the clear side).
                int limit = extent() * direction();
                // With clear side RIGHT and width 1080, limit is 1080 and a target of 1200 becomes
                // 1080; with LEFT, limit is -1080 and a target of 50 becomes 0.
                target = direction() > 0 ? Math.max(0, Math.min(limit, target)) : Math.min(0, Math.max(limit, target));
                setOffset(target);
                // Any move counts as a drag here, so even a tiny one settles on release.
                dragging = true;
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    settle();
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void settle() {
        final boolean clear;
        if (cleared) {
            // A cleared layer returns only when dragged back past a third of the way. With width
            // 900, it stays cleared while |offset| > 600, and a shown layer clears once |offset| >
            // 300 (integer division).
            clear = Math.abs(offset) > extent() * 2 / 3;
        } else {
            clear = Math.abs(offset) > extent() / 3;
        }
        int end = clear ? extent() * direction() : 0;
        // Cancelling an unfinished settle keeps two animators from fighting over the offset.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, end);
        animator.setDuration(SETTLE_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((int) animation.getAnimatedValue());
            }
        });
        animator.start();
        // The listener is told at release, while the animation is still running.
        if (clear != cleared) {
            cleared = clear;
            if (clearEvent != null) {
                if (clear) {
                    clearEvent.onClear();
                } else {
                    clearEvent.onRestore();
                }
            }
        }
    }

    /**
     * The offset is reported on one axis only, with 0 for the other coordinate; a missing callback
     * just stores it.
     */
    private void setOffset(int value) {
        offset = value;
        if (positionCallback != null) {
            if (horizontal()) {
                positionCallback.onPositionChanged(value, 0);
            } else {
                positionCallback.onPositionChanged(0, value);
            }
        }
    }
}

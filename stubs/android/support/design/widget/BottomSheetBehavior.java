// Stand-in for Google's android.support.design.widget.BottomSheetBehavior: makes a view a sheet that rises from the
// bottom of its parent: expanded (all of it shown), collapsed (peekHeight shown) or hidden
// (slid off, if hideable). It moves the sheet by translationY, settles it with an animation,
// lets it be dragged by touch, and tells its BottomSheetCallback of slides and state changes.
package android.support.design.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Unlike the library class, this one does not extend CoordinatorLayout.Behavior and never sees
 * nested scrolling; it moves the sheet by translationY and reads touches through the view's own
 * listener.
 */
public class BottomSheetBehavior<V extends View> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public static final int STATE_HALF_EXPANDED = 6;
    public static final int PEEK_HEIGHT_AUTO = -1;

    private static final Map<View, BottomSheetBehavior<?>> BEHAVIORS = new WeakHashMap<>();

    /** Hears the sheet move (slideOffset -1 hidden, 0 collapsed, 1 expanded) and settle. */
    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }

    private V mView;
    private int mState = STATE_COLLAPSED;
    private int mPeekHeight = PEEK_HEIGHT_AUTO;
    private boolean mHideable;
    private boolean mSkipCollapsed;
    private BottomSheetCallback mCallback;
    private ValueAnimator mAnimator;
    private VelocityTracker mVelocity;
    private float mDownRawY;
    private float mDownTranslation;
    private boolean mDragging;

    public BottomSheetBehavior() {
    }

    /**
     * Ignores the XML attributes, unlike the library, which reads peek height, hideable and
     * skip-collapsed from them.
     */
    public BottomSheetBehavior(Context context, AttributeSet attrs) {
    }

    /** The behaviour of a sheet view; one is attached to the view the first time it is asked for. */
    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        // Only a null view is refused here. The library also throws when the view's layout params
        // are not CoordinatorLayout's or carry no BottomSheetBehavior, and it never creates a
        // behaviour on demand.
        if (view == null) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        BottomSheetBehavior<V> behavior = (BottomSheetBehavior<V>) BEHAVIORS.get(view);
        if (behavior == null) {
            behavior = new BottomSheetBehavior<>();
            behavior.attach(view);
            BEHAVIORS.put(view, behavior);
        }
        return behavior;
    }

    private void attach(V view) {
        mView = view;
        view.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (mAnimator == null && !mDragging && mState != STATE_DRAGGING && mState != STATE_SETTLING) {
                v.setTranslationY(translationFor(mState));
            }
        });
        // This replaces any OnTouchListener already set on the sheet; the library takes touches
        // through the CoordinatorLayout and leaves the view's listener alone.
        view.setOnTouchListener(this::onTouch);
    }

    // ---- settings ----

    public void setPeekHeight(int peekHeight) {
        mPeekHeight = peekHeight;
        if (mState == STATE_COLLAPSED && isLaidOut()) {
            mView.setTranslationY(translationFor(STATE_COLLAPSED));
        }
    }

    public int getPeekHeight() {
        return mPeekHeight;
    }

    public void setHideable(boolean hideable) {
        mHideable = hideable;
        if (!hideable && mState == STATE_HIDDEN) {
            setState(STATE_COLLAPSED);
        }
    }

    public boolean isHideable() {
        return mHideable;
    }

    public void setSkipCollapsed(boolean skipCollapsed) {
        mSkipCollapsed = skipCollapsed;
    }

    public boolean getSkipCollapsed() {
        return mSkipCollapsed;
    }

    @Deprecated
    public void setBottomSheetCallback(BottomSheetCallback callback) {
        mCallback = callback;
    }

    public int getState() {
        return mState;
    }

    /** Moves the sheet to a resting state: at once before the first layout, animated after it. */
    public void setState(int state) {
        if (state == STATE_DRAGGING || state == STATE_SETTLING) {
            throw new IllegalArgumentException("STATE_" + (state == STATE_DRAGGING ? "DRAGGING" : "SETTLING")
                    + " should not be set externally.");
        }
        if (state == STATE_HIDDEN && !mHideable) {
            return;
        }
        // Half-expanded is turned into expanded, unlike the library, which can rest the sheet at a
        // middle height when fitToContents is off.
        if (state == STATE_HALF_EXPANDED) {
            state = STATE_EXPANDED;
        }
        if (state == mState) {
            return;
        }
        if (mView == null || !isLaidOut()) {
            mState = state;
            return;
        }
        settle(state);
    }

    // ---- geometry ----

    private boolean isLaidOut() {
        return mView != null && mView.isLaidOut() && mView.getParent() instanceof View;
    }

    private int parentHeight() {
        ViewParent parent = mView.getParent();
        return parent instanceof View ? ((View) parent).getHeight() : mView.getHeight();
    }

    private int peek() {
        int parentHeight = parentHeight();
        if (mPeekHeight == PEEK_HEIGHT_AUTO) {
            ViewParent parent = mView.getParent();
            int parentWidth = parent instanceof View ? ((View) parent).getWidth() : mView.getWidth();
            int min = (int) (64 * mView.getResources().getDisplayMetrics().density);
            return Math.max(min, parentHeight - parentWidth * 9 / 16);
        }
        return mPeekHeight;
    }

    /** The translationY that puts the sheet's top where the given state shows it. */
    private float translationFor(int state) {
        int parentHeight = parentHeight();
        int height = mView.getHeight();
        int shown;
        if (state == STATE_HIDDEN) {
            shown = 0;
        } else if (state == STATE_COLLAPSED) {
            shown = Math.min(peek(), height);
        } else {
            shown = Math.min(height, parentHeight);
        }
        return parentHeight - shown - mView.getTop();
    }

    private void dispatchSlide() {
        if (mCallback == null) {
            return;
        }
        float top = mView.getTop() + mView.getTranslationY();
        float collapsedTop = mView.getTop() + translationFor(STATE_COLLAPSED);
        float expandedTop = mView.getTop() + translationFor(STATE_EXPANDED);
        float hiddenTop = parentHeight();
        float offset;
        if (top > collapsedTop) {
            float range = hiddenTop - collapsedTop;
            offset = range <= 0 ? 0 : (collapsedTop - top) / range;
        } else {
            float range = collapsedTop - expandedTop;
            offset = range <= 0 ? 1 : (collapsedTop - top) / range;
        }
        mCallback.onSlide(mView, offset);
    }

    private void setStateInternal(int state) {
        if (mState == state) {
            return;
        }
        mState = state;
        if (mCallback != null) {
            mCallback.onStateChanged(mView, state);
        }
    }

    private void settle(final int state) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        float from = mView.getTranslationY();
        float to = translationFor(state);
        setStateInternal(STATE_SETTLING);
        final ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(Math.min(400, 150 + (long) Math.abs(to - from) / 4));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            mView.setTranslationY((Float) a.getAnimatedValue());
            dispatchSlide();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator a) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator a) {
                if (mAnimator == animator) {
                    mAnimator = null;
                }
                if (!mCancelled) {
                    setStateInternal(state);
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    // ---- dragging ----

    private boolean onTouch(View v, MotionEvent e) {
        if (mState == STATE_HIDDEN) {
            return false;
        }
        if (mVelocity == null) {
            mVelocity = VelocityTracker.obtain();
        }
        MotionEvent raw = MotionEvent.obtain(e);
        raw.setLocation(e.getRawX(), e.getRawY());
        mVelocity.addMovement(raw);
        raw.recycle();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownRawY = e.getRawY();
                mDownTranslation = v.getTranslationY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = e.getRawY() - mDownRawY;
                if (!mDragging && Math.abs(dy) > ViewConfiguration.get(v.getContext()).getScaledTouchSlop()) {
                    mDragging = true;
                    if (mAnimator != null) {
                        mAnimator.cancel();
                    }
                    setStateInternal(STATE_DRAGGING);
                }
                if (mDragging) {
                    float min = translationFor(STATE_EXPANDED);
                    float max = mHideable ? translationFor(STATE_HIDDEN) : translationFor(STATE_COLLAPSED);
                    v.setTranslationY(Math.max(min, Math.min(max, mDownTranslation + dy)));
                    dispatchSlide();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean wasDragging = mDragging;
                mDragging = false;
                mVelocity.computeCurrentVelocity(1000);
                float velocity = mVelocity.getYVelocity();
                mVelocity.recycle();
                mVelocity = null;
                if (!wasDragging) {
                    if (e.getActionMasked() == MotionEvent.ACTION_UP) {
                        v.performClick();
                    }
                    return true;
                }
                settle(restingStateFor(v.getTranslationY(), velocity));
                return true;
            }
            default:
                return true;
        }
    }

    private int restingStateFor(float translation, float velocity) {
        float expanded = translationFor(STATE_EXPANDED);
        float collapsed = translationFor(STATE_COLLAPSED);
        float hidden = translationFor(STATE_HIDDEN);
        float fling = 1000 * mView.getResources().getDisplayMetrics().density;
        if (mHideable && (translation > collapsed + (hidden - collapsed) / 2 || velocity > fling && translation > collapsed)) {
            return STATE_HIDDEN;
        }
        if (velocity < -fling) {
            return STATE_EXPANDED;
        }
        if (velocity > fling) {
            return mSkipCollapsed && mHideable ? STATE_HIDDEN : STATE_COLLAPSED;
        }
        if (mSkipCollapsed) {
            return STATE_EXPANDED;
        }
        return Math.abs(translation - expanded) < Math.abs(translation - collapsed) ? STATE_EXPANDED : STATE_COLLAPSED;
    }
}

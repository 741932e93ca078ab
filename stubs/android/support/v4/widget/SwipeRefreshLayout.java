// Stand-in for Google's android.support.v4.widget.SwipeRefreshLayout: wraps one scrollable child;
// pulling down past a threshold while the child is at its top starts a refresh: a spinner shows
// at the top and the OnRefreshListener is told, until setRefreshing(false).
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * Imitates the support library's pull-to-refresh container, using a plain indeterminate
 * ProgressBar as its spinner and supporting no nested scrolling.
 */
public class SwipeRefreshLayout extends ViewGroup {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private final ProgressBar mSpinner;
    private final int mSpinnerSize;
    private final int mTriggerDistance;
    private final int mTouchSlop;
    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private boolean mBeingDragged;
    private float mDownY;
    private float mPull;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mSpinnerSize = (int) (40 * density);
        mTriggerDistance = (int) (64 * density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mSpinner = new ProgressBar(context);
        mSpinner.setIndeterminate(true);
        mSpinner.setVisibility(GONE);
        addView(mSpinner, new LayoutParams(mSpinnerSize, mSpinnerSize));
        setChildrenDrawingOrderEnabled(true);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /** Shows or hides the spinner; set by code it does not call the listener. */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        // The spinner jumps straight to its place or vanishes at once, unlike the library, which
        // animates it in and back out.
        mPull = refreshing ? mTriggerDistance : 0;
        mSpinner.setVisibility(refreshing ? VISIBLE : GONE);
        requestLayout();
    }

    private View target() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mSpinner) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        int spinner = indexOfChild(mSpinner);
        if (i == childCount - 1) {
            return spinner;
        }
        return i >= spinner ? i + 1 : i;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        View target = target();
        if (target != null) {
            target.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        mSpinner.measure(MeasureSpec.makeMeasureSpec(mSpinnerSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mSpinnerSize, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View target = target();
        if (target != null) {
            target.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + target.getMeasuredWidth(),
                    getPaddingTop() + target.getMeasuredHeight());
        }
        int left = (getMeasuredWidth() - mSpinnerSize) / 2;
        int top = (int) Math.min(mPull, mTriggerDistance * 1.5f) - mSpinnerSize + getPaddingTop();
        mSpinner.layout(left, top, left + mSpinnerSize, top + mSpinnerSize);
    }

    private boolean canChildScrollUp() {
        View target = target();
        return target != null && target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || canChildScrollUp()) {
            return false;
        }
        // Only the first pointer is tracked; the library also follows the active pointer id
        // through ACTION_POINTER_DOWN and ACTION_POINTER_UP, which this stub ignores.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mBeingDragged && ev.getY() - mDownY > mTouchSlop) {
                    mBeingDragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                break;
            default:
                break;
        }
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                mPull = Math.max(0, (ev.getY() - mDownY) * 0.5f);
                mSpinner.setVisibility(mPull > 0 ? VISIBLE : GONE);
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && mPull >= mTriggerDistance) {
                    setRefreshing(true);
                    if (mListener != null) {
                        mListener.onRefresh();
                    }
                } else {
                    // A short or cancelled pull snaps the spinner away at once, where the library
                    // animates it back to its start.
                    setRefreshing(false);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        // A child that can still scroll up keeps the gesture; otherwise the pull stays ours to take.
        View target = target();
        if (target == null || target.canScrollVertically(-1)) {
            super.requestDisallowInterceptTouchEvent(disallow);
        }
    }
}

// Stand-in for Google's android.support.v7.widget.RecyclerView: a ViewGroup that asks its Adapter for one
// ViewHolder per item, binds them, and has its LayoutManager place them in a list, grid or
// staggered lanes; it scrolls its content by drag, fling and scrollToPosition, applies
// ItemDecoration offsets and drawing, and rebinds items on the adapter's notify* calls.
// Every item is created and laid out (off-screen items stay attached); unused holders are pooled.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private final ArrayList<ItemDecoration> mDecorations = new ArrayList<>();
    private final ArrayList<OnScrollListener> mScrollListeners = new ArrayList<>();
    private OnScrollListener mScrollListener;
    private final ArrayList<ViewHolder> mHolders = new ArrayList<>();
    private RecycledViewPool mPool = new RecycledViewPool();
    private final Map<Integer, List<Object>> mChanged = new HashMap<>();
    private final State mState = new State();
    private final Observer mObserver = new Observer();
    private boolean mDataChanged;
    private boolean mComputingLayout;
    private boolean mHasFixedSize;
    private int mScrollOffset;
    private int mExtent;
    private int mPendingPosition = NO_POSITION;
    private int mPendingOffset;
    private int mScrollState = SCROLL_STATE_IDLE;

    private final int mTouchSlop;
    private final int mMinFling;
    private final int mMaxFling;
    private final OverScroller mScroller;
    private VelocityTracker mVelocity;
    private float mLastX;
    private float mLastY;
    private float mDownX;
    private float mDownY;
    private final Runnable mFlinger = new Runnable() {
        @Override
        public void run() {
            if (mScroller.computeScrollOffset()) {
                int target = isVertical() ? mScroller.getCurrY() : mScroller.getCurrX();
                int moved = scrollByInternal(target - mScrollOffset);
                if (moved != 0 || !mScroller.isFinished()) {
                    postOnAnimation(this);
                    return;
                }
                mScroller.abortAnimation();
            }
            setScrollState(SCROLL_STATE_IDLE);
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs go only to ViewGroup here, while the library's constructor also creates the
     * LayoutManager named in the layoutManager XML attribute.
     */
    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMinFling = vc.getScaledMinimumFlingVelocity();
        mMaxFling = vc.getScaledMaximumFlingVelocity();
        mScroller = new OverScroller(context);
    }

    // ---- adapter and layout manager ----

    public void setAdapter(Adapter adapter) {
        stopScroll();
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
            mAdapter.onDetachedFromRecyclerView(this);
        }
        for (ViewHolder holder : mHolders) {
            holder.mOwner = null;
        }
        removeAllViewsInLayout();
        mHolders.clear();
        mPool.clear();
        mChanged.clear();
        mScrollOffset = 0;
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
            adapter.onAttachedToRecyclerView(this);
        }
        mDataChanged = true;
        requestLayout();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public RecycledViewPool getRecycledViewPool() {
        return mPool;
    }

    public void setRecycledViewPool(RecycledViewPool pool) {
        mPool = pool != null ? pool : new RecycledViewPool();
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layout == mLayout) {
            return;
        }
        stopScroll();
        if (mLayout != null) {
            mLayout.mRecyclerView = null;
        }
        mLayout = layout;
        if (layout != null) {
            if (layout.mRecyclerView != null && layout.mRecyclerView != this) {
                throw new IllegalArgumentException("LayoutManager " + layout + " is already attached to a RecyclerView");
            }
            layout.mRecyclerView = this;
        }
        mScrollOffset = 0;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        // The flag is only stored and never read here; in the library, a fixed size lets adapter
        // updates skip a full requestLayout.
        mHasFixedSize = hasFixedSize;
    }

    public boolean hasFixedSize() {
        return mHasFixedSize;
    }

    public void addItemDecoration(ItemDecoration decor) {
        mDecorations.add(decor);
        setWillNotDraw(false);
        requestLayout();
        invalidate();
    }

    public void removeItemDecoration(ItemDecoration decor) {
        mDecorations.remove(decor);
        requestLayout();
        invalidate();
    }

    public int getItemDecorationCount() {
        return mDecorations.size();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        mScrollListeners.remove(listener);
    }

    public void clearOnScrollListeners() {
        mScrollListeners.clear();
    }

    @Deprecated
    public void setOnScrollListener(OnScrollListener listener) {
        mScrollListener = listener;
    }

    // ---- holders and positions ----

    public ViewHolder getChildViewHolder(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (child.getParent() != this || !(lp instanceof LayoutParams)) {
            throw new IllegalArgumentException("View " + child + " is not a direct child of " + this);
        }
        return ((LayoutParams) lp).mViewHolder;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder == null ? NO_POSITION : holder.getAdapterPosition();
    }

    public int getChildLayoutPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder == null ? NO_POSITION : holder.getLayoutPosition();
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        if (mDataChanged || position < 0 || position >= mHolders.size()) {
            return null;
        }
        return mHolders.get(position);
    }

    public ViewHolder findViewHolderForLayoutPosition(int position) {
        return position < 0 || position >= mHolders.size() ? null : mHolders.get(position);
    }

    /**
     * Brings the adapter's item list and this view's children in step, binding what changed.
     * Returns whether any item was bound.
     */
    private boolean processUpdates() {
        if (mAdapter == null || mLayout == null) {
            return false;
        }
        mComputingLayout = true;
        try {
            return bindUpdates();
        } finally {
            mComputingLayout = false;
        }
    }

    private boolean bindUpdates() {
        if (!mDataChanged) {
            boolean bound = false;
            for (Map.Entry<Integer, List<Object>> e : mChanged.entrySet()) {
                int position = e.getKey();
                if (position < mHolders.size()) {
                    mAdapter.bindViewHolder(mHolders.get(position), position, e.getValue());
                    bound = true;
                }
            }
            mChanged.clear();
            return bound;
        }
        mDataChanged = false;
        mChanged.clear();
        int count = mAdapter.getItemCount();
        ArrayList<ViewHolder> old = new ArrayList<>(mHolders);
        mHolders.clear();
        int[] types = new int[count];
        for (int p = 0; p < count; p++) {
            types[p] = mAdapter.getItemViewType(p);
            ViewHolder keep = null;
            // Holders are kept by position and view type alone, and item IDs are never consulted;
            // with stable IDs the library instead matches old holders to items by ID.
            if (p < old.size() && old.get(p) != null && old.get(p).mItemViewType == types[p]) {
                keep = old.get(p);
                old.set(p, null);
            }
            mHolders.add(keep);
        }
        for (ViewHolder unused : old) {
            if (unused != null) {
                recycle(unused);
            }
        }
        Set<View> previous = new HashSet<>();
        for (int i = 0; i < getChildCount(); i++) {
            previous.add(getChildAt(i));
        }
        // A holder is created and bound for every position, not only for those the LayoutManager
        // lays out in or near the viewport as in the library, so scrolling never recycles or
        // rebinds and onViewRecycled runs only for holders dropped here.
        for (int p = 0; p < count; p++) {
            ViewHolder holder = mHolders.get(p);
            if (holder == null) {
                holder = mPool.getRecycledView(types[p]);
                if (holder == null) {
                    holder = mAdapter.createViewHolder(this, types[p]);
                }
                mHolders.set(p, holder);
            }
            holder.mOwner = this;
            mAdapter.bindViewHolder(holder, p, Collections.emptyList());
        }
        Set<View> wanted = new HashSet<>();
        for (ViewHolder holder : mHolders) {
            wanted.add(holder.itemView);
        }
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (!wanted.contains(getChildAt(i))) {
                removeViewsInLayout(i, 1);
            }
        }
        detachAllViewsFromParent();
        for (int p = 0; p < count; p++) {
            View view = mHolders.get(p).itemView;
            LayoutParams lp = layoutParamsFor(view);
            lp.mViewHolder = mHolders.get(p);
            if (previous.contains(view)) {
                attachViewToParent(view, p, lp);
            } else {
                addViewInLayout(view, p, lp, true);
            }
        }
        invalidate();
        return true;
    }

    private void recycle(ViewHolder holder) {
        holder.mOwner = null;
        holder.mPosition = NO_POSITION;
        mAdapter.onViewRecycled(holder);
        mPool.putRecycledView(holder);
    }

    private LayoutParams layoutParamsFor(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        LayoutParams result;
        if (lp instanceof LayoutParams) {
            result = (LayoutParams) lp;
        } else if (lp instanceof MarginLayoutParams) {
            result = new LayoutParams((MarginLayoutParams) lp);
        } else if (lp != null) {
            result = new LayoutParams(lp);
        } else {
            result = mLayout.generateDefaultLayoutParams();
        }
        view.setLayoutParams(result);
        return result;
    }

    // ---- measuring and layout ----

    private boolean isVertical() {
        return mLayout == null || mLayout.mOrientation == VERTICAL;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        processUpdates();
        if (mLayout == null || mAdapter == null) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            mExtent = 0;
            return;
        }
        boolean vertical = isVertical();
        int crossSpec = vertical ? widthSpec : heightSpec;
        int mainSpec = vertical ? heightSpec : widthSpec;
        int crossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int mainPadding = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int crossMode = MeasureSpec.getMode(crossSpec);
        int crossAvail = Math.max(0, MeasureSpec.getSize(crossSpec) - crossPadding);
        int mainMode = MeasureSpec.getMode(mainSpec);
        int mainAvail = Math.max(0, MeasureSpec.getSize(mainSpec) - mainPadding);
        // All children are measured and stacked here in one pass over lanes; in the library,
        // measuring and placing belong to the LayoutManager, which handles only the views it lays
        // out.
        int lanes = Math.max(1, mLayout.mSpanCount);
        int laneSize = lanes == 1 ? crossAvail : crossAvail / lanes;
        int[] laneEnd = new int[lanes];
        int maxCross = 0;
        int rowStart = 0;
        Rect tmp = new Rect();
        mState.mItemCount = mAdapter.getItemCount();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            lp.mInsets.setEmpty();
            for (ItemDecoration decor : mDecorations) {
                tmp.setEmpty();
                decor.getItemOffsets(tmp, child, this, mState);
                lp.mInsets.left += tmp.left;
                lp.mInsets.top += tmp.top;
                lp.mInsets.right += tmp.right;
                lp.mInsets.bottom += tmp.bottom;
            }
            if (child.getVisibility() == GONE) {
                lp.mMain = lanes == 1 ? laneEnd[0] : rowStart;
                lp.mCross = 0;
                continue;
            }
            int hGaps = lp.leftMargin + lp.rightMargin + lp.mInsets.left + lp.mInsets.right;
            int vGaps = lp.topMargin + lp.bottomMargin + lp.mInsets.top + lp.mInsets.bottom;
            int crossGaps = vertical ? hGaps : vGaps;
            int mainGaps = vertical ? vGaps : hGaps;
            int crossDim = vertical ? lp.width : lp.height;
            int mainDim = vertical ? lp.height : lp.width;
            int childCross;
            if (lanes == 1) {
                childCross = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(crossAvail, crossMode), crossGaps, crossDim);
            } else {
                childCross = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(laneSize, MeasureSpec.EXACTLY), crossGaps, crossDim);
            }
            int childMain;
            if (mainDim >= 0) {
                childMain = MeasureSpec.makeMeasureSpec(mainDim, MeasureSpec.EXACTLY);
            } else if (mainDim == LayoutParams.MATCH_PARENT && mainMode != MeasureSpec.UNSPECIFIED) {
                childMain = MeasureSpec.makeMeasureSpec(Math.max(0, mainAvail - mainGaps), MeasureSpec.EXACTLY);
            } else {
                childMain = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            if (vertical) {
                child.measure(childCross, childMain);
            } else {
                child.measure(childMain, childCross);
            }
            int decoratedMain = (vertical ? child.getMeasuredHeight() : child.getMeasuredWidth()) + mainGaps;
            int decoratedCross = (vertical ? child.getMeasuredWidth() : child.getMeasuredHeight()) + crossGaps;
            int lane;
            int start;
            if (mLayout.mRowAligned) {
                lane = i % lanes;
                if (lane == 0) {
                    rowStart = max(laneEnd);
                }
                start = rowStart;
            } else {
                lane = 0;
                for (int l = 1; l < lanes; l++) {
                    if (laneEnd[l] < laneEnd[lane]) {
                        lane = l;
                    }
                }
                start = laneEnd[lane];
            }
            lp.mMain = start;
            lp.mCross = lane * laneSize;
            laneEnd[lane] = start + decoratedMain;
            maxCross = Math.max(maxCross, lp.mCross + decoratedCross);
        }
        mExtent = max(laneEnd);
        int mainSize = mainMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(mainSpec)
                : mainMode == MeasureSpec.AT_MOST ? Math.min(MeasureSpec.getSize(mainSpec), mExtent + mainPadding)
                : mExtent + mainPadding;
        int crossSize = crossMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(crossSpec)
                : crossMode == MeasureSpec.AT_MOST ? Math.min(MeasureSpec.getSize(crossSpec), maxCross + crossPadding)
                : maxCross + crossPadding;
        if (vertical) {
            setMeasuredDimension(Math.max(crossSize, getSuggestedMinimumWidth()), Math.max(mainSize, getSuggestedMinimumHeight()));
        } else {
            setMeasuredDimension(Math.max(mainSize, getSuggestedMinimumWidth()), Math.max(crossSize, getSuggestedMinimumHeight()));
        }
    }

    private static int max(int[] values) {
        int m = 0;
        for (int v : values) {
            m = Math.max(m, v);
        }
        return m;
    }

    private int viewportExtent() {
        return isVertical() ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int maxScroll() {
        return Math.max(0, mExtent - viewportExtent());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean bound = processUpdates();
        if (mLayout == null || mAdapter == null) {
            return;
        }
        if (bound) {
            measure(MeasureSpec.makeMeasureSpec(r - l, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(b - t, MeasureSpec.EXACTLY));
        }
        if (mPendingPosition != NO_POSITION && mPendingPosition < getChildCount()) {
            mScrollOffset = itemStart(mPendingPosition) - mPendingOffset;
            mPendingPosition = NO_POSITION;
        }
        mScrollOffset = Math.max(0, Math.min(mScrollOffset, maxScroll()));
        placeChildren();
    }

    private int itemStart(int position) {
        View child = getChildAt(position);
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        if (mLayout.mReverse) {
            int size = isVertical() ? child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + lp.mInsets.top + lp.mInsets.bottom
                    : child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + lp.mInsets.left + lp.mInsets.right;
            return mExtent - lp.mMain - size;
        }
        return lp.mMain;
    }

    private void placeChildren() {
        boolean vertical = isVertical();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int main = itemStart(i) - mScrollOffset;
            int left;
            int top;
            if (vertical) {
                left = getPaddingLeft() + lp.mCross + lp.leftMargin + lp.mInsets.left;
                top = getPaddingTop() + main + lp.topMargin + lp.mInsets.top;
            } else {
                left = getPaddingLeft() + main + lp.leftMargin + lp.mInsets.left;
                top = getPaddingTop() + lp.mCross + lp.topMargin + lp.mInsets.top;
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    // ---- scrolling ----

    public int getScrollState() {
        return mScrollState;
    }

    private void setScrollState(int state) {
        if (state == mScrollState) {
            return;
        }
        mScrollState = state;
        onScrollStateChanged(state);
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(this, state);
        }
        for (int i = mScrollListeners.size() - 1; i >= 0; i--) {
            mScrollListeners.get(i).onScrollStateChanged(this, state);
        }
    }

    public void onScrollStateChanged(int state) {
    }

    public void onScrolled(int dx, int dy) {
    }

    /** Moves the content by delta pixels along the layout axis; returns the distance moved. */
    private int scrollByInternal(int delta) {
        int target = Math.max(0, Math.min(mScrollOffset + delta, maxScroll()));
        int moved = target - mScrollOffset;
        if (moved == 0) {
            return 0;
        }
        mScrollOffset = target;
        placeChildren();
        invalidate();
        int dx = isVertical() ? 0 : moved;
        int dy = isVertical() ? moved : 0;
        onScrolled(dx, dy);
        if (mScrollListener != null) {
            mScrollListener.onScrolled(this, dx, dy);
        }
        for (int i = mScrollListeners.size() - 1; i >= 0; i--) {
            mScrollListeners.get(i).onScrolled(this, dx, dy);
        }
        return moved;
    }

    @Override
    public void scrollBy(int x, int y) {
        if (mLayout != null) {
            scrollByInternal(isVertical() ? y : x);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Like the library's list, no absolute scrolling: the content offset belongs to the
        // layout (scrollBy, scrollToPosition), not to View's own scroll position.
    }

    /**
     * The item is always aligned to the start edge here; the library's LinearLayoutManager only
     * scrolls as far as needed to make the item visible, and not at all if it already is.
     */
    public void scrollToPosition(int position) {
        stopScroll();
        mPendingPosition = position;
        mPendingOffset = 0;
        requestLayout();
    }

    void scrollToPositionWithOffset(int position, int offset) {
        stopScroll();
        mPendingPosition = position;
        mPendingOffset = offset;
        requestLayout();
    }

    /**
     * The library hands this to the LayoutManager's SmoothScroller; here it is a single
     * OverScroller run to the item's start, or a jump when the item is out of range or layout is
     * pending.
     */
    public void smoothScrollToPosition(int position) {
        if (mLayout == null || position < 0 || position >= getChildCount() || isLayoutRequested()) {
            scrollToPosition(position);
            return;
        }
        smoothScrollBy(itemStart(position) - mScrollOffset);
    }

    public void smoothScrollBy(int dx, int dy) {
        if (mLayout != null) {
            smoothScrollBy(isVertical() ? dy : dx);
        }
    }

    private void smoothScrollBy(int delta) {
        stopScroll();
        if (delta == 0) {
            return;
        }
        if (isVertical()) {
            mScroller.startScroll(0, mScrollOffset, 0, delta);
        } else {
            mScroller.startScroll(mScrollOffset, 0, delta, 0);
        }
        setScrollState(SCROLL_STATE_SETTLING);
        postOnAnimation(mFlinger);
    }

    /**
     * No nested pre-fling or fling is dispatched here, and a fling starts even at the scroll
     * limit; the library offers the fling to a nested parent first and returns false when it
     * cannot scroll that way.
     */
    public boolean fling(int velocityX, int velocityY) {
        if (mLayout == null) {
            return false;
        }
        int velocity = isVertical() ? velocityY : velocityX;
        if (Math.abs(velocity) < mMinFling) {
            return false;
        }
        velocity = Math.max(-mMaxFling, Math.min(velocity, mMaxFling));
        stopScroll();
        if (isVertical()) {
            mScroller.fling(0, mScrollOffset, 0, velocity, 0, 0, 0, maxScroll());
        } else {
            mScroller.fling(mScrollOffset, 0, velocity, 0, 0, maxScroll(), 0, 0);
        }
        setScrollState(SCROLL_STATE_SETTLING);
        postOnAnimation(mFlinger);
        return true;
    }

    public void stopScroll() {
        removeCallbacks(mFlinger);
        mScroller.abortAnimation();
        if (mScrollState == SCROLL_STATE_SETTLING) {
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (mLayout == null || !isVertical()) {
            return false;
        }
        return direction < 0 ? mScrollOffset > 0 : mScrollOffset < maxScroll();
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (mLayout == null || isVertical()) {
            return false;
        }
        return direction < 0 ? mScrollOffset > 0 : mScrollOffset < maxScroll();
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return isVertical() ? mScrollOffset : 0;
    }

    @Override
    protected int computeVerticalScrollRange() {
        return isVertical() ? mExtent : super.computeVerticalScrollRange();
    }

    @Override
    protected int computeHorizontalScrollOffset() {
        return isVertical() ? 0 : mScrollOffset;
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return isVertical() ? super.computeHorizontalScrollRange() : mExtent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (mLayout == null) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = e.getX();
                mDownY = mLastY = e.getY();
                if (mScrollState == SCROLL_STATE_SETTLING) {
                    stopScroll();
                    setScrollState(SCROLL_STATE_DRAGGING);
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // With nested scrolling on, the scrolling page around takes what this list can't.
                startNestedScroll(isVertical() ? SCROLL_AXIS_VERTICAL : SCROLL_AXIS_HORIZONTAL);
                trackVelocity(e);
                break;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(e);
                float d = isVertical() ? e.getY() - mDownY : e.getX() - mDownX;
                if (mScrollState != SCROLL_STATE_DRAGGING && Math.abs(d) > mTouchSlop && (hasNestedScrollingParent()
                        || (isVertical() ? canScrollVertically(d < 0 ? 1 : -1) : canScrollHorizontally(d < 0 ? 1 : -1)))) {
                    mLastX = e.getX();
                    mLastY = e.getY();
                    setScrollState(SCROLL_STATE_DRAGGING);
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                releaseVelocity();
                stopNestedScroll();
                if (mScrollState == SCROLL_STATE_DRAGGING) {
                    setScrollState(SCROLL_STATE_IDLE);
                }
                break;
            default:
                break;
        }
        return mScrollState == SCROLL_STATE_DRAGGING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mLayout == null || !isEnabled()) {
            return false;
        }
        trackVelocity(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = e.getX();
                mDownY = mLastY = e.getY();
                stopScroll();
                // A down that no row takes lands here after the view stopped any nested scroll; start it again.
                startNestedScroll(isVertical() ? SCROLL_AXIS_VERTICAL : SCROLL_AXIS_HORIZONTAL);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float d = isVertical() ? mLastY - e.getY() : mLastX - e.getX();
                if (mScrollState != SCROLL_STATE_DRAGGING) {
                    float total = isVertical() ? e.getY() - mDownY : e.getX() - mDownX;
                    if (Math.abs(total) <= mTouchSlop) {
                        return true;
                    }
                    setScrollState(SCROLL_STATE_DRAGGING);
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                mLastX = e.getX();
                mLastY = e.getY();
                // The parent gets no nested pre-scroll here; the library offers each move to
                // dispatchNestedPreScroll before scrolling itself.
                int moved = scrollByInternal((int) d);
                int[] shift = new int[2];
                dispatchNestedScroll(isVertical() ? 0 : moved, isVertical() ? moved : 0,
                        isVertical() ? 0 : (int) d - moved, isVertical() ? (int) d - moved : 0, shift);
                mLastX -= shift[0];
                mLastY -= shift[1];
                return true;
            }
            case MotionEvent.ACTION_UP: {
                boolean flung = false;
                if (mVelocity != null && mScrollState == SCROLL_STATE_DRAGGING) {
                    mVelocity.computeCurrentVelocity(1000, mMaxFling);
                    flung = fling(-(int) mVelocity.getXVelocity(), -(int) mVelocity.getYVelocity());
                }
                releaseVelocity();
                stopNestedScroll();
                if (!flung) {
                    setScrollState(SCROLL_STATE_IDLE);
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                releaseVelocity();
                stopNestedScroll();
                setScrollState(SCROLL_STATE_IDLE);
                return true;
            default:
                return true;
        }
    }

    private void trackVelocity(MotionEvent e) {
        if (mVelocity == null) {
            mVelocity = VelocityTracker.obtain();
        }
        mVelocity.addMovement(e);
    }

    private void releaseVelocity() {
        if (mVelocity != null) {
            mVelocity.recycle();
            mVelocity = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScroll();
        super.onDetachedFromWindow();
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration decor : mDecorations) {
            decor.onDraw(c, this, mState);
        }
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        for (ItemDecoration decor : mDecorations) {
            decor.onDrawOver(c, this, mState);
        }
    }

    // ---- layout params ----

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // The library throws IllegalStateException when there is no LayoutManager; this returns
        // MATCH_PARENT by WRAP_CONTENT instead.
        return mLayout != null ? mLayout.generateDefaultLayoutParams()
                : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    private void assertNotInLayout() {
        if (mComputingLayout) {
            throw new IllegalStateException("Cannot call this method while RecyclerView is computing a layout or scrolling " + this);
        }
    }

    private final class Observer extends AdapterDataObserver {
        @Override
        public void onChanged() {
            assertNotInLayout();
            mDataChanged = true;
            requestLayout();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            assertNotInLayout();
            for (int p = positionStart; p < positionStart + itemCount; p++) {
                List<Object> payloads = mChanged.get(p);
                if (payloads == null) {
                    payloads = new ArrayList<>();
                    mChanged.put(p, payloads);
                }
                // A change without payload adds nothing, so other payloads queued for that
                // position are still passed; in the library, any change without payload forces a
                // full bind with an empty payload list.
                if (payload != null) {
                    payloads.add(payload);
                }
            }
            requestLayout();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // Inserts, removes and moves all become a full data change here, rebinding every item;
            // the library applies them as position shifts and keeps unaffected holders bound.
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    }

    // ---- nested types ----

    public static class LayoutParams extends MarginLayoutParams {
        ViewHolder mViewHolder;
        final Rect mInsets = new Rect();
        int mMain;
        int mCross;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public int getViewAdapterPosition() {
            return mViewHolder == null ? NO_POSITION : mViewHolder.getAdapterPosition();
        }

        public int getViewLayoutPosition() {
            return mViewHolder == null ? NO_POSITION : mViewHolder.getLayoutPosition();
        }
    }

    /** Spare ViewHolders by view type, up to a maximum per type (5 unless set), for reuse. */
    public static class RecycledViewPool {
        private static final int DEFAULT_MAX_SCRAP = 5;
        private final SparseArray<ArrayList<ViewHolder>> mScrap = new SparseArray<>();
        private final SparseIntArray mMax = new SparseIntArray();

        public void setMaxRecycledViews(int viewType, int max) {
            mMax.put(viewType, max);
            ArrayList<ViewHolder> scrap = mScrap.get(viewType);
            while (scrap != null && scrap.size() > max) {
                scrap.remove(scrap.size() - 1);
            }
        }

        public int getRecycledViewCount(int viewType) {
            ArrayList<ViewHolder> scrap = mScrap.get(viewType);
            return scrap == null ? 0 : scrap.size();
        }

        public void putRecycledView(ViewHolder holder) {
            int type = holder.getItemViewType();
            ArrayList<ViewHolder> scrap = mScrap.get(type);
            if (scrap == null) {
                scrap = new ArrayList<>();
                mScrap.put(type, scrap);
            }
            if (scrap.size() < mMax.get(type, DEFAULT_MAX_SCRAP) && !scrap.contains(holder)) {
                scrap.add(holder);
            }
        }

        public ViewHolder getRecycledView(int viewType) {
            ArrayList<ViewHolder> scrap = mScrap.get(viewType);
            return scrap == null || scrap.isEmpty() ? null : scrap.remove(scrap.size() - 1);
        }

        public void clear() {
            mScrap.clear();
        }
    }

    /** What a layout pass knows about the data while it runs. */
    public static class State {
        int mItemCount;

        public int getItemCount() {
            return mItemCount;
        }
    }

    /**
     * Places the items: one lane (a list), or several lanes either filled row by row (a grid) or
     * each item into the shortest lane (staggered), along the orientation's axis.
     */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;
        int mOrientation = VERTICAL;
        int mSpanCount = 1;
        boolean mRowAligned = true;
        boolean mReverse;

        /**
         * The library's LinearLayoutManager gives WRAP_CONTENT on both axes; here the cross axis
         * gets MATCH_PARENT.
         */
        public LayoutParams generateDefaultLayoutParams() {
            return mOrientation == VERTICAL ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }

        public boolean canScrollVertically() {
            return mOrientation == VERTICAL;
        }

        public boolean canScrollHorizontally() {
            return mOrientation == HORIZONTAL;
        }

        public void requestLayout() {
            if (mRecyclerView != null) {
                mRecyclerView.requestLayout();
            }
        }

        public int getChildCount() {
            return mRecyclerView == null ? 0 : mRecyclerView.getChildCount();
        }

        public View getChildAt(int index) {
            return mRecyclerView == null ? null : mRecyclerView.getChildAt(index);
        }

        public int getItemCount() {
            Adapter adapter = mRecyclerView == null ? null : mRecyclerView.getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }

        public View findViewByPosition(int position) {
            ViewHolder holder = mRecyclerView == null ? null : mRecyclerView.findViewHolderForLayoutPosition(position);
            return holder == null ? null : holder.itemView;
        }

        public int getPosition(View view) {
            return ((LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        }

        public void scrollToPosition(int position) {
            if (mRecyclerView != null) {
                mRecyclerView.scrollToPosition(position);
            }
        }

        /** First (or last) item whose box meets (or, when completely, lies inside) the viewport. */
        int findVisible(boolean first, boolean completely) {
            RecyclerView rv = mRecyclerView;
            if (rv == null) {
                return NO_POSITION;
            }
            int n = rv.getChildCount();
            boolean vertical = mOrientation == VERTICAL;
            int start = vertical ? rv.getPaddingTop() : rv.getPaddingLeft();
            int end = vertical ? rv.getHeight() - rv.getPaddingBottom() : rv.getWidth() - rv.getPaddingRight();
            for (int k = 0; k < n; k++) {
                View child = rv.getChildAt(first ? k : n - 1 - k);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                int a = vertical ? child.getTop() : child.getLeft();
                int b = vertical ? child.getBottom() : child.getRight();
                boolean ok = completely ? a >= start && b <= end : b > start && a < end;
                if (ok) {
                    return rv.getChildLayoutPosition(child);
                }
            }
            return NO_POSITION;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;
        long mItemId = NO_ID;
        RecyclerView mOwner;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return mOwner == null || mOwner.mDataChanged ? NO_POSITION : mPosition;
        }

        public final int getLayoutPosition() {
            return mPosition;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }

        public final long getItemId() {
            return mItemId;
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + "{position=" + mPosition + " type=" + mItemViewType + " id=" + mItemId + "}";
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<AdapterDataObserver> mObservers = new ArrayList<>();
        private boolean mHasStableIds;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public void setHasStableIds(boolean hasStableIds) {
            if (!mObservers.isEmpty()) {
                throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
            }
            mHasStableIds = hasStableIds;
        }

        public final boolean hasStableIds() {
            return mHasStableIds;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            if (holder.itemView.getParent() != null) {
                throw new IllegalStateException("ViewHolder views must not be attached when created.");
            }
            holder.mItemViewType = viewType;
            return holder;
        }

        @SuppressWarnings("unchecked")
        final void bindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            holder.mPosition = position;
            if (mHasStableIds) {
                holder.mItemId = getItemId(position);
            }
            onBindViewHolder((VH) holder, position, payloads);
        }

        public final void bindViewHolder(VH holder, int position) {
            bindViewHolder(holder, position, Collections.emptyList());
        }

        public void onViewRecycled(VH holder) {
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        /**
         * A null observer is accepted here; the library throws IllegalArgumentException for null.
         */
        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            if (mObservers.contains(observer)) {
                throw new IllegalStateException("Observer " + observer + " is already registered.");
            }
            mObservers.add(observer);
        }

        /**
         * Unknown or null observers are silently ignored here; the library throws
         * IllegalStateException for one not registered and IllegalArgumentException for null.
         */
        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            mObservers.remove(observer);
        }

        public final boolean hasObservers() {
            return !mObservers.isEmpty();
        }

        public final void notifyDataSetChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1, null);
        }

        public final void notifyItemChanged(int position, Object payload) {
            notifyItemRangeChanged(position, 1, payload);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount, null);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeChanged(positionStart, itemCount, payload);
            }
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeInserted(positionStart, itemCount);
            }
        }

        public final void notifyItemRemoved(int position) {
            notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeRemoved(positionStart, itemCount);
            }
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeMoved(fromPosition, toPosition, 1);
            }
        }
    }

    /** Told by an Adapter what changed in its data. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        /**
         * In the library every callback of this base class is empty; here the range callbacks fall
         * back to onChanged.
         */
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onItemRangeChanged(positionStart, itemCount);
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    }

    /** Adds space around items (getItemOffsets) and draws under or over them. */
    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    /** Told when the list starts or stops scrolling and by how much it moved. */
    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}

// Stand-in for Google's androidx.viewpager.widget.ViewPager: a ViewGroup showing its PagerAdapter's pages side by
// side, one screen (or getPageWidth share of it) each. It keeps the current page and
// offscreenPageLimit pages on each side instantiated (instantiateItem/destroyItem/setPrimaryItem),
// pages by drag and fling or setCurrentItem, runs a PageTransformer and tells its
// OnPageChangeListeners of scrolls, selections and scroll states.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public class ViewPager extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private static final int DEFAULT_OFFSCREEN_PAGES = 1;
    private static final int MAX_SETTLE_DURATION = 600;
    private static final int MIN_DISTANCE_FOR_FLING = 25;

    /** One instantiated page: the adapter's object for a position. */
    static final class ItemInfo {
        Object object;
        int position;
        float widthFactor;
        float offset;
    }

    private final ArrayList<ItemInfo> mItems = new ArrayList<>();
    private PagerAdapter mAdapter;
    private DataSetObserver mObserver;
    private int mCurItem;
    private int mOffscreenPageLimit = DEFAULT_OFFSCREEN_PAGES;
    private int mPageMargin;
    private boolean mFirstLayout = true;
    private boolean mPopulatePending;
    private final ArrayList<OnPageChangeListener> mListeners = new ArrayList<>();
    private OnPageChangeListener mListener;
    private PageTransformer mPageTransformer;
    private boolean mReverseDrawingOrder;
    private int mScrollState = SCROLL_STATE_IDLE;

    private final int mTouchSlop;
    private final int mMinFling;
    private final int mMaxFling;
    private final int mFlingDistance;
    private VelocityTracker mVelocity;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;
    private float mLastX;

    private final Interpolator mInterpolator = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };
    private int mSettleFrom;
    private int mSettleTo;
    private long mSettleStart;
    private int mSettleDuration;
    private final Runnable mSettler = new Runnable() {
        @Override
        public void run() {
            long elapsed = AnimationUtils.currentAnimationTimeMillis() - mSettleStart;
            float t = mSettleDuration <= 0 ? 1f : Math.min(1f, elapsed / (float) mSettleDuration);
            int x = mSettleFrom + Math.round((mSettleTo - mSettleFrom) * mInterpolator.getInterpolation(t));
            scrollTo(x, 0);
            pageScrolled(x);
            if (t < 1f) {
                postOnAnimation(this);
            } else {
                setScrollState(SCROLL_STATE_IDLE);
                populate();
            }
        }
    };

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setFocusable(true);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledPagingTouchSlop();
        mMinFling = (int) (400 * context.getResources().getDisplayMetrics().density);
        mMaxFling = vc.getScaledMaximumFlingVelocity();
        mFlingDistance = (int) (MIN_DISTANCE_FOR_FLING * context.getResources().getDisplayMetrics().density);
    }

    // ---- adapter ----

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
            mAdapter.startUpdate(this);
            for (ItemInfo ii : mItems) {
                mAdapter.destroyItem(this, ii.position, ii.object);
            }
            mAdapter.finishUpdate(this);
            mItems.clear();
            removeAllViews();
            mCurItem = 0;
            scrollTo(0, 0);
        }
        mAdapter = adapter;
        if (adapter != null) {
            if (mObserver == null) {
                mObserver = new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        dataSetChanged();
                    }

                    @Override
                    public void onInvalidated() {
                        dataSetChanged();
                    }
                };
            }
            adapter.registerDataSetObserver(mObserver);
            mPopulatePending = false;
            boolean wasFirstLayout = mFirstLayout;
            mFirstLayout = true;
            if (!wasFirstLayout) {
                populate();
            } else {
                requestLayout();
            }
        }
    }

    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    void dataSetChanged() {
        int count = mAdapter.getCount();
        int newCurr = mCurItem;
        boolean needPopulate = false;
        boolean updating = false;
        for (int i = 0; i < mItems.size(); i++) {
            ItemInfo ii = mItems.get(i);
            int newPos = mAdapter.getItemPosition(ii.object);
            if (newPos == PagerAdapter.POSITION_UNCHANGED) {
                continue;
            }
            if (newPos == PagerAdapter.POSITION_NONE) {
                mItems.remove(i);
                i--;
                if (!updating) {
                    mAdapter.startUpdate(this);
                    updating = true;
                }
                mAdapter.destroyItem(this, ii.position, ii.object);
                needPopulate = true;
                if (mCurItem == ii.position) {
                    newCurr = Math.max(0, Math.min(mCurItem, count - 1));
                }
                continue;
            }
            if (ii.position != newPos) {
                if (ii.position == mCurItem) {
                    newCurr = newPos;
                }
                ii.position = newPos;
                needPopulate = true;
            }
        }
        if (updating) {
            mAdapter.finishUpdate(this);
        }
        if (mItems.size() < Math.min(mOffscreenPageLimit * 2 + 1, count)) {
            needPopulate = true;
        }
        java.util.Collections.sort(mItems, (a, b) -> a.position - b.position);
        // Unlike androidx, which repopulates here only when needPopulate is set, this stub also
        // does so when the current item moved or the adapter is empty.
        if (needPopulate || newCurr != mCurItem || count == 0) {
            setCurrentItemInternal(newCurr, false, true);
            requestLayout();
        }
    }

    // ---- current item ----

    public void setCurrentItem(int item) {
        mPopulatePending = false;
        setCurrentItemInternal(item, !mFirstLayout, false);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        mPopulatePending = false;
        setCurrentItemInternal(item, smoothScroll, false);
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    void setCurrentItemInternal(int item, boolean smoothScroll, boolean always) {
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            // Unlike androidx, which just returns when there is no adapter or it has no pages,
            // this stub also resets the current item to 0 and calls populate.
            mCurItem = 0;
            populate();
            return;
        }
        if (!always && mCurItem == item && !mItems.isEmpty()) {
            return;
        }
        item = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
        boolean changed = mCurItem != item;
        if (mFirstLayout) {
            mCurItem = item;
            if (changed) {
                dispatchSelected(item);
            }
            requestLayout();
            return;
        }
        mCurItem = item;
        populate();
        int destX = scrollXFor(item);
        if (smoothScroll) {
            smoothScrollTo(destX);
            if (changed) {
                dispatchSelected(item);
            }
        } else {
            if (changed) {
                dispatchSelected(item);
            }
            removeCallbacks(mSettler);
            scrollTo(destX, 0);
            pageScrolled(destX);
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    public void setOffscreenPageLimit(int limit) {
        if (limit < DEFAULT_OFFSCREEN_PAGES) {
            limit = DEFAULT_OFFSCREEN_PAGES;
        }
        if (limit != mOffscreenPageLimit) {
            mOffscreenPageLimit = limit;
            populate();
        }
    }

    public int getOffscreenPageLimit() {
        return mOffscreenPageLimit;
    }

    public void setPageMargin(int marginPixels) {
        int old = mPageMargin;
        // Unlike androidx, which always requests a layout and also shifts the scroll position so
        // the current page stays in place under the new margin, this stub only requests a layout,
        // and only when the margin changed.
        mPageMargin = marginPixels;
        if (old != marginPixels) {
            requestLayout();
        }
    }

    public int getPageMargin() {
        return mPageMargin;
    }

    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        mPageTransformer = transformer;
        mReverseDrawingOrder = reverseDrawingOrder;
        setChildrenDrawingOrderEnabled(transformer != null);
        if (!mFirstLayout) {
            pageScrolled(getScrollX());
        }
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // Unlike androidx, which draws pages in order of their adapter position, this stub uses
        // the plain child index, forward or reversed.
        return mReverseDrawingOrder ? childCount - 1 - i : i;
    }

    // ---- listeners ----

    @Deprecated
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mListener = listener;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        mListeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        mListeners.remove(listener);
    }

    public void clearOnPageChangeListeners() {
        mListeners.clear();
    }

    private void dispatchSelected(int position) {
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
        for (int i = 0; i < mListeners.size(); i++) {
            mListeners.get(i).onPageSelected(position);
        }
    }

    private void dispatchScrolled(int position, float offset, int offsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position, offset, offsetPixels);
        }
        for (int i = 0; i < mListeners.size(); i++) {
            mListeners.get(i).onPageScrolled(position, offset, offsetPixels);
        }
    }

    private void setScrollState(int state) {
        if (mScrollState == state) {
            return;
        }
        mScrollState = state;
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
        for (int i = 0; i < mListeners.size(); i++) {
            mListeners.get(i).onPageScrollStateChanged(state);
        }
    }

    // ---- pages ----

    private int clientWidth() {
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }

    private float marginOffset() {
        int width = clientWidth();
        return width > 0 ? (float) mPageMargin / width : 0;
    }

    /** Offset of a page's left edge, in page widths, from the first page's. */
    private float offsetOf(int position) {
        float offset = 0;
        float margin = marginOffset();
        for (int i = 0; i < position; i++) {
            offset += mAdapter.getPageWidth(i) + margin;
        }
        return offset;
    }

    private int maxScrollX() {
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        if (count == 0) {
            return 0;
        }
        float last = offsetOf(count - 1) + mAdapter.getPageWidth(count - 1) - 1;
        return Math.max(0, (int) (clientWidth() * last));
    }

    private int scrollXFor(int position) {
        return Math.min((int) (clientWidth() * offsetOf(position)), maxScrollX());
    }

    ItemInfo infoForChild(View child) {
        for (ItemInfo ii : mItems) {
            if (mAdapter.isViewFromObject(child, ii.object)) {
                return ii;
            }
        }
        return null;
    }

    ItemInfo infoForPosition(int position) {
        for (ItemInfo ii : mItems) {
            if (ii.position == position) {
                return ii;
            }
        }
        return null;
    }

    /** Instantiates the pages around the current one and destroys those that left the range. */
    void populate() {
        if (mAdapter == null || mPopulatePending || getWindowToken() == null) {
            return;
        }
        // Unlike androidx, which throws IllegalStateException when the adapter's count changed
        // without notifyDataSetChanged, this stub takes the new count without a check.
        int count = mAdapter.getCount();
        mAdapter.startUpdate(this);
        if (count == 0) {
            for (ItemInfo ii : mItems) {
                mAdapter.destroyItem(this, ii.position, ii.object);
            }
            mItems.clear();
            mAdapter.finishUpdate(this);
            return;
        }
        mCurItem = Math.max(0, Math.min(mCurItem, count - 1));
        int start = Math.max(0, mCurItem - mOffscreenPageLimit);
        int end = mCurItem;
        float shown = mAdapter.getPageWidth(mCurItem);
        while (shown < 1f && end < count - 1) {
            end++;
            shown += mAdapter.getPageWidth(end);
        }
        end = Math.min(count - 1, end + mOffscreenPageLimit);
        for (int i = mItems.size() - 1; i >= 0; i--) {
            ItemInfo ii = mItems.get(i);
            if (ii.position < start || ii.position > end || ii.position >= count) {
                mItems.remove(i);
                mAdapter.destroyItem(this, ii.position, ii.object);
            }
        }
        float margin = marginOffset();
        float offset = offsetOf(start);
        for (int pos = start; pos <= end; pos++) {
            ItemInfo ii = infoForPosition(pos);
            if (ii == null) {
                ii = new ItemInfo();
                ii.position = pos;
                ii.object = mAdapter.instantiateItem(this, pos);
                int at = 0;
                while (at < mItems.size() && mItems.get(at).position < pos) {
                    at++;
                }
                mItems.add(at, ii);
            }
            ii.widthFactor = mAdapter.getPageWidth(pos);
            ii.offset = offset;
            offset += ii.widthFactor + margin;
        }
        ItemInfo current = infoForPosition(mCurItem);
        mAdapter.setPrimaryItem(this, mCurItem, current != null ? current.object : null);
        mAdapter.finishUpdate(this);
        if (!mInLayout) {
            requestLayout();
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!checkLayoutParams(params)) {
            params = generateLayoutParams(params);
        }
        if (mInLayout) {
            addViewInLayout(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    private boolean mInLayout;

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int width = clientWidth();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        mInLayout = true;
        populate();
        mInLayout = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            ItemInfo ii = mAdapter == null ? null : infoForChild(child);
            float factor = ii == null ? 1f : ii.widthFactor;
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            // Unlike androidx, which measures every page at the pager's exact inner height, this
            // stub honours a fixed or wrap_content height from the child's layout params.
            int heightSpec = lp != null && lp.height >= 0
                    ? MeasureSpec.makeMeasureSpec(Math.min(lp.height, height), MeasureSpec.EXACTLY)
                    : lp != null && lp.height == ViewGroup.LayoutParams.WRAP_CONTENT
                    ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
                    : MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            child.measure(MeasureSpec.makeMeasureSpec((int) (width * factor), MeasureSpec.EXACTLY), heightSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw && mAdapter != null && !mFirstLayout) {
            removeCallbacks(mSettler);
            scrollTo(scrollXFor(mCurItem), 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = clientWidth();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            ItemInfo ii = mAdapter == null ? null : infoForChild(child);
            if (ii == null) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            int left = getPaddingLeft() + (int) (width * ii.offset);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        if (mFirstLayout && mAdapter != null) {
            mFirstLayout = false;
            int x = scrollXFor(mCurItem);
            scrollTo(x, 0);
            pageScrolled(x);
        }
    }

    /** Reports the page at the left edge and how far the next one has come in; runs the transformer. */
    private void pageScrolled(int xpos) {
        int width = clientWidth();
        if (mAdapter == null || width <= 0 || mItems.isEmpty()) {
            return;
        }
        ItemInfo ii = infoForScroll(xpos);
        float margin = marginOffset();
        float pageOffset = ((float) xpos / width - ii.offset) / (ii.widthFactor + margin);
        int offsetPixels = (int) (pageOffset * width);
        dispatchScrolled(ii.position, pageOffset, offsetPixels);
        if (mPageTransformer != null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (infoForChild(child) == null) {
                    continue;
                }
                float position = (float) (child.getLeft() - xpos) / width;
                mPageTransformer.transformPage(child, position);
            }
        }
    }

    private ItemInfo infoForScroll(int xpos) {
        int width = clientWidth();
        float scrollOffset = width > 0 ? (float) xpos / width : 0;
        ItemInfo found = mItems.get(0);
        for (ItemInfo ii : mItems) {
            if (ii.offset <= scrollOffset + 1e-4f) {
                found = ii;
            }
        }
        return found;
    }

    private void smoothScrollTo(int x) {
        removeCallbacks(mSettler);
        int sx = getScrollX();
        if (sx == x) {
            setScrollState(SCROLL_STATE_IDLE);
            populate();
            return;
        }
        int width = Math.max(1, clientWidth());
        mSettleFrom = sx;
        mSettleTo = x;
        mSettleStart = AnimationUtils.currentAnimationTimeMillis();
        // Unlike androidx, which uses the fling velocity to shorten the settle time, this stub
        // times it by the distance in page widths alone. For example, one full page gives (1 + 1)
        // * 100 = 200 ms, capped at MAX_SETTLE_DURATION.
        mSettleDuration = Math.min((int) ((Math.abs(x - sx) / (float) width + 1) * 100), MAX_SETTLE_DURATION);
        setScrollState(SCROLL_STATE_SETTLING);
        postOnAnimation(mSettler);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (mAdapter == null) {
            return false;
        }
        int x = getScrollX();
        return direction < 0 ? x > 0 : x < maxScrollX();
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return false;
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mDragging = false;
            releaseVelocity();
            return false;
        }
        trackVelocity(ev);
        if (action == MotionEvent.ACTION_DOWN) {
            mDownX = mLastX = ev.getX();
            mDownY = ev.getY();
            if (mScrollState == SCROLL_STATE_SETTLING) {
                removeCallbacks(mSettler);
                mDragging = true;
                setScrollState(SCROLL_STATE_DRAGGING);
                requestParentDisallowIntercept();
            }
        } else if (action == MotionEvent.ACTION_MOVE && !mDragging) {
            float dx = ev.getX() - mDownX;
            float dy = Math.abs(ev.getY() - mDownY);
            // Unlike androidx, which first lets a child that can scroll horizontally keep the
            // gesture and gives it up once vertical movement passes the slop, this stub tests only
            // the slop and the angle.
            if (Math.abs(dx) > mTouchSlop && Math.abs(dx) * 0.5f > dy) {
                mDragging = true;
                mLastX = ev.getX();
                setScrollState(SCROLL_STATE_DRAGGING);
                requestParentDisallowIntercept();
            }
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return false;
        }
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(mSettler);
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    float dx = Math.abs(ev.getX() - mDownX);
                    if (dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
                        mDragging = true;
                        mLastX = ev.getX();
                        setScrollState(SCROLL_STATE_DRAGGING);
                        requestParentDisallowIntercept();
                    }
                }
                if (mDragging) {
                    float delta = mLastX - ev.getX();
                    mLastX = ev.getX();
                    int x = Math.max(0, Math.min(getScrollX() + (int) delta, maxScrollX()));
                    scrollTo(x, 0);
                    pageScrolled(x);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mVelocity.computeCurrentVelocity(1000, mMaxFling);
                    int velocity = (int) mVelocity.getXVelocity();
                    int width = Math.max(1, clientWidth());
                    ItemInfo ii = infoForScroll(getScrollX());
                    float pageOffset = ((float) getScrollX() / width - ii.offset) / (ii.widthFactor + marginOffset());
                    int distance = (int) (ev.getX() - mDownX);
                    int target;
                    if (Math.abs(distance) > mFlingDistance && Math.abs(velocity) > mMinFling) {
                        target = velocity > 0 ? ii.position : ii.position + 1;
                    } else {
                        // Unlike androidx, which rounds to the next page at an offset of 0.4 or
                        // 0.6 depending on whether the drag moved toward or away from the current
                        // item, this stub always rounds at 0.5.
                        target = pageOffset >= 0.5f ? ii.position + 1 : ii.position;
                    }
                    mDragging = false;
                    releaseVelocity();
                    setCurrentItemInternal(target, true, true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    releaseVelocity();
                    setCurrentItemInternal(mCurItem, true, true);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void requestParentDisallowIntercept() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void trackVelocity(MotionEvent ev) {
        if (mVelocity == null) {
            mVelocity = VelocityTracker.obtain();
        }
        mVelocity.addMovement(ev);
    }

    private void releaseVelocity() {
        if (mVelocity != null) {
            mVelocity.recycle();
            mVelocity = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mFirstLayout = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mSettler);
        if (mScrollState == SCROLL_STATE_SETTLING) {
            scrollTo(mSettleTo, 0);
            setScrollState(SCROLL_STATE_IDLE);
        }
        super.onDetachedFromWindow();
    }

    // ---- layout params ----

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams();
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams && super.checkLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /** Pages fill the pager; width is set by the page's share, height by the pager. */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public LayoutParams() {
            super(MATCH_PARENT, MATCH_PARENT);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    // ---- callbacks ----

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    /** An OnPageChangeListener that reacts to nothing unless overridden. */
    public static class SimpleOnPageChangeListener implements OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /** Changes a page's look by its position relative to the centre (-1 left, 0 shown, 1 right). */
    public interface PageTransformer {
        void transformPage(View page, float position);
    }
}

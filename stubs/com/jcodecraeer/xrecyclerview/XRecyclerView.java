// Stand-in for jianghejie's XRecyclerView com.jcodecraeer.xrecyclerview.XRecyclerView: a (support)
// RecyclerView that wraps its adapter with a refresh header, the app's header views and a load-more
// footer. Dragging down at the top past a threshold (or refresh()) shows the header and calls
// LoadingListener.onRefresh() until refreshComplete(); reaching the end while scrolling shows the
// footer and calls onLoadMore() until loadMoreComplete(); setNoMore(true) shows "no more" and stops
// further loading. Positions in the wrapped adapter count the refresh header and the header views.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Fixed English labels, whereas the library takes these texts from its string resources.
     */
    static final String TEXT_PULL = "Pull down to refresh";
    static final String TEXT_RELEASE = "Release to refresh";
    static final String TEXT_REFRESHING = "Refreshing...";
    static final String TEXT_LOADING = "Loading...";
    static final String TEXT_NO_MORE = "No more";

    private static final int TYPE_REFRESH_HEADER = -5001;
    private static final int TYPE_FOOTER = -5002;
    private static final int TYPE_HEADER_BASE = -6000;

    private final TextView refreshHeader;
    private final TextView loadMoreFooter;
    private final List<View> headerViews = new ArrayList<>();
    private final int refreshThreshold;
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private float lastY = -1;
    private float pullDistance;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshThreshold = (int) (60 * context.getResources().getDisplayMetrics().density);
        // The refresh header and load-more footer are bare TextViews that show text only, whereas
        // the library's header and footer also show an arrow or a progress indicator.
        refreshHeader = makeLabel(context);
        loadMoreFooter = makeLabel(context);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    maybeLoadMore();
                }
            }
        });
    }

    private static TextView makeLabel(Context context) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        label.setPadding(0, pad, 0, pad);
        label.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        label.setVisibility(GONE);
        return label;
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            loadMoreFooter.setVisibility(GONE);
        }
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    /** Starts a refresh as if pulled down: shows the header and calls onRefresh(). */
    public void refresh() {
        if (pullRefreshEnabled && loadingListener != null && !refreshing) {
            startRefresh();
        }
    }

    public void refreshComplete() {
        refreshing = false;
        refreshHeader.setVisibility(GONE);
        if (noMore) {
            setNoMore(false);
        }
    }

    public void loadMoreComplete() {
        loadingMore = false;
        if (!noMore) {
            loadMoreFooter.setVisibility(GONE);
        }
    }

    public void setNoMore(boolean noMore) {
        loadingMore = false;
        this.noMore = noMore;
        if (noMore && loadingMoreEnabled) {
            loadMoreFooter.setText(TEXT_NO_MORE);
            loadMoreFooter.setVisibility(VISIBLE);
        } else {
            loadMoreFooter.setVisibility(GONE);
        }
    }

    /** Back to the start state: not refreshing, not loading, more to load. */
    public void reset() {
        setNoMore(false);
        loadMoreComplete();
        refreshComplete();
    }

    private void startRefresh() {
        refreshing = true;
        refreshHeader.setText(TEXT_REFRESHING);
        refreshHeader.setVisibility(VISIBLE);
        scrollToPosition(0);
        loadingListener.onRefresh();
    }

    private void maybeLoadMore() {
        if (loadingListener == null || !loadingMoreEnabled || loadingMore || noMore || refreshing
                || wrapAdapter == null || wrapAdapter.inner.getItemCount() == 0 || canScrollVertically(1)) {
            return;
        }
        loadingMore = true;
        loadMoreFooter.setText(TEXT_LOADING);
        loadMoreFooter.setVisibility(VISIBLE);
        loadingListener.onLoadMore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!pullRefreshEnabled || loadingListener == null || refreshing) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                pullDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY < 0) {
                    lastY = e.getRawY();
                }
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                // The finger's full movement goes into pullDistance and is compared with a fixed
                // 60dp, whereas the library divides movement by a drag rate and compares it with
                // the header's own height.
                if (!canScrollVertically(-1) && (dy > 0 || pullDistance > 0)) {
                    pullDistance = Math.max(0, pullDistance + dy);
                    refreshHeader.setVisibility(pullDistance > 0 ? VISIBLE : GONE);
                    refreshHeader.setText(pullDistance >= refreshThreshold ? TEXT_RELEASE : TEXT_PULL);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (pullDistance > 0) {
                    boolean release = e.getActionMasked() == MotionEvent.ACTION_UP && pullDistance >= refreshThreshold;
                    pullDistance = 0;
                    if (release) {
                        startRefresh();
                    } else {
                        refreshHeader.setVisibility(GONE);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    /** Draws the divider drawable between the app's items (not around the header and footer rows). */
    public class DividerItemDecoration extends ItemDecoration {
        private final Drawable divider;

        public DividerItemDecoration(Drawable divider) {
            this.divider = divider;
        }

        private boolean isItemAfterFirst(View view, RecyclerView parent) {
            int position = parent.getChildAdapterPosition(view);
            if (wrapAdapter == null || position < 0) {
                return false;
            }
            int innerPosition = position - wrapAdapter.headerCount();
            return innerPosition > 0 && innerPosition < wrapAdapter.inner.getItemCount();
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            if (divider != null && isItemAfterFirst(view, parent)) {
                outRect.top = divider.getIntrinsicHeight();
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, State state) {
            if (divider == null) {
                return;
            }
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (!isItemAfterFirst(child, parent)) {
                    continue;
                }
                int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
                divider.setBounds(left, bottom - divider.getIntrinsicHeight(), right, bottom);
                divider.draw(c);
            }
        }
    }

    private static final class LabelHolder extends ViewHolder {
        LabelHolder(View itemView) {
            super(itemView);
        }
    }

    /** The app's adapter behind the refresh header and header views, with the footer last. */
    private final class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + headerCount(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + headerCount(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + headerCount(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + headerCount(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        int headerCount() {
            return 1 + headerViews.size();
        }

        @Override
        public int getItemCount() {
            return headerCount() + inner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < headerCount()) {
                return TYPE_HEADER_BASE - (position - 1);
            }
            int innerPosition = position - headerCount();
            if (innerPosition >= inner.getItemCount()) {
                return TYPE_FOOTER;
            }
            return inner.getItemViewType(innerPosition);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new LabelHolder(detach(refreshHeader));
            }
            if (viewType == TYPE_FOOTER) {
                return new LabelHolder(detach(loadMoreFooter));
            }
            int headerIndex = TYPE_HEADER_BASE - viewType;
            if (viewType <= TYPE_HEADER_BASE && headerIndex < headerViews.size()) {
                return new LabelHolder(detach(headerViews.get(headerIndex)));
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int innerPosition = position - headerCount();
            if (innerPosition >= 0 && innerPosition < inner.getItemCount()) {
                inner.onBindViewHolder(holder, innerPosition);
            }
        }

        private View detach(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return view;
        }
    }
}

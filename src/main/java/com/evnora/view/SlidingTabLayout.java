/*
 * setViewPager stores the list and the pager and rebuilds the tabs. From then on, both the pager's
 * page changes and taps on a tab go through setmCurrentTab, which redraws the white frame and
 * scrolls the tab toward the centre. The list is held by reference, so after changing its items,
 * such as setting a new cropPath, the caller must call notifyDataSetChanged to rebuild the tabs.
 * mCurrentTab is the only selection state, and it is a list index.
 */
package com.evnora.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.evnora.data.MediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑图片页底部的缩略图条。One thumbnail per picked media item (its cropped picture once it has
 * one); the current item is framed, a tap reports the item to the OnItemClick listener, and the
 * strip follows the ViewPager it is given.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private List<MediaItem> list = new ArrayList<>();
    private ViewPager viewPager;
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            setmCurrentTab(position);
        }
    };
    private int mCurrentTab = 0;
    private OnItemClick onItemClick;
    /**
     * Thumbnail side and margin in pixels, from 56 dp and 4 dp: at density 2 they are 112 and 8.
     */
    private final int tabSize;
    private final int tabMargin;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the container to the scroll view's width when the thumbnails are
        // narrower than it.
        setFillViewport(true);
        float density = getResources().getDisplayMetrics().density;
        tabSize = (int) (56 * density);
        tabMargin = (int) (4 * density);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager, List<MediaItem> list) {
        if (this.viewPager != null) {
            // Detaching from the previous pager keeps it from still moving this strip after a new
            // pager is set.
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
        this.list = list == null ? new ArrayList<MediaItem>() : list;
        // The starting selection follows the pager's current page, or the first tab when there is
        // no pager.
        mCurrentTab = viewPager == null ? 0 : viewPager.getCurrentItem();
        notifyDataSetChanged();
    }

    public void setmCurrentTab(int currentTab) {
        this.mCurrentTab = currentTab;
        updateTabSelection();
        scrollToCurrentTab();
    }

    public int getmCurrentTab() {
        return mCurrentTab;
    }

    public void setOnItemClickl(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /** Rebuilds the thumbnails from the list. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            // The position is copied into a final local so each click listener keeps its own
            // index.
            final int position = i;
            MediaItem item = list.get(i);
            ImageView thumb = new ImageView(getContext());
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The cropped picture wins over the original, and an item with neither path keeps an
            // empty thumbnail.
            String path = !TextUtils.isEmpty(item.cropPath) ? item.cropPath : item.path;
            if (!TextUtils.isEmpty(path)) {
                Glide.with(getContext()).load(path).into(thumb);
            }
            thumb.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection updates before the listener runs, so the listener already sees
                    // the new getmCurrentTab.
                    setmCurrentTab(position);
                    if (onItemClick != null) {
                        onItemClick.onItemClick(position);
                    }
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(tabSize, tabSize);
            params.setMargins(tabMargin, tabMargin, tabMargin, tabMargin);
            tabsContainer.addView(thumb, params);
        }
        updateTabSelection();
    }

    private void updateTabSelection() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            if (i == mCurrentTab) {
                GradientDrawable frame = new GradientDrawable();
                frame.setColor(Color.TRANSPARENT);
                // Stroke width comes from the margin: an 8 px margin gives 8 / 2 + 1 = 5 px.
                frame.setStroke(tabMargin / 2 + 1, Color.WHITE);
                tab.setForeground(frame);
            } else {
                tab.setForeground(null);
            }
        }
    }

    private void scrollToCurrentTab() {
        // An out-of-range index, such as 0 on an empty list, leaves the scroll position unchanged.
        if (mCurrentTab < 0 || mCurrentTab >= tabsContainer.getChildCount()) {
            return;
        }
        final View tab = tabsContainer.getChildAt(mCurrentTab);
        // Posting waits until pending layout is done, so left and width reflect freshly added
        // tabs.
        post(new Runnable() {
            @Override
            public void run() {
                // Centres the tab: a left of 600, a width of 112 and a strip width of 1080 scroll
                // to 600 - 484 = 116, and the scroll view clamps negative targets to 0.
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            }
        });
    }

    public interface OnItemClick {
        void onItemClick(int position);
    }
}

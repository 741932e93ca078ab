/*
 * Puts one TextView per adapter page into a horizontal LinearLayout inside the scroll view.
 * setViewPager must come first, because the rebuild and the tab clicks all use the pager. A page
 * change listener stores the scroll position and offset, keeps the current tab centred and
 * recolours the selected tab. onDraw reads the stored position and offset to slide the indicator
 * between tabs.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标签栏。One tab per page of the ViewPager given to setViewPager, titled by the adapter's page
 * titles; an indicator line under the tabs follows the pager as it scrolls, and tapping a tab
 * shows its page. With setShouldExpand(true) the tabs share the strip's width equally.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * The scroll view's only child; child i is the tab for page i.
     */
    private final LinearLayout tabsContainer;
    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private int tabCount;
    /**
     * Page index and fraction last reported by onPageScrolled; onDraw reads them.
     */
    private int currentPosition = 0;
    private float currentPositionOffset = 0f;
    private boolean shouldExpand = false;
    private int indicatorColor = Color.parseColor("#3399ff");
    private int underlineColor = Color.parseColor("#1A000000");
    private int textColor = Color.parseColor("#666666");
    private int selectedTextColor = Color.parseColor("#3399ff");
    /**
     * Pixel sizes worked out from screen density once, in the constructor.
     */
    private final int indicatorHeight;
    private final int underlineHeight;
    private final int tabPadding;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stretches the container to the strip's width when the tabs are narrower, so expanded
        // tabs have room to share.
        setFillViewport(true);
        // Without this the view group skips onDraw, and neither line would be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
        float density = getResources().getDisplayMetrics().density;
        indicatorHeight = (int) (2 * density);
        // At least one pixel: density 1.5 gives 0.75, raised to 1.
        underlineHeight = (int) Math.max(1, density / 2);
        tabPadding = (int) (16 * density);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // The pager is stored before this check, so the field is set even when it throws.
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentPositionOffset = positionOffset;
                // Skips centring if the pager reports a page that has no tab yet.
                if (position < tabsContainer.getChildCount()) {
                    View tab = tabsContainer.getChildAt(position);
                    int offset = (int) (positionOffset * tab.getWidth());
                    // Keeps the moving tab centred: left 300, width 100, offset 0.5, strip 400
                    // gives 300 + 50 - 200 + 50 = 200.
                    smoothScrollTo(tab.getLeft() + offset - getWidth() / 2 + tab.getWidth() / 2, 0);
                }
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                // Colours change only once a page is selected, not while dragging.
                updateTabStyles(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager's adapter. */
    public void notifyDataSetChanged() {
        // Rebuilds every tab, so titles, count and expand mode all come from the adapter again.
        tabsContainer.removeAllViews();
        tabCount = pager.getAdapter().getCount();
        for (int i = 0; i < tabCount; i++) {
            CharSequence title = pager.getAdapter().getPageTitle(i);
            // A null title becomes an empty tab rather than failing.
            addTextTab(i, title == null ? "" : title.toString());
        }
        // Resyncs the indicator position to the pager's current page after a rebuild.
        currentPosition = pager.getCurrentItem();
        updateTabStyles(currentPosition);
    }

    private void addTextTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on the pager set in setViewPager; the page change listener then updates
                // colours and the indicator.
                pager.setCurrentItem(position);
            }
        });
        // Width 0 with weight 1 splits the strip equally; wrap content lets the tabs overflow and
        // scroll.
        LinearLayout.LayoutParams params = shouldExpand
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        tabsContainer.addView(tab, position, params);
    }

    private void updateTabStyles(int selected) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // The cast holds because addTextTab only adds TextViews.
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == selected ? selectedTextColor : textColor);
        }
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        // Rebuilds only when a pager is set, since notifyDataSetChanged reads it; without a pager
        // the setting waits for setViewPager.
        if (pager != null) {
            notifyDataSetChanged();
        }
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        // Redraws so the indicator uses the new colour at once.
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        // Recolours the unselected tabs now rather than at the next page change.
        updateTabStyles(currentPosition);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // No tabs means no underline and no indicator.
        if (isInEditMode() || tabCount == 0 || tabsContainer.getChildCount() == 0) {
            return;
        }
        final int height = getHeight();
        rectPaint.setColor(underlineColor);
        // The underline runs under all tabs, so it spans the container, not just the visible part.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);

        // Clamped so a stale position past the last tab still finds a tab.
        View currentTab = tabsContainer.getChildAt(Math.min(currentPosition, tabsContainer.getChildCount() - 1));
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // Interpolates only while partway to a next tab that exists.
        if (currentPositionOffset > 0f && currentPosition < tabsContainer.getChildCount() - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            // Blends the two tab edges: offset 0.25, current left 0, next left 100 gives 25.
            lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
        }
        rectPaint.setColor(indicatorColor);
        canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);
    }
}

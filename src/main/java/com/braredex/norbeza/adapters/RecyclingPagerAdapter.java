/*
 * instantiateItem takes the last scrapped view of the position's view type, if there is one, hands
 * it to the subclass's getView, and adds the result to the container. destroyItem removes the page
 * and pushes it onto that type's scrap list for the next instantiateItem. ViewPager's page object
 * is the view itself, which is why isViewFromObject compares identities.
 */
package com.braredex.norbeza.adapters;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A PagerAdapter whose pages are plain views built by getView, like a list adapter's rows. A page
 * that leaves the pager is kept by its view type and handed back to getView as convertView for the
 * next page of that type, so long or looping pagers do not inflate a view per position.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    /**
     * MATCH_PARENT is -1, so this is -2, which can never clash with a real view type counted up
     * from 0.
     */
    static final int IGNORE_ITEM_VIEW_TYPE = ViewGroup.LayoutParams.MATCH_PARENT - 1;

    /** Scrapped pages by view type. */
    private final SparseArray<List<View>> scrapViews = new SparseArray<>();

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int viewType = getItemViewType(position);
        View convertView = null;
        if (viewType != IGNORE_ITEM_VIEW_TYPE) {
            List<View> scrap = scrapViews.get(viewType);
            if (scrap != null && !scrap.isEmpty()) {
                // Taking from the end of the ArrayList avoids shifting the remaining elements.
                convertView = scrap.remove(scrap.size() - 1);
            }
        }
        View view = getView(position, convertView, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        // The type is worked out again from the position here, so getItemViewType must return the
        // same type for a position as when its page was made.
        int viewType = getItemViewType(position);
        if (viewType != IGNORE_ITEM_VIEW_TYPE) {
            List<View> scrap = scrapViews.get(viewType);
            // A type's scrap list is created the first time a page of that type is destroyed.
            if (scrap == null) {
                scrap = new ArrayList<>();
                scrapViews.put(viewType, scrap);
            }
            scrap.add(view);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Pages built for the old data must not come back as convertView for the new data.
        scrapViews.clear();
        super.notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Number of view types getItemViewType returns; 1 unless a subclass mixes page layouts.
     */
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * View type of the page at position, from 0 to getViewTypeCount() - 1, or
     * IGNORE_ITEM_VIEW_TYPE for a page that must not be recycled.
     */
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Builds the page at position. convertView is a scrapped page of the same view type to reuse,
     * or null.
     */
    public abstract View getView(int position, View convertView, ViewGroup container);
}

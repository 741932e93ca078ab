/*
 * A fragment pager adapter whose item ids can be moved past every id used before. After the
 * fragment list changes, a call to shiftItemIds gives every position a fresh id, and
 * getItemPosition drops fragments no longer in the list, so the pager builds their pages again
 * through getItem.
 */
package com.braredex.norbeza.views;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class VersionedFragmentPagerAdapter extends FragmentPagerAdapter {

    List<Fragment> fragments;
    private long itemIdOffset = 0;

    public VersionedFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * For example, with 3 pages, delta 0 and offset 0, the offset becomes 3 and the ids become 3,
     * 4, 5, none of them equal to an old id. FragmentPagerAdapter names its fragments by item id,
     * so the new ids make it call getItem rather than reuse a fragment it already holds.
     */
    public void shiftItemIds(int delta) {
        this.itemIdOffset += this.getCount() + delta;
    }

    public VersionedFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public List<Fragment> getFragmentsList() {
        return fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Must stay in step with the offset: positions alone would repeat the ids of fragments
        // already held.
        return itemIdOffset + position;
    }

    /**
     * A fragment no longer in the list is dropped, so the pager builds its page again from
     * getItem, under the shifted id.
     */
    @Override
    public int getItemPosition(Object object) {
        return fragments.contains(object) ? POSITION_UNCHANGED : POSITION_NONE;
    }

}

/*
 * Backs a tabbed pager whose titles come from the given list and whose page count follows that
 * list's size. Position 0 gets a new DynamicFragment and every other position a new GroupFragment.
 */
package com.braredex.norbeza.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.braredex.norbeza.fragments.DynamicFragment;
import com.braredex.norbeza.fragments.GroupFragment;

import java.util.ArrayList;
import java.util.List;

public class RoommatePagerAdapter extends FragmentPagerAdapter {
    public List<String> mList = new ArrayList<>();

    public RoommatePagerAdapter(FragmentManager fragmentManager, List<String> mList) {
        super(fragmentManager);
        // The list is held by reference, so changing it outside the adapter changes the titles and
        // count.
        this.mList = mList;
    }

    public CharSequence getPageTitle(int position) {
        return this.mList.get(position);
    }

    public int getCount() {
        return this.mList.size();
    }

    public Fragment getItem(int position) {
        Fragment result;
        if (position == 0) {
            result = DynamicFragment.newInstance();
        } else {
            result = GroupFragment.newInstance();
        }
        return result;
    }

    public int getItemPosition(Object object) {
        // -2 is the value of PagerAdapter.POSITION_NONE, which tells the pager that every page is
        // no longer present when the data set changes.
        return -2;
    }
}

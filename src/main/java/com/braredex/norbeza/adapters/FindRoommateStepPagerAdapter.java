/*
 * Feeds a ViewPager one fragment per step, in the order of the list given to the constructor. A
 * null list gives an empty pager. A non-null list is kept as the same object, so the fragments in
 * it are the pages themselves.
 */
package com.braredex.norbeza.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The steps of publishing a roommate post, one fragment a page in the order the list holds them.
 */
public class FindRoommateStepPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mList = new ArrayList<>();

    public FindRoommateStepPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        if (list != null) {
            mList = list;
        }
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}

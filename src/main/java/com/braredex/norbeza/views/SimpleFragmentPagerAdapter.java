/*
 * Serves a fixed list of fragments to a pager: the count and the pages come straight from the
 * supplied list, and the same list is returned by getFragmentsList.
 */
package com.braredex.norbeza.views;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class  SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

    List<Fragment> fragments;

    /**
     * fragments stays null with this constructor, so it must be set before the pager calls
     * getCount or getItem.
     */
    public SimpleFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public SimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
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

}

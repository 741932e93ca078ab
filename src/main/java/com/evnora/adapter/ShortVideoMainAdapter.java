/*
 * Serves a list of fragments to a view pager by index. Only the two-argument constructor sets the
 * list, and getCount and getItem read it directly, so that constructor is the one to use before
 * the pager asks for pages.
 */
package com.evnora.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ShortVideoMainAdapter extends FragmentPagerAdapter {

    List<Fragment> list;

    public ShortVideoMainAdapter(FragmentManager fm) {
        super(fm);
    }

    public ShortVideoMainAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        list = fragments;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    public List<Fragment> getFragmentsList() {
        return list;
    }

    @Override
    public Fragment getItem(int i) {
        return list.get(i);
    }
}

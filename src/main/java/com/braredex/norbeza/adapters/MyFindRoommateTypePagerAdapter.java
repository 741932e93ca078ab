/*
 * Supplies a fixed set of three fragment pages: titles come from the given string list and the
 * page count is its size. Position 0 and position 1 each build their own fragment, and every later
 * position builds DisMyFanceListFragment.
 */
package com.braredex.norbeza.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.braredex.norbeza.fragments.DisMyAttentionListFragment;
import com.braredex.norbeza.fragments.DisMyFanceListFragment;
import com.braredex.norbeza.fragments.DisMyFindRoommateFragment;

import java.util.ArrayList;
import java.util.List;

public class MyFindRoommateTypePagerAdapter extends FragmentPagerAdapter{
    public List<String> mList = new ArrayList<>();
    public MyFindRoommateTypePagerAdapter(FragmentManager fm, List<String> list) {
        super(fm);
        mList = list;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position);
    }
    @Override
    public int getCount() {
        return mList.size();
    }
    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE marks every page as changed whenever notifyDataSetChanged is
        // called.
        return FragmentPagerAdapter.POSITION_NONE;
    }
    @Override
    public Fragment getItem(int position) {
        // A title list longer than three still works, and each extra page gets another
        // DisMyFanceListFragment.
        if(position==0){
            return  DisMyFindRoommateFragment.newInstance();
        }else if(position==1){
            return DisMyAttentionListFragment.newInstance();
        }else {
            return DisMyFanceListFragment.newInstance();
        }
    }
}

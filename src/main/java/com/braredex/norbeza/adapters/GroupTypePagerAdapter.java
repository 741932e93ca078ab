/*
 * Pages three kinds of group list under tabs whose titles and count come from the given list.
 * Position 0 shows CityGroupFragment and position 1 shows SchoolGroupFragment. Every higher
 * position shows ApartmentGroupFragment.
 */
package com.braredex.norbeza.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.braredex.norbeza.fragments.ApartmentGroupFragment;
import com.braredex.norbeza.fragments.CityGroupFragment;
import com.braredex.norbeza.fragments.SchoolGroupFragment;

import java.util.ArrayList;
import java.util.List;

public class GroupTypePagerAdapter extends FragmentPagerAdapter {

    public List<String> mList = new ArrayList<>();

    public GroupTypePagerAdapter(FragmentManager fm, List<String> cates) {
        super(fm);
        this.mList = cates;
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
    public Fragment getItem(int position) {
        if (position == 0) {
            return CityGroupFragment.newInstance();
        } else if(position == 1){
            return SchoolGroupFragment.newInstance();
        } else {

            return ApartmentGroupFragment.newInstance();
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as changed, so notifyDataSetChanged makes the pager
        // re-attach all of its fragments.
        return POSITION_NONE;
    }
}

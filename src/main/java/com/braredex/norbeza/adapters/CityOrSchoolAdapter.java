/*
 * Pages tabs whose titles and count come from the given list. Page 0 is always ChooseCityFragment,
 * and every later page is ChooseSchoolFragment. Both receive the same srcType and params, so a
 * three-title list yields two school pages.
 */
package com.braredex.norbeza.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.braredex.norbeza.fragments.ChooseCityFragment;
import com.braredex.norbeza.fragments.ChooseSchoolFragment;
import com.braredex.norbeza.model.bean.CityOrSchoolParams;

import java.util.ArrayList;
import java.util.List;

public class CityOrSchoolAdapter extends FragmentStatePagerAdapter {

    public List<String> mList = new ArrayList<>();
    private Integer srcType = 0;

    private CityOrSchoolParams params;

    public CityOrSchoolAdapter(FragmentManager fm, List<String> cates, Integer srcType, CityOrSchoolParams params) {
        super(fm);
        this.mList = cates;
        this.srcType = srcType;
        this.params = params;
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

            return ChooseCityFragment.newInstance(srcType, params);
        } else {

            return ChooseSchoolFragment.newInstance(srcType, params);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE forces the state adapter to recreate its fragments whenever
        // notifyDataSetChanged is called.
        return POSITION_NONE;
    }
}

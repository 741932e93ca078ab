/*
 * Supplies a two-tab fragment pager of house list pages. Tab titles come from the given string
 * list. Every tab gets a new HouseListFragment built from one of two filter parameter sets, a type
 * code and the shared conversation id.
 */
package com.braredex.norbeza.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.braredex.norbeza.fragments.HouseListFragment;
import com.braredex.norbeza.model.bean.FilterParam;

import java.util.ArrayList;
import java.util.List;

public class HousePagerAdapter extends FragmentPagerAdapter {

  public FilterParam filterParam1;
  public FilterParam filterParam2;

  public List<String> mList = new ArrayList<>();
  public String conversationId;

  public HousePagerAdapter(FragmentManager fm, List<String> mlist, FilterParam filterParam1, FilterParam filterParam2, String conversationId) {
    super(fm);
    this.mList = mlist;
    this.filterParam1 = filterParam1;
    this.filterParam2 = filterParam2;
    this.conversationId = conversationId;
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
    // The pair of type codes is chosen from filterParam1.typeId. "3" or "1" gives "3" for tab 0
    // and "1" for the rest. Any other value gives "4" and "2". filterParam1 and its typeId must be
    // non-null.
    if (filterParam1.typeId.equals("3") || filterParam1.typeId.equals("1")) {
      // Only position 0 uses filterParam1. Every other position uses filterParam2, so a list
      // longer than two repeats the second tab.
      if (position == 0) {
        return HouseListFragment.newInstance(filterParam1,"3",conversationId);
      } else {
        return HouseListFragment.newInstance(filterParam2,"1",conversationId);
      }
    } else {
      if (position == 0) {
        return HouseListFragment.newInstance(filterParam1,"4",conversationId);
      } else {
        return HouseListFragment.newInstance(filterParam2,"2",conversationId);
      }
    }
  }

  /**
   * Returning POSITION_NONE makes the pager drop and rebuild its pages after a data change,
   * instead of keeping the fragments it already has.
   */
  @Override
  public int getItemPosition(Object object) {
    // this is called when notifyDataSetChanged() is called
    return PagerAdapter.POSITION_NONE;
  }
}

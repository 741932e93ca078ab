/*
 * Shows three tabs above a ViewPager and keeps the two in step. Selecting a tab logs a statistics
 * event and moves the pager, and swiping the pager updates the selected tab. Tab titles come from
 * one list, which also goes to the pager adapter, so tab positions and page positions match. The
 * data and request hooks are left empty.
 */
package com.braredex.norbeza.activitys;

import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.adapters.MyFindRoommateTypePagerAdapter;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.model.bean.TabEntity;
import com.braredex.norbeza.utils.StatisticsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的找室友
 */

public class DisMyFindRoommateActivity extends BaseActivity{
    @BindView(R.id.group_type_tabs)
    CommonTabLayout groupTypeTabs;

    @BindView(R.id.group_type_pager)
    ViewPager groupTypePager;
    /**
     * Indexed by tab position; there are four entries, but initView builds only as many tabs as it
     * has titles, so the fourth is unused.
     */
    private int[] mIconUnselectIds = {
            R.drawable.icon_launcher, R.drawable.icon_launcher,
            R.drawable.icon_launcher, R.drawable.icon_launcher};
    private int[] mIconSelectIds = {
            R.drawable.icon_launcher, R.drawable.icon_launcher,
            R.drawable.icon_launcher, R.drawable.icon_launcher };
    /**
     * Filled in initView with one entry per title, in title order, before it is given to the tab
     * layout.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private MyFindRoommateTypePagerAdapter pagerAdapter;

    @Override
    public void initData() {

    }

    @Override
    public void onEventMainThread(IEvent event) {

    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_dis_my_findroommate;
    }

    @Override
    public String getTitleString() {
        return "我的找室友";
    }

    @Override
    public void initView() {
        List<String> strings = new ArrayList<>();
        strings.add("我的发布");
        strings.add("我的关注");
        strings.add("我的粉丝");

        for (int i = 0; i < strings.size(); i++) {
            // Each tab pairs its title with the selected icon first and the unselected icon
            // second, both taken at the same index.
            mTabEntities.add(new TabEntity(strings.get(i), mIconSelectIds[i], mIconUnselectIds[i]));
        }
        groupTypeTabs.setTabData(mTabEntities);
        groupTypeTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Positions 0, 1 and 2 each log their own event key; any other position logs
                // nothing but still moves the pager.
                if (position == 0) {
                    StatisticsManager.onEvent(mActivity, "roommates_group_find_city");
                } else if (position == 1) {
                    StatisticsManager.onEvent(mActivity, "roommates_group_find_school");
                } else if (position == 2) {
                    StatisticsManager.onEvent(mActivity, "roommates_group_find_apartment");
                }
                // The second argument makes the page change animate instead of jumping.
                groupTypePager.setCurrentItem(position, true);
            }
            @Override
            public void onTabReselect(int position) {

            }
        });
        pagerAdapter = new MyFindRoommateTypePagerAdapter(getSupportFragmentManager(), strings);
        groupTypePager.setAdapter(pagerAdapter);
        // With n pages, a limit of n-1 keeps every page besides the current one alive, so
        // switching tabs does not recreate their fragments.
        groupTypePager.setOffscreenPageLimit(pagerAdapter.mList.size()-1);
        groupTypePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab indicator in step when the user swipes instead of tapping a tab.
                groupTypeTabs.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts on the first page, and hideMsg(0) hides any message badge on the first tab.
        groupTypePager.setCurrentItem(0);
        groupTypeTabs.hideMsg(0);
    }

    @Override
    public void firstRequest(int requestType) {

    }
}

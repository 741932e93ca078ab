/*
 * Shows the user's reviews in two swipeable tabs. The first tab holds LiuXueCommentFragment and
 * the second holds LiuXueShiHuiFragment. The adapter's titles array sets both the number of pages
 * and the tab labels, and PagerSlidingTabStrip mirrors the ViewPager once it is bound to it.
 */
package com.braredex.norbeza.activitys;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.fragments.LiuXueCommentFragment;
import com.braredex.norbeza.fragments.LiuXueShiHuiFragment;
import com.braredex.norbeza.views.PagerSlidingTabStrip;

/**
 * 我的点评: the user's reviews in two tabs, of houses (LiuXueCommentFragment) and of coupon
 * offers (LiuXueShiHuiFragment).
 */
public class MeDianPingActivity extends BaseActivity {
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.pager)
    ViewPager pager;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_me_dianping;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // The strip must be bound after the adapter is set, because it reads its tab count and
        // titles from the pager's adapter.
        tabs.setViewPager(pager);
        tabs.setShouldExpand(true);
    }

    @Override
    public void firstRequest(int type) {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.me_dianping_title);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * The array length (2) sets the number of pages, so adding a title without adding a case
         * to getItem would give the extra page the coupon fragment.
         */
        private final String[] titles = {getString(R.string.me_dianping_house), getString(R.string.me_dianping_coupon)};

        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 creates the house-review fragment. Every other position, here only 1,
            // creates the coupon fragment and passes the position in as its argument.
            return position == 0 ? new LiuXueCommentFragment() : LiuXueShiHuiFragment.newInstance(position);
        }
    }
}

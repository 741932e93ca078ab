/*
 * Shows the user's orders in a ViewPager that holds one fragment page, with its tab strip hidden.
 * initData reads the starting page from the int extra "object", and initTabs in onCreate applies
 * it.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.fragments.DingDan_JiPiaoFragment;
import com.braredex.norbeza.fragments.DingDan_LiuXueGongYuFragment;
import com.braredex.norbeza.views.PagerSlidingTabStrip;

public class MeDingDanActivity extends BaseActivity implements View.OnClickListener {
    ViewPager pager;
    PagerSlidingTabStrip tabs;
    private com.braredex.norbeza.activitys.MeDingDanActivity.MyPagerAdapter adapter;
    /**
     * Starting page index. It defaults to 0 and is overwritten from the launching intent.
     */
    Integer postion = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_dingdan);
        // Needs pager and tabs set by initView and postion read by initData before this line runs.
        initTabs();
    }

    public void initTabs() {
        adapter = new com.braredex.norbeza.activitys.MeDingDanActivity.MyPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        // Converts 4dp to pixels for the gap between pages. At density 2.0 that is 8px, and the
        // int cast drops any fraction.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                .getDisplayMetrics());
        pager.setPageMargin(pageMargin);
        tabs.setViewPager(pager);
        tabs.setShouldExpand(true);
        // ViewPager clamps the index to the page range, so with one page a requested position of 1
        // ends on page 0.
        pager.setCurrentItem(postion);
        // The strip stays bound to the pager but is hidden while there is a single page.
        tabs.setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        pager = (ViewPager) findViewById(R.id.pager);
    }

    @Override
    public void initData() {
        mMiddleView.setText("我的订单");
        if (getIntent() != null) {
            postion = getIntent().getIntExtra("object", 0);
        }
    }

    @Override
    public void firstRequest(int mState) {
    }

    @Override
    public void onClick(View v) {
        // Opens a new instance of this same screen without the "object" extra, so it starts at
        // page 0.
        if (v == mRightView) {
            Intent intent = new Intent(mActivity, MeDingDanActivity.class);
            startActivity(intent);
        }
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Indexed directly by getPageTitle, so a position of 2 or more would throw.
         */
        public final String[] TITLES = {"留学公寓", "机票"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            // Only one page is reported, so getItem and getPageTitle are asked only for position
            // 0.
            return 1;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment exists yet for the position.
            if (position == 0) {
                return DingDan_LiuXueGongYuFragment.newInstance(position);
            } else {
                return DingDan_JiPiaoFragment.newInstance(position);
            }
        }
    }
}

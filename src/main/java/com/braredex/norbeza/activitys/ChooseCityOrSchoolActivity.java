/*
 * Hosts two tabs, city and then school, paged by CityOrSchoolAdapter with the caller's srcType and
 * srcTypeParams, plus a button that opens a search screen. It sends no request and makes no choice
 * itself. It waits for a CityOrSchoolEvent and then closes, so after a choice the user is back on
 * the caller's screen.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.adapters.CityOrSchoolAdapter;
import com.braredex.norbeza.events.CityOrSchoolEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.model.bean.CityOrSchoolParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市或学校: a city tab (ChooseCityFragment) and a school tab (ChooseSchoolFragment), both
 * given the callers' "srcType" and "srcTypeParams", plus a search entry
 * (SearchCityOrSchoolActivity). The choice reaches the caller as a CityOrSchoolEvent, posted by
 * the tab or the search; this screen closes when it sees one.
 */
public class ChooseCityOrSchoolActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.searchLayout)
    TextView searchLayout;

    private int srcType = 0;
    private CityOrSchoolParams srcTypeParams;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_choose_city_or_school;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // srcType is 0 when the caller passes none.
            srcType = intent.getIntExtra("srcType", 0);
            srcTypeParams = intent.getParcelableExtra("srcTypeParams");
        }
        // A missing params object is replaced by an empty one, so the tabs never get null.
        if (srcTypeParams == null) {
            srcTypeParams = new CityOrSchoolParams();
        }
    }

    @Override
    public void initView() {
        // Titles are added in page order, and the same list names the tabs, so index 0 is city and
        // index 1 is school.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.city));
        titles.add(getString(R.string.school));
        viewPager.setAdapter(new CityOrSchoolAdapter(getSupportFragmentManager(), titles, srcType, srcTypeParams));
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
        searchLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == searchLayout) {
            // The search screen gets no extras, so srcType and srcTypeParams are not passed on to
            // it.
            startActivity(new Intent(mActivity, SearchCityOrSchoolActivity.class));
        }
    }

    public void onEventMainThread(IEvent event) {
        // Any CityOrSchoolEvent closes this screen, including one the search screen posts while
        // this screen sits behind it.
        if (event instanceof CityOrSchoolEvent) {
            finish();
        }
    }

    @Override
    public void firstRequest(int type) {

    }

    @Override
    public String getTitleString() {
        return null;
    }
}

/*
 * Shows the user's saved houses in three swipeable tabs: rent, buy and student apartments. The
 * list is fetched once, when the activity is created, with a single request for up to 200 entries
 * from cursor 0. On code 0 the three public lists are cleared and refilled by typeid. initTabs
 * then builds a new pager whose pages come from SCRentFragment, SCBuyFragment and
 * SCLiuXueFragment, each given only its page index. A non-zero code or a parse error shows only a
 * toast; a network error shows a toast and calls showNetError.
 */
package com.braredex.norbeza.activitys;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.fragments.SCBuyFragment;
import com.braredex.norbeza.fragments.SCLiuXueFragment;
import com.braredex.norbeza.fragments.SCRentFragment;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.ShouChangResult;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MeShouChangActivity extends BaseActivity implements View.OnClickListener {

    public TextView midBtn;
    public ImageButton leftBtn;
    public TextView rightBtn;
    public PagerSlidingTabStrip tabs;
    public ViewPager pager;

    public MyPagerAdapter adapter;

    /**
     * Only firstRequest fills this list, after each successful reply, and it takes entries with
     * typeid "1".
     */
    public List<ShouChangResult.DataEntity> rent_data = new ArrayList<ShouChangResult.DataEntity>();
    public List<ShouChangResult.DataEntity> buy_data = new ArrayList<ShouChangResult.DataEntity>();
    public List<ShouChangResult.DataEntity> liuxue_data = new ArrayList<ShouChangResult.DataEntity>();

    /**
     * The page initTabs opens on, where 0 is the rent tab. Nothing in this class changes it.
     */
    public int mPostion = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_shouchang);
        // Called here rather than in onResume, so the favourites load once per creation and are
        // not fetched again when the user returns.
        CheckFirstRequest(0);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void initView() {
        mMiddleView.setText("我的收藏");

    }

    public void initTabs() {
        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        pager = (ViewPager) findViewById(R.id.pager);

        // Each successful reply creates a new adapter, which replaces any earlier one.
        adapter = new MyPagerAdapter(getSupportFragmentManager());

        pager.setAdapter(adapter);

        // The gap between pages is 4 dp, for example 12 px at a density of 3.0.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                .getDisplayMetrics());
        pager.setPageMargin(pageMargin);

        tabs.setViewPager(pager);
        tabs.setShouldExpand(true);
        // The page is chosen after setAdapter, since the pager has no pages before an adapter is
        // set.
        pager.setCurrentItem(mPostion);

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void firstRequest(final int mState) {
        Map<String, String> params = new HashMap<String, String>();
        // The cursor is always 0, so only this first batch of up to 200 entries is requested.
        params.put("cursor", "0");
        params.put("pageSize", "200");

        mApplication
                .addToRequestQueue(new MyJsonObjectRequest(MyConstants.BASE_URL + "/wechatapp/Favourite/myFavouriteHouse", params,
                        new Response.Listener<JSONObject>() {

                            @Override
                            public void onResponse(JSONObject response) {
                                MMLog.v(response.toString());
                                try {
                                    ShouChangResult mData = new Gson().fromJson(response.toString(), ShouChangResult.class);
                                    if (mData.code == 0) {
                                        // Clearing first stops a later successful reply from
                                        // duplicating entries.
                                        rent_data.clear();
                                        buy_data.clear();
                                        liuxue_data.clear();

                                        // typeid "1" is rent, "2" is buy, anything else is student housing
                                        for (ShouChangResult.DataEntity mDataEntity : mData.data) {
                                            if (mDataEntity.typeid.equals("1")) {
                                                rent_data.add(mDataEntity);
                                            } else if (mDataEntity.typeid.equals("2")) {
                                                buy_data.add(mDataEntity);
                                            } else {
                                                liuxue_data.add(mDataEntity);
                                            }
                                        }
                                        // The pager is built only once a successful reply has
                                        // filled the three lists.
                                        initTabs();
                                        showData(1);
                                    } else {
                                        ToastFactory.showToast(mContext, mData.message);
                                    }

                                } catch (Exception e) {
                                    ToastFactory.showToast(mContext, "json解析错误");

                                }


                            }
                        }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastFactory.showToast(mContext, "网络异常");
                        showNetError(mState);
                    }
                }));
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * The title order must match getItem: index 0 is rent, 1 is buy and 2 is student
         * apartments.
         */
        public final String[] TITLES = {"租房", "买房", "留学公寓"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }


        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 or 1 gets SCLiuXueFragment. With getCount at 3, that is
            // only position 2.
            return position == 0 ? SCRentFragment.newInstance(position) : position == 1 ? SCBuyFragment.newInstance(position)
                    : SCLiuXueFragment.newInstance(position);
        }
    }

}

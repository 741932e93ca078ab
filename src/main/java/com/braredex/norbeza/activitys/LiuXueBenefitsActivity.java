/*
 * Builds a screen with an auto-scrolling ad carousel above three tabbed fragment pages. onCreate
 * finds the carousel and wires the tabs before the first request is checked. A successful ad
 * response fills the carousel with a looping adapter and starts it scrolling, and onPause and
 * onResume stop and restart that scrolling.
 */
package com.braredex.norbeza.activitys;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.adapters.GuangGaoViewPagerAdapter;
import com.braredex.norbeza.fragments.Yhq1Fragment;
import com.braredex.norbeza.fragments.Yhq2Fragment;
import com.braredex.norbeza.fragments.Yhq3Fragment;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.GuangGaoResult;
import com.braredex.norbeza.model.bean.GuangGao;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.AutoScrollViewPager;
import com.braredex.norbeza.views.PagerSlidingTabStrip;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LiuXueBenefitsActivity extends BaseActivity implements View.OnClickListener {

	private PagerSlidingTabStrip tabs;
	private ViewPager pager;
	private MyPagerAdapter adapter;

	private AutoScrollViewPager viewPager;

	private List<GuangGao> imageIdList;

	private int cursor;

	private ZZFrameLayout mZZFrameLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_liuxue_benefits);
		// viewPager must be found here, before the first request, because the ad response handler
		// sets its adapter and starts auto-scroll.
		initViewPager();
		initTabs();
		CheckFirstRequest(FIRST);
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void firstRequest(final int mState) {

		Map<String, String> params1 = new HashMap<String, String>();
		params1.put("src", "4");
		params1.put("rid", mApplication.country_id);
		params1.put("pageSize", "5");
		params1.put("position", "3");
		mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.BASE_URL + "/wechatapp/Ads/adList", params1, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
			}
		}));

		// On code 0 the returned ads become the carousel pages. A non-zero code does nothing
		// further, leaving the carousel without an adapter and skipping showData.
		mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.BASE_URL + "/wechatapp/Ads/adList", params1, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				MMLog.v(response.toString());
				try {
					GuangGaoResult mResult = new Gson().fromJson(response.toString(), GuangGaoResult.class);
					if (mResult.code == 0) {
						// setInfiniteLoop(true) returns the adapter itself, so it can be chained
						// straight into setAdapter.
						viewPager.setAdapter(new GuangGaoViewPagerAdapter(mContext, mResult.data).setInfiniteLoop(true));
						viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
						// 设置幻灯片切换的时间
						viewPager.setInterval(2000L);
						// 滚动图片
						viewPager.startAutoScroll();
						showData(1);
					}
				} catch (Exception e) {
					ToastFactory.showToast(mContext, "json解析错误");
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				ToastFactory.showToast(mContext, "网络异常");
				// A network failure shows a toast and then passes the state firstRequest was given
				// to showNetError.
				showNetError(mState);
			}
		}));

	}

	@Override
	public void initView() {
		mMiddleView.setText("留学实惠");
		mZZFrameLayout = (ZZFrameLayout) findViewById(R.id.zzFrameLayout);
	}

	@Override
	public void onClick(View v) {
		
	}

	private void initTabs() {
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		pager = (ViewPager) findViewById(R.id.pager);
		adapter = new MyPagerAdapter(getSupportFragmentManager());
		pager.setAdapter(adapter);
		// Converts 4 dp to pixels with the display density, truncating to int. For example, a
		// density of 2.0 gives an 8 px gap between pages.
		final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
		pager.setPageMargin(pageMargin);
		tabs.setViewPager(pager);
		tabs.setShouldExpand(true);
	}

	private void initViewPager() {
		viewPager = (AutoScrollViewPager) findViewById(R.id.view_pager);
	}

	private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
		}
	}

	private class MyPagerAdapter extends FragmentPagerAdapter {

		/**
		 * The three titles set both the tab labels and the page count, since getCount returns
		 * TITLES.length.
		 */
		private final String[] TITLES = { "课程报名", "院校申请", "免费体验课" };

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
			// Positions 0 and 1 map to Yhq1Fragment and Yhq2Fragment, and any other position maps
			// to Yhq3Fragment. FragmentPagerAdapter calls this only when a page's fragment does
			// not yet exist.
			return position == 0 ? Yhq1Fragment.newInstance(position) : position == 1 ? Yhq2Fragment.newInstance(position) : Yhq3Fragment.newInstance(position);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the carousel while the screen is not in front. onResume restarts it, and the ad
		// response also starts it once the adapter is set.
		viewPager.stopAutoScroll();
	}

	@Override
	protected void onResume() {
		super.onResume();
		viewPager.startAutoScroll();
	}

}

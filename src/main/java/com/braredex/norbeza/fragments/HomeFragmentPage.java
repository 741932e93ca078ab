/*
 * Builds a rental app's home screen: a fixed header with a banner pager, six menu shortcuts and a
 * search card, followed by sections built from a server response. initView wires the header and at
 * once renders the JSON last saved in the disk cache. onResume then restarts banner auto-scroll,
 * refreshes the search text and fires the network request, whose reply goes through the same
 * init_ui path. Location choices (country, city and school ids and names) are shared through
 * SPUtils keys: saveCityOrSchool, the menu defaults in onClick and the event handler write them,
 * and initSearch reads them back into the two search labels. onCreateView must have run initView
 * before onResume, because onResume and init_ui use the views it sets up.
 */
package com.braredex.norbeza.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.braredex.norbeza.BaseFragment;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.CoMsgActivity;
import com.braredex.norbeza.activitys.FindRoommateTypeActivity;
import com.braredex.norbeza.activitys.HouseListActivity;
import com.braredex.norbeza.activitys.MapSearchHouseActivity;
import com.braredex.norbeza.activitys.PayRentListActivity;
import com.braredex.norbeza.activitys.SearchActivity;
import com.braredex.norbeza.activitys.NorbezaTvListActivity;
import com.braredex.norbeza.adapters.HomeFollowPageAdapter;
import com.braredex.norbeza.adapters.HomeUzTvPageAdapter;
import com.braredex.norbeza.adapters.ImageViewPageAdapter;
import com.braredex.norbeza.adapters.RentHousePageAdapter;
import com.braredex.norbeza.db.GreenDaoUtil;
import com.braredex.norbeza.db.TRoom;
import com.braredex.norbeza.events.HotCitOrSchoolMoreEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.RentPageResult;
import com.braredex.norbeza.model.bean.City;
import com.braredex.norbeza.model.bean.FilterParam;
import com.braredex.norbeza.model.bean.School;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.AutoScrollViewPager;
import com.braredex.norbeza.views.CustomViewPager;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ObservableScrollView;
import com.braredex.norbeza.views.ScrollViewListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * One onClick serves the header menus, both search bars and both message icons by comparing the
 * clicked view with the stored fields, so a new clickable view needs both a
 * setOnClickListener(this) call and a branch there.
 */
public class HomeFragmentPage extends BaseFragment implements View.OnClickListener {

    public ImageViewPageAdapter mImageViewPageAdapter;
    /**
     * Read from the SEARCH_TYPE_BUY preference in initSearch; while it is true, both search labels
     * are left empty and only their hints show.
     */
    private boolean searchBuy = false; //是否是买房源搜索
    /**
     * Banner pager from the header layout; auto-scroll is started in onResume and stopped in
     * onStop, and the pager is shown only when MyConstants.isZh is set.
     */
    private AutoScrollViewPager viewPager;
    /**
     * Header container that is also passed as the parent when section items are inflated; with
     * attachToRoot false it only supplies layout params, and nothing is added to it.
     */
    private LinearLayout viewGroup;
    private View menu1;
    private TextView menu1_txt;
    private View menu2;
    private TextView menu2_txt;
    private View menu3;
    private TextView menu3_txt;
    private View menu4;
    private TextView menu4_txt;
    private View menu5;
    private TextView menu5_txt;
    private View menu6;
    private TextView menu6_txt;
    private TextView textView7;
    private TextView tvSearch1;
    private TextView tv_search1;
    /**
     * Header search card; a tap on it or on the collapsed title search bar opens the same
     * SearchActivity.
     */
    private View llSearchCard;
    /**
     * Header image that is clickable but handled by an empty branch; its picture comes from a type
     * "7" section in init_ui.
     */
    private ImageView imgYxhy;

    /**
     * Kept across view re-creation, so the header and the built sections survive when the fragment
     * returns from the back stack.
     */
    public View rootView;
    public Unbinder unbinder;
    public ImageView imageView;
    public ImageView[] imageViews;
    /**
     * rid of the first item in a type "1" section, read only when a type "2" section's more button
     * is clicked; it stays null until a type "1" section with items has been rendered.
     */
    private String mRid;
    /**
     * Disk cache key under which the last response with code 0 is stored; initView renders it
     * before any network reply arrives.
     */
    public static final String HOME_CACHE = "home_cache";
    public static final String HOME_CACHE_AD = "home_cache_ad";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in rootView. Inflating and initView therefore happen only on
        // the first call, and later calls rebind and return the same tree.
        if (rootView == null) {
            // Inflated with no parent because the fragment returns it as its own view; the header
            // is inflated separately in initView.
            rootView = inflater.inflate(R.layout.fragment_home_page, null);
            // Binding must come before initView, which uses bound fields such as tvSearch2,
            // msgLayout, llTitleSearch, mScrollView and content.
            unbinder = ButterKnife.bind(this, rootView);
            initView();
        } else {
            // onDestroyView unbinds, so a reused rootView has to be rebound to refresh the
            // @BindView fields before they are touched again.
            unbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    /**
     * These views belong to the fragment layout and are filled by ButterKnife, while the header
     * views above are looked up with findViewById on mHeadView.
     */
    @BindView(R.id.mScrollView)
    ObservableScrollView mScrollView;
    @BindView(R.id.ll_title_search)
    LinearLayout llTitleSearch;
    @BindView(R.id.tv_search2)
    TextView tvSearch2;
    @BindView(R.id.msgNum)
    TextView msgNum;
    @BindView(R.id.msgNum2)
    TextView msgNum2;
    @BindView(R.id.iv_msg_gif)
    ImageView ivMsgGif;
    @BindView(R.id.iv_msg_gif2)
    ImageView ivMsgGif2;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.msgLayout2)
    FrameLayout msgLayout2;
    @BindView(R.id.msgLayout)
    FrameLayout msgLayout;

    @Override
    public void onStop() {
        super.onStop();
        // Paired with startAutoScroll in onResume so the banner does not keep paging while the
        // fragment is not visible.
        viewPager.stopAutoScroll();
    }

    /**
     * Header inflated once in initView; init_ui adds it back as the first child of content on
     * every rebuild, so it always sits above the sections.
     */
    public View mHeadView;

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts the banner, reloads the search labels from preferences (another
        // screen may have changed the location) and requests fresh page data.
        viewPager.startAutoScroll();
        initSearch();
        firstRequest(0);
    }

    /**
     * 初始化数据
     */
    public void initView() {
        // Inflated with no parent and not attached here; init_ui adds it to content, and until a
        // usable cache or response arrives the header is not on screen.
        mHeadView = mInflater.inflate(R.layout.fragment_home_page_head, null);
        imgYxhy = (ImageView) mHeadView.findViewById(R.id.img_yxhy);
        viewPager = (AutoScrollViewPager) mHeadView.findViewById(R.id.view_pager);
        viewGroup = (LinearLayout) mHeadView.findViewById(R.id.viewGroup);
        tvSearch1 = (TextView) mHeadView.findViewById(R.id.tv_search1);
        llSearchCard = mHeadView.findViewById(R.id.ll_search_card);
        menu1 = mHeadView.findViewById(R.id.menu1);
        menu1_txt = (TextView) mHeadView.findViewById(R.id.menu1_txt);
        menu2 = mHeadView.findViewById(R.id.menu2);
        menu2_txt = (TextView) mHeadView.findViewById(R.id.menu2_txt);
        menu3 = mHeadView.findViewById(R.id.menu3);
        menu3_txt = (TextView) mHeadView.findViewById(R.id.menu3_txt);
        menu4 = mHeadView.findViewById(R.id.menu4);
        menu4_txt = (TextView) mHeadView.findViewById(R.id.menu4_txt);
        menu5 = mHeadView.findViewById(R.id.menu5);
        menu5_txt = (TextView) mHeadView.findViewById(R.id.menu5_txt);
        menu6 = mHeadView.findViewById(R.id.menu6);
        menu6_txt = (TextView) mHeadView.findViewById(R.id.menu6_txt);
        textView7 = (TextView) mHeadView.findViewById(R.id.textView7);
        // The header search card and the collapsing title search bar share the same hint and,
        // through initSearch, the same text.
        tvSearch1.setHint(getString(R.string.homepage_str1));
        tvSearch2.setHint(getString(R.string.homepage_str1));
        textView7.setText(getString(R.string.hot));
        menu1_txt.setText(getString(R.string.brand_apartment));
        menu2_txt.setText(getString(R.string.entire_rent));
        menu3_txt.setText(getString(R.string.shared_rent));
        menu4_txt.setText(getString(R.string.map_looking));
        menu5_txt.setText(getString(R.string.pay_rent));
        menu6_txt.setText(getString(R.string.publish_listing));
        menu1.setOnClickListener(this);
        menu2.setOnClickListener(this);
        menu3.setOnClickListener(this);
        menu4.setOnClickListener(this);
        menu5.setOnClickListener(this);
        menu6.setOnClickListener(this);
        imgYxhy.setOnClickListener(this);
        llSearchCard.setOnClickListener(this);
        // The banner and the container next to it are shown only in Chinese mode and are removed
        // from layout otherwise.
        viewPager.setVisibility(MyConstants.isZh ? View.VISIBLE : View.GONE);
        viewGroup.setVisibility(MyConstants.isZh ? View.VISIBLE : View.GONE);
        msgLayout.setOnClickListener(this);
        msgLayout2.setOnClickListener(this);
        llTitleSearch.setOnClickListener(this);
        // Scroll threshold of 230dp converted to pixels; on a device with density 3.0 this is 690
        // px, so the title bar switches once the content scrolls past that offset.
        int height = ScreenUtils.dp2px(mActivity, 230.0F);
        // At or above the threshold the floating msgLayout icon shows and the title search bar is
        // hidden; past it the title search bar appears and msgLayout is hidden, so only one of the
        // two is visible at any offset.
        mScrollView.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                if (y <= height) {
                    llTitleSearch.setAlpha(0);
                    llTitleSearch.setVisibility(View.GONE);
                    msgLayout.setVisibility(View.VISIBLE);
                } else {
                    llTitleSearch.setAlpha(1);
                    llTitleSearch.setVisibility(View.VISIBLE);
                    msgLayout.setVisibility(View.GONE);
                }
            }
        });
        // Draws the cached response so the page has content before the network reply; a missing or
        // unreadable cache only prints a stack trace.
        try {
            String homeCach = CacheDiskUtils.getInstance().getString(HOME_CACHE);
            init_ui(homeCach);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the JSON into RentPageResult and, when code is 0, saves the string and rebuilds
     * content as the header plus one view per section; any other code leaves the current views
     * untouched, and every exception is caught and printed.
     */
    private void init_ui(String result1) {
        try {
            // When StringUtils.isKong holds for the input, the method returns before parsing or
            // touching any view.
            if (StringUtils.isKong(result1)) {
                return;
            }
            RentPageResult result = new Gson().fromJson(result1, RentPageResult.class);
            if (result.code == 0) {
                // The string is saved only after the code check, so a response with a non-zero
                // code never replaces the last good copy; when called from initView this writes
                // back the same string.
                CacheDiskUtils.getInstance().put(HOME_CACHE, result1);
                // Clearing and re-adding the header makes repeated calls (cache render, then each
                // resume's response) replace the sections instead of stacking them.
                content.removeAllViews();
                content.addView(mHeadView);
                // With a null or empty section list only the header remains, and showData(1) is
                // still called below.
                if(result.data == null || result.data.size() == 0){
                }else{
                    // Each section's type string selects the layout and binding. A type other than
                    // 1 to 7 produces no view, and a null type throws, which ends the rebuild with
                    // only the views added so far.
                    for (final RentPageResult.DataBean bean : result.data) {
                        View view = null;
                        if (bean.type.equals("1")) { //品牌公寓
                            view = mInflater.inflate(R.layout.item_home_reco_apartment, viewGroup, false);
                            TextView title = (TextView) view.findViewById(R.id.title);
                            final TextView more = (TextView) view.findViewById(R.id.more);
                            final CustomViewPager pager = (CustomViewPager) view.findViewById(R.id.viewPager);
                            MySimpleDraweeView pic = (MySimpleDraweeView) view.findViewById(R.id.pic);
                            LinearLayout ll_advisory_norbeza = (LinearLayout) view.findViewById(R.id.ll_advisory_norbeza);
                            title.setText(bean.title);
                            title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            more.setText(getString(R.string.home_more));

                            // The advisory block in this layout is always hidden.
                            ll_advisory_norbeza.setVisibility(View.GONE);
                            if (bean.list != null && bean.list.size() > 0) {
                                RentHousePageAdapter adapter = new RentHousePageAdapter(mActivity, bean.type, bean.list);
                                // Looping is turned off for this adapter, so the pager's positions
                                // map one to one onto bean.list indices, which the more listener
                                // relies on.
                                adapter.setInfiniteLoop(false);
                                pager.setAdapter(adapter);
                                pager.setPageMargin(mActivity.getResources().getDimensionPixelOffset(R.dimen.space_10dp));
                                // A limit of size minus one keeps every page alive; four items
                                // keep three offscreen pages. For a single item the value is 0,
                                // which ViewPager raises to its minimum of 1.
                                pager.setOffscreenPageLimit(bean.list.size() - 1);
                                pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                    }

                                    @Override
                                    public void onPageSelected(final int position) {
                                        more.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                toHouse(position, bean,bean.list.get(position).typeid);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int state) {

                                    }
                                });
                                // onPageSelected is not called for the initial page, so this
                                // listener covers item 0 until the first swipe.
                                more.setOnClickListener(v -> {
                                    final int position = 0;
                                    toHouse(position, bean, bean.list.get(position).typeid);
                                });
                                // Only the last type "1" section processed in the loop decides
                                // mRid, and the type "2" more button reads it at click time,
                                // whatever the section order.
                                mRid = bean.list.get(0).rid;
                            }

                        } else if (bean.type.equals("4") || bean.type.equals("5") || bean.type.equals("6")) { //房源推荐
                            // Types "4", "5" and "6" share one layout and use the same pager and
                            // more handling as type "1", without the advisory block or mRid.
                            view = mInflater.inflate(R.layout.item_home_zz_hz_zz, viewGroup, false);
                            TextView title = (TextView) view.findViewById(R.id.title);
                            final TextView more = (TextView) view.findViewById(R.id.more);
                            CustomViewPager pager = (CustomViewPager) view.findViewById(R.id.viewPager);
                            LinearLayout pagerLayout = (LinearLayout) view.findViewById(R.id.pagerLayout);
                            more.setText(getString(R.string.home_more));
                            title.setText(bean.title);
                            title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            if (bean.list != null && bean.list.size() > 0) {
                                RentHousePageAdapter adapter = new RentHousePageAdapter(mActivity, bean.type, bean.list);
                                adapter.setInfiniteLoop(false);
                                pager.setAdapter(adapter);
                                pager.setPageMargin(mActivity.getResources().getDimensionPixelOffset(R.dimen.space_10dp));
                                pager.setOffscreenPageLimit(bean.list.size() - 1);
                                pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                    }

                                    @Override
                                    public void onPageSelected(final int position) {
                                        more.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                toHouse(position, bean,bean.list.get(position).typeid);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int state) {

                                    }
                                });
                                more.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        final int position = 0;
                                        toHouse(position, bean, bean.list.get(position).typeid);
                                    }
                                });
                            }
                        } else if (bean.type.equals("3")) { //找室友
                            view = mInflater.inflate(R.layout.item_home_follow_layout, viewGroup, false);
                            TextView title = (TextView) view.findViewById(R.id.title);
                            Button find_roommate_btn = (Button) view.findViewById(R.id.find_roommate_btn);
                            final CustomViewPager viewPager = (CustomViewPager) view.findViewById(R.id.viewPager);
                            RelativeLayout pagerLayout = (RelativeLayout) view.findViewById(R.id.pagerLayout);
                            title.setText(bean.title);
                            title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            // Groups are added before users, so the adapter sees all group entries
                            // at the lower indices; a missing or empty list simply contributes
                            // nothing.
                            List<Object> allList = new ArrayList<>();
                            if (bean.group != null && bean.group.size() > 0) {
                                allList.addAll(bean.group);
                            }
                            if (bean.user != null && bean.user.size() > 0) {
                                allList.addAll(bean.user);
                            }
                            if (allList.size() > 0) {
                                HomeFollowPageAdapter adapter = new HomeFollowPageAdapter(mActivity, allList);
                                viewPager.setAdapter(adapter);
                                // Every entry is kept alive offscreen, as in the other pagers;
                                // with one entry ViewPager uses its minimum limit of 1.
                                viewPager.setOffscreenPageLimit(allList.size() - 1);
                                viewPager.setPageMargin(mActivity.getResources().getDimensionPixelSize(R.dimen.space_4dp));
                                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                    }

                                    @Override
                                    public void onPageSelected(int position) {

                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int state) {

                                    }
                                });
                                // Touches on the surrounding layout are forwarded to the pager, so
                                // a swipe that starts outside the pager's own bounds still moves
                                // it.
                                pagerLayout.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        return viewPager.dispatchTouchEvent(event);
                                    }
                                });
                                // With two or more entries the pager opens on the second one
                                // instead of the first.
                                if (allList.size() > 1) {
                                    viewPager.setCurrentItem(1);
                                }
                            }
                            // Both branches go through the app's toLoginView; the logged-in branch
                            // also passes an intent for FindRoommateTypeActivity.
                            find_roommate_btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (mApp.isLogin()) {
                                        Intent intent = new Intent(mActivity, FindRoommateTypeActivity.class);
                                        ZZApplication.getInstance().toLoginView(mActivity, intent);
                                    } else {
                                        mApp.toLoginView(mActivity);
                                    }

                                }
                            });
                            // The button is hidden only for a logged-in user whose
                            // is_publish_roommate equals 1, and it stays visible in every other
                            // case.
                            find_roommate_btn.setVisibility(mApp.isLogin() && mApp.mUserInfo.is_publish_roommate == 1 ? View.GONE : View.VISIBLE);
                        } else if (bean.type.equals("2")) { //优家 TV
                            view = mInflater.inflate(R.layout.item_home_norbeza_tv_layout, viewGroup, false);
                            TextView title = (TextView) view.findViewById(R.id.title);
                            final CustomViewPager viewPager = (CustomViewPager) view.findViewById(R.id.viewPager);
                            LinearLayout pagerLayout = (LinearLayout) view.findViewById(R.id.pagerLayout);
                            TextView more = (TextView) view.findViewById(R.id.more);
                            more.setText(getString(R.string.home_more));
                            title.setText(bean.title);
                            title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            if (bean.list != null && bean.list.size() > 0) {
                                // This pager has no looping call and no page listener; its more
                                // button is set below even when the list is empty.
                                HomeUzTvPageAdapter adapter = new HomeUzTvPageAdapter(mActivity, bean.list);
                                viewPager.setAdapter(adapter);
                                viewPager.setPageMargin(mActivity.getResources().getDimensionPixelOffset(R.dimen.space_10dp));
                                viewPager.setOffscreenPageLimit(bean.list.size() - 1);
                                pagerLayout.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        return viewPager.dispatchTouchEvent(event);
                                    }
                                });
                            }
                            more.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent();
                                    intent.setClass(mActivity, NorbezaTvListActivity.class);
                                    // mRid is read when the button is clicked, so it reflects the
                                    // type "1" section from the most recent render.
                                    intent.putExtra("rid", mRid);
                                    mActivity.startActivity(intent);
                                }
                            });
                        } else if (bean.type.equals("7")) {//横幅图片
                            // A type "7" section adds no view of its own; it loads its belt_images
                            // URL into the header image through Universal Image Loader.
                            ImageLoader.getInstance().displayImage(bean.belt_images, imgYxhy);
                        }
                        // view stays null for type "7" and for unmatched types, so those sections
                        // add nothing to content.
                        if (view != null) {
                            content.addView(view);
                        }
                    }
                }
                // Reached after every parse with code 0, whether or not any sections were built.
                showData(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the chosen item's location to preferences before opening HouseListActivity, so the
     * preferences already hold that location when the list screen starts.
     */
    public void toHouse(int position, RentPageResult.DataBean bean, String typeid) {
        saveCityOrSchool(bean.list, position);
        Intent intent1 = new Intent(mActivity, HouseListActivity.class);
        intent1.putExtra("TYPEID", typeid);
        mActivity.startActivity(intent1);
    }

    /**
     * 保存城市或学校信息
     */
    public void saveCityOrSchool(List<RentPageResult.DataBean.ListBean> list, int position) {
        // A null list, an empty list or a null element at position skips the save; position is
        // expected to be in range, since callers pass pager positions or 0.
        if (list != null && list.size() > 0 && list.get(position) != null) {
            RentPageResult.DataBean.ListBean listBean = list.get(position);
            SPUtils.getInstance().put("cid", listBean.country_id);
            SPUtils.getInstance().put("rid", listBean.rid);
            SPUtils.getInstance().put("CityName", listBean.chinesecity);
            SPUtils.getInstance().put("CityName_en", listBean.englishcity);
            // A school id for which isKong holds, or "0", counts as no school, and the school name
            // and id are cleared so initSearch falls back to the city name.
            if (StringUtils.isKong(listBean.schoolid) || "0".equals(listBean.schoolid)) {
                SPUtils.getInstance().put("SchoolName", "");
                SPUtils.getInstance().put("SchoolId", "");
            } else {
                SPUtils.getInstance().put("SchoolName", listBean.chineseschool);
                SPUtils.getInstance().put("SchoolName_en", listBean.englishschool);
                SPUtils.getInstance().put("SchoolId", listBean.schoolid);
            }
        }
    }

    /**
     * Fills both search labels from saved preferences, with later non-empty values overwriting
     * earlier ones. Country, city and school are checked in that order, so with a city and a
     * school saved the school name wins, and with only a country the country is shown.
     */
    public void initSearch() {
        //默认搜索条件
        String country_name = SPUtils.getInstance().getString("CountryName", "");
        String country_name_en = SPUtils.getInstance().getString("CountryName_en", "");
        String CityName = SPUtils.getInstance().getString("CityName", "");
        String CityName_en = SPUtils.getInstance().getString("CityName_en", "");
        String schoolname = SPUtils.getInstance().getString("SchoolName", "");
        String schoolname_en = SPUtils.getInstance().getString("SchoolName_en", "");
        searchBuy = SPUtils.getInstance().getBoolean("SEARCH_TYPE_BUY", false);
        // Cleared first, so a removed selection or the buy flag leaves both labels empty and their
        // hints visible.
        tvSearch2.setText("");
        tvSearch1.setText("");
        if (!searchBuy) {
            if (!StringUtils.isKong(country_name)) {
                // In Chinese mode both labels get the Chinese name and otherwise both get the
                // English one; the two ternaries are written differently but give the same value.
                tvSearch1.setText(MyConstants.isZh ? country_name : country_name_en);
                tvSearch2.setText(!MyConstants.isZh ? country_name_en : country_name);
            }
            if (!StringUtils.isKong(CityName)) {
                tvSearch1.setText(MyConstants.isZh ? CityName : CityName_en);
                tvSearch2.setText(!MyConstants.isZh ? CityName_en : CityName);
            }
            if (!StringUtils.isKong(schoolname)) {
                tvSearch1.setText(MyConstants.isZh ? schoolname : schoolname_en);
                tvSearch2.setText(!MyConstants.isZh ? schoolname_en : schoolname);
            }
        }
    }

    @Override
    public void firstRequest(final int isMore) {
        // The only parameter sent is indexType "1"; the capacity of 10 is just the initial map
        // size.
        Map<String, String> params = new HashMap<String, String>(10);
        params.put("indexType", "1");
        String url = "https://api.homerent.example/v6.5/index.php/wechatapp/region/index";
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                LogUtils.v(object.toString());
                // The response is turned back into a string so that network and cache data share
                // one parsing path, and init_ui stores it when code is 0.
                init_ui(object.toString());
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyerror) {
                // On failure only the dialog is dismissed; whatever content was drawn from the
                // cache or an earlier response stays on screen.
                cancelDialog();
            }
        };
        MyJsonObjectRequest request = new MyJsonObjectRequest(url, params, listener, errorListener);
        // The request is queued asynchronously on the app's Volley queue, and Volley delivers the
        // listener callbacks on the main thread, where init_ui may touch views.
        mApp.addToRequestQueue(request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the ButterKnife bindings are released; rootView and the header fields are kept for
        // the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // Both message icons open CoMsgActivity through toLoginView, and the same statistics event
        // is logged whichever icon was tapped.
        if (v == msgLayout || v == msgLayout2) {//消息
            StatisticsManager.onEvent(getContext(), "home_news_total");
            Intent intent = new Intent(mActivity, CoMsgActivity.class);
            mApp.toLoginView(mActivity, intent);
        } else if (v == llSearchCard || v == llTitleSearch) {//搜索框
            StatisticsManager.onEvent(getContext(), "home_search_input");
            Intent intent = new Intent(getContext(), SearchActivity.class);
            // SearchActivity receives fromTag "1" and type_id "3", and opens with the
            // activity_open animation and no exit animation.
            intent.putExtra("fromTag", "1");
            intent.putExtra("type_id", "3");
            getContext().startActivity(intent);
            mActivity.overridePendingTransition(R.anim.activity_open, 0);
        } else if (menu1 == v) {//品牌公寓检索
            StatisticsManager.onEvent(mActivity, "home_apartment_total");
            String homecid = SPUtils.getInstance().getString("cid", "");
            String home_rid = SPUtils.getInstance().getString("rid", "");
            String home_schoolid = SPUtils.getInstance().getString("SchoolId", "");
            // Defaults are written only when cid, rid and SchoolId are all empty: cid gets a fixed
            // value and every other location key is cleared, so the list always opens with some
            // country id. The same block repeats for menu2 and menu3.
            if (StringUtils.isKong(homecid) && StringUtils.isKong(home_rid) && StringUtils.isKong(home_schoolid)) {
                SPUtils.getInstance().put("cid", "49");
                SPUtils.getInstance().put("rid", "");
                SPUtils.getInstance().put("SchoolId", "");
                SPUtils.getInstance().put("CountryName","");
                SPUtils.getInstance().put("CountryName_en","");
                SPUtils.getInstance().put("CityName","");
                SPUtils.getInstance().put("CityName_en","");
                SPUtils.getInstance().put("SchoolName","");
                SPUtils.getInstance().put("SchoolName_en","");
            }
            Intent intent = new Intent(mActivity, HouseListActivity.class);
            // menu1 opens the list with TYPEID "3", while menu2 and menu3 both use TYPEID "1" and
            // differ only by rent_type "1" or "2".
            intent.putExtra("TYPEID", "3");
            mActivity.startActivity(intent);
        } else if (menu2 == v) {//整租检索
            StatisticsManager.onEvent(mActivity, "home_rent_total");
            String homecid = SPUtils.getInstance().getString("cid", "");
            String home_rid = SPUtils.getInstance().getString("rid", "");
            String home_schoolid = SPUtils.getInstance().getString("SchoolId", "");
            if (StringUtils.isKong(homecid) && StringUtils.isKong(home_rid) && StringUtils.isKong(home_schoolid)) {
                SPUtils.getInstance().put("cid", "49");
                SPUtils.getInstance().put("rid", "");
                SPUtils.getInstance().put("SchoolId", "");
                SPUtils.getInstance().put("CountryName","");
                SPUtils.getInstance().put("CountryName_en","");
                SPUtils.getInstance().put("CityName","");
                SPUtils.getInstance().put("CityName_en","");
                SPUtils.getInstance().put("SchoolName","");
                SPUtils.getInstance().put("SchoolName_en","");
            }
            Intent intent = new Intent(mActivity, HouseListActivity.class);
            intent.putExtra("TYPEID", "1");
            intent.putExtra("rent_type", "1");
            mActivity.startActivity(intent);
        } else if (menu3 == v) {//合租检索
            // menu3 logs the same statistics event as menu2.
            StatisticsManager.onEvent(mActivity, "home_rent_total");
            String homecid = SPUtils.getInstance().getString("cid", "");
            String home_rid = SPUtils.getInstance().getString("rid", "");
            String home_schoolid = SPUtils.getInstance().getString("SchoolId", "");
            if (StringUtils.isKong(homecid) && StringUtils.isKong(home_rid) && StringUtils.isKong(home_schoolid)) {
                SPUtils.getInstance().put("cid", "49");
                SPUtils.getInstance().put("rid", "");
                SPUtils.getInstance().put("SchoolId", "");
                SPUtils.getInstance().put("CountryName","");
                SPUtils.getInstance().put("CountryName_en","");
                SPUtils.getInstance().put("CityName","");
                SPUtils.getInstance().put("CityName_en","");
                SPUtils.getInstance().put("SchoolName","");
                SPUtils.getInstance().put("SchoolName_en","");
            }
            Intent intent = new Intent(mActivity, HouseListActivity.class);
            intent.putExtra("TYPEID", "1");
            intent.putExtra("rent_type", "2");
            mActivity.startActivity(intent);
        } else if (menu4 == v) {//地图找房
            Intent intent = new Intent(mActivity, MapSearchHouseActivity.class);
            // The map screen gets a FilterParam under the extra key "object" with only typeId set
            // to "3".
            FilterParam filterParam = new FilterParam();
            filterParam.typeId = "3";
            intent.putExtra("object", filterParam);
            mActivity.startActivity(intent);
        } else if (menu5 == v) {//线上交房租
            Intent intent = new Intent(mActivity, PayRentListActivity.class);
            // Pay-rent goes through toLoginView with its intent, like the message icons.
            mApp.toLoginView(mActivity, intent);
        } else if (menu6 == v) {//发布房源
        } else if (imgYxhy == v) {
        }
    }

    /**
     * Handles two kinds of events: an unread-count refresh that updates both badges, and a hot
     * city or school pick that rewrites the saved location and opens the list.
     */
    @Override
    public void onEventMainThread(IEvent event) {
        if (event instanceof RoommateFragmentPage.OthersNewsEvent) {
            // When no user is logged in, nothing changes, so the badges keep whatever they last
            // showed.
            if (mApp.isLogin()) {
                // The total adds each cached chat room's unread count to the app's order,
                // favourite-room and notification counters; for example 40 room messages plus 70
                // from the counters gives 110.
                int mMsgNum = 0;
                List<TRoom> rooms = GreenDaoUtil.getCachedRooms();
                for (TRoom room : rooms) {
                    mMsgNum += room.getUnreadCount();
                }
                mMsgNum += mApp.order_unread;
                mMsgNum += mApp.goodRoom_unread;
                mMsgNum += mApp.notification_unread;
                msgNum.setVisibility(mMsgNum > 0 ? View.VISIBLE : View.GONE);
                // Totals above 99 show as "99+" (110 appears as "99+"), and a total of 0 hides
                // both badges; the exact total is still saved under mMsgNum.
                msgNum.setText(mMsgNum > 99 ? "99+" : String.valueOf(mMsgNum));
                msgNum2.setVisibility(mMsgNum > 0 ? View.VISIBLE : View.GONE);
                msgNum2.setText(mMsgNum > 99 ? "99+" : String.valueOf(mMsgNum));
                SPUtils.getInstance().put("mMsgNum", mMsgNum);
            }
        } else if (event instanceof HotCitOrSchoolMoreEvent) {
            HotCitOrSchoolMoreEvent event2 = (HotCitOrSchoolMoreEvent) event;
            // A City pick clears SchoolId and the school names, so initSearch shows the city; the
            // list then opens with TYPEID "3", like menu1.
            if (event2.mCityOrmSchool instanceof City) {
                City city = (City) event2.mCityOrmSchool;
                SPUtils.getInstance().put("cid", city.countryid);
                SPUtils.getInstance().put("rid", city.rid);
                SPUtils.getInstance().put("SchoolId", "");
                SPUtils.getInstance().put("CountryName", city.chinesecountry);
                SPUtils.getInstance().put("CountryName_en", city.chinesecountry);
                SPUtils.getInstance().put("CityName", city.chinesecity);
                SPUtils.getInstance().put("CityName_en", city.englishcity);
                SPUtils.getInstance().put("SchoolName", "");
                SPUtils.getInstance().put("SchoolName_en", "");
                initSearch();
                Intent intent = new Intent(mActivity, HouseListActivity.class);
                intent.putExtra("TYPEID", "3");
                mActivity.startActivity(intent);
            } else if (event2.mCityOrmSchool instanceof School) {
                // A School pick also stores the school id and names, so initSearch shows the
                // school name instead of the city.
                School school = (School) event2.mCityOrmSchool;
                SPUtils.getInstance().put("cid", school.countryid);
                SPUtils.getInstance().put("rid", school.rid);
                SPUtils.getInstance().put("SchoolId", school.id);
                SPUtils.getInstance().put("CountryName", school.chinesecountry);
                SPUtils.getInstance().put("CountryName_en", school.chinesecountry);
                SPUtils.getInstance().put("CityName", school.chinesecity);
                SPUtils.getInstance().put("CityName_en", school.englishcity);
                SPUtils.getInstance().put("SchoolName", school.chinesename);
                SPUtils.getInstance().put("SchoolName_en", school.englishname);
                initSearch();
                Intent intent = new Intent(mActivity, HouseListActivity.class);
                intent.putExtra("TYPEID", "3");
                mActivity.startActivity(intent);
            } else {
                // Any other payload only refreshes the labels from the preferences already saved,
                // without opening a screen.
                initSearch();
            }
        }
    }
}

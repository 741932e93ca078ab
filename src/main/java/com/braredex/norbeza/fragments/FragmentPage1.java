/*
 * Builds a home-screen fragment whose RecyclerView adapter is filled from four sources: a region
 * index, a hot-house list, a statistics summary and an ad list. onCreateView binds views and
 * creates the shared adapter, then reads cached region and hot-house JSON from SharedPreferences.
 * It either renders that cache or queues network requests, depending on cache age, connectivity
 * and the cached locale language. Each Volley response is parsed with Gson and, only when its code
 * is 0, pushed into the adapter; successful region and hot-house responses are also written back
 * to the cache. Statistics are refetched on every onResume, and the ad response can also show a
 * full-screen banner overlay.
 */
package com.braredex.norbeza.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ToxicBakery.viewpager.transforms.DefaultTransformer;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseFragment;
import com.braredex.norbeza.R;
import com.braredex.norbeza.SharedPreferencesUtils;
import com.braredex.norbeza.adapters.MainPageMultipleItemAdapter;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.IndexGuangGaoResult;
import com.braredex.norbeza.model.MainPageHotHouseDataResult;
import com.braredex.norbeza.model.MainPageRegionIndexDataResult;
import com.braredex.norbeza.model.MainPageStatisticData;
import com.braredex.norbeza.model.bean.GuangGao;
import com.braredex.norbeza.utils.NetUtil;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.views.MySimpleDraweeView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import com.braredex.norbeza.AppConfig2;

public class FragmentPage1 extends BaseFragment {

    /**
     * These four fields are filled by FragmentPage1$$ViewBinder during ButterKnife.bind and nulled
     * again on unbind.
     */
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.cancel_ad)
    ImageView cancelAd;
    @Bind(R.id.adViewLayout)
    FrameLayout adViewLayout;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    private View rootView;
    private String cid = "";

    /**
     * Replaced by every onResume statistics response; it is never cached.
     */
    private MainPageStatisticData mainPageStatisticData;
    /**
     * Kept as a field so the banner's click listener can look up the tapped entry after initAd's
     * callback has returned.
     */
    private IndexGuangGaoResult adResult;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_1, null);
        // Must run before recyclerView is touched, because the bound fields are null until then.
        ButterKnife.bind(this, rootView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is created before any request is queued, since every response callback and
        // both init*View methods write into it.
        mainPageMultipleItemAdapter = new MainPageMultipleItemAdapter();
        // Converts 10 dp to pixels for the current screen density and uses that as the gap between
        // items.
        recyclerView.addItemDecoration(new MainPageMultipleItemAdapter.SpaceItemDecoration(ScreenUtils.dpToPxInt(mActivity, 10)));
        recyclerView.setAdapter(mainPageMultipleItemAdapter);

        // Missing entries fall back to 0L and empty strings, so on a first run the age check below
        // always reports the cache as expired.
        long oldTime = (long) SharedPreferencesUtils.getParam(mContext, "main_cache_key_time", 0L);
        String json = (String) SharedPreferencesUtils.getParam(mContext, "main_cache_key", "");
        String jsonLan = (String) SharedPreferencesUtils.getParam(mContext, "main_cache_key_lan", "");
        String json1 = (String) SharedPreferencesUtils.getParam(mContext, "main_hot_house_cache_key", "");
        // Both parses share one try, so a failure in either one resets both results to null, and
        // the checks below then refetch both sections.
        try {
            mainPageRegionIndexDataResult = new Gson().fromJson(json,
                    MainPageRegionIndexDataResult.class);
            mainPageHotHouseDataResult = new Gson().fromJson(json1,
                    MainPageHotHouseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            mainPageRegionIndexDataResult = null;
            mainPageHotHouseDataResult = null;
        }

        long currentTime = System.currentTimeMillis();
        boolean isGuoqi;
        // Age is converted to whole seconds and compared with 86400, which is one day. For
        // example, a time saved 90,000,000 ms ago gives 90,000 s, which is more than 86,400, so
        // isGuoqi is true.
        if ((currentTime - oldTime) / 1000 > 86400) {
            isGuoqi = true;
        } else {
            isGuoqi = false;
        }

        boolean isConnected = NetUtil.isNetworkConnected(mContext);

        // Both sections are refetched without looking at the cache only when it is expired and the
        // device is online. An expired cache while offline falls through and is still rendered if
        // it parses.
        if (isGuoqi && isConnected) {
            initCityCollege();
            initHotHouse();
        } else {
            // The region section is also refetched when the cached response failed, has no data,
            // or was saved under a different locale language. For example, a cache saved as "en"
            // is refetched once the device language is "zh".
            if (mainPageRegionIndexDataResult == null || mainPageRegionIndexDataResult.code != 0 || mainPageRegionIndexDataResult.data == null || !TextUtils.equals(getResources()
                    .getConfiguration().locale.getLanguage(), jsonLan)) {
                initCityCollege();
            } else {
                initCityCollegeView();
            }

            // The hot-house cache stores no language or time of its own; its expiry follows only
            // the region section's timestamp.
            if (mainPageHotHouseDataResult == null || mainPageHotHouseDataResult.code != 0 || mainPageHotHouseDataResult.data == null) {
                initHotHouse();
            } else {
                initHotHouseView();
            }
        }

        // The ad request is queued on every view creation, whether or not the cache was used.
        initAd();
        return rootView;
    }

    /**
     * Requests ads with fixed parameters src 4, pageSize 100 and position 1, plus the current
     * AppConfig2.latLng. Network errors are ignored, and any exception while parsing or applying
     * the result is caught and printed.
     */
    private void initAd() {
        Map<String, String> params1 = new HashMap<String, String>();
        params1.put("src", "4");
        params1.put("pageSize", "100");
        params1.put("position", "1");
        params1.put("latlng", AppConfig2.latLng);
        mApplication.addToRequestQueue(new MyJsonObjectRequest(
                "https://api.housing.example/v3.7/index.php/wechatapp/Ads/index"
                , params1,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());

                        try {
                            adResult = new Gson().fromJson(
                                    response.toString(), IndexGuangGaoResult.class);
                            if (adResult.code == 0) {
                                // The adapter receives the ad result whenever code is 0, even when
                                // the full-screen banner below is skipped.
                                mainPageMultipleItemAdapter.setIndexGuangGaoResult(adResult);
                                // When mApplication.isShowAd is true, the overlay is neither shown
                                // nor hidden here, so it keeps whatever visibility the layout gave
                                // it.
                                if (!mApplication.isShowAd) {

                                    // A null or empty screen list takes the else branch and hides
                                    // the overlay.
                                    if (adResult.data.screen != null && adResult.data.screen.size() > 0) {
                                        adViewLayout.setVisibility(View.VISIBLE);
                                        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                                                    @Override
                                                    public NetworkImageHolderView createHolder() {
                                                        return new NetworkImageHolderView();
                                                    }
                                                }, adResult.data.screen)
                                                .setPageIndicator(new int[]{R.drawable.ic_page_indicator_white, R.drawable.ic_page_indicator_red})
                                                        //设置指示器的方向
                                                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

                                        // The close button only hides the overlay and logs an
                                        // ad_screen_close event; it does not change
                                        // mApplication.isShowAd.
                                        cancelAd.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                adViewLayout.setVisibility(View.GONE);
                                                StatisticsManager.onEvent(mActivity, "ad_screen_close", "", "", "");
                                            }
                                        });

                                        // With two or more images the banner loops and shows
                                        // indicator dots. With exactly one image, looping and dots
                                        // are turned off and the pager gets a DefaultTransformer.
                                        if (adResult.data.screen.size() > 1) {//有多张图片的时候
                                            convenientBanner.setCanLoop(true);
                                            convenientBanner.setPointViewVisible(true);
                                        } else {
                                            convenientBanner.getViewPager().setPageTransformer(true, new DefaultTransformer());
                                            convenientBanner.setCanLoop(false);
                                            convenientBanner.setPointViewVisible(false);
                                        }

                                        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
                                            @Override
                                            public void onItemClick(int position) {
                                                // position indexes the screen list of whatever
                                                // adResult holds at click time, which is the most
                                                // recently parsed ad response.
                                                GuangGao mGuanggao = adResult.data.screen.get(position);

                                                StatisticsManager.onEvent(mActivity, "ad_screen_click", "", mGuanggao.ad_id, mGuanggao.ads_type);
                                                // Passes the tapped entry, together with the
                                                // activity, to mApplication.guanggao after logging
                                                // the click with the ad's id and type.
                                                mApplication.guanggao(mActivity, mGuanggao);
                                            }
                                        });

                                    } else {
                                        adViewLayout.setVisibility(View.GONE);
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {

            // Failed ad requests leave both the adapter and the overlay untouched.
            @Override
            public void onErrorResponse(VolleyError error) {
            }

        }));
    }

    private MainPageMultipleItemAdapter mainPageMultipleItemAdapter;

    /**
     * Package-private results, first filled from the cache in onCreateView and then overwritten by
     * network callbacks, even when the returned code is not 0.
     */
    MainPageRegionIndexDataResult mainPageRegionIndexDataResult;
    MainPageHotHouseDataResult mainPageHotHouseDataResult;

    /**
     * Shared by the cache path in onCreateView and the success path of initCityCollege, so both
     * render the same way.
     */
    private void initCityCollegeView() {
        mainPageMultipleItemAdapter.setMainPageRegionIndexDataResult(mainPageRegionIndexDataResult);
    }

    private void initHotHouseView() {
        mainPageMultipleItemAdapter.setMainPageHotHouseDataResult(mainPageHotHouseDataResult);
    }

    /**
     * Statistics are requested with empty parameters on every resume, so returning to this
     * fragment always refreshes them; a non-zero code leaves the adapter's previous statistics in
     * place.
     */
    @Override
    public void onResume() {
        super.onResume();
        Map<String, String> params2 = new HashMap<String, String>();
        mApplication.addToRequestQueue(new MyJsonObjectRequest(
                "https://api.housing.example/v3.7/index.php/wechatapp/region/dataStatistic", params2,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());

                        try {
                            mainPageStatisticData = new Gson().fromJson(
                                    response.toString(), MainPageStatisticData.class);
                            if (mainPageStatisticData.code == 0) {
                                mainPageMultipleItemAdapter.setMainPageStatisticData(mainPageStatisticData);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }

        }));

    }

    /**
     * On code 0 this stores the raw response, the current locale language and the current time
     * under the main_cache_key entries. That timestamp is the only one saved, so it sets the
     * expiry for both the region and hot-house caches.
     */
    private void initCityCollege() {
        Map<String, String> params2 = new HashMap<String, String>();
        mApplication.addToRequestQueue(new MyJsonObjectRequest(
                "https://api.housing.example/v3.7/index.php/wechatapp/region/index", params2,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());

                        try {
                            mainPageRegionIndexDataResult = new Gson().fromJson(
                                    response.toString(), MainPageRegionIndexDataResult.class);
                            if (mainPageRegionIndexDataResult.code == 0) {
                                // The language is read when the response arrives; onCreateView
                                // later compares it with the device language to decide whether the
                                // cache is still usable.
                                String language = getResources().getConfiguration().locale.getLanguage();
                                SharedPreferencesUtils.setParam(mContext, "main_cache_key", response.toString());
                                SharedPreferencesUtils.setParam(mContext, "main_cache_key_lan", language);
                                SharedPreferencesUtils.setParam(mContext, "main_cache_key_time", System.currentTimeMillis());

                                initCityCollegeView();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }

        }));
    }

    /**
     * On code 0 this stores only the raw JSON under main_hot_house_cache_key; it does not refresh
     * the shared cache timestamp.
     */
    private void initHotHouse() {
        Map<String, String> params2 = new HashMap<String, String>();
        mApplication.addToRequestQueue(new MyJsonObjectRequest(
                "https://api.housing.example/v3.7/index.php/wechatapp/region/popularHouse", params2,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());

                        try {
                            mainPageHotHouseDataResult = new Gson().fromJson(
                                    response.toString(), MainPageHotHouseDataResult.class);
                            if (mainPageHotHouseDataResult.code == 0) {
                                SharedPreferencesUtils.setParam(mContext, "main_hot_house_cache_key", response.toString());

                                initHotHouseView();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }

        }));
    }

    /**
     * 网络图片加载实例
     */
    public class NetworkImageHolderView implements Holder<GuangGao> {
        /**
         * createView assigns this view, so UpdateUI depends on createView having run first for the
         * same holder.
         */
        private MySimpleDraweeView imageView;

        @Override
        public View createView(Context context) {
            imageView = new MySimpleDraweeView(context);
            // Centres the image without scaling, with image_default as the background behind it.
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setBackgroundResource(R.drawable.image_default);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, GuangGao data) {
            // Loads the ad's adpicture into the view and logs an ad_screen_show event each time
            // UpdateUI runs for a page.
            imageView.setImageURI(data.adpicture);

            StatisticsManager.onEvent(mActivity, "ad_screen_show", "", data.ad_id, data.ads_type);

        }
    }


    /**
     * Left empty; this fragment starts its loading from onCreateView and onResume instead.
     */
    @Override
    public void firstRequest(int mState) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Through FragmentPage1$$ViewBinder.unbind, this sets the four bound view fields back to
        // null.
        ButterKnife.unbind(this);
    }


}

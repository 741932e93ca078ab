/*
 * Loads country, city and house listings over the network and shows them as markers on a map page
 * inside a bridged WebView, with a swipeable pager of house cards and a fold-out grid of hot
 * countries and hot cities. firstRequest parses the response, fills both grids and the country
 * dialog, then calls initMap, which loads the page, runs its init with latLng once loading ends,
 * and registers the handlers the page calls back. The page's mapLoaded call pushes every country
 * and city marker and fills allCityList; zoom changes and grid clicks then go through
 * addHouseMarker, which redraws house markers and rebuilds the pager. The two selection maps,
 * citiesBean, adapter and cityIndex are shared by the bridge handlers, the click listeners and the
 * inner adapters.
 */
package com.braredex.norbeza.activitys;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.adapters.OwershipMapViewPageAdapter;
import com.braredex.norbeza.dialog.MapHotCountryDialog;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.OwershipMapCountryInforResult;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.CustomViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Serves as the click listener for the back button, the title and the arrow; the grid adapters
 * below are inner classes so they can reach the map view, the pager and the shared selection maps
 * directly.
 */
public class OwershipMapActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.mViewPager)
    CustomViewPager mViewPager;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.hotCountryGridView)
    GridView hotCountryGridView;
    @BindView(R.id.hotCityGridView)
    GridView hotCityGridView;
    @BindView(R.id.bridgeWebView)
    BridgeWebView bridgeWebView;
    @BindView(R.id.ll_country_city)
    LinearLayout llCountryCity;

    /**
     * JavaScript object literal passed to the page's init call, built in firstRequest from posx as
     * latitude and posy as longitude; for posx "35.6" and posy "139.7" it reads "{lat: 35.6, lng:
     * 139.7}".
     */
    public String latLng;
    /**
     * Last city index the page reported with a zoom change; stays -1 until the page sends a real
     * index.
     */
    public int cityIndex = -1;
    /**
     * True while the hot country and city panel is open; the title and arrow clicks toggle it, and
     * a click on any grid item sets it back to false.
     */
    private boolean isShowHot = false;

    public MapHotCountryDialog mapHotCountryDialog;
    public OwershipMapViewPageAdapter adapter;

    private HotCountryAdapter hotCountryAdapter;
    private HotCityAdapter hotCityAdapter;
    /**
     * Maps each hot-country grid position to its selected flag. Every position needs an entry
     * before the grid draws, because getView unboxes the looked-up Boolean directly.
     */
    public Map<Integer, Boolean> mapHotCountry = new HashMap<>();
    /**
     * Same per-position selected flags for the hot-city grid; a click in either grid clears every
     * flag in the other, so at most one item across both grids is marked.
     */
    public Map<Integer, Boolean> mapHotCity = new HashMap<>();

    public OwershipMapCountryInforResult inforResult;
    public List<OwershipMapCountryInforResult.DataBean.CountryListBean> dataBeans;
    public List<OwershipMapCountryInforResult.DataBean.CityListBean> cityListBeanList;

    /**
     * Flat list of the cities of all countries, appended in mapLoaded in country order. The zoom
     * handler uses the page's cityIndex directly as a position in this list, so that index is
     * taken to follow the order in which the city markers were added.
     */
    public List<OwershipMapCountryInforResult.DataBean.CountryListBean.CitiesBean> allCityList;
    /**
     * City whose houses are shown in the pager; set to null whenever the house markers are
     * cleared.
     */
    public OwershipMapCountryInforResult.DataBean.CountryListBean.CitiesBean citiesBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // firstRequest below ignores its type argument, so the 0 passed here has no effect on what
        // is requested.
        CheckFirstRequest(0);
    }

    @Override
    public void initView() {
        backBtn.setOnClickListener(this);
        title.setOnClickListener(this);
        ivArrow.setOnClickListener(this);

        // Created here, before any response arrives, because the mapLoaded handler appends to it
        // and the zoom handler reads from it.
        allCityList = new ArrayList<>();
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Keeps the map in step with the pager: swiping to card n sends n as a string to the
            // page's selectMarker, and the mapSelectMarker handler registered in addHouseMarker
            // moves the pager the other way.
            @Override
            public void onPageSelected(int position) {
                bridgeWebView.callHandler(
                        "selectMarker",
                        position + "",
                        //回调
                        new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {
                            }
                        }
                );
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Configures the WebView, loads the bundled map page and registers the two handlers the page
     * calls; dataBeans is captured here and read again when the page reports that the map has
     * loaded.
     */
    private void initMap(final List<OwershipMapCountryInforResult.DataBean.CountryListBean> dataBeans) {
        WebSettings webSettings = bridgeWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDisplayZoomControls(false);
        bridgeWebView.setVerticalScrollBarEnabled(false);

        // Once the page finishes loading, init runs with latLng, so latLng must already be set;
        // firstRequest sets it before calling this method. Calling super keeps the base bridge
        // client's page-finished handling.
        bridgeWebView.setWebViewClient(new MyWebViewClient(bridgeWebView) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.v(latLng);
                bridgeWebView.loadUrl("javascript:init("+ latLng + ")");
            }
        });

        bridgeWebView.loadUrl("file:///android_asset/google-property-map.html");
        // The page reports zoom changes as JSON. Zoom 1 to 9 clears house markers and hides the
        // pager; a zoom of 0 skips that branch. Otherwise a cityIndex of -1 leaves things as they
        // are, and any other index shows that city's houses. For example {"zoom":8} clears, and
        // {"zoom":12,"cityIndex":3} shows the houses of allCityList position 3.
        bridgeWebView.registerHandler("mapZoomChanged", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.v("zoomdata:" + data);
                if (StringUtils.isKong(data)) return;

                ZoomInfor zoomInfor = new Gson().fromJson(data, ZoomInfor.class);

                if (zoomInfor == null) return;
                if (zoomInfor.zoom < 10 && zoomInfor.zoom != 0) {
                    bridgeWebView.callHandler(
                            "clearHouseMarkers",
                            "清除house标签",
                            //回调
                            new CallBackFunction() {
                                @Override
                                public void onCallBack(String data) {

                                }
                            }
                    );
                    // Dropping citiesBean and adapter along with hiding the pager leaves no stale
                    // house list once the map has zoomed out.
                    citiesBean = null;
                    adapter = null;
                    mViewPager.setVisibility(View.GONE);
                    return;
                }

                if (zoomInfor.cityIndex == -1) {
                    return;
                } else {
                    cityIndex = zoomInfor.cityIndex;
                }

                // A null entry at that position shows nothing; addHouseMarker reads the same
                // position again.
                if (allCityList.get(zoomInfor.cityIndex) == null) return;
                addHouseMarker(zoomInfor, null);

            }
        });

        // Runs once the page says the map is ready. For each country it sends a country marker,
        // then for each of its cities it copies the country's sign onto the city, appends the city
        // to allCityList and sends a city marker. refreshJsMap is called once at the end, after
        // all markers have been sent.
        bridgeWebView.registerHandler("mapLoaded", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                for (int i = 0;i < dataBeans.size(); i++) {
                    CountryInfo countryInfo = new CountryInfo();
                    countryInfo.chinesecountry = dataBeans.get(i).chinesecountry;
                    // The marker text comes from a formatted string resource holding the house
                    // count; a count of 12 is passed in as "12".
                    countryInfo.desc = getString(R.string.owership_program_num_str, dataBeans.get(i).house_nums + "");
                    countryInfo.posx = dataBeans.get(i).posx;
                    countryInfo.posy = dataBeans.get(i).posy;
                    countryInfo.cities = dataBeans.get(i).cities;
                    String countryJson = new Gson().toJson(countryInfo);
                    bridgeWebView.callHandler(
                            "addCountryMarker",
                            countryJson,
                            //回调
                            new CallBackFunction() {
                                @Override
                                public void onCallBack(String data) {
                                }
                            }
                    );

                    // A country with no cities gets only its own marker and adds nothing to
                    // allCityList.
                    if (dataBeans.get(i).cities == null || dataBeans.get(i).cities.size() == 0) continue;
                    List<OwershipMapCountryInforResult.DataBean.CountryListBean.CitiesBean> beanList = dataBeans.get(i).cities;
                    for (int j = 0;j < beanList.size(); j++) {
                        OwershipMapCountryInforResult.DataBean.CountryListBean.CitiesBean cityBean = beanList.get(j);
                        // The sign is carried down to the city because the pager adapter later
                        // takes it from citiesBean.sign.
                        cityBean.sign = dataBeans.get(i).sign;
                        allCityList.add(cityBean);

                        CityInfo cityInfo = new CityInfo();
                        cityInfo.desc = getString(R.string.owership_program_num_str, cityBean.house_nums + "");
                        cityInfo.chinesecity = cityBean.chinesecity;
                        cityInfo.posx = cityBean.posx;
                        cityInfo.posy = cityBean.posy;
                        cityInfo.houses = cityBean.houses;

                        String cityJson = new Gson().toJson(cityInfo);
                        bridgeWebView.callHandler(
                                "addCityMarker",
                                cityJson,
                                //回调
                                new CallBackFunction() {
                                    @Override
                                    public void onCallBack(String data) {
                                    }
                                }
                        );
                    }

                }
                refreshJsMap();
            }
        });
    }

    /**
     * Shows the progress dialog and queues a request with an empty parameter map. Every path of
     * the response and error listeners cancels the dialog, including when parsing throws.
     */
    @Override
    public void firstRequest(int type) {
        showDialog();
        HashMap<String, String> map = new HashMap<>(10);

        MyJsonObjectRequest request = new MyJsonObjectRequest(
                "https://api.property-map.example/app6.5/index.php/wechatapp/SaleHouse/saleHouseMapProperty",
                map,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Any exception from here on, such as a missing nested field, falls to
                            // the catch below, which only logs it and cancels the dialog.
                            inforResult =new Gson().fromJson(response.toString(), OwershipMapCountryInforResult.class);
                            if (inforResult.data == null) {
                                cancelDialog();
                                return;
                            }

                            if (inforResult.data.country_list != null && inforResult.data.country_list.size() != 0) {
                                dataBeans = inforResult.data.country_list;
                                OwershipMapCountryInforResult.DataBean.CountryListBean firstBean = dataBeans.get(0);
                                // Starts from the first country's position and is replaced just
                                // below by its first city's position when that country has cities,
                                // so the map opens on that city.
                                latLng = "{lat: " + firstBean.posx + ", lng: " + firstBean.posy + "}";
                                if (dataBeans.get(0).cities != null && dataBeans.get(0).cities.size() != 0)
                                    latLng = "{lat: " + dataBeans.get(0).cities.get(0).posx + ", lng: " + dataBeans.get(0).cities.get(0).posy + "}";
                                // The country picker opens as soon as data arrives. Picking a
                                // country logs a statistics event, then either shows a short toast
                                // when the country has no cities or asks the page to select the
                                // country. The dialog is dismissed in both cases.
                                mapHotCountryDialog = new MapHotCountryDialog(mActivity, new MapHotCountryDialog.OnClickListener() {
                                    @Override
                                    public void OnClick(OwershipMapCountryInforResult.DataBean.CountryListBean bean) {
                                        HashMap countryHashMap = new HashMap<>(10);
                                        countryHashMap.put("country_id", bean.country_id);
                                        StatisticsManager.onEvent(mActivity, "buy_map", countryHashMap);

                                        if (bean.cities == null || bean.cities.size() == 0) {
                                            ToastUtils.showShort("暂无房源");

                                        } else {
                                            CountryInfo countryInfo = new CountryInfo();
                                            countryInfo.cities = bean.cities;
                                            countryInfo.posx = bean.posx;
                                            countryInfo.posy = bean.posy;
                                            String countryInfoJson = new Gson().toJson(countryInfo);
                                            bridgeWebView.callHandler(
                                                    "selectCountry",
                                                    countryInfoJson,
                                                    //回调
                                                    new CallBackFunction() {
                                                        @Override
                                                        public void onCallBack(String data) {
                                                        }
                                                    }
                                            );
                                        }

                                        mapHotCountryDialog.dismiss();


                                    }
                                }, dataBeans);
                                mapHotCountryDialog.show();
                                hotCountryAdapter = new HotCountryAdapter(OwershipMapActivity.this);
                                hotCountryGridView.setAdapter(hotCountryAdapter);
                                hotCountryAdapter.list = dataBeans;
                                // Seeds a false flag for every position so the grid can unbox each
                                // lookup without hitting a missing key.
                                for (int i = 0;i < dataBeans.size(); i++) {
                                    mapHotCountry.put(i, false);
                                }
                                hotCountryAdapter.notifyDataSetChanged();

                                // The map page is loaded only when the country list is non-empty,
                                // so with no countries the WebView stays empty.
                                initMap(dataBeans);

                            }

                            // The hot-city grid is filled independently of the country list and
                            // may appear even when no countries came back.
                            if (inforResult.data.city_list != null && inforResult.data.city_list.size() != 0) {
                                cityListBeanList = inforResult.data.city_list;
                                hotCityAdapter = new HotCityAdapter(OwershipMapActivity.this);
                                hotCityGridView.setAdapter(hotCityAdapter);
                                hotCityAdapter.list = cityListBeanList;
                                for (int i = 0;i < cityListBeanList.size(); i++) {
                                    mapHotCity.put(i, false);
                                }
                                hotCityAdapter.notifyDataSetChanged();
                            }

                            cancelDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            cancelDialog();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        cancelDialog();
                    }
                }
        );
        mApp.addToRequestQueue(request);
    }

    /**
     * Shows houses in one of two modes: from allCityList at zoomInfor.cityIndex when zoomInfor is
     * given, otherwise from a hot-city bean; zoomInfor wins if both are passed. Both modes first
     * clear the house markers and the pager, then add a marker per house, refresh the map, select
     * marker 0 after a delay and rebuild the pager on card 0.
     */
    private void addHouseMarker(ZoomInfor zoomInfor, OwershipMapCountryInforResult.DataBean.CityListBean bean) {
        bridgeWebView.callHandler(
                "clearHouseMarkers",
                "清除house标签",
                //回调
                new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {

                    }
                }
        );
        adapter = null;
        mViewPager.setVisibility(View.GONE);
        if (zoomInfor != null) {
            // zoomInfor.cityIndex must be a valid position in allCityList here; the zoom handler
            // has already checked that entry for null.
            citiesBean = allCityList.get(zoomInfor.cityIndex);
            if (citiesBean == null) {
                mViewPager.setVisibility(View.GONE);
                return;
            }
            if (citiesBean.houses == null || citiesBean.houses.size() == 0) {
                mViewPager.setVisibility(View.GONE);
                return;
            }

            List<OwershipMapCountryInforResult.DataBean.CountryListBean.CitiesBean.HousesBean> houses = citiesBean.houses;
            for (int i = 0;i < houses.size(); i++) {
                OwershipMapActivity.HouseInfo houseInfo = new OwershipMapActivity.HouseInfo();
                houseInfo.hid = houses.get(i).id;
                houseInfo.title = houses.get(i).price_rmb_string;
                // posx is used as latitude and posy as longitude, the same convention used for
                // latLng and the country markers.
                houseInfo.latlng.lat = houses.get(i).posx;
                houseInfo.latlng.lng = houses.get(i).posy;

                String houseJson = new Gson().toJson(houseInfo);
                bridgeWebView.callHandler(
                        "addHouseMarker",
                        houseJson,
                        //回调
                        new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {
                            }
                        }
                );
            }
            refreshJsMap();
            // Selecting marker 0 is posted 500 ms later, after the markers and the refresh have
            // been sent, so the page selects the first house in step with the pager, which is set
            // to card 0 just below.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    bridgeWebView.callHandler(
                            "selectMarker",
                            "0",
                            //回调
                            new CallBackFunction() {
                                @Override
                                public void onCallBack(String data) {
                                }
                            }
                    );
                }
            }, 500);

            mViewPager.setVisibility(View.VISIBLE);
            mViewPager.setCurrentItem(0);
            // A new adapter is built on each call. City houses go into mList and hot-city houses
            // into mList2, and both lists are cleared first so only one of them is ever filled.
            adapter = new OwershipMapViewPageAdapter(this);
            adapter.sign = citiesBean.sign;
            adapter.mList.clear();
            adapter.mList2.clear();
            adapter.mList.addAll(citiesBean.houses);
            mViewPager.setAdapter(adapter);
            mViewPager.setPageMargin(20);
            // Keeps every card alive beside the current one: with 5 houses the limit is 4. With
            // one house the value is 0, which ViewPager raises to its minimum of 1.
            mViewPager.setOffscreenPageLimit(adapter.mList.size() - 1);

            // Registered again on every call and replacing the earlier handler under the same
            // name. The page sends the tapped marker's index as a string, which parseInt turns
            // into a pager position; text that is not a number would make parseInt throw.
            bridgeWebView.registerHandler("mapSelectMarker", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    if (StringUtils.isKong(data)) return;

                    int index = Integer.parseInt(data);

                    mViewPager.setCurrentItem(index);
                }
            });

        } else if (bean != null) {
            // Hot-city mode mirrors the zoom mode, but its houses use the HousesBeanX type and go
            // into mList2.
            if (bean.houses == null || bean.houses.size() == 0) {
                mViewPager.setVisibility(View.GONE);
                return;
            }

            List<OwershipMapCountryInforResult.DataBean.CityListBean.HousesBeanX> houses = bean.houses;
            for (int i = 0;i < houses.size(); i++) {
                OwershipMapActivity.HouseInfo houseInfo = new OwershipMapActivity.HouseInfo();
                houseInfo.hid = houses.get(i).id;
                houseInfo.title = houses.get(i).price_rmb_string;
                houseInfo.latlng.lat = houses.get(i).posx;
                houseInfo.latlng.lng = houses.get(i).posy;

                String houseJson = new Gson().toJson(houseInfo);
                bridgeWebView.callHandler(
                        "addHouseMarker",
                        houseJson,
                        //回调
                        new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {
                            }
                        }
                );
            }
            refreshJsMap();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    bridgeWebView.callHandler(
                            "selectMarker",
                            "0",
                            //回调
                            new CallBackFunction() {
                                @Override
                                public void onCallBack(String data) {
                                }
                            }
                    );
                }
            }, 500);

            mViewPager.setVisibility(View.VISIBLE);
            mViewPager.setCurrentItem(0);
            adapter = new OwershipMapViewPageAdapter(this);
            adapter.sign = bean.sign;
            adapter.mList.clear();
            adapter.mList2.clear();
            adapter.mList2.addAll(bean.houses);
            mViewPager.setAdapter(adapter);
            mViewPager.setPageMargin(20);
            mViewPager.setOffscreenPageLimit(adapter.mList2.size() - 1);

            bridgeWebView.registerHandler("mapSelectMarker", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    if (StringUtils.isKong(data)) return;

                    int index = Integer.parseInt(data);

                    mViewPager.setCurrentItem(index);
                }
            });
        }

    }

    /**
     * Back closes the screen. The title and the arrow both toggle the panel: the arrow rotates and
     * the panel fades in or out over 500 ms.
     */
    @Override
    public void onClick(View v) {
        if (v == backBtn) {
            finish();
        } else if (v == title || v == ivArrow) {
            if (isShowHot) {
                // Hiding rotates the arrow back from 180 to 360 degrees and sets the panel to GONE
                // only when the fade-out ends, so it stays visible while it fades.
                setAnimate(ivArrow, 180f, 360f);
                isShowHot = false;
                llCountryCity.animate()
                        .alpha(0f)
                        .setDuration(500)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                llCountryCity.setVisibility(View.GONE);
                            }
                        });
            } else {
                // Showing sets alpha to 0 before making the panel visible, so it does not flash
                // fully opaque. Passing a null listener clears the hide listener left on the
                // view's animator, which would otherwise set the panel to GONE at the end of the
                // fade-in.
                setAnimate(ivArrow, 0f, 180f);
                isShowHot = true;
                llCountryCity.setAlpha(0f);
                llCountryCity.setVisibility(View.VISIBLE);
                llCountryCity.animate()
                        .alpha(1f)
                        .setDuration(500)
                        .setListener(null);
            }
        }
    }

    /**
     * Grid of hot cities. Its selected state lives in the outer mapHotCity, and a tap moves the
     * map and the pager to that city.
     */
    class HotCityAdapter extends BaseAdapter {
        public Activity mActivity;
        public LayoutInflater mInflater;
        public List<OwershipMapCountryInforResult.DataBean.CityListBean> list = new ArrayList<>();

        public HotCityAdapter(Activity mActivity) {
            this.mActivity = mActivity;
            this.mInflater = LayoutInflater.from(mActivity);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_select_hot_country_city_map, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder)convertView.getTag();
            }

            final OwershipMapCountryInforResult.DataBean.CityListBean mItem = list.get(position);
            holder.tvName.setText(mItem.chinesecity);
            // Selected items use the red text colour and the selected state; all others use the
            // content colour, so recycled views are reset both ways.
            if (mapHotCity.get(position)) {
                holder.tvName.setSelected(true);
                holder.tvName.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_red));
            } else {
                holder.tvName.setSelected(false);
                holder.tvName.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));
            }
            final ViewHolder finalHolder = holder;
            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection flags change only when the tapped city is not already
                    // selected: it becomes the only marked city, every country flag is cleared,
                    // and both grids redraw. The map move, the house markers and the panel close
                    // below run on every tap.
                    if (!mapHotCity.get(position)) {
                        finalHolder.tvName.setSelected(true);

                        for (int i = 0;i < list.size(); i++) {
                            if (i == position)
                                mapHotCity.put(i, true);
                            else
                                mapHotCity.put(i, false);
                        }
                        if (dataBeans != null) {
                            for (int i = 0;i < dataBeans.size(); i++) {
                                mapHotCountry.put(i, false);
                            }
                        }
                        if (hotCountryAdapter != null) {
                            hotCountryAdapter.notifyDataSetChanged();
                        }
                        hotCityAdapter.notifyDataSetChanged();

                    }

                    // The payload carries the city's position and houses; Gson serializes the
                    // fields by name.
                    HotCityInfor hotCityInfor = new HotCityInfor();
                    hotCityInfor.houses = mItem.houses;
                    hotCityInfor.posx = mItem.posx;
                    hotCityInfor.posy = mItem.posy;
                    String hotCityInforJson = new Gson().toJson(hotCityInfor);
                    bridgeWebView.callHandler(
                            "selectCity",
                            hotCityInforJson,
                            //回调
                            new CallBackFunction() {
                                @Override
                                public void onCallBack(String data) {
                                LogUtils.v(data);
                                }
                            }
                    );

                    // Passing null as the zoom info makes addHouseMarker take the hot-city branch
                    // with this item's houses.
                    addHouseMarker(null, mItem);

                    setAnimate(ivArrow, 180f, 360f);
                    isShowHot = false;
                    llCountryCity.animate()
                            .alpha(0f)
                            .setDuration(500)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    llCountryCity.setVisibility(View.GONE);
                                }
                            });
                }
            });
            return convertView;

        }
        class ViewHolder {
            @BindView(R.id.tv_name)
            TextView tvName;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Grid of hot countries, mirroring HotCityAdapter with its selection in mapHotCountry. A tap
     * clears the house markers and the pager, then asks the page to select the country.
     */
    class HotCountryAdapter extends BaseAdapter {
        public Activity mActivity;
        public LayoutInflater mInflater;
        public List<OwershipMapCountryInforResult.DataBean.CountryListBean> list = new ArrayList<>();

        public HotCountryAdapter(Activity mActivity) {
            this.mActivity = mActivity;
            this.mInflater = LayoutInflater.from(mActivity);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_select_hot_country_city_map, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder)convertView.getTag();
            }

            final OwershipMapCountryInforResult.DataBean.CountryListBean mItem = list.get(position);
            if (mapHotCountry.get(position)) {
                holder.tvName.setSelected(true);
                holder.tvName.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_red));
            } else {
                holder.tvName.setSelected(false);
                holder.tvName.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));
            }
            holder.tvName.setText(mItem.chinesecountry);
            final ViewHolder finalHolder = holder;
            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every tap logs a statistics event with the country id, even when the country
                    // is already selected.
                    HashMap countryHashMap = new HashMap<>(10);
                    countryHashMap.put("country_id", mItem.country_id);
                    StatisticsManager.onEvent(mActivity, "buy_map", countryHashMap);

                    if (!mapHotCountry.get(position)) {
                        finalHolder.tvName.setSelected(true);
                        for (int i = 0;i < list.size(); i++) {
                            if (i == position)
                                mapHotCountry.put(i, true);
                            else
                                mapHotCountry.put(i, false);
                        }
                        // Country and city selections exclude each other, so picking a country
                        // clears every hot-city flag.
                        if (cityListBeanList != null) {
                            for (int i = 0;i < cityListBeanList.size(); i++) {
                                mapHotCity.put(i, false);
                            }
                        }
                        hotCountryAdapter.notifyDataSetChanged();
                        if (hotCityAdapter != null) {
                            hotCityAdapter.notifyDataSetChanged();
                        }
                    }

                    bridgeWebView.callHandler(
                            "clearHouseMarkers",
                            "清除house标签",
                            //回调
                            new CallBackFunction() {
                                @Override
                                public void onCallBack(String data) {

                                }
                            }
                    );
                    // Resets the same house state as a zoom-out, since a country view shows no
                    // house cards.
                    citiesBean = null;
                    adapter = null;
                    mViewPager.setVisibility(View.GONE);
                    CountryInfo countryInfo = new CountryInfo();
                    countryInfo.cities = mItem.cities;
                    countryInfo.posx = mItem.posx;
                    countryInfo.posy = mItem.posy;
                    String countryInfoJson = new Gson().toJson(countryInfo);
                    // Only cities, posx and posy are set here; Gson leaves out null fields by
                    // default, so the name and description are not sent.
                    bridgeWebView.callHandler(
                            "selectCountry",
                            countryInfoJson,
                            //回调
                            new CallBackFunction() {
                                @Override
                                public void onCallBack(String data) {
                                LogUtils.v(data);
                                }
                            }
                    );

                    setAnimate(ivArrow, 180f, 360f);
                    isShowHot = false;
                    llCountryCity.animate()
                            .alpha(0f)
                            .setDuration(500)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    llCountryCity.setVisibility(View.GONE);
                                }
                            });
                }
            });
            return convertView;

        }
        class ViewHolder {
            @BindView(R.id.tv_name)
            TextView tvName;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * JSON payload for the page's addCountryMarker and selectCountry calls.
     */
    class CountryInfo {
        public String chinesecountry;
        public String desc;
        public List<OwershipMapCountryInforResult.DataBean.CountryListBean.CitiesBean> cities;
        public String posx;
        public String posy;

    }

    /**
     * Holds the zoom level and city index parsed from the page's mapZoomChanged JSON.
     */
    class ZoomInfor {
        public int cityIndex = -1;
        public int zoom;

        @Override
        public String toString() {
            return "ZoomInfor{" +
                    "zoom=" + zoom +
                    ", cityIndex=" + cityIndex +
                    '}';
        }
    }

    /**
     * JSON payload for the page's selectCity call: the city's position and its houses.
     */
    class HotCityInfor {
        public String posx;
        public String posy;
        public List<OwershipMapCountryInforResult.DataBean.CityListBean.HousesBeanX> houses;
    }

    /**
     * JSON payload for the page's addCityMarker call, built once per city in mapLoaded.
     */
    class CityInfo {
        public String chinesecity;
        public String desc;
        public String posx;
        public String posy;
        public List<OwershipMapCountryInforResult.DataBean.CountryListBean.CitiesBean.HousesBean> houses;
        public LatLng latlng = new LatLng();

        class LatLng {
            public String lat;
            public String lng;
        }
    }

    /**
     * JSON payload for one addHouseMarker call: title holds the house's price string, hid its id,
     * and latlng its position.
     */
    class HouseInfo {
        public String title;
        public String hid;
        public LatLng latlng = new LatLng();

        class LatLng {
            public String lat;
            public String lng;
        }
    }

    /**
     * Called once after each batch of added markers so the page's marker manager redraws them; the
     * reply is only logged.
     */
    private void refreshJsMap() {
        bridgeWebView.callHandler(
                "refreshMarkerManager",
                "刷新地图",
                //回调
                new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        LogUtils.v("data：" + data);
                    }
                }
        );
    }

    /**
     * Bridge-aware client that initMap subclasses anonymously to add its page-finished step.
     */
    class MyWebViewClient extends BridgeWebViewClient {
        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }
    }

    /**
     * Rotates the view about its centre over 200 ms at a constant rate. fillAfter keeps the final
     * angle, so 0 to 180 leaves the arrow flipped until 180 to 360 turns it back.
     */
    private void setAnimate(final View view, float degress_from, float degress_to) {
        RotateAnimation animation = new RotateAnimation(degress_from, degress_to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(200);
        animation.setFillAfter(true);
        view.setAnimation(animation);
        view.startAnimation(animation);
    }

    /**
     * Layout resource that the base activity inflates for this screen.
     */
    @Override
    protected int getLayoudId() {
        return R.layout.activity_owership_map;
    }

    @Override
    public String getTitleString() {
        return "";
    }

    /**
     * Nothing is loaded here; all data arrives through firstRequest.
     */
    @Override
    public void initData() {

    }
}

/*
 * Runs the address step of the roommate listing flow: a map page in a bridged WebView, an
 * autocomplete address field with a suggestion list, and fields for city or school, zipcode and
 * country. Starting values come from mApp.rmBean. Moving the map by a drag, the locate button or a
 * picked city or school yields coordinates that getAddr reverse-geocodes, and the result fills the
 * local fields and then the views through updateUI. Typing while the keyboard is up fetches
 * suggestions through suggestAddr. Picking a suggestion or pressing next sends the text to
 * checkRange, which on success writes rmBean, posts a save event, and either advances or refreshes
 * the screen. The latLng string, the local address fields and isVaild are shared by these
 * asynchronous callbacks.
 */
package com.braredex.norbeza.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseFragment;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.activitys.ChooseCityOrSchoolActivity;
import com.braredex.norbeza.activitys.FindRoomMateSubmitActivity;
import com.braredex.norbeza.events.CityOrSchoolEvent;
import com.braredex.norbeza.events.FindRoommateNextStepEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.ReViewFindRoomMateEvent;
import com.braredex.norbeza.events.UpdateFindRoommateSaveEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.bean.AddressResult;
import com.braredex.norbeza.model.bean.City;
import com.braredex.norbeza.model.bean.CityOrSchoolParams;
import com.braredex.norbeza.model.bean.LatlngBean;
import com.braredex.norbeza.model.bean.MapAddressResult;
import com.braredex.norbeza.model.bean.RoommateHouseResult;
import com.braredex.norbeza.model.bean.School;
import com.braredex.norbeza.utils.AppUtils;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.utils.SoftKeyBoardListener;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ViewHeight;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import com.braredex.norbeza.AppConfig2;

/**
 * 找室友 地址界面，google地图
 */
public class FindRoommateMapFragmemt extends BaseFragment implements View.OnClickListener {

    /**
     * Locate button; onClick recenters the map on the coordinates held in AppConfig2.
     */
    @BindView(R.id.iv_dingwei)
    ImageView ivDingwei;
    /**
     * Address input; its text watcher drives suggestAddr, and updateUI and checkRange also set its
     * text from code.
     */
    @BindView(R.id.et_address)
    AutoCompleteTextView etAddress;
    @BindView(R.id.tv_cityOrSchool)
    TextView tvCityOrSchool;
    @BindView(R.id.et_zipcode)
    EditText etZipcode;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    /**
     * Web view hosting the bundled map page; Java drives it by loading javascript: URLs and hears
     * back through the mapDragend bridge handler.
     */
    @BindView(R.id.google_map)
    BridgeWebView googleMap;
    @BindView(R.id.tv_map_addr)
    TextView tvMapAddr;
    @BindView(R.id.rl_map)
    RelativeLayout rlMap;
    @BindView(R.id.myScrollview)
    ScrollView myScrollview;
    /**
     * Suggestion list; the code always toggles it opposite to lvOtherInfor, showing it only when a
     * lookup returns entries.
     */
    @BindView(R.id.lv_suggest)
    ListView lvSuggest;
    @BindView(R.id.lv_other_infor)
    LinearLayout lvOtherInfor;

    private View rootView;
    private Unbinder unbinder;
    /**
     * Set by ReViewFindRoomMateEvent; once true, a passed next step opens the submit screen
     * instead of posting the next-step event.
     */
    private boolean isReview = false; // 是否是预览状态
    /**
     * JavaScript object literal handed to the page's initMap, e.g. lat 51.5 and lng -0.12 give
     * "{lat: 51.5, lng: -0.12}".
     */
    public String latLng;
    /**
     * Local copies of the listing's location; filled from rmBean in initMap, replaced by getAddr
     * and by the city/school event, and shown by updateUI.
     */
    private String cityOrschool;
    private String countryName;
    private String countryId;
    private String address;
    private String zipcode;
    /**
     * Latest coordinates from a drag, the locate button or a picked city or school.
     */
    private double lat;
    private double lng;
    /**
     * Best reverse-geocode match; being a field, it keeps an earlier match when a response has
     * none of the three candidates, and that match is then reused.
     */
    private MapAddressResult.DataBean.StreetAddressBean addressBean;
    /**
     * Cleared when a suggestion lookup returns no entries or a non-zero code; read when the
     * keyboard hides to warn about an unmatched address.
     */
    private boolean isVaild = true;// 地址是否有效
    /**
     * True only while the soft keyboard is shown, so text set from code while the keyboard is
     * hidden sends no suggestion request.
     */
    private boolean isShowSuggest = false;
    private SearchAdapter adapter;

    public static FindRoommateMapFragmemt newInstance() {

        return new FindRoommateMapFragmemt();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_findroomate_room_addr, null);
        // Keep the Unbinder; onDestroyView releases the bindings, after which the bound view
        // fields are null.
        unbinder = ButterKnife.bind(this, rootView);

        initView();

        return rootView;
    }

    /**
     * Needs the ButterKnife binding done first, since every step here uses bound views.
     */
    private void initView() {
        ivDingwei.setOnClickListener(this);
        tvNextStep.setOnClickListener(this);
        tvCityOrSchool.setOnClickListener(this);

        initMap();// 初始化地图

        adapter = new SearchAdapter();
        lvSuggest.setAdapter(adapter);
        lvSuggest.setDividerHeight(0);

        // Keyboard visibility drives the layout: the map is hidden while typing so the suggestion
        // list has room, and restored when the keyboard goes away.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) { // 键盘显示


                // rlMap is null once the view is unbound, so a keyboard change after that does
                // nothing.
                if (rlMap != null) {
                    rlMap.setVisibility(View.GONE);
                }
                isShowSuggest = true;
            }

            @Override
            public void keyBoardHide(int height) { // 键盘隐藏
                if (rlMap == null) {
                    return;
                }
                rlMap.setVisibility(View.VISIBLE);
                isShowSuggest = false;
                // Blank address: drop stale suggestions. Otherwise, if the latest lookup found
                // nothing, show a warning dialog whose button only closes it.
                if (StringUtils.isKong(etAddress.getText().toString().trim())) {
                    lvSuggest.setVisibility(View.GONE);
                    lvOtherInfor.setVisibility(View.VISIBLE);
                } else {
                    if (!isVaild) {
                        new MaterialDialog.Builder(mActivity)
                                .content(R.string.vaild_addr_warning)
                                .positiveText(R.string.confirm)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    }
                                })
                                .show();
                    }
                }
            }
        });

        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String txt = s.toString().trim();
                // The search country is derived from rmBean's country id, which the city/school
                // event keeps current; the id is parsed as an int on every change.
                String countryCode = AppUtils.getCountryById(Integer.parseInt(mApp.rmBean.countryId)).code;
                // Requests go out only for non-blank text while the keyboard is up; otherwise the
                // list is hidden and the other fields shown.
                if (StringUtils.isKong(txt) || !isShowSuggest) {
                    lvSuggest.setVisibility(View.GONE);
                    lvOtherInfor.setVisibility(View.VISIBLE);
                } else {
                    suggestAddr(txt, countryCode);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field, e.g. deleting its last character, hides the list and
                // restores the other fields.
                if (StringUtils.isKong(s.toString().trim())) {
                    lvSuggest.setVisibility(View.GONE);
                    lvOtherInfor.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 初始化地图
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initMap() {
        // With no rmBean, latLng stays null and the page is later called as initMap(null).
        if (mApp.rmBean != null) {
            latLng = "{lat: " + mApp.rmBean.latitude + ", lng: " + mApp.rmBean.longitude + "}";
            cityOrschool = mApp.rmBean.cityOrschool;
            countryName = mApp.rmBean.countryName;
            countryId = mApp.rmBean.countryId;
            address = mApp.rmBean.address;
            zipcode = mApp.rmBean.zipcode;
        }

        // 支持javascript
        googleMap.getSettings().setJavaScriptEnabled(true);
        // 设置是否支持缩放
        googleMap.getSettings().setSupportZoom(false);
        // 设置是否显示缩放工具
        googleMap.getSettings().setBuiltInZoomControls(false);
        //扩大比例的缩放
        googleMap.getSettings().setUseWideViewPort(true);
        // 默认缓存模式
        googleMap.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        googleMap.getSettings().setLoadWithOverviewMode(true);//设置WebView是否使用预览模式加载界面。
        googleMap.getSettings().setAppCacheEnabled(true);//设置是否启用应用缓存。
        // DOM storage, like JavaScript enabled above, is for the map page's script; the WebView's
        // own zooming and zoom controls are all turned off.
        googleMap.getSettings().setDomStorageEnabled(true);// 设置开启 DOM 存储 API 权限
        googleMap.getSettings().setDatabaseEnabled(true);
        googleMap.getSettings().setDisplayZoomControls(false);
        googleMap.setVerticalScrollBarEnabled(false);

        // The page's initMap exists only after loading, so positioning happens in onPageFinished
        // rather than right after loadUrl.
        googleMap.setWebViewClient(new MyWebViewClient(googleMap) {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Keeps the bridge client's own page-finished handling before adding this screen's
                // steps.
                super.onPageFinished(view, url);

                // The view may be unbound by the time loading finishes; then nothing is done.
                if (googleMap != null) {
                    // 弹出toast
                    showToast();

                    LogUtils.v("初始化：" + latLng);
                    googleMap.loadUrl("javascript:initMap(" + latLng + ")");

                    // 获取并更新UI
                    updateUI();
                }
            }
        });
        googleMap.loadUrl("file:///android_asset/google-maps.html");
        // Called by the page when a map drag ends, with JSON whose lat and lng are strings; they
        // are parsed to doubles and reverse-geocoded, then the page is answered with an empty
        // string.
        googleMap.registerHandler("mapDragend", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.v("地址：" + data);
                LatlngBean bean = new Gson().fromJson(data, LatlngBean.class);
                if (bean != null) {
                    lat = Double.parseDouble(bean.lat);
                    lng = Double.parseDouble(bean.lng);

                    // 根据经纬度获取详细地址
                    getAddr(lat, lng);
                }
                function.onCallBack("");
            }
        });

        mApp.setCookies(mActivity);
        // While a finger is down or moving on the map, the enclosing ScrollView may not intercept,
        // so drags pan the map instead of scrolling; ACTION_UP hands scrolling back. Returning
        // false lets the WebView still get the event.
        googleMap.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    myScrollview.requestDisallowInterceptTouchEvent(false);
                } else {
                    myScrollview.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Goes through initLocation, which both recenters the map and reverse-geocodes the point.
        if (v == ivDingwei) {// 定位
            lat = AppConfig2.latitude;
            lng = AppConfig2.longitude;
            initLocation(lat, lng);
        } else if (v == tvCityOrSchool) {// 城市大学选择
            // The chosen city or school comes back as a CityOrSchoolEvent handled in
            // onEventMainThread, not as an activity result.
            Intent intent = new Intent(mActivity, ChooseCityOrSchoolActivity.class);
            intent.putExtra("srcType", 0);// 来源类型
            intent.putExtra("srcTypeParams", new CityOrSchoolParams());// 传一个对象，用来传某些特殊的参数
            mActivity.startActivity(intent);

        } else if (v == tvNextStep) {// 下一步
            StatisticsManager.onEvent(mActivity, "roommate_house_next_second");
            // 校验地址，成功后进入下一步
            if (!StringUtils.isKong(etAddress.getText().toString().trim())) {
                // Non-blank text must pass checkRange first; with isupdateui false it advances
                // only if the server accepts the address.
                checkRange(etAddress.getText().toString().trim(), false);
            } else {
                // Blank address: advance with no range check, keeping whatever rmBean already
                // holds; review mode opens the submit screen, otherwise a next-step event is
                // posted.
                if (isReview) {
                    //启动提交订单界面
                    Intent intent = new Intent(getContext(), FindRoomMateSubmitActivity.class);
                    startActivity(intent);
                } else {
                    FindRoommateNextStepEvent eventNextStep = new FindRoommateNextStepEvent();
                    mEventBus.post(eventNextStep);
                }
            }
        }
    }

    /**
     * 根据经纬度初始化地图位置
     *
     * @param lat
     * @param lng
     */
    private void initLocation(double lat, double lng) {
        // Rebuilding latLng also makes a later page reload in onPageFinished open at this point.
        latLng = "{lat: " + lat + ", lng: " + lng + "}";
        googleMap.loadUrl("javascript:initMap(" + latLng + ")");

        // 根据经纬度获取详细地址
        getAddr(lat, lng);
    }

    /**
     * 获取根据经纬度获取默认地址
     *
     * @param lat
     * @param lng
     */
    private void getAddr(final double lat, final double lng) {
        // Reverse geocoding sends "lat,lng" and a language tag picked by MyConstants.isZh, e.g.
        // 51.5 and -0.12 become "51.5,-0.12".
        String url = "https://us.housing-app.example/usapi/map_geobypos.php";
        Map<String, String> params = new HashMap<>(10);
        params.put("latlng", lat + "," + lng);
        params.put("language", MyConstants.isZh ? "zh-cn" : "en-us");

        MyJsonObjectRequest jsonObjectRequest = new MyJsonObjectRequest(url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                cancelDialog();
                try {
                    MapAddressResult mapAddressResult = new Gson().fromJson(response.toString(), MapAddressResult.class);
                    // Here code 1 means success, while checkRange and suggestAddr test for 0.
                    // Candidates are tried in order: street address, route, postal code.
                    if (mapAddressResult.code == 1) {
                        MapAddressResult.DataBean data = mapAddressResult.data;
                        if (data.street_address != null) {
                            addressBean = data.street_address;
                        } else if (data.route != null) {
                            addressBean = data.route;
                        } else if (data.postal_code != null) {
                            addressBean = data.postal_code;
                        }
                        if (addressBean != null) {
                            // Short name GB becomes UK before the app's country id is looked up;
                            // any other code is used unchanged.
                            countryName = addressBean.address.country.long_name;
                            String countryCode = "GB".equals(addressBean.address.country.short_name) ? "UK" : addressBean.address.country.short_name;
                            countryId = AppUtils.getCountryId(countryCode);
                            address = addressBean.formatted_address;
                            // City name falls back from city to city2 to state, skipping null or
                            // blank entries; if all are missing the previous cityOrschool stays.
                            if (addressBean.address.city != null && !StringUtils.isKong(addressBean.address.city.long_name)) {
                                cityOrschool = addressBean.address.city.long_name;
                            } else if (addressBean.address.city2 != null && !StringUtils.isKong(addressBean.address.city2.long_name)) {
                                cityOrschool = addressBean.address.city2.long_name;
                            } else if (addressBean.address.state != null && !StringUtils.isKong(addressBean.address.state.long_name)) {
                                cityOrschool = addressBean.address.state.long_name;
                            }
                            // Zipcode prefers the chosen match's postal code, then the separate
                            // postal_code result; if neither has one, the old zipcode stays.
                            if (addressBean.address.postal_code != null
                                    && addressBean.address.postal_code.short_name != null
                                    && !StringUtils.isKong(addressBean.address.postal_code.short_name)) {
                                zipcode = addressBean.address.postal_code.short_name;
                            } else if (data.postal_code != null
                                    && data.postal_code.address != null
                                    && data.postal_code.address.postal_code != null
                                    && data.postal_code.address.postal_code.short_name != null) {
                                zipcode = data.postal_code.address.postal_code.short_name;
                            }

                            // If the name contains 市 anywhere, its last character is removed, e.g.
                            // a three-character name ending in 市 keeps its first two.
                            if (cityOrschool.contains("市")) {
                                cityOrschool = cityOrschool.substring(0, cityOrschool.length() - 1);
                            }
                            // 更新界面
                            updateUI();
                        }

                    }

                } catch (Exception e) {
                    // A parse error or a null nested field lands here; it is logged and the views
                    // are left as they were.
                    LogUtils.v("解析地址报错：" + e.toString());
                }
            }
        }, new Response.ErrorListener() {
            // Network errors are ignored; fields and views keep their previous values.
            @Override
            public void onErrorResponse(VolleyError error) {
                // 失败
            }
        });
        mApp.addToRequestQueue(jsonObjectRequest);
    }

    /**
     * 检查是否在服务范围
     *
     * @param address
     */
    private void checkRange(final String address, final boolean isupdateui) {
        // Progress dialog, closed in the response listener and in the error listener.
        showDialog();

        String url = "https://api.housing-app.example/app6.5/index.php/wechatapp/customerRoommate/locationCity";
        Map<String, String> params = new HashMap<>(10);
        // countryId must already be set, from rmBean, a reverse geocode or a picked city or
        // school.
        params.put("countryId", countryId);
        params.put("address", address);
        MyJsonObjectRequest jsonObjectRequest = new MyJsonObjectRequest(url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                cancelDialog();
                try {
                    RoommateHouseResult result = new Gson().fromJson(response.toString(), RoommateHouseResult.class);
                    // Code 0 means the address is served: the server's zipcode, city and
                    // coordinates go into the shared rmBean, and after either branch below a save
                    // event keeps the stored draft in step with it.
                    if (result.code == 0) {// 地址有效
                        // 更新rmbean
                        mApp.rmBean.address = address;
                        mApp.rmBean.zipcode = result.data.zipcode;
                        mApp.rmBean.cityId = result.data.city_id;
                        mApp.rmBean.cityOrschool = result.data.cityname;
                        mApp.rmBean.countryName = AppUtils.getCountryNameById(Integer.parseInt(countryId));
                        mApp.rmBean.latitude = result.data.lat;
                        mApp.rmBean.longitude = result.data.lng;

                        // True when a suggestion was tapped: the screen and map show the accepted
                        // address. False comes from the next button: the typed zipcode overrides
                        // the server's one and the flow advances.
                        if (isupdateui) {
                            // 更新界面
                            etAddress.setText(address);
                            tvMapAddr.setText(address);
                            if (!StringUtils.isKong(mApp.rmBean.cityOrschool)) {
                                tvCityOrSchool.setText(mApp.rmBean.cityOrschool);
                            }
                            if (!StringUtils.isKong(mApp.rmBean.zipcode)) {
                                etZipcode.setText(mApp.rmBean.zipcode);
                            }
                            if (!StringUtils.isKong(mApp.rmBean.countryName)) {
                                tvCountry.setText(mApp.rmBean.countryName);
                            }
                            latLng = "{lat: " + mApp.rmBean.latitude + ", lng: " + mApp.rmBean.longitude + "}";
                            googleMap.loadUrl("javascript:initMap(" + latLng + ")");
                        } else {
                            mApp.rmBean.zipcode = etZipcode.getText().toString().trim();
                            if (isReview) {
                                //启动提交订单界面
                                Intent intent = new Intent(getContext(), FindRoomMateSubmitActivity.class);
                                startActivity(intent);
                            } else {
                                FindRoommateNextStepEvent eventNextStep = new FindRoommateNextStepEvent();
                                mEventBus.post(eventNextStep);
                            }
                        }

                        // 更新本地保存对象
                        mEventBus.post(new UpdateFindRoommateSaveEvent());
                    } else {
                        // Rejected address: if it came from a suggestion, close the list and still
                        // show the chosen text; either way a no-service dialog appears.
                        if (isupdateui) {
                            lvSuggest.setVisibility(View.GONE);
                            lvOtherInfor.setVisibility(View.VISIBLE);
                            etAddress.setText(address);
                            tvMapAddr.setText(address);
                        }
                        new MaterialDialog.Builder(mActivity)
                                .content(R.string.no_service)
                                .positiveText(R.string.confirm)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    }
                                })
                                .show();
                    }

                } catch (Exception e) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // 失败
                cancelDialog();
            }
        });
        mApp.addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Nothing is requested up front; starting values come from mApp.rmBean in initMap.
     */
    @Override
    public void firstRequest(int index) {

    }

    /**
     * 获取模糊地址
     *
     * @param addr 输入的地址
     */
    private void suggestAddr(String addr, String country) {
        // Sends the typed text and country code; a successful response with entries replaces the
        // adapter's list, and ViewHeight then sizes the list view.
        String url = "https://api.housing-app.example/index.php/bservice/usapi/map_searchplace";
        Map<String, String> params = new HashMap<>(10);
        params.put("country", country);
        params.put("search", addr);


        MyJsonObjectRequest jsonObjectRequest = new MyJsonObjectRequest(url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    AddressResult result = new Gson().fromJson(response.toString(), AddressResult.class);
                    if (result.code == 0) {// 成功
                        List<AddressResult.DataBean> list = result.data;
                        if (list != null && list.size() != 0) {
                            lvSuggest.setVisibility(View.VISIBLE);
                            lvOtherInfor.setVisibility(View.GONE);
                            adapter.list.clear();
                            adapter.list.addAll(list);
                            adapter.notifyDataSetChanged();
                            ViewHeight.setListViewHeightBasedOnChildren(lvSuggest);
                            // isVaild reflects only whether the latest lookup returned
                            // suggestions; the keyboard-hide check reads it.
                            isVaild = true;
                        } else {
                            lvSuggest.setVisibility(View.GONE);
                            lvOtherInfor.setVisibility(View.VISIBLE);
                            isVaild = false;
                        }
                    } else {
                        lvSuggest.setVisibility(View.GONE);
                        lvOtherInfor.setVisibility(View.VISIBLE);
                        isVaild = false;
                    }
                } catch (Exception e) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // 失败
            }
        });
        // Queued with an empty-string tag, unlike the other two requests here.
        mApp.addToRequestQueue(jsonObjectRequest, "");
    }

    /**
     * 获取并更新UI
     */
    private void updateUI() {
        // Copies the local fields into the views, skipping blank ones so existing text stays, and
        // hides the map label when there is no address. Setting etAddress fires its watcher, but
        // suggestions are fetched only if the keyboard is up.
        if (!StringUtils.isKong(address)) {
            etAddress.setText(address);
            etAddress.setSelection(address.length());
            tvMapAddr.setVisibility(View.VISIBLE);
            tvMapAddr.setText(address);
        } else {
            tvMapAddr.setVisibility(View.GONE);
        }
        if (!StringUtils.isKong(cityOrschool)) {
            tvCityOrSchool.setText(cityOrschool);
        }
        if (!StringUtils.isKong(zipcode)) {
            etZipcode.setText(zipcode);
        }
        if (!StringUtils.isKong(countryName)) {
            tvCountry.setText(countryName);
        }
    }

    /**
     * 接受事件
     */
    @Override
    public void onEventMainThread(IEvent event) {
        // Review mode stays on for the rest of the fragment's life; nothing here turns it off.
        if (event instanceof ReViewFindRoomMateEvent) {// 预览界面
            isReview = true;
        } else if (event instanceof CityOrSchoolEvent) {// 选中城市或者大学
            // For either a city or a school, the draft is saved after the fields change, before
            // the reverse geocode started by initLocation returns.
            CityOrSchoolEvent cityOrSchoolEvent = (CityOrSchoolEvent) event;
            // A city's posx is used as latitude and posy as longitude; its country id goes both to
            // the field and to rmBean, so later suggestion searches use the new country.
            if (cityOrSchoolEvent.mCityOrmSchool instanceof City) {
                City city = (City) cityOrSchoolEvent.mCityOrmSchool;
                if (city != null) {
                    lat = Double.parseDouble(city.posx);
                    lng = Double.parseDouble(city.posy);
                    countryId = city.countryid;
                    mApp.rmBean.countryId = city.countryid;
                    countryName = MyConstants.isZh ? city.chinesecountry : city.englishcountry;
                    cityOrschool = MyConstants.isZh ? city.chinesecity : city.englishcity;
                    // Recenters the map and starts a reverse geocode whose response may later
                    // replace these names, the address and the zipcode.
                    initLocation(lat, lng);
                }
            } else if (cityOrSchoolEvent.mCityOrmSchool instanceof School) {
                // A school's country name is looked up from its country id, while a city supplies
                // it directly in the chosen language.
                School school = (School) cityOrSchoolEvent.mCityOrmSchool;
                if (school != null) {
                    lat = Double.parseDouble(school.posx);
                    lng = Double.parseDouble(school.posy);
                    cityOrschool = MyConstants.isZh ? school.chinesename : school.englishname;
                    countryId = school.countryid;
                    mApp.rmBean.countryId = school.countryid;
                    countryName = AppUtils.getCountryNameById(Integer.parseInt(mApp.rmBean.countryId));
                    initLocation(lat, lng);
                }
            }

            // 更新本地保存对象
            mEventBus.post(new UpdateFindRoommateSaveEvent());
        }
    }

    /**
     * Adds no overrides; initMap subclasses it anonymously to add its own onPageFinished.
     */
    class MyWebViewClient extends BridgeWebViewClient {
        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, bound views are null; the null checks in the keyboard and page
        // callbacks rely on that.
        unbinder.unbind();
    }

    /**
     * 显示自定义位置的toast
     */
    private void showToast() {
        Toast toast = new Toast(mActivity);
        View view = View.inflate(mActivity, R.layout.toast_customize_position, null);
        toast.setView(view);
        // Toast stretched across the width at the top, offset by 50 dp in pixels plus 10 pixels.
        toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, ScreenUtils.dp2px(mActivity, 50) + 10);
        toast.show();
    }

    /**
     * Holds the current suggestions; suggestAddr clears and refills list, then notifies the
     * adapter.
     */
    class SearchAdapter extends BaseAdapter {
        private List<AddressResult.DataBean> list = new ArrayList<>();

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
            // Ids are positions, since the list is replaced wholesale on each lookup.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Rows are recycled, with a ViewHolder kept in the view's tag.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_findroommate_map_suggest, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            final AddressResult.DataBean dataBean = list.get(position);
            if (!StringUtils.isKong(dataBean.description)) {
                viewHolder.tvAddress.setText(dataBean.description);
            }

            // The listener is set on every bind so a recycled row checks its current item; a tap
            // runs checkRange with isupdateui true.
            viewHolder.tvAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 检查是否在服务范围
                    checkRange(dataBean.description, true);
                }
            });

            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.tv_address)
            TextView tvAddress;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}

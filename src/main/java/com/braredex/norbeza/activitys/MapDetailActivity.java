/*
 * Shows a house's surroundings on a map page loaded into a bridged WebView, with a row of eight
 * place categories such as bus stops, schools, banks and leisure spots. initData reads the house
 * point, a hidden-address flag and a starting category index from the launching Intent, and
 * initView turns the point into coordinate strings, wires the category rows and starts the map.
 * When the page finishes loading it receives the house position, and when it reports back through
 * the "mapLoaded" handler the activity adds the house marker and simulates a click on the starting
 * category. Each category click stores queryType and typeIndex, fetches nearby places over Volley,
 * forwards them to the page as JSON markers and recolours the rows so only the chosen one is
 * highlighted.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.HouseSurroundingMapResult;
import com.braredex.norbeza.model.bean.PointInfo;
import com.braredex.norbeza.views.MyHorizontalScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Hosts the map page and handles both the category rows and the house-location label through one
 * onClick. The page is driven only through named bridge handlers: initMap, addHouseMarker,
 * addTypeMarkers, distanceDesc and moveToHouse.
 */
public class MapDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.webView)
    BridgeWebView bridgeWebView;

    @BindView(R.id.scrollView)
    MyHorizontalScrollView scrollView;

    @BindView(R.id.iv_type_bus)
    ImageView ivTypeBus;

    @BindView(R.id.tv_type_bus)
    TextView tvTypeBus;

    @BindView(R.id.ll_type_bus)
    LinearLayout llTypeBus;

    @BindView(R.id.iv_type_school)
    ImageView ivTypeSchool;

    @BindView(R.id.tv_type_school)
    TextView tvTypeSchool;

    @BindView(R.id.ll_type_school)
    LinearLayout llTypeSchool;

    @BindView(R.id.iv_type_subway)
    ImageView ivTypeSubway;

    @BindView(R.id.tv_type_subway)
    TextView tvTypeSubway;

    @BindView(R.id.ll_type_subway)
    LinearLayout llTypeSubway;

    @BindView(R.id.iv_type_hosipatol)
    ImageView ivTypeHosipatol;

    @BindView(R.id.tv_type_hosipatol)
    TextView tvTypeHosipatol;

    @BindView(R.id.ll_type_hosipatol)
    LinearLayout llTypeHosipatol;

    @BindView(R.id.iv_type_shopping)
    ImageView ivTypeShopping;

    @BindView(R.id.tv_type_shopping)
    TextView tvTypeShopping;

    @BindView(R.id.ll_type_shopping)
    LinearLayout llTypeShopping;

    @BindView(R.id.iv_type_food)
    ImageView ivTypeFood;

    @BindView(R.id.tv_type_food)
    TextView tvTypeFood;

    @BindView(R.id.ll_type_food)
    LinearLayout llTypeFood;

    @BindView(R.id.iv_type_bank)
    ImageView ivTypeBank;

    @BindView(R.id.tv_type_bank)
    TextView tvTypeBank;

    @BindView(R.id.ll_type_bank)
    LinearLayout llTypeBank;

    @BindView(R.id.iv_type_leisure)
    ImageView ivTypeLeisure;

    @BindView(R.id.tv_type_leisure)
    TextView tvTypeLeisure;

    @BindView(R.id.ll_type_leisure)
    LinearLayout llTypeLeisure;

    /**
     * Holds the most recently parsed nearby-places response and is replaced by every response that
     * arrives.
     */
    private HouseSurroundingMapResult mapResult;
    /**
     * Becomes true when the "hidden_address" extra is any nonzero int, and reaches the page as
     * HiddenAddress.isHidden.
     */
    private boolean isHiddenHouse = false;

    /**
     * Comma-joined coordinates sent as the "latlng" request parameter; for example lat 22.5 and
     * lng 114.1 give "22.5,114.1". It stays null when no point was passed in.
     */
    private String requestLatlng;
    private String queryType;
    /**
     * Text of a JavaScript object literal spliced into the initMap call, for example "{lat: 22.5,
     * lng: 114.1}". With no point it stays null and the call becomes initMap(null).
     */
    public String latLng;
    private PointInfo roomPoint;
    private String houseTitle;
    /**
     * Category position used by onClick and sent to the page as TypeMarkers.index: 0 bus, 1
     * subway, 2 school, 3 hospital, 4 shopping, 5 food, 6 bank, 7 leisure. The order differs from
     * the field order above, where school comes before subway.
     */
    private int typeIndex = 0;

    @BindView(R.id.tv_house_location)
    TextView tvHouseLocation;

    /**
     * Each extra is read only if present, so a missing one leaves its default: no point, not
     * hidden, category 0. The roomPoint read here is what initView uses to build the coordinate
     * strings and the title.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("object")) {
                roomPoint = intent.getParcelableExtra("object");
            }
            if (intent.hasExtra("hidden_address")) {
                isHiddenHouse = (intent.getIntExtra("hidden_address", 0) != 0);
            }
            if (intent.hasExtra("typeIndex")) {
                typeIndex = intent.getIntExtra("typeIndex", 0);
            }
        }
    }

    @Override
    public void initView() {
        // Starts with the bus query to match the default typeIndex of 0; the first category click
        // replaces it anyway.
        queryType = "bus_station";
        // Without a point, requestLatlng, latLng and houseTitle all stay null and are passed on as
        // null to the request and the page.
        if (roomPoint != null) {
            requestLatlng = roomPoint.lat + "," + roomPoint.lng;
            latLng = "{lat: " + roomPoint.lat + ", lng: " + roomPoint.lng + "}";
            houseTitle = roomPoint.title;
        }

        // Every category row routes to onClick. The house-location label is left without a
        // listener here and gets one only after the map reports it has loaded.
        llTypeBus.setOnClickListener(this);
        llTypeSchool.setOnClickListener(this);
        llTypeSubway.setOnClickListener(this);
        llTypeHosipatol.setOnClickListener(this);
        llTypeShopping.setOnClickListener(this);
        llTypeFood.setOnClickListener(this);
        llTypeBank.setOnClickListener(this);
        llTypeLeisure.setOnClickListener(this);

        // The scroll listener only logs the current scroll offset and width; it changes no state.
        scrollView.setScrollViewListener(new MyHorizontalScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyHorizontalScrollView scrollView, int x, int y, int oldX, int oldY) {
                int sx = scrollView.getScrollX();
                int width = scrollView.getWidth();
                LogUtils.v("scrollX:" + sx);
                LogUtils.v("width:" + width);
            }
        });

        // Runs after the row listeners are attached, because the mapLoaded handler picks the first
        // category with performClick, which needs those listeners in place to reach onClick.
        initMap();
    }

    /**
     * Configures the WebView, loads the map page, calls the page's initMap once loading finishes,
     * and registers the handler the page uses to say the map is ready.
     */
    private void initMap() {
        // JavaScript must be on for both the bridge handlers and the later
        // "javascript:initMap(...)" URL.
        bridgeWebView.getSettings().setJavaScriptEnabled(true);
        bridgeWebView.getSettings().setSupportZoom(false);          //不支持缩放
        bridgeWebView.getSettings().setBuiltInZoomControls(false);   //关闭内置的缩放控件
        bridgeWebView.getSettings().setUseWideViewPort(true);//将图片调整到适合webView的大小
        bridgeWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);  //设置缓存模式
        bridgeWebView.getSettings().setLoadWithOverviewMode(true);//缩放至屏幕的大小
        bridgeWebView.getSettings().setAppCacheEnabled(true);//开启H5(APPCache)缓存功能

        // Lets the page's scripts use DOM storage and the WebView database.
        bridgeWebView.getSettings().setDomStorageEnabled(true);
        bridgeWebView.getSettings().setDatabaseEnabled(true);

        //隐藏缩放工具条
        bridgeWebView.getSettings().setDisplayZoomControls(false);
        //滚动条关闭
        bridgeWebView.setVerticalScrollBarEnabled(false);


        // The anonymous client extends the bridge's client, so super.onPageFinished runs first to
        // keep the bridge's own page-finished handling before initMap is called.
        bridgeWebView.setWebViewClient(new MyWebViewClient(bridgeWebView) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Passes the house position to the page's initMap as a literal argument; this runs
                // after every page load this client reports.
                bridgeWebView.loadUrl("javascript:initMap(" + latLng + ")");
            }
        });
        // The map itself is a bundled HTML asset; all later interaction goes through the bridge.
        bridgeWebView.loadUrl("file:///android_asset/google-around-map.html");

        // The page calls this once its map is ready. The house marker is sent first, then the
        // starting category is selected so its markers land on a ready map.
        bridgeWebView.registerHandler("mapLoaded", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.v("地图加载完毕");
                // Gson turns this into JSON such as {"isHidden":true,"title":"..."} for the page's
                // addHouseMarker handler.
                HiddenAddress hiddenAddress = new HiddenAddress();
                hiddenAddress.isHidden = isHiddenHouse;
                hiddenAddress.title = houseTitle;
                if (bridgeWebView != null) {
                    bridgeWebView.callHandler("addHouseMarker", new Gson().toJson(hiddenAddress), new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                            LogUtils.v("添加房源标签:" + data);
                        }
                    });
                }

                // Only indexes 0 to 4 map to a row here; with 5, 6 or 7 no row is clicked, so no
                // category is fetched or highlighted at start.
                if (typeIndex == 0) {
                    // performClick goes through onClick, so it sets the query, starts the request
                    // and updates the highlight, just as a user tap would.
                    llTypeBus.performClick();
                } else if (typeIndex == 1) {
                    llTypeSubway.performClick();
                } else if (typeIndex == 2) {
                    llTypeSchool.performClick();
                } else if (typeIndex == 3) {
                    llTypeHosipatol.performClick();
                } else if (typeIndex == 4) {
                    llTypeShopping.performClick();
                }

                // Attaching the listener only now means a tap on the location label can't send
                // moveToHouse before the page has said it is ready.
                tvHouseLocation.setOnClickListener(MapDetailActivity.this);
            }
        });
    }

    /**
     * Tab-based first requests are not used here; data is fetched only through category clicks.
     */
    @Override
    public void firstRequest(int currentTab) {

    }

    /*获取周边地图数据*/
    private void initInfor() {
        // Reads requestLatlng and queryType at call time, so callers must set queryType first, as
        // every onClick branch does.
        Map<String, String> params = new HashMap<>(10);
        params.put("latlng", requestLatlng);
        params.put("query", queryType);
        // The listener runs when the response arrives; the error listener does nothing, so the map
        // keeps whatever markers it last received.
        MyJsonObjectRequest request = new MyJsonObjectRequest("https://api.app.example/index.php/bservice/Lbs/getAreaInfoSale", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The whole JSON body is mapped onto HouseSurroundingMapResult. Any code other
                    // than 0 leaves the map untouched.
                    mapResult = new Gson().fromJson(response.toString(), HouseSurroundingMapResult.class);
                    if (mapResult.code == 0) {
                        // A non-empty list is sent as markers. A null or empty list sends an empty
                        // string instead, which the page receives in place of a marker list.
                        if (mapResult.data != null && mapResult.data.size() != 0) {
                            List<HouseSurroundingMapResult.DataBean> list = mapResult.data;

                            TypeMarkers typeMarkers = new TypeMarkers();
                            // Copies each result's position, name and distance into a TypeInfor,
                            // keeping the order the server returned.
                            for (int i = 0; i < list.size(); i++) {
                                HouseSurroundingMapResult.DataBean bean = list.get(i);
                                TypeInfor typeInfor = new TypeInfor();
                                typeInfor.lat = bean.lat;
                                typeInfor.lng = bean.lng;
                                typeInfor.name = bean.name;
                                typeInfor.distance = bean.distance;

                                typeMarkers.locations.add(typeInfor);
                            }
                            // typeIndex is read when the response arrives, not when the request
                            // was made. If bus (0) is tapped and then bank (6) before the bus
                            // reply comes back, the bus places arrive with index 6.
                            typeMarkers.index = typeIndex;

                            LogUtils.v(new Gson().toJson(typeMarkers));

                            // The payload looks like
                            // {"index":1,"locations":[{"lat":22.5,"lng":114.1,"name":"...","distance":350}]};
                            // its field names come from TypeMarkers and TypeInfor.
                            bridgeWebView.callHandler("addTypeMarkers", new Gson().toJson(typeMarkers), new CallBackFunction() {
                                @Override
                                public void onCallBack(String data) {
                                }
                            });
                            // Sent after the markers and only when there are results, giving the
                            // page the localized distance text resource.
                            bridgeWebView.callHandler("distanceDesc", getString(R.string.distance_house_addr_meters_str), new CallBackFunction() {
                                @Override
                                public void onCallBack(String data) {

                                }
                            });
                        } else {
                            // An empty string is the payload for a category with no places.
                            bridgeWebView.callHandler("addTypeMarkers", "", new CallBackFunction() {
                                @Override
                                public void onCallBack(String data) {
                                }
                            });
                        }
                    }

                } catch (Exception e) {
                    // Parsing errors and a null mapResult land here; they are printed and then
                    // ignored, leaving the map as it was.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // The request is added to the application-wide Volley queue, which delivers the response
        // on the main thread where the WebView calls are made.
        mApp.addToRequestQueue(request);
    }

    /*房源标签*/
    class HiddenAddress {
        /**
         * Field names become the JSON keys read by the page, so renaming them changes the payload.
         */
        boolean isHidden;
        public String title;
    }

    /**
     * Adds nothing to BridgeWebViewClient beyond passing the WebView on; the anonymous subclass in
     * initMap supplies onPageFinished.
     */
    class MyWebViewClient extends BridgeWebViewClient {
        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }
    }

    /*类型标记*/
    class TypeMarkers {
        /**
         * The locations list is created empty so initInfor can add to it directly; index carries
         * typeIndex.
         */
        public int index;
        public List<TypeInfor> locations = new ArrayList<>();
    }

    /*类型数据*/
    class TypeInfor {
        /**
         * Coordinates, name and distance are copied unchanged from the response; distance is an
         * int.
         */
        public double lat;
        public double lng;
        public String name;
        public int distance;
    }

    /**
     * Supplies the screen title from the surrounding-map string resource.
     */
    @Override
    public String getTitleString() {
        return getString(R.string.surrounding_map);
    }

    /**
     * Each category branch follows the same order: set queryType and typeIndex, start initInfor,
     * then set all eight icons and labels to the plain look except the chosen one, which gets its
     * active icon and the red text color. The request is asynchronous, so the recolouring finishes
     * before any response arrives.
     */
    @Override
    public void onClick(View v) {
        if (v == llTypeBus) {
            // Sets queryType together with the index of 0 that the mapLoaded handler uses to pick
            // this row.
            queryType = "bus_station";
            typeIndex = 0;
            initInfor();

            ivTypeBus.setImageResource(R.drawable.icon_map_type_bus);
            tvTypeBus.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_red));

            ivTypeSubway.setImageResource(R.drawable.icon_map_type_subway_un);
            tvTypeSubway.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeSchool.setImageResource(R.drawable.icon_map_type_school_un);
            tvTypeSchool.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeHosipatol.setImageResource(R.drawable.icon_map_type_hosipatol_un);
            tvTypeHosipatol.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeShopping.setImageResource(R.drawable.icon_map_type_shopping_un);
            tvTypeShopping.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeFood.setImageResource(R.drawable.icon_map_type_food_un);
            tvTypeFood.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeBank.setImageResource(R.drawable.icon_map_type_bank_un);
            tvTypeBank.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeLeisure.setImageResource(R.drawable.icon_map_type_leisure_un);
            tvTypeLeisure.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));
        } else if (v == llTypeSubway) {
            typeIndex = 1;
            queryType = "subway_station";
            initInfor();

            ivTypeBus.setImageResource(R.drawable.icon_map_type_bus_un);
            tvTypeBus.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeSubway.setImageResource(R.drawable.icon_map_type_subway);
            tvTypeSubway.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_red));

            ivTypeSchool.setImageResource(R.drawable.icon_map_type_school_un);
            tvTypeSchool.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeHosipatol.setImageResource(R.drawable.icon_map_type_hosipatol_un);
            tvTypeHosipatol.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeShopping.setImageResource(R.drawable.icon_map_type_shopping_un);
            tvTypeShopping.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeFood.setImageResource(R.drawable.icon_map_type_food_un);
            tvTypeFood.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeBank.setImageResource(R.drawable.icon_map_type_bank_un);
            tvTypeBank.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeLeisure.setImageResource(R.drawable.icon_map_type_leisure_un);
            tvTypeLeisure.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

        } else if (v == llTypeSchool) {
            // The school row queries "university" and uses index 2, even though it is bound before
            // subway.
            queryType = "university";
            typeIndex = 2;
            initInfor();

            ivTypeBus.setImageResource(R.drawable.icon_map_type_bus_un);
            tvTypeBus.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeSubway.setImageResource(R.drawable.icon_map_type_subway_un);
            tvTypeSubway.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeSchool.setImageResource(R.drawable.icon_map_type_school);
            tvTypeSchool.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_red));

            ivTypeHosipatol.setImageResource(R.drawable.icon_map_type_hosipatol_un);
            tvTypeHosipatol.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeShopping.setImageResource(R.drawable.icon_map_type_shopping_un);
            tvTypeShopping.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeFood.setImageResource(R.drawable.icon_map_type_food_un);
            tvTypeFood.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeBank.setImageResource(R.drawable.icon_map_type_bank_un);
            tvTypeBank.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeLeisure.setImageResource(R.drawable.icon_map_type_leisure_un);
            tvTypeLeisure.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));
        } else if (v == llTypeHosipatol) {
            queryType = "hospital";
            typeIndex = 3;
            initInfor();

            ivTypeBus.setImageResource(R.drawable.icon_map_type_bus_un);
            tvTypeBus.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeSubway.setImageResource(R.drawable.icon_map_type_subway_un);
            tvTypeSubway.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeSchool.setImageResource(R.drawable.icon_map_type_school_un);
            tvTypeSchool.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeHosipatol.setImageResource(R.drawable.icon_map_type_hosipatol);
            tvTypeHosipatol.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_red));

            ivTypeShopping.setImageResource(R.drawable.icon_map_type_shopping_un);
            tvTypeShopping.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeFood.setImageResource(R.drawable.icon_map_type_food_un);
            tvTypeFood.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeBank.setImageResource(R.drawable.icon_map_type_bank_un);
            tvTypeBank.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeLeisure.setImageResource(R.drawable.icon_map_type_leisure_un);
            tvTypeLeisure.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));
        } else if (v == llTypeShopping) {
            // Two place types joined with a pipe are sent as one query string; leisure below does
            // the same with three types.
            queryType = "shopping_small|supermarket";
            typeIndex = 4;
            initInfor();

            ivTypeBus.setImageResource(R.drawable.icon_map_type_bus_un);
            tvTypeBus.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeSubway.setImageResource(R.drawable.icon_map_type_subway_un);
            tvTypeSubway.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeSchool.setImageResource(R.drawable.icon_map_type_school_un);
            tvTypeSchool.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeHosipatol.setImageResource(R.drawable.icon_map_type_hosipatol_un);
            tvTypeHosipatol.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeShopping.setImageResource(R.drawable.icon_map_type_shopping);
            tvTypeShopping.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_red));

            ivTypeFood.setImageResource(R.drawable.icon_map_type_food_un);
            tvTypeFood.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeBank.setImageResource(R.drawable.icon_map_type_bank_un);
            tvTypeBank.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeLeisure.setImageResource(R.drawable.icon_map_type_leisure_un);
            tvTypeLeisure.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));
        } else if (v == llTypeFood) {
            queryType = "food";
            // Food, bank and leisure (5 to 7) can be chosen here but are never chosen
            // automatically by the mapLoaded handler.
            typeIndex = 5;
            initInfor();

            ivTypeBus.setImageResource(R.drawable.icon_map_type_bus_un);
            tvTypeBus.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeSubway.setImageResource(R.drawable.icon_map_type_subway_un);
            tvTypeSubway.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeSchool.setImageResource(R.drawable.icon_map_type_school_un);
            tvTypeSchool.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeHosipatol.setImageResource(R.drawable.icon_map_type_hosipatol_un);
            tvTypeHosipatol.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeShopping.setImageResource(R.drawable.icon_map_type_shopping_un);
            tvTypeShopping.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeFood.setImageResource(R.drawable.icon_map_type_food);
            tvTypeFood.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_red));

            ivTypeBank.setImageResource(R.drawable.icon_map_type_bank_un);
            tvTypeBank.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeLeisure.setImageResource(R.drawable.icon_map_type_leisure_un);
            tvTypeLeisure.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));
        } else if (v == llTypeBank) {
            queryType = "bank";
            typeIndex = 6;
            initInfor();
            ivTypeBus.setImageResource(R.drawable.icon_map_type_bus_un);
            tvTypeBus.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeSubway.setImageResource(R.drawable.icon_map_type_subway_un);
            tvTypeSubway.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeSchool.setImageResource(R.drawable.icon_map_type_school_un);
            tvTypeSchool.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeHosipatol.setImageResource(R.drawable.icon_map_type_hosipatol_un);
            tvTypeHosipatol.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeShopping.setImageResource(R.drawable.icon_map_type_shopping_un);
            tvTypeShopping.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeFood.setImageResource(R.drawable.icon_map_type_food_un);
            tvTypeFood.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeBank.setImageResource(R.drawable.icon_map_type_bank);
            tvTypeBank.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_red));

            ivTypeLeisure.setImageResource(R.drawable.icon_map_type_leisure_un);
            tvTypeLeisure.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));
        } else if (v == llTypeLeisure) {
            queryType = "park|movie_theater|gym";
            typeIndex = 7;
            initInfor();
            ivTypeBus.setImageResource(R.drawable.icon_map_type_bus_un);
            tvTypeBus.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeSubway.setImageResource(R.drawable.icon_map_type_subway_un);
            tvTypeSubway.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeSchool.setImageResource(R.drawable.icon_map_type_school_un);
            tvTypeSchool.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeHosipatol.setImageResource(R.drawable.icon_map_type_hosipatol_un);
            tvTypeHosipatol.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeShopping.setImageResource(R.drawable.icon_map_type_shopping_un);
            tvTypeShopping.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeFood.setImageResource(R.drawable.icon_map_type_food_un);
            tvTypeFood.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeBank.setImageResource(R.drawable.icon_map_type_bank_un);
            tvTypeBank.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));

            ivTypeLeisure.setImageResource(R.drawable.icon_map_type_leisure);
            tvTypeLeisure.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_red));
        } else if (v == tvHouseLocation) {
            // Asks the page to move back to the house with an empty payload; the category, the
            // query and the highlight are unchanged.
            bridgeWebView.callHandler("moveToHouse", "", new CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                }
            });
        }
    }

    /**
     * Supplies the layout that holds the bridged WebView, the category rows and the location
     * label.
     */
    @Override
    protected int getLayoudId() {
        return R.layout.activity_map_detail;
    }
}

/*
 * Shows houses on a map drawn by a WebView page from the app's assets, with a ViewPager of house
 * cards below it that stays in step with the map. Once the page has loaded, requestData fetches a
 * house list, turns each item into a small JSON marker and hands the list to the page's initMap or
 * updateMap script. Request parameters come from FilterParam through getParams, or, when
 * isFromWeex is set, from Gson-parsed weexData and the app's filter maps through getParams2.
 * Bridge calls from the page are posted to MyHandler, which on the main thread either moves the
 * pager or searches the visible map area again; swiping the pager calls the page's move script in
 * return.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.adapters.MapViewPageAdapter;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.UpdateFilterParamsEvent;
import com.braredex.norbeza.events.UpdateHouseListEvent;
import com.braredex.norbeza.model.HousesResult;
import com.braredex.norbeza.model.bean.FilterParam;
import com.braredex.norbeza.model.bean.HouseItem;
import com.braredex.norbeza.model.bean.HouseListFilterBean;
import com.braredex.norbeza.retrofit.RetrofitApi;
import com.braredex.norbeza.utils.PriceUtils;
import com.braredex.norbeza.utils.StringUtils;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地图找房
 */

public class MapSearchHouseActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.mapView)
    WebView mapView;
    @BindView(R.id.tv_research)
    TextView tvResearch;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.filterBtn)
    ImageView filterBtn;

    /**
     * Replaced by a new adapter on each non-empty result in requestData, so this reference does
     * not stay tied to one request.
     */
    private MapViewPageAdapter mAdapter;

    /**
     * Current search criteria: replaced by the intent extra, partly overwritten by saved location
     * defaults in initView, swapped by filter events, and read by the bridge when an area search
     * starts.
     */
    private FilterParam filterParam = new FilterParam();
    private Intent intent;
    /**
     * Sent as the ps segment of the params string; only page 1 (pga1) is ever requested.
     */
    private int pageSize = 10;//分页
    /**
     * Chooses between the two parameter builders and the two endpoints in requestData, and between
     * preference defaults and weexData in initView.
     */
    private boolean isFromWeex = false;
    private String weexData;
    /**
     * Parsed from weexData in initView; getParams2 reads its requestParams.
     */
    private WeexData data;
    /**
     * Created in initMap before the bridge object is registered, because the bridge keeps this
     * instance to post to.
     */
    private MyHandler myHandler;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_map_search_house;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMap();
    }

    private void initMap() {

        myHandler=new MyHandler(this);
        WebSettings webSettings = mapView.getSettings();
        webSettings.setJavaScriptEnabled(true); // 支持js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//js支持window.open

        mapView.setWebChromeClient(new WebChromeClient());
        mapView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //初始化地图
                requestData(filterParam,true,null);
            }
        });

        // Exposes the bridge to page scripts as androidObj; only its @JavascriptInterface methods
        // are callable from JavaScript.
        mapView.addJavascriptInterface(new AndroidtoJs(myHandler),"androidObj");

        mapView.loadUrl("file:///android_asset/search-maps.html");
    }

    /**
     * Moves bridge callbacks, which WebView runs on a background thread, onto the main thread; the
     * weak reference lets the activity be collected while messages are pending, and messages
     * handled after that are dropped.
     */
    private static class MyHandler extends Handler{
        private final WeakReference<MapSearchHouseActivity> activity;

        public MyHandler(MapSearchHouseActivity activity) {
            this.activity = new WeakReference<MapSearchHouseActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MapSearchHouseActivity mapActivity = activity.get();
            if (mapActivity!=null){
                // what 1: select the card whose index the page passed in arg1.
                if (msg.what==1){
                    mapActivity.mViewPager.setCurrentItem(msg.arg1);
                }else if (msg.what==2){
                    MyPoint filterParam= (MyPoint) msg.obj;
                    mapActivity.requestData((FilterParam)msg.getData().get("object"),false,filterParam);
                }
            }
        }
    }

    @Override
    public void firstRequest(int page) {

    }

    @Override
    public void initData() {
        intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("object")) {
                // A FilterParam passed under "object" replaces the default instance; without it
                // the empty default is kept.
                filterParam = intent.getParcelableExtra("object");

            }
            if (intent.hasExtra("isFromWeex")) {
                isFromWeex = intent.getBooleanExtra("isFromWeex", false);//判断是否从weex过来的
            }
            if (intent.hasExtra("weexData")) {
                weexData = intent.getStringExtra("weexData");
            }
        }
    }

    @Override
    public void initView() {
        filterBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);

        mAdapter = new MapViewPageAdapter(this);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setVisibility(View.GONE);

        tvResearch.setOnClickListener(this);

        // Outside the weex path, country, city and school ids come from SharedPreferences and
        // overwrite those fields of filterParam, including values that arrived in the intent.
        if (!isFromWeex) {
            String CountryId = SPUtils.getInstance().getString("cid", "49");
            String CityId = SPUtils.getInstance().getString("rid", "");
            String CityName = SPUtils.getInstance().getString("CityName", "");
            String SchoolId = SPUtils.getInstance().getString("SchoolId", "");
            String SchoolName = SPUtils.getInstance().getString("SchoolName", "");

            // Country falls back to "49" both when nothing is stored and when the stored value is
            // one StringUtils.isKong treats as blank.
            if (StringUtils.isKong(CountryId)) {
                CountryId = "49";
            }

            filterParam.countryId = CountryId;
            filterParam.cityId = CityId;
            filterParam.schoolId = SchoolId;
        } else {
            //从weex页面过来的
            if (!StringUtils.isKong(weexData)) {
                //解析出搜索的参数
                Gson gson = new Gson();
                // When weexData is blank, data stays null.
                data = gson.fromJson(weexData, WeexData.class);
            }
        }
    }

    @Override
    public String getTitleString() {
        return MyConstants.isZh?"地图找房":"Map search";
    }


    //筛选条件
    private void showTiaoJian() {

        // The filter screen gets the current criteria under "filterParam".
        Intent intent = new Intent(this, FilterConditionsActivity.class);
        intent.putExtra("filterParam", filterParam);
        startActivity(intent);

    }

    @Override
    public void onClick(View view) {
        if (view == backBtn) {
            finish();
        } else if (view == filterBtn) {
            //筛选条件
            showTiaoJian();
        }else if (view==tvResearch){
            // Asks the page for its current view; the bridge's getCenter turns the corners into a
            // what=2 message that runs requestData for that area.
            mapView.loadUrl("javascript:getCenter()");
        }
    }

    /**
     * 请求数据
     */
    public void requestData (FilterParam filterParam,boolean isFirst,MyPoint myPoint){

        // A null myPoint means a search by area ids that redraws the map with initMap; a non-null
        // one limits results to the visible box and refreshes the markers with updateMap.
        showDialog();

        Observable<HousesResult> observable;
        // The weex path builds its parameters from data and the global filter maps, not from the
        // filterParam argument.
        if (isFromWeex) {
            //从weex页面过来
            Map<String, String> mapParamas = getParams2(data, myPoint);
            observable = RetrofitApi.getInstance().rqHouseList("https://api.listings.example/index.php/bservice/HouseSaleSearchFilter/getHouseList", mapParamas);
        }else{
            Map<String, String> mapParamas = getParams(filterParam, myPoint);
            observable = RetrofitApi.getInstance().rqHouseList("https://api.listings.example/index.php/bservice/HouseSearchFilter/getHouseList", mapParamas);
        }


        // Bound to the activity lifecycle; an error only dismisses the loading dialog, leaving the
        // map and cards as they were.
        observable.compose(compose(bindToLifecycle())).subscribe(status->{

            tvResearch.setVisibility(View.VISIBLE);

            List<HouseItem> mList;
            mList=status.data.result;
            if (mList!=null&&mList.size()>0){
                //初始化viewpage
                mAdapter=new MapViewPageAdapter(mActivity);
                mViewPager.setAdapter(mAdapter);
                mAdapter.mList.clear();
                mAdapter.mList.addAll(mList);
                mAdapter.notifyDataSetChanged();
                mViewPager.setVisibility(View.VISIBLE);

                // Each result registers the listener again; swiping to card n runs move(n) so the
                // map follows the pager, the reverse of moveViewPager.
                mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }
                    @Override
                    public void onPageSelected(int position) {

                        //移动地图
                        mapView.loadUrl("javascript:move("+position+")");

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });

                //解析房源
                List<HouseInfo> mListString=new ArrayList<>();
                // Markers carry only id, coordinates, title and formatted price, and each marker's
                // list index equals its card's index, which move and moveViewPager both depend on.
                for (HouseItem houseItem:mList){
                    HouseInfo houseInfo=new HouseInfo();
                    houseInfo.hid=String.valueOf(houseItem.house_id);
                    houseInfo.lat=houseItem.place.lat+"";
                    houseInfo.lng=houseItem.place.lng+"";
                    houseInfo.title=houseItem.title;
                    houseInfo.price=getPriceFromt(houseItem.type_id,
                            houseItem.currency.symbol,houseItem.cost.price,houseItem.lease_unit_string,houseItem.cost.price_string);
                    LogUtils.v(houseInfo.price);
                    mListString.add(houseInfo);
                }
                if (myPoint==null){
                    // The Gson output is placed straight into the script call as a JSON array
                    // literal, e.g. initMap([{"hid":"12","lat":"1.5","lng":"2.5",...}]).
                    mapView.loadUrl("javascript:initMap("+new Gson().toJson(mListString)+")");
                }else{
                    mapView.loadUrl("javascript:updateMap("+new Gson().toJson(mListString)+")");
                }
            }else{
                ToastUtils.showShort("该地区无房源");

                mViewPager.setVisibility(View.GONE);
            }

            cancelDialog();
        },e -> cancelDialog());
    }

    /**
     * 整理价格文字
     */
    private String getPriceFromt(int type_id,String currency,String price,String unit,String priceString) {

        // Starts from the server's price_string; only type 3 and type 1 are reformatted by
        // PriceUtils from the currency and "price/unit", e.g. price 500 with unit month is passed
        // as "500/month".
        String priceTxt = priceString;

        if (String.valueOf(type_id).equals("3")) {
            //预售  价格过程在pricestring字段  5~10
            priceTxt = PriceUtils.getPriceTxt(String.valueOf(type_id),
                    currency, price + "/" + unit,this.mActivity);
        } else if (String.valueOf(type_id).equals("1")) {
            //租售 5~10
            priceTxt = PriceUtils.getPriceTxt(String.valueOf(type_id),
                    currency, price + "/" + unit,this.mActivity);
        }else if (String.valueOf(type_id).equals("4")){
            //出租
        }
        return priceTxt;
    }

    /**
     * 请求参数
     */
    private Map<String, String> getParams(FilterParam filterParam, MyPoint myPoint) {
        String latlgoMax=null;
        String latlgoMin=null;

        Map<String, String> mapParamas = new HashMap<String, String>(10);
        // Without a map box the search is scoped by country, city (rid) and school; with a box
        // those ids are left out so only the corners bound the area.
        if (myPoint==null){
            if (!StringUtils.isKong(filterParam.countryId))
                mapParamas.put("country_id", filterParam.countryId);
            if (!StringUtils.isKong(filterParam.cityId)) {
                mapParamas.put("rid", filterParam.cityId);
            }
            if (!StringUtils.isKong(filterParam.schoolId)) {
                mapParamas.put("school_id", filterParam.schoolId);
            }
        }
        // Each optional filter is sent only when not blank, so empty fields never appear as keys.
        if (!StringUtils.isKong(filterParam.typeId))
            mapParamas.put("type_id", filterParam.typeId);
        if (!StringUtils.isKong(filterParam.hid)) {
            mapParamas.put("hid", filterParam.hid);
        }
        if (!StringUtils.isKong(filterParam.zipcode)) {
            mapParamas.put("zipcode", filterParam.zipcode);
        }
        if (!StringUtils.isKong(filterParam.option)) {
            mapParamas.put("option", filterParam.option);
        }
        if (!StringUtils.isKong(filterParam.address)) {
            mapParamas.put("address", filterParam.address);
        }
        if (!StringUtils.isKong(filterParam.broker_id)) {
            mapParamas.put("broker_id", filterParam.broker_id);
        }
        if (!StringUtils.isKong(filterParam.developer_id)) {
            mapParamas.put("developer_id", filterParam.developer_id);
        }
        if (!StringUtils.isKong(filterParam.latitude)) {
            mapParamas.put("latitude", filterParam.latitude);
        }
        if (!StringUtils.isKong(filterParam.longitude)) {
            mapParamas.put("longitude", filterParam.longitude);
        }
        if (!StringUtils.isKong(filterParam.rent_type)) {
            mapParamas.put("rent_type", filterParam.rent_type);
        }

        if (myPoint!=null){
            // Corners are sent as "y,x", with point 2 as top right and point 3 as bottom left;
            // e.g. y2=51.5 and x2=-0.1 give "51.5,-0.1".
            latlgoMax=myPoint.y2+","+myPoint.x2;
            latlgoMin=myPoint.y3+","+myPoint.x3;
            if (!StringUtils.isKong(latlgoMax)) {
                mapParamas.put("top_right_latlng", latlgoMax);
            }
            if (!StringUtils.isKong(latlgoMin)){
                mapParamas.put("bottom_left_latlng",latlgoMin);
            }
        }

        // params is a dash-separated list of key-a-value segments: with pageSize 10 and sortType 2
        // it starts "pga1-psa10-sorta2", and any preset mParams is appended after another dash.
        StringBuilder params = new StringBuilder();
        params.append("pg" + "a" + 1);
        params.append("-ps" + "a" + pageSize);
        params.append("-sort" + "a" + filterParam.sortType);

        if (!StringUtils.isKong(filterParam.mParams)) {
            params.append("-" + filterParam.mParams);
        }

        if (!StringUtils.isKong(params.toString())) {
            mapParamas.put("params", params.toString());
        }

        return mapParamas;
    }

    /**
     * 从weex 参数
     */
    private Map<String, String> getParams2(WeexData data,MyPoint myPoint) {

        // Same layout as getParams, but the area ids and type come from the weex request, the sort
        // is always 1, and extra filters come from mApp.singlemap and mApp.moremap; data must have
        // been parsed in initView.
        String latlgoMax="";
        String latlgoMin="";

        Map<String, String> mapParamas = new HashMap<String, String>(10);
        if (myPoint==null){
            if (!StringUtils.isKong(data.requestParams.country_id))
                mapParamas.put("country_id", data.requestParams.country_id);
            if (!StringUtils.isKong(data.requestParams.rid))
                mapParamas.put("rid", data.requestParams.rid);
            if (!StringUtils.isKong(data.requestParams.school_id))
                mapParamas.put("school_id", data.requestParams.school_id);
        }

        if (!StringUtils.isKong(data.requestParams.type_id))
            mapParamas.put("type_id", data.requestParams.type_id);



        if (myPoint!=null){
            latlgoMax=myPoint.y2+","+myPoint.x2;
            latlgoMin=myPoint.y3+","+myPoint.x3;
            if (!StringUtils.isKong(latlgoMax)) {
                mapParamas.put("top_right_latlng", latlgoMax);
            }
            if (!StringUtils.isKong(latlgoMin)){
                mapParamas.put("bottom_left_latlng",latlgoMin);
            }
        }

        StringBuilder params = new StringBuilder();
        params.append("pg" + "a" + 1);
        params.append("-ps" + "a" + pageSize);
        params.append("-sort" + "a" + 1);

        // spliceParams is called once to test and once to append; a blank result adds nothing,
        // while e.g. "u5a2" gives "pga1-psa10-sorta1-u5a2".
        if (!StringUtils.isKong(spliceParams(mApp.singlemap, mApp.moremap))) {
            params.append("-" + spliceParams(mApp.singlemap, mApp.moremap));
        }

        if (!StringUtils.isKong(params.toString())) {
            mapParamas.put("params", params.toString());
        }

        return mapParamas;
    }


    @Override
    public void onEventMainThread(IEvent event) {
        super.onEventMainThread(event);
        // Only events not flagged isFromWeex are applied; the new criteria start a search by area
        // ids with no box and are re-posted as UpdateHouseListEvent.
        if (event instanceof UpdateFilterParamsEvent) {
            UpdateFilterParamsEvent updateFilterParamsEvent = (UpdateFilterParamsEvent) event;
            if (!updateFilterParamsEvent.isFromWeex) {
                //是过滤页面过来的
                this.filterParam = updateFilterParamsEvent.filterParam;
                requestData(filterParam,true,null);
                mEventBus.post(new UpdateHouseListEvent(filterParam,true));
            }
        }
    }

    /**
     * 拼接请求单参数
     */
    private String spliceParams(HashMap<Integer, HouseListFilterBean> mSingleMap, HashMap<Integer, List<HouseListFilterBean>> mMoreMap) {
        // Encodes filter choices: each single-choice bean with a nonzero index becomes
        // "u<config_id>a<index>", and each multi-choice list becomes "u<first config_id>a<first
        // index>" plus "e<index>" for each later entry; e.g. single {5, 2} and list [{7, 1}, {7,
        // 3}] give "u5a2-u7a1e3".
        StringBuilder builder = new StringBuilder();
        if ((mSingleMap == null || mSingleMap.size() == 0) && (mMoreMap == null || mMoreMap.size() == 0)) {
            builder.append("");
            return builder.toString();
        }

        if (mSingleMap != null && mSingleMap.size() != 0) {
            // HashMap iteration order is unspecified, so segment order can differ for the same
            // choices.
            for (HouseListFilterBean bean : mSingleMap.values()) {
                // Index 0 is skipped for single choices; entries of multi-choice lists are kept
                // whatever their index.
                if (bean.index != 0) {
                    builder.append("u" + bean.config_id + "a" + bean.index);
                    builder.append("-");
                }
            }
        }

        if (mMoreMap != null && mMoreMap.size() != 0) {
            for (List<HouseListFilterBean> list : mMoreMap.values()) {
                if (list != null && list.size() != 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (i == 0) {
                            builder.append("u" + list.get(i).config_id + "a" + list.get(i).index);
                        } else {
                            builder.append("e" + list.get(i).index);
                        }
                    }
                    builder.append("-");
                }
            }
        }

        String param;
        // Every segment ends with a dash, so cutting the last character removes only that trailing
        // separator.
        if (!StringUtils.isKong(builder.toString()) && builder.toString().length() > 1) {
            param = builder.toString().substring(0, builder.toString().length() - 1);
        } else {
            param = "";
        }

        return param;
    }


    //HouseInfo
    class HouseInfo{
        public String hid;
        public String lat;//y轴
        public String lng;//x轴
        public String title;
        public String price;
    }

    /**
     * Its methods run on a WebView background thread, so they only post messages to myHandler
     * instead of touching views.
     */
    public class AndroidtoJs {

        MyHandler myHandler;

        public AndroidtoJs(MyHandler myHandler1) {
            this.myHandler = myHandler1;
        }

        //定义JS需要调用的方法
        @JavascriptInterface
        public void moveViewPager(String rexult) {

            Message message=myHandler.obtainMessage();
            message.what=1;
            // The page must pass a decimal index; anything else throws NumberFormatException
            // before any message is sent.
            message.arg1= Integer.parseInt(rexult);
            myHandler.sendMessage(message);
        }

        /**
         * 拖动地图监听
         */
        @JavascriptInterface
        public void mapDragend(String rexult) {
            LogUtils.v(rexult);

        }

        /**
         * 获取当前地图的四个角的经纬度
         */
        @JavascriptInterface
        public void getCenter(String x1,String y1,String x2,String y2,String x3,String y3){
            // Requests read only points 2 and 3 of this MyPoint, as top right and bottom left.
            MyPoint myPoint=new MyPoint(x1,y1,x2,y2,x3,y3);

            Message message=myHandler.obtainMessage();
            message.what=2;
            message.obj=myPoint;
            // filterParam is the activity's field read at call time, so the area search uses
            // whichever criteria are current then.
            message.getData().putParcelable("object",filterParam);
            myHandler.sendMessage(message);
        }

    }



    /**
     * 地图经纬度坐标
     */
    static class MyPoint implements Parcelable {
        /**
         * Coordinates keep the page's string form and are joined into request values as they are.
         */
        public String x1;
        public String y1;
        public String x2;
        public String y2;
        public String x3;
        public String y3;

        public MyPoint(String x1, String y1, String x2, String y2, String x3, String y3) {
            this.x1 = x1;
            this.y1 = y1;
            this.x2 = x2;
            this.y2 = y2;
            this.x3 = x3;
            this.y3 = y3;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.x1);
            dest.writeString(this.y1);
            dest.writeString(this.x2);
            dest.writeString(this.y2);
            dest.writeString(this.x3);
            dest.writeString(this.y3);
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; changing one without the
         * other mixes up the coordinates.
         */
        protected MyPoint(Parcel in) {
            this.x1 = in.readString();
            this.y1 = in.readString();
            this.x2 = in.readString();
            this.y2 = in.readString();
            this.x3 = in.readString();
            this.y3 = in.readString();
        }

        public static final Creator<MyPoint> CREATOR = new Creator<MyPoint>() {
            @Override
            public MyPoint createFromParcel(Parcel source) {
                return new MyPoint(source);
            }

            @Override
            public MyPoint[] newArray(int size) {
                return new MyPoint[size];
            }
        };
    }

    /**
     * 生命周期
     */
    @Override
    public void onStart() {
        // These lifecycle overrides only delegate to the base class.
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    //---------------------------解析weex 数据------------
    class WeexData {
        /**
         * Gson fills these from the nested requestParams object of weexData; keys it does not
         * contain stay null.
         */
        class RequestParams {
            public String country_id;
            public String school_id;
            public String rid;
            public String type_id;
        }

        public RequestParams requestParams;
        public List<HouseItem> dataList;
        public String totalRow;
    }


}

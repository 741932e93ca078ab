/*
 * Shows a paged list of houses for rent or sale and keeps its filter state in `filterParam1`. That
 * state is built from intent extras and from the location stored in `SPUtils`. `refresh` loads
 * page one together with the ad list, and `loadMore` appends later pages. Both build their query
 * through `getParams`. The sort dialog, the filter screen and event-bus events change
 * `filterParam1` and then call `refresh(true)`. Scroll deltas are posted as
 * `UpdateFilterLayoutEvent` and come back to `onEventMainThread`, which slides the filter bar out
 * or in. `initView` reads `filterParam1`, so it relies on `initData` having created it first.
 */
package com.braredex.norbeza.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.adapters.MyHouseAdapter;
import com.braredex.norbeza.events.CityOrSchoolEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.SearchFinishActivityEvent;
import com.braredex.norbeza.events.UpdateFavoriteEvent;
import com.braredex.norbeza.events.UpdateFilterLayoutEvent;
import com.braredex.norbeza.events.UpdateFilterParamsEvent;
import com.braredex.norbeza.model.HouseListAdResult;
import com.braredex.norbeza.model.HousesResult;
import com.braredex.norbeza.model.bean.City;
import com.braredex.norbeza.model.bean.FilterParam;
import com.braredex.norbeza.model.bean.GuangGao;
import com.braredex.norbeza.model.bean.HouseItem;
import com.braredex.norbeza.model.bean.School;
import com.braredex.norbeza.retrofit.RetrofitApi;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.braredex.norbeza.AppConfig2;

public class HouseListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.bar)
    LinearLayout bar;
    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.searchEdit)
    TextView searchEdit;
    @BindView(R.id.filterBtn)
    LinearLayout filterBtn;
    @BindView(R.id.mapBtn)
    LinearLayout mapBtn;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.topZixunBtn)
    ImageView topZixunBtn;
    @BindView(R.id.mXRecyclerView)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.filterPaixun)
    TextView filterPaixun;
    @BindView(R.id.filterPaixunImg)
    ImageView filterPaixunImg;
    @BindView(R.id.sortingBtn)
    LinearLayout sortingBtn;
    /**
     * Bar that slides away while the list scrolls and comes back on a scroll the other way.
     */
    @BindView(R.id.filterLayout)
    View filterLayout;

    /**
     * Holds the shown rows in `mList` and the `isEnd` flag that tells `loadMore` whether another
     * page exists.
     */
    private MyHouseAdapter adapter;
    /**
     * Total row count from the last list response, as text. It is handed to the filter screen and
     * stays null until the first response arrives.
     */
    private String houseNum;
    private String rent_type;
    /**
     * Chooses the list endpoint, the ad position and whether distance sorting is offered. It
     * changes only through the top-level "TYPEID" extra, so it can differ from
     * `filterParam1.typeId`, which the "ExtraParam" map can also set.
     */
    private String typeId = "3";
    /**
     * Read from the intent and passed to the adapter when it is built.
     */
    private String conversationId = null;
    /**
     * Rows per page. It is sent as "psa" and compared with each response size to detect the last
     * page.
     */
    private int pageSize = 10;
    /**
     * The live filter state. Every request is built from it, and an `UpdateFilterParamsEvent`
     * replaces the whole object.
     */
    private FilterParam filterParam1;

    /**
     * Header row for the average-price label. It is added above the list and hidden until a
     * response carries a summary.
     */
    private View mHeadView;
    private View label_layout;
    private TextView label_title;
    private TextView label_des;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



    @Override
    public void initData() {
        // Created only when absent, so a second call from `onNewIntent` keeps the filters and
        // location already set.
        if (filterParam1 == null) {
            filterParam1 = new FilterParam();
        }
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("ExtraParam")) {
            // Each known key is copied only when present in the map, so absent keys leave earlier
            // values untouched.
            HashMap hashMap = (HashMap) intent.getSerializableExtra("ExtraParam");
            if (hashMap.containsKey("TYPEID")) {
                filterParam1.typeId = (String) hashMap.get("TYPEID");
            }
            if (hashMap.containsKey("brokerid")) {
                filterParam1.broker_id = (String) hashMap.get("brokerid");
            }
            if (hashMap.containsKey("developerid")) {
                filterParam1.developer_id = (String) hashMap.get("developerid");
            }
            if (hashMap.containsKey("option")) {
                filterParam1.option = (String) hashMap.get("option");
            }
            if (hashMap.containsKey("zipcode")) {
                filterParam1.zipcode = (String) hashMap.get("zipcode");
            }
            if (hashMap.containsKey("address")) {
                filterParam1.address = (String) hashMap.get("address");
            }
        }

        // This runs after the map, so a top-level "TYPEID" overrides any "TYPEID" from the map and
        // also updates the `typeId` field.
        if (intent != null && intent.hasExtra("TYPEID")) {
            typeId = intent.getStringExtra("TYPEID");
            filterParam1.typeId = typeId;
        }

        if (intent != null && intent.hasExtra("conversationId")) {
            conversationId = intent.getStringExtra("conversationId");
        }

        if (intent != null && intent.hasExtra("rent_type")) {
            rent_type = intent.getStringExtra("rent_type");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        initSearch();

        // Reloads the stored location, the same way `initView` does, before the extras are applied
        // again and page one is reloaded.
        String cid = SPUtils.getInstance().getString("cid", "49");
        String rid = SPUtils.getInstance().getString("rid", "");
        String schoolid = SPUtils.getInstance().getString("SchoolId", "");

        // A blank stored country falls back to the default "49". A value saved as "" reads back as
        // "" rather than the default, so this check is needed.
        if (StringUtils.isKong(cid)) {
            cid = "49";
        }
        filterParam1.countryId = cid;
        filterParam1.cityId = rid;
        filterParam1.schoolId = schoolid;

        // Runs after the location is set, so extras such as "TYPEID" are applied on top of it
        // before `refresh`.
        initData();
        refresh(true);
    }

    @Override
    public void initView() {

        sortingBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        filterBtn.setOnClickListener(this);
        mapBtn.setOnClickListener(this);
        searchEdit.setOnClickListener(this);
        topZixunBtn.setOnClickListener(this);
        initSearch();

        // 初始化位置默认值
        String cid = SPUtils.getInstance().getString("cid", "49");
        String rid = SPUtils.getInstance().getString("rid", "");
        String schoolid = SPUtils.getInstance().getString("SchoolId", "");

        if(StringUtils.isKong(cid)){
            cid = "49";
        }
        filterParam1.countryId = cid;
        filterParam1.cityId = rid;
        filterParam1.schoolId = schoolid;

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        mXRecyclerView.setPullRefreshEnabled(true);
        mXRecyclerView.setLoadingMoreEnabled(true);

        mXRecyclerView.setLayoutManager(manager);

        // Inflated against the list for its layout params but not attached, because
        // `addHeaderView` attaches it.
        mHeadView = mInflater.inflate(R.layout.label_head_view, mXRecyclerView, false);
        label_layout = mHeadView.findViewById(R.id.label_layout);
        label_title = (TextView) mHeadView.findViewById(R.id.label_title);
        label_des = (TextView) mHeadView.findViewById(R.id.label_des);
        label_layout.setVisibility(View.GONE);
        mXRecyclerView.addHeaderView(mHeadView);

        adapter = new MyHouseAdapter(mActivity, conversationId);

        mXRecyclerView.setAdapter(adapter);

        // Pull-down reloads from page one, and reaching the bottom asks for the next page.
        mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refresh(false);
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        mXRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Stays 0 unless `setScrollThreshold` is called, in which case any non-zero `dy`
            // counts as significant.
            int mScrollThreshold;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                boolean isSignificantDelta = Math.abs(dy) > mScrollThreshold;
                if (isSignificantDelta) {
                    // Sent through the event bus instead of touching views here. A positive `dy`
                    // hides the filter bar and any other value shows it.
                    mEventBus.post(new UpdateFilterLayoutEvent(dy));
                }

            }
            public void setScrollThreshold(int scrollThreshold) {
                mScrollThreshold = scrollThreshold;
            }
        });

        showDialog();

        refresh(true);
    }


    /**
     * Replaces the list with page one and loads the ads for the current `typeId` and location at
     * the same time.
     */
    private void refresh(final boolean isRefresh) {
        try {

            // Clears the footer state, so load-more works again after an earlier
            // `setNoMore(true)`.
            mXRecyclerView.reset();

            final Map<String, String> adMap = new HashMap<String, String>(10);

            adMap.put("latlng", AppConfig2.latLng);
            // The ad slot comes from `typeId` through `getAdPostion`.
            adMap.put("position", getAdPostion());

            String cid = filterParam1.countryId;
            String rid = filterParam1.cityId;
            //国家
            if (StringUtils.isKong(cid)) {
                cid = "49";
            }
            adMap.put("country_id", cid);

            if (!StringUtils.isKong(rid)) {
                // City is added only when set, so ads can be country-wide.
                adMap.put("city_id", rid);
            }

            Observable<HouseListAdResult> houseAdResult = RetrofitApi
                    .getInstance()
                    .rqAdList("https://api.rental-portal.example/v6.5/index.php/wechatapp/Ads/adlist", adMap);

            LogUtils.v("countryId=" + filterParam1.countryId);
            LogUtils.v("rid=" + rid);


            // Request type 0 asks for page one ("pga1").
            Map<String, String> myHouseMap = getParams(0, filterParam1);

            Observable<HousesResult> myHouseResult = null;

            // Picks between the two list endpoints, marked buy and rent, by the `typeId` field.
            // The same three values are treated as buy in `loadMore`, `onClick` and
            // `getAdPostion`.
            if (typeId.equals("24") || typeId.equals("4") || typeId.equals("2")) {//如果是买房
                myHouseResult = RetrofitApi
                        .getInstance().rqHouseList("https://api.rental-portal.example/index.php/bservice/HouseSaleSearchFilter/getHouseList", myHouseMap);//buy
            } else {
                myHouseResult = RetrofitApi.getInstance()
                        .rqHouseList("https://api.rental-portal.example/index.php/bservice/HouseSearchFilter/getHouseList", myHouseMap); //rent
            }

            showDialog();

            // `zip` emits only after both requests succeed. If either one fails, the error
            // consumer runs and the list keeps its old rows.
            Observable.zip(houseAdResult, myHouseResult,
                    (HouseListAdResult houseListAd, HousesResult houseList) -> {
                        HouseDatas datas = new HouseDatas();
                        datas.houseListAd = houseListAd;
                        datas.houseList = houseList;
                        return datas;
                    })
                    .compose(compose(bindToLifecycle())).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(datas -> {

                        List<HouseItem> houseList = datas.houseList.data.result;
                        List<GuangGao> houseListAd = datas.houseListAd.data;
                        // `totalRows` is kept as text for the filter screen.
                        houseNum = String.valueOf(datas.houseList.data.page.totalRows);

                        // 均价标签！
                        if (datas.houseList.data.region != null && datas.houseList.data.region.average_price_summary != null) {
                            label_title.setText(datas.houseList.data.region.average_price_summary.title);
                            label_des.setText(datas.houseList.data.region.average_price_summary.description);
                            label_des.setSelected(true);
                            label_layout.setVisibility(View.VISIBLE);

                        } else {
                            label_layout.setVisibility(View.GONE);
                        }


                        // Page one replaces the rows instead of appending to them.
                        adapter.mList.clear();
                        adapter.mList.addAll(houseList);

                        // A short page marks the end. For example, 7 rows with `pageSize` 10 sets
                        // `isEnd`, so the next `loadMore` shows "no more" without a request.
                        adapter.isEnd = houseList.size() < pageSize;

                        // The server's `is_empty` flag also shows the empty view, even when rows
                        // came back.
                        if (adapter.mList.size() == 0 || datas.houseList.data.is_empty == 1) {
                            noData.setVisibility(View.VISIBLE);
                            mXRecyclerView.setVisibility(View.GONE);

                        } else {
                            noData.setVisibility(View.GONE);
                            mXRecyclerView.setVisibility(View.VISIBLE);
                            // Ads are handed to the adapter only when the list is shown.
                            adapter.setAdvert(houseListAd);
                        }
                        adapter.notifyDataSetChanged();
                        mActivity.cancelDialog();

                        mXRecyclerView.refreshComplete();

                        cancelDialog();
                    }, throwable -> {
                        throwable.printStackTrace();
                        LogUtils.v(throwable.getMessage());

                        cancelDialog();

                        mXRecyclerView.refreshComplete();

                        cancelDialog();

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the next page unless the last response was short.
     */
    private void loadMore() {
        try {
            mXRecyclerView.reset();
            // No request is made after the end. The footer simply switches to "no more".
            if (adapter.isEnd) {
                mXRecyclerView.setNoMore(true);
                return;
            }
            // 获取房源列表
            Map<String, String> myHouseMap = getParams(2, filterParam1);

            Observable<HousesResult> myHouseResult = null;

            if (typeId.equals("24") || typeId.equals("4") || typeId.equals("2")) {//如果是买房
                myHouseResult = RetrofitApi
                        .getInstance().rqHouseList("https://api.rental-portal.example/index.php/bservice/HouseSaleSearchFilter/getHouseList", myHouseMap);//buy
            } else {
                myHouseResult = RetrofitApi.getInstance()
                        .rqHouseList("https://api.rental-portal.example/index.php/bservice/HouseSearchFilter/getHouseList", myHouseMap); //rent
            }
            myHouseResult
                    .compose(compose(bindToLifecycle())).subscribe(houseList -> {
                List<HouseItem> mList = houseList.data.result;
                houseNum = String.valueOf(houseList.data.page.totalRows);
                int size = mList.size();
                // Appends instead of replacing, so page one's rows stay at the top.
                adapter.mList.addAll(mList);

                adapter.isEnd = size < pageSize;

                noData.setVisibility(View.GONE);

                mXRecyclerView.setVisibility(View.VISIBLE);

                adapter.notifyDataSetChanged();

                cancelDialog();
                // After the last page the footer shows "no more"; otherwise it goes back to idle
                // so the next scroll can load again.
                if (adapter.isEnd) {
                    mXRecyclerView.setNoMore(true);
                } else {
                    mXRecyclerView.loadMoreComplete();
                }
            }, throwable -> {
                // On failure only the footer spinner stops, and the rows and `isEnd` stay
                // unchanged.
                mXRecyclerView.loadMoreComplete();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Turns a `FilterParam` into request fields. Only non-blank fields are added, and paging and
     * sorting are packed into one "params" string.
     */
    private Map<String, String> getParams(int enumRequestType, FilterParam filterParam1) {
        Map<String, String> map = new HashMap<>(10);


        String cid = filterParam1.countryId;
        String rid = filterParam1.cityId;
        String schoolid = filterParam1.schoolId;
        if (!StringUtils.isKong(cid)) {
            map.put("country_id", cid);//位置
        }
        if (!StringUtils.isKong(rid)) {
            map.put("rid", rid);
        }
        if (!StringUtils.isKong(schoolid)) {
            map.put("school_id", schoolid);
        }

        if (!StringUtils.isKong(filterParam1.typeId)) {
            map.put("type_id", filterParam1.typeId);
        }

        if (!StringUtils.isKong(filterParam1.hid)) {
            map.put("hid", filterParam1.hid);
        }

        if (!StringUtils.isKong(filterParam1.zipcode)) {
            map.put("zipcode", filterParam1.zipcode);
        }

        if (!StringUtils.isKong(filterParam1.option)) {
            map.put("option", filterParam1.option);
        }

        if (!StringUtils.isKong(filterParam1.address)) {
            map.put("address", filterParam1.address);
        }

        if (!StringUtils.isKong(filterParam1.broker_id)) {
            map.put("broker_id", filterParam1.broker_id); //经纪人
        }

        if (!StringUtils.isKong(filterParam1.developer_id)){
            map.put("developer_id", filterParam1.developer_id); //开发商
        }



        if (!StringUtils.isKong(filterParam1.latitude)) {
            map.put("latitude", filterParam1.latitude); //经纬度
        }

        if (!StringUtils.isKong(filterParam1.longitude)) {
            map.put("longitude", filterParam1.longitude); //经纬度
        }

        if (!StringUtils.isKong(filterParam1.rent_type)) {
            map.put("rent_type", filterParam1.rent_type);
        }

        StringBuilder parambuilder = new StringBuilder();
        if (enumRequestType == 2) {
            // Page = round(data size / `pageSize` + 1). For example, 20 rows with size 10 gives
            // 20/10+1 = 3, so "pga3".
            parambuilder.append("pga" + Math.round((float) adapter.getDataSize() / pageSize + 1.0F));
        } else {
            parambuilder.append("pga1");
        }

        // With page 3 and `sortType` "2" the string becomes "pga3-psa10-sorta2", followed by "-"
        // and `mParams` when that is set.
        parambuilder.append("-psa" + pageSize);
        parambuilder.append("-sorta" + filterParam1.sortType);//排序方式：1:默认排序，2:价格从低到高，3:价格从高到低，4:距离，6:发布时间
        if (!StringUtils.isKong(filterParam1.mParams)) {
            // `mParams` is appended as it stands, so it must already use the same dash-separated
            // form.
            parambuilder.append("-" + filterParam1.mParams);

        }

        if (!StringUtils.isKong(parambuilder.toString())) {
            map.put("params", parambuilder.toString());
        }


        return map;
    }



    /**
     * Maps `typeId` to an ad slot. The checks run in order and a later match overwrites an earlier
     * one; for example "24" gives "25", and an unlisted value keeps "12".
     */
    private String getAdPostion() {
        //广告位
        String position = "12";
        if (typeId.equals("3")) {  //租房
            position = "10";
        }

        if (typeId.equals("2") || typeId.equals("4") || typeId.equals("24")) {   //买房
            position = "25";
        }

        if (typeId.equals("1")) {
            position = "13";
        }
        return position;
    }




    @Override
    public void onDestroy() {
        // Empties the two app-level maps kept on `mApp` before the activity goes away.
        mApp.singlemap.clear();
        mApp.moremap.clear();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Handles each button by comparing view identity, and each branch returns after handling its
     * view.
     */
    @Override
    public void onClick(View v) {

        if (v == sortingBtn) {
            final Dialog bottomDialog = new Dialog(HouseListActivity.this, R.style.BottomDialog);
            View contentView = mInflater.inflate(R.layout.pop_buyrent_list_tiaojian, null);
            TextView paixu1 = (TextView) contentView.findViewById(R.id.paixu1);
            TextView paixu2 = (TextView) contentView.findViewById(R.id.paixu2);
            TextView paixu3 = (TextView) contentView.findViewById(R.id.paixu3);
            TextView paixu4 = (TextView) contentView.findViewById(R.id.paixu4);//距离
            TextView paixu5 = (TextView) contentView.findViewById(R.id.paixu5);

            RelativeLayout pop_id = (RelativeLayout) contentView.findViewById(R.id.pop_id);

            // Distance sorting is hidden for the buy type values and shown for every other type.
            if (typeId.equals("24") || typeId.equals("4") || typeId.equals("2")) {
                paixu4.setVisibility(View.GONE);
            } else {
                paixu4.setVisibility(View.VISIBLE);
            }

            showPaixu(filterParam1, bottomDialog, contentView, paixu1, paixu2, paixu3, paixu4, paixu5, pop_id);

            return;
        }

        if (v == backBtn) {
            finish();
            return;
        }

        //调条件
        if (v == filterBtn) {

            // The analytics event name depends on whether the filter type is buy or rent.
            if (filterParam1.typeId.equals("4") || filterParam1.typeId.equals("2") || filterParam1.typeId.equals("24")) {
                StatisticsManager.onEvent(mActivity, "buy_choice");
            } else {
                StatisticsManager.onEvent(mActivity, "rent_choice");
            }

            showTiaoJian(filterParam1);

            return;
        }
        //地图
        if (v == mapBtn) {

            if (filterParam1.typeId.equals("4") || filterParam1.typeId.equals("2")) {
                StatisticsManager.onEvent(mActivity, "buy_map");
            } else {
                StatisticsManager.onEvent(mActivity, "rent_map");
            }

            Intent i = new Intent(mActivity, MapSearchHouseActivity.class);
            // `filterParam1` is passed as an extra, so `FilterParam` must be `Serializable` or
            // `Parcelable` for `putExtra` to accept it.
            i.putExtra("object", filterParam1);
            mActivity.startActivity(i);

            return;
        }

        //搜索
        if (v == searchEdit) {
            Intent intent = new Intent(mActivity, SearchActivity.class);
            // Tells the search screen which mode to open in: "2" for buy types, "1" otherwise.
            if (filterParam1.typeId.equals("4") || filterParam1.typeId.equals("2") || filterParam1.typeId.equals("24")) {
                intent.putExtra("fromTag", "2");
            } else {
                intent.putExtra("fromTag", "1");
            }
            startActivity(intent);
            mActivity.overridePendingTransition(R.anim.activity_open, 0);
            return;
        }

        if (topZixunBtn == v) {

            // An empty map is passed into `onlineSupportURL` together with this activity.
            HashMap<String, String> chatmap = new HashMap<>(10);
            mApp.onlineSupportURL(chatmap, mActivity);

            // Only the four listed type values log an event; any other type opens support without
            // one.
            if (filterParam1.typeId.equals("1")) {
                StatisticsManager.onEvent(mActivity, "rent_online_total");

            } else if (filterParam1.typeId.equals("3")) {
                StatisticsManager.onEvent(mActivity, "rent_online_total");

            } else if (filterParam1.typeId.equals("2")) {
                StatisticsManager.onEvent(mActivity, "buy_online_total");

            } else if (filterParam1.typeId.equals("4")) {
                StatisticsManager.onEvent(mActivity, "buy_online_total");

            }

            return;
        }

    }


    /**
     * 排序弹窗
     */
    private void showPaixu(final FilterParam filterParam, final Dialog bottomDialog, View contentView,
                           TextView tv1, TextView tv2, TextView tv3, final TextView tv4, TextView tv5, RelativeLayout id) {

        // Highlights the row that matches the current `sortType`. Any value other than 2, 3, 4 or
        // 6, including null, highlights the first row.
        if ("2".equals(filterParam.sortType)) { //排序，1:默认排序，2:价格从低到高，3:价格从高到低，4:距离，6:发布时间
            tv1.setSelected(false);
            tv2.setSelected(true);
            tv3.setSelected(false);
            tv4.setSelected(false);
            tv5.setSelected(false);
        } else if ("3".equals(filterParam.sortType)) {
            tv1.setSelected(false);
            tv2.setSelected(false);
            tv3.setSelected(true);
            tv4.setSelected(false);
            tv5.setSelected(false);

        } else if ("4".equals(filterParam.sortType)) {
            tv1.setSelected(false);
            tv2.setSelected(false);
            tv3.setSelected(false);
            tv4.setSelected(true);
            tv5.setSelected(false);

        } else if ("6".equals(filterParam.sortType)) {
            tv1.setSelected(false);
            tv2.setSelected(false);
            tv3.setSelected(false);
            tv4.setSelected(false);
            tv5.setSelected(true);

        } else {
            tv1.setSelected(true);
            tv2.setSelected(false);
            tv3.setSelected(false);
            tv5.setSelected(false);
        }

        // One listener serves the five rows and the background, and branches on the clicked id.
        View.OnClickListener clickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //关闭弹窗
                bottomDialog.dismiss();

                if (filterParam.typeId.equals("4") || filterParam.typeId.equals("2")) {
                    StatisticsManager.onEvent(mActivity, "buy_sort");
                } else {
                    StatisticsManager.onEvent(mActivity, "rent_sort");
                }

                // Each option writes its `sortType`, updates the label and arrow icon, then calls
                // `refresh(true)` so the new "sorta" value is sent with page one.
                if (v.getId() == R.id.paixu1) {
                    filterParam.sortType = "1";
                    filterPaixun.setText(R.string.sorting);
                    filterPaixunImg.setImageResource(R.drawable.price_shang);

                    refresh(true);

                } else if (v.getId() == R.id.paixu2) {
                    filterParam.sortType = "2";
                    filterPaixunImg.setImageResource(R.drawable.price_shang);
                    filterPaixun.setText(R.string.price);
                    refresh(true);

                } else if (v.getId() == R.id.paixu3) {
                    filterPaixunImg.setImageResource(R.drawable.price_xia);
                    filterParam.sortType = "3";
                    filterPaixun.setText(R.string.price);

                    refresh(true);

                } else if (v.getId() == R.id.paixu4) {
                    filterParam.sortType = "4";
                    filterPaixunImg.setImageResource(R.drawable.price_shang);
                    filterPaixun.setText(R.string.distance);

                    refresh(true);

                } else if (v.getId() == R.id.paixu5) {
                    filterParam.sortType = "6";
                    filterPaixunImg.setImageResource(R.drawable.price_shang);
                    filterPaixun.setText(R.string.latest);

                    refresh(true);

                }

            }
        };

        tv1.setOnClickListener(clickListener);
        tv2.setOnClickListener(clickListener);
        tv3.setOnClickListener(clickListener);
        tv4.setOnClickListener(clickListener);
        tv5.setOnClickListener(clickListener);
        // The background shares the listener, so tapping it closes the dialog without changing
        // `sortType`.
        id.setOnClickListener(clickListener);

        bottomDialog.setContentView(contentView);
        // Layout params exist only after `setContentView`. Setting their width to the screen width
        // makes the sheet span the full width at the bottom.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCancelable(true);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }


    /**
     * 调出筛选条件页面
     */
    private void showTiaoJian(FilterParam filterParam) {
        Intent intent = new Intent(this, FilterConditionsActivity.class);
        intent.putExtra("filterParam", filterParam);
        intent.putExtra("houseNum", houseNum);
        startActivity(intent);
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_search_house;
    }

    @Override
    public String getTitleString() {
        return "";
    }

    @Override
    public void firstRequest(int type) {

    }

    /**
     * Handles events from the bus: location picks, new filters, scroll deltas, finish requests and
     * favorite changes.
     */
    @Override
    public void onEventMainThread(IEvent event) {
        super.onEventMainThread(event);
        if (event instanceof CityOrSchoolEvent) {
            CityOrSchoolEvent schoolEvent = (CityOrSchoolEvent) event;
            if (schoolEvent.mCityOrmSchool instanceof City) {
                City city = (City) schoolEvent.mCityOrmSchool;
                //清除所有筛选项
                filterParam1.reset();
                filterParam1.countryId = city.countryid;
                filterParam1.cityId = city.rid;
                filterParam1.schoolId = "";

                // Saved so that `initView`, `onNewIntent` and `initSearch` read the new place
                // later.
                SPUtils.getInstance().put("cid", city.countryid);
                SPUtils.getInstance().put("rid", city.rid);
                SPUtils.getInstance().put("CityName", city.chinesecity);
                SPUtils.getInstance().put("CityName_en", city.englishcity);
                SPUtils.getInstance().put("SchoolName", "");
                SPUtils.getInstance().put("SchoolName_en", "");
                SPUtils.getInstance().put("SchoolId", "");

                initSearch();
                refresh(true);

            } else if (schoolEvent.mCityOrmSchool instanceof School) {
                School school = (School) schoolEvent.mCityOrmSchool;
                // A school pick likewise resets the filters and stores its school id together with
                // the school's city and country.
                filterParam1.reset();
                filterParam1.countryId = school.countryid;
                filterParam1.cityId = school.rid;
                filterParam1.schoolId = school.id;

                SPUtils.getInstance().put("rid", school.rid);
                SPUtils.getInstance().put("SchoolId", school.id);
                SPUtils.getInstance().put("CityName", school.chinesecity);
                SPUtils.getInstance().put("CityName_en", school.englishcity);
                SPUtils.getInstance().put("SchoolName", school.chinesename);
                SPUtils.getInstance().put("SchoolName_en", school.englishname);
                SPUtils.getInstance().put("cid", school.countryid);

                initSearch();
                refresh(true);

            } else {//全部。
                // Choosing "all" clears only the school and stores "" as the country. A later read
                // then turns that "" into "49" through the blank check, and no request is made
                // here.
                filterParam1.schoolId = "";

                SPUtils.getInstance().put("cid", "");
                SPUtils.getInstance().put("SchoolName", "");
                SPUtils.getInstance().put("SchoolId", "");
            }


        } else if (event instanceof UpdateFilterParamsEvent) {
            UpdateFilterParamsEvent filterParamsEvent = (UpdateFilterParamsEvent) event;
            // Filters marked `isFromWeex` are ignored by this screen.
            if (!filterParamsEvent.isFromWeex) {
                // Takes over the sender's object as the live state instead of copying its fields.
                filterParam1 = filterParamsEvent.filterParam;
                refresh(true);
            }
        } else if (event instanceof UpdateFilterLayoutEvent) {  //滑动过程，显示和隐藏筛选栏
            UpdateFilterLayoutEvent updateFilterLayoutEvent = (UpdateFilterLayoutEvent) event;
            if (updateFilterLayoutEvent.dy > 0) {
                if (filterLayout.isShown()) {
                    // Slides the bar down by its own height and then hides it; `isShown` keeps it
                    // from animating again when it is already gone.
                    TranslateAnimation mHiddenAction = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                            0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
                    mHiddenAction.setDuration(200);
                    filterLayout.setAnimation(mHiddenAction);
                    filterLayout.setVisibility(View.GONE);

                }

            } else {

                if (!filterLayout.isShown()) {
                    // Slides the bar back up from one height below, only when it is hidden.
                    TranslateAnimation mShowAction = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                            1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                    mShowAction.setDuration(200);
                    filterLayout.setAnimation(mShowAction);
                    filterLayout.setVisibility(View.VISIBLE);
                }

            }

        } else if (event instanceof SearchFinishActivityEvent) {
            finish();
        } else if (event instanceof UpdateFavoriteEvent) {
            // A favorite change reloads page one so the rows show the new state.
            refresh(true);
        }

    }

    /**
     * Pairs the two results so `zip` can pass them to one consumer.
     */
    class HouseDatas {
        public HousesResult houseList;
        public HouseListAdResult houseListAd;
    }

    /**
     * Fills the search box with the most specific stored place: school over city over country.
     * Emptiness is tested on the Chinese name, but the name shown follows `MyConstants.isZh`. For
     * example, with no school and a stored city, the city name is shown.
     */
    public void initSearch() {
        String c = SPUtils.getInstance().getString("CountryName", "");
        String cen = SPUtils.getInstance().getString("CountryName_en", "");
        String contryname = MyConstants.isZh ? c : cen;

        String c2 = SPUtils.getInstance().getString("CityName", "");
        String cen2 = SPUtils.getInstance().getString("CityName_en", "");
        String cityname = MyConstants.isZh ? c2 : cen2;

        String c3 = SPUtils.getInstance().getString("SchoolName", "");
        String cen3 = SPUtils.getInstance().getString("SchoolName_en", "");
        String schoolname = MyConstants.isZh ? c3 : cen3;

        searchEdit.setText("");
        if (!StringUtils.isKong(c)) {
            searchEdit.setText(contryname);
        }
        if (!StringUtils.isKong(c2)) {
            searchEdit.setText(cityname);
        }
        if (!StringUtils.isKong(c3)) {
            searchEdit.setText(schoolname);
        }


    }
}

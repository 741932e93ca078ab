/*
 * Shows a paged, pull-to-refresh list of houses for one filter in an XRecyclerView, with a header
 * label for an average-price summary and advert slots handed to MyHouseAdapter. onCreateView binds
 * the views, reads the arguments written by newInstance and calls initView, which wires up the
 * list and starts the first refresh. refresh zips an advert request with the first page of houses
 * and replaces the adapter's list, while loadMore appends the next page until adapter.isEnd is
 * set. Both build their query from filterParam through getParams and post an UpdateHouseNumEvent
 * with the total; an UpdateHouseListEvent swaps filterParam and reloads from page one. The host
 * activity must be a HouseListActivity, since its dialog is shown and cancelled through a cast.
 */
package com.braredex.norbeza.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.braredex.norbeza.BaseFragment;
import com.braredex.norbeza.R;
import com.braredex.norbeza.activitys.HouseListActivity;
import com.braredex.norbeza.adapters.MyHouseAdapter;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.UpdateFavoriteEvent;
import com.braredex.norbeza.events.UpdateFilterLayoutEvent;
import com.braredex.norbeza.events.UpdateHouseListEvent;
import com.braredex.norbeza.events.UpdateHouseNumEvent;
import com.braredex.norbeza.model.HouseListAdResult;
import com.braredex.norbeza.model.HousesResult;
import com.braredex.norbeza.model.bean.FilterParam;
import com.braredex.norbeza.model.bean.GuangGao;
import com.braredex.norbeza.model.bean.HouseItem;
import com.braredex.norbeza.retrofit.RetrofitApi;
import com.braredex.norbeza.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.braredex.norbeza.AppConfig2;

/**
 * 房源列表Fragment
 */
public class HouseListFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.mXRecyclerView)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.no_data)
    TextView noData;
    private Unbinder unbinder;
    private View rootView;
    private MyHouseAdapter adapter;

    /**
     * typeId picks the advert position in getAdPostion and tags each UpdateHouseNumEvent;
     * conversationId is only passed on to the adapter.
     */
    private String typeId, conversationId;
    /**
     * Page size sent as the psa part of the params string; a page shorter than this marks the list
     * as ended.
     */
    private int pageSize = 10;
    private FilterParam filterParam;
    private View mHeadView, label_layout;
    private TextView label_title, label_des;

    /**
     * Puts the filter and both ids in the argument bundle, the only place onCreateView reads them
     * from, so the fragment must be built through this method or getArguments() returns null.
     */
    public static HouseListFragment newInstance(FilterParam filterParam, String typeId, String conversationId) {
        HouseListFragment fragment = new HouseListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("filterParam", filterParam);
        bundle.putString("TYPEID", typeId);
        bundle.putString("conversationId", conversationId);
        fragment.setArguments(bundle);
        return fragment;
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.public_house_fragment, null);
        // Binding must come before initView, which uses mXRecyclerView and noData; the unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        filterParam = getArguments().getParcelable("filterParam");
        typeId = getArguments().getString("TYPEID");
        conversationId = getArguments().getString("conversationId");

        // Runs after the arguments are read, because initView ends with refresh, which needs
        // filterParam and typeId.
        initView();

        return rootView;
    }

    public void initView() {

        // linerLayout设置成VERTICAL
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setPullRefreshEnabled(true);
        mXRecyclerView.setLoadingMoreEnabled(true);
        mXRecyclerView.setLayoutManager(manager);

        // The header stays in the list for the fragment's life; its label_layout starts hidden,
        // and refresh shows it only when a response carries an average price summary.
        mHeadView = mInflater.inflate(R.layout.label_head_view, mXRecyclerView, false);
        label_layout = mHeadView.findViewById(R.id.label_layout);
        label_title = mHeadView.findViewById(R.id.label_title);
        label_des = mHeadView.findViewById(R.id.label_des);
        label_layout.setVisibility(View.GONE);
        mXRecyclerView.addHeaderView(mHeadView);

        adapter = new MyHouseAdapter(getActivity(), conversationId);
        mXRecyclerView.setAdapter(adapter);

        // Pulling down reloads from page one; reaching the bottom asks loadMore for the next page.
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
            // Starts at 0, and with 0 any scroll with a non-zero dy posts an event.
            int mScrollThreshold;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The raw dy is posted, so its sign tells listeners the direction, e.g. dy = -12
                // for a scroll toward the top.
                boolean isSignificantDelta = Math.abs(dy) > mScrollThreshold;
                if (isSignificantDelta) {
                    mEventBus.post(new UpdateFilterLayoutEvent(dy));
                }
            }

            public void setScrollThreshold(int scrollThreshold) {
                mScrollThreshold = scrollThreshold;
            }
        });

        ((HouseListActivity) mActivity).showDialog();

        // Starts the first load after the host activity's dialog is shown; refresh cancels that
        // dialog on both success and failure.
        refresh(true);
    }

    /**
     * 首次请求或刷新
     */
    private void refresh(boolean isFirst) {
        try {
            // Resets the list's loading state, including a no-more flag set by loadMore, before
            // page one is loaded.
            mXRecyclerView.reset();

            Map<String, String> adParams = new HashMap<>(10);
            adParams.put("latlng", AppConfig2.latLng);
            adParams.put("position", getAdPostion());
            // The advert query always carries a country: filterParam.countryId, or "49" when that
            // is empty.
            adParams.put("country_id", StringUtils.isKong(filterParam.countryId) ? "49" : filterParam.countryId);
            if (!StringUtils.isKong(filterParam.cityId)) {
                adParams.put("city_id", filterParam.cityId);
            }

            Observable<HouseListAdResult> ad = RetrofitApi.getInstance().rqAdList("https://api.listings.example/app6.5/index.php/wechatapp/Ads/adlist", adParams);

            // Mode 0 requests page 1, since getParams computes a page number only for mode 2.
            Map<String, String> params = getParams(0, filterParam);
            Observable<HousesResult> houses = isFirst ? RetrofitApi.getInstance().rqHouseList("https://api.listings.example/index.php/bservice/HouseSearchFilter/getHouseList", params) :
                    RetrofitApi.getInstance().rqHouseList("https://api.listings.example/index.php/bservice/HouseSearchFilter/getHouseList", params);

            showDialog();
            // zip emits once both the advert and the house responses arrive, pairing them in a
            // HouseDatas; if either request fails, the error handler runs instead and neither
            // result is shown.
            Observable.zip(ad, houses, (houseListAd, houseList) -> {
                HouseDatas houseDatas = new HouseDatas();
                houseDatas.houseListAd = houseListAd;
                houseDatas.houseList = houseList;
                return houseDatas;
            })
                    .compose(compose(bindToLifecycle()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(houseDatas -> {
                        // Reads nested response fields directly; a missing data or page object
                        // throws here, and RxJava routes that exception to the error handler
                        // below.
                        List<HouseItem> houseItems = houseDatas.houseList.data.result;
                        List<GuangGao> guangGaos = houseDatas.houseListAd.data;

                        // Reports the server's total row count for this tab's typeId as a string,
                        // e.g. 37 becomes "37".
                        mEventBus.post(new UpdateHouseNumEvent(typeId, String.valueOf(houseDatas.houseList.data.page.totalRows)));

                        // The label is shown only when both region and its average_price_summary
                        // exist; if either is missing it is hidden, so a label from an earlier
                        // filter does not linger.
                        if (houseDatas.houseList.data.region == null || houseDatas.houseList.data.region.average_price_summary == null) {
                            label_layout.setVisibility(View.GONE);
                        } else {
                            label_title.setText(houseDatas.houseList.data.region.average_price_summary.title);
                            label_des.setText(houseDatas.houseList.data.region.average_price_summary.description);
                            // A TextView scrolls marquee text only while selected, so this is set
                            // each time the label is shown.
                            label_des.setSelected(true);
                            label_layout.setVisibility(View.VISIBLE);
                        }


                        // Replaces rather than appends: the list is cleared and refilled with the
                        // new first page.
                        adapter.mList.clear();
                        adapter.mList.addAll(houseItems);

                        // A first page shorter than pageSize means there is nothing more: with 7
                        // items, 7 < 10 sets isEnd, and the next loadMore stops at once.
                        adapter.isEnd = houseItems.size() < pageSize;
                        // An empty result swaps the list for the noData text; adverts go to the
                        // adapter only when there are houses.
                        if (adapter.mList.size() == 0) {
                            noData.setVisibility(View.VISIBLE);
                            mXRecyclerView.setVisibility(View.GONE);
                        } else {
                            noData.setVisibility(View.GONE);
                            mXRecyclerView.setVisibility(View.VISIBLE);
                            adapter.setAdvert(guangGaos);
                        }
                        adapter.notifyDataSetChanged();

                        ((HouseListActivity) mActivity).cancelDialog();
                        // Ends the pull-to-refresh animation; the error path does the same, so a
                        // failed load also stops the spinner.
                        mXRecyclerView.refreshComplete();
                        cancelDialog();

                    }, throwable -> {
                        // Failures are only logged and clear the loading indicators; the previous
                        // list stays as it was.
                        throwable.printStackTrace();
                        LogUtils.v(throwable.getMessage());
                        ((HouseListActivity) mActivity).cancelDialog();
                        mXRecyclerView.refreshComplete();
                        cancelDialog();
                    });

        } catch (Exception e) {
            // Catches failures thrown while the requests are built, for example a null filterParam
            // or typeId, and only prints them.
            e.printStackTrace();
        }
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        try {
            mXRecyclerView.reset();
            // Stops before any request once the last page has arrived, showing the list's no-more
            // footer instead.
            if (adapter.isEnd) {
                mXRecyclerView.setNoMore(true);
                return;
            }

            // Mode 2 makes getParams compute the next page number from the adapter's current data
            // size.
            Map<String, String> params = getParams(2, filterParam);
            RetrofitApi.getInstance().rqHouseList("https://api.listings.example/index.php/bservice/HouseSearchFilter/getHouseList", params)
                    .compose(compose(bindToLifecycle()))
                    .subscribe(houseList -> {
                        List<HouseItem> houseItems = houseList.data.result;
                        mEventBus.post(new UpdateHouseNumEvent(typeId, String.valueOf(houseList.data.page.totalRows)));
                        // Appends to the existing list, unlike refresh, which clears it first.
                        adapter.mList.addAll(houseItems);

                        // Same short-page rule as refresh: e.g. a page of 4 items after 20 sets
                        // isEnd.
                        adapter.isEnd = houseItems.size() < pageSize;
                        noData.setVisibility(View.GONE);
                        mXRecyclerView.setVisibility(View.VISIBLE);

                        adapter.notifyDataSetChanged();
                        ((HouseListActivity) mActivity).cancelDialog();
                        // A short page shows the no-more footer right away; otherwise the footer
                        // goes back to idle for the next scroll.
                        if (adapter.isEnd) {
                            mXRecyclerView.setNoMore(true);
                        } else {
                            mXRecyclerView.loadMoreComplete();
                        }
                    }, throwable -> {
                        // On failure only the footer is reset, so another scroll to the bottom can
                        // try again.
                        mXRecyclerView.loadMoreComplete();
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each non-empty filter field into the query map, then builds the params string
     * carrying page, page size, sort and any extra filter text; cityId is sent as rid here, while
     * the advert query uses city_id.
     */
    private Map<String, String> getParams(int mode, FilterParam filterParam) {
        Map<String, String> params = new HashMap<>(10);
        if (!StringUtils.isKong(filterParam.countryId)) {
            params.put("country_id", filterParam.countryId);
        }
        if (!StringUtils.isKong(filterParam.cityId)) {
            params.put("rid", filterParam.cityId);
        }
        if (!StringUtils.isKong(filterParam.schoolId)) {
            params.put("school_id", filterParam.schoolId);
        }
        if (!StringUtils.isKong(filterParam.typeId)) {
            params.put("type_id", filterParam.typeId);
        }
        if (!StringUtils.isKong(filterParam.hid)) {
            params.put("hid", filterParam.hid);
        }
        if (!StringUtils.isKong(filterParam.zipcode)) {
            params.put("zipcode", filterParam.zipcode);
        }
        if (!StringUtils.isKong(filterParam.option)) {
            params.put("option", filterParam.option);
        }
        if (!StringUtils.isKong(filterParam.address)) {
            params.put("address", filterParam.address);
        }
        if (!StringUtils.isKong(filterParam.broker_id)) {
            params.put("broker_id", filterParam.broker_id);
        }
        if (!StringUtils.isKong(filterParam.developer_id)) {
            params.put("developer_id", filterParam.developer_id);
        }
        if (!StringUtils.isKong(filterParam.latitude)) {
            params.put("latitude", filterParam.latitude);
        }
        if (!StringUtils.isKong(filterParam.longitude)) {
            params.put("longitude", filterParam.longitude);
        }
        if (!StringUtils.isKong(filterParam.rent_type)) {
            params.put("rent_type", filterParam.rent_type);
        }


        StringBuilder stringBuilder = new StringBuilder();
        if (mode == 2) {
            // The next page is the data size over pageSize plus one, rounded: 20 items give 20 /
            // 10 + 1 = 3, so the string starts with pga3.
            stringBuilder.append("pga" + (Math.round(((float) adapter.getDataSize() / (float) pageSize) + 1)));
        } else {
            stringBuilder.append("pga1");
        }
        // With sortType S and mParams "x" the result is pga1-psa10-sortaS-x; an empty mParams adds
        // nothing after the sort part.
        stringBuilder.append("-psa" + pageSize);
        stringBuilder.append("-sorta" + filterParam.sortType);
        if (!StringUtils.isKong(filterParam.mParams)) {
            stringBuilder.append("-" + filterParam.mParams);
        }
        if (!StringUtils.isKong(stringBuilder.toString())) {
            params.put("params", stringBuilder.toString());
        }

        return params;
    }

    /**
     * 获取广告位位置
     */
    private String getAdPostion() {
        // Maps typeId to an advert position: "3" gives "10", "2" or "4" give "25", "1" gives "13",
        // and any other value gives "12", since later assignments override earlier ones. A null
        // typeId throws NullPointerException.
        String adPostion = typeId.equals("3") ? "10" : "12";
        adPostion = typeId.equals("2") || typeId.equals("4") ? "25" : adPostion;
        adPostion = typeId.equals("1") ? "13" : adPostion;
        return adPostion;
    }

    @Override
    public void onEventMainThread(IEvent event) {
        // A new filter replaces filterParam and reloads page one; a favourite change reloads with
        // the same filter so the items are fetched again. Other events are ignored.
        if (event instanceof UpdateHouseListEvent) {
            UpdateHouseListEvent event1 = (UpdateHouseListEvent) event;
            filterParam = event1.filterParam;
            refresh(true);
        } else if (event instanceof UpdateFavoriteEvent) {
            refresh(true);
        }
    }

    @Override
    public void firstRequest(int type) {

    }


    /**
     * Holds the two responses that zip combines, so the success handler can read both.
     */
    class HouseDatas {
        public HouseListAdResult houseListAd;
        public HousesResult houseList;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, which sets noData and
        // mXRecyclerView to null.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

}

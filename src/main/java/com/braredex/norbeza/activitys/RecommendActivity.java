/*
 * Shows a two-column staggered list of roommate entries below a header that holds a find-friends
 * entry and a row of daily topics, and pages through that list as the user scrolls. Each refresh
 * first requests the topics, then reloads page one of the list whether or not the topic request
 * succeeded; reaching the end of the list requests the next page. When viewType is 1, list
 * requests go through a Retrofit service with RxJava; otherwise they are Volley requests to one of
 * two URLs chosen by flag. The filter fields rid and school_id start from a saved preference and
 * are replaced by filter events, and both request paths read them together with flag and hid. The
 * adapter's list and isEnd flag hold the paging state: refresh resets them and load-more extends
 * them.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.adapters.FindRoommateRecommendAdapter;
import com.braredex.norbeza.events.DynamicFilterEvent;
import com.braredex.norbeza.events.FindRoommateStatusEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.RefreshFindMateList;
import com.braredex.norbeza.events.UpdataRecommendEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.FindroommateRecommendListResult;
import com.braredex.norbeza.model.HotTopicResult;
import com.braredex.norbeza.model.RoomMateResult;
import com.braredex.norbeza.model.bean.RecommendRoommateBean;
import com.braredex.norbeza.model.bean.SchoolsBean;
import com.braredex.norbeza.retrofit.ResponseErrorListenerImpl;
import com.braredex.norbeza.retrofit.RetrofitApi;
import com.braredex.norbeza.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONObject;

/**
 * initData must run before initView, because initView passes flag to the adapter and the request
 * code reads flag, viewType and hid.
 */
public class RecommendActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.findRoommateBtn)
    Button findRoommateBtn;
    @BindView(R.id.noDataLayout)
    LinearLayout noDataLayout;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    private FindRoommateRecommendAdapter mAdapter;
    /**
     * Starts empty and is handed to the adapter; the paging code later reads and changes the items
     * through mAdapter.list, not through this field.
     */
    private List<RecommendRoommateBean> list = new ArrayList<>();

    /**
     * A value of 1 selects the recommend-list requests filtered by rid and school_id; any other
     * value selects the get-list requests filtered by hid. It stays 1 unless the intent supplies
     * it.
     */
    private int flag = 1;
    /**
     * A value of 1 routes list requests through the Retrofit service; any other value uses the
     * Volley requests.
     */
    private int viewType = 0;
    /**
     * Sent as a request parameter only when flag is not 1.
     */
    private String hid = "";
    /**
     * City filter: when StringUtils.isKong reports it, it is left out of the request.
     */
    private String rid = "";
    /**
     * School filter, with the same omission rule as rid.
     */
    private String school_id = "";

    /**
     * Inflated in initView and added as the list header; it holds find_firends and all of the
     * topic views below.
     */
    private View mHeadView;
    private View find_firends;

    private LinearLayout ll_topic_all;// 话题容器
    private LinearLayout ll_topic1;// 话题容器1
    private LinearLayout ll_topic2;// 话题容器2
    private TextView tv_topic1;//  话题1
    private TextView tv_topic2;//  话题2
    private TextView tv_topic3;//  话题3
    private TextView tv_more_topic;

    /**
     * Forwarded to FindRoommateTypeActivity when the publish button is tapped; it stays null if
     * the intent had no schoolBean extra.
     */
    private SchoolsBean schoolsBean;

    /**
     * Current filter, taken from the saved preference at start or from the latest
     * DynamicFilterEvent; its cityId and schoolid are copied into rid and school_id.
     */
    private DynamicFilterActivity.ShiYouTiaoJian mTiaoJian;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_recommend;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // Each extra is read only when present, so an intent without it keeps the field defaults
        // above.
        if (getIntent().hasExtra("schoolBean")) {
            schoolsBean = getIntent().getParcelableExtra("schoolBean");
        }

        if (getIntent().hasExtra("flag")) {
            flag = getIntent().getIntExtra("flag", 1);
        }

        if (getIntent().hasExtra("viewType")) {
            viewType = getIntent().getIntExtra("viewType", 0);
        }

        if (getIntent().hasExtra("hid")) {
            hid = getIntent().getStringExtra("hid");
        }
    }

    @Override
    public void initView() {
        setRidSchoolId();// 第一次进来时先读取保存的城市和学校

        findRoommateBtn.setOnClickListener(this);
        // A value of 1 hides the publish button; onEventMainThread repeats this check when the
        // publish status changes.
        if (mApp.mUserInfo.is_publish_roommate == 1) {
            findRoommateBtn.setVisibility(View.GONE);
        } else {
            findRoommateBtn.setVisibility(View.VISIBLE);
        }

        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, items are not moved between columns by themselves, so the scroll
        // listener below invalidates span assignments to let the grid lay out again.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //通知瀑布流刷布局
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        // Inflated with the list as parent but not attached, because addHeaderView attaches it as
        // a header row.
        mHeadView = mInflater.inflate(R.layout.find_shiyou_list_find_item, mRecyclerView, false);
        find_firends = mHeadView.findViewById(R.id.find_firends);
        ll_topic_all = (LinearLayout) mHeadView.findViewById(R.id.ll_topic_all);
        ll_topic1 = (LinearLayout) mHeadView.findViewById(R.id.ll_topic1);
        ll_topic2 = (LinearLayout) mHeadView.findViewById(R.id.ll_topic2);
        tv_topic1 = (TextView) mHeadView.findViewById(R.id.tv_topic1);
        tv_topic2 = (TextView) mHeadView.findViewById(R.id.tv_topic2);
        tv_topic3 = (TextView) mHeadView.findViewById(R.id.tv_topic3);
        tv_more_topic = (TextView) mHeadView.findViewById(R.id.tv_more_topic);

        find_firends.setOnClickListener(this);
        mRecyclerView.addHeaderView(mHeadView);
        find_firends.setVisibility(View.VISIBLE);

        mAdapter = new FindRoommateRecommendAdapter(mActivity, list, flag);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //刷新话题，再刷新列表
                refershTopic();
            }

            @Override
            public void onLoadMore() {
                // isEnd is set when a page comes back with fewer than 10 items; after that,
                // scrolling sends no request and only shows the no-more state.
                if (mAdapter.isEnd) {
                    mRecyclerView.setNoMore(true);
                } else {
                    //加载更多
                    if (viewType == 1) {
                        Map<String, String> params = new HashMap<>(10);
                        params.put("pageSize", "10");
                        // The page number comes from the items already held: 20 items give 20 / 10
                        // + 1 = 3. A shorter page sets isEnd, so this count only runs after full
                        // pages.
                        int currentPage = mAdapter.list.size() / Integer.parseInt(params.get("pageSize")) + 1;
                        params.put("page", String.valueOf(currentPage));

                        //点击动态编辑筛选带进来的参数
                        if (flag == 1) {
                            if (!StringUtils.isKong(rid)) {
                                params.put("rid", rid);
                            }
                            if (!StringUtils.isKong(school_id)) {
                                params.put("school_id", school_id);
                            }
                        } else {
                            params.put("hid", hid);
                        }

                        // Errors go to ResponseErrorListenerImpl and then release the load-more footer.
                        RxErrorHandler mErrorHandler = RxErrorHandler.builder()
                                .with(ZZApplication.getInstance())
                                .responseErrorListener(new ResponseErrorListenerImpl())
                                .build();
                        // A new error handler and RetrofitApi are built for each load-more
                        // request.
                        RetrofitApi retrofitApi = new RetrofitApi();
                        // Work runs on the IO scheduler and results arrive on the main thread, so
                        // onNext and onError can touch views.
                        retrofitApi.disrentApiService.viewHouseCustomers(params).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ErrorHandleSubscriber<RoomMateResult>(mErrorHandler) {
                                    @Override
                                    public void onNext(RoomMateResult value) {
                                        // A missing data object is treated as an empty page.
                                        showMoreRoomMateList(value.data != null ? value.data.data : null);
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        super.onError(t);
                                        mRecyclerView.loadMoreComplete();
                                    }
                                });

                    } else {
                        // The Volley path builds the same page parameters but must choose the URL
                        // itself.
                        Map<String, String> params = new HashMap<>(10);
                        params.put("pageSize", "10");
                        int currentPage = mAdapter.list.size() / Integer.parseInt(params.get("pageSize")) + 1;
                        params.put("page", String.valueOf(currentPage));

                        String url;
                        // flag 1 uses the recommend-list URL with the city and school filter; any
                        // other value uses the get-list URL with hid.
                        if (flag == 1) {
                            url = "https://api.rental-app.example/v6.5/index.php/wechatapp/customerRoommate/recommendList";
                            if (!StringUtils.isKong(rid)) {
                                params.put("rid", rid);
                            }
                            if (!StringUtils.isKong(school_id)) {
                                params.put("school_id", school_id);
                            }
                        } else {
                            url = "https://api.rental-app.example/v6.5/index.php/wechatapp/customerRoommate/getList";
                            params.put("hid", hid);
                        }

                        MyJsonObjectRequest loadMoreRequest = new MyJsonObjectRequest(url
                                , params, new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                LogUtils.v(response.toString());
                                try {
                                    // The two URLs answer with different shapes:
                                    // FindroommateRecommendListResult keeps its items in
                                    // data.list, while RoomMateResult keeps them in data.data.
                                    if (flag == 1) {
                                        FindroommateRecommendListResult result = new Gson().fromJson(response.toString(), FindroommateRecommendListResult.class);
                                        // Only code 0 with a non-null data object adds items; any
                                        // other code or a null data object just releases the
                                        // load-more footer.
                                        if (result.code == 0) {
                                            if (result.data != null) {
                                                FindroommateRecommendListResult.DataBean bean = result.data;
                                                showMoreRoomMateList(bean.list);
                                            } else {
                                                mRecyclerView.loadMoreComplete();
                                            }

                                        } else {
                                            mRecyclerView.loadMoreComplete();
                                        }
                                    } else {
                                        RoomMateResult result = new Gson().fromJson(response.toString(), RoomMateResult.class);
                                        if (result.code == 0) {
                                            if (result.data != null) {
                                                RoomMateResult.DataBeanX data = result.data;
                                                showMoreRoomMateList(data.data);
                                            } else {
                                                mRecyclerView.loadMoreComplete();
                                            }

                                        } else {
                                            mRecyclerView.loadMoreComplete();
                                        }
                                    }
                                } catch (Exception e) {
                                    // A Gson parse failure or any other exception lands here and
                                    // releases the footer without adding items.
                                    mRecyclerView.loadMoreComplete();
                                } finally {
                                    // Runs after every response, to close any progress dialog left
                                    // open by a refresh.
                                    cancelDialog();
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // A network or server error leaves the list and isEnd unchanged,
                                // so the next scroll to the end asks for the same page again.
                                mRecyclerView.loadMoreComplete();
                                cancelDialog();
                            }
                        });
                        // Sent through the application's shared request queue.
                        mApp.addToRequestQueue(loadMoreRequest);
                    }
                }
            }
        });
        refershTopic();
    }

    /**
     * Appends one page. A null or empty page only ends the loading state and leaves isEnd
     * unchanged, so the page number stays the same for the next try. A page of 7 items sets isEnd
     * and shows no-more; a page of 10 leaves loading open.
     */
    private void showMoreRoomMateList(List<RecommendRoommateBean> list) {
        if (list == null || list.size() == 0) {
            mRecyclerView.loadMoreComplete();
        } else {
            mAdapter.list.addAll(list);
            mAdapter.isEnd = list.size() < 10;
            if (mAdapter.isEnd) {
                mRecyclerView.setNoMore(true);
            } else {
                mRecyclerView.loadMoreComplete();
            }
            // Called after both the footer state and the items are updated, so the new rows appear
            // in a single redraw.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Left empty; loading starts from the refershTopic call at the end of initView.
     */
    @Override
    public void firstRequest(int offset) {
    }

    @Override
    public String getTitleString() {
        return getString(R.string.find_roommate_short);
    }

    /**
     * Handles the four event types one by one; any other event only goes to the superclass.
     */
    @Override
    public void onEventMainThread(IEvent data) {
        super.onEventMainThread(data);

        if (data instanceof RefreshFindMateList) {
            // Starts a list refresh with the current filters.
            mRecyclerView.refresh();
        } else if (data instanceof UpdataRecommendEvent) {
            // Scrolls to the top first so the reloaded first page is seen from its start.
            mRecyclerView.scrollToPosition(0);
            mRecyclerView.refresh();

        } else if (data instanceof FindRoommateStatusEvent) {
            //发布完后，状态发生改变，改动态状态
            if (mApp.mUserInfo.is_publish_roommate == 1) {
                findRoommateBtn.setVisibility(View.GONE);
            } else {
                findRoommateBtn.setVisibility(View.VISIBLE);
            }
        }else if(data instanceof DynamicFilterEvent){
            // The new filter takes effect on the refresh that follows, and only while flag is 1,
            // because other flags send hid instead.
            mTiaoJian = ((DynamicFilterEvent) data).tiaoJian;
            rid = mTiaoJian.cityId;
            school_id = mTiaoJian.schoolid;
            mRecyclerView.refresh();
        }

    }

    @Override
    public void onClick(View v) {
        // Views are told apart by identity against the two fields that were given this listener.
        if (v == findRoommateBtn) {
            Intent intent = new Intent(mActivity, FindRoommateTypeActivity.class);
            intent.putExtra("roomType", "1");
            intent.putExtra("schoolBean", schoolsBean);
            // Both targets are opened through the application's toLoginView with the prepared
            // intent.
            mApp.toLoginView(mActivity, intent);
        } else if (v == find_firends) {
            //找朋友们
            Intent intent = new Intent(mActivity, FindFriendsActivity.class);
            // No extras are passed to FindFriendsActivity.
            ZZApplication.getInstance().toLoginView(mActivity, intent);
        }
    }

    //话题的网络请求
    private void refershTopic() {
        // This request is sent with null params. The list is reloaded whether or not it
        // succeeds.
        MyJsonObjectRequest request = new MyJsonObjectRequest("https://api.rental-app.example/v6.5/index.php/wechatapp/"
                + "topic/dailyTopic", null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject result) {
                // The exception is swallowed, so a bad topic response leaves the topic row as it
                // was, while finally still reloads the list.
                try {
                    LogUtils.v(result.toString());
                    HotTopicResult hotTopic = new Gson().fromJson(result.toString(), HotTopicResult.class);
                    // A non-zero code skips only the topic layout.
                    if (hotTopic.code == 0) {
                        List<HotTopicResult.TopicListData> data = hotTopic.data;
                        topicSet(data);
                    }
                } catch (Exception e) {

                } finally {
                    refersh();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The topic row stays as it was, but the list is still reloaded so a topic failure
                // never blocks the list.
                refersh();
            }
        });
        // The list request is only sent from the callbacks above, so topics are always asked for
        // before the list on each refresh.
        mApp.addToRequestQueue(request);
    }

    /**
     * Loads page one with the same parameters as load-more but with page fixed at 1. Only the
     * Volley path shows a progress dialog; both paths end the refresh indicator on success and on
     * error.
     */
    private void refersh() {
        if (viewType == 1) {
            Map<String, String> params = new HashMap<>(10);
            params.put("pageSize", "10");
            params.put("page", "1");

            if (flag == 1) {
                if (!StringUtils.isKong(rid)) {
                    params.put("rid", rid);
                }
                if (!StringUtils.isKong(school_id)) {
                    params.put("school_id", school_id);
                }
            } else {
                params.put("hid", hid);
            }

            RxErrorHandler mErrorHandler = RxErrorHandler.builder()
                    .with(ZZApplication.getInstance())
                    .responseErrorListener(new ResponseErrorListenerImpl())
                    .build();
            RetrofitApi retrofitApi = new RetrofitApi();
            retrofitApi.disrentApiService.viewHouseCustomers(params).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<RoomMateResult>(mErrorHandler) {
                        @Override
                        public void onNext(RoomMateResult value) {
                            // A missing data object is passed on as null, which
                            // refreshRoomMateList treats as an empty result: the list is cleared
                            // and the no-data layout is shown.
                            refreshRoomMateList(value.data != null ? value.data.data : null);
                            mRecyclerView.refreshComplete();
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            // On error the items already shown are kept, and only the refresh
                            // indicator is stopped.
                            mRecyclerView.refreshComplete();
                        }
                    });
        } else {
            Map<String, String> params = new HashMap<>(10);
            params.put("pageSize", "10");
            params.put("page", "1");
            String url;
            if (flag == 1) {
                url = "https://api.rental-app.example/v6.5/index.php/wechatapp/customerRoommate/recommendList";
                if (!StringUtils.isKong(rid)) {
                    params.put("rid", rid);
                }
                if (!StringUtils.isKong(school_id)) {
                    params.put("school_id", school_id);
                }
            } else {
                url = "https://api.rental-app.example/v6.5/index.php/wechatapp/customerRoommate/getList";
                params.put("hid", hid);
            }

            MyJsonObjectRequest request = new MyJsonObjectRequest(url
                    , params, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject result) {
                    LogUtils.v(result.toString());
                    try {
                        // The response shape depends on flag, in the same way as in load-more.
                        if (flag == 1) {
                            FindroommateRecommendListResult recommendListResult = new Gson().fromJson(result.toString(), FindroommateRecommendListResult.class);
                            if (recommendListResult.code == 0) {
                                if (recommendListResult.data != null) {
                                    FindroommateRecommendListResult.DataBean bean = recommendListResult.data;
                                    refreshRoomMateList(bean.list);
                                } else {
                                    mRecyclerView.loadMoreComplete();
                                }
                            }
                        } else {
                            RoomMateResult roomMateResult = new Gson().fromJson(result.toString(), RoomMateResult.class);
                            if (roomMateResult.code == 0) {
                                if (roomMateResult.data != null) {
                                    RoomMateResult.DataBeanX data = roomMateResult.data;
                                    refreshRoomMateList(data.data);
                                } else {
                                    mRecyclerView.loadMoreComplete();
                                }
                            }
                        }
                    } catch (Exception e) {

                    } finally {
                        // Runs whatever the outcome, so the dialog opened below is closed and the
                        // refresh indicator stops.
                        cancelDialog();
                        mRecyclerView.refreshComplete();
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a network or server error the current items stay on screen.
                    mRecyclerView.refreshComplete();
                    cancelDialog();
                }
            });
            // Shown just before the request is queued; it is closed by cancelDialog in both
            // listeners.
            showDialog();
            mApp.addToRequestQueue(request);
        }
    }

    /**
     * Replaces the items with the first page. An empty or null result clears the items, keeps the
     * list visible for its header and shows the no-data layout.
     */
    private void refreshRoomMateList(List<RecommendRoommateBean> list) {
        // Cleared before checking the result, so a refresh never mixes old and new items.
        mAdapter.list.clear();
        if (list != null && list.size() != 0) {
            // The no-data layout is hidden only here, when a refresh brings items.
            noDataLayout.setVisibility(View.GONE);
            mAdapter.list.addAll(list);
            // Moves back to the top, since the rows now begin again at page one.
            mRecyclerView.scrollToPosition(0);
            // Same rule as load-more: 4 items mark the end, while a full page of 10 keeps isEnd
            // false so the next scroll asks for page 2.
            mAdapter.isEnd = list.size() < 10;
            if (mAdapter.isEnd) {
                mRecyclerView.setNoMore(true);
            }
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.notifyDataSetChanged();
            // The list stays visible alongside the no-data layout, so the header with topics and
            // find-friends can still be used.
            mRecyclerView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    //话题布局设置
    private void topicSet(final List<HotTopicResult.TopicListData> data) {
        // Fills the header's topic row from at most three topics; any fourth or later topic is not
        // shown. Each shown topic opens TopicListActivity with its content text, and the slot
        // after the last topic becomes a more link to SearchTopicActivity. Null or empty data
        // hides the whole row.
        if (data != null && data.size() != 0) {
            if (data.size() == 1) {
                //只显示一个话题,其他的话题，换成更多话题
                ll_topic_all.setVisibility(View.VISIBLE);
                ll_topic1.setVisibility(View.VISIBLE);
                // With a single topic the second line is gone and tv_topic2 becomes the more link.
                ll_topic2.setVisibility(View.GONE);

                //放话题一和话题更多,然后tv_topic2显示“更多”
                tv_topic1.setText(data.get(0).topic_content);
                // Topics use the red text color and the more link uses the content color, so the
                // two are visually distinct.
                tv_topic1.setTextColor(getResources().getColor(R.color.uz_txt_red));

                tv_topic2.setText(getString(R.string.more_topic_str));
                tv_topic2.setTextColor(getResources().getColor(R.color.uz_txt_content));

                // Listeners capture the final data list and are set again on each refresh,
                // replacing those from the previous topic set.
                tv_topic1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent topicListIntent = new Intent(mActivity, TopicListActivity.class);
                        topicListIntent.putExtra("object", data.get(0).topic_content);
                        mActivity.startActivity(topicListIntent);
                    }
                });

                tv_topic2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent allTopicIntent = new Intent(mActivity, SearchTopicActivity.class);
                        mActivity.startActivity(allTopicIntent);
                    }
                });
            } else if (data.size() == 2) {
                //显示两个话题,其他的话题，换成更多话题
                ll_topic_all.setVisibility(View.VISIBLE);
                ll_topic1.setVisibility(View.VISIBLE);
                ll_topic2.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the view's space in the layout, while tv_topic3
                // serves as the more link here.
                tv_more_topic.setVisibility(View.INVISIBLE);

                tv_topic1.setText(data.get(0).topic_content);
                tv_topic1.setTextColor(getResources().getColor(R.color.uz_txt_red));

                tv_topic2.setText(data.get(1).topic_content);
                tv_topic2.setTextColor(getResources().getColor(R.color.uz_txt_red));

                tv_topic3.setText(getString(R.string.more_topic_str));
                tv_topic3.setTextColor(getResources().getColor(R.color.uz_txt_content));

                tv_topic1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent topicListIntent = new Intent(mActivity, TopicListActivity.class);
                        topicListIntent.putExtra("object", data.get(0).topic_content);
                        mActivity.startActivity(topicListIntent);
                    }
                });

                tv_topic2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent topicListIntent = new Intent(mActivity, TopicListActivity.class);
                        topicListIntent.putExtra("object", data.get(1).topic_content);
                        mActivity.startActivity(topicListIntent);
                    }
                });

                tv_topic3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent allTopicIntent = new Intent(mActivity, SearchTopicActivity.class);
                        mActivity.startActivity(allTopicIntent);
                    }
                });
            } else {
                //显示三个话题,其他的话题，换成更多话题
                ll_topic_all.setVisibility(View.VISIBLE);
                // Reached for three or more topics; only indexes 0 to 2 are read, so any extra
                // topics are ignored.
                ll_topic1.setVisibility(View.VISIBLE);
                ll_topic2.setVisibility(View.VISIBLE);
                tv_more_topic.setVisibility(View.VISIBLE);

                tv_topic1.setText(data.get(0).topic_content);
                tv_topic1.setTextColor(getResources().getColor(R.color.uz_txt_red));

                tv_topic2.setText(data.get(1).topic_content);
                tv_topic2.setTextColor(getResources().getColor(R.color.uz_txt_red));

                tv_topic3.setText(data.get(2).topic_content);
                tv_topic3.setTextColor(getResources().getColor(R.color.uz_txt_red));

                // The fourth slot shows the more link only when three topics fill the other slots.
                tv_more_topic.setText(getString(R.string.more_topic_str));
                tv_more_topic.setTextColor(getResources().getColor(R.color.uz_txt_content));

                tv_topic1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent topicListIntent = new Intent(mActivity, TopicListActivity.class);
                        topicListIntent.putExtra("object", data.get(0).topic_content);
                        mActivity.startActivity(topicListIntent);
                    }
                });

                tv_topic2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent topicListIntent = new Intent(mActivity, TopicListActivity.class);
                        topicListIntent.putExtra("object", data.get(1).topic_content);
                        mActivity.startActivity(topicListIntent);
                    }
                });

                tv_topic3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent topicListIntent = new Intent(mActivity, TopicListActivity.class);
                        topicListIntent.putExtra("object", data.get(2).topic_content);
                        mActivity.startActivity(topicListIntent);
                    }
                });

                tv_more_topic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent allTopicIntent = new Intent(mActivity, SearchTopicActivity.class);
                        mActivity.startActivity(allTopicIntent);
                    }
                });
            }
        } else {
            // Hides the topic row when the response had no topics, including when its data is
            // null.
            ll_topic_all.setVisibility(View.GONE);
        }
    }

    //设置第一次进来时的rid和schoolid
    private void setRidSchoolId() {
        //从sp里获取保存的筛选条件
        String dynamicStr = SPUtils.getInstance().getString("DYNAMIC","");
        // The filter is saved as JSON under the DYNAMIC key; when present, it seeds mTiaoJian, rid
        // and school_id before the first request, using the mGson instance inherited from
        // BaseActivity.
        if(!StringUtils.isKong(dynamicStr)){
            mTiaoJian = mGson.fromJson(dynamicStr, DynamicFilterActivity.ShiYouTiaoJian.class);
            rid = mTiaoJian.cityId;
            school_id = mTiaoJian.schoolid;
        }

    }
}

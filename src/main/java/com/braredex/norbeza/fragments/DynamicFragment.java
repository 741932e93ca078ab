/*
 * Shows a pull-to-refresh feed of moments, filtered by conditions saved in SharedPreferences,
 * fetching pages over Volley and first filling the list from a disk cache. initView builds the
 * filter, the list and a header with the unread-message tip, then starts the first load.
 * UpdateList, with state 0, 1 or 2, drives every fetch. When a first load or refresh returns
 * items, it also loads friend recommendations and hot topics into the adapter; when it returns
 * none, noData fills a separate empty-state panel instead. Event-bus events update like and share
 * counters in place, replace the filter, refresh the list or refresh the message tip. The share
 * record needs ShareInforEvent to arrive before ShareTypeEvent.
 */
package com.braredex.norbeza.fragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.braredex.norbeza.R;
import com.braredex.norbeza.UpImageBaseFragment;
import com.braredex.norbeza.activitys.DynamicFilterActivity;
import com.braredex.norbeza.activitys.MainActivity;
import com.braredex.norbeza.activitys.MomentsMessageListActivity;
import com.braredex.norbeza.activitys.MyDiaryUpdateActivity;
import com.braredex.norbeza.activitys.RecommendActivity;
import com.braredex.norbeza.activitys.TopicListActivity;
import com.braredex.norbeza.adapters.DynamicListAdapter;
import com.braredex.norbeza.adapters.LineDecoration;
import com.braredex.norbeza.adapters.RecommdFriendListAdapter;
import com.braredex.norbeza.events.AddShareNumEvent;
import com.braredex.norbeza.events.DiaryLikeEvent;
import com.braredex.norbeza.events.DiaryListUpdateEvent;
import com.braredex.norbeza.events.DiaryNewDataEvent;
import com.braredex.norbeza.events.DynamicFilterEvent;
import com.braredex.norbeza.events.FindRoommateLikeEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.LoginSuccessEvent;
import com.braredex.norbeza.events.LogoutEvent;
import com.braredex.norbeza.events.NestLikeEvent;
import com.braredex.norbeza.events.NestListUpdateEvent;
import com.braredex.norbeza.events.ShareInforEvent;
import com.braredex.norbeza.events.ShareTypeEvent;
import com.braredex.norbeza.events.UpdataDynamicEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.DynamicListResult;
import com.braredex.norbeza.model.DynamicMessageTipResult;
import com.braredex.norbeza.model.NoDataResult;
import com.braredex.norbeza.model.RecomendListResult;
import com.braredex.norbeza.model.TopicResult;
import com.braredex.norbeza.model.bean.DynamicBean;
import com.braredex.norbeza.model.bean.TopicBean;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.weexbase.WXPageActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Fields used here but not declared, such as mImageMap, mImageSizeMap, mGson, mApp, mEventBus,
 * mActivity, mContext and mInflater, come from UpImageBaseFragment.
 */
public class DynamicFragment extends UpImageBaseFragment implements View.OnClickListener {

    @BindView(R.id.recommendTitle)
    TextView recommendTitle;
    @BindView(R.id.recommendList)
    RecyclerView recommendList;
    @BindView(R.id.recommendMore)
    TextView recommendMore;
    @BindView(R.id.recommendItem)
    LinearLayout recommendItem;
    @BindView(R.id.inviteAd)
    LinearLayout inviteAd;
    @BindView(R.id.ll_hot_topic)
    LinearLayout llHotTopic;
    @BindView(R.id.tv_topic1)
    TextView tvTopic1;
    @BindView(R.id.tv_topic2)
    TextView tvTopic2;
    @BindView(R.id.tv_share_pop)
    TextView tvSharePop;
    @BindView(R.id.mXRecyclerView)
    XRecyclerView mXRecyclerView;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Empty-state panel, shown in place of the list only when a first load or refresh returns no
     * items.
     */
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private View rootView;

    private boolean isShowPublishContent = false;

    /**
     * 分享
     */
    public String shareType, shareId, shareDeviceType;
    /**
     * Set together with shareId and shareType by ShareInforEvent; shareItem uses it as an index
     * into mAdapter.mDynamicBeans to bump share_num after a successful share record.
     */
    public int itemPosition;


    /**
     * Current filter, persisted as JSON under the "DYNAMIC" preference key, replaced by
     * DynamicFilterEvent and passed to every UpdateList call.
     */
    private DynamicFilterActivity.ShiYouTiaoJian mTiaoJian;

    /**
     * Created once in initView and reused by noData for the horizontal recommendation list.
     */
    private LineDecoration decoration;
    /**
     * City and school copied from the filter for the recommendation requests; while empty, no rid
     * or school_id key is sent.
     */
    private String recommend_cityId = "", recommend_schoolId = "";

    // 留言提示
    private View message_item;
    /**
     * message_item, message_pic and message_txt belong to the separately inflated list header, not
     * the bound root layout, so initView looks them up with findViewById.
     */
    private MySimpleDraweeView message_pic;
    private TextView message_txt;
    /**
     * Second copy of the message tip inside the fragment layout; the code shows or hides it
     * together with the header copy.
     */
    @BindView(R.id.message_pic2)
    MySimpleDraweeView messagePic2;
    @BindView(R.id.message_txt2)
    TextView messageTxt2;
    @BindView(R.id.message_item2)
    LinearLayout messageItem2;
    @BindView(R.id.messagetip)
    LinearLayout messagetip;

    /**
     * Header added to mXRecyclerView that holds the first copy of the message tip.
     */
    private View mDiaryHeadView;

    /**
     * Copies the uploaded image URLs and their sizes, read at indices 0 to size-1 in order, into
     * ordered lists and opens MyDiaryUpdateActivity with them. With three uploaded images, object1
     * carries three URLs and object2 the matching size strings. When no image was stored, nothing
     * is started.
     */
    @Override
    public void upImageSuccess() {
        if (mImageMap.size() > 0) {
            ArrayList<String> mReleaseDatas = new ArrayList<>();
            for (int i = 0; i < mImageMap.size(); i++) {
                mReleaseDatas.add(mImageMap.get(i));
            }
            ArrayList<String> imageWidthHight = new ArrayList<>();
            for (int k = 0; k < mImageSizeMap.size(); k++) {
                imageWidthHight.add(mImageSizeMap.get(k));
            }
            Intent intent = new Intent(mContext, MyDiaryUpdateActivity.class);
            intent.putExtra("object", false);
            intent.putStringArrayListExtra("object1", mReleaseDatas);
            intent.putStringArrayListExtra("object2", imageWidthHight);
            startActivity(intent);
        }
    }

    /**
     * Builds the fragment with no arguments bundle; all state comes from preferences, the cache
     * and the network.
     */
    public static DynamicFragment newInstance() {
        return new DynamicFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dynamic_fragment, null);
        // Binding must happen before initView, which uses the bound views straight away.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void initView() {
        // A missing or empty saved filter falls to the else branch. That branch saves a default
        // with empty fields, so later reads take the first branch.
        String strjson = SPUtils.getInstance().getString("DYNAMIC", "");
        if (!StringUtils.isKong(strjson)) {
            mTiaoJian = mGson.fromJson(strjson, DynamicFilterActivity.ShiYouTiaoJian.class);
            // The recommendation ids follow the saved filter so that recommendations match the
            // feed.
            recommend_cityId = mTiaoJian.cityId;
            recommend_schoolId = mTiaoJian.schoolid;
        } else {
            mTiaoJian = new DynamicFilterActivity.ShiYouTiaoJian();
            mTiaoJian.age = "";
            mTiaoJian.countryId = "";
            mTiaoJian.cityId = "";
            mTiaoJian.cityName = "";
            mTiaoJian.schoolid = "";
            mTiaoJian.schoolName = "";
            SPUtils.getInstance().put("DYNAMIC", mGson.toJson(mTiaoJian));
        }

        // The layout manager uses the application context.
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity().getApplicationContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setPullRefreshEnabled(true);
        mXRecyclerView.setLoadingMoreEnabled(true);
        mXRecyclerView.setLayoutManager(manager);
        Drawable divider = ContextCompat.getDrawable(mActivity, R.drawable.bg_item_line10);
        // Every list item gets the bg_item_line10 drawable as its divider.
        mXRecyclerView.addItemDecoration(mXRecyclerView.new DividerItemDecoration(divider));
        // 留言提示

        mDiaryHeadView = mInflater.inflate(R.layout.item_message_get, mXRecyclerView, false);
        // The header is inflated with mXRecyclerView as parent but not attached, so it gets list
        // layout params before addHeaderView adds it below.
        message_item = mDiaryHeadView.findViewById(R.id.message_item);
        message_pic = mDiaryHeadView.findViewById(R.id.message_pic);
        message_txt = mDiaryHeadView.findViewById(R.id.message_txt);
        message_item.setOnClickListener(this);
        messageItem2.setOnClickListener(this);
        // Both tip copies start hidden; only a messageTip response with a non-empty msg_num shows
        // them.
        message_item.setVisibility(View.GONE);
        messageItem2.setVisibility(View.GONE);
        inviteAd.setOnClickListener(this);
        mXRecyclerView.addHeaderView(mDiaryHeadView);
        // The adapter must exist before UpdateList and initCache, because both write into
        // mAdapter.mDynamicBeans.
        mAdapter = new DynamicListAdapter(mActivity, mXRecyclerView, true);
        mXRecyclerView.setAdapter(mAdapter);
        // Any touch on the list hides the share popup; returning false lets the list still scroll
        // and handle the touch.
        mXRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                tvSharePop.setVisibility(View.GONE);
                return false;
            }
        });
        // Pull-down maps to state 1 and also logs a statistics event; scrolling to the end maps to
        // state 2. Both use whatever mTiaoJian holds at that moment.
        mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                StatisticsManager.onEvent(mActivity, "roommates_moments_refresh");
                UpdateList(1, mTiaoJian);
            }

            @Override
            public void onLoadMore() {
                UpdateList(2, mTiaoJian);
            }
        });
        decoration = new LineDecoration(mActivity);
        // Only queues the first-load request. Volley delivers its response later on the main
        // thread, so initCache below fills the list first and the response then clears and
        // replaces those cached items.
        UpdateList(0, mTiaoJian);

        initCache();

    }

    private DynamicListAdapter mAdapter;

    /**
     * Shows the last saved first page while the network load runs. Only a cached result with code
     * 0 is used, and its items are appended to whatever the adapter already holds.
     */
    private void initCache() {
        String json = CacheDiskUtils.getInstance().getString(DYNAMIC_LIST_CACHE);
        if (!StringUtils.isKong(json)) {
            DynamicListResult result = new Gson().fromJson(json, DynamicListResult.class);
            if (result.code == 0) {
                List<DynamicBean> list = result.data.list;
                mAdapter.mDynamicBeans.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Disk-cache key. Only a successful state 0 or 1 response writes it, so it always holds a
     * first page.
     */
    public static final String DYNAMIC_LIST_CACHE = "DYNAMIC_LIST_CACHE";

    /**
     * state: 0 首次加载, 1 下拉刷新, 2 加载更多
     */
    private void UpdateList(final int state, DynamicFilterActivity.ShiYouTiaoJian tiaojian) {
        // When the adapter reports the end, a load-more only marks the list as having no more data
        // and sends no request. States 0 and 1 always fetch.
        if (mAdapter.isEnd() && state == 2) {
            mXRecyclerView.setNoMore(true);
        }
        else {
            // Only non-empty filter values are sent; the city id goes out as "rid".
            Map<String, String> map = new HashMap<String, String>(10);
            if (!StringUtils.isKong(tiaojian.age)) {
                map.put("age", tiaojian.age);
            }
            if (!StringUtils.isKong(tiaojian.sex)) {
                map.put("sex", tiaojian.sex);
            }
            if (!StringUtils.isKong(tiaojian.cityId)) {
                map.put("rid", tiaojian.cityId);
            }
            if (!StringUtils.isKong(tiaojian.schoolid)) {
                map.put("school_id", tiaojian.schoolid);
            }
            map.put("type", "0");
            map.put("pageSize", "10");
            // The page number comes from the current item count. First load and refresh start from
            // 0, which gives page 1. A load-more with 20 items gives 20 / 10 + 1 = 3, and with 25
            // items integer division also gives 3.
            int startIndex = 0;
            if (state == 2)
                startIndex = mAdapter.getItemCount();
            int pageSize = Integer.parseInt(map.get("pageSize"));
            map.put("page", String.valueOf((startIndex / pageSize) + 1));
            // The listener and error listener below run on the main thread once Volley has a
            // result, and they capture state to tell the three cases apart.
            mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.roomapp.example/app6.5/index.php/wechatapp/dynamic/dynamicList",
                    map, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    LogUtils.v(response.toString());
                    try {
                        String json = response.toString();
                        DynamicListResult result = new Gson().fromJson(json, DynamicListResult.class);
                        // A non-zero code changes nothing in the list; the finally block still
                        // stops the indicators.
                        if (result.code == 0) {
                            List<DynamicBean> list = result.data.list;
                            // First load and refresh replace the list and save the raw response
                            // for initCache; load-more only appends and leaves the cache alone.
                            if (state != 2) {
                                mAdapter.clear();
                                CacheDiskUtils.getInstance().put(DYNAMIC_LIST_CACHE, json);
                            }
                            mAdapter.mDynamicBeans.addAll(list);
                            mAdapter.notifyDataSetChanged();
                            // The empty panel is only chosen for state 0 or 1. An empty load-more
                            // page keeps the list visible.
                            if (state != 2 && mAdapter.getItemCount() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                mXRecyclerView.setVisibility(View.GONE);
                                noData();
                            } else {
                                llNoData.setVisibility(View.GONE);
                                mXRecyclerView.setVisibility(View.VISIBLE);
                            }
                            // 发送没有最新日志提示事件
                            mEventBus.post(new DiaryNewDataEvent(false));
                            // A non-empty first page or refresh also fetches recommendations and
                            // hot topics. The results go into the adapter's mRecomendBeans and
                            // mTopicBeans and show up on the next redraw.
                            if (state != 2 && mAdapter.getItemCount() > 0) {
                                Map<String, String> map = new HashMap<String, String>(10);
                                if (!StringUtils.isKong(recommend_cityId)) {
                                    map.put("rid", recommend_cityId);
                                }
                                if (!StringUtils.isKong(recommend_schoolId)) {
                                    map.put("school_id", recommend_schoolId);
                                }
                                // Uses the recommend_ copies of city and school, which are kept
                                // equal to the filter by initView and DynamicFilterEvent.
                                mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.roomapp.example/app6.5/index.php/wechatapp/Dynamic/friendRecommend",
                                        map, new Response.Listener<JSONObject>() {

                                    @Override
                                    public void onResponse(JSONObject response) {
                                        try {
                                            RecomendListResult result = new Gson()
                                                    .fromJson(response.toString(), RecomendListResult.class);
                                            if (result.code == 0) {
                                                mAdapter.mRecomendBeans = result.data;
                                                mAdapter.notifyDataSetChanged();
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
                                // Hot topics take no parameters. A parse failure or network error
                                // leaves the previous mTopicBeans in place.
                                mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.roomapp.example/app6.5/index.php/topic/hotTopicList", null, new Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        LogUtils.v(response.toString());
                                        try {
                                            TopicResult result = new Gson()
                                                    .fromJson(response.toString(), TopicResult.class);
                                            if (result.code == 0) {
                                                mAdapter.mTopicBeans = result.data;
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        } catch (Exception e) {
                                        }

                                    }

                                }, new Response.ErrorListener() {

                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                    }
                                }));
                            }


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Runs after a parse error or non-zero code too, so the dialog always
                        // closes and the pull or load indicator always stops.
                        cancelDialog();
                        // After onDestroyView, ButterKnife's unbind sets bound views to null. This
                        // check skips the list updates when a response arrives after the view is
                        // gone.
                        if (mXRecyclerView != null)
                        switch (state) {
                            case 0:
                                // State 0 has no pull indicator to stop and only updates the
                                // no-more flag from the adapter.
                                mXRecyclerView.setNoMore(mAdapter.isEnd());
                                break;
                            case 1:
                                mXRecyclerView.refreshComplete();
                                mXRecyclerView.setNoMore(mAdapter.isEnd());
                                break;
                            case 2:
                                // For load-more, an exhausted adapter switches the footer to its
                                // no-more state instead of just stopping the spinner.
                                if (mAdapter.isEnd()) {
                                    mXRecyclerView.setNoMore(true);
                                } else {
                                    mXRecyclerView.loadMoreComplete();
                                }
                                break;
                        }
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Same guard as in the success path, for errors that arrive after the view was
                    // destroyed.
                    if (mXRecyclerView == null) {
                        cancelDialog();
                        return;
                    }
                    // A failed request leaves the list contents untouched; only the dialog and the
                    // matching indicator are cleared. Load-more does not close the dialog.
                    switch (state) {
                        case 0:
                            cancelDialog();
                            break;
                        case 1:
                            cancelDialog();
                            mXRecyclerView.refreshComplete();
                            break;
                        case 2:
                            mXRecyclerView.loadMoreComplete();
                            break;
                    }
                }
            }));
        }
    }

    /**
     * Lets the base class start a load with a state flag of 0, 1 or 2, using the current filter.
     */
    @Override
    public void firstRequest(int requestFlag) {
        UpdateList(requestFlag, mTiaoJian);
    }


    @Override
    public void onClick(View v) {
        // Both copies of the message tip open the moments message list through mApp.toLoginView.
        // Nothing happens unless mApp reports a login, and only the header copy is hidden
        // afterwards.
        if (v == message_item || v == messageItem2) {
            if (mApp.isLogin()) {
                Intent i_message = new Intent(mActivity, MomentsMessageListActivity.class);
                mApp.toLoginView(mActivity, i_message);
                message_item.setVisibility(View.GONE);
            }

        } else if (v == inviteAd){
            // Opens the Weex page "inviteForCash" with an empty parameter map.
            Map<String, String> map= new HashMap<>();
            WXPageActivity.openPage(mActivity, "inviteForCash", map);
        }
    }

    /**
     * Handles bus events on the main thread. The instanceof chain means only the first matching
     * branch runs for each event.
     */
    @Override
    public void onEventMainThread(IEvent event) {
        if (event instanceof DynamicFilterEvent) {
            // Takes the new filter and its recommendation ids, puts the list back in view and
            // hides the empty panel. It then asks the list to refresh, which reloads page 1
            // through the loading listener with the new mTiaoJian.
            mTiaoJian = ((DynamicFilterEvent) event).tiaoJian;
            recommend_cityId = mTiaoJian.cityId;
            recommend_schoolId = mTiaoJian.schoolid;
            if (mXRecyclerView.getVisibility() == View.GONE) {
                mXRecyclerView.setVisibility(View.VISIBLE);
            }
            llNoData.setVisibility(View.GONE);
            mXRecyclerView.refresh();
        } else if (event instanceof DiaryLikeEvent) {
            // Marks the first item whose diary_id matches as liked and adds one to its count.
            // Entries that are not DynamicBean are skipped, and the loop stops at the first match,
            // so duplicate ids are counted once.
            DiaryLikeEvent event2 = (DiaryLikeEvent) event;
            for (Object obj : mAdapter.mDynamicBeans) {
                if (obj instanceof DynamicBean) {
                    DynamicBean bean = (DynamicBean) obj;
                    if (StringUtils.isEquals(bean.diary_id, event2.id)) {
                        bean.curr_thumbup = 1;
                        bean.thumbup_num++;
                        mAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        } else if (event instanceof FindRoommateLikeEvent) {
            // Same in-place like update, matched on cust_roommate_id.
            FindRoommateLikeEvent event2 = (FindRoommateLikeEvent) event;
            for (Object obj : mAdapter.mDynamicBeans) {
                if (obj instanceof DynamicBean) {
                    DynamicBean bean = (DynamicBean) obj;
                    if (StringUtils.isEquals(bean.cust_roommate_id, event2.id)) {
                        bean.curr_thumbup = 1;
                        bean.thumbup_num++;
                        mAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        } else if (event instanceof NestLikeEvent) {
            // Same in-place like update, matched on nest_id.
            NestLikeEvent event2 = (NestLikeEvent) event;
            for (Object obj : mAdapter.mDynamicBeans) {
                if (obj instanceof DynamicBean) {
                    DynamicBean bean = (DynamicBean) obj;
                    if (StringUtils.isEquals(bean.nest_id, event2.id)) {
                        bean.curr_thumbup = 1;
                        bean.thumbup_num++;
                        mAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        } else if (event instanceof DiaryListUpdateEvent || event instanceof NestListUpdateEvent) {
            // Shows the dialog and refreshes; UpdateList's finally block closes the dialog again.
            showDialog();
            mXRecyclerView.refresh();
        } else if (event instanceof LoginSuccessEvent) {
            // Re-posts UpdateMessage so that login and onResume share one path for refreshing the
            // tip.
            mEventBus.post(new UpdateMessage());
        } else if (event instanceof UpdateMessage) {
            // Queries the unread count with an empty parameter map; when not logged in, both tips
            // are hidden instead.
            if (mApp.isLogin()) {
                Map<String, String> map = new HashMap<>(10);
                mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.roomapp.example/app6.5/index.php/wechatapp/UnreadMessage/messageTip",
                        map, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        LogUtils.v(response.toString());
                        try {
                            DynamicMessageTipResult result = new Gson()
                                    .fromJson(response.toString(), DynamicMessageTipResult.class);
                            // Shows both tips only for code 0 with a non-empty msg_num; every
                            // other response clears the stored count and hides them.
                            if (result.code == 0 && result.data != null && !StringUtils.isKong(result.data.msg_num)) {
                                message_item.setVisibility(View.VISIBLE);
                                messageItem2.setVisibility(View.VISIBLE);
                                // A missing avatar URL falls back to a fixed default image for
                                // both copies.
                                if (!StringUtils.isKong(result.data.profileimgurl)) {
                                    message_pic.setImageURI(result.data.profileimgurl, 0);
                                    message_pic.setVisibility(View.VISIBLE);
                                    messagePic2.setImageURI(result.data.profileimgurl, 0);
                                    messagePic2.setVisibility(View.VISIBLE);
                                } else {
                                    // 默认头像
                                    message_pic.setImageURI("http://pic.roomapp.example/geren/default_photo.png", 0);
                                    message_pic.setVisibility(View.VISIBLE);
                                    messagePic2.setImageURI("http://pic.roomapp.example/geren/default_photo.png", 0);
                                    messagePic2.setVisibility(View.VISIBLE);
                                }
                                // Counts above 99 are capped in the text. For example, msg_num
                                // "150" shows "99+" and "7" shows "7". A non-numeric msg_num
                                // throws here, and the catch below hides both tips.
                                Integer num = Integer.parseInt(result.data.msg_num);
                                message_txt.setText(getString(R.string.message_num, num > 99 ? "99+" : result.data.msg_num));
                                messageTxt2.setText(getString(R.string.message_num, num > 99 ? "99+" : result.data.msg_num));
                                // The count is saved under "mOtherNum" before
                                // MainActivity.Tab3MessageEvent is posted.
                                SPUtils.getInstance().put("mOtherNum", Integer.parseInt(result.data.msg_num));
                                mEventBus.post(new MainActivity.Tab3MessageEvent());
                            } else {
                                // Any non-success result resets the saved count to 0 and still
                                // posts the tab event.
                                SPUtils.getInstance().put("mOtherNum", 0);
                                mEventBus.post(new MainActivity.Tab3MessageEvent());
                                message_item.setVisibility(View.GONE);
                                messageItem2.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            message_item.setVisibility(View.GONE);
                            messageItem2.setVisibility(View.GONE);
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }));
            } else {
                message_item.setVisibility(View.GONE);
                messageItem2.setVisibility(View.GONE);
            }
        } else if (event instanceof UpdataDynamicEvent) {
            // Scrolls to the top first, so the refresh happens at the top of the list.
            mXRecyclerView.scrollToPosition(0);
            mXRecyclerView.refresh();
        } else if (event instanceof LogoutEvent) {
            message_item.setVisibility(View.GONE);
            messageItem2.setVisibility(View.GONE);
        } else if (event instanceof ShareInforEvent) {
            // Only stores the share target; no request is sent until a ShareTypeEvent arrives.
            ShareInforEvent mShareInforEvent = (ShareInforEvent) event;
            shareId = mShareInforEvent.shareId;
            shareType = mShareInforEvent.shareType;
            itemPosition = mShareInforEvent.itemPosition;
        } else if (event instanceof ShareTypeEvent) {
            ShareTypeEvent shareTypeEvent = (ShareTypeEvent) event;
            // Sends the share record for the target stored by the last ShareInforEvent.
            shareDeviceType = shareTypeEvent.shareDeviceType;
            shareItem(shareDeviceType);
        } else if (event instanceof AddShareNumEvent) {
            // For each item, the id is checked against cust_roommate_id, then diary_id, then
            // nest_id. The first hit gets one more share, and the list is then refreshed from the
            // server anyway.
            AddShareNumEvent event2 = (AddShareNumEvent) event;
            for (Object obj : mAdapter.mDynamicBeans) {
                if (obj instanceof DynamicBean) {
                    DynamicBean bean = (DynamicBean) obj;
                    if (StringUtils.isEquals(bean.cust_roommate_id, event2.id)) {
                        bean.share_num++;
                        mAdapter.notifyDataSetChanged();
                        break;
                    } else if (StringUtils.isEquals(bean.diary_id, event2.id)) {
                        bean.share_num++;
                        mAdapter.notifyDataSetChanged();
                        break;
                    } else if (StringUtils.isEquals(bean.nest_id, event2.id)) {
                        bean.share_num++;
                        mAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
            showDialog();
            mXRecyclerView.refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, which sets the bound views to null for responses that
        // arrive late.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the unread-message tip each time the fragment resumes, through the
        // UpdateMessage branch of onEventMainThread.
        mEventBus.post(new UpdateMessage());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
    /**
     * 请求无数据
     */
    private void noData() {
        // Fills the empty-state panel with friend recommendations and two hot topics; it is called
        // only when a first load or refresh returns no items.
        Map<String, String> map = new HashMap<>(10);
        if (!StringUtils.isKong(recommend_cityId)) {
            map.put("rid", recommend_cityId);
        }
        if (!StringUtils.isKong(recommend_schoolId)) {
            map.put("school_id", recommend_schoolId);
        }
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.roomapp.example/app6.5/index.php/wechatapp/Dynamic/friendRecommend",
                map, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    LogUtils.v(response.toString());
                    RecomendListResult result = new Gson()
                            .fromJson(response.toString(), RecomendListResult.class);
                    // A non-empty list goes into a horizontal RecommdFriendListAdapter; an empty
                    // or null list hides the whole recommendation block.
                    if (result.code == 0) {
                        List<RecomendListResult.DataBean> recomendBeans = result.data;
                        if (recomendBeans != null && recomendBeans.size() > 0) {
                            RecommdFriendListAdapter adapter = new RecommdFriendListAdapter(
                                    mActivity, recomendBeans, 4);
                            LinearLayoutManager manager = new LinearLayoutManager(mActivity);
                            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            // Removing the decoration before adding it keeps repeated empty
                            // results from stacking the same divider.
                            recommendList.removeItemDecoration(decoration);
                            recommendList.addItemDecoration(decoration);
                            recommendList.setLayoutManager(manager);
                            recommendList.setHasFixedSize(true);
                            recommendList.setAdapter(adapter);
                            // The "more" link opens RecommendActivity with flag 1.
                            recommendMore.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mActivity, RecommendActivity.class);
                                    intent.putExtra("flag", 1);
                                    mActivity.startActivity(intent);
                                }
                            });
                        } else {
                            recommendItem.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // showData(1) and cancelDialog run after parse errors and non-zero codes too,
                    // but not after a network error, which skips this listener.
                    showData(1);
                    cancelDialog();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }));
        // Second request, independent of the first, that fills the two topic slots of the empty
        // panel.
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.roomapp.example/app6.5/index.php/topic/hotTopicList", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                try {
                    TopicResult result = new Gson()
                            .fromJson(response.toString(), TopicResult.class);
                    if (result.code == 0) {
                        // Kept final because the two click listeners below read it when tapped.
                        final List<TopicBean> mTopicBeans = result.data;
                        // 需要两个话题才能填满两个位置
                        if (mTopicBeans != null && mTopicBeans.size() >= 2) {
                            llHotTopic.setVisibility(View.VISIBLE);
                            llHotTopic.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
                            // Only the first two topics are shown; the rest are ignored.
                            tvTopic1.setText(mTopicBeans.get(0).topic_content);
                            tvTopic2.setText(mTopicBeans.get(1).topic_content);
                            tvTopic1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mActivity, TopicListActivity.class);
                                    // Each slot opens TopicListActivity with that topic's text as
                                    // the "object" extra.
                                    intent.putExtra("object", mTopicBeans.get(0).topic_content);
                                    mActivity.startActivity(intent);
                                }
                            });
                            tvTopic2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mActivity, TopicListActivity.class);
                                    intent.putExtra("object", mTopicBeans.get(1).topic_content);
                                    mActivity.startActivity(intent);
                                }
                            });
                        } else {
                            // A null list or one with fewer than two topics hides the topic row.
                            llHotTopic.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                }

            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }));
    }
    /**
     * Bus signal that triggers the message-tip refresh; this fragment reads nothing from it.
     */
    public static class UpdateMessage implements IEvent {
        public int num = 0;
    }

    private void shareItem(String shareDeviceType) {
        // shareType "2" sends shareId as diaryId, "3" as nestId and "4" as custRoommateId. For
        // example, type "3" with id "42" sends nestId=42 and shareType=3. An empty shareType sends
        // only shareDeviceType.
        Map<String, String> map = new HashMap<>(10);
        if (!StringUtils.isKong(shareType)) {
            if (shareType.equals("2")) {
                map.put("diaryId", shareId);
            } else if (shareType.equals("3")) {
                map.put("nestId", shareId);
            } else if (shareType.equals("4")) {
                map.put("custRoommateId", shareId);
            }
            map.put("shareType", shareType);
        }
        map.put("shareDeviceType", shareDeviceType);
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.roomapp.example/app6.5/index.php/wechatapp/Dynamic/shareRecord",
                map, response -> {
            LogUtils.v(response.toString());
            try {
                NoDataResult result = new Gson().fromJson(response.toString(), NoDataResult.class);
                if (result.code == 0) {
                    // A successful record adds one share to the item at itemPosition, the position
                    // stored from ShareInforEvent.
                    mAdapter.mDynamicBeans.get(itemPosition).share_num++;
                    mAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }));
    }

}

/*
 * Shows a list of groups in an XRecyclerView under a header: the user's own groups when logged in,
 * otherwise popular groups. On view creation, initView builds the header and picks an adapter by
 * login state. initOldData then fills that adapter from a disk-cached JSON response before
 * selectRefershWhich sends a network request, whose successful result replaces the list and
 * overwrites the cache. When the user's own list comes back empty, a popular-groups adapter is
 * swapped in and that list is requested instead. Bus events for refresh, login, logout and group
 * updates swap the adapter or scroll to the top, then rerun the same reload path.
 */
package com.braredex.norbeza.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.braredex.norbeza.BaseFragment;
import com.braredex.norbeza.R;
import com.braredex.norbeza.activitys.GroupClassifyActivity;
import com.braredex.norbeza.adapters.HotGroupsAdapter;
import com.braredex.norbeza.events.DiaryNewDataEvent;
import com.braredex.norbeza.events.GroupsFreshEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.LoginSuccessEvent;
import com.braredex.norbeza.events.LogoutEvent;
import com.braredex.norbeza.events.UpdataGroupsEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.GroupsListResult;
import com.braredex.norbeza.model.HotGroupListResult;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.MyScrollView;
import com.braredex.norbeza.views.RecycleViewDivider;

/**
 * The click and scroll-stop callbacks it implements have empty bodies; loading is driven by view
 * creation and by onEventMainThread.
 */
public class GroupFragment extends BaseFragment implements View.OnClickListener, MyScrollView.StopCall {

    private Unbinder unbinder;
    private View rootView;
    @BindView(R.id.mRecyclerView)
    XRecyclerView mXRecyclerView;
    /**
     * Logged-out adapter, created with flag false; it is also attached as the fallback when a
     * logged-in user has no groups.
     */
    private HotGroupsAdapter mHotGroupsAdapter;
    /**
     * Logged-in adapter, created with flag true; only one of the two adapters is attached to the
     * recycler at a time.
     */
    private HotGroupsAdapter mGroupAdapter;
    /**
     * Heading inside the header view, switched between the my-group and hot-group strings whenever
     * the data source changes.
     */
    private TextView gtitle;
    // 我的群组返回值
    private GroupsListResult mGroupsListResult;
    // 热门群组返回值
    private HotGroupListResult mHotGroupListResult;
    // 群组缓存键
    private static final String CACHE_MYGROUP_TAG = "myGroupCache";
    /**
     * Disk cache keys; each holds a raw JSON response string, written only when the response code
     * is 0.
     */
    private static final String CACHE_HOT_TAG = "hotGroupCache";

    public static GroupFragment newInstance() {
        return new GroupFragment();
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout parameters of the inflated root element are not applied.
        rootView = inflater.inflate(R.layout.group_fragment,null);
        // Binding must come before initView, which uses mXRecyclerView; the Unbinder is kept so
        // onDestroyView can release the binding.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void firstRequest(int requestType) {

    }

    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setLayoutManager(layoutManager);
        mXRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL));
        // Pull refresh is off, but the request callbacks still call refreshComplete to end any
        // loading state the recycler shows.
        mXRecyclerView.setPullRefreshEnabled(false);

        // Inflated against the recycler for layout params but not attached, because addHeaderView
        // adds it below.
        View headView = mInflater.inflate(R.layout.item_view_group_type, mXRecyclerView, false);
        TextView title = (TextView) headView.findViewById(R.id.title);
        TextView more = (TextView) headView.findViewById(R.id.more);
        gtitle = (TextView) headView.findViewById(R.id.gtitle);
        title.setText(getString(R.string.group_describe_str));
        more.setText(getString(R.string.group_find_more_str));
        // Logs a statistics event, then hands an intent for GroupClassifyActivity with extra
        // "object" = 0 to mApp.toLoginView instead of starting it directly.
        more.setOnClickListener(v->{
            StatisticsManager.onEvent(mActivity, "roommates_group_find");
            Intent intent = new Intent(mActivity, GroupClassifyActivity.class);
            intent.putExtra("object",0);
            mApp.toLoginView(mActivity, intent);
        });
        gtitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        if (mApp.isLogin()) {
            gtitle.setText(getString(R.string.my_group_str));
        } else {
            gtitle.setText(getString(R.string.hot_group_str));
        }
        mXRecyclerView.addHeaderView(headView);
        // 判断加载热门(未登录)还是我的群组(已登录)
        if (mApp.isLogin()) {
            mGroupAdapter = new HotGroupsAdapter(mActivity, true);
            mXRecyclerView.setAdapter(mGroupAdapter);
        } else {
            mHotGroupsAdapter = new HotGroupsAdapter(mActivity, false);
            mXRecyclerView.setAdapter(mHotGroupsAdapter);
        }
        initOldData();
    }

    /**
     * 初始化旧数据
     */
    private void initOldData() {
        // Cached JSON for the current login state is shown first; whatever happens here,
        // selectRefershWhich runs afterwards to fetch fresh data.
        if (mApp.isLogin()) {
            String myGroup = CacheDiskUtils.getInstance().getString(CACHE_MYGROUP_TAG);
            // When StringUtils.isKong returns true for the cached string, the adapter is left as
            // it was.
            if (!StringUtils.isKong(myGroup)) {
                try {
                    mGroupsListResult = new Gson().fromJson(myGroup, GroupsListResult.class);
                    // Code 0 counts as success here, as in both network handlers.
                    if (mGroupsListResult.code == 0) {
                        mGroupAdapter.clear();
                        // clear() runs first, so a successful result with a null or empty list
                        // leaves the recycler empty.
                        if (mGroupsListResult.data != null && mGroupsListResult.data.addedGroupList != null && mGroupsListResult.data.addedGroupList.size() > 0)
                            mGroupAdapter.hotGroupList.addAll(mGroupsListResult.data.addedGroupList);
                        mXRecyclerView.refreshComplete();
                        mGroupAdapter.notifyDataSetChanged();
                    } else {
                        mXRecyclerView.refreshComplete();
                        ToastUtils.showShort(mHotGroupListResult.message);
                    }
                } catch (Exception e) {
                    // A cached string that fails to parse is ignored; only the refresh state is
                    // ended, and the finally block closes any dialog.
                    mXRecyclerView.refreshComplete();
                } finally {
                    // 去掉加载动画
                    cancelDialog();
                }
            }
        } else {
            String hotGroup = CacheDiskUtils.getInstance().getString(CACHE_HOT_TAG);
            if (!StringUtils.isKong(hotGroup)) {
                try {
                    mHotGroupListResult = new Gson().fromJson(hotGroup, HotGroupListResult.class);
                    if (mHotGroupListResult.code == 0) {
                        mHotGroupsAdapter.clear();
                        if (mHotGroupListResult.data != null && mHotGroupListResult.data.hotGroupList != null && mHotGroupListResult.data.hotGroupList.size() > 0)
                            mHotGroupsAdapter.hotGroupList.addAll(mHotGroupListResult.data.hotGroupList);
                        mXRecyclerView.refreshComplete();
                        mHotGroupsAdapter.notifyDataSetChanged();
                    } else {
                        mXRecyclerView.refreshComplete();
                        ToastUtils.showShort(mHotGroupListResult.message);
                    }
                } catch (Exception e) {
                } finally {
                    // This branch ends the refresh state in finally, so it runs on every path,
                    // including a parse exception; unlike the logged-in branch, it does not call
                    // cancelDialog.
                    mXRecyclerView.refreshComplete();
                }
            }
        }
        // 根据是否登录,来选择刷新哪个数据
        selectRefershWhich();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 根据是否登录选择刷新我的群组还是热门群组
     */
    private void selectRefershWhich() {
        // Called from initOldData and from every handled bus event, so this is the one entry point
        // for network reloads.
        if (mApp.isLogin()) {
            gtitle.setText(getString(R.string.my_group_str));
            reloadMygroup();
        } else {
            gtitle.setText(getString(R.string.hot_group_str));
            reloadHotGroup();
        }
    }

    /**
     * 刷新热门群组数据
     */
    private void reloadHotGroup() {
        // Both the response and error callbacks call cancelDialog and end the refresh state, so a
        // dialog opened for GroupsFreshEvent is closed either way.
        mApp.addToRequestQueue(
                new MyJsonObjectRequest("https://api.rooms.example/app6.5/index.php/wechatapp/group/hotGroup", null,
                        response -> {
                    try {
                        LogUtils.v(response.toString());
                        mHotGroupListResult = new Gson().fromJson(response.toString(), HotGroupListResult.class);
                        if (mHotGroupListResult.code == 0) {
                            // The raw response is cached only on success, in the same form
                            // initOldData parses back later.
                            CacheDiskUtils.getInstance().put(CACHE_HOT_TAG, response.toString());
                            mHotGroupsAdapter.clear();
                            if (mHotGroupListResult.data != null && mHotGroupListResult.data.hotGroupList != null && mHotGroupListResult.data.hotGroupList.size() > 0)
                                mHotGroupsAdapter.hotGroupList.addAll(mHotGroupListResult.data.hotGroupList);
                            mXRecyclerView.refreshComplete();
                            mHotGroupsAdapter.notifyDataSetChanged();
                            // Posts DiaryNewDataEvent(false) on the bus after each successful
                            // hot-group load.
                            mEventBus.post(new DiaryNewDataEvent(false));
                        } else {
                            mXRecyclerView.refreshComplete();
                            ToastUtils.showShort(mHotGroupListResult.message);
                        }
                    } catch (Exception e) {
                        // The field can be null if the response arrives after onDestroyView has
                        // unbound the view.
                        if (mXRecyclerView != null)
                            mXRecyclerView.refreshComplete();
                    }finally {
                        cancelDialog();
                    }
                }, error -> {
                    cancelDialog();
                    if (mXRecyclerView != null)
                        mXRecyclerView.refreshComplete();
                }));
    }

    /**
     * 刷新我的群组数据
     */
    private void reloadMygroup() {
        mApp.addToRequestQueue(
                new MyJsonObjectRequest("https://api.rooms.example/app6.5/index.php/wechatapp/group/myGroup", null,
                        response -> {
                            LogUtils.v(response.toString());
            try {
                mGroupsListResult = new Gson().fromJson(response.toString(), GroupsListResult.class);
                if (mGroupsListResult.code == 0) {
                    // Stored only on code 0, so a failed response never replaces the last good
                    // cached list.
                    CacheDiskUtils.getInstance().put(CACHE_MYGROUP_TAG, response.toString());
                    mGroupAdapter.clear();
                    // Re-attaching mGroupAdapter undoes an earlier fallback to the hot-group
                    // adapter when the user later has groups again.
                    if (mGroupsListResult.data != null && mGroupsListResult.data.addedGroupList != null && mGroupsListResult.data.addedGroupList.size() > 0) {
                        mGroupAdapter.hotGroupList.addAll(mGroupsListResult.data.addedGroupList);
                        mXRecyclerView.setAdapter(mGroupAdapter);
                    } else { // 如果我的群组无数据,则改为加载热门群组数据
                        // reloadHotGroup writes into the mHotGroupsAdapter field, so the new
                        // adapter must be assigned and attached before it is called. For example,
                        // an addedGroupList of size 0 leaves mGroupAdapter cleared and shows
                        // popular groups under the hot-group title.
                        mHotGroupsAdapter = new HotGroupsAdapter(mActivity, false);
                        mXRecyclerView.setAdapter(mHotGroupsAdapter);
                        reloadHotGroup();
                        gtitle.setText(getString(R.string.hot_group_str));
                    }
                    // Runs for both branches above, after any fallback request has already been
                    // queued.
                    mXRecyclerView.refreshComplete();
                    mGroupAdapter.notifyDataSetChanged();
                    // The event is posted even when the list was empty and the fallback request
                    // was started.
                    mEventBus.post(new DiaryNewDataEvent(false));
                } else {
                    mXRecyclerView.refreshComplete();
                    ToastUtils.showShort(mHotGroupListResult.message);
                }
            } catch (Exception e) {
                // Guards against a response arriving after the binding has set the recycler to
                // null.
                if (mXRecyclerView != null)
                    mXRecyclerView.refreshComplete();
            }finally {
                cancelDialog();
            }
        }, error -> {
                    cancelDialog();
            if (mXRecyclerView != null)
                mXRecyclerView.refreshComplete();
        }));
    }

    @Override
    public void onEventMainThread(IEvent event) {
        // The dialog opened here is closed by cancelDialog in the request callbacks.
        if (event instanceof GroupsFreshEvent) {
            showDialog();
            selectRefershWhich();
        } else if (event instanceof LoginSuccessEvent) {
            // A fresh logged-in adapter replaces whatever was attached, so items from the
            // logged-out list are not shown before the reload.
            mGroupAdapter = new HotGroupsAdapter(mActivity, true);
            mXRecyclerView.setAdapter(mGroupAdapter);
            selectRefershWhich();
        } else if (event instanceof LogoutEvent) {
            // Swaps in an empty logged-out adapter before selectRefershWhich requests the popular
            // list.
            mHotGroupsAdapter = new HotGroupsAdapter(mActivity, false);
            mXRecyclerView.setAdapter(mHotGroupsAdapter);
            selectRefershWhich();
        } else if (event instanceof UpdataGroupsEvent) {
            // Scrolls to the top before reloading, so the refreshed list is shown from its first
            // item.
            mXRecyclerView.scrollToPosition(0);
            selectRefershWhich();
        }
    }


    @Override
    public void stopSlide(boolean isStop) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets mXRecyclerView to null, which is why the request callbacks check it
        // before use.
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

}

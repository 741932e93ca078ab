/*
 * Shows a pull-to-refresh, load-more list of groups fetched from the groupList endpoint with type
 * 3, keeping the last successful response in a disk cache. initView wires the recycler and creates
 * the adapter, then shows cached data through initOldData before refersh requests page 1.
 * onLoadMore appends later pages, and the page number comes from the size of the adapter's
 * unjoinedList. Both network paths parse with Gson into GroupsListResult and cache the raw JSON
 * when code is 0. They set the adapter's isEnd flag when fewer than pageNum items arrive. A
 * GroupsFreshEvent reloads page 1.
 */
package com.braredex.norbeza.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.braredex.norbeza.BaseFragment;
import com.braredex.norbeza.R;
import com.braredex.norbeza.adapters.GroupTypeAdaper;
import com.braredex.norbeza.events.GroupsFreshEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.GroupsListResult;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.RecycleViewDivider;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Description:公寓型群组
 */

public class ApartmentGroupFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Disk-cache key that initOldData reads on start. Both request paths overwrite it, so after a
     * load-more it holds only that last page's JSON.
     */
    private static final String CACHE_TAG = "mGroupCache_apartmentGroup";
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    private View rootView;
    private Unbinder unbinder;
    private GroupsListResult mGroupsListResult;
    private GroupTypeAdaper mGroupTypeAdaper;
    /**
     * Items per page, sent as pageSize; it is also used to compute the next page and to detect the
     * last one.
     */
    private int pageNum = 10;

    public static ApartmentGroupFragment newInstance() {
        return new ApartmentGroupFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before initView runs, because initView uses mRecyclerView straight
        // away.
        rootView = inflater.inflate(R.layout.fragment_type_group, null);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void firstRequest(int requestTag) {

    }

    @Override
    public void onClick(View view) {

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
     * The adapter is created before initOldData and refersh fill it. The loading listener only
     * reads mGroupTypeAdaper when a callback fires, so the listener can be registered before the
     * adapter exists.
     */
    private void initView() {
        LinearLayoutManager mMgr = new LinearLayoutManager(getActivity().getApplicationContext());
        mMgr.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mMgr);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL));

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refersh();
            }

            @Override
            public void onLoadMore() {
                // Once a response has flagged the end, load-more stops at once without sending a
                // request.
                if (mGroupTypeAdaper.isEnd) {
                    mRecyclerView.setNoMore(true);
                    return;
                }
                Map<String, String> map = new HashMap<>(10);
                map.put("type", "3");
                map.put("pageSize", String.valueOf(pageNum));
                // Integer division gives the next page: with pageNum 10, 20 loaded items give
                // 20/10+1 = 3, and 15 items give 2.
                int page = mGroupTypeAdaper.unjoinedList.size() / pageNum + 1;
                map.put("page", String.valueOf(page));

                mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.rental.example/v6.5/index.php/wechatapp/group/groupList", map, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // onDestroyView nulls mRecyclerView through unbind, so a late response
                            // returns here; the finally block still runs cancelDialog.
                            if (mRecyclerView == null) {
                                return;
                            }
                            LogUtils.v(response.toString());
                            mGroupsListResult = new Gson().fromJson(response.toString(), GroupsListResult.class);
                            if (mGroupsListResult.code == 0) {
                                // save local
                                CacheDiskUtils.getInstance().put(CACHE_TAG, response.toString());

                                if (mGroupsListResult.data != null) {
                                    if (mGroupsListResult.data.unAddGroupList != null && mGroupsListResult.data.unAddGroupList.size() > 0)
                                        mGroupTypeAdaper.unjoinedList.addAll(mGroupsListResult.data.unAddGroupList);
                                }
                                // Fewer items than a full page means the list is done. For
                                // example, 7 items set no-more, while 10 items only complete this
                                // load so another can follow.
                                mGroupTypeAdaper.isEnd = mGroupsListResult.data.unAddGroupList.size() < pageNum ? true : false;
                                if (mGroupTypeAdaper.isEnd) {
                                    mRecyclerView.setNoMore(true);
                                } else {
                                    mRecyclerView.loadMoreComplete();
                                }
                                // The adapter is notified only after the new items are appended.
                                mGroupTypeAdaper.notifyDataSetChanged();
                            } else {
                                mRecyclerView.loadMoreComplete();
                            }

                        } catch (Exception e) {
                            // Any parse or data error still ends the load-more, so the footer
                            // stops loading.
                            mRecyclerView.loadMoreComplete();
                        } finally {
                            // Runs on every outcome, including the early return above.
                            cancelDialog();
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        cancelDialog();
                        // The view may already be gone when the error arrives, hence the null
                        // check.
                        if (mRecyclerView != null) {
                            mRecyclerView.loadMoreComplete();
                        }
                    }

                }));
            }
        });
        mGroupTypeAdaper = new GroupTypeAdaper(mActivity, mRecyclerView);
        mRecyclerView.setAdapter(mGroupTypeAdaper);
        // load old data
        initOldData();
        refersh();
    }

    /**
     * Shows the cached list at once, before the network reply. Nothing happens when
     * StringUtils.isKong is true for the cached string. Parse errors are swallowed, and the
     * finally block always ends the refresh indicator.
     */
    private void initOldData() {
        String oldData = CacheDiskUtils.getInstance().getString(CACHE_TAG);
        if (!StringUtils.isKong(oldData)) {
            try {
                mGroupsListResult = new Gson().fromJson(oldData, GroupsListResult.class);
                if (mGroupsListResult.code == 0) {
                    mGroupTypeAdaper.clear();
                    if (mGroupsListResult.data != null) {
                        if (mGroupsListResult.data.unAddGroupList != null && mGroupsListResult.data.unAddGroupList.size() > 0)
                            mGroupTypeAdaper.unjoinedList.addAll(mGroupsListResult.data.unAddGroupList);
                    }
                    // Uses the literal 10, which equals pageNum's initial value; the two only
                    // agree while pageNum stays 10.
                    mGroupTypeAdaper.isEnd = mGroupsListResult.data.unAddGroupList.size() < 10 ? true : false;
                    if (mGroupTypeAdaper.isEnd) {
                        mRecyclerView.setNoMore(true);
                    }
                    mRecyclerView.refreshComplete();
                    mGroupTypeAdaper.notifyDataSetChanged();
                } else {
                    mRecyclerView.refreshComplete();
                    ToastUtils.showShort(mGroupsListResult.message);
                }
            } catch (Exception e) {

            } finally {
                mRecyclerView.refreshComplete();
            }
        }
    }

    /**
     * Reloads page 1. The adapter is cleared only on a code-0 reply, so a failed refresh keeps
     * whatever is shown, whether cached or earlier data.
     */
    private void refersh() {
        Map<String, String> map = new HashMap<>(10);
        map.put("type", "3");
        map.put("pageSize", String.valueOf(pageNum));
        map.put("page", "1");

        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.rental.example/v6.5/index.php/wechatapp/group/groupList", map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (mRecyclerView == null) {
                        return;
                    }
                    LogUtils.v(response.toString());
                    mGroupsListResult = new Gson().fromJson(response.toString(), GroupsListResult.class);
                    if (mGroupsListResult.code == 0) {
                        // save local
                        CacheDiskUtils.getInstance().put(CACHE_TAG, response.toString());

                        // Clearing before adding makes a refresh replace the list instead of
                        // appending to it.
                        mGroupTypeAdaper.clear();
                        if (mGroupsListResult.data != null) {
                            if (mGroupsListResult.data.unAddGroupList != null && mGroupsListResult.data.unAddGroupList.size() > 0)
                                mGroupTypeAdaper.unjoinedList.addAll(mGroupsListResult.data.unAddGroupList);
                        }
                        // A null data or list counts as the end. For example, 10 items with
                        // pageNum 10 leave load-more enabled, while 4 items end it.
                        mGroupTypeAdaper.isEnd = mGroupsListResult.data == null || mGroupsListResult.data.unAddGroupList == null
                                || mGroupsListResult.data.unAddGroupList.size() < pageNum;
                        if (mGroupTypeAdaper.isEnd) {
                            mRecyclerView.setNoMore(true);
                        }
                        mRecyclerView.refreshComplete();
                        mGroupTypeAdaper.notifyDataSetChanged();
                    } else {
                        // A non-zero code still ends the refresh, and the server's message is
                        // shown.
                        mRecyclerView.refreshComplete();
                        ToastUtils.showShort(mGroupsListResult.message);
                    }

                } catch (Exception e) {
                    // Any exception still ends the refresh indicator so it does not keep spinning.
                    mRecyclerView.refreshComplete();
                } finally {
                    cancelDialog();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                cancelDialog();
                if (mRecyclerView != null) {
                    mRecyclerView.refreshComplete();
                }
            }

        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mRecyclerView, which is why every response callback checks it for null
        // first.
        unbinder.unbind();
    }

    @Override
    public void onEventMainThread(IEvent event) {
        if (event instanceof GroupsFreshEvent){
            refersh();
        }
    }
}

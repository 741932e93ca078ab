/*
 * Shows a paged list of groups in an XRecyclerView, filled from a group-list request sent through
 * mApp's request queue. On creation it first fills the adapter from the last successful response
 * kept in a disk cache, then asks for page 1 again. Pull-to-refresh and a GroupsFreshEvent also
 * reload page 1, which clears the adapter and refills its unjoinedList. Load-more requests the
 * next page, based on the current list size, and appends it. Every response with code 0 overwrites
 * the same cache entry, and the adapter's isEnd flag decides whether more pages are requested.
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

public class SchoolGroupFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in onCreateView and released in onDestroyView; unbinding also nulls mRecyclerView.
     */
    private Unbinder unbinder;
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    /**
     * Overwritten by every parsed response, whether from cache, refresh or load-more.
     */
    private GroupsListResult mGroupsListResult;
    /**
     * Disk-cache key that the network callbacks write raw JSON to and initOldData reads back.
     */
    private static final String CACHE_TAG = "mGroupCache_schoolGroup";
    private GroupTypeAdaper mGroupTypeAdaper;
    /**
     * A page size, not a page number: it is sent as pageSize and is also the threshold below which
     * a reply counts as the last page.
     */
    private int pageNum = 10;
    private View rootView;

    public static SchoolGroupFragment newInstance() {

        return new SchoolGroupFragment();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With a null parent, the layout_ attributes on the inflated root are not applied.
        rootView = inflater.inflate(R.layout.fragment_type_group, null);
        // Must run before initView, which uses the bound mRecyclerView.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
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
     * The adapter must exist before initOldData and refersh run, because both write straight into
     * it; the loading listener reads it only when the user triggers it.
     */
    private void initView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);                           //设置布局管理器
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext,
                LinearLayoutManager.VERTICAL));
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refersh();

            }

            @Override
            public void onLoadMore() {
                // isEnd comes from the last response, so no request is sent once a short page has
                // arrived.
                if (mGroupTypeAdaper.isEnd) {
                    mRecyclerView.setNoMore(true);
                } else {
                    Map<String, String> map = new HashMap<>(10);
                    map.put("type", "2");
                    map.put("pageSize", String.valueOf(pageNum));
                    // Integer division gives the next page, e.g. 20 loaded items with pageNum 10
                    // gives 20/10+1 = 3.
                    map.put("page", String.valueOf(mGroupTypeAdaper.unjoinedList.size() / pageNum + 1));
                    mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.service.example/v6.5/index.php/wechatapp/group/groupList", map, new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // The view may already be unbound when the reply arrives; the
                                // finally block still runs cancelDialog.
                                if (mRecyclerView == null) {
                                    return;
                                }
                                LogUtils.v(response.toString());
                                mGroupsListResult = new Gson().fromJson(response.toString(), GroupsListResult.class);
                                if (mGroupsListResult.code == 0) {
                                    // This stores the current later page under the same key that
                                    // initOldData treats as the first page.
                                    CacheDiskUtils.getInstance().put(CACHE_TAG, response.toString());
                                    if (mGroupsListResult.data != null && mGroupsListResult.data.unAddGroupList != null && mGroupsListResult.data.unAddGroupList.size() > 0) {
                                        mGroupTypeAdaper.unjoinedList.addAll(mGroupsListResult.data.unAddGroupList);
                                    }
                                    // A reply shorter than a page ends paging, e.g. 7 items < 10
                                    // sets isEnd.
                                    mGroupTypeAdaper.isEnd = mGroupsListResult.data.unAddGroupList.size() < pageNum ? true : false;
                                    if (mGroupTypeAdaper.isEnd) {
                                        mRecyclerView.setNoMore(true);
                                    } else {
                                        mRecyclerView.loadMoreComplete();
                                    }
                                    mGroupTypeAdaper.notifyDataSetChanged();
                                } else {
                                    // A non-zero code only stops the footer spinner; no message is
                                    // shown here, unlike in refersh.
                                    mRecyclerView.loadMoreComplete();
                                }

                            } catch (Exception e) {
                                // Any parse or null-access failure still ends the load-more state
                                // so the list does not stay stuck loading.
                                mRecyclerView.loadMoreComplete();
                            } finally {
                                // Runs on every outcome, including the early return.
                                cancelDialog();
                            }
                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On a network error the list keeps what it had, and the spinner is
                            // stopped only if the view still exists.
                            cancelDialog();
                            if (mRecyclerView != null) {
                                mRecyclerView.loadMoreComplete();
                            }
                        }
                    }));
                }
            }
        });

        mGroupTypeAdaper = new GroupTypeAdaper(mActivity, mRecyclerView);
        mRecyclerView.setAdapter(mGroupTypeAdaper);

        // Cached rows appear immediately while the fresh request below is pending.
        initOldData();

        refersh();

    }

    /**
     * Parses only when StringUtils.isKong returns false for the cached string. Parse errors are
     * swallowed, and the finally block always ends the refresh state.
     */
    private void initOldData() {
        String cacheTmp = CacheDiskUtils.getInstance().getString(CACHE_TAG);
        if (!StringUtils.isKong(cacheTmp)) {

            try {

                mGroupsListResult = new Gson().fromJson(cacheTmp, GroupsListResult.class);
                if (mGroupsListResult.code == 0) {
                    mGroupTypeAdaper.clear();
                    if (mGroupsListResult.data != null && mGroupsListResult.data.unAddGroupList != null && mGroupsListResult.data.unAddGroupList.size() > 0) {
                        mGroupTypeAdaper.unjoinedList.addAll(mGroupsListResult.data.unAddGroupList);
                    }
                    // Compares against the literal 10, which equals pageNum's initial value.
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
     * Always requests page 1, and clears the adapter only after a successful reply, so a failure
     * leaves the current (possibly cached) rows in place.
     */
    private void refersh() {
        Map<String, String> map = new HashMap<>(10);
        map.put("type", "2");
        map.put("pageSize", String.valueOf(pageNum));
        map.put("page", "1");
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.service.example/v6.5/index.php/wechatapp/group/groupList", map, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (mRecyclerView == null) {
                        return;
                    }
                    LogUtils.v(response.toString());
                    mGroupsListResult = new Gson().fromJson(response.toString(), GroupsListResult.class);
                    if (mGroupsListResult.code == 0) {
                        CacheDiskUtils.getInstance().put(CACHE_TAG, response.toString());
                        mGroupTypeAdaper.clear();
                        if (mGroupsListResult.data != null && mGroupsListResult.data.unAddGroupList != null && mGroupsListResult.data.unAddGroupList.size() > 0) {
                            mGroupTypeAdaper.unjoinedList.addAll(mGroupsListResult.data.unAddGroupList);
                        }
                        // Null data or a null list counts as the end; a full page of 10 leaves
                        // isEnd false so load-more stays enabled.
                        mGroupTypeAdaper.isEnd = mGroupsListResult.data == null || mGroupsListResult.data.unAddGroupList == null
                                || mGroupsListResult.data.unAddGroupList.size() < pageNum;
                        if (mGroupTypeAdaper.isEnd) {
                            mRecyclerView.setNoMore(true);
                        }
                        // Called on both the end and not-end paths, so the pull-to-refresh header
                        // always closes.
                        mRecyclerView.refreshComplete();
                        mGroupTypeAdaper.notifyDataSetChanged();
                    } else {
                        mRecyclerView.refreshComplete();
                        ToastUtils.showShort(mGroupsListResult.message);
                    }

                } catch (Exception e) {
                    // The early null check above means mRecyclerView is non-null here.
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
        // After this, pending network callbacks see a null mRecyclerView and return early.
        unbinder.unbind();
    }



    /**
     * Intentionally empty; all loading starts from initView and the loading listener.
     */
    @Override
    public void firstRequest(int requestCode) {

    }

    @Override
    public void onClick(View v) {

    }



    /**
     * Only GroupsFreshEvent reloads the list; every other event is ignored.
     */
    @Override
    public void onEventMainThread(IEvent event) {
        if (event instanceof GroupsFreshEvent) {
            refersh();
        }

    }
}

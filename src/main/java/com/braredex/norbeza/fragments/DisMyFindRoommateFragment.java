/*
 * Shows the user's own diary entries in a list that can be pulled to refresh and scrolled to load
 * more, with a button that opens the diary editor. onCreateView binds the views and calls
 * initView, which sets up the list and adapter and fires the first request. Pull-to-refresh,
 * scrolling to the end and DiaryListUpdateEvent all lead into requestDiaryList with a state of 0,
 * 1 or 2. Each response either replaces or extends the adapter's list, then settles the list's
 * refresh and no-more state. Callbacks may arrive after onDestroyView has unbound the views, so
 * they check the list field for null first.
 */
package com.braredex.norbeza.fragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.braredex.norbeza.BaseFragment;
import com.braredex.norbeza.R;
import com.braredex.norbeza.activitys.MyDiaryUpdateActivity;
import com.braredex.norbeza.adapters.DynamicListAdapter;
import com.braredex.norbeza.events.DiaryListUpdateEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.DynamicListResult;
import com.braredex.norbeza.model.bean.DynamicBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DisMyFindRoommateFragment extends BaseFragment implements View.OnClickListener{

    private View rootView;
    private Unbinder unbinder;

    @BindView(R.id.mXRecyclerView)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.releaseBtn)
    LinearLayout releaseBtn;
    @BindView(R.id.noDataLayout)
    LinearLayout noDataLayout;

    /**
     * Created in initView. Its isEnd() and item count drive the paging and the no-more footer.
     */
    private DynamicListAdapter mAdapter;

    public static DisMyFindRoommateFragment newInstance() {
        DisMyFindRoommateFragment fragment = new DisMyFindRoommateFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_dis_my_findroommate, null);
        // Binding must come before initView because initView uses the bound views at once. The
        // Unbinder is kept so onDestroyView can release them.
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

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Enabling both gestures lets the list call onRefresh and onLoadMore on the listener set
        // below.
        mXRecyclerView.setPullRefreshEnabled(true);
        mXRecyclerView.setLoadingMoreEnabled(true);
        mXRecyclerView.setLayoutManager(layoutManager);
        Drawable drawable = ContextCompat.getDrawable(mActivity, R.drawable.bg_item_line10);
        // DividerItemDecoration is an inner class of XRecyclerView, so it is built through the
        // list instance; it draws the line drawable between items.
        mXRecyclerView.addItemDecoration(mXRecyclerView.new DividerItemDecoration(drawable));

        mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //加载刷新的数据
                requestDiaryList(1);
                // Scrolls to the top right after the request is queued, not when the response
                // arrives.
                mXRecyclerView.scrollToPosition(0);
            }

            @Override
            public void onLoadMore() {
                //加载更多的数据
                requestDiaryList(2);
            }
        });

        // The adapter must exist before the first requestDiaryList call, which reads its isEnd()
        // and item count.
        mAdapter = new DynamicListAdapter(mActivity, mXRecyclerView, false);
        mXRecyclerView.setAdapter(mAdapter);

        requestDiaryList(0);

        releaseBtn.setOnClickListener(this);
    }

    /**
     * 我的日志列表
     * state: 0 初始加载, 1 刷新, 2 加载更多
     */
    private void requestDiaryList(final int state) {
        // Load-more after the adapter reports the end sends no request and shows no dialog; it
        // only marks the footer as finished.
        if (mAdapter.isEnd() && state == 2) {
            mXRecyclerView.setNoMore(true);
            return;
        }
        showDialog();
        Map<String, String> params = new HashMap<>(10);
        params.put("pageSize", "10");
        // Load-more asks for the page after those already shown: with 20 items and a page size of
        // 10, page = 20/10 + 1 = 3. Initial load and refresh always request page 1.
        final int page = state == 2? mAdapter.getItemCount()/Integer.parseInt(params.get("pageSize")) + 1 : 0 + 1;
        params.put("page", String.valueOf(page));

        MyJsonObjectRequest request = new MyJsonObjectRequest(
                "https://api.roomshare.example/app6.5/index.php/wechatapp/diary/diaryList",
                params,
                new Response.Listener<JSONObject>() {   //请求成功回调
                    @Override
                    public void onResponse(JSONObject response) {
                        try{
                            //接收数据，并对数据进行处理
                            LogUtils.v(response.toString());
                            final String resultStr = response.toString();
                            DynamicListResult result = new Gson().fromJson(resultStr, DynamicListResult.class);
                            // Only code 0 changes the list. Any other code leaves the list as it
                            // is, and only the finally block runs.
                            if(result.code == 0){
                                if (result.data != null) {
                                    if (result.data.list != null && result.data.list.size() > 0) {
                                        List<DynamicBean> array = result.data.list;
                                        // Initial load and refresh replace the list; load-more
                                        // appends to it.
                                        if (state != 2) {
                                            mAdapter.clear();
                                        }
                                        mAdapter.mDynamicBeans.addAll(array);
                                        mAdapter.notifyDataSetChanged();
                                        if(state != 2 && mAdapter.getItemCount() == 0){
                                            noDataLayout.setVisibility(View.VISIBLE);
                                            mXRecyclerView.setVisibility(View.GONE);
                                        }else{
                                            noDataLayout.setVisibility(View.GONE);
                                            mXRecyclerView.setVisibility(View.VISIBLE);
                                        }
                                    }else if (state != 2 || mAdapter.getItemCount() == 0){
                                        noDataLayout.setVisibility(View.VISIBLE);
                                        mXRecyclerView.setVisibility(View.GONE);
                                    }
                                }else{
                                    // A missing data object shows the no-data layout whatever the
                                    // state.
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    mXRecyclerView.setVisibility(View.GONE);
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }finally {
                            cancelDialog();
                            if (mXRecyclerView == null) {
                                // The views are already unbound, so there is nothing to settle.
                            } else if (state == 0) {
                                // Initial load has no gesture to finish, only the no-more flag to
                                // set.
                                mXRecyclerView.setNoMore(mAdapter.isEnd());
                            } else if (1 == state) {
                                mXRecyclerView.refreshComplete();
                                mXRecyclerView.setNoMore(mAdapter.isEnd());
                            } else if (2 == state) {
                                // At the end, the footer shows no-more instead of completing the
                                // load.
                                if (mAdapter.isEnd()) {
                                    mXRecyclerView.setNoMore(true);
                                } else {
                                    mXRecyclerView.loadMoreComplete();
                                }
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogUtils.v(error.toString());
                        cancelDialog();
                        // On error the list contents stay untouched; only a pending refresh or
                        // load-more gesture is ended.
                        if (mXRecyclerView == null) {
                            return;
                        }
                        if (state == 1) {
                            mXRecyclerView.refreshComplete();
                        } else if (state == 2) {
                            mXRecyclerView.loadMoreComplete();
                        }
                    }
                });
        // The request runs through the app-wide queue, so both callbacks run later, possibly after
        // the views have been unbound.
        mApp.addToRequestQueue(request);
    }

    /**
     * Left empty; the first load is started from initView instead.
     */
    @Override
    public void firstRequest(int state){
    }

    @Override
    public void onClick(View v) {
        // Starts the diary editor empty, with false and two empty string lists passed as extras.
        if(v == releaseBtn){
            Intent intent = new Intent(mActivity, MyDiaryUpdateActivity.class);
            intent.putExtra("object", false);
            intent.putStringArrayListExtra("object1", new ArrayList<String>());
            intent.putStringArrayListExtra("object2", new ArrayList<String>());
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which is what the request callbacks test for.
        unbinder.unbind();
    }

    @Override
    public void onEventMainThread(IEvent event) {
        if(event instanceof DiaryListUpdateEvent){
            // A diary list update reloads through the refresh path, replacing the list with page
            // 1.
            requestDiaryList(1);
        }
    }
}

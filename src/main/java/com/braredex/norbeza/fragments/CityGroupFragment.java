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
 *      同城组
 */

public class CityGroupFragment extends BaseFragment implements View.OnClickListener{

    private GroupsListResult mGroupsListResult ;
    private GroupTypeAdaper mGroupTypeAdaper;
    private final static String CACHE_TAG = "mGroupCache_cityGroup";
    private int pageNum = 10;

    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;

    private Unbinder unbinder;
    private View rootView;
    @Override
    public void firstRequest(int requestType) {

    }

    public static CityGroupFragment newInstance() {
        CityGroupFragment fragment = new CityGroupFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_type_group,null);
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL));
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refersh();
            }

            @Override
            public void onLoadMore() {
                if(mGroupTypeAdaper.isEnd) {
                    mRecyclerView.setNoMore(true);
                } else {
                    Map<String, String> mMap = new HashMap<String, String>(10);
                    mMap.put("type", "1");
                    mMap.put("pageSize", String.valueOf(pageNum));
                    mMap.put("page", String.valueOf(mGroupTypeAdaper.unjoinedList.size() / pageNum + 1));
                    mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.housing.example/v6.5/index.php/wechatapp/group/groupList", mMap, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                if (mRecyclerView == null) {
                                    return;
                                }
                                LogUtils.v(response.toString());
                                mGroupsListResult = new Gson().fromJson(response.toString(),GroupsListResult.class);
                                if(mGroupsListResult.code == 0) {
                                    CacheDiskUtils.getInstance().put(CACHE_TAG, response.toString());
                                    if(mGroupsListResult.data!=null && mGroupsListResult.data.unAddGroupList != null && mGroupsListResult.data.unAddGroupList.size() > 0) {
                                        mGroupTypeAdaper.unjoinedList.addAll(mGroupsListResult.data.unAddGroupList);
                                    }
                                    mGroupTypeAdaper.isEnd = (mGroupsListResult.data.unAddGroupList.size() < pageNum ? true : false);
                                    if (mGroupTypeAdaper.isEnd) {
                                        mRecyclerView.setNoMore(true);
                                    } else {
                                        mRecyclerView.loadMoreComplete();
                                    }
                                    mGroupTypeAdaper.notifyDataSetChanged();
                                } else {
                                    mRecyclerView.loadMoreComplete();
                                }

                            } catch (Exception e) {

                                mRecyclerView.loadMoreComplete();
                            } finally {
                                cancelDialog();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            cancelDialog();
                            if (mRecyclerView != null) {
                                mRecyclerView.loadMoreComplete();
                            }
                        }
                    }));
                }
            }
        });
        mGroupTypeAdaper = new GroupTypeAdaper(mActivity,mRecyclerView);

        mRecyclerView.setAdapter(mGroupTypeAdaper);
        initOldData();
        refersh();

    }

    /**
     * 初始化旧的数据
     */
    private void initOldData() {
        String groupCacheData = CacheDiskUtils.getInstance().getString(CACHE_TAG);
        if (!StringUtils.isKong(groupCacheData)) {
            try {
                mGroupsListResult = new Gson().fromJson(groupCacheData, GroupsListResult.class);
                if (mGroupsListResult.code == 0) {
                    mGroupTypeAdaper.clear();
                    if(mGroupsListResult.data!=null && mGroupsListResult.data.unAddGroupList != null && mGroupsListResult.data.unAddGroupList.size() > 0) {
                        mGroupTypeAdaper.unjoinedList.addAll(mGroupsListResult.data.unAddGroupList);
                    }
                    mGroupTypeAdaper.isEnd = (mGroupsListResult.data.unAddGroupList.size() < 10 ? true : false);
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

    private void refersh() {
        Map<String, String> mMap = new HashMap<String, String>(10);
        mMap.put("type", "1");
        mMap.put("pageSize", String.valueOf(pageNum));
        mMap.put("page", "1");
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.housing.example/v6.5/index.php/wechatapp/group/groupList", mMap, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (mRecyclerView == null) {
                        return;
                    }
                    LogUtils.v(response.toString());
                    mGroupsListResult = new Gson().fromJson(response.toString(),GroupsListResult.class);
                    if(mGroupsListResult.code == 0) {
                        CacheDiskUtils.getInstance().put(CACHE_TAG, response.toString());
                        mGroupTypeAdaper.clear();
                        if(mGroupsListResult.data!=null && mGroupsListResult.data.unAddGroupList != null && mGroupsListResult.data.unAddGroupList.size() > 0) {
                            mGroupTypeAdaper.unjoinedList.addAll(mGroupsListResult.data.unAddGroupList);
                        }
                        mGroupTypeAdaper.isEnd = (mGroupsListResult.data == null || mGroupsListResult.data.unAddGroupList == null || mGroupsListResult.data.unAddGroupList.size() < pageNum);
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
    public void onClick(View v) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onEventMainThread(IEvent event) {
        if(event instanceof GroupsFreshEvent) {
            refersh();
        }
    }
}

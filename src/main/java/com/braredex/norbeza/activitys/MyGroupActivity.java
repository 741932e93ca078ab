/*
 * Shows the signed-in user's chat groups in two lists, groups the user created and groups the user
 * joined, inside a pull-to-refresh XRecyclerView backed by MyGroupAdapter. initView first fills
 * the adapter from the last successful response kept in the disk cache. onResume and each
 * pull-down then refetch the list, rewrite that cache and publish the collected group ids on the
 * application object. A separate profile request stores the user's authentication status in
 * is_pass, which the header button reads to choose between group creation, the identity
 * authentication screen or a refusal dialog.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalnenor.model.ChatConstants;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.adapters.MyGroupAdapter;
import com.braredex.norbeza.events.DiaryNewDataEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.GroupsListResult;
import com.braredex.norbeza.model.UserInfoPageResult;
import com.braredex.norbeza.model.bean.GroupEntity;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MyGroupActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rightBtn)
    ImageButton rightBtn;
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Last parsed group response, whether from cache or network; each load overwrites it.
     */
    private GroupsListResult mGroupsListResult;
    private MyGroupAdapter adapter;
    /**
     * Disk cache key under which refersh stores the raw JSON that initOldData reads back.
     */
    private static final String CACHE_TAG = "my_group_list";
    /**
     * Authentication status copied from the profile response. It stays empty until identityTest
     * succeeds, and onClick treats empty like any unlisted value.
     */
    private String is_pass = "";

    @Override
    public void initView() {
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.create_group_icon);
        rightBtn.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.VERTICAL));
        // refersh fetches the whole list in one request with no page parameter, so load-more
        // immediately marks the list as finished.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refersh();
            }

            @Override
            public void onLoadMore() {
                mRecyclerView.setNoMore(true);
            }
        });


        adapter = new MyGroupAdapter(this, mRecyclerView);
        mRecyclerView.setAdapter(adapter);

        // Both calls come after the adapter is attached, since initOldData writes into it.
        // identityTest is asynchronous, so is_pass may still be empty when the cached list
        // appears.
        identityTest();
        initOldData();

    }

    /**
     * 加载旧数据
     */
    private void initOldData() {
        // Nothing is shown from cache until refersh has stored a code-0 response, since only those
        // responses are written under CACHE_TAG.
        String json = CacheDiskUtils.getInstance().getString(CACHE_TAG);
        if (!StringUtils.isKong(json)) {
            try {
                mGroupsListResult = new Gson().fromJson(json, GroupsListResult.class);
                if (mGroupsListResult.code == 0) {
                    adapter.clear();
                    if (mGroupsListResult.data != null && mGroupsListResult.data.chatGroupList != null && mGroupsListResult.data.chatGroupList.size() > 0) {
                        for (int i = 0; i < mGroupsListResult.data.chatGroupList.size(); i++) {
                            // Created groups whose conv_id StringUtils.isKong rejects are left
                            // out, yet the counter still comes from chatGroupNums. With three
                            // created groups of which one lacks a conv_id, createList holds two
                            // while my_create_num is whatever number the server sent, for example
                            // 3.
                            if (!StringUtils.isKong(mGroupsListResult.data.chatGroupList.get(i).conv_id)) {
                                adapter.createList.add(mGroupsListResult.data.chatGroupList.get(i));
                            }
                        }
                        adapter.my_create_num = mGroupsListResult.data.chatGroupNums;
                    }
                    if (mGroupsListResult.data != null && mGroupsListResult.data.addedGroupList != null &&
                            mGroupsListResult.data.addedGroupList.size() > 0) {
                        adapter.joinedList.addAll(mGroupsListResult.data.addedGroupList);
                        adapter.add_num = mGroupsListResult.data.addedGroupNums;
                    }
                    // The empty view depends on the server's two counters, not on the list sizes.
                    // If data is null at this point, the exception is caught below and only its
                    // stack trace is printed.
                    if (mGroupsListResult.data.addedGroupNums == 0 && mGroupsListResult.data.chatGroupNums == 0) {
                        llNoData.setVisibility(View.VISIBLE);
                    } else {
                        llNoData.setVisibility(View.GONE);
                    }
                    mRecyclerView.refreshComplete();
                    adapter.notifyDataSetChanged();
                } else {
                    mRecyclerView.refreshComplete();
                    ToastUtils.showShort(mGroupsListResult.message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void refersh() {

        // Every outcome reaches both refreshComplete and cancelDialog: a code-0 result, another
        // code, a parse exception or a network error. The pull-down indicator and any open dialog
        // are therefore closed however the request ends.
        MyJsonObjectRequest request = new MyJsonObjectRequest(
                "https://api.housing.example/app6.5/index.php/wechatapp/group/myGroup", null, new Response
                .Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                try {
                    mGroupsListResult = new Gson().fromJson(response.toString(), GroupsListResult.class);
                    if (mGroupsListResult.code == 0) {
                        //保存缓存
                        CacheDiskUtils.getInstance().put(CACHE_TAG, response.toString());

                        // The raw text is cached before the adapter is touched, so an exception
                        // while filling the lists still leaves the fresh response for the next
                        // initOldData.
                        adapter.clear();
                        // Collects the conv_id of every group shown, so the list published on mApp
                        // matches the adapter contents. Created groups are filtered first; joined
                        // entries are not, so each one adds its conv_id as it is.
                        List<String> joinedGroupIds = new ArrayList();
                        if (mGroupsListResult.data != null && mGroupsListResult.data.chatGroupList != null && mGroupsListResult.data.chatGroupList.size() > 0) {
                            for (int i = 0; i < mGroupsListResult.data.chatGroupList.size(); i++) {
                                if (!StringUtils.isKong(mGroupsListResult.data.chatGroupList.get(i).conv_id)) {
                                    adapter.createList.add(mGroupsListResult.data.chatGroupList.get(i));
                                }
                            }
                            for (GroupEntity entity : adapter.createList) {
                                joinedGroupIds.add(entity.conv_id);
                            }
                            adapter.my_create_num = mGroupsListResult.data.chatGroupNums;
                        }
                        if (mGroupsListResult.data != null && mGroupsListResult.data.addedGroupList != null &&
                                mGroupsListResult.data.addedGroupList.size() > 0) {
                            adapter.joinedList.addAll(mGroupsListResult.data.addedGroupList);
                            for (GroupEntity entity : adapter.joinedList) {
                                joinedGroupIds.add(entity.conv_id);
                            }
                            adapter.add_num = mGroupsListResult.data.addedGroupNums;
                        }
                        if (mGroupsListResult.data.addedGroupNums == 0 && mGroupsListResult.data.chatGroupNums == 0) {
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            llNoData.setVisibility(View.GONE);
                        }
                        // Replaces the application-wide id list only on a code-0 response; on any
                        // failure the previous list stays in place.
                        mApp.joinedGroupId = joinedGroupIds;
                        mRecyclerView.refreshComplete();
                        adapter.notifyDataSetChanged();
                        // Announces the reload on the activity's event bus once the lists and
                        // counters are in place.
                        mEventBus.post(new DiaryNewDataEvent(false));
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
                mRecyclerView.refreshComplete();
            }
        });
        // Volley runs the request asynchronously and delivers the listeners above on the main
        // thread, which lets them touch views directly.
        mApp.addToRequestQueue(request);
    }

    /**
     * Events delivered to this screen are ignored.
     */
    @Override
    public void onEventMainThread(IEvent event) {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.my_group_str);
    }

    @Override
    public void initData() {

    }

    @Override
    public void firstRequest(int index) {
    }

    /**
     * Routing by is_pass: "2" shows a dialog and goes nowhere, and "0" or "3" opens identity
     * authentication. Any other value, including the empty one before identityTest answers, opens
     * CreateGroupActivity with from set to MyGroupActivity.
     */
    @Override
    public void onClick(View v) {
        //新建群组
        if (v == rightBtn) {
            if ("2".equals(is_pass)) {
                showIsCreatePower();
            } else if ("0".equals(is_pass) || "3".equals(is_pass)) {
                //未认证
                Intent intent = new Intent(this, MeIdentityAuthenticationActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, CreateGroupActivity.class);
                intent.putExtra("from", "MyGroupActivity");
                startActivity(intent);
            }
        }
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_mygroup;
    }

    @Override
    protected void onResume() {
        // Refreshing here rather than in initView reloads the list each time the screen returns to
        // the foreground, for example after coming back from CreateGroupActivity.
        super.onResume();
        refersh();
    }

    /**
     * A single-button dialog with the identify_yanzheng_str text; confirming only dismisses it.
     */
    private void showIsCreatePower() {
        new MaterialDialog.Builder(mActivity)
                .content(R.string.identify_yanzheng_str)
                .positiveText(R.string.confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void identityTest() {
        Map<String, String> params = new HashMap<>(10);
        // Asks for the profile of the current chat client id; the response's is_auth is the value
        // onClick later compares.
        params.put("userId", ChatConstants.clientId);
        MyJsonObjectRequest request = new MyJsonObjectRequest(Request.Method.GET,
                "https://api.housing.example/app6.5/index.php/wechatapp/manage/personalHomepage", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        LogUtils.v(response.toString());
                        try {
                            UserInfoPageResult ulr = mGson.fromJson(response.toString(), UserInfoPageResult.class);
                            // is_pass is only set for a code-0 response that carries data. Other
                            // codes, a JsonSyntaxException or a network error (whose listener is
                            // empty) leave the earlier value.
                            if (ulr.code == 0) {
                                if (ulr.data != null) {
                                    //个人主页
                                    is_pass = ulr.data.is_auth;
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        mApp.addToRequestQueue(request);
    }
}

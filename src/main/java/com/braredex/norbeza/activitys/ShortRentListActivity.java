/*
 * initView sets a vertical linear layout and a divider on the XRecyclerView, installs the loading
 * listener, then creates the DynamicListAdapter and calls refresh. Both listener paths send rid
 * (when set), pageSize and page through mApp's request queue. They parse the reply with Gson into
 * DynamicListResult and act on it only when code is 0. The adapter's mDynamicBeans list is the
 * shared state: refresh replaces it, load-more appends to it and derives the next page from its
 * size, and after each change the adapter's isEnd() decides whether the list is marked as having
 * no more. Every network callback calls cancelDialog.
 */
package com.braredex.norbeza.activitys;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.adapters.DynamicListAdapter;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.DynamicListResult;
import com.braredex.norbeza.model.bean.DynamicBean;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.RecycleViewDivider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Lists posts in pages of 10. Refresh reloads page 1 from shortRent, and load-more appends the
 * next page from shortRent.
 */
public class ShortRentListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;//帖子列表
    private LinearLayoutManager layoutManager;
    private DynamicListAdapter mDynamicListAdapter;

    @BindView(R.id.backBtn)
    ImageButton backBtn;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.rightBtn)
    ImageButton rightBtn;

    @BindView(R.id.previewBtn)
    TextView previewBtn;

    /**
     * Starts as "" and is replaced in initData by the "rid" extra, which may be null. The isKong
     * checks decide whether a rid parameter is sent at all.
     */
    private String rid = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        rid = getIntent().getStringExtra("rid");
    }


    @Override
    public void initView() {
        layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.VERTICAL));

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The capacity of 10 only sizes the map; at most three entries go in.
                Map<String, String> params = new HashMap<>(10);
                if (!StringUtils.isKong(rid)) {
                    params.put("rid", rid);
                }
                params.put("pageSize", "10");
                params.put("page", "1");
                mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.rental-app.example/app6.5/index.php/wechatapp/discover/shortRent", params, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        LogUtils.v(response.toString());
                        try {
                            DynamicListResult result = new Gson().fromJson(response.toString(), DynamicListResult.class);
                            // A non-zero code leaves the list as it was. Parsing exceptions are
                            // swallowed, and the finally block still stops the refresh header and
                            // the dialog.
                            if (result.code == 0) {
                                List<DynamicBean> dynamicBeans = result.data.list;
                                // Clearing before addAll makes a refresh replace the shown posts
                                // instead of adding to them.
                                mDynamicListAdapter.mDynamicBeans.clear();
                                mDynamicListAdapter.mDynamicBeans.addAll(dynamicBeans);
                                if (mDynamicListAdapter.isEnd()) {
                                    mRecyclerView.setNoMore(true);
                                }
                                mDynamicListAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {

                        } finally {
                            cancelDialog();
                            mRecyclerView.refreshComplete();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mRecyclerView.refreshComplete();
                        cancelDialog();
                    }
                }));
            }

            @Override
            public void onLoadMore() {
                // When the adapter already reports the end, no request is sent and the list is
                // only marked as having no more.
                if (mDynamicListAdapter.isEnd()) {
                    mRecyclerView.setNoMore(true);
                } else {
                    // Posting through a new Handler defers the request to a later pass of the
                    // current thread's message loop rather than running it inside the callback.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            Map<String, String> params = new HashMap<>(10);
                            if (!StringUtils.isKong(rid)) {
                                params.put("rid", rid);
                            }
                            params.put("pageSize", "10");
                            // Integer division of the loaded count gives the next page: 20 posts
                            // give 20 / 10 + 1 = 3, and an empty list gives page 1.
                            params.put("page", String.valueOf(mDynamicListAdapter.mDynamicBeans.size() / Integer.parseInt("10") + 1));
                            mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.rental-app.example/app6.5/index.php/wechatapp/discover/shortRent", params, new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    LogUtils.v(response.toString());
                                    try {
                                        DynamicListResult result = new Gson().fromJson(response.toString(), DynamicListResult.class);
                                        // Each outcome ends the load-more state. setNoMore runs
                                        // when the adapter reports the end and loadMoreComplete
                                        // otherwise; loadMoreComplete also runs on a non-zero
                                        // code, an exception or a network error.
                                        if (result.code == 0) {
                                            List<DynamicBean> dynamicBeans = result.data.list;
                                            // Appended without clearing, so the size used for the
                                            // next page number grows with each page received.
                                            mDynamicListAdapter.mDynamicBeans.addAll(dynamicBeans);
                                            if (mDynamicListAdapter.isEnd()) {
                                                mRecyclerView.setNoMore(true);
                                            } else {
                                                mRecyclerView.loadMoreComplete();
                                            }
                                            mDynamicListAdapter.notifyDataSetChanged();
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
                                    mRecyclerView.loadMoreComplete();
                                    cancelDialog();
                                }
                            }));
                        }
                    });
                }
            }
        });

        // The adapter is created after the listener is installed but before refresh, because the
        // listener's callbacks dereference mDynamicListAdapter when they run.
        mDynamicListAdapter = new DynamicListAdapter(this, mRecyclerView, true);
        mRecyclerView.setAdapter(mDynamicListAdapter);
        // Called last, once the layout manager, listener and adapter are all set.
        mRecyclerView.refresh();
    }

    @Override
    public void firstRequest(int next_do) {

    }


    @Override
    protected int getLayoudId() {
        return R.layout.activity_b_and_b_list;
    }

    @Override
    public String getTitleString() {
        return getString(R.string.my_home);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onEventMainThread(IEvent event) {

    }
}

/*
 * Shows a paged list of topics that match a search text from the intent, in an XRecyclerView
 * backed by a DynamicListAdapter. Pull to refresh asks for page 1 with ten items and replaces the
 * adapter's list. Load more works out the next page from how many items are already held and
 * appends them. On success, server error, parse failure and network error alike, both paths end
 * the list's loading state and close the dialog, and they mark the list as having no more items
 * when the adapter reports its end. The first load comes from calling refresh once initView has
 * set up the listener and the adapter.
 */
package com.braredex.norbeza.activitys;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TopicListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rightBtn)
    ImageButton rightBtn;
    @BindView(R.id.previewBtn)
    TextView previewBtn;

    private LinearLayoutManager layoutManager;
    private DynamicListAdapter mDynamicListAdapter;
    /**
     * initData replaces this with the intent extra, which is null when the intent lacks it; the
     * request builders skip searchKey when isKong reports it.
     */
    private String matchedText = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        matchedText = getIntent().getStringExtra("object");
    }

    @Override
    public void initView() {
        layoutManager = new LinearLayoutManager(getApplicationContext());
        //设置滑动方向
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        //设置divider
        Drawable dividerDrawable = ContextCompat.getDrawable(mActivity, R.drawable.bg_item_line10);
        mRecyclerView.addItemDecoration(mRecyclerView.new DividerItemDecoration(dividerDrawable));

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                Map<String, String> map = new HashMap<>(10);

                if (!StringUtils.isKong(matchedText)) {
                    map.put("searchKey", matchedText);
                }
                map.put("pageSize", "10");//默认是10个
                map.put("page", "1");//取最新的10个

                mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.homestay.example/api6.5/index.php/wechatapp/Discover/searchTopicList", map, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        LogUtils.v(response.toString());
                        try {
                            DynamicListResult userAllForumResult = new Gson().fromJson(response.toString(), DynamicListResult.class);
                            // On code 0 the adapter's list is cleared and refilled with the first
                            // page; any other code leaves the list as it was.
                            if (userAllForumResult.code == 0) {
                                List<DynamicBean> dynamicBeans = userAllForumResult.data.list;
                                mDynamicListAdapter.mDynamicBeans.clear();
                                mDynamicListAdapter.mDynamicBeans.addAll(dynamicBeans);

                                mDynamicListAdapter.notifyDataSetChanged();//通知Adapter刷新
                                // If the adapter reports its end after a refresh, further load
                                // more is turned off.
                                if (mDynamicListAdapter.isEnd()) {
                                    mRecyclerView.setNoMore(true);
                                }
                            }
                        } catch (Exception e) {

                        } finally {
                            // The finally block closes the dialog and ends the refresh animation
                            // whatever the outcome, including a reply that fails to parse.
                            cancelDialog();//关闭对话框
                            mRecyclerView.refreshComplete();//关闭刷新动画

                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mRecyclerView.refreshComplete();//关闭刷新动画
                        cancelDialog();//关闭对话框
                    }
                }));
            }

            @Override
            public void onLoadMore() {
                // At the end of the list no request is made; the footer is only set to no more.
                if(mDynamicListAdapter.isEnd()){
                    mRecyclerView.setNoMore(true);
                }else{
                    // The request is built in a posted Runnable, so it runs after the current
                    // callback returns.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            Map<String, String> map = new HashMap<>(10);

                            if (!StringUtils.isKong(matchedText)) {
                                map.put("searchKey", matchedText);
                            }
                            map.put("pageSize", "10");
                            // The next page is the number of items already held divided by the
                            // page size, plus one, using integer division: 10 items give page 2,
                            // and 25 items give 25 / 10 + 1 = 3. The divisor here must stay equal
                            // to the pageSize sent above.
                            int pageIndex = mDynamicListAdapter.mDynamicBeans.size() / Integer.parseInt("10") + 1;
                            map.put("page", String.valueOf(pageIndex));

                            mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.homestay.example/api6.5/index.php/wechatapp/Discover/searchTopicList", map, new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    LogUtils.v(response.toString());
                                    try {
                                        DynamicListResult userAllForumResult = new Gson().fromJson(response.toString(), DynamicListResult.class);
                                        if (userAllForumResult.code == 0) {
                                            List<DynamicBean> dynamicBeans = userAllForumResult.data.list;
                                            // The new page is appended, not swapped in, so it
                                            // follows the items already shown.
                                            mDynamicListAdapter.mDynamicBeans.addAll(dynamicBeans);


                                            // On success exactly one of setNoMore or
                                            // loadMoreComplete runs, so the footer either shows no
                                            // more or is ready to load again.
                                            if (mDynamicListAdapter.isEnd()) {
                                                mRecyclerView.setNoMore(true);
                                            } else {
                                                mRecyclerView.loadMoreComplete();
                                            }
                                            mDynamicListAdapter.notifyDataSetChanged();//通知Adapter刷新
                                        } else {
                                            // A non-zero code, a parse failure or a network error
                                            // all call loadMoreComplete, so load more can be
                                            // triggered again.
                                            mRecyclerView.loadMoreComplete();
                                        }
                                    } catch (Exception e) {
                                        mRecyclerView.loadMoreComplete();
                                    } finally {
                                        cancelDialog();//关闭对话框
                                    }

                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    mRecyclerView.loadMoreComplete();
                                    cancelDialog();//关闭对话框
                                }
                            }));
                        }
                    });
                }
            }
        });
        // The adapter is created before refresh is called, so the refresh callback finds
        // mDynamicListAdapter already set.
        mDynamicListAdapter = new DynamicListAdapter(this, mRecyclerView, true);
        mRecyclerView.setAdapter(mDynamicListAdapter);
        //进入页面先刷新
        mRecyclerView.refresh();
    }

    @Override
    public void firstRequest(int pType) {

    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_b_and_b_list;
    }

    @Override
    public String getTitleString() {

        return matchedText;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onEventMainThread(IEvent event) {

    }


}

/*
 * Lists one type of message, ten per page, with pull-down to reload and pull-up to load more. The
 * intent supplies the message type ("object") and the screen title ("object1"). firstRequest
 * receives a state: 0 for the first load, 1 for pull-down and 2 for pull-up. That state picks the
 * page to request and decides whether the results replace the list or are appended to it.
 * currentPage is shared between requests and is wound back when a load-more fails, so the next
 * pull-up asks for the same page again.
 */
package com.braredex.norbeza.activitys;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.MyMessageResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * One kind of system message, listed page by page. "object" is the message type (3, 4 or 5, as
 * MeMessageListActivity sends it) and "object1" the title.
 */
public class MeMessageActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView pullRefreshList;

    private String type = "";
    private String mTitle = "";
    private MyAdapter myAdapter;
    /**
     * Page number of the last page requested, starting at 1. It is reset by states 0 and 1 and
     * increased by state 2.
     */
    int currentPage;
    /**
     * Page size. Getting fewer items than this is also what marks the last page.
     */
    int limit = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the first load with state 0 once the base class has set up the views.
        CheckFirstRequest(0);
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_me_message;
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            if (getIntent().hasExtra("object")) {
                type = getIntent().getStringExtra("object");
            }
            if (getIntent().hasExtra("object1")) {
                mTitle = getIntent().getStringExtra("object1");
            }
        }
        myAdapter = new MyAdapter();
    }

    @Override
    public void initView() {
        pullRefreshList.setAdapter(myAdapter);
        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Cancels requests still queued under this activity's simple name, so an older
                // page reply cannot land after the list has been reset.
                mApp.cancelRequestQueue(getClass().getSimpleName());
                CheckFirstRequest(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                CheckFirstRequest(2);
            }
        });
    }

    @Override
    public String getTitleString() {
        return mTitle;
    }

    @Override
    public void firstRequest(final int mState) {
        // States 0 and 1 start over from page 1. State 2 moves on one page; for example, after
        // pages 1 and 2 a pull-up asks for page 3.
        if (mState == 1 || mState == 0) {
            currentPage = 1;
        } else {
            currentPage++;
        }
        HashMap<String, String> paramsMap = new HashMap<>(10);
        paramsMap.put("currentPage", "" + currentPage);
        paramsMap.put("limit", "" + limit);
        paramsMap.put("type", type);
        MyJsonObjectRequest jsonObjectRequest = new MyJsonObjectRequest("https://api.housing-app.example/v6.5/index.php/manage/messageList", paramsMap, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                // Ends the pull animation before parsing, so it stops whether parsing succeeds or
                // fails.
                pullRefreshList.onRefreshComplete();
                try {
                    MyMessageResult result = mGson.fromJson(response.toString(), MyMessageResult.class);
                    if (result.code == 0) {
                        List<MyMessageResult.DataEntity.DataEntityX> list = result.data == null ? null : result.data.data;
                        // A short or empty page disables pull-up. For example, 7 of 10 items means
                        // there is nothing more to load. A full page of 10 keeps both directions
                        // on, so the end is only found when a later page comes back short or
                        // empty.
                        if (ObjectUtils.isEmpty(list) || list.size() < limit) {
                            pullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        // Only a first load or a reload clears the list. A load-more appends to
                        // what is already shown.
                        if (mState == 1 || mState == 0) {
                            myAdapter.mListData.clear();
                        }
                        if (list != null) {
                            myAdapter.mListData.addAll(list);
                        }
                        myAdapter.notifyDataSetChanged();
                        // A load-more always passes 1. A first load or reload passes the total
                        // count, which is 0 when the first page is empty.
                        showData(mState == 2 ? 1 : myAdapter.mListData.size());
                    } else {
                        // The page number is wound back only for load-more, because states 0 and 1
                        // reset it to 1 on the next call anyway.
                        if (mState == 2) {
                            currentPage--;
                        }
                        showNetError(mState);
                        ToastUtils.showShort(result.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mState == 2) {
                        currentPage--;
                    }
                    showNetError(mState);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pullRefreshList.onRefreshComplete();
                if (mState == 2) {
                    currentPage--;
                }
                showNetError(mState);
            }
        });
        mApp.addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public void onClick(View v) {

    }

    class MyAdapter extends BaseAdapter {
        /**
         * Holds every page loaded so far, in server order. The list is filled only by
         * firstRequest.
         */
        List<MyMessageResult.DataEntity.DataEntityX> mListData = new ArrayList<>();

        @Override
        public int getCount() {
            return mListData.size();
        }

        @Override
        public MyMessageResult.DataEntity.DataEntityX getItem(int position) {
            return mListData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflates a new row only when there is no recycled view, then refills the
                // recycled or new row for this position.
                convertView = View.inflate(parent.getContext(), R.layout.item_me_message, null);
            }
            MyMessageResult.DataEntity.DataEntityX item = getItem(position);
            TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            TextView tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            TextView tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            tvTitle.setText(item.title);
            tvContent.setText(item.content);
            // Shows create_time when present and falls back to created_at.
            tvTime.setText(item.create_time != null ? item.create_time : item.created_at);
            return convertView;
        }
    }
}

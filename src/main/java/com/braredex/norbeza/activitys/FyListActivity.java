/*
 * Shows listings fetched from the server in a pull-to-refresh list, ten at a time, and opens a
 * different screen for a tapped listing depending on its status. firstRequest is the only loader:
 * state 0 is the first load from onCreate, 1 reloads from the top (on restart or a header pull),
 * and 2 appends the next page. MyAdapter owns the loaded entries and the isEnd flag. firstRequest
 * reads both to choose the cursor, writes both when a response arrives, and switches the list's
 * pull mode to match.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.FangyuanResult;
import com.braredex.norbeza.model.bean.HouseInfo;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.MySimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 我的房源列表
 */
public class FyListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.commit_new_fangyuan)
    TextView commitNewFangyuan;
    @Bind(R.id.fangyuan_list)
    PullToRefreshListView fangyuanList;
    @Bind(R.id.noDataLayout)
    LinearLayout noDataLayout;

    MyAdapter myAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fangyuan_list);

        // State 0 is the first load, which starts from cursor 0 like a reload.
        CheckFirstRequest(0);

    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Coming back to this screen reloads from the top with state 1, so changes made on other
        // screens show up.
        CheckFirstRequest(1);
    }

    /**
     * 初始化数据，初始化adapter
     */
    @Override
    public void initData() {
        myAdapter = new MyAdapter();

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        commitNewFangyuan.setOnClickListener(this);

        // Only the pull from the end is allowed at first. firstRequest widens this to BOTH after a
        // full page, or narrows it to PULL_FROM_START once the last page is reached.
        fangyuanList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        fangyuanList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pulling the header reloads (state 1); pulling the footer loads more (state 2).
                if (refreshView.isHeaderShown()) {
                    CheckFirstRequest(1);

                } else {
                    CheckFirstRequest(2);
                }
            }
        });
        fangyuanList.setAdapter(myAdapter);
        fangyuanList.setOnItemClickListener(this);
    }

    /**
     * 请求网络，获取房源列表，包括下拉刷新和加载更多
     */
    @Override
    public void firstRequest(final int mState) {
        showLoading(mState);
        final Map<String, String> params = new HashMap<String, String>();
        // The cursor is the number of entries already held, so with 20 rows loaded the next
        // request sends cursor 20. States 0 and 1 always send 0.
        if (mState == 2) {
            // Once the last page has been seen, no request is sent, but the pull indicator is
            // still closed through handler after 200 ms.
            if (myAdapter.isEnd) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fangyuanList.onRefreshComplete();
                    }
                }, 200);
                return;
            } else {
                params.put("cursor", String.valueOf(myAdapter.getCount()));
            }
        } else {
            params.put("cursor", "0");
        }
        params.put("pageSize", "10");
        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.rental.example/app3.7/index.php/wechatapp/customer/houseList", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                String json = response.toString();
                MMLog.v(json);

                try {
                    FangyuanResult mResult = new Gson().fromJson(json, FangyuanResult.class);
                    if (mResult.code == 0) {
                        List<FangyuanResult.DataEntity> mData = mResult.data;
                        // The state decides whether rows are appended or replaced. clear also
                        // resets isEnd before this page sets it again.
                        if (mState == 2) {
                            myAdapter.dataEntityList.addAll(mData);
                            myAdapter.notifyDataSetChanged();
                        } else {
                            myAdapter.clear();
                            myAdapter.dataEntityList.addAll(mData);
                            myAdapter.notifyDataSetChanged();

                        }
                        fangyuanList.onRefreshComplete();
                        //判断是否需要再显示"加载更多"的item
                        if (mData.size() < Integer.valueOf(params.get("pageSize"))) {
                            // Example: with 23 listings the pages hold 10, 10 and 3 rows. The
                            // first two pages set mode BOTH; the 3-row page sets isEnd and leaves
                            // only the pull from the start. A total that is a multiple of 10 needs
                            // one more, empty page before isEnd is set.
                            myAdapter.isEnd = true;
                            fangyuanList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            myAdapter.isEnd = false;
                            fangyuanList.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        showData(1);
                        // The empty-state layout depends on the total held, not on this page, so
                        // an empty extra page after earlier rows leaves it hidden.
                        if (myAdapter.getCount() == 0) {
                            noDataLayout.setVisibility(View.VISIBLE);
                        } else {
                            noDataLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // A non-zero code or a parse failure leaves the held entries as they were,
                        // ends the pull, and reports the error through showNetError for this
                        // state.
                        showNetError(mState);
                        fangyuanList.onRefreshComplete();
                        ToastFactory.showToast(mContext, mResult.message);
                    }
                } catch (Exception e) {
                    showNetError(mState);
                    fangyuanList.onRefreshComplete();
                    ToastFactory.showToast(mContext, R.string.json_error);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                fangyuanList.onRefreshComplete();
                showNetError(mState);
                ToastFactory.showNetToast(mContext);
            }

        }));

    }

    /**
     * 获取Activity每一页的头部栏的名称
     */
    @Override
    public String getTitleString() {
        return getString(R.string.my_fangyuan);
    }


    @Override
    public void onClick(View v) {
        if (commitNewFangyuan == v) {
            Intent intent = new Intent(mActivity, FyTypeActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 1
     * 待审核：点击跳转房源预览页面
     * 2
     * 待确认：点击跳转房源编辑页面
     * 3
     * 待编辑：点击跳转房源编辑页面
     * 4
     * 已下线：点击跳转房源编辑页面
     * 5
     * 审核不通过：跳转提交房源信息页面
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Entries are read at position - 1, so the row reported as position 1 is the adapter's
        // first entry. getView may already have rewritten an out-of-range status to 4, so such a
        // row, once shown, opens the edit page like status 4.
        int status = myAdapter.getItem(position - 1).status;
        MMLog.v(String.valueOf(status));
        if (status == 1) {
            Intent intent = new Intent(mContext, YulanFangyuanActivity.class);
            // The preview page gets a HouseInfo that carries only hid. The other screens get the
            // bare id under the same "object" key.
            HouseInfo houseInfo=new HouseInfo();
            houseInfo.hid=myAdapter.getItem(position - 1).id;
            intent.putExtra("object",houseInfo);
            startActivity(intent);

        } else if (status == 2 || status == 3 || status == 4) {
            Intent intent = new Intent(mActivity, FyEditHouseInfoActivity.class);
            intent.putExtra("object", myAdapter.getItem(position - 1).id);
            // The status is passed as "object1", so the edit page, shared by statuses 2 to 4,
            // receives which status it was opened for.
            intent.putExtra("object1", status);
            startActivity(intent);
        } else if (status == 5) {
            Intent intent = new Intent(mActivity, FySubmitHouseInfoActivity.class);
            intent.putExtra("object", myAdapter.getItem(position - 1).id);
            startActivity(intent);
        } else {
            MMLog.v("当前房源状态为:未知状态 status = " + status);
        }
    }


    class MyAdapter extends BaseAdapter {
        /**
         * Filled only by firstRequest. getItem and getView index into it directly, so positions
         * must stay within its size.
         */
        public List<FangyuanResult.DataEntity> dataEntityList = new ArrayList<FangyuanResult.DataEntity>();
        /**
         * Indexed by status - 1: one entry for each status from 1 to 5, so getView must keep the
         * status within that range.
         */
        public int[] houseStatusColorInt = new int[]{
                //"1待审核；2待确认；3待编辑；4已下线；5审核不通过"
                0xACFEB501,//待审核
                0xAC79CCCD,//待确认
                0xACFF5A5F,//待编辑
                0xAC000000,//已下线
                0xAC000000,//审核不通过
        };
        /**
         * Set true when a page shorter than the page size arrives; while it is true, load-more
         * requests are skipped.
         */
        public boolean isEnd = false;

        @Override
        public int getCount() {
            return dataEntityList.size();
        }

        @Override
        public FangyuanResult.DataEntity getItem(int position) {
            return dataEntityList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Used before refilling on a reload, so the next response decides isEnd afresh.
         */
        public void clear() {
            dataEntityList.clear();
            isEnd = false;
        }

        @Override
        public int getViewTypeCount() {
            return super.getViewTypeCount();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FangyuanResult.DataEntity dataEntity = getItem(position);

            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = View.inflate(mActivity, R.layout.item_my_fangyuan_list, null);
                viewHolder = new ViewHolder(convertView);
                // The holder is kept in the row's tag, so recycled rows skip inflation and
                // binding.
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // A missing thumbnail URL is replaced with an empty string on the entry itself, so
            // Uri.parse gets an empty string and not null.
            if (TextUtils.isEmpty(dataEntity.thumburl)){
                dataEntity.thumburl="";
            }
            viewHolder.fangyuanThumburl.setImageURI(Uri.parse(dataEntity.thumburl));
            viewHolder.title.setText(dataEntity.title);

            viewHolder.status.setText(dataEntity.statusName);
            // Example: status 0 or 7 becomes 4 and takes houseStatusColorInt[3]. The change is
            // stored on the entry, while statusName, already set above, keeps the server's text.
            if (dataEntity.status < 1 || dataEntity.status > 5) {
                //非服务器给定的值时，按已下线状态处理（使用已下线状态的背景颜色）
                dataEntity.status = 4;
            }
            viewHolder.status.setBackgroundColor(houseStatusColorInt[dataEntity.status - 1]);
            viewHolder.abstractX.setText(dataEntity.housetype+"  "+dataEntity.abstractX);
            return convertView;
        }

        class ViewHolder {

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            @Bind(R.id.fangyuan_thumburl)
            MySimpleDraweeView fangyuanThumburl;
            @Bind(R.id.status)
            TextView status;
            @Bind(R.id.title)
            TextView title;
            @Bind(R.id.abstractX)
            TextView abstractX;

        }




    }
}

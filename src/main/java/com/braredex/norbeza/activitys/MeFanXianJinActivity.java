/*
 * Lists the user's cash-back records. One request to the cashBackList endpoint returns JSON that
 * Gson binds to MeFanXianResult. On a zero code, its data list replaces the adapter's rows and the
 * row count goes to showData. The response handler writes straight into the adapter that initView
 * creates, so initView must have run before a reply arrives. Tapping a row starts
 * FanXianJinXiangQingActivity with that row's entity as the "object" extra.
 */
package com.braredex.norbeza.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.MeFanXianResult;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MeFanXianJinActivity extends BaseActivity implements View.OnClickListener {

    private ListView listView1;
    private MeFanXianJinActivity.MyAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wode_fan_xian_jin);
        CheckFirstRequest(0);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void initData() {
        mMiddleView.setText("我的返现金");
    }

    @Override
    public void firstRequest(final int mState) {
        Map<String, String> params = new HashMap<String, String>();
        MyJsonObjectRequest jsonObjectRequest = new MyJsonObjectRequest(MyConstants.BASE_URL
                + "/wechatapp/Coupon/cashBackList", params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    Gson gson = new Gson();
                    // Turns the JSONObject back into a string so Gson can bind it.
                    MeFanXianResult mResult = gson.fromJson(response.toString(), MeFanXianResult.class);
                    if (0 == mResult.code) {
                        // Replaces the list instead of appending, so each successful load shows
                        // just the server's rows. An empty list gives showData(0).
                        mAdapter.mList = mResult.data;
                        mAdapter.notifyDataSetChanged();
                        showData(mAdapter.getCount());
                    } else {
                        // On a non-zero code the old rows stay and showData is not called.
                        ToastFactory.showToast(mContext, mResult.message);
                    }
                } catch (Exception e) {
                    // Catches Gson errors and anything thrown while updating the list. Neither
                    // showData nor showNetError runs on this path.
                    ToastFactory.showToast(mContext, "json解析错误");
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ToastFactory.showToast(mContext, "网络异常");
                // Only transport failures pass mState on to showNetError.
                showNetError(mState);
            }
        });

        // Volley delivers callbacks on the main thread, so touching mAdapter there is allowed.
        mApplication.addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public void initView() {
        listView1 = (ListView) findViewById(R.id.listView1);
        // The adapter starts empty, so the list shows no rows until the first successful reply.
        mAdapter = new MeFanXianJinActivity.MyAdapter(mActivity);
        listView1.setAdapter(mAdapter);
    }

    private class MyAdapter extends BaseAdapter {
        /**
         * firstRequest's handler assigns the server list here directly.
         */
        public List<MeFanXianResult.DataEntity> mList = new ArrayList<MeFanXianResult.DataEntity>();
        /**
         * Inside the adapter this shadows the activity's mActivity. The row click uses it as the
         * Intent context.
         */
        public Activity mActivity;
        public LayoutInflater mInflater;

        public MyAdapter(Activity mActivity) {
            this.mActivity = mActivity;
            mInflater = LayoutInflater.from(mActivity);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public MeFanXianResult.DataEntity getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Inflates only when no recycled view is offered. Recycled rows reuse the ViewHolder
            // kept in their tag and skip findViewById.
            if (convertView == null) {
                // With a null parent, the row root's layout_ attributes are not turned into
                // ListView layout params.
                convertView = mInflater.inflate(R.layout.activity_wode_fan_xian_jin_list_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final MeFanXianResult.DataEntity entity = getItem(position);
            holder.title.setText(entity.title);
            // Appends a space and 申请, so a formatted time T shows as "T 申请".
            holder.time.setText(entity.format_createtime + " 申请");
            holder.state.setText(entity.statusName);
            // A fresh listener on every bind makes a recycled row open the entity now at its
            // position, not the one it showed before.
            holder.root.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, FanXianJinXiangQingActivity.class);
                    // putExtra takes the entity only as Serializable or Parcelable, so DataEntity
                    // must remain one of these.
                    intent.putExtra("object", entity);
                    startActivity(intent);
                }
            });
            return convertView;
        }

        public class ViewHolder {
            public final ImageView imageView1;
            public final TextView title;
            public final TextView time;
            public final TextView state;
            public final View root;

            public ViewHolder(View root) {
                this.imageView1 = (ImageView) root.findViewById(R.id.imageView1);
                this.title = (TextView) root.findViewById(R.id.title);
                this.time = (TextView) root.findViewById(R.id.time);
                this.state = (TextView) root.findViewById(R.id.state);
                this.root = root;
            }

        }

    }

}

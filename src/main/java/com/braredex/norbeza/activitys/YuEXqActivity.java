/*
 * Shows the account balance history as a list. onCreate sets the layout and starts the load, and
 * initView binds the list and attaches an adapter. firstRequest's listener then replaces the
 * adapter's entries with the parsed response and reports their count through showData. Each row
 * shows an entry's type, time and amount, and the amount is blue when the type matches a string
 * resource and black otherwise. Non-zero codes, parse errors and network failures each show the
 * error view with the state firstRequest received, plus a toast.
 */
package com.braredex.norbeza.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.YuEXQResult;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class YuEXqActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.list_money_detail)
    ListView listMoneyDetail;
    /**
     * Created in initView and refilled by each successful response, so initView must run before a
     * response arrives.
     */
    private MyAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yue_xq);
        CheckFirstRequest(0);
    }
    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void initData() {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.title_YuEXqActivity);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        mAdapter = new MyAdapter(mActivity);
        listMoneyDetail.setAdapter(mAdapter);
    }

    @Override
    public void firstRequest(final int mState) {
        Map<String, String> params = new HashMap<>();
        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.app.example/app3.7/index.php/wechatapp/Wallet/balanceDetail", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        try {

                            YuEXQResult mResult = new Gson().fromJson(response.toString(), YuEXQResult.class);
                            if (mResult.code == 0) {
                                // The parsed list replaces the old one wholesale rather than being
                                // appended to it.
                                mAdapter.mList = mResult.data;
                                mAdapter.notifyDataSetChanged();
                                // The entry count, not a fixed value, is passed on, so an empty
                                // history reports 0.
                                showData(mAdapter.getCount());
                            } else {

                                // On a nonzero code the server message is shown along with the error view.
                                showNetError(mState);
                                ToastFactory.showToast(mContext, mResult.message);
                            }
                        } catch (Exception e) {
                            showNetError(mState);
                            ToastFactory.showToast(mContext, getString(R.string.json_error));
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request shows the error view.
                showNetError(mState);
                ToastFactory.showToast(mContext, getString(R.string.network_error));
            }
        }));
    }

    @Override
    public void onClick(View v) {

    }

    private class MyAdapter extends BaseAdapter {
        public List<YuEXQResult.DataEntity> mList = new ArrayList<>();
        public Activity mActivity;
        public LayoutInflater mInflater;

        public MyAdapter(Activity activity) {
            mActivity = activity;
            mInflater = LayoutInflater.from(mActivity);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public YuEXQResult.DataEntity getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            // Rows are built by hand with findViewById instead of ButterKnife. The holder is kept
            // as the view's tag so recycled rows reuse it.
            if (convertView == null) {

                vh = new ViewHolder();
                convertView = mInflater.inflate(R.layout.yue_xq_item, null);
                vh.action = (TextView) convertView.findViewById(R.id.action);
                vh.time = (TextView) convertView.findViewById(R.id.time);
                vh.money = (TextView) convertView.findViewById(R.id.money);

                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            YuEXQResult.DataEntity mItem = getItem(position);

            // TextUtils.equals treats two nulls as equal and a single null as unequal. The type is
            // matched against a localized string, so an entry turns blue only when its type equals
            // that resource's text exactly.
            if (TextUtils.equals(mItem.type,getString(R.string.constant_text_YuEXqActivity))) {

                vh.money.setTextColor(getResources().getColor(R.color.com_facebook_blue));
            } else {
                vh.money.setTextColor(getResources().getColor(R.color.black));
            }
            // The holder's views are set on every call, so a recycled row never keeps text from
            // its earlier position.
            vh.action.setText(mItem.type);
            vh.time.setText(mItem.updateTime);
            vh.money.setText(mItem.amount);
            return convertView;
        }
    }


    /**
     * Plain holder whose fields getView fills once per inflated row.
     */
    class ViewHolder {
        public TextView action;
        public TextView money;
        public TextView time;
    }
}

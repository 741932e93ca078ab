/*
 * Lists every gold coin entry for the user, unlike MeGoldActivity, which previews at most three.
 * firstRequest calls the same endpoint, replaces mGoldAdapter's contents with the whole entry list
 * and reports the count to showData. Server errors and parse failures both go to showNetError with
 * a toast. initView must create the adapter before a response arrives.
 */
package com.braredex.norbeza.activitys;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.adapters.GoldAdapter;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.bean.GoldBean;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MeGoldDetailsActivity extends BaseActivity {
    @Bind(R.id.list_my_gold_details)
    ListView mListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_gold_details);
        // Starts the fetch through the base class with state 0; nothing is passed in from the
        // opening screen.
        CheckFirstRequest(0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mGoldAdapter = new GoldAdapter(mActivity);
        mListView.setAdapter(mGoldAdapter);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.gole_details);
    }

    /**
     * Holds the last parsed response; nothing else in this class reads it.
     */
    private GoldBean mResult;
    private GoldAdapter mGoldAdapter;

    @Override
    public void firstRequest(final int mState) {
        Map<String, String> params = new HashMap<>();
        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.rental-app.example/v3.7/index.php/goldCoin/myList", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    // A null data object throws and lands in the catch below, while a null entry
                    // list inside it is handled as an empty result.
                    mResult = new Gson().fromJson(response.toString(), GoldBean.class);
                    if (mResult.code == 0) {
                        //成功
                        if (mResult.data.data != null) {
                            // Clearing first means a second response replaces the list instead of
                            // appending to it.
                            mGoldAdapter.mList.clear();
                            mGoldAdapter.mList.addAll(mResult.data.data);
                            mGoldAdapter.notifyDataSetChanged();
                            //只有有数据的时候才显示数据，没有就显示暂无记录
                            showData(mResult.data.data.size());
                        } else {
                            //没有记录信息
                            showData(0);
                        }
                    } else {
                        //请查看一下网络因子
                        showNetError(mState);
                        //显示提示
                        ToastFactory.showToast(mActivity, mResult.message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    //请查看一下网络因子
                    showNetError(mState);
                    // A non-zero code and a parse failure both put the screen in the error state;
                    // only the toast text differs.
                    ToastFactory.showToast(mContext, getString(R.string.json_error));
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //请查看一下网络因子
                showNetError(mState);
                //显示提示
                ToastFactory.showNetToast(mActivity);
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

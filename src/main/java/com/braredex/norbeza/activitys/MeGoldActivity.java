/*
 * Shows the user's gold coin total, a preview of at most three entries, and a button to a full
 * detail screen. firstRequest fetches the coin list into mResult, sizes the total in mTvGoldNum
 * and plays it, then fills mGoldAdapter. onClick opens either the coin rules page in a web view or
 * MeGoldDetailsActivity, which fetches the same endpoint again to list every entry. initView must
 * run before a response arrives, since the handler writes into mGoldAdapter.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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
import com.braredex.norbeza.views.RunningTextView;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MeGoldActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_gold_rules)
    TextView mTvGoldRules;
    @Bind(R.id.tv_gold_num)
    RunningTextView mTvGoldNum;
    @Bind(R.id.list_my_gold)
    ListView mListMyGold;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout mZzFrameLayout;
    @Bind(R.id.btn_more_datails)
    Button mBtnMoreDatails;
    @Bind(R.id.ll_gold)
    LinearLayout mLlGold;
    @Bind(R.id.backBtn)
    ImageButton mBackBtn;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.previewBtn)
    TextView mPreviewBtn;
    @Bind(R.id.rightBtn)
    ImageButton mRightBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_gold);
        // Starts the coin fetch through the base class with state 0.
        CheckFirstRequest(0);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mTvGoldRules.setOnClickListener(this);
        mBtnMoreDatails.setOnClickListener(this);
        mGoldAdapter = new GoldAdapter(mContext);
        mListMyGold.setAdapter(mGoldAdapter);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.my_gold);
    }

    /**
     * Holds the last parsed response; it is null until one parses and is read only inside
     * firstRequest.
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
                    // A null data object or entry list in a success reply throws inside this try
                    // and is reported as a JSON error.
                    mResult = new Gson().fromJson(response.toString(), GoldBean.class);
                    if (mResult.code == 0) {
                        //成功
                        //刷新金币数值，数值较大时字体设置小点
                        if (mResult.data.coinNumberAll < 10000) {
                            //设置大
                            mTvGoldNum.setTextSize(36);
                        } else {
                            //设置小
                            mTvGoldNum.setTextSize(22);
                        }
                        // The size was picked above: a total of 9999 keeps size 36, while 10000
                        // drops to 22. playNumber then receives the same total.
                        mTvGoldNum.playNumber(mResult.data.coinNumberAll);
                        //绑定前3条数据,判断是否是有很多条数据，如果有很多条数据，就显示“查看更多明细”按钮
                        mGoldAdapter.mList.clear();
                        // size is the full count from the server, and only mSize rows of it are
                        // shown.
                        int size = mResult.data.data.size();

                        // Caps the preview at three. With 5 entries, 3 rows show and the
                        // more-details button is visible; with 2 entries, 2 rows show and it is
                        // hidden.
                        int mSize = size > 3 ? 3 : size;
                        for (int i = 0; i < mSize; i++) {
                            mGoldAdapter.mList.add(mResult.data.data.get(i));
                        }
                        mGoldAdapter.notifyDataSetChanged();
                        //判断是否显示
                        if (size > 3) {
                            //显示更多数据按钮
                            mBtnMoreDatails.setVisibility(View.VISIBLE);
                        } else {
                            //不显示更多数据按钮
                            mBtnMoreDatails.setVisibility(View.GONE);
                        }
                        // Always passes 1, so the content area is shown even with zero entries.
                        showData(1);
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
                    // A failed parse is handled like a network error, but with the JSON error
                    // toast instead of the server message.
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

    @Override
    public void onClick(View v) {
        // Compares by identity with the bound views; only these two were given this listener in
        // initView.
        if (mTvGoldRules == v) {
            //跳转到金币规则页面
            mApplication.showWebView(mActivity, "https://api.rental-app.example/index.php/Market/Goldcoin/appRule");

        } else if (mBtnMoreDatails == v) {
            //跳转到金币明细
            Intent intent = new Intent(this, MeGoldDetailsActivity.class);
            // The details screen performs its own fetch rather than receiving mResult.
            startActivity(intent);
        }
    }
}

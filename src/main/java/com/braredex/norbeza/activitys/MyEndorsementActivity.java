/*
 * Shows the user's endorsement summary, which is the total revenue, the number of referred people
 * and a list of referred orders, along with buttons to start promoting, open the rules page and
 * share. initView binds the views, sets click handling and builds the adapter and share data.
 * firstRequest posts a Volley request; its response is parsed by Gson into EndorsementResult,
 * which fills the two summary texts and replaces the adapter's rows. initView must therefore have
 * run before a response arrives, because the callback writes to bound views and to mMyAdapter. A
 * server error code, a parse failure and a network failure each end in showNetError with a toast.
 */
package com.braredex.norbeza.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.umeng.socialize.media.UMImage;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.bean.EndorsementResult;
import com.braredex.norbeza.model.bean.ShareItem;
import com.braredex.norbeza.utils.ShareManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 我的代言页面
 */

public class MyEndorsementActivity extends BaseActivity implements View.OnClickListener {
    // 代言总收益
    @Bind(R.id.tv_endorment_all_revenue)
    TextView mTvEndormentAllRevenue;
    // 代言推荐人数
    @Bind(R.id.recommend_people_num)
    TextView mRecommendPeopleNum;
    // 我要代言按钮
    @Bind(R.id.tv_want_promote)
    TextView mTvWantPromote;
    // 代言活动规则按钮
    @Bind(R.id.ll_activity_rules)
    LinearLayout mLlActivityRules;
    // 服务收益列表
    @Bind(R.id.lv_endorment)
    ListView mLvEndorment;
    //标题栏右侧按钮
    @Bind(R.id.rightBtn1)
    ImageButton mRightBtn1;
    /**
     * Feeds mLvEndorment; firstRequest rewrites its public mList directly and then notifies it.
     */
    private MyAdapter mMyAdapter;
    /**
     * Assigned on every parse that succeeds, including responses whose code is not 0.
     */
    private EndorsementResult mResult;
    //分享数据
    private ShareItem shareItem;
    /**
     * 分享管理器
     */
    private ShareManager shareManager;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout mZzFrameLayout;
    @Bind(R.id.backBtn)
    ImageButton mBackBtn;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.bar)
    RelativeLayout mBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_endorsement);
        CheckFirstRequest(0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Must come first: every following line dereferences fields that ButterKnife sets here,
        // and they would otherwise still be null.
        ButterKnife.bind(this);
        mTvWantPromote.setOnClickListener(this);
        mLlActivityRules.setOnClickListener(this);
        //右侧按钮点击事件
        mRightBtn1.setOnClickListener(this);
        mMyAdapter = new MyAdapter(this);
        mLvEndorment.setAdapter(mMyAdapter);

        //设置新的分享实体类信息
        shareItem = new ShareItem();
        shareItem.title = getString(R.string.endorsement_for_norbeza);
        // The share text is the localized content followed by the same link that is set as
        // targetUrl, so the link appears both in the message body and as the target.
        shareItem.shareContent = getString(R.string.endorsement_for_norbeza_content) + "http://pc1.homestay.example/daiyan?from=homestayapp";
        shareItem.targetUrl = "http://pc1.homestay.example/daiyan?from=homestayapp";
        shareItem.umImage = new UMImage(mActivity, R.drawable.icon_share);
        // Built once here and reused by every click on mRightBtn1.
        shareManager = new ShareManager(mActivity, shareItem);

    }

    @Override
    public String getTitleString() {
        return getString(R.string.my_endorsement);
    }

    @Override
    public void firstRequest(final int mState) {
        // The request is sent with an empty parameter map.
        Map<String, String> params = new HashMap<>();
        mApplication.addToRequestQueue(new MyJsonObjectRequest("http://api.homestay.example/homestay3.7/index.php/spoken/mySpoken", params, new
                Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        try {
                            // Parsing and all UI updates sit in one try block, so a malformed
                            // body, a missing data object or a null list throws and lands in the
                            // catch branch instead of escaping the callback.
                            mResult = new Gson().fromJson(response.toString(), EndorsementResult
                                    .class);
                            // A code of 0 means success; any other code shows the error state
                            // together with the server's message.
                            if (mResult.code == 0) {
                                // When StringUtils.isKong reports the value, the amount falls back
                                // to "0.00" and the count to "0", so neither summary field is left
                                // blank.
                                if (StringUtils.isKong(mResult.data.allAmount)) {
                                    mTvEndormentAllRevenue.setText("0.00");
                                } else {
                                    mTvEndormentAllRevenue.setText(mResult.data.allAmount);
                                }
                                if (StringUtils.isKong(mResult.data.inviterNum)) {
                                    mRecommendPeopleNum.setText("0");
                                } else {
                                    mRecommendPeopleNum.setText(mResult.data.inviterNum);
                                }
                                // Clearing before refilling makes a repeated request replace the
                                // rows rather than append duplicates. notifyDataSetChanged must
                                // follow, or the ListView keeps drawing stale counts.
                                mMyAdapter.mList.clear();
                                for (int i = 0, size = mResult.data.list.size(); i < size; i++) {
                                    mMyAdapter.mList.add(mResult.data.list.get(i));
                                }
                                mMyAdapter.notifyDataSetChanged();
                                // Reached only after every view update above has succeeded.
                                showData(1);
                            } else {
                                showNetError(mState);
                                ToastFactory.showToast(mActivity, mResult.message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showNetError(mState);
                            ToastFactory.showToast(mContext, getString(R.string.json_error));
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Transport failures reuse the caller's state and show a generic network toast,
                // since no server message is available.
                showNetError(mState);
                ToastFactory.showNetToast(mActivity);
            }
        }));
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity, and each branch returns, so at most one action runs per
        // click.
        if (mTvWantPromote == v) {
            Intent intent = new Intent(this, WantPromoteActivity.class);
            startActivity(intent);
            return;
        }
        if (mLlActivityRules == v) {
            mApplication.showWebView(mActivity, "http://pc1.homestay.example/daiyan/rule?from=homestayapp");
            return;
        }
        if (mRightBtn1 == v) {
            // Starts sharing through the ShareManager built in initView from shareItem.
            shareManager.openShare();
            return;
        }
    }

    /**
     * 我的代言列表适配器
     */
    static class MyAdapter extends BaseAdapter {
        //上下文
        public Context mContext;
        /**
         * Indexed by position in getItem; because it is a LinkedList, each lookup walks the list
         * up to that position.
         */
        public List<EndorsementResult.DataEntity.ListEntity> mList;
        public LayoutInflater mInflater;

        public MyAdapter(Context context) {
            mList = new LinkedList<>();
            this.mContext = context;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public EndorsementResult.DataEntity.ListEntity getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids do not stay tied to the same entry after the
            // list is refilled.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A null convertView means a new row is inflated and its holder is stored as the tag;
            // a recycled row reuses that tag, so view lookup happens only once per inflated row.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.endorsement_list_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            EndorsementResult.DataEntity.ListEntity mdate = getItem(position);
            // An empty username or order type is displayed as the literal text "NULL".
            if (StringUtils.isKong(mdate.username)) {
                holder.mTvRecommendPeople.setText("NULL");
            } else {
                holder.mTvRecommendPeople.setText(mdate.username);
            }
            if (StringUtils.isKong(mdate.ordertype)) {
                holder.mTvRecommendedServices.setText("NULL");
            } else {
                holder.mTvRecommendedServices.setText(mdate.ordertype);
            }
            // Status "1" and status "2" show fixed grey labels, and status "3" shows the amount in
            // another color. Any other status sets neither text nor color, so the view keeps
            // whatever the fresh inflation or the row it last displayed left there.
            if (StringUtils.isEquals(mdate.deal_status, "1")) {
                holder.mTvEndorsementEarnings.setText(R.string.unsold);
                holder.mTvEndorsementEarnings.setTextColor(mContext.getResources().getColor(R
                        .color.a0a0a0));
            } else if (StringUtils.isEquals(mdate.deal_status, "2")) {
                holder.mTvEndorsementEarnings.setText(R.string.deal_done);
                holder.mTvEndorsementEarnings.setTextColor(mContext.getResources().getColor(R
                        .color.a0a0a0));
            } else if (StringUtils.isEquals(mdate.deal_status, "3")) {
                // Negative amounts are clamped to "0" and others are shown as is: an amount of -5
                // gives "0", and an amount of 12 gives "12".
                if (((mdate.amount) < 0)) {
                    holder.mTvEndorsementEarnings.setText("0");
                } else {
                    holder.mTvEndorsementEarnings.setText("" + mdate.amount);
                }
                holder.mTvEndorsementEarnings.setTextColor(mContext.getResources().getColor(R
                        .color.text_sort_no));
            }
            return convertView;
        }

        /**
         * One instance per inflated row, kept in the row's tag so that getView skips the view
         * lookups when a row is recycled.
         */
        static class ViewHolder {
            // 推荐人
            @Bind(R.id.tv_recommend_people)
            TextView mTvRecommendPeople;
            // 服务
            @Bind(R.id.tv_recommended_services)
            TextView mTvRecommendedServices;
            // 代言收益
            @Bind(R.id.tv_endorsement_earnings)
            TextView mTvEndorsementEarnings;

            ViewHolder(View view) {
                // Binds against the row view that is passed in rather than an activity, so the
                // fields point at this row's own children.
                ButterKnife.bind(this, view);
            }
        }
    }
}

/*
 * Shows a paged, pull-to-refresh list of the users who viewed one nest and lets the current user
 * follow them from the list. initData reads the owner id and nest id from the Intent and builds
 * the adapter, and initView, which relies on that adapter, binds the views and maps pull-down and
 * pull-up to state codes 1 and 2, with onCreate using 0. firstRequest turns a state into a page
 * number, posts one list request, and its callbacks replace or append rows in the adapter's shared
 * mList and decide which pull directions stay on. Each row's follow button posts its own request
 * and then reloads the list from page one.
 */
package com.braredex.norbeza.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.MyFansResult;
import com.braredex.norbeza.model.MyGuanZhuResult;
import com.braredex.norbeza.utils.ListUtils;
import com.braredex.norbeza.utils.ObjectUtils;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

/**
 * 巢的浏览者列表
 */
public class NestScannerDetailListActivity extends BaseActivity {
    /** 浏览者列表 */
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView mListMyFansDetails;
    /** 主要页面控制 */
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout mZzFrameLayout;
    @Bind(R.id.backBtn)
    ImageButton mBackBtn;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.previewBtn)
    TextView mPreviewBtn;
    @Bind(R.id.rightBtn)
    ImageButton mRightBtn;
    
    /**
     * Created in initData and attached to the list in initView, so initData has to run first or
     * the list receives a null adapter.
     */
    private ScanListAdapter mScanListAdapter;

    /** 是否是别人的巢 */
    private boolean mIsOther = false;
    /** 巢的id */
    private String mNestId;
    /** 巢主的用户id */
    private String mCustId;

    /** 当前登录用户id */
    private String mUserId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_scanner_detail_list);
        // State 0 is the first-load code; firstRequest handles it like a pull-down and starts at
        // page 1.
        CheckFirstRequest(0);
    }

    @Override
    public void initData() {
        // Extra "object" carries the nest owner's user id and "object1" the nest id; rows launch
        // RMHomePageActivity with a user id under the same "object" key.
        mCustId = getIntent().getStringExtra("object");
        mNestId = getIntent().getStringExtra("object1");
        mUserId = mApplication.getLogin().im.userId;

        // The nest counts as someone else's when nobody is logged in or the logged-in id differs
        // from the owner id; TextUtils.equals treats two nulls as equal.
        mIsOther = !mApplication.isLogin()
                || !TextUtils.equals(mUserId, mCustId);
        mScanListAdapter = new ScanListAdapter(this);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mListMyFansDetails.setAdapter(mScanListAdapter);
        // BOTH enables pull-down and pull-up until the first response shows whether a full page
        // came back.
        mListMyFansDetails.setMode(PullToRefreshBase.Mode.BOTH);
        mListMyFansDetails.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pending requests under this activity's simple class name are cancelled before
                // page 1 is reloaded; pull-up does not cancel anything.
                mApplication.cancelRequestQueue(getClass().getSimpleName());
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
        return mIsOther ? getString(R.string.scan_list) : getString(R.string.scan_list);
    }

    /**
     * page is the 1-based page last requested; num is both the page size sent to the server and
     * the threshold for keeping pull-up enabled.
     */
    int page;
    int num = 10;

    /** mState: 0 首次请求, 1 下拉刷新, 2 上拉加载更多 */
    @Override
    public void firstRequest(final int mState) {

        // States 0 and 1 restart at page 1, while state 2 advances first, so after pages 1 and 2
        // have loaded a pull-up requests page 3.
        if (mState == 0 || mState == 1) {
            page = 1;
        } else {
            page += 1;
        }

        HashMap<String, String> param = new HashMap<String, String>();
        param.put("id", mNestId);
        // "type" is always sent as 1; page and num are sent as decimal strings.
        param.put("type", 1 + "");
        param.put("page", page + "");
        param.put("num", num + "");

        String url = "http://api.rental.example/app3.7/index.php/focus/viewList";
        MyJsonObjectRequest myReq = new MyJsonObjectRequest(url, param,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());

                        // The refresh indicator is stopped before parsing, so it ends even when
                        // parsing throws or the server reports an error.
                        mListMyFansDetails.onRefreshComplete();
                        try {
                            MyFansResult myFansResult = mGson.fromJson(response.toString(),
                                    MyFansResult.class);
                            // A nonzero code means the server rejected the call; for a load-more
                            // the page steps back, e.g. from 3 to 2, so the next pull-up asks for
                            // page 3 again instead of skipping it.
                            if (myFansResult.code != 0) {
                                if (mState == 2) page -= 1;
                                showNetError(mState);
                                ToastFactory.showToast(mActivity, myFansResult.message);
                                return;
                            }

                            // A full page keeps both pulls, while anything shorter, such as 7 rows
                            // with num 10, or no rows at all, leaves only pull-down. Exactly 10
                            // rows keeps pull-up on even if the next page turns out empty.
                            if ((!ListUtils.isEmpty(myFansResult.data))
                                    && (myFansResult.data.size() >= num)) {
                                mListMyFansDetails.setMode(PullToRefreshBase.Mode.BOTH);
                            } else {

                                mListMyFansDetails.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            }

                            // First load and pull-down replace the whole list and load-more
                            // appends; a refresh whose data is null leaves the old rows in mList
                            // and calls showData(0).
                            if (mState == 0 || mState == 1) {
                                if (myFansResult.data != null) {
                                    mScanListAdapter.mList.clear();
                                    mScanListAdapter.mList.addAll(myFansResult.data);
                                    mScanListAdapter.notifyDataSetChanged();
                                    mListMyFansDetails.requestLayout();
                                    showData(myFansResult.data.size());
                                } else {
                                    showData(0);
                                }

                            } else if (mState == 2) {
                                if (myFansResult.data != null) {
                                    mScanListAdapter.mList.addAll(myFansResult.data);
                                    mScanListAdapter.notifyDataSetChanged();
                                }
                                // Load-more always passes 1 to showData whatever number of rows
                                // arrived, since the list already holds the earlier pages.
                                showData(1);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse failure gets the same page rollback and error state as a
                            // server error, but shows the generic network toast instead of a
                            // server message.
                            if (mState == 2) page -= 1;
                            showNetError(mState);
                            ToastFactory.showNetToast(mActivity);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Transport errors also stop the refresh indicator and roll back a
                        // load-more page the same way.
                        mListMyFansDetails.onRefreshComplete();
                        if (mState == 2) page -= 1;
                        showNetError(mState);
                        ToastFactory.showNetToast(mActivity);
                    }

                });

        mApplication.addToRequestQueue(myReq);
    }

    /**
     * Adapter over mList, which the activity's response handler fills directly; every change made
     * there is followed by notifyDataSetChanged.
     */
    public class ScanListAdapter extends BaseAdapter {
        public List<MyFansResult.DataEntity> mList = new LinkedList<MyFansResult.DataEntity>();
        public LayoutInflater mInflater;
        public Context mContext;

        public ScanListAdapter(Context mContext) {
            this.mContext = mContext;
            this.mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public MyFansResult.DataEntity getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids move whenever rows are replaced or appended.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a new view gets a holder stored in its tag and a reused one gets
            // its holder back, which is why each branch below sets visibility both ways instead of
            // keeping a previous row's state.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.fans_list_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final MyFansResult.DataEntity entity = getItem(position);

            // The age badge hides only when StringUtils.toInt gives no positive age and sex is
            // blank or "-1"; with age "0" and sex "1" it still shows, with the girl icon and color
            // but no text.
            if (StringUtils.toInt(entity.age) <= 0
                    && (StringUtils.isKong(entity.sex) || entity.sex.equals("-1"))) {
                holder.mAge.setVisibility(View.GONE);
            } else {
                holder.mAge.setVisibility(View.VISIBLE);
            }
            if (StringUtils.toInt(entity.age) > 0) {
                holder.mAge.setText(entity.age + "");
                holder.mAge.setCompoundDrawablePadding(2);
            } else {
                // Zero padding keeps an icon-only badge from holding a gap that only matters
                // between icon and number.
                holder.mAge.setText("");
                holder.mAge.setCompoundDrawablePadding(0);
            }
            // Sex "0" selects the boy icon and color and "1" the girl ones; any other value keeps
            // the boy background with no icon.
            if (ObjectUtils.isEquals("0", entity.sex)) {// 表示男
                holder.mAge.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icon_white_boy, 0, 0, 0);

                holder.mAge.setBackgroundResource(R.color.age_boy_bg);
            } else if (ObjectUtils.isEquals("1", entity.sex)) {
                holder.mAge.setBackgroundResource(R.color.age_girl_bg);
                holder.mAge.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icon_white_girl, 0, 0, 0);
            } else {
                holder.mAge.setBackgroundResource(R.color.age_boy_bg);
                holder.mAge.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            if (StringUtils.isKong(entity.identity_desc)) {
                holder.mNorbezaIdentity.setVisibility(View.GONE);
            } else {
                holder.mNorbezaIdentity.setVisibility(View.VISIBLE);
                holder.mNorbezaIdentity.setText(entity.identity_desc);
                holder.mNorbezaIdentity.setBackgroundColor(Color.parseColor(entity.identity_color));
            }

            if (!StringUtils.isKong(entity.username)) {
                holder.mName.setVisibility(View.VISIBLE);
                holder.mName.setText(entity.username);
            } else {
                holder.mName.setVisibility(View.GONE);
            }

            if (!StringUtils.isKong(entity.follower_num)) {
                holder.mTvFansNum.setVisibility(View.VISIBLE);
                holder.mTvFansNum.setText(getString(R.string.fans) + ":" + entity.follower_num);
            } else {
                holder.mTvFansNum.setVisibility(View.GONE);
            }

            if (!StringUtils.isKong(entity.school)) {
                holder.mSchool.setVisibility(View.VISIBLE);
                holder.mSchool.setText(entity.school);
            } else {
                holder.mSchool.setVisibility(View.GONE);
            }
            holder.mPic.setImageURI(entity.profileimgurl);

            // The follow button is hidden on the viewer's own row, matched by comparing cust_id
            // with the logged-in id.
            if (StringUtils.isEquals(mUserId, entity.cust_id)) {
                holder.mTvGuanzhu.setVisibility(View.GONE);
            } else {
                holder.mTvGuanzhu.setVisibility(View.VISIBLE);
            }

            // Status 3 shows the red follow action; statuses 1 and 2 show grey already-following
            // and mutual labels and remove the click listener, so a recycled row cannot keep an
            // earlier follow handler.
            if (entity.focus_status == 3) {
                holder.mTvGuanzhu.setText(R.string.add_guanzhu);
                holder.mTvGuanzhu.setTextColor(mContext.getResources().getColor(R.color.red));
                // entity and this final copy of the holder are captured so the click and its
                // callbacks act on this row's user and button.
                final ViewHolder finalHolder = holder;
                holder.mTvGuanzhu.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        updateGuanZhu();
                    }

                    private void updateGuanZhu() {

                        HashMap<String, String> param = new HashMap<String, String>();
                        // Sends is_focus "1" for the row's cust_id; the dialog opened below is
                        // closed on every outcome: success, server error, parse failure and
                        // transport error.
                        param.put("user_id", entity.cust_id);
                        param.put("is_focus", "1");

                        showDialog();
                        MyJsonObjectRequest myReq = new MyJsonObjectRequest("http://api.rental.example/app3.7/index.php/focus/setfocus",
                                param, new Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        MMLog.v(response.toString());

                                        try {
                                            MyGuanZhuResult myGuanZhuResult = mGson.fromJson(
                                                    response.toString(), MyGuanZhuResult.class);
                                            if (myGuanZhuResult.code == 0) {

                                                // On success the button stops taking clicks and the
                                                // list reloads from page 1 with state 1, so the row
                                                // is redrawn with the server's new focus_status.
                                                finalHolder.mTvGuanzhu.setClickable(false);
                                                CheckFirstRequest(1);
                                            } else {
                                                ToastFactory.showToast(mActivity,
                                                        myGuanZhuResult.message);
                                            }
                                            cancelDialog();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            cancelDialog();
                                            ToastFactory.showNetToast(mActivity);
                                        }
                                    }
                                }, new Response.ErrorListener() {

                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        cancelDialog();
                                        ToastFactory.showNetToast(mActivity);
                                    }

                                });
                        mApplication.addToRequestQueue(myReq);
                    }
                });
            } else if (entity.focus_status == 1) {
                holder.mTvGuanzhu.setOnClickListener(null);
                holder.mTvGuanzhu.setText(R.string.yi_guanzhu);
                holder.mTvGuanzhu.setTextColor(mContext.getResources()
                        .getColor(R.color.text_sort_no));
            } else if (entity.focus_status == 2) {
                holder.mTvGuanzhu.setOnClickListener(null);
                holder.mTvGuanzhu.setText(R.string.huxiang_guanzhu);
                holder.mTvGuanzhu.setTextColor(mContext.getResources()
                        .getColor(R.color.text_sort_no));
            }

            // Every row tap opens RMHomePageActivity with the user id, name and avatar url in
            // extras "object", "object1" and "object2".
            holder.mLlFansItem.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent rmIntent = new Intent(mContext, RMHomePageActivity.class);
                    rmIntent.putExtra("object", entity.cust_id);
                    rmIntent.putExtra("object1", entity.username);
                    rmIntent.putExtra("object2", entity.profileimgurl);
                    mContext.startActivity(rmIntent);
                }
            });

            return convertView;
        }

        /**
         * Holds one row's views; the constructor binds them inside the given row view, so it must
         * be built from a view inflated from fans_list_item.
         */
        class ViewHolder {
            @Bind(R.id.pic)
            MySimpleDraweeView mPic;
            @Bind(R.id.name)
            TextView mName;
            @Bind(R.id.age)
            TextView mAge;
            @Bind(R.id.norbeza_identity)
            TextView mNorbezaIdentity;
            @Bind(R.id.ageLayout)
            LinearLayout mAgeLayout;
            @Bind(R.id.ll_fans_item)
            LinearLayout mLlFansItem;
            @Bind(R.id.school)
            TextView mSchool;
            @Bind(R.id.tv_fans_num)
            TextView mTvFansNum;
            @Bind(R.id.tv_guanzhu)
            TextView mTvGuanzhu;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


}

/*
 * Shows a paged list of user entries fetched from the focus/viewList endpoint for the diary id
 * passed in the "object1" extra. firstRequest loads the first page for type 0 or 1 and the next
 * page for type 2, then replaces or extends the adapter's mList. ScanListAdapter renders each
 * entry with avatar, name, age and sex badge, identity tag, fan count, school and follow state.
 * Its follow button posts to focus/setfocus and then reloads the first page. A row tap opens
 * RMHomePageActivity. The activity fields page and num, and the adapter's mList, are shared
 * between requests and their callbacks.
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

public class DiaryScannerDetailListActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.backBtn)
    ImageButton mBackBtn;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.previewBtn)
    TextView mPreviewBtn;
    @Bind(R.id.rightBtn)
    ImageButton mRightBtn;
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView mListMyFansDetails;
    /**
     * True when nobody is logged in or the logged-in id differs from the owner id in mCustId.
     */
    private boolean mIsOther = false;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout mZzFrameLayout;
    private String mCustId;
    /**
     * Diary id from the "object1" extra, sent as the id parameter of every list request.
     */
    private String mDiaryId;
    private String mUserId;

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_scanner_detail_list);
        // Passes type 0, the initial load, which firstRequest treats like a pull-down refresh and
        // starts at page 1.
        CheckFirstRequest(0);
    }

    @Override
    public void initData() {
        mCustId = getIntent().getStringExtra("object");
        mDiaryId = getIntent().getStringExtra("object1");

        mUserId = mApplication.getLogin().im.userId;
        // Compares the logged-in user's id with the owner id from the "object" extra.
        mIsOther = !mApplication.isLogin() || !TextUtils.equals(mUserId, mCustId);
        // The adapter is created here because initView hands it to the list widget.
        mScanListAdapter = new ScanListAdapter(this);
    }

    @Override
    public void initView() {
        // Binding must come before the field uses below, or mListMyFansDetails would still be
        // null.
        ButterKnife.bind(this);

        mListMyFansDetails.setAdapter(mScanListAdapter);
        // BOTH enables pull-down refresh and pull-up load-more until a response shows that fewer
        // than num entries came back.
        mListMyFansDetails.setMode(PullToRefreshBase.Mode.BOTH);
        mListMyFansDetails.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Cancels queued requests under this class's simple name, so the reload does not
                // race older responses that would append to the new list.
                mApplication.cancelRequestQueue(getClass().getSimpleName());
                CheckFirstRequest(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Type 2 loads the page after the current one and appends it.
                CheckFirstRequest(2);
            }
        });
    }

    @Override
    public String getTitleString() {
        return mIsOther ? getString(R.string.scan_list) : getString(R.string.scan_list);
    }

    private ScanListAdapter mScanListAdapter;
    /**
     * Last page requested, starting at 1. firstRequest and its callbacks read and change it.
     */
    int page;

    @Override
    public void firstRequest(final int type) {
        // Types 0 and 1 restart at page 1. Type 2 advances first, so after the first load a
        // pull-up asks for page 2, then page 3, and so on.
        if (type == 0 || type == 1) {
            page = 1; // 刷新的第一页从第一页开始
        } else {
            page++;
        }
        // The page this request asked for, kept so a failure can tell whether page has moved on
        // since.
        final int requestPage = page;

        HashMap<String, String> param = new HashMap<>();
        param.put("id", mDiaryId);
        param.put("type", "2");
        param.put("page", page + "");
        param.put("num", num + ""); // 请求数为10
        mApplication.addToRequestQueue(new MyJsonObjectRequest("http://api.host.example/app3.7/index.php/focus/viewList", param,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        // Stopping the refresh indicator before parsing means it ends even when
                        // the code below throws.
                        mListMyFansDetails.onRefreshComplete();
                        try {
                            MyFansResult myFansResult = mGson.fromJson(response.toString(), MyFansResult.class);
                            if (myFansResult.code == 0) {
                                // A full page keeps load-more on. For example, 7 entries, or an
                                // empty or null list, is fewer than num (10), so only pull-down
                                // stays enabled.
                                if (!ListUtils.isEmpty(myFansResult.data) && myFansResult.data.size() >= num) {
                                    mListMyFansDetails.setMode(PullToRefreshBase.Mode.BOTH);
                                } else {
                                    mListMyFansDetails.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                }

                                // Refreshes replace mList. Load-more appends to it. A null data
                                // list on refresh leaves the old rows in place but reports 0 to
                                // showData.
                                if (type == 0 || type == 1) {
                                    if (myFansResult.data != null) {
                                        mScanListAdapter.mList.clear();
                                        mScanListAdapter.mList.addAll(myFansResult.data);
                                        mScanListAdapter.notifyDataSetChanged();
                                        mListMyFansDetails.requestLayout();
                                        showData(myFansResult.data.size());
                                    } else {
                                        showData(0);
                                    }
                                } else if (type == 2) {
                                    if (myFansResult.data != null) {
                                        mScanListAdapter.mList.addAll(myFansResult.data);
                                        mScanListAdapter.notifyDataSetChanged();
                                    }
                                    // Reports a count of 1 whatever this page held, because
                                    // earlier pages stay in the list.
                                    showData(1);
                                }
                            } else {
                                // Rolls back the advance made for this load-more so the next
                                // pull-up asks for the same page again. If page 2 fails while page
                                // is still 2, page returns to 1. If a pull-down has since reset
                                // page to 1, requestPage differs and nothing changes.
                                if (type == 2 && page == requestPage) page--;
                                showNetError(type);
                                ToastFactory.showToast(mActivity, myFansResult.message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (type == 2 && page == requestPage) page--;
                            showNetError(type);
                            ToastFactory.showNetToast(mActivity);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (type == 2 && page == requestPage) page--;
                showNetError(type);
                ToastFactory.showNetToast(mActivity);
            }
        }));
    }

    /**
     * Page size, sent as num and compared with each page's size to decide whether pull-up stays
     * enabled.
     */
    int num = 10;

    /**
     * Adapter over mList. Rows are recycled, so every branch in getView must set each state it
     * changes on the holder.
     */
    public class ScanListAdapter extends BaseAdapter {

        /**
         * Filled directly by firstRequest, which calls notifyDataSetChanged after each change.
         */
        public List<MyFansResult.DataEntity> mList = new LinkedList<MyFansResult.DataEntity>();
        public Context mContext;
        public LayoutInflater mInflater;

        public ScanListAdapter(Context context) {
            this.mContext = context;
            mInflater = LayoutInflater.from(context);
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
            // The position doubles as the id, so ids are not stable across refreshes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row inflates fans_list_item and stores its holder as the tag. A recycled row
            // reuses that holder and still carries the previous entry's state.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.fans_list_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final MyFansResult.DataEntity entity = getItem(position);

            // 年龄
            if (StringUtils.toInt(entity.age) <= 0 && (StringUtils.isKong(entity.sex) || entity.sex.equals("-1"))) {
                holder.mAge.setVisibility(View.GONE);
            } else {
                holder.mAge.setVisibility(View.VISIBLE);
            }

            // Padding 2 separates the icon from the age text. With no text the padding is dropped
            // to 0.
            if (StringUtils.toInt(entity.age) > 0) {
                holder.mAge.setText("" + entity.age);
                holder.mAge.setCompoundDrawablePadding(2);
            } else {
                holder.mAge.setText("");
                holder.mAge.setCompoundDrawablePadding(0);
            }

            // Sex "0" and "1" choose an icon and a background. Any other value clears the icon and
            // uses the first background.
            if (ObjectUtils.isEquals("0", entity.sex)) {// 男
                holder.mAge.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_white_boy, 0, 0, 0);
                holder.mAge.setBackgroundResource(R.color.age_boy_bg);
            } else if (ObjectUtils.isEquals("1", entity.sex)) { // 女
                holder.mAge.setBackgroundResource(R.color.age_girl_bg);
                holder.mAge.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_white_girl, 0, 0, 0);
            } else {
                holder.mAge.setBackgroundResource(R.color.age_boy_bg);
                holder.mAge.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }


            // 身份
            if (StringUtils.isKong(entity.identity_desc)) {
                holder.mNorbezaIdentity.setVisibility(View.GONE);
            } else {
                holder.mNorbezaIdentity.setVisibility(View.VISIBLE);
                holder.mNorbezaIdentity.setText(entity.identity_desc);
                holder.mNorbezaIdentity.setBackgroundColor(Color.parseColor(entity.identity_color));
            }

            // 姓名
            if (!StringUtils.isKong(entity.username)) {
                holder.mName.setVisibility(View.VISIBLE);
                holder.mName.setText(entity.username);
            } else {
                holder.mName.setVisibility(View.GONE);
            }

            // 粉丝数
            if (!StringUtils.isKong(entity.follower_num)) {
                holder.mTvFansNum.setVisibility(View.VISIBLE);
                holder.mTvFansNum.setText(getString(R.string.fans) + ":" + entity.follower_num);
            } else {
                holder.mTvFansNum.setVisibility(View.GONE);
            }

            // 大学
            if (!StringUtils.isKong(entity.school)) {
                holder.mSchool.setVisibility(View.VISIBLE);
                holder.mSchool.setText(entity.school);
            } else {
                holder.mSchool.setVisibility(View.GONE);
            }

            // 头像
            holder.mPic.setImageURI(entity.profileimgurl);

            // The logged-in user's own entry gets no follow button.
            if (StringUtils.isEquals(mUserId, entity.cust_id)) {
                holder.mTvGuanzhu.setVisibility(View.GONE);
            } else {
                holder.mTvGuanzhu.setVisibility(View.VISIBLE);
            }

            // Only status 3 gets a click handler. Statuses 1 and 2 clear the handler, so a
            // recycled row cannot keep a listener from an unfollowed entry.
            if (entity.focus_status == 3) {// 未关注
                holder.mTvGuanzhu.setText(R.string.add_guanzhu);
                holder.mTvGuanzhu.setTextColor(mContext.getResources().getColor(R.color.red));
                // A final copy of the holder, so the response callback can reach the button of the
                // row that was tapped.
                final ViewHolder clickHolder = holder;
                holder.mTvGuanzhu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateGuanZhu();
                    }

                    private void updateGuanZhu() {
                        HashMap<String, String> param = new HashMap<>();
                        // Asks to follow this entry's cust_id. The dialog shown next is cancelled
                        // on every response and error path.
                        param.put("user_id", entity.cust_id);
                        param.put("is_focus", "1");
                        showDialog();
                        mApplication.addToRequestQueue(new MyJsonObjectRequest("http://api.host.example/app3.7/index.php/focus/setfocus", param,
                                new Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        MMLog.v(response.toString());
                                        try {
                                            MyGuanZhuResult myGuanZhuResult = mGson.fromJson(response.toString(), MyGuanZhuResult.class);
                                            if (myGuanZhuResult.code == 0) {
                                                // On success the button stops taking clicks, and a
                                                // page-1 reload fetches the new focus_status for
                                                // every row.
                                                clickHolder.mTvGuanzhu.setClickable(false);
                                                CheckFirstRequest(1);
                                            } else {
                                                ToastFactory.showToast(mActivity, myGuanZhuResult.message);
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
                        }));
                    }
                });
            } else if (entity.focus_status == 1) {// 已关注
                holder.mTvGuanzhu.setOnClickListener(null);
                holder.mTvGuanzhu.setText(R.string.yi_guanzhu);
                holder.mTvGuanzhu.setTextColor(mContext.getResources().getColor(R.color.text_sort_no));
            } else if (entity.focus_status == 2) {// 互相关注
                holder.mTvGuanzhu.setOnClickListener(null);
                holder.mTvGuanzhu.setText(R.string.huxiang_guanzhu);
                holder.mTvGuanzhu.setTextColor(mContext.getResources().getColor(R.color.text_sort_no));
            }

            // Opens the entry's home page, passing its cust_id, username and avatar url as the
            // object, object1 and object2 extras.
            holder.mLlFansItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, RMHomePageActivity.class);
                    intent.putExtra("object", entity.cust_id);
                    intent.putExtra("object1", entity.username);
                    intent.putExtra("object2", entity.profileimgurl);
                    mContext.startActivity(intent);
                }
            });

            return convertView;
        }


        /**
         * Holder kept in the row's tag. Its constructor binds all nine views once per inflated
         * row.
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

            ViewHolder(View v) {
                ButterKnife.bind(this, v);
            }
        }
    }
}

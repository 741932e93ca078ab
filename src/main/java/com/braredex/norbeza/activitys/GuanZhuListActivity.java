/*
 * Shows a paged list of users loaded from the server for the id passed in the "object" extra.
 * Pull-down reloads from page 1 and pull-up appends the next page. initData builds the adapter and
 * initView attaches it and turns refresh gestures into a load type, either REFRESH or MORE, passed
 * to CheckFirstRequest. firstRequest reads that type to set page, posts the request, and in the
 * response either replaces or extends the adapter's list and narrows the pull mode when a short
 * page arrives. The adapter binds each row, keeps a follow-button state on the row's own data
 * object, and opens a user page on row tap. page and the adapter's list are shared between the
 * gesture handlers and the response callbacks.
 */
package com.braredex.norbeza.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.cache.LCIMProfileCache;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalnenor.utils.AttentionConverUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.MyFansResult;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class GuanZhuListActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.previewBtn)
    TextView mPreviewBtn;
    @BindView(R.id.rightBtn)
    ImageButton mRightBtn;
    @BindView(R.id.backBtn)
    ImageButton mBackBtn;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout mZzFrameLayout;
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mListMyFansDetails;
    /**
     * Null when the launching intent has no "object" extra; sent as user_id on every request.
     */
    private String mCustId;    // 用户id
    private FansListAdapter mFansListAdapter;
    /**
     * Page numbers start at 1. FIRST and REFRESH reset page to 1, and MORE increments it before
     * each request.
     */
    int page;           // 第几页
    /**
     * Sent as the page size and also used as the has-more threshold: a response with fewer than
     * num rows turns pull-up off.
     */
    int num = 10;      // 每次取的条数
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // FIRST is treated like a pull-down refresh in firstRequest. Page goes back to 1 and the
        // adapter contents are replaced rather than appended to.
        CheckFirstRequest(FIRST);
    }

    @Override
    public void initData() {
        // initView hands this adapter to the list, so it must be created here before initView
        // runs.
        mCustId = getIntent().getStringExtra("object");
        mFansListAdapter = new FansListAdapter(this);
    }

    @Override
    public void initView() {
        mListMyFansDetails.setAdapter(mFansListAdapter);
        // Starts with both directions enabled; each successful response sets the mode again
        // according to page fullness.
        mListMyFansDetails.setMode(PullToRefreshBase.Mode.BOTH);   // 能下拉刷新和上来加载
        mListMyFansDetails.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 每次重新网络请求是，清楚请求队列
                mApp.cancelRequestQueue(getClass().getSimpleName());
                // The load type selects the paging rule in firstRequest: REFRESH means reload
                // from page 1, MORE means fetch the next page.
                CheckFirstRequest(REFRESH);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                CheckFirstRequest(MORE);
            }
        });

    }

    @Override
    public String getTitleString() {
        return getString(R.string.his_guanzhu);
    }

    /**
     * Sets page from the load type, then posts the request; the listeners run later and read the
     * captured mState to decide between replacing and appending.
     */
    @Override
    public void firstRequest( final int mState) {
        switch (mState) {
            case FIRST:   // 根据mState值判断，获取第几页的数据；
            case REFRESH:
                page = 1;
                break;
            default:
                page ++;
                break;
        }
        // Captured so that a failed MORE request restores an absolute value instead of
        // decrementing whatever page is now. For example, the request for page 3 fails, page goes
        // back to 2, and the next pull-up asks for 3 again.
        final int reqPage = page;
        HashMap<String, String> params = new HashMap<>(10);
        params.put("user_id", mCustId);
        // The type is always 1 for this list.
        params.put("type", String.valueOf(1));
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(num));

        // 发起网络请求
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.rental-app.example/app6.5/index.php/focus/focuslist",
                params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // 返回数据
                LogUtils.v(response.toString());
                // Called before parsing, so the pull indicator stops even when the body below
                // fails to parse.
                mListMyFansDetails.onRefreshComplete();  // 刷新完毕
                try {
                    MyFansResult mResult = mGson.fromJson(response.toString(), MyFansResult.class);
                    if (mResult.code == 0) {
                        // 判断是否有下一页，则显示上拉加载
                        if (!ObjectUtils.isEmpty(mResult.data) && mResult.data.size() >= num) {
                            mListMyFansDetails.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            mListMyFansDetails.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                        switch (mState) {
                            case FIRST:     // 重新加载
                            case REFRESH:
                                // When data is null the adapter keeps its old rows and only
                                // showData(0) is called.
                                if (mResult.data != null) {
                                    mFansListAdapter.mList.clear();
                                    mFansListAdapter.mList.addAll(mResult.data);
                                    mFansListAdapter.notifyDataSetChanged();
                                    mListMyFansDetails.requestLayout();  // 刷新界面
                                    showData(mResult.data.size());
                                } else {
                                    showData(0);
                                }
                                break;
                            case MORE:    // 加载更多
                                // New rows go after the existing ones; showData receives 1
                                // whatever this page held.
                                if (mResult.data != null) {
                                    mFansListAdapter.mList.addAll(mResult.data);
                                    mFansListAdapter.notifyDataSetChanged();
                                }
                                showData(1); // 展示界面
                                break;
                        }
                    } else {
                        // Only MORE moved page forward, so only MORE rolls it back; FIRST and
                        // REFRESH leave page at 1.
                        if (mState == MORE) page = reqPage - 1;
                        showNetError(mState);
                        ToastUtils.showShort(mResult.message);
                    }
                } catch (Exception e) {
                    // json解析错误
                    e.printStackTrace();
                    // Any exception while parsing or applying the result, including a null field
                    // dereference, gets the same rollback as a server error code.
                    if (mState == MORE) page = reqPage - 1;
                    showNetError(mState);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures from Volley take the same rollback path as a failed
                // response.
                if (mState == MORE) page = reqPage - 1;
                showNetError(mState);
            }
        }));
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_fans_list;
    }

    /**
     * firstRequest mutates mList directly, so every change there must be followed by
     * notifyDataSetChanged for the list to redraw.
     */
    public class FansListAdapter extends BaseAdapter {
        public List<MyFansResult.DataEntity> mList;
        public Context mContext;
        public LayoutInflater mInflater;

        public FansListAdapter(Context context) {
            mList = new LinkedList<>();
            this.mContext = context;
            mInflater = LayoutInflater.from(mContext);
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
            // Ids are positions, so they change whenever rows are inserted before an item.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled row views carry their holder in the tag. Every field below is therefore set
            // on both branches, so values from a previously shown row do not remain.
            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.fans_list_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final MyFansResult.DataEntity entity = getItem(position);
            // 年龄和性别  0 : 男生 1 : 女生
            if (StringUtils.toInt(entity.age) > 0
                    || (!StringUtils.isKong(entity.sex) && !"-1".equals(entity.sex))) {
                // 有年龄； 或者性别设置了
                holder.mAge.setVisibility(View.VISIBLE);
            } else {
                holder.mAge.setVisibility(View.GONE);
            }
            if (StringUtils.toInt(entity.age) > 0) {
                holder.mAge.setText(entity.age + "");
                holder.mAge.setCompoundDrawablePadding(2);
            } else {
                holder.mAge.setText("");
                holder.mAge.setCompoundDrawablePadding(0);
            }

            // Sex "0" gives the boy icon and its background, and "1" gives the girl icon. Null,
            // empty and any other value get the orange background with no icon.
            if (entity.sex == null || StringUtils.isEmpty(entity.sex)) {
                holder.mAge.setBackgroundResource(R.color.uz_orange_color);
                holder.mAge.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else if (ObjectUtils.equals("0", entity.sex)) {
                holder.mAge.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_white_boy, 0, 0, 0);
                holder.mAge.setBackgroundResource(R.color.age_man_bg);
            } else if (ObjectUtils.equals("1", entity.sex)) {
                holder.mAge.setBackgroundResource(R.color.uz_txt_red);
                holder.mAge.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_white_girl, 0, 0, 0);
            } else {
                holder.mAge.setBackgroundResource(R.color.uz_orange_color);
                holder.mAge.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            if (!StringUtils.isKong(entity.identity_desc)) {
                holder.mNorbezaIdentity.setVisibility(View.VISIBLE);
                holder.mNorbezaIdentity.setText(entity.identity_desc);
                // identity_color must be a color string Color.parseColor accepts whenever
                // identity_desc is non-empty; otherwise parseColor throws.
                holder.mNorbezaIdentity.setBackgroundColor(Color.parseColor(entity.identity_color));
            } else {
                holder.mNorbezaIdentity.setVisibility(View.GONE);
            }

            //显示备注名或者昵称
            if (!StringUtils.isKong(entity.memoname)) {
                holder.mName.setVisibility(View.VISIBLE);
                holder.mName.setText(entity.memoname);
            } else if(!StringUtils.isKong(entity.username)){
                holder.mName.setVisibility(View.VISIBLE);
                holder.mName.setText(entity.username);
            }else{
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

            holder.mPic.setImageURI(entity.profileimgurl, 0);
            //----------------------------------------------这里是关注按钮的界面处理-------------------------------------//
            holder.mTvGuanzhu.setVisibility(View.VISIBLE);

            // Only status 3 also caches the row's avatar, name and id in LCIMProfileCache before
            // showing the add label. Statuses 1 and 2 only change label and color.
            if (entity.focus_status == 3) {
                //可加关注
                //头像和用户名缓存
                LCChatKitUser user = new LCChatKitUser();
                user.setAvatarUrl(entity.profileimgurl);
                user.setName(entity.username);
                user.setUserId(entity.cust_id);
                LCIMProfileCache.getInstance().cacheUser(user);
                //按钮设置颜色
                holder.mTvGuanzhu.setText(R.string.add_guanzhu);
                holder.mTvGuanzhu.setTextColor(mContext.getResources().getColor(R.color.uz_txt_red));
            } else if (entity.focus_status == 1) {
                //已关注
                holder.mTvGuanzhu.setText(R.string.yi_guanzhu);
                holder.mTvGuanzhu.setTextColor(mContext.getResources().getColor(R.color.uz_txt_content));
            } else if (entity.focus_status == 2) {
                //互相关注
                holder.mTvGuanzhu.setText(R.string.huxiang_guanzhu);
                holder.mTvGuanzhu.setTextColor(mContext.getResources().getColor(R.color.uz_txt_content));
            }

            // The listener is replaced on every bind, so it always refers to this row's entity and
            // holder even when the view was recycled.
            final ViewHolder viewHolder = holder;
            //----------------------------------------------这里是关注按钮的逻辑处理-------------------------------------//
            holder.mTvGuanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a row that offers the follow action sends one.
                    if (entity.focus_status != 3) {
                        return;
                    }
                    AttentionConverUtils.isSendEvent = false;
                    AttentionConverUtils.is_focus = "1";
                    AttentionConverUtils.getConversation(entity.cust_id);
                    // Made unclickable before the label changes, so further taps on this view do
                    // nothing.
                    viewHolder.mTvGuanzhu.setClickable(false);

                    // user_focus_status chooses the new state: 0 gives focus_status 1 and the
                    // yi_guanzhu label, and 1 gives 2 and the huxiang_guanzhu label. The change is
                    // written to the entity held in mList, so the row keeps it when rebound after
                    // scrolling.
                    if (entity.user_focus_status == 0) {
                        //已关注
                        entity.focus_status = 1;
                        viewHolder.mTvGuanzhu.setOnClickListener(null);
                        viewHolder.mTvGuanzhu.setText(R.string.yi_guanzhu);
                        viewHolder.mTvGuanzhu.setTextColor(mContext.getResources().getColor(R.color.uz_txt_content));
                    } else if (entity.user_focus_status == 1) {
                        //互相关注
                        entity.focus_status = 2;
                        viewHolder.mTvGuanzhu.setOnClickListener(null);
                        viewHolder.mTvGuanzhu.setText(R.string.huxiang_guanzhu);
                        viewHolder.mTvGuanzhu.setTextColor(mContext.getResources().getColor(R.color.uz_txt_content));
                    }

                }
            });

            // 点击用户，跳转到用户的个人主页
            holder.mLlFansItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, UserInfoPageActivity.class);
                    // Passes cust_id under the same "object" key this activity reads its own id
                    // from.
                    intent.putExtra("object", entity.cust_id);
                    mContext.startActivity(intent);
                }
            });

            return convertView;
        }

        /**
         * Fields are filled by ButterKnife through the matching ViewHolder binding, using the ids
         * in the annotations.
         */
        class ViewHolder {
            @BindView(R.id.pic)
            MySimpleDraweeView mPic;
            @BindView(R.id.name)
            TextView mName;
            @BindView(R.id.age)
            TextView mAge;
            @BindView(R.id.group_label_layout)
            TextView mNorbezaIdentity;
            @BindView(R.id.ageLayout)
            LinearLayout mAgeLayout;
            @BindView(R.id.ll_fans_item)
            LinearLayout mLlFansItem;
            @BindView(R.id.school)
            TextView mSchool;
            @BindView(R.id.tv_fans_num)
            TextView mTvFansNum;
            @BindView(R.id.tv_guanzhu)
            TextView mTvGuanzhu;

            /**
             * Binds all nine fields at once; each id must exist in the inflated row layout.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}

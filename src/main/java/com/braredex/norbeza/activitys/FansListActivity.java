/*
 * Shows a paged list of the fans of the user whose id arrives in the intent extra "object", with
 * pull-down to reload and pull-up to load more. initData reads the id and builds the adapter, and
 * initView attaches the adapter and the refresh listener. onResume asks for the first page, and
 * firstRequest then queues a Volley focus-list query of type 2 and merges the parsed MyFansResult
 * into the adapter's mList. The page counter moves before each request and is rolled back when a
 * load-more fails. Rows show each fan's details and a follow label that updates its own entity in
 * place.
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

public class FansListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mListMyFansDetails;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout mZzFrameLayout;
    @BindView(R.id.backBtn)
    ImageButton mBackBtn;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.previewBtn)
    TextView mPreviewBtn;
    @BindView(R.id.rightBtn)
    ImageButton mRightBtn;

    private FansListAdapter mFansListAdapter;

    private String mCustId;
    /**
     * Page size sent as num; a reply with fewer items than this is taken as the last page.
     */
    int num = 10;
    /**
     * One-based number of the last requested page: reset to 1 for states 0 and 1 and incremented
     * for state 2.
     */
    int page;

    @Override
    public void initData() {
        // Id of the user whose fans are listed, sent as user_id. Rows pass their own cust_id under
        // this same key when they open a profile.
        mCustId = getIntent().getStringExtra("object");
        mFansListAdapter = new FansListAdapter(this);
    }

    @Override
    public void initView() {
        mListMyFansDetails.setAdapter(mFansListAdapter);
        // Both directions start enabled; firstRequest narrows this to pull-down only once a short
        // page arrives.
        mListMyFansDetails.setMode(PullToRefreshBase.Mode.BOTH);
        mListMyFansDetails.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Requests filed under this class's simple name are cancelled through mApp before
                // page 1 is asked for again.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a profile reloads page 1 and replaces the
        // list.
        CheckFirstRequest(0);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.his_fans);
    }

    @Override
    public void firstRequest(final int mState) {
        // States 0 and 1, the values used by onResume and pull-down, restart at page 1; any other
        // state moves to the next page. For example, after pages 1 and 2 a pull-up sends page=3.
        if ((mState == 0)||(mState==1)){
            page=1;
        }else {
            page++;
        }
        HashMap<String, String> params = new HashMap<>(10);
        params.put("user_id", mCustId);
        params.put("type", String.valueOf(2));
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(num));
        MyJsonObjectRequest request = new MyJsonObjectRequest("https://api.rental-app.example/v6.5/index.php/focus/focuslist", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                // The refresh indicator is stopped before parsing, so it stops even when the body
                // fails to parse below.
                mListMyFansDetails.onRefreshComplete();
                try {
                    MyFansResult result = mGson.fromJson(response.toString(), MyFansResult.class);
                    if (result.code == 0) {
                        // With num 10, a reply of 7 items or none switches to PULL_FROM_START so
                        // no further pull-up is offered, while a full page of 10 enables both
                        // directions again.
                        if (ObjectUtils.isEmpty(result.data)||result.data.size()<num){
                            mListMyFansDetails.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }else {
                            mListMyFansDetails.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        if ((mState == 0)||(mState==1)){
                            if (result.data != null) {
                                // A reload replaces rows instead of appending, so rows from
                                // earlier pages are dropped.
                                mFansListAdapter.mList.clear();
                                mFansListAdapter.mList.addAll(result.data);
                                mFansListAdapter.notifyDataSetChanged();
                                mListMyFansDetails.requestLayout();
                                showData(result.data.size());
                            } else {
                                showData(0);
                            }
                        }else if (mState==2){
                            if (result.data != null) {
                                // Load-more appends. showData then gets 1 whatever the page size,
                                // because rows from earlier pages remain.
                                mFansListAdapter.mList.addAll(result.data);
                                mFansListAdapter.notifyDataSetChanged();
                            } 
                            showData(1);
                        }
                    } else {
                        if (mState == 2) {
                            // Rolling the page back makes the next pull-up ask for the page that
                            // just failed. For example, a failed page 3 leaves page at 2, so the
                            // retry sends 3 again.
                            page--;
                        }
                        showNetError(mState);
                        ToastUtils.showShort(result.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A body Gson cannot map, or any other exception in handling, is treated like
                    // a server error, with the same rollback but no toast.
                    if (mState == 2) {
                        page--;
                    }
                    showNetError(mState);
                    LogUtils.v(e.toString());
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley reports a network or HTTP failure here. The handling is the same rollback
                // and showNetError, with no server message to show.
                if (mState == 2) {
                    page--;
                }
                showNetError(mState);
                LogUtils.v(error.toString());
            }
        });
        // The request is only queued here; the listeners above run when the reply arrives.
        mApp.addToRequestQueue(request);
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_fans_list;
    }

    @Override
    public void onClick(View v) {

    }

    public class FansListAdapter extends BaseAdapter {

        /**
         * Rows shown by the list. firstRequest writes to it directly and calls
         * notifyDataSetChanged itself.
         */
        public List<MyFansResult.DataEntity> mList = new LinkedList<>();
        public Context mContext;
        public LayoutInflater mInflater;

        public FansListAdapter(Context context) {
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
            // The position serves as the id, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // New rows are inflated and bound; recycled rows reuse the holder stored in the tag.
            // Every branch below must therefore set each attribute it touches, so no value from
            // another fan stays on the row.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.fans_list_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final MyFansResult.DataEntity entity = getItem(position);
            // By operator precedence this reads: age above zero, or (sex not isKong and not "-1").
            // For example, age "0" with sex "1" still shows the badge, with empty text.
            if ((StringUtils.toInt(entity.age) > 0) || (!(StringUtils.isKong(entity.sex))) && !("-1".equals(entity.sex))) {
                holder.mAge.setVisibility(View.VISIBLE);
            } else {
                holder.mAge.setVisibility(View.GONE);
            }
            // Drawable padding is added only when age text sits beside the gender icon.
            if (StringUtils.toInt(entity.age) > 0) {
                holder.mAge.setText(entity.age + "");
                holder.mAge.setCompoundDrawablePadding(2);
            } else {
                holder.mAge.setText("");
                holder.mAge.setCompoundDrawablePadding(0);
            }
            // Sex "0" and "1" each pick an icon and a color; any other non-empty value, or a
            // missing one, falls back to the orange badge with no icon.
            if (entity.sex != null && !StringUtils.isEmpty(entity.sex)) {
                if(ObjectUtils.equals("0",entity.sex)){
                    holder.mAge.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_white_boy, 0, 0, 0);
                    holder.mAge.setBackgroundResource(R.color.age_man_bg);
                }else if(ObjectUtils.equals("1",entity.sex)){
                    holder.mAge.setBackgroundResource(R.color.uz_txt_red);
                    holder.mAge.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_white_girl, 0, 0, 0);
                }else {
                    holder.mAge.setBackgroundResource(R.color.uz_orange_color);
                    holder.mAge.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                }
            }else{
                holder.mAge.setBackgroundResource(R.color.uz_orange_color);
                holder.mAge.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            }
            // The badge is hidden for an isKong value and for texts equal to the
            // authentication_not_certified, identiting and identity_failed strings. Otherwise
            // identity_color must be a string that Color.parseColor accepts.
            if(!StringUtils.isKong(entity.identity_desc)&&(!StringUtils.isEquals(entity.identity_desc,getString(R.string.authentication_not_certified)))&&
                    (!StringUtils.isEquals(entity.identity_desc,getString(R.string.identiting)))&&(!StringUtils.isEquals(entity.identity_desc,getString(R.string.identity_failed)))){
                holder.mNorbezaIdentity.setVisibility(View.VISIBLE);
                holder.mNorbezaIdentity.setText(entity.identity_desc);
                holder.mNorbezaIdentity.setBackgroundColor(Color.parseColor(entity.identity_color));
            }else{
                holder.mNorbezaIdentity.setVisibility(View.GONE);
            }
            if(!StringUtils.isKong(entity.username)){
                holder.mName.setVisibility(View.VISIBLE);
                holder.mName.setText(entity.username);
            }else{
                holder.mName.setVisibility(View.GONE);
            }
            if (!StringUtils.isKong(entity.follower_num)) {
                holder.mTvFansNum.setVisibility(View.VISIBLE);
                holder.mTvFansNum.setText(getString(R.string.fans)+":"+entity.follower_num);
            } else {
                holder.mTvFansNum.setVisibility(View.GONE);
            }
            if(!StringUtils.isKong(entity.school)){
                holder.mSchool.setVisibility(View.VISIBLE);
                holder.mSchool.setText(entity.school);
            }else{
                holder.mSchool.setVisibility(View.GONE);
            }
            // A fixed default photo address is used when profileimgurl is isKong.
            holder.mPic.setImageURI(StringUtils.isKong(entity.profileimgurl)?"http://pic.rental-app.example/geren/default_photo.png":entity.profileimgurl,0);
            holder.mTvGuanzhu.setVisibility(View.VISIBLE);
            // focus_status 3 shows the clickable follow label, in red; 1 and 2 show static labels
            // with no listener.
            if (entity.focus_status == 3) {
                // The fan's avatar, name and id are put into LCIMProfileCache before any
                // conversation is started for this cust_id.
                LCChatKitUser user = new LCChatKitUser();
                user.setAvatarUrl(entity.profileimgurl);
                user.setName(entity.username);
                user.setUserId(entity.cust_id);
                LCIMProfileCache.getInstance().cacheUser(user);
                holder.mTvGuanzhu.setText(R.string.add_guanzhu);
                holder.mTvGuanzhu.setTextColor(mContext.getResources().getColor(R.color.uz_txt_red));
                final ViewHolder finalHolder = holder;
                holder.mTvGuanzhu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Static fields on AttentionConverUtils are set first, because
                        // getConversation receives only the id.
                        AttentionConverUtils.isSendEvent = false;
                        AttentionConverUtils.is_focus = "1";
                        AttentionConverUtils.getConversation(entity.cust_id);
                        // The button and the entity change at once, without waiting for any
                        // result. Values other than 0 and 1 leave the button clickable.
                        if(entity.user_focus_status == 0){
                            // Updating the entity makes the next getView for this row take the
                            // focus_status 1 branch, whereas user_focus_status 1 leads to 2 and
                            // the mutual label.
                            entity.focus_status = 1;
                            finalHolder.mTvGuanzhu.setOnClickListener(null);
                            finalHolder.mTvGuanzhu.setText(R.string.yi_guanzhu);
                            finalHolder.mTvGuanzhu.setTextColor(mContext.getResources().getColor(R.color.uz_txt_content));
                        }else if(entity.user_focus_status == 1){
                            entity.focus_status = 2;
                            finalHolder.mTvGuanzhu.setOnClickListener(null);
                            finalHolder.mTvGuanzhu.setText(R.string.huxiang_guanzhu);
                            finalHolder.mTvGuanzhu.setTextColor(mContext.getResources().getColor(R.color.uz_txt_content));
                        }
                    }
                });
            } else if (entity.focus_status == 1) {
                // The listener is cleared because a recycled row may still carry the follow
                // listener of another fan.
                holder.mTvGuanzhu.setOnClickListener(null);
                holder.mTvGuanzhu.setText(R.string.yi_guanzhu);
                holder.mTvGuanzhu.setTextColor(mContext.getResources().getColor(R.color.uz_txt_content));
            } else if (entity.focus_status == 2) {
                holder.mTvGuanzhu.setOnClickListener(null);
                holder.mTvGuanzhu.setText(R.string.huxiang_guanzhu);
                holder.mTvGuanzhu.setTextColor(mContext.getResources().getColor(R.color.uz_txt_content));
            }
            // Opens that fan's profile, passing cust_id under the same "object" key this activity
            // reads in initData.
            holder.mLlFansItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, UserInfoPageActivity.class);
                    intent.putExtra("object", entity.cust_id);
                    mContext.startActivity(intent);
                }
            });
            return convertView;
        }


        /**
         * Holds one row's views. ButterKnife.bind fills them in the constructor, and the holder is
         * kept with the row through the view tag.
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

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }
}

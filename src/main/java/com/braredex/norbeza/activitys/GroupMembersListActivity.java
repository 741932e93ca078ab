/*
 * Lists the members of one group and filters them by name as the user types; the group arrives as
 * a JSON string in the "object" intent extra. initData stores that string, and initView parses it
 * with Gson, copies each member into a ThirdPartUser in mlist and fills the adapter. mlist stays
 * the full list while the adapter's own mList holds the filtered rows, so each new filter starts
 * again from every member. Tapping a row opens that user's profile page.
 */
package com.braredex.norbeza.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.db.ThirdPartUser;
import com.braredex.norbeza.model.GroupsDataResult;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 群成员
 *
 */
public class GroupMembersListActivity extends BaseActivity {
    @BindView(R.id.backBtn)
    ImageButton mBackBtn;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.previewBtn)
    TextView mPreviewBtn;
    @BindView(R.id.rightBtn)
    ImageButton mRightBtn;
    @BindView(R.id.et_search_groups_number)
    EditText mEtSearchGroupsNumber;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout mZzFrameLayout;
    @BindView(R.id.lv_groups_number)
    ListView mLvGroupsNumber;
    private GroupNumberListAdapter mGroupNumberListAdapter;
    private String resultStr = "";
    private GroupsDataResult result;

    /**
     * Unfiltered member list, filled once in initView and used as the source for every filter
     * pass.
     */
    public List<ThirdPartUser> mlist = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData() {
        resultStr = getIntent().getStringExtra("object");
    }

    @Override
    public void initView() {
        // Needs initData to have run first, since the JSON comes from resultStr.
        result = new Gson().fromJson(resultStr, GroupsDataResult.class);
        // Only code 0 fills the list and sets the title with the member count; any other code
        // leaves the list empty.
        if (result.code == 0) {
            for (int i = 0; i < result.data.groupMembers.size(); i++) {
                ThirdPartUser mUser = new ThirdPartUser(result.data.groupMembers.get(i).cust_id,
                        result.data.groupMembers.get(i).username,
                        result.data.groupMembers.get(i).memoname,
                        result.data.groupMembers.get(i).profileimgurl,
                        result.data.groupMembers.get(i).norbeza_identity_flag
                );
                mlist.add(mUser);
            }
            title.setText(String.format(getString(R.string.group_num), result.data.groupMembers.size() + ""));
        }
        LogUtils.v("list=" + mlist.toString());
        mGroupNumberListAdapter = new GroupNumberListAdapter(mActivity);
        mGroupNumberListAdapter.mList.addAll(mlist);
        mGroupNumberListAdapter.notifyDataSetChanged();
        mEtSearchGroupsNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Matching ignores case and surrounding spaces: " AN" keeps "Anna" and "Dan" but
                // not "Bob". A member with a null username never matches here.
                String keywords = s.toString().trim().toLowerCase();
                mGroupNumberListAdapter.mList.clear();
                for (int i = 0; i < mlist.size(); i++) {
                    if (mlist.get(i).username != null && mlist.get(i).username.toLowerCase().contains(keywords)) {
                        mGroupNumberListAdapter.mList.add(mlist.get(i));
                    }
                }
                // When StringUtils.isEmpty holds for the keyword, the full list is restored. This
                // also brings back members with a null username, which the loop above skipped.
                if (StringUtils.isEmpty(keywords)) {
                    mGroupNumberListAdapter.mList.clear();
                    mGroupNumberListAdapter.mList.addAll(mlist);
                }
                mGroupNumberListAdapter.notifyDataSetChanged();
            }
        });
        mLvGroupsNumber.setAdapter(mGroupNumberListAdapter);
    }

    @Override
    public String getTitleString() {
        // Before initView parses the extra, result is null and the title is empty.
        if (result != null) {
            return String.format(getString(R.string.group_num), result.data.groupMembers.size() + "");
        }
        return "";
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_group_members_list;
    }

    @Override
    public void firstRequest(int type) {

    }

    public class GroupNumberListAdapter extends BaseAdapter {

        /**
         * Rows currently shown; the search filter clears and refills this list, which is separate
         * from mlist.
         */
        public List<ThirdPartUser> mList = new LinkedList<ThirdPartUser>();
        public LayoutInflater mInflater;
        public Context mContext;

        public GroupNumberListAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return this.mList.size();
        }

        @Override
        public ThirdPartUser getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder mViewHolder = null;
            // Rows are inflated once and then reused; the ViewHolder kept in the tag avoids
            // repeated view lookups.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.group_number_list_item, parent, false);
                mViewHolder = new ViewHolder(convertView);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            // mdate is final so the click listener below captures this row's user. The listener is
            // replaced on every bind, so a reused row opens the user it currently shows.
            final ThirdPartUser mdate = getItem(position);

            mViewHolder.mImgIcon.setImageURI(mdate.profile_img_url, 0);
            // The label prefers the memo name and falls back to the username; if isKong holds for
            // both, the label is hidden.
            if (!StringUtils.isKong(mdate.memoname)) {
                mViewHolder.mTxtIcon.setVisibility(View.VISIBLE);
                mViewHolder.mTxtIcon.setText(mdate.memoname);
            } else if (!StringUtils.isKong(mdate.username)) {
                mViewHolder.mTxtIcon.setVisibility(View.VISIBLE);
                mViewHolder.mTxtIcon.setText(mdate.username);
            } else {
                mViewHolder.mTxtIcon.setVisibility(View.GONE);
            }
            /**
             * 点击条目，进入用户个人主页；
             */
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the member's cust_id as the "object" extra of the profile page.
                    Intent homePageIntent = new Intent(mActivity, UserInfoPageActivity.class);
                    homePageIntent.putExtra("object", mdate.cust_id);
                    startActivity(homePageIntent);
                }
            });


            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.img_icon)
            MySimpleDraweeView mImgIcon;
            @BindView(R.id.txt_icon)
            TextView mTxtIcon;

            ViewHolder(View convertView) {
                // Binds the annotated fields inside this row view.
                ButterKnife.bind(this, convertView);
            }
        }
    }
}

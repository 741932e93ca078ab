/*
 * Lets the user pick members of a group and remove them in one server request. initData reads the
 * group id, a JSON string of group data and a conversation id from the intent. initView parses
 * that JSON into a member list without the current user, fills the adapter and wires a name
 * filter. Tapping a row toggles its id in deleteList, which drives both the row check mark and the
 * count on the action button. Pressing the button joins the selected ids and posts them; on
 * success a GroupsFreshEvent is sent and the screen closes.
 */
package com.braredex.norbeza.activitys;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalnenor.model.ChatConstants;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.db.ThirdPartUser;
import com.braredex.norbeza.events.GroupsFreshEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.ApplyJoinGroupsResult;
import com.braredex.norbeza.model.GroupsDataResult;
import com.braredex.norbeza.model.bean.GroupHintBean;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.ClearEditText;
import com.braredex.norbeza.views.MySimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DeleteGroupMemberActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.previewBtn)
    TextView previewBtn;
    @BindView(R.id.rl_search_group)
    RelativeLayout rlSearchGroup;
    @BindView(R.id.search_text)
    ClearEditText searchText;
    @BindView(R.id.lv_select_friend)
    ListView lvSelectFriend;

    private String groupId;
    private String resultStr = "";
    /**
     * Ids chosen for removal. The adapter reads this list on every row bind, so it is the single
     * source of the check mark state.
     */
    private List<String> deleteList = new ArrayList<>();
    private List<GroupHintBean> sendBean = new ArrayList<>();
    private DeleteMemberAdaper adaper;
    private GroupsDataResult result;
    private String conversationId = "";
    private AVIMClient mAVIMClient;

    @Override
    public void initData() {
        mAVIMClient = AVIMClient.getInstance(ChatConstants.clientId);
        groupId = getIntent().getStringExtra("object");
        resultStr = getIntent().getStringExtra("object1");
        conversationId = getIntent().getStringExtra("object2");
    }

    @Override
    public void initView() {
        rlSearchGroup.setOnClickListener(this);
        previewBtn.setVisibility(View.VISIBLE);
        previewBtn.setOnClickListener(this);
        initNum();
        adaper = new DeleteMemberAdaper(mActivity);
        List<ThirdPartUser> mlist = new ArrayList<>();
        // The parsed result is kept in a field so getTitleString can reuse the member count.
        result = new Gson().fromJson(resultStr, GroupsDataResult.class);
        if (result.code == 0) {
            for (int i = 0; i < result.data.groupMembers.size(); i++) {
                // The current user is not offered for removal
                if (result.data.groupMembers.get(i).cust_id.equals(ChatConstants.clientId)) {
                    // Removing shifts later members down by one, so i is stepped back to read the
                    // same index again; without it the member after the current user would be
                    // skipped.
                    result.data.groupMembers.remove(i);
                    i--;
                    continue;
                }
                mlist.add(new ThirdPartUser(result.data.groupMembers.get(i).cust_id,
                        result.data.groupMembers.get(i).username,
                        result.data.groupMembers.get(i).memoname,
                        result.data.groupMembers.get(i).profileimgurl, 0));
            }
            // The count is taken after the current user was removed, so a group of 5 that includes
            // the user shows 4.
            title.setText(String.format(getString(R.string.group_num), result.data.groupMembers.size() + ""));
        }
        // mlist stays the full, unfiltered list; the adapter gets its own copy, so the filter can
        // replace or clear adaper.mList without losing members.
        adaper.mList.addAll(mlist);
        lvSelectFriend.setAdapter(adaper);
        adaper.notifyDataSetChanged();
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                // Matching is a case-sensitive substring test on username only, and rows with a
                // null username never match.
                if (!StringUtils.isKong(str)) {
                    List<ThirdPartUser> search = new ArrayList<>();
                    for (ThirdPartUser thirdPartUser : mlist) {
                        if (thirdPartUser.username != null && thirdPartUser.username.contains(str)) {
                            search.add(thirdPartUser);
                        }
                    }
                    adaper.mList = search;
                    adaper.notifyDataSetChanged();
                } else {
                    // Clearing the search restores every member; this works whether adaper.mList
                    // is the first copy or a filtered list, since neither is mlist.
                    adaper.mList.clear();
                    adaper.mList.addAll(mlist);
                    adaper.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public String getTitleString() {
        // result is set only in initView, so before that the title is empty.
        if (result != null) {
            return String.format(getString(R.string.group_num), result.data.groupMembers.size() + "");
        }
        return "";
    }

    @Override
    public void firstRequest(int skip) {

    }

    @Override
    public void onClick(View v) {
        if (v == rlSearchGroup) {
            rlSearchGroup.setVisibility(View.GONE);
            searchText.setVisibility(View.VISIBLE);
        } else if (v == previewBtn) {
            // With nothing selected, a short toast is shown and no request is sent.
            if (deleteList.size() == 0) {
                ToastUtils.showShort("请选择要删除的成员");
                return;
            }
            HashSet<String> hs = new HashSet<String>(deleteList);   //List数组去重复
            StringBuffer sb = new StringBuffer();
            // HashSet iteration order is not the order of selection, so ids may be sent in any
            // order.
            Iterator<String> iterator = hs.iterator();
            while (iterator.hasNext()) {
                sb.append(iterator.next() + ",");
            }
            // Drops the trailing comma, so ids a and b become "a,b" rather than "a,b,".
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            LogUtils.v("删除群组成员id=" + sb.toString());
            deleteMember(sb.toString());
        }
    }

    private void initNum() {
        // The label shows how many ids are in deleteList. It is called again after each toggle so
        // it tracks the selection.
        previewBtn.setText("删除(" + deleteList.size() + "）");
    }

    /**
     * Sends groupId and the comma-joined custIds through the app request queue, with a progress
     * dialog shown until a response or error arrives.
     */
    private void deleteMember(String id) {
        showDialog();
        final Map<String, String> map = new HashMap<>(10);
        map.put("groupId", groupId);
        map.put("custIds", id);
        MyJsonObjectRequest request = new MyJsonObjectRequest("https://api.rental-homes.example/v6.5/index.php/wechatapp/group/exitGroup", map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                cancelDialog();
                LogUtils.v(response.toString());
                try {
                    ApplyJoinGroupsResult result = new Gson().fromJson(response.toString(), ApplyJoinGroupsResult.class);
                    // Code 0 means the members were removed: other screens are told to refresh
                    // their groups and this one closes. Any other code shows the server's message.
                    if (result.code == 0) {
                        mEventBus.post(new GroupsFreshEvent());
                        finish();
                    } else {
                        ToastUtils.showShort(result.message);
                    }
                } catch (Exception e) {
                    LogUtils.v(e.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.v(error.toString());
                // Network or server errors are logged and the dialog closed, leaving the selection
                // as it was so the user can retry.
                cancelDialog();
            }
        });
        mApp.addToRequestQueue(request);
    }

    /**
     * An inner, non-static class, so rows can read and change the activity's deleteList and
     * sendBean and call initNum.
     */
    public class DeleteMemberAdaper extends BaseAdapter {
        public Context mContext;
        public LayoutInflater mInflater;
        /**
         * Public and reassigned by the search filter; getCount and getItem always read whatever
         * list it currently holds.
         */
        public List<ThirdPartUser> mList = new ArrayList<>();

        public DeleteMemberAdaper(Context mContext) {
            this.mContext = mContext;
            mInflater = LayoutInflater.from(mContext);

        }

        public int getCount() {
            return this.mList.size();
        }

        public ThirdPartUser getItem(int position) {
            return this.mList.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        class ViewHolder {

            @BindView(R.id.pic)
            MySimpleDraweeView mPic;
            @BindView(R.id.name)
            TextView mName;
            @BindView(R.id.ll_fans_item)
            LinearLayout mLlFansItem;
            @BindView(R.id.iv_select)
            ImageView mIvSelect;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row reuses the ViewHolder stored in its tag, so views are looked up only
            // once per inflated row.
            if (convertView == null) {
                convertView = this.mInflater.inflate(R.layout.invite_friend_list_item, parent,
                        false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ThirdPartUser fan = getItem(position);
            holder.mPic.setImageURI(fan.profile_img_url, 0);
            if (!StringUtils.isKong(fan.username)) {
                holder.mName.setVisibility(View.VISIBLE);
                holder.mName.setText(fan.username);
            } else {
                holder.mName.setVisibility(View.GONE);
            }
            // A blank cust_id falls back to an empty string, so all such rows share one id in
            // deleteList.
            String userId = "";
            if (!StringUtils.isKong(fan.cust_id)) {
                userId = fan.cust_id;
            }
            // Selection is recomputed from deleteList on every bind, so a recycled row never keeps
            // another member's check mark.
            holder.mIvSelect.setSelected(deleteList.contains(userId));
            final GroupHintBean bean = new GroupHintBean(userId, fan.username);
            final String finalUserId = userId;
            // A new listener is set on each bind so it captures this position's id and bean, not
            // those of the row's previous member.
            holder.mLlFansItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a selected member unselects it and tapping again selects it. Each
                    // branch rebinds the visible rows so the check mark follows, then refreshes
                    // the button count.
                    if (deleteList.contains(finalUserId)) {
                        deleteList.remove(finalUserId);
                        sendBean.remove(bean);
                        notifyDataSetChanged();
                        initNum();
                    } else {
                        deleteList.add(finalUserId);
                        sendBean.add(bean);
                        notifyDataSetChanged();
                        initNum();
                    }

                }
            });
            return convertView;
        }
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_delete_group_member;
    }
}

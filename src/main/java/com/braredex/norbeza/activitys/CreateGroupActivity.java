/*
 * Lets the user pick people from their follow list, then either invite them into an existing group
 * or start a new group chat. initData reads the intent extras and builds the adapter that initView
 * attaches; firstRequest fills the list from the server. Each row tap changes three collections
 * together (finalList of ids, custBean of id and name pairs, and the strip adapter's list) and
 * refreshes the confirm button. Confirm sends the picked ids to the invite endpoint, or to the
 * create endpoint followed by a group lookup, or opens a one-to-one chat for a single pick.
 */
package com.braredex.norbeza.activitys;

import android.app.Activity;
import android.content.Intent;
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

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalnenor.activity.AVChatActivity;
import com.jalnenor.model.ChatConstants;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.db.GreenDaoUtil;
import com.braredex.norbeza.db.TRoom;
import com.braredex.norbeza.db.ThirdPartUser;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.CreateGroupResult;
import com.braredex.norbeza.model.GroupsListResult;
import com.braredex.norbeza.model.InviteFriendResult;
import com.braredex.norbeza.model.MyFansResult;
import com.braredex.norbeza.model.bean.CreateGroupMemberBean;
import com.braredex.norbeza.model.bean.GroupHintBean;
import com.braredex.norbeza.model.bean.GroupMemberListBean;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.ClearEditText;
import com.braredex.norbeza.views.HorizontalListView;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CreateGroupActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.previewBtn)
    public TextView previewBtn;
    /**
     * Cust ids of the ticked people, in tick order. A row tap adds an id only when it is absent,
     * so the list holds no repeats. Its size is the count on the confirm button, and it also
     * decides each row's tick mark.
     */
    public List<String> finalList = new ArrayList<>();
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @BindView(R.id.search_text)
    ClearEditText searchText;
    @BindView(R.id.lv_select_friend)
    ListView lvSelectFriend;
    @BindView(R.id.rl_search_group)
    RelativeLayout rlSearchGroup;
    @BindView(R.id.horizontalListView)
    HorizontalListView horizontalListView;
    /**
     * One GroupHintBean per ticked person, added and removed by the same row taps that change
     * finalList, so both lists have the same size. onClick uses that size to tell a single pick
     * from a group.
     */
    private List<GroupHintBean> custBean = new ArrayList<>();
    /**
     * Rebuilt on every confirm that creates a group: the current user first, then the distinct
     * picks, and then the chat partner when both name and memberId are set.
     */
    private List<GroupHintBean> sendBean = new ArrayList<>();
    private String name = "";
    /**
     * Cust id of a chat partner passed in by the caller. When set, it is added to every id list
     * sent on confirm. It is hidden from the pick list when the caller is the single chat detail
     * screen.
     */
    private String memberId = "";
    private CreateGroupAdapter adapter;
    private int from_flag = 2;// 1为邀请好友，2为创建群组，默认为2
    private AVIMClient mAVIMClient;
    /**
     * Group to invite into, read from the "object" extra and sent only by inviteFriend.
     */
    private String groupId = "";
    private ArrayList<ThirdPartUser> thirdPartUsers;
    private InviteListAdapter mSelectrdAdapter;
    private String from = "";
    private List<CreateGroupMemberBean> selectMember = new ArrayList<>();
    private List<GroupMemberListBean> mlist = new ArrayList<>();
    private GroupsListResult mGroupsListResult;
    /**
     * Cust ids of people already in the group, taken from the "object1" extra; when inviting,
     * firstRequest drops them from the list.
     */
    private ArrayList<String> mAddedId = new ArrayList<>();


    @Override
    public void initData() {
        mAVIMClient = AVIMClient.getInstance(ChatConstants.clientId);
        adapter = new CreateGroupAdapter(this);
        lvSelectFriend.setAdapter(adapter);
        // getStringExtra gives null for a missing extra, so from, name, memberId and groupId may
        // be null, while from_flag falls back to 2.
        from = getIntent().getStringExtra("from");
        name = getIntent().getStringExtra("name");
        memberId = getIntent().getStringExtra("memberId");
        from_flag = getIntent().getIntExtra("from_flag", 2);
        groupId = getIntent().getStringExtra("object");
        mlist = getIntent().getParcelableArrayListExtra("object1");
        thirdPartUsers = new ArrayList<>();
        // getParcelableArrayListExtra returns null when the extra is absent, so a missing member
        // list just leaves mAddedId empty.
        if (mlist != null && mlist.size() != 0) {
            for (int i = 0; i < mlist.size(); i++) {
                ThirdPartUser thirdPartUser = new ThirdPartUser(mlist.get(i).cust_id, mlist.get(i).username, mlist.get(i).memoname, mlist.get(i).profileimgurl, 0);
                thirdPartUsers.add(thirdPartUser);
            }
        }
        if (thirdPartUsers != null && thirdPartUsers.size() != 0) {
            for (ThirdPartUser ty : thirdPartUsers) {
                mAddedId.add(ty.cust_id);
            }
        }
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_create_group;
    }

    @Override
    public void initView() {
        previewBtn.setOnClickListener(this);
        // finalList is still empty here, so the button shows a count of 0 and ignores taps.
        initConfirm();
        rlSearchGroup.setOnClickListener(this);
        // adapter must already exist from initData, because this call and the search watcher below
        // both use it.
        lvSelectFriend.setAdapter(adapter);
        mSelectrdAdapter = new InviteListAdapter(mActivity);
        horizontalListView.setAdapter(mSelectrdAdapter);
        //选择好友列表搜索
        searchText.addTextChangedListener(new TextWatcher() {//编辑框输入监听
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            // A query for which StringUtils.isKong is true restores the full list. Otherwise
            // only members whose name contains the text are kept, and String.contains is
            // case-sensitive.
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                String text = s.toString();
                if (!StringUtils.isKong(text)) {
                    // Only the account name is matched, so a row that shows a remark name is found
                    // by its account name, not by the remark.
                    List<CreateGroupMemberBean> list = new ArrayList<>();
                    for (CreateGroupMemberBean bean : selectMember) {
                        if (bean.getName() != null && bean.getName().contains(text)) {
                            list.add(bean);
                        }
                    }
                    // The filtered list replaces adapter.member outright, while selectMember stays
                    // the full source for the next query.
                    adapter.member = list;
                    adapter.notifyDataSetChanged();
                } else {
                    // Going through a HashSet gives the same entries that firstRequest shows, but
                    // in no fixed order.
                    adapter.member = new ArrayList<>(new HashSet<>(selectMember));
                    adapter.notifyDataSetChanged();
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });
        CheckFirstRequest(0);
    }


    /**
     * Called after every tick change. With three people ticked, the label is the confirm string
     * followed by （3） in full-width parentheses, shown in red and clickable; at zero it is grey
     * and ignores taps.
     */
    public void initConfirm() {
        previewBtn.setVisibility(View.VISIBLE);
        previewBtn.setText(getString(R.string.confirm) + "（" + finalList.size() + "）");
        if (finalList.size() == 0) {
            previewBtn.setTextColor(getResources().getColor(R.color.a0a0a0));
            previewBtn.setClickable(false);
        } else {
            previewBtn.setTextColor(getResources().getColor(R.color.uz_txt_red));
            previewBtn.setClickable(true);
        }
    }

    @Override
    public String getTitleString() {
        if (from_flag == 1) {
            return getString(R.string.invite_to_group);
        } else {
            return getString(R.string.launch_group_str);
        }
    }

    @Override
    public void firstRequest(final int mState) {
        showLoading(mState);
        HashMap<String, String> parms = new HashMap<>(10);
        parms.put("user_id", mApp.getLogin().im.userId);
        parms.put("type", "1");
        parms.put("num", "200");
        parms.put("page", "1");
        MyJsonObjectRequest jsonObjectRequest = new MyJsonObjectRequest("https://api.housing.example/v6.5/index.php/focus/focuslist", parms, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                LogUtils.v(jsonObject.toString());
                try {
                    MyFansResult myFansResult = new Gson().fromJson(jsonObject.toString(), MyFansResult.class);
                    if (myFansResult.code == 0) {
                        for (MyFansResult.DataEntity dataEntity : myFansResult.data) {
                            CreateGroupMemberBean bean = new CreateGroupMemberBean();
                            bean.setName(dataEntity.username);
                            bean.setImg_url(dataEntity.profileimgurl);
                            bean.setCus_id(dataEntity.cust_id);
                            // Drops an earlier entry with the same cust id, so a repeat load
                            // updates that person instead of adding a second copy.
                            for (int i = 0; i < selectMember.size(); i++) {
                                if (selectMember.get(i).getCus_id().equals(dataEntity.cust_id)) {
                                    selectMember.remove(i);
                                }
                            }
                            String remark = dataEntity.memoname;
                            // An empty remark is stored as an empty string, so getView falls back
                            // to the account name.
                            if (!StringUtils.isKong(remark)) {
                                bean.setMemoname(remark);
                            } else {
                                bean.setMemoname("");
                            }
                            selectMember.add(bean);
                        }
                        LogUtils.v("最近聊天列表：" + selectMember.toString());
                        // When inviting, people already in the group (mAddedId) are left out so
                        // they cannot be invited twice.
                        if (from_flag == 1) {
                            //邀请进群
                            List<CreateGroupMemberBean> list = new ArrayList<>();
                            for (int k = 0; k < selectMember.size(); k++) {
                                if (!mAddedId.contains(selectMember.get(k).getCus_id())) {
                                    list.add(selectMember.get(k));
                                }
                            }
                            selectMember.clear();
                            selectMember.addAll(list);
                        }
                        // When opened from a single chat, the partner is already added on confirm
                        // through memberId, so their row is hidden.
                        if ("SingleChatDetailActivity".equals(from)) {
                            for (int i = 0; i < selectMember.size(); i++) {
                                if (selectMember.get(i).getCus_id().equals(memberId)) {
                                    selectMember.remove(i);
                                }
                            }
                        }
                        // The HashSet drops beans that are equal to one another and leaves the
                        // rows in hash order rather than server order.
                        HashSet<CreateGroupMemberBean> hashSet = new HashSet<>(selectMember);
                        adapter.member.clear();
                        adapter.member.addAll(hashSet);
                        adapter.notifyDataSetChanged();
                        showData(1);
                    } else {
                        showNetError(mState);
                        ToastUtils.showShort(myFansResult.message);
                    }
                } catch (Exception e) {
                    showNetError(mState);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                showNetError(mState);
            }
        });
        mApp.addToRequestQueue(jsonObjectRequest);
    }

    private List<TRoom> sortRooms(List<TRoom> rooms) {
        List<TRoom> newRooms = new ArrayList<TRoom>();
        if (rooms != null) {
            newRooms.addAll(rooms);
            Collections.sort(newRooms, new Comparator<TRoom>() {
                @Override
                public int compare(TRoom tRoom, TRoom tRoom2) {
                    AVIMConversation conversation1 = mAVIMClient.getConversation(tRoom.getConversationId());
                    AVIMConversation conversation2 = mAVIMClient.getConversation(tRoom2.getConversationId());
                    long value = -getLastSendMessageTime(conversation1) + getLastSendMessageTime(conversation2);
                    if (value > 0) return 1;
                    if (value < 0) return -1;
                    return 0;
                }
            });
        }
        return newRooms;
    }


    @Override
    public void onClick(View v) {
        // Tapping the search placeholder swaps it for the edit box; the text watcher from initView
        // then does the filtering.
        if (v == rlSearchGroup) {
            rlSearchGroup.setVisibility(View.GONE);
            searchText.setVisibility(View.VISIBLE);
        } else if (v == previewBtn) {
            StringBuffer sendId = new StringBuffer();
            // The set drops repeat ids and also takes memberId when set. For example, finalList
            // [a, b] with memberId c gives "a,b,c", in whatever order the HashSet yields.
            HashSet<String> sets = new HashSet<>(finalList);
            if (!StringUtils.isKong(memberId)) {
                sets.add(memberId);
            }
            for (String value : sets) {
                sendId.append(value + ",");
            }
            // Without this check, an empty set would make deleteCharAt(-1) throw.
            if (sendId.length() > 0) {
                //去掉字符最后的逗号
                sendId.deleteCharAt(sendId.length() - 1);
            }
            LogUtils.v("创建群组成员id=" + sendId.toString());
            //邀请进入群组
            if (from_flag == 1) {
                inviteFriend(sendId);
            } else {
                // The set removes repeat picks; the current user is put first in sendBean and the
                // picks follow.
                HashSet<GroupHintBean> set = new HashSet<>(custBean);
                GroupHintBean bean = new GroupHintBean(mApp.mUserInfo.id, mApp.mUserInfo.username);
                if (!StringUtils.isKong(name) && !StringUtils.isKong(memberId)) {
                    set.add(new GroupHintBean(memberId, name));
                }
                sendBean.clear();
                sendBean.add(bean);
                sendBean.addAll(set);
                LogUtils.v("创建群组成员bean=" + sendBean.toString());
                // With exactly one person ticked and no chat partner, sendBean holds exactly two
                // entries: no group is made and the single chat with that person opens instead.
                if (custBean.size() != 1 || sendBean.size() != 2) {
                    createGroup(sendId);
                } else {
                    Intent intent = new Intent(this, AVChatActivity.class);
                    // finalList holds exactly the one ticked id here, because row taps change it
                    // and custBean together.
                    intent.putExtra(ChatConstants.MEMBER_ID, finalList.get(0));
                    startActivity(intent);
                    finish();
                }
            }
            // The button stays unclickable after a confirm, whatever the request returns, until a
            // later tick change runs initConfirm again, so a second tap does not send twice.
            previewBtn.setClickable(false);
        }
    }

    //创建群组发送创建信息
    private void createGroup(StringBuffer sendId) {
        // The dialog opened here closes once this request's response or error is handled; on
        // success that happens before refershMyGroup's lookup returns.
        showDialog();
        Map<String, String> parms = new HashMap<>(10);
        parms.put("custIds", sendId.toString());
        MyJsonObjectRequest objectRequest = new MyJsonObjectRequest("https://api.housing.example/v6.5/index.php/wechatapp/group/createGroup", parms, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                LogUtils.v(jsonObject.toString());
                try {
                    CreateGroupResult result = new Gson().fromJson(jsonObject.toString(), CreateGroupResult.class);
                    // Code 0 means the group was made; its group_id is then looked up in the group
                    // list to find the chat conversation. Other codes only toast and leave the
                    // screen open.
                    if (result.code == 0) {
                        ToastUtils.showShort(result.message);
                        refershMyGroup(result.data.group_id);
                    } else {
                        ToastUtils.showShort(result.message);
                    }
                } catch (Exception e) {
                    LogUtils.v(e.toString());
                } finally {
                    cancelDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtils.v(volleyError.toString());
                cancelDialog();
            }
        });
        mApp.addToRequestQueue(objectRequest);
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

    /**
     * Holds the header row shown at list position 0.
     */
    class ViewHolder0 {
        @BindView(R.id.follow_layout)
        RelativeLayout followLayout;

        ViewHolder0(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Position 0 is a fixed header row, and member rows follow shifted by one. With three members,
     * getCount is 4 and position 2 shows member.get(1). getItem must not be called for position 0,
     * which would ask for index -1.
     */
    public class CreateGroupAdapter extends BaseAdapter {
        public Activity mActivity;
        public LayoutInflater mInflater;
        public List<CreateGroupMemberBean> member = new ArrayList<>();

        public CreateGroupAdapter(Activity mActivity) {
            this.mActivity = mActivity;
            this.mInflater = LayoutInflater.from(mActivity);
        }

        @Override
        public int getViewTypeCount() {
            // Two view types keep a recycled header view from reaching a member row, since getView
            // casts the tag to the holder type of the row it draws.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public int getCount() {
            return member.size() + 1;
        }

        @Override
        public CreateGroupMemberBean getItem(int i) {
            return member.get(i - 1);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (getItemViewType(i) == 0) {
                ViewHolder0 holder;
                if (view == null) {
                    view = View.inflate(viewGroup.getContext(), R.layout.conversation_item_follow, null);
                    holder = new ViewHolder0(view);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder0) view.getTag();
                }
            } else {
                final ViewHolder holder;
                if (view == null) {
                    view = View.inflate(viewGroup.getContext(), R.layout.invite_friend_list_item, null);
                    holder = new ViewHolder(view);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }
                final CreateGroupMemberBean memberbean = getItem(i);
                // A remark name, when set, is shown in place of the account name.
                if (!StringUtils.isKong(memberbean.getMemoname())) {
                    holder.mName.setText(memberbean.getMemoname());
                } else {
                    holder.mName.setText(memberbean.getName());
                }
                holder.mPic.setImageURI(memberbean.getImg_url(), 0);
                // bean is rebuilt on every draw, and List.remove matches by equals, so removing it
                // from custBean depends on GroupHintBean equality.
                final GroupHintBean bean = new GroupHintBean(memberbean.getCus_id(), memberbean.getName());
                // The tick is recomputed from finalList on every draw, so a recycled row never
                // keeps another person's tick.
                holder.mIvSelect.setSelected(finalList.contains(memberbean.getCus_id()));
                final String finalUserId = memberbean.getCus_id();
                holder.mLlFansItem.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Each tap moves the person into or out of finalList, custBean and the
                        // strip list together, then redraws both lists and the confirm button. The
                        // strip is hidden whenever it is empty.
                        if (finalList.contains(finalUserId)) {
                            finalList.remove(finalUserId);
                            custBean.remove(bean);
                            notifyDataSetChanged();
                            initConfirm();
                            mSelectrdAdapter.mInviteDateList.remove(memberbean);
                            horizontalListView.setVisibility(mSelectrdAdapter.mInviteDateList.size() > 0 ? View.VISIBLE : View.GONE);
                            mSelectrdAdapter.notifyDataSetChanged();
                        } else {
                            finalList.add(finalUserId);
                            custBean.add(bean);
                            notifyDataSetChanged();
                            initConfirm();
                            mSelectrdAdapter.mInviteDateList.add(memberbean);
                            horizontalListView.setVisibility(mSelectrdAdapter.mInviteDateList.size() > 0 ? View.VISIBLE : View.GONE);
                            mSelectrdAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
            return view;
        }
    }

    /**
     * Shows the picked people in the horizontal strip in the order they were ticked, since row
     * taps append to mInviteDateList.
     */
    public class InviteListAdapter extends BaseAdapter {

        public Activity mActivity;
        public LayoutInflater mInflater;
        public LinkedList<CreateGroupMemberBean> mInviteDateList = new LinkedList<>();

        public InviteListAdapter(Activity mActivity) {
            this.mActivity = mActivity;
            this.mInflater = LayoutInflater.from(mActivity);
        }

        @Override
        public int getCount() {
            return mInviteDateList.size();
        }

        @Override
        public CreateGroupMemberBean getItem(int position) {
            return mInviteDateList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.invite_list_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            CreateGroupMemberBean inviteBean = getItem(position);
            // An empty name hides the label, so only the picture shows.
            if (!StringUtils.isKong(inviteBean.getName())) {
                holder.mInviteName.setVisibility(View.VISIBLE);
                holder.mInviteName.setText(inviteBean.getName());
            } else {
                holder.mInviteName.setVisibility(View.GONE);
            }
            holder.mInvitePic.setImageURI(inviteBean.getImg_url(), 0);
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.invite_pic)
            MySimpleDraweeView mInvitePic;
            @BindView(R.id.invite_name)
            TextView mInviteName;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Gives the timestamp of the conversation's last message, or 0 when the conversation or that
     * message is missing.
     */
    public long getLastSendMessageTime(AVIMConversation conversation) {
        if (conversation != null) {
            AVIMMessage message = conversation.getLastMessage();
            if (message != null) {
                if (message.getTimestamp() == 0) {
                    return 0;
                } else {
                    return message.getTimestamp();
                }
            }
        }
        return 0;
    }

    /**
     * Loads the user's groups to find the conversation of the group just created. If several
     * entries share group_id the last one wins; if none matches, conv_id keeps its initial value.
     * On code 0 the room is cached locally and the screen closes. Other codes, errors and parse
     * failures only close the dialog.
     */
    private void refershMyGroup(final String group_id) {
        MyJsonObjectRequest objectRequest = new MyJsonObjectRequest("https://api.housing.example/v6.5/index.php/wechatapp/group/myGroup", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                LogUtils.v(jsonObject.toString());
                try {
                    mGroupsListResult = new Gson().fromJson(jsonObject.toString(), GroupsListResult.class);
                    if (mGroupsListResult.code == 0) {
                        String conv_id = "";
                        String group_name = "";
                        String group_num = "";
                        // The null and size checks let a response without a group list skip the
                        // search instead of throwing.
                        if (mGroupsListResult.data != null &&
                                mGroupsListResult.data.chatGroupList != null && mGroupsListResult.data.chatGroupList.size() > 0) {
                            for (int i = 0; i < mGroupsListResult.data.chatGroupList.size(); i++) {
                                if (group_id.equals(mGroupsListResult.data.chatGroupList.get(i).group_id)) {
                                    conv_id = mGroupsListResult.data.chatGroupList.get(i).conv_id;
                                    group_name = mGroupsListResult.data.chatGroupList.get(i).name;
                                    group_num = mGroupsListResult.data.chatGroupList.get(i).cust_num;
                                }
                            }
                        }
                        // The cached room is stamped with the current time.
                        GreenDaoUtil.cacheRoom(new TRoom(conv_id, 0, false, new Date()));
                        createHintMessage(conv_id);
                        finish();
                    }
                } catch (Exception e) {

                } finally {
                    cancelDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                cancelDialog();
            }
        });
        mApp.addToRequestQueue(objectRequest);
    }

    private void createHintMessage(String conv_id) {
    }

    //邀请好友进群
    private void inviteFriend(StringBuffer sendId) {
        // Sends the ids and groupId as a GET request; the dialog opened here is closed by either
        // listener.
        showDialog();
        Map<String, String> parms = new HashMap<>(10);
        parms.put("custIds", sendId.toString());
        parms.put("groupId", groupId);
        MyJsonObjectRequest objectRequest = new MyJsonObjectRequest(Request.Method.GET, "https://api.housing.example/v6.5/index.php/wechatapp/group/inviteFriends", parms, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                LogUtils.v(jsonObject.toString());
                try {
                    InviteFriendResult result = new Gson().fromJson(jsonObject.toString(), InviteFriendResult.class);
                    // Only code 0 closes the screen; other codes toast the server message and
                    // leave the picks in place.
                    if (result.code == 0) {
                        ToastUtils.showShort(result.message);
                        finish();
                    } else {
                        ToastUtils.showShort(result.message);
                    }
                } catch (Exception e) {
                    LogUtils.v(e.toString());
                } finally {
                    cancelDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtils.v(volleyError.toString());
                cancelDialog();
            }
        });
        mApp.addToRequestQueue(objectRequest);
    }
}

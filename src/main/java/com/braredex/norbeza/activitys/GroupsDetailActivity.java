/*
 * Shows a chat group's details: its name, its announcement, its member count, up to 15 member
 * avatars in a grid, and either a mute switch for members or a join button for non-members.
 * initData reads the group id, the conversation id and the membership flag from the intent.
 * initView wires the adapter and the click handlers, sets up the join/mute area through
 * initAddOrUnadd, and starts loading with CheckFirstRequest(FIRST). The detail response in
 * firstRequest fills the header views, caches every member's profile for the chat library, refills
 * the grid and decides owner status, which onClick then checks before allowing name or notice
 * edits. A successful join or exit posts GroupsFreshEvent, which onEventMainThread answers by
 * reloading the details.
 */
package com.braredex.norbeza.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.cache.LCIMProfileCache;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalnenor.activity.AVChatActivity;
import com.jalnenor.controller.MessageHandler;
import com.jalnenor.model.ChatConstants;
import com.jalnenor.utils.ConversationHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.db.GreenDaoUtil;
import com.braredex.norbeza.events.AddOrExitGroupRefreshEvent;
import com.braredex.norbeza.events.GroupsFreshEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.QuitGroupEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.ApplyJoinGroupsResult;
import com.braredex.norbeza.model.GroupsDataResult;
import com.braredex.norbeza.model.bean.GroupMemberListBean;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ViewHeight;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.MyToggleButton;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Handles clicks for its own views: initView registers four views, and onClick tells them apart by
 * identity.
 */
public class GroupsDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.gv_groups_menber_data)
    GridView mGvGroupsMenberData;

    @BindView(R.id.tv_quit_groups)
    TextView mTvQuitGroups;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout mZzFrameLayout;
    @BindView(R.id.title) TextView mTitle;
    @BindView(R.id.tv_all_groups_numbers) TextView mTvAllGroupsNumbers;
    @BindView(R.id.tv_announcement) TextView mTvAnnouncement;
    @BindView(R.id.rl_group_name) RelativeLayout rlGroupName;
    @BindView(R.id.rl_group_notice) TextView rlGroupNotice;
    @BindView(R.id.tv_group_nick_name) TextView tvGroupNickName;

    @BindView(R.id.silent_layout) RelativeLayout silentLayout;
    @BindView(R.id.silent_switch) MyToggleButton silentSwitch;
    /**
     * Sent as groupId in every request; it stays null when the intent has no "object" extra.
     */
    private String mGroupsId;
    /**
     * Raw JSON of the latest detail response, passed unchanged to the member list screen; it is
     * empty until the first response arrives.
     */
    private String mResultStr = "";
    /**
     * Rebuilt on each detail response as every member id prefixed by a comma, for example members
     * a and b give ",a,b".
     */
    private StringBuffer mStringBuffer;

    private GroupsNumberAdapter mGroupsNumberAdapter;
    /**
     * True means the current user is not in the group; join and exit success flip it, and
     * initAddOrUnadd reads it to pick the bottom controls.
     */
    private boolean mUnAddGroups = false;//未加入这个群
    /**
     * Stays false until a detail response arrives, so name and notice edits are refused before the
     * data loads.
     */
    private boolean is_group_owner = false;
    /**
     * Latest parsed detail; quitGroups reads conv_id from it, so it depends on a detail response
     * having loaded first.
     */
    private GroupsDataResult mResult;
    private String mUserId;

    @BindView(R.id.backBtn) ImageButton mBackBtn;
    @BindView(R.id.previewBtn) TextView mPreviewBtn;
    @BindView(R.id.rightBtn) ImageButton mRightBtn;

    /**
     * Conversation used by the mute switch and by jumpToGroupChat; it stays empty when the intent
     * lacks the extra.
     */
    private String conversationId = "";

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public void onRestart() {
        super.onRestart();
    }

    /**
     * Each extra is read only when present, so any missing extra keeps the field initialiser's
     * value.
     */
    @Override public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("object")) {
                mGroupsId = getIntent().getStringExtra("object");
            }
            if (intent.hasExtra(ChatConstants.CONVERSATION_ID)) {
                conversationId = getIntent().getStringExtra(ChatConstants.CONVERSATION_ID);
            }
            if (intent.hasExtra("UnAddGroups")) {
                mUnAddGroups = getIntent().getBooleanExtra("UnAddGroups", true);
            }
        }
    }

    @Override protected int getLayoudId() {
        return R.layout.activity_groups_detail;
    }

    @Override public void initView() {
        // is_group_owner is always false at this point, because only the detail response sets it.
        mGroupsNumberAdapter = new GroupsNumberAdapter(mActivity, mUnAddGroups, is_group_owner);
        mGvGroupsMenberData.setAdapter(mGroupsNumberAdapter);
        mTvQuitGroups.setOnClickListener(this);
        mTvAllGroupsNumbers.setOnClickListener(this);
        rlGroupName.setOnClickListener(this);
        rlGroupNotice.setOnClickListener(this);
        // Sets the join/mute area from the intent flag before any data arrives; the member grid
        // stays empty until the response fills it.
        initAddOrUnadd();
        CheckFirstRequest(FIRST);
    }

    /**
     * Non-members get the bottom button relabelled as a join request and no mute row. Members get
     * the mute row, initialised from the conversation, with the button hidden. Join and exit
     * success call this again so the screen switches mode without being rebuilt.
     */
    private void initAddOrUnadd() {
        if (mUnAddGroups) {
            silentLayout.setVisibility(View.GONE);
            mTvQuitGroups.setVisibility(View.VISIBLE);
            mTvQuitGroups.setText(R.string.apply_join_groups_btn);
        } else {
            silentLayout.setVisibility(View.VISIBLE);
            mTvQuitGroups.setVisibility(View.GONE);
            initSilent();
        }
    }

    private void initSilent() {//初始化静音按钮操作
        // When no conversation object is returned, the switch gets neither an initial state nor a
        // toggle listener.
        final AVIMConversation mConversation = LCChatKit.getInstance().getClient().getConversation(conversationId);
        if (mConversation != null) {
            // Fetches the conversation's attributes in the background first, so the "mu" value
            // read in the callback comes from the server refresh.
            mConversation.fetchInfoInBackground(new AVIMConversationCallback() {
                @Override public void done(AVIMException e) {
                    // "mu" is parsed as a JSON array of client ids. For example, ["u1","u2"] with
                    // ChatConstants.clientId equal to "u2" turns the switch on.
                    Object o = mConversation.get("mu");
                    if (o != null) {
                        Gson gson = new Gson();
                        List<String> muted_members =
                                gson.fromJson(o.toString(), new TypeToken<LinkedList<String>>() {}.getType());
                        // A missing or empty list and a list without the own client id all leave
                        // the switch off; only the own id switches it on.
                        if (ObjectUtils.isEmpty(muted_members)) {
                            silentSwitch.toggleOff();
                        } else {
                            if (muted_members.contains(ChatConstants.clientId)) {//自己已设置静音
                                silentSwitch.toggleOn();
                            } else {//自己未设置静音
                                silentSwitch.toggleOff();
                            }
                        }
                    } else {
                        silentSwitch.toggleOff();
                    }
                }
            });
            // Turning the switch on mutes the conversation and turning it off unmutes it. After
            // success, the info is fetched again so the local copy of "mu" matches the server.
            silentSwitch.setOnToggleChanged(new MyToggleButton.OnToggleChanged() {
                @Override public void onToggle(boolean on) {
                    if (on) {//打开静音
                        mConversation.mute(new AVIMConversationCallback() {
                            @Override public void done(AVIMException e) {
                                if (e == null) {
                                    LogUtils.v("设置静音成功");
                                    mConversation.fetchInfoInBackground(new AVIMConversationCallback() {
                                        @Override public void done(AVIMException e) {
                                        }
                                    });
                                }
                            }
                        });
                    } else {//打开声音
                        mConversation.unmute(new AVIMConversationCallback() {
                            @Override public void done(AVIMException e) {
                                if (e == null) {
                                    LogUtils.v("取消静音成功");
                                    mConversation.fetchInfoInBackground(new AVIMConversationCallback() {
                                        @Override public void done(AVIMException e) {
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * mState comes from the caller and is only used to choose the error view. The loading view
     * always uses FIRST, even on a REFRESH. The group id is posted to the detail endpoint through
     * the app's request queue.
     */
    @Override public void firstRequest(final int mState) {
        showLoading(FIRST);
        final Map<String, String> map = new HashMap<String, String>(10);
        map.put("groupId", mGroupsId);
        mApp.addToRequestQueue(
                new MyJsonObjectRequest("https://api.app.example/app6.5/index.php/wechatapp/group/groupDetail", map,
                        new Response.Listener<JSONObject>() {
                            @Override public void onResponse(JSONObject response) {
                                LogUtils.v(response.toString());
                                try {
                                    // Stored before parsing, so the member list screen receives
                                    // the full response even if a later step throws.
                                    mResultStr = response.toString();
                                    Gson gson = new Gson();
                                    // Any exception in this block is caught and only logged, for
                                    // example malformed JSON or a missing data or groupMembers
                                    // field; neither showData nor showNetError then runs.
                                    mResult = gson.fromJson(response.toString(), GroupsDataResult.class);

                                    if (mResult.code == 0) {
                                        // An empty member list shows a toast and closes the screen
                                        // instead of showing an empty grid.
                                        if (mResult.data.groupMembers.size() == 0) {//群成员为空，提示并关闭页面
                                            ToastUtils.showShort("群组成员为空");
                                            finish();
                                        } else {
                                            mTitle.setText(mResult.data.name);//title
                                            tvGroupNickName.setText(mResult.data.name);
                                            mTvAnnouncement.setText(mResult.data.announcement);
                                            // The count text uses the full member total, not the
                                            // up to 15 shown in the grid.
                                            mTvAllGroupsNumbers.setText(String.format(getString(R.string.all_groups_num),
                                                    "" + mResult.data.groupMembers.size()));
                                            List<GroupMemberListBean> mList = new LinkedList<GroupMemberListBean>();
                                            // The grid shows at most the first 15 members. With 40
                                            // members, indices 0 to 14 are copied; with 12
                                            // members, the response list is used as is.
                                            if (mResult.data.groupMembers.size() > 15) {
                                                for (int i = 0; i < 15; i++) {
                                                    mList.add(mResult.data.groupMembers.get(i));
                                                }
                                            } else {
                                                // Reusing the response list here leaves it
                                                // untouched, because the adapter's own ArrayList is
                                                // cleared and then receives copies of the references
                                                // through addAll.
                                                mList = mResult.data.groupMembers;
                                            }
                                            String currentUserId = LCChatKit.getInstance().getCurrentUserId();
                                            // The first member of the response is treated as the
                                            // owner; a null current user id always means not
                                            // owner.
                                            if (currentUserId != null
                                                    && currentUserId.equals(mResult.data.groupMembers.get(0).cust_id)) {//是群主
                                                is_group_owner = true;
                                            } else {//不是
                                                is_group_owner = false;
                                            }

                                            /****
                                             * 加入缓存
                                             */
                                            for (int i = 0; i < mResult.data.groupMembers.size(); i++) {
                                                // Every member, not just the 15 shown, goes into the
                                                // chat library's profile cache with avatar,
                                                // nickname, id and identity flag, for use wherever
                                                // that cache is read.
                                                LCChatKitUser chatKitUser = new LCChatKitUser();
                                                chatKitUser
                                                        .setAvatarUrl(mResult.data.groupMembers.get(i).profileimgurl);
                                                chatKitUser
                                                        .setName(mResult.data.groupMembers.get(i).username);//昵称
                                                chatKitUser
                                                        .setUserId(mResult.data.groupMembers.get(i).cust_id);
                                                chatKitUser
                                                        .setNorbeza_flag(
                                                                mResult.data.groupMembers.get(i).norbeza_identity_flag);
                                                LCIMProfileCache.getInstance()
                                                        .cacheUser(chatKitUser);
                                            }
                                            // Example: members "a", "b" and "c" give ",a,b,c",
                                            // with a leading comma and no trailing one.
                                            mStringBuffer = new StringBuffer();
                                            for (int i = 0; i < mResult.data.groupMembers.size(); i++) {
                                                mStringBuffer.append(("," + mResult.data.groupMembers.get(i).cust_id));
                                            }

                                            // Replaces the grid's contents rather than appending,
                                            // so a REFRESH after a join or exit does not duplicate
                                            // members.
                                            mGroupsNumberAdapter.mList.clear();
                                            mGroupsNumberAdapter.mList.addAll(0, mList);
                                            mGroupsNumberAdapter.notifyDataSetChanged();
                                            // Runs after the first notifyDataSetChanged so the
                                            // grid already holds the new items when its height is
                                            // set; the adapter is notified once more afterwards.
                                            ViewHeight.setGridViewHeight(mGvGroupsMenberData);
                                            mGroupsNumberAdapter.notifyDataSetChanged();
                                            showData(1);
                                        }
                                    } else {
                                        // A non-zero server code shows the error view for the
                                        // caller's state and toasts the server message.
                                        showNetError(mState);
                                        ToastUtils.showShort(mResult.message);
                                    }
                                } catch (Exception e) {
                                    LogUtils.v(e.toString());
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override public void onErrorResponse(VolleyError error) {
                        // Network failures show the same error view as a non-zero code, but
                        // without a toast.
                        showNetError(mState);
                        LogUtils.v(error.toString());
                    }
                }));
    }

    @Override public void onClick(View v) {
        // The bottom button does something only for non-members, where initAddOrUnadd has labelled
        // it as a join request; members never see it.
        if (v == mTvQuitGroups) {
            if (mUnAddGroups) {
                applyJoinGroups();
            }
        } else if (v == mTvAllGroupsNumbers) {
            // The member list screen gets the whole raw response and parses it itself; before the
            // first response it receives an empty string.
            Intent intent = new Intent(mActivity, GroupMembersListActivity.class);
            intent.putExtra("object", mResultStr);
            startActivity(intent);
        } else if (v == rlGroupName) {
            // Only the owner can rename. Request code 0 ties the result back to onActivityResult,
            // and the current name from the label is sent as "object".
            if (is_group_owner) {
                Intent intent2 = new Intent(mActivity, GuanzhuInfoSetActivity.class);
                intent2.putExtra("object2", 2);//昵称
                intent2.putExtra("object3", mGroupsId);
                intent2.putExtra("object", tvGroupNickName.getText().toString());
                startActivityForResult(intent2, 0);
            } else {
                ToastUtils.showShort("只有群主可以编辑群聊名称");
            }
        } else if (v == rlGroupNotice) {
            // Only the owner can edit the notice. Request code 1 is handled in onActivityResult,
            // and the current announcement text is sent as "object".
            if (is_group_owner) {
                Intent intent2 = new Intent(mActivity, SetGroupNoticeActivity.class);
                intent2.putExtra("object1", mGroupsId);
                intent2.putExtra("object", mTvAnnouncement.getText().toString());
                startActivityForResult(intent2, 1);
            } else {
                ToastUtils.showShort(getString(R.string.is_edit_notice));
            }
        }
    }

    /***
     * 申请加入群组请求
     */
    private void applyJoinGroups() {
        // Both listeners call cancelDialog before anything else, so the dialog closes whether the
        // response parses, fails or never parses.
        showDialog();
        Map<String, String> map = new HashMap<String, String>(10);
        // The join request always sends an empty remark.
        map.put("remark", "");
        map.put("groupId", mGroupsId);

        mApp.addToRequestQueue(
                new MyJsonObjectRequest("https://api.app.example/app6.5/index.php/wechatapp/group/addGroupMember", map,
                        new Response.Listener<JSONObject>() {
                            @Override public void onResponse(JSONObject response) {
                                cancelDialog();
                                LogUtils.v(response.toString());
                                try {
                                    Gson gson = new Gson();
                                    ApplyJoinGroupsResult mR =
                                            gson.fromJson(response.toString(), ApplyJoinGroupsResult.class);
                                    // On success the screen switches to member mode, other screens
                                    // are told to refresh through GroupsFreshEvent, and the chat
                                    // opens. Any other code only shows the server message and
                                    // stays in non-member mode.
                                    if (mR.code == 0) {
                                        mUnAddGroups = false;
                                        initAddOrUnadd();
                                        mEventBus.post(new GroupsFreshEvent());
                                        ToastUtils.showShort(mR.message);
                                        // Opens the conversation id from the intent, not the
                                        // conv_id in the detail response.
                                        jumpToGroupChat(conversationId);
                                    } else {
                                        ToastUtils.showShort(mR.message);
                                    }
                                } catch (Exception e) {
                                    LogUtils.v(e.toString());
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override public void onErrorResponse(VolleyError error) {
                        // Network failure only closes the dialog, with no message to the user.
                        cancelDialog();
                    }
                }));
    }

    /**
     * 跳转到群聊
     *
     * @param conversationId 群聊对话id
     */
    private void jumpToGroupChat(String conversationId) {
        Intent intent = new Intent(this, AVChatActivity.class);
        intent.putExtra(ChatConstants.CONVERSATION_ID, conversationId);
        startActivity(intent);
        // Finishing right after starting the chat means Back from the chat does not return to this
        // detail screen.
        finish();//结束当前Activity
    }

    /**
     * Leaves the group. On success it flips to non-member mode and notifies other screens with
     * three events. It then deletes the local room record and conversation for
     * mResult.data.conv_id and drops that id from the joined and silent sets before closing. It
     * reads mResult, so it depends on a detail response having loaded.
     */
    private void quitGroups() {
        showDialog();
        Map<String, String> map = new HashMap<String, String>(10);
        map.put("groupId", mGroupsId);
        mApp.addToRequestQueue(
                new MyJsonObjectRequest("https://api.app.example/app6.5/index.php/wechatapp/group/exitGroup", map,
                        new Response.Listener<JSONObject>() {
                            @Override public void onResponse(JSONObject response) {
                                cancelDialog();
                                LogUtils.v(response.toString());
                                try {
                                    Gson gson = new Gson();
                                    ApplyJoinGroupsResult mR =
                                            gson.fromJson(response.toString(), ApplyJoinGroupsResult.class);
                                    if (mR.code == 0) {
                                        // Setting the flag before initAddOrUnadd makes the screen
                                        // show the join button again instead of the mute row.
                                        mUnAddGroups = true;
                                        initAddOrUnadd();
                                        mEventBus.post(new GroupsFreshEvent());
                                        //此处应该取消订阅这个群
                                        mEventBus.post(new QuitGroupEvent(mResult.data.conv_id));
                                        mEventBus.post(new AddOrExitGroupRefreshEvent());
                                        //删除room
                                        GreenDaoUtil.setRoomDelete(mResult.data.conv_id);
                                        //删除对话
                                        AVIMConversation conversation =
                                                LCChatKit.getInstance().getClient().getConversation(mResult.data.conv_id);
                                        ConversationHelper.delConversation(conversation);
                                        mApp.joinedGroupId.remove(mResult.data.conv_id);
                                        // remove returns true only when the id was in the silent
                                        // set, so the stored copy is rewritten only when the set
                                        // actually changed, as a JSON array.
                                        if (MessageHandler.silentConversationId.remove(mResult.data.conv_id)) {
                                            //移出静音群缓存
                                            SPUtils.getInstance().put("silentConversationId",
                                                    new Gson().toJson(MessageHandler.silentConversationId));
                                        }

                                        ToastUtils.showShort(mR.message);
                                        // Closes the screen only after all local cleanup; on a
                                        // non-zero code the screen stays open and only shows the
                                        // message.
                                        finish();
                                    } else {
                                        ToastUtils.showShort(mR.message);
                                    }
                                } catch (Exception e) {
                                    LogUtils.v(e.toString());
                                }
                            }
                        }, new Response.ErrorListener() {
                    // Network failure is logged and the dialog closed; the screen stays in member
                    // mode.
                    @Override public void onErrorResponse(VolleyError error) {
                        LogUtils.v(error.toString());
                        cancelDialog();
                    }
                }));
    }

    @Override public void onDestroy() {
        // Closes any open progress dialog before the base class tears the activity down.
        cancelDialog();
        mZZFrameLayout.showDataView();
        super.onDestroy();
    }

    /**
     * Every GroupsFreshEvent reloads the details with REFRESH, including the one this activity
     * posts after a join.
     */
    @Override public void onEventMainThread(IEvent mEvent) {
        if (mEvent instanceof GroupsFreshEvent) {
            CheckFirstRequest(REFRESH);
        }
    }

    /**
     * Request 0 returns a new group name and request 1 a new announcement, each in the "object"
     * extra. Values that StringUtils.isKong rejects are ignored, so the label keeps its old text.
     * Only the label changes; mResult and mResultStr keep the values from the last response.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK) {
            String newNick = data.getStringExtra("object");
            if (!StringUtils.isKong(newNick)) {
                tvGroupNickName.setText(newNick);
            }
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            String text = data.getStringExtra("object");
            if (!StringUtils.isKong(text)) {
                mTvAnnouncement.setText(text);
            }
        }
    }

    /**
     * Holds its own ArrayList, which firstRequest clears and refills; the item id is simply the
     * position.
     */
    private class GroupsNumberAdapter extends BaseAdapter {
        public List<GroupMemberListBean> mList = new ArrayList<GroupMemberListBean>();
        public LayoutInflater mInflater;
        public Activity mActivity;

        /**
         * Keeps the activity for inflating cells and for starting the profile screen from avatar
         * clicks.
         */
        public GroupsNumberAdapter(Activity mActivity, boolean addOrUnAddGroups, boolean is_master) {
            this.mActivity = mActivity;
            mInflater = LayoutInflater.from(mActivity);
        }

        @Override public int getCount() {
            return mList.size();
        }

        @Override public GroupMemberListBean getItem(int position) {
            return mList.get(position);
        }

        @Override public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView through the ViewHolder stored in its tag. The name label uses
         * memoname first, then username, then a fixed fallback text. For example, an empty
         * memoname and username "Ann" shows "Ann".
         */
        @Override public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // Inflating with a null parent means the item root's own layout params are not
                // applied by the grid.
                convertView = mInflater.inflate(R.layout.item_groups_numbers_data, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final GroupMemberListBean bean = getItem(position);
            if (!StringUtils.isKong(bean.memoname)) {
                holder.mTxtIcon.setVisibility(View.VISIBLE);
                holder.mTxtIcon.setText(bean.memoname);
            } else if (!StringUtils.isKong(bean.username)) {
                holder.mTxtIcon.setVisibility(View.VISIBLE);
                holder.mTxtIcon.setText(bean.username);
            } else {
                holder.mTxtIcon.setText("未知");
            }
            holder.mImgIcon.setImageURI(bean.profileimgurl, 0);
            // The badge is set both ways because recycled cells may still show the previous
            // member's badge.
            if (bean.norbeza_identity_flag == 1) {
                holder.tvNorbeza.setVisibility(View.VISIBLE);
            } else {
                holder.tvNorbeza.setVisibility(View.GONE);
            }
            holder.mImgIcon.setVisibility(View.VISIBLE);
            // A new listener on each bind captures this position's bean, so a recycled cell opens
            // the profile of the member it now shows.
            holder.mImgIcon.setOnClickListener(new View.OnClickListener() {//头像点击
                @Override public void onClick(View v) {
                    Intent en = new Intent(mActivity, UserInfoPageActivity.class);
                    en.putExtra("object", bean.cust_id);
                    startActivity(en);
                }
            });

            return convertView;
        }
    }

    /**
     * ButterKnife.bind fills the three fields through GroupsDetailActivity$ViewHolder_ViewBinding,
     * which throws if the cell layout lacks any of the ids.
     */
    class ViewHolder {
        @BindView(R.id.img_icon) MySimpleDraweeView mImgIcon;
        @BindView(R.id.txt_icon) TextView mTxtIcon;
        @BindView(R.id.tv_norbeza) TextView tvNorbeza;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Plain holder of string fields for one group entry; being a non-static inner class, each
     * instance needs an enclosing activity.
     */
    public class GroupItem {
        public String group_id;
        public String name;
        public String cust_num;
        public String profileimgurl;
        public String conv_id;
    }

    /**
     * Returns null; the title view is instead filled with the group name from the detail response.
     */
    @Override public String getTitleString() {
        return null;
    }
}

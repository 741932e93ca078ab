/*
 * Shows two sections of chat groups in one RecyclerView: the groups the user created (createList)
 * come first, and then the joined groups (joinedList). The type of a row follows from its position
 * compared with createList.size(), and joined rows subtract that size to index their own list. The
 * first row of each section carries a header with a count. Created rows also ask the chat client
 * for the latest message and show any draft from the disk cache. Tapping a row of either kind
 * stores a TRoom record through GreenDaoUtil.
 */
package com.braredex.norbeza.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.jalnenor.model.ChatConstants;
import com.jalnenor.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.adapters.viewholder.GroupsViewHolder;
import com.braredex.norbeza.adapters.viewholder.MyCreateGroupViewHolder;
import com.braredex.norbeza.db.GreenDaoUtil;
import com.braredex.norbeza.db.TRoom;
import com.braredex.norbeza.model.bean.GroupEntity;
import com.braredex.norbeza.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mActivity;
    public LayoutInflater mInflater;
    public ZZApplication mApplication;
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    public final static int CREATE_GROUP_VIEW = 0;
    public final static int JOINED_GROUP_VIEW = 1;
    public Resources mResources;
    private AVIMClient mAVIMClient;

    /**
     * The two lists are laid out end to end: every created group comes before every joined group.
     */
    public List<GroupEntity> joinedList = new ArrayList<>();
    public List<GroupEntity> createList = new ArrayList<>();

    public int my_create_num;
    /**
     * Sets the count shown in the joined-groups header; it is not computed from joinedList.
     */
    public int add_num;

    private final XRecyclerView mRecyclerView;

    public MyGroupAdapter(Context activity, XRecyclerView recyclerView) {
        mActivity = activity;
        mInflater = LayoutInflater.from(mActivity);
        mApplication = ZZApplication.getInstance();
        mRecyclerView = recyclerView;
        mResources = activity.getResources();
        // The chat client instance is looked up with ChatConstants.clientId and used to get
        // conversations by id.
        mAVIMClient = AVIMClient.getInstance(ChatConstants.clientId);

    }

    /**
     * Only the data is emptied here and no notify call is made, so the rows on screen change only
     * after the caller notifies the adapter.
     */
    public void clear() {
        joinedList.clear();
        createList.clear();
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 created groups, positions 0 and 1 give CREATE_GROUP_VIEW, and position 2 gives
        // JOINED_GROUP_VIEW because 2+1 > 2.
        if (position + 1 > createList.size()) {
            return JOINED_GROUP_VIEW;
        } else {
            return CREATE_GROUP_VIEW;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == CREATE_GROUP_VIEW) {
            View view = mInflater.inflate(R.layout.mycreate_groups_list_item, parent, false);
            return new MyCreateGroupViewHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.groups_list_item, parent, false);
            return new GroupsViewHolder(view);
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The branch is picked by holder class, which matches the view type chosen in
        // onCreateViewHolder.
        if (holder instanceof MyCreateGroupViewHolder) {
            final MyCreateGroupViewHolder mholder = (MyCreateGroupViewHolder) holder;
            final GroupEntity mItem = createList.get(position);

            // Only the first created row shows the section header, for example the launch-group
            // label followed by "(3)" for three created groups; the other rows hide it, because a
            // recycled row may have shown it before.
            if (position == 0) {
                mholder.title.setText(mActivity.getString(R.string.my_launch_group_str) + "(" + createList.size() + ")");
                mholder.title.setVisibility(View.VISIBLE);
            } else {
                mholder.title.setVisibility(View.GONE);
            }

            // When StringUtils.isKong reports profileimgurl as blank, a fixed default photo
            // address is used instead.
            mholder.pic.setImageURI(StringUtils.isKong(mItem.profileimgurl) ? "http://pic.homestay.example/geren/default_photo.png" : mItem.profileimgurl, 0);
            mholder.name.setText(mItem.name);
            // The click only stores a TRoom for the conversation with 0, false and the current
            // time; this adapter starts no screen from it.
            mholder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //添加缓存
                    GreenDaoUtil.cacheRoom(new TRoom(mItem.conv_id, 0, false, new Date()));
                }
            });
            AVIMConversation conversation = mAVIMClient.getConversation(mItem.conv_id);
            // The draft is read from the disk cache under conv_id during bind, so the callback
            // uses the value from bind time, not the value at reply time.
            final String asString = CacheDiskUtils.getInstance().getString(mItem.conv_id);
            // Fetches only the newest message. The row text is cleared first and is filled in only
            // when the query succeeds and returns at least one message, and only while the row
            // still shows this group (the tag names the group last bound to it).
            mholder.lastContentGroup.setText("");
            mholder.lastContentGroup.setTag(mItem);
            conversation.queryMessagesFromServer(1, new AVIMMessagesQueryCallback() {
                @Override
                public void done(List<AVIMMessage> list, AVIMException e) {
                    if (mholder.lastContentGroup.getTag() != mItem) {
                        return;
                    }
                    if (e == null && list != null && list.size() > 0) {
                        AVIMMessage last = list.get(0);
                        // A cached draft wins over the fetched message: a draft "hi" shows as the
                        // fixed prefix, then a space, then "hi".
                        if (!TextUtils.isEmpty(asString)) {
                            SpannableString string = new SpannableString("[草稿] " + asString);
                            // The colour span covers only the prefix, from index 0 to the prefix
                            // length, and the draft text after it keeps the default colour.
                            string.setSpan(new ForegroundColorSpan(0xffaa0303), 0, "[草稿] ".length(), Spanned
                                    .SPAN_EXCLUSIVE_INCLUSIVE);
                            mholder.lastContentGroup.setText(string);
                        } else if (last != null) {
                            // The latest message is turned into a short preview sized to the row's
                            // text size in pixels.
                            mholder.lastContentGroup.setText(Utils.getMessageeShorthand(mActivity, last, (int) mholder.lastContentGroup.getTextSize(), null, true));
                        } else {
                            mholder.lastContentGroup.setText("");
                        }
                    }
                }
            });

        } else if (holder instanceof GroupsViewHolder) {

            final GroupsViewHolder mholder = (GroupsViewHolder) holder;
            // Joined rows offset by the created count, so with 2 created groups, position 4 reads
            // joinedList index 2.
            int _position = position - createList.size();
            final GroupEntity mItem = joinedList.get(_position);

            if (_position == 0) {
                // The joined header shows add_num rather than joinedList.size().
                mholder.title.setText(mResources.getString(R.string.joined_groups) + "(" + add_num + ")");
                mholder.title.setVisibility(View.VISIBLE);
            } else {
                mholder.title.setVisibility(View.GONE);
            }

            // Unlike created rows, joined rows pass profileimgurl through with no default photo.
            mholder.pic.setImageURI(mItem.profileimgurl, 0);
            mholder.name.setText(mItem.name);
            // The group's tags are drawn into groupLabelLayout by the application-wide helper.
            ZZApplication.getInstance().setGroupLabel(mholder.groupLabelLayout, mItem.tags, mInflater, mItem);
            mholder.announcement.setText(mItem.announcement);

            mholder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //添加缓存
                    GreenDaoUtil.cacheRoom(new TRoom(mItem.conv_id, 0, false, new Date()));
                }
            });

        }


    }

    @Override
    public int getItemCount() {
        // The total row count is both sections together, which getItemViewType and
        // onBindViewHolder both depend on.
        return joinedList.size() + createList.size();
    }


}

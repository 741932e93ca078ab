/*
 * RecyclerView adapter for a list of chat groups, used for both the hot groups list and the user's
 * own groups. Callers fill the public list and flags directly. clear() empties the list and resets
 * isEnd. Each row shows the group image, name, announcement and member count. Tapping a row does
 * nothing unless the user is logged in. Otherwise it opens either the group chat or the group
 * detail screen, chosen by isMyGroup and by the group's in_group_flag.
 */
package com.braredex.norbeza.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnenor.activity.AVChatActivity;
import com.jalnenor.model.ChatConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.GroupsDetailActivity;
import com.braredex.norbeza.adapters.viewholder.GroupsViewHolder;
import com.braredex.norbeza.model.bean.GroupEntity;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门群组 适配器
 */

public class HotGroupsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public and filled by callers. onBindViewHolder and getItemCount read it directly.
     */
    public List<GroupEntity> hotGroupList = new ArrayList<>();
    public boolean isEnd = false;
    public int size = 0;

    public Context mContext;
    public Resources mResources;
    public LayoutInflater mInflater;
    /**
     * Set once in the constructor. When true, a tap always opens the chat and skips both the
     * hot-group statistics event and the membership check.
     */
    public boolean isMyGroup = false;

    public HotGroupsAdapter(Context context,boolean isMyGroup) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mResources = context.getResources();
        this.isMyGroup = isMyGroup;
    }

    /**
     * Only the data and the end flag are reset. The adapter is not notified here, so the caller
     * must refresh the view.
     */
    public void clear() {
        hotGroupList.clear();
        isEnd = false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.groups_list_item, parent, false);
        return new GroupsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupEntity mItem = hotGroupList.get(position);
        GroupsViewHolder groupsHolder = ((GroupsViewHolder)holder);
        // The title row is hidden for every item.
        groupsHolder.title.setVisibility(View.GONE);
        groupsHolder.pic.setImageURI(mItem.profileimgurl, 0);
        groupsHolder.name.setText(mItem.name);
        // The tag labels are still built into the layout even though the next line hides that
        // layout.
        ZZApplication.getInstance().setGroupLabel(groupsHolder.groupLabelLayout, mItem.tags, mInflater, mItem);
        groupsHolder.groupLabelLayout.setVisibility(View.GONE);
        groupsHolder.announcement.setText(mItem.announcement);
        // A member count is shown only when cust_num is not empty according to StringUtils.isKong.
        // It is followed by the group_num string resource. Otherwise the view is hidden, so a
        // recycled row never keeps another group's count.
        if (!StringUtils.isKong(mItem.cust_num)){
            groupsHolder.tvMemberNum.setVisibility(View.VISIBLE);
            groupsHolder.tvMemberNum.setText(mItem.cust_num + mContext.getString(R.string.group_num_str));
        } else {
            groupsHolder.tvMemberNum.setVisibility(View.GONE);
        }

        groupsHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login, the tap has no effect and no event is logged.
                if (ZZApplication.getInstance().isLogin()) {
                    if(isMyGroup){

                        Intent intent = new Intent(mContext, AVChatActivity.class);
                        // The chat title is the name with the member count in brackets, for
                        // example name "Roommates" and cust_num "12" give "Roommates(12)".
                        intent.putExtra("GROUP_TITLE",mItem.name+"("+mItem.cust_num+")");
                        intent.putExtra(ChatConstants.CONVERSATION_ID, mItem.conv_id);
                        mContext.startActivity(intent);

                    }else {
                        StatisticsManager.onEvent(mContext,"roommates_group_hot");
                        // A flag of 0 opens the detail screen with UnAddGroups set to true. Any
                        // other value opens the chat directly, the same way the own-groups branch
                        // does.
                        if (mItem.in_group_flag == 0) {
                            Intent intent = new Intent(mContext, GroupsDetailActivity.class);
                            intent.putExtra(ChatConstants.CONVERSATION_ID, mItem.conv_id);
                            intent.putExtra("object", mItem.group_id);
                            intent.putExtra("UnAddGroups", true);
                            mContext.startActivity(intent);
                        } else {

                            Intent intent = new Intent(mContext, AVChatActivity.class);
                            intent.putExtra("GROUP_TITLE",mItem.name+"("+mItem.cust_num+")");
                            intent.putExtra(ChatConstants.CONVERSATION_ID, mItem.conv_id);
                            mContext.startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return hotGroupList.size();
    }
}

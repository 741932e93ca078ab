/*
 * Lists groups from unjoinedList in a RecyclerView, and callers fill the public list directly.
 * Each row shows the picture, name, announcement and, when present, the member count. The category
 * title and label layout are hidden. Tapping a row does nothing unless the user is logged in. Then
 * in_group_flag 0 opens GroupsDetailActivity as a group not yet joined, and any other value opens
 * the AVChatActivity chat for the conversation.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.GroupsDetailActivity;
import com.braredex.norbeza.adapters.viewholder.GroupsViewHolder;
import com.braredex.norbeza.model.bean.GroupEntity;
import com.braredex.norbeza.utils.StringUtils;

import java.util.LinkedList;
import java.util.List;

public class GroupTypeAdaper extends RecyclerView.Adapter<GroupsViewHolder> {
    public List<GroupEntity> unjoinedList = new LinkedList<GroupEntity>();

    /**
     * Empties the list and resets isEnd together, so a caller reloading from scratch starts with
     * both cleared.
     */
    public void clear() {
        this.unjoinedList.clear();
        this.isEnd = false;
    }

    public boolean isEnd = false;
    public int size = 0;

    public Context mContext;
    public Resources mResources;
    public LayoutInflater mInflater;

    public ZZApplication mApplication;
    private final XRecyclerView mRecyclerView;

    public GroupTypeAdaper(Context context, XRecyclerView recyclerView) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mApplication = ZZApplication.getInstance();
        this.mRecyclerView = recyclerView;
        this.mResources = context.getResources();
    }

    @Override
    public GroupsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.groups_list_item,
                parent, false);
        return new GroupsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final GroupsViewHolder holder, int position) {
        final GroupEntity mItem = unjoinedList.get(position);

        //隐藏群分类
        holder.title.setVisibility(View.GONE);
        holder.pic.setImageURI(mItem.profileimgurl,0);
        holder.name.setText(mItem.name);
        // The labels are filled in here even though the next line hides their layout.
        ZZApplication.getInstance().setGroupLabel(holder.groupLabelLayout, mItem.tags, mInflater,mItem);
        holder.groupLabelLayout.setVisibility(View.GONE);
        holder.announcement.setText(mItem.announcement);
        // Shown only when cust_num is non-empty per StringUtils.isKong; otherwise the visibility
        // is left as the layout or an earlier bind set it.
        if (!(StringUtils.isKong(mItem.cust_num))) {
            holder.tvMemberNum.setVisibility(View.VISIBLE);
            holder.tvMemberNum.setText(mItem.cust_num + "位成员");
        }


        holder.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (ZZApplication.getInstance().isLogin()) {

                            if ((mItem.in_group_flag == 0)) {
                                Intent intent = new Intent(mContext, GroupsDetailActivity.class);
                                intent.putExtra(ChatConstants.CONVERSATION_ID, mItem.conv_id);
                                intent.putExtra("object", mItem.group_id);
                                // UnAddGroups true tells GroupsDetailActivity that the user is not
                                // in this group, matching in_group_flag 0.
                                intent.putExtra("UnAddGroups", true);
                                mContext.startActivity(intent);
                            } else {
                                //进入群聊
                                Intent intent = new Intent(mContext, AVChatActivity.class);
                                // Title combines name and member count; for example, name "Rent"
                                // with cust_num "12" gives "Rent(12)".
                                intent.putExtra("GROUP_TITLE", mItem.name + "(" + mItem.cust_num + ")");
                                intent.putExtra(ChatConstants.CONVERSATION_ID, mItem.conv_id);
                                mContext.startActivity(intent);
                            }
                        }

                    }
                }

        );

    }

    @Override
    public int getItemCount() {
        return unjoinedList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is never reused
        // for a different position.
        return position;
    }

}

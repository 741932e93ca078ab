/*
 * Lists a user's interest groups in a ListView-style adapter, showing each group's picture, name,
 * member number, first tag and announcement. Tapping a row looks at in_group_flag: 1 opens the
 * group chat in AVChatActivity, and 0 opens GroupsDetailActivity in its not-yet-joined mode. Any
 * other flag value does nothing.
 */
package com.braredex.norbeza.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnenor.activity.AVChatActivity;
import com.jalnenor.model.ChatConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.activitys.GroupsDetailActivity;
import com.braredex.norbeza.model.UserInfoPageResult;
import com.braredex.norbeza.views.MySimpleDraweeView;

import java.util.List;

public class MyInterestGroupAdapter extends BaseAdapter {

    /**
     * The list is held by reference, so changes the caller makes show up after the adapter is
     * notified.
     */
    private List<UserInfoPageResult.DataBean.MyInterestGroup> groups;
    public LayoutInflater mInflater;
    public Context context;

    public MyInterestGroupAdapter(Context context, List<UserInfoPageResult.DataBean.MyInterestGroup> groups) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.groups = groups;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the positions themselves.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder mview;
        View view;
        // A new row is inflated and its views are looked up once; a recycled row returns its
        // holder from the tag.
        if (convertView == null) {
            mview = new ViewHolder();
            view = mInflater.inflate(R.layout.item_myinterest_group, null);
            mview.group_pic2 = (MySimpleDraweeView) view.findViewById(R.id.group_pic2);
            mview.name = (TextView) view.findViewById(R.id.group_name);
            mview.group_num = (TextView) view.findViewById(R.id.group_num);
            mview.group_tags = (TextView) view.findViewById(R.id.group_tags);
            mview.announcement = (TextView) view.findViewById(R.id.announcement);
            mview.myinterest_group_item = (RelativeLayout) view.findViewById(R.id.myinterest_group_item);
            view.setTag(mview);
        } else {
            view = convertView;
            mview = (ViewHolder) view.getTag();
        }

        // The group's picture address is passed with a second argument of 0.
        mview.group_pic2.setImageURI(groups.get(position).profileimgurl, 0);

        // Each text field is set in both cases, so a null or empty value clears whatever a
        // recycled row showed before. Name and member number are trimmed, and the announcement is
        // not.
        if (!TextUtils.isEmpty(groups.get(position).name)) {
            mview.name.setText(groups.get(position).name.trim());
        } else {
            mview.name.setText("");
        }
        if (!TextUtils.isEmpty(groups.get(position).cust_num)) {
            mview.group_num.setText(groups.get(position).cust_num.trim());
        } else {
            mview.group_num.setText("");
        }

        // Only the first tag's name is shown, and the tag view is hidden when the list is null or
        // empty.
        if (groups.get(position).tags != null && groups.get(position).tags.size() != 0) {
            mview.group_tags.setVisibility(View.VISIBLE);
            mview.group_tags.setText(groups.get(position).tags.get(0).tagname);
        } else {
            mview.group_tags.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(groups.get(position).announcement)) {
            mview.announcement.setText(groups.get(position).announcement);
        } else {
            mview.announcement.setText("");
        }

        // The listener is replaced on each bind and reads the group at the captured position when
        // the row is tapped.
        mview.myinterest_group_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groups.get(position).in_group_flag == 1) {
                    Intent intent_join = new Intent(context, AVChatActivity.class);
                    // The chat title joins the untrimmed name and member number, for example name
                    // "Hiking" and cust_num "12" give "Hiking(12)".
                    intent_join.putExtra("GROUP_TITLE", groups.get(position).name + "(" + groups.get(position).cust_num + ")");
                    intent_join.putExtra(ChatConstants.CONVERSATION_ID, groups.get(position).conv_id);
                    context.startActivity(intent_join);

                } else if (groups.get(position).in_group_flag == 0) {
                    //未加入群组
                    Intent toGroupDetail = new Intent(context, GroupsDetailActivity.class);
                    // The detail screen gets the conversation id, the group_id under "object", and
                    // UnAddGroups set to true.
                    toGroupDetail.putExtra(ChatConstants.CONVERSATION_ID, groups.get(position).conv_id);
                    toGroupDetail.putExtra("object", groups.get(position).group_id);
                    toGroupDetail.putExtra("UnAddGroups", true);
                    context.startActivity(toGroupDetail);
                }
            }
        });
        return view;

    }

    /**
     * Holds the row's looked-up views so getView skips findViewById on recycled rows.
     */
    class ViewHolder {
        public MySimpleDraweeView group_pic2;
        public TextView name;
        public TextView group_num;
        public TextView group_tags;
        public TextView announcement;
        public RelativeLayout myinterest_group_item;
    }

}

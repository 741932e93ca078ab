/*
 * Adapts FAQ data for an expandable list: group rows come from a list of categories, and child
 * rows come from a map keyed by each group's position in that list. Both row kinds reuse recycled
 * views through a holder stored in the view's tag. Tapping a child records a statistics event and
 * opens WebViewActivity on a page address built from the child's object_id and its group's
 * term_id.
 */
package com.braredex.norbeza.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.braredex.norbeza.R;
import com.braredex.norbeza.activitys.WebViewActivity;
import com.braredex.norbeza.model.FaqResponse;
import com.braredex.norbeza.utils.StatisticsManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyBaseExpandableListAdapter extends BaseExpandableListAdapter
        implements View.OnClickListener {
    private Context mContext;
    private List<FaqResponse.FaqData> groupTitle;
    /**
     * Keys are group positions (0 to groupTitle.size()-1), not ids. Every group position needs an
     * entry, because a missing key gives null and the size or get call on it throws.
     */
    private Map<Integer, List<FaqResponse.FaqData.ChildData>> childMap;

    public MyBaseExpandableListAdapter(Context context, List<FaqResponse.FaqData> groupList,
                                       Map<Integer, List<FaqResponse.FaqData.ChildData>> childList) {
        mContext = context;
        groupTitle = groupList;
        childMap = childList;

    }

    @Override
    public int getGroupCount() {
        return groupTitle.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count for a group is the size of its mapped list, so an empty list shows a
        // group that expands to nothing.
        return childMap.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {

        return groupTitle.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childMap.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are the positions themselves.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within their group, so child 0 of every group has id 0; only the
        // pair of group id and child id tells children apart.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        GroupHolder groupHolder = null;
        // Layout inflation and view lookups happen only for a fresh row; a recycled row gets its
        // cached holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.faq_groupitem, parent, false);
            groupHolder = new GroupHolder();
            groupHolder.groupText = (TextView) convertView
                    .findViewById(R.id.tv_parent_name);
            groupHolder.iv_manage = (ImageView) convertView
                    .findViewById(R.id.iv_open_close);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        groupHolder.groupText.setText(groupTitle.get(groupPosition).name);
        // The bold typeface is set on every bind, so a recycled row always ends up bold whatever
        // state it came back in.
        groupHolder.groupText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable; their taps are handled by the listener set on
        // rl_chid_item in getChildView instead.
        return false;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean
            isLastChild, View convertView,
                             ViewGroup parent) {

        ChildHolder childHolder = null;
        // The same holder-in-tag reuse as the group rows, here for the child layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.faq_child_item, parent, false);
            childHolder = new ChildHolder();

            childHolder.rl_chid_item = (LinearLayout) convertView.findViewById(R
                    .id.rl_chid_item);
            childHolder.tv_child_name = (TextView) convertView.findViewById(R.id
                    .tv_child_name);
            childHolder.view1 = convertView.findViewById(R.id.view1);
            childHolder.view2 = convertView.findViewById(R.id.view2);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        childHolder.tv_child_name.setText(childMap.get(groupPosition).get
                (childPosition).post_title);
        // A new listener is attached on every bind, so a recycled row opens the entry at its
        // current position rather than the one it first showed.
        childHolder.rl_chid_item.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The map has an initial capacity of 10 but gets only the "qid" key, holding the
                // child's object_id.
                HashMap extraMap = new HashMap<>(10);
                extraMap.put("qid", childMap.get(groupPosition).get(childPosition)
                        .object_id);
                StatisticsManager.onEvent(mContext, "customer_service_faq_total", extraMap);

                // The address takes the child's object_id as postId and the group's term_id as
                // termId; for example, object_id 42 in a group with term_id 7 ends in
                // postId=42&termId=7.
                String loadUlr = "https://m.homestay.example/custom-service?postId" +
                        "=" + childMap
                        .get(groupPosition).get(childPosition).object_id + "&termId=" +
                        "" + groupTitle.get(groupPosition).term_id;
                LogUtils.v(loadUlr);

                Intent intent = new Intent(mContext, WebViewActivity.class);
                // The two boolean extras ask the web screen to show its share and online-service
                // options, and share_title carries the child's post_title.
                intent.putExtra("is_show_share_webview", true);
                intent.putExtra("is_show_online_service", true);
                intent.putExtra("share_title", childMap.get(groupPosition)
                        .get(childPosition).post_title);
                intent.putExtra("url", loadUlr);
                mContext.startActivity(intent);
            }
        });

        // Exactly one of the two divider views shows: view2 under the last child of a group, and
        // view1 under every other child. Both are set each time because the row may be recycled.
        if (isLastChild) {
            childHolder.view1.setVisibility(View.GONE);
            childHolder.view2.setVisibility(View.VISIBLE);
        } else {
            childHolder.view1.setVisibility(View.VISIBLE);
            childHolder.view2.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Caches the group row's lookups so getGroupView does not repeat findViewById on recycled
     * rows.
     */
    private class GroupHolder {
        TextView groupText;
        ImageView iv_manage;
    }

    /**
     * Caches the child row's title, clickable container and the two divider views.
     */
    private class ChildHolder {
        TextView tv_child_name;
        LinearLayout rl_chid_item;
        View view1;
        View view2;
    }

    @Override
    public void onClick(View v) {

    }

}

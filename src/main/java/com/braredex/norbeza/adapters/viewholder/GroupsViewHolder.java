/*
 * Holds one group row for a RecyclerView, with ButterKnife filling each public view field from the
 * id in its @BindView annotation. The matching binding class throws if a required view is missing.
 */
package com.braredex.norbeza.adapters.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GroupsViewHolder extends RecyclerView.ViewHolder{


        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.pic)
        public MySimpleDraweeView pic;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.announcement)
        public TextView announcement;
        /**
         * Holds the group's label tags.
         */
        @BindView(R.id.group_label_layout)
        public TagFlowLayout groupLabelLayout;
        @BindView(R.id.item)
        public RelativeLayout item;
        @BindView(R.id.tv_member_num)
        public TextView tvMemberNum;


    public GroupsViewHolder(View view) {
        super(view);
        // Until this call every field is null; it must run before the adapter uses the holder.
        ButterKnife.bind(this, view);
    }


}

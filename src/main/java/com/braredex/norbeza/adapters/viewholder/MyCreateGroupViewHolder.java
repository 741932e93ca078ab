/*
 * Holds one row of a created-group list, with ButterKnife filling the five public view fields from
 * their @BindView ids when the holder is built.
 */
package com.braredex.norbeza.adapters.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MySimpleDraweeView;

public class MyCreateGroupViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.pic)
        public MySimpleDraweeView pic;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.last_content_group)
        public TextView lastContentGroup;
        @BindView(R.id.item)
        public LinearLayout item;

    public MyCreateGroupViewHolder(View view) {
        super(view);
        // Fills the annotated fields; they stay null until this runs.
        ButterKnife.bind(this, view);
    }


}

/*
 * Holds one house-post row for a RecyclerView: poster details, text with auto-detected links,
 * house title, price and image, a picture grid, and action labels. Every view is found by id once,
 * in the constructor, so the adapter can fill the row on each bind without lookups. Unlike the
 * ButterKnife-based holders, a missing id here just leaves that field null, while a view of the
 * wrong type fails with a ClassCastException at the cast.
 */
package com.braredex.norbeza.adapters.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luseen.autolinklibrary.AutoLinkTextView;
import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.NineGridImageLayout;

public class HouseViewHolder extends RecyclerView.ViewHolder {

    /**
     * The same object as itemView, kept in a public field.
     */
    public View view;
    public AutoLinkTextView userContent;
    public LinearLayout item;
    public LinearLayout houseItem;
    public MySimpleDraweeView userPic;
    public TextView userAge;
    public TextView userName;
    public TextView userLabel;
    public TextView userTime;
    public TextView userSchool;
    public TextView message;
    public TextView like;
    public TextView houseTitle;
    public TextView housePrice;
    public TextView jubao;
    /**
     * Despite the field name, this is a NineGridImageLayout and not a GridView.
     */
    public NineGridImageLayout gridView;
    public TextView source;
    public TextView delete;
    /**
     * Kept as a plain View because only its container role is needed, so no cast is done.
     */
    public View userSexAndAge;
    public ImageView userSex;
    public ImageView houseBg;


    /**
     * All lookups depend on the ids in the inflated row layout; the order of the lookups does not
     * matter.
     */
    public HouseViewHolder(View itemView) {
        super(itemView);
        view = itemView;
        userPic = (MySimpleDraweeView) itemView.findViewById(R.id.userPic);
        userSexAndAge = itemView.findViewById(R.id.userSexAndAge);
        userSex = (ImageView) itemView.findViewById(R.id.userSex);
        userName = (TextView) itemView.findViewById(R.id.userName);
        userAge = (TextView) itemView.findViewById(R.id.userAge);
        userLabel = (TextView) itemView.findViewById(R.id.userLabel);
        userTime = (TextView) itemView.findViewById(R.id.userTime);
        userSchool = (TextView) itemView.findViewById(R.id.userSchool);
        userContent = (AutoLinkTextView) itemView.findViewById(R.id.userContent);
        houseBg = (ImageView) itemView.findViewById(R.id.houseBg);
        houseTitle = (TextView) itemView.findViewById(R.id.houseTitle);
        housePrice = (TextView) itemView.findViewById(R.id.housePrice);
        houseItem = (LinearLayout) itemView.findViewById(R.id.houseItem);
        gridView = (NineGridImageLayout) itemView.findViewById(R.id.gridView);
        source = (TextView) itemView.findViewById(R.id.source);
        delete = (TextView) itemView.findViewById(R.id.delete);
        jubao = (TextView) itemView.findViewById(R.id.jubao);
        like = (TextView) itemView.findViewById(R.id.like);
        message = (TextView) itemView.findViewById(R.id.message);
        item = (LinearLayout) itemView.findViewById(R.id.item);
    }



}

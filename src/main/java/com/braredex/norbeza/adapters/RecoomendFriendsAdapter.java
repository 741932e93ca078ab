/*
 * Binds the roommate discovery list. Each entry of the public mList is cast to
 * RecommendFriendsResult.DataBean.ListBean and shown in one row with an avatar, name, tag, a
 * sex-and-age badge, an identity label and a mark text. Callers fill mList directly and call clear
 * to empty it and reset isEnd. Tapping a row builds an intent for UserInfoPageActivity keyed by
 * cust_id and hands it to ZZApplication.toLoginView.
 */
package com.braredex.norbeza.adapters;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.UserInfoPageActivity;
import com.braredex.norbeza.model.RecommendFriendsResult;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.MySimpleDraweeView;

import java.util.LinkedList;
import java.util.List;

/**
 *@des 发现-室友 adapter
 */
public class RecoomendFriendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity mActivity;
    /**
     * The list is typed as Object, but onBindViewHolder casts every element to ListBean, so any
     * other type added here throws ClassCastException when it is bound.
     */
    public List<Object> mList = new LinkedList<Object>();
    public LayoutInflater mInflater;
    public boolean isEnd = false;
    public Resources mResources;

    public RecoomendFriendsAdapter(Activity context) {
        this.mActivity = context;
        mInflater = LayoutInflater.from(context);
        mResources = mActivity.getResources();
    }

    /**
     * clear does not notify the RecyclerView; the caller has to call a notify method afterwards
     * for the view to update.
     */
    public void clear(){
        mList.clear();
        isEnd = false;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // There is only a default branch, so every viewType gets the same layout and a
        // NormalHolder, which is what makes the cast in onBindViewHolder hold.
        switch (viewType){
            default:
                View view = mInflater.inflate(R.layout.find_shiyou_list_item, parent, false);
                NormalHolder holder = new NormalHolder(view);
                return holder;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        final NormalHolder holder = (NormalHolder) viewHolder;

        final RecommendFriendsResult.DataBean.ListBean bean = (RecommendFriendsResult.DataBean.ListBean) mList.get(position);

        //设置用户性别
        if(!StringUtils.isKong(bean.sex)){
            // "0" selects the boy icon and the age_man background; any other non-empty value, for
            // example "1", selects the girl icon and age_woman.
            holder.userSex.setImageResource("0".equals(bean.sex)?R.drawable.icon_white_boy:R.drawable.icon_white_girl);
            holder.userSexAndAge.setBackgroundResource("0".equals(bean.sex)?R.drawable.age_man:R.drawable.age_woman);
            holder.userSex.setVisibility(View.VISIBLE);
        }else {
            holder.userSex.setVisibility(View.GONE);
        }

        //设置用户年龄
        if (bean.age > 0){
            // Age is shown only when it is positive; 0 or a negative value hides the age text.
            holder.userAge.setText(String.valueOf(bean.age));
            holder.userAge.setVisibility(View.VISIBLE);
        }else {
            holder.userAge.setVisibility(View.GONE);
        }

        //如果用户性别和年龄都没有设置，则头像旁边的矩形背景不显示,如果都没设置则背景为默认，显示为男
        if (StringUtils.isKong(bean.sex) && bean.age <= 0){
            // With an empty sex and age 0 the whole badge is hidden and its background is reset to
            // age_boy_bg, so a recycled view does not keep the previous row's background.
            holder.userSexAndAge.setVisibility(View.GONE);
            holder.userSexAndAge.setBackgroundResource(R.drawable.age_boy_bg);
        }else {
            holder.userSexAndAge.setVisibility(View.VISIBLE);
        }

        //设置用户的标签显示
        if (!StringUtils.isKong(bean.identity_desc)
                && !StringUtils.isEquals(bean.identity_desc,mResources.getString(R.string.authentication_not_certified))
                && !StringUtils.isEquals(bean.identity_desc, mResources.getString(R.string.identiting))
                && !StringUtils.isEquals(bean.identity_desc, mResources.getString(R.string.identity_failed))){
            // This branch is reached only for a non-empty identity_desc that matches none of the
            // three status strings. The background is a new rounded rectangle filled with
            // identity_color, with a 2dp radius converted to pixels.
            holder.userLabel.setVisibility(View.VISIBLE);
            holder.userLabel.setText(bean.identity_desc);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor(bean.identity_color));
            drawable.setCornerRadius(ScreenUtils.dp2px(mActivity,2.0F));
            holder.userLabel.setBackground(drawable);
        }else {
            holder.userLabel.setVisibility(View.GONE);
        }

        // An empty username or tag hides its view with GONE rather than showing a blank line.
        if(!StringUtils.isKong(bean.username)){
            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText(bean.username);
        }else {
            holder.name.setVisibility(View.GONE);
        }

        if(!StringUtils.isKong(bean.tag)){
            holder.school.setVisibility(View.VISIBLE);
            holder.school.setText(bean.tag);
        }else {
            holder.school.setVisibility(View.GONE);
        }

        //mark_type 为 1、2、3 时显示 mark 的内容
        if (bean.mark_type == 1){
            // Types 1, 2 and 3 behave the same: an empty mark shows the about_me_des string,
            // otherwise the mark itself. For any other mark_type this method leaves the label as
            // it is.
            if (StringUtils.isKong(bean.mark))
                holder.label.setText(R.string.about_me_des);
            else
                holder.label.setText(bean.mark);
        }else if (bean.mark_type == 2 || bean.mark_type == 3){
            if (StringUtils.isKong(bean.mark))
                holder.label.setText(R.string.about_me_des);
            else
                holder.label.setText(bean.mark);
        }

        if(!StringUtils.isKong(bean.profile_img_url)){
            // A missing profile_img_url falls back to the fixed default avatar URL.
            holder.pic.setImageURI(bean.profile_img_url, 0);
        }else {
            holder.pic.setImageURI("http://pic.example/geren/default_photo.png", 0);
        }

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the recommended-friends adapter, a row click here logs no statistics
                // event; it only passes cust_id under the key "object".
                Intent i = new Intent(mActivity, UserInfoPageActivity.class);
                i.putExtra("object", bean.cust_id);
                ZZApplication.getInstance().toLoginView(mActivity,i);
            }
        });

    }

    /**
     * Holds the row's views, looked up once per inflated item and reused on every bind.
     */
    static
    class NormalHolder extends RecyclerView.ViewHolder{
        View view;
        MySimpleDraweeView pic;
        TextView name;
        ImageView userSex;
        TextView userAge;
        LinearLayout userSexAndAge;
        TextView userLabel;
        TextView school;
        TextView label;
        RelativeLayout item;

        NormalHolder(View v) {
            super(v);
            view = v;
            pic = (MySimpleDraweeView) view.findViewById(R.id.pic);
            name = (TextView) view.findViewById(R.id.name);
            userSex = (ImageView) view.findViewById(R.id.userSex);
            userAge = (TextView) view.findViewById(R.id.userAge);
            userSexAndAge = (LinearLayout) view.findViewById(R.id.userSexAndAge);
            userLabel = (TextView) view.findViewById(R.id.userLabel);
            school = (TextView) view.findViewById(R.id.school);
            label = (TextView) view.findViewById(R.id.label);
            item = (RelativeLayout) view.findViewById(R.id.item);
        }
    }
}

/*
 * Shows recommended roommates as profile images in a list. Callers fill the public mList directly
 * and must then notify the adapter. Each getView call inflates a fresh row and holder, loads the
 * user's profile image, and sets a click that opens that user's page through the application's
 * login check.
 */
package com.braredex.norbeza.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.UserInfoPageActivity;
import com.braredex.norbeza.model.bean.RecommendRoommateBean;
import com.braredex.norbeza.views.MySimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class RoomMateAdapter extends BaseAdapter {
    public Activity mActivity;
    public LayoutInflater mInflater;
    public List<RecommendRoommateBean> mList = new ArrayList<>();

    public RoomMateAdapter(Activity activity) {
        this.mActivity = activity;
        this.mInflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return this.mList.size();
    }

    @Override
    public RecommendRoommateBean getItem(int position) {
        return this.mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and the row is inflated with no parent, so each call costs a new
        // inflation and a new id lookup.
        View itemLayout = mInflater.inflate(R.layout.roommate_list_item, null);
        ViewHolder holder = new ViewHolder(itemLayout);
        final RecommendRoommateBean dataBean = getItem(position);
        // Throws if the bean has no userInfo.
        holder.icon.setImageURI(dataBean.userInfo.profileimgurl, 0);
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user page intent carries the roommate's cust_id under "object" and is handed
                // to toLoginView rather than started directly.
                Intent intent = new Intent(mActivity, UserInfoPageActivity.class);
                intent.putExtra("object", dataBean.cust_id);
                ZZApplication.getInstance().toLoginView(mActivity, intent);
            }
        });
        return itemLayout;
    }

    class ViewHolder {
        @BindView(R.id.icon)
        MySimpleDraweeView icon;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}

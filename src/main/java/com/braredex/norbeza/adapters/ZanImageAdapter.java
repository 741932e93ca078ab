/*
 * Fills a grid with square avatar cells for the members in mList, each a
 * NestDetailResult.DataBean.ThumbMembersBean. getView reuses or builds a
 * DiaryImageAdapter.SquareDraweeView and loads the member's profileimgurl. It also sets a click
 * that opens UserInfoPageActivity, passing the member's id in the "object" extra. Callers fill
 * mList directly and notify; a null list counts as empty.
 */
package com.braredex.norbeza.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.braredex.norbeza.activitys.UserInfoPageActivity;
import com.braredex.norbeza.model.NestDetailResult;
import com.braredex.norbeza.views.MySimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 小窝点赞的人。Shows the avatars of the members who liked a nest; tapping one opens that user's
 * page.
 */
public class ZanImageAdapter extends BaseAdapter {

    private final Activity mActivity;
    public List<NestDetailResult.DataBean.ThumbMembersBean> mList = new ArrayList<>();

    public ZanImageAdapter(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public NestDetailResult.DataBean.ThumbMembersBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MySimpleDraweeView avatar;
        if (convertView == null) {
            // A new square cell is built only when the grid has none to recycle.
            avatar = new DiaryImageAdapter.SquareDraweeView(mActivity);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            avatar.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            convertView = avatar;
        } else {
            avatar = (MySimpleDraweeView) convertView;
        }
        // member is final so the click listener opens the user this row shows.
        final NestDetailResult.DataBean.ThumbMembersBean member = getItem(position);
        if (!TextUtils.isEmpty(member.profileimgurl)) {
            avatar.setImageURI(Uri.parse(member.profileimgurl));
        }
        // The listener is replaced on each bind so a recycled cell does not keep opening the
        // member it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, UserInfoPageActivity.class);
                intent.putExtra("object", member.id);
                mActivity.startActivity(intent);
            }
        });
        return convertView;
    }
}

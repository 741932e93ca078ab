/*
 * Fills a grid with square avatar cells from the url list mList. It reuses
 * DiaryImageAdapter.SquareDraweeView, so each cell is as tall as its column is wide. getView
 * recycles a cell when the grid offers one and loads the avatar url into it. Unlike the diary
 * picture grid, these cells have no click action.
 */
package com.braredex.norbeza.adapters;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.braredex.norbeza.views.MySimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 日记点赞的人。Shows the avatar urls of the users who liked a diary.
 */
public class ZanDiaryImageAdapter extends BaseAdapter {

    private final Activity mActivity;
    /**
     * Filled directly by the caller, who then notifies the adapter; a null list counts as empty.
     */
    public List<String> mList = new ArrayList<>();

    public ZanDiaryImageAdapter(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public String getItem(int position) {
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
            // A new cell is built only when none is offered for reuse; its scale type and layout
            // params then stay with it.
            avatar = new DiaryImageAdapter.SquareDraweeView(mActivity);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            avatar.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            convertView = avatar;
        } else {
            avatar = (MySimpleDraweeView) convertView;
        }
        String url = getItem(position);
        // A null or empty url skips loading.
        if (!TextUtils.isEmpty(url)) {
            avatar.setImageURI(Uri.parse(url));
        }
        return convertView;
    }
}

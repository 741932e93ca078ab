/*
 * Backs a grid of picture thumbnails from the url list mList, which callers fill directly before
 * notifying the adapter. getView reuses a recycled cell or builds a new square one, loads the url
 * into it, and sets a click that opens ScanImageViewActivity with a copy of the whole list and the
 * tapped index. SquareDraweeView is also used by the two like-list adapters, so changing its
 * measuring changes those grids too.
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

import com.braredex.norbeza.activitys.ScanImageViewActivity;
import com.braredex.norbeza.views.MySimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 日记/小窝的图片九宫格。Shows the image urls of mList as square thumbnails; tapping one opens the
 * big picture viewer on the whole list at that picture.
 */
public class DiaryImageAdapter extends BaseAdapter {

    private final Activity mActivity;
    public List<String> mList = new ArrayList<>();

    public DiaryImageAdapter(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public int getCount() {
        // A null mList counts as an empty grid instead of failing.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        MySimpleDraweeView image;
        if (convertView == null) {
            // A new cell is built only when the grid has none to recycle; its scale type and
            // layout params then stay with it through reuse.
            image = new SquareDraweeView(mActivity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            convertView = image;
        } else {
            image = (MySimpleDraweeView) convertView;
        }
        String url = getItem(position);
        if (!TextUtils.isEmpty(url)) {
            image.setImageURI(Uri.parse(url));
        }
        // The listener is replaced on every bind so that a recycled cell opens at its current
        // position, not the one it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, ScanImageViewActivity.class);
                // The list is copied into a new ArrayList, as putStringArrayListExtra needs,
                // holding the urls as they are at tap time.
                intent.putStringArrayListExtra("imageUrl", new ArrayList<>(mList));
                intent.putExtra("currentPosition", position);
                intent.putExtra("showDelet", false);
                mActivity.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * A thumbnail as tall as the grid column is wide.
     */
    static class SquareDraweeView extends MySimpleDraweeView {

        SquareDraweeView(Activity activity) {
            super(activity);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passing the width spec as the height spec makes the cell exactly as tall as the
            // column is wide; for example, a 120px column measures to 120x120.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}

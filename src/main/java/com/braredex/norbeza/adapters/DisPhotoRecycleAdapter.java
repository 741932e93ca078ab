/*
 * Backs a RecyclerView of fixed-size photo thumbnails from the url list mList. setData swaps in a
 * new list and redraws every cell. onCreateViewHolder builds each cell in code with no layout
 * file. onBindViewHolder loads the url and sets a click that opens ScanImageViewActivity with a
 * copy of all urls and the tapped index.
 */
package com.braredex.norbeza.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.braredex.norbeza.activitys.ScanImageViewActivity;
import com.braredex.norbeza.views.MySimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片集。A horizontal strip of photo thumbnails; tapping one opens the big picture viewer on all of
 * them.
 */
public class DisPhotoRecycleAdapter extends RecyclerView.Adapter<DisPhotoRecycleAdapter.PhotoHolder> {

    private final Context mContext;
    public List<String> mList = new ArrayList<>();

    public DisPhotoRecycleAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<String> list) {
        // A null list becomes an empty one, so onBindViewHolder and getItemCount never index into
        // null; a non-null list is kept as the same object, not copied.
        mList = list == null ? new ArrayList<String>() : list;
        notifyDataSetChanged();
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MySimpleDraweeView image = new MySimpleDraweeView(mContext);
        // 80dp converted to pixels; at density 3 this is 240, giving a 240x240 cell.
        int size = (int) (parent.getResources().getDisplayMetrics().density * 80);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        // A 5dp gap after each thumbnail, 15px at density 3.
        params.rightMargin = (int) (parent.getResources().getDisplayMetrics().density * 5);
        image.setLayoutParams(params);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new PhotoHolder(image);
    }

    @Override
    public void onBindViewHolder(PhotoHolder holder, final int position) {
        String url = mList.get(position);
        if (!TextUtils.isEmpty(url)) {
            holder.image.setImageURI(Uri.parse(url));
        }
        // The click is set again on every bind so a recycled holder opens at the position it now
        // shows.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ScanImageViewActivity.class);
                intent.putStringArrayListExtra("imageUrl", new ArrayList<>(mList));
                // position is captured at bind time; setData calls notifyDataSetChanged, which
                // rebinds every cell, so it stays in step with the list.
                intent.putExtra("currentPosition", position);
                intent.putExtra("showDelet", false);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {

        final MySimpleDraweeView image;

        PhotoHolder(MySimpleDraweeView itemView) {
            super(itemView);
            image = itemView;
        }
    }
}

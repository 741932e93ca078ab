/*
 * Shows a list of MediaItem images in a RecyclerView and lets the user pick one.
 * onCreateViewHolder inflates a single row layout, whose holder gets its frame, image and marker
 * views through ButterKnife. onBindViewHolder sets margins by position, loads the image with Glide
 * and shows the marker only on the selected row. A click reports the position to an optional
 * listener, stores it as the selection and rebinds every row. The adapter reads the caller's list
 * in place, so list changes appear only after the next notify.
 */
package com.evnora.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.meiqia.meiqiasdk.util.MQUtils;
import com.evnora.data.MediaItem;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;

import java.util.List;

public class BottomNavPictureViewListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<MediaItem> list;
    /**
     * Index of the row whose marker is shown. It starts at the first row and is not checked
     * against the list size.
     */
    private int selectPosition = 0;

    /**
     * Optional listener: when it is unset, clicks still move the selection.
     */
    private OnItemClick onItemClickl;

    // dp values converted to pixels
    int dp_20 = MQUtils.dip2px(ZZApplication.getInstance(), 20.0F);
    int dp_10 = MQUtils.dip2px(ZZApplication.getInstance(), 10.0F);

    public BottomNavPictureViewListAdapter(Context mContext, List<MediaItem> list) {

        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so the list must not be null.
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        // onCreateViewHolder only creates this holder type, so the check holds for every holder
        // this adapter creates.
        if(viewHolder instanceof GoodsHomeItemViewHolder0) {
            GoodsHomeItemViewHolder0 holder = (GoodsHomeItemViewHolder0) viewHolder;
            MediaItem mediaItem = list.get(position);

            // New params on each bind replace any margins left on a reused holder from its
            // previous position.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // For 3 items: row 0 gets 20 dp left and 0 right, row 1 gets 10 dp left and 0 right,
            // and row 2 gets 10 dp left and 20 dp right. With a single item, position 0 wins, so
            // it gets no right margin.
            if(position == 0){
                layoutParams.leftMargin = dp_20;
                layoutParams.rightMargin = 0;
            }else if(position == list.size() - 1){
                layoutParams.leftMargin = dp_10;
                layoutParams.rightMargin = dp_20;
            }else{
                layoutParams.leftMargin = dp_10;
                layoutParams.rightMargin = 0;
            }

            holder.my_like_item_root_ly.setLayoutParams(layoutParams);

            // The listener captures this bind's position. Each click triggers a full refresh, so
            // every row is rebound with a fresh listener.
            holder.my_like_item_root_ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickl != null){
                        onItemClickl.onItemClick(position);
                    }

                    // The selection is stored before the refresh, so the rebind moves the marker
                    // to the clicked row and hides it on all others.
                    setSelectPosition(position);

                    notifyDataSetChanged();
                }
            });

            // prefer the cropped image, fall back to the original path
            String path = "";
            if(!TextUtils.isEmpty(mediaItem.path)){
                path = mediaItem.path;
            }

            // cropPath is checked last, so it overrides path when both are set. If both are empty,
            // Glide is given an empty string.
            if(!TextUtils.isEmpty(mediaItem.cropPath)){
                path = mediaItem.cropPath;
            }

            Glide.with(mContext).load(path).centerCrop().into(holder.show_img);

            if(position == selectPosition){
                holder.show_tips.setVisibility(View.VISIBLE);
            }else {
                holder.show_tips.setVisibility(View.GONE);
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflating with a null parent drops the root's XML layout params; onBindViewHolder sets
        // FrameLayout params instead.
        return new GoodsHomeItemViewHolder0(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.my_like_item_root_ly, null));
    }


    public class GoodsHomeItemViewHolder0 extends RecyclerView.ViewHolder {
        @BindView(R.id.my_like_item_root_ly)
        public FrameLayout my_like_item_root_ly;

        @BindView(R.id.show_img)
        public ImageView show_img;

        @BindView(R.id.show_tips)
        public ImageView show_tips;

        GoodsHomeItemViewHolder0(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickl(OnItemClick onItemClickl) {
        this.onItemClickl = onItemClickl;
    }

    public interface OnItemClick {
        void onItemClick(int postion);
    }

    /**
     * Only stores the index; a caller must notify the adapter for the marker to move.
     */
    public void setSelectPosition(int position) {
        selectPosition = position;
    }

}

/*
 * Lays out up to nine image URLs as grid cells. Tapping a cell opens ViewPicActivity with the
 * whole list and the tapped position. With several images every cell is a fixed square. A single
 * image is sized from mOriginalWidth and mOriginalHeight against the screen width, and a very tall
 * one gets a fixed portrait box plus a label. With more than nine images, the ninth cell shows a
 * more marker.
 */
package com.braredex.norbeza.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.braredex.norbeza.R;
import com.braredex.norbeza.activitys.ViewPicActivity;
import com.braredex.norbeza.utils.ImageloaderUtil;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.views.MySimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫图adapter
 */

public class Picture9Adapter extends BaseAdapter {
    public LayoutInflater mInflater;
    public List<String> mList = new ArrayList<>();
    public Activity mActivity;
    /**
     * Public so a caller can set a single image's size before binding; the constructor starts
     * width and height at the same value.
     */
    public int mOriginalWidth;
    public int mOriginalHeight;

    public Picture9Adapter(Activity activity) {
        mActivity = activity;
        mInflater = LayoutInflater.from(mActivity);
        // Converts 104dp to pixels with rounding: at density 3.0, 104 * 3 + 0.5 = 312.5, which is
        // cast to 312.
        int mZoomSize = (int) (104 * activity.getResources().getDisplayMetrics().density + 0.5f);
        mOriginalHeight=mOriginalWidth=mZoomSize;
    }

    @Override
    public int getCount() {
        // The grid never has more than nine cells, so 12 URLs give 9 cells.
        return mList.size() <= 9 ? mList.size() : 9;
    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.dynamic_image_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reset first, because a recycled cell may still show the label from an earlier tall
        // image.
        holder.longPic.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutparams = holder.icon.getLayoutParams();
        if (mList.size() == 1) {
            // Tall test: a 100 x 400 image gives 300 < 400, so it gets a 104dp x 208dp box with
            // the label shown.
            if (mOriginalWidth *3<mOriginalHeight){
                //长图,显示"长图"文字
                holder.longPic.setVisibility(View.VISIBLE);
                layoutparams.width = ScreenUtils.dp2px(convertView.getContext(), 104);
                layoutparams.height = ScreenUtils.dp2px(convertView.getContext(), 208);
            }else {
                // Otherwise the first matching width band picks the scale. A 312-pixel square on a
                // 1080-pixel screen is not below 54 (5%) or 108 (10%) but is below 324 (30%), so
                // the cell becomes 468 x 468.
                int screenl = ScreenUtils.getScreenW(convertView.getContext());
                if (mOriginalWidth>screenl){
                    // Wider than the screen: the cell takes half of the screen width minus 32dp,
                    // and the height keeps the image's height-to-width ratio.
                    layoutparams.width = (int)((screenl- ScreenUtils.dp2px(convertView.getContext(), 32))*0.5);
                    Double s=Double.valueOf(String.valueOf((double)mOriginalHeight/mOriginalWidth));
                    layoutparams.height = (int)(layoutparams.width*s);
                }else if(mOriginalWidth<(int)((screenl)*0.05)){
                    //图片过小,扩大
                    layoutparams.width = mOriginalWidth*6;
                    layoutparams.height = mOriginalHeight*6;
                }else if(mOriginalWidth<(int)((screenl)*0.1)){
                    layoutparams.width = mOriginalWidth*3;
                    layoutparams.height = mOriginalHeight*3;
                }else if(mOriginalWidth<(int)((screenl)*0.3)){
                    layoutparams.width = (int)(mOriginalWidth*1.5);
                    layoutparams.height = (int)(mOriginalHeight*1.5);
                }else if(mOriginalWidth<(int)((screenl)*0.6)){
                    if (mOriginalWidth*2<mOriginalHeight){
                        layoutparams.width = (int)(mOriginalWidth*0.5);
                        layoutparams.height = (int)(mOriginalHeight*0.5);
                    }else {
                        layoutparams.width = (int)(mOriginalWidth*1.2);
                        layoutparams.height = (int)(mOriginalHeight*1.2);
                    }
                }else if((int)(mOriginalWidth*0.6)<ScreenUtils.dp2px(convertView.getContext(), 104)){
                    layoutparams.width = mOriginalWidth;
                    layoutparams.height = mOriginalHeight;
                }else {
                    layoutparams.width = (int)(mOriginalWidth*0.5);
                    layoutparams.height = (int)(mOriginalHeight*0.5);
                }
            }
        } else {
            layoutparams.width = ScreenUtils.dp2px(convertView.getContext(), 104);
            layoutparams.height = ScreenUtils.dp2px(convertView.getContext(), 104);
        }
        ImageLoader.getInstance().displayImage(mList.get(position), holder.icon, ImageloaderUtil.options_gray_background);
        // The viewer receives the full URL list as extra "object", not just the nine shown cells,
        // and the tapped position as "object1".
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent msgIntent = new Intent(mActivity,ViewPicActivity.class);
                //字符串list存储
                msgIntent.putStringArrayListExtra("object", (ArrayList<String>) mList);
                //当前点中的图片position
                msgIntent.putExtra("object1",position);
                mActivity.startActivity(msgIntent);
            }
        });
        // The label gets the same viewer listener, but only while it is visible for this bind.
        if (holder.longPic.getVisibility()==View.VISIBLE){
            holder.longPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent msgIntent = new Intent(mActivity,ViewPicActivity.class);
                    //字符串list存储
                    msgIntent.putStringArrayListExtra("object", (ArrayList<String>) mList);
                    //当前点中的图片position
                    msgIntent.putExtra("object1",position);
                    mActivity.startActivity(msgIntent);
                }
            });
        }
        //添加more
        if (position == 8&&mList.size()>9) {
            holder.more.setVisibility(View.VISIBLE);
        } else {
            holder.more.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.icon)
        MySimpleDraweeView icon;
        @BindView(R.id.more)
        TextView more;
        @BindView(R.id.long_pic)
        TextView longPic;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

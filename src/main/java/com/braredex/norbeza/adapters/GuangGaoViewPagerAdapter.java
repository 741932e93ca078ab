/*
 * Supplies ad pages to a ViewPager through RecyclingPagerAdapter. getView reuses a full-size image
 * view, maps the pager position onto an ad with getPosition, loads that ad's picture and sends
 * taps to JumpDetatilUtil.guanggao. setInfiniteLoop(true) makes getCount report Integer.MAX_VALUE,
 * so positions wrap around the list. getItemPosition always answers POSITION_NONE, so a
 * notifyDataSetChanged rebuilds every page.
 */
package com.braredex.norbeza.adapters;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.model.bean.GuangGao;
import com.braredex.norbeza.utils.JumpDetatilUtil;
import com.braredex.norbeza.views.MySimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告轮播。Shows each ad's picture (the English one when the app is not in Chinese and it has
 * one) and opens the ad's target when tapped.
 */
public class GuangGaoViewPagerAdapter extends RecyclingPagerAdapter {

    private final Context mContext;
    private List<GuangGao> mList = new ArrayList<>();
    private boolean isInfiniteLoop;

    public GuangGaoViewPagerAdapter(Context context, List<GuangGao> list) {
        this.mContext = context;
        if (list != null) {
            mList = list;
        }
        isInfiniteLoop = false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        MySimpleDraweeView image;
        if (convertView == null) {
            image = new MySimpleDraweeView(mContext);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            convertView = image;
        } else {
            image = (MySimpleDraweeView) convertView;
        }
        // With loop mode on, the pager can ask for pages even when the list is empty; a blank view
        // is returned instead of indexing into nothing.
        if (mList.isEmpty()) {
            return convertView;
        }
        // item is final so the click listener opens the ad this page shows, even after the view is
        // recycled for another position.
        final GuangGao item = mList.get(getPosition(position));
        // The English picture is used only when the app is not in Chinese and adpicture_en is
        // non-empty; otherwise adpicture is used.
        String url = !MyConstants.isZh && !TextUtils.isEmpty(item.adpicture_en) ? item.adpicture_en : item.adpicture;
        if (!TextUtils.isEmpty(url)) {
            image.setImageURI(Uri.parse(url));
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpDetatilUtil.guanggao(mContext, item);
            }
        });
        return convertView;
    }

    @Override
    public int getCount() {
        return isInfiniteLoop ? Integer.MAX_VALUE : mList.size();
    }

    private int getPosition(int position) {
        // Folds a pager position onto the list; for example, with 3 ads, position 7 gives 7 % 3 =
        // 1, the second ad.
        return mList.isEmpty() ? 0 : position % mList.size();
    }

    /**
     * Returns this so it can be chained right after the constructor.
     */
    public GuangGaoViewPagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}

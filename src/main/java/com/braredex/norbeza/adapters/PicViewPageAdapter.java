/*
 * Shows a list of drawable resource ids as pager pages, with an optional endless loop. With
 * setInfiniteLoop(true) the pager reports Integer.MAX_VALUE pages, and each position is wrapped
 * onto the image list by modulo, so paging does not reach an end.
 */
package com.braredex.norbeza.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ObjectUtils;
import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MySimpleDraweeView;

import java.util.LinkedList;
import java.util.List;

/**
 * 登录页的viewpage使用无限循环
 */
public class PicViewPageAdapter extends RecyclingPagerAdapter {
    private boolean isInfiniteLoop;
    /**
     * The image count is captured once in the constructor and used as the modulo in getPosition.
     */
    private int size;
    private boolean isSmall = false;
    private Activity mActivity;
    private List<Integer> imageIdList = new LinkedList<>();

    public PicViewPageAdapter(Activity mActivity, List<Integer> list) {
        this.mActivity = mActivity;
        // A null or empty list leaves the empty default list in place.
        if (!ObjectUtils.isEmpty(list)) {
            imageIdList = list;
        }
        size = imageIdList.size();
        isInfiniteLoop = false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mActivity).inflate(R.layout.item_login_pic_layout, null);
            holder.image = (MySimpleDraweeView) view.findViewById(R.id.image);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        holder.image.setImageResource(imageIdList.get(getPosition(position)));
        return view;
    }

    @Override
    public int getCount() {
        return isInfiniteLoop ? Integer.MAX_VALUE : imageIdList.size();
    }

    /**
     * Maps a pager position onto the list. With 3 images, position 7 gives 7 % 3 = 1, which is the
     * second image.
     */
    private int getPosition(int position) {
        return position % size;
    }

    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    /**
     * Returns the adapter itself, so the call can be chained after the constructor.
     */
    public PicViewPageAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    private class ViewHolder {
        public MySimpleDraweeView image;
    }
}

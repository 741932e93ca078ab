/*
 * Supplies ad banner pages for a pager. Each page inflates item_ad_image once and reuses it
 * through a ViewHolder stored in the view's tag. For GuangGao items it loads the picture with
 * ImageLoader, fills the title and remark by language, and opens the ad through JumpDetatilUtil on
 * click. With the infinite loop on, the count becomes Integer.MAX_VALUE and positions wrap modulo
 * the list size.
 */
package com.braredex.norbeza.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.model.bean.GuangGao;
import com.braredex.norbeza.utils.ImageloaderUtil;
import com.braredex.norbeza.utils.JumpDetatilUtil;

import java.util.LinkedList;
import java.util.List;

public class AdImageAdapter extends RecyclingPagerAdapter {
    private Activity mActivity;
    private boolean isInfiniteLoop;

    /**
     * Keeps its own empty list when the constructor receives an empty or null list, so getCount
     * then returns 0 outside loop mode.
     */
    public  List<Object> imageIdList = new LinkedList<>();

    public AdImageAdapter(Activity activity,List<Object> ids) {
        this.mActivity = activity;
        if (!ObjectUtils.isEmpty(ids)) {
            imageIdList = ids;
        }
        isInfiniteLoop = false;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        ViewHolder holder;
        View convertView = view;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_ad_image, null);
            holder.iv_ad = (ImageView) convertView.findViewById(R.id.iv_ad);
            holder.tv_ad_title = (TextView) convertView.findViewById(R.id.tv_ad_title);
            holder.tv_ad_content = (TextView) convertView.findViewById(R.id.tv_ad_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Items that are not GuangGao leave whatever a recycled view already showed.
        final Object object = imageIdList.get(getPosition(position));
        if(object instanceof GuangGao){
            final GuangGao mItem = (GuangGao) object;
            ImageLoader.getInstance().displayImage(mItem.adpicture, holder.iv_ad, ImageloaderUtil.options_normal);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JumpDetatilUtil.guanggao(mActivity,mItem);
                }
            });
            if(MyConstants.isZh){
                holder.tv_ad_title.setText(mItem.title);
                holder.tv_ad_content.setText(mItem.remark);
            }else{
                holder.tv_ad_title.setText(mItem.title_en);
                // Only these two Chinese remarks map to English resources; any other remark leaves
                // tv_ad_content unchanged.
                if("全网更低手续费".equals(mItem.remark)){
                    holder.tv_ad_content.setText(mActivity.getString(R.string.payrent_ad_descrip_str1));
                }else if("大额支付攻略".equals(mItem.remark)){
                    holder.tv_ad_content.setText(mActivity.getString(R.string.payrent_ad_descrip_str2));
                }
            }

            holder.tv_ad_content.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        return convertView;
    }

    @Override
    public int getCount() {
        // Infinite loop
        return isInfiniteLoop ? Integer.MAX_VALUE : imageIdList.size();
    }

    /**
     * get real position in the list
     */
    private int getPosition(int position) {
        // Wraps a virtual pager index into the list; for example, with 3 items, position 7 maps to
        // item 1. The list must be non-empty here.
        return position % imageIdList.size();
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public AdImageAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged instead of
        // keeping old ones.
        return POSITION_NONE;
    }

    public class ViewHolder {
        ImageView iv_ad;
        TextView tv_ad_title;
        TextView tv_ad_content;
    }
}

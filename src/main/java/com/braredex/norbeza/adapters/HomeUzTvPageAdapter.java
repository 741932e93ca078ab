/*
 * Pages a list of video entries, showing each entry's cover image, title and duration. The
 * constructor keeps the list that is passed in. getView inflates or reuses an item view and caches
 * a ViewHolder in the view's tag. Tapping the cover logs a statistics event with the video id,
 * then opens the video detail screen with the house and video ids.
 */
package com.braredex.norbeza.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.braredex.norbeza.R;
import com.braredex.norbeza.activitys.VideoPlayDetailActivity;
import com.braredex.norbeza.model.RentPageResult;
import com.braredex.norbeza.utils.ImageloaderUtil;
import com.braredex.norbeza.utils.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 友舍TV Adapter
 */

public class HomeUzTvPageAdapter extends RecyclingPagerAdapter {

    private Activity mActivity;
    private List<RentPageResult.DataBean.ListBean> mList = new ArrayList<>();

    public HomeUzTvPageAdapter(Activity activity, List<RentPageResult.DataBean.ListBean> list) {
        mActivity = activity;
        // A null or empty list leaves the field as a fresh empty list, so getCount returns 0 and
        // the field is never null. A non-empty list is kept as the same reference, not copied.
        if (list != null && list.size() > 0) {
            mList = list;
        }
    }

    /**
     * Always false: this adapter pages its items once, without wrapping around.
     */
    public boolean isInfiniteLoop() {
        return false;
    }

    public int getPosition(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * Returns POSITION_NONE for every item, whatever is passed in.
     */
    public int getItemPosition(RentPageResult.DataBean.ListBean object) {
        return POSITION_NONE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        ViewHolder holder;
        // A recycled view already carries its ViewHolder in the tag set below, so only new views
        // pay for inflation and binding.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R
                    .layout.item_home_norbeza_tv_item, container, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // position is used directly as the list index, so it must be below getCount().
        RentPageResult.DataBean.ListBean bean = mList.get(position);
        ImageLoader.getInstance().displayImage(bean.logo, holder.ivVideoIamge,
                ImageloaderUtil.options_normal_yuanjiao);
        holder.videoTitle.setText(bean.title);
        holder.videoTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        holder.videoTime.setText(bean.duration);
        holder.videoTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The listener captures this position's bean, so a recycled view gets a fresh listener on
        // every bind. It never keeps a stale one.
        holder.ivVideoIamge.setOnClickListener(v -> {
            HashMap map = new HashMap<>(10);
            map.put("video_id", bean.videoid);
            StatisticsManager.onEvent(mActivity.getApplicationContext(), "home_video_total", map);

            Intent intent = new Intent(mActivity, VideoPlayDetailActivity.class);
            intent.putExtra("hid", bean.hid);
            intent.putExtra("videoId", bean.videoid);
            mActivity.startActivity(intent);
        });
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_video_iamge)
        ImageView ivVideoIamge;
        @BindView(R.id.video_time)
        TextView videoTime;
        @BindView(R.id.video_title)
        TextView videoTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

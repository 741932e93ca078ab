/*
 * Shows a list of video entries as ViewPager pages, each with a title, duration and thumbnail.
 * Tapping a page records a click event and opens VideoPlayActivity with the video's link, title,
 * logo and share link as extras. setVideoEntities must be called before the pager asks for pages,
 * since getCount and getPageWidth read the list directly.
 */
package com.braredex.norbeza.adapters;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braredex.norbeza.R;
import com.braredex.norbeza.activitys.VideoPlayActivity;
import com.braredex.norbeza.model.MainPageRegionIndexDataResult;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.views.MySimpleDraweeView;

import java.util.List;

public class MainPageVideoViewPagerAdapter extends PagerAdapter {

    /**
     * Keeps the caller's list reference as given; the holder swaps it with setVideoEntities
     * followed by notifyDataSetChanged.
     */
    private List<MainPageRegionIndexDataResult.DataEntity.VideoEntity> videoEntities;

    public void setVideoEntities(List<MainPageRegionIndexDataResult.DataEntity.VideoEntity> videoEntities) {
        this.videoEntities = videoEntities;
    }

    /**
     * A single video fills the pager. With more videos, each page takes 95% of the width, so 5% of
     * the next page shows as a hint to swipe.
     */
    @Override
    public float getPageWidth(int position) {
        return videoEntities.size() == 1 ? 1 : 0.95f;
    }

    @Override
    public int getCount() {
        return videoEntities.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(final ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        View inflate = View.inflate(container.getContext(), R.layout.item_main_page_view_pager_video_layout, null);
        TextView title = (TextView) inflate.findViewById(R.id.title);
        MySimpleDraweeView img = (MySimpleDraweeView) inflate.findViewById(R.id.img);
        TextView time = (TextView) inflate.findViewById(R.id.time);
        // Reads the entry for this position straight from the list, so the list must only change
        // together with notifyDataSetChanged.
        final MainPageRegionIndexDataResult.DataEntity.VideoEntity videoEntity = videoEntities.get(position);
        title.setText(videoEntity.title);
        time.setText(videoEntity.duration);
        img.setImageURI(videoEntity.logo);
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the click with the video's id and the type "video" before starting
                // playback.
                StatisticsManager.onEvent(container.getContext(),"ad_list_click","",videoEntity.id,"video");
                Intent intent = new Intent(container.getContext(), VideoPlayActivity.class);
                intent.putExtra("object", videoEntity.link_url);
                intent.putExtra("object1", videoEntity.title);
                intent.putExtra("object2", videoEntity.logo);
                intent.putExtra("object3", videoEntity.share_link_url);
                container.getContext().startActivity(intent);
            }
        });
        // Returning the added view lets isViewFromObject match it and destroyItem remove it later.
        container.addView(inflate);
        return inflate;
    }
}

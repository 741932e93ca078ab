/*
 * getView builds each page once as a frame holding a full-size image and a centered play icon. It
 * stores the two views in a ViewHolder tag and on every bind picks the url and the icon's
 * visibility by the entry's runtime type. Taps go to onItemClick, which decides by type. String
 * entries are shown in the viewer only when isAd is false, and the viewer receives only the string
 * entries, reindexed. getPosition maps pager positions back onto the list, which matters once loop
 * mode makes getCount huge.
 */
package com.braredex.norbeza.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.braredex.norbeza.activitys.ScanImageViewActivity;
import com.braredex.norbeza.activitys.VideoPlayActivity;
import com.braredex.norbeza.model.bean.GuangGao;
import com.braredex.norbeza.model.bean.Video;
import com.braredex.norbeza.utils.JumpDetatilUtil;
import com.braredex.norbeza.views.MySimpleDraweeView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 详情页顶部的图片轮播。Each entry of the list is an image url (String), a house Video (shown by its
 * cover, opens the player) or an ad (GuangGao, opens its link). Tapping an image opens the big
 * picture viewer on all the url entries. With setInfiniteLoop(true) the pager wraps around.
 */
public class ImageViewPageAdapter extends RecyclingPagerAdapter {

    private final Activity mActivity;
    private boolean isInfiniteLoop;
    /** true when the list holds ads, which are opened instead of viewed. */
    private boolean isAd;
    /** Optional tag the caller names this pager with; kept for the viewer intent. */
    private String from;

    /**
     * Entries of any type other than String, Video or GuangGao get no picture and do nothing when
     * tapped.
     */
    public List<?> imageIdList = new LinkedList<>();

    public ImageViewPageAdapter(Activity activity, List<?> list) {
        this.mActivity = activity;
        if (list != null) {
            imageIdList = list;
        }
        isInfiniteLoop = false;
    }

    /**
     * Delegates to the two-argument constructor so the null-list default still applies; isAd and
     * from cannot both be set through a constructor.
     */
    public ImageViewPageAdapter(Activity activity, List<?> list, boolean isAd) {
        this(activity, list);
        this.isAd = isAd;
    }

    public ImageViewPageAdapter(Activity activity, List<?> list, String from) {
        this(activity, list);
        this.from = from;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            FrameLayout frame = new FrameLayout(mActivity);
            holder.image = new MySimpleDraweeView(mActivity);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            frame.addView(holder.image, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            holder.play = new ImageView(mActivity);
            holder.play.setImageResource(android.R.drawable.ic_media_play);
            FrameLayout.LayoutParams playParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            playParams.gravity = android.view.Gravity.CENTER;
            frame.addView(holder.play, playParams);
            convertView = frame;
            // The holder rides on the frame's tag so a recycled frame gives back its image and
            // play views without lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // An empty list in loop mode still gets pages; they stay blank instead of indexing into
        // the list.
        if (imageIdList.isEmpty()) {
            return convertView;
        }
        final int realPosition = getPosition(position);
        final Object item = imageIdList.get(realPosition);
        // Set on every bind because a recycled frame may last have shown a video.
        holder.play.setVisibility(item instanceof Video ? View.VISIBLE : View.GONE);
        String url = null;
        if (item instanceof String) {
            url = (String) item;
        } else if (item instanceof Video) {
            url = ((Video) item).thumb_url;
        } else if (item instanceof GuangGao) {
            url = ((GuangGao) item).adpicture;
        }
        if (!TextUtils.isEmpty(url)) {
            holder.image.setImageURI(Uri.parse(url));
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(item);
            }
        });
        return convertView;
    }

    private void onItemClick(Object item) {
        if (item instanceof GuangGao) {
            JumpDetatilUtil.guanggao(mActivity, (GuangGao) item);
        } else if (item instanceof Video) {
            Intent intent = new Intent(mActivity, VideoPlayActivity.class);
            intent.putExtra("object", (Video) item);
            mActivity.startActivity(intent);
        } else if (item instanceof String && !isAd) {
            ArrayList<String> urls = new ArrayList<>();
            int current = 0;
            // Only string entries go to the viewer, so the index is recounted among them; for
            // example, [Video, "a", "b"] with "b" tapped gives urls ["a", "b"] and current 1.
            for (Object o : imageIdList) {
                if (o instanceof String) {
                    // Matching is by object identity, not equals; if the same String object
                    // appears twice, the last occurrence sets current.
                    if (o == item) {
                        current = urls.size();
                    }
                    urls.add((String) o);
                }
            }
            Intent intent = new Intent(mActivity, ScanImageViewActivity.class);
            intent.putStringArrayListExtra("imageUrl", urls);
            intent.putExtra("currentPosition", current);
            intent.putExtra("showDelet", false);
            if (from != null) {
                intent.putExtra("from", from);
            }
            mActivity.startActivity(intent);
        }
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE in loop mode lets the user keep swiping either way; getPosition
        // reduces each position with %.
        return isInfiniteLoop ? Integer.MAX_VALUE : imageIdList.size();
    }

    /**
     * Real index in the list for a pager position (positions wrap in loop mode).
     */
    private int getPosition(int position) {
        return imageIdList.isEmpty() ? 0 : position % imageIdList.size();
    }

    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    public ImageViewPageAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every page be recreated on notifyDataSetChanged, so pages never keep
        // showing entries from an old list.
        return POSITION_NONE;
    }

    private static class ViewHolder {
        MySimpleDraweeView image;
        ImageView play;
    }
}

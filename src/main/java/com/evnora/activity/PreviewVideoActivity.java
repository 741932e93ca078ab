/*
 * Plays one MediaItem from the "object" extra in a MyJzvdStd player that has a back button. A
 * non-empty local path wins: it serves as both the Glide thumbnail source and the video source.
 * Only when path is empty does it fall back to url as the thumbnail and video_url as the video,
 * and both must be non-empty or the player is left unset.
 */
package com.evnora.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.evnora.data.MediaItem;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.utils.StatusBarUtils;
import com.braredex.norbeza.views.MyJzvdStd;

public class PreviewVideoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.video)
    MyJzvdStd video;
    @BindView(R.id.iv_back)
    ImageView ivBack;


    private MediaItem mediaItem;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_preview_video;
    }

    @Override
    public void firstRequest(int requestCode) {

    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarTransparent(this, true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            if (intent.hasExtra("object")) {
                mediaItem = intent.getParcelableExtra("object");
            }

        }
    }

    @Override
    public void initView() {
        ivBack.setOnClickListener(this);
        // With no item in the intent, the player is neither set up nor changed.
        if (mediaItem != null) {
            if (!CommonUtils.isNullOrEmpty(mediaItem.path)) {
                Glide.with(this).asDrawable().load(mediaItem.path).into(video.thumbImageView);
                video.setUp(mediaItem.path, "");
            } else {
                if (!CommonUtils.isNullOrEmpty(mediaItem.url) && !CommonUtils.isNullOrEmpty(mediaItem.video_url)) {
                    Glide.with(this).asDrawable().load(mediaItem.url).into(video.thumbImageView);
                    video.setUp(mediaItem.video_url, "");
                }
            }

            // Fullscreen is hidden and a blank tap is given a listener that does nothing.
            video.fullscreenButton.setVisibility(View.GONE);
            video.setOnClickBlankListener(new MyJzvdStd.ClickBlankListener() {
                @Override
                public void clickBlank() {

                }
            });
        }
    }


    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Releases every Jzvd player, not only this one, before the activity is destroyed.
        if (video != null) {
            Jzvd.releaseAllVideos();
        }
        super.onDestroy();
    }
}

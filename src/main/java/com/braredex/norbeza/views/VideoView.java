/*
 * Wraps a MyJzvdStd player, inflated from a layout, so that a Weex video component can set the
 * source, cover, autoplay and fullscreen orientation, and get a beginPlay event. The setters act
 * on the player at once, so setCoverFit must come before setJzvdStdImgUrl for the crop to apply.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.braredex.norbeza.R;
import com.braredex.norbeza.utils.NetworkUtils;

import java.util.HashMap;

import org.apache.weex.ui.component.WXComponent;

public class VideoView extends RelativeLayout {

    private MyJzvdStd videoPlayer;
    private Context context;
    private boolean autoPlay = true;
    //图片充满
    private boolean coverFit;

    public VideoView(Context context) {
        super(context);
        initView(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LogUtils.v("创建了自定义播放器");
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_weex_video, this);
        videoPlayer = (MyJzvdStd) findViewById(R.id.jz_video);
        // This static library flag is set on every construction, so it affects every Jzvd player
        // in the process.
        Jzvd.WIFI_TIP_DIALOG_SHOWED=true;
    }

    /*
     * 销毁播放器
     * */
    public void releasePlayer(){
        // releaseAllVideos is static, so this releases every Jzvd player, not just this view's.
        // stopPlayer does the same.
        Jzvd.releaseAllVideos();
    }
    /*
     * 停止播放
     * */
    public void stopPlayer(){
        Jzvd.releaseAllVideos();
    }
    public void setAutoPlay(boolean isAutoPlay) {
        this.autoPlay = isAutoPlay;
        // videoPlayer.startVideo() is called only when isAutoPlay is true and a network connection
        // is present. The flag is stored either way.
        if (NetworkUtils.isNetworkConnected(context)&&isAutoPlay) {
            videoPlayer.startVideo();
        }
    }

    public void setCoverFit(boolean coverFit) {
        this.coverFit = coverFit;
    }
    public void setJzvdFullScrennVertical(boolean isVertical) {

        videoPlayer.setFullscreenPortrait(isVertical);
    }
    /*
     * 播放封面
     * */
    public void setJzvdStdImgUrl(String url) {
        // CENTER_CROP is set only when coverFit is true; otherwise the thumbnail keeps its current
        // scale type. Glide then loads the cover into it.
        if(coverFit){
            videoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        Glide.with(context)
                .load(url)
                .into(videoPlayer.thumbImageView);
    }

    /*
     * 视频
     * */
    public void setJzvdStdUrl(String url) {
        // Sets the source with an empty title.
        videoPlayer.setUp(url, "");
    }


    public void setStateType(final WXComponent component){
        if (videoPlayer != null) {
            videoPlayer.setOnstateListener(new MyJzvdStd.OnStateListener() {

                @Override
                public void onStateChanged(int newState) {
                    // Only STATE_PREPARING, the one logged as the start of playback, fires
                    // beginPlay, and it sends empty params. The listener is set only when the
                    // player view exists.
                    if(newState==Jzvd.STATE_PREPARING){
                        LogUtils.v("开始播放");
                        HashMap<String, Object> params = new HashMap<>();
                        component.fireEvent("beginPlay", params);
                    }

                }
            });
        }

    }

}

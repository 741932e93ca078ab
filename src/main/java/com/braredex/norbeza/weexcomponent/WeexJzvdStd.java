/*
 * Weex component wrapping a VideoView player: page attributes set the placeholder image, video
 * URL, autoplay, cover fit and vertical full-screen mode on the host view. Playback is stopped
 * when the page calls pause or the activity pauses, and the player is released when the back key
 * reaches the component. Setting a video URL also hands this component to the view through
 * setStateType.
 */
package com.braredex.norbeza.weexcomponent;

import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.braredex.norbeza.utils.StringUtils2;
import com.braredex.norbeza.views.VideoView;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.annotation.JSMethod;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXComponentProp;
import org.apache.weex.ui.component.WXVContainer;

public class WeexJzvdStd extends WXComponent<VideoView> {

    public WeexJzvdStd(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    /**
     * This setter and the coverFit and fullScreenVertical setters call the host view without a
     * null check, so they rely on the host view existing when Weex applies the attribute.
     */
    @WXComponentProp(name = "autoPlay")
    public void setAutoPlay(boolean autoPlay) {
        LogUtils.v("autoPlay:" + autoPlay);
        VideoView videoView = getHostView();
        videoView.setAutoPlay(autoPlay);
    }

    @WXComponentProp(name = "placeholder_url")
    public void initImgUrl(String urlStr) {
        LogUtils.v("placeholder_url:" + urlStr);
        if (!StringUtils2.isNullOrEmpty(urlStr)) {
            VideoView videoView = getHostView();
            videoView.setJzvdStdImgUrl(urlStr);
        }
    }

    /**
     * Only a non-empty URL reaches the player, and the component is passed to the view right after
     * the URL is set.
     */
    @WXComponentProp(name = "video_url")
    public void initVideoUrl(String urlStr) {
        LogUtils.v("video_url:" + urlStr);
        if (!StringUtils2.isNullOrEmpty(urlStr)) {
            VideoView videoView = getHostView();
            videoView.setJzvdStdUrl(urlStr);
            videoView.setStateType(WeexJzvdStd.this);
        }
    }

    @WXComponentProp(name = "coverFit")
    public void setCoverFit(boolean coverFit) {
        LogUtils.v("coverFit:" + coverFit);
        VideoView videoView = getHostView();
        videoView.setCoverFit(coverFit);

    }

    @WXComponentProp(name = "fullScreenVertical")
    public void fullScreenPortrait(boolean fullScreenVertical) {
        LogUtils.v("fullScreenVertical:" + fullScreenVertical);
        VideoView videoView = getHostView();
        videoView.setJzvdFullScrennVertical(fullScreenVertical);

    }

    @JSMethod
    public void pause() {
        LogUtils.v("videoPause");
        if (getHostView() != null) {
            VideoView videoView = getHostView();
            videoView.stopPlayer();
        }
    }

    @Override
    public void onActivityResume() {
        super.onActivityResume();
        LogUtils.v("onActivityResume");
    }

    @Override
    public void onActivityPause() {
        if (getHostView() != null) {
            LogUtils.v("onActivityPause");
            VideoView videoView = getHostView();
            videoView.stopPlayer();
        }
        super.onActivityPause();
    }

    @Override
    protected VideoView initComponentHostView(@NonNull Context context) {
        return new VideoView(context);
    }

    @Override
    public boolean onActivityBack() {
        if (getHostView() != null) {
            VideoView videoView = getHostView();
            videoView.releasePlayer();
        }
        return super.onActivityBack();
    }
}

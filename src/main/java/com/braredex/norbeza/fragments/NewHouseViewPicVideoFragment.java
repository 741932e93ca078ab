/*
 * Shows one media item from a new-house listing, either as a zoomable image or as a video player,
 * depending on whether the item's video URL is empty. newInstance stores the bean in the
 * arguments; onCreateView binds the views, reads the bean back and calls initView, which picks the
 * mode. Image mode loads thumb_url with Universal Image Loader and hands the bitmap to the scale
 * view, while video mode sets up CustomJzvd and loads its thumbnail with Glide. A PauseVideoEvent
 * clicks the player's start button only when its play status is 3.
 */
package com.braredex.norbeza.fragments;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.braredex.norbeza.BaseFragment;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.PauseVideoEvent;
import com.braredex.norbeza.model.bean.NewHouseCheckImageBean;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.CustomJzvd;

/**
 * 新房列表浏览图片视频
 */
public class NewHouseViewPicVideoFragment extends BaseFragment {

    /**
     * Zoomable image view, visible only in image mode; inside initView a local variable of the
     * same name is looked up again from rootView.
     */
    @BindView(R.id.imageView)
    SubsamplingScaleImageView imageView;


    /**
     * Spinner shown while an image loads and hidden when loading ends in any way, or at once in
     * video mode.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.custom_videoplayer_standard)
    CustomJzvd customVideoplayerStandard;

    /**
     * Item read from the arguments in onCreateView; when it is null, initView returns and the
     * layout stays as inflated.
     */
    public NewHouseCheckImageBean.ListBean bean;

    private View rootView;

    private Unbinder unbinder;

    /**
     * Built once when the class loads and shared by every instance, with the same placeholder for
     * loading, empty URI and failure. RGB_565 decodes at 2 bytes per pixel instead of 4 for
     * ARGB_8888, and ImageScaleType.NONE keeps the full-size bitmap for zooming.
     */
    public static com.nostra13.universalimageloader.core.DisplayImageOptions options;
    static {
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.selector_guide_bg)   //设置图片在加载于过程中的图片
                .showImageForEmptyUri(R.drawable.selector_guide_bg)// 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.selector_guide_bg)  //设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)    // 设置下载的图片是否缓存在内存中
                .cacheOnDisc(true)  // 设置下载的图片是否缓存在SD卡中
                .considerExifParams(true)   // 是否考虑JPEG图像EXIF参数（旋转，翻转）
                .imageScaleType(ImageScaleType.NONE)    // 设置图片以如何的编码方式显示
                .bitmapConfig(Bitmap.Config.RGB_565)    // 设置图片的解码类型
                .considerExifParams(true)   // 设置图片可以EXIF参数
                .delayBeforeLoading(0)  // int delayInMillis为你设置的下载前的延迟时间
                .resetViewBeforeLoading(true)   // 设置图片在下载前是否重置，复位
                .displayer(new SimpleBitmapDisplayer())
                .build();   // 构建完成
    }


    /**
     * Passing the bean through arguments lets the system restore it when it recreates the
     * fragment; the key must match the one read in onCreateView.
     */
    public static NewHouseViewPicVideoFragment newInstance(NewHouseCheckImageBean.ListBean bean) {
        NewHouseViewPicVideoFragment newHouseViewPicVideoFragment = new NewHouseViewPicVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("urlBean", bean);
        newHouseViewPicVideoFragment.setArguments(bundle);
        return newHouseViewPicVideoFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_newhouse_view_picvideo, null);
        // The returned Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        Bundle bundle = this.getArguments();
        // Relies on the fragment having been created through newInstance, which sets these
        // arguments.
        bean = bundle.getParcelable("urlBean");

        initView();

        return rootView;
    }

    @Override
    public void firstRequest(int what) {
    }

    private void initView() {
        if (bean == null) return;

        // An empty video URL selects image mode; any other value selects video mode.
        if (StringUtils.isKong(bean.video_url)) {
            this.customVideoplayerStandard.setVisibility(View.GONE);
            this.imageView.setVisibility(View.VISIBLE);

            final SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) rootView.findViewById(R.id.imageView);
            // loadImage is not tied to a view, so the bitmap arrives only through this listener
            // and is set on the scale view by hand.
            ImageLoader.getInstance().loadImage(bean.thumb_url, options, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    // The null checks matter because a callback can arrive after onDestroyView,
                    // when unbinding has cleared the bound fields.
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    // Only a non-null bitmap is given to the view, so the placeholder is not
                    // replaced with nothing.
                    if (loadedImage != null) {
                        imageView.setImage(ImageSource.bitmap(loadedImage));
                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });

        } else {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }

            // A static call, so it changes the display type for every CustomJzvd, not only this
            // one.
            CustomJzvd.setVideoImageDisplayType(1);
            customVideoplayerStandard.titleTextView.setVisibility(View.GONE);
            customVideoplayerStandard.thumbImageView.setBackgroundResource(R.color.uz_txt_content);
            customVideoplayerStandard.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            customVideoplayerStandard.mRetryLayout.setVisibility(View.GONE);

            customVideoplayerStandard.setVisibility(View.VISIBLE);
            this.imageView.setVisibility(View.GONE);

            if (!StringUtils.isKong(bean.video_url)) {
                // Sets up the player with the URL, an empty title and a mode of 0.
                customVideoplayerStandard.setUp(Uri.parse(bean.video_url).toString(), "", 0);
            }
            if (!StringUtils.isKong(bean.thumb_url)) {
                // Glide is bound to the hosting activity, so the request follows that activity's
                // lifecycle.
                Glide.with(mActivity).load(bean.thumb_url).into(customVideoplayerStandard.thumbImageView);
            }
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which the image callbacks check for.
        unbinder.unbind();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onEventMainThread(IEvent event) {
        if (event instanceof PauseVideoEvent) {
            // The start button is clicked only when the status is exactly 3, so a pause event
            // leaves a player in any other state untouched.
            if (customVideoplayerStandard.getPlayStatus()==3){
                customVideoplayerStandard.startButton.performClick();
            }
        }
    }
}

/*
 * Shows one MediaItem full screen, either as a playable video or as a zoomable image. newInstance
 * stores the item in the fragment arguments; onCreateView reads it back, binds the two views and
 * calls initView, which shows exactly one of them depending on isVideo. A tap on the video's blank
 * area or on the image posts a ScanPicClickEvent on the shared event bus for the hosting screen to
 * handle.
 */
package com.evnora.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.evnora.data.MediaItem;
import com.evnora.event.ScanPicClickEvent;
import com.braredex.norbeza.BaseFragment;
import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MyJzvdStd;

public class ScanPicFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.video)
    MyJzvdStd video;
    @BindView(R.id.imageView)
    SubsamplingScaleImageView imageView;
    private View view;
    private MediaItem mediaItem;
    private Unbinder unbinder;


    /**
     * Keeping the item in the arguments bundle lets it survive fragment re-creation by the system.
     */
    public static ScanPicFragment newInstance(MediaItem mediaItem) {
        ScanPicFragment fragment = new ScanPicFragment();
        Bundle args = new Bundle();
        args.putParcelable("mediaItem", mediaItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frg_shortvideo_scan_pic, null);
        // Read before binding, because initView uses it right after.
        mediaItem = getArguments().getParcelable("mediaItem");
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }


    @Override
    public void firstRequest(int state) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initView() {
        // With no item, both views keep their layout visibility and nothing is loaded.
        if (mediaItem != null) {
            if (mediaItem.isVideo) {
                video.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                // Glide loads a frame from the video file as the thumbnail shown before playback.
                Glide.with(this).asDrawable().load(mediaItem.path).into(video.thumbImageView);
                // The fullscreen button is hidden, so the video plays only inside this page.
                video.fullscreenButton.setVisibility(View.GONE);
                video.setUp(mediaItem.path, "");
                video.setOnClickBlankListener(new MyJzvdStd.ClickBlankListener() {
                    @Override
                    public void clickBlank() {
                        mEventBus.post(new ScanPicClickEvent());
                    }
                });
            } else {
                video.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                // A custom minimum scale with a maximum of 10 lets the image be zoomed up to ten
                // screen pixels per source pixel.
                imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
                imageView.setMaxScale(10f);
                imageView.setImage(ImageSource.uri(mediaItem.path));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mEventBus.post(new ScanPicClickEvent());
                    }
                });
            }
        }

    }

    @Override
    public void onClick(View view) {

    }
}

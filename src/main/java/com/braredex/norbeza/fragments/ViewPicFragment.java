/*
 * Shows one image in a zoomable SubsamplingScaleImageView. newInstance stores the image URL in the
 * fragment arguments. onCreateView reads it back and asks Universal Image Loader for the bitmap
 * using shared options. The load callback then hands the bitmap to the view. Nothing else is kept,
 * so the page stays blank if the load fails or the URL is absent.
 */
package com.braredex.norbeza.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.braredex.norbeza.R;

public class ViewPicFragment extends Fragment {

    private static final String BUNDLE_ASSET = "imgUrl";
    private String imgUrl;
    /**
     * Shared by all instances. Images are cached in memory and on disk, kept at full size
     * (ImageScaleType.NONE), and decoded as RGB_565, two bytes per pixel, which halves memory
     * compared with ARGB_8888.
     */
    public static DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.selector_guide_bg)
            .showImageForEmptyUri(R.drawable.selector_guide_bg)
            .showImageOnFail(R.drawable.selector_guide_bg).cacheInMemory(true)
            .cacheOnDisc(true).considerExifParams(true)
            .imageScaleType(ImageScaleType.NONE)
            .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
            .delayBeforeLoading(0).resetViewBeforeLoading(true)
            .displayer(new SimpleBitmapDisplayer()).build();

    /**
     * Putting the URL in the arguments lets it survive fragment re-creation, which a constructor
     * parameter would not.
     */
    public static ViewPicFragment newInstance(String url) {
        ViewPicFragment fragment = new ViewPicFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_ASSET, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.view_pager_page, container, false);
        // Assumes creation through newInstance; otherwise getArguments() returns null.
        imgUrl = getArguments().getString(BUNDLE_ASSET);
        if (imgUrl != null) {
            final SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) root.findViewById(R.id.imageView);
            // loadImage delivers a Bitmap to the listener instead of setting it on a view, because
            // SubsamplingScaleImageView accepts an ImageSource rather than a drawable.
            ImageLoader.getInstance().loadImage(imgUrl, options, new ImageLoadingListener() {

                // Start, failure and cancel are all ignored, so the view simply stays empty in
                // those cases.
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view,
                                            FailReason failReason) {
                }

                @Override
                public void onLoadingComplete(String imageUri, View view,
                                              Bitmap loadedImage) {
                    // Only a non-null bitmap is wrapped and shown.
                    if (loadedImage != null) {
                        imageView.setImage(ImageSource.bitmap(loadedImage));
                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });

        }
        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}

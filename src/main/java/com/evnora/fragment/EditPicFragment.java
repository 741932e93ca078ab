/*
 * Shows one media item's image in a square crop view that cannot rotate, and lets the user open a
 * separate crop screen for it. newInstance puts the item and its list index into the arguments;
 * onCreateView reads them, binds the views, sets up the resize click and builds the crop view. A
 * result delivered to onActivityResult goes to refreshImage, which stores the cropped file path,
 * reports it with the index to an optional listener and rebuilds the view from that file. An
 * UploadBeginEvent closes the hosting activity.
 */
package com.evnora.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.evnora.data.MediaItem;
import com.evnora.event.UploadBeginEvent;
import com.braredex.norbeza.BaseFragment;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ucrop.CropExtras;
import com.braredex.norbeza.ucrop.view.GestureCropImageView;
import com.braredex.norbeza.ucrop.view.UCropView;
import com.braredex.norbeza.utils.SingleClickListener;

import java.io.File;

import app.event.BaseEvent;

public class EditPicFragment extends BaseFragment {
    private static final String SAMPLE_CROPPED_IMAGE_NAME = "croptemp.jpg";
    private Unbinder unbinder;
    @BindView(R.id.ll_resize)
    LinearLayout llResize;
    @BindView(R.id.ucrop_ly)
    LinearLayout ucrop_ly;
    private View view;
    private GestureCropImageView mGestureCropImageView;
    private MediaItem mediaItem;
    /**
     * Path currently loaded into the crop view; it is empty until the first crop result and
     * otherwise falls back to the item's original path.
     */
    private String corpImageFilePath;
    private float sizeType;// 裁剪框类型
    UCropView mUCropView;

    /**
     * Starts at -1 until the arguments are read; it is passed back to the listener unchanged so
     * the owner knows which entry changed.
     */
    private int index = -1;

    private UpdateListsDate updateListsDate = null;


    /**
     * Returns the crop subfolder of the app's external files directory, creating it and any
     * missing parents first.
     */
    private File createCropDir() {
        String dirPath = mActivity.getExternalFilesDir(null) + "/crop";
        File storageDir = new File(dirPath);
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        return storageDir;
    }

    private void initView() {
        // Without a media item the resize control gets no listener, so tapping it does nothing.
        if (mediaItem != null) {
            llResize.setOnClickListener(new SingleClickListener() {
                @Override
                public void onMultiClick(View v) {
                    Uri resultUri = Uri.fromFile(new File(mediaItem.path));
                    startPhotoZoomByUCrop(resultUri);
                }
            });

        }
    }


    public static EditPicFragment newInstance(MediaItem mediaItem, int index) {
        EditPicFragment editPicFragment = new EditPicFragment();
        Bundle args = new Bundle();
        args.putParcelable("mediaItem", mediaItem);
        args.putInt("index", index);
        editPicFragment.setArguments(args);
        return editPicFragment;

    }


    /**
     * Rebuilds the crop view from scratch on every call: the old view is removed, and a fresh one
     * loads the current path with a new output file named by the current milliseconds followed by
     * croptemp.jpg.
     */
    private void setImageData() {
        if (TextUtils.isEmpty(corpImageFilePath)) {
            corpImageFilePath = mediaItem.path;
        }
        ucrop_ly.removeAllViews();
        mUCropView = new UCropView(getContext(), null);
        Uri inputUri = Uri.fromFile(new File(corpImageFilePath));// 图片路径
        Uri outputUri = Uri.fromFile(new File(createCropDir(), System.currentTimeMillis() + SAMPLE_CROPPED_IMAGE_NAME));// 裁剪后存放路径

        // A height of zero with weight 1 lets the crop view take the container's leftover space.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        params.weight = 1;
        ucrop_ly.addView(mUCropView, params);

        mGestureCropImageView = mUCropView.getCropImageView();

        mGestureCropImageView.setRotateEnabled(false);//不能旋转
        mGestureCropImageView.setTargetAspectRatio(1); // 1:1 比例
        mGestureCropImageView.setImageToWrapCropBounds();
        mUCropView.setmViewOverlaysetVisibility(View.GONE);
        if (inputUri != null && outputUri != null) {
            try {
                // Load failures are only printed, and the fragment carries on.
                mGestureCropImageView.setImageUri(inputUri, outputUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever its request or result code; refreshImage acts only
        // when it finds an output Uri.
        refreshImage(data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frg_shortvideo_edit_pic, null);
        // Arguments must already be set, as newInstance does, because initView and setImageData
        // both read mediaItem.
        mediaItem = getArguments().getParcelable("mediaItem");
        index = getArguments().getInt("index");
        unbinder = ButterKnife.bind(this, view);
        initView();
        setImageData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        if (event instanceof UploadBeginEvent) {
            // Any upload that begins closes the hosting activity, which ends this editor.
            mActivity.finish();

        }
    }


    @Override
    public void firstRequest(int type) {

    }

    /**
     * Logs the crop size and path, then, if an output Uri exists, keeps its path, tells the
     * listener about it with this fragment's index and reloads the view from the cropped file.
     */
    public void refreshImage(Intent result) {
        Uri logUri = CropExtras.getOutputUri(result);
        LogUtils.v("裁剪宽：" + CropExtras.getImageWidth(result) + " 裁剪高：" + CropExtras.getImageHeight(result) + " 裁剪路径：" + (logUri != null ? logUri.getPath() : null));
        //裁剪后的地址
        if (CropExtras.getOutputUri(result) != null) {
            String imgPath = CropExtras.getOutputUri(result).getPath();
            corpImageFilePath = imgPath;

            if (updateListsDate != null) {
                updateListsDate.updateListDate(index, imgPath);
            }

            setImageData();
        }
    }

    /**
     * Callback that lets the owner replace its list entry at index with the path of a newly
     * cropped file.
     */
    public interface UpdateListsDate {
        void updateListDate(int index, String filepath);
    }

    public void setUpdateListsDate(UpdateListsDate updateListsDate) {
        this.updateListsDate = updateListsDate;
    }

    /**
     * uCrop
     * 选择裁剪框类型
     */
    public void startPhotoZoomByUCrop() {
        // Starts from the item's original path, not from an earlier crop result.
        Uri resultUri = Uri.fromFile(new File(mediaItem.path));
        startPhotoZoomByUCrop(resultUri);
    }

    public void startPhotoZoomByUCrop(Uri resultUri) {
        // Each crop request gets its own timestamped output file in the crop folder, so earlier
        // results are not overwritten.
        CropExtras cropOptions = CropExtras.of(resultUri, Uri.fromFile(new File(createCropDir(), System.currentTimeMillis() + SAMPLE_CROPPED_IMAGE_NAME)));
        cropOptions.setAspectRatio(sizeType);
        cropOptions.start(mActivity);

    }
}

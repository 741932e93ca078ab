/*
 * initData reads the path, and initView opens one MediaMetadataRetriever on it, fills the
 * thumbnail strip and selects time 0. Every later frame lookup goes through frameAt on that shared
 * retriever. A touch on the slider maps its horizontal position to a time, and selectTime keeps
 * the last decoded frame in selectedFrame, which onClick writes to a file in the cache directory.
 * onDestroy releases the retriever. If the path is missing or cannot be opened, the strip stays
 * empty and selectedFrame stays null, so the check mark only shows the failure toast.
 */
package com.evnora.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.utils.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Picks a video's cover frame. The "videoPath" extra's frames are laid out as a strip of
 * thumbnails; dragging on the strip chooses the moment, shown large in draweeView. The check mark
 * saves that frame as a JPEG and answers ShortVideoPublishActivity.RESULT_CODE_EDIT_VIDEO with its
 * "path".
 */
public class CoverEditActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Number of evenly spaced frames in the strip. Thumbnail i is taken at durationUs * i / 8, so
     * the last one sits at 7/8 of the video, not at its end.
     */
    private static final int THUMBNAIL_COUNT = 8;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.editor_cover)
    TextureView editorCover;
    @BindView(R.id.cover_thumbnail_list)
    LinearLayout coverThumbnailList;
    @BindView(R.id.draweeView)
    ImageView draweeView;
    @BindView(R.id.rl_slider)
    RelativeLayout rlSlider;
    @BindView(R.id.slider_cover)
    TextureView sliderCover;

    private String videoPath;
    private MediaMetadataRetriever retriever;
    /** Video length in microseconds. */
    private long durationUs;
    /** The chosen moment, in microseconds. */
    private long selectedTimeUs;
    private Bitmap selectedFrame;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_cover_edit;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            videoPath = intent.getStringExtra("videoPath");
        }
    }

    @Override
    public void initView() {
        ivBack.setOnClickListener(this);
        ivSelect.setOnClickListener(this);
        if (CommonUtils.isNullOrEmpty(videoPath)) {
            return;
        }
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoPath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The metadata duration is in milliseconds, and multiplying by 1000 gives the
            // microseconds getFrameAtTime expects: "10000" becomes 10,000,000. A missing value
            // leaves durationUs at 0, so every thumbnail and every touch asks for the first frame.
            durationUs = duration == null ? 0 : Long.parseLong(duration) * 1000L;
        } catch (Exception e) {
            LogUtils.v("封面：" + e);
            // With the retriever null, frameAt returns null for every request, and the early
            // return means the strip and the touch handling are never set up.
            retriever = null;
            return;
        }
        for (int i = 0; i < THUMBNAIL_COUNT; i++) {
            ImageView thumb = new ImageView(mActivity);
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Width 0 with weight 1 makes the eight thumbnails share the strip's width equally.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            coverThumbnailList.addView(thumb, lp);
            Bitmap frame = frameAt(durationUs * i / THUMBNAIL_COUNT);
            if (frame != null) {
                thumb.setImageBitmap(frame);
            }
        }
        rlSlider.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int width = v.getWidth();
                if (width > 0) {
                    // Clamping keeps a drag past either edge at the first or last moment. With a
                    // width of 800 and x of 200, the chosen time is a quarter of durationUs.
                    float x = Math.max(0, Math.min(event.getX(), width));
                    selectTime((long) (durationUs * (x / width)));
                }
                // Returning true keeps the touch stream coming, so move events keep updating the
                // selection during a drag.
                return true;
            }
        });
        // Selecting time 0 gives a default cover, so the check mark works without any drag.
        selectTime(0);
    }

    private Bitmap frameAt(long timeUs) {
        if (retriever == null) {
            return null;
        }
        try {
            // OPTION_CLOSEST_SYNC returns the sync frame nearest the time, so nearby times may
            // give the same picture. Any exception from the decoder becomes null.
            return retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (Exception e) {
            return null;
        }
    }

    private void selectTime(long timeUs) {
        selectedTimeUs = timeUs;
        Bitmap frame = frameAt(timeUs);
        // A failed decode leaves the previous frame shown and the one that gets saved, while
        // selectedTimeUs already holds the new time.
        if (frame != null) {
            selectedFrame = frame;
            draweeView.setImageBitmap(frame);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();
        } else if (v == ivSelect) {
            if (selectedFrame == null) {
                ToastUtils.showShort(R.string.cover_edit_fail);
                return;
            }
            // The timestamp in the name gives each save its own file in the app's cache directory.
            File file = new File(getCacheDir(), "cover_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // JPEG at quality 90. Try-with-resources closes the stream even when compress
                // throws.
                selectedFrame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort(R.string.cover_edit_fail);
                return;
            }
            Intent data = new Intent();
            data.putExtra("path", file.getAbsolutePath());
            // The caller receives the saved file's absolute path under the "path" extra, together
            // with this result code.
            setResult(ShortVideoPublishActivity.RESULT_CODE_EDIT_VIDEO, data);
            finish();
        }
    }

    @Override
    public void firstRequest(int type) {

    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void onDestroy() {
        if (retriever != null) {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        super.onDestroy();
    }
}

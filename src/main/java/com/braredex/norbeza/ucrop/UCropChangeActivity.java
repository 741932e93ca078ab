/*
 * Runs a full-screen image crop screen. onCreate inflates the layout, initView looks up the views
 * and registers this activity as their click listener, and initData binds the inner crop and
 * overlay views, configures them from the launching Intent's extras and loads the input image. The
 * ratio buttons change the crop view's target aspect ratio and highlight the chosen button. The
 * confirm button crops and saves the image, then returns a result Intent and finishes. The close
 * button finishes without a result, and load or crop failures return an error result carrying the
 * Throwable.
 */
package com.braredex.norbeza.ucrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ucrop.view.GestureCropImageView;
import com.braredex.norbeza.ucrop.view.OverlayView;
import com.braredex.norbeza.ucrop.view.UCropView;

import callback.CropCallback;

public class UCropChangeActivity extends AppCompatActivity implements View.OnClickListener {

    public static final float DEFAULT_MAX_SCALE = 2f;
    public static final float RATIO_3_4 = 3 / 4f;
    public static final float RATIO_3_4_PORTRAIT = 3 / 4f;
    public static final float RATIO_1_1 = 1f;
    public static final float RATIO_4_3 = 4 / 3f;
    /**
     * Used when the Intent has no compression format or quality extra.
     */
    public static final int DEFAULT_COMPRESS_QUALITY = 100;
    public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;
    public static float defaultAspectRatio = RATIO_1_1;

    UCropView cropView;
    TextView ratio43Button;
    TextView ratio11Button;
    TextView ratio34Button;
    TextView originRatioButton;
    ImageView closeButton;
    ImageView confirmButton;
    LinearLayout tipsLayout;

    private GestureCropImageView cropImageView;
    private OverlayView overlayView;
    /**
     * Overwritten by applyCropOptions and read only when cropAndSave runs, so the values from the
     * Intent apply to the saved file.
     */
    private Bitmap.CompressFormat compressFormat = DEFAULT_COMPRESS_FORMAT;
    private int compressQuality = DEFAULT_COMPRESS_QUALITY;

    /**
     * Holds the ASPECT_RATIO extra (0 when absent) so the origin button can restore it after
     * another ratio was chosen.
     */
    private float originalAspectRatio = 0;

    /**
     * Must run before applyCropOptions, which dereferences cropImageView and overlayView. The
     * touch callback it registers does nothing.
     */
    private void bindCropViews() {
        cropImageView = cropView.getCropImageView();
        overlayView = cropView.getOverlayView();
        cropView.setOnTouchEventCall(new UCropView.TouchEventCallback() {
            @Override
            public void onTouch() {
            }
        });
    }

    private void applyCropOptions(@NonNull Intent intent) {
        String compressFormatName = intent.getStringExtra(CropExtras.CropOptionKeys.COMPRESS_FORMAT);
        // TextUtils.isEmpty treats both a missing extra and an empty string as "use the default".
        // A non-empty name must match a CompressFormat constant exactly, e.g. "JPEG", or valueOf
        // throws IllegalArgumentException, and that escapes, because applyCropOptions is called
        // outside loadImageFromIntent's try block.
        Bitmap.CompressFormat compressFormat = TextUtils.isEmpty(compressFormatName) ? null : Bitmap.CompressFormat.valueOf(compressFormatName);
        this.compressFormat = compressFormat == null ? DEFAULT_COMPRESS_FORMAT : compressFormat;
        this.compressQuality = intent.getIntExtra(CropExtras.CropOptionKeys.COMPRESS_QUALITY, DEFAULT_COMPRESS_QUALITY);

        // Passed on unchanged, so 0 is what the view receives when the extra is absent.
        final int maxSize = intent.getIntExtra(CropExtras.CropOptionKeys.MAX_BITMAP_SIZE, 0);
        cropImageView.setMaxBitmapSize(maxSize);

        // Falls back to 10 here when the extra is absent; the animation duration below falls back
        // to 500.
        final float maxScale = intent.getFloatExtra(CropExtras.CropOptionKeys.MAX_SCALE_MULTIPLIER, 10);
        cropImageView.setMaxScaleMultiplier(maxScale);
        cropImageView.setImageToWrapCropBoundsAnimDuration(intent.getIntExtra(CropExtras.CropOptionKeys.ANIMATION_DURATION, 500));

        overlayView.setFreestyleCropEnabled(intent.getBooleanExtra(CropExtras.CropOptionKeys.FREESTYLE_CROP_ENABLED, false));

        // Each overlay setting reads its own extra and falls back to a value from the app's
        // resources, so a caller only needs to send the options it wants changed.
        overlayView.setDimmedColor(intent.getIntExtra(CropExtras.CropOptionKeys.DIMMED_COLOR, getResources().getColor(R.color.ucrop_color_default_dimmed)));
        overlayView.setCircleDimmedLayer(intent.getBooleanExtra(CropExtras.CropOptionKeys.CIRCLE_DIMMED_LAYER, false));
        overlayView.setShowCropFrame(intent.getBooleanExtra(CropExtras.CropOptionKeys.SHOW_CROP_FRAME, true));
        overlayView.setCropFrameColor(intent.getIntExtra(CropExtras.CropOptionKeys.CROP_FRAME_COLOR, getResources().getColor(R.color.ucrop_color_default_crop_frame)));
        overlayView.setCropFrameStrokeWidth(intent.getIntExtra(CropExtras.CropOptionKeys.CROP_FRAME_STROKE_WIDTH, getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width)));
        overlayView.setShowCropGrid(intent.getBooleanExtra(CropExtras.CropOptionKeys.SHOW_CROP_GRID, true));
        // The grid defaults to 2 rows and 2 columns when those extras are absent.
        overlayView.setCropGridRowCount(intent.getIntExtra(CropExtras.CropOptionKeys.CROP_GRID_ROW_COUNT, 2));
        overlayView.setCropGridColumnCount(intent.getIntExtra(CropExtras.CropOptionKeys.CROP_GRID_COLUMN_COUNT, 2));
        overlayView.setCropGridColor(intent.getIntExtra(CropExtras.CropOptionKeys.CROP_GRID_COLOR, getResources().getColor(R.color.ucrop_color_default_crop_grid)));
        overlayView.setCropGridCornerColor(intent.getIntExtra(CropExtras.CropOptionKeys.CROP_GRID_CORNER_COLOR, getResources().getColor(R.color.ucrop_color_default_crop_grid)));
        overlayView.setCropGridStrokeWidth(intent.getIntExtra(CropExtras.CropOptionKeys.CROP_GRID_STROKE_WIDTH, getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width)));

        float aspectRatioX = intent.getFloatExtra(CropExtras.ASPECT_RATIO, 0);
        // Stored before being applied so the origin button can switch back to exactly this value
        // later.
        originalAspectRatio = aspectRatioX;
        cropImageView.setTargetAspectRatio(aspectRatioX);

        // Result image size
        int maxSizeX = intent.getIntExtra(CropExtras.MAX_RESULT_IMAGE_SIZE_X, 0);
        int maxSizeY = intent.getIntExtra(CropExtras.MAX_RESULT_IMAGE_SIZE_Y, 0);

        // Both limits are applied only as a pair. For example, X=1080 with Y=0 sets neither, and
        // the view keeps its own limits.
        if (maxSizeX > 0 && maxSizeY > 0) {
            cropImageView.setMaxResultImageSizeX(maxSizeX);
            cropImageView.setMaxResultImageSizeY(maxSizeY);
        }

        cropImageView.setRotateEnabled(false); //是否可以旋转图片
        cropImageView.setScaleEnabled(true); //是否支持缩放
    }

    /**
     * Options are applied before setImageUri, so the views already have their settings when the
     * image is handed to them. Any exception from setImageUri, or a missing input URI, turns into
     * an error result and ends the activity.
     */
    private void loadImageFromIntent(@NonNull Intent intent) {
        final Uri inputUri = intent.getParcelableExtra(CropExtras.INPUT_URI);
        final Uri outputUri = intent.getParcelableExtra(CropExtras.OUTPUT_URI);
        LogUtils.v("输出位置：" + outputUri.toString());
        applyCropOptions(intent);
        if (inputUri != null) {
            try {
                cropImageView.setImageUri(inputUri, outputUri);
            } catch (Exception e) {
                setErrorResult(e);
                finish();
            }
        } else {
            // A missing input URI is reported as a NullPointerException whose message comes from a
            // string resource, so callers read it through the same ERROR extra as any other
            // failure.
            setErrorResult(new NullPointerException(getString(R.string.ucrop_error_input_data_is_absent)));
            finish();
        }
    }

    /**
     * The Intent parameter is not read; this only binds the views.
     */
    private void setupCropViews(@NonNull Intent intent) {

        bindCropViews();
    }

    /**
     * Runs when the confirm button is tapped. Both callback paths set a result and call finish, so
     * the activity ends whichever way the crop turns out.
     */
    public void cropAndSave() {
        cropImageView.cropAndSaveImage(
                compressFormat,
                compressQuality,
                new CropCallback() {

                    @Override
                    public void onSuccess(@NonNull Uri outputUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                        // Reports the crop view's current target ratio, meaning the last ratio
                        // button chosen, not necessarily the ratio that came in the Intent.
                        setSuccessResult(outputUri, cropImageView.getTargetAspectRatio(), offsetX, offsetY, imageWidth, imageHeight);
                        LogUtils.v("成功");
                        finish();
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        setErrorResult(t);
                        LogUtils.v("失败：" + t.toString());
                        finish();
                    }
                });
    }


    protected void setErrorResult(Throwable throwable) {
        // Failure uses result code CropExtras.RESULT_ERROR rather than RESULT_CANCELED, so
        // callers can tell an error from the user closing. The Throwable travels as a
        // Serializable extra under CropExtras.ERROR.
        setResult(CropExtras.RESULT_ERROR, new Intent().putExtra(CropExtras.ERROR, throwable));
    }

    /**
     * Packs the saved file's URI, the ratio, the cropped size and the crop offset into the result
     * under CropExtras keys, with RESULT_OK.
     */
    protected void setSuccessResult(Uri uri, float ratio, int offsetX, int offsetY, int imageWidth, int imageHeight) {
        setResult(RESULT_OK, new Intent()
                .putExtra(CropExtras.OUTPUT_URI, uri)
                .putExtra(CropExtras.OUTPUT_ASPECT_RATIO, ratio)
                .putExtra(CropExtras.IMAGE_WIDTH, imageWidth)
                .putExtra(CropExtras.IMAGE_HEIGHT, imageHeight)
                .putExtra(CropExtras.OFFSET_X, offsetX)
                .putExtra(CropExtras.OFFSET_Y, offsetY));
    }

    /**
     * setupCropViews must come first, because loading reads options into cropImageView and
     * overlayView, which only bindCropViews assigns.
     */
    public void initData() {
        final Intent intent = getIntent();
        setupCropViews(intent);
        loadImageFromIntent(intent);
    }

    /**
     * Must run after setContentView, or findViewById finds none of these views. Six views share
     * this activity as their listener, and onClick tells them apart.
     */
    public void initView() {
        cropView = (UCropView) findViewById(R.id.ucrop);
        ratio43Button = (TextView) findViewById(R.id.tv_43);
        ratio11Button = (TextView) findViewById(R.id.tv_11);
        ratio34Button = (TextView) findViewById(R.id.tv_34);
        originRatioButton = (TextView) findViewById(R.id.tv_origin);
        closeButton = (ImageView) findViewById(R.id.iv_delete);
        confirmButton = (ImageView) findViewById(R.id.iv_confirm);
        tipsLayout = (LinearLayout) findViewById(R.id.ucrop_image_edit_tips_ly);
        originRatioButton.setOnClickListener(this);
        ratio11Button.setOnClickListener(this);
        ratio34Button.setOnClickListener(this);
        ratio43Button.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v == originRatioButton) {
            originRatioButton.setTextColor(getResources().getColor(R.color.ucrop_uz_txt_red));
            ratio11Button.setTextColor(getResources().getColor(R.color.ucrop_uz_gray));
            ratio34Button.setTextColor(getResources().getColor(R.color.ucrop_uz_gray));
            ratio43Button.setTextColor(getResources().getColor(R.color.ucrop_uz_gray));
            cropImageView.setTargetAspectRatio(originalAspectRatio);
            cropImageView.setImageToWrapCropBounds();

        } else if (v == ratio11Button) {
            originRatioButton.setTextColor(getResources().getColor(R.color.ucrop_uz_gray));
            ratio11Button.setTextColor(getResources().getColor(R.color.ucrop_uz_txt_red));
            ratio34Button.setTextColor(getResources().getColor(R.color.ucrop_uz_gray));
            ratio43Button.setTextColor(getResources().getColor(R.color.ucrop_uz_gray));
            cropImageView.setTargetAspectRatio(1f);
            cropImageView.setImageToWrapCropBounds();
        } else if (v == ratio34Button) {
            originRatioButton.setTextColor(getResources().getColor(R.color.ucrop_uz_gray));
            ratio11Button.setTextColor(getResources().getColor(R.color.ucrop_uz_gray));
            ratio34Button.setTextColor(getResources().getColor(R.color.ucrop_uz_txt_red));
            ratio43Button.setTextColor(getResources().getColor(R.color.ucrop_uz_gray));
            // 0.75f is the same value as RATIO_3_4.
            cropImageView.setTargetAspectRatio(0.75f);
            cropImageView.setImageToWrapCropBounds();
        } else if (v == ratio43Button) {
            originRatioButton.setTextColor(getResources().getColor(R.color.ucrop_uz_gray));
            ratio11Button.setTextColor(getResources().getColor(R.color.ucrop_uz_gray));
            ratio34Button.setTextColor(getResources().getColor(R.color.ucrop_uz_gray));
            ratio43Button.setTextColor(getResources().getColor(R.color.ucrop_uz_txt_red));
            // 1.3333334f is the float value of 4/3, as in RATIO_4_3.
            cropImageView.setTargetAspectRatio(1.3333334f);
            cropImageView.setImageToWrapCropBounds();
        } else if (v == closeButton) {
            // No setResult call happens here, so the caller gets the default RESULT_CANCELED
            // unless a result was set earlier.
            this.finish();
        } else if (v == confirmButton) {
            cropAndSave();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ucrop_activity_change);
        initView();
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Hides the tips layout each time the activity becomes visible, including returns from the
        // background.
        tipsLayout.setVisibility(View.GONE);
    }
}

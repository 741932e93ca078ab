package com.braredex.norbeza.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * 裁剪参数: builds the request for the crop screen (UCropChangeActivity) — the picture to crop, where
 * to write the result, the crop ratio, the largest result size and the look of the crop frame —
 * starts it for a result, and reads the result back (the written picture, its size and where it
 * was cut from the original, or the error).
 */
public class CropExtras {

    /** Request code of the crop screen. */
    public static final int REQUEST_CROP = 69;
    /** Result code of a failed crop. */
    public static final int RESULT_ERROR = 96;

    private static final String EXTRA_PREFIX = "com.braredex.norbeza.ucrop";

    public static final String INPUT_URI = EXTRA_PREFIX + ".InputUri";
    public static final String OUTPUT_URI = EXTRA_PREFIX + ".OutputUri";
    public static final String OUTPUT_ASPECT_RATIO = EXTRA_PREFIX + ".CropAspectRatio";
    public static final String IMAGE_WIDTH = EXTRA_PREFIX + ".ImageWidth";
    public static final String IMAGE_HEIGHT = EXTRA_PREFIX + ".ImageHeight";
    public static final String OFFSET_X = EXTRA_PREFIX + ".OffsetX";
    public static final String OFFSET_Y = EXTRA_PREFIX + ".OffsetY";
    public static final String ERROR = EXTRA_PREFIX + ".Error";
    /** Target ratio, width / height; 0 keeps the picture's own ratio. */
    public static final String ASPECT_RATIO = EXTRA_PREFIX + ".AspectRatio";
    public static final String MAX_RESULT_IMAGE_SIZE_X = EXTRA_PREFIX + ".MaxSizeX";
    public static final String MAX_RESULT_IMAGE_SIZE_Y = EXTRA_PREFIX + ".MaxSizeY";

    private final Intent cropIntent = new Intent();
    private final Bundle cropOptionsBundle = new Bundle();

    private CropExtras(Uri source, Uri destination) {
        cropOptionsBundle.putParcelable(INPUT_URI, source);
        cropOptionsBundle.putParcelable(OUTPUT_URI, destination);
    }

    /** A request to crop source into destination. */
    public static CropExtras of(Uri source, Uri destination) {
        return new CropExtras(source, destination);
    }

    /** Same as of. */
    public static CropExtras create(Uri source, Uri destination) {
        return new CropExtras(source, destination);
    }

    /** Crop to x:y, e.g. 16 and 9. */
    public CropExtras withAspectRatio(float x, float y) {
        cropOptionsBundle.putFloat(ASPECT_RATIO, y == 0 ? 0 : x / y);
        return this;
    }

    /** Crop to ratio (width / height); 0 keeps the picture's own ratio. */
    public CropExtras setAspectRatio(float ratio) {
        cropOptionsBundle.putFloat(ASPECT_RATIO, ratio);
        return this;
    }

    /** The result is scaled down to fit width x height pixels. */
    public CropExtras withMaxResultSize(int width, int height) {
        cropOptionsBundle.putInt(MAX_RESULT_IMAGE_SIZE_X, width);
        cropOptionsBundle.putInt(MAX_RESULT_IMAGE_SIZE_Y, height);
        return this;
    }

    public CropExtras withOptions(CropOptionKeys options) {
        cropOptionsBundle.putAll(options.getOptionBundle());
        return this;
    }

    /** The intent that opens the crop screen with this request. */
    public Intent getIntent(Context context) {
        cropIntent.setClass(context, UCropChangeActivity.class);
        cropIntent.putExtras(cropOptionsBundle);
        return cropIntent;
    }

    /** Opens the crop screen; the result comes to activity's onActivityResult with REQUEST_CROP. */
    public void start(Activity activity) {
        activity.startActivityForResult(getIntent(activity), REQUEST_CROP);
    }

    /** The written picture of a successful crop, or null. */
    public static Uri getOutput(Intent result) {
        return result == null ? null : (Uri) result.getParcelableExtra(OUTPUT_URI);
    }

    /** Same as getOutput. */
    public static Uri getOutputUri(Intent result) {
        return getOutput(result);
    }

    public static int getImageWidth(Intent result) {
        return result == null ? -1 : result.getIntExtra(IMAGE_WIDTH, -1);
    }

    public static int getImageHeight(Intent result) {
        return result == null ? -1 : result.getIntExtra(IMAGE_HEIGHT, -1);
    }

    /** Why a crop failed (result code RESULT_ERROR), or null. */
    public static Throwable getError(Intent result) {
        return result == null ? null : (Throwable) result.getSerializableExtra(ERROR);
    }

    /**
     * The look and limits of the crop screen; the keys are what the screen reads from its intent.
     */
    public static class CropOptionKeys {

        public static final String COMPRESS_FORMAT = EXTRA_PREFIX + ".CompressionFormatName";
        public static final String COMPRESS_QUALITY = EXTRA_PREFIX + ".CompressionQuality";
        public static final String MAX_BITMAP_SIZE = EXTRA_PREFIX + ".MaxBitmapSize";
        public static final String MAX_SCALE_MULTIPLIER = EXTRA_PREFIX + ".MaxScaleMultiplier";
        public static final String ANIMATION_DURATION = EXTRA_PREFIX + ".ImageToCropBoundsAnimDuration";
        public static final String DIMMED_COLOR = EXTRA_PREFIX + ".DimmedLayerColor";
        public static final String CIRCLE_DIMMED_LAYER = EXTRA_PREFIX + ".CircleDimmedLayer";
        public static final String SHOW_CROP_FRAME = EXTRA_PREFIX + ".ShowCropFrame";
        public static final String CROP_FRAME_COLOR = EXTRA_PREFIX + ".CropFrameColor";
        public static final String CROP_FRAME_STROKE_WIDTH = EXTRA_PREFIX + ".CropFrameStrokeWidth";
        public static final String SHOW_CROP_GRID = EXTRA_PREFIX + ".ShowCropGrid";
        public static final String CROP_GRID_ROW_COUNT = EXTRA_PREFIX + ".CropGridRowCount";
        public static final String CROP_GRID_COLUMN_COUNT = EXTRA_PREFIX + ".CropGridColumnCount";
        public static final String CROP_GRID_COLOR = EXTRA_PREFIX + ".CropGridColor";
        public static final String CROP_GRID_CORNER_COLOR = EXTRA_PREFIX + ".CropGridCornerColor";
        public static final String CROP_GRID_STROKE_WIDTH = EXTRA_PREFIX + ".CropGridStrokeWidth";
        public static final String FREESTYLE_CROP_ENABLED = EXTRA_PREFIX + ".FreeStyleCrop";

        private final Bundle optionBundle = new Bundle();

        public Bundle getOptionBundle() {
            return optionBundle;
        }

        /** true lets the user resize the crop frame freely by its corners. */
        public void setEnabled(boolean freeStyleCropEnabled) {
            optionBundle.putBoolean(FREESTYLE_CROP_ENABLED, freeStyleCropEnabled);
        }
    }
}

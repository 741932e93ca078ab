// Stand-in for davemorrissey's subsampling-scale-image-view
// com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView: shows one large image, decoded with
// a sample size that fits the view, which the user pinches to zoom (up to the max scale), drags to
// pan and double-taps to zoom in and back. The smallest scale follows the minimum scale type.
package com.davemorrissey.labs.subscaleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.io.InputStream;

public class SubsamplingScaleImageView extends View {

    public static final int SCALE_TYPE_CENTER_INSIDE = 1;
    public static final int SCALE_TYPE_CENTER_CROP = 2;
    public static final int SCALE_TYPE_CUSTOM = 3;
    public static final int SCALE_TYPE_START = 4;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private ImageSource source;
    private Bitmap bitmap;
    private int minimumScaleType = SCALE_TYPE_CENTER_INSIDE;
    private float maxScale = 2f;
    private float scale;
    private float translateX;
    private float translateY;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                translateX -= distanceX;
                translateY -= distanceY;
                fitTranslation();
                invalidate();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float min = minScale();
                // A double tap here toggles between the minimum scale and twice that, capped at
                // the max scale. The library zooms to its own double-tap zoom scale instead.
                zoomTo(scale > min * 1.01f ? min : Math.min(maxScale, min * 2f), e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setImage(ImageSource imageSource) {
        source = imageSource;
        bitmap = null;
        scale = 0;
        loadIfReady();
        invalidate();
    }

    /**
     * Any int is stored here, and SCALE_TYPE_CUSTOM gets the centre-inside minimum scale. The
     * library throws IllegalArgumentException for an unknown type, and for custom it takes the
     * minimum from setMinScale.
     */
    public void setMinimumScaleType(int scaleType) {
        minimumScaleType = scaleType;
        resetScale();
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        loadIfReady();
        resetScale();
    }

    private void loadIfReady() {
        if (source == null || bitmap != null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (source.bitmap != null) {
            bitmap = source.bitmap;
        } else {
            // In this stub the image is decoded on the UI thread into one sampled bitmap. The
            // library decodes on a background thread and loads sharper tiles as the user zooms in.
            bitmap = decode(source);
        }
        resetScale();
    }

    private Bitmap decode(ImageSource imageSource) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContext().getContentResolver().openInputStream(imageSource.uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int sample = 1;
            while (bounds.outWidth / (sample * 2) >= getWidth() * maxScale
                    && bounds.outHeight / (sample * 2) >= getHeight() * maxScale) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = getContext().getContentResolver().openInputStream(imageSource.uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            // A failed decode here leaves no image and reports nothing. The library reports load
            // errors to its OnImageEventListener.
            return null;
        }
    }

    private float minScale() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return 1f;
        }
        float sx = (float) getWidth() / bitmap.getWidth();
        float sy = (float) getHeight() / bitmap.getHeight();
        return minimumScaleType == SCALE_TYPE_CENTER_CROP || minimumScaleType == SCALE_TYPE_START
                ? Math.max(sx, sy) : Math.min(sx, sy);
    }

    private void resetScale() {
        if (bitmap == null) {
            return;
        }
        scale = minScale();
        if (minimumScaleType == SCALE_TYPE_START) {
            translateX = 0;
            translateY = 0;
        } else {
            translateX = (getWidth() - bitmap.getWidth() * scale) / 2f;
            translateY = (getHeight() - bitmap.getHeight() * scale) / 2f;
        }
        invalidate();
    }

    private void zoomTo(float newScale, float focusX, float focusY) {
        if (bitmap == null) {
            return;
        }
        float clamped = Math.max(minScale(), Math.min(Math.max(maxScale, minScale()), newScale));
        translateX = focusX - (focusX - translateX) * clamped / scale;
        translateY = focusY - (focusY - translateY) * clamped / scale;
        scale = clamped;
        fitTranslation();
        invalidate();
    }

    /** Keeps the image over the view: centred where smaller than it, edge to edge where larger. */
    private void fitTranslation() {
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        translateX = w <= getWidth() ? (getWidth() - w) / 2f : Math.min(0, Math.max(getWidth() - w, translateX));
        translateY = h <= getHeight() ? (getHeight() - h) / 2f : Math.min(0, Math.max(getHeight() - h, translateY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(scale > minScale() * 1.01f);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || scale == 0) {
            return;
        }
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate(translateX, translateY);
        canvas.drawBitmap(bitmap, matrix, paint);
    }
}

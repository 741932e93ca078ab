/*
 * Zoomable image view driven by one Matrix. fitToView resets the matrix to a centred fit and sets
 * currentScale back to 1. Pinches and drags post scales or translations onto the matrix, then
 * keepInside pulls the mapped picture back so it fills the view or sits centred in it.
 * currentScale is relative to the fitted size, so 1 means fitted and MAX_SCALE means five times
 * that. While a pinch is in progress, onTouchEvent keeps drags and double taps away from the
 * gesture detector.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放图片。Shows its picture fitted to the view; two fingers zoom it (up to 5x), one finger drags
 * the zoomed picture, and a double tap goes back to the fitted size.
 */
public class TouchScaleImage extends ImageView {

    private static final float MAX_SCALE = 5f;

    private final Matrix matrix = new Matrix();
    private final RectF bounds = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private float baseScale = 1f;
    private float currentScale = 1f;

    public TouchScaleImage(Context context) {
        this(context, null);
    }

    public TouchScaleImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchScaleImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // MATRIX scale type makes ImageView draw with the matrix passed to setImageMatrix
        // unchanged, which every transform below relies on.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Clamps the relative zoom to between 1 and MAX_SCALE, then recomputes the factor
                // actually applied. At currentScale 4.5, a pinch factor of 1.5 asks for 6.75,
                // which clamps to 5, so the applied factor becomes 5/4.5 ≈ 1.11.
                float target = Math.max(1f, Math.min(MAX_SCALE, currentScale * factor));
                factor = target / currentScale;
                currentScale = target;
                // Scaling about the focus keeps the point between the fingers under the fingers.
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInside();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The scroll distances are the old position minus the new one, so they are negated
                // to move the picture with the finger.
                matrix.postTranslate(-distanceX, -distanceY);
                keepInside();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                fitToView();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Refits on every new drawable. Before layout the width is 0 and fitToView returns early,
        // and onSizeChanged fits the picture later.
        fitToView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitToView();
    }

    private void fitToView() {
        Drawable d = getDrawable();
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        float dw = d.getIntrinsicWidth();
        float dh = d.getIntrinsicHeight();
        // The smaller ratio keeps the whole picture inside the view. A 1000x500 view and a
        // 2000x500 image give ratios 0.5 and 1, so the base is 0.5. The image becomes 1000x250 and
        // is moved 125 down to centre it.
        baseScale = Math.min(getWidth() / dw, getHeight() / dh);
        currentScale = 1f;
        matrix.reset();
        matrix.postScale(baseScale, baseScale);
        matrix.postTranslate((getWidth() - dw * baseScale) / 2f, (getHeight() - dh * baseScale) / 2f);
        setImageMatrix(matrix);
    }

    /** Keeps the picture covering the view where it is larger than it, centred where smaller. */
    private void keepInside() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        // Maps the drawable's own rectangle through the matrix to find where it now lies on
        // screen.
        bounds.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(bounds);
        float dx = 0;
        float dy = 0;
        // A picture narrower than the view is centred. A wider one only has any gap at its left or
        // right edge closed.
        if (bounds.width() <= getWidth()) {
            dx = (getWidth() - bounds.width()) / 2f - bounds.left;
        } else if (bounds.left > 0) {
            dx = -bounds.left;
        } else if (bounds.right < getWidth()) {
            dx = getWidth() - bounds.right;
        }
        if (bounds.height() <= getHeight()) {
            dy = (getHeight() - bounds.height()) / 2f - bounds.top;
        } else if (bounds.top > 0) {
            dy = -bounds.top;
        } else if (bounds.bottom < getHeight()) {
            dy = getHeight() - bounds.bottom;
        }
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Consumes every event so the later moves of a gesture keep arriving.
        return true;
    }
}

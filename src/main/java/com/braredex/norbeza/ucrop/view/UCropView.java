/*
 * Stacks two full-size children, the picture first and the overlay over it, and wires them
 * together in the constructor. A ratio change reported by the picture refits the overlay, and each
 * rectangle the overlay reports goes to the picture through setCropRect. Because setupCropBounds
 * reports to its listener, a new ratio flows from picture to overlay and back to picture in one
 * call chain. onInterceptTouchEvent only watches ACTION_DOWN for the touch callback and leaves
 * interception to the default.
 */
package com.braredex.norbeza.ucrop.view;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 裁剪区域: the picture (GestureCropImageView) under the crop overlay (OverlayView), kept in step —
 * a new crop ratio on the picture redraws the overlay's rectangle, and the overlay's rectangle is
 * what the picture must cover. Touches are reported to the TouchEventCallback.
 */
public class UCropView extends FrameLayout {

    private final GestureCropImageView mGestureCropImageView;
    private final OverlayView mViewOverlay;
    private TouchEventCallback touchEventCallback;

    public UCropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGestureCropImageView = new GestureCropImageView(context);
        mViewOverlay = new OverlayView(context);
        // Add order sets drawing order: the overlay, added second, draws over the picture and is
        // offered touches first.
        addView(mGestureCropImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mViewOverlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mGestureCropImageView.setCropBoundsChangeListener(new GestureCropImageView.CropBoundsChangeListener() {
            @Override
            public void onCropAspectRatioChanged(float cropRatio) {
                // Before layout the overlay only stores the ratio; the fit and the resulting
                // setCropRect happen on its first layout.
                mViewOverlay.setTargetAspectRatio(cropRatio);
            }
        });
        mViewOverlay.setOverlayViewChangeListener(new OverlayView.OverlayViewChangeListener() {
            @Override
            public void onCropRectUpdated(RectF cropRect) {
                // Passes the overlay's live RectF object itself.
                mGestureCropImageView.setCropRect(cropRect);
            }
        });
    }

    public GestureCropImageView getCropImageView() {
        return mGestureCropImageView;
    }

    public OverlayView getOverlayView() {
        return mViewOverlay;
    }

    /**
     * Shows or hides the crop overlay. A hidden overlay keeps its place (GONE is shown as
     * INVISIBLE), so its crop rectangle is still measured and the picture still covers it.
     */
    public void setmViewOverlaysetVisibility(int visibility) {
        mViewOverlay.setVisibility(visibility == GONE ? INVISIBLE : visibility);
    }

    public void setOnTouchEventCall(TouchEventCallback callback) {
        this.touchEventCallback = callback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Fires once per gesture, before any child handles the touch.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && touchEventCallback != null) {
            touchEventCallback.onTouch();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    public interface TouchEventCallback {
        void onTouch();
    }
}

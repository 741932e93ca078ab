/*
 * Computes the crop rectangle in setupCropBounds on layout changes and new ratios, rebuilds the
 * circle path from it, and draws the dimming, grid, frame and corner marks from that one RectF in
 * onDraw. Touches matter only with freestyle crop on. ACTION_DOWN picks a corner within
 * touchThreshold, ACTION_MOVE reshapes a copy of the rectangle and commits it, and ACTION_UP or
 * CANCEL reports the final rectangle. getCropViewRect hands out the live cropViewRect, so callers
 * see later edits. The listener hears of a change only after a full fit or at the end of a drag,
 * never on each move.
 */
package com.braredex.norbeza.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The layer over the picture being cropped: it dims everything outside the crop rectangle (or
 * outside the circle inside it), draws the crop frame and a grid, and, with freestyle crop on, lets
 * the user drag the frame's corners. The crop rectangle is the largest one of the target ratio that
 * fits the view inside its padding; changes are told to the OverlayViewChangeListener.
 */
public class OverlayView extends View {

    /**
     * Crop area in this view's coordinates. It stays empty until a layout gives positive inner
     * size, and onTouchEvent ignores touches while it is empty.
     */
    private final RectF cropViewRect = new RectF();
    /**
     * Circle inscribed in cropViewRect with a radius of half its shorter side. updatePaths must
     * rebuild it after every change to cropViewRect, or the circular dimming no longer lines up
     * with the frame.
     */
    private final Path circularPath = new Path();
    /**
     * One-pixel outline drawn along the circle after the clipped fill; its colour is copied from
     * dimmedColor on each draw.
     */
    private final Paint dimmedStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cropGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cropFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cropFrameCornersPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Width divided by height. Zero or a negative value means the padded view's own ratio is used
     * instead (see setupCropBounds).
     */
    private float targetAspectRatio = 1f;
    private boolean freestyleCropEnabled = false;
    private int dimmedColor = Color.parseColor("#8c000000");
    private boolean circleDimmedLayer = false;
    private boolean showCropFrame = true;
    private boolean showCropGrid = true;
    /**
     * Counts interior lines, not cells, so 2 rows and 2 columns give a 3 by 3 grid.
     */
    private int cropGridRowCount = 2;
    private int cropGridColumnCount = 2;
    /**
     * Radius for hitting a corner, 30 dp in pixels. It also sets the corner mark length,
     * touchThreshold / 1.5, which is 20 dp.
     */
    private final int touchThreshold;
    /**
     * Smallest width and height a corner drag may leave, 100 dp in pixels; at density 2 that is
     * 200 px.
     */
    private final int minCropSize;
    /** Corner being dragged: 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left, -1 none. */
    private int currentTouchCorner = -1;
    private OverlayViewChangeListener callback;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes below are dp multiplied by density and truncated to int; at density 2.75 the touch
        // radius is (int) 82.5 = 82 px.
        float density = getResources().getDisplayMetrics().density;
        touchThreshold = (int) (30 * density);
        minCropSize = (int) (100 * density);
        cropFramePaint.setStyle(Paint.Style.STROKE);
        cropFramePaint.setStrokeWidth(density);
        cropFramePaint.setColor(Color.WHITE);
        cropFrameCornersPaint.setStyle(Paint.Style.STROKE);
        cropFrameCornersPaint.setStrokeWidth(3 * density);
        cropFrameCornersPaint.setColor(Color.WHITE);
        cropGridPaint.setStrokeWidth(density);
        cropGridPaint.setColor(Color.parseColor("#80ffffff"));
        dimmedStrokePaint.setStyle(Paint.Style.STROKE);
        // Width of 1 px that is not scaled by density, unlike the other strokes.
        dimmedStrokePaint.setStrokeWidth(1);
    }

    public void setOverlayViewChangeListener(OverlayViewChangeListener callback) {
        this.callback = callback;
    }

    public RectF getCropViewRect() {
        // Returns the live rectangle. Changing it directly bypasses updatePaths and the listener.
        return cropViewRect;
    }

    public void setFreestyleCropEnabled(boolean enabled) {
        // No redraw is requested here; corner marks follow on the next draw, and touches change at
        // once.
        freestyleCropEnabled = enabled;
    }

    public void setDimmedColor(int color) {
        dimmedColor = color;
        invalidate();
    }

    public void setCircleDimmedLayer(boolean circle) {
        circleDimmedLayer = circle;
        invalidate();
    }

    public void setShowCropFrame(boolean show) {
        showCropFrame = show;
        invalidate();
    }

    public void setCropFrameColor(int color) {
        cropFramePaint.setColor(color);
        invalidate();
    }

    /**
     * The width is applied in pixels as given, not converted from dp.
     */
    public void setCropFrameStrokeWidth(int width) {
        cropFramePaint.setStrokeWidth(width);
        invalidate();
    }

    public void setShowCropGrid(boolean show) {
        showCropGrid = show;
        invalidate();
    }

    public void setCropGridRowCount(int count) {
        cropGridRowCount = count;
        invalidate();
    }

    public void setCropGridColumnCount(int count) {
        cropGridColumnCount = count;
        invalidate();
    }

    public void setCropGridColor(int color) {
        cropGridPaint.setColor(color);
        invalidate();
    }

    public void setCropGridCornerColor(int color) {
        cropFrameCornersPaint.setColor(color);
        invalidate();
    }

    public void setCropGridStrokeWidth(int width) {
        cropGridPaint.setStrokeWidth(width);
        invalidate();
    }

    /** Sets the crop ratio (width / height) and fits a new crop rectangle of it. */
    public void setTargetAspectRatio(float ratio) {
        targetAspectRatio = ratio;
        // Before the first layout the width is 0, so only the ratio is stored; onLayout fits the
        // rectangle once the view has a size.
        if (getWidth() > 0) {
            setupCropBounds();
        }
    }

    private void setupCropBounds() {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // When padding takes up the whole view, the old rectangle is kept and no callback fires.
        if (width <= 0 || height <= 0) {
            return;
        }
        // Example: inner 1000x1500 with ratio 4/3 gives cropHeight 750, which fits, so the
        // rectangle spans the full width, starting 375 px below the top padding.
        float ratio = targetAspectRatio > 0 ? targetAspectRatio : width / height;
        float cropHeight = width / ratio;
        if (cropHeight <= height) {
            float offset = (height - cropHeight) / 2f;
            cropViewRect.set(left, top + offset, left + width, top + offset + cropHeight);
        } else {
            float cropWidth = height * ratio;
            float offset = (width - cropWidth) / 2f;
            cropViewRect.set(left + offset, top, left + offset + cropWidth, top + height);
        }
        // The circle is rebuilt before the listener and the redraw, and the listener receives the
        // same live RectF.
        updatePaths();
        if (callback != null) {
            callback.onCropRectUpdated(cropViewRect);
        }
        invalidate();
    }

    private void updatePaths() {
        circularPath.reset();
        // The radius uses the shorter side, so for a non-square rectangle the circle touches only
        // two opposite edges.
        circularPath.addCircle(cropViewRect.centerX(), cropViewRect.centerY(),
                Math.min(cropViewRect.width(), cropViewRect.height()) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A refit happens only when size or position changed, and it replaces any rectangle the
        // user shaped by dragging.
        if (changed) {
            setupCropBounds();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Dimming is drawn first so the grid and frame on top are not darkened.
        drawDimmedLayer(canvas);
        if (showCropGrid) {
            drawCropGrid(canvas);
        }
        if (showCropFrame) {
            canvas.drawRect(cropViewRect, cropFramePaint);
            if (freestyleCropEnabled) {
                drawCorners(canvas);
            }
        }
    }

    private void drawDimmedLayer(Canvas canvas) {
        // The DIFFERENCE clip must be undone by restore before the grid and frame are drawn, or
        // they would be clipped out of the crop area.
        canvas.save();
        if (circleDimmedLayer) {
            // Only the area outside the circle is filled, so the rectangle's corners outside the
            // circle are dimmed as well.
            canvas.clipPath(circularPath, Region.Op.DIFFERENCE);
        } else {
            canvas.clipRect(cropViewRect, Region.Op.DIFFERENCE);
        }
        canvas.drawColor(dimmedColor);
        canvas.restore();
        if (circleDimmedLayer) {
            dimmedStrokePaint.setColor(dimmedColor);
            canvas.drawPath(circularPath, dimmedStrokePaint);
        }
    }

    private void drawCropGrid(Canvas canvas) {
        for (int i = 1; i <= cropGridRowCount; i++) {
            // Lines split the rectangle into count + 1 equal bands; with 2 rows and a height of
            // 900 they fall at top + 300 and top + 600.
            float y = cropViewRect.top + cropViewRect.height() * i / (cropGridRowCount + 1);
            canvas.drawLine(cropViewRect.left, y, cropViewRect.right, y, cropGridPaint);
        }
        for (int i = 1; i <= cropGridColumnCount; i++) {
            float x = cropViewRect.left + cropViewRect.width() * i / (cropGridColumnCount + 1);
            canvas.drawLine(x, cropViewRect.top, x, cropViewRect.bottom, cropGridPaint);
        }
    }

    private void drawCorners(Canvas canvas) {
        // Each corner mark is two lines of this length running inward along the frame edges.
        float len = touchThreshold / 1.5f;
        RectF r = cropViewRect;
        canvas.drawLine(r.left, r.top, r.left + len, r.top, cropFrameCornersPaint);
        canvas.drawLine(r.left, r.top, r.left, r.top + len, cropFrameCornersPaint);
        canvas.drawLine(r.right, r.top, r.right - len, r.top, cropFrameCornersPaint);
        canvas.drawLine(r.right, r.top, r.right, r.top + len, cropFrameCornersPaint);
        canvas.drawLine(r.right, r.bottom, r.right - len, r.bottom, cropFrameCornersPaint);
        canvas.drawLine(r.right, r.bottom, r.right, r.bottom - len, cropFrameCornersPaint);
        canvas.drawLine(r.left, r.bottom, r.left + len, r.bottom, cropFrameCornersPaint);
        canvas.drawLine(r.left, r.bottom, r.left, r.bottom - len, cropFrameCornersPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false passes the touch on instead of consuming it, so other views keep their
        // gestures while freestyle crop is off.
        if (!freestyleCropEnabled || cropViewRect.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returns 0 to 3 for the corner hit, in the order documented on
                // currentTouchCorner, or -1 for a miss.
                currentTouchCorner = cornerAt(x, y);
                if (currentTouchCorner >= 0 && getParent() != null) {
                    // Stops the parent from intercepting the rest of the gesture while a corner is
                    // held.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // DOWN is consumed only on a corner hit. Otherwise this view receives no MOVE
                // events for the gesture.
                return currentTouchCorner >= 0;
            case MotionEvent.ACTION_MOVE:
                if (currentTouchCorner >= 0) {
                    moveCorner(x, y);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentTouchCorner >= 0) {
                    // Clearing the corner keeps a later MOVE without a new DOWN from reshaping the
                    // rectangle.
                    currentTouchCorner = -1;
                    if (callback != null) {
                        // The listener is told once, at the end of the drag.
                        callback.onCropRectUpdated(cropViewRect);
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private int cornerAt(float x, float y) {
        float[][] corners = {
                {cropViewRect.left, cropViewRect.top}, {cropViewRect.right, cropViewRect.top},
                {cropViewRect.right, cropViewRect.bottom}, {cropViewRect.left, cropViewRect.bottom}};
        for (int i = 0; i < corners.length; i++) {
            // Corners are tested from 0 to 3 and the first one within touchThreshold wins, so
            // overlapping hit circles favour the lower index.
            if (Math.hypot(x - corners[i][0], y - corners[i][1]) <= touchThreshold) {
                return i;
            }
        }
        return -1;
    }

    private void moveCorner(float x, float y) {
        float minX = getPaddingLeft();
        float minY = getPaddingTop();
        float maxX = getWidth() - getPaddingRight();
        float maxY = getHeight() - getPaddingBottom();
        // The finger position is clamped to the padded area before it is used.
        x = Math.max(minX, Math.min(maxX, x));
        y = Math.max(minY, Math.min(maxY, y));
        // Edges are edited on a copy, each limited against the opposite edge's current value, then
        // committed in one set.
        RectF r = new RectF(cropViewRect);
        switch (currentTouchCorner) {
            case 0:
                // Left stays at least minCropSize short of right. For example, with right 800 and
                // minCropSize 200, left is at most 600 even if the finger is at 700.
                r.left = Math.min(x, r.right - minCropSize);
                r.top = Math.min(y, r.bottom - minCropSize);
                break;
            case 1:
                r.right = Math.max(x, r.left + minCropSize);
                r.top = Math.min(y, r.bottom - minCropSize);
                break;
            case 2:
                r.right = Math.max(x, r.left + minCropSize);
                r.bottom = Math.max(y, r.top + minCropSize);
                break;
            case 3:
                r.left = Math.min(x, r.right - minCropSize);
                r.bottom = Math.max(y, r.top + minCropSize);
                break;
            default:
                return;
        }
        // The commit is followed by a path rebuild and a redraw, but no callback; the listener is
        // told on ACTION_UP.
        cropViewRect.set(r);
        updatePaths();
        invalidate();
    }

    /** Told when the crop rectangle changed. */
    public interface OverlayViewChangeListener {
        void onCropRectUpdated(RectF cropRect);
    }
}

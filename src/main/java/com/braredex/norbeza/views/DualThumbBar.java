/*
 * The track is inset by the thumb radius on each side, and values map linearly between its ends.
 * On ACTION_DOWN the bar picks a thumb; each move then snaps and clamps its value and calls
 * onThumbMoved and then onValuesChanged, and ACTION_UP or ACTION_CANCEL ends the drag with
 * onTouchFinished. Subclasses set their state by writing the protected fields and calling
 * setRange. With showLeftThumb false the left thumb is hidden and the highlight runs from the
 * track start.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The common part of the app's two-thumb range bars (DoubleMoveSeekBar, DoubleMoveSeekBar2,
 * RangeSeekBar): a track from min to max with a left and a right thumb the user drags; the part
 * between the thumbs is drawn in the highlight colour. Values can snap to steps and keep a
 * minimum distance (reserve) between the thumbs.
 */
abstract class DualThumbBar extends View {

    /**
     * By default the range is 0..100, with the thumbs at both ends.
     */
    protected float minValue = 0f;
    protected float maxValue = 100f;
    protected float leftValue = 0f;
    protected float rightValue = 100f;
    /** Smallest distance kept between the two values. */
    protected float reserve = 0f;
    /** Step the values snap to; 0 for none. */
    protected float step = 0f;
    protected boolean showLeftThumb = true;
    protected int lineHeight;
    protected boolean hasCorners = true;
    protected boolean hasStroke = false;
    protected int trackColor = Color.parseColor("#d8d8d8");
    protected int rangeColor = Color.parseColor("#3399ff");
    protected int thumbColor = Color.WHITE;
    protected int strokeColor = Color.parseColor("#cccccc");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Hit radius of a thumb; circles are drawn at 80% of it, and the track inset equals the full
     * radius so a thumb at either end still fits inside the view.
     */
    private final float thumbRadius;
    /** 0 none, 1 left, 2 right. */
    private int dragging = 0;

    DualThumbBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // dp sizes are turned into pixels with the screen density; e.g. density 3 gives a 36px
        // radius and a 9px track.
        thumbRadius = 12 * density;
        lineHeight = (int) (3 * density);
    }

    /** The value range; both values are put back into it. */
    protected void setRange(float min, float max) {
        minValue = Math.min(min, max);
        maxValue = Math.max(min, max);
        // The reserve is not enforced here and no listener hook is called; right is only raised to
        // left if clamping made them cross.
        leftValue = clamp(leftValue);
        rightValue = clamp(rightValue);
        if (rightValue < leftValue) {
            rightValue = leftValue;
        }
        invalidate();
    }

    /** Puts the thumbs at left and right, without telling the listener. */
    public void setValue(float left, float right) {
        // Arguments are sorted, but neither step nor reserve is applied, so a value set here can
        // sit off the step grid until the thumb is dragged.
        leftValue = clamp(Math.min(left, right));
        rightValue = clamp(Math.max(left, right));
        invalidate();
    }

    public float getLeftValue() {
        return leftValue;
    }

    public float getRightValue() {
        return rightValue;
    }

    private float clamp(float v) {
        return Math.max(minValue, Math.min(maxValue, v));
    }

    private float snap(float v) {
        if (step > 0f) {
            // Rounds to the nearest step counted from minValue; e.g. min 0 and step 100 turn 249
            // into 200 and 250 into 300, then clamp keeps the result inside the range.
            v = minValue + Math.round((v - minValue) / step) * step;
        }
        return clamp(v);
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    protected float valueToX(float value) {
        float range = maxValue - minValue;
        // A zero-width range maps every value to the track's left end instead of dividing by zero.
        float fraction = range <= 0 ? 0 : (value - minValue) / range;
        return trackLeft() + fraction * (trackRight() - trackLeft());
    }

    private float xToValue(float x) {
        float width = trackRight() - trackLeft();
        // Touches beyond the track ends give min or max; before layout the width is not positive
        // and every x gives min.
        float fraction = width <= 0 ? 0 : (x - trackLeft()) / width;
        fraction = Math.max(0f, Math.min(1f, fraction));
        return minValue + fraction * (maxValue - minValue);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wants the thumb diameter plus vertical padding and 2 spare pixels; the width is whatever
        // the parent offers.
        int wanted = (int) (thumbRadius * 2 + getPaddingTop() + getPaddingBottom() + 2);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Track and thumbs are centred vertically in the padded content area.
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float half = lineHeight / 2f;
        // Half the track height as corner radius gives pill-shaped ends.
        float corner = hasCorners ? half : 0f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(trackColor);
        rect.set(trackLeft(), cy - half, trackRight(), cy + half);
        canvas.drawRoundRect(rect, corner, corner, paint);
        float lx = showLeftThumb ? valueToX(leftValue) : trackLeft();
        float rx = valueToX(rightValue);
        paint.setColor(rangeColor);
        rect.set(lx, cy - half, rx, cy + half);
        // The highlight is drawn over the grey track, so it covers the track only between the two
        // x positions.
        canvas.drawRoundRect(rect, corner, corner, paint);
        if (showLeftThumb) {
            drawThumb(canvas, lx, cy);
        }
        drawThumb(canvas, rx, cy);
    }

    private void drawThumb(Canvas canvas, float cx, float cy) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(thumbColor);
        canvas.drawCircle(cx, cy, thumbRadius * 0.8f, paint);
        // A white thumb always gets an outline so it shows on a light background; hasStroke adds
        // the outline for any thumb colour and draws it in the highlight colour.
        if (hasStroke || thumbColor == Color.WHITE) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Math.max(1f, lineHeight / 3f));
            paint.setColor(hasStroke ? rangeColor : strokeColor);
            canvas.drawCircle(cx, cy, thumbRadius * 0.8f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled bar leaves every touch unhandled, so it goes to the parent.
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // A hidden left thumb gets the largest float distance, so only the right thumb can
                // be picked.
                float dl = showLeftThumb ? Math.abs(x - valueToX(leftValue)) : Float.MAX_VALUE;
                float dr = Math.abs(x - valueToX(rightValue));
                // Within two radii the nearer thumb wins, the left one on a tie; otherwise the
                // nearer thumb is still picked and jumps to the finger.
                if (dl <= dr && dl <= thumbRadius * 2) {
                    dragging = 1;
                } else if (dr <= thumbRadius * 2) {
                    dragging = 2;
                } else {
                    dragging = dl < dr ? 1 : 2;
                }
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the drag; this is released again
                    // on up or cancel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // The picked thumb moves at once, so a tap alone changes the value and notifies
                // the subclass.
                moveThumb(x);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (dragging != 0) {
                    moveThumb(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // onTouchFinished runs only after a drag that began here, so a stray up does
                // nothing.
                if (dragging != 0) {
                    dragging = 0;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    onTouchFinished();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        float value = snap(xToValue(x));
        if (dragging == 1) {
            // Left is capped at rightValue - reserve; e.g. with right at 600 and reserve 100, a
            // finger at 650 leaves left at 500.
            value = Math.min(value, rightValue - reserve);
            // clamp runs after the cap, so when rightValue - reserve falls below min the left
            // value stays at min.
            leftValue = clamp(value);
            onThumbMoved(true, valueToX(leftValue));
        } else {
            value = Math.max(value, leftValue + reserve);
            rightValue = clamp(value);
            // The hook gets the pixel x of the stored value, not the finger's raw x.
            onThumbMoved(false, valueToX(rightValue));
        }
        invalidate();
        // Both hooks run on every move event, whether or not the value actually changed;
        // onThumbMoved always comes first.
        onValuesChanged();
    }

    /** Called while a thumb is dragged, after the values changed. */
    protected abstract void onValuesChanged();

    /** Called while a thumb is dragged with its new x position in pixels. */
    protected void onThumbMoved(boolean isLeft, float x) {
    }

    /** Called when the finger leaves the bar. */
    protected void onTouchFinished() {
    }
}

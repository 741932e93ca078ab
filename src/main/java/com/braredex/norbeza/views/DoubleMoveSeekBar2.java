/*
 * It adds setters for the track's look (rounded ends, thickness, thumb outline) and forwards three
 * base-class hooks to one listener: value changes, thumb pixel positions and the end of a touch.
 * It never sets reserve or step, so values stay continuous and the thumbs can meet.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The range bar under the price chart: besides the two values it reports each thumb's x position
 * as it moves (so the chart cover can follow) and the end of a drag.
 */
public class DoubleMoveSeekBar2 extends DualThumbBar {

    private OnRangeChangedListener listener;

    public DoubleMoveSeekBar2(Context context) {
        this(context, null);
    }

    public DoubleMoveSeekBar2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleMoveSeekBar2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only the range changes; reserve and step keep the base defaults of 0.
     */
    public void setRules(float min, float max) {
        setRange(min, max);
    }

    public void setHasCorners(boolean hasCorners) {
        this.hasCorners = hasCorners;
        // A redraw is enough because measured height depends only on the thumb radius and padding.
        invalidate();
    }

    /** Track thickness in pixels. */
    public void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
        // Thickness also sets the thumb outline width, lineHeight / 3 with a 1 pixel minimum.
        invalidate();
    }

    public void setHasStroke(boolean hasStroke) {
        this.hasStroke = hasStroke;
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onValuesChanged() {
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue);
        }
    }

    @Override
    protected void onThumbMoved(boolean isLeft, float x) {
        if (listener != null) {
            // x comes from the stored, already clamped value, so it always lies between the track
            // ends even when the finger goes past them.
            listener.onValueMoved(isLeft, x);
        }
    }

    @Override
    protected void onTouchFinished() {
        if (listener != null) {
            // Sent only when a drag was in progress as the finger lifted or the gesture was
            // cancelled.
            listener.onSliderEnd();
        }
    }

    public interface OnRangeChangedListener {
        void onRangeChanged(DoubleMoveSeekBar2 view, float min, float max);

        /** A thumb moved to x (pixels from the bar's left edge). */
        void onValueMoved(boolean isLeft, float value);

        /** The finger left the bar. */
        void onSliderEnd();
    }
}

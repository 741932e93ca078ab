/*
 * It sets the base class's reserve and step fields through setRules, then its range, and forwards
 * every thumb move to a single listener with both current values.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 双向滑动选择条 for a price range: setRules gives the range, the smallest gap between the two
 * values and the number of steps; moving a thumb reports both values.
 */
public class DoubleMoveSeekBar extends DualThumbBar {

    private OnRangeChangedListener listener;

    public DoubleMoveSeekBar(Context context) {
        this(context, null);
    }

    public DoubleMoveSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleMoveSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param min     lowest value
     * @param max     highest value
     * @param reserve smallest distance kept between the two values
     * @param cells   number of steps the range is cut into; 0 or less for a free value
     */
    public void setRules(float min, float max, float reserve, int cells) {
        // A negative reserve becomes 0, so the thumbs may meet but the base class still never lets
        // them cross.
        this.reserve = Math.max(0f, reserve);
        // The step is the range width divided by cells, whichever order min and max come in; e.g.
        // min 0, max 1000 and cells 10 give a step of 100, so dragged values land on 0, 100, …,
        // 1000.
        this.step = cells > 0 ? (Math.max(min, max) - Math.min(min, max)) / cells : 0f;
        // setRange runs after step is set; it clamps the current values into the new range but
        // does not snap them or call the listener.
        setRange(min, max);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onValuesChanged() {
        if (listener != null) {
            // This runs on every move event of a drag, not only when the finger lifts, so the
            // listener can fire many times per gesture.
            listener.onRangeChanged(this, leftValue, rightValue);
        }
    }

    public interface OnRangeChangedListener {
        void onRangeChanged(DoubleMoveSeekBar view, float leftValue, float rightValue);
    }
}

/*
 * Stores the typed bounds and converts float positions to and from the base bar. Bounds become
 * floats for setRange and setValue, and every value read is rounded or widened back to the type of
 * the minimum bound. Before each draw and touch, mShowLeft is copied into the base class's
 * showLeftThumb. Value changes from the base class go to the listener.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 区间选择条 over a range of numbers of type T (Integer, Long, Float, Double, ...), built in code
 * with its absolute minimum and maximum; both thumbs start at the ends. Set mShowLeft to false for
 * a single slider whose value is the max. Values are reported as T.
 */
public class RangeSeekBar<T extends Number> extends DualThumbBar {

    private final T absoluteMinValue;
    private final T absoluteMaxValue;
    /** false hides the left thumb, leaving a single slider. */
    public boolean mShowLeft = true;
    private OnRangeSeekBarChangeListener<T> listener;

    public RangeSeekBar(T absoluteMinValue, T absoluteMaxValue, Context context) {
        super(context, null, 0);
        this.absoluteMinValue = absoluteMinValue;
        this.absoluteMaxValue = absoluteMaxValue;
        // Whole-number types move in steps of 1; other types keep the inherited step.
        if (absoluteMinValue instanceof Integer || absoluteMinValue instanceof Long
                || absoluteMinValue instanceof Short || absoluteMinValue instanceof Byte) {
            step = 1f;
        }
        setRange(absoluteMinValue.floatValue(), absoluteMaxValue.floatValue());
        // Both thumbs start at the absolute ends.
        setValue(absoluteMinValue.floatValue(), absoluteMaxValue.floatValue());
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public T getAbsoluteMinValue() {
        return absoluteMinValue;
    }

    public T getAbsoluteMaxValue() {
        return absoluteMaxValue;
    }

    public T getSelectedMinValue() {
        // With the left thumb hidden the minimum is the inherited minValue, not the left thumb's
        // value.
        return toT(showLeftThumb() ? leftValue : minValue);
    }

    public T getSelectedMaxValue() {
        return toT(rightValue);
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    private boolean showLeftThumb() {
        // mShowLeft is a public field that can change at any time, so it is copied in before each
        // use.
        showLeftThumb = mShowLeft;
        return mShowLeft;
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        // Copied before drawing so a change to mShowLeft shows on the next frame.
        showLeftThumb();
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        // Copied before touch handling so a hidden left thumb is not dragged.
        showLeftThumb();
        return super.onTouchEvent(event);
    }

    @Override
    protected void onValuesChanged() {
        if (listener != null) {
            // Values are read at report time, so they are already converted to T.
            listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    /** Converts a position value back to the number type of the bounds. */
    @SuppressWarnings("unchecked")
    private T toT(float value) {
        Number n;
        if (absoluteMinValue instanceof Integer) {
            // Integers round to nearest: 2.6 gives 3.
            n = Math.round(value);
        } else if (absoluteMinValue instanceof Long) {
            // Rounds through double so the result is a long, not an int.
            n = (long) Math.round((double) value);
        } else if (absoluteMinValue instanceof Short) {
            n = (short) Math.round(value);
        } else if (absoluteMinValue instanceof Byte) {
            n = (byte) Math.round(value);
        } else if (absoluteMinValue instanceof Double) {
            n = (double) value;
        } else {
            // Float and any other type get a Float.
            n = value;
        }
        return (T) n;
    }

    public interface OnRangeSeekBarChangeListener<T> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue);
    }
}

/*
 * Animates a float from 0 to the target and formats each frame with the current DecimalFormat. On
 * end it writes the exact target, since the animated value is a float.
 */
package com.braredex.norbeza.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * 数字滚动的TextView。playNumber counts the shown number up from 0 to the given value, formatted with
 * the pattern set by setFormat (e.g. "###,###").
 */
public class RunningTextView extends TextView {

    private static final long DURATION = 1000;

    /**
     * Default pattern shows whole numbers.
     */
    private DecimalFormat format = new DecimalFormat("##0");
    private ValueAnimator animator;

    public RunningTextView(Context context) {
        this(context, null);
    }

    public RunningTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RunningTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFormat(String pattern) {
        // Takes effect from the next frame, even during a running count.
        format = new DecimalFormat(pattern);
    }

    /** Counts up to number. */
    public void playNumber(int number) {
        playNumber((double) number);
    }

    /** Counts up to number. */
    public void playNumber(double number) {
        if (animator != null) {
            // Cancelling also fires the old animator's end listener, which briefly sets its final
            // number before the new count starts at 0.
            animator.cancel();
        }
        // The animation runs in float, so large or precise numbers show rounded values while
        // counting.
        animator = ValueAnimator.ofFloat(0f, (float) number);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(format.format(animation.getAnimatedValue()));
            }
        });
        final double end = number;
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // Writes the exact double at the end, so the last text does not carry float
                // rounding.
                setText(format.format(end));
            }
        });
        animator.start();
    }
}

/*
 * Draws the children normally, then paints a translucent white gradient band over them at a
 * position set by an animator's progress from 0 to 1. startShimmer builds a repeating animator
 * that stores progress and invalidates on every frame, and dispatchDraw reads that value after the
 * children are drawn. Attaching to a window starts the animator, and detaching cancels and drops
 * it. While the animator is null, no band is drawn.
 */
package com.braredex.norbeza.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 加载中的闪光占位。Draws a light band sweeping across its children over and over while it is
 * shown, as a placeholder for content that is still loading.
 */
public class ShimmerFrameLayout extends FrameLayout {

    private static final long DURATION = 1200;

    private final Paint shimmerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float progress;
    private final boolean autoStart = true;

    public ShimmerFrameLayout(Context context) {
        this(context, null);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clears the flag that lets a ViewGroup skip its own drawing.
        setWillNotDraw(false);
    }

    public void startShimmer() {
        // A second call while the animator runs keeps the current one instead of starting another
        // animator and listener.
        if (animator != null && animator.isStarted()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopShimmer() {
        if (animator != null) {
            animator.cancel();
            // A null animator makes dispatchDraw skip the band and lets the next startShimmer
            // build a fresh one. The invalidate then erases the last band drawn.
            animator = null;
        }
        invalidate();
    }

    public boolean isShimmerStarted() {
        return animator != null && animator.isStarted();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoStart) {
            startShimmer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before detaching so the infinite animator does not keep invalidating a view that
        // is off screen.
        stopShimmer();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (animator == null || getWidth() == 0) {
            return;
        }
        float band = getWidth() / 3f;
        // The band centre moves from one band width left of the view to one band width right of
        // it, so the band enters and leaves fully off screen. Width 300 gives band 100; progress 0
        // puts x at -100 and progress 1 puts it at 400.
        float x = -band + (getWidth() + 2 * band) * progress;
        // The gradient spans one band width on each side of x and is clear at both ends with its
        // peak at x. CLAMP keeps everything outside that span transparent.
        shimmerPaint.setShader(new LinearGradient(x - band, 0, x + band, 0,
                new int[]{Color.TRANSPARENT, Color.argb(110, 255, 255, 255), Color.TRANSPARENT},
                new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), shimmerPaint);
    }
}

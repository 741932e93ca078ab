/*
 * Clips the image to a rounded rectangle, then strokes an optional border on top. The clip is
 * undone before the border is drawn, and the border is inset so it lies inside the view.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片。Clips its picture to a rounded rectangle of the radius given with setRound (pixels) and
 * can draw a border of the given width and colour around it.
 */
public class RoundImageView extends ImageView {

    private float round;
    private float borderWidth;
    private int borderColor;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    /** Corner radius in pixels. */
    public void setRound(float round) {
        this.round = round;
        invalidate();
    }

    /** Border width in pixels and its colour; a width of 0 draws no border. */
    public void setBorder(float width, int color) {
        this.borderWidth = width;
        this.borderColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Reused on every draw and reset to the full bounds each time, because the border inset
        // changes it.
        rect.set(0, 0, getWidth(), getHeight());
        // A radius of 0 or less draws the picture unclipped.
        if (round > 0) {
            clipPath.reset();
            clipPath.addRoundRect(rect, round, round, Path.Direction.CW);
            // Save and restore keep the clip off the border drawn next.
            int save = canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restoreToCount(save);
        } else {
            super.onDraw(canvas);
        }
        if (borderWidth > 0) {
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            float half = borderWidth / 2f;
            // A stroke is centred on its path, so insetting by half keeps it inside: width 4 moves
            // each edge in by 2.
            rect.inset(half, half);
            // The radius shrinks by the same half so the border follows the clipped curve: round
            // 10, width 4 gives 8.
            canvas.drawRoundRect(rect, Math.max(0, round - half), Math.max(0, round - half), borderPaint);
        }
    }
}

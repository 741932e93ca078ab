/*
 * Draws a circular loading indicator: a white ring, a darker translucent disc inside it, and a
 * translucent pie wedge that grows clockwise from the top as progress rises. The caller sets
 * progress in degrees and must invalidate the view to see the change, since the setter does not
 * redraw.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.braredex.norbeza.R;

/**
 * 圆形进度 loading view
 */

public class ProgressBarCircleView extends View {
    private Paint circlePaint;
    private Paint progressPaint;

    private int width;
    private int height;
    private int radius;
    private float progress;

    private void initPaints() {
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.FILL);
        // The wedge paint fills, so it covers a sector rather than stroking an arc.
        progressPaint.setColor(getResources().getColor(R.color.transparent_background_66));
    }

    public ProgressBarCircleView(Context context) {
        super(context);
        initPaints();
    }

    public ProgressBarCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();

    }

    public ProgressBarCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth() - 2;
        height = getHeight() - 2;
        // Radius is half the width less 2 px; height is used only for the wedge's bounds.
        radius = width / 2;

        // 画外圈
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(2);

        circlePaint.setColor(getResources().getColor(R.color.uz_white_color));
        // The ring has stroke width 2 and is inset by 2 so the stroke stays inside the view.
        canvas.drawCircle(radius, radius, radius - 2, circlePaint);

        // 画里圈
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(getResources().getColor(R.color.black_alpha_30));
        canvas.drawCircle(radius + 1, radius - 1, radius - 4, circlePaint);

        drawProgress(canvas);
    }

    private void drawProgress(Canvas canvas) {
        RectF rectF = new RectF(4, 4, width - 4, height - 4);
        // The sweep starts at -90, the top, and runs clockwise for progress degrees: 90 fills a
        // quarter and 360 the whole circle.
        canvas.drawArc(rectF, -90, progress, true, progressPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Takes an angle in degrees, not a fraction; no redraw is requested here.
     */
    public void setmCurrentProgress(float progress) {
        this.progress = progress;
    }
}

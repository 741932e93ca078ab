/*
 * Covers the parts of a chart outside a selected range with a captured picture of it. onDraw
 * copies the picture's strips left of leftX and right of rightX, scaled across to this view's
 * width and stretched to its height. The picture comes from setDstBitmap, or else from the
 * PriceChartView's getCopyBitmap on each draw. leftX and rightX are in the picture's pixels, kept
 * at zero or above and cut to its width.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The cover over the price chart: it draws the captured (unhighlighted) chart picture over the parts
 * left of leftX and right of rightX, so only the selected price range shows the live, highlighted
 * chart underneath. A rightX of 0 means the range reaches the right end.
 */
public class CoverLineChart extends View {

    private Bitmap dstBitmap;
    private float leftX;
    private float rightX;
    private PriceChartView priceChartView;
    private final Rect src = new Rect();
    private final Rect dst = new Rect();

    public CoverLineChart(Context context) {
        this(context, null);
    }

    public CoverLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoverLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDstBitmap(Bitmap bitmap) {
        this.dstBitmap = bitmap;
        invalidate();
    }

    public void setLeftX(float leftX) {
        this.leftX = Math.max(0f, leftX);
        invalidate();
    }

    public void setRightX(float rightX) {
        this.rightX = Math.max(0f, rightX);
        invalidate();
    }

    public void setPriceChartView(PriceChartView priceChartView) {
        this.priceChartView = priceChartView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap = dstBitmap;
        if (bitmap == null && priceChartView != null) {
            bitmap = priceChartView.getCopyBitmap();
        }
        // A recycled bitmap cannot be drawn, so nothing is covered.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        int left = (int) Math.min(leftX, bw);
        // A rightX of 0 means no right cover, since right then equals the bitmap width.
        int right = rightX <= 0 ? bw : (int) Math.min(rightX, bw);
        // With a 1000px picture in a 500px view, scaleX is 0.5, so a leftX of 200 covers the view
        // from 0 to 100.
        float scaleX = getWidth() > 0 ? (float) getWidth() / bw : 1f;
        if (left > 0) {
            src.set(0, 0, left, bh);
            dst.set(0, 0, (int) (left * scaleX), getHeight());
            canvas.drawBitmap(bitmap, src, dst, null);
        }
        if (right < bw) {
            src.set(right, 0, bw, bh);
            dst.set((int) (right * scaleX), 0, getWidth(), getHeight());
            canvas.drawBitmap(bitmap, src, dst, null);
        }
    }
}

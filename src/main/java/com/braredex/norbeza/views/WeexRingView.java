/*
 * Ring chart drawn as stroked arcs. setData stores the lists and the radius, then requests a
 * redraw. onDraw sums the non-negative values, then walks them in order and gives each an arc
 * proportional to its share. Colours repeat in a cycle when there are fewer colours than values.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 环形图 for Weex pages. setData gives the colours, the values and the outer radius in pixels; each
 * value gets an arc of the ring in its colour, sized by its share of the total, starting at the top
 * and going clockwise.
 */
public class WeexRingView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private List<Integer> colors = new ArrayList<>();
    private List<Double> values = new ArrayList<>();
    private int radius;

    public WeexRingView(Context context) {
        this(context, null);
    }

    public WeexRingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeexRingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setData(List<Integer> colors, List<Double> values, int radius) {
        // Null lists become empty. Non-null lists are kept by reference, so later changes the
        // caller makes show on the next draw.
        this.colors = colors == null ? new ArrayList<Integer>() : colors;
        this.values = values == null ? new ArrayList<Double>() : values;
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        double total = 0;
        for (Double v : values) {
            // Null and negative values count as zero, here and in the sweep below, so they get no
            // arc.
            total += v == null ? 0 : Math.max(0, v);
        }
        if (total <= 0 || colors.isEmpty()) {
            return;
        }
        // A radius of 0 or less falls back to half of the view's smaller side.
        float r = radius > 0 ? radius : Math.min(getWidth(), getHeight()) / 2f;
        float ringWidth = r / 4f;
        paint.setStrokeWidth(ringWidth);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The stroke is centred on the oval's edge, so the oval sits half a ring width inside r
        // and the ring spans r - r/4 to r. Radius 100 gives a 25 px ring on an oval of radius
        // 87.5.
        float inner = r - ringWidth / 2f;
        oval.set(cx - inner, cy - inner, cx + inner, cy + inner);
        // -90 degrees is 12 o'clock, and drawArc's positive sweep runs clockwise.
        float start = -90f;
        for (int i = 0; i < values.size(); i++) {
            Double v = values.get(i);
            float sweep = (float) (360.0 * (v == null ? 0 : Math.max(0, v)) / total);
            paint.setColor(colors.get(i % colors.size()));
            canvas.drawArc(oval, start, sweep, false, paint);
            start += sweep;
        }
    }
}

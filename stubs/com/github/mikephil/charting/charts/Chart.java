// Stand-in for PhilJay's MPAndroidChart com.github.mikephil.charting.charts.Chart: the base chart view: its data, description,
// legend, marker and value-selected listener, touch settings and view-port offsets. A tap selects
// the nearest value: the listener hears it and the marker shows it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<?>> extends ViewGroup {

    protected T data;
    protected final Description description = new Description();
    protected final Legend legend = new Legend();
    protected final RectF contentRect = new RectF();
    private OnChartValueSelectedListener selectionListener;
    private MarkerView marker;
    private boolean touchEnabled = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    private boolean customViewPortOffsets;
    private final RectF viewPortOffsets = new RectF();
    private float extraBottomOffset;
    protected Highlight highlighted;
    protected Entry highlightedEntry;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return data;
    }

    /** Recomputes ranges and redraws after the data changed. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, coef));
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        customViewPortOffsets = true;
        viewPortOffsets.set(left, top, right, bottom);
        requestLayout();
    }

    public void setExtraBottomOffset(float offsetDp) {
        extraBottomOffset = offsetDp * getResources().getDisplayMetrics().density;
    }

    /**
     * Lays out no children, while the library's Chart lays each child over the whole chart.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Insets are a fixed 15 dp here, while the library works them out from the legend and axis
        // labels.
        float pad = customViewPortOffsets ? 0 : 15 * getResources().getDisplayMetrics().density;
        contentRect.set(
                customViewPortOffsets ? viewPortOffsets.left : pad,
                customViewPortOffsets ? viewPortOffsets.top : pad,
                w - (customViewPortOffsets ? viewPortOffsets.right : pad),
                h - (customViewPortOffsets ? viewPortOffsets.bottom : pad) - extraBottomOffset);
    }

    /** The entry nearest to a touch x (in pixels), or null. */
    protected abstract Highlight highlightAt(float touchX);

    protected abstract Entry entryFor(Highlight highlight);

    /** Pixel position of a data point. */
    protected abstract float[] pixelFor(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return false;
        }
        // Only a finger lift is handled, and it counts as a tap; the library's touch listener also
        // drags, zooms and flings.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Highlight h = highlightAt(event.getX());
            if (h == null || (highlighted != null && h.getX() == highlighted.getX()
                    && h.getDataSetIndex() == highlighted.getDataSetIndex())) {
                highlighted = null;
                highlightedEntry = null;
                if (selectionListener != null) {
                    selectionListener.onNothingSelected();
                }
            } else {
                highlighted = h;
                highlightedEntry = entryFor(h);
                if (selectionListener != null) {
                    selectionListener.onValueSelected(highlightedEntry, h);
                }
                if (marker != null) {
                    marker.refreshContent(highlightedEntry, h);
                }
            }
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // No no-data text or description is drawn here, unlike the library's Chart; only the
        // marker is drawn.
        super.onDraw(canvas);
        if (marker != null && highlighted != null && highlightedEntry != null) {
            float[] p = pixelFor(highlightedEntry.getX(), highlightedEntry.getY());
            marker.draw(canvas, p[0], p[1]);
        }
    }
}

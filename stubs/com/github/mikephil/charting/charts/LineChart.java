// Stand-in for PhilJay's MPAndroidChart com.github.mikephil.charting.charts.LineChart: a line chart. It draws each data set as a
// line (straight or curved) in its colour, with its fill down to the fill line and its circles,
// over the axes' ranges (fixed or from the data); grid and highlight follow the axis settings.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends Chart<LineData> implements LineDataProvider {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The drag, scale, pinch-zoom and highlight-per-drag flags are only stored, and no touch
     * handling here reads them; the library acts on them.
     */
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private boolean highlightPerDragEnabled = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    @Override
    public LineData getLineData() {
        return data;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    @Override
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
            if (data.getDataSetCount() > 0) {
                xAxis.calculate(data.getXMin(), data.getXMax());
                axisLeft.calculate(data.getYMin(), data.getYMax());
                axisRight.calculate(data.getYMin(), data.getYMax());
            }
        }
        invalidate();
    }

    private YAxis axisOf(ILineDataSet set) {
        return set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft;
    }

    @Override
    protected float[] pixelFor(float x, float y) {
        return pixelFor(x, y, axisLeft);
    }

    private float[] pixelFor(float x, float y, YAxis axis) {
        float xRange = xAxis.getAxisMaximum() - xAxis.getAxisMinimum();
        float yRange = axis.getAxisMaximum() - axis.getAxisMinimum();
        float px = contentRect.left + (xRange == 0 ? 0 : (x - xAxis.getAxisMinimum()) / xRange * contentRect.width());
        float py = contentRect.bottom - (yRange == 0 ? 0 : (y - axis.getAxisMinimum()) / yRange * contentRect.height());
        return new float[] {px, py};
    }

    @Override
    protected Highlight highlightAt(float touchX) {
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float distance = Math.abs(pixelFor(e.getX(), e.getY(), axisOf(set))[0] - touchX);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    @Override
    protected Entry entryFor(Highlight highlight) {
        ILineDataSet set = data.getDataSetByIndex(highlight.getDataSetIndex());
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == highlight.getX()) {
                return e;
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawGridBackground) {
            gridPaint.setStyle(Paint.Style.FILL);
            gridPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(contentRect, gridPaint);
        }
        if (data != null && contentRect.width() > 0) {
            drawGrid(canvas);
            for (int s = 0; s < data.getDataSetCount(); s++) {
                drawDataSet(canvas, data.getDataSetByIndex(s));
            }
            drawHighlight(canvas);
        }
        super.onDraw(canvas);
    }

    private void drawGrid(Canvas canvas) {
        gridPaint.setStyle(Paint.Style.STROKE);
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            gridPaint.setColor(axisLeft.getGridColor());
            gridPaint.setPathEffect(axisLeft.getGridDashPathEffect());
            // Lines fall at even fractions of the content area for the label count, as if labels
            // were forced; the library puts them at rounded axis values unless forced. No axis
            // lines or labels are drawn here.
            int count = axisLeft.getLabelCount();
            for (int i = 0; i < count; i++) {
                float y = contentRect.bottom - contentRect.height() * i / (count - 1);
                canvas.drawLine(contentRect.left, y, contentRect.right, y, gridPaint);
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            gridPaint.setColor(xAxis.getGridColor());
            gridPaint.setPathEffect(xAxis.getGridDashPathEffect());
            int count = xAxis.getLabelCount();
            for (int i = 0; i < count; i++) {
                float x = contentRect.left + contentRect.width() * i / (count - 1);
                canvas.drawLine(x, contentRect.top, x, contentRect.bottom, gridPaint);
            }
        }
        gridPaint.setPathEffect(null);
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int n = set.getEntryCount();
        if (n == 0) {
            return;
        }
        YAxis axis = axisOf(set);
        boolean cubic = set instanceof LineDataSet && ((LineDataSet) set).getMode() == LineDataSet.Mode.CUBIC_BEZIER;
        float intensity = set instanceof LineDataSet ? ((LineDataSet) set).getCubicIntensity() : 0.2f;
        Path path = new Path();
        float[] prev = null;
        float[] first = null;
        float[] last = null;
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            float[] p = pixelFor(e.getX(), e.getY(), axis);
            if (prev == null) {
                path.moveTo(p[0], p[1]);
                first = p;
            } else if (cubic) {
                // Both control points sit level with their own end points, a simpler curve than
                // the library's, whose control points lean toward the neighbouring entries.
                float dx = (p[0] - prev[0]) * intensity;
                path.cubicTo(prev[0] + dx, prev[1], p[0] - dx, p[1], p[0], p[1]);
            } else {
                path.lineTo(p[0], p[1]);
            }
            prev = p;
            last = p;
        }
        if (set.isDrawFilledEnabled() && first != null) {
            float fillY = set.getFillFormatter() != null
                    ? set.getFillFormatter().getFillLinePosition(set, this) : axis.getAxisMinimum();
            float fillPx = pixelFor(xAxis.getAxisMinimum(), fillY, axis)[1];
            Path fill = new Path(path);
            fill.lineTo(last[0], fillPx);
            fill.lineTo(first[0], fillPx);
            fill.close();
            linePaint.setStyle(Paint.Style.FILL);
            int fillColor = set.getFillColor();
            linePaint.setColor(Color.argb(set.getFillAlpha(), Color.red(fillColor), Color.green(fillColor), Color.blue(fillColor)));
            canvas.drawPath(fill, linePaint);
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
        linePaint.setColor(set.getColor());
        canvas.drawPath(path, linePaint);
        // Circles are drawn solid here, without the hole the library draws by default.
        if (set.isDrawCirclesEnabled()) {
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(set.getCircleColor());
            float radius = set.getCircleRadius() * getResources().getDisplayMetrics().density;
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                float[] p = pixelFor(e.getX(), e.getY(), axis);
                canvas.drawCircle(p[0], p[1], radius, linePaint);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (highlighted == null || highlightedEntry == null) {
            return;
        }
        ILineDataSet set = data.getDataSetByIndex(highlighted.getDataSetIndex());
        if (!(set instanceof LineDataSet)) {
            return;
        }
        LineDataSet lineSet = (LineDataSet) set;
        float[] p = pixelFor(highlightedEntry.getX(), highlightedEntry.getY(), axisOf(set));
        linePaint.setStyle(Paint.Style.STROKE);
        // Width and colour are fixed here, while the library takes the data set's highlight line
        // width and highlight colour.
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        linePaint.setColor(Color.rgb(255, 187, 115));
        if (lineSet.isVerticalHighlightIndicatorEnabled()) {
            canvas.drawLine(p[0], contentRect.top, p[0], contentRect.bottom, linePaint);
        }
        if (lineSet.isHorizontalHighlightIndicatorEnabled()) {
            canvas.drawLine(contentRect.left, p[1], contentRect.right, p[1], linePaint);
        }
    }
}

/*
 * Shows a price chart with a two-thumb range slider. The setters store the full range, the
 * selected bounds, the JSON data and the Weex component, and setupChart must then be called to
 * configure the chart and slider and load the data. Loading turns the JSON into entries and
 * renders them. Half a second later the chart is captured as a bitmap, the bitmap is handed to the
 * cover chart, and the live chart is recoloured. Each selected bound becomes a cover edge by
 * mapping its share of the range onto the bitmap width, and slider moves are sent to the component
 * as events. A bound of 0 means unset.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braredex.norbeza.R;
import com.braredex.norbeza.model.bean.PriceChartItem;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.weex.ui.component.WXComponent;

/**
 * 价格折线图，带区间滑块
 */
public class PriceChartView extends RelativeLayout {
    private LineChart lineChart;
    private CoverLineChart coverChart;
    /**
     * Points parsed from dataJson, cleared and refilled on each load, and passed to the data set
     * as its value list.
     */
    private ArrayList<Entry> entries = new ArrayList<>();
    private LineDataSet dataSet;
    /**
     * Selected bounds; 0 stands for unset and is replaced by minValue or maxValue wherever a bound
     * is read.
     */
    private int currentMaxValue = 0;
    private int currentMinValue = 0;
    /**
     * Full span of both the slider and the chart's x axis; setupChart reads both, so they must be
     * set before it runs.
     */
    private float minValue;
    private float maxValue;
    private DoubleMoveSeekBar2 seekBar;
    private String dataJson;
    private Context context;
    /**
     * maxValue minus minValue, fixed in setupChart; updateCover does nothing while it is 0.
     */
    private float range;
    private WXComponent component;
    /**
     * Pixel width of the captured chart, the length onto which bound values are mapped.
     */
    private int bitmapWidth;
    private Bitmap bitmap;
    /**
     * 15 dp in pixels, subtracted from slider thumb positions before they become cover edges.
     */
    private float offset;
    /**
     * Set by setupChart; until then updateCurrentMin and updateCurrentMax return without effect.
     */
    private boolean initialized = false;
    /**
     * Mutable copy made by captureView; after a capture it is the same object as bitmap.
     */
    private Bitmap copyBitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Bitmap getCopyBitmap() {
        return copyBitmap;
    }

    public PriceChartView(Context context) {
        super(context);
        initView(context);
    }

    public PriceChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PriceChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 重置
     */
    public void reset() {

        // Returns the slider to the full range and sets both cover edges to 0, the value
        // updateCover also passes for a bound at its limit; currentMinValue and currentMaxValue
        // keep their values.
        seekBar.setValue(minValue, maxValue);
        coverChart.setLeftX(0);
        coverChart.setRightX(0);
    }


    // 设置最低最高值
    public void setMinValue(float min) {
        this.minValue = min;
    }

    public void setMaxValue(float max) {
        this.maxValue = max;
    }

    public void setCurrentMax(int max) {
        this.currentMaxValue = max;
    }

    public void setCurrentMin(int min) {
        this.currentMinValue = min;
    }

    /**
     * jsonStr
     */
    public void setDataJson(String json) {
        this.dataJson = json;
    }

    public void setComponent(WXComponent component) {
        this.component = component;
    }

    /**
     * 主动更新 最大值
     */
    public void updateCurrentMax(int max) {
        if (!initialized) {
            return;
        }
        // A max of 0 means the full maximum, and the stored minimum is read with the same 0 rule,
        // so the slider gets both bounds at once. Example: with minValue 0, maxValue 1000,
        // currentMinValue 0 and max 0, the call is setValue(0, 1000).
        int temmax = max == 0 ? (int)maxValue : max;
        currentMaxValue = temmax;
        int tempmin = currentMinValue == 0 ? (int)minValue : currentMinValue;
        if (seekBar != null) {
            seekBar.setValue(tempmin, temmax);
        }
        // Recomputes both cover edges from the stored bounds.
        updateCover();
    }

    /**
     * 主动更新 最小值
     */
    public void updateCurrentMin(int min) {
        if (!initialized) {
            return;
        }
        // Mirrors updateCurrentMax: 0 selects minValue, and the stored maximum is read with the
        // same rule.
        int tempmin = min == 0 ? (int)minValue : min;
        currentMinValue = tempmin;

        int temmax = currentMaxValue == 0 ? (int)maxValue : currentMaxValue;

        if (seekBar != null) {
            seekBar.setValue(tempmin, temmax);
        }
        updateCover();
    }

    private void initView(Context context) {
        this.context = context;
        // Inflates into this layout, which must contain the chart, cover and doubleSeekBar views;
        // each is looked up once here.
        LayoutInflater.from(context).inflate(R.layout.view_price_chart, this);

        lineChart = findViewById(R.id.chart);
        coverChart = findViewById(R.id.cover);
        seekBar = findViewById(R.id.doubleSeekBar);
    }

    private void loadData() {
        // With no JSON the previous entries stay and the chart is still rendered.
        if (!CommonUtils.isNullOrEmpty(dataJson)) {
            Gson gson = new Gson();
            List<PriceChartItem> items = gson.fromJson(
                dataJson, new TypeToken<ArrayList<PriceChartItem>>() {}.getType());
            entries.clear();
            for (int i = 0; i < items.size(); i++) {
                PriceChartItem item = items.get(i);
                // Price becomes x and item.number becomes y, so the x axis shares the slider's
                // price range.
                entries.add(new Entry(item.price, item.number));
            }
        }
        // Alpha 100 applies to line and fill only when a new data set is built.
        renderChart(lineChart, 100);
    }

    private void updateColors() {
        // Runs after the capture, so the bitmap keeps the first colours while the live chart is
        // redrawn in uz_lin2 at full alpha.
        dataSet.setColor(getResources().getColor(R.color.uz_lin2), 255);// 画线
        dataSet.setFillColor(getResources().getColor(R.color.uz_lin2));// 画点颜色
        dataSet.setFillAlpha(255);// 画点透明度

        lineChart.invalidate();
    }

    private void renderChart(LineChart lineChart1, int alpha) {
        // A chart that already has data keeps its first data set and only gets the new entries, so
        // the styling and alpha from the first render remain.
        if (lineChart1.getData() != null && lineChart1.getData().getDataSetCount() > 0) {
            dataSet = (LineDataSet)lineChart1.getData().getDataSetByIndex(0);
            dataSet.setValues(entries);
            lineChart1.getData().notifyDataChanged();
            lineChart1.notifyDataSetChanged();
        } else {
            dataSet = new LineDataSet(entries, "DataSet 1");
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            dataSet.setCubicIntensity(0.2f);//平滑
            dataSet.setDrawFilled(true);
            dataSet.setDrawCircles(false);// 点是否绘制

            dataSet.setColor(getResources().getColor(R.color.uz_btn_blue), alpha);// 画线
            dataSet.setFillColor(getResources().getColor(R.color.uz_btn_blue));// 画点颜色
            dataSet.setFillAlpha(alpha);// 画点透明度

            dataSet.setDrawValues(false);// 值的显示

            // Fills under the curve down to the left axis minimum, which setupChart fixes at 1.
            dataSet.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet lineSet, LineDataProvider dataProvider) {
                    return lineChart1.getAxisLeft().getAxisMinimum();
                }
            });

            ILineDataSet[] dataSets = new ILineDataSet[1];
            dataSets[0] = dataSet;
            LineData data = new LineData(dataSets);
            data.setValueTextSize(9f);
            data.setDrawValues(false);// 值的显示

            lineChart1.setData(data);
        }

        // Also read by the slider listener in onValueMoved.
        offset = DisplayUtils.dpToPxFloat(context, 15f);
        // 延时后截取图表
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The chart is captured 500 ms after rendering and given to the cover, and stored
                // bounds become edges. Example: minValue 0, range 1000, currentMinValue 250 and
                // bitmapWidth 800 give per 0.25 and a left edge at x 200.
                bitmap = captureView(lineChart1);
                bitmapWidth = bitmap.getWidth();// 图片的宽
                coverChart.setDstBitmap(bitmap);// 设置图片
                updateColors();
                // 重新计算数值
                if (currentMinValue > minValue) {
                    float per = (currentMinValue - minValue) / range;
                    float x = per * (float)bitmapWidth;
                    coverChart.setLeftX(x);
                }
                // A right edge is set only for a real bound below the maximum, since 0 means
                // unset.
                if (currentMaxValue < maxValue && currentMaxValue != 0) {
                    float per = (currentMaxValue - minValue) / range;
                    float x = per * (float)bitmapWidth;
                    coverChart.setRightX(x);
                }
            }
        }, 500);

    }

    private void updateCover() {
        // Unlike the delayed capture, a bound at or past its limit resets its edge to 0, so moving
        // a bound back to the limit clears that side.
        if (range != 0 && coverChart != null) {
            if (currentMinValue > minValue) {
                float per = (currentMinValue - minValue) / range;
                float x = per * (float)bitmapWidth;
                coverChart.setLeftX(x);
            } else {
                coverChart.setLeftX(0);
            }
            if (currentMaxValue < maxValue && currentMaxValue != 0) {
                float per = (currentMaxValue - minValue) / range;
                float x = per * (float)bitmapWidth;
                coverChart.setRightX(x);
            } else {
                coverChart.setRightX(0);
            }
            coverChart.invalidate();
        }

    }

    /**
     * 绘制View视图到Bitmap
     *
     * @param view 目标View
     * @return bitmap
     */
    public Bitmap drawViewToBitmap(View view) {
        // UNSPECIFIED lets the view report its preferred size, which then sizes the bitmap;
        // Bitmap.createBitmap throws if either size is 0.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 绘制图片
     *
     * @param view 目标View
     * @return bitmap
     */
    public Bitmap captureView(View view) {

        // Dropping the old cache makes getDrawingCache rebuild it from the view's current state.
        view.destroyDrawingCache();

        view.setDrawingCacheEnabled(true);

        Bitmap bitmap = view.getDrawingCache();
        // getDrawingCache can return null, for example when the cache would be too large, and then
        // the view is drawn by hand.
        if (bitmap == null) {
            bitmap = drawViewToBitmap(view);
        }

        // The cache bitmap belongs to the view and goes away with the cache, so a mutable copy is
        // taken before caching is turned off.
        copyBitmap = bitmap.copy(bitmap.getConfig(), true);

        view.setDrawingCacheEnabled(false);
        return copyBitmap;
    }

    /**
     * 设置Chart
     */
    public void setupChart() {
        // Must run after the setters, because range, axis limits and slider rules all come from
        // minValue and maxValue here.
        initialized = true;
        coverChart.setPriceChartView(this);
        range = maxValue - minValue; //总范围值
        // Zero offsets make the plot fill the view's width, so a fraction of the range maps
        // directly onto the same fraction of the bitmap width.
        lineChart.setViewPortOffsets(0f, 0f, 0f, 0f); //视图偏移量
        lineChart.setBackgroundColor(getResources().getColor(R.color.uz_white_color)); //背景色
        lineChart.getDescription().setEnabled(false);

        lineChart.setTouchEnabled(false); // 禁止touch事件
        lineChart.setDragEnabled(false); // 禁止chart拖动
        lineChart.setScaleEnabled(false);// 禁止scale
        lineChart.setPinchZoom(false);

        // 设置x轴
        XAxis x = lineChart.getXAxis();
        x.setEnabled(false);
        // The x axis spans exactly minValue to maxValue, matching the slider rules and the range
        // used for cover edges.
        x.setAxisMinimum(minValue);
        x.setAxisMaximum(maxValue);

        // 设置y轴
        YAxis y = lineChart.getAxisLeft();
        y.setEnabled(false);
        y.setDrawZeroLine(false);//是否绘制坐标线

        y.setAxisMinimum(1f);//坐标轴的最小值

        // 设置右侧Y轴
        YAxis y2 = lineChart.getAxisRight();
        y2.setEnabled(false);

        lineChart.getLegend().setEnabled(false);

        lineChart.invalidate();

        seekBar.setHasCorners(false);
        seekBar.setLineHeight((int)DisplayUtils.dpToPxFloat(context, 4f));
        seekBar.setHasStroke(true);
        seekBar.setRules(minValue, maxValue);
        // Bounds of 0 fall back to the full range, as in updateCurrentMin and updateCurrentMax.
        float currentLeft = currentMinValue == 0 ? minValue : currentMinValue;
        float currentRight = currentMaxValue == 0 ? maxValue : currentMaxValue;
        seekBar.setValue(currentLeft, currentRight);

        seekBar.setOnRangeChangedListener(new DoubleMoveSeekBar2.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(DoubleMoveSeekBar2 view, float min, float max) {
                Map<String, Object> params = new HashMap<>();
                // Prices are sent truncated to int. The Value fields are each bound divided by
                // maxValue, not by range, so min 250 and max 1000 with maxValue 1000 give 0.25 and
                // 1.0.
                params.put("minPrice", (int)min);
                params.put("maxPrice", (int)max);

                params.put("minPriceValue", min / maxValue);
                params.put("maxPriceValue", max / maxValue);

                component.fireEvent("sliderChanged", params);
                // A left bound back at the minimum clears the left edge; the right edge is not
                // reset here.
                if (min == minValue) {
                    coverChart.setLeftX(0);
                }
            }

            @Override
            public void onValueMoved(boolean isLeft, float value) {
                // value is a thumb position, shifted left by offset to line up with the bitmap,
                // and positions that would land below 0 are ignored. Example: with offset 45 px,
                // value 245 gives an edge at 200.
                if (value - offset >= 0) {
                    if (isLeft) {
                        coverChart.setLeftX(value - offset);
                    } else {
                        coverChart.setRightX(value - offset);
                    }
                }

            }

            @Override
            public void onSliderEnd() {
                Map<String, Object> params = new HashMap<>();
                // sliderEnd carries an empty map.
                component.fireEvent("sliderEnd", params);
            }
        });

        // Loading comes last, after the axes are fixed, so the chart renders with the final
        // limits.
        loadData();
    }

}

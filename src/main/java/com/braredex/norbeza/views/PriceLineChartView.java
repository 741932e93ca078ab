/*
 * Multi-series price trend chart. Construction inflates the layout and styles the chart. setData
 * then builds one coloured line per bean, a marker listing the points at a tapped x, a left axis
 * scaled from every y value, and x labels taken from the longest series. setData needs at least
 * one bean with at least one point, because it takes the minimum and maximum of all y values and
 * indexes the longest list.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.braredex.norbeza.R;
import com.braredex.norbeza.model.bean.PriceLineChartBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PriceLineChartView extends RelativeLayout implements OnChartValueSelectedListener {
    private LineChart chart;
    private Context context;

    public PriceLineChartView(Context context) {
        super(context);
        initView(context);
    }

    public PriceLineChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PriceLineChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_price_line_chart, this);

        chart = findViewById(R.id.chart);
        setupChart();
    }

    /**
     * 设置Chart
     */
    public void setupChart() {
        chart.setOnChartValueSelectedListener(this);
        chart.getDescription().setEnabled(false);
        // Taps stay enabled to highlight points and open the marker, while drag and scale are
        // disabled.
        chart.setTouchEnabled(true);
        chart.setDragDecelerationFrictionCoef(0.9f);
        chart.setDragEnabled(false);// 禁止拖动
        chart.setScaleEnabled(false);// 禁止scale(放大)
        chart.setDrawGridBackground(false);// 禁止背景的格子
        chart.setHighlightPerDragEnabled(true);
        chart.setPinchZoom(false);

        Legend l = chart.getLegend();//指示符
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(10f);
        l.setTextColor(getResources().getColor(R.color.uz_txt_content));
        // The legend sits below the plot, and setExtraBottomOffset at the end leaves 20 dp for it.
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(40f);
        l.setFormToTextSpace(10f);
        l.setFormSize(20f);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(10f);
        xAxis.setTextColor(getResources().getColor(R.color.uz_txt_light));
        xAxis.setDrawAxisLine(false);// 是否绘制坐标轴的直线
        xAxis.setDrawGridLines(true);//坐标线
        // Forced count; setData replaces it with the length of the longest series.
        xAxis.setLabelCount(12, true);//标签个数

        YAxis leftAxis = chart.getAxisLeft();
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        leftAxis.setAxisLineColor(getResources().getColor(R.color.uz_white_color));
        leftAxis.setTextColor(getResources().getColor(R.color.uz_txt_light));
        leftAxis.setTextSize(10f);
        leftAxis.setGridColor(getResources().getColor(R.color.uz_gray));
        // Dashed grid lines: 10 px dashes, 10 px gaps, no phase.
        leftAxis.enableGridDashedLine(10f, 10f, 0f);

        chart.setExtraBottomOffset(20f);
    }


    public void setData(List<PriceLineChartBean> beans) {
        // A new marker is made on each call, so it reads the current beans.
        PriceLineChartMarkView mv = new PriceLineChartMarkView(context);
        mv.setList(beans);

        // Set the marker to the chart
        mv.setChartView(chart);
        chart.setMarker(mv);

        LogUtils.v("价格走势 y轴最大值：" + Collections.max(collectYValues(beans)));
        LogUtils.v("价格走势 y轴最小值：" + Collections.min(collectYValues(beans)));
        float min = Collections.min(collectYValues(beans));
        float max = Collections.max(collectYValues(beans));

        AxisBase leftAxis = chart.getAxisLeft();
        // With a single y value the axis is padded by 5 on each side, so y 20 gives 15 to 25.
        if (min == max) {
            leftAxis.setGranularity(5f);
            leftAxis.setAxisMaximum(max + 5f);
            leftAxis.setAxisMinimum(min - 5f);
        } else {
            // Otherwise the step is half the spread rounded up, the floor sits half a step
            // (rounded up) below min but not below 0, and the top is three steps above the floor,
            // with three forced labels. Example: min 10 and max 30 give interval 10, floor 5, top
            // 35 and labels 5, 20, 35.
            float interval = (float)Math.ceil((max - min) / 2);
            leftAxis.setGranularity(interval);//偏移量
            leftAxis.setAxisMinimum(min - Math.ceil(interval / 2f) > 0 ? (float)(min - Math.ceil(interval / 2f)) : 0);// 最低值
            // Reads back the minimum just set, so the top follows the clamped floor.
            leftAxis.setAxisMaximum(leftAxis.mAxisMinimum + interval * 3);
        }
        leftAxis.setLabelCount(3, true);
        LineData data = new LineData();
        int longestIndex = findLongestIndex(beans);
        // One x label for each point of the longest series, whose points also supply the label
        // text below.
        chart.getXAxis().setLabelCount(beans.get(longestIndex).list.size(), true);
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Labels come from the longest series by exact x match; an x that series lacks is
                // shown as the raw number.
                PriceLineChartBean.ListBean temp = findItemByX(beans.get(longestIndex).list, value);
                return temp != null ? temp.xValue : "" + value;
            }
        });

        for (int i = 0; i < beans.size(); i++) {
            ArrayList<Entry> entries = new ArrayList<>();
            PriceLineChartBean tempLineBean = beans.get(i);
            for (int j = 0; j < tempLineBean.list.size(); j++) {
                PriceLineChartBean.ListBean item = tempLineBean.list.get(j);
                // Each point takes its series' colour so the marker can paint its dot.
                item.lineColor = tempLineBean.lineColor;
                // The ListBean is stored as entry data, which PriceLineChartMarkView reads back.
                entries.add(new Entry(item.x, item.y, item));
            }

            LineDataSet dataSet = new LineDataSet(entries, tempLineBean.label);
            dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

            dataSet.setColor(Color.parseColor(tempLineBean.lineColor));

            dataSet.setCircleColor(Color.parseColor(tempLineBean.lineColor));
            dataSet.setLineWidth(2f);
            dataSet.setCircleRadius(4f);
            dataSet.setDrawHorizontalHighlightIndicator(false);
            dataSet.setDrawVerticalHighlightIndicator(true);
            dataSet.setDrawValues(false);
            dataSet.setValueTextColor(getResources().getColor(R.color.black_alpha_70));//值的显示
            data.addDataSet(dataSet);

            LogUtils.v("价格走势 加入数据");
            // The same LineData is set after each added series, so the chart is rebuilt and
            // redrawn on every pass.
            chart.setData(data);

            chart.notifyDataSetChanged();
            chart.invalidate();
        }
    }

    private List<Float> collectYValues(List<PriceLineChartBean> beans) {
        List<Float> values = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            PriceLineChartBean tempLineBean = beans.get(i);
            for (int j = 0; j < tempLineBean.list.size(); j++) {
                PriceLineChartBean.ListBean item = tempLineBean.list.get(j);
                values.add(item.y);
            }
        }
        return values;
    }

    /**
     * Returns the first point whose x equals the argument exactly, or null.
     */
    private PriceLineChartBean.ListBean findItemByX(List<PriceLineChartBean.ListBean> list, float x) {
        for (int i = 0; i < list.size(); i++) {
            PriceLineChartBean.ListBean temp = list.get(i);
            if (temp.x == x) {
                return temp;
            }
        }
        return null;
    }

    /**
     * Returns the first of equally long series, and 0 when there are no beans or every list is
     * empty.
     */
    private int findLongestIndex(List<PriceLineChartBean> beans) {
        int index = 0;
        int max = 0;
        for (int i = 0; i < beans.size(); i++) {
            if (max < beans.get(i).list.size()) {
                index = i;
                max = beans.get(i).list.size();
            }
        }
        return index;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }
}

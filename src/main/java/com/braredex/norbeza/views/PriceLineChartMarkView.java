/*
 * Marker shown when a point of the multi-line price chart is tapped. It lists up to three series
 * whose points share the tapped x, each row showing a dot in that series' colour and the point's
 * description. refreshContent reads the beans given to setList, so setList must be called first.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.braredex.norbeza.R;
import com.braredex.norbeza.model.bean.PriceLineChartBean;

import java.util.List;

/**
 * 价格走势 点击后显示的内容
 */
public class PriceLineChartMarkView extends MarkerView {
    /**
     * Field initializers run after MarkerView's constructor has inflated the layout, so these
     * lookups find the rows.
     */
    private TextView tvContent1 = findViewById(R.id.tv_content1);
    private TextView tvContent2 = findViewById(R.id.tv_content2);
    private TextView tvContent3 = findViewById(R.id.tv_content3);

    private LinearLayout container1 = findViewById(R.id.ll_container1);
    private LinearLayout container2 = findViewById(R.id.ll_container2);
    private LinearLayout container3 = findViewById(R.id.ll_container3);

    private View point1 = findViewById(R.id.point1);
    private View point2 = findViewById(R.id.point2);
    private View point3 = findViewById(R.id.point3);

    private List<PriceLineChartBean> beans;

    public PriceLineChartMarkView(Context context) {
        super(context, R.layout.customer_price_line_chart_markview);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The entry's data is the ListBean that PriceLineChartView.setData attaches; without it
        // the rows keep their last content.
        PriceLineChartBean.ListBean item = (PriceLineChartBean.ListBean)e.getData();
        if (item != null) {
            // All rows are hidden first so that rows from an earlier highlight do not remain when
            // fewer points match.
            container1.setVisibility(GONE);
            container2.setVisibility(GONE);
            container3.setVisibility(GONE);
            // Fills at most three rows, in the order of beans and their lists. Each list item
            // whose x equals e.getX() gets a row, and matches after the third are dropped.
            int index = 1;
            for (PriceLineChartBean bean : beans) {
                for (PriceLineChartBean.ListBean temp : bean.list) {
                    // Exact float comparison, so only points with an identical x count.
                    if (temp.x == e.getX()) {
                        switch (index) {
                            case 1:
                                bindRow(container1, point1, tvContent1, temp);
                                break;
                            case 2:
                                bindRow(container2, point2, tvContent2, temp);
                                break;
                            case 3:
                                bindRow(container3, point3, tvContent3, temp);
                                break;
                        }
                        index += 1;
                        if (index > 3) {
                            break;
                        }
                    }
                }
                if (index > 3) {
                    break;
                }
            }
        }
        super.refreshContent(e, highlight);
    }

    private void bindRow(LinearLayout container, View point, TextView tvContent, PriceLineChartBean.ListBean item) {
        container.setVisibility(VISIBLE);
        // mutate() gives this dot its own drawable state, so recolouring it leaves other views
        // that share the background unchanged; the cast requires a GradientDrawable background.
        GradientDrawable drawable = (GradientDrawable)point.getBackground().mutate();
        // lineColor is copied from the series in PriceLineChartView.setData; Color.parseColor
        // throws on an unparseable string.
        drawable.setColor(Color.parseColor(item.lineColor));
        tvContent.setText(item.desc);
    }

    public void setList(List<PriceLineChartBean> beans) {
        this.beans = beans;
    }

    // 在点的外部
    @Override
    public MPPointF getOffset() {
        // Shifts the marker 10 px right and its full height plus 10 px up, so it sits above and to
        // the right of the point.
        return new MPPointF(10, -(getHeight() + 10));
    }
}

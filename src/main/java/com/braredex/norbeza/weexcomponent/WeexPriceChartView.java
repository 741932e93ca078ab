/*
 * Bridges a Weex component to a PriceChartView host view and forwards each bound attribute to that
 * view. initComponentHostView creates the view and keeps it in a field. Every property setter and
 * bindData act only once that field is set; until then an incoming value is dropped, not stored
 * for later. Prices arrive from the page as strings and are parsed here before being passed on.
 */
package com.braredex.norbeza.weexcomponent;

import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.braredex.norbeza.views.PriceChartView;

import java.util.Map;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXComponentProp;
import org.apache.weex.ui.component.WXVContainer;

public class WeexPriceChartView extends WXComponent<PriceChartView> {

    private Context mContext;
    private PriceChartView priceChartView;
    private float currentMinPrice=0;
    private float currentMaxPrice=0;

    public WeexPriceChartView(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    public void bindData(WXComponent component) {
        super.bindData(component);
        LogUtils.v("更新1");
        // After the base class applies the new data, each rebind rebuilds the chart.
        if(priceChartView!=null)
        {
            priceChartView.setupChart();
        }
    }

    @WXComponentProp(name = "currentMaxPrice")
    public void setCurrentMaxPrice(String currentMaxPrice) {
        LogUtils.v("currentMaxPrice："+currentMaxPrice);
        if(priceChartView!=null)
        {
            // The value is parsed as an int, so a decimal string such as "12.5" throws
            // NumberFormatException. The same number both sets and updates the current maximum.
            priceChartView.setCurrentMax(Integer.parseInt(currentMaxPrice));
            priceChartView.updateCurrentMax(Integer.parseInt(currentMaxPrice));
        }
    }

    @WXComponentProp(name = "currentMinPrice")
    public void setCurrentMinPrice(String currentMinPrice) {
        LogUtils.v("currentMinPrice："+currentMinPrice);
        if(priceChartView!=null)
        {
            // As with the maximum, only whole-number strings parse here, and the value is both set
            // and updated.
            priceChartView.setCurrentMin(Integer.parseInt(currentMinPrice));
            priceChartView.updateCurrentMin(Integer.parseInt(currentMinPrice));

        }
    }

    @WXComponentProp(name = "maxPrice")
    public void setMaxPrice(String maxPrice) {
        if(priceChartView!=null)
        {
            // The overall bounds are parsed as float, so "12.5" is accepted here, unlike the
            // current min and max.
            priceChartView.setMaxValue(Float.parseFloat(maxPrice));
        }
    }

    @WXComponentProp(name = "minPrice")
    public void setMinPrice(String minPrice) {
        if(priceChartView!=null)
        {
            priceChartView.setMinValue(Float.parseFloat(minPrice));
        }
    }

    @WXComponentProp(name = "range")
    public void setRange(String range) {
        if(priceChartView!=null)
        {
            // The range string goes to setDataJson as it is, without parsing.
            priceChartView.setDataJson(range);
        }
    }

    @WXComponentProp(name = "reset")
    public void setReset(boolean reset) {
        LogUtils.v("reset："+reset);
        if(priceChartView!=null)
        {
            // The flag's value is never checked, so binding reset to false also resets the chart.
            priceChartView.reset();
        }
    }

    @Override
    public void updateAttrs(Map<String, Object> attrs) {
        super.updateAttrs(attrs);
        LogUtils.v("更新2："+attrs.toString());
    }

    @NonNull
    @Override
    protected PriceChartView initComponentHostView(@NonNull Context context) {
        mContext = context;
        priceChartView =new PriceChartView(context);
        // The link is set before the view is returned, so the view holds its owning component from
        // the start.
        priceChartView.setComponent(this);
        return priceChartView;
    }
}

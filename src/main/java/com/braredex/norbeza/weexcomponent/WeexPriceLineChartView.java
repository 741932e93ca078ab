/*
 * A Weex component that shows a PriceLineChartView and fills it from a JSON array in the dataList
 * attribute. Gson decodes the array into a list of PriceLineChartBean, and the whole list is
 * handed to the view in one call.
 */
package com.braredex.norbeza.weexcomponent;

import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braredex.norbeza.model.bean.PriceLineChartBean;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.views.PriceLineChartView;

import java.util.List;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXComponentProp;
import org.apache.weex.ui.component.WXVContainer;

public class WeexPriceLineChartView extends WXComponent<PriceLineChartView> {

    private Context mContext;
    private PriceLineChartView priceLineChartView;
    private float currentMinPrice = 0;
    private float currentMaxPrice = 0;

    public WeexPriceLineChartView(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    public void bindData(WXComponent component) {
        super.bindData(component);
        LogUtils.v("价格走势 更新1");
    }

    @WXComponentProp(name = "dataList")
    public void setDataList(String dataList) {
        LogUtils.v("价格走势 dataList:" + dataList);
        // Null or empty strings are skipped, so the chart keeps whatever data it had.
        if (!CommonUtils.isNullOrEmpty(dataList)) {
            // This local variable shadows the field of the same name and takes the view from
            // getHostView.
            PriceLineChartView priceLineChartView = getHostView();
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // PriceLineChartBean objects rather than maps. Malformed JSON throws
            // JsonSyntaxException.
            List<PriceLineChartBean> priceList = gson.fromJson(dataList, new TypeToken<List<PriceLineChartBean>>() {
            }.getType());

            // An empty array "[]" decodes to a list of size zero, and the literal "null" decodes
            // to null. Both are ignored.
            if (priceLineChartView != null && priceList != null && priceList.size() > 0) {

                priceLineChartView.setData(priceList);
            }
        }
    }

    @NonNull
    @Override
    protected PriceLineChartView initComponentHostView(@NonNull Context context) {
        mContext = context;
        priceLineChartView = new PriceLineChartView(context);
        return priceLineChartView;
    }
}

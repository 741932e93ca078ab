/*
 * A Weex component that shows a WeexRingView and fills it from the JSON "data" property. The
 * setter parses the JSON into a list of colour strings and a list of number strings, converts each
 * list, and passes both to the host view with a radius of half the component's layout height.
 * Because the radius is read when the property is set, the ring uses whatever layout height the
 * component has at that moment.
 */
package com.braredex.norbeza.activitys;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import org.apache.weex.WXSDKInstance;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXComponentProp;
import org.apache.weex.ui.component.WXVContainer;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.WeexRingView;

import java.util.ArrayList;
import java.util.List;

public class WeexComponentRingView extends WXComponent<WeexRingView> {

    public WeexComponentRingView(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    protected WeexRingView initComponentHostView(@NonNull Context context) {
        return new WeexRingView(context);
    }

    @Override
    public float getLayoutHeight() {
        return super.getLayoutHeight();
    }

    /**
     * Input rejected by StringUtils.isKong is ignored. Color.parseColor throws
     * IllegalArgumentException on an unknown colour, and Double.parseDouble throws
     * NumberFormatException on non-numeric text, so one bad entry aborts the whole update. The two
     * lists are passed on as they are, even if their lengths differ.
     */
    @WXComponentProp(name = "data")
    public void setResouceData(String data){
        LogUtils.v("weex="+data);
        LogUtils.v("height="+getLayoutHeight());
        LogUtils.v("with="+getLayoutWidth());
        if(!StringUtils.isKong(data)){
            RingChartBean ringChartBean=new Gson().fromJson(data,RingChartBean.class);
            if(null!=ringChartBean){
                List<String> colorarr=ringChartBean.colorarr;
                List<String> dataarr=ringChartBean.dataarr;

                List<Integer> color=new ArrayList<Integer>();
                List<Double> data1=new ArrayList<Double>();

                for(int i=0;i<colorarr.size();i++){
                    color.add(Color.parseColor(colorarr.get(i)));
                }
                for(int i=0;i<dataarr.size();i++){
                    data1.add(Double.parseDouble(dataarr.get(i)));
                }
                // The cast truncates, so a layout height of 200 gives radius 100, and 201 also
                // gives 100.
                int Radius=(int)(getLayoutHeight()/2);
                getHostView().setData(color,data1,Radius);
            }
        }
    }

    /**
     * Gson target whose field names must match the JSON keys, for example
     * {"colorarr":["#FF0000"],"dataarr":["30"]}; both arrays hold strings. If a key is missing,
     * its list stays null and the size() call in the setter throws.
     */
    class RingChartBean{
        List<String> colorarr;
        List<String> dataarr;
    }
}

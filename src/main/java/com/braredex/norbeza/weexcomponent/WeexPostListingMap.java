/*
 * Hosts a PostListingMapView in a Weex page and loads a native map from two position properties
 * set on the JS side. Each setter stores its value. Once both mPosx and mPosy are non-empty by
 * StringUtils.isKong, the setter builds a position string and calls initMap on the host view, so
 * whichever value arrives second starts the load. updateAttributes, callable from JS, parses a
 * JSON payload and sends its coordinates to clickLocation, but only after a setter has filled
 * mapView.
 */
package com.braredex.norbeza.weexcomponent;

import android.content.Context;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import org.apache.weex.WXSDKInstance;
import org.apache.weex.annotation.JSMethod;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXComponentProp;
import org.apache.weex.ui.component.WXVContainer;
import com.braredex.norbeza.model.bean.PostListingLatLngBean;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.PostListingMapView;

public class WeexPostListingMap extends WXComponent<PostListingMapView> {

    public String mPosx;
    public String mPosy;
    /**
     * Stays null until the first initMap call, so updateAttributes does nothing before both
     * positions are set.
     */
    private PostListingMapView mapView;

    public WeexPostListingMap(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    protected PostListingMapView initComponentHostView(@NonNull Context context) {
        return new PostListingMapView(context);
    }

    @WXComponentProp(name = "posx")
    public void setPosx(String posx) {
        LogUtils.v("posx=" + posx);
        mPosx = posx;
        // Once both values are present, every later change to either one calls initMap again with
        // the new pair.
        if (!StringUtils.isKong(mPosx) && !StringUtils.isKong(mPosy)) {
            //此时需要出发原生地图的加载
            mapView = getHostView();
            // For posx "31.2" and posy "121.4" this gives {lat: 31.2, lng: 121.4}; the values are
            // pasted in exactly as received.
            String jsonPosition = "{lat: " + mPosx + ", lng: " + mPosy + "}";
            mapView.initMap(jsonPosition, this);
        }
    }

    @WXComponentProp(name = "posy")
    public void setPosy(String posy) {
        LogUtils.v("posy=" + posy);
        mPosy = posy;
        if (!StringUtils.isKong(mPosx) && !StringUtils.isKong(mPosy)) {
            //此时需要出发原生地图的加载
            mapView = getHostView();
            String jsonPosition = "{lat: " + mPosx + ", lng: " + mPosy + "}";
            mapView.initMap(jsonPosition, this);
        }
    }

    @JSMethod
    public void updateAttributes(String string) {
        if (!StringUtils.isKong(string)) {
            Gson gson = new Gson();
            PostListingLatLngBean latLngBean = gson.fromJson(string, PostListingLatLngBean.class);
            if (latLngBean != null && mapView != null) {
                // A bean with posx 31.2 and posy 121.4 becomes "31.2,121.4".
                String mapPositionJavascirpt = latLngBean.posx + "," + latLngBean.posy;
                mapView.clickLocation(mapPositionJavascirpt);
            }
        }
    }
}

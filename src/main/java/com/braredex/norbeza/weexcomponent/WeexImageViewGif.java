/*
 * Weex component that shows an animated image in a MyImageViewGif host view, created new for each
 * component instance. The src attribute reaches the view only when it is non-empty, so a null or
 * empty value leaves the current image unchanged.
 */
package com.braredex.norbeza.weexcomponent;

import android.content.Context;

import androidx.annotation.NonNull;

import com.braredex.norbeza.utils.StringUtils2;
import com.braredex.norbeza.views.MyImageViewGif;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXComponentProp;
import org.apache.weex.ui.component.WXVContainer;

public class WeexImageViewGif extends WXComponent<MyImageViewGif> {
    public WeexImageViewGif(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @WXComponentProp(name = "src")
    public void setSrc(String src) {
        if (!StringUtils2.isNullOrEmpty(src)) {
            getHostView().setGif(src);


        }
    }

    @Override
    protected MyImageViewGif initComponentHostView(@NonNull Context context) {
        return new MyImageViewGif(context);
    }
}

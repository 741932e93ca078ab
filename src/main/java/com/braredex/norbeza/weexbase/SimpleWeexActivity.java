/*
 * Makes the activity's own content view the Weex container, so subclasses can render without
 * supplying a layout; the two render-listener overrides only delegate to super.
 */
package com.braredex.norbeza.weexbase;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import org.apache.weex.WXSDKInstance;

public abstract class SimpleWeexActivity extends AbstractWeexActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate so container is ready before any render call, which would
        // otherwise throw.
        ViewGroup contentContainerView = findViewById(android.R.id.content);
        setContainer(contentContainerView);
    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        super.onException(instance, errCode, msg);
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        super.onRenderSuccess(instance, width, height);
    }

}

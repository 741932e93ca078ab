/*
 * Weex page for AppConfig2.WEEX_LIVE_URL, shown in the fragment_weex_live layout. Apart from the
 * URL and the layout, it adds no behavior of its own, and it ignores every event from the bus, so
 * no event triggers a refresh.
 */
package com.braredex.norbeza.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.R;

import app.event.BaseEvent;
import app.event.EventSubscriber;

import org.apache.weex.IWXRenderListener;
import org.apache.weex.WXSDKInstance;

public class WeexLiveFragment2 extends WeexFragment implements IWXRenderListener, EventSubscriber {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weex_live;
    }

    @Override
    public String getJsUrl() {
        return AppConfig2.WEEX_LIVE_URL;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
        super.onRefreshSuccess(instance, width, height);
    }

    /**
     * The handler is empty, so neither PageRefreshEvent nor any other event reloads this page.
     */
    @Override
    public void onEventMainThread(BaseEvent event) {
    }


}

/*
 * Weex fragment that renders weexLiveJsUrl in the fragment_weex_live layout. Its view creation and
 * refresh callback only delegate to WeexFragment, which handles rendering and lifecycle. Bus
 * events reach onEventMainThread but change nothing, so the page never re-renders on refresh or
 * reload events.
 */
package com.braredex.norbeza.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.event.BaseEvent;
import app.event.EventSubscriber;

import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;

import org.apache.weex.IWXRenderListener;
import org.apache.weex.WXSDKInstance;

public class WeexLiveFragment extends WeexFragment implements IWXRenderListener, EventSubscriber {
    @Override
    public String getJsUrl() {
        return MyConstants.weexLiveJsUrl;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        return v;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weex_live;
    }

    /**
     * Empty on purpose for this page: no event type triggers reFreshPage here.
     */
    @Override
    public void onEventMainThread(BaseEvent event) {

    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
        super.onRefreshSuccess(instance, width, height);
    }
}

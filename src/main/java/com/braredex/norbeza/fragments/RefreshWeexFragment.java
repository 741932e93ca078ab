/*
 * Weex fragment that renders refreshWeexJsUrl in the fragment_weex layout. It re-renders through
 * reFreshPage on a RefreshEvent or ReloadEvent. Its onCreate only delegates, so all setup comes
 * from WeexFragment.
 */
package com.braredex.norbeza.fragments;

import android.os.Bundle;

import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;

import app.event.BaseEvent;
import app.event.EventSubscriber;
import app.event.RefreshEvent;
import app.event.ReloadEvent;

import org.apache.weex.IWXRenderListener;

public class RefreshWeexFragment extends WeexFragment implements IWXRenderListener, EventSubscriber {
    @Override
    public String getJsUrl() {
        return MyConstants.refreshWeexJsUrl;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weex;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        // No state differs between a refresh and a reload here, and other events are ignored.
        if (event instanceof RefreshEvent) {
            reFreshPage();
        } else if (event instanceof ReloadEvent) {
            reFreshPage();
        }
    }
}

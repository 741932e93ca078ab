/*
 * Weex fragment that renders refreshLiveJsUrl in the fragment_weex layout. It re-renders through
 * reFreshPage when a RefreshEvent or ReloadEvent arrives on the main thread.
 */
package com.braredex.norbeza.fragments;

import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;

import app.event.BaseEvent;
import app.event.EventSubscriber;
import app.event.RefreshEvent;
import app.event.ReloadEvent;

import org.apache.weex.IWXRenderListener;

public class RefreshLiveFragment extends WeexFragment implements IWXRenderListener, EventSubscriber {
    @Override
    public String getJsUrl() {
        return MyConstants.refreshLiveJsUrl;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weex;
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        // Both event types lead to the same full re-render. Any other event is ignored.
        if (event instanceof RefreshEvent) {
            reFreshPage();
        } else if (event instanceof ReloadEvent) {
            reFreshPage();
        }
    }
}

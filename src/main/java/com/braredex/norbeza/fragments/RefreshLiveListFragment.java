/*
 * Weex fragment that renders refreshLiveListJsUrl in the fragment_weex_live layout. It calls
 * reFreshPage when a RefreshEvent or ReloadEvent reaches it on the main thread.
 */
package com.braredex.norbeza.fragments;

import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;

import app.event.BaseEvent;
import app.event.EventSubscriber;
import app.event.RefreshEvent;
import app.event.ReloadEvent;

import org.apache.weex.IWXRenderListener;

public class RefreshLiveListFragment extends WeexFragment implements IWXRenderListener, EventSubscriber {
    @Override
    public String getJsUrl() {
        return MyConstants.refreshLiveListJsUrl;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weex_live;
    }


    @Override
    public void onEventMainThread(BaseEvent event) {
        // The two event types are handled the same way, and other events fall through with no
        // effect.
        if (event instanceof RefreshEvent) {
            reFreshPage();
        } else if (event instanceof ReloadEvent) {
            reFreshPage();
        }
    }
}

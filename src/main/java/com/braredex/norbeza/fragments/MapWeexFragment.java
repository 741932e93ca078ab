/*
 * Weex page for AppConfig2.WEEX_MAP_URL. It reloads through reFreshPage() on either a
 * PageRefreshEvent or a DataChangedEvent and ignores every other event.
 */
package com.braredex.norbeza.fragments;

import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.R;

import app.event.BaseEvent;
import events.DataChangedEvent;
import events.PageRefreshEvent;
import app.event.EventSubscriber;

import org.apache.weex.IWXRenderListener;

public class MapWeexFragment extends WeexFragment implements IWXRenderListener, EventSubscriber {

    @Override
    public String getJsUrl() {
        return AppConfig2.WEEX_MAP_URL;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weex;
    }
    @Override
    public void onEventMainThread(BaseEvent event){
        if (event instanceof PageRefreshEvent) {
            reFreshPage();
        } else if (event instanceof DataChangedEvent) {
            reFreshPage();
        }
    }
}

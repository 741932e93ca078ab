/*
 * Home page rendered through Weex that loads its bundle lazily: the first time the page becomes
 * visible, it loads AppConfig2.WEEX_HOME_URL. The hasRequested flag keeps later visibility changes
 * from loading again. A PageRefreshEvent or DataChangedEvent clears the flag and calls
 * reFreshPage(), so the next time the page becomes visible the home URL loads once more.
 */
package com.braredex.norbeza.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.R;

import java.util.HashMap;

import app.event.BaseEvent;
import events.DataChangedEvent;
import events.PageRefreshEvent;
import app.event.EventSubscriber;

import org.apache.weex.IWXRenderListener;
import org.apache.weex.WXSDKInstance;

/**
 * Describe:首页UI
 */
public class HomeWeexFragment extends WeexFragment implements IWXRenderListener, EventSubscriber {

    /**
     * Trace: first shown, the flag becomes true and the page loads. Hidden and shown again,
     * nothing loads. After a refresh event the flag is false, so the next show loads again.
     */
    public boolean hasRequested = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weex;
    }

    @Override
    public String getJsUrl() {
        // Left empty because the home URL is passed directly to reFreshPage in setUserVisibleHint.
        return "";
    }

    @Override
    public HashMap getChildHashMap() {
        // Options handed to the base class, with isHome set to true.
        HashMap renderMap = new HashMap();
        renderMap.put("isHome", true);
        return renderMap;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.v("进入首页");
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
        super.onRefreshSuccess(instance, width, height);
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        if (event instanceof PageRefreshEvent) {
            hasRequested = false;
            reFreshPage();
        } else if (event instanceof DataChangedEvent) {
            hasRequested = false;
            reFreshPage();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !hasRequested) {
            hasRequested = true;
            reFreshPage(AppConfig2.WEEX_HOME_URL);
        }
        LogUtils.v("MapHouseFragment:" + isVisibleToUser);
    }
}

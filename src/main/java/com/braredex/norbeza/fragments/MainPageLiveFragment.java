/*
 * Hosts the Weex bundle at mainPageLiveJsUrl in the fragment_weex_live layout, with rendering and
 * lifecycle left to WeexFragment. It ignores bus events. Callers push an update through
 * notifyRefreshUI, which fires an empty "refreshUI" global event to the page's JavaScript.
 */
package com.braredex.norbeza.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.event.BaseEvent;
import app.event.EventSubscriber;

import com.blankj.utilcode.util.LogUtils;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;

import java.util.HashMap;

import org.apache.weex.IWXRenderListener;
import org.apache.weex.WXSDKInstance;

public class MainPageLiveFragment extends WeexFragment implements IWXRenderListener, EventSubscriber {
    @Override
    public String getJsUrl() {
        return MyConstants.mainPageLiveJsUrl;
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
     * The body is empty, so refresh or reload events on the bus never re-render this page.
     */
    @Override
    public void onEventMainThread(BaseEvent event) {

    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
        super.onRefreshSuccess(instance, width, height);
    }

    /**
     * Does nothing until WeexFragment has created mWXSDKInstance. The map is empty because the
     * event is only a signal to the page.
     */
    public void notifyRefreshUI() {
        LogUtils.v("MainPageFragment ------- " + "更新");
        if (mWXSDKInstance != null) {
            HashMap<String, Object> params = new HashMap<>();
            mWXSDKInstance.fireGlobalEventCallback("refreshUI", params);
        }
    }
}

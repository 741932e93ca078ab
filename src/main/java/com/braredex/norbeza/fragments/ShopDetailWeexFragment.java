/*
 * Weex page for AppConfig2.WEEX_SHOP_DETAIL_URL that ignores bus events. It is refreshed only when
 * a caller invokes notifyRefreshUi, which sends a global "refreshUI" event into the running Weex
 * instance.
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
import app.event.EventSubscriber;

import org.apache.weex.IWXRenderListener;
import org.apache.weex.WXSDKInstance;

public class ShopDetailWeexFragment extends WeexFragment implements IWXRenderListener, EventSubscriber {


    @Override
    public int getLayoutId() {
        return R.layout.fragment_weex;
    }

    @Override
    public String getJsUrl() {
        return AppConfig2.WEEX_SHOP_DETAIL_URL;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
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

    /**
     * Events from the bus arrive here and are ignored; refreshing goes through notifyRefreshUi
     * instead.
     */
    @Override
    public void onEventMainThread(BaseEvent event) {

    }

    public void notifyRefreshUi() {
        LogUtils.v("ShopDetailFragment ------- 更新");
        // Nothing is sent until the base class has created its Weex instance. The event carries an
        // empty map, so the JS side receives only the event name.
        if (mWXSDKInstance != null) {
            HashMap<String, Object> eventInfo = new HashMap<>();
            mWXSDKInstance.fireGlobalEventCallback("refreshUI", eventInfo);
        }
    }
}

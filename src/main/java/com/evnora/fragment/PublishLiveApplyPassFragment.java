/*
 * Shows a Weex page inside a WeexFragment, supplying the script location from AppConfig2, its own
 * layout and extra data for the page. The base class handles inflation and rendering; this
 * subclass only answers its hooks and ignores bus events.
 */
package com.evnora.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.R;
import com.braredex.norbeza.fragments.WeexFragment;

import java.util.HashMap;

import app.event.BaseEvent;
import app.event.EventSubscriber;

import org.apache.weex.IWXRenderListener;
import org.apache.weex.WXSDKInstance;

public class PublishLiveApplyPassFragment extends WeexFragment implements IWXRenderListener, EventSubscriber {


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public String getJsUrl() {
        return AppConfig2.LIVE_APPLY_PASS_JS_URL;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weex_live;
    }

    /**
     * Passes fromUGC as true to the page, the same flag the certification button in
     * PublishLiveApplyFragment sends.
     */
    @Override
    public HashMap getChildHashMap() {
        HashMap hashMap = new HashMap();
        hashMap.put("fromUGC", true);
        return hashMap;
    }


    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
        super.onRefreshSuccess(instance, width, height);
    }


    @Override
    public void onEventMainThread(BaseEvent baseEvent) {

    }
}

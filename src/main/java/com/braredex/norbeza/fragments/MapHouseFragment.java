/*
 * Shows the Weex page at AppConfig2.mapHouseJsUrl. The first time the fragment becomes visible it
 * renders the page from scratch. Later visible calls only tell the existing Weex instance that its
 * view has appeared again. RefreshEvent and ReloadEvent both rebuild the page through the base
 * class.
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

import app.event.BaseEvent;
import app.event.EventSubscriber;
import app.event.RefreshEvent;
import app.event.ReloadEvent;

import org.apache.weex.IWXRenderListener;
import org.apache.weex.WXSDKInstance;

public class MapHouseFragment extends WeexFragment implements IWXRenderListener, EventSubscriber {

    public boolean hasLoaded = false;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_weex;
    }

    @Override
    public String getJsUrl() {
        return AppConfig2.mapHouseJsUrl;
    }








    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

       LogUtils.v("进入首页");


        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The superclass call above may already have started a lazy render. Even so, the first
            // visible hint calls reFreshPage(url), which destroys that instance, builds a new one
            // and clears root. hasLoaded then stays true, so later visible hints take the
            // onViewAppear branch.
            if (!hasLoaded) {
                hasLoaded = true;
                reFreshPage(AppConfig2.mapHouseJsUrl);
            }else {
                if (mWXSDKInstance == null){
                    mWXSDKInstance = new WXSDKInstance(getActivity());
                }
                mWXSDKInstance.onViewAppear();
            }
        }
        LogUtils.v("MapHouseFragment:" + isVisibleToUser );
    }

    @Override
    public void onEventMainThread(BaseEvent e) {
        // Both event types call the no-argument reFreshPage. That overload renders getJsUrl()
        // through loadAsset and does not merge getChildHashMap, unlike the first-visibility path.
        if (e instanceof RefreshEvent){
            reFreshPage();
        }else if (e instanceof ReloadEvent){
            reFreshPage();
        }
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
        super.onRefreshSuccess(instance, width, height);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}

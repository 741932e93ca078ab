/*
 * Loads the home Weex page and reacts to bus events delivered on the main thread. Refresh and
 * reload events clear the rendered flag and re-render the page. Map events carry parameters that
 * are passed to the page's JavaScript as a "fetchHomeParams" global event. If a MapEvent arrives
 * before the page has rendered, it stays as a sticky event on EventBus, and onRenderSuccess sets
 * mRendered and then consumes it. The floating live window logic comes from ShortVideoFragment.
 */
package com.braredex.norbeza.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.event.BaseEvent;
import app.event.EventSubscriber;
import app.event.MapEvent;
import app.event.RefreshEvent;
import app.event.ReloadEvent;

import com.blankj.utilcode.util.LogUtils;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;

import de.greenrobot.event.EventBus;

import java.util.Map;

import org.apache.weex.IWXRenderListener;
import org.apache.weex.WXSDKInstance;

public class HomeFragment extends ShortVideoFragment implements IWXRenderListener, EventSubscriber {

    /**
     * True only from a successful render until the next refresh or reload request; it decides
     * whether a MapEvent is delivered at once or left sticky.
     */
    private boolean mRendered;

    @Override
    public String getJsUrl() {
        return MyConstants.homeJsUrl;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.v("进入首页");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weex;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        if (event instanceof RefreshEvent) {
            // Cleared before reFreshPage so that a MapEvent arriving during the re-render stays
            // sticky and is not fired into a page that is still loading.
            mRendered = false;
            reFreshPage();
        } else if (event instanceof ReloadEvent) {
            mRendered = false;
            reFreshPage();
        } else if (event instanceof MapEvent) {
            // removeStickyEvent is called on the event before its data is passed on, in the same
            // order used after render.
            MapEvent mapEvent = (MapEvent) event;
            // Before render the sticky event is kept so onRenderSuccess can send it.
            if (!mRendered || mWXSDKInstance == null) return;
            // Removing the sticky copy first stops consumeStickyParams from sending the same data
            // again after a later render.
            EventBus.getDefault().removeStickyEvent(mapEvent);
            dispatchHomeParams(mapEvent);
        }
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
        super.onRefreshSuccess(instance, width, height);
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        super.onRenderSuccess(instance, width, height);
        // Set before consuming the sticky event so that MapEvents posted from now on go straight
        // to dispatchHomeParams.
        mRendered = true;
        consumeStickyParams();
    }

    private void consumeStickyParams() {
        // Returns the latest sticky MapEvent posted while the page was unrendered, or null when
        // none is pending.
        MapEvent mapEvent = EventBus.getDefault().getStickyEvent(MapEvent.class);
        if (mapEvent == null) return;
        EventBus.getDefault().removeStickyEvent(mapEvent);
        dispatchHomeParams(mapEvent);
    }

    private void dispatchHomeParams(MapEvent mapEvent) {
        Map<String, Object> data = mapEvent.data;
        // The sticky event has already been removed by this point, so a null or empty map, or a
        // missing instance, drops the data for good rather than keeping it for a retry.
        if (data == null || data.isEmpty() || mWXSDKInstance == null) return;
        mWXSDKInstance.fireGlobalEventCallback("fetchHomeParams", data);
    }
}

/*
 * Weex page for AppConfig2.WEEX_VIDEO_URL, built on ShortVideoFragment with its own video layout.
 * It relays upload starts to the Weex page: an UploadBeginEvent stores its bean on mApp.uploadBean
 * and fires the global "UGCBeginUpload" callback naming the page. A PageRefreshEvent reloads the
 * page through reFreshPage().
 */
package com.braredex.norbeza.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evnora.event.UploadBeginEvent;
import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.R;
import com.braredex.norbeza.utils.CommonUtils;

import java.util.HashMap;
import java.util.Map;

import app.event.BaseEvent;
import events.PageRefreshEvent;
import app.event.EventSubscriber;

import org.apache.weex.IWXRenderListener;
import org.apache.weex.WXSDKInstance;

public class VideoWeexFragment extends ShortVideoFragment implements IWXRenderListener, EventSubscriber {
    public boolean firstLoad = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weex_video;
    }

    @Override
    public String getJsUrl() {
        return AppConfig2.WEEX_VIDEO_URL;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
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
        if (event instanceof UploadBeginEvent) {
            UploadBeginEvent EventUpload = (UploadBeginEvent)event;
            // The bean is stored on mApp before the Weex callback fires, so it is already in place
            // when the page hears of the upload.
            mApp.uploadBean = EventUpload.bean;
            Map<String, Object> params = new HashMap<String, Object>();
            // A null or empty pageName falls back to "uvHome"; for example, pageName "detail"
            // sends {page: "detail"}.
            if(CommonUtils.isNullOrEmpty(EventUpload.pageName)) {
                params.put("page", "uvHome");
            }
            else {
                params.put("page", EventUpload.pageName);
            }
            mWXSDKInstance.fireGlobalEventCallback("UGCBeginUpload", params);
        } else if (event instanceof PageRefreshEvent) {
            reFreshPage();
        }
    }
}

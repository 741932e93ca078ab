/*
 * Exposes an upload media picker to Weex pages as a component whose host view is an
 * UploadMediaView. Page attributes for photo count, photo-only mode, video duration and the
 * disable flag are forwarded to the host view. For count and photo-only mode, when the view
 * already has an adapter, the value also goes to static fields on UploadMediaAdapter, so it
 * applies to the class as a whole. The host view gets a back reference to this component and
 * becomes the only entry in the application's uploadMediaViews list. Pages read the current
 * selection by calling checkUploadStatusCallback.
 */
package com.braredex.norbeza.weexcomponent;

import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.adapters.UploadMediaAdapter;
import com.braredex.norbeza.views.UploadMediaView;

import java.util.Map;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.annotation.JSMethod;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXComponentProp;
import org.apache.weex.ui.component.WXVContainer;

public class WeexCircleUploadView extends WXComponent<UploadMediaView> {
    /**
     * Assigned only in initComponentHostView by casting the host context, so it stays null until
     * the host view is created.
     */
    public BaseActivity activity;

    /**
     * Hands the host view's upload data back to the page through the callback. If the callback or
     * the host view is missing it returns without invoking anything, so the page gets no reply at
     * all. getUploadData is called twice, once for the JSON log and once for the result.
     */
    @JSMethod
    public void checkUploadStatusCallback(JSCallback callback) {
        if (callback == null || getHostView() == null) {
            return;
        }
        LogUtils.v("上传的数据：" + new Gson().toJson(getHostView().getUploadData()));
        callback.invoke(getHostView().getUploadData());
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
    }



    @Override
    public void onActivityResume() {
        super.onActivityResume();
        LogUtils.v("onActivityResume");
    }

    public WeexCircleUploadView(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    public WeexCircleUploadView(WXSDKInstance instance, WXVContainer parent, boolean lazy, BasicComponentData basicComponentData) {
        super(instance, parent, lazy, basicComponentData);
    }

    @Override
    protected UploadMediaView initComponentHostView(@NonNull Context context) {
        // The cast throws ClassCastException unless the component is rendered inside a
        // BaseActivity.
        activity = (BaseActivity) context;

        UploadMediaView uploadMediaView = new UploadMediaView(context);
        uploadMediaView.setComponent(this);
        uploadMediaView.setWeexCircleUploadView(WeexCircleUploadView.this);
        uploadMediaView.setData();
        // Clearing before adding keeps at most this one view in the shared list, so the most
        // recently created upload component replaces any earlier one.
        ZZApplication.getInstance().uploadMediaViews.clear();
        ZZApplication.getInstance().uploadMediaViews.add(uploadMediaView);

        return uploadMediaView;
    }

    /**
     * With an adapter present, the count goes both to the static UploadMediaAdapter.maxCount and
     * to the view. Without one, only the view stores it: photoCount 9 arriving before the adapter
     * exists just calls setMaxNum(9).
     */
    @WXComponentProp(name = "photoCount")
    public void setPhotoCount(int count) {
        if (getHostView() != null) {
            LogUtils.v("上传最大个数：" + count);
            if (getHostView().getUploadMediaAdapter() != null) {
                // maxCount is a static field of UploadMediaAdapter
                getHostView().getUploadMediaAdapter();
                UploadMediaAdapter.maxCount = count;
                getHostView().setMaxNum(count);
            } else {
                getHostView().setMaxNum(count);
            }
        }
    }

    @WXComponentProp(name = "disableUpload")
    public void setPhotoCount(boolean isDisable) {
        if (getHostView() != null) {
            LogUtils.v("上传前是否显示授权弹框：" + isDisable);
            getHostView().setDisableUpload(isDisable);
        }
    }

    @WXComponentProp(name = "onlyPhoto")
    public void setOnlyPhoto(boolean onlyPhoto) {
        if (getHostView() != null) {
            LogUtils.v("是否只包含图片：" + onlyPhoto);
            if (getHostView().getUploadMediaAdapter() != null) {
                // onlyPhoto is a static field of UploadMediaAdapter
                getHostView().getUploadMediaAdapter();
                UploadMediaAdapter.onlyPhoto = onlyPhoto;
                getHostView().setOnlyPhoto(onlyPhoto);
            } else {
                getHostView().setOnlyPhoto(onlyPhoto);
            }
        }
    }

    /**
     * The duration goes to the adapter when one exists and to the view otherwise, never to both.
     */
    @WXComponentProp(name = "videoMaxDuration")
    public void setVideoMaxDuration(long videoMaxDuration) {
        if (getHostView() != null) {
            LogUtils.v("最大时长：" + videoMaxDuration);
            if (getHostView().getUploadMediaAdapter() != null) {
                getHostView().getUploadMediaAdapter().setMaxDuration(videoMaxDuration);
            } else {
                getHostView().setMaxDuration(videoMaxDuration);
            }
        }
    }

    @Override
    public void updateAttrs(Map<String, Object> attrs) {
        super.updateAttrs(attrs);
        LogUtils.v("更新组件：" + attrs.toString());
    }
}

/*
 * A Weex component that wraps an UploadImageVideo picker view and shares it through the
 * application-wide uploadImageVideos collection. Setting tagIndex tags the view and adds it to
 * that collection. When the activity is destroyed, the view's data is cleared and the whole
 * collection is emptied, not just this entry. The JS method checkUploadStatusCallback sends the
 * view's current upload data to the page.
 */
package com.braredex.norbeza.weexcomponent;

import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.views.UploadImageVideo;

import java.util.Map;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.annotation.JSMethod;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXComponentProp;
import org.apache.weex.ui.component.WXVContainer;

public class WeexUploadMediaView extends WXComponent<UploadImageVideo> {


    public BaseActivity activity;

    public WeexUploadMediaView(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    public WeexUploadMediaView(WXSDKInstance instance, WXVContainer parent, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, isLazy, basicComponentData);
    }

    @JSMethod
    public void checkUploadStatusCallback(final JSCallback callback) {
        // With a null callback or no host view, no answer is sent. Otherwise getUploadData is
        // called twice, once for the log and once for the callback.
        if (callback != null && getHostView() != null) {
            Gson gson = new Gson();
            LogUtils.v("上传的数据：" + gson.toJson(getHostView().getUploadData()));
            callback.invoke(getHostView().getUploadData());
        }
    }

    @Override
    public void onActivityDestroy() {
        if (getHostView() != null) {
            getHostView().clearData();
        }
        // The shared collection is emptied completely, dropping entries added by any component,
        // before the base class handles the destroy.
        ZZApplication.getInstance().uploadImageVideos.clear();

        LogUtils.v("onActivityDestroy");
        super.onActivityDestroy();
    }

    @Override
    public void onActivityResume() {
        super.onActivityResume();
        LogUtils.v("onActivityResume");

    }

    @WXComponentProp(name = "tagIndex")
    public void setTagIndex(int tagIndex) {
        LogUtils.v("tagIndex：" + tagIndex);
        if (getHostView() != null) {
            getHostView().setTag(tagIndex);
            getHostView().setTagIndex(tagIndex);
            // The view is added on every tagIndex update, not only the first.
            ZZApplication.getInstance().uploadImageVideos.add(getHostView());

        }
    }

    @WXComponentProp(name = "pickerInfo")
    public void setPickerInfo(String json) {
        LogUtils.v("json：" + json);
        if (getHostView() != null) {

            // The picker JSON string goes to the view unparsed.
            getHostView().setJson(json);
        }
    }

    @Override
    public void updateAttrs(Map<String, Object> attrs) {
        super.updateAttrs(attrs);
    }

    @NonNull
    @Override
    protected UploadImageVideo initComponentHostView(@NonNull Context context) {
        // This cast throws ClassCastException unless the Weex context is a BaseActivity.
        activity = (BaseActivity) context;
        UploadImageVideo uploadImageVideo = new UploadImageVideo(context);
        uploadImageVideo.setComponent(this);
        uploadImageVideo.setWeexUploadMediaView(this);
        // setData runs only after both back-references to this component are set on the view.
        uploadImageVideo.setData();
        return uploadImageVideo;
    }
}

/*
 * A Weex component that creates an UploadProgressView and seeds it from the upload bean held on
 * the application instance. The bean is read once, when the host view is created, and this class
 * pushes no later changes to it. The lifecycle overrides only call through to the base class.
 */
package com.braredex.norbeza.weexcomponent;

import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.evnora.view.UploadProgressView;
import com.braredex.norbeza.ZZApplication;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXVContainer;

public class WeexUploadView extends WXComponent<UploadProgressView> {

    public Context mContext;
    public UploadProgressView progressView;
    public String pageName;

    public WeexUploadView(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }


    @NonNull
    @Override
    protected UploadProgressView initComponentHostView(@NonNull Context context) {
        mContext = context;
        progressView = new UploadProgressView(context);
        // With no bean, the view is returned without data and without its component link, because
        // setComponent is called only inside this branch.
        if (ZZApplication.getInstance().uploadBean != null) {
            Gson gson = new Gson();
            LogUtils.v("uploadBean" + gson.toJson(ZZApplication.getInstance().uploadBean));
            progressView.setComponent(this);
            // Source data is set after the component link, from the same application-wide bean
            // that was just logged.
            progressView.setSourceData(ZZApplication.getInstance().uploadBean);

        } else {
            LogUtils.v("uploadBean为空");
        }

        return progressView;
    }

    @Override
    public void onActivityStart() {
        super.onActivityStart();
    }

    @Override
    public void onActivityStop() {
        super.onActivityStop();
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
    }
}

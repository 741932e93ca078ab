/*
 * A Weex component that passes the richContent attribute to a WebViewRichText host view; the view
 * gets this component through setComponent when it is created.
 */
package com.braredex.norbeza.weexcomponent;

import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.views.WebViewRichText;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXComponentProp;
import org.apache.weex.ui.component.WXVContainer;

public class WeexWebViewRichText extends WXComponent<WebViewRichText> {

    public WeexWebViewRichText(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @WXComponentProp(name = "richContent")
    public void setRichContent(String richContent) {
        LogUtils.v("content1:" + richContent);
        // Null or empty content is ignored, so clearing the attribute leaves the previous content
        // on screen. Non-empty content goes straight to setContent, without the <p> word-wrap
        // rewrite used in WeexRichText.
        if (!CommonUtils.isNullOrEmpty(richContent)) {
            getHostView().setContent(richContent);
        }

    }

    @NonNull

    @Override
    protected WebViewRichText initComponentHostView(@NonNull Context context) {
        WebViewRichText webViewRichText = new WebViewRichText(context);
        webViewRichText.setComponent(this);
        return webViewRichText;
    }
}

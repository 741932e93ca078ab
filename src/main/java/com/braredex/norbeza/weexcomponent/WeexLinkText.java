/*
 * Weex component rendering rich text in a SpanRichTextView that keeps a reference back to this
 * component. The linkText attribute is a JSON array that Gson decodes into LinkTextBean items,
 * which the view receives as link targets; originalStyle is a single JSON object decoded into one
 * LinkTextBean.
 */
package com.braredex.norbeza.weexcomponent;

import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braredex.norbeza.model.bean.LinkTextBean;
import com.braredex.norbeza.utils.StringUtils2;
import com.braredex.norbeza.views.SpanRichTextView;

import java.util.List;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXComponentProp;
import org.apache.weex.ui.component.WXVContainer;

public class WeexLinkText extends WXComponent<SpanRichTextView> {
    public WeexLinkText(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @WXComponentProp(name = "linkText")
    public void setLinkText(String linkTextStr) {
        if (!StringUtils2.isNullOrEmpty(linkTextStr)) {
            List<LinkTextBean> list = new Gson().fromJson(linkTextStr, new TypeToken<List<LinkTextBean>>() {
            }.getType());
            getHostView().setTarget(list);
        }
    }

    @WXComponentProp(name = "originalStyle")
    public void setOriginalStyle(String linkTextStr) {
        if (!StringUtils2.isNullOrEmpty(linkTextStr)) {
            LinkTextBean linkTextBean = new Gson().fromJson(linkTextStr, LinkTextBean.class);
            getHostView().setLinkTextBean(linkTextBean);
        }else{
            LogUtils.v("originalStyle为空");
        }
    }

    @Override
    protected SpanRichTextView initComponentHostView(@NonNull Context context) {
        SpanRichTextView view = new SpanRichTextView(context);
        view.setComponent(this);

        return view;
    }
}

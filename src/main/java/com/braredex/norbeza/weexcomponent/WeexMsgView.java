/*
 * Weex component showing a message indicator in a MsgView. Each host view created is added to the
 * application's msgViews list without clearing it first, and this class never removes it.
 * Attributes set the view's style, its icon and whether the message state is shown. eventName
 * reports a statistics event using the context captured when the host view was created.
 */
package com.braredex.norbeza.weexcomponent;

import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.utils.StatisticsUtils;
import com.braredex.norbeza.utils.StringUtils2;
import com.braredex.norbeza.views.MsgView;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXComponentProp;
import org.apache.weex.ui.component.WXVContainer;

public class WeexMsgView extends WXComponent<MsgView> {
    public Context mContext;
    public String pageName;

    public WeexMsgView(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
        // Holds the instance's bundle URL, captured once at construction.
        pageName = instance.getBundleUrl();
    }

    @WXComponentProp(name = "messageStyle")
    public void setStyle(String styleStr) {
        LogUtils.v("style:" + styleStr);
        // Null, empty or the literal "{}" leave the view's current style untouched.
        if (StringUtils2.isNullOrEmpty(styleStr) || "{}".equals(styleStr)) {
            return;
        }
        getHostView().setStyle(styleStr);
    }


    @WXComponentProp(name = "eventName")
    public void setStatitcs(String eventName) {
        // mContext is set only in initComponentHostView, so an eventName applied before the host
        // view exists is dropped without a report.
        if (!StringUtils2.isNullOrEmpty(eventName) && mContext != null) {
            StatisticsUtils.onEvent(mContext, eventName);
        }
    }

    @WXComponentProp(name = "iconImage")
    public void setImageRes(String name) {
        LogUtils.v("iconImage:" + name);
        if (!StringUtils2.isNullOrEmpty(name)) {
            // Any non-empty name triggers setImageRes, which takes no argument.
            getHostView().setImageRes();
        }
    }

    @WXComponentProp(name = "showBlack")
    public void setState(String state) {
        if (!StringUtils2.isNullOrEmpty(state)) {
            MsgView msgView = getHostView();
            if (msgView == null) {

            } else {
                LogUtils.v("消息state:" + state);

                // Only the exact lowercase "true" turns the state on; "TRUE", "1" or any other
                // non-empty text turns it off. An empty value or a missing host view leaves it
                // unchanged.
                if ("true".equals(state)) {
                    msgView.setShowMsgState(true);
                } else {
                    msgView.setShowMsgState(false);
                }
            }
        }
    }

    @WXComponentProp(name = "messageTo")
    public void setMessageTo(String path) {

    }

    @Override
    protected MsgView initComponentHostView(@NonNull Context context) {
        mContext = context;

        MsgView msgView = new MsgView(context);
        LogUtils.v("创建了自定义消息");
        ZZApplication.getInstance().msgViews.add(msgView);
        return msgView;
    }
}

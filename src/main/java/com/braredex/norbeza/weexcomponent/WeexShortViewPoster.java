/*
 * A Weex component that hosts a ShortVideoPosterView. It fills the view from posterInfo JSON and
 * exposes a JS method that asks the view to build a share image from a QR code URL. The decoded
 * poster data is also kept in a public field, which getShortVideoPosterBean returns to other code.
 */
package com.braredex.norbeza.weexcomponent;

import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.evnora.data.ShortVideoPosterBean;
import com.evnora.view.ShortVideoPosterView;
import com.braredex.norbeza.utils.CommonUtils;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.annotation.JSMethod;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXComponentProp;
import org.apache.weex.ui.component.WXVContainer;

public class WeexShortViewPoster extends WXComponent<ShortVideoPosterView> {

    public Context mContext;
    public ShortVideoPosterView posterView;
    public ShortVideoPosterBean shortVideoPosterBean;

    public WeexShortViewPoster(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @JSMethod
    public void generateShareImageWithCodeUrl(String url, final JSCallback callback) {
        // A null or empty URL, or a call made before the host view exists, returns without
        // invoking the callback, so the JS side gets no reply.
        if (!CommonUtils.isNullOrEmpty(url)) {
            if (posterView != null) {
                // The callback goes to the view along with the URL, so any answer comes from
                // initQrcode.
                posterView.initQrcode(url, callback);
            }
        }
    }

    @WXComponentProp(name = "posterInfo")
    public void getInfor(String posterInfor) {
        LogUtils.v("海报数据：" + posterInfor);
        if (!CommonUtils.isNullOrEmpty(posterInfor)) {
            Gson gson = new Gson();
            // The bean is stored even while posterView is still null, so the last decoded data
            // stays available through the getter. Malformed JSON throws before the field is
            // assigned.
            shortVideoPosterBean = gson.fromJson(posterInfor, ShortVideoPosterBean.class);
            if (posterView != null) {
                posterView.setData(shortVideoPosterBean);
            }
        }
    }

    public ShortVideoPosterView getPosterView() {
        return posterView;
    }

    public ShortVideoPosterBean getShortVideoPosterBean() {
        return shortVideoPosterBean;
    }

    @NonNull
    @Override
    protected ShortVideoPosterView initComponentHostView(@NonNull Context context) {
        mContext = context;
        posterView = new ShortVideoPosterView(context);
        return posterView;
    }
}

/*
 * A Weex-rendered page that loads the order page when the user is logged in and the
 * register-or-login page otherwise. It reloads when an index update or check refresh event
 * arrives.
 */
package com.braredex.norbeza.fragments;

import com.taobao.weex.IWXRenderListener;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.CheckRefreshEvent;
import com.braredex.norbeza.events.EventBusIp;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.UpdataIndexEvent;

public class DisOrderFragment extends WeexFragment implements IWXRenderListener, EventBusIp {

    @Override
    public String getJsUrl() {
        // The login state is read on every call, not cached.
        return mApp.isLogin() ? MyConstants.ME_ORDER_JS_URL : MyConstants.REGISTEORLOGIN_JS_URL;
    }

    @Override
    public void onEventMainThread(IEvent event) {
        if (event instanceof UpdataIndexEvent) {
            reFreshPage();
        } else if (event instanceof CheckRefreshEvent) {
            reFreshPage();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weex;
    }
}

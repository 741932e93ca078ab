// Stand-in for the WeChat SDK's com.tencent.mm.opensdk.openapi.IWXAPI: the app's line to WeChat.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** The WeChat app's API level, 0 when it is not installed. */
    int getWXAppSupportAPI();

    boolean sendReq(BaseReq req);

    /** Hands a request or answer WeChat sent in an Intent to the handler; false if there is none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}

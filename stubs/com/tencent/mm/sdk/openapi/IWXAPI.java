// Stand-in for the old WeChat SDK (libammsdk) com.tencent.mm.sdk.openapi.IWXAPI: the app's line to
// the WeChat app. Only what the app's callers need.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);
}

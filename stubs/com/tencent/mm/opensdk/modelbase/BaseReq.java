// Stand-in for the WeChat SDK's com.tencent.mm.opensdk.modelbase.BaseReq: a request between the app
// and WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
    public String openId;

    public abstract int getType();

    /** A request can go out only when it carries what its kind needs. */
    public abstract boolean checkArgs();
}

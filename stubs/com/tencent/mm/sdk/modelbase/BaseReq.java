// Stand-in for the old WeChat SDK (libammsdk) com.tencent.mm.sdk.modelbase.BaseReq: the base of
// the requests an app hands to IWXAPI.sendReq. Only what the app's callers need.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
    public String openId;

    /** The kind of request, as the WeChat app would read it. */
    public abstract int getType();

    /** A request can go out only when it carries what its kind needs. */
    public abstract boolean checkArgs();
}

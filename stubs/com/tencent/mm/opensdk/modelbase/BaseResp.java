// Stand-in for the WeChat SDK's com.tencent.mm.opensdk.modelbase.BaseResp: WeChat's answer to a
// request (error code 0 for success).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;

    public abstract int getType();
}

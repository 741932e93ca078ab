// Stand-in for the WeWork SDK's com.tencent.wework.api.model.WWSimpleRespMessage: the WeWork app's
// answer to a message (error code, 0 for success, and message).
package com.tencent.wework.api.model;

public class WWSimpleRespMessage extends BaseMessage {
    public int errCode;
    public String errMsg;

    public WWSimpleRespMessage(int errCode, String errMsg) {
        this.errCode = errCode;
        this.errMsg = errMsg;
    }
}

// Stand-in for Aliyun ZIM face verification's com.alipay.face.api.ZIMResponse: the outcome of a
// verification (code, reason, sub-reason message).
package com.alipay.face.api;

public class ZIMResponse {
    public int code;
    public String reason;
    public String retMessageSub;
}

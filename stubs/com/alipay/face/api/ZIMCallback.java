// Stand-in for Aliyun ZIM face verification's com.alipay.face.api.ZIMCallback: receives the outcome
// of a verification.
package com.alipay.face.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}

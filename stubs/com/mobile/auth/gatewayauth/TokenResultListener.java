// Stand-in for Aliyun one-key phone login's com.mobile.auth.gatewayauth.TokenResultListener: the
// outcome of a token request, as the JSON of a TokenRet.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}

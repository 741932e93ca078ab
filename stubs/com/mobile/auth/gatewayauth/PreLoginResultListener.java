// Stand-in for Aliyun one-key phone login's com.mobile.auth.gatewayauth.PreLoginResultListener: the
// outcome of preparing the login page.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}

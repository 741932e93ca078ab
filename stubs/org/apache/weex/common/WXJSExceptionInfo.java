// Stand-in for Apache Weex's org.apache.weex.common.WXJSExceptionInfo: one page script error.
package org.apache.weex.common;

import java.util.Map;

public class WXJSExceptionInfo {
    private final String mInstanceId;
    private final String mBundleUrl;
    private final WXErrorCode mErrCode;
    private final String mFunction;
    private final String mException;
    private final Map<String, String> mExtParams;

    /**
     * The function and extra parameters are kept but, unlike Weex, have no getters here.
     */
    public WXJSExceptionInfo(String instanceId, String bundleUrl, WXErrorCode errCode, String function, String exception, Map<String, String> extParams) {
        this.mInstanceId = instanceId;
        this.mBundleUrl = bundleUrl;
        this.mErrCode = errCode;
        this.mFunction = function;
        this.mException = exception;
        this.mExtParams = extParams;
    }

    public String getInstanceId() {
        return mInstanceId;
    }

    public String getBundleUrl() {
        return mBundleUrl;
    }

    public WXErrorCode getErrCode() {
        return mErrCode;
    }

    public String getException() {
        return mException;
    }

}

// Stand-in for Apache Weex's org.apache.weex.common.WXErrorCode: the code carried by a page error.
package org.apache.weex.common;

public enum WXErrorCode {
    WX_ERR_JS_EXECUTE("-9700", "js execute error"),
    WX_RENDER_ERR("-9600", "render error");

    private final String errorCode;

    /**
     * The message is dropped here; Weex's codes also keep it and return it from getErrorMsg.
     */
    WXErrorCode(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

}

// Stand-in for the JsBridge library's com.github.lzyzsd.jsbridge.Message: one message between
// native code and the page (a call of a handler, or the response to an earlier call).
package com.github.lzyzsd.jsbridge;

/**
 * Has no conversion to or from JSON, which the library's Message uses to pass messages to the
 * page.
 */
public class Message {
    private String callbackId;
    private String responseId;
    private String responseData;
    private String data;
    private String handlerName;

    public String getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    @Override
    public String toString() {
        return "Message{handlerName=" + handlerName + ", data=" + data + ", callbackId=" + callbackId
                + ", responseId=" + responseId + ", responseData=" + responseData + "}";
    }
}

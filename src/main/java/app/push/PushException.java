/*
 * Carries a push failure with an integer code, free-text detail, a tag and an optional k_2
 * response. Every constructor starts the code at 0. Detail and tag stay null until their setters
 * are called, and only the k_2 constructor sets response.
 */
package app.push;

import com.meizu.cloud.pushsdk.c.c.k_2;

public class PushException extends Exception {
    private int errorCode;
    private String errorDetail;
    private String errorTag;
    private k_2 response;

    public PushException() {
        this.errorCode = 0;
    }

    public k_2 getResponse() {
        return this.response;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorDetail() {
        return this.errorDetail;
    }

    public PushException(k_2 response) {
        this.errorCode = 0;
        this.response = response;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
    }

    public PushException(Throwable cause) {
        super(cause);
        this.errorCode = 0;
    }

    public void setErrorTag(String errorTag) {
        this.errorTag = errorTag;
    }
}

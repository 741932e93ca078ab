// Stand-in for the Facebook SDK's com.facebook.FacebookRequestError: what went wrong with a Graph
// request.
package com.facebook;

public final class FacebookRequestError {
    private final String errorMessage;

    public FacebookRequestError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}

// Stand-in for the Facebook SDK's com.facebook.AccessToken: a signed-in user's token.
package com.facebook;

public final class AccessToken {
    private final String token;
    private final String userId;

    /**
     * Only a token and a user id are kept here; the SDK's constructor also takes the app id,
     * permissions and expiry dates.
     */
    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}

// Stand-in for the Facebook SDK's com.facebook.GraphResponse: the answer to a Graph request (its
// error, or the HTTP connection it came over).
package com.facebook;

import java.net.HttpURLConnection;

public final class GraphResponse {
    private final HttpURLConnection connection;
    private final FacebookRequestError error;

    GraphResponse(HttpURLConnection connection, FacebookRequestError error) {
        this.connection = connection;
        this.error = error;
    }

    public FacebookRequestError getError() {
        return error;
    }

    public HttpURLConnection getConnection() {
        return connection;
    }
}

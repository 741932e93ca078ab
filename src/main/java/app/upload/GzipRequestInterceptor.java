/*
 * OkHttp interceptor that gzips outgoing request bodies by swapping in a GzipRequestBody and
 * setting the matching Content-Encoding header, keeping the original method.
 */
package app.upload;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Gzips request bodies that are not encoded yet.
 */
public final class GzipRequestInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // Requests with no body, or with any Content-Encoding already set, pass through untouched
        // so nothing is compressed twice.
        if (originalRequest.body() == null || originalRequest.header("Content-Encoding") != null) {
            return chain.proceed(originalRequest);
        }
        Request compressedRequest = originalRequest.newBuilder()
                .header("Content-Encoding", "gzip")
                .method(originalRequest.method(), new GzipRequestBody(originalRequest.body()))
                .build();
        return chain.proceed(compressedRequest);
    }

}

/*
 * Uploads a list of byte-array reports as a single octet-stream POST through an OkHttp client
 * whose interceptor gzips the body. Building the payload, the body and the request, and executing
 * the call, each have their own try block. A failure there returns UploadResult.failure with a
 * stage code of -2, -3, -4 or -1 respectively. A completed call maps its status into an
 * UploadResult.
 */
package app.upload;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import config.UploadConfig;

public final class OkHttpUploader<T> implements UploadStrategy<T> {

    public static final MediaType OCTET_STREAM_TYPE = MediaType.parse("application/octet-stream; charset=utf-8");

    public final OkHttpClient client;

    public final UploadConfig config;

    public final String url = "https://upload.example/";

    public OkHttpUploader(UploadConfig config) {
        this.config = config;
        // Timeouts are 5 s connect, 10 s read and 5 s write. The interceptor adds Content-Encoding
        // gzip because the posted body is never pre-encoded.
        client = new OkHttpClient.Builder()
                .connectTimeout(5000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .writeTimeout(5000L, TimeUnit.MILLISECONDS)
                .addInterceptor(new GzipRequestInterceptor())
                .build();
    }

    @Override
    public final UploadResult upload(ArrayList reportList) {
        byte[] payload;
        try {
            config.getClass();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            for (Object report : reportList) {
                // Reports are joined in list order; a non-byte[] element or a null config fails
                // this stage with -2.
                baos.write((byte[]) report);
            }
            payload = baos.toByteArray();
        } catch (Throwable e) {
            e.printStackTrace();
            return UploadResult.failure(-2, e);
        }

        RequestBody requestBody;
        try {
            requestBody = RequestBody.create(OCTET_STREAM_TYPE, payload);
        } catch (Throwable e) {
            e.printStackTrace();
            return UploadResult.failure(-3, e);
        }

        Request request;
        try {
            // The base url ends in a slash, so appending api/spider gives a single-slash path.
            request = (new Request.Builder()).url(url + "api/spider").post(requestBody).build();
        } catch (Throwable e) {
            e.printStackTrace();
            return UploadResult.failure(-4, e);
        }

        UploadResult result;
        Response response = null;
        try {
            response = client.newCall(request).execute();
            response.close();
            int code = response.code();
            String errorMessage = response.message();
            result = new UploadResult();
            // Only 2xx statuses succeed; any other status still returns a result carrying the code
            // and message.
            if (code >= 200 && code < 300) {
                result.success = true;
            } else {
                result.success = false;
            }
            result.code = code;
            result.errorMessage = errorMessage;
        } catch (Throwable e) {
            e.printStackTrace();
            return UploadResult.failure(-1, e);
        } finally {
            if (response != null) {
                try {
                    response.close();
                } catch (Exception ignore) {
                }
            }
        }
        return result;
    }

}

/*
 * Uploads a list of byte-array reports in one POST over HttpURLConnection, gzipping the stream
 * because gzipEnabled is always true. The reports are joined in list order into one buffer and
 * written at once. The response status becomes an UploadResult, and any throwable becomes
 * UploadResult.failure carrying the stage code current when it was thrown.
 */
package app.upload;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.zip.GZIPOutputStream;

import config.UploadConfig;

/**
 * Gzip上传
 */
public final class HttpUrlConnectionUploader<T> implements UploadStrategy<T> {

    public final UploadConfig config;

    public final boolean gzipEnabled;

    public HttpUrlConnectionUploader(UploadConfig config) {
        this.config = config;
        // Set only here, so both gzip branches in upload always run.
        this.gzipEnabled = true;
    }

    @Override
    public final UploadResult upload(ArrayList reportList) {
        // Failure code reports the stage reached: -4 connect, -2 write, -1 response
        int errorCode = -4;
        try {
            URL reportUrl = new URL("https://upload.example/api/spider");
            HttpURLConnection connection = (HttpURLConnection) reportUrl.openConnection();
            connection.setRequestMethod("POST");
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(5000);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.addRequestProperty("Content-Type", "application/octet-stream; charset=utf-8");
            if (gzipEnabled) {
                connection.setRequestProperty("Content-Encoding", "gzip");
            }
            connection.connect();
            errorCode = -2;
            OutputStream outputStream = connection.getOutputStream();
            if (gzipEnabled) {
                outputStream = new GZIPOutputStream(outputStream);
            }
            // Throws if config is null; the catch reports that with code -2.
            config.getClass();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            for (Object report : reportList) {
                // Each element must be a byte[]; anything else throws ClassCastException, reported
                // as -2. An empty list still sends a gzip stream whose content is empty.
                baos.write((byte[]) report);
            }
            outputStream.write(baos.toByteArray());
            outputStream.flush();
            outputStream.close();
            errorCode = -1;

            int code = connection.getResponseCode();
            String errorMessage = connection.getResponseMessage();

            connection.disconnect();

            UploadResult result = new UploadResult();
            // Any 2xx status counts as success, for example 204. A 404 gives success false, with
            // code 404 and the server's reason phrase.
            if (code >= 200 && code < 300) {
                result.success = true;
            } else {
                result.success = false;
            }
            result.code = code;
            result.errorMessage = errorMessage;
            return result;
        } catch (Throwable e) {
            return UploadResult.failure(errorCode, e);
        }
    }

}

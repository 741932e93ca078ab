/*
 * Request body that streams its delegate through gzip as it is written, while reporting the
 * delegate's content type.
 */
package app.upload;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

/**
 * Wraps a request body and gzips it while writing.
 */
public final class GzipRequestBody extends RequestBody {
    public final RequestBody delegate;

    public GzipRequestBody(RequestBody body) {
        delegate = body;
    }

    @Override
    public final MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public final long contentLength() {
        // The compressed size is unknown until the body is written, so -1 reports the length as
        // unknown.
        return -1;
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        BufferedSink buffer = Okio.buffer(new GzipSink(sink));
        delegate.writeTo(buffer);
        buffer.close();
    }

}

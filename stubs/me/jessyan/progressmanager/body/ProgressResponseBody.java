// Part of the stand-in for me.jessyan:progressmanager: a response body that counts the bytes read and
// reports them to the listeners registered for the request's url, on the main thread.
package me.jessyan.progressmanager.body;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.util.List;

import me.jessyan.progressmanager.ProgressListener;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

public final class ProgressResponseBody extends ResponseBody {
  /** Least time between two reports, except for the last one. */
  private static final long REFRESH_MS = 150;
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  private final ResponseBody delegate;
  private final List<ProgressListener> listeners;
  private final ProgressInfo info = new ProgressInfo(System.currentTimeMillis());
  private BufferedSource source;

  public ProgressResponseBody(ResponseBody delegate, List<ProgressListener> listeners) {
    this.delegate = delegate;
    this.listeners = listeners;
  }

  @Override public MediaType contentType() {
    return delegate.contentType();
  }

  @Override public long contentLength() {
    return delegate.contentLength();
  }

  @Override public BufferedSource source() {
    if (source == null) {
      source = Okio.buffer(new ForwardingSource(delegate.source()) {
        private long total;
        private long lastReport;

        @Override public long read(Buffer sink, long byteCount) throws IOException {
          long read;
          try {
            read = super.read(sink, byteCount);
          } catch (final IOException e) {
            final long id = info.getId();
            for (final ProgressListener listener : listeners) {
              MAIN.post(new Runnable() {
                @Override public void run() {
                  listener.onError(id, e);
                }
              });
            }
            throw e;
          }
          long length = contentLength();
          if (read != -1) {
            total += read;
          }
          long now = SystemClock.elapsedRealtime();
          boolean done = read == -1 || (length > 0 && total >= length);
          if (done || now - lastReport >= REFRESH_MS) {
            lastReport = now;
            info.update(total, done && length <= 0 ? total : length);
            final ProgressInfo snapshot = info.snapshot();
            for (final ProgressListener listener : listeners) {
              MAIN.post(new Runnable() {
                @Override public void run() {
                  listener.onProgress(snapshot);
                }
              });
            }
          }
          return read;
        }
      });
    }
    return source;
  }
}

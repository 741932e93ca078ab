// Stand-in for Fast Android Networking's com.androidnetworking.interceptors.HttpLoggingInterceptor: an OkHttp
// interceptor that writes requests and responses, to the chosen level of detail, to the given Logger.
// The logging itself is done by OkHttp's own logging interceptor (okhttp3.logging), fed to that Logger.
package com.androidnetworking.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class HttpLoggingInterceptor implements Interceptor {
  public enum Level {
    NONE, BASIC, HEADERS, BODY
  }

  public interface Logger {
    void log(String message);
  }

  private final okhttp3.logging.HttpLoggingInterceptor delegate;

  public HttpLoggingInterceptor(final Logger logger) {
    this.delegate = new okhttp3.logging.HttpLoggingInterceptor(new okhttp3.logging.HttpLoggingInterceptor.Logger() {
      @Override public void log(String message) {
        logger.log(message);
      }
    });
  }

  public HttpLoggingInterceptor setLevel(Level level) {
    delegate.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.valueOf(level.name()));
    return this;
  }

  @Override public Response intercept(Chain chain) throws IOException {
    return delegate.intercept(chain);
  }
}

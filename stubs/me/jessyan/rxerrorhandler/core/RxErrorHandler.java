// Stand-in for me.jessyan:rxerrorhandler's RxErrorHandler: holds the context and the app's
// ResponseErrorListener, and hands each error from an ErrorHandleSubscriber to that listener.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class RxErrorHandler {
  private final Context context;
  private final ResponseErrorListener responseErrorListener;

  private RxErrorHandler(Builder builder) {
    this.context = builder.context;
    this.responseErrorListener = builder.responseErrorListener;
  }

  public static Builder builder() {
    return new Builder();
  }

  /** Reports t to the listener, with the context given at build time. */
  public void handleError(Throwable t) {
    responseErrorListener.handleResponseError(context, t);
  }

  public static final class Builder {
    private Context context;
    private ResponseErrorListener responseErrorListener;

    private Builder() {
    }

    public Builder with(Context context) {
      this.context = context;
      return this;
    }

    public Builder responseErrorListener(ResponseErrorListener listener) {
      this.responseErrorListener = listener;
      return this;
    }

    public RxErrorHandler build() {
      if (context == null) {
        throw new IllegalStateException("Context is required");
      }
      if (responseErrorListener == null) {
        throw new IllegalStateException("ResponseErrorListener is required");
      }
      return new RxErrorHandler(this);
    }
  }
}

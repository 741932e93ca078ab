// Stand-in for me.jessyan:rxerrorhandler's ResponseErrorListener: the app's callback told of every error
// an ErrorHandleSubscriber receives.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
  void handleResponseError(Context context, Throwable t);
}

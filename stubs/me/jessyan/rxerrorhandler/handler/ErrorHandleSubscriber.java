// Stand-in for me.jessyan:rxerrorhandler's ErrorHandleSubscriber (RxJava 2 Observer): the app implements
// onNext; an error ending the stream is passed to the RxErrorHandler's listener.
package me.jessyan.rxerrorhandler.handler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public abstract class ErrorHandleSubscriber<T> implements Observer<T> {
  private final RxErrorHandler errorHandler;

  public ErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
    this.errorHandler = rxErrorHandler;
  }

  @Override public void onSubscribe(Disposable d) {
  }

  @Override public void onComplete() {
  }

  @Override public void onError(Throwable t) {
    errorHandler.handleError(t);
  }
}

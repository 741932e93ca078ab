/*
 * Turns channel outcomes into values for the Flutter bridge. A failed connection becomes a
 * FlutterError with code "channel-error", a thrown error becomes an error list, and a plain result
 * becomes a result list. Each public method forwards to one private builder, and no state is kept
 * between calls.
 */
package com.adyen.checkout.flutter.generated;

import android.util.Log;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ChannelErrors {

  public static final FlutterError createConnectionError(String channel) {
      return buildConnectionError(channel);
  }

  public static final List wrapError(Throwable throwable) {
      return buildErrorList(throwable);
  }

  public static final List wrapResult(Object result) {
      return buildResultList(result);
  }

  private static final FlutterError buildConnectionError(String channel) {
      String code = "channel-error";
      // The channel name is quoted inside the message, so channel x gives "Unable to establish
      // connection on channel: 'x'."
      String message = "Unable to establish connection on channel: '" + channel + "'.";
      String details = "";
      return new FlutterError(code, message, details);
  }

  // A FlutterError keeps its own code and details; any other throwable is described by class name, text and stack trace.
  private static final List<Object> buildErrorList(Throwable throwable) {
      return throwable instanceof FlutterError
          ? CollectionsKt.O(((FlutterError) throwable).getCode(), throwable.getMessage(), ((FlutterError) throwable).getDetails())
          : CollectionsKt.O(new String[] { throwable.getClass().getSimpleName(), throwable.toString(),
              "Cause: " + throwable.getCause() + ", Stacktrace: " + Log.getStackTraceString(throwable) });
  }

  private static final List<Object> buildResultList(Object result) {
      return CollectionsKt.k(result);
  }
}

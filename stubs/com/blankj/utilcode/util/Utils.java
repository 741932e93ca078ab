// Stand-in for the application lookup of com.blankj:utilcode (Utils.getApp): the helpers below need the
// running Application, which the app never hands over, so it is taken from the framework's ActivityThread.
package com.blankj.utilcode.util;

import android.app.Application;

final class Utils {
  private static Application app;

  private Utils() {
  }

  /** The running Application; throws when there is none yet. */
  static Application getApp() {
    // Asked each time: a new Application (a new process) gets its own stores.
    {
      try {
        Object current = Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication").invoke(null);
        app = (Application) current;
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("Application is not available", e);
      }
      if (app == null) {
        throw new IllegalStateException("Application is not created yet");
      }
    }
    return app;
  }
}

// Stand-in for com.blankj:utilcode's LogUtils (called members only): logs its arguments to logcat at the
// given level, tagged with the simple name of the calling class. Several arguments go on separate lines;
// a Throwable is written with its stack trace.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {
  private LogUtils() {
  }

  public static void v(Object... contents) {
    log(Log.VERBOSE, contents);
  }

  public static void w(Object... contents) {
    log(Log.WARN, contents);
  }

  public static void e(Object... contents) {
    log(Log.ERROR, contents);
  }

  private static void log(int priority, Object[] contents) {
    Log.println(priority, callerTag(), message(contents));
  }

  private static String message(Object[] contents) {
    if (contents == null) {
      return "null";
    }
    if (contents.length == 0) {
      return "";
    }
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < contents.length; i++) {
      if (i > 0) {
        sb.append('\n');
      }
      Object content = contents[i];
      if (content instanceof Throwable) {
        sb.append(Log.getStackTraceString((Throwable) content));
      } else {
        sb.append(content);
      }
    }
    return sb.toString();
  }

  /** Simple name of the first class on the stack outside this one. */
  private static String callerTag() {
    for (StackTraceElement element : new Throwable().getStackTrace()) {
      String cls = element.getClassName();
      if (!cls.equals(LogUtils.class.getName())) {
        String simple = cls.substring(cls.lastIndexOf('.') + 1);
        int inner = simple.indexOf('$');
        return inner > 0 ? simple.substring(0, inner) : simple;
      }
    }
    return "LogUtils";
  }
}

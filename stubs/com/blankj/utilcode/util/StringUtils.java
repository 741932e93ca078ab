// Stand-in for com.blankj:utilcode's StringUtils (called members only).
package com.blankj.utilcode.util;

public final class StringUtils {
  private StringUtils() {
  }

  /** True for null or "". */
  public static boolean isEmpty(CharSequence s) {
    return s == null || s.length() == 0;
  }

  /** The app's string resource. */
  public static String getString(int id) {
    return Utils.getApp().getString(id);
  }
}

// Stand-in for com.blankj:utilcode's BarUtils (called members only).
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class BarUtils {
  private BarUtils() {
  }

  /** Height of the system status bar in pixels, from the framework's dimension. */
  public static int getStatusBarHeight() {
    Resources resources = Resources.getSystem();
    int id = resources.getIdentifier("status_bar_height", "dimen", "android");
    return id == 0 ? 0 : resources.getDimensionPixelSize(id);
  }
}

// Stand-in for com.blankj:utilcode's ScreenUtils (called members only): screen sizes in pixels.
package com.blankj.utilcode.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public final class ScreenUtils {
  private ScreenUtils() {
  }

  /** Width of the whole screen. */
  public static int getScreenWidth() {
    Point point = new Point();
    windowManager().getDefaultDisplay().getRealSize(point);
    return point.x;
  }

  /** Width of the area the app may draw in. */
  public static int getAppScreenWidth() {
    Point point = new Point();
    windowManager().getDefaultDisplay().getSize(point);
    return point.x;
  }

  /** Height of the area the app may draw in. */
  public static int getAppScreenHeight() {
    Point point = new Point();
    windowManager().getDefaultDisplay().getSize(point);
    return point.y;
  }

  private static WindowManager windowManager() {
    return (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
  }
}

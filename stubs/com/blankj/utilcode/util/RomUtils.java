// Stand-in for com.blankj:utilcode's RomUtils (called members only): tells the device maker's ROM from Build.
package com.blankj.utilcode.util;

import android.os.Build;

public final class RomUtils {
  private RomUtils() {
  }

  public static boolean isHuawei() {
    return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "huawei".equalsIgnoreCase(Build.BRAND);
  }
}

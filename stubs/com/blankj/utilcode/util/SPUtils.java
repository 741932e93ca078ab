// Stand-in for com.blankj:utilcode's SPUtils (called members only): the app's default key/value store, a
// SharedPreferences file named "spUtils" in private mode. put writes asynchronously (apply).
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SPUtils {
  private static final String DEFAULT_NAME = "spUtils";
  private static volatile SPUtils instance;

  private final SharedPreferences sp;
  private final Context app = Utils.getApp();

  private SPUtils(SharedPreferences sp) {
    this.sp = sp;
  }

  /**
   * Takes no lock: the framework holds its own while it creates the application, whose onCreate comes here.
   * Two callers at once get the same framework store.
   */
  public static SPUtils getInstance() {
    SPUtils current = instance;
    if (current == null || current.app != Utils.getApp()) {
      instance = current = new SPUtils(Utils.getApp().getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE));
    }
    return current;
  }

  public void put(String key, String value) {
    sp.edit().putString(key, value).apply();
  }

  public void put(String key, int value) {
    sp.edit().putInt(key, value).apply();
  }

  public void put(String key, long value) {
    sp.edit().putLong(key, value).apply();
  }

  public void put(String key, float value) {
    sp.edit().putFloat(key, value).apply();
  }

  public void put(String key, boolean value) {
    sp.edit().putBoolean(key, value).apply();
  }

  /** The string under key, or "" when there is none. */
  public String getString(String key) {
    return getString(key, "");
  }

  public String getString(String key, String defaultValue) {
    return sp.getString(key, defaultValue);
  }

  public int getInt(String key, int defaultValue) {
    return sp.getInt(key, defaultValue);
  }

  public long getLong(String key, long defaultValue) {
    return sp.getLong(key, defaultValue);
  }

  public boolean getBoolean(String key, boolean defaultValue) {
    return sp.getBoolean(key, defaultValue);
  }
}

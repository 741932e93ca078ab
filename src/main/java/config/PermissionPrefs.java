/*
 * Stores two values in one private preferences file reached through the application singleton: a
 * timestamp under lastShowTime and a permission status integer. The status is stored under a key
 * equal to the file name itself, so the status getter and setter must keep using that same key.
 * Missing values read as 0 for the time and STATUS_NONE for the status.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

import com.braredex.norbeza.ZZApplication;

/** 忽略权限窗口使用的SP控制类 */
public class PermissionPrefs {
  public static final String PREFS_NAME = "PermissionSPUtils";
  public static final String KEY_LAST_SHOW_TIME = "lastShowTime";
  /**
   * The status codes that setPermissionStatus stores; getPermissionStatus returns STATUS_NONE (0)
   * until one has been written.
   */
  public static final int STATUS_NONE = 0;
  public static final int STATUS_DENIED = 1;
  public static final int STATUS_GRANTED = 2;

  public static long getLastShowTime() {
    SharedPreferences preferences =
        ZZApplication.getInstance()
            .getSharedPreferences(PermissionPrefs.PREFS_NAME, Context.MODE_PRIVATE);
    return preferences.getLong(KEY_LAST_SHOW_TIME, 0);
  }

  public static int getPermissionStatus() {
    SharedPreferences preferences =
        ZZApplication.getInstance()
            .getSharedPreferences(PermissionPrefs.PREFS_NAME, Context.MODE_PRIVATE);
    return preferences.getInt(PermissionPrefs.PREFS_NAME, STATUS_NONE);
  }

  public static void setPermissionStatus(int status) {
    SharedPreferences preferences =
        ZZApplication.getInstance()
            .getSharedPreferences(PermissionPrefs.PREFS_NAME, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt(PermissionPrefs.PREFS_NAME, status);
    editor.apply();
  }

  public static void setLastShowTime(long lastShowTime) {
    SharedPreferences preferences =
        ZZApplication.getInstance()
            .getSharedPreferences(PermissionPrefs.PREFS_NAME, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    // Written with apply, so getLastShowTime in the same process sees the new time at once.
    editor.putLong(KEY_LAST_SHOW_TIME, lastShowTime);
    editor.apply();
  }
}

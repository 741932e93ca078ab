/*
 * Singleton wrapper around a private SharedPreferences file named after the package, storing long
 * values. DownloadClient uses it to record the last byte position reached under each file URL.
 */
package com.braredex.norbeza.appupdate;

import android.content.Context;
import android.content.SharedPreferences;

import com.braredex.norbeza.ZZApplication;

public class DownloadPrefs {
    private DownloadPrefs() {

    }

    private static SharedPreferences prefs;
    private static DownloadPrefs instance;

    /**
     * 获得实例
     */
    public static DownloadPrefs getInstance() {
        // Both fields are checked, so the prefs handle is set up together with the instance; the
        // lock keeps two threads from doing this twice.
        if (prefs == null || instance == null) {
            synchronized (DownloadPrefs.class) {
                if (prefs == null || instance == null) {
                    instance = new DownloadPrefs();
                    prefs = ZZApplication.getInstance().getSharedPreferences(ZZApplication.getInstance().getPackageName() + ".downloadSp", Context.MODE_PRIVATE);
                }
            }
        }
        return instance;
    }

    /**
     * 清除预置Value
     */
    public boolean clearAll() {
        return prefs.edit().clear().commit();
    }

    /**
     * 获取Long值
     */
    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    /**
     * 设置Long值
     */
    public boolean putLong(String key, long value) {
        // commit writes synchronously and returns whether the write succeeded.
        return prefs.edit().putLong(key, value).commit();
    }

}

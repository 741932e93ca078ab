/*
 * Empties each cache directory but keeps the directories themselves, deleting every child through
 * FileUtils2.deleteRecursive.
 */
package com.braredex.norbeza.utils;

import android.content.Context;

import java.io.File;

/**
 * 清除应用的缓存目录（内部和外部的 cache 目录里的全部内容）。
 */
public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public void clearCache(Context context) {
        clearDir(context.getCacheDir());
        // getExternalCacheDir can return null when external storage is unavailable; clearDir then
        // does nothing.
        clearDir(context.getExternalCacheDir());
    }

    private static void clearDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        // listFiles returns null on an I/O error, and then nothing is deleted.
        if (children == null) {
            return;
        }
        for (File child : children) {
            FileUtils2.deleteRecursive(child);
        }
    }
}

/*
 * Runs the task at once when called on the main thread and otherwise posts it to one shared
 * main-looper handler, so a caller on another thread cannot assume it has run when the call
 * returns.
 */
package com.evnora.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 切到主线程执行：已在主线程时直接执行。
 */
public class ThreadUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}

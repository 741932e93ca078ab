/*
 * Singleton registry, synchronized on itself, that holds weak references to pages: a list of
 * logged-in pages with no duplicates, and a single bound page that each bind replaces.
 */
package com.braredex.norbeza.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 记住与登录状态有关的 weex 页面：已登录时打开的页面（addActivity），
 * 以及正在等待登录结果的页面（bindActivity，登录页关闭时 unbindActivity）。
 * 只保存弱引用，不会让页面无法回收。
 */
public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private final List<WeakReference<Activity>> loggedInPages = new ArrayList<>();
    private WeakReference<Activity> boundPage;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        // Each add also removes entries whose page was collected or is finishing, and it returns
        // early when the page is already listed, so no page appears twice.
        Iterator<WeakReference<Activity>> it = loggedInPages.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            if (a == null || a.isFinishing()) {
                it.remove();
            } else if (a == activity) {
                return;
            }
        }
        loggedInPages.add(new WeakReference<>(activity));
    }

    public synchronized void bindActivity(Activity activity) {
        boundPage = new WeakReference<>(activity);
    }

    public synchronized void unbindActivity() {
        boundPage = null;
    }
}

/*
 * Creates the shared RequestQueue lazily under a class lock and returns that same instance on
 * every later call. Before the queue is built, a cookie manager backed by PersistentCookieStore is
 * installed as the process-wide CookieHandler, unless one is already set, so cookies the server
 * sets are stored and sent back on later requests. add is a shortcut that goes through get, so the
 * first add also does this setup.
 */
package com.braredex.norbeza.https;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.braredex.norbeza.PersistentCookieStore;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

/**
 * 应用唯一的 Volley 请求队列。第一次使用时建立，并把持久化的 cookie 接到 HttpURLConnection 上，
 * 让登录会话在请求之间保留。
 */
public final class VolleyQueue {

    private static RequestQueue sQueue;

    private VolleyQueue() {
    }

    public static synchronized RequestQueue get(Context context) {
        if (sQueue == null) {
            // Only the application context is kept, because the queue outlives any activity that
            // calls this.
            Context app = context.getApplicationContext();
            if (CookieHandler.getDefault() == null) {
                CookieHandler.setDefault(new CookieManager(new PersistentCookieStore(app), CookiePolicy.ACCEPT_ALL));
            }
            sQueue = Volley.newRequestQueue(app);
        }
        return sQueue;
    }

    public static <T> void add(Context context, Request<T> request) {
        get(context).add(request);
    }
}

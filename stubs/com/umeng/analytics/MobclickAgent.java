// Stand-in for Umeng analytics' com.umeng.analytics.MobclickAgent. No analytics server is reachable
// from here: events, pages, sign-ins and errors are written to the log (tag "MobclickAgent") only.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.d(TAG, "event " + eventId + " label=" + label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        Log.d(TAG, "event " + eventId + " " + map);
    }

    public static void onPageStart(String page) {
        Log.d(TAG, "page start " + page);
    }

    public static void onPageEnd(String page) {
        Log.d(TAG, "page end " + page);
    }

    /**
     * Umeng's onResume/onPause time each Activity's session, but this stub only logs the context's
     * class name (or null), so no session length is counted.
     */
    public static void onResume(Context context) {
        Log.d(TAG, "resume " + (context == null ? null : context.getClass().getName()));
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + (context == null ? null : context.getClass().getName()));
    }

    public static void onProfileSignIn(String provider, String userId) {
        Log.d(TAG, "sign-in " + provider + " " + userId);
    }

    public static void reportError(Context context, Throwable e) {
        Log.d(TAG, "error", e);
    }
}

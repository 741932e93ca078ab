// Stand-in for Umeng share's com.umeng.socialize.utils.ContextUtil: the application context the
// share SDK was given (by UMShareAPI.get, ShareAction or a media object) and its package name.
package com.umeng.socialize.utils;

import android.content.Context;

public final class ContextUtil {
    private static Context context;

    private ContextUtil() {
    }

    public static void setContext(Context c) {
        if (c != null) {
            Context app = c.getApplicationContext();
            context = app != null ? app : c;
        }
    }

    public static Context getContext() {
        return context;
    }

    /** The app's package name, or "" while the SDK has not been given a context. */
    public static String getPackageName() {
        return context == null ? "" : context.getPackageName();
    }
}

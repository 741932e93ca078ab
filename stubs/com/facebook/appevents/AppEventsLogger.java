// Stand-in for the Facebook SDK's com.facebook.appevents.AppEventsLogger. Facebook can't be reached
// from here: app activation and deactivation are written to the log (tag "AppEventsLogger") only.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
    private static final String TAG = "AppEventsLogger";

    public static void activateApp(Context context) {
        Log.d(TAG, "activate " + (context == null ? null : context.getClass().getName()));
    }

    public static void deactivateApp(Context context) {
        Log.d(TAG, "deactivate " + (context == null ? null : context.getClass().getName()));
    }
}

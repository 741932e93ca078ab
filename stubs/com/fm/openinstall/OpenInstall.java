// Stand-in for the OpenInstall SDK's com.fm.openinstall.OpenInstall (install attribution). The app
// calls its early set-up, before the user's consent, under the obfuscated name q(Context); it only
// keeps the application context, since no attribution server is reachable from here.
package com.fm.openinstall;

import android.content.Context;

public final class OpenInstall {
    private static Context appContext;

    private OpenInstall() {
    }

    public static void q(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }
}

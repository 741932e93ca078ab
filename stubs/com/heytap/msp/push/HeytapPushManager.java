// Stand-in for Heytap (OPPO) push's com.heytap.msp.push.HeytapPushManager. Push is supported only
// where the Heytap push service app is installed (never the case here); a registration is accepted
// and kept, but no push server is reachable, so the callback is never answered.
package com.heytap.msp.push;

import android.content.Context;
import android.content.pm.PackageManager;

import com.heytap.msp.push.callback.ICallBackResultService;

public final class HeytapPushManager {
    private static final String[] SERVICE_PACKAGES = {"com.heytap.mcs", "com.coloros.mcs"};

    private static Context appContext;
    private static String appKey;
    private static ICallBackResultService callback;

    private HeytapPushManager() {
    }

    public static boolean isSupportPush(Context context) {
        PackageManager pm = context.getPackageManager();
        for (String p : SERVICE_PACKAGES) {
            try {
                pm.getPackageInfo(p, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not this one
            }
        }
        return false;
    }

    public static void init(Context context, boolean debug) {
        // The debug flag is ignored here; in the Heytap SDK it turns on the SDK's logging.
        appContext = context.getApplicationContext();
    }

    public static void register(Context context, String key, String secret,
            ICallBackResultService resultService) {
        appKey = key;
        callback = resultService;
    }

    /** Asks the user to allow notifications; without the push service there is nobody to ask. */
    public static void requestNotificationPermission() {
    }
}

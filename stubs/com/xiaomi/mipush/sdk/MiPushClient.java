// Stand-in for Xiaomi push's com.xiaomi.mipush.sdk.MiPushClient. The registration is accepted and
// kept, but no Xiaomi push server is reachable from here: no register result and no message ever
// reaches the app's PushMessageReceiver.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

public final class MiPushClient {
    private static String appId;
    private static String appKey;

    private MiPushClient() {
    }

    public static synchronized void registerPush(Context context, String id, String key) {
        appId = id;
        appKey = key;
        Log.d("MiPushClient", "registration accepted for app " + id + "; no push server here");
    }
}

// Stand-in for Huawei push's com.huawei.hms.push.HmsMessaging. HMS Core is not on this machine, so
// turning push on fails.
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;

public class HmsMessaging {
    private static HmsMessaging instance;

    private HmsMessaging() {
    }

    public static synchronized HmsMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new HmsMessaging();
        }
        return instance;
    }

    public Task<Void> turnOnPush() {
        return Task.failed(new IllegalStateException("HMS Core is not available on this device"));
    }
}

// Stand-in for Aliyun mobile push's com.alibaba.sdk.android.push.noonesdk.PushServiceFactory. No
// push server is reachable from here: the service only has this device's id (made on this machine
// once per process, as the SDK makes its own) and delivers nothing.
package com.alibaba.sdk.android.push.noonesdk;

import com.alibaba.sdk.android.push.CloudPushService;

import java.util.UUID;

public final class PushServiceFactory {
    private static CloudPushService service;

    private PushServiceFactory() {
    }

    /**
     * Works without a prior PushServiceFactory.init(context), unlike the SDK, where that call
     * comes first.
     */
    public static synchronized CloudPushService getCloudPushService() {
        if (service == null) {
            final String deviceId = UUID.randomUUID().toString().replace("-", "");
            service = () -> deviceId;
        }
        return service;
    }
}

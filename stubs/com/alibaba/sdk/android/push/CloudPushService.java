// Stand-in for Aliyun mobile push's com.alibaba.sdk.android.push.CloudPushService: the push
// channel of this device. Only what the app's callers need.
package com.alibaba.sdk.android.push;

public interface CloudPushService {
    /** This device's id on the push channel. */
    String getDeviceId();
}

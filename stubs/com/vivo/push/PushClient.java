// Stand-in for vivo push's com.vivo.push.PushClient. The vivo push service is not on this machine:
// initialising is accepted, turning push on answers state 101 (the system does not support push)
// and there is no registration id.
package com.vivo.push;

import android.content.Context;

import com.vivo.push.util.VivoPushException;

public class PushClient {
    static final int STATE_SYSTEM_NOT_SUPPORTED = 101;

    private static PushClient instance;
    private boolean initialized;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public void initialize() throws VivoPushException {
        initialized = true;
    }

    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(STATE_SYSTEM_NOT_SUPPORTED);
        }
    }

    public String getRegId() {
        return null;
    }
}

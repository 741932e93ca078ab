// Stand-in for the old Umeng social SDK's com.umeng.socialize.controller.UMSocialService. No
// platform app or Umeng server is on this machine: sign-in ends in onError, profile requests answer
// a non-200 status with no data, and removing a sign-in (there never is one) succeeds.
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

public class UMSocialService {
    static final int STATUS_OK = 200;
    static final int STATUS_NOT_SIGNED_IN = -101;

    private final SocializeEntity entity;
    private final SocializeConfig config = new SocializeConfig();

    UMSocialService(String descriptor) {
        this.entity = new SocializeEntity(descriptor);
    }

    public SocializeConfig getConfig() {
        return config;
    }

    public void doOauthVerify(Context context, SHARE_MEDIA platform,
            SocializeListeners.UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        // Both callbacks run before doOauthVerify returns; in the old SDK the answer came later,
        // from the platform's app or sign-in page.
        listener.onStart(platform);
        listener.onError(new SocializeException("sign-in with " + platform + " is not available"),
                platform);
    }

    public void getPlatformInfo(Context context, SHARE_MEDIA platform,
            SocializeListeners.UMDataListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart();
        listener.onComplete(STATUS_NOT_SIGNED_IN, null);
    }

    public void deleteOauth(Context context, SHARE_MEDIA platform,
            SocializeListeners.SocializeClientListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart();
        listener.onComplete(STATUS_OK, entity);
    }
}

// Stand-in for Umeng share's com.umeng.socialize.UMShareAPI. No platform app or Umeng server is on
// this machine, so nobody is ever signed in: isAuthorize answers false, and sign-in and profile
// requests end in onError. No request leaves the app, so no activity result is ever waited for.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

public class UMShareAPI {
    public static final int ACTION_AUTH = 0;
    public static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        ContextUtil.setContext(context);
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        fail(platform, ACTION_AUTH, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        fail(platform, ACTION_GET_PROFILE, listener);
    }

    /**
     * onStart and onError both run on the caller's thread before doOauthVerify or getPlatformInfo
     * returns; with Umeng's UMShareAPI the result comes later, once the platform's app or page
     * answers.
     */
    private static void fail(SHARE_MEDIA platform, int action, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        listener.onError(platform, action,
                new IllegalStateException("sign-in with " + platform + " is not available"));
    }

    /** Results of other apps' screens: none is ever pending here, so there is nothing to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Nothing is kept per Activity here (only the application context), so nothing to let go. */
    public void release() {
    }
}

/*
 * Starts a Umeng login for WeChat or Facebook as soon as it is built. An account already
 * authorized only fetches its platform info, and any other account goes through OAuth first. Both
 * routes report to the listener passed in.
 */
package com.braredex.norbeza.umshare;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.apache.weex.bridge.JSCallback;

public class UmAuthManager {
    private Activity mActivity;
    private JSCallback callback;

    public UmAuthManager(UmAuthItem umAuthItem, Activity activity, UMAuthListener umAuthListener) {
        mActivity = activity;
        callback = umAuthItem.callback;
        SHARE_MEDIA share_media = null;
        // 7: WeChat login, 8: Facebook login
        if (7 == umAuthItem.type) {
            share_media = SHARE_MEDIA.WEIXIN;
        } else if (8 == umAuthItem.type) {
            share_media = SHARE_MEDIA.FACEBOOK;
        }
        // Any type other than 7 or 8 leaves share_media null, and it is passed on as is.
        if (UMShareAPI.get(activity).isAuthorize(activity, share_media)) {
            UMShareAPI.get(activity).getPlatformInfo(activity, share_media, umAuthListener);
        } else {
            UMShareAPI.get(activity).doOauthVerify(activity, share_media, umAuthListener);
        }
    }

}

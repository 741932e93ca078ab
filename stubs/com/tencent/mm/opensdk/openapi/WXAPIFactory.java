// Stand-in for the WeChat SDK's com.tencent.mm.opensdk.openapi.WXAPIFactory. (The served AAR,
// com.tencent.mm.opensdk:wechat-sdk-android, can't be loaded here: its classes lack the stack-map
// frames the JVM verifier needs.) WeChat (package "com.tencent.mm") is not installed on this
// machine, so nothing signs in, shares or pays: sendReq answers false, the API level is 0, and no
// Intent from WeChat can arrive for handleIntent. A test may call the app's handler itself.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WXAPIFactory {
    static final String WECHAT_PACKAGE = "com.tencent.mm";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    /**
     * checkSignature is ignored here, unlike the WeChat SDK, which uses it to check WeChat's
     * signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context, appId);
    }

    private static final class Api implements IWXAPI {
        private final Context context;
        private String appId;

        Api(Context context, String appId) {
            this.context = context == null || context.getApplicationContext() == null ? context
                    : context.getApplicationContext();
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            if (appId != null && !appId.isEmpty()) {
                this.appId = appId;
            }
            return isWXAppInstalled();
        }

        @Override
        public boolean isWXAppInstalled() {
            if (context == null) {
                return false;
            }
            try {
                context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public int getWXAppSupportAPI() {
            return 0;
        }

        /**
         * A true result launches nothing here; the WeChat SDK would open WeChat with the request.
         */
        @Override
        public boolean sendReq(BaseReq req) {
            return req != null && req.checkArgs() && appId != null && isWXAppInstalled();
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            return false;
        }
    }
}

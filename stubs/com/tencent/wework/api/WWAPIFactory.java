// Stand-in for the WeWork SDK's com.tencent.wework.api.WWAPIFactory. A message goes out only when the
// WeWork app (package "com.tencent.wework") is installed, which is never the case here: sendMessage
// answers false and a given handler gets a failed WWSimpleRespMessage. Nothing is ever shared.
package com.tencent.wework.api;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWSimpleRespMessage;

public final class WWAPIFactory {
    static final String WEWORK_PACKAGE = "com.tencent.wework";
    static final int ERR_NOT_INSTALLED = -1;

    private WWAPIFactory() {
    }

    public static IWWAPI createWWAPI(final Context context) {
        return new IWWAPI() {
            @Override
            public boolean sendMessage(BaseMessage message) {
                return sendMessage(message, null);
            }

            @Override
            public boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler) {
                if (message != null && installed(context)) {
                    return true;
                }
                if (handler != null) {
                    handler.handleResp(new WWSimpleRespMessage(ERR_NOT_INSTALLED,
                            message == null ? "no message" : "WeWork is not installed"));
                }
                return false;
            }
        };
    }

    private static boolean installed(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WEWORK_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
    }
}

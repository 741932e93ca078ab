// Stand-in for the Xiaohongshu share SDK's com.xingin.xhssharesdk.core.XhsShareSdk. The Xiaohongshu
// app is not on this machine, so a note is never shared: shortly after shareNote (on the main
// thread, as the app's answer would come) the share callback set by then gets onError.
package com.xingin.xhssharesdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xingin.xhssharesdk.callback.XhsShareCallback;
import com.xingin.xhssharesdk.model.sharedata.XhsNote;

import java.util.UUID;

public final class XhsShareSdk {
    static final int ERROR_APP_NOT_INSTALLED = -1;

    private static XhsShareCallback shareCallback;

    private XhsShareSdk() {
    }

    public static synchronized void setShareCallback(XhsShareCallback callback) {
        shareCallback = callback;
    }

    public static String shareNote(Context context, XhsNote note) {
        final String sessionId = UUID.randomUUID().toString();
        new Handler(Looper.getMainLooper()).post(() -> {
            XhsShareCallback callback;
            synchronized (XhsShareSdk.class) {
                callback = shareCallback;
            }
            if (callback != null) {
                String message = "Xiaohongshu is not installed";
                callback.onError(sessionId, ERROR_APP_NOT_INSTALLED, message, null);
            }
        });
        return sessionId;
    }
}

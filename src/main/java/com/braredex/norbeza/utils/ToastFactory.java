/*
 * Shows short toasts through one shared Toast, cancelling the one still on screen before each new
 * one so messages replace each other rather than queue. Every public method ends in show(), which
 * drops empty text, reposts itself to the main looper when called from another thread, and builds
 * the toast on the application context. sToast is therefore only read and written on the main
 * thread.
 */
package com.braredex.norbeza.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;

/**
 * 统一的 Toast：同一时刻只保留一个，新消息替换旧消息；不在主线程时转到主线程显示。
 */
public class ToastFactory {

    private static Toast sToast;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showToast(Context context, String message) {
        show(context, message, Gravity.NO_GRAVITY);
    }

    public static void showToast(Context context, int resId) {
        // The string is looked up on the caller's thread, before show() may move to the main
        // thread.
        Context ctx = context != null ? context : ZZApplication.getInstance();
        show(ctx, ctx.getString(resId), Gravity.NO_GRAVITY);
    }

    public static void showToast(String message) {
        show(ZZApplication.getInstance(), message, Gravity.NO_GRAVITY);
    }

    /** 网络错误提示。 */
    public static void showNetToast(Context context) {
        showToast(context, R.string.network_error);
    }

    /** 金币奖励提示，显示在屏幕中间。 */
    public static void showGoldToast(Context context, String message) {
        show(context, message, Gravity.CENTER);
    }

    private static void show(final Context context, final String message, final int gravity) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    show(context, message, gravity);
                }
            });
            return;
        }
        Context app = context != null ? context.getApplicationContext() : ZZApplication.getInstance();
        // If no application context is found, the given context is used instead.
        if (app == null) {
            app = context;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(app, message, Toast.LENGTH_SHORT);
        // NO_GRAVITY keeps the toast's default position; only showGoldToast passes CENTER.
        if (gravity != Gravity.NO_GRAVITY) {
            sToast.setGravity(gravity, 0, 0);
        }
        sToast.show();
    }
}

/*
 * Fetches an IM user's nickname and avatar from the buser API and passes the first entry to an
 * AVCallback. The call runs on Rx's io scheduler and the result comes back on the main thread. An
 * empty answer or a failed request is only logged, and the callback is not called.
 */
package com.jalnenor.utils;

import android.util.Log;

import com.avos.avoscloud.AVCallback;
import com.braredex.norbeza.model.ImUserInforResult;
import com.braredex.norbeza.retrofit.ServiceRegistry;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 聊天里用到的用户资料查询。
 */
public class ChatUtils {

    private static final String TAG = "ChatUtils";

    /**
     * 按 IM 用户 id 向服务端查昵称和头像，在主线程回调查到的第一条。
     * 查询失败或没有结果时不回调（只记日志），界面保持原样。
     */
    public static void getUserInfor(final String userId, final AVCallback<ImUserInforResult.DataEntity> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("cust_id", userId);
        // A new ServiceRegistry is built on every call. subscribeOn keeps the network call off the
        // caller's thread, and observeOn brings the result back to the main thread so the callback
        // can update views.
        new ServiceRegistry().buserApi.getImCustomerInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ImUserInforResult>() {
                    @Override
                    public void accept(ImUserInforResult result) {
                        // A null result, null or empty data, or a null callback all take the log
                        // branch. Only data.get(0) is passed on, and the error argument is always
                        // null.
                        if (result != null && result.data != null && !result.data.isEmpty() && callback != null) {
                            callback.internalDone(result.data.get(0), null);
                        } else {
                            Log.w(TAG, "no user info for " + userId);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Because this error consumer exists, a failed request is logged here instead
                    // of going to RxJava's global error handler. The callback is never called on
                    // failure.
                    @Override
                    public void accept(Throwable t) {
                        Log.w(TAG, "user info request failed for " + userId, t);
                    }
                });
    }
}

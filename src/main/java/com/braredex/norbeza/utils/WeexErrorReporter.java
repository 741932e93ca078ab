/*
 * Sends a page error report to the server in the background and ignores the reply, so reporting
 * never blocks or fails the caller.
 */
package com.braredex.norbeza.utils;

import android.content.Context;
import android.util.Log;

import com.braredex.norbeza.model.bean.ReportErrorBean;
import com.braredex.norbeza.retrofit.ServiceRegistry;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 把页面错误上报到服务端的错误日志（recordWeexError）。结果不影响调用者，失败只记日志。
 */
public class WeexErrorReporter {

    private static final String TAG = "WeexErrorReporter";

    public static void reportWeexError(Context context, ReportErrorBean bean) {
        if (bean == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Null fields are sent as empty strings and source is always "android", so the request
        // always carries all four keys.
        params.put("pageName", bean.pageName == null ? "" : bean.pageName);
        params.put("errorMsg", bean.errorMsg == null ? "" : bean.errorMsg);
        params.put("request_id", bean.request_id == null ? "" : bean.request_id);
        params.put("source", "android");
        // A new ServiceRegistry is made for each call; the request runs on the io scheduler and
        // the subscription is not kept, so it cannot be cancelled from here.
        new ServiceRegistry().buserApi.recordWeexError(params)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) {
                        // Failures are only logged, on the io thread, so callers never see them.
                        Log.w(TAG, "error report not sent", t);
                    }
                });
    }
}

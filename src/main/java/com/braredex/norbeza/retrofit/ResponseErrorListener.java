package com.braredex.norbeza.retrofit;

import android.content.Context;
import android.util.Log;

import com.braredex.norbeza.R;
import com.braredex.norbeza.events.LogoutEvent;
import com.braredex.norbeza.utils.ToastFactory;
import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;

import de.greenrobot.event.EventBus;
import retrofit2.HttpException;

/**
 * RxErrorHandler 的错误回调：网络错误、数据解析错误给出提示；401（登录失效）发出 LogoutEvent。
 * 各页面用它或它的子类，需要时重写 handleResponseError 并调用 super。
 */
public class ResponseErrorListener implements me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener {

    private static final String TAG = "ResponseError";

    @Override
    public void handleResponseError(Context context, Throwable t) {
        Log.w(TAG, "request failed", t);
        if (t instanceof HttpException) {
            int code = ((HttpException) t).code();
            if (code == 401) {
                EventBus.getDefault().post(new LogoutEvent());
            } else {
                ToastFactory.showToast(context, R.string.network_error);
            }
        } else if (t instanceof JsonParseException || t instanceof JSONException) {
            ToastFactory.showToast(context, R.string.json_error);
        } else if (t instanceof IOException) {
            ToastFactory.showToast(context, R.string.network_error);
        }
    }
}

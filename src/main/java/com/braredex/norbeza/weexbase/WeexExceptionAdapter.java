/*
 * Receives Weex JavaScript exceptions and logs them. When the page's instance is still registered,
 * it also posts a report to the backend's recordWeexError call. The request runs on an io thread
 * and its result is logged on the main thread. Failures of that request go to an RxErrorHandler
 * built on the instance's context. logError only writes to the log.
 */
package com.braredex.norbeza.weexbase;

import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.retrofit.ResponseErrorListenerImpl;
import com.braredex.norbeza.retrofit.ServiceRegistry;
import com.braredex.norbeza.utils.DeviceUtils2;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.WXSDKManager;
import org.apache.weex.adapter.IWXJSExceptionAdapter;
import org.apache.weex.common.WXJSExceptionInfo;

public class WeexExceptionAdapter implements IWXJSExceptionAdapter {
    public void logError(String error){
        LogUtils.v("error："+error);
    }

    @Override
    public void onJSException(WXJSExceptionInfo exception) {
        if(exception!=null){
            // The error code and exception are replaced by placeholder text when null, so logging
            // never dereferences them.
            LogUtils.v("js错误："+" errCode:"+ (exception.getErrCode()==null?"unSetErrorCode": exception.getErrCode().getErrorCode())
                    +",pageName:"+exception.getBundleUrl() +",exception:"+ (exception.getException() == null?"unSetException":exception.getException()));
            //获取weex实例
            WXSDKInstance wxsdkInstance = WXSDKManager.getInstance().getAllInstanceMap().get(exception.getInstanceId());
            // If the instance is already gone from the manager's map, the exception is only
            // logged.
            if(wxsdkInstance!=null){
                Context context = wxsdkInstance.getContext();

                // Capacity 10 covers the eight keys put below.
                Map<String,Object> map = new HashMap<>(10);

                String[] bundleUrls =  exception.getBundleUrl().split("/");

                map.put("page_name", bundleUrls.length > 0 ? bundleUrls[bundleUrls.length-1] : exception.getBundleUrl());
                map.put("app_version", "7.79.0");//app版本号
                map.put("api_version", "7.95"); //接口版本号
                //app自定义标记-区分渠道
                map.put("app_name",(AppConfig2.useLongAppName?"示例家园-":"示例-")+ZZApplication.getInstance().channel);
                //语言
                map.put("language", AppConfig2.languageTag);
                //系统信息
                map.put("app_system",String.valueOf(Build.VERSION.SDK_INT).trim()+"  "+ DeviceUtils2.getBrand()+"-"+DeviceUtils2.getModel());
                //错误信息
                map.put("error_msg", exception.getException());
                map.put("request_id", "");

                // A new handler is built for each exception, bound to that page's context.
                RxErrorHandler rxErrorHandler =  RxErrorHandler.builder()
                        .with(context)
                        .responseErrorListener(new ResponseErrorListenerImpl())
                        .build();

                ServiceRegistry serviceRegistry = new ServiceRegistry();
                // The map is passed as a raw Map to match the API method's parameter type.
                serviceRegistry.buserApi
                        .recordWeexError((Map) map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ErrorHandleSubscriber<Object>(rxErrorHandler){
                    @Override
                    public void onNext(Object o) {
                        LogUtils.v("weex错误上报："+new Gson().toJson(o));
                    }
                });
            }
        }

    }
}

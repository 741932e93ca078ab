/*
 * Sends analytics events to MobclickAgent when AppConfig2.umengEnabled is on, and also records
 * each event locally as a ClickNum batched in preferences. The batch lives under STATISTICS_LIST
 * as a JSON array, with its length tracked under STATISTICS_NUM. recordEvent reloads both keys,
 * appends one event and writes them back. When the counter reaches 20 the batch is URL-encoded and
 * posted through uploadStatistics, then reset. uploadCachedStatistics flushes whatever is stored
 * at any moment. The static fields only mirror the stored values, so preferences, not memory,
 * carry the batch across calls and restarts.
 */
package com.braredex.norbeza.utils;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.model.ClickNum;
import com.braredex.norbeza.retrofit.ResponseErrorListener;
import com.braredex.norbeza.retrofit.ServiceRegistry;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 自定义统计:
 */
public class AnalyticsUtils {

    /**
     * Wall-clock milliseconds of the last onPageStart, set only while umengEnabled is on.
     */
    public static long pageStartTime;
    // 缓存统计信息
    public static int statisticsCount;
    /**
     * Reassigned to a freshly parsed list whenever preferences hold JSON, so other code should not
     * keep a reference to it across calls.
     */
    public static List<ClickNum> clickNumList = new ArrayList<>();

    public static void onEvent(Context context, String event_name) {
        if (CommonUtils.isNullOrEmpty(event_name)) return;
        // Passing an empty label sends the event through the no-label overload.
        onEventWithLabel(context, event_name, "");
    }

    public static void onEventWithLabel(Context context, String event_name, String label) {
        if (CommonUtils.isNullOrEmpty(event_name)) return;
        if (AppConfig2.umengEnabled) {
            // An empty label picks the two-argument overload, so no blank label reaches
            // MobclickAgent.
            if (CommonUtils.isNullOrEmpty(label)) {
                MobclickAgent.onEvent(context, event_name);
            } else {
                MobclickAgent.onEvent(context, event_name, label);
            }
        }

        // The local record is made even when umengEnabled is off, and it carries no event data.
        recordEvent(context, event_name, null);
    }

    public static void onEventWithData(Context context, String event_name, Map map) {
        if (CommonUtils.isNullOrEmpty(event_name)) return;

        if (AppConfig2.umengEnabled) MobclickAgent.onEvent(context, event_name, map);
        // The caller's map is copied into a new HashMap before it is stored with the event.
        recordEvent(context, event_name, map == null ? null : new HashMap(map));
    }

    /**
     * Pairs with onPageStart: both calls go to MobclickAgent only while umengEnabled is on.
     */
    public static void onPageEnd(Context context, String event_name) {
        if (AppConfig2.umengEnabled) {
            MobclickAgent.onPageEnd(event_name);
            MobclickAgent.onPause(context);
        }
    }

    public static void onPageStart(Context context, String event_name) {
        if (AppConfig2.umengEnabled) {
            MobclickAgent.onPageStart(event_name);
            MobclickAgent.onResume(context);

            AnalyticsUtils.pageStartTime = System.currentTimeMillis();
        }
    }

    /**
     * Callers pass json already URL-encoded. Only app_id varies, chosen by isDistPackage. The
     * request runs on the io scheduler and is observed on the main thread. Both handlers are
     * empty, and callers clear their cache right after this returns without waiting for the
     * response, so a failed upload is not retried.
     */
    public static void uploadStatistics(Context context, String json) {
        Map<String, String> params = new HashMap<>(10);
        params.put("source", "android");
        params.put("json", json);
        params.put("version", "3");
        if (ThirdPartySdkManager.isDistPackage(context)) {
            params.put("app_id", "2");
        }else {
            params.put("app_id", "12");
        }

        // A new RxErrorHandler bound to the application is built for every upload.
        RxErrorHandler rxErrorHandler = RxErrorHandler.builder()
                .with(ZZApplication.getInstance())
                .responseErrorListener(new ResponseErrorListener()).build();

        new ServiceRegistry(). trackApi.logTrackEvent(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<Object>(rxErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onNext(Object obj) {
                    }
                });


    }

    /**
     * Loads the stored count and list, uploads them if the list is non-empty, then resets both
     * keys. For example, 7 cached events give one upload of 7, after which the count is 0 and the
     * list is stored as "[]".
     */
    public static void uploadCachedStatistics(Context context) {
        // upload saved stats
        statisticsCount = SPUtils.getInstance().getInt("STATISTICS_NUM", 0);
        String json = SPUtils.getInstance().getString("STATISTICS_LIST", "");
        if (!CommonUtils.isNullOrEmpty(json)) {
            clickNumList = new Gson().fromJson(json, new TypeToken<List<ClickNum>>() { }.getType());
        }else {
            clickNumList.clear();
        }
        // upload statistics json data
        if (clickNumList != null && clickNumList.size() > 0) {
            String jsonContent = URLEncoder.encode(new Gson().toJson(clickNumList));
            uploadStatistics(context, jsonContent);
        }
        // The reset happens whether or not the upload succeeds.
        statisticsCount = 0;
        clickNumList.clear();
        SPUtils.getInstance().put("STATISTICS_NUM", statisticsCount);
        // Stores "[]" rather than removing the key, so the next load parses an empty list instead
        // of taking the clear branch.
        SPUtils.getInstance().put("STATISTICS_LIST", new Gson().toJson(clickNumList));
    }

    /**
     * Runs one load, append and store cycle against preferences, and flushes the batch on the 20th
     * event.
     */
    private static void recordEvent(Context context, String event_name, HashMap event_data) {

        try {


            // Reloading from preferences on each call keeps the counter and list in step with what
            // is stored, including after a process restart.
            statisticsCount = SPUtils.getInstance().getInt("STATISTICS_NUM", 0);
            String json = SPUtils.getInstance().getString("STATISTICS_LIST", "");
            if (!CommonUtils.isNullOrEmpty(json)) {
                clickNumList = new Gson().fromJson(json, new TypeToken<List<ClickNum>>() {
                }.getType());
            }else {
                clickNumList.clear();
            }
            statisticsCount++;

            ClickNum clickNum = new ClickNum();
            clickNum.event_name = event_name;
            // Each event gets its own UUID as event_id.
            clickNum.event_id = DeviceUtils2.generateUuid();

            // user_id is set only for a logged-in user with a non-empty cust_id; otherwise it
            // keeps ClickNum's default.
            if (ZZApplication.getInstance().isLoggedIn() && !CommonUtils.isNullOrEmpty(ZZApplication.getInstance().getUserInfo().cust_id)) {
                clickNum.user_id = ZZApplication.getInstance().getUserInfo().cust_id;
            }

            // Builds seconds, a dot, the millisecond remainder and "000"; for example, a reading
            // of 12345123 ms gives "12345.123000".
            clickNum.ts = String.valueOf(System.currentTimeMillis() / 1000) + "." + String.valueOf(System.currentTimeMillis() % 1000) + "000";

            if (event_data != null) {
                clickNum.event_data = event_data;
            }

            clickNum.device_info = new ClickNum.DeviceInfoEntity();
            clickNum.device_info.app_ver = "7.79.0";
            clickNum.device_info.os_lang = Locale.getDefault().getLanguage();
            clickNum.device_info.locale = AppConfig2.locale;
            // Spaces are stripped from the system version string.
            clickNum.device_info.os_ver = DeviceUtils2.getSystemVersion(context).replace(" ", "");

            DeviceUtils2.getScreenSize(context);
            // Device id is androidId, else an empty string.
            if (!CommonUtils.isNullOrEmpty(ZZApplication.getInstance().androidId)) {
                clickNum.device_info.device_id = ZZApplication.getInstance().androidId;
            } else {
                clickNum.device_info.device_id = "";
            }

            clickNum.device_info.channel_name = ZZApplication.getInstance().channel;
            // traceid takes the current session id from DeviceUtils2.
            clickNum.device_info.traceid = DeviceUtils2.getSessionId();
            clickNumList.add(clickNum);
            // On the 20th stored event the whole list, including the event just added, is
            // uploaded, and the count and list are reset before being stored.
            if (statisticsCount == 20) {
                if (clickNumList != null && clickNumList.size() > 0) {
                    String jsonContent = URLEncoder.encode(new Gson().toJson(clickNumList));
                    uploadStatistics(context, jsonContent);

                    statisticsCount = 0;
                    clickNumList.clear();
                }

            }
            // Both keys are written after every event. Any exception in the cycle drops the event
            // without reporting it.
            SPUtils.getInstance().put("STATISTICS_NUM", statisticsCount);
            SPUtils.getInstance().put("STATISTICS_LIST", new Gson().toJson(clickNumList));
        } catch (Exception ex) {
        }
    }


}

/*
 * Runs two start-up requests that write their results into shared app state. The country-code call
 * copies the returned code into ZZApplication.countryCallingCode. The launcher-ad call stores
 * flags in SPUtils: the boolean "isHaveIndexAd" and the string "indexAdJson". The start screen is
 * presumably read from those flags, and each response either stores the first valid, unexpired ad
 * or resets both keys to false and empty. Each call builds its own RxErrorHandler, so the two
 * requests share no subscription state.
 */
package com.braredex.norbeza.https;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.AppConfig;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.model.CountryCodeResult;
import com.braredex.norbeza.model.bean.GuangGao;
import com.braredex.norbeza.model.bean.LauncherGuangGao;
import com.braredex.norbeza.retrofit.ResponseErrorListener;
import com.braredex.norbeza.retrofit.ServiceRegistry;
import com.braredex.norbeza.utils.StringUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Requests made at app start. Both run on the Schedulers.io() scheduler and deliver results on the
 * main thread; errors go to ResponseErrorListener.
 */
public class AppStartupRequests {

    /**
     * 获取国家区号信息
     */
    public static void loadCountryCode() {
        // The map stays empty, so the request carries no parameters.
        Map<String, Object> map = new HashMap<>(10);
        RxErrorHandler mRxErrorHandler = RxErrorHandler
                .builder()
                .with(ZZApplication.getInstance().getApplicationContext())
                .responseErrorListener(new ResponseErrorListener())
                .build();

        ServiceRegistry serviceRegistry = new ServiceRegistry();
        ServiceRegistry.buserApi
                .getCountryCodeByIp(map)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<CountryCodeResult>(mRxErrorHandler) {
                    @Override
                    public void onNext(CountryCodeResult countryCodeResult) {
                        // The calling code is updated only when error_code is 0. On any other
                        // code, or on a network error, the previous value stays.
                        if (countryCodeResult.error_code == 0) {
                            ZZApplication.getInstance().countryCallingCode = String.valueOf(countryCodeResult.data.country_code);
                        }
                    }
                });
    }

    /**
     * 启动页广告位
     */
    public static void loadLauncherAds() {
        Map<String, String> map = new HashMap<>(10);
        map.put("ads_type_id", "4");
        // show_type is "5" by default and "4" only when AppConfig.isShowTypeFour is true, while
        // ads_type_id is always "4".
        map.put("show_type", !AppConfig.isShowTypeFour ? "5" : "4");

        RxErrorHandler mRxErrorHandler = RxErrorHandler
                .builder()
                .with(ZZApplication.getInstance().getApplicationContext())
                .responseErrorListener(new ResponseErrorListener())
                .build();

        ServiceRegistry serviceRegistry = new ServiceRegistry();
        ServiceRegistry.buserApi
                .listLauncherAds(map)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<LauncherGuangGao>(mRxErrorHandler) {
                    @Override
                    public void onNext(LauncherGuangGao launcherGuangGao) {
                        LogUtils.v("启动页广告：" + new Gson().toJson(launcherGuangGao));
                        // This response is judged by its code field, not error_code as in the
                        // country-code call.
                        if (launcherGuangGao.code == 0) {
                            List<GuangGao> list = launcherGuangGao.data;
                            if(list != null) {
                                if (list.size() > 0) {
                                    GuangGao guangGao = launcherGuangGao.data.get(0);
                                    // Both keys are reset before validation. A first ad with an
                                    // empty ad_id or adpicture therefore leaves the flags cleared
                                    // without reaching either branch below.
                                    SPUtils.getInstance().put("isHaveIndexAd", false);
                                    SPUtils.getInstance().put("indexAdJson", "");
                                    if (!StringUtils2.isNullOrEmpty(guangGao.ad_id) && !StringUtils2.isNullOrEmpty(guangGao.adpicture)) {
                                        // expired_at_ts is read as seconds, and a value of 0 or
                                        // less means the ad never expires. Otherwise it is
                                        // compared in milliseconds: with ts = 100 the ad is kept
                                        // while the current time is below 100000 ms.
                                        if (guangGao.expired_at_ts <= 0
                                                || (System.currentTimeMillis() - guangGao.expired_at_ts * 1000 < 0)) {
                                            SPUtils.getInstance().put("isHaveIndexAd", true);

                                            Gson gson = new Gson();
                                            String adInfo = gson.toJson(guangGao);
                                            // Only the first list item is stored, serialised whole
                                            // as JSON, so any reader must parse it back as a
                                            // GuangGao.
                                            SPUtils.getInstance().put("indexAdJson", adInfo);

                                            LogUtils.v("有广告");
                                        } else {
                                            LogUtils.v("广告已过期");
                                            SPUtils.getInstance().put("isHaveIndexAd", false);
                                            SPUtils.getInstance().put("indexAdJson", "");
                                        }
                                    }
                                } else {
                                    // An empty list, a null list (240) and a non-zero code (244)
                                    // each end with no ad stored.
                                    SPUtils.getInstance().put("isHaveIndexAd", false);
                                    SPUtils.getInstance().put("indexAdJson", "");
                                }
                            } else {
                                SPUtils.getInstance().put("isHaveIndexAd", false);
                                SPUtils.getInstance().put("indexAdJson", "");
                            }
                        } else {
                            SPUtils.getInstance().put("isHaveIndexAd", false);
                            SPUtils.getInstance().put("indexAdJson", "");
                        }
                    }
                });

    }

}

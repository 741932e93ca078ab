/*
 * Turns a device position into app-wide location state and server lookups. updateLocation checks
 * the coordinates, writes them to AppConfig2 and to SharedPreferences, calls
 * fetchHelpPhoneIfNeeded, and then posts LocationUpdatedEvent. That call always runs
 * reverseGeocode, and runs fetchHelpPhone only when no phone is cached yet. reverseGeocode fills
 * AppConfig2.myAddress from the decrypted reply and pushes a summary to the application's JS
 * callbacks. requestLocation feeds LocationHelper results into updateLocation, while
 * requestLocationForJs only hands raw coordinates to one JS callback and changes no shared state.
 * Both network methods read AppConfig2.latLng, so updateLocation must store it before either
 * request is sent.
 */
package com.braredex.norbeza.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.model.HousePhoneResult;
import com.braredex.norbeza.model.LocationInfoResultDataEntry;
import com.braredex.norbeza.model.LocationInforResult;
import com.braredex.norbeza.retrofit.ResponseErrorListenerImpl;
import com.braredex.norbeza.retrofit.ServiceRegistry;

import de.greenrobot.event.EventBus;
import app.event.LocationUpdatedEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

public class LocationUtils {

    public static void fetchHelpPhone() {
        // The same "4.9E-324" text that updateLocation rejects marks a position that was never
        // resolved; no request is sent for it.
        if ("4.9E-324,4.9E-324".equals(AppConfig2.latLng)) {
            return;
        }
        Map<String, String> params = new HashMap<>(10);
        // Unlike reverseGeocode, this request sends latLng unencrypted and adds type "1".
        params.put("latlng", AppConfig2.latLng);
        params.put("type", "1");
        RxErrorHandler errorHandler = RxErrorHandler
                .builder()
                .with(ZZApplication.getInstance().getApplicationContext())
                .responseErrorListener(new ResponseErrorListenerImpl())
                .build();
        // The request runs on the io scheduler and the result arrives on the main thread.
        // Errors go to the RxErrorHandler instead of onNext.
        new ServiceRegistry().consultPhoneApi.getConsultPhone(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<HousePhoneResult>(errorHandler) {
                    @Override
                    public void onNext(HousePhoneResult result) {
                        // The number is cached only when code is 0 and onekeyphone is non-empty.
                        // In any other case HELP_PHONE stays empty, so the next
                        // fetchHelpPhoneIfNeeded asks again.
                        if (result.code == 0) {
                            if (result.data != null && !StringUtils2.isNullOrEmpty(result.data.onekeyphone)) {
                                SPUtils.getInstance().put("HELP_PHONE", result.data.onekeyphone);
                            }
                        }
                    }
                });
    }

    public static void reverseGeocode() {
        if ("4.9E-324,4.9E-324".equals(AppConfig2.latLng)) {
            return;
        }
        Map<String, String> params = new HashMap<>(10);
        try {
            // The coordinate string is encrypted before it is sent. If encryption throws, the
            // error is logged and no request is made.
            params.put("latlng", new ClientSigner().encrypt(AppConfig2.latLng));
        } catch (Exception e) {
            Log.e("reverseGeocode","latlng 加密失败：" + e.getMessage());
            return;
        }
        // The reply language follows AppConfig2.isChinese: "zh-cn" when it is set, otherwise
        // "en-us".
        params.put("language", AppConfig2.isChinese ? "zh-cn" : "en-us");
        RxErrorHandler errorHandler = RxErrorHandler
                .builder()
                .with(ZZApplication.getInstance().getApplicationContext())
                .responseErrorListener(new ResponseErrorListenerImpl())
                .build();
        new ServiceRegistry().buserApi.getInfoByLocation(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<LocationInforResult>(errorHandler) {
                    @Override
                    public void onNext(LocationInforResult result) {
                        // Fields are applied only when error_code is 0 and data is present. The
                        // payload is an encrypted JSON string that is decrypted and then parsed
                        // into LocationInfoResultDataEntry.
                        if (result.error_code == 0) {
                            if (result.data != null) {
                                try {
                                    String data = new ClientSigner().decrypt(result.data);
                                    LocationInfoResultDataEntry entry =
                                            new Gson().fromJson(data , LocationInfoResultDataEntry.class);
                                    AppConfig2.myAddress.current_address = entry.address;
                                    AppConfig2.myAddress.current_cityName = entry.city;
                                    AppConfig2.myAddress.city_id = entry.city_id;
                                    AppConfig2.myAddress.current_countryName = entry.country_name;
                                    AppConfig2.myAddress.country_short_name = entry.country_short_name;
                                    AppConfig2.myAddress.current_postcode = entry.zipcode;
                                    // short_code copies the raw short name, so for a "GB" reply it
                                    // stays "GB" even though the country-id lookup below uses
                                    // "UK".
                                    AppConfig2.myAddress.short_code = AppConfig2.myAddress.country_short_name;

                                    AppConfig2.myAddress.is_service = entry.is_service == 1;

                                    AppConfig2.myAddress.fullAddress = entry.address;
                                    AppConfig2.myAddress.zip = entry.zipcode;

                                    // For example, country_short_name "GB" with an empty
                                    // country_id makes the lookup use getCountryIdByName("UK"). A
                                    // non-empty country_id from the server is used as given and
                                    // skips the lookup.
                                    String countryCode = "GB".equals(entry.country_short_name) ? "UK" : entry.country_short_name;

                                    if (!StringUtils2.isNullOrEmpty(entry.country_id)) {
                                        AppConfig2.myAddress.current_countryId = entry.country_id;
                                    } else {
                                        AppConfig2.myAddress.current_countryId = DeviceUtils.getCountryIdByName(countryCode);
                                    }

                                    // 获取当前定位成功
                                    Map<String, Object> locationResp = new HashMap<>();
                                    locationResp.put("city", entry.city);
                                    locationResp.put("latlng", AppConfig2.latLng);
                                    // device_token is added only when the push service reports a
                                    // non-empty device id.
                                    if(!StringUtils2.isNullOrEmpty(PushServiceFactory.getCloudPushService().getDeviceId())){
                                        locationResp.put("device_token", PushServiceFactory.getCloudPushService().getDeviceId());
                                    }
                                    // The "state" key carries the country name, not a region.
                                    locationResp.put("state", AppConfig2.myAddress.current_countryName);
                                    locationResp.put("fullAddress",AppConfig2.myAddress.fullAddress);
                                    locationResp.put("zip",AppConfig2.myAddress.zip);
                                    locationResp.put("cityId",AppConfig2.myAddress.city_id);
                                    locationResp.put("countryId",AppConfig2.myAddress.current_countryId);
                                    locationResp.put("isService",AppConfig2.myAddress.is_service);
                                    // Tracking parameters are merged last, so any key they share
                                    // with the entries above replaces that entry.
                                    locationResp.putAll(UtmUtils.buildTrackingParams());
                                    // Both JS callbacks receive the same map, and each is skipped
                                    // when it is null.
                                    if (ZZApplication.getInstance().locationCallback != null) {
                                        ZZApplication.getInstance().locationCallback.invokeAndKeepAlive(locationResp);
                                    }
                                    if (ZZApplication.getInstance().cityCallback != null) {
                                        ZZApplication.getInstance().cityCallback.invokeAndKeepAlive(locationResp);
                                    }
                                    // 打点 & 埋点
                                    Map<String, Object> trackJsonMap = new HashMap<>();
                                    trackJsonMap.put("is_authorise", 1);
                                    trackJsonMap.put("city_id", AppConfig2.myAddress.city_id);
                                    trackJsonMap.put("latlng", AppConfig2.latLng);
                                    trackJsonMap.put("local_type", AppConfig2.myAddress.is_service);
                                    // local_type carries the boolean service flag. path falls back
                                    // to an empty string when weexLocation is null.
                                    trackJsonMap.put("path", ZZApplication.getInstance().weexLocation != null
                                            ? ZZApplication.getInstance().weexLocation.path : "");
                                    StatisticsUtils.onEventWithData(
                                            ZZApplication.getInstance().getApplicationContext(), "UH_01823", trackJsonMap);
                                } catch (Exception e) {
                                    // Decrypt, parse and field-access failures all end here. Any
                                    // myAddress fields assigned before the failure keep their new
                                    // values.
                                    LogUtils.e("reverseGeocode parse error " + e);
                                }
                            }
                        }
                    }
                });
    }

    public static void updateLocation(double latitude, double longitude) {
        LogUtils.v("定位经纬度：" + latitude + "," + longitude);
        // Coordinates are rejected when either value prints as "4.9E-324" or equals 0; for
        // example, latitude 0.0 is refused. On rejection both JS callbacks get {"cancel": true},
        // and AppConfig2 keeps its previous coordinates.
        if ("4.9E-324".equals(latitude + "") || "4.9E-324".equals(longitude + "")
                || latitude == 0 || longitude == 0) {
            LogUtils.v("定位失败");
            Map<String, Object> locationResp = new HashMap<>();
            locationResp.put("cancel", true);
            if (ZZApplication.getInstance().locationCallback != null) {
                ZZApplication.getInstance().locationCallback.invokeAndKeepAlive(locationResp);
            }
            if (ZZApplication.getInstance().cityCallback != null) {
                ZZApplication.getInstance().cityCallback.invokeAndKeepAlive(locationResp);
            }
            return;
        }
        AppConfig2.latitude = latitude;
        AppConfig2.longitude = longitude;
        // latLng is built as "lat,lng" using Java's double formatting, e.g. 31.23 and 121.47
        // become "31.23,121.47".
        AppConfig2.latLng = AppConfig2.latitude + "," + AppConfig2.longitude;

        LogUtils.v("定位经纬度：" + AppConfig2.latLng);
        SPUtils.getInstance().put("LATITUDE", AppConfig2.latitude + "");
        SPUtils.getInstance().put("LONGITUDE", AppConfig2.longitude + "");

        // The network lookups run asynchronously, so LocationUpdatedEvent is posted before the
        // address and phone results arrive.
        fetchHelpPhoneIfNeeded();

        EventBus.getDefault().post(new LocationUpdatedEvent());
    }

    /**
     * Fresh fixes and last-known fixes both go through updateLocation, so each one can start the
     * full store-and-lookup chain.
     */
    public static void requestLocation(Context context) {
        LocationHelper.getInstance(context)
            .requestLocation(new LocationHelper.LocationCallback() {
                @Override
                public void onLocationChanged(Location location) {
                    LogUtils.v("更新定位结果：" + location.getLatitude() + "," + location.getLongitude());
                    updateLocation(location.getLatitude(), location.getLongitude());
                }

                @Override
                public void onLocationFailed() {
                    // When the fix fails, the last stored latLng is reused if it is non-empty and
                    // not "0.0,0.0". This re-runs reverseGeocode so the JS callbacks still receive
                    // an address.
                    if (!StringUtils2.isNullOrEmpty(AppConfig2.latLng) && !"0.0,0.0".equals(AppConfig2.latLng)) {
                        LocationUtils.reverseGeocode();
                    }
                }

                @Override
                public void onLastKnownLocation(Location location) {
                    LogUtils.v("定位结果：" + location.getLatitude() + "," + location.getLongitude());
                    updateLocation(location.getLatitude(), location.getLongitude());
                }
            });
    }

    /**
     * Coordinates are returned to the bridge callback as a JSON string and are never stored. A
     * null callback silently ignores every result.
     */
    public static void requestLocationForJs(Context context, CallBackFunction callback) {
        LocationHelper.getInstance(context)
                .requestLocation(new LocationHelper.LocationCallback() {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onLocationChanged(Location location) {
                        LogUtils.v("更新定位结果：" + location.getLatitude() + "," + location.getLongitude());
                        if (callback != null) {
                            // Locale.US keeps the decimal point a dot, and %f prints six decimals,
                            // e.g. {"lat": 31.230416, "lng": 121.473701}.
                            callback.onCallBack(String.format(Locale.US, "{\"lat\": %f, \"lng\": %f}", location.getLatitude(), location.getLongitude()));
                        }
                    }

                    @Override
                    public void onLocationFailed() {
                        if (callback != null) {
                            // A failed fix is reported as an empty JSON object.
                            callback.onCallBack("{}");
                        }
                    }

                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onLastKnownLocation(Location location) {
                        LogUtils.v("定位结果：" + location.getLatitude() + "," + location.getLongitude());
                        if (callback != null) {
                            callback.onCallBack(String.format(Locale.US, "{\"lat\": %f, \"lng\": %f}", location.getLatitude(), location.getLongitude()));
                        }
                    }
                });
    }

    /**
     * Only exceptions thrown while building and subscribing the requests are caught here; errors
     * that arrive later go to the RxErrorHandler. Once HELP_PHONE holds a value, this method never
     * requests it again.
     */
    public static void fetchHelpPhoneIfNeeded() {
        try {
            reverseGeocode();

            // 获取一键报修电话，并缓存
            String helpPhone = SPUtils.getInstance()
                    .getString("HELP_PHONE", "");
            if (StringUtils2.isNullOrEmpty(helpPhone)) {
                fetchHelpPhone();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

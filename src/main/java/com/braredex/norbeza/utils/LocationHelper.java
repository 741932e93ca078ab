/*
 * Process-wide singleton that picks the most accurate last-known location among enabled providers
 * and reports it through a LocationCallback. When no provider has a fix, it passes {"cancel":
 * true} to the two Weex callbacks held by ZZApplication, shows a toast and calls onLocationFailed.
 * locationListener forwards live updates to the same callback field. stopLocationUpdates needs
 * requestLocation to have run first, because only requestLocation sets locationManager.
 */
package com.braredex.norbeza.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.braredex.norbeza.ZZApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 定位帮助类
 */

public class LocationHelper {

    /**
     * Created lazily without synchronization.
     */
    private static LocationHelper instance;

    private Context context;
    private LocationManager locationManager;

    private LocationCallback callback;

    public interface LocationCallback {
        void onLastKnownLocation(Location location);
        void onLocationChanged(Location location);
        void onLocationFailed();
    }

    /**
     * The context from the first call is kept for the life of the process; contexts passed later
     * are ignored.
     */
    public static LocationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LocationHelper(context);
        }
        return instance;
    }

    private LocationHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns null on both the success and the failure path; results arrive only through the
     * callbacks.
     */
    public String requestLocation(LocationCallback callback) {

        // Replaces any earlier callback, and locationListener also reads this field, so the latest
        // caller receives live updates.
        this.callback = callback;

        // 获取到LocationManager对象
        locationManager = (LocationManager) context.getSystemService(context.LOCATION_SERVICE);

        // The true argument limits the list to enabled providers.
        List<String> providers = locationManager.getProviders(true);
        LogUtils.v("定位类型：" + providers.toString());

        // 取精度最高的最后已知位置
        Location best = null;
        for (String provider : providers) {
            Location l = locationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            // A smaller getAccuracy value is a tighter radius; for example, a 5 m fix beats a 30 m
            // one.
            if (best == null || l.getAccuracy() < best.getAccuracy()) {
                best = l;
            }
        }

        Location currentLocation = best;

        // 定位失败
        if (currentLocation == null) {
            LogUtils.v("定位失败");
            Map m = new HashMap<String, Boolean>();
            m.put("cancel", true);

            if (ZZApplication.getInstance().locationCallback != null) {
                // invokeAndKeepAlive keeps the Weex callbacks usable for later results.
                ZZApplication.getInstance().locationCallback.invokeAndKeepAlive(m);
            }
            if (ZZApplication.getInstance().cityCallback != null) {
                ZZApplication.getInstance().cityCallback.invokeAndKeepAlive(m);
            }
            ToastUtils.showShort("定位失败请稍后重试");

            if (this.callback != null) {
                this.callback.onLocationFailed();
            }

            return null;
        }

        if (this.callback != null && currentLocation != null) {
            this.callback.onLastKnownLocation(currentLocation);
        }

        return null;
    }

    public void stopLocationUpdates() {
        // Throws if requestLocation has never run, because locationManager is still null.
        locationManager.removeUpdates(locationListener);
    }

    // 位置监听
    public LocationListener locationListener = new LocationListener() {

        /**
         * 位置信息变化时触发
         */
        @Override
        public void onLocationChanged(Location Location) {

            LogUtils.v("onLocationChanged");

            if (callback != null) {
                callback.onLocationChanged(Location);
            }
        }

        /**
         * 定位提供者禁用时触发
         */
        @Override
        public void onProviderDisabled(String provider) {
            LogUtils.v("onProviderDisabled:" + provider);
        }

        /**
         * 定位提供者开启时触发
         */
        @Override
        public void onProviderEnabled(String provider) {
            LogUtils.v("onProviderEnabled:" + provider);
        }

        /**
         * 定位提供者状态变化时触发
         */
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            LogUtils.v("onStatusChanged");
        }

    };
}

/*
 * Answers true when location is switched on overall or when either the GPS or the network provider
 * is enabled, and false when no LocationManager is available.
 */
package com.braredex.norbeza.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * 系统定位服务是否打开。
 */
public class GpsUtil {

    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        return lm.isLocationEnabled()
                || lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}

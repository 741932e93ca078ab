/*
 * Reports whether device location is on by reading the secure LOCATION_MODE setting; a missing
 * setting counts as off, and every mode other than OFF counts as on.
 */
package com.braredex.norbeza.utils;

import android.content.Context;
import android.provider.Settings;

public class GpsUtils {

    public static boolean isLocationEnabled(Context mContext) {
        int locationMode = 0;

        try {
            locationMode = Settings.Secure.getInt(mContext.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }

        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

}

/*
 * Picks and decodes a map marker icon for a place category string. Each category has a highlighted
 * and a plain variant. loadMarkerBitmap asks markerIconRes for the drawable id and decodes that
 * drawable from the app's resources.
 */
package com.braredex.norbeza.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.braredex.norbeza.R;

public class MapMarkers {

    /**
     * Decodes a new bitmap on each call. An unmatched type passes resource id 0 to the decoder.
     */
    public static Bitmap loadMarkerBitmap(Context context, String type, boolean selected) {
        int iconRes = markerIconRes(type, selected);
        return BitmapFactory.decodeResource(context.getResources(), iconRes);
    }

    /**
     * Checks twelve exact, case-sensitive category strings in turn. When selected is true it
     * returns the highlighted drawable, otherwise the _un variant. A null type fails every check
     * and falls through to 0.
     */
    private static int markerIconRes(String type, boolean selected) {
        if ("bus_station".equals(type)) {
            return selected ? R.drawable.icon_map_mark_transit : R.drawable.icon_map_mark_transit_un;
        }
        if ("supermarket".equals(type)) {
            return selected ? R.drawable.icon_map_mark_shopping : R.drawable.icon_map_mark_shopping_un;
        }
        if ("restaurant".equals(type)) {
            return selected ? R.drawable.icon_map_mark_food : R.drawable.icon_map_mark_food_un;
        }
        if ("cafe".equals(type)) {
            return selected ? R.drawable.icon_map_mark_casual : R.drawable.icon_map_mark_casual_un;
        }
        if ("bank".equals(type)) {
            return selected ? R.drawable.icon_map_mark_bank : R.drawable.icon_map_mark_bank_un;
        }
        if ("hospital".equals(type)) {
            return selected ? R.drawable.icon_map_mark_hospital : R.drawable.icon_map_mark_hospital_un;
        }
        if ("gym".equals(type)) {
            return selected ? R.drawable.icon_map_mark_fitness : R.drawable.icon_map_mark_fitness_un;
        }
        if ("university".equals(type)) {
            return selected ? R.drawable.icon_map_mark_school : R.drawable.icon_map_mark_school_un;
        }
        if ("subway_station".equals(type)) {
            return selected ? R.drawable.icon_map_subway_station : R.drawable.icon_map_subway_station_un;
        }
        if ("train_station".equals(type)) {
            return selected ? R.drawable.icon_map_train_station : R.drawable.icon_map_train_un;
        }
        if ("shopping_mall".equals(type)) {
            return selected ? R.drawable.icon_map_shopping_mall : R.drawable.icon_map_shopping_mall_un;
        }
        if ("airport".equals(type)) {
            return selected ? R.drawable.icon_map_airport : R.drawable.icon_map_airport_un;
        }
        // 0 signals an unknown category; Android never uses 0 as a valid resource id.
        return 0;
    }

}

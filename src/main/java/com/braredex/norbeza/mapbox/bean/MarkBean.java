/*
 * Describes a marker batch with a type, zoom level and marks. Unlike MapMarkBean.Mark, this Mark
 * is not Parcelable and keeps is_price_war as a string.
 */
package com.braredex.norbeza.mapbox.bean;

import java.util.List;

public class MarkBean {
    public String type;
    public int zoomLevel;
    public List<Mark> marks;

    public static class Mark {
        public double lat;
        public double lng;
        public String icon;
        public int index;
        public String title;
        public String price;
        public String address;
        public String house_id;
        public String is_price_war;
        public boolean isClicked = false;
    }
}

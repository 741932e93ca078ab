/*
 * Maps a second config response layout: the same error fields and a DataEntity whose switches are
 * all booleans. It also has two nested objects: map, with a region and an enable flag, and
 * location, with a mainland flag plus routing and IP regions. Unlike ConfigResult, it has no
 * is_overseas_ip key. The outer toString chains into DataEntity.toString.
 */
package com.braredex.norbeza.model;

import com.google.gson.annotations.SerializedName;

public class ConfigResultV2 {
    @SerializedName("error_code")
    public int error_code;
    @SerializedName("message")
    public String message;
    @SerializedName("request_id")
    public String request_id;
    @SerializedName("data")
    public DataEntity data;

    @Override
    public String toString() {
        return "ConfigResult{" +
                "error_code=" + error_code +
                ", message='" + message + '\'' +
                ", request_id='" + request_id + '\'' +
                ", data=" + data +
                '}';
    }

    public class DataEntity {
        @SerializedName("third_login_status")
        public boolean third_login_status;
        @SerializedName("encode_data")
        public String encode_data;
        @SerializedName("release_live_switch")
        public boolean release_live_switch;// 发布房源开关，default  true，打开 ，false  关闭
        @SerializedName("real_name_certified_switch")
        public boolean real_name_certified_switch;
        @SerializedName("is_show_ai")
        public boolean is_show_ai;
        @SerializedName("big_event_gray")
        public boolean big_event_gray;
        @SerializedName("map")
        public MapEntity map;
        @SerializedName("location")
        public LocationEntity location;

        @Override
        public String toString() {
            // MapEntity and LocationEntity declare no toString, so map and location print through
            // the default Object.toString. Logs therefore show class names and hash codes rather
            // than field values.
            return "DataEntity{" +
                    "third_login_status=" + third_login_status +
                    ", encode_data='" + encode_data + '\'' +
                    ", map='" + map + '\'' +
                    ", location='" + location + '\'' +
                    ", release_live_switch=" + release_live_switch +
                    '}';
        }
    }

    /**
     * An inner class of ConfigResultV2, not of DataEntity, so in Java map and location are
     * siblings even though the JSON nests them under data.
     */
    public class MapEntity {
        @SerializedName("region")
        public String region;
        @SerializedName("enable")
        public boolean enable;
    }

    public class LocationEntity {
        @SerializedName("is_cn_mainland")
        public boolean is_cn_mainland;
        @SerializedName("routing_region")
        public String routing_region;
        @SerializedName("ip_region")
        public String ip_region;
    }
}

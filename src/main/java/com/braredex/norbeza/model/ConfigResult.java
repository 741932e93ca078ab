/*
 * Maps a config response: error fields plus a DataEntity of switches. Four of them are ints:
 * third_login_status, real_name_certified_switch, is_show_ai and big_event_gray. Two are booleans:
 * is_overseas_ip and release_live_switch. There is also an encode_data string. Each
 * @SerializedName pins the JSON key. ConfigResultV2 shares most of these keys but types those
 * flags as booleans.
 */
package com.braredex.norbeza.model;

import com.google.gson.annotations.SerializedName;

public class ConfigResult {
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
        public int third_login_status;
        // 是否是海外IP，true为是，false不是
        @SerializedName("is_overseas_ip")
        public boolean is_overseas_ip;
        @SerializedName("encode_data")
        public String encode_data;
        @SerializedName("release_live_switch")
        public boolean release_live_switch;// 发布房源开关，default  true，打开 ，false  关闭
        @SerializedName("real_name_certified_switch")
        public int real_name_certified_switch;
        @SerializedName("is_show_ai")
        public int is_show_ai;
        @SerializedName("big_event_gray")
        public int big_event_gray;
        /**
         * Prints only third_login_status, encode_data and release_live_switch, so the other fields
         * never appear in log output.
         */
        @Override
        public String toString() {
            return "DataEntity{" +
                    "third_login_status=" + third_login_status +
                    ", encode_data='" + encode_data + '\'' +
                    ", release_live_switch=" + release_live_switch +
                    '}';
        }
    }
}

/*
 * Maps an app version response: error_code, message, and a DataBean with version details such as
 * the int version code, the force-update flag and the download url. @Keep stops code shrinking
 * from removing or renaming the class. Each @SerializedName pins the JSON key, so the mapping
 * holds even if field names are renamed. The outer toString prints data through DataBean.toString,
 * giving one nested line for logs.
 */
package com.braredex.norbeza.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 *
 * APP 版本信息
 */
@Keep
public class AppVersionResult {

    @Override
    public String toString() {
        return "AppVersionResult{" +
                "error_code=" + error_code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * error_code : 0
     * message :
     * data : {"id":13,"app_id":1,"version":"1.0","version_code":"100","is_force":0,"download_url":"","remark":"222","is_update":1}
     */

    @SerializedName("error_code")
    public int error_code;
    @SerializedName("message")
    public String message;
    /**
     * Null until set, so check it before reading version details.
     */
    @SerializedName("data")
    public DataBean data;


    public static class DataBean {


        /**
         * Prints every DataBean field; version_code, download_url and remark appear quoted, and
         * version does not.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "id=" + id +
                    ", app_id=" + app_id +
                    ", version=" + version +
                    ", version_code='" + version_code + '\'' +
                    ", is_force=" + is_force +
                    ", download_url='" + download_url + '\'' +
                    ", remark='" + remark + '\'' +
                    ", is_update=" + is_update +
                    '}';
        }

        /**
         * id : 13
         * app_id : 1
         * version : 1.0
         * version_code : 100
         * is_force : 0
         * download_url :
         * remark : 222
         * is_update : 1
         */

        @SerializedName("id")
        public int id;
        @SerializedName("app_id")
        public int app_id;
        @SerializedName("version")
        public String version;
        @SerializedName("version_code")
        public int version_code;
        @SerializedName("is_force")
        public int is_force; // 是否强制更新 0:不强制 1：强制
        @SerializedName("download_url")
        public String download_url;
        @SerializedName("remark")
        public String remark;
        @SerializedName("is_update")
        public int is_update;
    }
}

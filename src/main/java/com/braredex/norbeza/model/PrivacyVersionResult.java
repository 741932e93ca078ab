/*
 * Privacy-version response: DataBean holds version_code as a String, with is_update and is_agree
 * as int flags. Each key is pinned with @SerializedName.
 */
package com.braredex.norbeza.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class PrivacyVersionResult {
    @SerializedName("error_code")
    public int error_code;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public DataBean data;

    /**
     * DataBean has no toString, so data prints in the default Object form of class name and hash.
     */
    @Override
    public String toString() {
        return "AppVersionResult{" +
                "error_code=" + error_code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {
        @SerializedName("version_code")
        public String version_code;
        @SerializedName("is_update")
        public int is_update;
        @SerializedName("is_agree")
        public int is_agree;
    }
}

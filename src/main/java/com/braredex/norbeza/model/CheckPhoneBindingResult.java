/*
 * Maps a phone-binding check: error fields plus a DataEntity with is_phone_confirmed as an int and
 * an email. Each @SerializedName fixes a JSON key to its field. toString prints data through
 * DataEntity.toString, so one log line shows both levels.
 */
package com.braredex.norbeza.model;

import com.google.gson.annotations.SerializedName;

public class CheckPhoneBindingResult {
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

    /**
     * An inner, non-static class, so building one by hand needs an outer instance, as in
     * result.new DataEntity().
     */
    public class DataEntity {
        @SerializedName("is_phone_confirmed")
        public int is_phone_confirmed;
        @SerializedName("email")
        public String email;

        @Override
        public String toString() {
            return "DataEntity{" +
                    "is_phone_confirmed=" + is_phone_confirmed +
                    ", email='" + email + '\'' +
                    '}';
        }
    }


}

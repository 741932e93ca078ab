/*
 * Payment parameters: a pay_no, a method_param string and a PayParamBean with ids, nonce,
 * timestamp, signature and mini-app fields.
 */
package com.braredex.norbeza.model;

import com.google.gson.annotations.SerializedName;

public class PayParamResult {

    public PayParamBean pay_param;
    public String        pay_no;
    public String        method_param;

    public static class PayParamBean {
        public String noncestr;
        public String prepayid;
        public String partnerid;
        public String appid;
        public String mini_app_id;
        public String path;
        public int mini_app_type;
        public int timestamp;
        /**
         * package is a Java keyword, so the field is named packageX and mapped back to the package
         * key.
         */
        @SerializedName("package")
        public String packageX;
        public String sign;
        public String scheme;
        public String key;
        public String type;
    }
}

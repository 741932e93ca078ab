/*
 * Nested response: the JSON data object maps to the inner BaseData, whose content field comes from
 * a further data key.
 */
package com.braredex.norbeza.model;

import com.google.gson.annotations.SerializedName;

public class OssResult {
    public int    error_code;
    public String message;
    public BaseData data;
    public OSSDataEntity dataEntity;

    public class BaseData{
        @SerializedName("data")
        public String content;
    }
}

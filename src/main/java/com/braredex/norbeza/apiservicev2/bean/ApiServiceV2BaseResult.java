/*
 * Gson-mapped fields shared by v2 API results: an error code, a message and a request id, which
 * subclasses extend with their own payload fields.
 */
package com.braredex.norbeza.apiservicev2.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public abstract class ApiServiceV2BaseResult {
    @SerializedName("error_code")
    public int error_code;

    @SerializedName("message")
    public String message;

    @SerializedName("request_id")
    public String request_id;
}

/*
 * Adds nothing of its own: it passes the HTTP method, URL, parameters and listeners straight to
 * MyJsonObjectRequest, so GET parameters go into the URL and parameters for other methods go into
 * the form body.
 */
package com.braredex.norbeza.https;

import com.android.volley.Response;

import org.json.JSONObject;

import java.util.Map;

/**
 * 指定请求方法的表单请求，返回 JSONObject；行为同 MyJsonObjectRequest。
 */
public class CustomRequest extends MyJsonObjectRequest {

    public CustomRequest(int method, String url, Map<String, ?> params,
                         Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, params, listener, errorListener);
    }
}

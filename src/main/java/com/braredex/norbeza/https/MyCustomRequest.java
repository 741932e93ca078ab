/*
 * Sends a form-encoded POST through Volley and turns the response body into a T, using a Gson
 * instance built around the caller's deserializer. It reuses MyJsonObjectRequest's static helpers
 * for the common parameters and headers, so it carries the same extra fields, timestamp, signature
 * and login token. Parsing runs on Volley's worker thread. The listener gets the parsed object,
 * and charset or JSON failures reach the error listener as ParseError.
 */
package com.braredex.norbeza.https;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * 表单 POST 请求，返回值用给定的 Gson 反序列化器解析成 T。
 */
public class MyCustomRequest<T> extends Request<T> {

    private final Class<T> mClazz;
    private final Gson mGson;
    private final Map<String, String> mParams;
    private final Response.Listener<T> mListener;

    public MyCustomRequest(String url, Class<T> clazz, JsonDeserializer<T> deserializer, Map<String, ?> params,
                           Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        mClazz = clazz;
        // Registering the deserializer for clazz makes the fromJson call in parseNetworkResponse
        // run it for the top-level object.
        mGson = new GsonBuilder().registerTypeAdapter(clazz, deserializer).create();
        mParams = MyJsonObjectRequest.withCommonParams(params);
        mListener = listener;
        // A 15-second timeout with zero retries, so a slow request fails once and is not sent
        // again.
        setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Volley keeps no cached copy, so every call goes to the server.
        setShouldCache(false);
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return mParams;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return MyJsonObjectRequest.commonHeaders();
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header and falls back to UTF-8 when none is
            // given.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            return Response.success(mGson.fromJson(json, mClazz), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonParseException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        // The listener may be null, and then the parsed result is just dropped.
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }
}

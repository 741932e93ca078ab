/*
 * Builds every legacy request from the caller's parameters in three steps. withCommonParams copies
 * them as strings and adds the fixed src and sourceApp entries. buildUrl appends them to the URL
 * for GET, and getParams hands them to Volley as the form body for other methods. commonHeaders is
 * rebuilt on every getHeaders call, so the timestamp and login token are current for each request.
 * MyCustomRequest reuses both static helpers, so a change here alters both request types.
 */
package com.braredex.norbeza.https;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.utils.ClientSigner;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 旧接口用的 Volley 请求：参数按表单提交（GET 时拼在 URL 上），返回值解析为 JSONObject。
 * 每个请求带上公共参数（src、sourceApp）和公共请求头（时间戳、语言、签名、登录授权）。
 */
public class MyJsonObjectRequest extends Request<JSONObject> {

    /**
     * Used as the socket timeout in a retry policy that allows zero retries.
     */
    private static final int TIMEOUT_MS = 15000;

    private final Response.Listener<JSONObject> mListener;
    private final Map<String, String> mParams;

    /** POST 请求 */
    public MyJsonObjectRequest(String url, Map<String, ?> params,
                               Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The short form always uses POST.
        this(Method.POST, url, params, listener, errorListener);
    }

    public MyJsonObjectRequest(int method, String url, Map<String, ?> params,
                               Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The URL must be final before super runs, so the parameters are merged by a static helper
        // that needs no instance; the merge is then done again for mParams.
        super(method, buildUrl(method, url, withCommonParams(params)), errorListener);
        mListener = listener;
        mParams = withCommonParams(params);
        setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Responses are never stored in Volley's cache, so each request reaches the server.
        setShouldCache(false);
    }

    static Map<String, String> withCommonParams(Map<String, ?> params) {
        // An IdentityHashMap input stays an IdentityHashMap, so keys that are equal but are
        // distinct String objects, such as a repeated list key, all survive; in a HashMap only the
        // last of them would remain.
        Map<String, String> all = params instanceof IdentityHashMap ? new IdentityHashMap<String, String>() : new HashMap<String, String>();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                // Entries with a null key or null value are dropped, and other values become
                // strings, so Integer 5 is sent as "5".
                if (e.getKey() != null && e.getValue() != null) {
                    all.put(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
        // These are added after the caller's entries, so in the HashMap case they replace any
        // caller value under the same key.
        all.put("src", "android");
        all.put("sourceApp", "1");
        return all;
    }

    private static String buildUrl(int method, String url, Map<String, String> params) {
        // Other methods keep the URL unchanged and send the parameters as a form body instead.
        if (method != Method.GET || params.isEmpty()) {
            return url;
        }
        String query = encodeQuery(params);
        // An existing query is extended with &, so list?page=2 becomes list?page=2&src=android&…,
        // with the pairs in whatever order the map iterates.
        return url + (url.contains("?") ? "&" : "?") + query;
    }

    private static String encodeQuery(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (sb.length() > 0) sb.append('&');
                // Keys and values are both URL-encoded as UTF-8, so a space becomes + and &
                // becomes %26.
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this branch does not run in practice; it is rethrown
            // unchecked so the method needs no throws clause.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    /**
     * 把参数拼成查询串（用于日志），例如 {a=1, b=2} 得到 "?a=1&b=2"，空表得到 ""。值不做编码。
     */
    public static String getUrlPath(Map<String, String> params) {
        // A null map is handled like an empty one and also gives "".
        if (params == null || params.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> e = it.next();
            sb.append(sb.length() == 0 ? '?' : '&').append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // For GET the parameters are already in the URL, so returning null keeps them out of the
        // body.
        return getMethod() == Method.GET ? null : mParams;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return commonHeaders();
    }

    /** 公共请求头：时间戳、语言、客户端签名（配置了密钥时）、登录授权（已登录时）。 */
    static Map<String, String> commonHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The timestamp is in seconds since the epoch, not milliseconds.
        headers.put("X-Request-Timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        if (AppConfig2.languageTag != null) {
            headers.put("locale", AppConfig2.languageTag);
        }
        ZZApplication app = ZZApplication.getInstance();
        if (app != null) {
            // If signing fails, the failure is logged and the header is left out, but the request
            // is still sent.
            try {
                headers.put("X-Client-Signature", new ClientSigner().sign(ClientSigner.fromApplication(app)).trim());
            } catch (Exception e) {
                MMLog.w("X-Client-Signature not added: " + e.getMessage());
            }
            // The token header is added only when the user is logged in and both the login data
            // and its access_token are non-null.
            if (app.isLoggedIn() && app.getLoginData() != null && app.getLoginData().access_token != null) {
                headers.put("X-Client-Authorization", app.getLoginData().access_token);
            }
        }
        return headers;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // A body that is not a JSON object, such as an array or an HTML page, fails here and
            // reaches the error listener as ParseError.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        // A null listener discards the parsed object.
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }
}

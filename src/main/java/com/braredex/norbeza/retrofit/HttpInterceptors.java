/*
 * Supplies OkHttp interceptors that decorate outgoing requests, plus two helpers for reading
 * response text. authInterceptor and commonHeadersInterceptor each add identity, signature, time
 * and locale headers, then append src=android and sourceApp=1 to GET query strings or form bodies.
 * urlNameInterceptor moves requests tagged with a urlname header onto a different scheme, host and
 * port, and cacheInterceptor forces cached answers while offline and rewrites Cache-Control on
 * responses. None of them keeps its own state; they read login data, channel flags and language
 * from ZZApplication and AppConfig2 each time a request passes through. The logging callback
 * watches logged JSON bodies for error_code 405 and then posts CheckAppVersionEvent on EventBus.
 */
package com.braredex.norbeza.retrofit;

import android.text.TextUtils;

import app.event.CheckAppVersionEvent;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.Crobd;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.model.BaseErrorCodeBaen;
import com.braredex.norbeza.utils.ClientSigner;
import com.braredex.norbeza.utils.NetworkUtils;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.utils.TimeUtils;
import com.braredex.norbeza.utils.DesCrypto;

import de.greenrobot.event.EventBus;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.List;

import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

import org.apache.weex.WXEnvironment;
import org.apache.weex.http.WXHttpUtil;

/**
 * Holds only static factories; each call returns a new interceptor instance.
 */
public class HttpInterceptors {

    public static Interceptor authInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request original = chain.request();
                Request.Builder builder = original.newBuilder();

                ZZApplication app = ZZApplication.getInstance();

                // User headers are added only when login data exists; an anonymous request still
                // gets the signature and client headers.
                if (app.getLoginData() != null) {
                    builder.addHeader("Authorization", app.getLoginData().norbeza_token); //用户授权header
                    builder.addHeader("X-Norbeza-Cust-ID", app.userInfo.cust_id);  //用户id
                }


                // Seconds, not milliseconds; the same value is sent in X-REQUEST-TIME, so the
                // signed text and that header agree.
                long timestamp = System.currentTimeMillis() / 1000;

                String url = original.url().toString();
                // The signed text is the URL, a literal 0, then the seconds: URL U with timestamp
                // 123 gives U0123. It uses the URL before src and sourceApp are appended below, so
                // those two parameters are not part of the signature.
                String temp = url + "0" + timestamp;

                String sign = null;
                try {
                    sign = DesCrypto.encryptDes(temp, new Crobd().getAA());
                } catch (Exception e) {
                }

                builder.addHeader("X-SIGN", sign);
                builder.addHeader("mAndroidChannel", app.channel);

                builder.addHeader("X-REQUEST-TIME", String.valueOf(timestamp));
                builder.addHeader("from", "2");

                // Carries the full original URL, query string included.
                builder.addHeader("X-ACTION-NAME", original.url().toString());

                builder.addHeader("version", "7.79.0");
                builder.addHeader("version_code", "7023");
                builder.addHeader("Content-Type", "application/x-www-form-urlencoded");

                builder.addHeader("language", AppConfig2.languageTag);
                // When the Weex user agent is non-empty it replaces any existing User-Agent;
                // addHeader alone would leave two of them.
                if (!CommonUtils.isNullOrEmpty(WXHttpUtil.assembleUserAgent(ZZApplication.getInstance(), WXEnvironment.getConfig()))) {
                    builder.removeHeader("User-Agent");
                    builder.addHeader("User-Agent", WXHttpUtil.assembleUserAgent(ZZApplication.getInstance(), WXEnvironment.getConfig()));
                }

                Request request = builder.build();

                // The request method alone decides how the common parameters are added;
                // addQueryParameter appends, so a caller that already sent src ends up with two
                // src values.
                if ("GET".equals(request.method())) { //拼公共参数
                    HttpUrl httpUrl = request.url().newBuilder()
                            .addQueryParameter("src", "android")
                            .addQueryParameter("sourceApp", "1")
                            .build();
                    request = request.newBuilder().url(httpUrl).build();

                } else if ("POST".equals(request.method()) && request.body() instanceof FormBody) { //拼公共参数
                    FormBody.Builder newFormBody = new FormBody.Builder();
                    FormBody oidFormBody = (FormBody) request.body();
                    // Fields are copied in encoded form so they are not encoded a second time; the
                    // original order is kept and the two common fields come last.
                    for (int i = 0; i < oidFormBody.size(); i++) {
                        newFormBody.addEncoded(oidFormBody.encodedName(i), oidFormBody.encodedValue(i));
                    }
                    FormBody formBody = newFormBody.addEncoded("src", "android").addEncoded("sourceApp", "1").build();
                    request = request.newBuilder().post(formBody).build();
                }

                return chain.proceed(request);
            }
        };
    }


    /**
     * The client signature comes from ClientSigner over application data rather than over the URL,
     * so it is the same for every request.
     */
    public static Interceptor commonHeadersInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                Request.Builder builder = original.newBuilder();

                // All header work sits in one try: if a step throws, the headers added before it
                // stay and the request still goes out without the rest.
                try {
                    ClientSigner signer = new ClientSigner();
                    String signature = signer.sign(ClientSigner.fromApplication(ZZApplication.getInstance()));

                    builder.addHeader("X-Client-Signature", signature.trim());
                    LogUtils.v("X-Client-Signature：" + signature.trim());

                    builder.addHeader("X-Request-Timestamp", "" + System.currentTimeMillis() / 1000);

                    // isChannelTwo wins and gives app id 2; otherwise isChannelFortyTwo gives 42,
                    // and anything else gives 12.
                    if (AppConfig2.isChannelTwo) {
                        builder.addHeader("X-Client-Appid", "2");
                        LogUtils.v("X-Client-Appid：2");
                    } else {
                        if (AppConfig2.isChannelFortyTwo) {
                            builder.addHeader("X-Client-Appid", "42");
                        } else {
                            builder.addHeader("X-Client-Appid", "12");
                        }
                        LogUtils.v("X-Client-Appid：12");
                    }

                    // Uses loginData.access_token here, where authInterceptor uses norbeza_token;
                    // the customer id header is skipped when the id is null or empty.
                    if (ZZApplication.getInstance().isLoggedIn()) {
                        builder.addHeader("X-Client-Authorization", ZZApplication.getInstance().loginData.access_token);  //用户授权header
                        if (!CommonUtils.isNullOrEmpty(ZZApplication.getInstance().getUserInfo().cust_id))
                            builder.addHeader("X-Norbeza-Cust-ID", ZZApplication.getInstance().getUserInfo().cust_id);  //用户id

                        LogUtils.v("X-Client-Authorization：***");
                    }
                    // Device-local wall time as text, sent alongside the epoch seconds in
                    // X-Request-Timestamp.
                    builder.addHeader("X-Request-Local-Time", TimeUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                    builder.addHeader("locale", AppConfig2.languageTag);

                    if (!CommonUtils.isNullOrEmpty(WXHttpUtil.assembleUserAgent(ZZApplication.getInstance(), WXEnvironment.getConfig()))) {
                        builder.removeHeader("User-Agent");
                        builder.addHeader("User-Agent", WXHttpUtil.assembleUserAgent(ZZApplication.getInstance(), WXEnvironment.getConfig()));
                    }

                    LogUtils.v("locale：" + AppConfig2.languageTag);
                } catch (Exception e) {
                }
                Request request = builder.build();

                // Same common-parameter step as authInterceptor; if both interceptors run on one
                // client, src and sourceApp are appended twice.
                if ("GET".equals(request.method())) { //拼公共参数
                    HttpUrl httpUrl = request.url().newBuilder()
                            .addQueryParameter("src", "android")
                            .addQueryParameter("sourceApp", "1")
                            .build();
                    request = request.newBuilder().url(httpUrl).build();

                } else if ("POST".equals(request.method()) && request.body() instanceof FormBody) { //拼公共参数
                    FormBody.Builder newFormBody = new FormBody.Builder();
                    FormBody oidFormBody = (FormBody) request.body();
                    for (int i = 0; i < oidFormBody.size(); i++) {
                        newFormBody.addEncoded(oidFormBody.encodedName(i), oidFormBody.encodedValue(i));
                    }
                    FormBody formBody = newFormBody.addEncoded("src", "android").addEncoded("sourceApp", "1").build();
                    request = request.newBuilder().post(formBody).build();
                }
                return chain.proceed(request);
            }
        };
    }


    /**
     * Status lines starting with <-- 200, x-request-id header lines and single-line JSON bodies
     * are passed to LogUtils.
     */
    public static HttpLoggingInterceptor loggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {

            private StringBuilder mMessage = new StringBuilder();

            @Override
            public void log(String message) {

                if (message.startsWith("<-- 200")) {
                    LogUtils.v(message);
                }
                if (message.startsWith("x-request-id")) LogUtils.v(message);
                // A line counts as JSON only when the whole line starts with { and ends with }; it
                // is parsed just to read error_code, and 405 triggers a version check through
                // EventBus.
                if (message.startsWith("{") && message.endsWith("}")) {
                    LogUtils.v("返回日志：" + message);
                    BaseErrorCodeBaen codeBaen = new Gson().fromJson(message, BaseErrorCodeBaen.class);
                    if (null != codeBaen) {
                        if (codeBaen.error_code == 405) {
                            EventBus.getDefault().post(new CheckAppVersionEvent());
                        }
                    } else {
                        LogUtils.v("codeBaen为空");
                    }
                }
            }
        });

        // At level NONE the logger receives no lines, so the callback above runs only if the level
        // is raised.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        return loggingInterceptor;
    }


    /**
     * Requests without a urlname header pass through unchanged.
     */
    public static Interceptor urlNameInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                HttpUrl oldHttpUrl = original.url();

                Request.Builder builder = original.newBuilder();
                // Only the first urlname value is used; removeHeader drops every value of that
                // name, so none reaches the server.
                List<String> urlnameList = original.headers("urlname");

                HttpUrl baseUrl = null;

                if (null != urlnameList && urlnameList.size() > 0) {
                    //移除header
                    builder.removeHeader("urlname");

                    String urlnameString = urlnameList.get(0);

                    if (ServiceRegistry.urlVersion.equals(urlnameString)) {
                        baseUrl = HttpUrl.parse(ApiHolder.apiBaseUrl);

                    } else if (ServiceRegistry.urlName.equals(urlnameString)) {
                        baseUrl = HttpUrl.parse(AppConfig2.urlNameBaseUrl);

                    } else if (ServiceRegistry.appKey.equals(urlnameString)) {
                        baseUrl = HttpUrl.parse(AppConfig2.appKeyBaseUrl);

                    } else {

                    }

                    // Only scheme, port and host come from the chosen base URL, and the original
                    // path and query stay. For example, base scheme https, host H and port 8443
                    // with request path /api/x?y=1 gives https on H:8443 with /api/x?y=1; any path
                    // on the base URL is dropped.
                    HttpUrl newHttpUrl = oldHttpUrl.newBuilder()
                            .scheme(baseUrl.scheme())
                            .port(baseUrl.port())
                            .host(baseUrl.host())
                            .build();

                    //重建这个request，通过builder.url(newFullUrl).build()；
                    // 然后返回一个response至此结束修改
                    Request newRequest = builder.url(newHttpUrl).build();
                    return chain.proceed(newRequest);
                }


                return chain.proceed(original);
            }
        };
    }


 public static Interceptor cacheInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();

                // Read before any change, so the caller's own directive, not FORCE_CACHE, is what
                // gets copied onto the response.
                String cacheControl = request.cacheControl().toString();
                // Offline requests become FORCE_CACHE, which makes OkHttp answer only from its
                // cache and return 504 when nothing is stored.
                if (!NetworkUtils.isNetworkConnected(ZZApplication.instance.getApplicationContext())) {
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                }

                Response response = chain.proceed(request);
                // Connectivity is checked again after the response, so a change during the call
                // picks the branch by the later state.
                if (NetworkUtils.isNetworkConnected(ZZApplication.instance.getApplicationContext())) {
                    if (!TextUtils.isEmpty(cacheControl)) {
                        return response.newBuilder()
                                .removeHeader("Pragma")
                                .header("Cache-Control", cacheControl)
                                .build();
                    } else {
                        return response.newBuilder().build();
                    }
                } else {
                    // 28 days in seconds: 60*60*24*28 = 2,419,200, used as max-stale on offline
                    // responses.
                    int maxAge = 60 * 60 * 24 * 28;
                    return response.newBuilder()
                            .removeHeader("Pragma")
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + maxAge)
                            .build();
                }
            }
        };
    }


    public static Interceptor closeBodyInterceptor(){

        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                response.close();
                return response;
            }
        };
    }



    // 获取返回结果内容
    public static String readBodyString(ResponseBody responseBody) throws Exception {

        // Pulls the whole body into the source's buffer, then reads a clone, so the buffer stays
        // intact for whoever consumes the body next.
        BufferedSource source = responseBody.source();
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();

        // UTF-8 is the fallback; a charset from Content-Type wins, and an unsupported one keeps
        // UTF-8.
        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            try {
                charset = contentType.charset(charset);
            } catch (UnsupportedCharsetException e) {}
        }
        // Binary bodies give null; a known length of 0 also gives null, while an unknown length of
        // -1 is still read.
        if (!isPlainText(buffer)) return null;

        if (responseBody.contentLength() != 0) {
            return buffer.clone().readString(charset);
        }

        return null;
    }

    // 判断是否为纯文本
    public static boolean isPlainText(Buffer buffer) throws EOFException {
        try {
            Buffer prefix = new Buffer();
            // Inspects at most 64 bytes and at most 16 code points; an empty buffer passes as
            // plain text.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) break;
                int codePoint = prefix.readUtf8CodePoint();
                // A control character such as NUL marks the body as binary, but tab, newline and
                // carriage return are also whitespace and are allowed.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

}

/*
 * Builds OkHttp interceptors that a client chains together: one logs responses, two add
 * identifying and signature headers, one sends requests tagged with an urlname header to another
 * host, and one rewrites cache headers according to connectivity. Every factory call returns a new
 * instance. The header interceptors read login, device and channel values from the ZZApplication
 * singleton each time a request is sent, so a login change applies to the next request without
 * rebuilding the client.
 */
package com.braredex.norbeza.retrofit;

import android.text.TextUtils;

import com.androidnetworking.interceptors.HttpLoggingInterceptor;
import com.blankj.utilcode.util.LogUtils;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.utils.AESCrypt;
import com.braredex.norbeza.utils.DESUtil;
import com.braredex.norbeza.utils.NetUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import com.braredex.norbeza.AppConfig2;

/**
 * 拦截器工具
 */
public class InterceptorUtil {

    /**
     * 打印返回的json数据拦截器
     */
    public static HttpLoggingInterceptor LogInterceptor() {
        // Level BODY makes the interceptor emit headers and bodies line by line. This logger
        // forwards only three kinds of line: a status line starting with "<-- 200 OK", a line that
        // starts with "{" and ends with "}", and the closing "<-- END HTTP" marker. Non-200 status
        // lines, headers and JSON arrays are dropped.
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            private StringBuilder mMessage = new StringBuilder();

            @Override
            public void log(String message) {
                if (message.startsWith("<-- 200 OK")) {
                    LogUtils.v(message);
                }
                if (message.startsWith("{") && message.endsWith("}")) {
                    LogUtils.v("返回日志：" + message);
                }

                if (message.startsWith("<-- END HTTP")) {
                    LogUtils.v(message);
                }
            }
        });
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        return logInterceptor;
    }

    /**
     * 添加header 拦截器
     * 每个接口都需要添加的header
     */
    public static Interceptor HeaderInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                //先拿到请求
                Request original = chain.request();
                //开始在新的header中添加
                Request.Builder requestBuilder = original.newBuilder();

                // The Authorization and customer-ID headers are added only while getLogin() is
                // non-null, and the ID is read from mUserInfo, not from the login object.
                ZZApplication zzApplication = ZZApplication.getInstance();
                if (zzApplication.getLogin() != null) {
                    //请求中添加登录的token
                    requestBuilder.addHeader("Authorization", zzApplication.getLogin().access_token);
                    //请求中添加登录得到的user_id
                    requestBuilder.addHeader("X-Norbeza-Cust-ID", zzApplication.mUserInfo.id);
                }
                // Seconds, not milliseconds: for example, 12,345,678 ms gives 12,345. The same
                // value goes into the signed string and into X-REQUEST-TIME.
                long timaStamp = System.currentTimeMillis() / 1000;
                //url + 设备ID + 时间戳
                String str = original.url().toString() + zzApplication.androidId + timaStamp;
                String result = null;
                try {
                    // Encrypts URL + device ID + timestamp. The URL signed is the one from before
                    // src and sourceApp are appended below, so for GET requests the signed URL
                    // differs from the URL actually sent.
                    result = DESUtil.encrypt(str, "<DES_KEY>");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                requestBuilder.addHeader("X-SIGN", result);
                //渠道
                requestBuilder.addHeader("mAndroidChannal", zzApplication.channel);
                //请求时间
                requestBuilder.addHeader("X-REQUEST-TIME", String.valueOf(timaStamp));
                //设备ID
                requestBuilder.addHeader("X-Norbeza-Device-ID", zzApplication.androidId);
                //请求来源
                requestBuilder.addHeader("from", "2");
                //接口名字
                requestBuilder.addHeader("X-ACTION-NAME", original.url().toString());

                //本地版本号
                requestBuilder.addHeader("version", AppConfig2.appVersionName);
                requestBuilder.addHeader("version_code", String.valueOf(AppConfig2.appVersionCode));
                requestBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded");
                // app当前语言
                requestBuilder.addHeader("language", MyConstants.mLanguage);


                //下面是关于get请求和post请求,添加额外参数的处理
                Request build = requestBuilder.build();
                // addQueryParameter appends, so parameters already on the URL are kept, and an
                // existing src or sourceApp would appear twice rather than be replaced.
                if ("GET".equals(build.method())) {
                    HttpUrl url = build.url().newBuilder()
                            .addQueryParameter("src", "android")
                            .addQueryParameter("sourceApp", "1")
                            .build();
                    build = build.newBuilder().url(url).build();
                } else if ("POST".equals(build.method())) {
                    // Only a FormBody is rebuilt; multipart, JSON and bodiless POSTs are sent as
                    // they are, and other methods such as PUT get only the new headers.
                    if (build.body() instanceof FormBody) {
                        //只处理application/x-www-form-urlencoded的body，其他类型（如json、MultiPartBody）不做处理
                        FormBody.Builder bodyBuilder = new FormBody.Builder();
                        FormBody formBody = (FormBody) build.body();
                        //将以前的参数添加
                        for (int i = 0; i < formBody.size(); i++) {
                            // addEncoded copies the names and values in their already-encoded
                            // form, so they are not percent-encoded a second time.
                            bodyBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                        }
                        //添加额外的参数
                        formBody = bodyBuilder
                                .addEncoded("src", "android")
                                .addEncoded("sourceApp", "1")
                                .build();
                        build = build.newBuilder().post(formBody).build();
                    }
                }
                return chain.proceed(build);
            }
        };
    }

    /**
     * Adds a second set of client headers: an AES signature built from AESCrypt.getHeadString, a
     * timestamp in seconds, an app id and, when logged in, the dis_token.
     */
    public static Interceptor HeaderInterceptor2() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder();
                // A failure anywhere in this block is only printed, and the request still goes out
                // with whichever headers were added before the exception, possibly none.
                try {
                    AESCrypt aesCrypt = new AESCrypt();
                    String signature = aesCrypt.encrypt(AESCrypt.getHeadString(ZZApplication.getInstance()));
                    requestBuilder.addHeader("X-Client-Signature", signature.trim());
                    LogUtils.v("X-Client-Signature："+signature.trim());
                    requestBuilder.addHeader("X-Request-Timestamp", ""+(System.currentTimeMillis() / 1000));
                    requestBuilder.addHeader("X-Client-Appid", "<APP_ID>");
                    if (ZZApplication.getInstance().isLogin()){
                        requestBuilder.addHeader("X-Client-Authorization", ZZApplication.getInstance().mLogin.dis_token);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return chain.proceed(requestBuilder.build());
            }
        };
    }

    /**
     * 通过url中的heards里有无（urlname）对应的字段来判断走那个baseUrl
     */
    public static Interceptor MoreBaseUrlInterceptor() {
        // A request with an urlname header loses that header and gets a new scheme, host and port
        // chosen by the header's first value, while its path and query stay as they were. The
        // parsed base URLs name no port, so the request goes to 443 under https. A request without
        // the header is passed on untouched.
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request oldRequest = chain.request();
                HttpUrl oldHttpUrl = oldRequest.url();
                Request.Builder newRequestBuild = oldRequest.newBuilder();
                //只有当存在name为urlname的header的时候才启动动态BaseUrl
                List<String> headerValues = oldRequest.headers("urlname");
                if (headerValues != null && headerValues.size() > 0) {
                    //移除header里的当前信息
                    newRequestBuild.removeHeader("urlname");
                    //匹配获得新的BaseUrl
                    String headerValue = headerValues.get(0);
                    HttpUrl newBaseUrl = null;
                    // Only the first value counts if the header repeats; removeHeader above has
                    // already dropped every copy.
                    if ("url1".equals(headerValue)) {
                        newBaseUrl = HttpUrl.parse("https://api.stayhub.example/");
                    } else if ("rent".equals(headerValue)) {
                        //租房
                        newBaseUrl = HttpUrl.parse("https://api.roomfinder.example/rent6.7/");
                    }
                    //在原有的HttpUrl实例oldHttpUrl上替换scheme、host和port
                    HttpUrl newFullUrl = oldHttpUrl
                            .newBuilder()
                            .scheme(newBaseUrl.scheme())
                            .host(newBaseUrl.host())
                            .port(newBaseUrl.port())
                            .build();

                    return chain.proceed(newRequestBuild.url(newFullUrl)
                            .build());
                } else {
                    return chain.proceed(oldRequest);
                }

            }
        };
    }

    //缓存
    private final static int REWRITE_CACHE_CONTROL_INTERVAL = 28 * 24 * 60 * 60;

    /**
     * REWRITE_CACHE_CONTROL_INTERVAL is 28 × 24 × 60 × 60 = 2,419,200 seconds, used as max-stale
     * on responses built while offline.
     */
    public static Interceptor HttpCacheInterceptor() {

        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();

                // Read before the offline rewrite below, so this holds the caller's own
                // Cache-Control, for example one set through @Headers, and is empty when the
                // caller set none.
                String cacheControl = request.cacheControl().toString();

                // While offline, FORCE_CACHE lets OkHttp answer only from its cache; when nothing
                // is cached, OkHttp returns an unsuccessful 504 response instead of using the
                // network.
                if (!NetUtil.isNetworkConnected(ZZApplication.instance.getApplicationContext())) {
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                }

                Response originalResponse = chain.proceed(request);

                // Connectivity is checked again after the call, so the branch follows the state at
                // that moment.
                if (NetUtil.isNetworkConnected(ZZApplication.instance.getApplicationContext())) {
                    if (!TextUtils.isEmpty(cacheControl)) {
                        return originalResponse.newBuilder().removeHeader("Pragma").header("Cache-Control", cacheControl).build();
                    }
                    return originalResponse.newBuilder().build();

                } else {
                    //如果没网，只取缓存
                    return originalResponse.newBuilder().removeHeader("Pragma")
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + REWRITE_CACHE_CONTROL_INTERVAL)
                            .build();
                }
            }
        };


    }

}

/*
 * Holds one shared OkHttp client and a template Retrofit, both built when the class loads, and
 * exposes service proxies as public static fields. Constructing a ServiceRegistry derives one
 * Retrofit per service from the template, so every service shares the client's cookies,
 * interceptors, disk cache, connection pool and timeouts. These fields stay null until the first
 * construction, so an instance must be created before they are used.
 */
package com.braredex.norbeza.retrofit;

import android.annotation.SuppressLint;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.ZZApplication;

import java.io.File;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.velnenia.ConsultPhoneApi;

/**
 * 各业务接口实例的持有类
 */
public class ServiceRegistry {

    //base配置
    public static String urlVersion = "url1";
    public static String urlName = "rent";
    public static String appKey = "rentappcn";


    private static final long timeoutSeconds = 30;
    private static OkHttpClient httpClient;
    /**
     * Serves only as a template. newBuilder copies its client, converters and call adapters into
     * each new Retrofit and leaves this one unchanged.
     */
    private static Retrofit retrofit;
    /**
     * Written by the constructor and read by callers without synchronization. Each construction
     * replaces every proxy with a new object.
     */
    public static AppApiService baseApi;
    public static BuserApi buserApi;
    public static RedArticleApi redApi;
    public static HouseSearchService houseSearchApi;
    public static TrackLogApi trackApi;
    public static ConsultPhoneApi consultPhoneApi;
    public static ShortLinkApi shortLinkApi;

    static {
        // Requests pass through logging, then urlNameInterceptor, then commonHeadersInterceptor,
        // in the order added. The cache interceptor runs only when a request reaches the network.
        // The disk cache uses its own directory name, distinct from ApiHolder's and
        // ApiServiceFactory's, with a limit of 52,428,800 bytes.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(new PersistentCookieJar(new SetCookieCache(),
                        new SharedPrefsCookiePersistor(ZZApplication.getInstance().getApplicationContext())))
                .hostnameVerifier(new SystemHostnameVerifier())
                .addInterceptor(HttpInterceptors.loggingInterceptor())
                .addInterceptor(HttpInterceptors.urlNameInterceptor())
                .addInterceptor(HttpInterceptors.commonHeadersInterceptor())
                .sslSocketFactory(createSslSocketFactory(),createTrustManager())
                .cache(new Cache(new File(ZZApplication.instance.getApplicationContext().getCacheDir(), "disrentapp"), 50 * 1024 * 1024))
                .addNetworkInterceptor(HttpInterceptors.cacheInterceptor());
        // Connect and read timeouts are both 30 seconds, taken from timeoutSeconds.
        httpClient = builder
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
        // appBaseUrl is also the base URL that trackApi inherits, since the constructor gives that
        // service no base URL of its own.
        retrofit =
                new Retrofit.Builder()
                        .baseUrl(AppConfig2.appBaseUrl)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .client(httpClient)
                        .build();
    }

    /**
     * Builds a TLS context around createTrustManager. Any exception is caught and discarded and
     * null is returned, including the IllegalStateException from createTrustManager.
     */
    @SuppressLint("TrulyRandom")
    public static SSLSocketFactory createSslSocketFactory() {
        SSLSocketFactory sSLSocketFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{createTrustManager()}, new SecureRandom());
            sSLSocketFactory = sc.getSocketFactory();
        } catch (Exception e) {
        }
        return sSLSocketFactory;
    }

    // 返回系统默认的证书校验器
    public static X509TrustManager createTrustManager() {
        try {
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore selects the platform's default trusted CA certificates.
            trustManagerFactory.init((KeyStore) null);
            // Returns the first X509TrustManager found. If there is none, the loop falls through
            // to the IllegalStateException below.
            for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    /**
     * Every construction rebuilds and overwrites all the static service fields, and only the base
     * URL differs between them. consultPhoneApi uses the same base URL as buserApi.
     */
    public ServiceRegistry() {
        // Rebuilding with the template's own base URL still produces a separate Retrofit and
        // proxy.
        baseApi = retrofit.newBuilder().baseUrl(AppConfig2.appBaseUrl).build().create(AppApiService.class);
        buserApi = retrofit.newBuilder().baseUrl(AppConfig2.buserBaseUrl).build().create(BuserApi.class);
        redApi = retrofit.newBuilder().baseUrl(AppConfig2.redBaseUrl).build().create(RedArticleApi.class);
        consultPhoneApi = retrofit.newBuilder().baseUrl(AppConfig2.buserBaseUrl).build().create(ConsultPhoneApi.class);
        shortLinkApi = retrofit.newBuilder().baseUrl(AppConfig2.shortLinkBaseUrl).build().create(ShortLinkApi.class);
        houseSearchApi = retrofit.newBuilder().baseUrl(AppConfig2.houseSearchBaseUrl).build().create(HouseSearchService.class);
        // TrackLogApi paths are absolute URLs, which Retrofit uses in place of the base URL, so
        // the inherited appBaseUrl does not decide where these requests go.
        trackApi = retrofit.newBuilder().build().create(TrackLogApi.class);
    }

    /**
     * Looks up HttpsURLConnection's default verifier on every call, so a change to that default
     * also applies here.
     */
    private static class SystemHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
}

/*
 * Lazily creates one ApiServiceFactory and uses it to build ImApiService proxies against
 * AppConfig2.pickupBaseUrl. Each buildApiService call assembles a fresh OkHttp client with
 * persistent cookies, default hostname checks, interceptors, a disk cache and 30-second connect
 * and read timeouts. It then wraps that client in a Retrofit with Gson and RxJava2 support and
 * returns the service created from it. The constructor is private, so getInstance is the only way
 * to obtain the object.
 */
package com.braredex.norbeza.retrofit;

import android.annotation.SuppressLint;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.ZZApplication;

import java.io.File;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiServiceFactory {
    /**
     * Read once when the class initializes; a later change to AppConfig2.pickupBaseUrl does not
     * reach this constant.
     */
    public static final String baseUrl = AppConfig2.pickupBaseUrl;


    private static final long timeoutSeconds = 30;
    /**
     * volatile makes a fully constructed instance visible to threads that read it without taking
     * the lock in getInstance.
     */
    private static volatile ApiServiceFactory instance;
    private ImApiService apiService;

    private ApiServiceFactory() {
    }

    /**
     * Creates a TLS context with null trust managers. Any exception is caught and discarded,
     * leaving null as the result. Each buildApiService call runs this again.
     */
    @SuppressLint("TrulyRandom")
    private static SSLSocketFactory createSslSocketFactory() {
        SSLSocketFactory sSLSocketFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // 使用系统默认的证书校验
            sc.init(null, null, new SecureRandom());
            sSLSocketFactory = sc.getSocketFactory();
        } catch (Exception e) {
        }

        return sSLSocketFactory;
    }


    /**
     * Double-checked locking. The outer null test skips the lock once the instance exists, and the
     * second test inside the lock stops two racing threads from each creating one.
     */
    public static ApiServiceFactory getInstance() {
        if (null == instance) {
            synchronized (ApiServiceFactory.class) {
                if (null == instance) {
                    instance = new ApiServiceFactory();
                }
            }
        }
        return instance;
    }

    /**
     * Each call builds a new client, connection pool and Retrofit and overwrites apiService with
     * the new proxy, so repeated calls do not share connections.
     */
    public ImApiService buildApiService() {
        OkHttpClient httpClient = new OkHttpClient()
                .newBuilder()
                .cookieJar(new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(ZZApplication.getInstance().getApplicationContext())))
                .hostnameVerifier(new SystemHostnameVerifier())
                .addInterceptor(HttpInterceptors.loggingInterceptor())
                .addInterceptor(HttpInterceptors.commonHeadersInterceptor())
                .addInterceptor(HttpInterceptors.loggingInterceptor())
                .sslSocketFactory(createSslSocketFactory())
                .cache(new Cache(new File(ZZApplication.instance.getApplicationContext().getCacheDir(), "rentapppickup"), 50 * 1024 * 1024))
                .addNetworkInterceptor(HttpInterceptors.cacheInterceptor())
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit =
                new Retrofit.Builder()
                        .client(httpClient)
                        .baseUrl(baseUrl)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build();
        apiService = retrofit.create(ImApiService.class);
        return apiService;
    }

    /**
     * Delegates to the default verifier fetched at verify time, so hostnames are checked the same
     * way HttpsURLConnection would check them.
     */
    private static class SystemHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
}

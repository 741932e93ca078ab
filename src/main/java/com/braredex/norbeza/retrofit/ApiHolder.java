/*
 * Builds a single OkHttp client and Retrofit instance once, when the class loads, and hands out
 * one GroupApiService proxy through getApiService. The client stores cookies in SharedPreferences,
 * checks hostnames with the platform default verifier and trusts the device's default certificate
 * store. It caches responses on disk and runs the logging and auth interceptors ahead of the cache
 * network interceptor. The static block calls createSslSocketFactory and createTrustManager and
 * reads the application instance. If anything there throws, class initialization fails and the
 * class cannot be used afterwards.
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

public class ApiHolder {
    //api服务地址
    public static String apiUrl = AppConfig2.apiUrlPrefix + AppConfig2.apiHost + "/rentapp6.7/index.php/";
    /**
     * Copied from apiUrl once, during static initialization. A later change to apiUrl reaches
     * neither this field nor the Retrofit base URL, which was also fixed at that point.
     */
    public static String apiBaseUrl;
    private static final long timeoutSeconds = 30;
    private static OkHttpClient httpClient;
    private static GroupApiService apiService;

    static {
        apiBaseUrl = apiUrl;
        // Application interceptors run in the order added, so logging comes before authInterceptor
        // in the chain. The network interceptor runs only for requests that actually go to the
        // network, not for cache hits. The cache limit is 50 * 1024 * 1024 = 52,428,800 bytes, in
        // the app cache directory.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(new PersistentCookieJar(new SetCookieCache(),
                        new SharedPrefsCookiePersistor(ZZApplication.getInstance().getApplicationContext())))
                .hostnameVerifier(new SystemHostnameVerifier())
                .addInterceptor(HttpInterceptors.loggingInterceptor())
                .addInterceptor(HttpInterceptors.authInterceptor())
                .sslSocketFactory(createSslSocketFactory(), createTrustManager())
                .cache(new Cache(new File(ZZApplication.instance.getApplicationContext().getCacheDir(), "arentapp"), 50 * 1024 * 1024))
                .addNetworkInterceptor(HttpInterceptors.cacheInterceptor());
        // Connect and read each time out after timeoutSeconds, which is 30 seconds. The write
        // timeout is not set here.
        httpClient = builder
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
        // Gson maps JSON bodies to the declared model types, and the RxJava2 adapter lets service
        // methods return Observables. The base URL is apiUrl as it stood at class load.
        Retrofit retrofit =
                new Retrofit.Builder()
                        .baseUrl(apiUrl)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .client(httpClient)
                        .build();
        apiService = retrofit.create(GroupApiService.class);
    }

    /**
     * Makes a TLS context whose only trust manager comes from createTrustManager. Any exception is
     * caught and discarded and null is returned, including the IllegalStateException that
     * createTrustManager can throw.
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

    /**
     * Returns the one proxy built in the static block, the same object on every call; the first
     * access triggers class initialization if it has not run yet.
     */
    public static GroupApiService getApiService() {
        return apiService;
    }

    /**
     * Fetches HttpsURLConnection's default verifier on every verify call, so a later change to
     * that default also applies to this client.
     */
    private static class SystemHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    // 返回系统默认的证书校验器
    public static X509TrustManager createTrustManager() {
        try {
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default set of trusted CA
            // certificates.
            trustManagerFactory.init((KeyStore) null);
            // The first X509TrustManager found is returned. If there is none, the loop ends and
            // the IllegalStateException below is thrown.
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
}

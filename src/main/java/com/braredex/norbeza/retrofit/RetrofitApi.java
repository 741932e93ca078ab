/*
 * Builds the app's HTTP stack: two OkHttpClient instances, each with a persistent cookie jar,
 * logging and header interceptors, a 50 MiB disk cache and 30-second timeouts, with Retrofit
 * services on top of them. Static fields are initialised in textual order, so each client exists
 * before the Retrofit object that uses it. ApiService is ready as soon as the class loads.
 * disrentApiService and velneniaApiService stay null until the constructor runs. On both clients,
 * TLS goes through createSSLSocketFactory and host checks through TrustAllHostnameVerifier, and
 * both of these defer to the platform defaults.
 */
package com.braredex.norbeza.retrofit;

import android.annotation.SuppressLint;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.braredex.norbeza.ZZApplication;

import java.io.File;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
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

public class RetrofitApi {


    /**
     * Public and static but assigned only in the constructor, so it is null until a RetrofitApi is
     * created, and each new instance replaces it; disrentApiService follows the same rule.
     */
    public static VelneniaApiService velneniaApiService;

    /**
     * In seconds; used as both the connect and the read timeout on both clients.
     */
    private static final long TIMEOUT = 30;

    public static final String DIS_DEFAULT_URL = "https://api.lettings.example/lettings6.7/";//默认域名

    public static final String BASE_URL_NAME1 = "url1";
    //默认域名
    public static final String BASE_URL_DEFAULT = "https://api.housing.example/";
    //默认域名
    public static final String BASE_URL1 = "https://api.housing.example/";

    //分租

    public static final String DIS_RENT = "rent";


    public static DisRentApiService disrentApiService;


    //OkHttpClient + set
    private static OkHttpClient httpClient = new OkHttpClient.Builder()
            .cookieJar(new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(ZZApplication.getInstance().getApplicationContext())))
            .hostnameVerifier(new TrustAllHostnameVerifier())
            .addInterceptor(InterceptorUtil.LogInterceptor())//调试打印信息的拦截器
            .addInterceptor(InterceptorUtil.MoreBaseUrlInterceptor())//设置多个baseurl拦截器
            .addInterceptor(InterceptorUtil.HeaderInterceptor())//设置请求头拦截器
            .sslSocketFactory(createSSLSocketFactory())
            .cache(new Cache(new File(ZZApplication.instance.getApplicationContext().getCacheDir(), "auhouzz"), 50 * 1024 * 1024))//设置cache路径和缓存大小
            .addNetworkInterceptor(InterceptorUtil.HttpCacheInterceptor())//设置缓存拦截器
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS).readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .build();

    /**
     * Built at class load from httpClient, which is already set because it is declared above. Gson
     * parses the bodies and calls return RxJava 2 types.
     */
    private static ApiService apiService = new Retrofit.Builder()
            .baseUrl(BASE_URL_DEFAULT)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(httpClient)
            .build()
            .create(ApiService.class);

    /**
     * Every caller gets the same ApiService created at class load.
     */
    public static ApiService getInstance() {
        return apiService;
    }


    //OkHttpClient + set
    private static OkHttpClient httpClient2 = new OkHttpClient.Builder()
            .cookieJar(new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(ZZApplication.getInstance().getApplicationContext())))
            .hostnameVerifier(new TrustAllHostnameVerifier())
            .addInterceptor(InterceptorUtil.LogInterceptor())//调试打印信息的拦截器
            .addInterceptor(InterceptorUtil.HeaderInterceptor2())//设置请求头拦截器
            .sslSocketFactory(createSSLSocketFactory())
            .cache(new Cache(new File(ZZApplication.instance.getApplicationContext().getCacheDir(), "disuhouzz"), 50 * 1024 * 1024))//设置cache路径和缓存大小
            .addNetworkInterceptor(InterceptorUtil.HttpCacheInterceptor())//设置缓存拦截器
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS).readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .build();

    /**
     * Template bound to httpClient2. That client differs from httpClient by using
     * HeaderInterceptor2, having no MoreBaseUrlInterceptor and caching in a separate directory.
     * The constructor derives both lettings services from this template.
     */
    private static Retrofit builder = new Retrofit.Builder()
            .baseUrl(DIS_DEFAULT_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(httpClient2)
            .build();


    /**
     * 解决ssl证书错误
     *
     * @return
     */
    @SuppressLint("TrulyRandom")
    private static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory sSLSocketFactory = null;
        try {
            // Initialised with no key managers, so no client certificate is offered, and with
            // TrustAllManager as the only trust manager.
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{new TrustAllManager()}, new SecureRandom());
            sSLSocketFactory = sc.getSocketFactory();
        } catch (Exception e) {
        }
        return sSLSocketFactory;
    }

    /**
     * 解决ssl证书错误
     */
    private static class TrustAllManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
        }

        /**
         * A factory initialised with a null KeyStore uses the system trust store, and the first
         * X509TrustManager it yields decides. A CertificateException from it propagates and
         * rejects the chain.
         */
        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            try {
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init((KeyStore) null);
                for (TrustManager tm : tmf.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        ((X509TrustManager) tm).checkServerTrusted(chain, authType);
                        return;
                    }
                }
            } catch (NoSuchAlgorithmException | KeyStoreException e) {
                // A failure to build the default factory is rethrown as a CertificateException, so
                // the handshake fails instead of going on.
                throw new CertificateException(e);
            }
            // Reached only when the factory offers no X509TrustManager; the chain is then
            // rejected.
            throw new CertificateException("No default X509TrustManager");
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    private static class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Hostname checking is handed to the platform default verifier, so the certificate
            // must still match the requested host.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    public RetrofitApi() {
        // newBuilder keeps the template's client, converter and call adapter and changes only the
        // base URL. Both base URLs end in the slash Retrofit requires, so relative paths such as
        // buser/api/... resolve beneath them.
        disrentApiService = builder.newBuilder().baseUrl(DIS_DEFAULT_URL).build().create(DisRentApiService.class);
        velneniaApiService=builder.newBuilder().baseUrl("https://api.lettings.example/").build().create(VelneniaApiService.class);
    }

}

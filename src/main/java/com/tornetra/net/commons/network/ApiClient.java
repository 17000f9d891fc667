/*
 * Builds one shared Retrofit instance on first use and hands out API proxies from it. Its OkHttp
 * client uses five-minute timeouts and a 10 MB disk cache in the app cache directory. It also adds
 * interceptors that set its cache rules: network responses are stamped cacheable for two minutes,
 * and while the device is offline, requests accept cached copies up to seven days stale. The cache
 * and the offline check both read App.getInstance(), so the App instance must exist before the
 * first call.
 */
package com.tornetra.net.commons.network;

import android.content.Context;

import com.tornetra.net.app.App;
import com.tornetra.net.home_module.interfaces.ApiInterface;
import com.velvonia.notificationtechnology.utils.MyLogger;
import com.tornetra.net.utils.Tools;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static final String CACHE_CONTROL = "Cache-Control";

    private static Retrofit retrofit;
    private static final int DISK_CACHE_SIZE = 10 * 1024 * 1024; // 10MB

    private static Retrofit getRetrofitClient() {
        if (retrofit == null) {
            // five minute timeouts, logging, header and cache interceptors.

            OkHttpClient.Builder client = new OkHttpClient.Builder();
            client.connectTimeout(5, TimeUnit.MINUTES);
            client.readTimeout(5, TimeUnit.MINUTES);
            client.writeTimeout(5, TimeUnit.MINUTES);
            // Application interceptors (logging, offline cache) see each call once, even when the
            // cache answers it. Network interceptors (header, cache) run only when a request
            // reaches the server, so the two-minute stamp lands on real responses before the cache
            // stores them.
            client.addInterceptor(getHttpLoggingInterceptor());
            client.addNetworkInterceptor(provideHeaderInterceptor());
            // If getCache returned null, the client runs without a disk cache.
            client.cache(getCache(App.getInstance()));
            client.addInterceptor(provideOfflineCacheInterceptor(App.getInstance()));
            client.addNetworkInterceptor(provideCacheInterceptor());

            retrofit = new Retrofit.Builder()
                    // The "api.base.url" system property points the app at another server, e.g. a
                    // stand-in on this machine.
                    .baseUrl(System.getProperty("api.base.url", "https://api.school.example/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client.build())
                    .build();
        }
        return retrofit;
    }

    public static ApiInterface getApiInterface() {
        // Each call creates a new proxy over the shared Retrofit instance.
        return getRetrofitClient().create(ApiInterface.class);
    }

    /**
     * @return Interceptor that marks responses as cacheable for two minutes.
     */
    public static Interceptor provideCacheInterceptor() {
        // Replaces any Cache-Control header the server sent, so the disk cache treats each network
        // response as fresh for 120 seconds.
        return chain -> {
            Response response = chain.proceed(chain.request());

            CacheControl cacheControl = new CacheControl.Builder()
                    .maxAge(2, TimeUnit.MINUTES)
                    .build();

            return response.newBuilder()
                    .header(CACHE_CONTROL, cacheControl.toString())
                    .build();
        };
    }

    /**
     * @return Cache to be used when using okhttp for Retrofit.
     */
    public static Cache getCache(Context context) {
        // A failure building the cache is logged, and null is returned rather than an exception
        // thrown.
        Cache cache = null;
        try {
            cache = new Cache(
                    new File(context.getApplicationContext().getCacheDir(), "http-cache"),
                    DISK_CACHE_SIZE); // 10MB
        } catch (Exception e) {
            MyLogger.e("Unable to install disk cache.", e);
        }
        return cache;
    }

    /**
     * @param context for app
     * @return Offline cache Interceptor to be used when using okhttp for Retrofit.
     */
    public static Interceptor provideOfflineCacheInterceptor(Context context) {
        return chain -> {
            Request request = chain.request();

            // With a network, the request passes unchanged; offline, max-stale lets the cache
            // answer with a stored response up to seven days past its freshness.
            if (!Tools.isNetworkAvailable(context)) {
                CacheControl cacheControl = new CacheControl.Builder()
                        .maxStale(7, TimeUnit.DAYS)
                        .build();

                request = request.newBuilder()
                        .cacheControl(cacheControl)
                        .build();
            }

            return chain.proceed(request);
        };
    }

    private static HttpLoggingInterceptor getHttpLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Level NONE makes this interceptor log nothing.
        interceptor.level(HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

    private static Interceptor provideHeaderInterceptor() {
        return chain -> {
            Request original = chain.request();
            // Copies the method and body onto a new builder, leaving the request as it was.
            Request request = original.newBuilder()
                    .method(original.method(), original.body())
                    .build();
            return chain.proceed(request);
        };
    }
}

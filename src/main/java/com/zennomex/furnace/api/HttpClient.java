/*
 * Builds, once per process, the two Retrofit service proxies that the app calls through: HTTP_API
 * against BASE_URL and REGISTER_API against REGISTER_URL. Both share one OkHttpClient, so
 * HeaderInterceptor and logging apply to every request. Both decode JSON with Gson and return
 * RxJava 2 types.
 */
package com.zennomex.furnace.api;

import com.zennomex.furnace.BuildConfig;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClient {

    /**
     * Assigned by the private constructor during class initialization, so the first read of either
     * field creates ourInstance.
     */
    public static HttpApi HTTP_API;
    public static RegisterApi REGISTER_API;

    /**
     * Any initializer placed on the API fields after this line would overwrite the values the
     * constructor set.
     */
    private static HttpClient ourInstance = new HttpClient();



    public static HttpClient getInstance() {
        return ourInstance;
    }

    private HttpClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Request logging would expose tokens and passwords, so it is only enabled in debug builds
        logging.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(logging)
                .build();

        HTTP_API = new Retrofit.Builder()
                .client(client)
                .baseUrl(BuildConfig.BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(HttpApi.class);
        REGISTER_API = new Retrofit.Builder()
                .client(client)
                .baseUrl(BuildConfig.REGISTER_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RegisterApi.class);
    }
}

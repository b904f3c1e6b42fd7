/*
 * Builds and caches one Retrofit whose OkHttp client first adds headers to each request and then
 * logs it at a basic level. build compares the cached base URL with Config.apiUri on every call,
 * so changing the server switches all later requests without any other coordination.
 */
package net;

import api.HttpLoggingInterceptor;

import configuration.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit of the server at Config.apiUri (rebuilt when that changes). Every request carries
 * login_from: app, and the anonymous token when the service passes no Authorization itself.
 */
public class RetrofitManager {
    private static Retrofit retrofit;

    public static synchronized Retrofit build() {
        // Retrofit requires the base URL to end with a slash so that relative paths such as
        // setting/get_market_verify_status resolve under it.
        String baseUrl = Config.apiUri + "/";
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .readTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request.Builder request = chain.request().newBuilder().header("login_from", "app");
                        // Checks the request as the service built it, so an Authorization passed
                        // by the caller, as presenters do with mToken, is kept.
                        if (chain.request().header("Authorization") == null && Config.apiAnonymousToken != null) {
                            request.header("Authorization", Config.apiAnonymousToken);
                        }
                        return chain.proceed(request.build());
                    })
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}

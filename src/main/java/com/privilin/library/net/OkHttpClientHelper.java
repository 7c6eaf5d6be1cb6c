/*
 * Enum singleton that builds one shared OkHttpClient on first request, with 15-second read and
 * write timeouts.
 */
package com.privilin.library.net;

import com.privilin.library.BuildConfig;
import com.privilin.library.util.YLog;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public enum OkHttpClientHelper {
    INSTANCE;

    private OkHttpClient okHttpClient = null;

    public OkHttpClient getClient() {
        YLog.d("OkHttpClientHelper getClient");
        if (okHttpClient == null) {
            YLog.d("OkHttpClientHelper create client");
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
            // Interceptor
            httpClientBuilder.addInterceptor(new GetWayInterceptor());
            httpClientBuilder.addInterceptor(new HeaderInterceptor());
            httpClientBuilder.addInterceptor(new EncryptInterceptor());
            httpClientBuilder.addInterceptor(new DecodeInterceptor());

            if (BuildConfig.BUILD_TYPE.equals("debug")) {
                httpClientBuilder.addInterceptor(new LogInterceptor());
            }

            okHttpClient = httpClientBuilder
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .build();
        }

        return okHttpClient;
    }
}

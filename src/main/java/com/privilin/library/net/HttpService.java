/*
 * Lazily creates one Retrofit instance and caches the service proxies it makes, keyed by the
 * interface's canonical name. getService returns the cached proxy or creates it under a lock, so
 * repeated calls for the same interface return the same object. Retrofit is built on first use
 * from OkHttpClientHelper's client, the custom Gson converter, RxJava2 call adapters and BaseApp's
 * base URL.
 */
package com.privilin.library.net;

import com.privilin.library.base.BaseApp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * retrofit请求基类，返回不同的service
 **/
public class HttpService {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile HttpService mService;

    //储存了所有Service
    private Map<String, Object> serviceMap = new ConcurrentHashMap<>();

    private volatile Retrofit mRetrofit = null;


    private HttpService() {
    }

    public static HttpService getInstance() {
        if (mService == null) {
            synchronized (HttpService.class) {
                if (mService == null) {
                    mService = new HttpService();
                }
            }
        }
        return mService;
    }


    private Retrofit getRetrofit() {
        if (mRetrofit != null) {
            return mRetrofit;
        }
        synchronized (HttpService.class) {
            if (mRetrofit == null) {
                mRetrofit = initRetrofit();
            }
        }
        return mRetrofit;
    }

    public <T extends Object> T getService(Class<T> cls) {

        //先判断储存的service是否有该类型的service
        T service = (T) serviceMap.get(cls.getCanonicalName());
        if (service != null) {
            return service;
        }
        //在添加的时候才需要同步，防止产生多个service
        synchronized (serviceMap) {
            // Looking again under the lock means two threads that both missed the cache above
            // create only one proxy.
            service = (T) serviceMap.get(cls.getCanonicalName());
            if (service == null) {
                service = getRetrofit().create(cls);
                serviceMap.put(cls.getCanonicalName(), service);
            }
        }
        return service;
    }

    private Retrofit initRetrofit() {
        OkHttpClient client = OkHttpClientHelper.INSTANCE.getClient();
        return new Retrofit.Builder()
                // 使用自定义的Gson转换器
                .addConverterFactory(CustomGsonConvert.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .baseUrl(BaseApp.getInstance().getHttpBaseUrl())
                .build();
    }
}

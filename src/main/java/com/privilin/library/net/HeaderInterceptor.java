/*
 * Adds every entry of BaseApp's header map to each outgoing request before passing it down the
 * chain.
 */
package com.privilin.library.net;

import com.privilin.library.base.BaseApp;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求头拦截
 **/
public class HeaderInterceptor implements Interceptor {

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request request = chain.request();
        return chain.proceed(addHeaders(request).build());
    }

    public static Request.Builder addHeaders(Request request) {
        Request.Builder builder = request.newBuilder();
        for (Map.Entry<String, String> item : BaseApp.getInstance().getHeaderMap().entrySet()) {
            // addHeader appends rather than replaces, so a name already set on the request ends up
            // sent twice, once with each value.
            builder.addHeader(item.getKey(), item.getValue());
        }

        return builder;
    }
}

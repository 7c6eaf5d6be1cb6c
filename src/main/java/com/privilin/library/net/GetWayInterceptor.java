/*
 * Reroutes requests to the full URL given by the GetWayUrl annotation on the Retrofit method. This
 * is skipped when there is no method or no annotation, or when debug-protocol mode is on. In test
 * mode the URL is first rewritten by handleUrlTest. GET requests carry their original query string
 * over to the new URL, while other methods keep their body but have their URL replaced outright.
 * An empty annotated URL leaves the request as it was.
 */
package com.privilin.library.net;

import android.text.TextUtils;

import com.privilin.library.annotations.GetWayUrl;
import com.privilin.library.base.BaseApp;
import com.privilin.library.util.HttpUtils;
import com.privilin.library.util.YLog;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 判断域名和路径
 **/
public class GetWayInterceptor implements Interceptor {
    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request request = chain.request();
        Method method = HttpUtils.getRetrofitMethod(request);
        if (method == null) {
            return chain.proceed(request);
        }
        if (!BaseApp.getInstance().isDebugProtocol()) {
            GetWayUrl getWayUrl = HttpUtils.getUrlGetWay(method);
            if (getWayUrl != null) {
                String baseUrl = getWayUrl.getWayUrl();
                if (BaseApp.getInstance().isTest()) {
                    baseUrl = handleUrlTest(baseUrl);
                }
                //数据参数
                if (request.method().equals("GET")) {
                    String url = request.url().url().toString();
                    if (!TextUtils.isEmpty(url)) {
                        // pos > 0 rules out a missing '?' (-1); for example, ".../user?id=5"
                        // yields "?id=5", which in production is appended to the annotated URL as
                        // is.
                        int pos = url.indexOf("?");
                        // In production the query keeps its '?'. In test a base that already has a
                        // query (?copytest=1) gets "?a=1" appended as "&a=1".
                        if (pos > 0 && pos < url.length()) {
                            //正式环境不需要加copytest=1参数
                            if (!BaseApp.getInstance().isTest()) {
                                baseUrl = baseUrl + url.substring(pos, url.length());
                            } else {
                                baseUrl = baseUrl + (baseUrl.contains("?") ? "&" : "?") + url.substring(pos + 1, url.length());
                            }
                        }
                    }
                }
                if (!TextUtils.isEmpty(baseUrl)) {
                    Request.Builder builder = request.newBuilder();
                    request = builder.url(baseUrl).build();
                    YLog.n(String.format("发送请求\nmethod：%s\nurl：%s\nheaders: %s\n", request.method(), request.url(), request.headers()));
                    Response response = chain.proceed(request);
                    return response;
                }
            }
        }
        return chain.proceed(request);
    }


    /**
     * 测试环境 url 处理
     */
    public String handleUrlTest(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if(url.startsWith("http://api.service.example")){
            url = "http://test."+url.substring(7)+"?copytest=1";
        }
        return url;
    }
}

/*
 * Logs each request and its response. The request body is first copied to text, and URLs that look
 * like images skip logging. Response text with neither brace is AES-decoded before logging. When
 * the Retrofit method carries AesEncry, the URL-decoded form body is split into fields and each
 * value is decrypted into a second, readable copy. The response is returned unchanged, with its
 * body still readable downstream.
 */
package com.privilin.library.net;

import android.text.TextUtils;

import com.privilin.library.annotations.AesEncry;
import com.privilin.library.base.BaseApp;
import com.privilin.library.util.CryptUtil;
import com.privilin.library.util.HttpUtils;
import com.privilin.library.util.YLog;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 日志拦截
 **/
public class LogInterceptor implements Interceptor {

    private static final String TAG = "LogInterceptor";

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Charset UTF8 = Charset.forName("UTF-8");
        Request request = chain.request();
        Method retrofitMethod = HttpUtils.getRetrofitMethod(request);
        AesEncry aesEncry = HttpUtils.getAesEncry(retrofitMethod);
        String requestBodyString = null;

        RequestBody requestBody = request.body();
        if (requestBody != null) {
            Buffer requestBuffer = new Buffer();
            // Writing the body into a separate buffer captures its content for logging; this runs
            // before the image check, so image requests with bodies are read too.
            requestBody.writeTo(requestBuffer);
            MediaType contentType = requestBody.contentType();
            Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;
            requestBodyString = requestBuffer.readString(charset);
        }

        if (isImg(request.url())) {
            return chain.proceed(request);
        }
        //是否debug网络环境
        if (BaseApp.getInstance().isDebugProtocol()) {
            YLog.n(String.format("发送请求\nmethod：%s\nurl：%s\nheaders: %s\nbody：%s", request.method(), request.url(), request.headers(), requestBodyString));
        } else {
            YLog.n(String.format("发送请求\nbody：%s", requestBodyString));
        }
        Response response = chain.proceed(request);
        //这里不能直接使用response.body().string()的方式输出日志
        //因为response.body().string()之后，response中的流会被关闭，程序会报错，我们需要创建出一
        //个新的response给应用层处理
        ResponseBody responseBody = response.body();
        String responseBodyString = null;
        if (responseBody != null) {
            BufferedSource source = responseBody.source();
            // The whole body is loaded into the source buffer and a clone is read, so the bytes
            // stay for the caller; an unsupported charset falls back to UTF-8 after the stack
            // trace is printed.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    charset = contentType.charset(UTF8);
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
            }
            responseBodyString = buffer.clone().readString(charset);
            // Only text with no '{' and no '}' at all is decoded, so a plain JSON reply is logged
            // as received.
            if (!responseBodyString.contains("{") && !responseBodyString.contains("}")) {
                responseBodyString = CryptUtil.aesDecodeParameter(responseBodyString);
            }
        }

        String requestBodyDecrypt = "";
        try {
            if (!TextUtils.isEmpty(requestBodyString)) {
                String requestBodyDecode = URLDecoder.decode(requestBodyString);
                if (aesEncry != null) {
                    // Example: "a=X&b=" splits into "a=X" and "b="; X is decrypted and the field
                    // rebuilt as "a=" plus the result, "b=" is kept as is, and the pieces are
                    // rejoined with '&'. split("=", 2) keeps any '=' inside a value.
                    String[] strUrl = requestBodyDecode.split("&");
                    for (int i = 0; i < strUrl.length; ++i) {
                        String[] keyValue = strUrl[i].split("=", 2);
                        if (keyValue.length == 2) {
                            if (!TextUtils.isEmpty(keyValue[1])) {
                                keyValue[1] = CryptUtil.aesDecodeParameter(keyValue[1]);
                                strUrl[i] = keyValue[0] + "=" + keyValue[1];
                            }
                        }
                        if (i > 0) {
                            requestBodyDecrypt += "&";
                        }
                        requestBodyDecrypt += strUrl[i];
                    }
                }
            }

        } catch (Exception e) {
            // Any failure, such as a bad escape in URLDecoder or a decrypt error, is printed, and
            // requestBodyDecrypt keeps whatever was joined before it.
            e.printStackTrace();
        }

        // The decrypted copy is empty when AesEncry is absent or the body is empty, and then only
        // the raw body is logged.
        if (!TextUtils.isEmpty(requestBodyDecrypt)) {
            YLog.n(String.format("收到响应\n%s %s\n请求url：%s\n请求body：%s\n请求body(解密)：%s\n响应body：%s",
                    response.code(),
                    response.message(),
                    response.request().url(),
                    requestBodyString,
                    requestBodyDecrypt,
                    responseBodyString));
        } else {
            YLog.n(String.format("收到响应\n%s %s\n请求url：%s\n请求body：%s\n响应body：%s",
                    response.code(),
                    response.message(),
                    response.request().url(),
                    requestBodyString,
                    responseBodyString));
        }
        return response;
    }

    private boolean isImg(HttpUrl url) {
        String imgUrl = url.toString().toLowerCase();
        // Any URL containing .jpg, .gif, .png or /ccyt anywhere, case-insensitively, is treated as
        // an image and proceeds without being logged.
        if (imgUrl.contains(".jpg") || imgUrl.contains(".gif") || imgUrl.contains(".png") || imgUrl.contains("/ccyt")) {
            YLog.d("IMG", "图片加载->" + url);
            return true;
        }
        return false;
    }
}

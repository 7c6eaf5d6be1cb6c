/*
 * Decrypts successful OkHttp response bodies. The whole body is buffered without being consumed
 * and read as text in the declared charset; if the text already looks like a JSON object or array,
 * the response passes through untouched. Otherwise the text is AES-decoded via CryptUtil and
 * replaces the body, trimmed and with the original content type. An empty decode result or any
 * exception keeps the original response.
 */
package com.privilin.library.net;

import android.text.TextUtils;

import com.privilin.library.util.CryptUtil;
import com.privilin.library.util.YLog;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 响应数据拦截(解密)
 **/
public class DecodeInterceptor implements Interceptor {
    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (response.isSuccessful()) {
            ResponseBody oldResponseBody = response.body();
            BufferedSource source;
            try {
                if (oldResponseBody != null) {
                    source = oldResponseBody.source();
                    // Pulls the full body into the source's buffer; reading from a clone below
                    // leaves the bytes in place, so the unchanged response can still be returned
                    // and read downstream.
                    source.request(Long.MAX_VALUE);
                    Buffer buffer = source.getBuffer();
                    Charset charset = Charset.forName("UTF-8");
                    MediaType contentType = oldResponseBody.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(charset);
                    }
                    String jsonData = buffer.clone().readString(charset);
                    if (isJson(jsonData)) {
                        return response;
                    }
                    String decodeStr = CryptUtil.aesDecodeParameter(jsonData);
                    if (TextUtils.isEmpty(decodeStr)) {
                        return response;
                    }
                    ResponseBody responseBody = ResponseBody.Companion.create(decodeStr.trim(), oldResponseBody.contentType());
                    return response.newBuilder().body(responseBody).build();
                }
            } catch (Exception e) {
                YLog.e(e);
            }
        }
        return response;
    }

    /**
     * 判断返回数据是否为json
     */
    public boolean isJson(String json) {
        // Only the first and last characters are checked, so "{abc}" counts as JSON while " {}"
        // with a leading space does not.
        if (json.startsWith("{") && json.endsWith("}")) {
            return true;
        }
        if (json.startsWith("[") && json.endsWith("]")) {
            return true;
        }
        return false;
    }

}

/*
 * Encrypts and signs outgoing requests according to annotations on the Retrofit method behind each
 * call; calls with no such method pass through untouched. With AesEncry, each non-empty form value
 * is replaced by its AES-encrypted form. Then, with SignEncry present and debug-protocol mode off,
 * POST forms (or empty POST bodies) and GET queries gain a timetemp field. They also gain a sign,
 * computed by YConfig.getSignToken over the collected parameters and the annotation's keySercet.
 * Encryption runs first, so the sign covers the encrypted values.
 */
package com.privilin.library.net;

import android.text.TextUtils;

import com.privilin.library.annotations.AesEncry;
import com.privilin.library.annotations.SignEncry;
import com.privilin.library.base.BaseApp;
import com.privilin.library.constant.YConfig;
import com.privilin.library.util.CryptUtil;
import com.privilin.library.util.HttpUtils;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 加密拦截
 **/
public class EncryptInterceptor implements Interceptor {
    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request request = chain.request();
        Method method = HttpUtils.getRetrofitMethod(request);
        if (method == null) {
            return chain.proceed(request);
        }
        SignEncry signEncry = HttpUtils.getSignEncry(method);
        AesEncry aesEncry = HttpUtils.getAesEncry(method);
        if (aesEncry != null) {//参数加密
            RequestBody requestBody = request.body();
            if (requestBody instanceof FormBody) {
                FormBody.Builder newBuilderBody = new FormBody.Builder();
                FormBody oidFormBody = (FormBody) requestBody;
                // The form is rebuilt from scratch, so fields with empty values are dropped from
                // the request, not just left unencrypted; non-form bodies are sent as they are.
                for (int i = 0; i < oidFormBody.size(); i++) {
                    String value = oidFormBody.value(i);
                    String name = oidFormBody.name(i);
                    if (!TextUtils.isEmpty(value)) {
                        String decodeKey = CryptUtil.aesEncryptParameter(value);
                        newBuilderBody.add(name, decodeKey);
                    }
                }
                FormBody build = newBuilderBody.build();
                Request.Builder requestBuilder2 = request.newBuilder();
                requestBuilder2.method(request.method(), build);
                request = requestBuilder2.build();
            }
        }
        if (request.method().equals("POST")) {
            if (signEncry != null) {
                Map<String, String> tempDataMapps = new HashMap<>(5);
                String keySercet = signEncry.keySercet();
                RequestBody requestBody = request.body();
                FormBody.Builder newBuilderBody = new FormBody.Builder();
                // Non-empty fields are copied into the new form, so timetemp and sign can be
                // appended after them, and into the map that is signed.
                if (requestBody instanceof FormBody && !BaseApp.getInstance().isDebugProtocol()) {
                    FormBody oidFormBody = (FormBody) requestBody;
                    for (int i = 0; i < oidFormBody.size(); i++) {
                        String value = oidFormBody.value(i);
                        String name = oidFormBody.name(i);
                        if (!TextUtils.isEmpty(value)) {
                            newBuilderBody.add(name, value);
                            tempDataMapps.put(name, value);
                        }
                    }
                    request = getSignRequestForPost(tempDataMapps, newBuilderBody, request, keySercet);
                } else if (requestBody.contentLength() <= 0 && !BaseApp.getInstance().isDebugProtocol()) {//无参数
                    request = getSignRequestForPost(tempDataMapps, newBuilderBody, request, keySercet);
                }
            }
        } else if (request.method().equals("GET") && signEncry != null && !BaseApp.getInstance().isDebugProtocol()) {
            Map<String, String> tempDataMapps = new HashMap<>(5);
            String keySercet = signEncry.keySercet();
            HttpUrl httpUrl = request.url();
            Set<String> keys = httpUrl.queryParameterNames();
            HttpUrl.Builder builder = httpUrl.newBuilder();
            int i = 0;
            // Every query parameter except copytest is signed, while the URL keeps all the
            // original ones; for a repeated name, queryParameter gives only its first value.
            for (String s : keys) {
                if (!s.equals("copytest")) {
                    String data = httpUrl.queryParameter(s);
                    tempDataMapps.put(s, data);
                }
                ++i;
            }
            request = getSignRequestForGet(tempDataMapps, builder, request, keySercet);
        }
        return chain.proceed(request);
    }

    /**
     * 处理get方式签名
     */
    private Request getSignRequestForGet(Map<String, String> tempDataMapps, HttpUrl.Builder builder, Request request, String keySercet) {
        // Whole seconds since the epoch, e.g. 12345678 ms gives "12345"; it enters the map before
        // the sign is computed, so the sign covers it but not itself.
        String timeTemp = String.valueOf(System.currentTimeMillis() / 1000);
        builder.addEncodedQueryParameter("timetemp", timeTemp);
        tempDataMapps.put("timetemp", timeTemp);
        builder.addEncodedQueryParameter("sign", YConfig.getSignToken(tempDataMapps, keySercet));
        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.url(builder.build());
        request = requestBuilder.build();
        return request;
    }


    /**
     * 处理post方式签名
     */
    private Request getSignRequestForPost(Map<String, String> tempDataMapps, FormBody.Builder newBuilderBody, Request request, String keySercet) {
        // Same order as the GET case; the rebuilt form is attached with the request's original
        // HTTP method.
        String timeTemp = String.valueOf(System.currentTimeMillis() / 1000);
        newBuilderBody.add("timetemp", timeTemp);
        tempDataMapps.put("timetemp", timeTemp);
        newBuilderBody.add("sign", YConfig.getSignToken(tempDataMapps, keySercet));
        FormBody formBody = newBuilderBody.build();
        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.method(request.method(), formBody);
        request = requestBuilder.build();
        return request;
    }
}

/*
 * Finds which Retrofit interface method produced an OkHttp Request and reads three custom
 * annotations from it. Call getRetrofitMethod first and pass its result to the lookups; each
 * returns null when there is no Retrofit Invocation tag, no method, or no such annotation.
 */
package com.privilin.library.util;

import com.privilin.library.annotations.AesEncry;
import com.privilin.library.annotations.GetWayUrl;
import com.privilin.library.annotations.SignEncry;

import java.lang.reflect.Method;

import okhttp3.Request;

import retrofit2.Invocation;

public class HttpUtils {

    public static Method getRetrofitMethod(Request request) {
        // Retrofit tags each request it builds with an Invocation; requests built another way have
        // no tag, so this yields null.
        Invocation tag = request.tag(Invocation.class);
        return tag != null ?  tag.method() : null;
    }

    public static SignEncry getSignEncry(Method retrofitMethod) {
        // A null method or one with no annotations at all short-circuits to null before the
        // lookup.
        if (retrofitMethod == null || retrofitMethod.getAnnotations().length == 0) {
            return null;
        }
        return retrofitMethod.getAnnotation(SignEncry.class);
    }

    public static AesEncry getAesEncry(Method retrofitMethod) {
        if (retrofitMethod == null || retrofitMethod.getAnnotations().length == 0) {
            return null;
        }
        return retrofitMethod.getAnnotation(AesEncry.class);
    }

    public static GetWayUrl getUrlGetWay(Method retrofitMethod) {
        if (retrofitMethod == null || retrofitMethod.getAnnotations().length == 0) {
            return null;
        }
        return retrofitMethod.getAnnotation(GetWayUrl.class);
    }

}

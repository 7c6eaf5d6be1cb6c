/*
 * Retrofit converter factory that turns each response body into the service method's declared
 * return type with one shared Gson instance. The adapter is looked up once per type when Retrofit
 * asks for a converter, and the returned lambda then streams every body of that call through it.
 */
package com.privilin.library.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads each (already decrypted) JSON response body into the bean type the service method
 * returns.
 */
public final class CustomGsonConvert extends Converter.Factory {
    private final Gson gson = new Gson();

    public static CustomGsonConvert create() {
        return new CustomGsonConvert();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return body -> {
            try {
                return adapter.read(gson.newJsonReader(body.charStream()));
            } finally {
                // Closed in finally, so the body's resources are released even when the JSON
                // cannot be read.
                body.close();
            }
        };
    }
}

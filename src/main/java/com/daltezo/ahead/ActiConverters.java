package com.daltezo.ahead;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads response bodies with ResponseBodyConverter; request bodies are left to the next factory.
 */
public final class ActiConverters extends Converter.Factory {
    public final Gson gson;

    public ActiConverters(Gson gson) {
        this.gson = gson;
    }

    public static ActiConverters create() {
        return new ActiConverters(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new ResponseBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }
}

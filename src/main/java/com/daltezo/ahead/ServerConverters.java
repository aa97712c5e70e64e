package com.daltezo.ahead;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads response bodies with GsonResponseConverter, which maps the token codes of BaseResponse;
 * request bodies are left to the next factory.
 */
public final class ServerConverters extends Converter.Factory {
    public final Gson gson;

    public ServerConverters(Gson gson) {
        this.gson = gson;
    }

    public static ServerConverters create() {
        return new ServerConverters(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new GsonResponseConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }
}

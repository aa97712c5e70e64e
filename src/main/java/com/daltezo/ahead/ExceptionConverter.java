package com.daltezo.ahead;

import com.evvemex.base.http.Exception.ApiException;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.json.JSONException;

import java.io.IOException;
import java.text.ParseException;

import retrofit2.HttpException;

/**
 * Turns a failed call into the ApiException codes the error consumers test: "1001" for a body
 * that cannot be parsed, "1002" for a network or HTTP failure. ApiException and any other error
 * pass through as they are.
 */
public class ExceptionConverter {

    public static Throwable convert(Throwable e) {
        if (e instanceof JsonParseException || e instanceof MalformedJsonException
                || e instanceof JSONException || e instanceof ParseException) {
            return new ApiException("1001", e.getMessage(), "数据解析错误");
        }
        if (e instanceof IOException || e instanceof HttpException) {
            return new ApiException("1002", e.getMessage(), "网络连接失败，请检查网络");
        }
        return e;
    }
}

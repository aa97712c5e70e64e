package com.daltezo.ahead;

import okhttp3.Call;
import okhttp3.Response;

/**
 * What a cached request delivers: the body or the error, whether it came from the cache, and the
 * OkHttp call and response it came with.
 */
public final class Response2<T> {
    public final boolean fromCache;
    public final T body;
    public final Throwable exception;
    public final Call rawCall;
    public final Response rawResponse;

    public Response2(boolean fromCache, T body, Throwable exception, Call rawCall, Response rawResponse) {
        this.fromCache = fromCache;
        this.body = body;
        this.exception = exception;
        this.rawCall = rawCall;
        this.rawResponse = rawResponse;
    }

    public static <T> Response2<T> create(boolean fromCache, T body, Call rawCall, Response rawResponse) {
        return new Response2<>(fromCache, body, null, rawCall, rawResponse);
    }

    public static <T> Response2<T> create(boolean fromCache, Call rawCall, Response rawResponse, Throwable exception) {
        return new Response2<>(fromCache, null, exception, rawCall, rawResponse);
    }

    public Call getRawCall() {
        return rawCall;
    }

    public Response getRawResponse() {
        return rawResponse;
    }
}

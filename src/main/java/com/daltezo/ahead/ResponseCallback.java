package com.daltezo.ahead;

import com.lzy.okgo.request.base.Request;

/**
 * Gets the course of a cached request: start, the body from the network or the cache, or the
 * error, then finish. These run on the main thread; convertResponse runs on OkHttp's thread.
 */
public interface ResponseCallback<T> {
    void onStart(Request<T, ? extends Request> request);

    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response2<T> response);

    void onCacheSuccess(Response2<T> response);

    void onError(Response2<T> response);

    void onFinish();
}

package com.daltezo.ahead;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Runs one request on OkHttp under a cache policy: the subclass decides what a success, an error
 * and a 304 answer deliver. A body the callback converts is cached under the request's key.
 */
public abstract class BaseCacheRequest<T> implements CacheCallback<T> {
    public final Request<T, ? extends Request> request;
    public ResponseCallback<T> callback;
    public CacheEntity<T> cacheEntity;
    public Call rawCall;

    public BaseCacheRequest(Request<T, ? extends Request> request) {
        this.request = request;
    }

    /** Reads the entry cached under the request's key, null when there is none. */
    @Override
    public CacheEntity<T> getCacheEntity() {
        cacheEntity = CacheManager.INSTANCE.get(request.getCacheKey());
        return cacheEntity;
    }

    /** True when the answer was taken care of as a 304 Not Modified. */
    public boolean handleNotModified(Call call, Response response) {
        return false;
    }

    public void prepareRawCall() {
        rawCall = request.getRawCall();
    }

    public void requestNetworkAsync() {
        rawCall.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onError(Response2.<T>create(false, call, null, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (handleNotModified(call, response)) {
                        return;
                    }
                    if (!response.isSuccessful()) {
                        onError(Response2.<T>create(false, call, response, new IOException("HTTP " + response.code())));
                        return;
                    }
                    T body = callback.convertResponse(response);
                    CacheManager.INSTANCE.replace(request.getCacheKey(), new CacheEntity<>(body));
                    onSuccess(Response2.create(false, body, call, response));
                } catch (Throwable e) {
                    onError(Response2.<T>create(false, call, response, e));
                } finally {
                    response.close();
                }
            }
        });
    }

    public void runOnUiThread(Runnable run) {
        ThreadExecutors.getMainThreadExecutor().execute(run);
    }
}

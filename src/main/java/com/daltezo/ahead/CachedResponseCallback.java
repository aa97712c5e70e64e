package com.daltezo.ahead;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.exception.CacheException;
import com.lzy.okgo.request.base.Request;

import okhttp3.Call;
import okhttp3.Response;

public class CachedResponseCallback<T> extends BaseCacheRequest<T> {

    public CachedResponseCallback(Request<T, ? extends Request> request) {
        super(request);
    }

    @Override
    public void onSuccess(final Response2<T> response) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(response);
                callback.onFinish();
            }
        });
    }

    @Override
    public void onError(final Response2<T> response) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onError(response);
                callback.onFinish();
            }
        });
    }

    @Override
    public boolean handleNotModified(Call call, Response response) {
        if (response.code() == 304) {
            if (cacheEntity == null) {
                final Response2 error = Response2.create(true, call, response, CacheException.NON_AND_304(request.getCacheKey()));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(error);
                        callback.onFinish();
                    }
                });
            } else {
                final Response2 success = Response2.create(true, cacheEntity.getData(), call, response);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCacheSuccess(success);
                        callback.onFinish();
                    }
                });
            }
            return true;
        }
        return false;
    }

    @Override
    public void onCacheLoaded(CacheEntity<T> cacheEntity, final ResponseCallback<T> callback) {
        this.callback = callback;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CachedResponseCallback.this.callback.onStart(request);
                try {
                    prepareRawCall();
                } catch (Throwable throwable) {
                    Response2<T> error = Response2.create(false, rawCall, null, throwable);
                    CachedResponseCallback.this.callback.onError(error);
                    return;
                }
                requestNetworkAsync();
            }
        });
    }
}

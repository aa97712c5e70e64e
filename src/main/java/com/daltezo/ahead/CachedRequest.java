package com.daltezo.ahead;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.request.base.Request;

public class CachedRequest<T> extends BaseCacheRequest<T> {

    public CachedRequest(Request<T, ? extends Request> request) {
        super(request);
    }

    @Override
    public void deliverResponse(final Response<T> response) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(response);
                callback.onFinish();
            }
        });
    }

    /**
     * 有缓存时以缓存数据回调，否则回调错误
     */
    @Override
    public void handleResponse(final Response<T> response) {
        if (cacheEntity != null) {
            final Response<T> cached = Response.success(true, cacheEntity.getData(), response.getRawCall(), response.getRawResponse());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onCacheSuccess(cached);
                    callback.onFinish();
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onError(response);
                    callback.onFinish();
                }
            });
        }
    }

    @Override
    public void requestWithCache(CacheEntity<T> cacheEntity, ResponseCallback<T> callback) {
        this.callback = callback;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CachedRequest.this.callback.onStart(request);
                Response<T> response;
                try {
                    prepareRawCall();
                } catch (Throwable throwable) {
                    response = Response.error(false, rawCall, null, throwable);
                    CachedRequest.this.callback.onError(response);
                    return;
                }
                requestNetworkAsync();
            }
        });
    }
}

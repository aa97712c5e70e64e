package com.daltezo.ahead;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.request.base.Request;

public class CachedRequest<T> extends BaseCacheRequest<T> {

    public CachedRequest(Request<T, ? extends Request> request) {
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

    /**
     * 有缓存时以缓存数据回调，否则回调错误
     */
    @Override
    public void onError(final Response2<T> response) {
        if (cacheEntity != null) {
            final Response2<T> cached = Response2.create(true, cacheEntity.getData(), response.getRawCall(), response.getRawResponse());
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
    public void onCacheLoaded(CacheEntity<T> cacheEntity, ResponseCallback<T> callback) {
        this.callback = callback;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CachedRequest.this.callback.onStart(request);
                Response2<T> response;
                try {
                    prepareRawCall();
                } catch (Throwable throwable) {
                    response = Response2.create(false, rawCall, null, throwable);
                    CachedRequest.this.callback.onError(response);
                    return;
                }
                requestNetworkAsync();
            }
        });
    }
}

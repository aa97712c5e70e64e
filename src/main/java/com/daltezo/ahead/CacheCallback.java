/*
 * Contract for a cached request: supplies its cache entry, takes the loaded entry, then receives
 * success or error responses.
 */
package com.daltezo.ahead;

import com.lzy.okgo.cache.CacheEntity;

public interface CacheCallback<T> {

    CacheEntity<T> getCacheEntity();

    void onCacheLoaded(CacheEntity<T> cacheEntity, ResponseCallback<T> responseCallback);

    void onSuccess(Response2<T> response);

    void onError(Response2<T> errorResponse);
}

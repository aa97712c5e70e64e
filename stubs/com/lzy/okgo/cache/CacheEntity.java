// Stand-in for OkGo's cache entry (com.lzy.okgo.cache.CacheEntity; OkGo is not served): the data kept under a cache key.
package com.lzy.okgo.cache;

public class CacheEntity<T> {
    private final T data;

    public CacheEntity(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}

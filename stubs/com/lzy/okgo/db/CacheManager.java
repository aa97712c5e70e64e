// Stand-in for OkGo's cache store (com.lzy.okgo.db.CacheManager, a database in OkGo; OkGo is not served):
// the entries are kept in memory by cache key.
package com.lzy.okgo.db;

import com.lzy.okgo.cache.CacheEntity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public enum CacheManager {
    INSTANCE;

    private final Map<String, CacheEntity<?>> entries = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public <T> CacheEntity<T> get(String key) {
        return (CacheEntity<T>) entries.get(key);
    }

    public <T> CacheEntity<T> replace(String key, CacheEntity<T> entity) {
        entries.put(key, entity);
        return entity;
    }
}

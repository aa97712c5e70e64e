package com.daltezo.ahead;

import java.util.concurrent.ConcurrentHashMap;

/** Loaded ads and ad requests by cache key. */
public class AdCache {
    private final ConcurrentHashMap<String, Object> entries = new ConcurrentHashMap<>();

    public void put(String key, Object value) {
        entries.put(key, value);
    }

    public Object get(String key) {
        return entries.get(key);
    }

    public Object remove(String key) {
        return entries.remove(key);
    }

    public boolean containsKey(String key) {
        return entries.containsKey(key);
    }
}

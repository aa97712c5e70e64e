package com.daltezo.ahead;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * TEMPORARY minimal version written by the issue-4 helper so that the network path builds before
 * the owner's class is merged: only the members the network path calls. Replace with the owner's version.
 * Key-value settings (kept in memory here).
 */
public class SpHelper {
    public static final SpHelper instance = new SpHelper();
    public final Map<String, Object> values = new HashMap<>();

    public static SpHelper getInstance() {
        return instance;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T read(String key, T defaultValue) {
        Object value = values.get(key);
        return value == null ? defaultValue : (T) value;
    }

    public synchronized void write(String key, Object value) {
        values.put(key, value);
    }

    public boolean get(String key, boolean defaultValue) {
        return read(key, defaultValue);
    }

    public int get(String key, int defaultValue) {
        return read(key, defaultValue);
    }

    public long get(String key, long defaultValue) {
        return read(key, defaultValue);
    }

    public String get(String key, String defaultValue) {
        return read(key, defaultValue);
    }

    public Set<String> get(String key, Set<String> defaultValue) {
        return read(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return get(key, false);
    }

    public String getString(String key) {
        return get(key, "");
    }

    public void put(String key, boolean value) {
        write(key, value);
    }

    public void put(String key, int value) {
        write(key, value);
    }

    public void put(String key, long value) {
        write(key, value);
    }

    public void put(String key, String value) {
        write(key, value);
    }

    public void put(String key, Set<String> value) {
        write(key, value);
    }
}

package com.daltezo.ahead;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Process-wide properties the SDK records (the app code...) for its reports. */
public final class PropertyStore {
    public static final Map<String, String> properties = new ConcurrentHashMap<>();

    public static void put(String key, String value) {
        properties.put(key, value);
    }
}

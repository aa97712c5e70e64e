package com.daltezo.ahead;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The custom JSON serializers, one per bean type.
 */
public class JsonConsumerRegistry {

    public static final Map<Type, JsonConsumer<?, ?>> consumers = new ConcurrentHashMap<>();

    public static void put(Type type, JsonConsumer<?, ?> consumer) {
        consumers.put(type, consumer);
    }

    public static JsonConsumer<?, ?> get(Type type) {
        return type == null ? null : consumers.get(type);
    }
}

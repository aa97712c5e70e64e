/*
 * Caches lists of classes keyed by three classes, using Glide's MultiClassKey. Lookups reuse one
 * mutable key held in an AtomicReference instead of allocating one for each call. All reads and
 * writes of the map are synchronized on the map itself.
 */
package com.daltezo.ahead;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import com.bumptech.glide.util.MultiClassKey;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ClassListCache {


    public final AtomicReference<MultiClassKey> cachedKey = new AtomicReference<>();
    public final ArrayMap<MultiClassKey, List<Class<?>>> cache = new ArrayMap<>();


    @Nullable
    public List<Class<?>> get(@NonNull Class<?> start, @NonNull Class<?> start2, @NonNull Class<?> start3) {
        // Acquire a key
        MultiClassKey key = cachedKey.getAndSet(null);

        if (key == null) {
            key = new MultiClassKey(start, start2, start3);
        } else {
            // Set the mutable key to query with
            key.set(start, start2, start3);
        }

        List<Class<?>> cached;
        synchronized (cache) {
            cached = cache.get(key);
        }

        // Returns the key for later reuse, but only after the lookup that used it has finished.
        cachedKey.set(key);

        return cached;

    }


    public void put(
            @NonNull Class<?> start, @NonNull Class<?> start2, @NonNull Class<?> start3, @NonNull List<Class<?>> classes) {
        synchronized (cache) {
            // Stored entries always get a fresh key, because the reusable lookup key is changed on
            // later calls.
            cache.put(new MultiClassKey(start, start2, start3), classes);
        }

    }
}

/*
 * Keeps load jobs by key in two maps, one for jobs whose isCacheOnly is true and one for the rest,
 * so one key can hold a job in each scope. store and removeIfSame choose the map from the job
 * itself, while lookup takes the scope flag from the caller.
 */
package com.daltezo.ahead;

import com.bumptech.glide.load.Key;

import java.util.HashMap;
import java.util.Map;

public final class DualScopeRegistry {

    public final Map<Key, LoadJob<?>> primaryEntries = new HashMap<>();
    public final Map<Key, LoadJob<?>> secondaryEntries = new HashMap<>();

    public void removeIfSame(Key key, LoadJob<?> factory) {
        Map<Key, LoadJob<?>> opt = mapFor(factory.isCacheOnly());
        LoadJob<?> existingFactory = opt.get(key);
        // Removes the entry only when the stored job equals the given one, so a different job
        // stored later under the same key stays.
        if (factory.equals(existingFactory)) {
            opt.remove(key);
        }
    }

    public LoadJob<?> lookup(Key key, boolean secondaryEntry) {
        return mapFor(secondaryEntry).get(key);
    }

    public void store(Key key, LoadJob<?> scopeFactory) {
        mapFor(scopeFactory.isCacheOnly()).put(key, scopeFactory);
    }

    public final Map<Key, LoadJob<?>> mapFor(boolean secondaryEntry) {
        if (secondaryEntry) {
            return secondaryEntries;
        } else {
            return primaryEntries;
        }
    }
}

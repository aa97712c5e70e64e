package com.daltezo.ahead;

/**
 * A running load; a cache-only job may not fetch from the source, so it is kept apart from the
 * others under the same key.
 */
public class LoadJob<R> {
    public final boolean onlyRetrieveFromCache;

    public LoadJob(boolean onlyRetrieveFromCache) {
        this.onlyRetrieveFromCache = onlyRetrieveFromCache;
    }

    public boolean isCacheOnly() {
        return onlyRetrieveFromCache;
    }
}

// Stand-in for OkGo's cache error (com.lzy.okgo.exception.CacheException; OkGo is not served).
package com.lzy.okgo.exception;

public class CacheException extends Exception {
    public CacheException(String message) {
        super(message);
    }

    /** The server answered 304 Not Modified but nothing is cached under the key. */
    public static CacheException NON_AND_304(String cacheKey) {
        return new CacheException("304 Not Modified, but no cache entry for " + cacheKey);
    }
}

package com.daltezo.ahead;

/**
 * Marks a holder of cached values of type T.
 */
public interface CacheSource<T> {
}

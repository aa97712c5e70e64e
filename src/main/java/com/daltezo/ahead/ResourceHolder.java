package com.daltezo.ahead;

/**
 * Holds one resource for a caller to fill. The field stays null until assigned.
 */
public final class ResourceHolder<T> implements CacheSource<T> {
    public Resource<T> resource;
}

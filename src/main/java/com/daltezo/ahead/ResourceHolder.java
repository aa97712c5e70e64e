/*
 * Mutable holder for a single Glide Resource, exposed as a CacheSource.
 */
package com.daltezo.ahead;

import com.bumptech.glide.load.engine.Resource;

public final class ResourceHolder<T> implements CacheSource<T> {
    public Resource<T> resource;
}

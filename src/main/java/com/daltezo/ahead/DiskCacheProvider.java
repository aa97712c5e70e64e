package com.daltezo.ahead;

import com.bumptech.glide.load.engine.cache.DiskCache;

/**
 * Hands DecodeHelper the disk cache to read and write; Glide's own DecodeJob.DiskCacheProvider is
 * package-private.
 */
public interface DiskCacheProvider {
    DiskCache getDiskCache();
}

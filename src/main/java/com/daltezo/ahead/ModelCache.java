/*
 * An LRU cache keyed by a model plus a width and height, reusing pooled MultiKey objects instead
 * of allocating a new key on each call. get borrows a key from the pool, looks it up and returns
 * it to the pool straight away. put hands its key to the cache, which keeps it until eviction
 * sends it back to the pool.
 */
package com.daltezo.ahead;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

import java.util.Queue;

/**
 * 以模型和目标尺寸为键的LRU缓存。
 * 注意：缓存期间模型不应改变，否则可能取到与模型不符的结果。
 * @param <A> 模型的类型
 * @param <B> 缓存结果的类型
 */
public class ModelCache<A, B> {
    public final LruCache<MultiKey<A>, B > cache;

    /**
     * @param size 缓存大小
     */
    public ModelCache(long size) {
        cache = new LruCache<MultiKey<A>, B >(size) {
            @Override
            public void onItemEvicted(@NonNull MultiKey<A> key, @Nullable B item) {
                // Only evicted keys are recycled here, since a key passed to put belongs to the
                // cache until then.
                key.recycle();
            }
        };
    }

    @Nullable
    public B get(A model, int width, int height) {
        final MultiKey<A> key = MultiKey.create(model, width, height);
        B result = cache.get(key);
        // The result is read before recycling, because a recycled key can be reinitialised by the
        // next create on any thread.
        key.recycle();
        return result;
    }

    public void put(A model, int width, int height, B resourceClass) {
        final MultiKey<A> key = MultiKey.create(model, width, height);
        this.cache.put(key, resourceClass);
    }

    @VisibleForTesting
    public static final class MultiKey<A> {
        public static final Queue<MultiKey<?>> KEY_POOL = Util.createQueue(0);

        public int width;
        public int height;
        public A model;

        public static <A> MultiKey<A> create(A model, int width, int height) {
            MultiKey<A> result;
            synchronized (KEY_POOL) {
                result = (MultiKey<A>) KEY_POOL.poll();
            }
            if (result == null) {
                result = new MultiKey<A>();
            }
            result.init(model, width, height);
            return result;
        }

        public void recycle() {
            synchronized (KEY_POOL) {
                KEY_POOL.offer(this);
            }
        }

        public final void init(A model, int width, int height) {
            this.model = model;
            this.width = width;
            this.height = height;
        }

        @Override
        public boolean equals(Object o) {
            boolean result = false;
            if (o instanceof MultiKey) {
                MultiKey<?> other = (MultiKey<?>) o;
                // model must be non-null, since equals and hashCode call it directly.
                result = width == other.width
                        && height == other.height
                        && model.equals(other.model);
            }
            return result;
        }

        @Override
        public int hashCode() {
            // For height 2 and width 3 this gives 31*2+3 = 65, then 2015 plus the model's hash.
            int result = height;
            result = 31 * result + width;
            result = 31 * result + model.hashCode();
            return result;
        }
    }
}

package com.daltezo.ahead;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * Converts a resource holding Z into one holding R; callers must handle a null result.
 */
public interface Transformer<Z, R> {

    /**
     * Returns a new {@link Resource} containing the transformed data.
     *
     * @param toTransform The {@link Resource} containing the data to transform.
     * @param options     The set of options to apply to the decode.
     */
    @Nullable
    Resource<R> transform(@NonNull Resource<Z> toTransform, @NonNull Options options);
}

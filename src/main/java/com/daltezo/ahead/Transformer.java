package com.daltezo.ahead;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Converts a resource holding Z into one holding R; callers must handle a null result.
 */
public interface Transformer<Z, R> {

    /**
     * Returns a new {@link ResourceType} containing the transformed data.
     *
     * @param toTransform The {@link ResourceType} containing the data to transform.
     * @param options     The set of options to apply to the decode.
     */
    @Nullable
    ResourceType<R> transform(@NonNull ResourceType<Z> toTransform, @NonNull Options options);
}

/*
 * Immutable holder for either a value or a Throwable, and each constructor leaves the other field
 * null.
 */
package com.daltezo.ahead;

import android.support.annotation.Nullable;

import java.util.Arrays;

public final class Result<V> {
    @Nullable public final V value;
    @Nullable public final Throwable error;

    public Result(V value) {
        this.value = value;
        this.error = null;
    }

    public Result(Throwable error) {
        this.error = error;
        this.value = null;
    }

    @Nullable
    public V getValue() {
        return value;
    }

    @Nullable
    public Throwable getError() {
        return error;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Result)) return false;
        Result<?> result = (Result<?>) o;
        // Results are equal when this value equals the other's, or when both hold errors whose
        // toString texts match, such as two IOExceptions with the same message. A result with
        // neither a value nor an error equals only itself.
        if (getValue() != null && getValue().equals(result.getValue())) return true;
        if (getError() != null && result.getError() != null) {
            return getError().toString().equals(result.getError().toString());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {getValue(), getError()});
    }
}

/*
 * A base for Flowable operators that keep a non-null upstream Flowable; a null source is rejected
 * at construction.
 */
package com.daltezo.ahead;

import io.reactivex.Flowable;
import io.reactivex.internal.functions.ObjectHelper;

public abstract class UpstreamOperator<T, R> extends Flowable<R> implements GenericMarker<T> {
    public final Flowable<T> source;

    public UpstreamOperator(Flowable<T> source) {
        ObjectHelper.requireNonNull(source, "source is null");
        this.source = source;
    }
}

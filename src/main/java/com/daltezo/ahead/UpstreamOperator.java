package com.daltezo.ahead;

public abstract class UpstreamOperator<T, R> extends IntervalObservable<R> implements GenericMarker<T> {
    public final IntervalObservable<T> source;

    public UpstreamOperator(IntervalObservable<T> source) {
        // A null source is rejected before it is stored.
        Preconditions.requireNonNull(source, "source is null");
        this.source = source;
    }
}

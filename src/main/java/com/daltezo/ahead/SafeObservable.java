package com.daltezo.ahead;

public abstract class SafeObservable<T> extends RxTimer<T> implements Observer<T> {
    /**
     * Returns this when already serialized, so wrapping twice adds no extra layer.
     */
    public final SafeObservable<T> toSafe() {
        if (this instanceof SerializedObservable) {
            return this;
        }
        return new SerializedObservable<>(this);
    }
}
